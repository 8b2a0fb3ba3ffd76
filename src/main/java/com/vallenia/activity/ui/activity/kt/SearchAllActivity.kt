/*
 * Lets the user search a document list that arrives as JSON in the "data" extra, filtering by name
 * as they type. Matches are shown newest first, with the typed text highlighted. Each edit runs
 * sort over the full list, which filters and orders a copy, then initList builds a fresh adapter
 * or shows an empty state. Tapping a PDF row first opens it with PdfReader and no password; if
 * that fails with a password error, showPwdDialog asks for one and retries before PDFEditActivity
 * starts. The keyword field links the text watcher to row binding, and the dialog and its icon
 * bitmap fields are kept across calls.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.FilesListBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader
import kotlinx.android.synthetic.main.activity_search.*
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.regex.Pattern

//搜索全部文档
class SearchAllActivity : BaseActivity<BasePresent>() {
    /**
     * Full document list from the intent; sort only reads it and returns a filtered copy, so every
     * search starts from all documents.
     */
    var list: List<FileInForBean> = ArrayList()
    var searchList :List<FilesListBean.Data.mData> = ArrayList()
    /**
     * Current search text, read by the adapter's convert to place highlight spans; reset to empty
     * when the field is cleared.
     */
    var keyword = ""
    /**
     * Replaced with a new adapter on every non-empty result, so no adapter state carries over
     * between searches.
     */
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    var fileList: List<FileInForBean> = ArrayList()
    override fun createPresenter(): BasePresent {
       return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val layout_status_height = findViewById<View>(R.id.layout_status_height)
        val layoutParams = layout_status_height.layoutParams
        // Sizes the spacer view to the status bar height so the layout below starts under the
        // status bar.
        layoutParams.height = MyUtils.getStatusBarHeight(this)

        // The TypeToken keeps the generic element type, which Gson needs to build FileInForBean
        // objects rather than plain maps.
        val turnsType: Type = object : TypeToken<MutableList<FileInForBean>>() {}.type
        val gson = Gson()
        list = gson.fromJson<Any>(
            intent.getStringExtra("data"), turnsType
        ) as MutableList<FileInForBean>
        activity_search_back.setOnClickListener { finish() }
        activity_search_del.setOnClickListener {
            activity_search_edit_text.setText("")
        }


        // Overrides the layout manager so the list scrolls only vertically.
        activity_search_rv.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        activity_search_rv.addItemDecoration(
                MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL,
                        ConvertUtils.dp2px(1f), ContextCompat.getColor(this, R.color.theme_bg)))
        activity_search_edit_text.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Rebuilds the list from the full document set on every edit. When the field is empty,
            // sort matches every name, but the empty branch then hides the list and shows the
            // prompt again. initList runs before keyword is updated, but rows are bound on a later
            // layout pass, so they use the new keyword.
            override fun afterTextChanged(p0: Editable?) {
                initList(sort(list))
                if (p0.toString().isEmpty()){
                    keyword = ""
                    activity_search_hint.visibility = View.VISIBLE
                    activity_search_rv.visibility = View.GONE
                    activity_search_no_file.setImageResource(R.drawable.search_image)
                    activity_search_no_file_text.text ="请输入搜索请求"
                    if (activity_search_del.visibility==View.VISIBLE)
                        activity_search_del.visibility = View.GONE
                }else {
                    keyword = p0.toString()
                    if (activity_search_del.visibility==View.GONE)
                        activity_search_del.visibility = View.VISIBLE
                }
            }
        })

    }
    /**
     * Clears isCheck on every bean passed in, so no selection survives a new search; an empty list
     * switches to the "no documents" state instead.
     */
    fun initList(list :List<FileInForBean>){
        if (list.size>0){
            for (f in list){
                f.isCheck = false
            }
            // Shows the list and hides the hint only when the list is hidden, such as after a
            // cleared field or an empty result.
            if (activity_search_rv.visibility==View.GONE){
                activity_search_rv.visibility = View.VISIBLE
                activity_search_hint.visibility = View.GONE
            }

            mAdapter = object :BaseQuickAdapter<FileInForBean,BaseViewHolder>(
                    R.layout.item_files_list3,list){
                override fun convert(p0: BaseViewHolder?, p1: FileInForBean?) {
                    val search_name = p0!!.getView<TextView>(R.id.item_files_list3_name)
                    // Rows reach here already filtered by sort, so this check normally passes and
                    // the name gets highlighted.
                    if (p1?.name!!.toLowerCase().contains(keyword.toLowerCase())){
                        val regex = keyword
                        // 关键字按普通文本匹配，忽略大小写
                        val pattern = Pattern.compile(Pattern.quote(regex),Pattern.CASE_INSENSITIVE )
                        val spanable = SpannableString(p1.name)
                        val matcher = pattern.matcher(p1.name)
                        // Colors every match, not just the first: keyword "ab" in "Abxab" colors
                        // ranges 0–2 and 3–5.
                        while (matcher.find()){
                            val ss = ForegroundColorSpan(Color.parseColor("#2C6BE8"))
                            spanable.setSpan(ss,matcher.start(),matcher.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        search_name!!.text = spanable

                    }else{
                        search_name!!.text = p1.name
                    }
                    MyLogUtils.testLog("p1:" + p1.name)

                    p0.setText(R.id.item_files_list3_laizi ,"来自："+p1.origin)

                    val check = p0.getView<CheckBox>(R.id.item_files_list3_check)

                    // p1.time is formatted as epoch milliseconds in year/month/day hour:minute
                    // form.
                    val simpleDateFormat2 = SimpleDateFormat("yyyy/MM/dd HH:mm")
                    p0.setText(R.id.item_files_list3_time, TimeUtils.millis2String(p1.time, simpleDateFormat2))

                    val size = MyUtils.FormetFileSize(p1.size)
                    p0.setText(R.id.item_files_list3_size, size)
                    var imgeview:ImageView = p0.getView(R.id.item_files_list3_image)

                    // Protected files get a fixed lock icon; others get an icon chosen from the
                    // file type, with weizhi as the placeholder.
                    if (p1.isIspwd ){
                        ImageLoadUtils.loadImage(R.drawable.pwdpdf, imgeview, R.drawable.weizhi)

                    }else{
                        ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(this@SearchAllActivity, MyUtils.getFileType(p1.path)
                                ,1), imgeview, R.drawable.weizhi)
                    }

                    // PDFs are opened once before navigation to test for a password and fill in
                    // the page count. On success the editor starts and this screen closes; non-PDF
                    // files open the editor and leave this screen on the back stack.
                    p0!!.itemView.setOnClickListener {
                        if (MyUtils.getFileType(p1.path).toUpperCase().contains("PDF")){
                            try {
                                openWithPassword(p1.path, "",p1)
                                val intent = Intent(this@SearchAllActivity, PDFEditActivity::class.java)
                                intent.putExtra("password", "")
                                intent.putExtra("title", title)
                                intent.putExtra("path", p1.path)
                                startActivity(intent)
                                finish()
                            } catch (e: Exception) {
                                // Only an exception whose message mentions "password" triggers the
                                // prompt; any other failure shows a toast and stays on this screen.
                                if (e.message.toString().contains("password")){
                                    showPwdDialog(p1)
                                }else{
                                    MyToastUtils.showToast("文件打开失败!")
                                }
                            }

                        }else {
                            val intent = Intent(this@SearchAllActivity, PDFEditActivity::class.java)
                            intent.putExtra("password", "")
                            intent.putExtra("title", title)
                            intent.putExtra("path", p1.path)
                            startActivity(intent)
                        }

                    }

                }
            }
            activity_search_rv.adapter = mAdapter!!
        }else{
            // Empty result: hides the list and shows the no-documents image and text.
            activity_search_rv.visibility = View.GONE
            activity_search_no_file.setImageResource(R.drawable.files_nofile)
            activity_search_no_file_text.text = "无相关文档"
            activity_search_hint.visibility = View.VISIBLE
        }
    }
    /**
     * Opens the PDF with the given password and throws if it cannot be read, which callers use as
     * the password test. The page count is written only when bean.number is -1, so a known count
     * is never overwritten.
     */
    @Throws(IOException::class)
    fun openWithPassword(path: String?, pwd: String?, bean: FileInForBean) {
        val reader = PdfReader(path, pwd?.toByteArray())
        if (bean.number==-1) bean.number = reader.numberOfPages
        reader.close()
    }
    /**
     * Created on first use and reused afterwards; each call shows it again and replaces its
     * content view, so old listeners are dropped.
     */
    var dlg1: AlertDialog? = null
    var isSelectEye = false                  //是否选中了密码锁眼睛
    /**
     * The eye icon bitmap currently shown, created by creatViewImage and recycled when the dialog
     * is dismissed.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    fun showPwdDialog(bean:FileInForBean){
        if (dlg1 == null) {
            dlg1 = AlertDialog.Builder(this).create()
        }
        dlg1?.show()
        dlg1?.setCanceledOnTouchOutside(true)
        dlg1?.setCancelable(true)
        val window = dlg1?.window
        // The custom layout is set after show(), because AlertDialog installs its own content when
        // it is first shown.
        window!!.setContentView(R.layout.dialog_pwd_edit)
        isSelectEye = false
        window?.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the password field take focus and bring up the soft keyboard
        // inside the dialog.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val edit1 = window?.findViewById(R.id.dialog_pwd_edit_edit1) as EditText
        val image1 = window?.findViewById(R.id.dialog_pwd_edit_image1) as ImageView
        val ok1 = window?.findViewById(R.id.dialog_pwd_edit_ok1) as TextView
        val hint1 = window?.findViewById(R.id.dialog_pwd_edit_hint1) as TextView
        val cancel1 = window?.findViewById(R.id.dialog_pwd_edit_cancel1) as TextView
        // Toggles masking. The first tap reveals the text with the open-eye icon, and the next tap
        // masks it again. The cursor is moved to the end because changing the transformation would
        // otherwise reset it.
        image1.setOnClickListener {
            if (!isSelectEye){
                creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(), edit1)
            }else{
                creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(), edit1)
            }
            edit1.setSelection(edit1.text.length)
            image1.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        cancel1.setOnClickListener { dlg1?.dismiss() }
        // Frees the icon bitmap on dismiss, clearing the drawable callback before recycling so the
        // recycled bitmap is not drawn again.
        dlg1?.setOnDismissListener {
            if (bitmap != null && !bitmap!!.isRecycled) {
                if (bitmapDrawable != null)
                    bitmapDrawable!!.setCallback(null)
                //回收位图
                if (bitmap != null) bitmap!!.recycle()
                bitmap = null
                image1.setImageDrawable(null)
            }
        }
        //确定
        ok1.setOnClickListener {
            // An empty entry only shows a toast. Otherwise the PDF is reopened with the entered
            // password. On success, the bean is passed as JSON so the page count just read reaches
            // the editor. A wrong password shows hint1 and keeps the dialog open for another try.
            val pwd = edit1.text.toString()
            if (pwd.isEmpty()){
                MyToastUtils.showToast("请输入密码!")
            }else{
                try {
                    openWithPassword(bean.path, edit1.text.toString(),bean)
                    val intent = Intent(this@SearchAllActivity, PDFEditActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", edit1.text.toString())
                    intent.putExtra("title", title)
                    intent.putExtra("path", bean.path)
                    startActivity(intent)
                    finish()
                    dlg1?.dismiss()
                }catch (e:Exception){
                    if (e.message.toString().contains("password")){
                        hint1.visibility = View.VISIBLE
                    }else{
                        MyToastUtils.showToast("文件打开失败!")
                    }
                }
            }
        }
    }
    /**
     * Decodes the given icon resource into the shared bitmap fields read by the eye toggle, and
     * applies the given masking method to the field.
     */
    private fun creatViewImage(i: Int, passwordTransformationMethod: TransformationMethod, edit1: EditText) {
        bitmap = BitmapFactory.decodeResource(this.resources, i)
        bitmapDrawable = BitmapDrawable(this.resources, bitmap)
        edit1.transformationMethod = passwordTransformationMethod
    }
    //按搜索关键字筛选文档，并按时间倒序排序
    fun sort(list:List<FileInForBean>): List<FileInForBean>{
        var newList = ArrayList<FileInForBean>()
        for (f in list){
            if(f.name.toUpperCase().contains(activity_search_edit_text.text.toString().toUpperCase())){
                newList.add(f)
            }
        }
        Collections.sort(newList,object : Comparator<FileInForBean> {
            override fun compare(p0:FileInForBean? , p1:FileInForBean?):Int {
                if (p0?.time!! < p1?.time!!) return 1
                else if (p0?.time!! > p1?.time!!) return -1
                else return 0
            }
        })
        return newList
    }
    //检查文件是否已经存在
    fun checkFileExists(filename :String):Boolean {
        if (FilesImageManager.image.toUpperCase().contains(MyUtils.getFileType(filename).toUpperCase())){
            val p1 = MyUtils.getSaveImagePath() + filename
            val p2 = App.APP_DOWN_PATH + filename
            val file1 = File(p1)
            val file2 = File(p2)
            if(file2.exists())return true
            if(file1.exists()) return true
        }else{
            val p2 = App.APP_DOWN_PATH + filename
            val file2 = File(p2)
            if(file2.exists())return true
        }
        return false

    }

}
