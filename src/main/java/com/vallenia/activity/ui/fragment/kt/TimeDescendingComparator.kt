/*
 * Sorts FileInForBean items newest first: compare(5, 3) on times returns -1, equal times return 0,
 * and a null item or time throws.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FileInForBean

internal class TimeDescendingComparator : Comparator<FileInForBean?> {
    override fun compare(m1: FileInForBean?, m2: FileInForBean?): Int {
        return if (m1?.time!! < m2?.time!!) {
            1
        } else if (m1?.time!! > m2?.time!!) {
            -1
        } else {
            0
        }
    }
}
