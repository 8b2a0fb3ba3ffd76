/*
 * An empty event class whose instances carry nothing but their type.
 */
package com.vallenia.event;

public class FunctionPageEvent {
    public FunctionPageEvent() {
    }
}
