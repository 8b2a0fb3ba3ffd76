/*
 * Maps any Throwable to a newly built BaseSocketBean, so an error yields a default result.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.BaseSocketBean

internal object PDFEditActivityCreateRecord1 : (Throwable) -> BaseSocketBean<Any>{
    override fun invoke(throwable: Throwable): BaseSocketBean<Any> {
        return BaseSocketBean()
    }
}
