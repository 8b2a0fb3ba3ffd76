/*
 * Searches the document records saved on the device by file name, lists the matches and opens PDF
 * matches in a viewer, asking for a password when one is needed. In onCreate the JSON list stored
 * under "saveList" is read once into allList. The search button and the keyboard search action
 * then both fill list1 with the records whose file name contains the trimmed keyword, and
 * getLocalList binds list1 to the RecyclerView through an adapter it creates on first use.
 * getList_2 is a second, server-backed path that binds API results to mAdapter in the same
 * RecyclerView. One hint layout, with its image and text, switches between the prompt, no-result
 * and list states.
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
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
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
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Uses a plain BasePresent as its presenter. All search state lives in the fields below and is
 * shared by the click handlers, the adapters and the password dialog.
 */
class SearchActivity : BaseActivity<BasePresent>() {
    /**
     * Created on the first call to showPwdDialog and reused for every later password prompt, so
     * its listeners and content are set again on each show.
     */
    var dlg1: AlertDialog? = null
    /**
     * Binds server records from getList_2. It is created on the first non-empty response and
     * refreshed with setNewData after that.
     */
    var mAdapter: BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>? = null
    /**
     * Binds list1 for local searches. It is created on the first local result and refreshed in
     * place after that.
     */
    var mAdapter1: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    var list: MutableList<FileInForBean> = ArrayList()
    var searchList: MutableList<FilesListBean.Data.mData> = ArrayList()
    /**
     * The last trimmed query. getList_2 sends it, and the local row binder reads it at bind time
     * to highlight matches. Clearing the edit text resets it.
     */
    var keyword: String = ""
    /**
     * Replaced by the data list of each non-empty server response.
     */
    var fileList: MutableList<FilesListBean.Data.mData> = ArrayList()
    /**
     * Holds the matches of the current local search. It is cleared and refilled in place before
     * each search, and mAdapter1 was built over this same list.
     */
    var list1: MutableList<FileInForBean> = ArrayList()
    /**
     * Every saved record, loaded once in onCreate. Nothing shown here reloads it, so records saved
     * while this screen is open are not searched.
     */
    var allList: MutableList<FileInForBean> = ArrayList()

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Sizes a placeholder view to the status bar height so the content below starts under the
        // bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)

        intent.getStringExtra("type")

        val json = SPUtils.getInstance().getString("saveList")

