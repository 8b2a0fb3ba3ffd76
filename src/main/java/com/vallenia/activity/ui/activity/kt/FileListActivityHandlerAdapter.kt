/*
 * Binds each FileInForBean row of the file list, showing its name, origin, time, size and
 * thumbnail, plus a checkbox that appears only when the activity is in merge or batch mode. The
 * checkbox listener and the row click listener apply the same batch limits before an item becomes
 * checked: the same-name rule under ZIP compression and the maximum from fileNumber. After
 * either listener runs, activity.getDataNumber() is passed to modifyNumberText. Outside the
 * selection modes, a row tap opens a follow-up screen chosen by file type and activity.title,
 * passing the item as JSON. The list is read from the Ref's element once at construction, so
 * reassigning element later does not change the adapter's data.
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
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

class FileListActivityHandlerAdapter(
    list: Ref.ObjectRef<List<FileInForBean>>,
    private val activity: FileListActivity
) : BaseQuickAdapter<FileInForBean, BaseViewHolder>(
    R.layout.item_files_list3,
    list.element
) {
    /**
     * Rebinds every view and replaces both listeners on each call, so the listeners always capture
     * the current item and its views.
     */
    override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
        val tv = helper?.getView<TextView>(R.id.item_files_list3_name)
        tv!!.text = item?.name
        helper?.setText(R.id.item_files_list3_laizi, "来自：${item?.origin}")
        val mCheckBox = helper?.getView<CheckBox>(R.id.item_files_list3_check)
        // In merge or batch mode the checkbox is shown with the item's stored isCheck state.
        if (activity?.isFileMerge!! || activity?.isPiLiang!!) {
            mCheckBox!!.visibility = View.VISIBLE
            mCheckBox!!.setChecked(item?.isCheck!!)
        }
        // While files are being chosen the name view is selected only for a checked item, and
        // outside those modes always; checking an item sets it back to selected.
        if (activity?.isFileMerge!! || activity?.isPiLiang!!) {
            tv!!.setSelected(item?.isCheck == true)
        } else {
            tv!!.setSelected(true)
        }
        // item.time is treated as epoch milliseconds and printed as year/month/day plus 24-hour
        // hour and minute.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
        helper?.setText(
            R.id.item_files_list3_time,
            TimeUtils.millis2String(item?.time!!, format)
        )
        val size2 = MyUtils.FormetFileSize(item?.size!!)
        helper?.setText(R.id.item_files_list3_size, size2)
        val img = helper?.getView<ImageView>(R.id.item_files_list3_image)
        // Items flagged isIspwd load R.drawable.pwdpdf; others load the image FilesImageManager
        // returns for the type from MyUtils.getFileType, with R.drawable.weizhi as the third
        // argument.
        if (item?.isIspwd!!) {
            ImageLoadUtils.loadImage(R.drawable.pwdpdf, img, R.drawable.weizhi)
        } else {
            ImageLoadUtils.loadImage(
                FilesImageManager.getInstance().getFileImage(
                    activity,
                    MyUtils.getFileType(item?.path),
                    1
                ), img, R.drawable.weizhi
            )
        }
        mCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            // Limits apply only when turning a check on; unchecking always goes through.
            if (isChecked) {
                val number = activity.getDataNumber()
                if (activity?.isPiLiang!! && activity?.isPiLiang!!) { //批量操作
                    val myvipdaycishu = App.VipDayCiShu
                    // When the title is ZIP压缩 and cheSelectFileName(name) is true, the check is
                    // reverted and the toast says same-named files cannot be multi-selected.
                    if (activity.cheSelectFileName(item?.name!!) && activity.title == "ZIP压缩") {
                        buttonView.setChecked(false)
                        MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                        return@setOnCheckedChangeListener
                    }
                    val myDefNum: Int = activity.fileNumber
                    // dataNumber is read before this item counts. With a limit of 5, 5 already
                    // checked gives 5 >= 5 and rejects the sixth, while 4 checked passes.
                    if (number >= myDefNum) {
                        buttonView.setChecked(false)
                        MyToastUtils.showToast("最多可以选择${myDefNum}份文件!")
                        return@setOnCheckedChangeListener
                    }
                }
                tv!!.setSelected(true)
                item?.setIsgundong(true)
            }
            // Stores the new state first, so the dataNumber passed to modifyNumberText reflects
            // this change.
            item?.setCheck(isChecked)
            activity.modifyNumberText(activity.getDataNumber())
        }

        helper?.itemView?.setOnClickListener {
            MyLogUtils.testLog("p1?.path:${item?.path}")
            // In selection modes a row tap toggles the item instead of opening it. It uses the
            // same checks as the checkbox, but nothing needs reverting because the state has not
            // changed yet.
            if (activity?.isFileMerge!! || activity?.isPiLiang!!) { //批量操作
                if (!item?.isCheck!!) {
                    val number: Int = activity.getDataNumber()
                    if (activity?.isPiLiang!! && activity?.isPiLiang!!) { //批量操作
                        val myvipdaycishu = App.VipDayCiShu
                        if (activity.cheSelectFileName(item?.name!!) && activity.title == "ZIP压缩") {
                            MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                            return@setOnClickListener
                        }
                        val myDefNum: Int = activity.fileNumber
                        if (number >= myDefNum) {
                            MyToastUtils.showToast("最多可以选择${myDefNum}份文件!")
                            return@setOnClickListener
                        }
                    }
                    tv!!.setSelected(true)
                    item?.setIsgundong(true)
                }
                // The model is flipped first and then mirrored to the checkbox, whose listener
                // ignores the change because the box is not pressed.
                item?.isCheck = !item?.isCheck!!
                mCheckBox!!.setChecked(item?.isCheck!!)
                activity.modifyNumberText(activity.getDataNumber())
                return@setOnClickListener
            }
            // Outside selection modes, a file whose type string contains PDF in any case goes
            // through openWithPassword and a screen picked by title_2; any other file opens
            // PDFEditActivity directly.
            val type: String = MyUtils.getFileType(item?.path)
            if (type.uppercase(Locale.getDefault()).contains("PDF")) {
                try {
                    MyLogUtils.testLog(
                        "进来了p1?.path:" + activity.title
                    )
                    // openWithPassword runs before any intent. If it throws, no screen starts and
                    // the activity stays open, and an exception message containing password opens
                    // the password dialog for this item.
                    activity.openWithPassword(item?.path, "", item)
                    MyLogUtils.testLog(
                        "进来了p1?.path:" + activity.title
                    )
                    // PDF添加 passes only the path with an empty password; PDF拆分 and the default
                    // edit screen also get the item as JSON plus title and type.
                    if (activity.title == "PDF添加") {
                        val intent =
                            Intent(activity, PDFPageSelectActivity::class.java)
                        intent.putExtra("password", "")
                        intent.putExtra("path", item?.path)
                        activity.startActivity(intent)
                    } else if (activity.title == "PDF拆分") {
                        val intent =
                            Intent(activity, PDFSplitActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                    } else {
                        MyLogUtils.testLog("进来了111p1?.path:" + item?.path)
                        val intent = Intent(activity, PDFEditActivity::class.java)
                        intent.putExtra("data",  Gson().toJson(item))
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        intent.putExtra("path", item?.path)
                        activity.startActivity(intent)
                    }
                    // Only the PDF branch finishes this activity after starting the next screen;
                    // the non-PDF branch leaves it open.
                    activity.finish()
                    activity.dismissDialog()
                } catch (e: Exception) {
                    activity.dismissDialog()
                    MyLogUtils.testLog("e.message：" + e.message)
                    if (e.message.toString().contains("password")) {
                        activity.showPwdDialog(item)
                    } else {
                        MyToastUtils.showToast("文件打开失败!")
                    }
                }
            } else {
                MyLogUtils.testLog("进来了2222p1?.path:" + item?.path)
                val intent = Intent(activity, PDFEditActivity::class.java)
                intent.putExtra("data",  Gson().toJson(item))
                intent.putExtra("password", "")
                intent.putExtra("title", activity.title)
                intent.putExtra("type", activity.type)
                intent.putExtra("path", item?.path)
                activity.startActivity(intent)
                activity.dismissDialog()
            }
        }
    }
}
