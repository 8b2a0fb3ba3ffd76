/*
 * Success callback that accepts a FilesListBean only when it is non-null with code 1, then just
 * reads its data.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.FilesListBean

internal object FileListActivityGetFileCount2A2 : (FilesListBean?) -> Unit{
    override fun invoke(beans: FilesListBean?) {
        if (beans!=null&&beans.code==1) {
            beans.data
        }
    }
}
