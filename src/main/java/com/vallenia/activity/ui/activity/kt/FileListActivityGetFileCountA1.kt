/*
 * Error fallback that replaces any throwable with a newly constructed default FileCountBean.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.FileCountBean

internal object FileListActivityGetFileCountA1 : (Throwable) -> FileCountBean {
    override fun invoke(throwable: Throwable):FileCountBean {
        return FileCountBean()
    }
}
