/*
 * Adapts a row tap to View.OnClickListener by passing the stored fragment, item, holder and both
 * name references, plus the clicked view, to onItemClick. Because the names are Ref.ObjectRef
 * holders, onItemClick works on the same references the caller holds.
 */
package com.vallenia.activity.ui.fragment.kt

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.bean.FilesListBean

import kotlin.jvm.internal.Ref

class FilesListClickListener(
    private val name: Ref.ObjectRef<String>,
    private val fragment: FilesFragment,
    private val data: FilesListBean.Data.mData?,
    private val holder: BaseViewHolder?,
    private val name2: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        onItemClick(name,fragment,data,holder,name2,view)
    }
}
