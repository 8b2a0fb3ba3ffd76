/*
 * Tells the VIP screen of a login or an exit.
 */
package com.vallenia.event;

public class OpenVipEvent {
    private String type;

    public OpenVipEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
