/*
 * One annotation of a page: its native handle and the handle of the list that owns it, the
 * zero-based page, its kind, colour, its own text and the page text it marks up.
 */
package com.lannorel.pdf.model.annotate;

import com.lannorel.pdf.utils.AnnotationMode;

public class AnnotationInfo {
    private long annotation;
    private long annotationList;
    private int page;
    private AnnotationMode annotationMode;
    private int color;
    private String content;
    private String selectContent;

    public AnnotationInfo(long annotation, long annotationList, int page, AnnotationMode annotationMode, int color, String content, String selectContent) {
        this.annotation = annotation;
        this.annotationList = annotationList;
        this.page = page;
        this.annotationMode = annotationMode;
        this.color = color;
        this.content = content;
        this.selectContent = selectContent;
    }

    public long getAnnotation() {
        return annotation;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public int getPage() {
        return page;
    }

    public AnnotationMode getAnnotationMode() {
        return annotationMode;
    }

    public int getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getSelectContent() {
        return selectContent;
    }
}
