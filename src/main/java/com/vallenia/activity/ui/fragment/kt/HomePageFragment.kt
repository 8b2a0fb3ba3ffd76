/*
 * Drives the home tab of MainActivity: tool shortcuts that open FileListActivity or
 * SearchActivity, a list of recently saved files, and three trial badges. The recent list is read
 * as JSON from the SharedPreferences key "saveList", sorted newest first by sort, and bound to the
 * RecyclerView by init. The same reload runs in onViewCreated, in onHiddenChanged and in the
 * non-"finish" branch of mainEvent. Tapping a PDF row probes it with openWithPassword and either
 * opens PDFEditActivity or, when the reader error mentions a password, asks for one through
 * showPwdDialog. Badge visibility is recomputed from App.isVip, stored counters and App.youkecishu
 * whenever the view is built, shown again or a HomePageEvent arrives.
 */
package com.vallenia.activity.ui.fragment.kt

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.activity.ui.activity.kt.CadListActivity
import com.vallenia.activity.ui.activity.kt.FileListActivity
import com.vallenia.activity.ui.activity.kt.PDFEditActivity
import com.vallenia.activity.ui.activity.kt.SearchActivity
import com.vallenia.base.BaseFragment
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.FilesListBean
import com.vallenia.event.HomePageEvent
import com.vallenia.manager.AdUtils
import com.vallenia.manager.FilesImageManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.pdf.PdfReader
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.umeng.analytics.MobclickAgent
import com.youth.banner.listener.OnBannerListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be hosted by MainActivity: onViewCreated casts the activity, so any other host fails there
 * with a ClassCastException.
 */
class HomePageFragment : BaseFragment(), OnBannerListener {
    /**
     * Adapter for the locally saved recent files. init creates it once and afterwards refills it
     * with setNewData, so row listeners always read the current list entries.
     */
    var mAdapter1: BaseQuickAdapter<FileInForBean, BaseViewHolder>? =null

    /**
     * Adapter for the server file list built in getList_2. It is attached to the same RecyclerView
     * as mAdapter1, so whichever adapter was assigned last is the one displayed.
     */
    var mAdapter : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>? =null

    /**
     * Set in onViewCreated. It serves as the Context for intents and dialogs and is the activity
     * finished by mainEvent.
     */
    var mActivity: MainActivity? =null
    /**
     * Both dialogs are created lazily once and then reused. Each show call replaces their content
     * view, so listeners are rebound to fresh child views every time.
     */
    var imageDialog: AlertDialog?=null
    var dlg1: AlertDialog? = null

