/*
 * Accepts a BaseSocketBean result, which may be null, and does nothing with it.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.BaseSocketBean

internal object UpTackPartSuccessHandler : Function1<BaseSocketBean<Any>?, Unit> {
    override fun invoke(bean: BaseSocketBean<Any>?) {
    }
}