        // TextUtils.isEmpty is true for both a missing and an empty preference, so either case
        // shows the no-document state.
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the full List<FileInForBean> type at runtime,
            // so Gson builds FileInForBean elements instead of generic maps.
            val token = object : TypeToken<List<FileInForBean>>() {
            }.type
            // Gson produces an ArrayList for a List target, so the cast to MutableList holds.
            val beanList = Gson().fromJson<Any>(json, token) as MutableList<FileInForBean>
            allList = beanList
        } else {
            // With nothing saved, allList stays empty, and every later search only shows a toast.
            findViewById<ImageView>(R.id.activity_search_no_file)
                .setImageResource(R.drawable.files_nofile)
            findViewById<TextView>(R.id.activity_search_no_file_text).setText("暂无文档")
        }

        findViewById<TextView>(R.id.activity_search_back)
            .setOnClickListener { this.finish() }

        // Setting empty text fires afterTextChanged below, which restores the prompt state and
        // hides this button.
        findViewById<ImageView>(R.id.activity_search_del).setOnClickListener {

            findViewById<EditText>(R.id.activity_search_edit_text).setText("")
        }

        findViewById<ImageView>(R.id.activity_search_image).setOnClickListener {
            keyword = findViewById<EditText>(R.id.activity_search_edit_text).text.toString()
                .trim()
            // A blank or whitespace-only query only reveals the hint layout and does not search.
            if (keyword.isEmpty()) {
                findViewById<RelativeLayout>(R.id.activity_search_hint).visibility = View.VISIBLE
            } else {
                // The progress dialog is shown before filtering. Every branch below dismisses it,
                // and getLocalList dismisses it as its first step.
                showDialog()
                if (allList.isNotEmpty()) {
                    list1.clear()
                    // Matching is a case-sensitive substring test on the name taken from the path,
                    // not on the name field. For example, "Rep" matches "Report.pdf" but "rep"
                    // does not, even though the row highlight further down ignores case.
                    for (fileInForBean in allList) {
                        MyLogUtils.testLog("fileInForBean.name:${fileInForBean.name}")
                        val fileName = MyUtils.getUrlFileName(fileInForBean.path)
                        if (fileName.contains(keyword)) {
                            list1.add(fileInForBean)
                        }
                    }
                    // With no matches the no-data image and text are shown in the hint layout, and
                    // the adapter is told that its list is now empty.
                    if (list1.isEmpty()) {
                        mAdapter1?.notifyDataSetChanged()
                        dismissDialog()
                        findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                            View.VISIBLE
                        findViewById<ImageView>(R.id.activity_search_no_file)
                            .setImageResource(R.drawable.files_nofile)
                        findViewById<TextView>(R.id.activity_search_no_file_text)
                            .setText("暂无数据")
                    } else getLocalList()
                } else {
                    dismissDialog()
                    MyToastUtils.showToast("暂无数据")
                }
            }
            // Runs after every branch, including the blank-query one.
            hidden()
        }

        findViewById<EditText>(R.id.activity_search_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Typing never starts a search. Only an empty field changes state, back to the
                // prompt with the list hidden.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        keyword = ""
                        findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.activity_search_rv).visibility = View.GONE
                        findViewById<ImageView>(R.id.activity_search_no_file)
                            .setImageResource(R.drawable.search_image)
                        findViewById<TextView>(R.id.activity_search_no_file_text)
                            .setText("请输入搜索请求")
                        // Changes the delete button only when its visibility differs from the
                        // wanted one.
                        if (findViewById<ImageView>(R.id.activity_search_del).visibility == View.VISIBLE)
                            findViewById<ImageView>(R.id.activity_search_del).visibility =
                                View.GONE
                    } else {
                        if (findViewById<ImageView>(R.id.activity_search_del).visibility == View.GONE)
                            findViewById<ImageView>(R.id.activity_search_del).visibility =
                                View.VISIBLE
                    }
                }
            })

        // Repeats the search-button flow for the keyboard search action. The listener returns
        // false for every action, so the event is never reported as consumed.
        findViewById<EditText>(R.id.activity_search_edit_text).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.text.toString().trim()
                MyLogUtils.testLog("keyword===$keyword")
                if (keyword.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                        View.VISIBLE
                } else {
                    showDialog()
                    if (allList.isNotEmpty()) {
                        list1.clear()
                        for (fileInForBean in allList) {
                            val fileName = MyUtils.getUrlFileName(fileInForBean.path)
                            if (fileName.contains(keyword)) {
                                list1.add(fileInForBean)
                            }
                        }
                        if (list1.isEmpty()) {
                            mAdapter1?.notifyDataSetChanged()
                            dismissDialog()
                            findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                                View.VISIBLE
                            findViewById<ImageView>(R.id.activity_search_no_file)
                                .setImageResource(R.drawable.files_nofile)
                            findViewById<TextView>(R.id.activity_search_no_file_text)
                                .setText("暂无数据")
                        } else getLocalList()
                    } else {
                        dismissDialog()
                        MyToastUtils.showToast("暂无数据")
                    }
                }
                hidden()
            }
            false
        }

        // A vertical list with horizontal scrolling turned off.
        findViewById<RecyclerView>(R.id.activity_search_rv).layoutManager =
            object : LinearLayoutManager(this, VERTICAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        // Adds a 1 dp divider in the theme_bg colour between rows.
        findViewById<RecyclerView>(R.id.activity_search_rv).addItemDecoration(
            MyRecyclerViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                ConvertUtils.dp2px(1f),
                ContextCompat.getColor(this, R.color.theme_bg)
            )
        )
    }

    /**
     * Shows the local matches: it dismisses the progress dialog, swaps the hint for the list if
     * the hint is showing, then builds mAdapter1 over list1 the first time or hands list1 to it
     * again on later searches.
     */
    fun getLocalList() {
        dismissDialog()

        if (findViewById<RelativeLayout>(R.id.activity_search_hint).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.activity_search_hint).visibility = View.GONE
            findViewById<RecyclerView>(R.id.activity_search_rv).visibility = View.VISIBLE
        }

        if (mAdapter1 == null) {
            mAdapter1 = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(
                R.layout.item_home_files_list1, list1
            ) {
                override fun convert(
                    helper: BaseViewHolder?,
                    item: FileInForBean?,
                ) {

                    val swipeMenuLayout =
                        helper?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
                    val name = helper?.getView<TextView>(R.id.item_files_list1_name)
                    name?.isSelected = true
                    // The non-null assertion throws if no file name can be taken from the path.
                    val fileName = MyUtils.getUrlFileName(item?.path)!!
                    // Expects a dot in the name. Without one, lastIndexOf returns -1 and
                    // substring(0, -1) throws.
                    val fileName1 = fileName.substring(0, fileName.lastIndexOf("."))
                    val type = MyUtils.getFileType(fileName)
                    // Both sides are lowercased with the default locale, so the highlight ignores
                    // case. For example, keyword "rep" on "Report_rep.pdf" colours ranges 0–3
                    // ("Rep") and 7–10 ("rep").
                    if (fileName.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {

                        // the keyword is matched literally, not as a regular expression
                        val builder: Pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
                        val style = SpannableString(fileName)
                        val matcher: Matcher = builder.matcher(fileName)
                        while (matcher.find()) {
                            // Each match gets its own span. The exclusive flags keep the colour
                            // from spreading to text inserted at either edge.
                            style.setSpan(
                                ForegroundColorSpan(Color.parseColor("#2C6BE8")),
                                matcher.start(),
                                matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        name?.text = style
                    } else {
                        name?.text = fileName
                    }
                    // The time must be non-null, or the assertion throws while the row is bound.
                    val time = MyUtils.timeToData(item?.time!!, "yyyy/MM/dd HH:mm")

                    helper?.setText(R.id.item_files_list1_time, time)


                    helper?.setText(
                        R.id.item_files_list1_size,
                        MyUtils.FormetFileSize(item.size.toLong())
                    )
                    val layout = helper?.getView<LinearLayout>(R.id.item_files_list1_layout)
                    // The row opens only when the file still exists at its stored path, and only
                    // PDFs open. Other types and missing files show a toast.
                    layout?.setOnClickListener {

                        if (File(item.path).exists()) {
                            val fileType =
                                MyUtils.getFileType(item.path).uppercase(Locale.getDefault())
                            when {
                                fileType.contains("PDF") -> {
                                    try {
                                        // Probes the file with an empty password. If the probe
                                        // succeeds, the viewer opens with an empty password. If
                                        // the error message mentions "password", the prompt opens
                                        // instead; any other exception shows a toast.
                                        openWithPassword(item.path, "")
                                        val i = Intent(
                                            this@SearchActivity,
                                            PDFViewerActivity::class.java
                                        )
                                        i.putExtra("path", item.path)
                                        i.putExtra("password", "")
                                        startActivity(i)
                                    } catch (e: Exception) {
                                        if (e.message.toString().contains("password")) {
                                            showPwdDialog(item.path)
                                        } else MyToastUtils.showToast("文件打开失败!")
                                    }
                                }

                                else -> MyToastUtils.showToast("该文件不支持预览!")
                            }
                        } else MyToastUtils.showToast("本地文件不存在!")
                    }
                    val image = helper?.getView<ImageView>(R.id.item_files_list1_image)
                    // The icon type is taken from the name field, while the label above comes from
                    // the path.
                    image?.setImageDrawable(
                        FilesImageManager.getInstance().getFileImage(
                            this@SearchActivity,
                            MyUtils.getFileType(item.name),
                            1
                        )
                    )

                }
            }
            findViewById<RecyclerView>(R.id.activity_search_rv).adapter = mAdapter1
        } else {
            // list1 has already been refilled in place, so this hands the same list back and
            // forces a full redraw.
            mAdapter1?.setNewData(list1)
            mAdapter1?.notifyDataSetChanged()
        }
    }

    /**
     * Requests matching records from the file-list API with the keyword and the current token. The
     * call runs on the io scheduler, and the response is handled on the main thread.
     */
    fun getList_2() {
        ApiManage.getApi()
            .getFileList(keyword, "1", "10", "", "", "", -1, mApp.token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                // Turns any request error into an empty bean. The code is set to 401 only when the
                // error text contains "401", so request failures reach doOnNext, and doOnError
                // below sees only errors raised after this point, such as one thrown inside
                // doOnNext.
                val bean = FilesListBean()
                if (it.toString().contains("401")) {
                    bean.code = 401
                }
                bean
            }
            .doOnNext {
                dismissDialog()
                if (it != null) {
                    // Code 1 with a non-empty list shows the list. Code 1 with null or empty data
                    // shows the no-data state. Code 401 only reveals the hint layout, and any
                    // other code shows the server message.
                    if (it.code == 1) {
                        if (it.data != null) {
                            if (it.data.data != null && it.data.data.size > 0) {

                                if (findViewById<RelativeLayout>(R.id.activity_search_hint).visibility == View.VISIBLE) {
                                    findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                                        View.GONE
                                    findViewById<RecyclerView>(R.id.activity_search_rv).visibility =
                                        View.VISIBLE
                                }

                                // The first non-empty response builds mAdapter over this list.
                                // Later responses pass their new list with setNewData.
                                fileList = it.data.data
                                MyLogUtils.testLog("fileList:${fileList.size}")
                                if (mAdapter == null) {
                                    mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(
                                        R.layout.item_home_files_list1, fileList
                                    ) {
                                        override fun convert(
                                            helper: BaseViewHolder?,
                                            item: FilesListBean.Data.mData?,
                                        ) {

                                            val swipeMenuLayout =
                                                helper?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
                                            val name =
                                                helper?.getView<TextView>(R.id.item_files_list1_name)
                                            name?.isSelected = true
                                            // For "wpsocr" records the extension is replaced with
                                            // .docx and the size is read from the downloaded file.
                                            // This changes the item itself, so later binds see the
                                            // new values; for example, "scan.pdf" becomes
                                            // "scan.docx", and rebinding leaves it as "scan.docx".
                                            if (item?.handle_type == "wpsocr") {
                                                val substring =
                                                    item.new_file_name?.substring(0, item.new_file_name.lastIndexOf("."))
                                                item.new_file_name = "$substring.docx"
                                                val path = App.APP_DOWN_PATH + item.new_file_name
                                                val file = File(path)
                                                item.new_file_size = MyUtils.getFileSize(file)
                                            }
                                            val fileName1 =
                                                item?.new_file_name!!.substring(0, item.new_file_name.lastIndexOf("."))
                                            val fileType = MyUtils.getFileType(item.new_file_name)
                                            // Builds the local copy's name from base, id and
                                            // createtime. For example, "a.pdf" with id 7 and
                                            // createtime 123 gives "a_7_123.pdf". If no such file
                                            // exists in the download folder, the plain server name
                                            // is used.
                                            var newFileName =
                                                "$fileName1" + "_${item.id}_${item.createtime}" + ".$fileType"

                                            if (!File(App.APP_DOWN_PATH + newFileName).exists()
                                            ) {
                                                newFileName = item.new_file_name
                                            }


                                            name?.text = newFileName


                                            // createtime is in seconds and is multiplied by 1000
                                            // to give milliseconds. For example, 123 becomes
                                            // 123000 ms before formatting.
                                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
                                            val time = TimeUtils.millis2String(
                                                item.createtime * 1000,
                                                format
                                            )

                                            helper?.setText(R.id.item_files_list1_time, time)

                                            // For these handle types the size comes from the file
                                            // on disk, or is blank when the file is absent. All
                                            // other types show the size the server reported.
                                            if (item.handle_type == "pdf2zip" || item.handle_type == "imagecompress" || item.handle_type == "videocompress" || item.handle_type == "pdfedit") {
                                                if (checkFileExists(newFileName)) {
                                                    helper?.setText(
                                                        R.id.item_files_list1_size,
                                                        MyUtils.FormetFileSize(FileUtils.getFileLength("${App.APP_DOWN_PATH}${newFileName}"))
                                                    )
                                                } else {
                                                    helper?.setText(R.id.item_files_list1_size, "")
                                                }
                                            } else {
                                                helper?.setText(
                                                    R.id.item_files_list1_size,
                                                    MyUtils.FormetFileSize(item.new_file_size)
                                                )
                                            }
                                            val readView =
                                                helper?.getView<View>(R.id.item_files_list1_read_view)
                                            // The unread marker shows only when isread is 0.
                                            if (item != null && item.isread == 0) {
                                                readView?.visibility = View.VISIBLE
                                            } else readView?.visibility = View.GONE
                                            val fenxiang =
                                                helper?.getView<ImageView>(R.id.item_files_list1_fenxiang)

                                            val layout =
                                                helper?.getView<LinearLayout>(R.id.item_files_list1_layout)
                                            // Only existing PDF files react to a tap. Other types
                                            // fall through the when without any feedback, and a
                                            // missing file shows a toast.
                                            layout?.setOnClickListener { view ->

                                                if (checkFileExists(newFileName)) {
                                                    val fileType =
                                                        MyUtils.getFileType("${App.APP_DOWN_PATH}${newFileName}")
                                                            .uppercase(Locale.getDefault())
                                                    when {
                                                        fileType.contains("PDF") -> {
                                                            try {
                                                                openWithPassword(
                                                                    "${App.APP_DOWN_PATH}${newFileName}",
                                                                    ""
                                                                )
                                                                val i = Intent(
                                                                    this@SearchActivity,
                                                                    PDFViewerActivity::class.java
                                                                )
                                                                // The viewer receives the whole record as JSON,
                                                                // together with this activity's title and the local
                                                                // path.
                                                                i.putExtra("data", Gson().toJson(item))
                                                                i.putExtra("password", "")
                                                                i.putExtra("title", title)
                                                                i.putExtra("type", "")
                                                                i.putExtra("path", "${App.APP_DOWN_PATH}${newFileName}")
                                                                startActivity(i)
                                                                dismissDialog()
                                                                // Finishing here means going back from the viewer
                                                                // skips the search screen.
                                                                this@SearchActivity.finish()
                                                            } catch (e: Exception) {
                                                                dismissDialog()
                                                                if (e.message.toString()
                                                                        .contains("password")
                                                                ) {
                                                                    showPwdDialog("${App.APP_DOWN_PATH}${newFileName}")
                                                                } else MyToastUtils.showToast("文件打开失败!")
                                                            }
                                                        }
                                                    }
                                                } else MyToastUtils.showToast("本地文件不存在")

                                            }
                                            val image =
                                                helper?.getView<ImageView>(R.id.item_files_list1_image)

                                            image?.setImageDrawable(
                                                FilesImageManager.getInstance().getFileImage(
                                                    this@SearchActivity,
                                                    MyUtils.getFileType(item.new_file_name),
                                                    1
                                                )
                                            )

                                        }

                                    }
                                    findViewById<RecyclerView>(R.id.activity_search_rv).adapter =
                                        mAdapter
                                } else {
                                    mAdapter?.setNewData(fileList)
                                    mAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                                    View.VISIBLE
                                findViewById<ImageView>(R.id.activity_search_no_file)
                                    .setImageResource(R.drawable.files_nofile)
                                findViewById<TextView>(R.id.activity_search_no_file_text).setText("没有数据")
                            }
                        } else {
                            findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                                View.VISIBLE
                            findViewById<ImageView>(R.id.activity_search_no_file)
                                .setImageResource(R.drawable.files_nofile)
                            findViewById<TextView>(R.id.activity_search_no_file_text).setText("没有数据")
                        }
                    } else if (it.code == 401) {
                        findViewById<RelativeLayout>(R.id.activity_search_hint).visibility =
                            View.VISIBLE
                    } else MyToastUtils.showToast(it.msg)
                } else MyToastUtils.showToast("服务异常!")
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    // Opening the reader throws when the PDF needs a (different) password
    @Throws(IOException::class)
    fun openWithPassword(path: String?, pwd: String?) {
        // The password is passed as UTF-8 bytes, and a null password passes null. The reader is
        // closed at once, because callers only care whether construction throws.
        val reader = PdfReader(
            path,
            pwd?.toByteArray()
        )
        reader.close()
    }

    /**
     * Holds the eye icon most recently decoded by creatViewImage. The dismiss listener recycles
     * it.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    /**
     * Shows whether the password text is visible. Each prompt starts it masked again.
     */
    var isSelectEye = false
    /**
     * Shows a password prompt for an encrypted PDF. Confirming probes the file again with the
     * typed password and opens the viewer only if the probe succeeds.
     */
    fun showPwdDialog(path: String) {
        if (dlg1 == null) dlg1 = AlertDialog.Builder(this).create()
        // show() comes before setContentView because an AlertDialog installs its own layout when
        // first shown, which would replace a layout set earlier.
        dlg1?.show()
        dlg1?.setCanceledOnTouchOutside(true) //点击外部可取消
        dlg1?.setCancelable(true)
        val window: Window = dlg1?.getWindow()!!
        window.setContentView(R.layout.dialog_pwd_edit)
        isSelectEye = false
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the soft keyboard appear for the EditText inside the custom
        // dialog content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val pwdEditText = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit1)
        val iamge = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image1)
        val ok = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok1)
        val hint = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint1)
        val cancel = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel1)

        // Each tap decodes a new eye bitmap and switches between plain and masked text. It then
        // flips isSelectEye, so the icon and masking alternate.
        iamge.setOnClickListener {
            if (!isSelectEye) {
                creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(),
                    pwdEditText)

            } else {
                creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(),
                    pwdEditText)
            }
            // Changing the transformation moves the cursor, so it is put back at the end of the
            // text.
            pwdEditText.setSelection(pwdEditText.text.length) //  移动光标到末尾
            iamge.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        cancel.setOnClickListener { dlg1?.dismiss() }
        // Set on every show, replacing the previous listener. On dismiss it recycles the last
        // decoded bitmap and clears the icon, but only if a bitmap exists and is not already
        // recycled.
        dlg1?.setOnDismissListener { dialogInterface ->
            if (bitmap != null && !bitmap?.isRecycled!!) {
                bitmapDrawable?.callback = null
                bitmap?.recycle()
                bitmap = null
                iamge.setImageDrawable(null)
            }
        }
        // An empty entry shows a toast. Otherwise the typed password is checked by the probe;
        // success opens the viewer with that password, and a password error shows the hint text
        // and leaves the dialog open.
        ok.setOnClickListener {
            if (pwdEditText.text.toString().isEmpty()) MyToastUtils.showToast("请输入密码!")
            else {
                try {
                    openWithPassword(path, pwdEditText.text.toString())
                    val i = Intent(this@SearchActivity, PDFViewerActivity::class.java)
                    i.putExtra("path", path)
                    i.putExtra("password", pwdEditText.text.toString())
                    startActivity(i)
                    dlg1?.dismiss()
                } catch (e: Exception) {
                    if (e.message.toString().contains("password")) {
                        hint.visibility = View.VISIBLE
                    } else MyToastUtils.showToast("文件打开失败!")
                }
            }
        }
    }

    /**
     * Decodes the drawable resource into the shared bitmap fields and applies the transformation.
     * The caller then places bitmapDrawable on the icon.
     */
    private fun creatViewImage(
        drawable: Int,
        transformation: TransformationMethod,
        password_edit: EditText,
    ) {
        bitmap = BitmapFactory.decodeResource(resources, drawable)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        password_edit.setTransformationMethod(transformation)
    }

    //检查传递过来的文件是否存在
    fun checkFileExists(filename: String): Boolean {

        // If the file's uppercased type appears anywhere in FilesImageManager.image, the download
        // folder is checked first and then the image save folder. For other types, only the
        // download folder is checked.
        return if (FilesImageManager.image.uppercase(Locale.getDefault()).contains(MyUtils.getFileType(filename).uppercase(Locale.getDefault()))) {
            val path = MyUtils.getSaveImagePath() + filename
            val localPath: String = App.APP_DOWN_PATH + filename
            val file = File(path)
            val localFile = File(localPath)
            when {
                localFile.exists() -> {
                    true
                }

                file.exists() -> {
                    true
                }

                else -> {
                    false
                }
            }
        } else {
            val path = App.APP_DOWN_PATH + filename
            File(path).exists()
        }
    }

}
