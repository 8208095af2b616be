// Stand-in for the Lotuseed analytics SDK (not available here): events are kept in memory, nothing is sent.
package com.lotuseed.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Lotuseed {

    /** One recorded event. */
    public static class Event {
        public final String id;
        public final Map<?, ?> attributes;
        public final long count;

        Event(String id, Map<?, ?> attributes, long count) {
            this.id = id;
            this.attributes = attributes;
            this.count = count;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public static void onEvent(String eventId, Map attributes, long count) {
        events.add(new Event(eventId, attributes, count));
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        return events;
    }
}
