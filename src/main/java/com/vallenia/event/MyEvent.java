/*
 * Tells the "My" tab of a login, exit or changed profile; name is the plan name where known.
 */
package com.vallenia.event;

public class MyEvent {
    private String type;
    private String name;

    public MyEvent(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
