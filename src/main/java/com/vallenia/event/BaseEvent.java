/*
 * An empty event that BaseActivity subscribes to; it carries nothing.
 */
package com.vallenia.event;

public class BaseEvent {
}
