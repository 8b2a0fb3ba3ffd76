/*
 * Shows a list of files received as JSON in the launching intent, lets the user tick files when
 * merge mode is on, and opens a tapped file in PDFEditActivity. The decoded list is shared by the
 * adapter, the checkbox listeners, dataNumber and cheSelectFileName, so the isCheck flags on its
 * beans are the only record of the selection. A tapped PDF is first opened by openWithPassword with
 * an empty password. If that throws with a password message, showPwdDialog asks for one and
 * retries. The dialog's eye toggle decodes its icon through creatViewImage into the bitmap fields,
 * and the dismiss listener recycles that bitmap.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.FileInForBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader

import java.io.IOException
import java.text.SimpleDateFormat

class OtherFileActivity : BaseActivity<BasePresent>() {


    /**
     * Replaced in onCreate by the list decoded from the intent; the adapter is built over this
     * same instance, so flags set in row listeners are what the counting helpers read.
     */
    var list: MutableList<FileInForBean> = ArrayList()
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null

    /**
     * Upper bound on ticked files in the member or ZIP regime; with 5, a sixth tick is reverted
     * with a toast.
     */
    var fileNumber = 5
    /**
     * Read from the intent, compared with "ZIP压缩" to choose selection rules, and forwarded to
     * PDFEditActivity.
     */
    var title = ""
    var isFileMerge = false
    var isFrish = false
    /**
     * True while the password is shown in plain text; flipped after every eye tap and cleared when
     * the dialog opens.
     */
    var isSelectEye = false
    /**
     * Created once and reused; showPwdDialog rebuilds its content on every call.
     */
    var dlg1: AlertDialog? = null
    /**
     * Holds the most recent eye icon decoded by creatViewImage, so the dismiss listener can
     * recycle it.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null

    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_file_list)
        val params = findViewById<View>(R.id.layout_status_height1).layoutParams
        params.height = MyUtils.getStatusBarHeight(this)

        // If the extra is absent, Kotlin's toString on null makes the title the text "null".
        title = intent.getStringExtra("title").toString()
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        isFrish = intent.getBooleanExtra("isFrish", false)
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // FileInForBean elements instead of generic maps.
        val type = object : TypeToken<MutableList<FileInForBean>>() {}.type
        list = gson.fromJson<Any>(intent.getStringExtra("data"), type) as MutableList<FileInForBean>
        if (isFileMerge) {
            findViewById<LinearLayout>(R.id.activity_other_file_list_merge_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.activity_other_file_list_merge_layout_line).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.activity_other_file_list_merge_text).text = "去合并"
            findViewById<LinearLayout>(R.id.activity_other_file_list_merge_ck_layout).visibility =
                View.VISIBLE
        }
        findViewById<TextView>(R.id.activity_other_file_list_title).text = title
        findViewById<ImageView>(R.id.activity_other_file_list_back).setOnClickListener { finish() }
        // The search screen receives the current list re-serialised, including each bean's isCheck
        // value.
        findViewById<ImageView>(R.id.activity_other_file_list_search).setOnClickListener {
            startActivity(
                Intent(
                    this@OtherFileActivity,
                    SearchAllActivity::class.java
                ).putExtra("data", Gson().toJson(list))
            )
        }

        val mContext: Context = this

        MyLogUtils.testLog("list:" + list.size)
        // Incoming check flags are cleared so every selection count starts at zero.
        if (list.size > 0) {
            for (o in list) {
                o.isCheck = false
            }
        } else {
            // An empty list switches to the empty-state layout and returns before any adapter is
            // set, leaving mAdapter null.
            if (findViewById<LinearLayout>(R.id.activity_other_file_list_nofile).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.activity_other_file_list_rv_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.activity_other_file_list_nofile).visibility = View.VISIBLE
            }
            return
        }
        if (findViewById<LinearLayout>(R.id.activity_other_file_list_rv_layout).visibility == View.GONE) {
            findViewById<LinearLayout>(R.id.activity_other_file_list_rv_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_other_file_list_nofile).visibility = View.GONE
        }
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.activity_other_file_list_rv).setLayoutManager(
            mLayoutManager
        )
        findViewById<RecyclerView>(R.id.activity_other_file_list_rv).addItemDecoration(
            MyRecyclerViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(
                    mContext, R.color.theme_bg
                )
            )
        )
        MyLogUtils.testLog("list1:" + list.size)
        mAdapter = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(
            R.layout.item_files_list3, list
        ) {
            // Runs for every bind, including recycled row views, so the checkbox state and all
            // listeners are reapplied from the current item each time.
            protected override fun convert(holder: BaseViewHolder?, item: FileInForBean?) {
                val tv_name = holder?.getView<TextView>(R.id.item_files_list3_name)
                tv_name!!.text = item?.name
                MyLogUtils.testLog("p1:" + item?.name)
                holder?.setText(R.id.item_files_list3_laizi, "来自：" + item?.origin)
                val cb_select = holder?.getView<CheckBox>(R.id.item_files_list3_check)
                // Pattern gives four-digit year, month and day separated by slashes, then 24-hour
                // hours and minutes.
                val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
                holder?.setText(R.id.item_files_list3_time, TimeUtils.millis2String(item?.time!!, format))
                val s = MyUtils.FormetFileSize(item?.size!!)
                holder?.setText(R.id.item_files_list3_size, s)
                val img = holder?.getView<ImageView>(R.id.item_files_list3_image)
                if (isFileMerge) {
                    cb_select!!.visibility = View.VISIBLE
                    cb_select.isChecked = item?.isCheck!!
                }
                // Outside merge mode the name is always selected; in merge mode it becomes
                // selected only once its row is ticked.
                tv_name.isSelected = !isFileMerge
                val res = if (item?.isIspwd!!) R.drawable.pwdpdf else FilesImageManager.getInstance()
                    .getFileImage(
                        this@OtherFileActivity,
                        MyUtils.getFileType(item?.path),
                        1
                    )
                ImageLoadUtils.loadImage(res, img, R.drawable.weizhi)
                cb_select?.setOnCheckedChangeListener { compoundButton, b ->
                    if (!compoundButton.isPressed) {
                        return@setOnCheckedChangeListener
                    }
                    if (b) {
                        //文件合并界面代码
                        //如果我要勾选已经选够了，就不能再勾选了，我选择了几个文件
                        val dataNumber = this@OtherFileActivity.dataNumber
                        // Two regimes: when App.VipPiLiang is nonzero or the title is the ZIP one,
                        // up to fileNumber files may be ticked; otherwise a second tick is
                        // reverted.
                        if (App.VipPiLiang != 0 || title == "ZIP压缩") {
                            //同名文件检查
                            if (cheSelectFileName(item?.name!!) && title == "ZIP压缩") {
                                cb_select.isChecked = false
                                MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                                return@setOnCheckedChangeListener
                            } else if (dataNumber >= fileNumber) {
                                cb_select.isChecked = false
                                MyToastUtils.showToast("最多可以选择" + fileNumber + "份文件!")
                                return@setOnCheckedChangeListener
                            }
                        } else {
                            //用户未开通会员不给进
                            if (dataNumber > 0) {
                                FileInForBean()
                                for (i in list.indices) {
                                    if (list[i].isCheck) {

                                    }
                                }
                                cb_select.isChecked = false
                                return@setOnCheckedChangeListener
                            }
                        }
                        // An accepted tick selects the name view and sets isgundong on the item.
                        tv_name.isSelected = true
                        item?.isgundong = true
                    }
                    // Reached for accepted ticks and for every untick; modifyNumberText gets the
                    // count taken before this change.
                    item?.isCheck = b
                    modifyNumberText(dataNumber)
                }
                holder?.itemView?.setOnClickListener {
                    //根据后缀判断跳不跳转
                    val fileType = MyUtils.getFileType(item?.path)
                    // Only types whose label contains PDF are probed with PdfReader before
                    // opening.
                    if (fileType.uppercase().contains("PDF")) {
                        try {
                            // Opening with an empty password throws for a protected file; a
                            // message mentioning a password opens the dialog, while any other
                            // exception shows a toast and leaves the user on this screen.
                            openWithPassword(item?.path, "", item!!)
                            val intent = Intent(
                                this@OtherFileActivity,
                                PDFEditActivity::class.java
                            )
                            intent.putExtra("password", "")
                            intent.putExtra("title", title)
                            intent.putExtra("path", item.path)
                            startActivity(intent)
                            // The PDF path closes this screen after launching the editor; the
                            // non-PDF path below keeps it open.
                            finish()
                        } catch (e: Exception) {
                            if (e.message.toString().contains("password")) {
                                showPwdDialog(item!!)
                            } else {
                                MyToastUtils.showToast("文件打开失败!")
                            }
                        }

                        //如果不满足上述条件直接跳转
                    } else {
                        val intent = Intent(this@OtherFileActivity, PDFEditActivity::class.java)
                        intent.putExtra("password", "")
                        intent.putExtra("title", title)
                        intent.putExtra("path", item?.path)
                        startActivity(intent)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.activity_other_file_list_rv).setAdapter(mAdapter)
    }

    /**
     * Recomputed on every read by scanning the whole list; no count is stored.
     */
    val dataNumber: Int
        get() {
            var num = 0
            for (o in list) {
                if (o.isCheck) {
                    num++
                }
            }
            return num
        }

    /**
     * The item being ticked is not yet flagged, so it never matches itself; only another ticked
     * file with an equal name returns true.
     */
    fun cheSelectFileName(filename: String): Boolean {
        var result = false
        for (bean in list) {
            if (bean.isCheck && filename == bean.name) {
                result = true
                break
            }
        }
        return result
    }

    fun modifyNumberText(number: Int) {
    }

    /**
     * Succeeds only if PdfReader can open the file with the given password bytes; on success it
     * fills in the page count.
     */
    @Throws(IOException::class)
    private fun openWithPassword(path: String?, pwd: String?, bean: FileInForBean) {
        var reader: PdfReader? = null
        try {
            reader = PdfReader(path, pwd?.toByteArray())
            // -1 marks a page count not yet known, so an existing count is left unchanged.
            if (bean.number == -1) bean.number = reader.numberOfPages
        } finally {
            reader?.close()
        }
    }

    fun showPwdDialog(bean: FileInForBean) {
        // The content view is set after show(), since an AlertDialog builds its own layout when
        // first shown.
        if (dlg1 == null) dlg1 = AlertDialog.Builder(this).create()
        dlg1?.show()
        dlg1?.setCanceledOnTouchOutside(true) // 外部点击取消
        dlg1?.setCancelable(true)
        val window: Window = dlg1?.getWindow()!!
        // 设置窗口的内容页面
        window.setContentView(R.layout.dialog_pwd_edit)
        isSelectEye = false
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the EditText take focus and raise the soft keyboard inside the
        // dialog.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        val edit = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit1)
        val iv = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image1)
        val ok = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok1)
        val hint = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint1)
        val cancel = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel1)
        iv.setOnClickListener {
            val transformationMethod: TransformationMethod
            // First tap (isSelectEye false) reveals the text with the open-eye icon; the next tap
            // masks it again with the closed-eye icon.
            if (!isSelectEye) {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                creatViewImage(R.drawable.open_eye, transformationMethod, edit)
            } else {
                transformationMethod = PasswordTransformationMethod.getInstance()
                creatViewImage(R.drawable.close_eye, transformationMethod, edit)
            }
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            edit.setSelection(edit.text.length)
            // Reads the drawable that creatViewImage has just replaced.
            iv.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        cancel.setOnClickListener { dlg1?.dismiss() }

        //Android 内存优化：Bitmap的释放

        dlg1?.setOnDismissListener {
            // Recycles only the last decoded icon and clears the ImageView, so the view is not
            // left pointing at a recycled bitmap.
            if (bitmap != null) {
                if (!bitmap!!.isRecycled) {
                    //回收并且置为null
                    bitmapDrawable?.setCallback(null)
                    bitmap?.recycle()
                    bitmap = null
                    iv.setImageDrawable(null)
                }
            }
        }
        ok.setOnClickListener {
            // An empty entry is refused before any attempt to open the file.
            if (edit.text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入密码!")
            } else {
                try {
                    // Retries with the typed password; on success that password goes to the editor
                    // and both this screen and the dialog close, while a password error shows the
                    // hint and keeps the dialog open.
                    openWithPassword(bean.path, edit.text.toString(), bean)
                    val intent = Intent(this, PDFEditActivity::class.java)
                    intent.putExtra("password", edit.text.toString())
                    intent.putExtra("title", title)
                    intent.putExtra("path", bean.path)
                    startActivity(intent)
                    finish()
                    dlg1?.dismiss()
                } catch (e: Exception) {
                    if (e.message.toString().contains("password")) {
                        hint.visibility = View.VISIBLE
                    } else {
                        MyToastUtils.showToast("文件打开失败!")
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource into the shared bitmap field, wraps it in bitmapDrawable and applies
     * the transformation; the caller sets the icon on the view.
     */
    private fun creatViewImage(
        res: Int,
        transformationMethod1: TransformationMethod?,
        edt: EditText,
    ) {
        //获取内存块化图像
        bitmap = BitmapFactory.decodeResource(this.resources, res)
        //实例化成可来画图的东西
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        edt.transformationMethod = transformationMethod1
    }
}
