/*
 * Error callback that shows a service-error toast for every throwable, ignoring its details.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.utils.MyToastUtils

internal object FileListActivityGetFileCount1A3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        MyToastUtils.showToast("服务异常!")
    }
}
