/*
 * Binds each file record to a row of item_files_list2 and decides what a tap on that row opens.
 * convert picks the shown name, fills in time, size, icon and the unread marker, then installs a
 * click handler. The handler first reports unread items through fragment.readFile. It then routes
 * by file type and handle_type: archives go through unpacking to gotoCad, previewable types go to
 * TbsWebviewActivity, and converted image zips go to ImageYuLanActivity. Images open in a dialog,
 * videos in an external player, and anything else ends with a toast.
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
import com.vallenia.activity.ui.activity.kt.TbsWebviewActivity
import com.vallenia.bean.FilesListBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

import java.io.File
import java.text.SimpleDateFormat

import kotlin.jvm.internal.Ref

/**
 * The fragment supplies the file-existence check, the display mode moshi and the navigation
 * helpers that each row calls into.
 */
class FilesListAdapter(private val fragment: FilesFragment,data: List<FilesListBean.Data.mData>): BaseQuickAdapter<FilesListBean.Data.mData,BaseViewHolder>(R.layout.item_files_list2,data) {
    override fun convert(helper: BaseViewHolder?, item: FilesListBean.Data.mData?) {
        helper?.getView<TextView>(R.id.item_files_list2_name)?.isSelected = true
        val name = Ref.ObjectRef<String>()
        // Builds the local variant name by inserting id and createtime before the extension. For
        // example, "report.pdf" with id 12 and createtime 1600000000 becomes
        // "report_12_1600000000.pdf" if getFileType yields "pdf". This assumes new_file_name
        // contains a dot.
        name.element = item?.new_file_name!!.substring(0,item.new_file_name!!.lastIndexOf("."))+"_"+item.id+"_"+item.createtime+"."+MyUtils.getFileType(item.new_file_name)
        // Falls back to the plain server name when the decorated copy is not in the download
        // folder, so later checks and paths use whichever name is on disk.
        if(!File(App.APP_DOWN_PATH+name.element).exists()){
            name.element = item.new_file_name!!
        }
        helper?.getView<TextView>(R.id.item_files_list2_name)?.text = name.element

        val text = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createtime is in seconds and is scaled to milliseconds, so 1600000000 becomes
        // 1600000000000 before formatting.
        val format: String = TimeUtils.millis2String(item.createtime!! * 1000, text)
        helper?.setText(R.id.item_files_list2_time,format)
        // A size is shown only for existing PDF files. Every other path clears the text so a
        // recycled row does not keep a previous size.
        if(fragment.checkFileExists(name.element.toString())){
            if ( MyUtils.getFileType(name.element).toUpperCase() == "PDF" ) {
                helper?.setText(R.id.item_files_list2_size, MyUtils.FormetFileSize(FileUtils.getFileLength(App.APP_DOWN_PATH+name.element)))
            }else{
                helper?.setText(R.id.item_files_list2_size, "")
            }
        }else{
            helper?.setText(R.id.item_files_list2_size, "")
        }
        // The icon follows the server name's type: PDFs get their own icon and everything else
        // gets the generic "file" icon, both drawn for fragment.moshi.
        if (MyUtils.getFileType(item.new_file_name).toUpperCase() == "PDF" )  {
            helper?.getView<ImageView>(R.id.item_files_list2_image)?.setImageDrawable(
                FilesImageManager.getInstance()
                    .getFileImage(fragment.activity, MyUtils.getFileType(item.new_file_name),fragment.moshi))
        }else{
            helper?.getView<ImageView>(R.id.item_files_list2_image)?.setImageDrawable(
                FilesImageManager.getInstance().getFileImage(fragment.activity, "file",fragment.moshi))
        }
        val view = helper?.getView<View>(R.id.item_files_list2_read_view)
        // isread 0 marks an unread file. Both branches set visibility explicitly because rows are
        // reused.
        if(item!!.isread==0){
            view?.visibility = View.VISIBLE
        }else{
            view?.visibility = View.GONE
        }

        // A fresh listener is set on every bind so it captures this item, holder and name rather
        // than those of a row's earlier content.
        helper?.itemView?.setOnClickListener{
            if (item.isread == 0){
                // Passes the current layout position so the fragment can refresh exactly this row
                // once it is marked read.
                fragment.readFile(item.file_key!!,helper.layoutPosition)
            }
            // The archive test is a case-insensitive substring match of the type against the
            // FilesImageManager.yasuo string.
            if (FilesImageManager.yasuo.toUpperCase().contains(MyUtils.getFileType(item.new_file_name).toUpperCase())){
                // Only archives whose handle_type isNoYulan2 accepts take the unpack path. Other
                // archives fall through to the general routing below.
                if (FilesImageManager.getInstance().isNoYulan2(item.handle_type) ) {
                    //解压并用CAD打开
                    val cad = App.APP_DOWN_PATH + name.element!!.substring(0,name.element!!.lastIndexOf("."))
                    val fileFolder = File(cad)//CAD的缓存文件夹
                    val cad2 = App.APP_DOWN_PATH + name.element
                    val fileZip = File(cad2)//该文件夹下是zip文件
                    if(fragment.checkFileExists(name.element.toString())){
                        // An already unpacked folder is reused, so the archive is not extracted
                        // again.
                        if(fileFolder.exists()){//cad缓存文件夹已存在
                            fragment.gotoCad(cad)
                        }else{
                            // Android 7.0 and above use unZipFiles inside a try that reports
                            // failure by toast. Older versions use upZipFile.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断Android 版本(7.0和入之下解压方式不一样)
                                try {
                                    MyUtils.unZipFiles(fileZip, cad)
                                    MyToastUtils.showToast("解压成功!")
                                    fragment.gotoCad(cad)
                                } catch (e: Exception) {
                                    MyToastUtils.showToast("解压失败!")
                                }
                            }else{
                                MyUtils.upZipFile(File(cad2), cad)
                                MyToastUtils.showToast("解压成功!")
                                fragment.gotoCad(cad)
                            }
                        }
                    }else{//解压文件没了
                        // Even without the archive, a folder unpacked earlier can still be opened.
                        if(fileFolder.exists()){
                            fragment.gotoCad(cad)
                        }else{
                            MyToastUtils.showToast("本地文件不存在!")
                        }
                    }
                    // Returning here keeps the general preview routing from also running for this
                    // archive.
                    return@setOnClickListener
                }
            }
            if(fragment.checkFileExists(name.element.toString())){
                // Checks run in a fixed order: X5-previewable types first, then converted-image
                // zips, then images, then video, and finally the unsupported toast.
                if (FilesImageManager.getInstance().isYulanType(MyUtils.getFileType(item.new_file_name))){
                    //用腾讯X5收拾预览文件
                        val intent = Intent(fragment.activity, TbsWebviewActivity::class.java)
                        intent.putExtra("path",App.APP_DOWN_PATH+name.element)
                        intent.putExtra("password","")
                        intent.putExtra("title","文件库")
                        fragment.startActivity(intent)
                }else if(MyUtils.getFileType(item.new_file_name).toUpperCase().contains("zip".toUpperCase())
                    && ( item.handle_type == "pdf2jpg" || item.handle_type == "pdf2img" || item.handle_type == "pdfextractimage" || item.handle_type == "extractimage"
                            || item.handle_type == "word2img" || item.handle_type == "ppt2img" || item.handle_type == "excel2img")){
                    // A zip produced by one of the listed image-conversion handle_type values is
                    // opened as a gallery of pictures.
                    val intent = Intent(fragment.activity, ImageYuLanActivity::class.java)
                    intent.putExtra("path",App.APP_DOWN_PATH+name.element)
                    intent.putExtra("title","预览图片")
                    intent.putExtra("password","")
                    fragment.startActivity(intent)
                }else{
                    if (FilesImageManager.image.toUpperCase().contains(MyUtils.getFileType(item.new_file_name).toUpperCase())) {
                        //显示图片
                        if(MyUtils.getFileType(item.new_file_name).toUpperCase().contains("tif".toUpperCase())){
                            MyToastUtils.showToast("该文件不支持预览!")
                        }else{
                            // Compressed images are shown from the local copy. Other images are
                            // loaded from item.fileurl.
                            if(item.handle_type == "imagecompress"){
                                fragment.showImageDialog(App.APP_DOWN_PATH+name.element)
                            }else{
                                fragment.showImageDialog(item.fileurl )
                            }

                        }
                    } else if(FilesImageManager.video.toUpperCase().contains(MyUtils.getFileType(item.new_file_name).toUpperCase())){
                        //视频播放
                        val intent = Intent("android.intent.action.VIEW")
                        // The package name forms the FileProvider authority
                        // "<package>.fileprovider" used below.
                        val packageName = fragment.activity!!.packageManager.getPackageInfo(
                            fragment.activity!!.packageName,
                            0
                        ).packageName
                        val filePath: Uri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                fragment.activity!!, "$packageName" + ".fileprovider",
                                File(App.APP_DOWN_PATH+name.element)
                            )
                        } else {
                            Uri.fromFile(File(App.APP_DOWN_PATH+name.element))
                        }
                        // The player is started in a new task with the task cleared, separate from
                        // this app's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // 给目标应用一个临时授权
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(filePath, "video/*")
                        fragment.startActivity(intent)
                    }else{
                        MyToastUtils.showToast("该文件不支持预览!")
                    }
                }
            }else{
                // Reached when neither the decorated nor the plain name exists locally, for every
                // type except archives on the unpack path.
                MyToastUtils.showToast("本地文件不存在!")
            }
        }
    }
}
