/*
 * Success callback that accepts a FileCountBean only when it is non-null with code 1, then just
 * reads its data.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.FileCountBean

internal object FileListActivityGetFileCountA2 : (FileCountBean?) -> Unit{
    override fun invoke(beans: FileCountBean?) {
        if (beans!=null&&beans.code==1) {
            beans.data
        }
    }
}
