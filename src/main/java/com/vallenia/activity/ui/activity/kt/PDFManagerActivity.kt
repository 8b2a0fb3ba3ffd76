/*
 * Shows the pages of an already opened PDF as a draggable three-column grid of thumbnails and lets
 * the user select, reorder, rotate, delete, insert and export pages. The document arrives as JSON
 * in the launching intent. Every edit is applied at once to the native document through
 * PDFCoreTool or PDFCore on BackgroundThread. The same change is mirrored in
 * pdfDocument.nativePagesPtr, in the page count and in the PagesBean list behind
 * PageManagerAdapter. The adapter owns the selection state, so toolbar actions read selectPage,
 * firstSelectPage or selectPageIndex from it and rewrite the title afterwards. Saving only posts a
 * PDFEditEvent with the edited document and closes the screen, and isEdit decides whether leaving
 * asks for confirmation first.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.lannorel.pdf.core.androidfont.AndroidFontInfoTool
import com.lannorel.pdf.core.pdf.PDFCore
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.manager.ImageCache
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.model.PDFPage
import com.lannorel.pdf.model.SizeF
import com.lannorel.pdf.task.BackgroundThread
import com.lannorel.pdf.utils.Const
import com.lannorel.pdf.utils.Util
import com.blankj.utilcode.util.SDCardUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.vallenia.App
import com.vallenia.R
import com.vallenia.adapter.PageManagerAdapter
import com.vallenia.adapter.SuperBaseAdapter
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.PagesBean
import com.vallenia.event.PDFEditEvent
import com.vallenia.event.PDFManageEvent
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.pdfmanager.BaseViewHolder
import com.vallenia.widget.pdfmanager.GridSpaceItemDecoration
import com.vallenia.widget.pdfmanager.ItemDragCallback
import com.vallenia.widget.pdfmanager.OnScrollSpeedListener
import com.vallenia.widget.pdfmanager.SuperRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent

import java.util.Collections
import java.util.concurrent.ThreadLocalRandom

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as the adapter's item click listener, so a tap on a thumbnail arrives in
 * onItemClick.
 */
class PDFManagerActivity() : BaseActivity<BasePresent>(), SuperBaseAdapter.OnItemClickListener {

    /**
     * Created in loadPDFPages; the toolbar handlers reach it with !!, so they rely on the pages
     * having been loaded first.
     */
    var adapter: PageManagerAdapter? = null
    private var mItemDragAndSwipeCallback: ItemDragCallback? = null
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Holds the native document handle and the nativePagesPtr list that mirrors its pages; drag,
     * add and delete work changes both from the background thread.
     */
    var pdfDocument: PDFDocument? = null
    var imageCache: ImageCache? = null
    var isLoadComplete = false
    var tishiDialog: AlertDialog? = null
    /**
     * When true, the next export adds a watermark and clears the flag, so it applies to one export
     * only.
     */
    var isshuiyin: Boolean = false
    var showAddDialog: android.app.AlertDialog?=null
    var password:String=""
        var path:String=""

    /**
     * 每一层显示个数
     */
    val displayItemCount = 3
    /**
     * One PagesBean per page; index i here is paired with native page i, so every insert, move and
     * delete below changes both at the same positions.
     */
    var list = mutableListOf<PagesBean>()
    var title=""
    /**
     * Passed to displayItemCount's users as well: the grid's span count and the adapter both take
     * it.
     */
    override fun createPresenter(): BasePresent {

        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfmanager)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // String templates turn a missing extra into the text "null" rather than null, so these
        // fields are never null.
        path="${intent.getStringExtra("path")}"
        password="${intent.getStringExtra("password")}"
        title="${intent.getStringExtra("title")}"
        // Parses the JSON extra back into a PDFDocument; Gson yields null when the extra is
        // absent.
        val pdfFileBean:PDFDocument? = Gson().fromJson(intent.getStringExtra("document"),object :TypeToken<PDFDocument>(){}.type)
        findViewById<ImageView>(R.id.activity_pdfmanager_back).setOnClickListener {
            // Leaving after any edit goes through the confirmation dialog instead of closing at
            // once.
            if (isEdit) {
                showBackDialog()
            } else {
                finish()
            }
        }
        // Loads the PDF SDK with the app license before loadPDFPages or any other PDF core call
        // below.
        PDFCoreTool.getInstance().loadSDK(App.license)
        pdfDocument = pdfFileBean

