/*
 * Binds each file record to a list row and opens a viewer when the row is tapped. convert first
 * works out a display name, filename2. For most records it prefers a local copy named
 * name_id_createtime.ext under App.APP_DOWN_PATH if that copy exists, and otherwise uses
 * new_file_name. The click listener captures that same name and the record. It uses FilesFragment
 * for the existence check, read-marking, dialogs and activity launches, and picks a viewer from
 * the file extension and handle_type.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.kt.ImageYuLanActivity
import com.vallenia.activity.ui.activity.kt.PDFViewerActivity
import com.vallenia.activity.ui.activity.kt.ResultFileListActivity
import com.vallenia.activity.ui.activity.kt.TbsWebviewActivity
import com.vallenia.bean.FilesListBean.Data.mData
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class FilesListAdapter(private val fragment: FilesFragment, list: MutableList<mData?>?) : BaseQuickAdapter<mData?, BaseViewHolder?>(R.layout.item_files_list2, list) {
    override fun convert(holder: BaseViewHolder?, data: mData?) {
        val itemView = holder?.getView<TextView>(R.id.item_files_list2_name)
        itemView?.isSelected = true
        var filename2 = ""
        // For pdfsplit and pdftoimage records the name is kept as is, because their click branch
        // reads new_file_name directly rather than a local copy.
        filename2 = if (data?.handle_type.equals("pdfsplit") || data?.handle_type == "pdftoimage") {
            data?.new_file_name!!
        } else {
            if (data?.new_file_name?.contains(".")!!) {
                // Local copies are saved as name_id_createtime.ext; fall back to the plain name if absent
                val shortName = data?.new_file_name?.substring(0, data?.new_file_name?.lastIndexOf(".") ?: 0) ?: ""
                val type = MyUtils.getFileType(data?.new_file_name)
                // For example, with id 7, createtime 1600000000 and a type of docx, this builds
                // "report_7_1600000000.docx".
                val localName = shortName + "_" + data?.id + "_" + data?.createtime + "." + type
                if (File(App.APP_DOWN_PATH + localName).exists()) localName else data?.new_file_name!!
            } else {
                data?.new_file_name!!
            }
        }
        // The icon comparison ignores case, so "pdf" and "PDF" both get the type-specific icon.
        // Every other file gets the generic "file" icon.
        val isPdfFile = (MyUtils.getFileType(data?.new_file_name).uppercase(Locale.getDefault()).equals(
                "PDF"))
        if (isPdfFile) {
            holder?.getView<ImageView>(R.id.item_files_list2_image)?.setImageDrawable(
                    FilesImageManager.getInstance().getFileImage(fragment.activity,
                            MyUtils.getFileType(data?.new_file_name),
                            fragment.moshi
                    ))
        } else {
            holder?.getView<ImageView>(R.id.item_files_list2_image)?.setImageDrawable(
                    FilesImageManager.getInstance().getFileImage(fragment.activity, "file"
                            , fragment.moshi
                    ))
        }
        itemView?.text= filename2
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createtime is in seconds and millis2String expects milliseconds, so 1600000000 becomes
        // 1600000000000. A null createtime throws here.
        val time = TimeUtils.millis2String(data?.createtime!! * 1000, sdf)
        holder?.setText(R.id.item_files_list2_time, time)
        // The size is shown only for a PDF that exists locally. Every other path sets empty text,
        // so a recycled row never keeps the size from an earlier item.
        if (fragment.checkFileExists(filename2)) {
            val isPdfFile2 = (MyUtils.getFileType(filename2).uppercase(Locale.getDefault()).equals(
                    "PDF"))
            if (isPdfFile2) {
                holder?.setText(R.id.item_files_list2_size, MyUtils.FormetFileSize(FileUtils.getFileLength(App.APP_DOWN_PATH + filename2)))
            } else {
                holder?.setText(R.id.item_files_list2_size, "")
            }

        } else {
            holder?.setText(R.id.item_files_list2_size, "")
        }
        val readView = holder?.getView<View>(R.id.item_files_list2_read_view)
        // An isread value of 0 marks the item unread and shows the indicator. Any other value
        // hides it.
        if (data?.isread==0) {
            readView?.visibility = 0
        } else {
            readView?.visibility = View.GONE
        }
        holder?.itemView?.setOnClickListener {
            if (data?.isread == 0) {
                // The item is marked read before the existence check, so tapping an unread row
                // whose file is missing still reports it as read.
                fragment.readFile(data?.file_key, holder?.layoutPosition!!)
            }
            // Nothing is opened unless the local file exists. The branches below are tried in
            // order, and the first match wins.
            if (fragment.checkFileExists(filename2)) {
                MyLogUtils.testLog("handle_type:" + data?.handle_type)
                if (data?.handle_type != "pdfsplit" && data?.handle_type != "pdftoimage") {
                    if (MyUtils.getFileType(data?.new_file_name).uppercase(Locale.getDefault()).contains("PDF")) {
                        try {
                            // openWithPassword runs before the viewer starts. If it throws, the
                            // viewer is not launched. An exception whose message mentions
                            // "password" opens the password dialog, and any other exception shows
                            // its message in a toast.
                            fragment.openWithPassword(App.APP_DOWN_PATH + filename2, "")
                            val intent = Intent(fragment.activity, PDFViewerActivity::class.java)
                            intent.putExtra("path", App.APP_DOWN_PATH + filename2)
                            intent.putExtra("password", "")
                            fragment.startActivity(intent)
                        } catch (e: Exception) {
                            // An encrypted PDF asks for its password
                            if (e.message.toString().contains("password")) {
                                fragment.showPwdDialog(App.APP_DOWN_PATH + filename2)
                            } else {
                                MyToastUtils.showToast(e.message ?: e.toString())
                            }
                        }
                    } else if (FilesImageManager.getInstance().isYulanType(MyUtils.getFileType(data?.new_file_name))) {
                        // Types that FilesImageManager accepts through isYulanType open in the web
                        // viewer, with an empty password.
                        val intent = Intent(fragment.activity, TbsWebviewActivity::class.java)
                        intent.putExtra("path", App.APP_DOWN_PATH + filename2)
                        intent.putExtra("password", "")
                        intent.putExtra("title", "\u6587\u4ef6\u5e93")
                        fragment.startActivity(intent)
                    } else if (MyUtils.getFileType(data?.new_file_name).uppercase(Locale.getDefault())
                                    .contains("zip".uppercase(Locale.getDefault()))
                            && (data?.handle_type == "pdf2jpg"
                                    || data?.handle_type == "pdf2img"
                                    || data?.handle_type == "pdfextractimage"
                                    || data?.handle_type == "extractimage"
                                    || data?.handle_type == "word2img"
                                    || data?.handle_type == "ppt2img"
                                    || data?.handle_type == "excel2img")) {
                        // Only zip archives produced by image-exporting handle types reach the
                        // image viewer. A zip with any other handle_type falls through to the
                        // later checks.
                        val intent = Intent(fragment.activity, ImageYuLanActivity::class.java)
                        intent.putExtra("path", App.APP_DOWN_PATH + filename2)
                        intent.putExtra("title", "\u9884\u89c8\u56fe\u7247")
                        intent.putExtra("password", "")
                        fragment.startActivity(intent)
                    } else if (FilesImageManager.image.uppercase(Locale.getDefault())
                                    .contains(MyUtils.getFileType(data?.new_file_name).uppercase(Locale.getDefault()))) {
                        // The image match is a substring test on FilesImageManager.image. This
                        // check also uses contains, so both tif and tiff are refused with a toast.
                        if (MyUtils.getFileType(data?.new_file_name).uppercase(Locale.getDefault())
                                        .contains("tif".uppercase(Locale.getDefault()))) {
                            MyToastUtils.showToast("\u8be5\u6587\u4ef6\u4e0d\u652f\u6301\u9884\u89c8!")
                            return@setOnClickListener
                        }
                        // Compressed images are previewed from the local copy. Other images are
                        // previewed from the remote fileurl.
                        if (data?.handle_type == "imagecompress") {
                            fragment.showImageDialog(App.APP_DOWN_PATH + filename2)
                        } else {
                            fragment.showImageDialog(data?.fileurl)
                        }
                    } else if (FilesImageManager.video.uppercase(Locale.getDefault())
                                    .contains(MyUtils.getFileType(data?.new_file_name).uppercase(Locale.getDefault()))) {
                        val intent = Intent("android.intent.action.VIEW")
                        val packageName = fragment.activity!!.packageManager
                                .getPackageInfo(fragment.activity!!.packageName, 0).packageName
                        val uri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                            FileProvider.getUriForFile(fragment.activity!!, packageName + ".fileprovider",
                                    File(App.APP_DOWN_PATH + filename2))
                        } else {
                            Uri.fromFile(File(App.APP_DOWN_PATH + filename2))
                        }
                        intent.addFlags(268468224)
                        intent.addFlags(1)
                        // Setting the generic video type lets the system offer any installed
                        // player.
                        intent.setDataAndType(uri, "video/*")
                        fragment.startActivity(intent)
                    } else {
                        MyToastUtils.showToast("\u8be5\u6587\u4ef6\u4e0d\u652f\u6301\u9884\u89c8!")
                    }
                } else {
                    // Split and page-image results open a result list activity. It is given the
                    // path from new_file_name rather than filename2, and uses mainActivity as its
                    // context.
                    val intent = Intent(fragment.mainActivity, ResultFileListActivity::class.java)
                    intent.putExtra("type", "path")
                    intent.putExtra("path", App.APP_DOWN_PATH + data?.new_file_name)
                    intent.putExtra("title", "\u6587\u4ef6\u5e93")
                    fragment.startActivity(intent)
                }
            } else {
                // This toast covers every tap on a row whose local file is missing.
                MyToastUtils.showToast("\u672c\u5730\u6587\u4ef6\u4e0d\u5b58\u5728!")
            }
        }
    }

}
