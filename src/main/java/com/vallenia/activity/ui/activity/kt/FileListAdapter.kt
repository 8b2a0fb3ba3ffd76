/*
 * Binds each file entry to a row showing its name, origin, time, size and a type icon, and routes
 * taps either to selection or to opening the file in PDFEditActivity. Which path applies is
 * decided on every bind and every tap by asking the hosting FileListActivity whether it is in
 * merge or batch mode. In those modes both the CheckBox and the row click flip the item's isCheck
 * flag and then ask the activity to recount and redraw the selected total. The activity's
 * getDataNumber count and fileNumber limit are the shared state both paths check.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.bean.FileInForBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat

class FileListAdapter(val list: List<FileInForBean>,val activity: FileListActivity):
    BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_files_list3, list) {
    /**
     * Runs for every row that comes into view, recycled ones included, so each view property is
     * set again from the item here; the listeners are also replaced on each bind and capture this
     * row's item.
     */
    override fun convert(holder: BaseViewHolder?, item: FileInForBean?) {
        val name = holder?.getView<TextView>(R.id.item_files_list3_name)
        name!!.setText(item?.name)
        // In merge or batch mode a name starts unselected and becomes selected only once its item
        // is picked; in normal browsing every name is selected.
        if (activity.isFileMerge || activity.isPiLiang){
            name.isSelected = item?.isCheck == true
        }else name.isSelected = true

        holder?.setText(R.id.item_files_list3_laizi,"来自："+item?.origin)
        val check = holder?.getView<CheckBox>(R.id.item_files_list3_check)
        if (activity.isFileMerge || activity.isPiLiang){
            check!!.visibility=View.VISIBLE
            check.isChecked=item!!.isCheck
        }
        // Formats the item's millisecond timestamp as year/month/day followed by hour and minute
        // on a 24-hour clock.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        holder?.setText(R.id.item_files_list3_time,TimeUtils.millis2String(item!!.time,sdf))
        val fileSize= MyUtils.FormetFileSize(item!!.size)
        holder?.setText(R.id.item_files_list3_size,fileSize)

        val image = holder?.getView<ImageView>(R.id.item_files_list3_image)
        // Entries flagged ispwd get the fixed pwdpdf drawable instead of the icon looked up from
        // the path's file type; weizhi is the fallback image in both cases.
        if (item.ispwd){
            ImageLoadUtils.loadImage(R.drawable.pwdpdf,image,R.drawable.weizhi)
        }else
            ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(activity, MyUtils.getFileType(item.path),1),image,R.drawable.weizhi)
        // isPressed is true only while the user is touching the box, so isChecked changes made in
        // code, during binding or by the row click, do not run this logic again.
        check?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    val size = activity.getDataNumber()
                    // When VipPiLiang is 0 and the title is not ZIP压缩, any existing selection
                    // makes the box revert, so at most one item can be picked; otherwise the ZIP
                    // same-name rule and the fileNumber cap apply.
                    if (App.VipPiLiang==0&&activity.title!="ZIP压缩"){
                        if (size>0){//不是vip 只能单选
                            var bgitem= FileInForBean()
                            for (fi in list)if (fi.isCheck)bgitem=fi
                            check.isChecked=false
                            return@setOnCheckedChangeListener
                        }
                    }else{

                        val cheSelectFileName = activity.cheSelectFileName(item.name)
                        if (cheSelectFileName && activity.title=="ZIP压缩"){
                            check.isChecked = false
                            MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                            return@setOnCheckedChangeListener
                        }
                        // The count is read before this item is stored, so with fileNumber 9 and 9
                        // already chosen, 9 >= 9 rejects the tenth.
                        if (size >= activity.fileNumber) {
                            check.isChecked = false
                            MyToastUtils.showToast("最多可以选择" + activity.fileNumber + "份文件!")
                            return@setOnCheckedChangeListener
                        }
                    }
                    name.isSelected = true
                    item.isgundong = true
                }
                // Reached only after every rejecting branch has returned, so a refused pick leaves
                // isCheck false; unchecking skips all the checks.
                item.isCheck = isChecked
                activity.modifyNumberText(activity.getDataNumber())
            }
        }

        holder?.itemView?.setOnClickListener {
            if (activity.isFileMerge || activity.isPiLiang) {
                // Only selecting runs the same-name and limit checks; deselecting goes straight to
                // the toggle.
                if (!item.isCheck) {//选中
                    val size = activity.getDataNumber()
                    val cheSelectFileName = activity.cheSelectFileName(item.name)
                    if (cheSelectFileName && activity.title=="ZIP压缩") {
                        MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                        return@setOnClickListener
                    }
                    if (size >= activity.fileNumber){
                        MyToastUtils.showToast("最多可以选择" + activity.fileNumber + "份文件!")
                        return@setOnClickListener
                    }
                    name.isSelected = true
                    item.isgundong = true
                }
                item.isCheck = !item.isCheck
                check!!.isChecked = item.isCheck
                activity.modifyNumberText(activity.getDataNumber())
            } else {
                val type = MyUtils.getFileType(item.path).toUpperCase()
                if (type.contains("PDF")) {
                    // openWithPassword runs before the Intent is built, so if it throws the editor
                    // is not started; only an exception whose message contains "password" leads to
                    // the password dialog.
                    try {
                        activity.openWithPassword(item.path,"",item)
                        //跳转编辑页
                        val intent = Intent(activity, PDFEditActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("password","")
                        intent.putExtra("type", activity.type)
                        intent.putExtra("title", activity.title)
                        intent.putExtra("path", item.path)
                        activity.startActivity(intent)
                        // The PDF branch closes this list after launching the editor, while the
                        // non-PDF branch leaves it on the back stack.
                        activity.finish()
                    }catch (e:Exception){
                        if (e.message.toString().contains("password"))
                            activity.showPwdDialog(item)
                        else
                            MyToastUtils.showToast("文件打开失败!")
                    }
                } else {//跳转编辑页
                    val intent = Intent(activity, PDFEditActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("type", activity.type)
                    intent.putExtra("password","")
                    intent.putExtra("title", activity.title)
                    intent.putExtra("path", item.path)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
