/*
 * Binds each server file record to a swipeable list row. It works out which local file the row
 * refers to and fills in the name, date, size, unread marker and icon, then wires the delete,
 * rename, share and open actions back to the owning FilesFragment. The resolved file name is
 * computed once per bind, and every click listener captures it, so they all act on the same file.
 * Local files are looked up under App.APP_DOWN_PATH, and the open action picks a viewer by
 * handle_type and extension, checking them in a fixed order.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.vallenia.bean.FilesListBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Uses the single row layout item_files_list1. The fragment is kept so that row actions can call
 * its dialogs, existence checks and startActivity.
 */
class FilesListAdapter(private val fragment: FilesFragment, list: List<FilesListBean.Data.mData>) :
    BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_files_list1, list) {

    /**
     * Called for every row that is shown. Each view's text, visibility and listener is set again
     * here, so a recycled row keeps nothing from the item it showed before.
     */
    override fun convert(holder: BaseViewHolder?, item: FilesListBean.Data.mData?) {
        val cehuaView = holder?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
        val deleteButton = holder?.getView<Button>(R.id.item_files_list1_delete)
        val renameButton = holder?.getView<Button>(R.id.item_files_list1_gaiming)


        val nameView: TextView? = holder?.getView(R.id.item_files_list1_name)
        nameView?.setSelected(true)

        // Prefer the local copy named name_id_createtime.ext when it exists
         val filename = if ( (item?.handle_type.equals("pdfsplit") || item?.handle_type=="pdftoimage")|| !item?.new_file_name!!.contains(".")) item?.new_file_name!! else{
             // Only the last extension is removed, so "a.b.pdf" gives "a.b". If getFileType
             // returns "pdf", id is 12 and createtime is 1700000000, the candidate becomes
             // "a.b_12_1700000000.pdf". Results of pdfsplit or pdftoimage, and names with no dot,
             // keep new_file_name unchanged.
             val fName=item?.new_file_name!!.substring(0, item?.new_file_name!!.lastIndexOf(".") )
             val fType=MyUtils.getFileType(item?.new_file_name)
             val fn = fName + "_" + item?.id + "_" +  item?.createtime+"."+fType
              // The suffixed name is used only if that file already exists in the download folder;
              // otherwise the server name is shown.
              if( File(App.APP_DOWN_PATH+fn).exists()) fn else item?.new_file_name!!
         }
        nameView?.text = filename

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createtime is in seconds and is multiplied into milliseconds, so 1700000000 becomes
        // 1700000000000 ms before it is formatted to minute precision.
        val time: String = TimeUtils.millis2String(item?.createtime!!*1000, sdf)
        holder?.setText(R.id.item_files_list1_time, time)

        // A size is shown only when the file exists locally and the resolved name's extension is
        // PDF, in any letter case. In every other case the size field is cleared, so a recycled
        // row shows no stale value.
        if (fragment.checkFileExists(filename)) {
            if (MyUtils.getFileType(filename).uppercase(Locale.getDefault()) == "PDF"){
                holder?.setText(
                    R.id.item_files_list1_size,
                    MyUtils.FormetFileSize(FileUtils.getFileLength(App.APP_DOWN_PATH + filename))
                )
            } else
                holder?.setText(R.id.item_files_list1_size, "")
        } else {
            holder?.setText(R.id.item_files_list1_size, "")
        }

        val readView = holder?.getView<View>(R.id.item_files_list1_read_view)
        // The unread marker is visible only when isread is exactly 0; any other value hides it.
        if (item != null && item?.isread == 0) {
            readView?.setVisibility(View.VISIBLE)
        } else {
            readView?.setVisibility(View.GONE)
        }

        // The swipe menu closes first. layoutPosition is read when the button is clicked, not when
        // the row was bound, so it stays current after rows above it are removed.
        deleteButton?.setOnClickListener(View.OnClickListener {
            cehuaView?.quickClose()
            fragment.showDelDialog(item?.id, holder?.layoutPosition!!, filename)
        })

        renameButton?.setOnClickListener(View.OnClickListener {
            cehuaView?.quickClose()
            // Renaming is keyed by file_key rather than id.
            fragment.showReNameDialog(item?.file_key!!, holder?.layoutPosition!!)
        })

        val shareView = holder?.getView<ImageView>(R.id.item_files_list1_fenxiang)


        // The share icon is hidden when the file is missing and status is "5". It is shown only
        // when the file exists, is not a pdfsplit or pdftoimage result, and its server name
        // contains a dot. In all other cases it is hidden.
        if (!fragment.checkFileExists(filename) && item?.status == "5") {
            shareView?.setVisibility(View.GONE)
        } else if (fragment.checkFileExists(filename) && !(item?.handle_type.equals("pdfsplit") || item?.handle_type == "pdftoimage") && item?.new_file_name!!.contains(
                "."
            )
        ) {
            shareView?.setVisibility(View.VISIBLE)
        } else {
            shareView?.setVisibility(View.GONE)
        }

        // If a local copy exists, the file itself is sent as a stream. If not, only the download
        // URL is sent as plain text.
        shareView?.setOnClickListener(fun(v: View) {
            if (fragment.checkFileExists(filename)) { //文件存在
                // Image types are matched by a substring check of the extension against
                // FilesImageManager.image. They prefer the download folder and fall back to
                // MyUtils.getSaveImagePath() when the file is not found there.
                val f = if (FilesImageManager.image.uppercase(Locale.getDefault())
                        .contains(MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault()))
                ) {
                    if (File(App.APP_DOWN_PATH  + filename).exists())
                        App.APP_DOWN_PATH  + filename
                    else
                        MyUtils.getSaveImagePath()  + filename
                } else {
                    App.APP_DOWN_PATH  + filename
                }
                val ishare = Intent(Intent.ACTION_SEND)
                // The package name forms the FileProvider authority "<package>.fileprovider",
                // which must match a provider declared by the app.
                val processName: String =
                    fragment.activity!!.packageManager.getPackageInfo(fragment.activity!!.getPackageName(), 0)
                        .packageName
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                        fragment.activity!!,
                        "$processName.fileprovider",
                        File(f)
                    )
                } else {
                    uri = Uri.fromFile(File(f))
                }
                ishare.putExtra(Intent.EXTRA_STREAM, uri)
                ishare.setType(FilesImageManager.getInstance().getType(item?.new_file_name))
                fragment.startActivity(Intent.createChooser(ishare, "分享${filename}到"))
                // upTackPart is called as soon as the chooser is started, whether or not the user
                // finishes sharing.
                fragment.upTackPart(item?.new_file_name!!)
            } else {
                val content: String? = item?.downloadurl
                val ishare =
                    Intent(Intent.ACTION_SEND)
                ishare.putExtra(Intent.EXTRA_TEXT, content)
                ishare.setType("text/plain")
                fragment.startActivity(Intent.createChooser(ishare, "分享到"))
                fragment.upTackPart(item?.new_file_name!!)
            }
        })

        // An unread row is reported as read before anything is opened. This happens even when the
        // local file turns out to be missing.
        holder?.getView<LinearLayout>(R.id.item_files_list1_layout)?.setOnClickListener {
            if (item != null && item!!.isread == 0) {
                fragment.readFile(item?.file_key, holder?.layoutPosition!!)
            }
            if (fragment.checkFileExists(filename)) {
                // Split and PDF-to-image results are opened as a folder path in
                // ResultFileListActivity rather than as a single file.
                if (item?.handle_type == "pdfsplit" || item?.handle_type=="pdftoimage") {
                    val intent = Intent(fragment.mainActivity, ResultFileListActivity::class.java)
                    intent.putExtra("type", "path")
                    intent.putExtra("path", App.APP_DOWN_PATH  + item?.new_file_name)
                    intent.putExtra("title", "文件库")
                    fragment.startActivity(intent)
                } else {
                    // The viewer checks run in order: PDF, then web preview types, then zips of
                    // extracted images, then images, then video. A type matching several groups
                    // goes to the first one that matches.
                    if (MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault())
                            .contains("PDF")
                    ) {
                        try {
                            // openWithPassword runs before the viewer starts. If it throws an
                            // exception whose message contains "password", the password dialog
                            // opens. Any other exception shows a toast.
                            fragment.openWithPassword(App.APP_DOWN_PATH  + filename, "")
                            val intent = Intent(fragment.activity, PDFViewerActivity::class.java)
                            intent.putExtra("path", App.APP_DOWN_PATH  + filename)
                            intent.putExtra("password", "")
                            fragment.startActivity(intent)
                        } catch (e: Exception) {
                            if (e.message.toString().contains("password")) {
                                fragment.showPwdDialog(App.APP_DOWN_PATH  + filename)
                            } else {
                                MyToastUtils.showToast("文件打开失败!")
                            }
                        }
                    } else if (FilesImageManager.getInstance().isYulanType(MyUtils.getFileType(item?.new_file_name))
                    ) {
                        val intent = Intent(fragment.activity, TbsWebviewActivity::class.java)
                        intent.putExtra("path", App.APP_DOWN_PATH  + filename)
                        intent.putExtra("password", "")
                        intent.putExtra("title", "文件库")
                        fragment.startActivity(intent)
                    } else if (MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault())
                            .contains("zip".uppercase(Locale.getDefault())) && (
                                item?.handle_type == "pdf2jpg" ||
                                        item?.handle_type == "pdf2img" ||
                                        item?.handle_type == "pdfextractimage" ||
                                        item?.handle_type == "extractimage" ||
                                        item?.handle_type == "word2img" ||
                                        item?.handle_type == "ppt2img" ||
                                        item?.handle_type == "excel2img"
                                        )
                    ) {
                        val intent = Intent(fragment.activity, ImageYuLanActivity::class.java)
                        intent.putExtra("path", App.APP_DOWN_PATH  + filename)
                        intent.putExtra("title", "预览图片")
                        intent.putExtra("password", "")
                        fragment.startActivity(intent)
                    }else if (FilesImageManager.image.uppercase(Locale.getDefault())
                            .contains(MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault()))
                    ) {
                        // TIF images are refused with a toast.
                        if (MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault())
                                .contains("tif".uppercase(Locale.getDefault()))
                        ) {
                            MyToastUtils.showToast("该文件不支持预览!")
                        } else {
                            // A compressed image is shown from its local file, while any other
                            // image is shown from the remote fileurl.
                            if (item?.handle_type == "imagecompress"){
                                fragment.showImageDialog(App.APP_DOWN_PATH  + filename)
                            } else
                                fragment.showImageDialog(item?.fileurl)
                        }
                    } else if (FilesImageManager.video.uppercase(Locale.getDefault())
                            .contains(MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault()))
                    ) {
                        val inte = Intent(Intent.ACTION_VIEW)
                        val pName =
                            fragment.activity!!.packageManager.getPackageInfo(fragment.activity!!.getPackageName(), 0).packageName
                        var ur: Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ur = FileProvider.getUriForFile(
                                fragment.activity!!,
                                "$pName.fileprovider",
                                File(App.APP_DOWN_PATH  + filename)
                            )
                        } else {
                            ur = Uri.fromFile(File(App.APP_DOWN_PATH  + filename))
                        }
                        // NEW_TASK with CLEAR_TASK starts the player in a fresh task. The read
                        // grant lets the receiving app open the content URI.
                        inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        inte.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        inte.setDataAndType(ur, "video/*")
                        fragment.startActivity(inte)
                    } else {
                        MyToastUtils.showToast("该文件不支持预览!")
                    }
                }
            } else {
                MyToastUtils.showToast("本地文件不存在!")
            }
        }

        // PDFs get a type-specific icon and every other type gets the generic "file" icon. Both
        // are drawn with the fragment's current moshi value.
        if (MyUtils.getFileType(item?.new_file_name).uppercase(Locale.getDefault()) == "PDF") {
            val imageView = holder?.getView<ImageView>(R.id.item_files_list1_image)
            if (imageView != null) imageView.setImageDrawable(
                FilesImageManager.getInstance().getFileImage(
                    fragment.activity,
                    MyUtils.getFileType(item?.new_file_name),
                    fragment.moshi
                )
            )
        } else {
            val imageView = holder?.getView<ImageView>(R.id.item_files_list1_image)
            if (imageView != null) imageView.setImageDrawable(
                FilesImageManager.getInstance().getFileImage(
                    fragment.activity,
                    "file",
                    fragment.moshi
                )
            )
        }

    }
}
