/*
 * Logs the returned bean's msg through MyLogUtils.testLog, prefixed with "upRecord:", and does
 * nothing else.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.BaseSocketBean
import com.vallenia.utils.MyLogUtils

internal object PDFEditActivityUpRecord2 : (BaseSocketBean<Any>) -> Unit{
    override fun invoke(bean: BaseSocketBean<Any>) {
        MyLogUtils.testLog("upRecord:"+bean.msg)
    }

}
