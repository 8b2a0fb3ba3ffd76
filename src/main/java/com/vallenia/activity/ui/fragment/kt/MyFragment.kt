/*
 * Runs the account page inside MainActivity: it wires the header and menu rows to the profile,
 * membership, customer service, order, version check and about screens, and shows the user's
 * profile, membership tier and update hint. getInfor fetches the profile with RxJava and copies it
 * into this fragment's fields and into static fields on App. It then calls checkVipName, which
 * restyles the header by the tier name. EventBus events trigger a re-read of the App statics, a
 * refetch, a post-payment refresh or a logged-out reset. Registering in onViewCreated and
 * unregistering in onDestroyView limit event handling to while the view exists.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.activity.ui.activity.kt.AboutActivity
import com.vallenia.activity.ui.activity.kt.CustomerServiceActivity
import com.vallenia.activity.ui.activity.kt.OpenVipActivity
import com.vallenia.activity.ui.activity.kt.OrderRecordActivity
import com.vallenia.activity.ui.activity.kt.PersonalInforActivity
import com.vallenia.base.BaseFragment
import com.vallenia.bean.MyBean
import com.vallenia.bean.UpDataBean
import com.vallenia.event.MyEvent
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every method here that touches widgets goes through requireView(), so each must run between
 * onViewCreated and onDestroyView. Network results and EventBus events are delivered on the main
 * thread, which keeps that access on the UI thread.
 */
class MyFragment : BaseFragment() {

