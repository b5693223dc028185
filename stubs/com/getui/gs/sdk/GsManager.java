// Stand-in for the Getui GS analytics SDK (com.getui.gs.sdk.GsManager): records custom events in memory (name, data, time), readable back.
package com.getui.gs.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GsManager {

    /** One recorded event. */
    public static class Event {
        public final String name;
        public final JSONObject data;
        public final long time;

        public Event(String name, JSONObject data, long time) {
            this.name = name;
            this.data = data;
            this.time = time;
        }

        @Override
        public String toString() {
            return name + (data == null ? "" : " " + data) + " @" + time;
        }
    }

    public static GsManager instance;

    public final List<Event> events = new ArrayList<>();

    public static synchronized GsManager getInstance() {
        if (instance == null) {
            instance = new GsManager();
        }
        return instance;
    }

    /** Called once at app start: a new app run records from empty. */
    public synchronized void init(android.content.Context context) {
        events.clear();
    }

    public synchronized void onEvent(String eventId, JSONObject data) {
        events.add(new Event(eventId, data, System.currentTimeMillis()));
    }

    /** The events recorded so far, oldest first. */
    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized void clearEvents() {
        events.clear();
    }
}
