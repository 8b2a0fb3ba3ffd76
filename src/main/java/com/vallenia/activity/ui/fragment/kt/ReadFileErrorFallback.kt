/*
 * Turns any Throwable into a new default BaseSocketBean, discarding the error details.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.BaseSocketBean

internal object ReadFileErrorFallback : Function1<Throwable, BaseSocketBean<Any>?> {
    override fun invoke(throwable: Throwable): BaseSocketBean<Any> {
        return BaseSocketBean()
    }
}
