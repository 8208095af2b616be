// Stand-in for Apache Cordova (not available here): Whitelist, url patterns such as "xbapp://*/*" or "https://*/*.js".
package org.apache.cordova;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Whitelist {

    private static class Entry {
        Pattern scheme;
        String host;
        boolean subdomains;
        Pattern path;
        boolean anyPath;
    }

    private final List<Entry> entries = new ArrayList<>();

    /** origin: scheme://host/path, each part may hold '*'; "*" alone allows everything. */
    public void addWhiteListEntry(String origin, boolean subdomains) {
        Entry e = new Entry();
        int sep = origin.indexOf("://");
        String rest = sep < 0 ? origin : origin.substring(sep + 3);
        // An origin without a scheme matches any scheme here; Cordova takes it as http and https
        // only.
        e.scheme = toPattern(sep < 0 ? "*" : origin.substring(0, sep));
        int slash = rest.indexOf('/');
        e.host = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "/*" : rest.substring(slash);
        e.subdomains = subdomains;
        e.path = toPattern(path);
        e.anyPath = "/*".equals(path);
        entries.add(e);
    }

    public boolean isUrlWhiteListed(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath();
        for (Entry e : entries) {
            if (e.scheme.matcher(scheme).matches() && hostMatches(e, host)
                    && (e.path.matcher(path).matches() || (e.anyPath && path.isEmpty()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hostMatches(Entry e, String host) {
        if ("*".equals(e.host)) {
            return true;
        }
        String want = e.host.toLowerCase();
        if (want.startsWith("*.")) {
            return host.endsWith(want.substring(1)) || host.equals(want.substring(2));
        }
        return host.equals(want) || (e.subdomains && host.endsWith("." + want));
    }

    private static Pattern toPattern(String glob) {
        StringBuilder sb = new StringBuilder();
        for (String part : glob.split("\\*", -1)) {
            if (sb.length() > 0 || glob.startsWith("*")) {
                sb.append(".*");
            }
            sb.append(Pattern.quote(part));
        }
        return Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE);
    }
}
