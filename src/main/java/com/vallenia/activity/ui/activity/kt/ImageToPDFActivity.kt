/*
 * Lets the user build an ordered set of image or PDF files in a three-column grid and combine them
 * into one PDF saved under App.APP_DOWN_PATH. The starting entries arrive as a JSON array in the
 * "data" extra. The user can add gallery images, delete entries, and long-press-drag to reorder
 * them, and every path edits the shared list that backs the adapter. The next button runs an
 * access check, then mergePdf combines the list in its current order on a worker thread. The
 * handler receives the resulting document handle on the main thread, and savePdf writes the file,
 * records it through the API and opens ResultFileListActivity.
 */
package com.vallenia.activity.ui.activity.kt

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.pdf.core.pdf.PDFCore
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.model.PDF
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.utils.Util
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseSocketBean
import com.vallenia.manager.AdUtils
import com.vallenia.manager.FilesImageManager
import com.vallenia.manager.PermissionsDialogManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.GlideEngine
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.RecycleGridDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialog.v3.TipDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Type
import java.util.Collections

class ImageToPDFActivity : BaseActivity<BasePresent>() {
    var isSelectEye = false
    var pdfDocument: PDFDocument? = null
    var tipDialog: TipDialog? = null
    var yema = 0
    /**
     * Set only when a drag begins in onSelectedChanged, so reading it before any drag throws
     * because it is lateinit.
     */
    lateinit var nowView: View
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    var dlg1: AlertDialog? = null

