/*
 * Scans the device for files whose extensions match the current task `type`, sorts them into
 * source buckets by path, and lets the user open one file or pick several for a follow-up screen.
 * `startCheCkFile` hands four scans to `ThreadManager2`. Each scan fills its own raw `FilePwdBean`
 * list and posts a message code to `handler`, which converts the results into `FileInForBean`
 * entries on the main thread. Only message 3 (the general scan) merges the buckets into
 * `allFileList`, updates the count labels and refreshes the adapter. From then on, tab clicks, the
 * search box and the back button re-filter a bucket through `sort` and `upDataList`, and
 * `showList` always holds what the adapter shows. Picking a file leads to `getToIntent`, or to the
 * merge bar when `isFileMerge` or `isPiLiang` is set, and PDFs are test-opened with iText first so
 * password-protected ones go through `showPwdDialog`.
 */
package com.vallenia.activity.ui.activity.kt

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.FileCountBean
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.FilePwdBean
import com.vallenia.bean.GuGeTypeBean
import com.vallenia.event.FileListEvent
import com.vallenia.manager.AdUtils
import com.vallenia.manager.FilesImageManager
import com.vallenia.manager.PermissionsDialogManager
import com.vallenia.manager.SearchFileManger
import com.vallenia.manager.ThreadManager2
import com.vallenia.manager.YouMengManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter-less activity (`createPresenter` returns a plain `BasePresent`) whose whole state
 * lives in the mutable lists below; every list is touched from `handler` and from UI callbacks on
 * the main thread, while the scan runnables only append to the raw `files*` lists.
 */
class FileListActivity : BaseActivity<BasePresent?>() {
    var startTime: Long = 0
    var mHasShowDownloadActive = false
    /**
     * Raw scan output, one list per scan source: `files` for the general scan (message 3),
     * `files2` for the "micromsg" scan (2), `files4` for the QQ scan (4) and `files7` for the
     * DingTalk scan (7); each is cleared by its handler branch once converted.
     */
    var files: MutableList<FilePwdBean?> = ArrayList()
    var files2: MutableList<FilePwdBean?> = ArrayList()
    var files3: MutableList<FilePwdBean?> = ArrayList()
    var files4: MutableList<FilePwdBean?> = ArrayList()
    var files5: MutableList<FilePwdBean?> = ArrayList()
    var files6: MutableList<FilePwdBean?> = ArrayList()
    var files7: MutableList<FilePwdBean?> = ArrayList()
    /**
     * Intermediate buckets holding the entries that matched no known source path, each tied to one
     * handler branch: `fileInForList3` from message 2, `fileInForList5` from 4 and
     * `fileInForList8` from 7; `fileInForList2`, `6` and `7` are filled and persisted by messages
     * 1, 5 and 6.
     */
    var fileInForList : MutableList<FileInForBean?> = ArrayList()
    var fileInForList2 : MutableList<FileInForBean?> = ArrayList()
    var fileInForList3 : MutableList<FileInForBean?> = ArrayList()
    var fileInForList4 : MutableList<FileInForBean?> = ArrayList()
    var fileInForList5 :MutableList<FileInForBean?> = ArrayList()
    var fileInForList6 : MutableList<FileInForBean?> = ArrayList()
    var fileInForList7 : MutableList<FileInForBean?> = ArrayList()
    var fileInForList8 : MutableList<FileInForBean?> = ArrayList()

    /**
     * Exactly the list instance last passed to the adapter; the selection count, the select-all
     * checkbox and the merge button all read check flags from it, so it must be reassigned
     * whenever the adapter gets new data.
     */
    var showList: List<FileInForBean?> = ArrayList()

    /**
     * Per-source buckets keyed on path fragments, plus `allFileList`, which message 3 assembles as
     * the union shown under the default tab; the same bean objects are shared between a source
     * bucket and `allFileList`, so check flags set in one view show in the other.
     */
    var wxFileList: MutableList<FileInForBean?> = ArrayList()
    var qqFileList: MutableList<FileInForBean?> = ArrayList()
    var appFileList: MutableList<FileInForBean?> = ArrayList()
    var ddFileList: MutableList<FileInForBean?> = ArrayList()
    var allFileList: MutableList<FileInForBean?> = ArrayList()

    /**
     * Created lazily the first time a non-empty result is shown, then reused with `setNewData` on
     * later refreshes.
     */
    var mAdapter: BaseQuickAdapter<FileInForBean?, BaseViewHolder?>? = null

    /**
     * Task identifiers read from the launching intent; `type` selects the extension set through
     * `FilesImageManager.getEndName`, and `title` picks the target screen and some per-task rules
     * by exact string comparison.
     */
    var type = ""
    var title = ""

    /**
     * Which bucket is on screen: 1 for `allFileList`, 2 for `wxFileList`, 3 for `qqFileList`, 4
     * for `ddFileList`; the back button, the search box and message 3 all switch on it.
     */
    var selectMuLu = 1

    /**
     * Launch flags forwarded unchanged to `AllFileActivity`; `isFileMerge` and `isPiLiang` also
     * switch item clicks from opening a file to toggling its check flag.
     */
    var isMerge = false
    var isFrish = false
    var isFileMerge = false
    var isPiLiang = false

    var selectDialog : AlertDialog? = null
    var selectCompressDialog: AlertDialog? = null
    var selectCADDialog: AlertDialog? = null
    var selectTIFDialog: AlertDialog? = null
    var PDFToCADSelectDialog: AlertDialog? = null

    /**
     * Requested together through `MyUtils.requestPermissions` on API 23 to 29, where the answer
     * comes back in `onRequestPermissionsResult`.
     */
    var permissions: Array<String>? = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Starts at 5 and is raised to 20 in `onCreate` when `type` is "filepack" in batch mode.
     */
    var fileNumber = 5

