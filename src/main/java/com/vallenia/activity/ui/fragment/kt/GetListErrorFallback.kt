/*
 * Maps any Throwable to an empty FilesListBean, setting code 401 when the error text contains
 * "401" anywhere.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FilesListBean

internal object GetListErrorFallback : Function1<Throwable, FilesListBean> {
    override fun invoke(error: Throwable): FilesListBean {
        val fallback = FilesListBean()
        if (error.toString().contains("401")) {
            fallback.code = 401
        }
        return fallback
    }
}