    var adapter: BaseQuickAdapter<PDF, BaseViewHolder>? = null
    /**
     * Holds the entries in page order, and that order is what combinerPDF receives. It is
     * reassigned from the intent before the adapter is built at 101, so the adapter and every
     * handler here work on that same instance.
     */
    var list = mutableListOf<PDF>()
    var isJPG = true
    /**
     * Comes from the "title" extra and also acts as a mode switch: xiangce compares it with
     * "GIF转图片" and "WEBP转图片", and savePdf passes it on to the result screen.
     */
    var pageTitle = ""
    var pathImageList = mutableListOf<String>()
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imagetopdf)
        // Sizes the spacer view to the status bar height so the content starts below the bar.
        val layout_status_height:View = findViewById(R.id.layout_status_height)
        val statusHeight = MyUtils.getStatusBarHeight(this)
        val params: ViewGroup.LayoutParams = layout_status_height.getLayoutParams()
        params.height = statusHeight
        // The TypeToken keeps the generic List<PDF> type at runtime so Gson builds PDF objects
        // instead of maps; the "data" extra must therefore be a JSON array of PDF.
        val turnsType: Type = object : TypeToken<List<PDF>>() {}.type
        list = Gson().fromJson<Any>(intent.getStringExtra("data"), turnsType) as MutableList<PDF>
        // getStringExtra returns null when the extra is absent, and toString then yields the text
        // "null" instead of failing.
        pageTitle = intent.getStringExtra("title").toString()
        val type = intent.getStringExtra("type").toString()
        findViewById<TextView>(R.id.activity_pdfmerge_title)?.text = pageTitle
        findViewById<ImageView>(R.id.activity_pdfmerge_back).setOnClickListener {
            finish()
        }

        val layoutManager = GridLayoutManager(this@ImageToPDFActivity,3)
        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(12F)))
        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).layoutManager = layoutManager
        adapter = object :
            BaseQuickAdapter<PDF, BaseViewHolder>(
                R.layout.item_image_edit_list,
                list
            ) {
            override fun convert(holder: BaseViewHolder?, item: PDF?) {
                val image_list_image: ImageView? = holder?.getView(R.id.item_image_edit_list_image)
                val item_image_list_pos: TextView? = holder?.getView(R.id.item_image_edit_list_pos)
                val image_list_del: ImageView? = holder?.getView(R.id.item_image_edit_list_del)
                val item_image_list_path: TextView? = holder?.getView(R.id.item_image_edit_list_name)
                val item_image_list_size: TextView? = holder?.getView(R.id.item_image_edit_list_size)
                // Picks the thumbnail by extension: the upper-cased file type is looked up by
                // substring containment in FilesImageManager.image, and a match loads the file
                // itself, otherwise the generic PDF icon is shown.
                if (FilesImageManager.image.uppercase().contains(MyUtils.getFileType(item?.filePath).uppercase())) {
                    ImageLoadUtils.loadImage(
                        item?.filePath,
                        image_list_image,
                        R.drawable.weizhi
                    )
                } else {
                    ImageLoadUtils.loadImage(
                        R.drawable.image_list_pdf,
                        image_list_image,
                        R.drawable.weizhi
                    )
                }
                // Shows a one-based position over the total count, e.g. the third of five items
                // reads "3/5". Because every label depends on list.size, any size change needs a
                // full rebind, which is why the other handlers call notifyDataSetChanged.
                item_image_list_pos!!.text = "${holder?.layoutPosition!! +1}/${list.size}"
                item_image_list_path!!.text = MyUtils.getUrlFileName(item?.filePath)
                val filePath = item?.filePath
                if (!filePath.isNullOrEmpty()) {
                    item_image_list_size!!.text = MyUtils.FormetFileSize(FileUtils.getFileLength(filePath))
                }
                image_list_del?.setOnClickListener {
                    // Removes the tapped entry by its layout position, then refreshes the "共N份"
                    // counter and rebinds everything so the remaining "i/N" labels renumber.
                    list.removeAt(holder?.layoutPosition!!)
                    findViewById<TextView>(R.id.activity_pdfmerge_num).text = "共" + list.size + "份"
                    adapter?.notifyDataSetChanged()
                }
                holder?.itemView?.setOnClickListener {
                    // Notifying the adapter while RecyclerView is computing layout throws
                    // IllegalStateException, so in that case the refresh is posted to run after
                    // the layout pass.
                    if (findViewById<RecyclerView>(R.id.activity_pdfmerge_rv)?.isComputingLayout!!){
                        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv)?.post { notifyDataSetChanged() }
                    }else{
                        notifyDataSetChanged()
                    }
                }
            }

        }

        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).adapter = adapter

        val dish = object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            // Allows dragging in all four directions and turns off swiping by passing 0 for swipe
            // flags. With fewer than two items no movement is allowed at all.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                if (list.size<2) return 0
                val dragFlags: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder):
                    Boolean {
                // Moves the dragged entry by swapping neighbours one step at a time, so the
                // entries in between shift by one place. For example, moving index 0 to 3 in
                // [A,B,C,D] swaps (0,1), (1,2) and (2,3), which gives [B,C,D,A].
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(list, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(list, i, i - 1)
                    }
                }
                // Only animates the move. The position labels stay stale until clearView rebinds
                // everything when the drag ends.
                adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // On drag start, keeps the dragged view and gives it the highlight background;
                // other action states only reach the default handling.
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    nowView = viewHolder?.itemView!!
                    viewHolder?.itemView?.setBackgroundResource(R.drawable.btn_2c6be8_bk8)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Resets the highlight to fully transparent, then rebinds all rows so the "i/N"
                // labels match the new order, deferring the rebind if a layout pass is running.
                viewHolder.itemView?.setBackgroundColor(Color.parseColor("#00000000"));
                if (findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).isComputingLayout){
                    findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).post { adapter?.notifyDataSetChanged() }
                }else{
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun getAnimationDuration(
                recyclerView: RecyclerView,
                animationType: Int,
                animateDx: Float,
                animateDy: Float
            ): Long {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }


        }

        ItemTouchHelper(dish).attachToRecyclerView(findViewById<RecyclerView>(R.id.activity_pdfmerge_rv))

        findViewById<TextView>(R.id.activity_pdfmerge_add).setOnClickListener {
            requestPer()
        }
        findViewById<TextView>(R.id.activity_pdfmerge_next).setOnClickListener {
            // The progress dialog is shown before the branching. Every branch that does not reach
            // mergePdf dismisses it again, while a merge leaves it up until the handler or savePdf
            // closes it.
            showDialog()
            // Members with isVip "1" merge at once. Otherwise a merge is allowed only while the
            // stored "pdfbjyoukecishu" count is below App.youkecishu, isVip is "0" and the AdUtils
            // channel check passes, and it also needs a login token. When those conditions fail,
            // OpenVipActivity opens with request code 40001.
            if (App.isVip == "1"){
                PDFCoreTool.getInstance().loadSDK(App.license)//初始化SDK
                mergePdf(list)
            }else{
                if (spUtils.getInt("pdfbjyoukecishu", 0) < App.youkecishu&&App.isVip == "0"&&AdUtils.isHuaWeiChannel()){
                    if (mApp.token.isEmpty()){
                        dismissDialog()
                        showloginDialog()
                    }else{
                        PDFCoreTool.getInstance().loadSDK(App.license)//初始化SDK
                        mergePdf(list)
                    }
                }else{
                    dismissDialog()
                    val intent = Intent(this, OpenVipActivity::class.java)
                    startActivityForResult(intent, 40001)
                }
            }
        }
    }

    /**
     * Checks storage-read permission (READ_MEDIA_IMAGES on API 33 and up, READ_EXTERNAL_STORAGE
     * below) together with CAMERA. If both are granted the gallery opens, and otherwise the
     * missing permissions are requested. The request code (60003 or 10024) tells
     * onRequestPermissionsResult which read permission to check. When read is denied, the read
     * permission is requested together with CAMERA.
     */
    fun requestPer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this@ImageToPDFActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@ImageToPDFActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    xiangce()
                }
                ContextCompat.checkSelfPermission(
                    this@ImageToPDFActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@ImageToPDFActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED -> {
                    MyUtils.requestPermissions(this@ImageToPDFActivity,
                        permissionsCAMERA1,
                        60003
                    )
                }
                else -> {
                    MyUtils.requestPermissions(this@ImageToPDFActivity,
                        permissionsREADNewCAMERA,
                        60003
                    )
                }
            }
        } else {
            when {
                ContextCompat.checkSelfPermission(
                    this@ImageToPDFActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@ImageToPDFActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    xiangce()
                }
                ContextCompat.checkSelfPermission(
                    this@ImageToPDFActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@ImageToPDFActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED -> {
                    MyUtils.requestPermissions(this@ImageToPDFActivity,
                        permissionsCAMERA1,
                        10024
                    )
                }
                else -> {
                    MyUtils.requestPermissions(this@ImageToPDFActivity,
                        permissionsCAMERA,
                        10024
                    )
                }
            }
        }
    }

    fun xiangce() {
        // Opens the picker in multi-select mode. The camera entry is hidden for the GIF and WEBP
        // titles, and GIF or WEBP files are selectable only under the matching title. Cancelling
        // leaves the list unchanged.
        PictureSelector.create(this)
            .openGallery(1) // 仅图片
            .isDisplayCamera("GIF转图片" != pageTitle&&"WEBP转图片" != pageTitle)
            .isPreviewImage(false)
            .isGif("GIF转图片" == pageTitle)
            .isWebp("WEBP转图片" == pageTitle)
            .setSelectionMode(2) // 多选
            .isDirectReturnSingle(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    resultPictureIntent(10036, result!!)
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Wraps each picked file's real path in a PDF entry with an empty second field. The entries
     * are appended, so new pages always follow the existing ones; any request code other than
     * 10036 is ignored.
     */
    fun resultPictureIntent(requestCode:Int,data:ArrayList<LocalMedia>){
        if (requestCode== 10036){
            val imageBean = mutableListOf<PDF>()
            for ((index,it) in data.withIndex()){
                imageBean.add(PDF(it.realPath,""))
            }
            list.addAll(imageBean)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Checks the permission again by request code instead of reading grantResults. The gallery
     * opens only when the relevant read permission is now held, and CAMERA is not checked here.
     * The download folder is created first, and the permission explanation dialog is always
     * dismissed afterwards.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10024 -> {
                val readPermisson = packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    packageName
                ) ==
                        PackageManager.PERMISSION_GRANTED
                if (readPermisson) {
                    val file: File = File(App.APP_DOWN_PATH)

                    //如果文件夹不存在，则新建文件夹
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    xiangce()
                }
            }
            60003 -> {
                val imagePer =
                    packageManager.checkPermission(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        packageName
                    ) ==
                            PackageManager.PERMISSION_GRANTED
                val file: File = File(App.APP_DOWN_PATH)

                //如果文件夹不存在，则新建文件夹
                if (!file.exists()) {
                    file.mkdirs()
                }
                if (imagePer) {
                    xiangce()
                }
            }
        }
        PermissionsDialogManager.getInstance().dismissPermissionsDialog()
    }

    /**
     * 合并PDF
     */
    private fun mergePdf(mergeList: List<PDF>) {
        PDFCoreTool.getInstance().loadSDK(App.license)//初始化SDK
        val combinerSdk: Long = PDFCore.getPDFCoreInstance().newPDFCombinerSDK() //创建SDK
        PDFCore.getPDFCoreInstance().setCombinerDpi(combinerSdk,
            Util.getDensityDPI(App.getApp()).toInt(),
            Util.getDensityDPI(App.getApp()).toInt()
        )
        // 在子线程中合并pdf，结果交给handler
        val snapshot: List<PDF> = ArrayList(mergeList)
        Thread {
            MyLogUtils.testLog("mergeList:"+Gson().toJson(snapshot))
            // Returns a document handle as a Long, and the handler treats 0 as failure. The handle
            // is sent in a message with what = 1, and the handler runs it on the main thread.
            val newFilePath = PDFCoreTool.getInstance().combinerPDF(snapshot, this)
            val message = Message()
            message.what = 1
            message.obj = newFilePath
            handler.sendMessage(message)

        }.start()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK with 10036 takes the same path as resultPictureIntent. Code 40001 is handled
        // only when the VIP screen returns without RESULT_OK. It then repeats the access check
        // from the next button, and if that check still fails nothing happens, because the
        // progress dialog was already dismissed before the screen opened.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10036 -> {
                    val it = PictureSelector.obtainSelectorList(data)
                    val imageBean = mutableListOf<PDF>()
                    for ((index,v) in it.withIndex()){
                        imageBean.add(PDF(v.realPath,""))
                    }
                    list.addAll(imageBean)
                    adapter?.notifyDataSetChanged()
                }
            }
        }else{
            when (requestCode) {
                40001 -> {
                    if (App.isVip == "1") {
                        PDFCoreTool.getInstance().loadSDK(App.license)//初始化SDK
                        mergePdf(list)
                    } else {
                        if (spUtils.getInt("pdfbjyoukecishu", 0) < App.youkecishu&&App.isVip == "0"&&AdUtils.isHuaWeiChannel()) {
                            if (mApp.token.isEmpty()){
                                dismissDialog()
                                showloginDialog()
                            }else{
                                PDFCoreTool.getInstance().loadSDK(App.license)//初始化SDK
                                mergePdf(list)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A zero handle is ignored. The output name joins the download path, "图片转PDF_",
     * MyUtils.getTime() and ".pdf". The record key is the lower-case MD5 hex of the IMEI, the
     * current milliseconds and a 10-character random code, so two saves made in the same
     * millisecond still differ by the random part.
     */
    fun savePdf(pdfDocument: Long){
        if (pdfDocument!=0L) {
            val savePath = App.APP_DOWN_PATH + "图片转PDF_" + MyUtils.getTime() + ".pdf"
            val key =
                EncryptUtils.encryptMD5ToString(mApp.imei + System.currentTimeMillis() + MyUtils.getRandomCode(
                    10))
                    .lowercase()
            val fileName = MyUtils.getUrlFileName(savePath)
            if (PDFCoreTool.getInstance().saveFileDocument(pdfDocument, savePath)) {
                // The record is created only after the file has been saved.
                createRecord(fileName, key, savePath, "imagetopdf")
                // After a successful save, releases the document and then the SDK, so a later
                // merge must call loadSDK again, as mergePdf does.
                PDFCoreTool.getInstance().releaseDocument(pdfDocument)
                PDFCoreTool.getInstance().ReleaseSDK()

                val strings= mutableListOf<String>()
                strings.add(savePath)
                val intent =
                    Intent(this@ImageToPDFActivity, ResultFileListActivity::class.java)
                // The result screen expects a JSON list of paths, so the single saved path is
                // wrapped in a one-element list. The key is passed along so that screen can refer
                // to the same record.
                intent.putExtra("data", Gson().toJson(strings))
                intent.putExtra("title", pageTitle)
                intent.putExtra("type", "list")
                intent.putExtra("key", key)
                startActivity(intent)
                dismissDialog()
                this.finish()
            } else {
                PDFCoreTool.getInstance().releaseDocument(pdfDocument)
                PDFCoreTool.getInstance().ReleaseSDK()
                dismissDialog()
                MyToastUtils.showToast("转换失败")
            }
        }
    }
    /**
     * 接收合并结果
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // msg.obj holds a boxed Long, and Kotlin's != uses equals here, so a returned
                    // 0 takes the failure branch and shows the "转换失败" toast.
                    if (msg.obj!=0L){
                        //保存文档
                        savePdf(msg.obj as Long)
                    }else{
                        dismissDialog()
                        MyToastUtils.showToast("转换失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends the file's metadata (key, name, "local", type, length, channel, IMEI, phone brand,
     * package name and token) without waiting for the result. The request runs on the io
     * scheduler. onErrorReturn turns any failure into an empty BaseSocketBean, so subscribe()
     * without an error handler never gets an error that would otherwise crash the app.
     */
    fun createRecord(name: String, key: String, path: String, type: String) {
        val packageName = AppUtils.getAppPackageName() // 包名
        ApiManage.getApi()
            .createFileRecord(key, name, "local", type, FileUtils.getFileLength(path).toString(),
                mApp.appChannel, mApp.imei, MyUtils.getPhoneBrand(), packageName,
                mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn({
                BaseSocketBean()
            })
            .doOnNext { }
            .doOnError { }
            .subscribe()
    }

    /**
     * Reports a status for an existing record key, using the same pattern as createRecord:
     * background request, errors swallowed into an empty bean, and the response ignored.
     */
    fun upRecord(key: String, status: String) {
        ApiManage.getApi()
            .upFileRecord(mApp.token, key, status, mApp.imei)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn({
                BaseSocketBean()
            })
            .doOnNext { }
            .doOnError { }
            .subscribe()
    }
}
