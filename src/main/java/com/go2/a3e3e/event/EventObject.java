/*
 * Carries one event: an action string fixed at construction, an optional object set through the
 * chainable setObject, and a map handed out directly by getMap, so callers add extra named values
 * to it in place.
 */
package com.go2.a3e3e.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventObject extends ArrayList {
    private Object mObject;
    private Map<String, Object> mMap = new HashMap<>();
    private String action;

    public EventObject(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public Map<String, Object> getMap() {
        return mMap;
    }

    public Object getObject() {
        return mObject;
    }

    public EventObject setObject(Object object) {
        this.mObject = object;
        return this;
    }
}
