// Stand-in for Apache Cordova (not available here): ConfigXmlParser, reads res/xml/config.xml (the <feature> plugins).
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXmlParser {

    private final List<PluginEntry> pluginEntries = new ArrayList<>();
    private String service;
    private String pluginClass;
    private boolean onload;

    public List<PluginEntry> getPluginEntries() {
        return pluginEntries;
    }

    public void parse(Context context) {
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) {
            LOG.w("ConfigXmlParser", "res/xml/config.xml is missing");
            return;
        }
        XmlResourceParser xml = context.getResources().getXml(id);
        try {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    handleStartTag(xml);
                } else if (event == XmlPullParser.END_TAG) {
                    handleEndTag(xml);
                }
            }
        } catch (Exception e) {
            LOG.e("ConfigXmlParser", "config.xml cannot be read", e);
        } finally {
            xml.close();
        }
    }

    /** <feature name="Service"><param name="android-package" value="a.b.Class"/><param name="onload" .../></feature> */
    public void handleStartTag(XmlPullParser xml) {
        // Only feature and param tags are read here; Cordova's parser also reads preference and
        // content tags, which this stub ignores.
        String name = xml.getName();
        if ("feature".equals(name)) {
            service = xml.getAttributeValue(null, "name");
            pluginClass = null;
            onload = false;
        } else if ("param".equals(name) && service != null) {
            String key = xml.getAttributeValue(null, "name");
            String value = xml.getAttributeValue(null, "value");
            if ("android-package".equals(key)) {
                pluginClass = value;
            } else if ("onload".equals(key)) {
                onload = "true".equals(value);
            }
        }
    }

    public void handleEndTag(XmlPullParser xml) {
        if ("feature".equals(xml.getName()) && service != null) {
            if (pluginClass != null) {
                pluginEntries.add(new PluginEntry(service, pluginClass, onload));
            }
            service = null;
        }
    }
}
