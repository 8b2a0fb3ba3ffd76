/*
 * Opens a PDF and lists its bookmarks as an expandable tree; tapping an entry posts a PDFEditEvent
 * with that bookmark's page index and closes the hosting PDFCatalogActivity. The path arrives
 * through the arguments that newInstance sets and is read in onAttach. loadPDF runs on every
 * onResume and whenever setUserVisibleHint reports visible. It releases the document it opened
 * before, and opens the document with the password PDFCatalogActivity holds; init reads the
 * bookmarks on a background thread and then returns to the UI thread to build the adapter.
 * getTreeNode and getTree wrap bookmarks that have children in Bookmark_1 and leaves in
 * Bookmark_2, and that choice later decides the row layout and the click branch.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.pdf.core.pdf.PDFCore
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.task.BackgroundThread
import com.blankj.utilcode.util.ThreadUtils
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.kt.PDFCatalogActivity
import com.vallenia.base.BaseFragment
import com.vallenia.bean.Bookmark_1
import com.vallenia.bean.Bookmark_2
import com.vallenia.event.PDFEditEvent
import com.vallenia.widget.pdfmanager.TreeNodePdf
import com.vallenia.widget.pdfmanager.TreeViewAdapter
import com.vallenia.widget.pdfmanager.viewbinder.DirectoryNodeBinder
import com.vallenia.widget.pdfmanager.viewbinder.FileNodeBinder
import org.greenrobot.eventbus.EventBus
import java.util.Arrays

class CatalogListFragment : BaseFragment(){

    private var adapter: TreeViewAdapter? = null

    companion object{
        /**
         * Stores the path under "path", which onAttach reads back.
         */
        fun newInstance(path: String) : Fragment{
            val f = CatalogListFragment()
            val bundle = Bundle()
            bundle.putString("path",path)
            f.arguments = bundle
            return f
        }
    }
    var mainActivity: PDFCatalogActivity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_catalog_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mainActivity = activity as PDFCatalogActivity
    }

    override fun onResume() {
        super.onResume()
        loadPDF()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePDF()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        if (bundle != null){
            // A missing key gives the text "null" rather than a Kotlin null.
            path = bundle.getString("path").toString()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both this hook and onResume call loadPDF, and each call opens the document again and
        // replaces pdfDocument, releasing the one it opened before.
        if (isVisibleToUser){
            loadPDF()
        }
    }


    private fun loadPDF() {
        //pdf加载
        PDFCoreTool.getInstance().loadSDK(App.license)
        releasePDF()
        pdfDocument = PDFCoreTool.getInstance().newDocument(path, mainActivity?.password ?: "")
        pdfDocument?.let {
            // Only status 0 moves on to reading bookmarks; any other status leaves the view
            // unchanged.
            if (it.status == PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                init(pdfDocument)
            }
        }
    }

    private var pdfDocument: PDFDocument? = null

    /**
     * Released on the background thread, after a bookmark read still queued for the document.
     */
    private fun releasePDF() {
        val document = pdfDocument ?: return
        if (document.nativeDocInstance != 0L) {
            BackgroundThread.post { PDFCoreTool.getInstance().releaseDocument(document.nativeDocInstance) }
        }
    }

    private val list: MutableList<TreeNodePdf<*>> = mutableListOf()
    var path = ""

    private fun init(document: PDFDocument?) {
        // A null document or a zero native handle has nothing to read, so no background work is
        // posted.
        if (document == null || document.nativeDocInstance == 0L) {
            return
        }
        BackgroundThread.post {
            val bookmarkList = PDFCoreTool.getInstance().getBookmarkList(document, 0, false)

            // The adapter and views may only be touched on the UI thread, so the result is passed
            // back there.
            ThreadUtils.runOnUiThread(Runnable {
                dismissDialog()
                if (view != null) {
                    loadCatalog(bookmarkList)
                }
            })
        }
    }

    private fun loadCatalog(bookmarkList: List<PDFDocument.Bookmark>) {
        // An empty bookmark list hides the RecyclerView and shows the no-file layout.
        if (bookmarkList.size>0){

        // Clearing first keeps repeated loads, such as one on every resume, from adding the same
        // entries twice.
        list.clear()
        getTreeNode(list as MutableList<Any?>, bookmarkList)
            val manager = LinearLayoutManager(mainActivity)
            manager.orientation = RecyclerView.VERTICAL
            view!!.findViewById<RecyclerView>(R.id.fragment_catalog_list_rv).layoutManager = manager
            adapter = TreeViewAdapter(
                list,
                Arrays.asList(FileNodeBinder(), DirectoryNodeBinder())
            )
            adapter!!.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
                override fun onClick(
                    position: Int, node: TreeNodePdf<*>,
                    holder: RecyclerView.ViewHolder
                ): Boolean {
                    // The view type equals the row's layout id: item_bookmark1 rows hold
                    // Bookmark_1 (has children), item_bookmark2 rows hold Bookmark_2 (leaf). Both
                    // post the same event with the page index.
                    if (holder.itemViewType == R.layout.item_bookmark1){
                        val bookmark = (node.content as Bookmark_1).bookmark
                        EventBus.getDefault()
                            .post(PDFEditEvent("catalog", bookmark.pageIdx))
                        mainActivity?.finish()
                    }else if (holder.itemViewType == R.layout.item_bookmark2){
                        val bookmark = (node.content as Bookmark_2).bookmark
                        EventBus.getDefault()
                            .post(PDFEditEvent("catalog", bookmark.pageIdx))
                        mainActivity?.finish()
                    }
                    return false
                }

                override fun onClickImage(
                    node: TreeNodePdf<*>, holder: RecyclerView.ViewHolder): Boolean {
                    // Only directory nodes react; when the node reports it is not expanded, the
                    // adapter also collapses its sibling nodes.
                    if (!node.isLeaf) {
                        onToggle(node.isExpand, holder)
                        if(!node.isExpand) {
                            adapter!!.collapseBrotherNode(node)
                        }
                    }
                    return false
                }

                override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder) {
                    val directoryViewHolder =
                        holder as DirectoryNodeBinder.ViewHolder
                    val ivArrow: ImageView = directoryViewHolder.ivArrow
                    // Expanded gives an arrow at 0 degrees, collapsed gives 90 degrees, animated
                    // from the current angle.
                    val rotateDegree = if (isExpand) 0 else 90
                    ivArrow.animate().rotation(rotateDegree.toFloat()).start()
                }
            })
            view!!.findViewById<RecyclerView>(R.id.fragment_catalog_list_rv).adapter = adapter
        }else{
            view!!.findViewById<RecyclerView>(R.id.fragment_catalog_list_rv).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.fragment_catalog_list_nofile_layout).visibility = View.VISIBLE
        }


    }

    /**
     * Example: a top-level "Ch1" with children "1.1" and "1.2" becomes one Bookmark_1 node holding
     * two Bookmark_2 children, and a leaf "Preface" becomes a top-level Bookmark_2 node. The
     * passed-in list is filled and returned.
     */
    fun getTreeNode(
        nodes: MutableList<Any?>,
        list: List<PDFDocument.Bookmark>
    ): List<Any?> {
        for (value in list) {
            if (value.hasChildren()) {
                val treeNode = TreeNodePdf(Bookmark_1(value))
                nodes.add(treeNode)
                for (pdfValue in value.children) {
                    getTree(treeNode, pdfValue)
                }
            } else {
                val treeNode = TreeNodePdf(Bookmark_2(value))
                nodes.add(treeNode)
            }
        }
        return nodes
    }

    /**
     * Recurses to any depth, always attaching the new node under the given parent rather than
     * adding it to the top-level list.
     */
    fun getTree(treeNode: TreeNodePdf<*>, value: PDFDocument.Bookmark) {
        if (value.hasChildren()) {
            val treeNodeBrother = TreeNodePdf(Bookmark_1(value))
            treeNode.addChild(treeNodeBrother)
            for (i in value.children.indices) {
                val children = value.children[i]
                getTree(treeNodeBrother, children)
            }
        } else {
            val treeNode2 = TreeNodePdf(Bookmark_2(value))
            treeNode.addChild(treeNode2)
        }
    }
}
