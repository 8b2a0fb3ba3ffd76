/*
 * Free-text annotation session: font size (pt) and colour of the next text annotation.
 */
package com.lannorel.pdf.tools.task.annotation;

import com.lannorel.pdf.utils.AnnotationMode;

public class TextAnnotateTaskTool {
    private static final TextAnnotateTaskTool instance = new TextAnnotateTaskTool();

    public static TextAnnotateTaskTool getInstance() {
        return instance;
    }

    public void setTextSize(float size) {
        AnnotationTaskTool.getInstance().setAnnotateWidth(AnnotationMode.text, size, true);
    }

    public void setTextColor(int color) {
        AnnotationTaskTool.getInstance().setAnnotateColor(AnnotationMode.text, color, true);
    }
}
