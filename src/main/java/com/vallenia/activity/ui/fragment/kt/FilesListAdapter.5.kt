/*
 * Binds each row of the home file list to a processed-file record and handles the row's share and
 * preview taps. The display name is resolved first, trying the id-and-time-suffixed name on disk
 * and falling back to the plain name, and every later step uses that name. Size, time, unread dot
 * and icon are filled from the record. The click handlers check whether the file is in
 * App.APP_DOWN_PATH through the hosting HomePageFragment and send it to the matching viewer, or
 * fall back to the remote URL. The fragment supplies file checks, dialogs, CAD navigation and
 * activity starts.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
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
import com.vallenia.activity.ui.activity.kt.TbsWebviewActivity
import com.vallenia.bean.FilesListBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.File
import java.text.SimpleDateFormat

/**
 * 文件列表
 */
class FilesListAdapter(val fragment: HomePageFragment, list: MutableList<FilesListBean.Data.mData>?) :
    BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_home_files_list1, list) {
    /**
     * Called by BaseQuickAdapter every time a row is bound, so recycled views get fresh listeners
     * that capture this row's item and resolved name.
     */
    override fun convert(helper: BaseViewHolder?, item: FilesListBean.Data.mData?) {
        //滑动菜单
        val item_files_list1_swipemenu = helper?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)

        //文件名
        val item_files_list1_name = helper?.getView<TextView>(R.id.item_files_list1_name)
        //文件名滚动
        item_files_list1_name?.isSelected = true
        // OCR results are shown as Word files: the extension is swapped for .docx and the size is
        // read from the local copy instead of the record.
        if (item?.handle_type.equals("wpsocr")) {
            // For example "scan.pdf" becomes "scan", then "scan.docx"; rebinding an already
            // renamed record yields "scan.docx" again, so the change to the bean is stable.
            var newname = item?.new_file_name.let { it?.substring(0, it.lastIndexOf(".")) }
            item?.new_file_name = "$newname.docx"
            // The size comes from the local copy at App.APP_DOWN_PATH plus the new name.
            var patht = App.APP_DOWN_PATH + item?.new_file_name
            var filet = File(patht)
            item?.new_file_size = MyUtils.getFileSize(filet)
        }
        // new_file_name must be non-null here; the !! throws on a null record or name.
        var newBian: String = item?.new_file_name!!
        // Builds the suffixed local name from the base name, record id and createtime, e.g.
        // "report.pdf" with id 12 and createtime 1000 gives "report_12_1000." plus the type
        // MyUtils.getFileType returns.
        newBian = newBian.substring(0, newBian.lastIndexOf(".")) + "_" + item?.id.toString() + "_" + item?.createtime.toString()+
                "." + MyUtils.getFileType(newBian)
        // If no file with the suffixed name exists locally, the plain server name is used for
        // display, lookup and opening.
        if (!File(App.APP_DOWN_PATH + newBian).exists()) {
            newBian = item?.new_file_name!!
        }
        item_files_list1_name?.text = newBian
        //上传时间
        val str = "yyyy-MM-dd HH:mm"
        // createtime is in seconds; multiplying by 1000 gives the milliseconds TimeUtils expects,
        // e.g. 60 becomes 60000.
        val time = TimeUtils.millis2String(item?.createtime!! * 1000, SimpleDateFormat(str))
        helper?.setText(R.id.item_files_list1_time, time)
        //文件大小
        if (item?.handle_type == "pdf2zip" || item?.handle_type == "imagecompress" || item?.handle_type == "videocompress"|| item?.handle_type == "pdfedit") {
            // For these output types, the size is measured on disk only when the resolved name
            // exists. The length is read from the resolved newBian path.
            if (fragment.checkFileExists(newBian)) {
                helper?.setText(
                    R.id.item_files_list1_size,
                    MyUtils.FormetFileSize(
                        FileUtils.getFileLength(App.APP_DOWN_PATH + newBian)
                    )
                )
            } else {
                // No local file means the size cell is cleared instead of showing a stale value.
                helper?.setText(R.id.item_files_list1_size, "")
            }
        } else {
            // Other types show the record's new_file_size (or the value computed above for OCR); a
            // null size throws on the !!.
            helper?.setText(
                R.id.item_files_list1_size,
                MyUtils.FormetFileSize(item!!.new_file_size!!)
            )
        }

        //是否已读
        val item_files_list1_read_view = helper?.getView<View>(R.id.item_files_list1_read_view)
        // isread 0 shows the unread marker; any other value hides it.
        if (item != null) {
            if (item.isread == 0) {
                item_files_list1_read_view?.visibility = View.VISIBLE
            } else {
                item_files_list1_read_view?.visibility = View.GONE
            }
        }

        /**
         * 分享
         */
        val item_files_list1_fenxiang = helper?.getView<ImageView>(R.id.item_files_list1_fenxiang)
        if (!fragment.checkFileExists(newBian) && item?.status == "5") {
            item_files_list1_fenxiang?.visibility = View.GONE
        } else if (!fragment.checkFileExists(newBian) && (item?.handle_type == "pdf2zip" || item?.handle_type == "imagecompress" || item?.handle_type == "videocompress")) {
            item_files_list1_fenxiang?.visibility = View.GONE
        } else {
            item_files_list1_fenxiang?.visibility = View.GONE
        }
        // Shares the file itself when it exists locally; otherwise it shares the record's download
        // URL as text.
        item_files_list1_fenxiang?.setOnClickListener {
            if (fragment.checkFileExists(newBian)) {
                //存在
                var shareUrl: String
                // Image types are looked up first in the download folder and then in
                // MyUtils.getSaveImagePath(); other types use only the download folder.
                if (FilesImageManager.image.uppercase()
                        .contains(MyUtils.getFileType(item!!.new_file_name).uppercase())
                ) {
                    //图片类型
                    shareUrl = App.APP_DOWN_PATH + newBian
                    if (!File(shareUrl).exists()) {
                        shareUrl = MyUtils.getSaveImagePath() + newBian
                    }
                } else {
                    //其他类型
                    shareUrl = App.APP_DOWN_PATH + newBian
                }
               var url: Uri
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Uses the app's own package name as the FileProvider authority prefix.
                // FileProvider.getUriForFile throws unless "<package>.fileprovider" matches a
                // declared provider whose paths cover the file.
                val authority =
                    fragment.activity!!.packageManager.getPackageInfo(fragment.activity!!.packageName, 0).packageName
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配安卓7.0
                    url =  FileProvider.getUriForFile(
                        fragment.activity!!,
                        "$authority.fileprovider",
                        File(shareUrl)
                    )
                } else {
                    // Older versions accept a plain file URI.
                    url = Uri.fromFile(File(shareUrl))
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, url)
                // 设置分享文件类型
                shareIntent.type = FilesImageManager.getInstance().getType(item.new_file_name)
                // 设置弹出框标题
                fragment.startActivity(Intent.createChooser(shareIntent, "分享" + newBian + "到"))
            } else {
                //不存在
                val txt = item?.downloadurl
                // With no local file, the chooser offers the downloadurl string as text/plain.
                val shareIntent = Intent(Intent.ACTION_SEND)
                //设置 分享类型为 纯文本
                shareIntent.putExtra(Intent.EXTRA_TEXT, txt)
                shareIntent.type = "text/plain"
                fragment.startActivity(Intent.createChooser(shareIntent, "分享到"))
            }
        }

        /**
         * 预览文件
         */
        val item_files_list1_layout: LinearLayout? = helper?.getView(R.id.item_files_list1_layout)
        // The tap is dispatched in order: extractable archive, PDF, web-preview types, zipped
        // image outputs, images, CAD drawings, video, and otherwise a "not supported" toast.
        if (item_files_list1_layout != null) {
            //item文件点击
            item_files_list1_layout.setOnClickListener(View.OnClickListener { v: View? ->
                MyLogUtils.testLog("name1111:" + App.APP_DOWN_PATH + newBian)
                // Archives whose handle_type makes isNoYulan2 true are unpacked and opened as a
                // folder through fragment.gotoCad.
                if (FilesImageManager.yasuo.uppercase()
                        .contains(MyUtils.getFileType(item!!.new_file_name).uppercase()) &&
                    FilesImageManager.getInstance().isNoYulan2(item.handle_type)
                ) {
                    //点击压缩类型文件
                    val name_path = App.APP_DOWN_PATH + newBian.substring(0, newBian.lastIndexOf("."))
                    // The folder is the archive path without its extension, e.g. "plans_3_100.zip"
                    // unpacks to APP_DOWN_PATH + "plans_3_100".
                    val file_cad = File(name_path)

                    val path = App.APP_DOWN_PATH + newBian
                    val tempZip = File(path)
                    //压缩包本地是否存在
                    if (fragment.checkFileExists(newBian)) {
                        // Unpacking happens only when the folder is missing or when a plain file
                        // sits at that path. That file is deleted first so the folder can be
                        // created.
                        if (!file_cad.exists() || !file_cad.isDirectory) {
                            //文件夹不存在
                            if (file_cad.exists()) {
                                file_cad.delete()
                            }
                            // On Android 7.0 and above, unZipFiles runs inside try/catch, and a
                            // failure shows a toast without navigating. Below that, upZipFile is
                            // called with no catch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    // 解压
                                    MyUtils.unZipFiles(tempZip, name_path)
                                    MyToastUtils.showToast("解压成功!")
                                    fragment.gotoCad(name_path)
                                } catch (e: Exception) {
                                    MyToastUtils.showToast("解压失败!")
                                }
                            } else {
                                MyUtils.upZipFile(File(path), name_path)
                                MyToastUtils.showToast("解压成功!")
                                fragment.gotoCad(name_path)
                            }
                        } else {
                            // An already extracted folder is opened without unpacking again.
                            fragment.gotoCad(name_path)
                        }
                    } else {
                        // If the archive is gone but an earlier extraction is still there, the
                        // folder is opened anyway.
                        if (file_cad.exists()) {
                            fragment.gotoCad(name_path)
                        } else {
                            MyToastUtils.showToast("本地文件不存在!")
                        }
                    }
                } else {
                    //不是压缩类型
                    if (fragment.checkFileExists(newBian)) {
                        //本地存在该文件
                        if (MyUtils.getFileType(item.new_file_name).uppercase().contains("PDF")) {
                            // PDFs are passed to fragment.openWithPassword first and then opened in
                            // PDFViewerActivity with an empty password. If openWithPassword throws,
                            // the viewer is never started and a toast is shown.
                            try {
                                fragment.openWithPassword(
                                    App.APP_DOWN_PATH + newBian,
                                    ""
                                )
                                val intentText = Intent(fragment.activity, PDFViewerActivity::class.java)
                                intentText.putExtra("path", App.APP_DOWN_PATH + newBian)
                                intentText.putExtra("password", "")
                                fragment.startActivity(intentText)
                            } catch (e: java.lang.Exception) {
                                if (e.message.toString().contains("password")) {
                                }
                                MyToastUtils.showToast("文件打开失败!")
                            }
                        } else if (FilesImageManager.getInstance().isYulanType(
                                MyUtils.getFileType(item.new_file_name)
                            )
                        ) {
                            //打开预览
                            val intentText = Intent(fragment.activity, TbsWebviewActivity::class.java)
                            // TbsWebviewActivity receives the local path, an empty password and
                            // the page title.
                            intentText.putExtra("path", App.APP_DOWN_PATH + newBian)
                            intentText.putExtra("password", "")
                            intentText.putExtra("title", "文件库")
                            fragment.startActivity(intentText)
                        } else if (MyUtils.getFileType(item.new_file_name).uppercase().contains(
                                "zip".uppercase()
                            ) &&
                            (item.handle_type == "pdf2jpg" ||
                                    item.handle_type == "pdf2img" ||
                                    item.handle_type == "pdfextractimage" ||
                                    item.handle_type == "extractimage" ||
                                    item.handle_type == "word2img" ||
                                    item.handle_type == "ppt2img" ||
                                    item.handle_type == "excel2img" ||
                                    item.handle_type == "cad2img")
                        ) {
                            //打开预览
                            val intentText = Intent(fragment.activity, ImageYuLanActivity::class.java)
                            // A zip made by a to-image or image-extraction job is opened with
                            // ImageYuLanActivity, using the zip's local path.
                            intentText.putExtra("path", App.APP_DOWN_PATH + newBian)
                            intentText.putExtra("title", "预览图片")
                            intentText.putExtra("password", "")
                            fragment.startActivity(intentText)
                        } else if (MyUtils.getFileType(item.new_file_name).uppercase().contains(
                                "zip".uppercase()
                            ) &&
                            (item.handle_type == "pdf2jpg" ||
                                    item.handle_type == "pdf2img" ||
                                    item.handle_type == "pdfextractimage" ||
                                    item.handle_type == "extractimage" ||
                                    item.handle_type == "word2img" ||
                                    item.handle_type == "ppt2img" ||
                                    item.handle_type == "excel2img")
                        ) {
                            //打开预览
                            val intentText = Intent(fragment.activity, ImageYuLanActivity::class.java)
                            intentText.putExtra("path", App.APP_DOWN_PATH + newBian)
                            intentText.putExtra("title", "预览图片")
                            intentText.putExtra("password", "")
                            fragment.startActivity(intentText)
                        } else if (FilesImageManager.image.uppercase()
                                .contains(MyUtils.getFileType(item.new_file_name).uppercase())
                        ) {
                            //是图片类型
                            if (item.handle_type == "imagecompress") {
                                // Compressed images show the local result file, because the point
                                // is to view the compressed output.
                                fragment.showImageDialog(App.APP_DOWN_PATH + newBian)
                            } else {
                                // TIF files are refused with a toast; other images are shown from
                                // the remote fileurl.
                                if (MyUtils.getFileType(item.new_file_name).uppercase().contains("tif".uppercase())) {
                                    //不支持tif文件
                                    MyToastUtils.showToast("该文件不支持预览!")
                                } else {
                                    fragment.showImageDialog(item.fileurl)
                                }
                            }
                        } else {
                            // Matches a "dwg" or "dxf" extension in any case, with or without a
                            // leading dot. These drawings are handed to MyUtils.openFile.
                            val cadType = MyUtils.getFileType(item.new_file_name).lowercase().removePrefix(".")
                            if (cadType == "dwg" || cadType == "dxf"
                            ) {
                                MyUtils.openFile(fragment.activity, File(App.APP_DOWN_PATH + newBian))
                            } else if (FilesImageManager.video.uppercase()
                                    .contains(MyUtils.getFileType(item.new_file_name).uppercase())
                            ) {
                                //是视频格式
                                val intent = Intent(Intent.ACTION_VIEW)
                                // Same authority scheme as the share path, so the same provider
                                // declaration serves both.
                                val authority =
                                    fragment.activity!!.packageManager.getPackageInfo(fragment.activity!!.packageName, 0).packageName
                               var mUrl: Uri
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配安卓7.0
                                    mUrl =
                                        FileProvider.getUriForFile(
                                            fragment.activity!!,
                                            "$authority.fileprovider",
                                            File(App.APP_DOWN_PATH + newBian)
                                        )
                                } else {
                                    mUrl = Uri.fromFile(File(App.APP_DOWN_PATH + newBian))
                                }
                                // The player is started in a new, cleared task.
                                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                                // content URI.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.setDataAndType(mUrl, "video/*")
                                fragment.startActivity(intent)
                            } else {
                                // Reached by local files whose type matches none of the handled
                                // groups.
                                MyToastUtils.showToast("该文件不支持预览!")
                            }
                        }
                    } else {
                        // When nothing is stored locally, only images can still be previewed, from
                        // fileurl. Any status other than "5" allows this, while "5" and all
                        // non-image types get the "local file missing" toast.
                        if (FilesImageManager.image.uppercase()
                                .contains(MyUtils.getFileType(item.new_file_name).uppercase())
                        ) {
                            //是图片类型
                            if (item.status != "5") {
                                fragment.showImageDialog(item.fileurl)
                            } else {
                                MyToastUtils.showToast("本地文件不存在!")
                            }
                        } else {
                            MyToastUtils.showToast("本地文件不存在!")
                        }
                    }
                }
            })
        }

        /**
         * 图片
         */
        val item_files_list1_image = helper?.getView<ImageView>(R.id.item_files_list1_image)
        // The row icon is picked from the file type of the plain new_file_name, with mode 1, and
        // does not depend on whether the file is stored locally.
        if (item_files_list1_image != null) {
            item_files_list1_image.setImageDrawable(
                FilesImageManager.getInstance().getFileImage(
                    fragment.activity,
                    MyUtils.getFileType(item?.new_file_name), 1
                )
            )
        }
    }
}
