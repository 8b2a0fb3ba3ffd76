/*
 * Comparator ordering files newest first: a larger time sorts before a smaller one and equal times
 * tie, while a null item or time throws.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.FileInForBean

class FileListActivitySort2 internal constructor() : Comparator<FileInForBean?> {
    override fun compare(p0: FileInForBean?, p1: FileInForBean?): Int{
        if(p0?.time!! < p1?.time!!){
            return 1
        }else if(p0?.time!! > p1?.time!!){
            return -1
        }else{
            return 0
        }
    }
}
