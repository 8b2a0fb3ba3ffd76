/*
 * Pencil (ink) annotation session: addNewAnnotation ends the current selection, so the next
 * stroke becomes a new annotation with the pencil's current colour and width.
 */
package com.lannorel.pdf.tools.task.annotation;

public class PencilTaskTool {
    private static final PencilTaskTool instance = new PencilTaskTool();

    public static PencilTaskTool getInstance() {
        return instance;
    }

    public void addNewAnnotation() {
        AnnotationTaskTool.getInstance().clean();
    }
}