  override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?,savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fragment_home_page,container,false)
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as MainActivity
        // Sizes the spacer view to the status bar height so the content starts below it.
        requireView().findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(activity as Context?)
        // From this point mainEvent receives HomePageEvent posts, delivered on the main thread.
        EventBus.getDefault().register(this)
        // saveList holds the recent files as a JSON array of FileInForBean. A missing or empty
        // value shows the no-file layout instead of the list.
        val string = SPUtils.getInstance().getString("saveList")
        if (!TextUtils.isEmpty(string)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FileInForBean objects rather than maps.
            val type = object : TypeToken<MutableList<FileInForBean>>() {

            }.type
            val listData: MutableList<FileInForBean> = Gson().fromJson(string, type)
            // list must be assigned before init, because the first init call hands it to the
            // adapter constructor.
            list = sort(listData)
            requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.VISIBLE
            init()
        } else {
            requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.VISIBLE
        }

        // This badge rule is repeated for each counter key. The badge is hidden when App.isVip is
        // "1" or the stored isVip_ flag is "1". Otherwise take youkecishu = 3, isVip "0" and the
        // channel check true: counter 0 passes both tests and shows the badge; counter 2 passes
        // the outer test but fails the inner one, leaving visibility as it was; counter 3 fails
        // the outer test and hides the badge. Any vip value other than "0" or "1" also leaves
        // visibility unchanged.
        if(App.isVip == "1" || spUtils.getString("isVip_" + MyUtils.getAdId("SAVE_PATH")) == "1") {
            requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
        }else{
            if (spUtils.getInt("pdfbjyoukecishu", 0) < App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel()) {
                if (spUtils.getInt("pdfbjyoukecishu", 0) == 0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()) {
                    requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
            }
        }

        // Same rule as above, keyed by pdfbjchaifencishu, for the split badge.
        if(App.isVip == "1" || spUtils.getString("isVip_" + MyUtils.getAdId("SAVE_PATH")) == "1"){
            requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.GONE
        }else{
            if(spUtils.getInt("pdfbjchaifencishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel()){
                if(spUtils.getInt("pdfbjchaifencishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                    requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.VISIBLE
                }
            }else{
                requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.GONE
            }
        }

        // Same rule again, keyed by pdfbjpdftoimagecishu, for the PDF-to-image badge.
        if(App.isVip == "1" || spUtils.getString("isVip_" + MyUtils.getAdId("SAVE_PATH")) == "1"){
            requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.GONE
        }else{
            if(spUtils.getInt("pdfbjpdftoimagecishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel()){
                if(spUtils.getInt("pdfbjpdftoimagecishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                    requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.VISIBLE
                }
            }else{
                requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.GONE
            }
        }

        // Each tool entry logs an analytics event and opens FileListActivity. The type extra tells
        // that screen which operation to run, and title sets its heading.
        requireView().findViewById<LinearLayout>(R.id.home_pdfviewer).setOnClickListener{
            MobclickAgent.onEvent(activity, "home_pdfedit")
            val intent =  Intent(mActivity, FileListActivity::class.java)
            intent.putExtra("type","pdfedit")
            intent.putExtra("title","PDF编辑")
            startActivity(intent)
        }

        // Merge and PDF-to-image pass isFrish and isFileMerge as true, split passes both as false,
        // and edit passes neither.
        requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_pdfmerge).setOnClickListener{
            MobclickAgent.onEvent(activity, "home_pdfmerge")
            val intent =  Intent(mActivity, FileListActivity::class.java)
            intent.putExtra("type","pdfmerge")
            intent.putExtra("title","PDF合并")
            intent.putExtra("isFrish",true)
            intent.putExtra("isFileMerge",true)
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_pdftoimage).setOnClickListener{
            MobclickAgent.onEvent(activity, "home_pdftoimage")
            val intent =  Intent(mActivity, FileListActivity::class.java)
            intent.putExtra("type","pdftoimage")
            intent.putExtra("title","PDF转图片")
            intent.putExtra("isFrish",true)
            intent.putExtra("isFileMerge",true)
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_pdfsplit).setOnClickListener{
            MobclickAgent.onEvent(activity, "home_pdfsplit")
            val intent =  Intent(mActivity, FileListActivity::class.java)
            intent.putExtra("type","pdfsplit")
            intent.putExtra("title","PDF拆分")
            intent.putExtra("isFrish",false)
            intent.putExtra("isFileMerge",false)
            startActivity(intent)
        }

        // Image-to-PDF goes through MainActivity's showSelectXiangCeDialog instead of
        // FileListActivity.
        requireView().findViewById<LinearLayout>(R.id.fragment_home_page_imagetopdf).setOnClickListener{
            mActivity?.showSelectXiangCeDialog("图片转PDF")
        }

        requireView().findViewById<LinearLayout>(R.id.fragment_home_page_search).setOnClickListener{
            startActivity(Intent(mActivity, SearchActivity::class.java))
        }

        // Vertical scrolling is turned off for the list itself.
        val linearLayoutManager = object : LinearLayoutManager(mActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).layoutManager = linearLayoutManager
        // The divider is 1dp converted to pixels and drawn in the theme_bg color.
        requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).addItemDecoration(MyRecyclerViewDivider(mActivity, RecyclerView.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(mActivity!!, R.color.theme_bg)))
    }

    /**
     * The first call builds mAdapter1 over list and attaches it. Later calls push the current list
     * into that adapter and refresh every row. Callers assign list before calling.
     */
    fun init() {
       if(mAdapter1==null){
           mAdapter1 = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_home_files_list1, list) {
               override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
                   helper?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
                   val textView = helper?.getView<TextView>(R.id.item_files_list1_name)
                   textView?.isSelected = true
                   // The displayed name is the file name taken from the path. The non-null
                   // assertion throws if getUrlFileName returns null.
                   val data = MyUtils.getUrlFileName(item?.path)!!
                   val substring0 = data.substring(0, data.lastIndexOf("."))
                   val filetype = MyUtils.getFileType(data)
                   textView?.text = data
                   // time is formatted as a date string and size as a human-readable size. Both
                   // are asserted non-null.
                   val timeToData = MyUtils.timeToData(item?.time!!, "yyyy/MM/dd HH:mm")
                   helper?.setText(R.id.item_files_list1_time, timeToData)
                   helper?.setText(R.id.item_files_list1_size, MyUtils.FormetFileSize(item?.size!!))
                   val selectCheckBox = helper?.getView<LinearLayout>(R.id.item_files_list1_layout)
                   // The whole row opens the file. A missing file or a non-PDF type only shows a
                   // toast.
                   selectCheckBox?.setOnClickListener{
                       if (File(item?.path).exists()) {
                           val fileType = MyUtils.getFileType(item?.path)
                           // The type is matched case-insensitively and by substring, so any type
                           // containing PDF counts.
                           if (fileType.uppercase().contains("PDF")) {
                               try {
                                   // Opening with an empty password is a probe. If it returns, the
                                   // file opens in PDFEditActivity with the item as JSON and an
                                   // empty password.
                                   openWithPassword(item?.path, "")
                                   val intent = Intent(activity, PDFEditActivity::class.java)
                                   intent.putExtra("data", Gson().toJson(item))
                                   intent.putExtra("password", "")
                                   intent.putExtra("type", "pdfedit")
                                   intent.putExtra("title", "PDF编辑")
                                   intent.putExtra("path", item?.path)
                                   startActivity(intent)
                               } catch (e: Exception) {
                                   // Only failures whose message mentions password lead to the
                                   // password dialog. Any other exception shows a toast.
                                   if (e.message.toString().contains("password")) {
                                       showPwdDialog(item!!)
                                   } else {
                                       MyToastUtils.showToast("文件打开失败!")
                                   }
                               }
                           } else {
                               MyToastUtils.showToast("该文件不支持预览!")
                           }
                       }else{
                           MyToastUtils.showToast("本地文件不存在!")
                       }
                   }

                   // The icon type comes from item.name, while the name text and the click checks
                   // use item.path.
                   helper?.getView<ImageView>(R.id.item_files_list1_image)?.setImageDrawable(FilesImageManager.getInstance().getFileImage(activity, MyUtils.getFileType(item?.name), 1))
               }
           }
           requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).adapter = mAdapter1
        }else{
           // On reuse the adapter keeps its row layout and listeners; only the data behind it
           // changes.
           MyLogUtils.testLog("mAdapter!=null"+list.size)
           mAdapter1?.setNewData(list)
           mAdapter1?.notifyDataSetChanged()
       }
    }

    /**
     * Recent files in newest-first order. The list is replaced as a whole on each reload from
     * saveList.
     */
    var list: List<FileInForBean> = ArrayList()

    /**
     * Server file list last received in getList_2.
     */
    var fileList: List<FilesListBean.Data.mData> = ArrayList()

    /**
     * Requests the remote file list on the io scheduler and handles the reply on the main thread.
     * Every reply path calls dismissDialog first.
     */
    fun getList_2() {
        // Logs only whether a token is present and masks its value.
        MyLogUtils.testLog("HomePageFragment"+"mApp.token:"+(if (TextUtils.isEmpty(mApp.token)) "" else "***"))
        ApiManage.getApi().getFileList("", "1", "10", "", "", "", -1, mApp.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { null }
                .doOnNext(Consumer {
                    dismissDialog()
                    if (it != null) {
                        // code 1 with a non-empty data.data shows and binds the list, while empty
                        // data shows the no-file layout. Code 401 shows the no-file layout without
                        // a toast. Any other code toasts the server msg, and a null reply toasts a
                        // generic error.
                        if (it.code == 1) {
                            if (it.data != null) {
                                if (it.data.data != null && it.data.data.size > 0) {
                                    // The list is made visible whether or not the no-file layout
                                    // was showing.
                                    if(requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility==View.VISIBLE){
                                        requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.GONE
                                        requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.VISIBLE
                                    }
                                    if(requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility==View.GONE)
                                        requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.VISIBLE
                                    fileList = it.data.data
                                    fileList = it.data.data
                                    MyLogUtils.testLog("fileList:" + fileList.size)
                                    // Same create-once, refill-later pattern as init, using
                                    // fileList.
                                    if (mAdapter == null) {
                                        mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_home_files_list1, fileList) {
                                            override fun convert(helper: BaseViewHolder?, item: FilesListBean.Data.mData?) {
                                            }
                                        }
                                        requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).adapter = mAdapter
                                    } else {
                                        MyLogUtils.testLog("mAdapter!=null" + fileList.size)
                                        mAdapter?.setNewData(fileList)
                                        mAdapter?.notifyDataSetChanged()
                                    }
                                }else{
                                    requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.VISIBLE
                                }
                            } else {
                                MyToastUtils.showToast("没有数据了!")
                            }
                        } else if (it.code == 401) {
                            requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.VISIBLE
                        } else {
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                })
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .subscribe({}, {})
    }

    /**
     * Reports whether a file with this name exists locally. Types found in FilesImageManager.image
     * are looked for first under App.APP_DOWN_PATH and then under MyUtils.getSaveImagePath(); all
     * other types only under App.APP_DOWN_PATH. Paths are built by plain concatenation, so each
     * base path has to end with a separator.
     */
    @SuppressLint("CheckResult")
    fun checkFileExists(filename: String): Boolean {
        // The type match is a case-insensitive substring test against that string.
        if (FilesImageManager.image.uppercase().contains(MyUtils.getFileType(filename).uppercase())) {
            val file = File(MyUtils.getSaveImagePath() + filename)
            val file1 = File(App.APP_DOWN_PATH + filename)
            if (file1.exists()) {
                return true
            } else {
                if(file.exists()){
                    return true
                }
            }
        } else {
            val file = File(App.APP_DOWN_PATH + filename)
            if (file.exists()) {
                return true
            }
        }
        return false
    }

    /**
     * Opens the PDF with PdfReader and the given password bytes to test whether it can be read. A
     * wrong or missing password makes the constructor throw, and callers catch and inspect that
     * exception.
     */
    @Throws(IOException::class)
    internal fun openWithPassword(path: String?, pwd: String?) {
        // A null pwd passes a null byte array. Callers pass an empty string on the first attempt
        // and the typed text afterwards.
        val pdfReader = PdfReader(path,pwd?.toByteArray())
        pdfReader.close()
    }

    /**
     * Eye-toggle state for the password field. It is reset each time the password dialog opens.
     */
    var isSelectEye = false

    /**
     * Bitmap decoded for the current eye icon. It is replaced on every toggle and recycled when
     * the password dialog closes.
     */
    @SuppressLint("ResourceType")
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null

    /**
     * Asks for the password of an encrypted PDF and retries the probe with it. On success it opens
     * PDFEditActivity with that password and closes itself; on a password failure it reveals the
     * hint view.
     */
    @SuppressLint("SetTextI18n")
    fun showPwdDialog(item: FileInForBean) {
        if (dlg1 == null)
            dlg1 = AlertDialog.Builder(mActivity).create()
        // show runs before the window content is replaced, so the layout set below takes the place
        // of the dialog's default content.
        dlg1?.show()
        dlg1?.setCanceledOnTouchOutside(true)
        dlg1?.setCancelable(true)
        val window = dlg1?.window!!
        window.setContentView(R.layout.dialog_pwd_edit)
        isSelectEye = false
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the EditText take focus and raise the soft keyboard inside the
        // dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val editText = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit1)
        val imageView = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image1)
        val title = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok1)
        val message = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint1)
        val yes = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel1)
        imageView.setOnClickListener{
            if (!isSelectEye) {
                //选择状态 显示明文--设置为可见的密码
                creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(), editText)
            } else {
                //默认状态显示密码
                creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(), editText)
            }
            //切换后将EditText光标置于末尾
            editText.setSelection(editText.text.length)
            // This uses the drawable that creatViewImage just stored. isSelectEye flips
            // afterwards, so true means the password is currently shown as plain text.
            imageView.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        yes.setOnClickListener{
            dlg1?.dismiss()
        }
        // On close the current icon bitmap is detached, recycled and cleared from the view, so a
        // later toggle decodes a fresh one.
        dlg1?.setOnDismissListener {
            if (bitmap != null) {
                if(!bitmap!!.isRecycled){
                    bitmapDrawable?.callback = null
                    bitmap?.recycle()
                    bitmap = null
                    imageView.setImageDrawable(null)
                }
            }
        }
        title.setOnClickListener {
            // Empty input is rejected before any probe runs.
            if(editText.text.toString().isEmpty()){
                MyToastUtils.showToast("请输入密码!")
            }else{
                try {
                    // Same probe as the row click, now with the typed password. The dialog closes
                    // only after the editor activity has been started.
                    openWithPassword(item.path, editText.text.toString())
                    val intent = Intent(activity, PDFEditActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("password", editText.text.toString())
                    intent.putExtra("type", "pdfedit")
                    intent.putExtra("title", "PDF编辑")
                    intent.putExtra("path", item.path)
                    startActivity(intent)
                    dlg1?.dismiss()
                } catch (e: Exception) {
                    // A password-related failure reveals the hint view, and it is not hidden again
                    // when the user retries; any other failure shows a toast.
                    if (e.message.toString().contains("password")) {
                        message.visibility = View.VISIBLE
                    } else {
                        MyToastUtils.showToast("文件打开失败!")
                    }
                }
            }
        }

    }

    /**
     * Decodes the icon into the bitmap field and wraps it in bitmapDrawable for the caller to
     * apply. It also switches the field between masked and plain text.
     */
    private fun creatViewImage(id: Int, transformationMethod: TransformationMethod, view: EditText) {
        bitmap = BitmapFactory.decodeResource(this.resources, id)
        bitmapDrawable = BitmapDrawable(this.resources, bitmap)
        view.transformationMethod = transformationMethod
    }

    /**
     * Shows the image at path in the reused imageDialog. Tapping either side view closes the
     * dialog, and R.drawable.weizhi is passed to ImageLoadUtils along with the target view.
     */
    fun showImageDialog(path: String?) {
        if (imageDialog == null)
            imageDialog = AlertDialog.Builder(activity).create()
        imageDialog?.show()
        imageDialog?.setCanceledOnTouchOutside(true)
        imageDialog?.setCancelable(true)
        val window = imageDialog?.window!!
        window.setContentView(R.layout.dialog_big_image)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val imageView = window.findViewById<ImageView>(R.id.dialog_big_image_image)
        val viewLeft = window.findViewById<View>(R.id.view_left)
        val viewRight = window.findViewById<View>(R.id.view_right)
        viewLeft.setOnClickListener{
            imageDialog?.dismiss()
        }
        viewRight.setOnClickListener{
            imageDialog?.dismiss()
        }
        ImageLoadUtils.loadImage(path, imageView,R.drawable.weizhi)
    }

    override fun OnBannerClick(position: Int) {
    }

    /**
     * Opens CadListActivity for the given file path.
     */
    fun gotoCad(path: String) {
        val intent = Intent(activity, CadListActivity::class.java)
        intent.putExtra("path",path)
        startActivity(intent)
    }

    /**
     * Sorts the given list in place, newest time first, and returns that same list object. For
     * example, times 100, 300, 200 come back as 300, 200, 100. Because the arguments to
     * compareValues are swapped, any null time sorts last.
     */
    fun sort(list: MutableList<FileInForBean>): List<FileInForBean> {
        val listData: List<FileInForBean> = ArrayList()
        Collections.sort(list, object : Comparator<FileInForBean> {
            override fun compare(o1: FileInForBean, o2: FileInForBean): Int {
                return compareValues(o2.time, o1.time)
            }
        })
        return list
    }

    /**
     * When the fragment becomes visible again, this repeats the list reload and badge rules of
     * onViewCreated, so changes made on other screens show up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val string = SPUtils.getInstance().getString("saveList")
            if (!TextUtils.isEmpty(string)) {
                val type = object : TypeToken<MutableList<FileInForBean>>() {

                }.type
                val listData: MutableList<FileInForBean> = Gson().fromJson(string, type)
                list = sort(listData)
                requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.VISIBLE
                init()
            } else {
                requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.VISIBLE
            }
            if(App.isVip == "1" || spUtils.getString("isVip_" + MyUtils.getAdId("SAVE_PATH")) == "1"){
                requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
            }else{
                if(spUtils.getInt("pdfbjyoukecishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel()){
                    if(spUtils.getInt("pdfbjyoukecishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                        requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.VISIBLE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
                }
            }


            if(App.isVip == "1" || spUtils.getString("isVip_" + MyUtils.getAdId("SAVE_PATH")) == "1"){
                requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.GONE
            }else{
                if(spUtils.getInt("pdfbjchaifencishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel()){
                    if(spUtils.getInt("pdfbjchaifencishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                        requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.VISIBLE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.GONE
                }
            }

            if(App.isVip == "1" || spUtils.getString("isVip_" + MyUtils.getAdId("SAVE_PATH")) == "1"){
                requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.GONE
            }else{
                if(spUtils.getInt("pdfbjpdftoimagecishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel()){
                    if(spUtils.getInt("pdfbjpdftoimagecishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                        requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.VISIBLE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.GONE
                }
            }


            // This runs after the pdfbjyoukecishu block, so whenever it changes shiyong_layout its
            // result is the one that stays. It reads the youkecishu counter and checks only
            // App.isVip.
            if(App.isVip != "1" && (spUtils.getInt("youkecishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel())){
                if(spUtils.getInt("youkecishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                    requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.VISIBLE
                }
            }else{
                requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
            }


        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Handles HomePageEvent on the main thread. isFinish closes the host activity and does not
     * stop the checks that follow. Type "finish" refreshes one badge chosen by refreshType, and
     * any other type reloads the recent list.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(event: HomePageEvent) {
        if (event.isFinish) {
            if (mActivity != null) mActivity?.finish()
        }
        if (event.type == "finish") {
            MyLogUtils.testLog("HomePageEvent:"+App.youkecishu+"----"+spUtils.getInt("pdfbjyoukecishu",0))
            if(event.refreshType=="pdfbjyoukecishu"){
                // This form of the badge rule does not consult the stored isVip_ flag. With
                // App.isVip "1" it hides the badge; otherwise it follows the counter rule traced
                // in onViewCreated.
                if(App.isVip != "1" && (spUtils.getInt("pdfbjyoukecishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel())){
                    if(spUtils.getInt("pdfbjyoukecishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                        requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.VISIBLE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
                }
            }else if(event.refreshType=="pdfbjchaifencishu"){
                if(App.isVip != "1" && (spUtils.getInt("pdfbjchaifencishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel())){
                    if(spUtils.getInt("pdfbjchaifencishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                        requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.VISIBLE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.split_shiyong_layout).visibility = View.GONE
                }
            }else if(event.refreshType=="pdfbjpdftoimagecishu"){
                if(App.isVip != "1" && (spUtils.getInt("pdfbjpdftoimagecishu",0)<App.youkecishu || App.isVip != "0" || !AdUtils.isHuaWeiChannel())){
                    if(spUtils.getInt("pdfbjpdftoimagecishu",0)==0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
                        requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.VISIBLE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.pdftoimage_shiyong_layout).visibility = View.GONE
                }
            }
            return
        } else {
            val string = SPUtils.getInstance().getString("saveList")
            if (!TextUtils.isEmpty(string)) {
                val type = object : TypeToken<MutableList<FileInForBean>>() {

                }.type
                val listData: MutableList<FileInForBean> = Gson().fromJson(string, type)
                list = sort(listData)
                // If either view lookup returns null, the host activity's hierarchy is searched
                // with ids from com.example.yinleme.pdfbj.R. Safe calls skip any view that is
                // still not found.
                if(requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv)!=null && requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout)!=null) {
                    requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.VISIBLE
                }else{
                    var v: RecyclerView? =null
                    if(mActivity!=null) {
                        val mActivity1 = mActivity
                         v = mActivity1?.findViewById<RecyclerView>(com.example.yinleme.pdfbj.R.id.fragment_home_page_rv)
                    }
                    val re: RelativeLayout? = if (mActivity!=null) {
                        val mActivity2 = mActivity
                        mActivity2?.findViewById<RelativeLayout>(com.example.yinleme.pdfbj.R.id.fragment_home_page_nofile_layout)
                    } else {
                        null
                    }
                    re?.visibility = View.GONE
                    v?.visibility = View.VISIBLE
                }
                // init runs on both paths, so the adapter is refreshed even when only the fallback
                // lookup found the views.
                init()
            } else {
                requireView().findViewById<RecyclerView>(R.id.fragment_home_page_rv).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.fragment_home_page_nofile_layout).visibility = View.VISIBLE
            }
            return
        }
    }
}
