/*
 * Shows a list of result files and lets the user open, preview or share each one. The list comes
 * either from the entries of one directory passed as "path" or from a Gson-decoded list of paths
 * passed as "data". One adapter is built lazily in updataList and then reused: later calls only
 * swap its data, so the same RecyclerView switches between pathList (top level) and imageList
 * (contents of a tapped directory). meun records which level is showing, and the back arrow and
 * Back key read it to either finish or return to pathList. Sharing a directory offers browsing or
 * zipping; zipping runs on a worker thread and reports back through handler, which opens a share
 * chooser for the archive. In "data" mode, onCreate also sends a record call and, for certain
 * titles, bumps per-feature counters in spUtils and posts HomePageEvents.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.pdf.utils.tool.FileTool
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ZipUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BannerBean
import com.vallenia.bean.BaseSocketBean
import com.vallenia.event.HomePageEvent
import com.vallenia.manager.AdUtils
import com.vallenia.manager.FilesImageManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File

class ResultFileListActivity : BaseActivity<BasePresent>() {
    var shareDialog: AlertDialog? = null

    var imageDialog: AlertDialog? = null

    /**
     * pathList holds the top-level paths, decoded from the "data" extra or listed from "path";
     * imageList is cleared and refilled each time a directory is opened, so the adapter may be
     * showing either list.
     */
    var pathList: MutableList<String> = ArrayList()
    var imageList: MutableList<String> = ArrayList()


    /**
     * Created on the first updataList call and kept for the activity's lifetime; later calls only
     * replace its data.
     */
    var mAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Set only when the "type" extra is "path"; it names the directory whose entries fill
     * pathList.
     */
    var path = ""

    /**
     * 0 while the top-level list is shown, 1 after a directory's contents replaced it; both back
     * paths read this to choose between finish() and restoring pathList.
     */
    var meun = 0

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_file_list)
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)

        // "type" picks the data source: "path" lists a directory, and any other value, including
        // null, decodes the "data" JSON.
        val intExtra = intent.getStringExtra("type")
        val titile = intent.getStringExtra("title")


        // Same two-level rule as onKeyDown: at the top level it closes the screen, otherwise it
        // resets meun and shows pathList again.
        findViewById<ImageView>(R.id.activity_result_file_list_back).setOnClickListener {
            if (meun==0){
                finish()
            }else{
                meun=0
                updataList(pathList)
            }
        }

        // Vertical list with horizontal scrolling turned off.
        val manager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.activity_result_file_list_rv).layoutManager = manager
        findViewById<RecyclerView>(R.id.activity_result_file_list_rv).addItemDecoration(
            MyRecyclerViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                ConvertUtils.dp2px(1f),
                ContextCompat.getColor(this, R.color.theme_bg)
            )
        )

        // Directory mode: every entry of the directory becomes an item in listFiles order; if the
        // directory does not exist, nothing is added and updataList is never called, so no adapter
        // is attached.
        if (intExtra=="path"){
            path=intent.getStringExtra("path").toString()

            val file = File(path)
            if (file.exists()) {
            val files = file.listFiles()
                for (f in files) {
                pathList.add(f.absolutePath)
                }
            updataList(pathList)

            }

        }else{
            // The anonymous TypeToken keeps the generic List<String> type so Gson can decode the
            // JSON array of paths.
            val type = object : TypeToken<List<String>>() {}.type
            pathList = Gson().fromJson(intent.getStringExtra("data"), type)
            if (titile != null) {
                // For these three titles a record with status "3" is sent for the "key" extra; a
                // null key throws at the !! before any counter logic runs.
                if (titile=="图片转PDF"||titile=="PDF合并"||titile=="PDF拆分"){
                    val key = intent.getStringExtra("key")
                    upRecord(key!!,"3")
                    MyLogUtils.testLog("ResultFileListActivity:${App.youkecishu}----${spUtils.getInt("youkecishu",0)}")
                    if (titile=="PDF合并"){
                        // The counter grows only for non-VIP users ("0") whose stored count is
                        // still below App.usercishu and when the AdUtils channel check passes;
                        // with usercishu 3 and a stored 2, the count becomes 3 and a "finish"
                        // event naming the key is posted, while at 3 nothing happens.
                        if (App.isVip=="0"&&spUtils.getInt("pdfbjyoukecishu",0)<App.usercishu&&AdUtils.isHuaWeiChannel()){
                            spUtils.put("pdfbjyoukecishu",spUtils.getInt("pdfbjyoukecishu",0)+1)
                            MyLogUtils.testLog("ResultFileListActivity1:${App.youkecishu}----${spUtils.getInt("pdfbjyoukecishu",0)}")
                            EventBus.getDefault().post(HomePageEvent("finish","pdfbjyoukecishu"))
                        }
                    }
                    if (titile=="PDF拆分"){
                        if (App.isVip=="0"&&spUtils.getInt("pdfbjchaifencishu",0)<App.usercishu&&AdUtils.isHuaWeiChannel()){
                            spUtils.put("pdfbjchaifencishu",spUtils.getInt("pdfbjchaifencishu",0)+1)
                            EventBus.getDefault().post(HomePageEvent("finish","pdfbjchaifencishu"))
                        }
                    }

                    // VIP users ("1") get an "update" event instead of any counter change.
                    if (App.isVip=="1"){
                        EventBus.getDefault().post(HomePageEvent("update",""))
                    }
                }
            }


            // Sits outside the title null check and the upRecord branch, so this title only
            // updates its own counter under the same limit rule.
            if (titile=="PDF转图片"){
                if (App.isVip=="0"&&spUtils.getInt("pdfbjpdftoimagecishu",0)<App.usercishu&&AdUtils.isHuaWeiChannel()){
                    spUtils.put("pdfbjpdftoimagecishu",spUtils.getInt("pdfbjpdftoimagecishu",0)+1)
                    EventBus.getDefault().post(HomePageEvent("finish","pdfbjpdftoimagecishu"))
                }
            }

            updataList(pathList)
        }

    }

    /**
     * The first call builds the adapter over list and attaches it to the RecyclerView; later calls
     * hand the new list to setNewData and refresh the whole view.
     */
    fun updataList(list: List<String>) {
        if (mAdapter == null) {
            mAdapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_result_list, list) {
                // Icon choice: directories get the folder drawable, names whose extension ends in
                // ".pdf" get the PDF drawable, and anything else is loaded as an image from its
                // own path, with weizhi as the fallback.
                override fun convert(p0: BaseViewHolder?, p1: String?) {

                    val itemImgae = p0?.getView<ImageView>(R.id.item_result_list_image)
                    val text = p0?.getView<TextView>(R.id.item_result_list_text)
                    val share = p0?.getView<ImageView>(R.id.item_result_list_share)

                    val filename = FileTool.getFileName(p1)
                    val suffix = FileTool.getFileExtension(p1)

                    val isdir = FileTool.isDir(p1)
                    if (isdir){
                        ImageLoadUtils.loadImage(R.drawable.wenjianjia,itemImgae,R.drawable.weizhi)

                    }else{
                        if (suffix.endsWith(".pdf")) {
                            ImageLoadUtils.loadImage(R.drawable.file_pdf_image,itemImgae,R.drawable.weizhi)
                        }else{
                            ImageLoadUtils.loadImage(p1,itemImgae,R.drawable.weizhi)
                        }

                    }

                    text!!.text=MyUtils.getUrlFileName(p1)

                    // Sharing a directory opens the browse-or-zip dialog; sharing a plain file
                    // sends it straight through ACTION_SEND.
                    share?.setOnClickListener {
                        if (isdir){
                            showFileShareDialog(p1)
                        }else{
                            val urlFileName = MyUtils.getUrlFileName(p1)

                            val it1 = Intent(Intent.ACTION_SEND)

                            val packages = packageManager.getPackageInfo(
                                packageName,
                                0
                            ).packageName
                            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(
                                    this@ResultFileListActivity,
                                    packages + ".fileprovider",
                                    File(p1)
                                )
                            } else {
                                Uri.fromFile(File(p1))
                            }

                            it1.putExtra(Intent.EXTRA_STREAM, uri)
                            // The MIME type comes from FilesImageManager based on the file name.
                            it1.type = FilesImageManager.getInstance().getType(urlFileName)
                            this@ResultFileListActivity.startActivity(
                                Intent.createChooser(
                                    it1,
                                    "分享${urlFileName}到"
                                )
                            )

                            // Runs as soon as the chooser is started, whether or not the user
                            // finishes sharing.
                            upTackPart(urlFileName)
                        }

                    }

                    // Tapping a directory sets meun to 1 and replaces imageList with its entries;
                    // a PDF opens PDFViewerActivity with an empty password; anything else opens in
                    // the image dialog.
                    p0?.getView<LinearLayout>(R.id.item_result_list_layout)?.setOnClickListener {
                        if (isdir){
                            meun=1

                            imageList.clear()

                            val file = File(p1)
                            if (file.exists()) {
                                val files = file.listFiles()
                                for (f in files) {
                                    imageList.add(f.absolutePath)
                                }

                                updataList(imageList)

                            }
                        }else{
                            if (suffix.endsWith(".pdf")) {
                                val intent = Intent(this@ResultFileListActivity,PDFViewerActivity::class.java)
                                intent.putExtra("path",p1)
                                intent.putExtra("password","")
                                startActivity(intent)
                            }else{
                                showImageDialog(p1!!)
                            }
                        }
                    }
                }

            }
            findViewById<RecyclerView>(R.id.activity_result_file_list_rv).adapter = mAdapter
        } else {
            mAdapter?.setNewData(list)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The "files_click_share" analytics event is logged for every share, but only VIP users ("1")
     * go on to call tackPart("7","app"). onErrorReturn turns any failure into an empty BannerBean,
     * so the stream ends normally and the bare subscribe() gets no error.
     */
    fun upTackPart(filename: String) {
        MobclickAgent.onEvent(this,"files_click_share")
        if (App.isVip != "1") {
            return
        }

        ApiManage.getApi().tackPart("7","app")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                BannerBean()
            }
            .doOnNext {

            }
            .doOnError {

            }
            .subscribe()
    }

    /**
     * A single AlertDialog is created once and reused. The layout and listeners are installed
     * after show() on every call, so the buttons always act on the path passed this time.
     */
    fun showFileShareDialog(path: String?){
        if (shareDialog == null) {
            shareDialog = AlertDialog.Builder(this).create()
        }
        shareDialog?.show()
        shareDialog?.setCanceledOnTouchOutside(true)
        shareDialog?.setCancelable(true)

        val window = shareDialog?.window!!
        window.setContentView(R.layout.dialog_file_share)

        window.setBackgroundDrawableResource(R.color.transparency);

        // Clearing these flags lets views in the custom layout take focus and bring up the input
        // method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val file = window.findViewById<TextView>(R.id.dialog_file_share_file)
        val zip = window.findViewById<TextView>(R.id.dialog_file_share_zip)

            // "file" browses the directory inside this list, exactly like tapping a directory row.
            file.setOnClickListener {
            shareDialog?.dismiss()
                meun=1
                imageList.clear()
                val file = File(path)
                if (file.exists()) {
                    val files = file.listFiles()
                    for (f in files) {
                        imageList.add(f.absolutePath)
                    }

                    updataList(imageList)
                }
        }

            // "zip" shows the loading dialog and archives just this one path; the dialog is closed
            // in handler once the worker thread reports back.
            zip.setOnClickListener {
            shareDialog?.dismiss()

                showDialog()

                val list = ArrayList<String>()

                list.add(path!!)

                startZip(list)
        }
    }


    /**
     * Uses the same create-once, fill-after-show pattern as the share dialog; tapping either side
     * area closes it.
     */
    fun showImageDialog(path: String?) {
        if (imageDialog == null) {
            imageDialog = AlertDialog.Builder(this).create()
        }
        imageDialog?.show()
        imageDialog?.setCanceledOnTouchOutside(true)
        imageDialog?.setCancelable(true)

        val window = imageDialog?.window!!
        window.setContentView(R.layout.dialog_big_image)

        window.setBackgroundDrawableResource(R.color.transparency);

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val image = window.findViewById<ImageView>(R.id.dialog_big_image_image)
        val left_view = window.findViewById<View>(R.id.view_left)
        val right_view = window.findViewById<View>(R.id.view_right)

        left_view.setOnClickListener {
            imageDialog?.dismiss()
        }
        right_view.setOnClickListener {
            imageDialog?.dismiss()
        }


            ImageLoadUtils.loadImage(path,image,R.drawable.weizhi)



    }

    /**
     * The Back key is handled here and never reaches super: at the top level the screen finishes,
     * and inside a directory pathList is restored instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (meun==0){
                finish()
            }else{
                meun=0
                updataList(pathList)
            }

            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Sends token, key, status and imei; failures become an empty BaseSocketBean, so only the msg
     * logging in doOnNext ever runs.
     */
    fun upRecord(key: String,status: String){
        val imei = mApp.imei
        val token = mApp.token



        ApiManage.getApi().upFileRecord(token,key,status,imei)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                BaseSocketBean()
            }
            .doOnNext {

                MyLogUtils.testLog("upRecord:${it.msg}")

            }
            .doOnError{

            }
            .subscribe()
    }

    /**
     * Both are written on the zip worker thread before it posts message 1, and handler reads them
     * only after receiving that message.
     */
    var saveName = ""
    var isSaveSuccess = false

    fun startZip(list: List<String>) {
        // The archive path is APP_DOWN_PATH, a fixed prefix, MyUtils.getTime() and ".zip", so each
        // zip gets a time-based name.
        saveName = App.APP_DOWN_PATH + "压缩_" + MyUtils.getTime() + ".zip"

        Thread(Runnable {
            // On an exception, any partly written archive is deleted and failure is recorded;
            // either way message 1 is posted, so the loading dialog is always dismissed.
            try {
                isSaveSuccess = ZipUtils.zipFiles(list, saveName)
            } catch (e: Exception) {
                val file = File(saveName)
                if (file.exists()) {
                    file.delete()
                }
                isSaveSuccess = false
            }
            val msg = Message()
            msg.what = 1
            handler.sendMessage(msg)
        }).start()
    }

    /**
     * Handler() without a Looper binds to the creating thread's looper; this field is initialised
     * while the activity is constructed on the main thread, so handleMessage runs there and may
     * touch the UI.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                dismissDialog()
                // On success the archive is shared the same way as a single file; on failure only
                // the loading dialog is closed.
                if (isSaveSuccess) {
                    val urlFileName = MyUtils.getUrlFileName(saveName)
                    var saveName = saveName

                    val it = Intent(Intent.ACTION_SEND)
                    val packages = packageManager.getPackageInfo(
                        packageName,
                        0
                    ).packageName
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            this@ResultFileListActivity,
                            packages + ".fileprovider",
                            File(saveName)
                        )
                    } else {
                        Uri.fromFile(File(saveName))
                    }

                    it.putExtra(Intent.EXTRA_STREAM, uri)
                    it.type = FilesImageManager.getInstance().getType(urlFileName)
                    startActivity(
                        Intent.createChooser(
                            it,
                            "分享${urlFileName}到"
                        )
                    )
                }
            }
        }
    }
}
