/*
 * Holds an event name, a member id and an untyped extra payload. All three are set once in the
 * constructor and can only be read back through the getters, because there are no setters.
 * Receivers must cast extra to the type the sender put in.
 */
package com.melnevel.globalapp.core;

public class EventMessage {

    private String event;
    private String memberId;
    private Object extra;

    public EventMessage(String event, String memberId, Object extra) {
        this.event = event;
        this.memberId = memberId;
        this.extra = extra;
    }

    public String getEvent() {
        return event;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMemberId() {
        return memberId;
    }
}
