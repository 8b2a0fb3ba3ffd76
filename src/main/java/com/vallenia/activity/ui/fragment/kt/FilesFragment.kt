/*
 * Shows the signed-in user's remote document list as a paged list or grid, with keyword search,
 * type, read-state and sort filters, and single-file actions: delete, rename, mark read, share,
 * image preview and password-checked PDF opening. Every filter change, refresh, page load and
 * EventBus trigger writes the shared query fields (keyWord, page, file_type, isread, orderby,
 * orderway) and then calls getList, which reads those fields when it builds the request. getList
 * either appends a page to fileList or replaces it, and then feeds mAdapter. Its callbacks also
 * switch between the list layout, the empty-state layout and the login prompt. The fragment
 * registers with EventBus in onViewCreated and unregisters in onDestroyView, so each view lifetime
 * holds exactly one registration.
 */
package com.vallenia.activity.ui.fragment.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannorel.pdf.utils.tool.FileTool
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.activity.ui.activity.kt.CadListActivity
import com.vallenia.activity.ui.activity.kt.FilesOperateActivity
import com.vallenia.activity.ui.activity.kt.PDFViewerActivity
import com.vallenia.base.BaseFragment
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.FilesListBean
import com.vallenia.bean.FilesPaiXuBean
import com.vallenia.event.FilesEvent
import com.vallenia.event.HomePageEvent
import com.vallenia.manager.FilesImageManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyPopupWindow
import com.vallenia.widget.MyRecyclerViewDivider
import com.vallenia.widget.RecycleGridDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文件库
 */
class FilesFragment: BaseFragment() {

    /**
     * Set in onViewCreated by casting the host activity, so this fragment only works inside
     * MainActivity; the login dialog calls go through it.
     */
    var mainActivity: MainActivity? = null
    /**
     * Arrow icon put back on the type label when the type popup is dismissed.
     */
    var drawableRightSelectdown:Drawable? = null       //向下状态的图片
    /**
     * Arrow icon set on the type label while the type popup is open.
     */
    var drawableRightSelectup: Drawable? = null         //向上状态的图片
    internal var leixingPop: MyPopupWindow? = null              //类型弹窗
    internal var paixugPop: MyPopupWindow? = null              //排序弹窗
    internal var statusPop: MyPopupWindow? = null              //状态弹窗
    /**
     * Adapter shared by getList and the mode toggle; the toggle replaces it with a new instance
     * for each layout, and getList creates one only while it is null.
     */
    var mAdapter: BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>? = null
    /**
     * Backing list for mAdapter. getList replaces it on a first-page load and appends to it on
     * load-more, and the item actions index into it by adapter position.
     */
    var fileList: MutableList<FilesListBean.Data.mData> = ArrayList()
    var fileList1: MutableList<FilesListBean.Data.mData> = ArrayList()
    /**
     * Decides which item layout and layout manager getList and the toggle use; it is also passed
     * to FilesOperateActivity as "type".
     */
    var moshi = 1                                               //模式 1:列表模式  2：格子模式
    /**
     * Read by getList to choose between appending and replacing, and to decide whether an empty or
     * failed response should step page back.
     */
    var isLoadMore = false                //是否上拉加载
    var startTime1 : Long = 0
    /**
     * Shown in the type popup; typeCodeList matches it index for index, so tapping row 2 ("仅Word")
     * sets file_type to "word". Both lists must keep the same order and length.
     */
    var typeList = mutableListOf("所有文档","仅PDF","仅Word","仅PPT","仅Excel","仅TXT","仅CAD","仅图片","仅电子书")
    var typeCodeList = mutableListOf("","pdf","word","ppt","excel","txt","cad","image","eb")
    /**
     * Sort popup labels; paixuCodeList holds the matching orderby value at the same index, e.g.
     * row 1 gives "new_file_size".
     */
    var paixuList = mutableListOf("按时间排序","按大小排序","按名称排序")
    /**
     * Status popup labels, matched by index to statusCodeList: row 0 → -1, row 1 → 1, row 2 → 0,
     * which becomes isread.
     */
    var statusList = mutableListOf("全部","已读","未读")
    var statusCodeList = mutableListOf(-1,1,0)
    var paixuCodeList = mutableListOf("createtime","new_file_size","new_file_name")
    /**
     * Search text sent with every getList call until it is cleared by onHiddenChanged or a 401
     * response.
     */
    var keyWord = ""                      //关键词
    /**
     * 1-based page number; load-more increments it first and getList steps it back when that page
     * turns out empty or fails.
     */
    var page = 1
    /**
     * Page size sent to the server, as a string.
     */
    var size = 10
    var orderby = ""                    //排序依据  createtime创建时间  ， new_file_size 文件大小 ，new_file_name文件名
    var orderway = ""                   //排序方式
    var file_type = ""                  //文件类型  所有传空字符串  pdf pdf文件 excel excel文件  word word文件  image 图片   txt txt  cad cad
    var fileInForList: MutableList<FileInForBean> = arrayListOf()
    /**
     * Set when FilesOperateActivity is launched; onResume sees it, clears it and reloads page 1,
     * so the list reflects whatever was changed there.
     */
    var isShuaxin = false
    var isread = -1                        //已读筛选  -1全部  1已读 0未读
    /**
     * Set by a search; getList consumes it on an empty unfiltered result to choose the "no related
     * documents" hint, then clears it.
     */
    var isSeek = false
    var reNameDialog:AlertDialog? = null
    /**
     * Cached across calls to showPwdDialog, which rebuilds its content each time it is shown.
     */
    var dlg: AlertDialog? = null        //输入密码
    /**
     * Toggled by the eye icon in the password dialog: false means the password is hidden, true
     * means it is shown in plain text.
     */
    var isSelectEye = false             //是否选中密码眼睛
    /**
     * Eye icon bitmap decoded by creatViewImage and recycled when the password dialog is
     * dismissed.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    var shareDialog:AlertDialog? = null
    var mHasShowDownloadActive = false
    /**
     * List-mode divider; exactly one of itemDecoration1 and itemDecoration2 is attached to the
     * RecyclerView at any time.
     */
    var itemDecoration1: RecyclerView.ItemDecoration? = null
    var itemDecoration2: RecyclerView.ItemDecoration? = null
    var isAdShow = false
    var imageDialog:AlertDialog? = null
    var delDialog: AlertDialog? = null

