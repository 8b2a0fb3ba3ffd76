/*
 * Binds each file record from the server list into a swipeable row and routes its tap, share,
 * delete and rename actions back to the owning FilesFragment. convert first works out the local
 * file name the rest of the row relies on. Split and to-image outputs keep new_file_name; other
 * files get a name decorated with id and createtime, falling back to new_file_name when that copy
 * is not under App.APP_DOWN_PATH. Every click listener captures that derived name, so the
 * existence checks, share paths and viewer paths all point at the same file. Dialogs, read
 * marking, existence checks and activity launches are all done by the owner fragment.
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
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.File
import java.text.SimpleDateFormat

/**
 * Keeps the fragment as owner because every row action goes through it: existence checks, dialogs,
 * starting activities and share tracking.
 */
class FilesListAdapter(private val owner: FilesFragment,list: List<FilesListBean.Data.mData>) : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_files_list1, list) {

    /**
     * Runs for each bound position. Both arguments are nullable, but the later `!!` on
     * new_file_name, createtime, file_key and the layout position throw on a null record instead
     * of rendering an empty row.
     */
    override fun convert(p0: BaseViewHolder?, p1: FilesListBean.Data.mData?) {
        // The swipe layout is closed by quickClose before a delete or rename is handed off, so the
        // menu does not stay open.
        var cehuaView = p0?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
        var deleteButton = p0?.getView<Button>(R.id.item_files_list1_delete)
        var renameButton = p0?.getView<Button>(R.id.item_files_list1_gaiming)

        var nameView =
            p0?.getView<TextView>(R.id.item_files_list1_name)
        nameView?.setSelected(true)
        var name = ""
        MyLogUtils.testLog("p1?.new_file_name:" + p1?.new_file_name + "--" + p1?.handle_type)
        // Split and to-image outputs, and names with no extension, are shown exactly as stored.
        // Only ordinary single files get the decorated local name built below.
        if (p1?.handle_type == "pdfsplit" || p1?.handle_type == "pdftoimage" || !p1?.new_file_name!!.contains(
                "."
            )
        ) {
            name = p1?.new_file_name!!
        }
        else {
            var typeName = p1?.new_file_name!!
            // lastIndexOf keeps inner dots, so "a.b.pdf" gives the base "a.b". With id 12,
            // createtime 1600000000 and getFileType giving pdf, the result is
            // "a.b_12_1600000000.pdf".
            name = typeName.substring(0, typeName.lastIndexOf("."))
            var type = MyUtils.getFileType(typeName)
            name = name + "_" + p1?.id + "_" + p1?.createtime + "." + type
            // fall back to the plain file name when the decorated local copy is missing
            if (!File(App.APP_DOWN_PATH + name).exists()) {
                name = p1?.new_file_name!!
            }
        }
        nameView?.setText(name)
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createtime holds seconds and millis2String expects milliseconds, hence the multiply:
        // 1600000000 becomes 1600000000000 before formatting as yyyy-MM-dd HH:mm.
        var time = TimeUtils.millis2String(p1?.createtime!! * 1000, format)
        p0?.setText(R.id.item_files_list1_time, time)

        // A size is shown only for a PDF whose local copy exists. Every other case clears the
        // field, so a recycled row never keeps an old size.
        if (owner.checkFileExists(name)) {
            when (MyUtils.getFileType(name).toUpperCase()) {
                "PDF" -> {
                    p0?.setText(
                        R.id.item_files_list1_size,
                        MyUtils.FormetFileSize(FileUtils.getFileLength((App.APP_DOWN_PATH + name)))
                    )
                }
                else -> {
                    p0?.setText(R.id.item_files_list1_size, "")
                }
            }
        } else
            p0?.setText(R.id.item_files_list1_size, "")

        var readView = p0?.getView<View>(R.id.item_files_list1_read_view)
        // An isread of 0 marks the record unread and shows the indicator. Any other value hides
        // it.
        if (p1?.isread == 0) {
            readView?.setVisibility(View.VISIBLE)
        } else {
            readView?.setVisibility(View.GONE)
        }
        // getLayoutPosition is read when the button is tapped, not at bind time, so the position
        // passed on matches the current list even after earlier rows were removed.
        deleteButton?.setOnClickListener(View.OnClickListener {
            cehuaView?.quickClose()
            // Hands the owner the record id, the current position and the derived local name.
            owner.showDelDialog(p1?.id, p0?.getLayoutPosition()!!, name)

        }
        )
        renameButton?.setOnClickListener(View.OnClickListener {
            cehuaView?.quickClose()
            // Rename is keyed by file_key, not by id as delete is.
            owner.showReNameDialog(p1?.file_key!!, p0?.getLayoutPosition()!!)
        }
        )

        var shareView = p0?.getView<ImageView>(R.id.item_files_list1_fenxiang)
        // The share icon shows only when a local copy exists and the record is an ordinary single
        // file with an extension. Split, to-image and extensionless records never show it.
        if (!owner.checkFileExists(name) && p1?.status == "5") {
            shareView?.setVisibility(View.GONE)
        } else if (!owner.checkFileExists(name)) {
            shareView?.setVisibility(View.GONE)
        } else if (p1?.handle_type == "pdfsplit" || p1?.handle_type == "pdftoimage" || !p1?.new_file_name!!.contains(
                "."
            )
        ) {
            shareView?.setVisibility(View.GONE)
        } else shareView?.setVisibility(View.VISIBLE)
        shareView?.setOnClickListener(View.OnClickListener {
            // Existence is checked again at tap time, because the file can disappear after bind.
            // When it is gone, the record's downloadurl is shared as plain text instead.
            if (owner.checkFileExists(name)) {
                var path = ""
                // For image extensions the download directory is tried first, then
                // MyUtils.getSaveImagePath. Every other type is read from the download directory
                // only.
                if (FilesImageManager.image.toUpperCase()
                        .contains(MyUtils.getFileType(p1?.new_file_name).toUpperCase())
                ) {
                    path = App.APP_DOWN_PATH + name
                    if (!File(path).exists()) {
                        path =
                            MyUtils.getSaveImagePath() + name
                    }

                } else {
                    path = App.APP_DOWN_PATH + name
                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                // The authority is built from the package name, so "<package>.fileprovider" must
                // match the FileProvider declared for the app.
                var authority =
                    owner.activity!!.packageManager.getPackageInfo(owner.activity!!.packageName, 0).packageName

                var photoURI = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(
                        owner.activity!!, "$authority.fileprovider",
                        File(path)
                    );
                } else {
                    Uri.fromFile(File(path))

                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // The MIME type comes from FilesImageManager.getType, based on new_file_name's
                // extension.
                shareIntent.setType(FilesImageManager.getInstance().getType(p1?.new_file_name))
                owner.startActivity(Intent.createChooser(shareIntent, "分享$name" + "到"));
                //分享统计 从下载的文件分享
                owner?.upTackPart(p1?.new_file_name!!)
            } else {
                var text = p1?.downloadurl
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType("text/plain");
                owner.startActivity(Intent.createChooser(shareIntent, "分享到"));
                //分享统计 从网络中分享
                owner?.upTackPart(p1?.new_file_name!!)
            }
        }
        )
        p0?.getView<LinearLayout>(R.id.item_files_list1_layout)?.setOnClickListener(
            View.OnClickListener {
                MyLogUtils.testLog("name1111:" + App.APP_DOWN_PATH + name)
                // The record is marked read through the owner before anything else, even if the
                // local file then turns out to be missing.
                if (p1?.isread == 0) {
                    owner.readFile(p1?.file_key!!, p0?.getLayoutPosition()!!)
                }
                if (owner.checkFileExists(name)) {
                    // Split and to-image outputs open in ResultFileListActivity, given the
                    // undecorated download path of new_file_name, not the decorated name.
                    if (p1?.handle_type == "pdfsplit" || p1?.handle_type == "pdftoimage") {
                        val intent = Intent(owner.mainActivity, ResultFileListActivity::class.java)
                        intent.putExtra("type", "path")
                        intent.putExtra("path", App.APP_DOWN_PATH + p1?.new_file_name)
                        intent.putExtra("title", "文件库")
                        owner.startActivity(intent)
                    } else {
                        if (MyUtils.getFileType(p1?.new_file_name).toUpperCase().contains(
                                "PDF"
                            )
                        ) {
                            try {
                                // openWithPassword runs inside the try before the viewer starts. An
                                // exception whose message contains "password" opens the password
                                // dialog for the same path instead.
                                owner.openWithPassword(
                                    App.APP_DOWN_PATH + name,
                                    ""
                                )
                                //通过文件绝对路径，打开pdf文件
                                val intent = Intent(owner.activity, PDFViewerActivity::class.java)
                                intent.putExtra(
                                    "path",
                                    App.APP_DOWN_PATH + name
                                )
                                intent.putExtra("password", "")
                                owner.startActivity(intent)
                            } catch (e: Exception) {
                                // Exceptions without "password" in the message are caught and
                                // reported to the user with a toast.
                                if (e.message.toString().contains("password")) {


                                    owner.showPwdDialog(
                                        App.APP_DOWN_PATH + name
                                    )
                                } else {
                                    MyToastUtils.showToast("文件打开失败!")
                                }

                            }
                        } else if (FilesImageManager.getInstance()
                                .isYulanType(MyUtils.getFileType(p1?.new_file_name))
                        ) {
                            // Extensions accepted by FilesImageManager.isYulanType open in
                            // TbsWebviewActivity with an empty password.
                            val intent = Intent(
                                owner.activity,
                                TbsWebviewActivity::class.java
                            )
                            intent.putExtra(
                                "path",
                                App.APP_DOWN_PATH + name
                            )
                            intent.putExtra("password", "")
                            intent.putExtra("title", "文件库")
                            owner.startActivity(intent)
                        } else if (MyUtils.getFileType(p1?.new_file_name).toUpperCase()
                                .contains("zip".toUpperCase())
                            && (p1?.handle_type == "pdf2jpg"
                                    || p1?.handle_type == "pdf2img"
                                    || p1?.handle_type == "pdfextractimage"
                                    || p1?.handle_type == "extractimage"
                                    || p1?.handle_type == "word2img"
                                    || p1?.handle_type == "ppt2img"
                                    || p1?.handle_type == "excel2img"
                                    || p1?.handle_type == "cad2img")
                        ) {
                            // A zip produced by one of the listed image-conversion handle types
                            // opens in ImageYuLanActivity as an image preview.
                            val intent = Intent(
                                owner.activity,
                                ImageYuLanActivity::class.java
                            )
                            intent.putExtra(
                                "path",
                                App.APP_DOWN_PATH + name
                            )
                            intent.putExtra("title", "预览图片")
                            intent.putExtra("password", "")
                            owner.startActivity(intent)
                        } else if (MyUtils.getFileType(p1?.new_file_name).toUpperCase()
                                .contains("zip".toUpperCase())
                            && (p1?.handle_type == "pdf2jpg"
                                    || p1?.handle_type == "pdf2img"
                                    || p1?.handle_type == "pdfextractimage"
                                    || p1?.handle_type == "extractimage"
                                    || p1?.handle_type == "word2img"
                                    || p1?.handle_type == "ppt2img"
                                    || p1?.handle_type == "excel2img")
                        ) {
                            val intent = Intent(
                                owner.activity,
                                ImageYuLanActivity::class.java
                            )
                            intent.putExtra(
                                "path",
                                App.APP_DOWN_PATH + name
                            )
                            intent.putExtra("title", "预览图片")
                            intent.putExtra(
                                "password",
                                ""
                            )
                            owner.startActivity(intent)
                        } else if (FilesImageManager.image.toUpperCase().contains(
                                MyUtils.getFileType(p1?.new_file_name).toUpperCase()
                            )
                        ) {
                                // Compressed images are shown from the local download path. TIF
                                // files only get an unsupported-preview toast. Other images are
                                // shown from the remote fileurl.
                                if (p1?.handle_type == "imagecompress") {
                                    owner.showImageDialog(
                                        App.APP_DOWN_PATH + name
                                    )

                                } else if (MyUtils.getFileType(p1?.new_file_name).toUpperCase().contains(
                                        "tif".toUpperCase()
                                    )
                                ) {
                                    MyToastUtils.showToast("该文件不支持预览!")
                                } else {
                                    owner.showImageDialog(
                                        p1?.fileurl
                                    )
                                }
                        } else if (MyUtils.getFileType(p1?.new_file_name).equals("dwg", true) || MyUtils.getFileType(
                                p1?.new_file_name
                            ).equals("dxf", true)
                        ) {
                            // A dwg or dxf extension, in any case, marks a CAD file; these are
                            // handed to MyUtils.openFile.
                            MyUtils.openFile(owner.activity, File(App.APP_DOWN_PATH + name))
                        } else if (FilesImageManager.video.toUpperCase().contains(
                                MyUtils.getFileType(p1?.new_file_name).toUpperCase()
                            )
                        ) {
                            var intent = Intent(Intent.ACTION_VIEW)
                            var authority =
                                owner.activity!!.getPackageManager().getPackageInfo(owner.activity!!.packageName, 0).packageName

                            var photoURI = if (Build.VERSION.SDK_INT >= 24) {
                                FileProvider.getUriForFile(
                                    owner.activity!!, "$authority.fileprovider",
                                    File(App.APP_DOWN_PATH + name)
                                )
                            } else {
                                Uri.fromFile(File(App.APP_DOWN_PATH + name))
                            }
                            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving player read the
                            // FileProvider content URI. Without it, on API 24+ the player could
                            // not open the stream.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(photoURI, "video/*")
                            owner.startActivity(intent)
                        } else {
                            MyToastUtils.showToast("该文件不支持预览!")
                        }
                    }
                } else {
                    MyToastUtils.showToast("本地文件不存在!")
                }
            }
        )
        // Only PDF gets an icon chosen by its type. Every other extension gets the generic "file"
        // icon. owner.moshi is passed through to FilesImageManager in both cases.
        if (MyUtils.getFileType(p1?.new_file_name).toUpperCase().equals("PDF")) {
            p0?.getView<ImageView>(R.id.item_files_list1_image)?.setImageDrawable(
                FilesImageManager.getInstance()
                .getFileImage(owner.activity, MyUtils.getFileType(p1?.new_file_name),owner.moshi))
        } else
            p0?.getView<ImageView>(R.id.item_files_list1_image)?.setImageDrawable(
                FilesImageManager.getInstance()
                .getFileImage(owner.activity, "file",owner.moshi))
    }
}
