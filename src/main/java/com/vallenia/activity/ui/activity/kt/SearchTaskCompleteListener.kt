/*
 * Collects results of a PDF text search: each non-null SearchText is appended to the activity's
 * list. Once the task reports completion, the list is either shown in searchRv through
 * activity.searchList or, if empty, a toast appears and the list is hidden.
 */
package com.vallenia.activity.ui.activity.kt

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lannorel.pdf.model.SearchText
import com.lannorel.pdf.tools.task.TaskCompleteListener
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.google.gson.Gson

class SearchTaskCompleteListener (private val activity: PDFEditActivity,
                                         private val searchRv : RecyclerView)  : TaskCompleteListener<SearchText> {
    override fun onCompleted(p0: SearchText?, p1: Boolean) {
        if (p0 != null) {
            activity.list.add(p0)
        }
        MyLogUtils.testLog("listdata:" + Gson().toJson(p0))
        MyLogUtils.testLog("p1:" + p1)
        // p1 marks the final callback, and earlier calls only add to the list;
        // activity.searchDialog must already be set when it arrives.
        if (p1) {
            if (activity.list.size > 0) {
                searchRv.visibility =
                    View.VISIBLE
                activity.searchList(
                    searchRv,
                    activity.list,
                    activity.searchDialog!!
                )
            } else {
                MyToastUtils.showToast("未搜索到数据")
                searchRv.visibility = View.GONE
            }
        }
    }
}
