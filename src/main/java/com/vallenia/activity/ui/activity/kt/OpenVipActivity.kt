/*
 * Shows the signed-in user's membership status, loads purchasable membership packages into a
 * horizontal list, and lets the user pick a package and a payment method before starting payment.
 * getPackageList runs from onCreate, fills the list and preselects the package flagged recommend;
 * tapping a row replaces packId and the price labels. The buy button, or a "login" OpenVipEvent,
 * calls getBuyInFor, whose response goes either to the WeChat SDK as a PayReq or to zhifubaoPay,
 * which runs the Alipay PayTask on a worker thread and hands the result to mHandler. Purchase
 * details travel through static App fields (payMoney, goodsId, goodsName, goodsNumber,
 * isSuperPack), which mHandler reads when posting completion events.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.PackageListBean
import com.vallenia.bean.WechatBackInForBean
import com.vallenia.event.MainEvent
import com.vallenia.event.MyEvent
import com.vallenia.event.OpenVipEvent
import com.vallenia.event.OrderRecordEvent
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.utils.PayResult
import com.vallenia.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_open_vip.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for buying membership packages; the state below is written by the network callbacks and
 * click handlers and read by the buy flow.
 */
class OpenVipActivity : BaseActivity<BasePresent>() {
    /**
     * Built inside getPackageList after a successful response, so it stays null until the package
     * list has loaded.
     */
    var mAdapter :BaseQuickAdapter<PackageListBean.Data, BaseViewHolder>? = null
    /**
     * Set only when login is started from the header; the next "login" event clears it and skips
     * the automatic purchase that a login started from the buy button gets.
     */
    var jistLogin : Boolean = false
    override fun createPresenter(): BasePresent = BasePresent()
    /**
     * Holds every network subscription made here so onDestroy can clear them together.
     */
    private val disposables = CompositeDisposable()


    var vipTime: String = ""
    var name: String = ""
    var isVip: String = "0"
    var vipTimeText: String = "您尚不是会员"
    var head: String = ""
    /**
     * Filled by getSinglePack from the server price and shown as the total.
     */
    var singlePrice: String = ""
    /**
     * Replaced by the server list on load; it is the same list instance given to the adapter, so
     * the isIscheck flags set on click change the rows the adapter binds.
     */
    var packList: MutableList<PackageListBean.Data> = mutableListOf()
    /**
     * Each package of a successful load is appended here in server order.
     */
    var packList2: MutableList<PackageListBean.Data> = mutableListOf()
    /**
     * Empty means no package is chosen; both the buy button and the "login" event refuse to order
     * until it is set by preselection, a tap or getSinglePack.
     */
    var packId: String = ""//套餐id
    /**
     * Either "wechat" or "alipay"; the radio group switches it, getBuyInFor sends it to the server
     * and uses it to pick the payment SDK.
     */
    var paytype: String = "wechat"//支付类型
    /**
     * The four drawables are loaded once in onCreate and passed as icon and selection-marker pairs
     * to MyUtils.setTextDrawable when the payment choice changes.
     */
    var wechatDrawable: Drawable? = null
    var aliDrawable: Drawable? = null
    var drawableRightSelect: Drawable? = null
    var drawableRightNoSelect: Drawable? = null


    var nameList = mutableListOf("小雨", "青草地", "13*******00", "Lumen", "KT-", "星河镇")
    var tagList = mutableListOf("在校学生", "白领", "设计工程师", "程序员", "大学老师", "房产中介")
    var contentList = mutableListOf(
        "APP支持的功能都是办公常见的功能，几乎所有格式都能转！建议后面可以加入PS等功能，让这款APP更加完美！",
        "之前一直都是在电脑上进行文件格式转换，现在一想到文件格式转换就拿起手机用这款APP，推荐推荐~",
        "不仅功能齐全操作还简单，外出也能转换文件格式，帮我节约了不少工作时间。",
        "这款APP既能实现文件格式之间的转换，还能将多个文件合并成1份，真是太赞了！",
        "非常给力的一款文档格式转换APP，转换迅速，大大的提升了我的办公效率。",
        "文件格式互转可以在手机在实现了！终于不用局限在电脑上转换文件，手机转换更方便。"
    )