        if (pdfFileBean!=null)
        {
            // Pages are loaded only when the parsed document reports status 0; otherwise the grid,
            // adapter and image cache stay unset.
            if (pdfFileBean.status==0)
            {
                isLoadComplete=true
                loadPDFPages(pdfDocument!!)
            }
        }
        findViewById<LinearLayout>(R.id.page_manager_select_all).setOnClickListener{
            MobclickAgent.onEvent(this,"pdf_manager_quanxuan")
            onclickSelectAll()
        }
        findViewById<LinearLayout>(R.id.page_manager_export).setOnClickListener {
            MobclickAgent.onEvent(this,"pdf_manager_daochu")
            // Export is reserved for VIP users; others go to OpenVipActivity with request code
            // 50001, and onActivityResult retries the export when they return.
            if (App.isVip =="1") {
                onclickExport()
            }else
            {
                startActivityForResult(Intent(this, OpenVipActivity::class.java),50001)
            }
        }
        findViewById<LinearLayout>(R.id.page_manager_rotate).setOnClickListener {
            MobclickAgent.onEvent(this,"pdf_manager_xuanzhuan")
            onClickRotate()
        }
        findViewById<LinearLayout>(R.id.page_manager_add).setOnClickListener {
            // selectPage is the number of selected pages; insertion needs at least one, because
            // its position is taken from firstSelectPage.
            if ((adapter?.selectPage ?: 0) <= 0) {
                Toast.makeText(this, "请选择要添加的位置", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showAddDialog()
        }
        findViewById<LinearLayout>(R.id.page_manager_delete).setOnClickListener {
            if ((adapter?.selectPage ?: 0) <= 0) {
                Toast.makeText(this, "请选择要删除的页面", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            MobclickAgent.onEvent(this,"pdf_manager_tianjia_pdf")
            showDelteDialog()
        }

        findViewById<TextView>(R.id.activity_pdfmanager_save).setOnClickListener {
            MobclickAgent.onEvent(this,"pdf_manager_save")
            // Edits already live in the native document, so saving only shows the progress dialog
            // and hands the document on through saveEditPDF.
            showDialog()
            saveEditPDF(0)
        }


    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks App.isVip rather than resultCode, so the export resumes only if the purchase
        // screen left the flag at "1".
        if (requestCode == 50001 && App.isVip == "1") {
            onclickExport()
        }
    }



    /**
     * 加载PDF文件页
     */
    private fun loadPDFPages(pdfDocument: PDFDocument) {
        // Builds a fresh list sized to the page count; only page 0 starts selected, which gives
        // add and delete a default position.
        list = mutableListOf<PagesBean>()
        val count: Int = pdfDocument.pageCount
        for (i in 0 until count) {
            val pages = PagesBean()
            if (i==0)
            {
                pages.isSelected=true
            }else
            {
                pages.isSelected=false
            }
            pages.id=ThreadLocalRandom.current().nextInt()
            list.add(pages)
        }
        val listenr = object:OnItemDragListener{
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                ((viewHolder as BaseViewHolder).itemView as CardView).setCardBackgroundColor(ContextCompat.getColor(this@PDFManagerActivity, R.color.colorAccent))
                // Remembered so onItemDragEnd can move the selection flags from the start slot to
                // the drop slot.
                positionStart = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // Runs on each drag step and walks the page one slot at a time. Moving 1 to 4
                // swaps (1,2), (2,3), (3,4), so the dragged page ends at 4 and pages 2 to 4 shift
                // back by one. Native pages and nativePagesPtr are swapped in step so they stay
                // paired.
                BackgroundThread.post {
                    if (from < to) {
                        for (i in from until to) {
                            PDFCoreTool.getInstance().exchangePage(pdfDocument, i, i + 1)
                            // Locked on the list itself, as the add paths are, because these swaps
                            // run on the background thread.
                            synchronized(pdfDocument.nativePagesPtr) {
                                Collections.swap(pdfDocument.nativePagesPtr, i, i + 1)
                            }
                        }
                    } else {
                        // Backward move, e.g. 4 to 1, swaps (4,3), (3,2), (2,1), carrying the page
                        // down one slot per swap.
                        for (i in from downTo to + 1) {
                            PDFCoreTool.getInstance().exchangePage(pdfDocument, i, i - 1)
                            synchronized(pdfDocument.nativePagesPtr) {

                                Collections.swap(pdfDocument.nativePagesPtr, i, i - 1)

                            }
                        }
                    }

                }
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                (viewHolder.itemView as CardView)
                    .setCardBackgroundColor(Color.WHITE)
                // The page order has changed, so leaving now asks for confirmation; swapSelectView
                // carries the selection flags along with the moved item.
                isEdit = true
                adapter?.swapSelectView(positionStart, pos)
            }

        }
        val manager = GridLayoutManager(this, displayItemCount)

        findViewById<SuperRecyclerView>(R.id.pdf_manager).addItemDecoration(GridSpaceItemDecoration(2,Util.dp2px(this,8f)))

        findViewById<SuperRecyclerView>(R.id.pdf_manager).layoutManager = manager
        findViewById<SuperRecyclerView>(R.id.pdf_manager).setRefreshEnabled(false)
        findViewById<SuperRecyclerView>(R.id.pdf_manager).setLoadMoreEnabled(false)
        imageCache = ImageCache()
        // The adapter shares list with this activity, so changing list and then calling a notify
        // method is what redraws the grid.
        adapter = PageManagerAdapter(
            this,
            list,
            pdfDocument,
            1080,
            imageCache,
            displayItemCount
        )
        mItemDragAndSwipeCallback = ItemDragCallback(adapter)
        // ItemTouchHelper drives dragging in all four directions; enableDragItem lets the adapter
        // start drags, and the listener above keeps the native order in step.
        mItemTouchHelper = ItemTouchHelper(mItemDragAndSwipeCallback!!)
        mItemTouchHelper?.attachToRecyclerView(findViewById<SuperRecyclerView>(R.id.pdf_manager));
        mItemDragAndSwipeCallback!!.setDragMoveFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN)

        adapter!!.enableDragItem(mItemTouchHelper!!)
        adapter!!.onItemDragListener=listenr
        adapter!!.onItemClickListener = this
        findViewById<SuperRecyclerView>(R.id.pdf_manager).adapter = adapter
        findViewById<TextView>(R.id.activity_pdfmanager_title).text = "已选择" + adapter!!.selectPage + "页"
        (findViewById<SuperRecyclerView>(R.id.pdf_manager).itemAnimator as SimpleItemAnimator).supportsChangeAnimations= false
        findViewById<SuperRecyclerView>(R.id.pdf_manager).setOnScrollSpeedListener(object : OnScrollSpeedListener{
            // During fast scrolling, thumbnails are not drawn and queued background jobs are
            // cancelled, so rendering does not pile up behind rows already scrolled past.
            override fun scrollFast() {
                if (adapter != null) {
                    adapter?.setShowImageInfo(false)
                    BackgroundThread.cancelTasks()
                }
            }

            override fun scrollSlow() {

                if (adapter != null) {
                    adapter?.setShowImageInfo(true)
                }
            }

            override fun scrollEnd() {

                // When scrolling stops, every item is rebound, so thumbnails skipped while
                // scrolling fast are drawn now.
                if (adapter != null) {
                    adapter?.setShowImageInfo(true)
                    adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
                }
            }

        })
    }

    override fun onItemClick(view: View?, position: Int) {
        // The click position is one higher than the index given to selectStates; the title then
        // shows the new count of selected pages.
        adapter!!.setSelectStates(position - 1)
        findViewById<TextView>(R.id.activity_pdfmanager_title).text = "已选择" + adapter!!.selectPage + "页"
    }
    /**
     * Both the save button and the back dialog's confirm end here. The document goes out in a
     * PDFEditEvent tagged "manage", the shared Const.EditPages map is emptied, and the screen
     * closes.
     */
    fun saveEditPDF(tag:Int){
        dismissDialog()
        MyToastUtils.showToast("保存成功")
        dismissDialog()
        EventBus.getDefault().post(PDFEditEvent("manage", pdfDocument, true))
        Const.EditPages.clear()
        finish()
    }
    /**
     * Inserts at the first selected page, so new pages land before it and the selected page moves
     * down. tag 0 adds one blank page; any other tag copies the pages listed in pageList from the
     * file at pagePath, opened with password. Native work runs on BackgroundThread, and list
     * changes are handed to the UI thread.
     */
    fun onclickAdd(tag:Int,pageList: IntArray?,pagePath:String,password:String) {
        val position: Int = adapter!!.firstSelectPage
        isEdit = true
        BackgroundThread.post {
            // The blank page for tag 0 copies the width and height of the page currently at the
            // insertion position.
            val size: SizeF = PDFCoreTool.getInstance().getPageSize(pdfDocument, position)
            if (tag==0)
            {
                PDFCoreTool.getInstance()
                    .insertEmptyPage(
                        pdfDocument,
                        position,
                        size.width.toDouble(),
                        size.height.toDouble()
                    )
            }else
            {
                MyLogUtils.testLog("pageList:${Gson().toJson(pageList)}")
                MyLogUtils.testLog("pageList:${pageList?.size}")
                MyLogUtils.testLog("pageList:${this.path}")
                if (pageList != null) {
                    // Opens the source file as a new native document and copies pageList.size of
                    // its pages into this document's page organizer at position.
                    PDFCore.getPDFCoreInstance().insertPagesFromPageOrganizer(
                        PDFCore.getPDFCoreInstance().getPageOrganizer(pdfDocument!!.nativeDocInstance),
                        position,
                        PDFCoreTool.getInstance().newDocument(pagePath, password).nativeDocInstance,
                        pageList, pageList.size)
                }
            }
            MyLogUtils.testLog("pageCount1:${pdfDocument!!.getPageCount()}")
            MyLogUtils.testLog("pageCount2:${pdfDocument!!.getPageCount()}")
            if (tag==0)
            {
                // Mirrors the native insert: a placeholder PDFPage goes into nativePagesPtr at the
                // same index and the stored count grows by one, keeping index i paired with page
                // i.
                val pdfPage = PDFPage()
                synchronized(pdfDocument!!.nativePagesPtr) {
                    pdfDocument!!.nativePagesPtr.add(position, pdfPage)
                }
                pdfDocument!!.setPageCount(pdfDocument!!.getPageCount() + 1)
                val pages = PagesBean()
                pages.id=ThreadLocalRandom.current().nextInt()
                runOnUiThread {

                    list.add(position, pages)
                    adapter!!.notifyItemInserted(position);
                    adapter!!.notifyItemRangeChanged(0, list.size+1);
                }
            }else
            {
                // The count grows by the number of inserted pages. Each loop pass inserts at the
                // same position, so three pages inserted at 2 fill slots 2, 3 and 4 and push the
                // old page 2 to 5.
                pdfDocument!!.setPageCount(pdfDocument!!.getPageCount() + pageList!!.size)
                for (pages in pageList)
                {
                    val pages = PagesBean()
                    val pdfPage = PDFPage()
                    synchronized(pdfDocument!!.nativePagesPtr) {
                        pdfDocument!!.nativePagesPtr.add(position, pdfPage)
                    }
                    pages.id=ThreadLocalRandom.current().nextInt()
                    // Each list insert is queued on its own; runOnUiThread from this background
                    // thread posts to the main looper in call order.
                    runOnUiThread {
                        list.add(position, pages)
                    }
                }
                // Adapter updates must run on the UI thread, after the queued list inserts
                runOnUiThread {
                    adapter!!.notifyItemInserted(position);
                    adapter!!.notifyItemRangeChanged(0, list.size+pageList.size);

                    adapter!!.notifyDataSetChanged();
                }
                MyLogUtils.testLog("pageCount3:${pdfDocument!!.getPageCount()}")
            }

        }
    }
    /**
     * Follows the same flow as onclickAdd, with a source document from a fixed path and page list;
     * the UI side adds one entry at the first selected position.
     */
    fun onclickAddPdfPage() {
        if (adapter!!.selectPage <= 0) {
            Toast.makeText(this, "Please select the location to add", Toast.LENGTH_SHORT).show()
            return
        }
        val position: Int = adapter!!.firstSelectPage
        isEdit = true
        BackgroundThread.post {
            PDFCoreTool.getInstance().getPageSize(pdfDocument, position)
            val pdfFilePath =
                SDCardUtils.getSDCardPathByEnvironment() + "/pdfbj/down/" + "up你你要_1688376918186_1688377855998_1688436778430.pdf"
            val pageList = intArrayOf(1)
            PDFCore.getPDFCoreInstance().insertPagesFromPageOrganizer(
                PDFCore.getPDFCoreInstance().getPageOrganizer(pdfDocument!!.nativeDocInstance),
                position,
                PDFCoreTool.getInstance().newDocument(pdfFilePath, "").nativeDocInstance,
                pageList, 2)
            val pdfPage = PDFPage()
            synchronized(pdfDocument!!.nativePagesPtr) {
                pdfDocument!!.nativePagesPtr.add(position, pdfPage)
            }
            pdfDocument!!.setPageCount(pdfDocument!!.getPageCount() + 1)
            val pages = PagesBean()
            pages.id=ThreadLocalRandom.current().nextInt()
            runOnUiThread {
                list.add(position, pages)
                adapter!!.notifyItemInserted(position);
                adapter!!.notifyItemRangeChanged(0, list.size+1);
            }
        }
    }

    /**
     * Set when a drag starts and read when it ends.
     */
    var positionStart: Int = 0

    fun onclickDelete() {
        isEdit = true
        BackgroundThread.post{
            val deleteEntityList = mutableListOf<PagesBean>()
            // Walks from the last index down, so deleting page i never shifts indexes still to be
            // visited. With pages 1 and 3 selected, 3 goes first and page 1 is still at 1; going
            // upward, the old page 3 would already be at 2.
            var i = list.size - 1
            while (i >= 0) {
                if (list.get(i).isSelected()) {
                    PDFCoreTool.getInstance().deleteSelectPage(pdfDocument, i, 1)
                    deleteEntityList.add(list[i])
                }
                i--;
            }
            // Page 0's native page pointer is then recorded in the shared Const.EditPages map,
            // which saveEditPDF empties again.
            val pageInfo:PDFPage=  PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, 0, false);
            Const.EditPages.put(pageInfo.nativePagesPtr,0)
            runOnUiThread{
                // The UI list is trimmed only after all native deletions finish, and the title
                // count is refreshed along with the grid.
                list.removeAll(deleteEntityList)
                adapter!!.notifyDataSetChanged()
                findViewById<TextView>(R.id.activity_pdfmanager_title).text = "已选择" + adapter!!.selectPage + "页"
            }
        }
    }

