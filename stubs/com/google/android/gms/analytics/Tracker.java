package com.google.android.gms.analytics;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Analytics' Tracker: setScreenName sets the screen, send sends a hit with the
 * tracker's fields. There is no server: what was sent stays in hits.
 */
public class Tracker {
    final Map<String, String> fields = new HashMap<>();
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    // reads the tracking id from the tracker's XML configuration
    Tracker(XmlResourceParser config) {
        try {
            for (int event = config.getEventType(); event != XmlPullParser.END_DOCUMENT; event = config.next()) {
                // Only ga_trackingId is read, while the library also applies the configuration's
                // other settings.
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(config.getAttributeValue(null, "name")))
                    fields.put("&tid", config.nextText());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad tracker configuration", e);
        }
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        hits.add(sent);
    }
}
