/*
 * Shows a PDF passed in as JSON and lets the user split it into one-page PDFs, either every page
 * or a comma-separated list of pages, saved in a new folder under App.APP_DOWN_PATH. A tap on the
 * split button first passes a VIP or free-quota gate. startSplit then validates the document
 * through checkPDF and checkPassword, which cache a native document handle on the PDF object, and
 * hands off to splitPDFByPage or splitPDFByRange. Both run the native export on a plain worker
 * thread, report the output to the server through createRecord and release the SDK. Back on the
 * main thread they open ResultFileListActivity and finish. The shared fields maxPage,
 * splitRangeList, savePath and pathRange are filled in that order, so checkPDF must run before any
 * page input is parsed or exported.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.lannorel.pdf.core.pdf.PDFCore
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.model.PDF
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.utils.FitType
import com.lannorel.pdf.utils.tool.FileTool
import com.lannorel.pdf.utils.tool.PathUtils
import com.lannorel.pdf.view.PDFView
import com.lannorel.pdf.view.listener.OnLoadCompleteListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseSocketBean
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.SplitRange
import com.vallenia.event.HomePageEvent
import com.vallenia.event.PDFMergeEvent
import com.vallenia.manager.AdUtils
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own OnLoadCompleteListener for the viewer; both callbacks are empty, so
 * finishing the load has no side effects here.
 */
class PDFSplitActivity : BaseActivity<BasePresent>(), OnLoadCompleteListener {
    private val TAG = "PDFViewerActivity"
    /**
     * Source file description decoded from the "data" extra in onCreate; its path and password
     * feed the viewer, pdfList and createRecord.
     */
    var bean = FileInForBean()//待拆分的文件
    /**
     * Holds the PDFs to split; onCreate adds exactly one, and checkPDF sets isError on entries
     * that fail to open so both split loops skip them.
     */
    var pdfList: MutableList<PDF> = mutableListOf()
    /**
     * Rebuilt from the page field on each startSplit; every entry has equal from and to pages, so
     * each range yields a one-page file.
     */
    var splitRangeList: MutableList<SplitRange> = mutableListOf()
    /**
     * Upper bound for typed page numbers; it starts at 10, but checkPDF overwrites it with the
     * real page count before startSplit parses any input.
     */
    var maxPage=10
    /**
     * Output folder; the worker thread writes it, and the runOnUiThread blocks that open the
     * result screen read it.
     */
    var savePath=""
    /**
     * Lowercase MD5 hex built in onCreate; sent as the token of createRecord and forwarded to
     * ResultFileListActivity.
     */
    var key=""
    var title=""

    /**
     * 0代表全部页码
     * 1代表指定页
     */
    var yema:Int=0
    var saveDialog: AlertDialog? =null
    override fun createPresenter(): BasePresent {
        return BasePresent();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfsplit);
        // Sizes the spacer view to the status bar height so the content starts below it.
        findViewById<View>(R.id.layout_status_height1).layoutParams.height = MyUtils.getStatusBarHeight(this)
        bean = Gson().fromJson<FileInForBean>(intent.getStringExtra("data"), object : TypeToken<FileInForBean>() {}.type
        )
        // If the extra is absent, toString on the null String? yields the text "null", which is
        // then used as the title.
        title= intent.getStringExtra("title").toString()
        val type= intent.getStringExtra("type").toString()
        // Mixing the device id, the current time and a 10-character random code gives a new key
        // each time this screen is created.
        val createKey=EncryptUtils.encryptMD5ToString(
            mApp.getImei() + System.currentTimeMillis() +
                    MyUtils.getRandomCode(10)
        );
        key=createKey.lowercase()
        // Stores a fresh history entry for the source file with the current time and its size,
        // then posts a HomePageEvent for subscribers.
        val fileInForBean = FileInForBean()
        fileInForBean.path = bean.path
        fileInForBean.time = System.currentTimeMillis()
        fileInForBean.size = MyUtils.getFileSize(File(bean.path))
        MyUtils.saveFileHistoryData(fileInForBean)
        EventBus.getDefault().post(HomePageEvent("updata", ""))


