/*
 * Shows every annotation of a PDF document as a list and lets the user jump to an annotation's
 * page or delete it. newInstance stores the document as JSON in the fragment arguments, and
 * onAttach restores it. Each time the fragment resumes or becomes visible with its view, loadPDF
 * binds a fresh adapter to the shared list and initData fills that list page by page. A jump
 * stores a JumpPageBean in PDFEditActivity.jumpPage and finishes the hosting PDFCatalogActivity. A
 * delete sets needCleanCache, and every later jump in this fragment instance carries that flag.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.model.annotate.AnnotationInfo
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool
import com.blankj.utilcode.util.ConvertUtils
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.kt.PDFCatalogActivity
import com.vallenia.activity.ui.activity.kt.PDFEditActivity
import com.vallenia.adapter.AnnotationListAdapter
import com.vallenia.adapter.SuperBaseAdapter
import com.vallenia.base.BaseFragment
import com.vallenia.bean.JumpPageBean
import com.vallenia.utils.MyLogUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DimensionListFragment : BaseFragment() {
    var path: String = ""
    var document: PDFDocument? = null

    var mainActivity: PDFCatalogActivity? = null
    private var annotationListAdapter: AnnotationListAdapter? = null
    /**
     * Shared by the adapter and the click handler, so a row index in the adapter is also an index
     * into this list.
     */
    var list: MutableList<AnnotationInfo?> = ArrayList<AnnotationInfo?>()
    var jumpPage: JumpPageBean? = null
    /**
     * Once any annotation is removed this stays true for the life of the instance and is copied
     * into every later JumpPageBean.
     */
    var needCleanCache: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dimension_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the fragment is hosted by any activity other than
        // PDFCatalogActivity.
        this.mainActivity = activity as PDFCatalogActivity

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.fragment_dimension_list_rv)
        mRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The divider is drawn with a thickness of 0 dp in the theme_bg colour.
        requireView().findViewById<RecyclerView>(R.id.fragment_dimension_list_rv).addItemDecoration(
            MyRecyclerViewDivider(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(0f),
                ContextCompat.getColor(mainActivity!!.applicationContext!!, R.color.theme_bg)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // loadPDF can run both here and from setUserVisibleHint; because it clears the list first,
        // a second run rebuilds the rows without duplicating them.
        loadPDF()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val args = arguments
        if (args != null) {
            val type = object : TypeToken<PDFDocument?>() {}.type
            // Restored during attach, before any view exists, so the document is ready by the time
            // loadPDF runs from onResume.
            this.document = Gson().fromJson<PDFDocument?>(args.getString("document"), type)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            loadPDF()
        }
    }

    private fun loadPDF() {
        document = document

        if (list == null) {
            this.list = arrayListOf<AnnotationInfo?>()
        } else {
            // Clears the same list instance in place, so no annotations from an earlier load
            // remain.
            list.clear()
        }

        // A new adapter is built on every load, but it wraps the same list object, so later
        // removals from list are reflected in it.
        annotationListAdapter = AnnotationListAdapter(App.getApp(), list, document)
        annotationListAdapter!!.setOnItemChildClickListener(object :
            SuperBaseAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: SuperBaseAdapter<*>, view: View?, position: Int) {
                // position indexes straight into list; a null entry is ignored for both actions.
                val info = list.get(position) ?: return

                when (view?.id) {
                    R.id.jump_to_page -> {
                        val bean = JumpPageBean()
                        bean.setNeedJump(true)
                        bean.setNeedCleanCache(needCleanCache)
                        bean.setPage(info.getPage())
                        bean.setAnnotationInfo(info)
                        // The bean is stored before the catalog activity finishes, so it is
                        // already in place when this screen closes.
                        PDFEditActivity.setJumpPage(bean)
                        mainActivity?.finish()
                    }
                    R.id.action_remove -> {
                        // Removes the annotation from its owning annotationList; the single target
                        // is wrapped in a one-element array.
                        AnnotationTaskTool.getInstance()
                            .deleteAnnotation(
                                info.annotationList,
                                arrayOf(info.annotation)
                            )

                        needCleanCache = true
                        list.remove(info)
                        // Removal is signalled for one row only; for example, removing position 2
                        // of 5 rows leaves 4, and the row that was at 3 moves to 2.
                        annotationListAdapter?.notifyItemRemoved(position)
                    }
                }

            }

        })
        requireView().findViewById<RecyclerView>(R.id.fragment_dimension_list_rv)?.run {
            adapter = annotationListAdapter
        }

        initData()
    }

    private fun initData() {
        MyLogUtils.testLog("document111:")
        MyLogUtils.testLog("document111:" + document?.pageCount.toString())
        // With no document the list stays cleared and the empty-state layout is not changed.
        if (document == null) {
            return
        }

        MyLogUtils.testLog("document22222:")
        document?.let {
            val pageCount = it.pageCount

            val annotationInfoList = ArrayList<AnnotationInfo>()
            // Queries pages 0 through pageCount - 1; for example, pageCount 3 queries pages 0, 1
            // and 2, and a zero-page document yields an empty result.
            for (pageIndex in 0 until pageCount) {
                val allAnnotationInfoByPage = AnnotationTaskTool.getInstance()
                    .getAllAnnotationInfoByPage(document, pageIndex)
                annotationInfoList.addAll(allAnnotationInfoByPage)
            }

            MyLogUtils.testLog("annotationInfoList:" + annotationInfoList.size)

            // Only a non-empty result is shown; otherwise the no-file layout replaces the
            // RecyclerView.
            if (annotationInfoList.size > 0) {
                list.addAll(annotationInfoList)
                annotationListAdapter!!.notifyDataSetChanged()
                MyLogUtils.testLog("list:" + list.size)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.fragment_dimension_list_nofile_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.fragment_dimension_list_rv).visibility =
                    View.GONE
            }
        }
    }

    companion object {
        fun newInstance(pdfDocument: PDFDocument?, context: Context?): Fragment {
            val fragment = DimensionListFragment()

            val args = Bundle()
            // The document travels as a JSON string under the "document" key, which onAttach reads
            // back with Gson.
            args.putString("document", Gson().toJson(pdfDocument))
            fragment.setArguments(args)

            return fragment
        }
    }
}
