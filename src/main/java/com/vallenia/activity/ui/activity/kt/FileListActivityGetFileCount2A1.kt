/*
 * Error fallback that replaces any throwable with a newly constructed default FilesListBean.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.FilesListBean

internal object FileListActivityGetFileCount2A1 : (Throwable) -> FilesListBean {
    override fun invoke(throwable: Throwable):FilesListBean {
        return FilesListBean()
    }
}