    /**
     * Fills the header from App, wires the payment radio group, buy and terms buttons, then shows
     * the progress dialog and loads packages; the dialog is closed by getPackageList's callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_vip)
        // Reset before any package is chosen; only preselecting or tapping the package whose id is
        // "13" sets it true again.
        App.isSuperPack = false//是否是超级会员默认为false
        // Gives the placeholder view the status bar's height so the content starts below it.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        MobclickAgent.onEvent(this, "enter_openvip_activity")

        // The header is filled only for a logged-in user; otherwise the layout keeps its defaults
        // and tapping it opens login, after which the "login" event refreshes the same fields.
        if (mApp.token.isNotEmpty()) {
            activity_open_vip_id.text = App.name
            if (App.isVip == "1") {
                activity_open_vip_time.text = "会员：" + App.vipTimeText
            } else {
                activity_open_vip_time.text = "您尚不是会员"
            }
            ImageLoadUtils.loadCircleCropImage(App.head, activity_open_vip_head, R.drawable.head_icon)
        }
        drawableRightSelect =
            ContextCompat.getDrawable(this, R.drawable.yuan_select_pay)
        drawableRightNoSelect =
            ContextCompat.getDrawable(this, R.drawable.yuan_noselect_pay)
        wechatDrawable =
            ContextCompat.getDrawable(this, R.drawable.pay_wx_icon)
        aliDrawable =
            ContextCompat.getDrawable(this, R.drawable.pay_alipay_icon)
        activity_open_vip_buy_allmoney.paint.typeface = Typeface.DEFAULT_BOLD
        //返回
        activity_open_vip_back.setOnClickListener { this@OpenVipActivity.finish() }
        //去登陆
        activity_open_vip_login_layout.setOnClickListener {
            // Only reacts when not logged in, and marks the login as header-started so the
            // following "login" event does not place an order.
            if (mApp.token.isEmpty()) {
                jistLogin = true
                showloginDialog()
            }
        }
        object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean = false
        }
        object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        // Package cards scroll horizontally, separated by an 8dp white divider.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activity_open_vip_rv.layoutManager = layoutManager
        activity_open_vip_rv.addItemDecoration(
            MyRecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL,
                ConvertUtils.dp2px(8f), ContextCompat.getColor(this, R.color.white)
            )
        )

        // Keeps paytype and the option icons in sync: the checked option gets the selected marker
        // and the other one the unselected marker.
        activity_open_vip_typegroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.activity_open_vip_alipay//支付宝支付
                -> {
                    paytype = "alipay"
                    MyUtils.setTextDrawable(
                        activity_open_vip_weixin,
                        wechatDrawable,
                        drawableRightNoSelect
                    )
                    MyUtils.setTextDrawable(
                        activity_open_vip_alipay,
                        aliDrawable,
                        drawableRightSelect
                    )
                }
                R.id.activity_open_vip_weixin//微信支付
                -> {
                    paytype = "wechat"
                    MyUtils.setTextDrawable(
                        activity_open_vip_weixin,
                        wechatDrawable,
                        drawableRightSelect
                    )
                    MyUtils.setTextDrawable(
                        activity_open_vip_alipay,
                        aliDrawable,
                        drawableRightNoSelect
                    )
                }
            }
        }
        //购买
        activity_open_vip_ok.setOnClickListener {
            // The analytics event carries the current packId, and it is sent before the login and
            // selection checks, so it also fires with an empty id.
            var map = HashMap<String, String>()
            map.put("packId", packId)
            MobclickAgent.onEvent(this, "click_vip_buy", map)
            // A logged-in user needs a package and a pay type before ordering; a logged-out user
            // gets the login dialog, and because jistLogin stays false the "login" event then
            // resumes the purchase.
            if (mApp.token.isNotEmpty()) {

                if (packId.isEmpty()) {
                    MyToastUtils.showToast("请先选择购买的套餐!")
                } else if (paytype.isEmpty()) {
                    MyToastUtils.showToast("请选择支付方式!")
                } else {
                    // The dialog opened here is dismissed by getBuyInFor's doOnNext or doOnError;
                    // the string "1" is passed as num.
                    showDialog()
                    getBuyInFor("1")
                }
            } else {
                showloginDialog()
            }
        }
        // 条款
        activity_open_vip_tiaokuan.setOnClickListener {
            // The text screen takes its heading from the "title" extra.
            var intent = Intent(this, LookTextActivity::class.java)
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        // Loading starts with the dialog up; both the success and error paths of getPackageList
        // dismiss it.
        showDialog()
        getPackageList()
    }

    /**
     * 获取套餐
     */
    fun getPackageList() {
        // Requests packages by token, channel and app package name. On code 1 with a non-empty
        // list it preselects every recommend == "1" entry, fills the price labels and App purchase
        // fields, then attaches the adapter; an empty list, another code or a null body each show
        // a toast instead.
        var packNameId = AppUtils.getAppPackageName()
        MyLogUtils.testLog("packNameId:" + packNameId)
        MyLogUtils.testLog("appChannel:" + mApp.appChannel)
        // Network work runs on the io scheduler and callbacks on the main thread; all handling
        // sits in doOnNext and doOnError, and subscribe gets empty lambdas so the error ends there
        // instead of reaching RxJava's global handler.
        ApiManage.getApi()
            .getPackageList(mApp.token, mApp.appChannel, packNameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                dismissDialog()
                if (it != null) {
                    if (it.code == 1) {//成功
                        if (it.data != null && it.data.size > 0) {
                            // Assigns the response list itself rather than a copy, which is what
                            // lets the click handler's isIscheck loop affect the adapter.
                            packList = it.data!!
                            for (pack in packList) {

                                packList2.add(pack)
                                // If several packages are recommended, each later one overwrites
                                // packId, the labels and the App fields, while all of them keep
                                // isIscheck true.
                                if (pack.recommend == "1") {
                                    pack.isIscheck = true
                                    packId = pack.id
                                    activity_open_vip_buy_allmoney.text = pack.money
                                    findViewById<TextView>(R.id.tv_yuanjia_sure).text =
                                        "原价：" + pack?.market_price
                                    //中划线
                                    findViewById<TextView>(R.id.tv_yuanjia_sure)?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

                                    // Per-month price is derived from exptime_text, and "半年" must
                                    // be tested before "年" because it also contains "年". Example:
                                    // money "68" with "半年" gives 68/6 = 11.333, rounded half-up to
                                    // 11.33, shown as "11.33元/月".
                                    var timeText = pack.exptime_text
                                    if (timeText.contains("半年")) {
                                        var bigDecimal = BigDecimal(pack.money)
                                            .divide(BigDecimal(6), 2, BigDecimal.ROUND_HALF_UP)

                                        findViewById<TextView>(R.id.tv_jiage_sure).text =
                                            "${bigDecimal.toDouble()}" + "元/月"
                                    } else if (timeText.contains("年")) {//年卡
                                        var year1 = 12
                                        var yearStr = timeText.substringBefore("年")
                                        when (yearStr) {
                                            "1" -> {
                                                year1 = 12
                                            }
                                            "2", "两" -> {
                                                year1 = 24
                                            }
                                            "3" -> {
                                                year1 = 36
                                            }
                                        }
                                        var bigDecimal1 = BigDecimal(pack.money)
                                            .divide(
                                                (BigDecimal(year1)),
                                                2,
                                                BigDecimal.ROUND_HALF_UP
                                            )
                                        findViewById<TextView>(R.id.tv_jiage_sure).text =
                                            bigDecimal1.toDouble().toString() + "元/月"
                                    } else if (timeText.contains("季") || timeText.contains("3个月")) {//季卡
                                        var bigDecimal1 = BigDecimal(pack.money)
                                            .divide(BigDecimal(3), 2, BigDecimal.ROUND_HALF_UP)
                                        findViewById<TextView>(R.id.tv_jiage_sure).text =
                                            "${bigDecimal1.toDouble()}" + "元/月"
                                    } else {
                                        // Any other period shows the full price followed by the
                                        // period text, with no per-month split.
                                        findViewById<TextView>(R.id.tv_jiage_sure).text =
                                            pack.money + "元/" + pack?.exptime_text
                                    }
                                    // BigDecimal(String) throws NumberFormatException on a
                                    // non-numeric money; thrown inside doOnNext, it reaches
                                    // doOnError and shows the service-error toast.
                                    App.payMoney = BigDecimal(pack.money)//设置购买的金额
                                    if (pack.id == "13") {
                                        App.isSuperPack = true
                                    }
                                    // These App fields are later read by mHandler to build the
                                    // MainEvent after an Alipay success.
                                    App.goodsId = pack.id
                                    App.goodsName = pack.name
                                    App.goodsNumber = 1
                                }
                            }
                            // Binds each package row of item_buy_pack_list1 over the response
                            // list; convert also copies row data into App fields.
                            mAdapter = object : BaseQuickAdapter<PackageListBean.Data, BaseViewHolder>(R.layout.item_buy_pack_list1, it.data) {
                                override fun convert(
                                    holder: BaseViewHolder?,
                                    item: PackageListBean.Data?
                                ) {
                                    holder?.setText(R.id.item_buy_pack_list_title, item?.name)
                                    holder?.getView<TextView>(R.id.item_buy_pack_list_youhui)?.paint?.typeface = Typeface.DEFAULT_BOLD//加粗
                                    holder?.getView<TextView>(R.id.item_buy_pack_list_title)?.paint?.typeface =
                                        Typeface.DEFAULT_BOLD//加粗
                                    val view = holder?.getView<TextView>(R.id.item_buy_pack_list_yuanjia)

                                    // The row's current layout position decides which App fields
                                    // are written: position 0 the CJ fields, 1 the Year fields
                                    // plus HintViplimit, any other position the Week fields. The
                                    // values are written at bind time, so several rows past
                                    // position 1 overwrite the Week fields in bind order.
                                    when {
                                        holder?.layoutPosition == 0 -> {
                                            App.CJtitle = item?.name
                                            // A limit of "0" is shown as unlimited; otherwise e.g.
                                            // "5" becomes "5份/日".
                                            if ("0" == item?.file_limit_num) {
                                                App.CJNumber = "无限制"

                                            } else {
                                                App.CJNumber = item?.file_limit_num + "份/日"

                                            }
                                            App.cjYaer = item?.exptime_text
                                            App.cjSize = item?.file_maxsize
                                        }
                                        holder?.layoutPosition == 1 -> {//year
                                            App.Yeartitle = item?.name
                                            if ("0" == item?.file_limit_num) {
                                                App.YearNumber = "无限制"
                                            } else {
                                                App.YearNumber = item?.file_limit_num + "份/日"
                                            }
                                            App.yeartime = item?.exptime_text
                                            App.yearSize = item?.file_maxsize
                                            // file_maxsize must be an integer string here;
                                            // Integer.valueOf throws NumberFormatException
                                            // otherwise.
                                            App.HintViplimit = Integer.valueOf(item?.file_maxsize)
                                        }
                                        else -> {
                                            App.WeekPrice = item?.money
                                            if ("0" == item?.file_limit_num) {
                                                App.WeekNumber = "无限制"
                                            } else {
                                                App.WeekNumber = item?.file_limit_num + "份/日"
                                            }

                                            App.WeekSize = item?.file_maxsize
                                            App.WeekDay = item?.exptime_text
                                            App.Weektitle = item?.name
                                        }
                                    }
                                    holder?.setText(R.id.item_buy_pack_list_youhui, item?.money)
                                    holder?.setText(R.id.item_buy_pack_list_time, "元/" + item?.exptime_text)
                                    view?.text = item?.market_price

                                    //中划线
                                    view?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                    val jiaobiao = holder?.getView<LinearLayout>(R.id.item_buy_pack_list_jiaobiao)
                                    val layout = holder?.getView<RelativeLayout>(R.id.item_buy_pack_list_layout)
                                    // The corner badge is shown only on recommended packages.
                                    if (item?.recommend == "1") {
                                        jiaobiao?.visibility = View.VISIBLE
                                    } else {
                                        jiaobiao?.visibility = View.GONE
                                    }
                                    // isIscheck decides only the background; the text colours are
                                    // set to the same value in both branches.
                                    if (item?.isIscheck!!) {
                                        layout?.background =
                                            ContextCompat.getDrawable(
                                                this@OpenVipActivity,
                                                R.drawable.pack_select_bg
                                            )
                                        holder?.getView<TextView>(R.id.item_buy_pack_list_youhui)
                                            ?.setTextColor(Color.parseColor("#0A3871"))
                                        holder?.getView<TextView>(R.id.item_buy_pack_list_youhui_unit)
                                            ?.setTextColor(Color.parseColor("#0A3871"))

                                        holder?.getView<TextView>(R.id.item_buy_pack_list_time)
                                            ?.setTextColor(Color.parseColor("#0A3871"))
                                    } else {
                                        layout?.background =
                                            ContextCompat.getDrawable(
                                                this@OpenVipActivity,
                                                R.drawable.pack_noselect_bg
                                            )
                                        holder?.getView<TextView>(R.id.item_buy_pack_list_youhui)
                                            ?.setTextColor(Color.parseColor("#0A3871"))
                                        holder?.getView<TextView>(R.id.item_buy_pack_list_youhui_unit)
                                            ?.setTextColor(Color.parseColor("#0A3871"))
                                        holder?.getView<TextView>(R.id.item_buy_pack_list_time)
                                            ?.setTextColor(Color.parseColor("#0A3871"))

                                    }
                                    // item的点击事件
                                    holder?.itemView?.setOnClickListener {
                                        // Makes the tapped package current: sets packId,
                                        // recomputes the labels with the same period rules as
                                        // preselection, updates the App purchase fields, then
                                        // marks only this row checked and refreshes the list.
                                        packId = item?.id!!
                                        findViewById<TextView>(R.id.activity_open_vip_buy_allmoney).text =
                                            item?.money
                                        findViewById<TextView>(R.id.tv_yuanjia_sure).text =
                                            "原价：" + item?.market_price
                                        findViewById<TextView>(R.id.tv_yuanjia_sure)?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

                                        var timeText = item?.exptime_text!!
                                        if (timeText.contains("半年")) {
                                            var bigDecimal = BigDecimal(item?.money)
                                                .divide(BigDecimal(6), 2, BigDecimal.ROUND_HALF_UP)

                                            findViewById<TextView>(R.id.tv_jiage_sure).text =
                                                "${bigDecimal.toDouble()}" + "元/月"
                                        } else if (timeText.contains("年")) {//年卡
                                            var year1 = 12
                                            var yearStr = timeText.substringBefore("年")
                                            when (yearStr) {
                                                "1" -> {
                                                    year1 = 12
                                                }
                                                "2", "两" -> {
                                                    year1 = 24
                                                }
                                                "3" -> {
                                                    year1 = 36
                                                }
                                            }
                                            var bigDecimal1 = BigDecimal(item?.money)
                                                .divide(
                                                    (BigDecimal(year1)),
                                                    2,
                                                    BigDecimal.ROUND_HALF_UP
                                                )
                                            findViewById<TextView>(R.id.tv_jiage_sure).text =
                                                bigDecimal1.toDouble().toString() + "元/月"
                                        } else if (timeText.contains("季") || timeText.contains("3个月")) {//季卡
                                            var bigDecimal1 = BigDecimal(item?.money)
                                                .divide(BigDecimal(3), 2, BigDecimal.ROUND_HALF_UP)
                                            findViewById<TextView>(R.id.tv_jiage_sure).text =
                                                "${bigDecimal1.toDouble()}" + "元/月"
                                        } else {
                                            findViewById<TextView>(R.id.tv_jiage_sure).text =
                                                item?.money + "元/" + item?.exptime_text
                                        }
                                        modifiy(item?.name!!)
                                        App.payMoney = BigDecimal(item?.money)//设置购买的金额
                                        // Unlike preselection, a tap also clears isSuperPack when
                                        // another package is chosen.
                                        if (item?.id == "13") {
                                            App.isSuperPack = true
                                        } else {
                                            App.isSuperPack = false
                                        }
                                        App.goodsId = item?.id
                                        App.goodsName = item?.name
                                        App.goodsNumber = 1

                                        // Leaves exactly one flag true, the entry at this holder's
                                        // current position, which works because packList is the
                                        // adapter's own list.
                                        for ((index, data) in packList.withIndex()) {
                                            data.isIscheck = index == holder?.layoutPosition
                                        }
                                        // RecyclerView throws IllegalStateException if notified
                                        // while computing layout, so in that case the refresh is
                                        // posted to run afterwards.
                                        if (activity_open_vip_rv?.isComputingLayout!!) {
                                            activity_open_vip_rv?.post {
                                                notifyDataSetChanged()
                                            }
                                        } else {
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            }

                            // Attached only after the preselection loop, so the first bind already
                            // sees the recommended rows' isIscheck flags.
                            activity_open_vip_rv.setAdapter(mAdapter)
                        } else {
                            MyToastUtils.showToast("没有获取到套餐信息!")
                        }
                    } else {
                        MyToastUtils.showToast(it.msg)
                    }

                } else {
                    MyToastUtils.showToast("服务异常!")

                }

            }
            .doOnError {
                // Handles network failures and any exception thrown inside doOnNext, closing the
                // dialog and showing the service-error toast.
                dismissDialog()
                MyToastUtils.showToast("服务异常!")

            }.subscribe({}, {}).also { disposables.add(it) }
    }

    /**
     * 获取单次套餐
     */
    fun getSinglePack() {
        // Loads one package by token and app package name and makes it current: sets the total
        // label, App purchase fields and packId, so the buy button orders it. A null price fails
        // the !! check, which ends in doOnError's toast.
        var packNameId = AppUtils.getAppPackageName()
        ApiManage.getApi()
            .getSinglePackage(mApp.token, packNameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                dismissDialog()
                if (it != null) {
                    if (it.code == 1) {//成功
                        if (it.data != null) {
                            singlePrice = it.data?.price!!
                            activity_open_vip_buy_allmoney.text = singlePrice

                            App.payMoney = BigDecimal(singlePrice)//设置购买的金额
                            App.goodsId = it.data.id
                            App.goodsName = it.data.name
                            App.goodsNumber = 1
                            packId = it.data.id
                        } else {
                            MyToastUtils.showToast("没有获取到套餐信息!")
                        }
                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe({}, {}).also { disposables.add(it) }
    }

    /**
     * 购买
     */
    fun getBuyInFor(num: String) {
        // Creates an order for packId and paytype, with num, channel, package name, phone brand
        // and token. On code 1 with data, the data is handed to WeChat or Alipay according to
        // paytype; other outcomes show a toast.
        var packNameId = AppUtils.getAppPackageName()
        MyLogUtils.testLog("getBuyInForpackNameId:" + packNameId)
        MyLogUtils.testLog("getBuyInForappChannel:" + mApp.appChannel)
        ApiManage.getApi()
            .buyPack(
                packId,
                num,
                paytype,
                mApp.appChannel,
                packNameId,
                MyUtils.getPhoneBrand(),
                mApp.token
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                dismissDialog()
                if (it != null) {
                    if (it.code == 1) {//成功
                        if (it.data != null) {
                            if (paytype == "wechat") {//微信支付
                                // WeChat payment needs the app installed and supporting pay;
                                // otherwise only a toast is shown and no request is sent.
                                if (MyUtils.isWXAppInstalled()) {
                                    if (MyUtils.isWXSupport()) {

                                        // it.data.toString() must yield JSON carrying the
                                        // WechatBackInForBean fields, because it is parsed
                                        // straight back with Gson.
                                        var gson = Gson().fromJson(
                                            it.data.toString(),
                                            WechatBackInForBean::class.java
                                        )
                                        // The request goes through mApp.msgApi; the WeChat result
                                        // does not come back through mHandler, which only the
                                        // Alipay path reaches.
                                        mApp.msgApi.sendReq(PayReq().apply {
                                            appId = gson.appid//appid
                                            partnerId = gson.partnerid//商户ID
                                            prepayId = gson.prepayid//预付款id
                                            packageValue = gson.mPackage
                                            nonceStr = gson.noncestr//随机字符串
                                            timeStamp = gson.timestamp//时间戳
                                            sign = gson.sign//签名
                                        })
                                    } else {
                                        MyToastUtils.showToast("当前微信版本不支持支付功能,请升级!")
                                    }
                                } else {
                                    MyToastUtils.showToast("该设备没有安装微信!")
                                }
                            } else {//支付宝支付
                                // The order string from the server is handed to Alipay unchanged.
                                zhifubaoPay(it.data.toString())
                            }
                        } else {
                            MyToastUtils.showToast("获取支付信息失败!")
                        }
                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe({}, {}).also { disposables.add(it) }
    }

    /**
     * 支付宝支付
     */
    fun zhifubaoPay(orderInfo: String) {
        // PayTask.payV2 blocks until payment ends, so it runs on a new thread, and its result map
        // is posted to mHandler with what = 1 to return to the UI thread.
        Thread(Runnable {
            var alipay = PayTask(this)
            var result = alipay.payV2(orderInfo, true)

            var msg = Message()
            msg.what = 1
            msg.obj = result
            mHandler.sendMessage(msg)
        }).start()

    }

    /**
     * Created with the no-argument Handler constructor during activity construction, so it is
     * bound to the main looper. It ignores msg.what and casts msg.obj to the result map from
     * zhifubaoPay.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {

            var payResult = PayResult(msg.obj as Map<String, String>)
            var resultInfo = payResult.result
            var resultStatus = payResult.resultStatus
            // Only status "9000" is handled as success: it marks App.isVip, posts MainEvent with
            // the App purchase fields, OrderRecordEvent and MyEvent, then finishes. The events go
            // out before finish, so App.payMoney still holds the amount before onDestroy resets
            // it. Any other status shows the memo.
            if (TextUtils.equals(resultStatus, "9000")) {
                MyToastUtils.showToast("支付成功")
                App.isVip = "1"
                EventBus.getDefault().post(
                    MainEvent(
                        "updata",
                        App.payMoney.toString(),
                        "alibaba",
                        App.goodsId,
                        App.goodsName,
                        App.goodsNumber
                    )
                )
                EventBus.getDefault().post(OrderRecordEvent("pay"))
                EventBus.getDefault().post(MyEvent("pay",App.goodsName))
                finish()
            } else {
                MyToastUtils.showToast(payResult.memo)
            }
        }
    }

    /**
     * "exit" closes the screen. "login" either clears jistLogin or re-runs the buy button's checks
     * and orders, then refreshes the header from App; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: OpenVipEvent) {
        when (mainEvent.type) {
            "exit" -> {
                finish()
            }
            "login" -> {
                if (jistLogin) {
                    jistLogin = false
                } else {
                    if (packId.isEmpty()) {
                        MyToastUtils.showToast("请先选择购买的套餐!")
                    } else if (paytype.isEmpty()) {
                        MyToastUtils.showToast("请选择支付方式!")
                    } else {
                        showDialog()
                        getBuyInFor("1")
                    }
                }
                activity_open_vip_id.text = App.name
                if (App.isVip == "1") {
                    activity_open_vip_time.text = "会员：" + App.vipTimeText
                } else {
                    activity_open_vip_time.text = "您尚不是会员"
                }
                ImageLoadUtils.loadCircleCropImage(App.head, activity_open_vip_head, R.drawable.head_icon)
            }
            else -> {
            }
        }
    }

    fun modifiy(name: String) {

    }

    override fun onDestroy() {
        // Clearing the subscriptions stops pending callbacks from touching views after
        // destruction; the payMoney reset runs afterwards so the amount does not carry over.
        disposables.clear()
        super.onDestroy()
        App.payMoney = BigDecimal(0)//价格重置为0
    }
}
