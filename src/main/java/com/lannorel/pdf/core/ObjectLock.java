/*
 * The process-wide monitor (its class object) held around native page and page-object work, so
 * such calls from different threads never overlap.
 */
package com.lannorel.pdf.core;

public final class ObjectLock {
    private ObjectLock() {
    }
}