    /**
     * Wires every control to the shared query fields and then makes the first getList call if a
     * token exists. Otherwise it shows the login prompt and makes no request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity = activity as MainActivity
        // Sizes the placeholder view to the status bar height, so the content starts below the
        // status bar.
        val layoutParams = view.findViewById<View>(R.id.layout_status_height).layoutParams
        layoutParams.height = MyUtils.getStatusBarHeight(mainActivity)
        EventBus.getDefault().register(this)
        var eventParams = HashMap<String, String>()
        eventParams.put("page", "文件库")
        // Records a page view each time the view is created; onHiddenChanged records the same
        // event when the fragment is shown again.
        MobclickAgent.onEvent(activity, "page_files", eventParams)
        drawableRightSelectdown = ContextCompat.getDrawable(mainActivity!!, R.drawable.arrows_down_hei)
        drawableRightSelectup = ContextCompat.getDrawable(mainActivity!!, R.drawable.arrows_up_hei)
        // The search icon reads the edit box, marks the query as a search for getList's
        // empty-state hint, and only runs when a token exists.
        view.findViewById<ImageView>(R.id.fragment_files_seek).setOnClickListener {

            if (mApp.token.isNotEmpty()) {
                isSeek = true
                keyWord = view.findViewById<EditText>(R.id.fragment_files_edit).text.toString()
                page = 1
                isLoadMore = false
                showDialog()
                getList()
            }

        }
        // Keyboard action handler: only the search action triggers a search. It resets to page 1 and
        // hides the keyboard even when there is no token. Returning false leaves the event to the
        // default handling.
        view.findViewById<EditText>(R.id.fragment_files_edit)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mApp.token.length > 0) {
                    keyWord = view.findViewById<EditText>(R.id.fragment_files_edit)?.text.toString()
                    page = 1
                    isLoadMore = false
                    //作为判断是否关键字搜索引用
                    isSeek = true
                    showDialog()
                    getList()
                }
                MyUtils.hideKeyboard(view.findViewById<EditText>(R.id.fragment_files_edit))
            }
            false
        }

        // Hands the current list to FilesOperateActivity as JSON along with the display mode.
        // Setting isShuaxin first makes onResume reload page 1 on return.
        view.findViewById<LinearLayout>(R.id.fragment_files_caozuo_layout).setOnClickListener {
            isShuaxin = true
            val json = Gson().toJson(fileList)
            val intent = Intent(activity, FilesOperateActivity::class.java)
            intent.putExtra("type", moshi)
            intent.putExtra("data", json)
            startActivity(intent)
        }


        // Both layout managers are created once and swapped by the mode toggle; a layout manager
        // cannot be attached to two RecyclerViews, but reusing one on the same view is fine.
        val layoutManager = LinearLayoutManager(activity)
        val gridManager = GridLayoutManager(activity, 3)

        view.findViewById<RecyclerView>(R.id.fragment_files_rv1).layoutManager = layoutManager
        // Built once so the mode toggle can remove and add the same instances.
        itemDecoration1 = MyRecyclerViewDivider(
            activity,
            LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(
                mainActivity!!.applicationContext!!,
                R.color.theme_bg
            )
        )
        itemDecoration2 = RecycleGridDivider(ConvertUtils.dp2px(7f))
        view.findViewById<RecyclerView>(R.id.fragment_files_rv1)?.addItemDecoration(itemDecoration1 as MyRecyclerViewDivider)
        // The three popups are built before the click handlers that show them can run.
        initPaixuPop()
        initLeiXingPop()
        initStatusPop()
        //设置拖动比率
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setDragRate(0.6f)
        //设置滚动到底是否自动加载
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setEnableAutoLoadMore(false)
        //设置Header
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setRefreshHeader(ClassicsHeader(activity))
        //设置Footer
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setRefreshFooter(ClassicsFooter(activity))
        //设置是否启用下拉刷新功能
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setEnableRefresh(true)
        //设置是否启用上拉加载功能
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setEnableLoadMore(true)
        //正在刷新时不允许其它操作
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setDisableContentWhenRefresh(true)
        //正在加载更多时不允许其它操作
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setDisableContentWhenLoading(true)

        //刷新
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setOnRefreshListener {
                //请求数据
                page = 1
                isLoadMore = false
                // finishRefresh runs right after the request starts, not when the response
                // arrives, so the header closes at once and getList draws the data later.
                getList()
                view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
                    .finishRefresh()
            }
        //加载更多
        view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
            .setOnLoadMoreListener {
                // The page is advanced before the request; if it comes back empty or fails,
                // getList steps it back, so the next pull asks for the same page again.
                page++
                isLoadMore = true
                getList()
                view.findViewById<SmartRefreshLayout>(R.id.fragment_files_refreshLayout)
                    .finishLoadMore()
            }

        // Toggles between list (moshi 1) and 3-column grid (moshi 2). Each switch changes the
        // icon, the padding, the layout manager and the divider, and builds a new adapter over
        // fileList. Because the adapter reads the current fileList, no reload is needed.
        view.findViewById<LinearLayout>(R.id.fragment_files_moshi_layout).setOnClickListener {
            if (moshi == 1) {
                moshi = 2
                view.findViewById<ImageView>(R.id.fragment_files_moshi).setImageDrawable(
                    ActivityCompat.getDrawable(
                        mainActivity!!.applicationContext,
                        R.drawable.files_moshi1
                    )
                )
                // The side padding plus the 7dp bottom padding frame the grid, next to the 7dp
                // RecycleGridDivider spacing.
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1).setPadding(ConvertUtils.dp2px(14f),0,ConvertUtils.dp2px(14f),ConvertUtils.dp2px(7f))
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1).layoutManager = gridManager

                // The old divider is removed before the grid divider is added, so the two are
                // never stacked.
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1)
                    ?.removeItemDecoration(itemDecoration1 as MyRecyclerViewDivider)
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1)
                    ?.addItemDecoration(itemDecoration2 as RecycleGridDivider)
                mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(
                    R.layout.item_files_table_view, fileList) {
                    override fun convert(holder: BaseViewHolder?, item: FilesListBean.Data.mData?) {
                        holder?.setText(R.id.item_files_string, item?.showfilesize)
                        holder?.setText(R.id.item_files_wenjianming, item?.new_file_name)
                    }
                }
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1).adapter = mAdapter
            } else {
                moshi = 1
                view.findViewById<ImageView>(R.id.fragment_files_moshi).setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity!!.applicationContext,
                        R.drawable.files_moshi
                    )
                )
                // List mode drops the grid padding so the rows span the full width.
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1).setPadding(0,0,0,0)
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1).layoutManager = layoutManager

                view.findViewById<RecyclerView>(R.id.fragment_files_rv1)
                    ?.removeItemDecoration(itemDecoration2 as RecycleGridDivider)
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1)
                    ?.addItemDecoration(itemDecoration1 as MyRecyclerViewDivider)
                mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(
                    R.layout.item_transfer_files_list_list, fileList) {
                    override fun convert(holder: BaseViewHolder?, item: FilesListBean.Data.mData?) {
                        holder?.setText(R.id.item_transfer_files_type_size, item?.showtime + " - " + item?.showfilesize)
                        holder?.setText(R.id.item_transfer_files_title, item?.new_file_name)
                    }
                }
                view.findViewById<RecyclerView>(R.id.fragment_files_rv1).adapter = mAdapter
            }

        }

        // Opens the type popup under its label and flips the arrow up; the popup's dismiss
        // listener puts the down arrow back.
        view.findViewById<TextView>(R.id.fragment_files_type).setOnClickListener {
            leixingPop?.showAsDropDown(
                view.findViewById<TextView>(R.id.fragment_files_type),
                0,
                ConvertUtils.dp2px(10f)
            )
            MyUtils.modifyViewDrawable(
                view.findViewById<TextView>(R.id.fragment_files_type),
                drawableRightSelectup,
                App.DrawableRight
            )
        }
        // The sort and status controls are CheckBoxes; their popups' dismiss listeners uncheck
        // them, which resets the checked look.
        view.findViewById<CheckBox>(R.id.fragment_files_paixu).setOnClickListener {
            paixugPop?.showAsDropDown(
                view.findViewById<CheckBox>(R.id.fragment_files_paixu),
                -ConvertUtils.dp2px(36f),
                ConvertUtils.dp2px(10f)
            )
        }
        view.findViewById<CheckBox>(R.id.fragment_files_status).setOnClickListener {
            statusPop?.showAsDropDown(
                view.findViewById<CheckBox>(R.id.fragment_files_status),
                -ConvertUtils.dp2px(36f),
                ConvertUtils.dp2px(10f)
            )
        }

        // Without a token no request is made. The empty-state layout shows the login hint instead,
        // and the login button stays visible.
        if (mApp.token.length == 0) {
            view.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.fragment_files_ithernofile).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.fragment_files_list_layout).visibility = View.GONE
            view.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = "请登录后查看转换文档列表"
        } else {
            view.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = resources.getString(R.string.files_nofile_hint)
            view.findViewById<TextView>(R.id.fragment_files_login).visibility = View.GONE
            showDialog()
            getList()
        }

        view.findViewById<TextView>(R.id.fragment_files_login).setOnClickListener {
            mainActivity?.showloginDialog()
        }
        // Hides the ad container for VIP users, based on the stored "isVip" value; mainEvent does
        // the same from App.isVip.
        if ("1" == spUtils.getString("isVip")) {
            view.findViewById<LinearLayout>(R.id.fragment_files_ad).visibility = View.GONE
        }
    }


    /**
     * Reloads page 1 only once after FilesOperateActivity returns, because the flag is cleared
     * before the request.
     */
    override fun onResume() {
        super.onResume()
        if (isShuaxin){
            isShuaxin = false
            page = 1
            isLoadMore = false
            showDialog()
            getList()
        }
    }
    override fun onPause() {
        super.onPause()
    }
    /**
     * Inflates the layout that onViewCreated looks views up in; the IDs used throughout this class
     * must exist in fragment_files.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_files, container, false)
    }

    //筛选类型
    private fun initLeiXingPop() {
        // Builds the type popup from typeList. Its row taps map position to typeCodeList, update
        // the label and restart from page 1.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_paixu_pop, null)
        val mdrawerLayoutVip = view.findViewById<RecyclerView>(R.id.view_paixu_rv)
        val layout1 = view.findViewById<LinearLayout>(R.id.view_paixu_layout)
        val linearLayoutManager = LinearLayoutManager(activity)
        mdrawerLayoutVip.layoutManager = linearLayoutManager
        mdrawerLayoutVip.addItemDecoration(
            MyRecyclerViewDivider(
                activity,
                LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(
                    mainActivity!!,
                    R.color.color999
                )
            )
        )

        var adapter1 = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_files_type_list,typeList) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.item_files_type_list_text, item)
                helper?.itemView?.setOnClickListener {
                    this@FilesFragment.view!!.findViewById<TextView>(R.id.fragment_files_type).text = item
                    // layoutPosition indexes typeCodeList directly, so the adapter rows must stay
                    // in the same order as typeList.
                    file_type = typeCodeList[helper?.layoutPosition!!]
                    leixingPop?.dismiss()
                    page = 1
                    isLoadMore = false
                    showDialog()
                    getList()
                }
            }
        }
        mdrawerLayoutVip.adapter = adapter1
        // Sized to its content; the transparent background together with focusable and
        // outside-touchable makes a tap outside close the popup.
        leixingPop = MyPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 需要设置一下此参数，点击外边可消失
        leixingPop?.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_transparency_bg))
        // 设置此参数获得焦点，否则无法点击
        leixingPop?.setFocusable(true)
        //设置点击窗口外边窗口消失
        leixingPop?.setOutsideTouchable(true)
        //设置监听
        leixingPop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            // Restores the down arrow on every dismissal, whether it came from a row tap, an
            // outside tap or the overlay.
            override fun onDismiss() {
                MyUtils.modifyViewDrawable(
                    this@FilesFragment.view!!.findViewById<TextView>(R.id.fragment_files_type),
                    drawableRightSelectdown,
                    App.DrawableRight
                )
            }

        })
        // The popup's outer layout acts as an overlay: tapping it closes the popup.
        layout1.setOnClickListener {
            leixingPop?.dismiss()
        }
    }

    //筛选状态
    private fun initStatusPop() {
        // Same structure as the type popup, but the rows are FilesPaiXuBean wrappers of
        // statusList, and a tap sets isread and the status label.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_paixu_pop, null)
        val mdrawerLayoutVip = view.findViewById<RecyclerView>(R.id.view_paixu_rv)
        val layout1 = view.findViewById<LinearLayout>(R.id.view_paixu_layout)
        val linearLayoutManager = LinearLayoutManager(activity)
        mdrawerLayoutVip.layoutManager = linearLayoutManager
        mdrawerLayoutVip.addItemDecoration(
            MyRecyclerViewDivider(
                activity,
                LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(
                    mainActivity!!,
                    R.color.color999
                )
            )
        )
        // Wraps each label in a bean so the shared item layout can show it; the order matches
        // statusCodeList.
        val list = ArrayList<FilesPaiXuBean>()
        statusList.let {
            for (s in it) {
                val bean = FilesPaiXuBean()
                bean.setName(s)
                list.add(bean)
            }
        }
        mdrawerLayoutVip.adapter = object :
            BaseQuickAdapter<FilesPaiXuBean, BaseViewHolder>(R.layout.item_files_type_list, list) {
            override fun convert(helper: BaseViewHolder?, item: FilesPaiXuBean?) {
                helper?.setText(R.id.item_files_type_list_text, item?.name)
                helper?.itemView?.setOnClickListener {
                    // Position 1 ("已读") gives isread 1, and position 0 ("全部") gives -1.
                    isread = statusCodeList[helper?.layoutPosition!!]
                    this@FilesFragment.view!!.findViewById<CheckBox>(R.id.fragment_files_status).text = item?.name
                    statusPop?.dismiss()
                    page = 1
                    isLoadMore = false
                    showDialog()
                    getList()
                }
            }
        }

        statusPop = MyPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 需要设置一下此参数，点击外边可消失
        statusPop?.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_transparency_bg))
        // 设置此参数获得焦点，否则无法点击
        statusPop?.setFocusable(true)
        //设置点击窗口外边窗口消失
        statusPop?.setOutsideTouchable(true)
        //设置监听
        statusPop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            // Unchecks the status CheckBox, which its own click had toggled, so it returns to its
            // resting look.
            override fun onDismiss() {
                this@FilesFragment.view!!.findViewById<CheckBox>(R.id.fragment_files_status).isChecked =
                    false
            }

        })
        layout1.setOnClickListener {
            statusPop?.dismiss()
        }
    }

    //排序
    private fun initPaixuPop() {
        // Sort popup built like the status popup. A tap sets orderby from paixuCodeList but leaves
        // orderway and the label unchanged.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_paixu_pop, null)
        val mdrawerLayoutVip = view.findViewById<RecyclerView>(R.id.view_paixu_rv)
        val layout1 = view.findViewById<LinearLayout>(R.id.view_paixu_layout)
        val linearLayoutManager = LinearLayoutManager(activity)
        mdrawerLayoutVip.layoutManager = linearLayoutManager
        mdrawerLayoutVip.addItemDecoration(
            MyRecyclerViewDivider(
                activity,
                LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(
                    mainActivity!!,
                    R.color.color999
                )
            )
        )
        val list = ArrayList<FilesPaiXuBean>()
        paixuList.let {
            for (s in it) {
                val bean = FilesPaiXuBean()
                bean.setName(s)
                list.add(bean)
            }
        }
        mdrawerLayoutVip.adapter = object :
            BaseQuickAdapter<FilesPaiXuBean, BaseViewHolder>(R.layout.item_files_type_list, list) {
            override fun convert(helper: BaseViewHolder?, item: FilesPaiXuBean?) {
                helper?.setText(R.id.item_files_type_list_text, item?.name)
                helper?.itemView?.setOnClickListener {
                    // Example: tapping "按名称排序" (position 2) sends orderby "new_file_name" on the
                    // next request.
                    orderby = paixuCodeList[helper?.layoutPosition!!]
                    paixugPop?.dismiss()
                    page = 1
                    isLoadMore = false
                    showDialog()
                    getList()
                }
            }
        }

        paixugPop = MyPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 需要设置一下此参数，点击外边可消失
        paixugPop?.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_transparency_bg))
        // 设置此参数获得焦点，否则无法点击
        paixugPop?.setFocusable(true)
        //设置点击窗口外边窗口消失
        paixugPop?.setOutsideTouchable(true)
        //设置监听
        paixugPop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            // Unchecks the sort CheckBox after its click toggled it.
            override fun onDismiss() {
                this@FilesFragment.view!!.findViewById<CheckBox>(R.id.fragment_files_paixu).isChecked =
                    false
            }

        })
        layout1.setOnClickListener {
            paixugPop?.dismiss()
        }
    }




    /**
     * Sends the current query fields and, on the main thread, updates fileList, mAdapter and the
     * visible layout. Callers that want a blocking indicator call showDialog first; both callbacks
     * call dismissDialog.
     */
    fun getList() {
        MyLogUtils.testLog("keyWord:"+ keyWord + "---size:"+size)
        // page and size are sent as strings and isread as an Int, with the token taken from mApp.
        ApiManage.getApi().getFileList (keyWord,page.toString(),size.toString(),orderby,orderway,file_type,isread,mApp.token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetListErrorHandler)
            .doOnNext {
                // Runs on the main thread because of observeOn, so touching views and the adapter
                // here is allowed.
                dismissDialog()
                if (it != null){
                    // code 1 means success; 401 is handled as logged-out; any other code shows the
                    // server message.
                    if (it.code == 1) {
                        if (it.data != null) {
                            // A non-empty page always lands here. A null or empty page goes to the
                            // empty handling below.
                            if (it.data.data != null && it.data.data!!.size > 0) {
                                // Switches from the empty state back to the list on the first
                                // non-empty result, e.g. after a search that found nothing.
                                if (view!!.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility == View.VISIBLE) {
                                    view!!.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility = View.GONE
                                    view!!.findViewById<LinearLayout>(R.id.fragment_files_list_layout).visibility = View.VISIBLE
                                }
                                // Load-more appends to the existing list; every other call
                                // replaces the reference with the new page, so fileList then holds
                                // only page 1.
                                if (isLoadMore) {
                                    fileList.addAll(it.data.data!!)
                                } else {
                                    // Replacing the reference leaves an existing adapter on the
                                    // old list until setNewData below passes it the new one.
                                    fileList = it.data.data!!
                                }
                                MyLogUtils.testLog("fileList:"+fileList.size)

                                // Creates an adapter for the current mode only if none exists;
                                // otherwise the existing one, whichever layout it uses, gets the
                                // new list.
                                if (moshi == 1) {
                                    if (mAdapter == null) {
                                        mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(
                                            R.layout.item_transfer_files_list_list, fileList) {
                                            override fun convert(holder: BaseViewHolder?, item: FilesListBean.Data.mData?) {
                                                holder?.setText(R.id.item_transfer_files_type_size, item?.showtime + " - " + item?.showfilesize)
                                                holder?.setText(R.id.item_transfer_files_title, item?.new_file_name)
                                            }
                                        }
                                        view!!.findViewById<RecyclerView>(R.id.fragment_files_rv1).adapter = mAdapter
                                    } else {
                                        // setNewData is given fileList even after an append, so
                                        // the adapter always ends up on the same instance that the
                                        // item actions index into.
                                        mAdapter?.setNewData(fileList)
                                        mAdapter?.notifyDataSetChanged()
                                    }

                                } else {
                                    if (mAdapter == null) {
                                        mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(
                                            R.layout.item_files_table_view, fileList) {
                                            override fun convert(holder: BaseViewHolder?, item: FilesListBean.Data.mData?) {
                                                holder?.setText(R.id.item_files_string, item?.showfilesize)
                                                holder?.setText(R.id.item_files_wenjianming, item?.new_file_name)
                                            }
                                        }
                                        view!!.findViewById<RecyclerView>(R.id.fragment_files_rv1).adapter = mAdapter
                                    } else {
                                        mAdapter?.setNewData(fileList)
                                        mAdapter?.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                // Example: on page 3 with no data, page becomes 2, so the next
                                // pull asks for page 3 again.
                                if (isLoadMore && page > 1) { //上拉加载无更多数据，页码回退
                                    page--
                                    MyToastUtils.showToast("没有更多数据!")
                                } else {                    //刷新无数据
                                    // With a type filter active, an empty result only clears the
                                    // list and shows a toast, and the list layout stays in place.
                                    // Without a filter, the full empty state is shown.
                                    if (file_type.length > 0) {
                                        mAdapter?.setNewData(ArrayList())
                                        mAdapter?.notifyDataSetChanged()
                                        MyToastUtils.showToast("暂无相关文档!")
                                    } else {
                                        view!!.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility = View.VISIBLE
                                        view!!.findViewById<RelativeLayout>(R.id.fragment_files_ithernofile).visibility = View.VISIBLE
                                        view!!.findViewById<LinearLayout>(R.id.fragment_files_list_layout).visibility = View.GONE
                                        // The flag is consumed here, so a later plain refresh with
                                        // no data shows the default hint again.
                                        if (isSeek) {
                                            isSeek = false
                                            view!!.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = "暂无相关文档"
                                        } else {
                                            view!!.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = resources.getString(R.string.files_nofile_hint)
                                        }
                                        view!!.findViewById<TextView>(R.id.fragment_files_login).visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            // The server returned no data object: the same rollback or clearing as
                            // for an empty page, but with a different toast.
                            if (isLoadMore && page > 1) { //上拉加载无更多数据，页码回退
                                page--
                            } else {
                                if (file_type.length > 0) {
                                    mAdapter?.setNewData(ArrayList())
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                            MyToastUtils.showToast("没有数据了!")
                        }
                    }else if (it.code == 401) {
                        // Resets paging, keyword, read filter and sort, but keeps file_type, then
                        // shows the empty state with the login hint and opens the login dialog.
                        page = 1
                        keyWord = ""
                        isread = -1
                        view!!.findViewById<CheckBox>(R.id.fragment_files_status).text = "全部"
                        orderby = ""
                        orderway = ""
                        isLoadMore = false
                        // The login button is shown in every 401 case; the layout swap below runs
                        // only if the list layout was still visible.
                        view!!.findViewById<TextView>(R.id.fragment_files_login).visibility = View.VISIBLE
                        if (view!!.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility== View.GONE){
                            view!!.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility = View.VISIBLE
                            view!!.findViewById<RelativeLayout>(R.id.fragment_files_ithernofile).visibility = View.VISIBLE
                            view!!.findViewById<LinearLayout>(R.id.fragment_files_list_layout).visibility = View.GONE
                        }
                        view!!.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = "请登录后查看转换文档列表"
                        mainActivity?.showloginDialog()
                    }else {
                        // Any other server code: roll back a load-more page, or clear a filtered
                        // list, then show the server's message.
                        if (isLoadMore && page > 1) {                   //上拉加载
                            page--
                        } else {
                            if (file_type.length > 0) {
                                mAdapter?.setNewData(ArrayList())
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                        MyToastUtils.showToast(it.msg)
                    }
                }else{
                    // Same handling for a null response body, with a generic service-error toast.
                    if (isLoadMore && page > 1) {
                        page--
                    } else {
                        if (file_type.length > 0) {
                            mAdapter?.setNewData(ArrayList())
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                // Transport or parsing failures also roll back the page or clear a filtered list,
                // so page never stays ahead of what is shown.
                dismissDialog()
                if (isLoadMore && page > 1) {
                    page--
                } else {
                    if (file_type.length > 0) {
                        mAdapter?.setNewData(ArrayList())
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    //文件删除
    fun delFile(fileKey: String?,pos: Int,isChecked: Boolean,filename: String) {
        // Deletes a file on the server. On success it can also remove the downloaded copy and its
        // history entry, and then reloads page 1. pos is accepted but not read here.
        ApiManage.getApi().delFile(fileKey).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }.doOnNext {
                dismissDialog()
                // A non-null response always ends with the server's message toast, whether or not
                // the delete succeeded.
                if (it != null){
                    if (it.code == 1) {
                        // The local copy is looked up by name in the app download folder, so it
                        // must have the same new_file_name as the server record.
                        var file = File(App.APP_DOWN_PATH + filename)
                        // isChecked comes from the dialog's "also delete local file" box, so the
                        // local file is removed only when the user ticked it.
                        if (isChecked && file.exists()) {
                            file.delete()
                            //删除本地文件的同时把历史记录中对应的条目删除
                            val versionList = SPUtils.getInstance().getString("saveList")
                            if (!TextUtils.isEmpty(versionList)) {
                                // TypeToken keeps the generic type, so Gson builds a list of
                                // FileInForBean instead of untyped maps.
                                val beanType = object : TypeToken<MutableList<FileInForBean>>() {}.type

                                (Gson().fromJson<Any>(versionList, beanType) as MutableList<FileInForBean>)
                                    .apply {
                                        // forEachIndexed keeps overwriting positions, so if
                                        // several entries share the path, only the last match is
                                        // removed. With no match it stays -1 and nothing is
                                        // removed.
                                        var positions = -1
                                        this.forEachIndexed { position, listBean ->
                                            if (listBean.path == App.APP_DOWN_PATH + filename) {
                                                positions = position
                                            }
                                        }
                                        if(positions != -1){
                                            removeAt(positions)
                                        }
                                    }.let {
                                    // The edited history is saved back, and the home page is told
                                    // to refresh through HomePageEvent("updata", "").
                                    MyUtils.upFileHistoryData(it)
                                    EventBus.getDefault().post(HomePageEvent("updata", ""))
                                }
                            }
                        }
                        // The list restarts from page 1 because removing a row moves the later
                        // items across page boundaries.
                        isLoadMore = false
                        page = 1
                        showDialog()
                        getList()
                    }
                    MyToastUtils.showToast(it.msg)
                }else{
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe({}, {})
    }

    //设置已读
    fun readFile(fileKey: String?,pos: Int) {
        // Marks a file read on the server. On success it sets isread on fileList[pos] locally
        // instead of reloading, so pos must still point at the same item.
        ApiManage.getApi().setRead(fileKey).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }.doOnNext {
                dismissDialog()
                if (it != null){
                    if (it.code == 1) {
                        // The local update keeps the row in place, even when the status filter is
                        // "未读" and it no longer matches.
                        fileList[pos].isread = 1
                        mAdapter?.notifyDataSetChanged()
                    }else{
                        MyToastUtils.showToast(it.msg)
                    }
                }else{
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    //显示重命名对话框
    fun showReNameDialog(filekey: String,pos: Int) {
        // The dialog is created once and reused; its content view and listeners are set again on
        // each call, replacing the previous ones.
        if (reNameDialog == null) {
            reNameDialog = AlertDialog.Builder(activity).create()
        }
        // show() must come first, because the window content and the flag changes below apply to a
        // dialog that has already been created.
        reNameDialog?.show()
        reNameDialog?.setCanceledOnTouchOutside(true)
        reNameDialog?.setCancelable(true)
        val window = reNameDialog?.window
        window!!.setContentView(R.layout.dialog_rename)
        //设置背景透明效果
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the dialog's EditText take focus and bring up the soft
        // keyboard.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        val editText = window.findViewById<EditText>(R.id.dialog_rename_edit)
        val cancel = window.findViewById<TextView>(R.id.dialog_rename_cancel)  //取消
        val ok = window.findViewById<TextView>(R.id.dialog_rename_ok)              //确定
        var filename = fileList[pos].new_file_name
        // Strips the extension for editing: "report.final.pdf" becomes "report.final". The name
        // must contain a dot, because lastIndexOf returns -1 otherwise and substring throws.
        filename = filename!!.substring(0,filename.lastIndexOf("."))
        editText.setText(filename)
        //把光标定位末尾
        editText.setSelection(editText.text.toString().length)
        ok.setOnClickListener {
            // The emptiness check uses the untrimmed text, while reName receives the trimmed text.
            if (editText.text.toString().isNotEmpty()){
                showDialog()
                // The extension is not added back here; the final name comes from the server's
                // response in reName.
                reName(filekey,editText.text.toString().trim(),pos)
                reNameDialog?.dismiss()
            }else{
                MyToastUtils.showToast("请输入新文件名")
            }

        }
        cancel.setOnClickListener {
            reNameDialog?.dismiss()
        }
    }


    /**
     * 重命名
     */
    fun reName(filekey: String,newName:String,pos: Int) {
        // Renames on the server. On success it renames the matching local file and copies the
        // server's new name and URLs into fileList[pos] before redrawing.
        ApiManage.getApi().reName(filekey,newName).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }.doOnNext {
                dismissDialog()
                if (it != null){
                    // Local renaming happens before fileList[pos] is updated, because it needs the
                    // old name to find the file.
                    if (it.code == 1) {
                        //修改名字的同时把本地文件名字也修改
                        val image = FilesImageManager.image.toUpperCase()

                        // A file counts as an image when its upper-cased extension, from
                        // MyUtils.getFileType, appears anywhere in the upper-cased
                        // FilesImageManager.image text.
                        if (image.indexOf(MyUtils.getFileType(fileList[pos].new_file_name).toUpperCase()) >= 0) {
                            // For images the download folder is checked first and the saved-image
                            // folder second; only the first existing copy is renamed.
                            var saveImagePath = MyUtils.getSaveImagePath() + fileList[pos].new_file_name
                            var fileName =  App.APP_DOWN_PATH + fileList[pos].new_file_name
                            var saveImage = File(saveImagePath)
                            var file = File(fileName)
                            if (file.exists()){
                                FileUtils.rename(fileName,it.data.new_file_name)
                            }else if (saveImage.exists()){
                                FileUtils.rename(saveImagePath,it.data.new_file_name)
                            }
                        }else {
                            // Other file types live only in the download folder; nothing is
                            // renamed if no copy exists there.
                            var fileName =  App.APP_DOWN_PATH + fileList[pos].new_file_name
                            var file = File(fileName)

                            if (file.exists()){
                                FileUtils.rename(fileName,it.data.new_file_name)
                            }
                        }
                        // The name and both URLs come from the server, so later downloads and
                        // deletes use the renamed record.
                        fileList[pos].new_file_name = it.data.new_file_name
                        fileList[pos].downloadurl = it.data.downloadurl
                        fileList[pos].fileurl = it.data.fileurl
                        mAdapter?.notifyDataSetChanged()
                        MyToastUtils.showToast("修改成功!")
                    }else{
                        MyToastUtils.showToast(it.msg)
                    }
                }else{
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    /**
     * Runs when the host shows or hides this fragment. On showing, it resets search, status, sort
     * and paging, then reloads or shows the login prompt depending on the token.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding does nothing; all resetting happens when the fragment becomes visible again.
        if (!hidden) {
            val token = mApp.token
            // The type filter file_type and its label are left as they were in both branches.
            if (token.length > 0) {
                view!!.findViewById<TextView>(R.id.fragment_files_login).visibility = View.GONE
                page = 1
                view!!.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = resources.getString(R.string.files_nofile_hint)
                view!!.findViewById<EditText>(R.id.fragment_files_edit)?.setText("")
                keyWord = ""
                view!!.findViewById<CheckBox>(R.id.fragment_files_status)?.text = "全部"
                orderby = ""
                orderway = ""
                isread = -1

                // Setting isLoadMore to false makes getList replace the list instead of appending
                // the fresh page 1 to old data.
                isLoadMore = false
                showDialog()
                getList()
            } else {
                // No token: the same fields are reset, but no request is sent, and the empty
                // layout shows the login hint and button.
                page = 1
                keyWord = ""
                view!!.findViewById<CheckBox>(R.id.fragment_files_status)?.text    = "全部"
                orderby = ""
                orderway = ""
                isread = -1
                view!!.findViewById<EditText>(R.id.fragment_files_edit)?.setText("")

                isLoadMore = false
                view!!.findViewById<TextView>(R.id.fragment_files_login).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.fragment_files_nofile_layout).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.fragment_files_ithernofile).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.fragment_files_list_layout).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.fragment_files_hint_text)?.text = "请登录后查看转换文档列表"
            }
            //友盟统计
            var eventParams = HashMap<String, String>()
            // The page-view event is recorded on every show, whether or not a token exists.
            eventParams.put("page", "文件库")
            MobclickAgent.onEvent(activity, "page_files", eventParams)
        }
    }

    /**
     * 检查文件是否存在
     */
    fun checkFileExist(list: List<FilesListBean.Data.mData>){
        // Sets isexist on each item. If the stored "appList" value is non-empty, it compares names
        // against the download folder. Otherwise it only checks image items in the saved-image
        // folder.
        var mList = spUtils.getString("appList")
        if (mList.isNotEmpty()){
            // listFiles lists the download folder once, and every item is compared against that
            // array.
            val files = File(App.APP_DOWN_PATH).listFiles()
            list.forEach { it1 ->
                files.forEach {
                    // An exact name match marks the item as present. A non-matching file makes
                    // image items fall back to the saved-image folder check.
                    if (it.name == it1.new_file_name) {
                        it1.isexist = true
                    }else{
                        val image = FilesImageManager.image.toUpperCase()
                        // Same substring test as in reName: an extension counts as an image if its
                        // upper-cased form occurs in FilesImageManager.image.
                        if (image.indexOf(MyUtils.getFileType(it1.new_file_name).toUpperCase()) >= 0) {
                            var fileName =  MyUtils.getSaveImagePath() + it1.new_file_name

                            // This check runs once for each non-matching file in the folder; an
                            // exact name match elsewhere in the folder keeps an image item's flag
                            // true.
                            it1.isexist = File(fileName).exists() || files.any { f -> f.name == it1.new_file_name }
                        }
                    }
                }
            }
        }else{
            // Without "appList", only image items are updated; the isexist of other items is left
            // as it came from the server.
            list.forEach { it1 ->
                val image = FilesImageManager.image.toUpperCase()
                if (image.indexOf(MyUtils.getFileType(it1.new_file_name).toUpperCase()) >= 0) {
                    var fileName =  MyUtils.getSaveImagePath() + it1.new_file_name
                    it1.isexist = File(fileName).exists()
                }
            }
        }
    }

    //判断pdf是否需要密码
    @Throws(IOException::class)
    internal fun openWithPassword(path: String?, pwd: String?) {
        // Opening the PDF with the given password throws when the password does not open the file;
        // showPwdDialog relies on that exception and never uses the reader.
        val reader: PdfReader = PdfReader(path, pwd?.toByteArray())
        reader.close()
    }
    /**
     * Asks for a PDF password and tries it with openWithPassword. Only a password that opens the
     * file starts PDFViewerActivity with the path and password.
     */
    fun showPwdDialog(path: String) {
        // Created once and reused, like the other dialogs; the content view and listeners are
        // replaced each time it is shown.
        if (dlg == null) {
            dlg = AlertDialog.Builder(activity).create()
        }
        dlg?.show()
        dlg?.setCanceledOnTouchOutside(true)
        dlg?.setCancelable(true)
        val window = dlg?.window
        window!!.setContentView(R.layout.dialog_pwd_edit)
        isSelectEye = false
        //设置背景透明效果
        window.setBackgroundDrawableResource(R.color.transparency)
        // Lets the password EditText take focus and open the keyboard.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        val edit1 = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit1)
        val image1 = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image1)  //眼睛
        val ok1 = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok1)              //确定
        val pwdHint1 = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint1)
        val cancel1 = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel1)  //取消
        image1.setOnClickListener {
            // The eye state flips after each tap: hidden shows open_eye and plain text, shown
            // shows close_eye and dots.
            if (!isSelectEye) {
                creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(), edit1)

            } else {
                creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(), edit1)

            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            edit1.setSelection(edit1.text.length)
            image1.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        cancel1.setOnClickListener {
            dlg?.dismiss()
        }
        // Recycles the eye bitmap only when it exists and is not yet recycled, detaching the
        // drawable first so no view keeps drawing a recycled bitmap.
        dlg?.setOnDismissListener {
            if (bitmap != null) {
                if (!bitmap!!.isRecycled) {
                    if (bitmapDrawable != null) {
                        bitmapDrawable?.callback = null
                    }
                    if (bitmap != null) {
                        bitmap!!.recycle()
                    }
                    bitmap = null
                    image1.setImageDrawable(null)
                }
            }
        }
        ok1.setOnClickListener {
            // An empty entry only shows a toast; the dialog stays open.
            if (edit1.text.toString().length == 0) {

                MyToastUtils.showToast("请输入密码!")
            } else {
                try {
                    // If this throws, the lines below are skipped, so the viewer is only started
                    // with a password that opened the file.
                    openWithPassword(path,edit1.text.toString())
                    val intent = Intent(activity, PDFViewerActivity::class.java)
                    intent.putExtra("path", path)
                    intent.putExtra("password", edit1.text.toString())
                    startActivity(intent)
                    dlg?.dismiss()
                } catch (e: Exception) {
                    // Only errors whose message mentions "password" show the inline hint; other
                    // failures show a toast and the dialog stays open.
                    if(e.message.toString().contains("password")){
                        pwdHint1.visibility = View.VISIBLE
                    } else {
                        MyToastUtils.showToast("文件打开失败!")
                    }
                }
            }
        }
    }
    /**
     * Decodes a new eye bitmap on every tap and applies the transformation; the caller then sets
     * bitmapDrawable on the icon.
     */
    private fun creatViewImage(i: Int, method: TransformationMethod, eyeView: EditText) {
        bitmap = BitmapFactory.decodeResource(resources, i)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        eyeView.transformationMethod = method
    }

    /**
     * 分享
     */
    fun showShareDialog() {
        // Shows the share sheet, pinned to the bottom at full width; only the layout is set here,
        // with no listeners.
        if (shareDialog == null) {
            shareDialog = AlertDialog.Builder(activity).create()
        }
        shareDialog?.show()
        shareDialog?.setCanceledOnTouchOutside(true)
        val window = shareDialog?.window
        window!!.setContentView(R.layout.dialog_share)
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the sheet reach
        // both screen edges.
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.horizontalMargin = 0f
        window.attributes = layoutParams
        //设置背景透明效果
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }
    /**
     * EventBus calls this on the main thread whenever a FilesEvent is posted: it resets the
     * empty-state hint, hides the login button and reloads page 1 after a 500 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: FilesEvent) {
        view!!.findViewById<TextView>(R.id.fragment_files_hint_text).text =
            resources.getString(R.string.files_nofile_hint)
        view!!.findViewById<TextView>(R.id.fragment_files_login).visibility =
            View.GONE
        page = 1
        // Handler() is created here on the main thread, so the delayed reload runs on the main
        // thread too.
        Handler().postDelayed({
            showDialog()
            getList()
        },500)
        // For VIP users the ad container's child views are removed as well as hidden.
        if (App.isVip == "1") {
            view!!.findViewById<LinearLayout>(R.id.fragment_files_ad).removeAllViews()
            view!!.findViewById<LinearLayout>(R.id.fragment_files_ad).visibility = View.GONE
        }
    }

    /**
     * Unregistering here matches the registration in onViewCreated; EventBus refuses a second
     * registration of the same subscriber, so a rebuilt view would fail to register if this were
     * skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the image at path in a reusable dialog, with R.drawable.weizhi passed to
     * ImageLoadUtils as the fallback image.
     */
    fun showImageDialog(path: String?) {
        if (imageDialog == null) {
            imageDialog = AlertDialog.Builder(activity).create()
        }
        imageDialog?.show()
        imageDialog?.setCanceledOnTouchOutside(true)
        imageDialog?.setCancelable(true)
        val window = imageDialog?.window
        window!!.setContentView(R.layout.dialog_big_image)
        //设置背景透明效果
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // The left and right views around the image close the dialog when tapped.
        val image1 = window.findViewById<ImageView>(R.id.dialog_big_image_image)
        val leftView = window.findViewById<View>(R.id.view_left)
        val rightView = window.findViewById<View>(R.id.view_right)
        leftView.setOnClickListener {
            imageDialog?.dismiss()
        }

        rightView.setOnClickListener {
            imageDialog?.dismiss()
        }

        ImageLoadUtils.loadImage(path,image1,R.drawable.weizhi)
    }

    /**
     * Returns true if the download-folder file exists according to File.exists or, when that says
     * no, according to FileTool.fileExists. Both check the same path.
     */
    fun checkFileExists(filename: String): Boolean {
        var file = File(App.APP_DOWN_PATH + filename)
        var isFindFile = false
        if (file.exists()) {
            isFindFile = true
        }else{
            MyLogUtils.testLog("pathhh:"+App.APP_DOWN_PATH+ filename)
            var isExist = FileTool.fileExists(App.APP_DOWN_PATH + filename)
            if (isExist){
                isFindFile = true
            }
        }
        return isFindFile
    }

    /**
     * Confirmation dialog for deletion. OK passes the checkbox state to delFile as the "also
     * delete local copy" flag, and s is passed on as the file key.
     */
    fun showDelDialog(s: String?,pos: Int,filename: String) {
        if (delDialog == null) {
            delDialog = AlertDialog.Builder(activity).create()
        }
        delDialog?.show()
        delDialog?.setCanceledOnTouchOutside(true)
        delDialog?.setCancelable(true)
        val window = delDialog?.window
        window!!.setContentView(R.layout.dialog_caozuo2_hint)
        //设置背景透明效果
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        val cancel1 = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_cancel)  //取消按钮
        val ok1 = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_ok)    //确定按钮
        val cb1 = window.findViewById<CheckBox>(R.id.dialog_caozuo2_hint_check)   //是否同时删除本地文件
        window.findViewById<TextView>(R.id.dialog_caozuo2_hint_content).text = Html.fromHtml("确认删除该文件？<br />文件删除后不可恢复")
        cancel1.setOnClickListener {
            delDialog?.dismiss()
        }
        // The confirmation closes before the request starts, and the loading dialog shown here is
        // closed by delFile's callbacks.
        ok1.setOnClickListener {
            delDialog?.dismiss()
            showDialog()
            delFile(s,pos,cb1.isChecked,filename)
        }
    }

    /**
     * Records the share click for every user, then reports to tackPart only for VIP users; the
     * response is ignored.
     */
    fun upTackPart(filename: String) {
        MobclickAgent.onEvent(activity, "files_click_share")
        // A non-VIP user returns right after the analytics event, so no request is sent.
        if ("1" != App.isVip) {
            return
        }
        ApiManage.getApi().tackPart("7", "app").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
            }
            .doOnError {
            }
            .subscribe()
    }

    /**
     * Opens CadListActivity with the file path passed as "path".
     */
    fun gotoCad(path: String) {
        val intent = Intent(activity, CadListActivity::class.java)
        intent.putExtra("path", path)
        startActivity(intent)
    }

}