    fun onclickSelectAll() {
        if (adapter == null) return
        adapter!!.selectAll()
        findViewById<TextView>(R.id.activity_pdfmanager_title).text = "已选择" + adapter!!.selectPage + "页"
    }

    fun onClickRotate() {
        // Rotation needs a selection; the adapter itself rotates the selected pages.
        if ((adapter?.selectPage ?: 0) <= 0) {
            Toast.makeText(this, "请选择要旋转的页面", Toast.LENGTH_SHORT)
                .show()
            return
        }
        isEdit = true
        adapter!!.rotateSelectPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the cached thumbnails; the cache is null if the pages were never loaded.
        imageCache?.clearCache()
    }
    /**
     * Copies the selected pages into a new native document and saves it under App.APP_DOWN_PATH
     * with a timestamped name, without changing the open document.
     */
    fun onclickExport() {
        if (pdfDocument != null && adapter != null) {
            if (adapter!!.selectPage <= 0) {
                Toast.makeText(this, "请选择需要导出的内容", Toast.LENGTH_SHORT).show()
                return
            }
            BackgroundThread.post{
                val selectPage: IntArray = adapter!!.selectPageIndex
                val exportDocInstance: Long =
                    PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument!!.nativeDocInstance, selectPage)
                // This local wrapper for the exported handle hides the field, so the watermark
                // calls below act on the export, not on the open document.
                val pdfDocument = PDFDocument()
                pdfDocument.nativeDocInstance=exportDocInstance
                if (isshuiyin)
                {
                    isshuiyin=false
                    val pageCount = PDFCoreTool.getInstance().getPageCount(exportDocInstance);
                    for (i in 0 until pageCount) {
                        // Each exported page is registered in Const.EditPages with its index
                        // before the watermark is applied.
                        val pageInfo:PDFPage=  PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, i, false);
                        Const.EditPages.put(pageInfo.nativePagesPtr,i)
                    }
                    // Reads the system font folder to get fonts for the watermark text.
                    val androidFontInfo= AndroidFontInfoTool.getAndroidFontInfoToolInstance().showLocalFont("/system/fonts");
                    PDFCoreTool.getInstance().addWaterMark(pdfDocument,androidFontInfo,"转转大师PDF编辑器")
                }
                val filePath:String=App.APP_DOWN_PATH+"导出_"+System.currentTimeMillis()+".pdf"
                PDFCoreTool.getInstance().saveFileDocument(exportDocInstance, filePath);
                runOnUiThread{
                    dismissDialog()
                    MyLogUtils.testLog("save path:"+filePath)
                    Toast.makeText(this, "保存路径:"+filePath, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The dialog is created once and reused; its content view is set again on every show, so
     * listeners bind to fresh views each time. It is shown at the bottom at full width with a
     * light dim.
     */
    fun showAddDialog() {
        if (showAddDialog==null)
        {
            showAddDialog= android.app.AlertDialog.Builder(this).create()
        }
        showAddDialog?.show()
        showAddDialog?.setCanceledOnTouchOutside(true)
        showAddDialog?.setCancelable(true)
        val window: Window? = showAddDialog?.window
        window?.setContentView(R.layout.dialog_page_add)
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.dimAmount = 0.2f
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.horizontalMargin = 0F
        window?.setAttributes(lp)
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Blank-page option: tag 0, so the page list, path and password passed along are not used.
        window?.findViewById<TextView>(R.id.dialog_page_add_empty)?.setOnClickListener {
            MobclickAgent.onEvent(this,"pdf_manager_tianjia_empty")
            onclickAdd(0,null,"","")
            showAddDialog?.dismiss()
        }
        window?.findViewById<TextView>(R.id.dialog_page_add_pdf)?.setOnClickListener {
            MobclickAgent.onEvent(this,"pdf_manager_tianjia_pdf")
            // PDF option opens the file list in "pdfedit" mode and closes this sheet.
            val intent = Intent(this, FileListActivity::class.java)
            intent.putExtra("type", "pdfedit")
            intent.putExtra("title", "PDF添加")
            startActivity(intent)
            showAddDialog?.dismiss()
        }

    }
    /**
     * Has three exits: the close icon only dismisses, cancel leaves without saving, and ok saves
     * through saveEditPDF.
     */
    fun showBackDialog() {
        if (tishiDialog==null)
        {
            tishiDialog= AlertDialog.Builder(this).create()
        }
        tishiDialog?.show()
        tishiDialog?.setCanceledOnTouchOutside(true)
        tishiDialog?.setCancelable(true)
        var window: Window? = tishiDialog?.window
        window?.setContentView(R.layout.dialog_back_tishi)
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The !! calls require dialog_back_tishi to contain both button ids.
        val tvCancel: TextView = window?.findViewById(R.id.dialog_back_tishi_cancel)!!
        val tvOk: TextView = window.findViewById(R.id.dialog_back_tishi_ok)!!
        window.findViewById<ImageView>(R.id.dialog_back_tishi_close)?.setOnClickListener {
            tishiDialog?.dismiss()
        }
        tvCancel.setOnClickListener {
            tishiDialog?.dismiss()
            finish()
        }
        tvOk.setOnClickListener {
            saveEditPDF(1)
            tishiDialog?.dismiss()
        }

    }
    var deleteDialog: AlertDialog? = null
    /**
     * Confirming runs onclickDelete on the current selection; cancel only dismisses.
     */
    fun showDelteDialog() {
        if (deleteDialog==null)
        {
            deleteDialog= AlertDialog.Builder(this).create()
        }
        deleteDialog?.show()
        deleteDialog?.setCanceledOnTouchOutside(true)
        deleteDialog?.setCancelable(true)
        var window: Window? = deleteDialog?.window
        window?.setContentView(R.layout.dialog_delete)
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val tvCancel: TextView = window?.findViewById(R.id.dialog_delete_cancel)!!
        val tvOk: TextView = window.findViewById(R.id.dialog_delete_ok)!!
        val tvText: TextView = window.findViewById(R.id.dialog_delete_text)!!
        tvCancel.setOnClickListener {
            deleteDialog?.dismiss()
        }
        tvOk.setOnClickListener {
            onclickDelete()
            deleteDialog?.dismiss()
        }

    }
    /**
     * VIP users get the progress dialog and a save one second later through a main-thread Handler;
     * others get showSaveDialog with the title and an empty callback.
     */
    fun goToZhuanZhuan() {
        if (App.isVip == "1") {
            showDialog()
            Handler().postDelayed(kotlinx.coroutines.Runnable {
                saveEditPDF(1)
            }, 1000)
        } else {
            showSaveDialog(title, {
            })
        }

    }
    /**
     * Key code 4 is KEYCODE_BACK. It is handled like the toolbar back button, and the event is not
     * passed on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == 4) {
            if (isEdit) {
                showBackDialog()
            } else {
                finish()
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
    /**
     * Set by drag end, add, delete and rotate; once set, it stays true until the screen closes.
     */
    var isEdit = false
    /**
     * Delivered on the main thread; the event's page numbers, source path and password become a
     * PDF insert through onclickAdd with tag 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PDFManageEvent) {
        var pageList: IntArray?=mainEvent.list.toIntArray()
        val pagePath=mainEvent.path
        val password=mainEvent.password
        onclickAdd(1,pageList,pagePath,password)
    }
}
