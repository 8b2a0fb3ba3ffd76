/*
 * Lets the user browse the whole device storage, folder by folder, for files of the task's type
 * (the "type" extra, through FilesImageManager.getEndName, matched as FileListActivity matches
 * names). Folders come first, then the matching files, each by name; back goes up one folder and
 * closes the screen at the storage root. FileListActivity starts it for request 10023. With
 * "isFileMerge" a tap ticks or unticks a file and the merge bar returns the ticked files as
 * RESULT_OK with "data", the JSON list of FileInForBean that FileListActivity reads. Otherwise a tap
 * returns the file as RESULT_OK with "data", one FileInForBean, and FileListActivity opens it as it
 * opens a file tapped in its own list. The screen reuses the activity_other_file_list layout; rows
 * are item_all_files_list.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.FileInForBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyUtils
import java.io.File
import java.util.Locale

class AllFileActivity : BaseActivity<BasePresent>() {
    private val root: File = Environment.getExternalStorageDirectory()
    private var dir: File = root
    private var type = ""
    private var isFileMerge = false
    private val rows: MutableList<File> = ArrayList()
    private val selected: MutableList<FileInForBean> = ArrayList()
    private var mAdapter: BaseQuickAdapter<File, BaseViewHolder>? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_file_list)
        findViewById<View>(R.id.layout_status_height1).layoutParams.height = MyUtils.getStatusBarHeight(this)
        type = intent.getStringExtra("type").toString()
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        findViewById<TextView>(R.id.activity_other_file_list_title).text = intent.getStringExtra("title")
        findViewById<ImageView>(R.id.activity_other_file_list_search).visibility = View.GONE
        findViewById<ImageView>(R.id.activity_other_file_list_back).setOnClickListener { onBackPressed() }
        if (isFileMerge) {
            findViewById<LinearLayout>(R.id.activity_other_file_list_merge_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.activity_other_file_list_merge_layout_line).visibility = View.VISIBLE
            findViewById<TextView>(R.id.activity_other_file_list_merge_text).text = "确定(0)"
            findViewById<LinearLayout>(R.id.activity_other_file_list_merge_layout).setOnClickListener {
                if (selected.isNotEmpty()) {
                    setResult(RESULT_OK, Intent().putExtra("data", Gson().toJson(selected)))
                    finish()
                }
            }
        }
        mAdapter = object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_all_files_list, rows) {
            override fun convert(helper: BaseViewHolder?, item: File?) {
                helper!!.setText(R.id.item_all_files_list_name, item!!.name)
                val image = helper.getView<ImageView>(R.id.item_all_files_list_image)
                if (item.isDirectory) {
                    image.setImageResource(R.drawable.wenjianjia)
                } else {
                    image.setImageDrawable(
                        FilesImageManager.getInstance().getFileImage(this@AllFileActivity, MyUtils.getFileType(item.name), 1)
                    )
                }
                val ticked = selected.any { it.path == item.path }
                helper.getView<LinearLayout>(R.id.item_all_files_list_layout).isSelected = ticked
                helper.getView<TextView>(R.id.item_all_files_list_name).isSelected = ticked
                helper.itemView.setOnClickListener { onRowClick(item) }
            }
        }
        findViewById<RecyclerView>(R.id.activity_other_file_list_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.activity_other_file_list_rv).adapter = mAdapter
        showDir(root)
    }

    private fun showDir(folder: File) {
        dir = folder
        val ends = FilesImageManager.getInstance().getEndName(type).split("/").filter { it.isNotEmpty() }
        val children = folder.listFiles()?.filter {
            !it.isHidden && (it.isDirectory || ends.any { end -> it.name.uppercase(Locale.getDefault()).contains(end) })
        } ?: emptyList()
        rows.clear()
        rows.addAll(children.sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase(Locale.getDefault()) })))
        findViewById<LinearLayout>(R.id.activity_other_file_list_nofile).visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.activity_other_file_list_rv_layout).visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        mAdapter!!.notifyDataSetChanged()
    }

    private fun onRowClick(file: File) {
        if (file.isDirectory) {
            showDir(file)
            return
        }
        val bean = FileInForBean().apply {
            name = file.name
            path = file.absolutePath
            time = file.lastModified()
            size = file.length()
        }
        if (isFileMerge) {
            if (!selected.removeAll { it.path == bean.path }) {
                selected.add(bean)
            }
            findViewById<TextView>(R.id.activity_other_file_list_merge_text).text = "确定(" + selected.size + ")"
            mAdapter!!.notifyDataSetChanged()
        } else {
            setResult(RESULT_OK, Intent().putExtra("data", Gson().toJson(bean)))
            finish()
        }
    }

    override fun onBackPressed() {
        val parent = dir.parentFile
        if (dir != root && parent != null) {
            showDir(parent)
        } else {
            super.onBackPressed()
        }
    }
}
