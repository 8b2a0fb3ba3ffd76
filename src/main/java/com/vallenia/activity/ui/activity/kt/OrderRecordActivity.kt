/*
 * Shows the signed-in user's membership card and purchase history, and reacts to payment events.
 * onCreate reads name, head image and VIP expiry from the launching Intent, then styles the card
 * from the global App.isVip and App.vipName flags. It shows a loading dialog before starting
 * getList, and only that request's reply dismisses it. getList fetches orders off the main thread,
 * then fills the RecyclerView or shows the empty view. Both membership buttons hand the same
 * Intent extras to OpenVipActivity and close this screen; mainEvent also closes it when a "pay"
 * event arrives.
 */
package com.vallenia.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.OrderListBean
import com.vallenia.event.OrderRecordEvent
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.widget.MyRecyclerViewDivider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderRecordActivity:BaseActivity<BasePresent>() {
    /**
     * Expiry in seconds as a decimal string, copied from the "vipTime" extra; it is parsed only
     * when App.isVip is "1".
     */
    var vipTime:String = ""
    var name:String = ""
    var vipTimeText = "您尚不是会员"
    /**
     * Passed to OpenVipActivity as "userid"; nothing in this class assigns it, so it goes out as
     * the empty string it starts with.
     */
    var userId = ""
    var head = ""
    /**
     * Starts empty and is replaced by each non-empty reply in getList; the adapter built there is
     * handed this same list.
     */
    var orderList:List<OrderListBean.Data.mData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_record)
        // Collapsing the status-bar spacer to zero height lets the header start at the top of the
        // content area.
        val layoutParams = findViewById<View>(R.id.layout_status_height).layoutParams
        layoutParams.height = 0
        findViewById<ImageView>(R.id.activity_order_record_back).setOnClickListener {
            finish()
        }
        // getStringExtra returns null for a missing key, and Kotlin's null.toString() gives the
        // text "null", so these fields are never null but may hold that word.
        name = intent.getStringExtra("name").toString()
        vipTime = intent.getStringExtra("vipTime").toString()
        head = intent.getStringExtra("head").toString()
        findViewById<TextView>(R.id.activity_order_record_id).setText(name)

        // App.isVip must be exactly "1" to show the member layout; any other value, including null
        // or empty, takes the non-member branch.
        if (App.isVip == "1") {
            findViewById<TextView>(R.id.activity_order_record_member_layout1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_order_record_member_layout2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.activity_order_record_openvip).setText("续费会员")
            findViewById<TextView>(R.id.activity_order_record_xufei).setText("立即续费")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // vipTime is given in seconds
            findViewById<TextView>(R.id.activity_order_record_member_time).setText("有效期至"+TimeUtils.millis2String(vipTime.toLong() * 1000,sdf))

            // Runs only for members, so the icon, tag and button styles are set for VIP users
            // alone; non-members keep the layout defaults.
            checkVipName(App.vipName)
            MyLogUtils.testLog("App.vipName："+App.vipName)

        } else {
            findViewById<TextView>(R.id.activity_order_record_member_layout1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_order_record_member_layout2).visibility = View.GONE
            findViewById<TextView>(R.id.activity_order_record_openvip).setText("开通会员")
            findViewById<TextView>(R.id.activity_order_record_xufei).setText("开通会员")

        }
        ImageLoadUtils.loadCircleCropImage(head,findViewById<ImageView>(R.id.activity_order_record_head),R.drawable.head_icon)

        findViewById<ImageView>(R.id.activity_order_record_back).setOnClickListener {
            finish()
        }
        // Vertical scrolling is switched off for the list itself, so scroll gestures go to the
        // views around the RecyclerView.
        val mLayoutManager: LinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.activity_order_record_rv).setLayoutManager(mLayoutManager)
        findViewById<RecyclerView>(R.id.activity_order_record_rv)?.apply {
            // The divider uses ConvertUtils.dp2px(1F) for its size, so its thickness is one dp on
            // any screen density, drawn in theme_bg.
            addItemDecoration(
                    MyRecyclerViewDivider(this@OrderRecordActivity,
                            LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1F), ContextCompat.getColor(applicationContext,R.color.theme_bg)
                    )
            )
        }
        // Both buttons start OpenVipActivity with identical extras; finish() drops this screen
        // from the back stack, so leaving the purchase screen does not return here.
        findViewById<TextView>(R.id.activity_order_record_openvip).setOnClickListener {
            val intent = Intent(this, OpenVipActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("head", head)
            intent.putExtra("userid", userId)
            startActivity(intent)
            finish()
        }
        findViewById<TextView>(R.id.activity_order_record_xufei).setOnClickListener {
            val intent = Intent(this, OpenVipActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("head", head)
            intent.putExtra("userid", userId)
            startActivity(intent)
            finish()
        }
        // The dialog opened here is closed in getList's doOnNext, which every reply, including a
        // converted error, passes through.
        showDialog()
        getList()

    }

    /**
     * Picks the card's icon, tag text, background and button style by searching the plan name for
     * keywords, in a fixed order where the first match wins. The "周"/"月" test comes first, so a
     * name holding both "月" and "年" gets the monthly style; "超级年卡" contains "年" and lands in the
     * yearly branch before the "超级" test is reached. A name matching none of the keywords,
     * including an empty one, leaves the views unchanged.
     */
    fun checkVipName(name:String){
        MyLogUtils.testLog("checkVipNamepackName:"+name)
        if(name.contains("周")||name.contains("月")){
            findViewById<ImageView>(R.id.activity_order_record_member_icon).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.my_yue_vip_iocn))
            // Within the first branch, "周" outranks "月", so the tag reads 周卡会员 whenever both
            // appear.
            if(name.contains("周")){
                findViewById<TextView>(R.id.activity_order_record_member_tag).setText("周卡会员")
            }else{
                findViewById<TextView>(R.id.activity_order_record_member_tag).setText("月度会员")
            }
            findViewById<TextView>(R.id.activity_order_record_member_tag).setTextColor(android.graphics.Color.parseColor("#646464"))
            findViewById<LinearLayout>(R.id.activity_order_record_member_bg).setBackground(ActivityCompat.getDrawable(this, R.drawable.vip_yue_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_yue_member_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        }else if(name.contains("季")){
            findViewById<ImageView>(R.id.activity_order_record_member_icon).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.my_jidu_vip_iocn))
            findViewById<TextView>(R.id.activity_order_record_member_tag).setText("季度会员")
            findViewById<TextView>(R.id.activity_order_record_member_tag).setTextColor(android.graphics.Color.parseColor("#646464"))
            findViewById<LinearLayout>(R.id.activity_order_record_member_bg).setBackground(ActivityCompat.getDrawable(this, R.drawable.vip_jidu_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_yue_member_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        }else if(name.contains("年")){
            findViewById<ImageView>(R.id.activity_order_record_member_icon).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.my_nian_vip_iocn))
            findViewById<TextView>(R.id.activity_order_record_member_tag).setText("年度会员")
            findViewById<TextView>(R.id.activity_order_record_member_tag).setTextColor(android.graphics.Color.parseColor("#646464"))
            findViewById<LinearLayout>(R.id.activity_order_record_member_bg).setBackground(ActivityCompat.getDrawable(this, R.drawable.vip_nian_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_yue_member_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        }else if(name.contains("超级")){
            findViewById<ImageView>(R.id.activity_order_record_member_icon).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.my_chaoji_vip_iocn))
            findViewById<TextView>(R.id.activity_order_record_member_tag).setText("超级会员")
            findViewById<TextView>(R.id.activity_order_record_member_tag).setTextColor(android.graphics.Color.parseColor("#646464"))
            findViewById<LinearLayout>(R.id.activity_order_record_member_bg).setBackground(ActivityCompat.getDrawable(this, R.drawable.vip_nian_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_yue_member_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        }else if(name.contains("永久")){
            findViewById<ImageView>(R.id.activity_order_record_member_icon).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.my_yongjiu_vip_iocn))
            findViewById<TextView>(R.id.activity_order_record_member_tag).setText("超级会员")
            findViewById<TextView>(R.id.activity_order_record_member_tag).setTextColor(android.graphics.Color.parseColor("#646464"))
            findViewById<LinearLayout>(R.id.activity_order_record_member_bg).setBackground(ActivityCompat.getDrawable(this, R.drawable.vip_nian_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_cj_member_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        }else if(name.contains("普通")){
            findViewById<ImageView>(R.id.activity_order_record_member_icon).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.my_yue_vip_iocn))
            findViewById<TextView>(R.id.activity_order_record_member_tag).setText("普通会员")
            findViewById<TextView>(R.id.activity_order_record_member_tag).setTextColor(android.graphics.Color.parseColor("#646464"))
            findViewById<LinearLayout>(R.id.activity_order_record_member_bg).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_pt_member_bg1))
            findViewById<TextView>(R.id.activity_order_record_xufei).setBackground(ActivityCompat.getDrawable(this, R.drawable.order_pt_member_bg))
            findViewById<TextView>(R.id.activity_order_record_xufei).setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        }
    }
    /**
     * The Disposable returned by subscribe() is not kept, which is why the lint check is
     * suppressed; the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun getList() {
        // Requests the order list with the literal arguments "1" and "50"; the header count comes
        // from the reply's total field, not from the number of rows received.
        ApiManage.getApi().getOrderList("1", "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { OrderListBean() }
                .doOnNext { bean ->
                    dismissDialog()
                    if (bean != null) {
                        // Only code 1 counts as success; any other code shows the server's msg
                        // text as a toast.
                        if (bean.code == 1) {
                            if (bean.data != null) {
                                val data = bean.data?.data
                                // A null or empty data list shows the activity_order_record_null
                                // view and hides the RecyclerView instead of drawing an empty
                                // list.
                                if (data != null && data.size > 0) {
                                    findViewById<TextView>(R.id.activity_order_record_number).setText("共"+bean?.data?.total+"条记录")
                                    orderList = data
                                    findViewById<RecyclerView>(R.id.activity_order_record_rv).visibility = View.VISIBLE
                                    findViewById<LinearLayout>(R.id.activity_order_record_null).visibility = View.GONE
                                    // A new adapter is created for every successful load,
                                    // replacing any earlier one, and is bound to the same list now
                                    // held in orderList.
                                    findViewById<RecyclerView>(R.id.activity_order_record_rv).adapter = object: BaseQuickAdapter<OrderListBean.Data.mData, BaseViewHolder>(R.layout.item_order_record_list,orderList){
                                        override fun convert(holder: BaseViewHolder?, item: OrderListBean.Data.mData?) {
                                            holder?.setText(R.id.item_order_record_list_title,item?.name)
                                            holder?.setText(R.id.item_order_record_list_money,"¥"+item?.money)
                                            val view1 =  holder?.getView<TextView>(R.id.item_order_record_list_status)
                                            val view2 =  holder?.getView<TextView>(R.id.item_order_record_list_type)
                                            val view3 =  holder?.getView<TextView>(R.id.item_order_record_list_code)
                                            // Status strings are matched exactly: "使用中" and "待支付"
                                            // get their own badge backgrounds, and every other
                                            // value, null included, gets the order_yiguoqi badge.
                                            if(item?.status =="使用中"){
                                                val drawable = ContextCompat.getDrawable(this@OrderRecordActivity,R.drawable.order_shiyongzhong)
                                                view1?.setBackground(drawable)
                                                view1?.setText(item?.status)
                                            }else if(item?.status =="待支付"){
                                                val drawable = ContextCompat.getDrawable(this@OrderRecordActivity,R.drawable.order_daizhifu)
                                                view1?.setBackground(drawable)
                                                view1?.setText(item?.status)
                                            }else{
                                                val drawable = ContextCompat.getDrawable(this@OrderRecordActivity,R.drawable.order_yiguoqi)
                                                view1?.setBackground(drawable)
                                                view1?.setText(item?.status)
                                            }
                                            view2?.setText("支付方式："+item?.paytype)
                                            view3?.setText("订单号："+item?.order_id)
                                            // Two formats are needed: dates alone for the validity
                                            // range, and date plus hours and minutes for the
                                            // purchase time.
                                            val sdf1 = SimpleDateFormat("yyyy/MM/dd")
                                            val sdf2 = SimpleDateFormat("yyyy/MM/dd HH:mm")
                                            // Times from the server are in seconds
                                            var time1 = TimeUtils.millis2String(item?.exptime!!*1000,sdf1)
                                            var time2 = TimeUtils.millis2String(item?.createtime!!*1000,sdf1)
                                            var time3 =  TimeUtils.millis2String(item?.createtime!!*1000,sdf2)
                                            holder?.setText(R.id.item_order_record_list_buytime,"购买时间："+time3)
                                            // The validity range runs from the creation day to the
                                            // expiry day, e.g. createtime 0 and exptime 86400
                                            // cover two consecutive calendar days in local time.
                                            holder?.setText(R.id.item_order_record_list_time,"有效期："+ time2 + " 到 " + time1)

                                        }

                                    }

                                }else{
                                    findViewById<RecyclerView>(R.id.activity_order_record_rv).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.activity_order_record_null).visibility = View.VISIBLE
                                }
                            }else{
                                MyToastUtils.showToast(bean.msg)
                            }
                        } else {
                            MyToastUtils.showToast(bean.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .subscribe()
    }
    /**
     * Delivered on the main thread, so finish() may be called directly from the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: (OrderRecordEvent)) {
        // Only the "pay" type closes this screen; other event types are ignored.
        if (mainEvent!!.type == "pay") {
            finish()
        }
    }
    /**
     * The screen does all its work in the activity itself, so it supplies only a plain
     * BasePresent.
     */
    override fun createPresenter(): BasePresent = BasePresent()
}
