package com.vallenia.bean;

import com.lannorel.pdf.model.annotate.AnnotationInfo;

/**
 * A request to the editor to go to a page (and an annotation on it) when it comes back to the front.
 */
public class JumpPageBean {
    private boolean needJump;
    private boolean needCleanCache;
    private int page;
    private AnnotationInfo annotationInfo;

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }

    public boolean isNeedCleanCache() {
        return needCleanCache;
    }

    public void setNeedCleanCache(boolean needCleanCache) {
        this.needCleanCache = needCleanCache;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public AnnotationInfo getAnnotationInfo() {
        return annotationInfo;
    }

    public void setAnnotationInfo(AnnotationInfo annotationInfo) {
        this.annotationInfo = annotationInfo;
    }
}
