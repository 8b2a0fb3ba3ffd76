/*
 * Forwards a row click to handleItemClick, passing the clicked view along with the two
 * Ref.ObjectRef holders, the fragment, the record and the holder given at construction.
 */
package com.vallenia.activity.ui.fragment.kt

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.bean.FilesListBean.Data.mData

import kotlin.jvm.internal.Ref

class FilesItemClickListener( val otherRef: Ref.ObjectRef<*>,  val fragment: FilesFragment,  val data: mData?,  val holder: BaseViewHolder?,  val filenameRef: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(view: View) {
        handleItemClick(otherRef, fragment, data, holder, filenameRef, view)
    }
}
