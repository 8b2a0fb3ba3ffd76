/*
 * Called on the main thread when the properties of an annotation or of the current annotation
 * tool are to be shown; info may be null.
 */
package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.utils.AnnotationMode;

public interface OnAnnotationPropListener {
    void PropListener(AnnotationMode annotationMode, AnnotateCommonInfo info);
}
