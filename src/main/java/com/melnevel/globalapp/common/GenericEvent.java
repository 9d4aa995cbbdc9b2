/*
 * Pairs a string event type with an untyped payload. Receivers check the type and cast the object
 * themselves, and both fields can be replaced after construction.
 */
package com.melnevel.globalapp.common;

public class GenericEvent {
    private String eventType;
    private Object eventObject;

    public GenericEvent(String eventType, Object eventObj) {
        this.eventType = eventType;
        this.eventObject = eventObj;
    }

    public Object getEventObject() {
        return eventObject;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventObject(Object eventObject) {
        this.eventObject = eventObject;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
