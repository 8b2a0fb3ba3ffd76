/*
 * Lists the files of the folder an archive from the file library was unpacked to (the "path"
 * extra), subfolders included, by name; the hint shows when there are none. A tap hands the file
 * to an app that can view it (through the app's FileProvider), or says that none can.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import java.io.File

class CadListActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cad_list)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_cad_list_back).setOnClickListener { finish() }
        // The recursive listing returns folders as well as files, so the filter keeps only files;
        // a folder with nothing but empty subfolders shows the hint.
        val files = FileUtils.listFilesInDir(intent.getStringExtra("path").toString(), true)
            .filter { it.isFile }
            .sortedBy { it.name }
        findViewById<TextView>(R.id.activity_cad_list_hint).visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.activity_cad_list_rv).layoutManager = LinearLayoutManager(this)
        // The list is built once here and handed to the adapter unchanged, so each row maps to one
        // of these files.
        findViewById<RecyclerView>(R.id.activity_cad_list_rv).adapter = object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_all_files_list, files) {
            override fun convert(helper: BaseViewHolder?, item: File?) {
                helper!!.setText(R.id.item_all_files_list_name, item!!.name)
                helper.getView<ImageView>(R.id.item_all_files_list_image).setImageDrawable(
                    FilesImageManager.getInstance().getFileImage(this@CadListActivity, MyUtils.getFileType(item.name), 1)
                )
                helper.itemView.setOnClickListener { openFile(item) }
            }
        }
    }

    private fun openFile(file: File) {
        // The authority must match a FileProvider declared for this package whose paths cover the
        // file, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, FilesImageManager.getInstance().getType(file.name))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles this
            // type, and the catch turns that into the toast.
            startActivity(intent)
        } catch (e: Exception) {
            MyToastUtils.showToast("没有可以打开该文件的应用!")
        }
    }
}
