/*
 * Carries one event: an int tag naming its kind, plus an optional position and up to two untyped
 * payload objects. Each constructor fills only the parts it takes and leaves the rest at 0 or
 * null.
 */
package com.bravelin.font.entity.event;

public class EventBusBean {
    private int tag;
    private int position;
    /**
     * The payloads are Object, so a receiver must know from the tag what to cast them to. Reading
     * a payload that no constructor set yields null.
     */
    private Object object1;
    private Object object2;

    public EventBusBean(int tag) {
        this.tag = tag;
    }

    public Object getObject1() {
        return object1;
    }

    public Object getObject2() {
        return object2;
    }

    public int getPosition() {
        return position;
    }

    public int getTag() {
        return tag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EventBusBean(int tag, int position, Object object1) {
        this.tag = tag;
        this.position = position;
        this.object1 = object1;
    }

    public EventBusBean(int tag, int position, Object object1, Object object2) {
        this.tag = tag;
        this.position = position;
        this.object1 = object1;
        this.object2 = object2;
    }

    public EventBusBean(int tag, int position) {
        this.tag = tag;
        this.position = position;
    }

    public EventBusBean(int tag, Object object1) {
        this.tag = tag;
        this.object1 = object1;
    }

    public EventBusBean(int tag, Object object1, Object object2) {
        this.tag = tag;
        this.object1 = object1;
        this.object2 = object2;
    }
}
