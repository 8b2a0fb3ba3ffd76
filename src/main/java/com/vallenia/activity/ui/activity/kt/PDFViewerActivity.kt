/*
 * Shows a PDF from the intent's path and password in a vertically scrolling PDFView and records
 * the opening in the recent-file history. onCreate first saves a FileInForBean with the path,
 * current time and file size, then posts a HomePageEvent. It then sets the license and builds the
 * view, routing its callbacks to this activity's methods. Load errors are logged and shown as a
 * toast, password errors are only logged, and page changes update a one-based page counter.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lannorel.pdf.exception.PasswordErrorException
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.utils.FitType
import com.lannorel.pdf.utils.tool.LogTool
import com.lannorel.pdf.view.PDFView
import com.lannorel.pdf.view.listener.OnLoadCompleteListener
import com.lannorel.pdf.view.otherview.seekbar.PDFSeekBar
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.FileInForBean
import com.vallenia.event.HomePageEvent
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyUtils

import java.io.File

import org.greenrobot.eventbus.EventBus

class PDFViewerActivity : BaseActivity<BasePresent>(),OnLoadCompleteListener {
    private val TAG = "PDFViewerActivity"
    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfviewer)
        val layoutParams = findViewById<View>(R.id.layout_status_height1).layoutParams
        layoutParams.height = MyUtils.getStatusBarHeight(this@PDFViewerActivity)
        val filePath = intent.getStringExtra("path")
        val password = intent.getStringExtra("password")

        // The title is the file name up to its first dot, so "report.v2.pdf" shows as "report".
        findViewById<TextView>(R.id.activity_pdfviewer_title).text = MyUtils.getUrlFileName(filePath).substringBefore(".")
        //        获取当前文件传给记录页
        val fileInForBean = FileInForBean()
        fileInForBean.path = filePath //文件路径
        fileInForBean.time = System.currentTimeMillis()   //获取当前时间
        fileInForBean.size = MyUtils.getFileSize(File(filePath))  //文件大小
        MyUtils.saveFileHistoryData(fileInForBean)  //记录最近记录
        // Posted only after the history entry has been saved.
        EventBus.getDefault().post(HomePageEvent("updata", ""))
        // The license is set on the view before the builder chain below calls load().
        findViewById<PDFView>(R.id.pdf_viewr).setLicense(App.license)
        MyLogUtils.testLog("path:$filePath")
        // Opens at page 0, fits pages to the view width, scrolls vertically with a spacing of 4
        // between pages, adds a PDFSeekBar scroll handle and passes the password; load() at the
        // end of the chain starts loading with these settings.
        findViewById<PDFView>(R.id.pdf_viewr).
        fromPath(filePath).defaultPage(0).pageFitPolicy(FitType.WIDTH).
        enableDoubleTap(true).swipeHorizontal(false).fitEachPage(false).
        spacing(4).password(password).autoSpacing(false).
        pageSnap(false).
                scrollHandle(PDFSeekBar(this@PDFViewerActivity)).
        onPDFClosed { pdfClosed() }.
                onTap { e: MotionEvent -> onTap(e) }.
                onPageError { page, t: Throwable ->
                    onPageError(page, t)
                }.
                onError { t: Exception ->
                    onError(t)
                }. //pdf文档页码改变时回调.
                onPageChange { page: Int, pageCount: Int ->
                    onPageChanged(page, pageCount)
                }. //pdf文档密码出错回调.
                onErrorPassword { t: PasswordErrorException ->
                    onPasswordError(t)
                }.
                onLoad(this@PDFViewerActivity).load()

        findViewById<ImageView>(R.id.activity_pdfviewer_back).setOnClickListener{
            finish()
        }
    }
    fun onPageError(
              page: Int,
              t: Throwable?) {

    }
    /**
     * Unlike onError, a wrong password only reaches the log, and the user gets no toast.
     */
    fun onPasswordError(
              t: PasswordErrorException ) {
        LogTool.d(TAG, "onError: " + t.message)
    }

    /**
     * Load completion and bookmarks are received but not used; the page counter is filled by
     * onPageChanged.
     */
    override fun loadComplete(pageCount: Int) {
    }

    override fun loadCompleteBookmark(list: List<PDFDocument.Bookmark>?) {

    }


    /**
     * Always returns true and does nothing else.
     */
    fun onTap(e: MotionEvent?): Boolean {
        return true
    }
    fun onError(
              t: Exception) {
        LogTool.d(TAG, "onError: " + t.message)
        Toast.makeText(
                this@PDFViewerActivity,
                "The document failed to load, it may be damaged",
                Toast.LENGTH_SHORT
        ).show()
    }



    /**
     * page arrives zero-based, so the first page of a 12-page file shows "1/12".
     */
    fun onPageChanged(page: Int, pageCount: Int){
        findViewById<TextView>(R.id.activity_pdfviewer_yema).text = "${page+1}/$pageCount"
    }

    private fun pdfClosed(){
    }



}
