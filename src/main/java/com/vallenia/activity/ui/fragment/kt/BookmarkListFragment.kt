/*
 * Shows the bookmarks saved for one PDF. They are read from a JSON list kept in shared preferences
 * under "pdfbookmarklist" and filtered by the file path passed in the fragment arguments. onAttach
 * reads the path, and onResume and setUserVisibleHint both call loadList, which either shows the
 * empty layout or builds a page-sorted adapter. Rename and delete each re-read the stored JSON,
 * change the bookmark of the row's page (one bookmark a page) in the entry for this path, write it
 * back through MyUtils.upPDFBookmarkLData, then patch
 * bookMarkList in memory and refresh the adapter. Tapping a row posts a PDFEditEvent with a
 * zero-based page and finishes the host, which must be a PDFCatalogActivity.
 */
package com.vallenia.activity.ui.fragment.kt

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.pdf.model.PDFDocument
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.R
import com.vallenia.activity.ui.activity.kt.PDFCatalogActivity
import com.vallenia.base.BaseFragment
import com.vallenia.bean.BookmarkListBean
import com.vallenia.event.PDFEditEvent
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import org.greenrobot.eventbus.EventBus

class BookmarkListFragment : BaseFragment() {

    /**
     * Set in onViewCreated by a cast, and used as the Context for both dialogs and for finishing
     * the host after a row tap.
     */
    var mainActivity: PDFCatalogActivity? = null

    /**
     * Filled from the "path" argument in onAttach and compared with each stored
     * BookmarkListBean.path to pick this document's bookmarks.
     */
    var path = ""//文件路径

    /**
     * Both dialogs are built on first use and reused afterwards; each call re-inflates the content
     * and sets new click listeners.
     */
    var showBookmarkDialog: AlertDialog? = null

    var deleteDialog: AlertDialog? = null

    var mAdapter: BaseQuickAdapter<BookmarkListBean.BookmarkBean, BaseViewHolder>? = null

    /**
     * Holds only this path's bookmarks and is cleared and refilled on every load. sort reorders it
     * in place, so it is also the list the adapter shows, and row layout positions index straight
     * into it.
     */
    var bookMarkList: MutableList<BookmarkListBean.BookmarkBean> = mutableListOf()

    var pdfDocument: PDFDocument? = null

