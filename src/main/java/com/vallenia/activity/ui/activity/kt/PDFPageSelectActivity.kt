/*
 * Opens the PDF named by the intent's path and password, shows its pages as a three-column
 * thumbnail grid and lets the user pick pages to pass on. loadPDFPages builds one PagesBean per
 * page and hands those beans, the document and an ImageCache to PageManagerAdapter. Clicks change
 * the selection through the adapter, and the drag callbacks reorder the native pages on
 * BackgroundThread. The export button reads the selection flags from imageList in grid order,
 * posts them with the path and password in a PDFManageEvent and closes the screen. The grid is
 * built only when the document opens with status 0.
 */
package com.vallenia.activity.ui.activity.kt

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.lannorel.pdf.core.pdf.PDFCore
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.manager.ImageCache
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.task.BackgroundThread
import com.lannorel.pdf.utils.Const
import com.lannorel.pdf.utils.Util
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.vallenia.App
import com.vallenia.R
import com.vallenia.adapter.PageManagerAdapter
import com.vallenia.adapter.SuperBaseAdapter
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.PagesBean
import com.vallenia.event.PDFManageEvent
import com.vallenia.utils.MyUtils
import com.vallenia.widget.pdfmanager.GridSpaceItemDecoration
import com.vallenia.widget.pdfmanager.OnScrollSpeedListener
import com.vallenia.widget.pdfmanager.SuperRecyclerView

import java.util.Collections
import java.util.concurrent.ThreadLocalRandom

import org.greenrobot.eventbus.EventBus

