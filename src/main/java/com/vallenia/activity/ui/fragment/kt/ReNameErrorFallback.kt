/*
 * Turns any Throwable into a new, empty DownFileInForBean, discarding the error so the caller
 * still gets a value.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.DownFileInForBean

internal object ReNameErrorFallback : Function1<Throwable, DownFileInForBean?> {
    override fun invoke(throwable: Throwable): DownFileInForBean {
        return DownFileInForBean()
    }
}
