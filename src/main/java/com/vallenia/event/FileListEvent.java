/*
 * Posted to close the file list screen; it carries nothing.
 */
package com.vallenia.event;

public class FileListEvent {
}
