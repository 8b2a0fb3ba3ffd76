/*
 * Shows a list of files received as JSON in the launching intent and lets the user select several
 * of them, then delete them on the server and, optionally, from local storage. In onCreate the
 * intent extras and the saved local download history are read, and a single-column list or a
 * three-column grid adapter is chosen. Both adapters keep the selection in each mData's isIscheck
 * flag. The delete button collects the checked ids into a comma-separated string and opens
 * showHintDialog to confirm. On confirmation, delete calls the API, removes local copies if asked,
 * prunes and saves the history, posts a HomePageEvent and closes the screen.
 */
package com.vallenia.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseSocketBean
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.FilesListBean.Data.mData
import com.vallenia.event.HomePageEvent
import com.vallenia.manager.FilesImageManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import com.vallenia.widget.RecycleGridDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

/**
 * Screen for selecting and deleting several files at once; its presenter is a plain BasePresent
 * with no screen-specific logic.
 */
class FilesOperateActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    /**
     * Layout mode read from the intent. The value 1 selects a single-column list built from
     * item_files_list1, and any other value selects a three-column grid. It is also passed to
     * FilesImageManager to pick the icon set.
     */
    var type = 1
    /**
     * Files on screen, decoded from the intent extra "data". The adapters, the select-all button
     * and the delete button all read and write isIscheck on these same objects, so the selection
     * lives in the data rather than in the views.
     */
    var list = mutableListOf<mData>()
    var mAdapter: BaseQuickAdapter<mData, BaseViewHolder>? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    var hintDialog: AlertDialog? = null
    var indext = mutableListOf<Int>()
    /**
     * Local download history loaded from the "saveList" preference. After a local delete, entries
     * whose path matches a removed file are dropped and the list is written back.
     */
    var localList = mutableListOf<FileInForBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_files_operate)
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        // A missing extra yields 0, which falls into the grid branch.
        type = intent.getIntExtra("type", 0)
        val type1 = object : TypeToken<MutableList<mData>>() {}.type
        // The TypeToken carries the generic element type that Gson needs to build mData objects
        // instead of plain maps.
        list = Gson().fromJson<MutableList<mData>>(intent.getStringExtra("data"), type1)
        findViewById<TextView>(R.id.activity_files_operate_back).setOnClickListener {
            finish()
        }
        val saveData = SPUtils.getInstance().getString("saveList")
        // When the preference is missing or empty, localList stays an empty list, so the later
        // pruning loop does nothing.
        if (!TextUtils.isEmpty(saveData)) {
            val fileType = object : TypeToken<MutableList<FileInForBean>>() {}.type
            localList = Gson().fromJson<MutableList<FileInForBean>>(saveData, fileType)
        }
        if (type == 1) {
            linearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.activity_files_operate_rv).layoutManager =
                linearLayoutManager
            findViewById<RecyclerView>(R.id.activity_files_operate_rv)?.let {
                it.addItemDecoration(
                    MyRecyclerViewDivider(
                        this, LinearLayoutManager.HORIZONTAL,
                        ConvertUtils.dp2px(1f), ContextCompat.getColor(applicationContext!!, R.color.theme_bg)
                    )
                )
            }
            mAdapter = object :
                BaseQuickAdapter<mData, BaseViewHolder>(R.layout.item_files_list1, list) {
                override fun convert(holder: BaseViewHolder?, item: mData?) {
                    // Binding requires new_file_name, createtime, new_file_size and isIscheck to
                    // be set; the !! operators throw on null.
                    val fileName = item?.new_file_name!!
                    item?.setRemark(fileName)
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    // createtime is in seconds and is scaled to milliseconds, for example
                    // 1600000000 becomes 1600000000000.
                    val time = TimeUtils.millis2String(item.createtime!! * 1000, format)
                    holder?.setText(R.id.item_files_list1_name, fileName)
                    holder?.setText(R.id.item_files_list1_time, time)
                    holder?.setText(
                        R.id.item_files_list1_size,
                        MyUtils.FormetFileSize(item.new_file_size!!)
                    )
                    // The size text is filled in but hidden in list mode; the grid layout shows
                    // it.
                    holder?.setVisible(R.id.item_files_list1_size, false)
                    val swipemenu: SwipeMenuLayout? =
                        holder?.getView<SwipeMenuLayout?>(R.id.item_files_list1_swipemenu)
                    val item_files_list1_check: CheckBox? =
                        holder?.getView<CheckBox?>(R.id.item_files_list1_check)
                    val item_files_list1_fenxiang: ImageView? =
                        holder?.getView<ImageView?>(R.id.item_files_list1_fenxiang)
                    // In list mode only PDF gets its own icon, and every other extension uses the
                    // generic "file" icon. Uppercasing makes "pdf" and "Pdf" match too.
                    when (MyUtils.getFileType(item.new_file_name).toUpperCase()) {
                        "PDF" -> {
                            holder?.getView<ImageView?>(R.id.item_files_list1_image)?.setImageDrawable(
                                FilesImageManager.getInstance().getFileImage(
                                    this@FilesOperateActivity,
                                    MyUtils.getFileType(item.new_file_name),
                                    type
                                )
                            )
                        }
                        else -> {
                            holder?.getView<ImageView?>(R.id.item_files_list1_image)?.setImageDrawable(
                                FilesImageManager.getInstance().getFileImage(
                                    this@FilesOperateActivity,
                                    "file",
                                    type
                                )
                            )
                        }
                    }
                    // In this screen a row is only for selection: the checkbox is shown, the share
                    // icon is hidden and swiping is turned off.
                    item_files_list1_check?.visibility = View.VISIBLE
                    item_files_list1_fenxiang?.visibility = View.GONE
                    swipemenu?.isSwipeEnable = false
                    // Setting isChecked here fires the listener left over from the row's previous
                    // item when the view is recycled. The isPressed check below keeps that
                    // programmatic change from being written into the old item.
                    item_files_list1_check?.isChecked = item.isIscheck!!
                    item_files_list1_check?.setOnCheckedChangeListener { buttonView, b ->
                        if (buttonView.isPressed) {
                            item?.isIscheck = b
                        }
                    }
                    // Tapping anywhere on the row flips the flag and rebinds only that row, so the
                    // checkbox redraws from the data.
                    holder?.getView<LinearLayout>(R.id.item_files_list1_layout)
                        ?.setOnClickListener {
                            item?.let {
                                it.isIscheck = !it.isIscheck
                            }
                            // Notifying while the list is laying out is not allowed, so defer it
                            if (findViewById<RecyclerView>(R.id.activity_files_operate_rv)?.isComputingLayout!!) {
                                findViewById<RecyclerView>(R.id.activity_files_operate_rv)?.post {
                                    notifyItemChanged(holder?.layoutPosition!!)
                                }
                            } else {
                                notifyItemChanged(holder?.layoutPosition!!)
                            }
                        }
                }

            }
            findViewById<RecyclerView>(R.id.activity_files_operate_rv).adapter = mAdapter
        } else {
            // The grid has three columns with a 7dp gap and 14dp horizontal and 10dp vertical
            // padding around the list.
            gridLayoutManager = GridLayoutManager(this, 3)
            findViewById<RecyclerView>(R.id.activity_files_operate_rv).layoutManager =
                gridLayoutManager
            findViewById<RecyclerView>(R.id.activity_files_operate_rv)?.let {
                it.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(7f)))
            }
            findViewById<RecyclerView>(R.id.activity_files_operate_rv).setPadding(
                ConvertUtils.dp2px(14f),
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(14f),
                ConvertUtils.dp2px(10f)
            )
            mAdapter = object :
                BaseQuickAdapter<mData, BaseViewHolder>(R.layout.item_files_list2, list) {
                override fun convert(holder: BaseViewHolder?, item: mData?) {
                    val fileName = item?.new_file_name!!
                    item?.setRemark(fileName)
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    val time = TimeUtils.millis2String(item.createtime!! * 1000, format)
                    holder?.setText(R.id.item_files_list2_name, fileName)
                    holder?.setText(R.id.item_files_list2_time, time)
                    holder?.setText(
                        R.id.item_files_list2_size,
                        MyUtils.FormetFileSize(item.new_file_size!!)
                    )

                    // Unlike list mode, the grid passes the real extension for every file, so
                    // FilesImageManager chooses the icon for all types.
                    holder?.getView<ImageView?>(R.id.item_files_list2_image)
                        ?.setImageDrawable(
                            FilesImageManager.getInstance().getFileImage(
                                this@FilesOperateActivity,
                                MyUtils.getFileType(item.new_file_name),
                                type
                            )
                        )
                    val item_files_list2_ck = holder?.getView<CheckBox>(R.id.item_files_list2_ck)
                    item_files_list2_ck?.visibility = View.VISIBLE
                    // The isPressed guard below works the same way as in list mode, so recycling a
                    // view does not change another item's selection.
                    item_files_list2_ck?.isChecked = item.isIscheck!!
                    item_files_list2_ck?.setOnCheckedChangeListener { buttonView, b ->
                        if (buttonView.isPressed) {
                            item?.isIscheck = b
                        }
                    }

                    // Here the whole item view is the tap target. It toggles the flag and
                    // refreshes that one cell, deferring the refresh while layout is running.
                    holder?.itemView?.setOnClickListener {
                        item?.let {
                            it.isIscheck = !it.isIscheck
                        }
                        // Notifying while the list is laying out is not allowed, so defer it
                        if (findViewById<RecyclerView>(R.id.activity_files_operate_rv)?.isComputingLayout!!) {
                            findViewById<RecyclerView>(R.id.activity_files_operate_rv)?.post {
                                notifyItemChanged(holder?.layoutPosition!!)
                            }
                        } else {
                            notifyItemChanged(holder?.layoutPosition!!)
                        }
                    }
                }

            }
            findViewById<RecyclerView>(R.id.activity_files_operate_rv).adapter = mAdapter
        }
        findViewById<TextView>(R.id.activity_files_operate_fenxiang).setOnClickListener {
        }
        findViewById<TextView>(R.id.activity_files_operate_delete).setOnClickListener {
            // Builds the ids with a trailing comma, for example ids 3 and 7 give "3,7,". Only
            // checked items with a non-null name are added, so every id has a matching entry in
            // nameList.
            val strBuild = StringBuffer()
            val nameList = mutableListOf<String>()
            for (data in list) {
                if (data.isIscheck) {
                    if (data.new_file_name != null) {
                        strBuild.append(data.id)
                            .append(",")
                        val name = data.new_file_name!!
                        nameList.add(name)
                    }
                }
            }
            // With nothing checked, a toast asks the user to select files first and no dialog
            // opens.
            if (strBuild.isEmpty()) {
                MyToastUtils.showToast("请先选择要删除的文件!")
            } else {
                showHintDialog(strBuild.toString(), nameList)
            }
        }
        findViewById<TextView>(R.id.activity_files_operate_check).setOnClickListener {
            // The button's own label holds the toggle state. "全选" checks every item and switches
            // the label to "取消全选"; any other label clears every item and restores "全选". setNewData
            // with the same list redraws all rows.
            if (findViewById<TextView>(R.id.activity_files_operate_check).text == "全选") {
                findViewById<TextView>(R.id.activity_files_operate_check).text = "取消全选"
                for (data in list) {
                    data.isIscheck = true
                }
                mAdapter?.setNewData(list)
            } else {
                findViewById<TextView>(R.id.activity_files_operate_check).text = "全选"
                for (data in list) {
                    data.isIscheck = false
                }
                mAdapter?.setNewData(list)
            }
        }
    }

    /**
     * Asks for confirmation before deleting. The dialog is created once and reused, but its
     * content and listeners are installed again on each call, so the ok button always uses the
     * latest id string and names.
     */
    fun showHintDialog(str: String, namelist: List<String>) {
        if (hintDialog == null) {
            hintDialog =
                AlertDialog.Builder(this).create()
        }
        hintDialog?.show()
        hintDialog?.setCanceledOnTouchOutside(true)
        hintDialog?.setCancelable(true)
        hintDialog?.window!!.let {
            it.setContentView(R.layout.dialog_caozuo2_hint)
            it.setBackgroundDrawableResource(R.color.transparency)
            // Clearing these flags lets the dialog's own views take focus and input.
            it.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            val content = it.findViewById<TextView>(R.id.dialog_caozuo2_hint_content)
            val ok = it.findViewById<TextView>(R.id.dialog_caozuo2_hint_ok)
            val cancel = it.findViewById<TextView>(R.id.dialog_caozuo2_hint_cancel)
            // This checkbox decides whether local copies are removed as well as the server
            // records.
            val del = it.findViewById<CheckBox>(R.id.dialog_caozuo2_hint_check)
            content.text = Html.fromHtml("确认删除选中文件？<br />文件删除后不可恢复")
            cancel.setOnClickListener {
                hintDialog?.dismiss()
            }
            ok.setOnClickListener {
                // The progress dialog shown here is dismissed in either the doOnNext or the
                // doOnError path of delete.
                showDialog()
                // Drop the trailing comma of the id list
                val idList = str.substring(0, str.length - 1)
                delete(idList, del.isChecked, namelist)
                hintDialog?.dismiss()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun delete(str: String, del: Boolean, namelist: List<String>) {
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // returned Disposable is not kept, which is why CheckResult is suppressed.
        ApiManage.getApi().delFile(str).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                dismissDialog()
                it?.let {
                    // Local cleanup and the history update happen only when the dialog's checkbox
                    // was ticked.
                    if (del) {
                        for (name in namelist) {
                            // The local copy is found by joining the download directory with the
                            // server file name, for example APP_DOWN_PATH + "a.pdf". History
                            // entries are pruned only when that file existed.
                            val file = File(App.APP_DOWN_PATH + name)
                            if (file.exists()) {
                                file.delete()
                                // Removal goes through the iterator so that changing localList
                                // while looping over it does not throw
                                // ConcurrentModificationException.
                                val iterator = localList.iterator()
                                while (iterator.hasNext()) {
                                    val data = iterator.next()
                                    MyLogUtils.testLog("fileInForBean:" + data.path + "----" + App.APP_DOWN_PATH + name)
                                    if (data.path == App.APP_DOWN_PATH + name) {
                                        MyLogUtils.testLog("fileInForBean111:" + data.path + "----" + App.APP_DOWN_PATH + name)
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                        // Saves the pruned history and posts an "updata" HomePageEvent so that
                        // subscribers can refresh their file lists.
                        MyUtils.upFileHistoryData(localList)
                        EventBus.getDefault().post(HomePageEvent("updata", ""))
                    }
                    MyToastUtils.showToast("删除成功!")
                    // The screen closes after the success toast whether or not local files were
                    // removed.
                    finish()
                } ?: let {
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.onErrorReturn {
                BaseSocketBean()
            }.subscribe()
    }
}
