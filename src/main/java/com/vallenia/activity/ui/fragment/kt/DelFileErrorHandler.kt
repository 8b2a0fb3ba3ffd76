/*
 * Maps any Throwable to an empty BaseSocketBean, ignoring the error's type and message.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.BaseSocketBean

internal object DelFileErrorHandler : (Throwable) -> BaseSocketBean<Any> {
    override fun invoke(throwable: Throwable): BaseSocketBean<Any> {
        return BaseSocketBean()
    }
}