    /**
     * The no-argument `Handler` binds to the looper of the thread that builds the activity, the
     * main thread, so every branch below can touch views and the shared lists without being on a
     * scan thread.
     */
    private val handler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message codes 2, 3, 4 and 7 come from `startCheCkFile`; codes 1, 5 and 6 have
            // branches here and can arrive through `getHandler()`.
            when (msg.what) {
                // Converts the QQ-path scan: each non-empty file is tagged by the first matching
                // path fragment, in the order "zhuanzhuandashi/down", "micromsg/download",
                // "tencent/qqfile_recv", "DingTalk", and appended to that bucket; anything
                // unmatched goes to `fileInForList5` unless its lowercased name contains ".txt".
                4 -> {
                    fileInForList5.clear()
                    for (fileBean in files4) {
                        // A length of zero or below skips the file, so empty files never reach any
                        // bucket.
                        if (FileUtils.getFileLength(fileBean!!.file.absolutePath) > 0) {
                            val bean =
                                FileInForBean().apply {
                                    name = fileBean.getFile().name
                                    path = fileBean.getFile().absolutePath
                                    time = fileBean.getFile().lastModified()
                                    size = FileUtils.getFileLength(fileBean.getFile().absolutePath)
                                    // Path and fragment are both lowercased with the default
                                    // locale, so the match ignores case; a path containing two
                                    // fragments goes only to the first one tested here.
                                    if (fileBean.getFile().absolutePath.lowercase(Locale.getDefault())
                                            .contains("zhuanzhuandashi/down".lowercase(Locale.getDefault())
                                            )
                                    ) {
                                        origin = "本App"
                                        appFileList.add(this)
                                    } else if (fileBean.getFile().absolutePath.lowercase(Locale.getDefault())
                                            .contains("micromsg/download".lowercase(Locale.getDefault())
                                            )
                                    ) {
                                        origin = "微信"
                                        wxFileList.add(this)
                                    } else if (fileBean.getFile()
                                            .absolutePath
                                            .lowercase(Locale.getDefault())
                                            .contains("tencent/qqfile_recv".lowercase(Locale.getDefault())
                                            )
                                    ) {
                                        origin = "QQ"
                                        qqFileList.add(this)
                                    } else if (fileBean.getFile()
                                            .absolutePath
                                            .lowercase(Locale.getDefault())
                                            .contains("DingTalk".lowercase(Locale.getDefault())
                                            )
                                    ) {
                                        origin = "钉钉"
                                        ddFileList.add(this)
                                    } else {
                                        // The ".txt" test is a substring test on the name, so
                                        // "notes.txt.pdf" is also left out of the generic bucket.
                                        if (!fileBean.getFile()
                                                .name
                                                .lowercase(Locale.getDefault())
                                                .contains(".txt")
                                        ) {
                                            fileInForList5.add(this)
                                        }
                                    }
                                }
                        }
                    }
                    // Clearing the raw list keeps a second message 4 from converting the same
                    // files again.
                    files4.clear()
                }
                // Converts `files5` into `fileInForList6`, all tagged with the same origin and
                // carrying the password flag from `FilePwdBean.isPwd`, then stores the list as
                // JSON under the "qq2List" preference key.
                5 -> {
                    fileInForList6.clear()
                    for (fileBean in files5) {
                        if (FileUtils.getFileLength(fileBean!!.file.absolutePath) > 0) {
                            val bean =
                                FileInForBean().apply {
                                    name = fileBean.file.name
                                    path = fileBean.file.absolutePath
                                    time = fileBean.file.lastModified()
                                    size =
                                        FileUtils.getFileLength(fileBean.file.absolutePath)
                                    setIspwd(fileBean.isPwd)
                                    origin = "QQ"
                                    fileInForList6.add(this)
                                }
                        }
                    }
                    val json = Gson().toJson(fileInForList6)
                    spUtils.put("qq2List", json)

                    // The label counts `fileInForList3` plus `fileInForList6`, filtered through
                    // `getFileNumber` by extension and search text.
                    val listssss = fileInForList3 + fileInForList6

                    var textView = findViewById<TextView>(R.id.activity_file_list_qq_text)
                    textView.setText("QQ文件(" + getFileNumber(listssss.toMutableList()) + ")")

                    files5.clear()
                }
                // Same conversion as message 5 but for `files6` into `fileInForList7`, stored
                // under "weixin3List"; the label counts `fileInForList5` plus `fileInForList7`.
                6 -> {
                    fileInForList7.clear()
                    for (fileBean in files6) {
                        if (FileUtils.getFileLength(fileBean!!.file.absolutePath) > 0) {
                            val bean =
                                FileInForBean().apply {
                                    name =
                                        fileBean.file.name
                                    path =
                                        fileBean.file.absolutePath
                                    time =
                                        fileBean.file.lastModified()
                                    size =
                                        FileUtils.getFileLength(fileBean.file.absolutePath)
                                    setIspwd(fileBean.isPwd)
                                    origin =
                                        "微信"
                                    fileInForList7.add(this)
                                }
                        }
                    }
                    val json = Gson().toJson(fileInForList7)
                    spUtils.put("weixin3List", json)

                    val listssss = fileInForList5 + fileInForList7

                    var textView = findViewById<TextView>(R.id.activity_file_list_weixin_text)
                    textView.setText("微信文件(" + getFileNumber(listssss.toMutableList()) + ")")
                    files6.clear()
                }
                // Converts the DingTalk-path scan with the same first-match path rules as messages
                // 2 and 4; unmatched non-.txt entries go to `fileInForList8`, which `allFileList`
                // does not include.
                7 -> {
                    fileInForList8.clear()
                    for (fileBean in files7) {
                        if (FileUtils.getFileLength(fileBean!!.file.absolutePath) > 0) {
                            val bean =
                                FileInForBean().apply {
                                    name = fileBean.file.name
                                    path = fileBean.file.absolutePath
                                    time = fileBean.file.lastModified()
                                    size =
                                        FileUtils.getFileLength(fileBean.file.absolutePath)
                                    if (fileBean.file.absolutePath.lowercase(Locale.getDefault())
                                            .contains("zhuanzhuandashi/down".lowercase(Locale.getDefault())
                                            )
                                    ) {
                                        origin = "本App"
                                        appFileList.add(this)
                                    } else if (fileBean.file.absolutePath.lowercase(Locale.getDefault())
                                            .contains("micromsg/download".lowercase(Locale.getDefault())
                                            )
                                    ) {
                                        origin = "微信"
                                        wxFileList.add(this)
                                    } else if (fileBean.file.absolutePath.lowercase(
                                            Locale.getDefault()
                                        )
                                            .contains("tencent/qqfile_recv".lowercase(Locale.getDefault()))
                                    ) {
                                        origin = "QQ"
                                        qqFileList.add(this)
                                    } else if (fileBean.file.absolutePath.lowercase(
                                            Locale.getDefault()
                                        )
                                            .contains("DingTalk".lowercase(Locale.getDefault()))
                                    ) {
                                        origin = "钉钉"
                                        ddFileList.add(this)
                                    } else {
                                        if (!fileBean.file.name.lowercase(Locale.getDefault())
                                                .contains(".txt")
                                        ) {
                                            fileInForList8.add(this)
                                        }
                                    }
                                }
                        }
                    }
                    files7.clear()
                }
                // Builds the visible list from the general extension scan; it is the only branch
                // that refreshes the adapter and closes the loading dialog, so whatever buckets
                // messages 2, 4 and 7 have filled by the time it runs are what the user sees.
                3 -> { //全部文件扫描
                    allFileList.clear()
                    for (bean in files) {
                        // Each non-empty file is checked against the existing bucket for its path,
                        // and only a path not already there is added, because the source-specific
                        // scans may have found the same file first.
                        if (FileUtils.getFileLength(bean!!.file.absolutePath) > 0) {
                            val fileInForBean = FileInForBean().apply {
                                name = bean.file.name
                                path = bean.file.absolutePath
                                time = bean.file.lastModified()
                                size =
                                    FileUtils.getFileLength(bean.file.absolutePath)
                                // DingTalk paths fall through to the generic branch below,
                                // which skips those already in `ddFileList`.
                                if (bean.file.absolutePath.lowercase(Locale.getDefault())
                                        .contains("zhuanzhuandashi/down".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "本App"
                                    var isAdded = false
                                    // Paths are compared lowercased; for example
                                    // "/x/MicroMsg/Download/a.pdf" already in `wxFileList` from
                                    // message 2 matches the same file found here and is not added
                                    // twice.
                                    for (bean2 in appFileList) {
                                        if (bean2!!.path.lowercase(Locale.getDefault()) == path.lowercase(
                                                Locale.getDefault()
                                            )
                                        ) {
                                            isAdded = true
                                        }
                                    }
                                    if (!isAdded) {
                                        appFileList.add(this)
                                    }
                                } else if (bean.file
                                        .absolutePath
                                        .lowercase(Locale.getDefault())
                                        .contains("micromsg/download".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "微信"
                                    var isAdded = false
                                    for (bean2 in wxFileList) {
                                        if (bean2!!.path.lowercase(Locale.getDefault()) == path.lowercase(
                                                Locale.getDefault()
                                            )
                                        ) {
                                            isAdded = true
                                        }
                                    }
                                    if (!isAdded) {
                                        wxFileList.add(this)
                                    }
                                } else if (bean.file
                                        .absolutePath
                                        .lowercase(Locale.getDefault())
                                        .contains("tencent/qqfile_recv".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "QQ"
                                    var isAdded = false
                                    for (bean2 in qqFileList) {
                                        if (bean2!!.path.lowercase(Locale.getDefault()) == path.lowercase(
                                                Locale.getDefault()
                                            )
                                        ) {
                                            isAdded = true
                                        }
                                    }
                                    if (!isAdded) {
                                        qqFileList.add(this)
                                    }
                                } else {
                                    if (!bean.file
                                            .name
                                            .lowercase(Locale.getDefault())
                                            .contains(".txt")
                                    ) {
                                        // A generic entry is kept only if none of `fileInForList3`,
                                        // `fileInForList5` and `ddFileList` already holds its path,
                                        // since all are appended to `allFileList` right after.
                                        var isAdded = false
                                        val listssss = fileInForList3 + fileInForList5 + ddFileList
                                        for (bean2 in listssss) {
                                            if (bean2!!.path.lowercase(Locale.getDefault()) == path.lowercase(
                                                    Locale.getDefault()
                                                )
                                            ) {
                                                isAdded = true
                                            }
                                        }
                                        if (!isAdded) {
                                            allFileList.add(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // `allFileList` ends up as the fresh generic entries followed by the two
                    // unmatched lists and the four source buckets, in this order, before sorting.
                    allFileList.addAll(fileInForList3)
                    allFileList.addAll(fileInForList5)
                    allFileList.addAll(appFileList)
                    allFileList.addAll(wxFileList)
                    allFileList.addAll(qqFileList)
                    allFileList.addAll(ddFileList)
                    files.clear()
                    // Each label count goes through `getFileNumber`, so it reflects only names
                    // that contain a requested extension and the current search text.
                    var textView = findViewById<TextView>(R.id.activity_file_list_all_texts)
                    textView.setText("全部文件(" + getFileNumber(allFileList) + ")")

                    var textView2 = findViewById<TextView>(R.id.activity_file_list_weixin_text)
                    textView2.setText("微信文件(" + getFileNumber(wxFileList) + ")")

                    var textView3 = findViewById<TextView>(R.id.activity_file_list_qq_text)
                    textView3.setText("QQ文件(" + getFileNumber(qqFileList) + ")")


                    // Picks the bucket for the current tab and runs it through `sort`, which also
                    // applies the search text and orders by newest first.
                    var resultList:List<FileInForBean?> = ArrayList()
                    if (selectMuLu == 1) {
                        resultList = sort(allFileList)
                    } else if (selectMuLu == 2) {
                        resultList = sort(wxFileList)
                    } else if (selectMuLu == 3) {
                        resultList = sort(qqFileList)
                    } else if (selectMuLu == 4) {
                        resultList = sort(ddFileList)
                    }

                    // Visibility is flipped only when it disagrees with the result, swapping the
                    // list area and the empty placeholder.
                    if (resultList.size > 0) {
                        if (findViewById<View>(R.id.activity_file_list_rv_layout).visibility == View.GONE) {
                            findViewById<View>(R.id.activity_file_list_rv_layout).visibility = View.VISIBLE
                            findViewById<View>(R.id.activity_file_list_nofile).visibility = View.GONE
                        }
                    } else {
                        if (findViewById<View>(R.id.activity_file_list_rv_layout).visibility == View.VISIBLE) {
                            findViewById<View>(R.id.activity_file_list_rv_layout).visibility = View.GONE
                            findViewById<View>(R.id.activity_file_list_nofile).visibility = View.VISIBLE
                        }
                    }
                    showList = resultList

                    // The first non-empty or empty result creates the adapter and attaches it to
                    // the RecyclerView; later runs only swap the data.
                    if (mAdapter == null) {
                        mAdapter = createFileAdapter(resultList)
                        val rv = findViewById<RecyclerView>(R.id.activity_file_list_rv)
                        rv.adapter = mAdapter
                    } else {
                        mAdapter!!.setNewData(resultList)
                    }


                    // Closes the loading dialog opened by `showDialog()` before the scan started.
                    dismissDialog()
                }
                // Converts `files` into `fileInForList2` with a fixed origin and the password
                // flag, stores it as JSON under "weixinList" and clears `files`, the same raw list
                // the general scan fills.
                1 -> {
                    fileInForList2.clear()
                    for (bean in files) {
                        if (FileUtils.getFileLength(bean!!.file.absolutePath) > 0) {
                            var fileInForBean = FileInForBean().apply {
                                name = bean.file.name
                                path = bean.file.absolutePath
                                time = bean.file.lastModified()
                                size =
                                    FileUtils.getFileLength(bean.file.absolutePath)
                                setIspwd(bean.isPwd)
                                origin = "微信"
                                fileInForList2.add(this)
                            }
                        }
                    }
                    val json = Gson().toJson(fileInForList2)
                    spUtils.put("weixinList", json)
                    files.clear()
                }
                // Converts the "micromsg" scan of `App.WEIXIN_DOWN_PATH2`: files are sorted into
                // the four source buckets by the same first-match path rules as message 4, and the
                // rest, minus names containing ".txt", go to `fileInForList3`.
                2 -> {
                    fileInForList3.clear()
                    for (fileBean in files2) {
                        if (FileUtils.getFileLength(fileBean!!.file.absolutePath) > 0) {
                            val bean = FileInForBean().apply {
                                name = fileBean.file.name
                                path = fileBean.file.absolutePath
                                time = fileBean.file.lastModified()
                                size =
                                    FileUtils.getFileLength(fileBean.file.absolutePath)
                                if (fileBean.file.absolutePath.lowercase(Locale.getDefault())
                                        .contains("zhuanzhuandashi/down".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "本App"
                                    appFileList.add(this)
                                } else if (fileBean.file
                                        .absolutePath
                                        .lowercase(Locale.getDefault())
                                        .contains("micromsg/download".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "微信"
                                    wxFileList.add(this)
                                } else if (fileBean.file
                                        .absolutePath
                                        .lowercase(Locale.getDefault())
                                        .contains("tencent/qqfile_recv".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "QQ"
                                    qqFileList.add(this)
                                } else if (fileBean.file
                                        .absolutePath
                                        .lowercase(Locale.getDefault())
                                        .contains("DingTalk".lowercase(Locale.getDefault())
                                        )
                                ) {
                                    origin = "钉钉"
                                    ddFileList.add(this)
                                } else {
                                    if (!fileBean.file
                                            .name
                                            .lowercase(Locale.getDefault())
                                            .contains(".txt")
                                    ) {
                                        fileInForList3.add(this)
                                    }
                                }
                            }
                        }
                    }
                    files2.clear()
                }
            }
        }
    }

    /**
     * Gives other code access to the same main-thread handler and its message codes.
     */
    fun getHandler(): Handler {
        return handler
    }

    /**
     * 获取勾选文件数
     */
    fun getDataNumber(): Int {
        // Walks `showList` and counts entries whose check flag is set; an empty list gives 0.
        var number = 0
        for (i in showList.indices) {
            if (showList[i]!!.isCheck) {
                number += 1
            }
        }
        return number
    }

    /**
     * 修改选中数量信息
     */
    @SuppressLint("SetTextI18n")
    fun modifyNumberText(number: Int) {
        var textView = findViewById<TextView>(R.id.activity_file_list_all_number)
        textView.setText("（已选：" + number + "份）")
    }

    /**
     * Keeps entries whose uppercased name contains the uppercased search text and returns them
     * newest first by `time`; an empty search box keeps every entry, and the input list is never
     * modified.
     */
    fun sort(list: List<FileInForBean?>): List<FileInForBean?> {
        val list2: MutableList<FileInForBean?> = java.util.ArrayList()
        // For example, with the search text "rep", names "Report.pdf" and "a.doc" give only
        // "Report.pdf", because both sides are uppercased to "REP" and "REPORT.PDF".
        for (i in list.indices) {
            val d = list[i]
            val file_name = d!!.getName().uppercase(Locale.getDefault())
            val editText = findViewById<EditText>(R.id.activity_file_list_edit)
            if (file_name.contains(editText.text.toString().uppercase(Locale.getDefault()))) {
                list2.add(d)
            }
        }
        // 按修改时间倒序
        Collections.sort(list2, object : Comparator<FileInForBean?> {
            override fun compare(o1: FileInForBean?, o2: FileInForBean?): Int {
                return o2!!.time.compareTo(o1!!.time)
            }
        })
        return list2
    }

    /**
     * Builds the row adapter; the click handler uses the bound item object itself, so toggling it
     * also changes the same bean inside `showList` and the source buckets.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createFileAdapter(list: List<FileInForBean?>): BaseQuickAdapter<FileInForBean?, BaseViewHolder?> {
        return object : BaseQuickAdapter<FileInForBean?, BaseViewHolder?>(R.layout.item_file_list, list) {
            override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
                helper!!.setText(R.id.item_file_list_name, item!!.name)
                helper.itemView.setOnClickListener {
                    // In selection mode a click flips the flag, recounts over `showList` and
                    // redraws every row; otherwise the file is opened at once.
                    if (isFileMerge || isPiLiang) {
                        item.isCheck = !item.isCheck
                        modifyNumberText(getDataNumber())
                        notifyDataSetChanged()
                    } else {
                        getToIntent(item)
                    }
                }
            }
        }
    }

    /**
     * Pending scan messages are removed so a late message 2, 3, 4 or 7 is not handled against a
     * finished activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        fileInForList.clear()
        fileInForList2.clear()
        fileInForList3.clear()
        fileInForList4.clear()
        fileInForList5.clear()
        fileInForList6.clear()
        fileInForList7.clear()
        files.clear()
        files2.clear()
        files3.clear()
        files4.clear()
        files5.clear()
        files6.clear()
        files7.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Request 10023 is the `AllFileActivity` pick, 30003 the all-files-access settings screen
     * opened from `onCreate`, and 30004 the same settings screen opened from the all-files entry.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // In merge mode the returned JSON list is either sent on to `PDFMergeActivity` when
            // `isFrish` is set or handed back to this activity's caller, and this screen closes;
            // otherwise the one file returned goes where `getToIntent` sends a tapped row.
            if (requestCode == 10023) {
                if (isFileMerge) {
                    // The `TypeToken` keeps the generic element type so Gson can rebuild a list of
                    // `FileInForBean` instead of untyped maps.
                    val turnsType: Type = object : TypeToken<MutableList<FileInForBean>>() {}.type
                    val list = Gson().fromJson<Any>(data?.getStringExtra("data"), turnsType) as MutableList<FileInForBean>
                    if (isFrish) {
                        val intent = Intent(this, PDFMergeActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("data", Gson().toJson(list))
                        startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.putExtra("data", Gson().toJson(list))
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                } else {
                    getToIntent(Gson().fromJson(data?.getStringExtra("data"), FileInForBean::class.java))
                }
            }
        } else {
            // The settings screens are handled in the non-OK branch, and the access state is read
            // again rather than trusting the result code.
            if (requestCode == 30003) {
                // With access granted, the download folder is created if missing and the scan
                // starts exactly as in `onCreate`; otherwise the screen closes, since nothing can
                // be listed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                    val file = File(App.APP_DOWN_PATH)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    showDialog()
                    startCheCkFile()
                } else {
                    finish()
                }
            } else if (requestCode == 30004) {
                // After returning from the settings opened by the all-files entry,
                // `AllFileActivity` is opened with the same extras whatever the user chose there.
                val intent = Intent(this@FileListActivity, AllFileActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("title", title)
                intent.putExtra("isMerge", isMerge)
                intent.putExtra("isFrish", isFrish)
                intent.putExtra("isFileMerge", isFileMerge)
                startActivityForResult(intent, 10023)
            }
        }
    }

    /**
     * Icon bitmap for the password eye toggle, set by `creatViewImage` and recycled when the
     * password dialog closes.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    var hintDialog: AlertDialog? = null

    // 打开PDF校验密码，密码错误时抛出异常
    @Throws(IOException::class)
    internal fun openWithPassword(path: String?, pwd: String?, bean: FileInForBean) {
        // Building the reader is the whole check: a PDF that cannot be opened with the given
        // password bytes throws, and callers read the exception message to choose between the
        // password prompt and an error toast.
        PdfReader(path, pwd?.toByteArray(Charsets.UTF_8)).close()
    }

    /**
     * Reuses one dialog instance; since `setContentView` runs after each `show()`, the layout and
     * the cancel listener are rebuilt on every call.
     */
    fun showHintDialog() {
        if (hintDialog == null) {
            hintDialog = AlertDialog.Builder(this).create()
        }
        hintDialog!!.show()
        hintDialog!!.setCanceledOnTouchOutside(true)
        hintDialog!!.setCancelable(true)
        val window = hintDialog!!.window
        window!!.setContentView(R.layout.dialog_no_pwd_hint)
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these window flags lets the dialog's views take focus and bring up the soft
        // keyboard.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val cxBtn = window.findViewById<TextView>(R.id.dialog_no_pwd_hint_cancel)
        cxBtn.setOnClickListener { hintDialog?.dismiss() }
    }

    /**
     * Eye state carried across dialog openings: false means the field is masked and the next tap
     * reveals it.
     */
    var isSelectEye = false
    var dlg1: AlertDialog? = null
    /**
     * Asks for a PDF password and validates it through `confirmPassword`; `bean` is bound into the
     * OK listener, so each call wires the dialog to the file that triggered it.
     */
    fun showPwdDialog(bean: FileInForBean) {
        if (dlg1 == null) {
            dlg1 = AlertDialog.Builder(this).create()
        }
        dlg1!!.show()
        dlg1!!.setCanceledOnTouchOutside(true)
        dlg1!!.setCancelable(true)
        val window = dlg1!!.window
        window!!.setContentView(R.layout.dialog_pwd_edit)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // Views are looked up on the dialog window because the layout was set there, not on the
        // activity.
        val pwdEdit = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit1)
        val pwdImage = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image1)
        val okTv = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok1)
        val txt = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint1)
        val cancel = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel1)

        // Each tap decodes a fresh icon bitmap into `bitmap` and `bitmapDrawable` and switches the
        // field between plain and masked text before the icon is shown.
        pwdImage.setOnClickListener {
            if (!isSelectEye) {
                creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(), pwdEdit)
            } else {
                creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(), pwdEdit)
            }
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            pwdEdit.setSelection(pwdEdit.getText().length)
            pwdImage.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        cancel.setOnClickListener { dlg1?.dismiss() }
        // On dismiss the last decoded icon is detached and recycled, and the image view is cleared
        // so it never draws a recycled bitmap.
        dlg1?.setOnDismissListener {
            if (bitmap != null) {
                if (!bitmap?.isRecycled!!) {
                    bitmapDrawable?.callback = null
                    bitmap?.recycle()
                    bitmap = null
                    pwdImage.setImageDrawable(null)
                }
            }
        }
        okTv.setOnClickListener {
            confirmPassword(pwdEdit, this@FileListActivity, bean, txt)
        }
    }

    /**
     * Validates the typed password by opening the PDF with it, then routes by exact `title`:
     * "PDF添加" goes to `PDFPageSelectActivity`, "PDF拆分" to `PDFSplitActivity` with the password
     * stored on the bean, and anything else to `PDFEditActivity`.
     */
    private fun confirmPassword(
        pwdEdit: EditText,
        activity: FileListActivity,
        bean: FileInForBean,
        txt: TextView
    ) {
        // A blank field shows a toast and never reaches the PDF reader.
        if (pwdEdit.text.toString().isEmpty()) {
            MyToastUtils.showToast("请输入密码!")
        } else {
            try {
                // If this throws, none of the navigation below runs, so a wrong password leaves
                // the user in the dialog.
                activity.openWithPassword(bean.path, pwdEdit.text.toString(), bean)
                if (title == "PDF添加") {
                    val intent = Intent(activity, PDFPageSelectActivity::class.java)
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("path", bean.path)
                    startActivity(intent)
                } else if (title == "PDF拆分") {
                    bean.password = pwdEdit.text.toString()
                    val intent = Intent(activity, PDFSplitActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("title", title)
                    intent.putExtra("type", type)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, PDFEditActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("title", title)
                    intent.putExtra("type", type)
                    intent.putExtra("path", bean.path)
                    startActivity(intent)
                }
                // Only reached after a successful open; the list screen closes and the dialog is
                // dismissed.
                finish()
                dlg1?.dismiss()
            } catch (e: Exception) {
                // Only failures whose message contains "password" reveal the inline hint; any
                // other failure shows a toast.
                if (e.message.toString().contains("password")) {
                    txt.visibility = View.VISIBLE
                } else {
                    MyToastUtils.showToast("文件打开失败!")
                }
            }
        }
    }

    /**
     * Stores the decoded bitmap in the fields so the dismiss listener can recycle the last one
     * shown.
     */
    private fun creatViewImage(drawable: Int, transformationMethod: TransformationMethod, pwdEdit: EditText) {
        bitmap = BitmapFactory.decodeResource(resources, drawable)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        pwdEdit.transformationMethod = transformationMethod
    }



    /**
     * 获取文件个数
     */
    fun getFileNumber(list: List<FileInForBean?>): Int {
        // Counts entries whose uppercased name contains at least one extension token from
        // `getEndName(type)` split on "/", and also the uppercased search text; an empty input
        // list gives 0.
        var fileList: MutableList<FileInForBean?> = java.util.ArrayList()
        for (i in list.indices) {
            val bean = list[i]
            // Looked up once per entry; the tokens are compared against the uppercased name
            // without being uppercased themselves.
            val endName = FilesImageManager.getInstance().getEndName(type)
            val arrays = endName.split("/")
            for (endName in arrays) {
                if (bean!!.getName().uppercase(Locale.getDefault()).contains(endName)) {
                    if (bean.getName().uppercase(Locale.getDefault())
                            .contains(
                                findViewById<EditText>(R.id.activity_file_list_edit)
                                    .text.toString().uppercase(
                                        Locale.getDefault()
                                    )
                            )
                    ) {
                        fileList.add(bean)
                        // Stopping at the first matching token counts a file once, even when its
                        // name contains several tokens, e.g. two tokens both present still add 1.
                        break
                    }
                }
            }
        }
        return fileList.size
    }

    /**
     * Opens one picked file: PDFs are test-opened first so encrypted ones go to `showPwdDialog`,
     * and every other type goes straight to `PDFEditActivity` with an empty password.
     */
    fun getToIntent(bean: FileInForBean) {
        val fileType = MyUtils.getFileType(bean.path)
        if (fileType.uppercase(Locale.getDefault()).contains("PDF")) {
            try {
                // Opening without a typed password doubles as an encryption check; success passes
                // the file on, to the screen the title names as in confirmPassword, and closes
                // this screen.
                openWithPassword(bean.path, "", bean)
                val intent = Intent(this@FileListActivity, when (title) { "PDF添加" -> PDFPageSelectActivity::class.java; "PDF拆分" -> PDFSplitActivity::class.java; else -> PDFEditActivity::class.java })
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                intent.putExtra("path", bean.path)
                startActivity(intent)
                dismissDialog()
                finish()
            } catch (e: Exception) {
                // The loading dialog is closed before deciding, so it is gone whether the prompt
                // or a toast follows.
                dismissDialog()
                // Messages containing "password" lead to the prompt and those containing
                // "signature" to an unreadable-file toast; any other failure shows an open-failure
                // toast.
                if (e.message.toString().contains("password")) {
                    showPwdDialog(bean)
                } else if (e.message.toString().contains("signature")) {
                    MyToastUtils.showToast("文件无法识别!")
                } else {
                    MyToastUtils.showToast("文件打开失败!")
                }
            }
        } else {
            // For the "解压文件" task, types that `FilesImageManager.isNoUnZip` rejects stop here with
            // a toast.
            if (title == "解压文件") {
                if (FilesImageManager.getInstance().isNoUnZip(MyUtils.getFileType(bean.path))) {
                    MyToastUtils.showToast("该文件不支持解压!")
                    return
                }
            }
            val intent2 = Intent(this@FileListActivity, PDFEditActivity::class.java)
            intent2.putExtra("data", Gson().toJson(bean))
            intent2.putExtra("password", "")
            intent2.putExtra("title", title)
            intent2.putExtra("type", type)
            intent2.putExtra("path", bean.path)
            startActivity(intent2)
            dismissDialog()
            // For the "解压文件" task this screen stays open after starting the target, so another
            // file can be picked on return.
            if (title != "解压文件") {
                finish()
            }
        }
    }


    /**
     * Shows a filtered bucket: resets the selection label, clears every entry's check flag, and
     * swaps the adapter data, creating the adapter on first use.
     */
    fun upDataList(list: List<FileInForBean?>) {

        var ss = findViewById<TextView>(R.id.activity_file_list_all_number)
        ss.setText("（已选：0份）")

        if (list.size > 0) {
            for (i in list.indices) {
                // Unchecking here also clears the same beans in the other buckets, because they
                // share objects with `allFileList`.
                list[i]!!.setCheck(false)
            }
            if (findViewById<View>(R.id.activity_file_list_rv_layout).visibility == View.GONE) {
                findViewById<View>(R.id.activity_file_list_rv_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.activity_file_list_nofile).visibility = View.GONE
            }
            // Set before the adapter gets the list so `showList` and the adapter hold the same
            // instance.
            showList = list
            if (mAdapter == null) {
                mAdapter = createFileAdapter(list)
                val rv = findViewById<RecyclerView>(R.id.activity_file_list_rv)
                rv.adapter = mAdapter
            } else {
                mAdapter!!.setNewData(list)
            }
        } else {
            // With an empty list only visibility changes; `showList` and the adapter keep their
            // previous contents.
            if (findViewById<View>(R.id.activity_file_list_nofile).visibility == View.GONE) {
                findViewById<View>(R.id.activity_file_list_rv_layout).visibility = View.GONE
                findViewById<View>(R.id.activity_file_list_nofile).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the storage request made on API 23 to 29; once read access is granted, the download
     * folder is created and the scan starts as in `onCreate`.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (App.MY_PERMISSION_REQUEST_CODE == requestCode) {
            if (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    packageName
                )
            ) { //已获得存储权限，开始扫描文件
                val file = File(App.APP_DOWN_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                showDialog()
                startCheCkFile()
            }
        }
        // The explanation dialog from `PermissionsDialogManager` is dismissed for every request
        // code and outcome.
        PermissionsDialogManager.getInstance().dismissPermissionsDialog()
    }

    var OCRDialog :AlertDialog? = null

    /**
     * Hands four scans to `ThreadManager2`; each fills only its own raw list and then posts its
     * code to `handler`, so all conversion and UI work happens on the main thread.
     */
    public fun startCheCkFile() {
        // General scan: `MyUtils.getSpecificTypeOfFile` gets the extension tokens of `type` as an
        // array and returns path strings, which are wrapped as `FilePwdBean` in `files` and
        // reported with code 3.
        val scan = Runnable {
            val listFile = MyUtils.getSpecificTypeOfFile(App.getApp(), FilesImageManager.getInstance().getEndName(type).split("/")
                .toTypedArray())
            for (path in listFile) {
                val bean = FilePwdBean()
                bean.file = File(path)
                files.add(bean)
            }
            // A new `Message` per scan keeps each `what` code separate; the code picks the
            // conversion branch in `handler`.
            val msg = Message()
            msg.what = 3
            handler.sendMessage(msg)
        }

        // Searches `App.WEIXIN_DOWN_PATH2` with the whole "/"-joined extension string, fills
        // `files2` and reports code 2.
        val wxFileScan = Runnable {
            var listFile = SearchFileManger.searchFiles(
                File(App.WEIXIN_DOWN_PATH2),
                FilesImageManager.getInstance().getEndName(type)
            )
            for (file in listFile) {
                val bean =
                     FilePwdBean()
                bean.file = file
                files2.add(bean)
            }
            val msg = Message()
            msg.what = 2
            handler.sendMessage(msg)
        }

        // Searches `App.QQ_DOWN_PAHT2`, fills `files4` and reports code 4.
        val qqFileScan = Runnable {
            var listFile = SearchFileManger.searchFiles(
                java.io.File(App.QQ_DOWN_PAHT2),
                FilesImageManager.getInstance().getEndName(type)
            )
            for (file in listFile) {
                val bean = FilePwdBean()
                bean.file = file
                files4.add(bean)
            }
            val msg = Message()
            msg.what = 4
            handler.sendMessage(msg)
        }

        // Searches `App.DINGDING_DOWN_PATH`, fills `files7` and reports code 7.
        val dingFileScan = Runnable {
            var listFile = SearchFileManger.searchFiles(
                java.io.File(App.DINGDING_DOWN_PATH),
                FilesImageManager.getInstance().getEndName(type)
            )
            for (file in listFile) {
                val bean = FilePwdBean()
                bean.file = file
                files7.add(bean)
            }
            val msg = Message()
            msg.what = 7
            handler.sendMessage(msg)
        }

        // The source scans are submitted before the general one, but message 3 still deduplicates
        // against whatever buckets exist when it is handled.
        ThreadManager2.getInstance().run(wxFileScan)
        ThreadManager2.getInstance().run(qqFileScan)
        ThreadManager2.getInstance().run(dingFileScan)

        ThreadManager2.getInstance().run(scan)
    }

    var daoruDialog: AlertDialog? = null

    /**
     * Returns a fixed 344 by 68 dp size, converted to pixels by `ConvertUtils.dp2px`.
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams? {
        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        return LinearLayout.LayoutParams(ConvertUtils.dp2px(344f), ConvertUtils.dp2px(68f))
    }

    /**
     * Reports a count call for signed-out users, keyed by the device id from `mApp.getImei()`; the
     * response is only used for toasts.
     */
    fun getFileCount(mType: String) {
        ApiManage.getApi()
            .getCount(mApp.getImei(), mType, "0", "", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { t: Throwable? -> null }
            .doOnNext { mainBean: FileCountBean? ->
                if (mainBean != null) {
                    // A code other than 1 shows the server's own message, and a null result shows
                    // a generic service-error toast.
                    if (mainBean.code != 1) {
                        MyToastUtils.showToast(mainBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError { throwable: Throwable? -> }
            .subscribe({ }, { MyToastUtils.showToast("服务异常!") })
    }

    /**
     * Remaining daily uses; -1 until `getFileCount1` has a response, then never below 0.
     */
    var jiduTodayCishu = -1

    /**
     * Signed-in variant called from `onCreate` with the user token; like `getFileCount`, only its
     * error toasts have an effect here.
     */
    fun getFileCount2() {
        ApiManage.getApi()
            .getFileList("","1","1","","","", -1,mApp.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .doOnNext { mainBean ->
                if (mainBean != null) {
                    if (mainBean.code != 1) {
                        MyToastUtils.showToast(mainBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }

            }
            .doOnError { throwable -> }
            .subscribe()
    }

    /**
     * Fetches how many uses are spent and stores what remains of `App.VipDayCiShu` in
     * `jiduTodayCishu`.
     */
    fun getFileCount1() {
        ApiManage.getApi()
            .getCount(mApp.getImei(), "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn  { null }
            .doOnNext { mainBean ->
                if (mainBean != null) {
                    if (mainBean.code == 1) {
                        MyLogUtils.d("upRecord", "已用次数：" + mainBean.data);
                        // Example: a daily allowance of 10 with 3 used gives 7; with 12 used the
                        // difference is -2 and is clamped to 0.
                        jiduTodayCishu = App.VipDayCiShu - mainBean.data
                        if (jiduTodayCishu < 0) {
                            jiduTodayCishu = 0
                        }
                    } else {
                        MyToastUtils.showToast(mainBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError { throwable -> }
            .subscribe()
    }

    /**
     * Loads the signed-in profile and copies it into `App` statics, which the select-all limits
     * and the batch checks later read.
     */
    fun getInfor() {
        ApiManage.getApi()
            .getMy(mApp.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn  { null }
            .doOnNext { mainBean ->
                if (mainBean != null) {
                    if (mainBean.code == 1) {
                        if (mainBean.data != null) {
                            // These assignments overwrite values from any earlier call, so the
                            // last response wins.
                            App.isVip = mainBean.data.isvip
                            App.vip_type = mainBean.data.vip_type
                            App.vip_times = mainBean.data.vip_times
                            App.free_times = mainBean.data.free_times
                            App.getApp().setUserId(mainBean.data.user_id)
                            App.name = mainBean.data.nickname
                            App.head = mainBean.data.avatar
                            App.buySingPack  = mainBean.data.have_singleday_package
                            App.mobile = mainBean.data.mobile
                            // The VIP flag is also persisted, under a key built from "isVip_" and
                            // `MyUtils.getAdId("SAVE_PATH")`.
                            spUtils!!.put("isVip_" + MyUtils.getAdId("SAVE_PATH"), App.isVip)
                            if (mainBean.data.isvip == "1") {
                                App.vipName = mainBean.data.vip.name
                                if (mainBean.data.vip != null && mainBean.data.vip.package_auth != null) {
                                    //在这里判断vip的限制
                                    val file_maxsize = mainBean.data.vip.package_auth.file_maxsize
                                    val file_limit_num = mainBean.data.vip.package_auth.file_limit_num
                                    val have_watermark =
                                        mainBean.data.vip.package_auth.have_watermark
                                    val table_merge = mainBean.data.vip.package_auth.table_merge

                                    val batch_process =
                                        mainBean.data.vip.package_auth.batch_process

                                    // Package limits arrive as strings and are parsed with
                                    // `toInt`; `Viplimit` is read in megabytes by the select-all
                                    // check.
                                    App.Viplimit = file_maxsize.toInt()
                                    App.VipDayCiShu = file_limit_num.toInt()
                                    App.VipShuiYin = have_watermark.toInt()
                                    App.VipHeBing = table_merge.toInt()
                                    App.VipPiLiang = batch_process.toInt()
                                }
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }

                    } else {
                        MyToastUtils.showToast(mainBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }
            .doOnError { }
            .subscribe()
    }

    /*只勾选第一项*/
    fun UpDataList(mlist: MutableList<GuGeTypeBean?>): MutableList<GuGeTypeBean?> {
        val list: MutableList<GuGeTypeBean?> = ArrayList()
        // Sets the check flag true only at index 0 and false elsewhere, changing the given list in
        // place and returning that same list; an empty list comes back unchanged.
        for ((index, _) in mlist.withIndex()) {
            mlist[index]!!.setCheck(index == 0)
        }
        return mlist
    }

    /**
     * 判断已勾选文件中是否有此名称文件存在
     */
    fun cheSelectFileName(filename: String): Boolean {
        // Exact, case-sensitive name comparison, limited to checked entries of `showList`; the
        // loop stops at the first hit.
        var isName = false
        for (i in showList.indices) {
            if (showList[i]!!.isCheck) {
                if (filename == showList[i]!!.name) {
                    isName = true
                    break
                }
            }
        }
        return isName
    }

    /**
     * Any posted `FileListEvent` closes this screen, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(msg: FileListEvent) {
        finish()
    }

    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }

    /**
     * Reads the task extras, starts the scan once storage access is available, and wires the tabs,
     * search, select-all and merge controls; the scan result arrives later through `handler`.
     */
    @SuppressLint("SetTextI18n", "CutPasteId", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)

        // Sizes the spacer view to the status bar height.
        var layout = findViewById<View>(R.id.layout_status_height).layoutParams
        layout.height = MyUtils.getStatusBarHeight(this)

        // A missing extra turns into the text "null" here, because `toString` on a null `String?`
        // returns that word.
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        isMerge = intent.getBooleanExtra("isMerge", false)
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        isFrish = intent.getBooleanExtra("isFrish", false)
        // Batch mode is derived from the title, not passed in the intent.
        isPiLiang = FilesImageManager.getInstance().isHavePiLiang(title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11 读写权限申请
            if (Environment.isExternalStorageManager()) {
                showDialog()
                startCheCkFile()
            } else {
                // Without all-files access the system settings page is opened with request 30003;
                // `onActivityResult` starts the scan or closes the screen when the user comes
                // back.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse(String.format("package:%s", packageName))
                        startActivityForResult(intent, 30003)
                    }
                } catch (e: Exception) {
                    MyLogUtils.testLog("requestPermission Exception: " + e.message)
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                showDialog()
                startCheCkFile()
            } else {
                // The runtime request is made only once per install, tracked by the
                // "isCheckPermissions" preference; on later launches without access nothing is
                // scanned.
                if (!spUtils.getBoolean("isCheckPermissions", false)) {
                    MyUtils.requestPermissions(this, permissions)
                    spUtils.put("isCheckPermissions", true)
                }
            }
        } else {
            // Below API 23 the permission is granted at install time, so the check only guards the
            // scan.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                showDialog()
                startCheCkFile()
            }
        }

        // Sends the selected task type to the analytics helper.
        YouMengManager.getInstance().sendFileSelect(this, type)

        findViewById<ImageView>(R.id.activity_file_list_back).setOnClickListener {
            // At the default tab back leaves the screen; from another tab it restores the
            // all-files header and list instead.
            when (selectMuLu) {
                1 -> {
                    finish()
                }
                else -> {
                    findViewById<TextView>(R.id.activity_file_list_title).setText("全部文件")

                    findViewById<TextView>(R.id.activity_file_list_all_texts).visibility = View.VISIBLE
                    findViewById<View>(R.id.activity_file_list_top_layout).visibility = View.VISIBLE
                    findViewById<View>(R.id.activity_file_list_top_view).visibility = View.VISIBLE

                    // `showList` is cleared before `upDataList` so no stale list is left in place
                    // if the refreshed bucket is empty.
                    selectMuLu = 1
                    showList = ArrayList()
                    upDataList(sort(allFileList))
                }
            }
        }

        // The bottom bar appears only in merge or batch mode, and its button label depends on
        // `title`, then `isFileMerge`, then `type`.
        if (isFileMerge || isPiLiang) {
            findViewById<LinearLayout>(R.id.activity_file_list_merge_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.activity_file_list_rv_line).visibility = View.VISIBLE
            if (title == "PDF转图片") {
                findViewById<TextView>(R.id.activity_file_list_all_merge_text).setText("去转换")
                findViewById<View>(R.id.activity_file_list_ck_layout).visibility = View.GONE
            } else if (isFileMerge) {
                findViewById<TextView>(R.id.activity_file_list_all_merge_text).setText("去合并")
                findViewById<View>(R.id.activity_file_list_ck_layout).visibility = View.GONE
            } else {
                // Only the batch "filepack" type changes `fileNumber` and the button label; other
                // batch types keep the defaults.
                if (type == "filepack") {
                    fileNumber = 20
                    findViewById<TextView>(R.id.activity_file_list_all_merge_text).setText("去打包")
                }
            }
        }


        // Vertical list layout; the divider below is added on the same RecyclerView.
        val manager = LinearLayoutManager(this)
        val rv = findViewById<RecyclerView>(R.id.activity_file_list_rv)
        rv.layoutManager = manager

        findViewById<RecyclerView>(R.id.activity_file_list_rv).addItemDecoration(MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(this, R.color.theme_bg)))

        // An empty token means signed out; signed-in users get their profile and counts refreshed.
        var token = mApp.getToken()
        if (token.length == 0) {
            getFileCount("1")
        } else {
            getInfor()
            getFileCount2()
            // Checks the value from before `getInfor` answers, since that call is asynchronous and
            // updates `VipDayCiShu` later.
            if (App.VipDayCiShu != 0) {
                getFileCount1()
            }

        }


        // Switches to tab 2: hides the all-files header, resets the select-all box and label, and
        // shows the filtered `wxFileList`.
        findViewById<LinearLayout>(R.id.activity_file_list_weixin).setOnClickListener {
            MobclickAgent.onEvent(this@FileListActivity, "click_file_wx");
            findViewById<TextView>(R.id.activity_file_list_title).setText("微信文件")

            findViewById<TextView>(R.id.activity_file_list_all_texts).visibility = View.GONE
            findViewById<View>(R.id.activity_file_list_top_layout).visibility = View.GONE
            findViewById<View>(R.id.activity_file_list_top_view).visibility = View.GONE

            selectMuLu = 2
            showList = ArrayList()
            // This programmatic uncheck does not run the select-all logic, because that listener
            // returns when the box is not pressed.
            findViewById<CheckBox>(R.id.activity_file_list_all_select).setChecked(false)
            findViewById<TextView>(R.id.activity_file_list_all_text).setText("全选")
            findViewById<TextView>(R.id.activity_file_list_all_number).setText("（已选：0份）")
            upDataList(sort(wxFileList))
        }

        // Same tab switch as above for tab 3 and `qqFileList`.
        findViewById<LinearLayout>(R.id.activity_file_list_qq).setOnClickListener {
            MobclickAgent.onEvent(this@FileListActivity, "click_file_qq");
            findViewById<TextView>(R.id.activity_file_list_title).setText("QQ文件")

            findViewById<TextView>(R.id.activity_file_list_all_texts).visibility = View.GONE
            findViewById<View>(R.id.activity_file_list_top_layout).visibility = View.GONE
            findViewById<View>(R.id.activity_file_list_top_view).visibility = View.GONE

            selectMuLu = 3
            showList = ArrayList()
            findViewById<CheckBox>(R.id.activity_file_list_all_select).setChecked(false)
            findViewById<TextView>(R.id.activity_file_list_all_text).setText("全选")
            findViewById<TextView>(R.id.activity_file_list_all_number).setText("（已选：0份）")
            upDataList(sort(qqFileList))
        }

        // Passes the whole `allFileList` as JSON, whatever the current tab or search text.
        findViewById<ImageView>(R.id.activity_file_list_search).setOnClickListener {
            val intent = Intent(this@FileListActivity, SearchAllActivity::class.java)
            intent.putExtra("data", Gson().toJson(allFileList))
            intent.putExtra("title", "")
            intent.putExtra("isFileMerge", isFileMerge)
            intent.putExtra("isFrish", isFrish)
            startActivity(intent)
        }

        // On first creation `allFileList` is still empty because the scan reports asynchronously,
        // so this label reads 0 until message 3 updates it.
        findViewById<TextView>(R.id.activity_file_list_all_texts).setText("全部文件(" + getFileNumber(allFileList) + ")")
        // Select-all checks or unchecks the entries of `showList` that pass the size rules for the
        // user's plan, then refreshes the adapter and the label.
        findViewById<CheckBox>(R.id.activity_file_list_all_select)
            .setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
                if (!compoundButton.isPressed) {
                    return@OnCheckedChangeListener  //只处理用户点击
                }
                if (showList.size > 0) {
                    if (mAdapter != null) {
                        var number = 0
                        for (i in showList.indices) {
                            // Reads as (non-VIP and at most 100 * 1024 * 1024 = 104,857,600 bytes)
                            // or a compression title; e.g. a 150 MB file for a non-VIP on another
                            // task falls through to the else branch.
                            if (App.isVip != "1" && FileUtils.getFileLength(showList[i]?.path) <= 100 * 1024 * 1024 || title == "图片压缩" || title == "视频压缩") {
                                showList[i]!!.setCheck(isChecked)
                                number += 1
                            } else {
                                if (App.isVip == "1") {
                                    // VIPs use their own megabyte limit, e.g. `Viplimit` 500
                                    // allows up to 524,288,000 bytes; files over the limit keep
                                    // their previous check state.
                                    if (FileUtils.getFileLength(showList[i]?.path) <= App.Viplimit * 1024 * 1024) {
                                        showList[i]!!.setCheck(isChecked)
                                        number += 1
                                        continue
                                    }
                                }
                                // Compression tasks accept every file; these titles already passed
                                // the first condition, so this is a second route to the same
                                // outcome.
                                if (title == "图片压缩" || title == "视频压缩") {
                                    showList[i]!!.setCheck(isChecked)
                                    number += 1
                                }
                            }
                        }
                        // The label shows how many entries changed when checking, and always 0
                        // when unchecking.
                        if (isChecked) {
                            findViewById<TextView>(R.id.activity_file_list_all_text).setText("全不选")
                            findViewById<TextView>(R.id.activity_file_list_all_number).setText("（已选：" + number + "份）")
                        } else {
                            findViewById<TextView>(R.id.activity_file_list_all_text).setText("全选")
                            findViewById<TextView>(R.id.activity_file_list_all_number).setText("（已选：0份）")
                        }

                        // Handing the same list back redraws rows with the new flags without
                        // replacing the instance that `showList` refers to.
                        mAdapter?.setNewData(showList)
                    }
                } else {
                    // With nothing listed, the box is forced back to unchecked and a toast
                    // explains why.
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).setChecked(false)
                    MyToastUtils.showToast("没有可选文件!")
                }
            }
            )

        // Opens `AllFileActivity` for a manual pick (result 10023), first sending the user to the
        // all-files-access settings (30004) on API 30 and above when access is missing.
        findViewById<LinearLayout>(R.id.activity_file_list_allfile)
            .setOnClickListener {
                MobclickAgent.onEvent(this@FileListActivity, "click_file_store")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11 读写权限申请
                    if (Environment.isExternalStorageManager()) {
                        val intent = Intent(this@FileListActivity, AllFileActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("isMerge", isMerge)
                        intent.putExtra("isFrish", isFrish)
                        intent.putExtra("isFileMerge", isFileMerge)
                        startActivityForResult(intent, 10023)
                    } else {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data =
                                    Uri.parse(String.format("package:%s", packageName))
                                startActivityForResult(intent, 30004)
                            }
                        } catch (e: Exception) {
                            MyLogUtils.testLog("requestPermission Exception: " + e.message)
                        }
                    }
                } else {
                    // On older APIs a missing read permission leads to a toast and the app's
                    // settings page rather than a runtime request.
                    if (ContextCompat.checkSelfPermission(
                            this@FileListActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val intent = Intent(this@FileListActivity, AllFileActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("isMerge", isMerge)
                        intent.putExtra("isFrish", isFrish)
                        intent.putExtra("isFileMerge", isFileMerge)
                        startActivityForResult(intent, 10023)
                    } else {
                        MyToastUtils.showToast("请先打开存储权限!")
                        MyUtils.getAppDetailSettingIntent(this@FileListActivity)
                    }
                }
            }

        // Every edit re-filters the current tab and recounts all three labels, so counts and list
        // always use the same search text.
        findViewById<EditText>(R.id.activity_file_list_edit)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Tab 4 is refreshed here too, even though no control in this activity sets it.
                override fun afterTextChanged(s: Editable?) {
                    if (selectMuLu == 1) {
                        var list = sort(allFileList)
                        upDataList(list)
                    } else if (selectMuLu == 2) {
                        var list = sort(wxFileList)
                        upDataList(list)
                    } else if (selectMuLu == 3) {
                        var list = sort(qqFileList)
                        upDataList(list)
                    } else if (selectMuLu == 4) {
                        var list = sort(ddFileList)
                        upDataList(list)
                    }
                    findViewById<TextView>(R.id.activity_file_list_weixin_text).setText("微信文件(" + getFileNumber(wxFileList) + ")")
                    findViewById<TextView>(R.id.activity_file_list_qq_text).setText("QQ文件(" + getFileNumber(qqFileList) + ")")
                    findViewById<TextView>(R.id.activity_file_list_all_texts).setText("全部文件(" + getFileNumber(allFileList) + ")")
                }
            })
        // Import entry: checks only the read permission, with no separate path for all-files
        // access, before opening `AllFileActivity` with request 10023.
        findViewById<TextView>(R.id.activity_file_list_daoru_text).setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this@FileListActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                //已经被授权
                val intent = Intent(this@FileListActivity, AllFileActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("title", title)
                intent.putExtra("isMerge", isMerge)
                intent.putExtra("isFrish", isFrish)
                intent.putExtra("isFileMerge", isFileMerge)
                startActivityForResult(intent, 10023)
            } else {
                MyToastUtils.showToast("请先打开存储权限!")
                MyUtils.getAppDetailSettingIntent(this@FileListActivity)
            }
        }

        // Collects the checked entries of `showList` and hands them on; merge mode passes the list
        // on or back, and batch mode opens a single pick directly.
        findViewById<LinearLayout>(R.id.activity_file_list_all_merge).setOnClickListener {
            if (isFileMerge) {
                if (showList.size > 0) {
                    val listFile: MutableList<FileInForBean?> = ArrayList()
                    for (bean in showList) {
                        if (bean!!.isCheck) {
                            listFile.add(bean)
                        }
                    }

                     // For the "PDF转图片" task, a non-VIP on the `AdUtils.isHuaWeiChannel()` channel
                     // whose "pdfbjchaifencishu" count is still 0 may convert only one file at a
                     // time.
                     if (title == "PDF转图片" &&
                                    spUtils.getInt("pdfbjchaifencishu", 0) == 0 &&
                                            App.isVip == "0" &&
                                            AdUtils.isHuaWeiChannel()
                     ){
                         if (listFile.size > 1){
                             MyToastUtils.showToast("普通用户不支持批量转换");
                             return@setOnClickListener ;
                         }
                     }

                    // The checked list is sent as JSON; with `isFrish` it starts
                    // `PDFMergeActivity` with an empty "pwd", otherwise it becomes this activity's
                    // result for the caller.
                    if (listFile.size > 0) {
                        val json = Gson().toJson(listFile)
                        if (isFrish) {
                            val intent = Intent(this@FileListActivity, PDFMergeActivity::class.java)
                            intent.putExtra("type", type)
                            intent.putExtra("title", title)
                            intent.putExtra("data", json)
                            intent.putExtra("pwd", "")
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            intent.putExtra("type", type)
                            intent.putExtra("title", title)
                            intent.putExtra("data", json)
                            setResult(Activity.RESULT_OK, intent)
                        }

                        // The screen closes in both cases, after the result is set or the merge
                        // screen is started.
                        finish()
                    } else {
                        MyToastUtils.showToast("没有选择文件!")
                    }
                } else {
                    MyToastUtils.showToast("没有选择文件!")
                }
            } else if (isPiLiang) {
                // Batch mode with exactly one checked file opens it like a normal click, through
                // `getToIntent`.
                if (showList.size > 0) {
                    val listFile: MutableList<FileInForBean?> = ArrayList()
                    for (bean in showList) {
                        if (bean!!.isCheck) {
                            listFile.add(bean)
                        }
                    }
                    if (listFile.size > 0) {
                        if (listFile.size > 1) {
                            if (App.isVip != "1"){
                                return@setOnClickListener
                            }

                            if (App.isVip == "1"){
                                val dayCount = App.VipDayCiShu
                            }
                        }else{
                            getToIntent(listFile[0]!!)
                        }


                    } else {
                        MyToastUtils.showToast("没有选择文件!")
                    }
                } else {
                    MyToastUtils.showToast("没有选择文件!")
                }
            }
        }

    }
}
