/*
 * Click listener that passes the bean held in the Ref to activity.getToIntent, reading element at
 * click time so any later reassignment is used.
 */
package com.vallenia.activity.ui.activity.kt

import android.view.View
import com.vallenia.bean.FileInForBean
import kotlin.jvm.internal.Ref

class FileListActivityUpDataListListener internal constructor(private val activity: FileListActivity, private val selectBean: Ref.ObjectRef<FileInForBean>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.getToIntent(selectBean.element)
    }


}
