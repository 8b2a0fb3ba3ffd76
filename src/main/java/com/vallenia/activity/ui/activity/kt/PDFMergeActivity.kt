/*
 * Shows a grid of PDF files passed in as JSON and, depending on the title extra, either merges
 * them into one PDF or renders every page of each file to JPG or PNG images. mergeList backs the
 * grid and its drag order, while pdfList holds the PDF objects that merge and export actually
 * process. Both actions first pass a VIP or free-use gate, then check each file's password with
 * iText before any work starts on a background thread. The background threads report back through
 * handler with message 1 (merged document handle) or 2 (images written), and the handler saves the
 * result, opens ResultFileListActivity and finishes. A PDFMergeEvent received on the main thread
 * resumes the pending action after login unless justLogin says to skip it once.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.lannorel.pdf.core.pdf.PDFCore
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.model.PDF
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.model.PDFPage
import com.lannorel.pdf.model.SizeF
import com.lannorel.pdf.utils.Util
import com.lannorel.pdf.utils.tool.FileTool
import com.lannorel.pdf.utils.tool.PathUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseSocketBean
import com.vallenia.bean.FileInForBean
import com.vallenia.event.PDFMergeEvent
import com.vallenia.manager.AdUtils
import com.vallenia.manager.FilesImageManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.RecycleGridDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader
import com.kongzue.dialog.v3.TipDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.Collections

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PDFMergeActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    /**
     * Backing list of the grid adapter, so its order is the on-screen order. It is replaced once
     * in onCreate before the adapter is built, and the adapter keeps that instance, so later
     * changes must mutate this list rather than reassign the field.
     */
    var mergeList: MutableList<FileInForBean> = ArrayList()
    /**
     * PDF objects built from mergeList paths and passwords, in the same order; merge, password
     * checks and image export all read this list. It is rebuilt from mergeList in onCreate and
     * after files are added, and follows its tile deletes and drag moves.
     */
    var pdfList: MutableList<PDF> = ArrayList()
    var adapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    var tipDialog: TipDialog? = null
    /**
     * Set to the dragged tile's view when a long-press drag starts; being lateinit, reading it
     * before the first drag throws.
     */
    lateinit var nowView: View
    /**
     * Output format for image export: true writes JPEG, false writes PNG; changed only by the
     * format radio group.
     */
    var isJPG = true
    /**
     * The JvmName on the getter keeps this String property's getter from clashing with
     * Activity.getTitle() on the JVM.
     */
    @get:JvmName("getTitle_2")
    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfmerge)
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)

        //将传入的文件解析成list
        val json = intent.getStringExtra("data")
        val type = object : TypeToken<List<FileInForBean>>() {}.type
        // The "data" extra must be a JSON array of FileInForBean; Gson builds an ArrayList for a
        // List type, which is why the cast to a mutable list holds, while a missing extra gives
        // null and the cast throws.
        mergeList = Gson().fromJson<Any>(json, type) as MutableList<FileInForBean>

        // Appending "" turns a missing extra into the text "null" instead of a null String, so
        // title is never null.
        title = intent.getStringExtra("title") + ""
        val type1 = intent.getStringExtra("type") + ""


        findViewById<TextView>(R.id.activity_pdfmerge_title)?.text = title
        // The title picks the mode: the PDF-to-image title hides the merge bar and shows the
        // format choice and convert bar, and any other title keeps the merge layout.
        if (title == "PDF转图片") {
            findViewById<LinearLayout>(R.id.activity_pdfmerge_hb_bottom).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfmerge_png_layout).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfmerge_toimage_bottom).visibility =
                View.VISIBLE
        }

        // One PDF per entry, carrying the path and any password already known, in grid order.
        for (list in mergeList) {
            pdfList.add(PDF(list.path, list.password))
        }

        findViewById<ImageView>(R.id.activity_pdfmerge_back).setOnClickListener {
            finish()
        }

        // Three tiles per row; the divider adds 15dp and 12dp spacing between them.
        val layoutManager = GridLayoutManager(this, 3)
        //设置间距
        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(15f),
                ConvertUtils.dp2px(12f)
            )
        )
        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).layoutManager = layoutManager

        adapter = object :
            BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_image_edit_list, mergeList) {
            override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
                val img = helper?.getView<ImageView>(R.id.item_image_edit_list_image)
                val pos = helper?.getView<TextView>(R.id.item_image_edit_list_pos)
                val del = helper?.getView<ImageView>(R.id.item_image_edit_list_del)
                val name = helper?.getView<TextView>(R.id.item_image_edit_list_name)
                val size = helper?.getView<TextView>(R.id.item_image_edit_list_size)

                // The tile shows the file itself when its uppercased extension occurs as a
                // substring of FilesImageManager.image uppercased; otherwise it shows the PDF
                // icon, with R.drawable.weizhi as the fallback image.
                val imagesType: String = FilesImageManager.image.uppercase()
                var type: String = MyUtils.getFileType(item?.path).uppercase()
                if (imagesType.contains(type)) {
                    ImageLoadUtils.loadImage(item?.path, img, R.drawable.weizhi)
                } else {
                    ImageLoadUtils.loadImage(R.drawable.image_list_pdf, img, R.drawable.weizhi)
                }

                // layoutPosition is zero-based, so the third of five tiles reads "3/5".
                pos!!.text = "${helper!!.layoutPosition + 1}/${mergeList.size}"
                name!!.text = MyUtils.getUrlFileName(item?.path)
                size!!.text = MyUtils.FormetFileSize(FileUtils.getFileLength(item?.path))

                // Deleting removes by layoutPosition and refreshes every tile, so the "n/total"
                // labels after the removed one are renumbered and the count text shows the new
                // size.
                del?.setOnClickListener {
                    pdfList.removeAt(helper!!.layoutPosition)
                    mergeList.removeAt(helper!!.layoutPosition)
                    findViewById<TextView>(R.id.activity_pdfmerge_num).text =
                        "共" + mergeList.size + "份"
                    adapter?.notifyDataSetChanged()
                }

                // A tap forces a full refresh. RecyclerView throws IllegalStateException if
                // notified while computing a layout, so in that case the refresh is posted to run
                // after the layout pass.
                helper?.itemView?.setOnClickListener {
                    val recy: RecyclerView? = findViewById(R.id.activity_pdfmerge_rv)
                    if (recy?.isComputingLayout!!) {
                        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv)?.post { notifyDataSetChanged() }
                    } else {
                        notifyDataSetChanged()
                    }
                }
            }

        }
        findViewById<RecyclerView>(R.id.activity_pdfmerge_rv).adapter = adapter



        // Enables long-press drag in all four directions with swipe turned off (swipe flags are
        // 0), so the user can reorder files before merging.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            //允许拖动的模式
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Dragging is disabled with fewer than two files, since there is nothing to
                // reorder.
                if (mergeList.size < 2) {
                    return 0
                }
                return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            //交换item的位置
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                //initialPosition 是移动item的开始位置  targetPosition 是移动的目标位置
                val initialPosition = viewHolder.adapterPosition
                // Both positions come from the adapter, so they index mergeList directly.
                val targetPosition = target.adapterPosition
                //对你保存数据的列表记性交换，刷新适配器，这样就完成了拖动位置的改变啦。
                if (initialPosition < targetPosition) {
                    // Adjacent swaps shift the items in between instead of exchanging only the two
                    // ends: moving 0 to 3 swaps (0,1), (1,2), (2,3), turning [A,B,C,D] into
                    // [B,C,D,A].
                    for (i in initialPosition until targetPosition) {
                        Collections.swap(mergeList, i, i + 1)
                        Collections.swap(pdfList, i, i + 1)
                    }
                } else {
                    // Moving upward walks back down: moving 3 to 0 swaps (3,2), (2,1), (1,0),
                    // turning [A,B,C,D] into [D,A,B,C].
                    for (i in initialPosition downTo targetPosition + 1) {
                        Collections.swap(mergeList, i, i - 1)
                        Collections.swap(pdfList, i, i - 1)
                    }
                }
                // notifyItemMoved only animates the tile; the position labels are redrawn when the
                // drag ends in clearView.
                adapter?.notifyItemMoved(initialPosition, targetPosition)
                return true
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // Highlights the tile only when the drag begins, and keeps its view in nowView.
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    nowView = viewHolder!!.itemView
                    viewHolder.itemView?.setBackgroundResource(R.drawable.btn_2c6be8_bk8)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun getAnimationDuration(
                recyclerView: RecyclerView,
                animationType: Int,
                animateDx: Float,
                animateDy: Float
            ): Long {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
            }

            //拖动结束，恢复背景并刷新
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Restores a transparent background, then refreshes all tiles so the labels match
                // the new order, posting the refresh if a layout is in progress for the same
                // reason as the tap handler.
                viewHolder.itemView?.setBackgroundColor(Color.parseColor("#00000000"))

                val recy: RecyclerView = findViewById(R.id.activity_pdfmerge_rv)

                if (recy.isComputingLayout) {
                    recy.post { adapter?.notifyDataSetChanged() }
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }

            //滑动事件
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // Long press starts a drag, so no drag handle is needed on the tiles.
            override fun isLongPressDragEnabled(): Boolean {
                return true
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
        }).attachToRecyclerView(findViewById(R.id.activity_pdfmerge_rv))



        // Opens the file picker with request code 10004; onActivityResult appends the files it
        // returns to the grid.
        findViewById<TextView>(R.id.activity_pdfmerge_add).setOnClickListener {
            startActivityForResult(
                Intent(this, FileListActivity::class.java)
                    .putExtra("type", "pdfsplit")
                    .putExtra("title", "PDF合并")
                    .putExtra("isFrish", false)
                    .putExtra("isFileMerge", true),
                10004
            )
        }
        // Merge button: shows the progress dialog, then either merges, asks for login, or sends
        // the user to the VIP page; every path that stops early dismisses the dialog.
        findViewById<TextView>(R.id.activity_pdfmerge_next).setOnClickListener {
            showDialog()
            // A merge needs at least two documents in pdfList.
            if (pdfList.size <= 1) {
                dismissDialog()
                MyToastUtils.showToast("至少选择两份文档合并")
                return@setOnClickListener
            }
            // A VIP user ("1") gets the core SDK loaded with App.license, then all passwords
            // checked; checkPDF opens the password dialog itself when one is wrong.
            if (App.isVip == "1") {
                PDFCoreTool.getInstance().loadSDK(App.license)
                if (checkPDF(pdfList)) {
                    mergePdf(pdfList)
                } else {
                    dismissDialog()
                }
            } else {
                // A non-VIP user may merge only while the count stored under "pdfbjyoukecishu" is
                // below App.youkecishu, isVip is "0" and the AdUtils channel check passes;
                // otherwise the VIP page opens with request code 30001.
                if (spUtils.getInt("pdfbjyoukecishu", 0) < App.youkecishu && App.isVip == "0" && AdUtils.isHuaWeiChannel()) {
                    if (mApp.token?.isEmpty()!!) {
                        // justLogin is false here so that the PDFMergeEvent arriving after login
                        // resumes the merge in mainEvent.
                        justLogin = false
                        dismissDialog()
                        // 显示登录页面
                        showloginDialog()
                    } else {
                        PDFCoreTool.getInstance().loadSDK(App.license)
                        if (checkPDF(pdfList)) {
                            mergePdf(pdfList)
                        } else {
                            dismissDialog()
                        }
                    }
                } else {
                    dismissDialog()
                    // justLogin is true so the next PDFMergeEvent is ignored once; returning from
                    // the VIP page resumes through onActivityResult with code 30001 instead.
                    justLogin = true
                    dismissDialog()
                    startActivityForResult(
                        Intent(this@PDFMergeActivity, OpenVipActivity::class.java),
                        30001
                    )
                }
            }
        }

        // Only the chosen format is stored; nothing is converted until the convert button is
        // pressed.
        findViewById<RadioGroup>(R.id.activity_pdfmerge_png_rg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.activity_pdfmerge_jpg -> {
                    isJPG = true
                }
                R.id.activity_pdfmerge_png -> {
                    isJPG = false
                }
            }
        }

        // Convert button: the VIP path does not load the SDK here because prepareStart loads it
        // before opening the documents.
        findViewById<TextView>(R.id.activity_pdfmerge_zhuanhuan).setOnClickListener {
            showDialog()
            if (App.isVip == "1") {
                if (checkPDF(pdfList)) {
                    prepareStart()
                } else {
                    dismissDialog()
                }
            } else {
                // Same gate as merging, but with its own counter key "pdfbjpdftoimagecishu" and
                // request code 30002.
                if (spUtils.getInt("pdfbjpdftoimagecishu", 0) < App.youkecishu && App.isVip == "0" && AdUtils.isHuaWeiChannel()) {
                    if (mApp.token?.isEmpty()!!) {
                        justLogin = false
                        dismissDialog()
                        // 显示登录页面
                        showloginDialog()
                    } else {
                        PDFCoreTool.getInstance().loadSDK(App.license)
                        if (checkPDF(pdfList)) {
                            prepareStart()
                        } else {
                            dismissDialog()
                        }
                    }
                } else {
                    dismissDialog()
                    justLogin = true
                    startActivityForResult(
                        Intent(this@PDFMergeActivity, OpenVipActivity::class.java),
                        30002
                    )
                }
            }
        }
    }

    var yema = 0
    /**
     * Opens each existing file with the native core through checkPassword; files that do not exist
     * are skipped. opened becomes true at the first file that opens and is never reset, so a later
     * failure only flags that file with isError (pdfToImage then skips it) and shows a toast; the
     * loop stops early only when a file fails before any has opened.
     */
    fun checkPDF1(): Boolean {
        var opened = false
        for (pdf in pdfList) {
            if (FileTool.isFileExists(pdf.filePath)) {
                val decryptStatus: Int = checkPassword(pdf)
                MyLogUtils.testLog("code：${decryptStatus}")
                if (decryptStatus == 0) {
                    opened = true
                } else {
                    val fileName = FileTool.getFileNameNoExtension(pdf.filePath)
                    pdf.isError = true
                    // 提示文件损坏
                    runOnUiThread {
                        val format: String = String.format("PDF文件《%s》文件损坏或无法打开", fileName)
                        MyToastUtils.showToast(format)
                    }
                }
                if (!opened) {
                    break
                }
            } else {
                continue
            }
        }
        return opened
    }

    /**
     * Loads the SDK before checkPDF1 because the native open in checkPassword needs it, and
     * pdfToImage reads the pdfDocument handles that checkPassword stores.
     */
    fun prepareStart() {
        PDFCoreTool.getInstance().loadSDK(App.license)
        if (checkPDF1()) {
            pdfToImage(isJPG)
        } else {
            dismissDialog()
        }
    }

    /**
     * 判断密码是否正确，如果是文档是加密的，并且密码错误不能查看
     *
     * @param pdf
     * @return 0：文档可以正常打开
     * 3：文档加密，但是密码不正确
     * 不为0或3：文档已经损坏
     */
    fun checkPassword(pdf: PDF): Int {
        // A document is opened only while its pdfDocument handle is 0; if the first open returns
        // 3, the stored password is supplied and the open is tried once more. A handle that is
        // already set returns 0 with no new check.
        val filePath = pdf.filePath
        val password = pdf.password
        // 获取PDF sdk对象
        val pdfCore = PDFCore.getPDFCoreInstance()

        // 文档没有被打开过，先打开文档，然后获取文档的状态
        if (pdf.pdfDocument == 0L) {
            val doc = pdfCore.newDocumentSDK()
            var code = pdfCore.openDocument(doc, filePath, 0)
            if (code == PDFCore.PDF_OPEN_ERROR_PASSWORD) {
                pdfCore.inputPasswordDocument(doc, password)
                code = pdfCore.openDocument(doc, filePath, 0)
            }
            // On success the native handle is kept on the PDF for page rendering; on any other
            // code it is released so no handle leaks.
            if (code == PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                pdf.pdfDocument = (doc)
            } else {
                pdfCore.releaseDocumentSDK(doc)
            }
            return code
        }
        return 0
    }

    /**
     * Checks passwords with iText rather than the native core. The parameter hides the mergeList
     * field and is the list of PDFs. The first exception whose message contains "password" opens
     * the password dialog and ends with false; any other exception also ends with false, except
     * for a file that no longer exists, which leaves the previous result in place as the merge and
     * the export skip missing files.
     */
    fun checkPDF(mergeList: List<PDF>): Boolean {
        var closePassword = false
        for (i in mergeList.indices) {
            try {
                val path: String? = mergeList[i].getFilePath()
                val password: String? = mergeList[i].getPassword()


                // If no exception is thrown, the file opened with this password, or needs none.
                openWithPassword(path, password)
                // 此处代表文件读取正常，没有异常抛出，则说明文件密码正常
                closePassword = true
            } catch (e: Exception) {
                dismissDialog()
                val msg: String = e.message.toString()
                if (FileTool.isFileExists(mergeList[i].getFilePath())) closePassword = false
                if (msg.contains("password")) {
                    showPwdDialog(mergeList[i])
                }
            }
            if (!closePassword) {
                break
            }
        }
        return closePassword
    }

    /**
     * One dialog instance is kept and reused, so repeated password prompts share it along with its
     * listeners.
     */
    var dlg1: AlertDialog? = null
    /**
     * false while the password is masked; each tap on the eye icon flips it.
     */
    var isSelectEye = false
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable ?= null

    /**
     * The layout is set on the window after show(), and clearing FLAG_NOT_FOCUSABLE and
     * FLAG_ALT_FOCUSABLE_IM lets the EditText take focus and bring up the soft keyboard in an
     * AlertDialog built without a view.
     */
    public fun showPwdDialog(pdf: PDF) {
        dismissDialog()
        if (dlg1 == null)
            dlg1 = AlertDialog.Builder(this@PDFMergeActivity).create()
        dlg1?.show()
        dlg1?.setCanceledOnTouchOutside(true)
        dlg1?.setCancelable(true)
        val win = dlg1?.getWindow()
        win!!.setContentView(R.layout.dialog_pwd_edit)
        win.setBackgroundDrawableResource(R.color.transparency)
        win.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        val editPwd = win.findViewById<View>(R.id.dialog_pwd_edit_edit1) as EditText
        val imageEye = win.findViewById<View>(R.id.dialog_pwd_edit_image1) as ImageView
        val btnOK = win.findViewById<View>(R.id.dialog_pwd_edit_ok1) as TextView
        val errorHint = win.findViewById<View>(R.id.dialog_pwd_edit_hint1) as TextView
        val btnCancel = win.findViewById<View>(R.id.dialog_pwd_edit_cancel1) as TextView
        // Switches between plain and masked text and swaps the eye icon; creatViewImage fills
        // bitmapDrawable before it is set on imageEye.
        imageEye.setOnClickListener {
            val method: TransformationMethod
            if (!isSelectEye) {
                method = HideReturnsTransformationMethod.getInstance()
                creatViewImage(R.drawable.open_eye, method, editPwd)
            } else {
                method = PasswordTransformationMethod.getInstance()
                creatViewImage(R.drawable.close_eye, method, editPwd)
            }
            //设置光标在最后
            editPwd.setSelection(editPwd.text.length)
            imageEye.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        btnCancel.setOnClickListener {
            dlg1?.dismiss()
        }
        // Recycles the eye bitmap when the dialog closes and clears the ImageView so it never
        // draws a recycled bitmap; if no bitmap was made or it is already recycled, nothing is
        // done.
        dlg1?.setOnDismissListener {
            if (bitmap == null || bitmap?.isRecycled!!) return@setOnDismissListener
            bitmapDrawable?.setCallback(null)
            bitmap?.recycle()
            bitmap = null
            imageEye.setImageDrawable(null)
        }
        // An empty entry is refused. Otherwise the password is tried with iText; on success it is
        // saved on this PDF for the next check, merge or export and the dialog closes, while a
        // wrong password shows the hint and keeps the dialog open.
        btnOK.setOnClickListener(View.OnClickListener {
            if (editPwd.text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入密码!")
                return@OnClickListener
            }
            try {
                openWithPassword(pdf.filePath, editPwd.text.toString())
                pdf.password = editPwd.text.toString()

                dlg1?.dismiss()

            } catch (e: Exception) {
                if (e.message.toString().contains("password")) {
                    errorHint.visibility = View.VISIBLE
                } else {
                    MyToastUtils.showToast("文件打开失败!")
                }
            }
        })
    }

    /**
     * Decodes the icon into the bitmap and bitmapDrawable fields that the dismiss listener later
     * recycles, and applies the masking method to the field.
     */
    private fun creatViewImage(resourceId: Int, method: TransformationMethod?, eyeOnView: EditText) {
        bitmap = BitmapFactory.decodeResource(resources, resourceId)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        eyeOnView.transformationMethod = method
    }

    // 用密码打开文档，密码错误时抛出异常
    @Throws(IOException::class)
    private fun openWithPassword(path: String?, pwd: String?) {
        PdfReader(path, pwd?.toByteArray()).close()
    }

    /**
     * The combiner is created and given the screen density as its DPI on the calling thread; the
     * appends and the final result run on a new thread and come back to handler as message 1.
     */
    private fun mergePdf(mergeList: List<PDF>) {
        var pdfDoc: Long = 0
        // 创建合并对象
        val combiner = PDFCore.getPDFCoreInstance().newPDFCombinerSDK()
        // 按照设备的屏幕密度设置合并的dpi
        PDFCore.getPDFCoreInstance().setCombinerDpi(
            combiner, Util.getDensityDPI(
                App.getApp()
            ).toInt(),
            Util.getDensityDPI(App.getApp()).toInt()
        )
        // Missing files are skipped without any notice, so they simply drop out of the merged
        // document.
        val snapshot: List<PDF> = ArrayList(mergeList)
        Thread(Runnable {
            // 将用户选中的文档按照选中顺序执行append操作
            var failed = false
            for (pdf in snapshot) {
                if (FileTool.isFileExists(pdf.getFilePath())) {
                    val name: String = FileTool.getFileNameNoExtension(
                        pdf.getFilePath()
                    )
                    // 如果返回值不等于0或者3（3，表示密码不正确，0表示文档合法），则表示文档文件被损坏，合并结果记为失败
                    val code: Int = PDFCore.getPDFCoreInstance().startCombinerPDFCombiner(
                        combiner, pdf.getFilePath(),
                        name, pdf.getPassword()
                    )
                    if (code != PDFCore.PDF_OPEN_ERROR_SUCCESS && code != PDFCore.PDF_OPEN_ERROR_PASSWORD) {
                        failed = true
                    }
                }
            }
            // A result of 0 or less counts as failure and sends handle 0, which the handler
            // reports as a failed merge.
            val result: Int =
                PDFCore.getPDFCoreInstance().endCombinerPDFCombiner(combiner, 1)
            // 获取合并出来的临时文档,通俗大白话：这个临时文档是合并过后，新的文档。
            if (result <= 0 || failed) {
                pdfDoc = 0
                //合并失败
            } else {
                pdfDoc = PDFCore.getPDFCoreInstance().getDestDocPDFCombiner(combiner)
            }
            val msgs = Message()
            msgs.what =  1
            // The Long is boxed into obj, and the handler compares it with 0L to tell success from
            // failure.
            msgs.obj =  pdfDoc
            handler.sendMessage(msgs)
        }).start()
    }


    /**
     * Saves the merged native document into the download folder under a name built from
     * MyUtils.getTime(). The record key is the lowercased MD5 of imei, current millis and a
     * 10-character random code; it is registered through createRecord and passed to the result
     * screen. After a successful save the document and SDK are released before the result screen
     * opens.
     */
    fun savePdf(pdfDoc: Long) {
        if (pdfDoc != 0L) {
            // 保存的文档路径
            val path = App.APP_DOWN_PATH + "PDF合并_" +MyUtils.getTime() + ".pdf"
            val encryptMD5ToString = EncryptUtils.encryptMD5ToString(
                mApp.imei + "" + System.currentTimeMillis() + MyUtils.getRandomCode(10)
            )
            val key = encryptMD5ToString.lowercase()
            val fileName = MyUtils.getUrlFileName(path)
            // 将合并出来的文档保存到新的地址中
            val success: Boolean = PDFCoreTool.getInstance().saveFileDocument(pdfDoc, path)
            if (success) {
                createRecord(fileName, key, path,"pdfmerge")
                PDFCoreTool.getInstance().releaseDocument(pdfDoc)
                PDFCoreTool.getInstance().ReleaseSDK()
                val list = ArrayList<String>()
                list.add(path)
                startActivity(
                    Intent(this@PDFMergeActivity, ResultFileListActivity::class.java)
                        .putExtra("data", Gson().toJson(list))
                        .putExtra("title", title)
                        .putExtra("type", "list")
                        .putExtra("key", key)
                )
                dismissDialog()
                finish()
            } else {
                PDFCoreTool.getInstance().releaseDocument(pdfDoc)
                dismissDialog()
                MyToastUtils.showToast("合并失败")
            }
        }
    }

    var pathImageList: MutableList<String> = mutableListOf()
    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * Looper and the background threads can post UI work through it.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        // Message 1 comes from mergePdf; 0 means no merged document was produced.
                        if (msg.obj != 0L) {
                            savePdf(msg.obj as Long)
                        } else {
                            dismissDialog()
                            MyToastUtils.showToast("合并失败")
                        }
                    }
                    // Message 2 comes from pdfToImage; pathImageList holds one output folder per
                    // exported file.
                    2 -> {
                        startActivity(
                            Intent(
                                this@PDFMergeActivity,
                                ResultFileListActivity::class.java
                            )
                                .putExtra("data", Gson().toJson(pathImageList))
                                .putExtra("type", "list")
                                .putExtra("title", title)
                        )
                        dismissDialog()
                        finish()
                    }
                }
        }
    }

    /**
     * Scales a page to fit inside the box while keeping its aspect ratio, rounding down. For a
     * 600x800 page in 1080x1080 the ratio is 0.75, and 1080/0.75 = 1440 exceeds 1080, so the
     * height becomes 1080 and the width floor(810) gives 810x1080. An 800x600 page gives 1080x810.
     */
    fun fitBoth(pageSize: SizeF, maxWidth: Float, maxHeight: Float): SizeF {
        val aspectRatio = (pageSize.getWidth() / pageSize.getHeight()).toDouble()
        var newWidth = maxWidth
        var newHeight = Math.floor(maxWidth / aspectRatio).toFloat()
        if (newHeight > maxHeight) {
            newHeight = maxHeight
            newWidth = Math.floor(maxHeight * aspectRatio).toFloat()
        }
        return SizeF(newWidth, newHeight)
    }

    /**
     * On a background thread, renders every page of each PDF not flagged isError and holding a
     * native handle opened earlier by checkPassword into its own folder, then reports message 2.
     */
    private fun pdfToImage(
        isJpg: Boolean
    ) {
        val keyList = ArrayList<String>()
        val APP_DOWN_PATH = App.APP_DOWN_PATH
        val bitmapPool: BitmapPool = Glide.get(this).bitmapPool
        Thread(Runnable {
            for (pdf in pdfList) {
                if (pdf.isError || pdf.pdfDocument == 0L) continue
                val name: String = FileTool.getFileNameNoExtension(pdf.filePath)
                var path = ""
                var fileName = name
                // '&' in the file name becomes '-' for both the folder and the image names.
                if (name.contains("&")) {
                    fileName = name.replace("&", "-")
                }
                var currentPath = APP_DOWN_PATH + File.separator + fileName
                // PathUtils.count is reset to 1 before getNoExitDirect picks the folder path from
                // currentPath.
                PathUtils.count = 1
                path = PathUtils.getNoExitDirect(currentPath).getPath()

                // pathImageList is the list that message 2 sends to the result screen.
                pathImageList.add(path)

                val encryptMD5ToString = EncryptUtils.encryptMD5ToString(
                    mApp.imei + "" + System.currentTimeMillis() + MyUtils.getRandomCode(10)
                )

                val key = encryptMD5ToString.lowercase()
                keyList.add(key)
                val fileName2 = MyUtils.getUrlFileName(path)
                // A record is created per file with type "pdftoimage"; its key is kept so upRecord
                // can set status "3" once every file is done.
                createRecord(fileName2, key, path,"pdftoimage")

                /*pdf文档转换成图片*/
                val pdfDoc = pdf.pdfDocument
                val document = PDFDocument()
                document.setNativeDocInstance(pdfDoc)
                //总页数
                val pageCount = PDFCoreTool.getInstance().getPageCount(pdfDoc)
                // Sizes for every page are read once before rendering starts.
                val sizes = PDFCoreTool.getInstance().getUserPageSize(document, pageCount)
                //逐页保存
                contentResolver.run {
                    for (i in 0 until pageCount) {
                        // Page numbers in file names start at 1, so index 2 of "report" in JPG
                        // mode is saved as "report-页码3.jpg".
                        val saveFileName = String.format("%s-页码%d.%s", fileName, i+1, if (isJpg) "jpg" else "png" )
                        val size = sizes.get(i)
                        val pageSize = fitBoth(size, 1080f, 1080f)
                        // One PDFPage is added per rendered page, under a lock on the shared page
                        // list.
                        synchronized(document.nativePagesPtr) {
                            document.nativePagesPtr.add(PDFPage())
                        }
                        val width = pageSize.getWidth().toInt()
                        val height = pageSize.getHeight().toInt()
                        // The bitmap comes from Glide's pool in RGB_565 (no alpha) at the fitted
                        // size, and goes back to the pool after saving so a later page of the same
                        // size can reuse it.
                        val bmp: Bitmap = bitmapPool.get(width, height, Bitmap.Config.RGB_565)
                        //开始渲染
                        PDFCoreTool.getInstance().renderPageBitmap(
                            document,
                            bmp,
                            i,
                            0,
                            0,
                            bmp.width,
                            bmp.height,
                            true
                        )
                        FileTool.saveBitmap(
                            saveFileName,
                            path,
                            bmp,
                            if (isJpg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                            App.getApp()
                        )

                        if (!bmp.isRecycled) {
                            bitmapPool.put(bmp)
                        }
                    }
                }
                // Releases the native document and clears the handle on both the PDF and the
                // document wrapper once all its pages are written; the pool is emptied before the
                // next file.
                PDFCore.getPDFCoreInstance().releaseDocumentSDK(pdfDoc)
                pdf.pdfDocument = 0
                document.setNativeDocInstance(0)
                bitmapPool.clearMemory()
            }

            // The SDK is released once, after every file, and only then are the records updated
            // and the result screen requested.
            PDFCoreTool.getInstance().ReleaseSDK()
            for (key in keyList) {
                upRecord(key, "3")
            }
            val msgs = Message()
            msgs.what = 2
            handler.sendMessage(msgs)
        }).start()
    }

    /**
     * An OK result for 10004 appends the picked files and rebuilds pdfList from the whole
     * mergeList so both lists have the same order. A non-OK result for 30001 or 30002, returning
     * from the VIP page, resumes the merge or export only if isVip has become "1".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    10004 -> {
                        val json = data?.getStringExtra("data")
                        val type = object : TypeToken<List<FileInForBean>>() {}.type
                        val fromJson = Gson().fromJson<Any>(json, type) as MutableList<FileInForBean>
                        mergeList.addAll(fromJson)
                        pdfList.clear()
                        for (list in mergeList) {
                            pdfList.add(PDF(list.path, list.password))
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                when (requestCode) {
                    30001 -> {
                        if (App.isVip == "1") {
                            PDFCoreTool.getInstance().loadSDK(App.license)
                            if (checkPDF(pdfList)) {
                                mergePdf(pdfList)
                            }else {
                                dismissDialog()
                            }
                        }
                    }

                    30002 -> {
                        if (App.isVip == "1") {
                            // The dialog is shown again because it was dismissed before the VIP
                            // page opened.
                            showDialog()
                            if (checkPDF(pdfList)) {
                                prepareStart()
                            } else {
                                dismissDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When true, the next PDFMergeEvent is consumed once without starting anything; it is set true
     * before opening the VIP page and false before showing the login dialog.
     */
    var justLogin = false
    /**
     * Registers the output file on the server without waiting for it; errors become an empty
     * BaseSocketBean, so subscribe() with no error handler never raises RxJava's
     * OnErrorNotImplementedException.
     */
    fun createRecord(name: String, key: String, path: String, type: String) {
        val packName = AppUtils.getAppPackageName()
        ApiManage.getApi()
            .createFileRecord(
                key, name, "local",
                type, FileUtils.getFileLength(path).toString(), mApp.appChannel, mApp.imei, MyUtils.getPhoneBrand(),
                packName, mApp.token
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean<Any>() }
            .doOnNext { t: BaseSocketBean<Any> -> }
            .doOnError { throwable: Throwable? -> }
            .subscribe()
    }

    /**
     * Updates a record's status with the same error-swallowing pattern as createRecord.
     */
    fun upRecord(key: String, status: String) {
        ApiManage.getApi()
            .upFileRecord(mApp.token, key, status, mApp.imei)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean<Any>() }
            .doOnNext { t: BaseSocketBean<Any> -> }
            .doOnError { throwable: Throwable? -> }
            .subscribe()
    }

    /**
     * Resumes the pending action after login: the merge title repeats the merge gate and
     * everything else repeats the export gate, with either check also passing for VIP users. A
     * user who fails the gate gets showSaveDialog instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PDFMergeEvent) {
        if (justLogin) {
            justLogin = false
        }else {
            if (title == "PDF合并") {
                    if ((spUtils.getInt("pdfbjyoukecishu", 0) < App.youkecishu && App.isVip == "0" && AdUtils.isHuaWeiChannel()) || App.isVip == "1") {
                        PDFCoreTool.getInstance().loadSDK(App.license)
                        if (checkPDF(pdfList)) {
                            showDialog()
                            mergePdf(pdfList)
                        }else {
                            dismissDialog()
                        }
                    } else {
                        //会员提示框
                        dismissDialog()
                        showSaveDialog(title) {}
                    }
            } else {
                    if ((spUtils.getInt("pdfbjpdftoimagecishu", 0) < App.youkecishu && App.isVip == "0" && AdUtils.isHuaWeiChannel()) || App.isVip == "1") {
                        PDFCoreTool.getInstance().loadSDK(App.license)
                        if (checkPDF(pdfList)) {
                            showDialog()
                            prepareStart()
                        }else {
                            dismissDialog()
                        }
                    } else {
                        //会员提示框
                        dismissDialog()
                        showSaveDialog(title) {}
                    }
            }
        }
    }
}
