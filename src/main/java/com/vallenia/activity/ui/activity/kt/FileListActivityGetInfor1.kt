/*
 * Error fallback building an empty MyBean, whose code becomes 401 when the throwable's text
 * contains 401.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.MyBean

internal object FileListActivityGetInfor1 : (Throwable) -> MyBean{
    override fun invoke(throwable: Throwable):MyBean {
        val bean = MyBean()
        if (throwable.toString().contains("401"))
            bean.setCode(401)

        return bean
    }
}
