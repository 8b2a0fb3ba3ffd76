/*
 * Tells the order record screen that a purchase was made.
 */
package com.vallenia.event;

public class OrderRecordEvent {
    private String type;

    public OrderRecordEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
