/*
 * Shows the clear icon only while the search field holds text; an empty or null value sets the
 * icon to GONE, so it takes no space. The before and after hooks do nothing.
 */
package com.vallenia.activity.ui.activity.kt

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

//去对话框的搜索的编辑框改变监听
class SearchTextWatcher(private val deleteView: ImageView) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (!charSequence.isNullOrEmpty()) {
            deleteView.visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
