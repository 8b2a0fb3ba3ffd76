/*
 * Turns a failed list request into a default FilesListBean, setting code to 401 when the
 * throwable's text contains "401" and leaving every other field at its default.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FilesListBean

internal object GetListErrorHandler : (Throwable) -> FilesListBean {
    override fun invoke(throwable: Throwable): FilesListBean {
        val bean: FilesListBean = FilesListBean()
        if(throwable.toString().contains("401")) {
            bean.code = 401
        }
        return bean
    }
}
