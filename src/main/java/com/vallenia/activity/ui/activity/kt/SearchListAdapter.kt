/*
 * Adapter for search hits shown in a dialog: each row shows a SearchText's page and its text, with
 * every occurrence of the search term colored. Tapping a row moves the activity's PDFView to that
 * page and closes the dialog.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView

import com.lannorel.pdf.model.SearchText
import com.lannorel.pdf.view.PDFView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.R

import java.util.regex.Pattern

class SearchListAdapter(
    list: List<SearchText>?,
    private val activity: PDFEditActivity,
    private val dialog: AlertDialog
) : BaseQuickAdapter<SearchText, BaseViewHolder>(R.layout.item_edit_search_list,list) {
    override fun convert(p0: BaseViewHolder?, p1: SearchText?) {
        val yema = p0?.getView<TextView>(R.id.item_edit_search_list_yema)
        val content = p0?.getView<TextView>(R.id.item_edit_search_list_content)
        val layout = p0?.getView<LinearLayout>(R.id.item_edit_search_list_layout)
        //页码从0开始，显示时加一
        yema!!.text = "页码" + p1?.let { it.page + 1 }
        // The term is first checked for without regard to case; when it is absent, the text is
        // shown uncolored. Example: target "pdf" in "PDF and pdf" colors the ranges 0–3 and 8–11.
        if (p1?.contentText?.contains(p1?.searchTarget!!, true)!!) {
            //按字面高亮搜索词，不区分大小写
            val pattern = Pattern.compile(Pattern.quote(p1.searchTarget!!), Pattern.CASE_INSENSITIVE)
            val spannableString = SpannableString(p1.contentText)
            val matcher = pattern.matcher(p1.contentText)
            while (matcher.find()) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2C6BE8")),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            content!!.text = spannableString
        } else {
            content!!.text=p1.contentText
        }


        p0?.itemView?.setOnClickListener {
            // The stored page is passed unchanged, so jumpTo gets the zero-based value while the
            // row displays that value plus one.
            activity.findViewById<PDFView>(R.id.pdf).jumpTo(p1?.page!!)
            dialog.dismiss()
        }
    }


}