    companion object {
        /**
         * The path is stored under the "path" key, which onAttach reads back.
         */
        fun newInstance(path: String): Fragment {
            val bookmarkListFragment = BookmarkListFragment()
            val bundle = Bundle()
            bundle.putString("path", path)
            bookmarkListFragment.arguments = bundle
            return bookmarkListFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bookmark_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A Kotlin `as` cast, so a host of any other type throws ClassCastException here.
        mainActivity = activity as PDFCatalogActivity

        requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).layoutManager =
            LinearLayoutManager(activity)
        // Adds a row separator coloured with theme_bg.
        requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).addItemDecoration(
            MyRecyclerViewDivider(
                activity,
                0,
                ConvertUtils.dp2px(0f),
                ContextCompat.getColor(mainActivity!!.applicationContext, R.color.theme_bg)
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so changes saved to preferences while the fragment was away
        // show up.
        loadList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val bundle = arguments
        if (bundle != null) {
            // If the key is missing, getString returns null and toString turns it into the text
            // "null", which matches no stored path.
            path = bundle.getString("path").toString()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Reloads when the fragment becomes the visible page of a pager-style host.
        if (isVisibleToUser && view != null) {
            loadList()
        }
    }

    private fun loadList() {

        if (bookMarkList.isNotEmpty()) {
            // Cleared first so repeated loads do not add the same bookmarks twice.
            bookMarkList.clear()
        }

        val bookmarkList = SPUtils.getInstance().getString("pdfbookmarklist")
        // A missing or empty preference value goes straight to the empty-state layout.
        if (!TextUtils.isEmpty(bookmarkList)) {
            val bookmarkListBean: MutableList<BookmarkListBean> = Gson().fromJson(
                bookmarkList,
                object : TypeToken<List<BookmarkListBean>>() {}.type
            )
            MyLogUtils.testLog("pdfbookmarklist:" + bookmarkListBean.size)
            // Every entry whose path matches is merged, so duplicate entries for one file all
            // appear in the list.
            bookmarkListBean.forEachIndexed { pindex, bean ->
                if (bean.path == path) {
                    MyLogUtils.testLog("bookMarkList:" + bean.bookmarkBeanList.size)
                    bookMarkList.addAll(bean.bookmarkBeanList)
                }
            }
            // The second test adds nothing; this branch runs only when no bookmark matched the
            // path.
            if (bookMarkList.size == 0 && !bookMarkList.isNotEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.fragment_bookmark_list_nofile_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.fragment_bookmark_list_nofile_layout).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).visibility =
                    View.VISIBLE
                loadBookMark()
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.fragment_bookmark_list_nofile_layout).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).visibility =
                View.GONE
        }
    }


    fun loadBookMark() {
        // sort returns the same list object it receives, so the adapter and bookMarkList share one
        // instance and in-place edits show after notifyDataSetChanged.
        val sortlist = sort(bookMarkList)

        mAdapter = object : BaseQuickAdapter<BookmarkListBean.BookmarkBean, BaseViewHolder>(
            R.layout.item_bookmark_list,
            sortlist
        ) {
            override fun convert(holder: BaseViewHolder?, item: BookmarkListBean.BookmarkBean?) {
                val page = holder?.getView<TextView>(R.id.item_bookmark_list_page)
                val title = holder?.getView<TextView>(R.id.item_bookmark_list_title)
                val time = holder?.getView<TextView>(R.id.item_bookmark_list_time)
                val more = holder?.getView<ImageView>(R.id.item_bookmark_list_more)
                val btGaiMing = holder?.getView<Button>(R.id.item_bookmark_list_gaiming)
                val btDelete = holder?.getView<Button>(R.id.item_bookmark_list_delete)
                var swipemenu = holder?.getView<SwipeMenuLayout>(R.id.item_bookmark_list_swipemenu)

                page?.text = item?.page.toString()
                title?.text = item?.title
                // item.time must be non-null here; the millisecond timestamp is shown in the
                // yyyy/MM/dd HH:mm:ss pattern.
                time?.text = MyUtils.timeToData(item?.time!!, "yyyy/MM/dd HH:mm:ss")
                more?.setOnClickListener {

                }
                btDelete?.setOnClickListener {
                    swipemenu?.quickClose()
                    // The row's layout position indexes bookMarkList; the stored list, kept in the
                    // order the bookmarks were added, is searched by the row's page.
                    showDelteDialog(holder?.layoutPosition!!)
                }
                btGaiMing?.setOnClickListener {
                    swipemenu?.quickClose()
                    showBookmarkDialog(holder?.layoutPosition!!, item?.page!!)
                }
                val linearLayout = holder?.getView<LinearLayout>(R.id.item_bookmark_list_layout)

                linearLayout?.setOnClickListener {
                    // RecyclerView throws IllegalStateException when notified while computing
                    // layout, so in that case the refresh is posted to run after the current pass.
                    if (requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv)?.isComputingLayout!!) {
                        //判断另一个recyclerview是否正在layout
                        requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv)?.post(
                            Runnable {  //post下一个刷新
                                notifyDataSetChanged()
                            })
                    } else {
                        notifyDataSetChanged()
                    }
                    // Stored pages count from 1 and the event takes a zero-based index, so
                    // bookmark page 5 is sent as 4.
                    EventBus.getDefault().post(PDFEditEvent("catalog", item?.page!! - 1))
                    mainActivity?.finish()
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).adapter = mAdapter
    }

    /**
     * Sorts the list in place by ascending page. Collections.sort is stable, so bookmarks on the
     * same page keep their stored order: pages 3, 1, 3 become 1, 3, 3.
     */
    fun sort(list: MutableList<BookmarkListBean.BookmarkBean>): List<BookmarkListBean.BookmarkBean> {
        var listbookmark: MutableList<BookmarkListBean.BookmarkBean> = ArrayList()
        Collections.sort(list,
            object : Comparator<BookmarkListBean.BookmarkBean> {
                override fun compare(
                    t0: BookmarkListBean.BookmarkBean?,
                    t1: BookmarkListBean.BookmarkBean?
                ): Int {
                    if (t0?.page!! < t1?.page!!) {
                        return -1
                    } else if (t0?.page!! > t1?.page!!) {
                        return 1
                    } else {
                        return 0
                    }
                }
            })
        return list
    }

    fun showBookmarkDialog(indext: Int, page: Int) {
        if (showBookmarkDialog == null) {
            // Created without a layout; the content view is set on the window after show, because
            // an AlertDialog window gets its content when it is first shown.
            showBookmarkDialog = AlertDialog.Builder(mainActivity as Context).create()
        }
        showBookmarkDialog?.show()
        showBookmarkDialog?.setCanceledOnTouchOutside(true)
        showBookmarkDialog?.setCancelable(true)
        showBookmarkDialog?.window?.setContentView(R.layout.dialog_bookmark)
        showBookmarkDialog?.window?.setGravity(Gravity.CENTER)
        showBookmarkDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        showBookmarkDialog?.window?.setWindowAnimations(R.style.dialogWindowAnim)
        // Full-width window with a light dim of 0.2 and no horizontal margin, centred on screen.
        val layoutParams: WindowManager.LayoutParams? = showBookmarkDialog?.window?.attributes
        layoutParams?.dimAmount = 0.2f
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.horizontalMargin = 0.0f
        showBookmarkDialog?.window?.attributes = layoutParams
        showBookmarkDialog?.window?.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these two flags lets the EditText in the dialog take focus and bring up the
        // soft keyboard.
        showBookmarkDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val tvCancel = showBookmarkDialog?.window?.findViewById<TextView>(R.id.dialog_bookmark_cancel)
        val tvOk = showBookmarkDialog?.window?.findViewById<TextView>(R.id.dialog_bookmark_ok)
        val etContent = showBookmarkDialog?.window?.findViewById<EditText>(R.id.dialog_bookmark_edit)

        tvCancel?.setOnClickListener {
            showBookmarkDialog?.dismiss()
        }

        tvOk?.setOnClickListener {
            // A blank title is refused with a toast and the dialog stays open.
            if (etContent!!.text.toString().length == 0) {
                MyToastUtils.showToast("请输入书签内容")
                return@setOnClickListener
            }

            val bookmarkList = SPUtils.getInstance().getString("pdfbookmarklist")
            if (!TextUtils.isEmpty(bookmarkList)) {
                val bookmarkListBean = Gson().fromJson<MutableList<BookmarkListBean>>(bookmarkList,
                    object : TypeToken<List<BookmarkListBean>>() {}.type)
                var index = 0
                // Keeps the last entry whose path matches and holds a bookmark of this page; if
                // none matches, index stays 0 and the first entry is edited.
                bookmarkListBean.forEachIndexed { pindex, bean ->
                    if (bean.path == path && bean.bookmarkBeanList.any { it.page == page }) {
                        index = pindex
                    }
                }
                var bookmarkBeanl = BookmarkListBean.BookmarkBean()
                val time = System.currentTimeMillis()
                val title = etContent.text.toString()
                bookmarkBeanl.page = page
                bookmarkBeanl.title = title
                bookmarkBeanl.time = time
                // Replaces the stored bookmark of that page with a fresh bean. The page is kept,
                // while the title and time are the new values.
                val stored = bookmarkListBean[index].bookmarkBeanList
                stored[stored.indexOfFirst { it.page == page }] = bookmarkBeanl
                MyUtils.upPDFBookmarkLData(bookmarkListBean)

                // The in-memory row is changed directly instead of reloading, so the list keeps
                // its current order.
                bookMarkList[indext].time = time
                bookMarkList[indext].title = title
                mAdapter?.notifyDataSetChanged()
            }
            showBookmarkDialog?.dismiss()
        }
    }

    /**
     * Despite its name, the page argument is the row's position in bookMarkList; the stored
     * bookmark of that row's page is the one removed.
     */
    fun showDelteDialog(page: Int) {
        if (deleteDialog == null) {
            deleteDialog = AlertDialog.Builder(mainActivity as Context).create()
        }
        deleteDialog?.show()
        deleteDialog?.setCanceledOnTouchOutside(true)
        deleteDialog?.setCancelable(true)
        val window = deleteDialog?.window!!
        window.setContentView(R.layout.dialog_delete)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val tvCancel = window.findViewById<TextView>(R.id.dialog_delete_cancel)
        val tvOk = window.findViewById<TextView>(R.id.dialog_delete_ok)
        val tvText = window.findViewById<TextView>(R.id.dialog_delete_text)
        // Warns that deleting the selected bookmark cannot be undone.
        tvText.text = "您确定要删除所选书签吗？您无法撤销该操作"

        tvCancel.setOnClickListener {
            deleteDialog?.dismiss()
        }

        tvOk.setOnClickListener {
            val bookmarkList = SPUtils.getInstance().getString("pdfbookmarklist")
            if (!TextUtils.isEmpty(bookmarkList)) {
                val bookmarkListBean = Gson().fromJson<MutableList<BookmarkListBean>>(bookmarkList,
                    object : TypeToken<List<BookmarkListBean>>() {}.type)
                var bookmarkBeanl = BookmarkListBean.BookmarkBean()
                var bookmarkBeanList: MutableList<BookmarkListBean.BookmarkBean> = ArrayList()
                var newbookmarkBeanList = mutableListOf<BookmarkListBean>()
                var index = 0
                // As in rename, the last matching entry holding the row's page wins and index
                // defaults to 0 when none matches.
                bookmarkListBean.forEachIndexed { pindex, bean ->
                    if (bean.path == path && bean.bookmarkBeanList.any { it.page == bookMarkList[page].page }) {
                        bookmarkBeanList = bean.bookmarkBeanList
                        index = pindex
                    }
                }
                // Removes the bookmark from the list object held by the deserialised entry, so the
                // change lands in the data written back below.
                bookmarkBeanList.removeAll { it.page == bookMarkList[page].page }
                // When the last bookmark of a file is removed, the file's entry is dropped from
                // the stored list; otherwise it is replaced by a new bean with this path and the
                // remaining bookmarks.
                if (bookmarkBeanList.size == 0 || bookmarkBeanList.isEmpty()) {
                    bookmarkListBean.removeAt(index)
                } else {
                    val b = BookmarkListBean()
                    b.path = this.path
                    b.bookmarkBeanList = bookmarkBeanList
                    bookmarkListBean[index] = b
                }
                MyUtils.upPDFBookmarkLData(bookmarkListBean)

                // Mirrors the removal in memory and switches to the empty layout once nothing is
                // left, without rereading preferences.
                bookMarkList.removeAt(page)
                if (bookMarkList.isEmpty()) {
                    requireView().findViewById<RelativeLayout>(R.id.fragment_bookmark_list_nofile_layout).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.fragment_bookmark_list_rv).visibility =
                        View.GONE
                }
                mAdapter?.notifyDataSetChanged()
            }
            deleteDialog?.dismiss()
        }
    }
}