    /**
     * Nickname from the last profile load. It is passed as an extra to the profile and order
     * screens and cleared to empty on logout.
     */
    var name = ""
    /**
     * Membership flag as a string, where "1" means member; every check in this class compares
     * against "1" rather than parsing a number.
     */
    var isVip = "0"
    /**
     * Raw expiry value from the server, kept as given. getInfor multiplies it by 1000 before
     * formatting, so it is read as seconds since the epoch.
     */
    var vipTime = ""
    /**
     * Display text for the membership line; for time-based members it has the form "yyyy-MM-dd到期",
     * which checkVipName parses back into a date via App.vipTimeText.
     */
    var vipTimeText = "您尚不是会员"
    /**
     * Avatar URL from the profile, also used by updataView to reload the circular head image.
     */
    var head = ""
    var phone = ""
    /**
     * Host activity, set by a cast in onViewCreated; the cast throws if the fragment is placed in
     * any other activity.
     */
    var mainActivity: MainActivity? = null
    /**
     * Set only by checkVipName, so it always holds the tier name that last styled the header,
     * including "" and "立即登录" for the non-member and logged-out states.
     */
    var packName = ""// 当前套餐名称
    var isAdShow = false
    var mHasShowDownloadActive = false
    var startTime: Long = 0
    private val requests = CompositeDisposable()
    /**
     * Inflates without attaching to the container, as fragments must; the framework adds the view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later code calls showloginDialog and checkVersion on this reference, so the host type is
        // a precondition of the whole fragment.
        mainActivity = activity as MainActivity
        // 获取状态栏高度
        val statusBarH: Int = MyUtils.getStatusBarHeight(mainActivity)
        // Resizes the spacer view at the top of the layout to the status bar height, so the header
        // starts below the system bar.
        var layoutParams = requireView().findViewById<View>(R.id.layout_status_height1).layoutParams
        layoutParams.height = statusBarH
        // Must be paired with the unregister in onDestroyView; registering twice on the same
        // subscriber makes EventBus throw, so this must not be moved to a callback that can repeat
        // without a matching unregister.
        EventBus.getDefault().register(this)
        // Tapping the header opens the profile screen only when a token exists; with an empty
        // token it shows MainActivity's login dialog instead. The avatar image below has the same
        // handler.
        requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).setOnClickListener {
            var token1 = mApp.getToken()
            if (token1.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                var intent = Intent(activity, PersonalInforActivity::class.java)
                if (name.isEmpty()) {
                    name = ""
                }
                // Values come from the last getInfor or updataView; before either has run they are
                // the field defaults, e.g. isVip "0" and vipTimeText "您尚不是会员".
                intent.putExtra("name", name)
                intent.putExtra("isVip", isVip)
                intent.putExtra("vipTime", vipTime)
                intent.putExtra("vipTimeText", vipTimeText)
                intent.putExtra("head", head)
                intent.putExtra("phone", phone)
                intent.putExtra("packName", packName)
                startActivity(intent)
            }
        }
        // Records a Umeng page event with a single "page" attribute; onHiddenChanged sends the
        // same event each time the page is shown again.
        var map = HashMap<String, String>()
        map.put("page", "我的")
        MobclickAgent.onEvent(activity, "page_my", map)
        // Same behaviour as the header row listener above, attached to the avatar so taps on the
        // image itself also open the profile or the login dialog.
        requireView().findViewById<ImageView>(R.id.fragment_my_head).setOnClickListener {
            var token1 = mApp.getToken()
            if (token1.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                var intent = Intent(activity, PersonalInforActivity::class.java)
                if (name.isEmpty()) {
                    name = ""
                }
                intent.putExtra("name", name)
                intent.putExtra("isVip", isVip)
                intent.putExtra("vipTime", vipTime)
                intent.putExtra("vipTimeText", vipTimeText)
                intent.putExtra("head", head)
                intent.putExtra("phone", phone)
                intent.putExtra("packName", packName)
                startActivity(intent)
            }
        }
        // Opening the membership purchase screen does not require a login here; it logs its own
        // Umeng event first.
        requireView().findViewById<TextView>(R.id.fragment_my_vip).setOnClickListener {
            var map = HashMap<String, String>()
            map.put("page", "我的进购买会员页")
            MobclickAgent.onEvent(activity, "page_my_vip", map)
            var intent = Intent(activity, OpenVipActivity::class.java)
            startActivity(intent)
        }
        requireView().findViewById<LinearLayout>(R.id.fragment_my_kefu).setOnClickListener {
            var intent = Intent(activity, CustomerServiceActivity::class.java)
            startActivity(intent)
        }
        // Order history needs a login; the extras match the profile screen's except that the phone
        // number is not passed.
        requireView().findViewById<LinearLayout>(R.id.fragment_my_dingdan).setOnClickListener {
            var token1 = mApp.getToken()
            if (token1.length > 0) {
                var intent = Intent(activity, OrderRecordActivity::class.java)
                intent.putExtra("name", name)
                intent.putExtra("isVip", isVip)
                intent.putExtra("vipTime", vipTime)
                intent.putExtra("vipTimeText", vipTimeText)
                intent.putExtra("head", head)
                intent.putExtra("packName", packName)
                startActivity(intent)
            } else {
                mainActivity?.showloginDialog()
            }
        }
        // Logs only whether a token is present, never the token itself.
        MyLogUtils.testLog("token set:" + !mApp.getToken().isNullOrEmpty())
        // The argument "2" is passed through to MainActivity.checkVersion unchanged.
        requireView().findViewById<LinearLayout>(R.id.fragment_updata).setOnClickListener {
            mainActivity?.checkVersion("2")
        }
        requireView().findViewById<LinearLayout>(R.id.fragment_my_guanyu).setOnClickListener {
            var intent = Intent(activity, AboutActivity::class.java)
            startActivity(intent)
        }
        // Profile loading on first display only runs for a logged-in user; a logged-out user keeps
        // the layout's defaults until onHiddenChanged or an event resets the header.
        var token1 = mApp.getToken()
        if (token1.length > 0) {
            getInfor()
        }
        // Runs regardless of login so the update hint is correct even for guests.
        checkVersion()
        // Reads the stored "isUpDataHint" preference, defaulting to true when it has never been
        // written, so the switch starts on.
        requireView().findViewById<Switch>(R.id.fragment_my_switch)
            .setChecked(spUtils!!.getBoolean("isUpDataHint", true))
        // Writes the new switch state straight back to the same key; the listener is set after
        // setChecked so restoring the saved value does not trigger a redundant write.
        requireView().findViewById<Switch>(R.id.fragment_my_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                spUtils!!.put("isUpDataHint", true)
            } else {
                spUtils!!.put("isUpDataHint", false)
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Compares the server's latest version code with the installed one and toggles which of the
     * two update hint views is visible; it changes nothing else and never prompts.
     */
    fun checkVersion() {
        var channel = mApp.getAppChannel()
        var pkgName = AppUtils.getAppPackageName()
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views are changed.
        requests.add(ApiManage.getApi().checkVersion(channel, pkgName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                // Any request failure becomes an empty UpDataBean, so doOnNext still runs. Unless
                // that bean carries code 1 with data, the hints are left as they were, and
                // doOnError is only reached by exceptions thrown inside doOnNext.
                UpDataBean()
            }
            .doOnNext {
                if (it != null) {
                    if (it.code == 1 && it.data != null) {
                        // Example: server version_code 12 with installed code 11 shows
                        // fragment_updata_hint2 and hides fragment_updata_hint; equal or lower
                        // codes show the first hint instead.
                        if (it.data.version_code > AppUtils.getAppVersionCode()) {
                            requireView().findViewById<TextView>(R.id.fragment_updata_hint).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.fragment_updata_hint2).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.fragment_updata_hint).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.fragment_updata_hint2).visibility = View.GONE
                        }
                    }
                }
            }
            .doOnError {
            }
            .subscribe())
    }

    /**
     * Fetches the profile for the current token and is the single place that fills the App statics
     * for membership. It ends by calling checkVipName, which reads App.vipTimeText, so that value
     * must be set before the call, as the steps below do.
     */
    fun getInfor() {
        // The token is read at call time, so a logout between scheduling and running this call
        // sends whatever token mApp holds then.
        requests.add(ApiManage.getApi().getMy(mApp.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                // Errors are turned into a MyBean so the toast logic below handles them; only
                // errors whose text contains "401" are marked with code 401, which shows the
                // re-login message.
                var tBean = MyBean()
                if (it.toString().contains("401")) {
                    tBean.code = 401
                }
                tBean
            }
            .doOnNext {
                // Closes the progress dialog that onHiddenChanged or the "pay" event opened; when
                // called from onViewCreated there is no dialog to close.
                dismissDialog()
                if (it != null) {
                    if (it.code == 1) {
                        if (it.data != null) {
                            // 读取用户ID
                            App.getApp().setUserId(it.data.user_id)
                            // The fragment fields feed the extras passed to the profile and order
                            // screens, while the App statics set below are what updataView reads
                            // back.
                            name = it.data.nickname
                            isVip = it.data.isvip
                            requireView().findViewById<TextView>(R.id.fragment_my_name).text = name
                            head = it.data.avatar
                            phone = it.data.mobile
                            ImageLoadUtils.loadCircleCropImage(
                                it.data.avatar,
                                requireView().findViewById<ImageView>(R.id.fragment_my_head),
                                R.drawable.head_icon
                            )
                            // These statics are global state read elsewhere, including updataView,
                            // so they are overwritten on every successful load, even for
                            // non-members.
                            App.isVip = it.data.isvip
                            App.vip_type = it.data.vip_type
                            App.vip_times = it.data.vip_times
                            App.free_times = it.data.free_times
                            App.buySingPack = it.data.have_singleday_package
                            App.name = name
                            App.head = head
                            App.mobile = phone
                            // Persists the membership flag under a key suffixed with
                            // MyUtils.getAdId("SAVE_PATH"), so the stored flag is tied to that
                            // suffix.
                            spUtils!!.put("isVip_" + MyUtils.getAdId("SAVE_PATH"), App.isVip)
                            // Members get the ad area hidden and their limits copied into App.
                            // Non-members fall to the else branch, which only sets the text and
                            // calls checkVipName("").
                            if (it.data.isvip == "1") {
                                App.vipName = it.data.vip?.name
                                requireView().findViewById<LinearLayout>(R.id.fragment_my_ad).visibility = View.GONE
                                if (it.data.vip != null && it.data.vip.package_auth != null) {
                                    // The package limits arrive as strings and are parsed with
                                    // Integer.parseInt; a non-numeric value throws here, inside
                                    // doOnNext, and the exception goes to the doOnError step
                                    // below.
                                    App.Viplimit = Integer.parseInt(it.data.vip.package_auth.file_maxsize)
                                    App.VipDayCiShu = Integer.parseInt(it.data.vip.package_auth.file_limit_num)
                                    App.VipShuiYin = Integer.parseInt(it.data.vip.package_auth.have_watermark)
                                    App.VipHeBing = Integer.parseInt(it.data.vip.package_auth.table_merge)
                                    App.VipPiLiang = Integer.parseInt(it.data.vip.package_auth.batch_process)
                                }
                                // vip_type "1" means a time-based membership with an expiry date;
                                // any other type is shown as a remaining-use count instead.
                                if (it.data.vip != null && App.vip_type == "1") {
                                    var formating = SimpleDateFormat("yyyy-MM-dd")
                                    // exptime is read as seconds: for example 1700000000 becomes
                                    // 1700000000000 ms and is formatted as a yyyy-MM-dd date in
                                    // the device's time zone.
                                    var vipTime2 = TimeUtils.millis2String(
                                        it.data.vip.exptime.toLong() * 1000,
                                        formating
                                    )
                                    vipTime = it.data.vip.exptime
                                    // The "到期" suffix is what checkVipName looks for to decide
                                    // whether to run the expiry check, so changing this wording
                                    // breaks that check.
                                    vipTimeText = vipTime2 + "到期"
                                    App.vipTime = vipTime
                                    App.vipTimeText = vipTimeText
                                    requireView().findViewById<TextView>(R.id.fragment_my_time).text =
                                        Html.fromHtml(vipTimeText)
                                } else {
                                    // Count-based text holds no "到期", so checkVipName skips its
                                    // expiry logic for these members; the HTML font tag colours
                                    // the remaining count red.
                                    vipTimeText =
                                        "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                    App.vipTimeText = vipTimeText
                                    requireView().findViewById<TextView>(R.id.fragment_my_time).text =
                                        Html.fromHtml(vipTimeText)
                                }
                                // A member without package details is styled by the name "按次购买",
                                // which contains none of the tier keywords, so checkVipName
                                // applies the non-member styling in its final else branch.
                                if (it.data.vip != null) {
                                    checkVipName(it.data.vip.name)
                                } else {
                                    checkVipName("按次购买")
                                }
                            } else {
                                // Passing an empty name also lands in checkVipName's final else
                                // branch, which hides the tier badge and shows the open-membership
                                // button.
                                requireView().findViewById<TextView>(R.id.fragment_my_time).text = "您尚不是会员"
                                checkVipName("")
                            }
                        } else {
                            // code 1 with no data is treated like a failed load.
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else {
                        if (it.code == 401) {
                            MyToastUtils.showToast("请重新登录!")
                        } else {
                            MyToastUtils.showToast(it.msg)
                        }
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }
            .doOnError {
                // Reached only by exceptions thrown in doOnNext, since onErrorReturn above already
                // converts request failures.
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }
            .subscribe())
    }

    /**
     * 根据会员类型更换我的界面
     */
    fun checkVipName(name: String) {
        // Matches the name by substring in a fixed order: 周, 月, 季 or 半年 first, then 年, 超级, 永久 and
        // 登录, otherwise the non-member style. Because "半年" contains "年", it must stay in the first
        // group or half-year members would get the annual style. Views are only reset in the 登录
        // and final branches, so anything another branch shows stays until one of those runs.
        packName = name
        MyLogUtils.testLog("packName:" + packName)
        // 普通会员处理
        if (name.contains("周") || name.contains("月")
            || name.contains("季") || name.contains("半年")
        ) {
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.fragment_my_time).setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text1).setTextColor(Color.parseColor("#FCFEFF"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2).setTextColor(Color.parseColor("#E8EFF5"))
            // The expiry check runs only for time-based members, whose App.vipTimeText is
            // "yyyy-MM-dd到期"; stripping the suffix leaves the date that string2Millis parses to
            // that day's midnight in local time.
            if (App.vipTimeText.contains("到期")) {
                var formating = SimpleDateFormat("yyyy-MM-dd")
                var expiration = TimeUtils.string2Millis(
                    App.vipTimeText.replace("到期", ""),
                    formating
                )
                // 展示到期处理
                if (expiration - System.currentTimeMillis() < 60 * 60 * 1000 * 24.toLong()) {
                    // The threshold is 60*60*1000*24 = 86,400,000 ms, so the renew prompt appears
                    // when less than one day is left or the date has passed; otherwise the button
                    // offers an upgrade.
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("续费会员权益")
                    requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即续费")
                    requireView().findViewById<TextView>(R.id.fragment_my_end_hint).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("升级会员权益")
                    requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即升级")
                }
            }
            // Week and month memberships share the same badge, icon and backgrounds and differ
            // only in the tag text.
            if (name.contains("周")) {
                requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput)
                    .setBackgroundResource(R.drawable.vip_yue_bg)
                requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag).setImageResource(R.drawable.my_yue_vip_iocn)
                requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("周卡会员")
                requireView().findViewById<TextView>(R.id.fragment_my_name).setTextColor(Color.parseColor("#393F56"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#354C84"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_yue_bg)
                requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_yue_vip_bg)
            } else if (name.contains("月")) {
                requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput)
                    .setBackgroundResource(R.drawable.vip_yue_bg)
                requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag).setImageResource(R.drawable.my_yue_vip_iocn)
                requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("月度会员")
                requireView().findViewById<TextView>(R.id.fragment_my_name).setTextColor(Color.parseColor("#393F56"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#354C84"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_yue_bg)
                requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_yue_vip_bg)
            } else if (name.contains("季")) {
                requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput)
                    .setBackgroundResource(R.drawable.vip_jidu_bg)
                requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag)
                    .setImageResource(R.drawable.my_jidu_vip_iocn)
                requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("季度会员")
                requireView().findViewById<TextView>(R.id.fragment_my_name)
                    .setTextColor(Color.parseColor("#107132"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip)
                    .setTextColor(Color.parseColor("#107132"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_jidu_bg)
                requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_jidu_vip_bg)
            } else if (name.contains("半年")) {
                requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput)
                    .setBackgroundResource(R.drawable.vip_jidu_bg)
                requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag)
                    .setImageResource(R.drawable.my_jidu_vip_iocn)
                requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("半年会员")
                requireView().findViewById<TextView>(R.id.fragment_my_name)
                    .setTextColor(Color.parseColor("#107132"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip)
                    .setTextColor(Color.parseColor("#107132"))
                requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_jidu_bg)
                requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.my_jidu_vip_bg)
            }

            // 年度会员处理
        } else if (name.contains("年")) {
            // The annual tier uses a seven-day window: 7*60*60*1000*24 = 604,800,000 ms, so an
            // expiry three days away shows the renew prompt while one ten days away shows the
            // upgrade text.
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.fragment_my_name).setTextColor(Color.parseColor("#874705"))
            requireView().findViewById<TextView>(R.id.fragment_my_time).setTextColor(Color.parseColor("#874705"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text1).setTextColor(Color.parseColor("#874705"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2).setTextColor(Color.parseColor("#874705"))
            if (App.vipTimeText.contains("到期")) {
                var formating = SimpleDateFormat("yyyy-MM-dd")
                var expiration = TimeUtils.string2Millis(
                    App.vipTimeText.replace("到期", ""),
                    formating
                )
                // 展示到期处理
                if (expiration - System.currentTimeMillis() < 7 * 60 * 60 * 1000 * 24.toLong()) {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("续费会员权益")
                    requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即续费")
                    requireView().findViewById<TextView>(R.id.fragment_my_end_hint).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("升级会员权益")
                    requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即升级")
                }
            }
            requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("年度会员")
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.vip_nian_bg)
            requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag)
                .setImageResource(R.drawable.my_nian_vip_iocn)
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#874705"))
            requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_cj_bg)
            requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_year_vip_bg)
        } else if (name.contains("超级")) {
            // Super members get the action button hidden; its text is set to "立即续费" anyway so it
            // reads correctly when the expiry check below makes it visible again.
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.fragment_my_vip).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即续费")
            requireView().findViewById<TextView>(R.id.fragment_my_name).setTextColor(Color.parseColor("#FFFAEF"))
            requireView().findViewById<TextView>(R.id.fragment_my_time).setTextColor(Color.parseColor("#FFFAEF"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text1).setTextColor(Color.parseColor("#FFFAEF"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2).setTextColor(Color.parseColor("#FFFAEF"))
            // Same seven-day window as the annual tier, but here it controls the button's
            // visibility rather than its text.
            if (App.vipTimeText.contains("到期")) {
                var formating = SimpleDateFormat("yyyy-MM-dd")
                var expiration = TimeUtils.string2Millis(
                    App.vipTimeText.replace("到期", ""),
                    formating
                )
                // 展示到期处理
                if (expiration - System.currentTimeMillis() < 7 * 60 * 60 * 1000 * 24.toLong()) {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("续费会员权益")
                    requireView().findViewById<TextView>(R.id.fragment_my_vip).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fragment_my_end_hint).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("超级会员权益")
                }
            }
            requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("超级会员")
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.vip_nian_bg)
            requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag)
                .setImageResource(R.drawable.my_chaoji_vip_iocn)
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#C53D29"))
            requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_cj_bg)
            requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_sup_vip_bg)
        } else if (name.contains("永久")) {
            // Permanent members also have the button hidden; it only reappears through the
            // seven-day expiry check. The button keeps whatever text an earlier branch left on it.
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.fragment_my_vip).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fragment_my_name).setTextColor(Color.parseColor("#CFA379"))
            requireView().findViewById<TextView>(R.id.fragment_my_time).setTextColor(Color.parseColor("#FFFAEF"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text1).setTextColor(Color.parseColor("#FFFAEF"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2).setTextColor(Color.parseColor("#FFFAEF"))
            if (App.vipTimeText.contains("到期")) {
                var formating = SimpleDateFormat("yyyy-MM-dd")
                var expiration = TimeUtils.string2Millis(
                    App.vipTimeText.replace("到期", ""),
                    formating
                )
                // 展示到期处理
                if (expiration - System.currentTimeMillis() < 7 * 60 * 60 * 1000 * 24.toLong()) {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("续费会员权益")
                    requireView().findViewById<TextView>(R.id.fragment_my_vip).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fragment_my_end_hint).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("超级会员权益")
                }
            }
            requireView().findViewById<TextView>(R.id.fragment_my_vip_tag_text).setText("永久会员")
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.vip_yongjiu_bg)
            requireView().findViewById<ImageView>(R.id.fragment_my_vip_tag)
                .setImageResource(R.drawable.my_yongjiu_vip_iocn)
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#000000"))
            requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_cj_bg)
            requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_yongjiu_vip_bg)
        } else if (name.contains("登录")) {
            // Logged-out styling used by onHiddenChanged and the logout event. It explicitly shows
            // the button and hides the badge and expiry hint, undoing whatever a member branch
            // set.
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即开通")
            requireView().findViewById<TextView>(R.id.fragment_my_vip).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.fragment_my_vip)
                .setTextColor(Color.parseColor("#54311A"))
            requireView().findViewById<TextView>(R.id.fragment_my_name)
                .setTextColor(Color.parseColor("#382E25"))
            requireView().findViewById<TextView>(R.id.fragment_my_time)
                .setTextColor(Color.parseColor("#9094A6"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text1)
                .setTextColor(Color.parseColor("#5A351C"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2)
                .setTextColor(Color.parseColor("#AF6207"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("开通会员权益")
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fragment_my_end_hint).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#328DFE"))
            requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_pt_bg)
            requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_user_bg_icon)
        } else {
            // Non-member styling for "" and names with no tier keyword such as "按次购买". It hides
            // the badge and expiry hint but leaves the button's visibility unchanged.
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setText("立即开通")
            requireView().findViewById<TextView>(R.id.fragment_my_vip)
                .setTextColor(Color.parseColor("#54311A"))
            requireView().findViewById<TextView>(R.id.fragment_my_name)
                .setTextColor(Color.parseColor("#09356D"))
            requireView().findViewById<TextView>(R.id.fragment_my_time)
                .setTextColor(Color.parseColor("#09356D"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text1)
                .setTextColor(Color.parseColor("#09356D"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2)
                .setTextColor(Color.parseColor("#09356D"))
            requireView().findViewById<TextView>(R.id.my_open_vip_text2).setText("开通会员权益")
            requireView().findViewById<LinearLayout>(R.id.fragment_my_vip_tag_layoput).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fragment_my_end_hint).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fragment_my_vip).setTextColor(Color.parseColor("#328DFE"))
            requireView().findViewById<TextView>(R.id.fragment_my_vip).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_open_vip_pt_bg)
            requireView().findViewById<LinearLayout>(R.id.fragment_my_head_layout).background =
                ActivityCompat.getDrawable(requireActivity(), R.drawable.my_user_bg_icon)
        }
    }

    /**
     * Called when the fragment is shown or hidden by a fragment transaction; only the transition
     * to visible does work.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            var token1 = mApp.getToken()
            // Logged-in users get a progress dialog and a fresh profile fetch; getInfor closes the
            // dialog when the result arrives.
            if (token1.length > 0) {
                showDialog()
                getInfor()
            } else {
                // Resets the header to its logged-out look and clears the cached profile fields so
                // the profile screen extras do not carry the previous user's data. phone is not
                // cleared here.
                requireView().findViewById<TextView>(R.id.fragment_my_time).text = "登录后畅享更多功能"
                requireView().findViewById<TextView>(R.id.fragment_my_name).text = "立即登录"
                ImageLoadUtils.loadCircleCropImage(
                    R.drawable.head_icon,
                    requireView().findViewById<ImageView>(R.id.fragment_my_head),
                    R.drawable.head_icon
                )
                checkVipName("立即登录")
                name = ""
                isVip = "0"
                vipTime = ""
                vipTimeText = "您尚不是会员"
                head = ""
            }
            // Counts each return to this page as a view, matching the event sent in onViewCreated.
            var map = HashMap<String, String>()
            map.put("page", "我的")
            MobclickAgent.onEvent(activity, "page_my", map)
            checkVersion()
        }
    }

    /**
     * Delivered on the main thread, so the view updates here are on the UI thread; it relies on
     * the registration window described on EventBus.register above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: MyEvent) {
        // "login" and "updata" rebuild the header from the App statics without a network call, so
        // they show only what was last stored there.
        if (mainEvent.type == "login" || mainEvent.type == "updata") {
            updataView()
        } else if (mainEvent.type == "updataInfor") {
            // Forces a full refetch from the server.
            getInfor()
        } else if (mainEvent.type == "pay") {
            // After a payment the header is switched to member styling at once, using the package
            // name carried by the event, before the server confirms it.
            isVip = "1"
            // removeAllViews drops any ad views before hiding the container, so they are not kept
            // while hidden.
            requireView().findViewById<LinearLayout>(R.id.fragment_my_ad).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.fragment_my_ad).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.my_open_vip_layout).visibility = View.VISIBLE
            checkVipName(mainEvent.name)
            // Clears the membership line until the refetch supplies the new expiry or count text.
            requireView().findViewById<TextView>(R.id.fragment_my_time).text = ""
            showDialog()
            // Waits 500 ms before refetching so the server has time to record the payment; the
            // Handler uses the looper of the current thread, which here is the main thread.
            Handler().postDelayed(
                {
                    getInfor()
                }, 500
            )
        } else {
            // Any other event type is treated as a logout, which also hides the remaining-count
            // line that updataView may have shown.
            requireView().findViewById<TextView>(R.id.fragment_my_time).text = "登录后畅享更多功能"
            requireView().findViewById<TextView>(R.id.fragment_my_name).text = "立即登录"
            requireView().findViewById<TextView>(R.id.fragment_my_cishu).visibility = View.GONE
            ImageLoadUtils.loadCircleCropImage(
                R.drawable.head_icon,
                requireView().findViewById<ImageView>(R.id.fragment_my_head),
                R.drawable.head_icon
            )
            checkVipName("立即登录")
            name = ""
            isVip = "0"
            vipTime = ""
            vipTimeText = "您尚不是会员"
            head = ""
        }

    }

    /**
     * Refreshes the header from App's static fields instead of the network, so its result is only
     * as fresh as the last getInfor or whatever else wrote those statics.
     */
    fun updataView() {
        name = App.name
        isVip = App.isVip
        requireView().findViewById<TextView>(R.id.fragment_my_name).text = name
        head = App.head
        phone = App.mobile
        ImageLoadUtils.loadCircleCropImage(
            head,
            requireView().findViewById<ImageView>(R.id.fragment_my_head),
            R.drawable.head_icon
        )
        requireView().findViewById<TextView>(R.id.fragment_my_time).visibility = View.VISIBLE
        // For members the tier styling comes from App.goodsName, which may differ from the vip
        // name getInfor uses, and the daily count is fetched only when a daily limit is set.
        if (App.isVip == "1") {
            requireView().findViewById<LinearLayout>(R.id.fragment_my_ad).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.fragment_my_ad).visibility = View.GONE
            vipTime = App.vipTime
            vipTimeText = App.vipTimeText
            requireView().findViewById<TextView>(R.id.fragment_my_time).text = Html.fromHtml(App.vipTimeText)
            checkVipName(App.goodsName)
            // A VipDayCiShu of 0 means no daily limit is known, so the remaining-count request is
            // skipped and fragment_my_cishu keeps its previous state.
            if (App.VipDayCiShu != 0) {
                getFileCount()
            }
        } else {
            // Non-members have the remaining-count line hidden and get the non-member styling from
            // checkVipName("").
            requireView().findViewById<TextView>(R.id.fragment_my_time).text = "您尚不是会员"
            requireView().findViewById<TextView>(R.id.fragment_my_cishu).visibility = View.GONE
            checkVipName("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so no events reach this fragment after
        // its view is gone and requireView() would throw.
        EventBus.getDefault().unregister(this)
        requests.clear()
    }

    /**
     * 获取用户已用次数，展示今日剩余转换次数
     */
    fun getFileCount() {
        // Requests today's used count for the value from mApp.getImei(); the other arguments are
        // fixed.
        requests.add(ApiManage.getApi().getCount(mApp.getImei(), "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Also closes any progress dialog still open from a refresh.
                dismissDialog()
                if (it != null) {
                    if (it.code == 1) {
                        MyLogUtils.d("upRecord", "已用次数：" + it.data)
                        // Remaining is the daily limit minus today's used count: a limit of 20
                        // with 5 used shows 15.
                        var surPlus = App.VipDayCiShu - it.data
                        requireView().findViewById<TextView>(R.id.fragment_my_cishu).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.fragment_my_cishu).text =
                            Html.fromHtml("今日剩余转换次数：<font color=\"#333333\">" + surPlus + "次</font>")
                    } else {
                        // Any code other than 1 shows the server's message and leaves the
                        // remaining-count line as it was.
                        MyToastUtils.showToast(it.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe({}, {}))
    }
}
