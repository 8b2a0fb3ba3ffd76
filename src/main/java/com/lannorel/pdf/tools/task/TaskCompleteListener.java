/*
 * Progressive results of a task: one call per result with finished false, then one call with
 * finished true at the end. result may be null.
 */
package com.lannorel.pdf.tools.task;

public interface TaskCompleteListener<T> {
    void onCompleted(T result, boolean finished);
}
