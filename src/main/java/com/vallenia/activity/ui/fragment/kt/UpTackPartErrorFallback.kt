/*
 * Turns any Throwable into a new BannerBean returned as a BaseSocketBean, ignoring the error
 * itself.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.BannerBean
import com.vallenia.bean.BaseSocketBean

internal object UpTackPartErrorFallback : Function1<Throwable, BaseSocketBean<Any>?> {
    override fun invoke(throwable: Throwable): BaseSocketBean<Any> {
        return BannerBean() as BaseSocketBean<Any>
    }
}
