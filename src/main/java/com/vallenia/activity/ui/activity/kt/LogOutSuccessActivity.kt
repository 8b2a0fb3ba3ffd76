/*
 * Runs the second step of account cancellation: the user picks reasons from a fixed list, may type
 * a free-text reason, and submits them to the logOff API. A RecyclerView backed by dataList shows
 * the reasons, and row clicks flip the isCheck flags that the submit handler later reads. On a
 * successful response the reason panel is swapped for a finished panel. After that, the back arrow
 * and close button run delData, which wipes local login and VIP state and notifies other screens
 * before closing.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.TitleSelectBean
import com.vallenia.event.MyEvent
import com.vallenia.event.PersonalInForEvent
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.MyRecyclerViewDivider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 注销流程页
 */
class LogOutSuccessActivity : BaseActivity<BasePresent>() {
    /**
     * Fixed reason texts in display order; this order also decides how chosen reasons are joined
     * on submit, and "其他原因" is matched by its text to toggle the input box.
     */
    var list = mutableListOf("功能单一", "出现无法编辑情况", "使用时崩溃", "不经常使用", "套餐太贵", "其他原因")
    /**
     * Adapter's backing list, filled by initRecyclerView; its isCheck flags are the only record of
     * which reasons are selected.
     */
    var dataList: MutableList<TitleSelectBean> = mutableListOf<TitleSelectBean>()

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_out_success)
        //沉浸
        val layoutStatusHeight = findViewById<View>(R.id.layout_status_height)
        val layoutParams = layoutStatusHeight.layoutParams
        layoutParams.height = MyUtils.getStatusBarHeight(this)
        //返回
        findViewById<ImageView>(R.id.activity_logout_success_back).setOnClickListener{
            // The finished panel becomes visible only after a successful logOff response, so its
            // visibility tells whether local data must be cleared before leaving.
            if (findViewById<LinearLayout>(R.id.activity_logout_success_logout).visibility == View.VISIBLE){
                delData()
            }else {
                finish()
            }
        }
        //初始化RecyclerView
        initRecyclerView()
        //提交注销
        findViewById<TextView>(R.id.activity_logout_success_tijiao).setOnClickListener{
            //提交
            val builder = StringBuilder()
            // Each chosen reason is appended with a trailing comma, except "其他原因", which adds the
            // typed text with no comma. For example, ticking "套餐太贵" and "其他原因" with the text "abc"
            // gives "套餐太贵,abc". If nothing is ticked, an empty string is sent.
            dataList.forEach { beans ->
                if (beans.isCheck ) {
                    if (beans.title == "其他原因") {
                        builder.append(findViewById<EditText>(R.id.activity_logout_success_edittext).text.toString())
                    }else {
                        builder.append(beans.title).append(",")
                    }
                }
            }
            var string: String = builder.toString()
            if (string.contains(",")) {
                string = string.removeSuffix(",")
            }
            // The dialog shown here is dismissed in both the response and error callbacks of
            // logOut.
            showDialog()
            logOut(string)
        }
        //关闭
        findViewById<TextView>(R.id.activity_logout_success_close).setOnClickListener{
            //关闭操作
            delData()
        }

    }

    /**
     * Turns every entry of list into an unchecked TitleSelectBean and attaches the layout manager,
     * divider and adapter. It runs once from onCreate; each call appends another full set of rows
     * to dataList.
     */
    fun initRecyclerView() {
        list.forEach {it ->
            val titleSelectBean: TitleSelectBean = TitleSelectBean().apply {
                this.title=it
                this.isCheck =false
            }
            dataList.add(titleSelectBean)
        }
        findViewById<RecyclerView>(R.id.activity_logout_success_rv).layoutManager =
            object :  LinearLayoutManager(this, RecyclerView.VERTICAL, false){
                //禁止纵向滚动
                override fun canScrollVertically(): Boolean {
                    // Vertical scroll gestures are never handled by this list itself.
                    return false
                }
            }
        // Separates rows with a 12dp white divider.
        findViewById<RecyclerView>(R.id.activity_logout_success_rv).addItemDecoration(MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(12F), ContextCompat.getColor(this, R.color.white)))
        findViewById<RecyclerView>(R.id.activity_logout_success_rv).adapter = object : BaseQuickAdapter<TitleSelectBean, BaseViewHolder>(R.layout.item_logout_select, dataList) {

            override fun convert(holder: BaseViewHolder?, item: TitleSelectBean?) {
                var textView = holder?.getView<TextView>(R.id.item_logout_select_text)
                var ImageView = holder?.getView<ImageView>(R.id.item_logout_select_cb)
                textView?.text = item?.title
                if (item?.isCheck!!) ImageView?.setImageResource(R.drawable.yuan_select_12)
                else ImageView?.setImageResource(R.drawable.yuan_noselect_12)

                holder?.itemView?.setOnClickListener {
                    if (item?.title == "其他原因") {
                        // This test runs before the flag is flipped below. An unchecked item is
                        // about to become checked, so the input box appears. A checked item is
                        // about to be cleared, so its text is erased and the box hidden, which
                        // keeps the cleared text out of the submitted reasons.
                        if (!item.isCheck!!) {
                            //显示输入框
                            findViewById<EditText>(R.id.activity_logout_success_edittext).visibility=View.VISIBLE
                        }else {
                            findViewById<EditText>(R.id.activity_logout_success_edittext).setText("")
                            findViewById<EditText>(R.id.activity_logout_success_edittext).visibility=View.GONE
                            hidden()
                        }
                    }
                    item?.apply {
                        this.isCheck = !this.isCheck
                    }
                    findViewById<RecyclerView>(R.id.activity_logout_success_rv).let{
                        // RecyclerView rejects adapter notifications while it is computing a
                        // layout, so in that case the refresh is deferred to a later pass of the
                        // message loop.
                        if (it.isComputingLayout) {
                            it.post {
                                notifyDataSetChanged()
                            }
                        }else {
                            notifyDataSetChanged()
                        }
                    }
                }

            }
        }
    }

    /**
     * Resets the in-memory token and user id, the persisted token, user id and VIP flag, and the
     * static profile and VIP fields to logged-out defaults. It then posts PersonalInForEvent and
     * an "exit" MyEvent so listening screens update, and closes this screen.
     */
    fun delData() {
        mApp.token = ""
        mApp.setUserId("0")
        spUtils.put("token", "")
        spUtils.put("userid", "")
        spUtils.put("isVip", "");
        App.isVip = "0"
        App.vip_type = "0"
        App.vip_times = "0"
        App.free_times = "0"
        App.name = ""
        App.head = ""
        App.vipTime = ""
        App.vipTimeText = "您尚不是会员"
        App.mobile = ""
        App.Viplimit = 100;
        App.VipDayCiShu = 0
        App.VipShuiYin = 0
        App.VipHeBing = 0
        App.VipPiLiang = 0
        EventBus.getDefault().post(PersonalInForEvent())
        EventBus.getDefault().post(MyEvent("exit", ""))
        finish()
    }

    //注销
    fun logOut(text: String) {
        ApiManage.getApi()
            .logOff(mApp.token, text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { socketBean ->
                dismissDialog()
                if (null != socketBean) {
                    // Only code 1 counts as success. It hides the intro texts and reason panel and
                    // shows the finished panel, which changes what the back arrow does.
                    if (socketBean.code == 1) {
                        //成功
                        findViewById<TextView>(R.id.activity_log_off_title).visibility = View.GONE
                        findViewById<TextView>(R.id.activity_log_off_text).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.activity_logout_success_logout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.activity_logout_success_no_logout).visibility = View.GONE
                    }else {
                        MyToastUtils.showToast(socketBean.msg)
                    }
                }else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError { error ->
                //错误
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe({}, {})
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key wipes local login data through delData only once the finished panel is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<LinearLayout>(R.id.activity_logout_success_logout).visibility == View.VISIBLE) {
            delData()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
