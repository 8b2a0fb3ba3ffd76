/*
 * Error callback showing a toast that fetching my info failed, whatever the throwable says.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.utils.MyToastUtils

internal object FileListActivityGetInfor3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        MyToastUtils.showToast("获取我的信息失败!")
    }
}
