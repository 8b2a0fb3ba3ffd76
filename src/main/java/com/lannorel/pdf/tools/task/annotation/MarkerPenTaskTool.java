/*
 * Marker pen annotation session: its opacity, and addNewAnnotation, which ends the current
 * selection so the next stroke becomes a new annotation with the current colour, width and
 * opacity.
 */
package com.lannorel.pdf.tools.task.annotation;

import com.lannorel.pdf.utils.AnnotationMode;

public class MarkerPenTaskTool {
    private static final MarkerPenTaskTool instance = new MarkerPenTaskTool();

    public static MarkerPenTaskTool getInstance() {
        return instance;
    }

    public void addNewAnnotation() {
        AnnotationTaskTool.getInstance().clean();
    }

    public void setAlpha(float alpha) {
        AnnotationTaskTool.getInstance().setAnnotateAlpha(AnnotationMode.markerPen, alpha, alpha, true);
    }
}
