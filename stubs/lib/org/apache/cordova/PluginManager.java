// Stand-in for Apache Cordova (not available here): PluginManager, the plugins of one web view (config.xml features).
package org.apache.cordova;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {

    private final Map<String, PluginEntry> entries = new LinkedHashMap<>();
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<>();
    private final CordovaInterface cordova;
    private final CordovaWebView webView;

    public PluginManager(CordovaWebView webView, CordovaInterface cordova, List<PluginEntry> pluginEntries) {
        this.webView = webView;
        this.cordova = cordova;
        for (PluginEntry entry : pluginEntries) {
            addService(entry);
        }
    }

    /** Registers a plugin; an onload plugin is made at once. */
    public void addService(PluginEntry entry) {
        entries.put(entry.service, entry);
        if (entry.onload) {
            getPlugin(entry.service);
        }
    }

    /** The plugin of a service (or of a plugin class) named in config.xml, made on first use. */
    public CordovaPlugin getPlugin(String service) {
        PluginEntry entry = entries.get(service);
        if (entry == null) {
            for (PluginEntry e : entries.values()) {
                // The lookup by plugin class belongs to this stub alone; Cordova looks up service
                // names only.
                if (e.pluginClass.equals(service)) {
                    entry = e;
                }
            }
        }
        if (entry == null) {
            return null;
        }
        CordovaPlugin plugin = plugins.get(entry.service);
        if (plugin == null) {
            try {
                plugin = (CordovaPlugin) Class.forName(entry.pluginClass).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot make plugin " + entry.pluginClass, e);
            }
            plugins.put(entry.service, plugin);
            plugin.privateInitialize(entry.service, cordova, webView);
        }
        return plugin;
    }

    public boolean onOverrideUrlLoading(String url) {
        for (CordovaPlugin plugin : plugins.values()) {
            if (plugin.onOverrideUrlLoading(url)) {
                return true;
            }
        }
        return false;
    }

    public Boolean shouldOpenExternalUrl(String url) {
        for (CordovaPlugin plugin : plugins.values()) {
            Boolean result = plugin.shouldOpenExternalUrl(url);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /** The first plugin's remapping of uri, or null. */
    public Uri remapUri(Uri uri) {
        for (CordovaPlugin plugin : plugins.values()) {
            Uri remapped = plugin.remapUri(uri);
            // A plugin that returns the uri unchanged is passed over here; Cordova takes the first
            // non-null answer.
            if (remapped != null && !remapped.equals(uri)) {
                return remapped;
            }
        }
        return null;
    }

    public Object postMessage(String id, Object data) {
        // Only the host is asked here; Cordova first offers the message to each plugin's
        // onMessage.
        return cordova.onMessage(id, data);
    }
}
