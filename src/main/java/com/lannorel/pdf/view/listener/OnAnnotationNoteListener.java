/*
 * Called on the main thread when a note annotation is tapped.
 */
package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.utils.AnnotationMode;

public interface OnAnnotationNoteListener {
    void noteListener(AnnotationMode annotationMode, String text, int color, long annotationList, long annotation);
}