        MyLogUtils.testLog("title:"+title)
        // The list entry carries the same path and password as the viewer; checkPassword opens its
        // own native handle from them.
        pdfList.add(PDF(bean.path,bean.password))
        findViewById<PDFView>(R.id.activity_pdfsplit_view).setLicense(App.license)
        // Loads the first page fitted to width with vertical scrolling; onPageChange keeps the
        // counter text current, and onLoad routes to this activity's empty callbacks.
        findViewById<PDFView>(R.id.activity_pdfsplit_view).fromPath(bean.path)
            .defaultPage(0)
            .pageFitPolicy(FitType.WIDTH)
            .enableDoubleTap(true)
            .swipeHorizontal(false)
            .fitEachPage(false)
            .spacing(4)
            .password(bean.password)
            .autoSpacing(false)
            .pageSnap(false)
            .onPageChange { page, pageCount ->
                onPageChanged(page, pageCount)
            }
            .onLoad(this)
            .load()

        findViewById<ImageView>(R.id.activity_pdfsplit_back).setOnClickListener { finish() }
        // The radio choice sets yema: 0 splits every page, and 1 splits the pages typed in the
        // edit field, which is visible only for that choice.
        findViewById<RadioGroup>(R.id.activity_pdfsplit_yema_rg).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.activity_pdfsplit_yema_all -> {
                    yema = 0
                    findViewById<EditText>(R.id.activity_pdfsplit_yemaedit).visibility = View.GONE
                }
                R.id.activity_pdfsplit_yema_zhiding -> {
                    yema = 1
                    findViewById<EditText>(R.id.activity_pdfsplit_yemaedit).visibility = View.VISIBLE
                }
            }
        }

        /**
         * 拆分PDF
         */
        findViewById<TextView>(R.id.activity_pdfsplit_zhuanhuan).setOnClickListener {
            // VIP users split at once. Non-VIP users on the Huawei channel whose stored count is
            // below App.youkecishu must also be logged in; otherwise the login dialog opens with
            // justLoginsplit false. Everyone else goes to OpenVipActivity with request code 20001
            // and justLoginsplit true.
            if (App.isVip== "1"){
                startSplit()
            }else if (spUtils.getInt("pdfbjchaifencishu",0)<App.youkecishu&&App.isVip== "0"&&AdUtils.isHuaWeiChannel()){
                val token =  mApp.token
                if (token.isEmpty()){
                    justLoginsplit=false;
                    dismissDialog()
                    showloginDialog()
                    return@setOnClickListener
                }
                startSplit()
            }else{//如果免费次数超了，就跳转到VIP页面
                // Setting the flag makes mainEvent ignore the next PDFMergeEvent once; the return
                // from the VIP screen is handled by onActivityResult instead.
                justLoginsplit=true
                dismissDialog()
                startActivityForResult(Intent(this, OpenVipActivity::class.java), 20001)
            }
        }



    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Splits only if the VIP screen left App.isVip at "1"; any other return leaves the screen
        // idle.
        if (requestCode==20001&&App.isVip=="1"){
            showDialog()
            startSplit()
        }
    }
    //开始拆分文档
    fun startSplit(){
        // The progress dialog is shown before checkPDF, so every early return below must dismiss
        // it.
        showDialog()
        if (checkPDF()){
            if (yema==0){
                // Splitting with 1 page per file writes each page of the document into its own
                // PDF.
                splitPDFByPage(1)
            }else{
                splitRangeList.clear()
                // Input is split on commas only, and each piece must be a whole number from 1 to
                // maxPage. For "2,5" on a 6-page file, two ranges (2,2) and (5,5) are added. "2,
                // 5" fails because toIntOrNull gives null for " 5", and an empty field or a
                // trailing comma gives an empty piece.
                val s: Editable = findViewById<EditText>(R.id.activity_pdfsplit_yemaedit).getText()
                val split = s.split(",")
                //判断一下页码范围的整体形式
                for (i in split.indices) {
                    if (split[i].isEmpty() || split[i].toIntOrNull() == null) {
                        dismissDialog()
                        releasePDF()
                        MyToastUtils.showToast("请输入正确的格式")
                        return
                    }
                    if (split[i].toInt() > maxPage || split[i].toInt()< 1) {
                        dismissDialog()
                        releasePDF()
                        MyToastUtils.showToast("请输入正确的页码")
                        return
                    }
                    splitRangeList.add(SplitRange(split[i].toInt(), split[i].toInt()))
                }
                splitPDFByRange()
            }
        }else{
            dismissDialog()
        }
    }
    /**
     * The handler is created while the activity is constructed, so handleMessage runs on that
     * thread. Message 2 from splitPDFByRange passes every folder in pathRange as a JSON list to
     * ResultFileListActivity, then closes this screen.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what==1){
                val intent = Intent(this@PDFSplitActivity, ResultFileListActivity::class.java)
                intent.putExtra("data",Gson().toJson(pathRange))
                intent.putExtra("type","list")
                intent.putExtra("key",key)
                intent.putExtra("title",title)
                startActivity(intent)
                dismissDialog()
                finish()
            }else if (msg.what==2){
                val intent = Intent(this@PDFSplitActivity, ResultFileListActivity::class.java)
                intent.putExtra("data",Gson().toJson(pathRange))
                intent.putExtra("type","list")
                intent.putExtra("key",key)
                intent.putExtra("title",title)
                startActivity(intent)
                dismissDialog()
                finish()
            }
        }
    }

    /**
     * Collects one output folder per processed PDF during splitPDFByRange; the handler reads it
     * after the worker finishes.
     */
    var pathRange:MutableList<String> = mutableListOf()

    /**
     * An empty range list only shows a toast and releases the SDK. Otherwise all work runs on a
     * new thread that posts message 2 when its loop ends; when the page-count check fails it ends
     * the thread without posting.
     */
    fun splitPDFByRange(){
        if (splitRangeList.size > 0) {
            Thread {

                for (pdf in pdfList) {
                    if (pdf.isError) {
                        continue
                    }
                    val pdfDocument =
                        pdf.pdfDocument
                    val fileName: String =
                        FileTool.getFileNameNoExtension(pdf.filePath)
                    //如果文件名含有&，做特殊处理，改成‘-’
                    var fileNameNoExtension = fileName
                    // '&' becomes '-', and the cleaned name is used for both folder and files,
                    // e.g. "a&b" gives folder a-b holding a-b_页码1.pdf.
                    if (fileNameNoExtension.contains("&")){
                        fileNameNoExtension=fileNameNoExtension.replace("&", "-")
                    }

                    PathUtils.getAppExtDocumentsPath()
                    savePath =App.APP_DOWN_PATH + File.separator + fileNameNoExtension
                    // When the folder path is taken, PathUtils.getNoExitDirect supplies another
                    // path after its shared count is reset to 1.
                    if (FileTool.fileExists(savePath)) {
                        PathUtils.count = 1
                        savePath = PathUtils.getNoExitDirect(savePath).path
                    }
                    val totalPage: Int = PDFCoreTool.getInstance().getPageCount(pdfDocument)
                    // A document of zero or one page shows a toast, releases the document and the
                    // SDK, and ends the thread.
                    if (totalPage <= 1) {
                        dismissDialog()
                        runOnUiThread { Toast.makeText(this, "拆分文件页数需要大于一页", Toast.LENGTH_SHORT).show() }
                        releasePDF()
                        return@Thread
                    }

                    val saveName = MyUtils.getUrlFileName(savePath)

                    // createRecord runs before the folder is created and before any page is
                    // exported, so the record exists even if export later stops.
                    createRecord(saveName)

                    FileTool.createOrExistsDir(savePath)
                    for (i in 0 until splitRangeList.size) {
                        val splitRange = splitRangeList[i]
                        // Typed pages are one-based and the SDK takes zero-based indices, so page
                        // 5 becomes index 4. The loop over ranges stops at the first range whose
                        // index exceeds totalPage.
                        var from = splitRange.fromPage - 1
                        var to = splitRange.toPage - 1
                        if (from > totalPage || to > totalPage) {
                            break
                        }
                        // Swaps the values without a temporary: from=7 and to=2 give from=9, then
                        // to=9-2=7, then from=9-7=2. Ranges built by startSplit always have from
                        // equal to to.
                        if (from > to) {
                            from += to
                            to = from - to
                            from -= to
                        }
                        // Builds the consecutive indices from..to; for (2,2) this is [2], a
                        // one-page export.
                        val pageArr = IntArray(to - from + 1)
                        for (j in pageArr.indices) {
                            pageArr[j] = from + j
                        }
                        //保存到本地（指定了页码）
                        val pdfExport: Long =
                            PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, pageArr)
                        // Each range is exported into a new native document and saved as
                        // <name>_页码<k>.pdf, where k is the range's one-based position in the list,
                        // not its page number. For "2,5" the files are _页码1 and _页码2. The handle
                        // is released right after saving.
                        PDFCoreTool.getInstance().saveFileDocument(
                            pdfExport,
                            savePath + File.separator + fileNameNoExtension + "_页码" + (i + 1) + ".pdf"
                        )
                        PDFCoreTool.getInstance().releaseDocument(pdfExport)
                    }
                    // The folder is added once per PDF, after all its ranges are saved.
                    pathRange.add(savePath)
                }
                // Releases the SDK after every PDF is done, then wakes the main-thread handler.
                PDFCoreTool.getInstance().ReleaseSDK()
                val message = Message()
                message.what = 2
                handler.sendMessage(message)
            }.start()
        } else {
            dismissDialog()
            runOnUiThread { Toast.makeText(this, "至少要包含一个拆分范围", Toast.LENGTH_SHORT).show() }
            PDFCoreTool.getInstance().ReleaseSDK()
        }
    }

    /**
     * 拆分pdf文件
     * @param splitPage  多少页为一个文档
     * 例如：3 就是代表3页合并成一个文档
     */
    private fun splitPDFByPage(splitPage: Int) {
        Thread {
            for (pdf in pdfList) {
                if (pdf.isError) {
                    continue
                }
                val pdfDocument = pdf.pdfDocument

                val filePath = pdf.filePath
                val fileName: String = FileTool.getFileNameNoExtension(filePath)
                //如果文件名含有&，做特殊处理，改成‘-’
                var fileNameNoExtension = fileName
                if (fileNameNoExtension.contains("&")){
                    fileNameNoExtension=fileNameNoExtension.replace("&", "-")
                }

                PathUtils.getAppExtDocumentsPath()
                // The folder name gets a "-页码" suffix, unlike in splitPDFByRange.
                savePath = App.APP_DOWN_PATH + File.separator + fileNameNoExtension+"-页码"
                if (FileTool.fileExists(savePath)) {
                    PathUtils.count = 1
                    savePath = PathUtils.getNoExitDirect(savePath).path
                }
                val totalPage: Int = PDFCoreTool.getInstance().getPageCount(pdfDocument)
                if (totalPage <= 1) {
                    dismissDialog()
                    runOnUiThread { Toast.makeText(this, "拆分文件页数需要大于一页", Toast.LENGTH_SHORT).show() }
                    releasePDF()
                    return@Thread
                }

                val saveName = MyUtils.getUrlFileName(savePath)


                createRecord(saveName)

                FileTool.createOrExistsDir(savePath)
                // Works only when the document has more pages than splitPage; otherwise a toast
                // names the file and nothing is written.
                if (splitPage < totalPage) {
                    // For 7 pages and splitPage 3, number is 2 and surplus is 1, giving _1.pdf
                    // (indices 0-2), _4.pdf (3-5) and _7.pdf (6). With the splitPage of 1 used by
                    // startSplit, number equals totalPage and surplus is 0.
                    val number = totalPage / splitPage
                    //余数，拆分完后剩余的页数
                    val surplus = totalPage % splitPage
                    var i = 0
                    while (i < number) {
                        val pageArr = IntArray(splitPage)
                        for (j in 0 until splitPage) {
                            pageArr[j] = i * splitPage + j
                        }
                        //保存到本地（指定了页码）
                        val pdfExport: Long =
                            PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, pageArr)
                        // Each file is named after the one-based number of the first page it
                        // holds.
                        PDFCoreTool.getInstance().saveFileDocument(
                            pdfExport,
                            savePath + File.separator + fileNameNoExtension + "_" + (i * splitPage + 1) + ".pdf"
                        )
                        PDFCoreTool.getInstance().releaseDocument(pdfExport)
                        i++
                    }
                    // Both branches open ResultFileListActivity with only the current savePath and
                    // then finish; they differ only in whether the leftover pages were exported
                    // first.
                    if (surplus != 0) {
                        val pageArr = IntArray(surplus)
                        for (j in 0 until surplus) {
                            pageArr[j] = number * splitPage + j
                        }
                        //保存到本地（指定了页码）
                        val pdfExport: Long =
                            PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, pageArr)
                        PDFCoreTool.getInstance().saveFileDocument(
                            pdfExport,
                            savePath + File.separator + fileNameNoExtension + "_" + (number * splitPage + 1) + ".pdf"
                        )
                        PDFCoreTool.getInstance().releaseDocument(pdfExport)
                        // The block is posted to the main thread, so savePath is read when the
                        // block runs, not when it is posted.
                        runOnUiThread {
                            val strings =
                                java.util.ArrayList<String>()
                            strings.add(savePath)
                            val intent = Intent(this, ResultFileListActivity::class.java)
                            intent.putExtra("data",Gson().toJson(strings))
                            intent.putExtra("type","list")
                            intent.putExtra("key",key)
                            intent.putExtra("title",title)
                            startActivity(intent)

                            dismissDialog()
                            finish()
                        }
                    } else {
                        runOnUiThread {
                            val strings =
                                java.util.ArrayList<String>()
                            strings.add(savePath)
                            val intent = Intent(this, ResultFileListActivity::class.java)
                            intent.putExtra("data",Gson().toJson(strings))
                            intent.putExtra("type","list")
                            intent.putExtra("key",key)
                            intent.putExtra("title",title)
                            startActivity(intent)

                            dismissDialog()
                            finish()
                        }
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            String.format("文件《%s》页面大小小于或等于拆分大小", fileNameNoExtension),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // The SDK is released on the worker after the loop, regardless of the result blocks
            // already posted.
            PDFCoreTool.getInstance().ReleaseSDK()
        }.start()
    }
    /**
     * 1.所有pdf文件都可以正常打开或需要密码但是密码正确
     * 2.保存文件的最大值，用于判断输出的页码范围，不能超过最大范围
     *
     * @return
     */
    fun checkPDF(): Boolean {
        // The result starts false and becomes true at the first PDF that opens. A failure before
        // that sets isError, shows a toast and stops the loop. A missing file is skipped without a
        // message, so for the single PDF from onCreate a missing file returns false silently.
        var mstate = false
        for (pdf in pdfList) {
            if (!FileTool.isFileExists(pdf.filePath)) {
                continue  //文件不存在
            }
            val code = checkPassword(pdf) //检查密码
            MyLogUtils.testLog("code："+code)
            if (code == PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                mstate = true
                //获取最后一个文档对象
                val pdfDocument = pdf.pdfDocument
                // maxPage takes the page count of the last PDF that opened.
                val page = PDFCoreTool.getInstance().getPageCount(pdfDocument)
                //获取页码范围只需要获取最大值
                maxPage = page
            } else { //需要授权密码文件未输入密码或密码错误
                val fileName: String = FileTool.getFileNameNoExtension(pdf.filePath)
                pdf.isError = true
                // runOnUiThread runs the toast at once on the main thread, or posts it there from
                // any other thread.
                runOnUiThread {
                    MyToastUtils.showToast(
                        String.format(
                            "PDF文件《%s》文件损坏或无法打开", fileName
                        )
                    )
                }
            }
            if (!mstate) {
                break
            }
        }
        return mstate
    }
    /**
     * 创建记录
     */
    fun createRecord(saveName:String){
        // The split is reported to the server without waiting. The call runs on the io scheduler,
        // and a failure is mapped to an empty BaseSocketBean, so the subscriber never receives an
        // error; the reply's msg is only logged.
        val packNameId= AppUtils.getAppPackageName()
        val appChannel=mApp.appChannel
        val imei=mApp.imei
        val getPhoneBrand= MyUtils.getPhoneBrand()
        val token=key
        // bean.path!! throws if the source path is null; the same path gives the file length that
        // is sent.
        val path=bean.path!!
        MyLogUtils.testLog("appChannel:"+appChannel+"-----imei:"+imei+"-----getPhoneBrand:"+getPhoneBrand+
            "-----packNameId:"+packNameId+"-----saveName:"+saveName+"-----key:"+key+"-----size:"+FileUtils.getFileLength(path)+
                "-----token:"+mApp.getToken()
        )
        // Arguments in order: the per-screen key as token, saveName, "local", "pdfsplit", the
        // source file length, channel, device id, brand, package name and the login token.
        ApiManage.getApi().createFileRecord(
            token, saveName,"local",
            "pdfsplit", FileUtils.getFileLength(bean.path!!).toString(),mApp.appChannel,mApp.imei,MyUtils.getPhoneBrand()
        ,packNameId,mApp.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .doOnNext {
                MyLogUtils.testLog("createFileRecord:"+it.msg)
            }
            .doOnError {

            }
            .subscribe()
    }

    /**
     * 检查密码（并缓存PDF文档指针）
     *
     * @param pdf
     * @return
     */
    fun checkPassword(pdf: PDF): Int {
        // Returns 0 at once when a handle is already cached, so repeated splits reuse one native
        // document. Otherwise it opens a new one, and state 3 triggers a password entry and a
        // second open. State 0 stores the handle on pdf; any other state frees it and is returned
        // to checkPDF as the failure code.
        val filePath = pdf.filePath
        val password = pdf.password
        val pdfCore = PDFCore.getPDFCoreInstance()
        if (pdf.pdfDocument == 0L) {
            val pdfDocument = pdfCore.newDocumentSDK()
            var state = pdfCore.openDocument(pdfDocument, filePath, 0)
            //返回 3 表示需要输入授权密码
            if (state == PDFCore.PDF_OPEN_ERROR_PASSWORD) {
                pdfCore.inputPasswordDocument(pdfDocument, password)
                //输入密码后需要重新打开文档
                state = pdfCore.openDocument(pdfDocument, filePath, 0)
            }
            if (state == PDFCore.PDF_OPEN_ERROR_SUCCESS) { //0 成功
                pdf.pdfDocument = pdfDocument
            } else {
                pdfCore.releaseDocumentSDK(pdfDocument)
            }
            return state
        }
        return 0
    }

    private fun releasePDF() {
        for (pdf in pdfList) {
            if (pdf.pdfDocument != 0L) {
                PDFCore.getPDFCoreInstance().releaseDocumentSDK(pdf.pdfDocument)
                pdf.pdfDocument = 0L
            }
        }
        PDFCoreTool.getInstance().ReleaseSDK()
    }


    var dlg1:AlertDialog?=null
    override fun loadComplete(nbPages: Int) {

    }

    override fun loadCompleteBookmark(bookmarks: MutableList<PDFDocument.Bookmark>?) {

    }

    fun onPageChanged(page: Int, pageCount: Int) {
        // Viewer pages are zero-based, so page 0 of 12 shows "1/12".
        findViewById<TextView>(R.id.activity_pdfsplit_yema).text= "${page+1}/${pageCount}"
    }







    /////////////////////////////////////////// 登录 EventBus-️//////////////////////////////////////////////
    var isSelectEye: Boolean = false
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    /**
     * Set true before opening the VIP screen and false before showing login; mainEvent uses it to
     * ignore one PDFMergeEvent.
     */
    var justLoginsplit = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PDFMergeEvent) {
        // With the flag set, the event only clears it. Otherwise the split button's quota test
        // decides: VIP users, or Huawei users under App.youkecishu, split, while others get the
        // dialog dismissed and showSaveDialog with the title and an empty callback.
        if (justLoginsplit) {
            justLoginsplit = false
        }else{
            if (spUtils.getInt("pdfbjchaifencishu",0)<App.youkecishu&&App.isVip== "0"&&AdUtils.isHuaWeiChannel()||App.isVip== "1"){
                startSplit()
            }else{
                dismissDialog()
                showSaveDialog(title){

                }
            }
        }
    }

}
