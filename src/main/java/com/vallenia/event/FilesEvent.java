/*
 * Posted after a login so that the file library tab reloads; it carries nothing.
 */
package com.vallenia.event;

public class FilesEvent {
    public FilesEvent() {
    }
}
