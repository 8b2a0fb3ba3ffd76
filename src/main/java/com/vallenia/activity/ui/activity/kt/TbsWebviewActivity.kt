/*
 * Shows a local file whose path, password and title arrive as intent extras, draws it with the PDF
 * viewer when its type reads as PDF, and offers a share action and a bottom dialog of conversion
 * choices. onCreate copies the extras into the fields, and the share handler and
 * showZhuanHuanDialog read them later. fileName is always the last segment of path. The conversion
 * dialog is built once and reused, and its grid is filled again from FilesImageManager on every
 * show. onNewIntent does not refresh the screen in place: it starts a fresh copy of this activity
 * with the new extras and closes the current one.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.ImageTextBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.RecycleGridDivider
import com.github.barteksc.pdfviewer.PDFView
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.util.Locale

class TbsWebviewActivity: BaseActivity<BasePresent>() {

    var shareDialog : AlertDialog? = null
    var zhuanhuanDialog : AlertDialog? = null
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    var path = ""
    var fileName = ""
    var password = ""
    var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_webview)
        //将状态栏高度设置到占位视图
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // Calling toString on a missing extra gives the text "null", so these fields are never
        // Kotlin null.
        path = intent.getStringExtra("path").toString()
        password = intent.getStringExtra("password").toString()
        title = intent.getStringExtra("title").toString()
        // For example, "/sdcard/docs/a.pdf" gives "a.pdf"; sharing and the conversion lookup use
        // this name.
        fileName = File(path).name
        findViewById<ImageView>(R.id.activity_tbs_webview_back).setOnClickListener {
            finish()
        }
        val fileType = MyUtils.getFileType(path)
        // Both sides are upper-cased, so "pdf" and "Pdf" also match; other types get no viewer
        // setup here.
        if (fileType.uppercase(Locale.getDefault()).contains("PDF")) {
            findViewById<LinearLayout>(R.id.activity_tbs_webview_addview).visibility = View.GONE
            findViewById<PDFView>(R.id.activity_tbs_webview_pdfView).visibility = View.VISIBLE
            findViewById<PDFView>(R.id.activity_tbs_webview_pdfView).fromFile(File(path))
                .defaultPage(0)
                .spacing(5)
                .password(password)
                .enableAntialiasing(true)
                .load()
        }
        findViewById<TextView>(R.id.activity_tbs_webview_fenxiang).setOnClickListener {
            MobclickAgent.onEvent(this,"yulan_click_share")
            val packageInfo =
                packageManager.getPackageInfo(packageName, 0)
            // The FileProvider authority is built as "<package>.fileprovider" and has to match a
            // provider the app registers under that exact name.
            val authority = packageInfo.packageName
            val shareIntent = Intent(Intent.ACTION_SEND)
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "$authority.fileprovider", File(path))
            }else {
                Uri.fromFile(File(path))
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // The MIME type is taken from the file name, not from the file's contents.
            shareIntent.type = FilesImageManager.getInstance().getType(fileName)
            startActivity(Intent.createChooser(shareIntent, "分享" + fileName + "到"))
        }

        // The check ignores case, so "Page.HTML" also keeps the conversion button from being set
        // visible.
        if (!fileName.uppercase(Locale.getDefault()).contains(".html".uppercase(Locale.getDefault()))) {
            findViewById<TextView>(R.id.activity_tbs_webview_zhuanhuan).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.activity_tbs_webview_zhuanhuan).setOnClickListener {
            showZhuanHuanDialog()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //转换dialog
    fun showZhuanHuanDialog(){
        // The dialog is created only once; each later click shows the same instance again.
        if (zhuanhuanDialog == null){
            zhuanhuanDialog = AlertDialog.Builder(this).create()
        }
        zhuanhuanDialog?.show()
        zhuanhuanDialog?.setCanceledOnTouchOutside(true)
        val window: Window = zhuanhuanDialog?.window!!
        // Each call sets the content view again after show(), so the window loads a new layout and
        // the RecyclerView below is a new instance every time.
        window.setContentView(R.layout.dialog_zhuanhuan_tab)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.horizontalMargin = 0f
        window.attributes = lp
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing both flags lets the dialog window take focus and work with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val zhuanhuanRv = window.findViewById<RecyclerView>(R.id.dialog_zhuanhuan_tab_rv)
        val gridManager = GridLayoutManager(this,4)
        zhuanhuanRv.layoutManager = gridManager
        zhuanhuanRv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(5f)))

        val imageTextBeanList = FilesImageManager.getInstance().getImageTextList(title,fileName)

        // When there is no conversion choice, the dialog that is already showing is closed and the
        // method returns before the dismiss listener is set.
        if (imageTextBeanList.size > 0){

            zhuanhuanRv.adapter = object : BaseQuickAdapter<ImageTextBean,BaseViewHolder>(R.layout.item_zhuanhuan_tab,imageTextBeanList){
                override fun convert(holder: BaseViewHolder?, imageTextBean: ImageTextBean?) {
                    holder?.setText(R.id.item_zhuanhuan_tab_text,imageTextBean?.title)
                    val img = holder?.getView<ImageView>(R.id.item_zhuanhuan_tab_image)
                    ImageLoadUtils.loadImage(imageTextBean?.url,img,R.drawable.weizhi)
                    holder?.itemView?.setOnClickListener {
                    }
                }

            }

        }else{
            MyToastUtils.showToast("没有更多转换方式!")
            zhuanhuanDialog?.dismiss()
            return
        }
        //dialog消失
        zhuanhuanDialog?.setOnDismissListener {
            imageTextBeanList.clear()
            zhuanhuanRv.adapter = null
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The fields are updated first so the relaunch intent carries the new values; finish()
        // then leaves only the new instance.
        path = intent?.getStringExtra("path").toString()
        password = intent?.getStringExtra("password").toString()
        title = intent?.getStringExtra("title").toString()
        val intent1 = Intent(this,TbsWebviewActivity::class.java)
        intent1.putExtra("path",path)
        intent1.putExtra("password",password)
        intent1.putExtra("title",title)
        startActivity(intent1)
        finish()
    }

    private fun displayFile(filePath: String, fileName: String) {
    }
}
