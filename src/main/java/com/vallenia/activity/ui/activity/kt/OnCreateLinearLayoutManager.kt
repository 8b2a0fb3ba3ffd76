/*
 * Vertical list layout built for a PDFEditActivity; canScrollHorizontally returns false, so the
 * list never scrolls sideways.
 */
package com.vallenia.activity.ui.activity.kt

import androidx.recyclerview.widget.LinearLayoutManager

class OnCreateLinearLayoutManager(activity: PDFEditActivity?) : LinearLayoutManager(activity) {
    init {
        orientation = VERTICAL
    }
    /**
     * 禁止横向滚动
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
