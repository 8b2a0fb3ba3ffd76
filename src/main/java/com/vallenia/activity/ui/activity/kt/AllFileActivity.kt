/*
 * Lets the user browse the whole device storage, folder by folder, for files of the task's type
 * (the "type" extra, through FilesImageManager.getEndName, matched as FileListActivity matches
 * names). Folders come first, then the matching files, each by name; back goes up one folder and
 * closes the screen at the storage root. FileListActivity starts it for request 10023. With
 * "isFileMerge" a tap ticks or unticks a file and the merge bar returns the ticked files as
 * RESULT_OK with "data", the JSON list of FileInForBean that FileListActivity reads. Otherwise a tap
 * opens the file in the editor with the extras FileListActivity gives it, and RESULT_OK closes the
 * list screen as well. The screen reuses the activity_other_file_list layout; rows are
 * item_all_files_list.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.FileInForBean
import com.vallenia.databinding.ActivityOtherFileListBinding
import com.vallenia.databinding.ItemAllFilesListBinding
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyUtils
import java.io.File
import java.util.Locale

class AllFileActivity : BaseActivity<BasePresent>() {
    private lateinit var binding: ActivityOtherFileListBinding
    private val root: File = Environment.getExternalStorageDirectory()
    private var dir: File = root
    private var type = ""
    private var isFileMerge = false
    private val rows: MutableList<File> = ArrayList()
    private val selected: MutableList<FileInForBean> = ArrayList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemAllFilesListBinding.inflate(layoutInflater, parent, false).root) {}

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = ItemAllFilesListBinding.bind(holder.itemView)
            val file = rows[position]
            row.itemAllFilesListName.text = file.name
            if (file.isDirectory) {
                row.itemAllFilesListImage.setImageResource(R.drawable.wenjianjia)
            } else {
                row.itemAllFilesListImage.setImageDrawable(
                    FilesImageManager.getInstance().getFileImage(this@AllFileActivity, MyUtils.getFileType(file.name), 1)
                )
            }
            val ticked = selected.any { it.path == file.path }
            row.itemAllFilesListLayout.isSelected = ticked
            row.itemAllFilesListName.isSelected = ticked
            row.root.setOnClickListener { onRowClick(file) }
        }
    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherFileListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight1.layoutParams.height = MyUtils.getStatusBarHeight(this)
        type = intent.getStringExtra("type").toString()
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        binding.activityOtherFileListTitle.text = intent.getStringExtra("title")
        binding.activityOtherFileListSearch.visibility = View.GONE
        binding.activityOtherFileListBack.setOnClickListener { onBackPressed() }
        if (isFileMerge) {
            binding.activityOtherFileListMergeLayout.visibility = View.VISIBLE
            binding.activityOtherFileListMergeLayoutLine.visibility = View.VISIBLE
            binding.activityOtherFileListMergeText.text = "确定(0)"
            binding.activityOtherFileListMergeLayout.setOnClickListener {
                if (selected.isNotEmpty()) {
                    setResult(RESULT_OK, Intent().putExtra("data", Gson().toJson(selected)))
                    finish()
                }
            }
        }
        binding.activityOtherFileListRv.layoutManager = LinearLayoutManager(this)
        binding.activityOtherFileListRv.adapter = adapter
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
        binding.activityOtherFileListNofile.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        binding.activityOtherFileListRvLayout.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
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
            binding.activityOtherFileListMergeText.text = "确定(" + selected.size + ")"
            adapter.notifyDataSetChanged()
        } else {
            val intent = Intent(this, PDFEditActivity::class.java)
            intent.putExtra("data", Gson().toJson(bean))
            intent.putExtra("password", "")
            intent.putExtra("title", getIntent().getStringExtra("title"))
            intent.putExtra("type", type)
            intent.putExtra("path", bean.path)
            startActivity(intent)
            setResult(RESULT_OK)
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
