/*
 * Posted after the account is closed so that the personal-information screen finishes.
 */
package com.vallenia.event;

public class PersonalInForEvent {
    public PersonalInForEvent() {
    }
}