class PDFPageSelectActivity :  BaseActivity<BasePresent>(), SuperBaseAdapter.OnItemClickListener {
    var path: String = ""
    var password: String = ""
    var pdfDocument: PDFDocument? = null
    /**
     * Holds one entry per page in grid order; the export button reads each entry's isSelected flag
     * from here.
     */
    var imageList: MutableList<PagesBean> = ArrayList()
    var isLoadComplete = false //Whether the PDF document was opened successfully
    var adapter: PageManagerAdapter? = null
    var imageCache: ImageCache? = null
    val displayItemCount = 3
    var mAdapter: BaseQuickAdapter<PagesBean, BaseViewHolder>? = null
    /**
     * Grid position where the current drag began; set in onItemDragStart and paired with the end
     * position in onItemDragEnd.
     */
    var positionStart = 0

    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_page_select)
        val LayoutParams = findViewById<View>(R.id.layout_status_height).
        layoutParams
        LayoutParams.height = MyUtils.getStatusBarHeight(this@PDFPageSelectActivity)
        // getStringExtra gives null when the extra is absent, and toString() turns that into the
        // text "null" rather than an empty string.
        path = intent.getStringExtra("path").toString()
        password = intent.getStringExtra("password").toString()
        findViewById<TextView>(R.id.activity_pdf_page_select_title).text = MyUtils.getUrlFileName(path).substringBefore(".")

        findViewById<ImageView>(R.id.activity_pdf_page_select_back).setOnClickListener{
            finish()
        }
        //加载SDK
        PDFCoreTool.getInstance().loadSDK(App.license)
        pdfDocument = PDFCoreTool.getInstance().newDocument(path, password)

        // A null document or any status other than 0 leaves the grid unbuilt and imageList empty,
        // so export then posts an empty index list.
        if (pdfDocument != null) {
            if (pdfDocument!!.status == PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                isLoadComplete = true
                loadPDFPages(pdfDocument!!)  //加载PDF页面
            }
        }
        findViewById<TextView>(R.id.activity_pdf_page_select_daochu).setOnClickListener{
            // Collects the positions of selected entries in list order; e.g. with entries 0 and 2
            // selected in a five-page list, the event carries [0, 2].
            val list = ArrayList<Int>()
            var i = 0
            imageList.forEach {
                if (it.isSelected){
                    list.add(i)
                }
                i++
            }
            EventBus.getDefault().post(PDFManageEvent(path, password, list))
            finish()

        }

    }
    private fun loadPDFPages(pdfDocument: PDFDocument) {
        imageList = ArrayList()
        val size = pdfDocument.pageCount
        for (i in 0 until size) {
            val bean = PagesBean()
            // Only the first page starts selected, so exporting straight away yields [0].
            if (i == 0){
                bean.isSelected = true
            }else{
                bean.isSelected = false
            }
            bean.id = ThreadLocalRandom.current().nextInt()
            imageList.add(bean)
        }
        // The card is tinted with colorAccent while held and set back to white on release; the
        // page moves themselves happen in onItemDragMoving.
        val onItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val cardView =
                    (viewHolder as BaseViewHolder).itemView as CardView
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@PDFPageSelectActivity,
                        R.color.colorAccent
                    )
                )
                positionStart = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // Move the native page step by step from its old slot to the new one
                BackgroundThread.post(Runnable {
                    // Moving forward bubbles the page along by adjacent swaps: from 1 to 3 swaps
                    // (1,2) then (2,3), leaving the old page 1 at index 3.
                    if (from < to) {
                        for (i in from until to) {
                            PDFCoreTool.getInstance().exchangePage(
                                pdfDocument,
                                i,
                                i + 1
                            )
                            // Each native exchange is mirrored on nativePagesPtr in the same step
                            // so both orders stay equal; the lock keeps out any other code
                            // synchronizing on that list during the swap.
                            synchronized(pdfDocument.nativePagesPtr) {
                                Collections.swap(
                                    pdfDocument.nativePagesPtr,
                                    i,
                                    i + 1
                                )
                            }
                        }
                    } else {
                        // Moving backward walks down instead: from 3 to 1 swaps (3,2) then (2,1);
                        // when from equals to, this range is empty and nothing moves.
                        for (i in from downTo to + 1) {
                            PDFCoreTool.getInstance().exchangePage(
                                pdfDocument,
                                i,
                                i - 1
                            )
                            synchronized(pdfDocument.nativePagesPtr) {
                                Collections.swap(
                                    pdfDocument.nativePagesPtr,
                                    i,
                                    i - 1
                                )
                            }
                        }
                    }
                })
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val cardView =
                    viewHolder.itemView as CardView
                cardView.setCardBackgroundColor(Color.WHITE)

                // Marks the document as edited, then gives swapSelectView the drag's start and end
                // positions.
                Const.IsEdited = true
                adapter?.swapSelectView(positionStart, pos)

            }
        }
        val gridLayoutManager = GridLayoutManager(this@PDFPageSelectActivity, displayItemCount)

        // The 8 dp cell spacing is converted to pixels for this screen.
        findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).addItemDecoration(GridSpaceItemDecoration(2, Util.dp2px(this@PDFPageSelectActivity, 8f)))
        findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).layoutManager = gridLayoutManager
        findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).isRefreshEnabled = false
        findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).isLoadMoreEnabled = false
        imageCache = ImageCache()

        // The adapter gets the ImageCache that onDestroy later clears.
        adapter = PageManagerAdapter(this@PDFPageSelectActivity,imageList,pdfDocument,1080,imageCache,displayItemCount)

        adapter!!.setOnItemClickListener(this)
        findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).adapter = adapter
        (findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<SuperRecyclerView>(R.id.activity_pdf_page_select_rv).setOnScrollSpeedListener( object : OnScrollSpeedListener {
            // During fast scrolling the adapter stops showing image info and queued
            // BackgroundThread tasks are cancelled. Slow scrolling turns the info back on, and
            // scrollEnd also rebinds every item so cells bound during the fast phase are drawn
            // again.
            override fun scrollFast() {
                if (adapter != null) {
                    adapter!!.setShowImageInfo(false)
                    BackgroundThread.cancelTasks()
                }
            }

            override fun scrollSlow() {
                if (adapter != null) adapter!!.setShowImageInfo(true)
            }

            override fun scrollEnd() {
                if (adapter != null) {
                    adapter!!.setShowImageInfo(true)
                    adapter!!.notifyItemRangeChanged(0, adapter!!.itemCount)
                }
            }
        })
    }
    override fun onItemClick(view: View?, position: Int) {
        // This listener is registered only after adapter is created in loadPDFPages, so adapter is
        // set whenever this runs. The reported position is one higher than the index passed on,
        // e.g. 1 becomes 0.
        adapter!!.setSelectStates(position - 1)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Empties the cache created in loadPDFPages; does nothing when no document loaded and no
        // cache was made.
        imageCache?.clearCache()
    }
}
