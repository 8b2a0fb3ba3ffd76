/*
 * Shows a profile screen built from values passed in the launching Intent, and handles phone
 * binding, opening or renewing membership, logging out and account cancellation. onCreate reads
 * the extras into fields, fills the views, styles the header through checkVipName and wires the
 * click handlers. Binding a phone goes to BindPhoneActivity with request code 10002, and
 * onActivityResult writes the returned number back. Logout clears the shared App fields and stored
 * preferences, then posts EventBus events so other screens refresh. A PersonalInForEvent posted
 * elsewhere closes this screen.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.event.FunctionPageEvent
import com.vallenia.event.HomePageEvent
import com.vallenia.event.MyEvent
import com.vallenia.event.PersonalInForEvent
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInforActivity : BaseActivity<BasePresent>() {
    /**
     * These defaults are overwritten in onCreate from the Intent extras before any view reads
     * them.
     */
    var vipTime = ""
    var name = "立即登录"
    var isVip = "0"
    var vipTimeText = "您尚不是会员"
    var head = ""
    var phone = ""
    /**
     * Created on the first call to showlogoffDialog and reused on later calls.
     */
    var logoffDialog: AlertDialog?=null
    var packName = ""
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_infor)
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)

        // A missing extra becomes the text "null" rather than an empty string, because toString on
        // a null String? returns "null". A missing phone extra therefore counts as non-empty in
        // the length check further down.
        name = intent.getStringExtra("name").toString()
        isVip = intent.getStringExtra("isVip").toString()
        vipTimeText = intent.getStringExtra("vipTimeText").toString()
        vipTime = intent.getStringExtra("vipTime").toString()
        head = intent.getStringExtra("head").toString()
        phone = intent.getStringExtra("phone").toString()
        packName = intent.getStringExtra("packName").toString()
        findViewById<TextView>(R.id.activity_personal_infor_id).setText(name)
        findViewById<TextView>(R.id.activity_personal_infor_uid_text).setText(mApp.userId_2)
        findViewById<TextView>(R.id.activity_personal_infor_vip).setText(Html.fromHtml(vipTimeText))
        if (isVip == "1") {
            findViewById<TextView>(R.id.activity_personal_infor_openvip).setText("续费会员")
        } else {
            findViewById<TextView>(R.id.activity_personal_infor_openvip).setText("开通会员")
        }
        // packName decides the header styling and whether the tag icon stays visible.
        checkVipName(packName)
        ImageLoadUtils.loadCircleCropImage(head, findViewById(R.id.activity_personal_infor_head), R.drawable.head_icon)
        findViewById<ImageView>(R.id.activity_personal_infor_back).setOnClickListener {
            finish()
        }
        // An empty phone shows a colored prompt, and only that prompt makes the row clickable
        // below.
        if (phone.length > 0) {
            findViewById<TextView>(R.id.activity_personal_infor_phone_text).setText(phone)
        } else {
            findViewById<TextView>(R.id.activity_personal_infor_phone_text).setText(Html.fromHtml("<font color=\"#FF5563\">绑定手机</font>"))
        }
        findViewById<LinearLayout>(R.id.activity_personal_infor_phone).setOnClickListener {
            // getText() returns a Spanned when the prompt was set through Html.fromHtml, and its
            // toString drops the font markup. The comparison therefore matches the prompt text
            // exactly, but never a real phone number.
            if (findViewById<TextView>(R.id.activity_personal_infor_phone_text).getText().toString() == "绑定手机") {
                // Request code 10002 must match the check in onActivityResult, or the returned
                // number is ignored.
                startActivityForResult(Intent(this, BindPhoneActivity::class.java), 10002)
            }
        }
        findViewById<TextView>(R.id.activity_personal_infor_openvip).setOnClickListener {
            startActivity(Intent(this, OpenVipActivity::class.java))
        }

        findViewById<TextView>(R.id.activity_personal_infor_exit).setOnClickListener {
            // Clears the session in memory, then in stored preferences, then resets the static
            // membership fields on App. All of this runs before the events are posted, so
            // subscribers that read App see the logged-out values.
            mApp.setToken("")
            mApp.setUserId("0")
            spUtils.put("token", "")
            spUtils.put("userid", "")
            spUtils.put("isVip_" + MyUtils.getAdId("SAVE_PATH"), "")
            App.isVip = "0"
            App.vip_type = "0"
            App.Viplimit = 100
            App.VipHeBing = 0
            App.VipPiLiang = 0
            App.VipShuiYin = 0
            App.VipDayCiShu = 0
            App.vip_times = "0"
            App.free_times = "0"
            App.name = ""
            App.head = ""
            App.mobile = ""
            App.vipTime = ""
            App.vipTimeText = "您尚不是会员"
            // Each HomePageEvent carries a different second argument, so each post is a separate
            // message to its subscribers.
            EventBus.getDefault().post(HomePageEvent("finish", "pdfbjyoukecishu"))
            EventBus.getDefault().post(HomePageEvent("finish", "pdfbjchaifencishu"))
            EventBus.getDefault().post(HomePageEvent("finish", "pdfbjpdftoimagecishu"))
            EventBus.getDefault().post(FunctionPageEvent())
            EventBus.getDefault().post(MyEvent("exit", ""))
            // Closes this screen once the logout broadcasts have been posted.
            finish()
        }

        findViewById<TextView>(R.id.activity_personal_infor_zhuxiao).setOnClickListener {

                showlogoffDialog()


        }
    }

    /**
     * Builds the dialog only once, but sets its content and rebinds both click listeners on every
     * call.
     */
    fun showlogoffDialog() {
        if (logoffDialog == null) {
            logoffDialog = AlertDialog.Builder(this).create()
        }
        // show() comes before window.setContentView because AlertDialog installs its own layout
        // when it is first shown, and that layout would replace content set earlier.
        logoffDialog?.show()
        logoffDialog?.setCanceledOnTouchOutside(true)
        logoffDialog?.setCancelable(true)
        var window = logoffDialog?.window
        window?.setContentView(R.layout.dialog_logoff)
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        attributes?.dimAmount = 0.2F
        // -1 is MATCH_PARENT, so the dialog spans the full width and is pinned to the bottom of
        // the screen.
        attributes?.width = -1
        attributes?.horizontalMargin = 0.0F
        window?.attributes = attributes
        window?.setBackgroundDrawableResource(R.color.transparency)
        // clears FLAG_TRANSLUCENT_STATUS, FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE
        window?.clearFlags(67239944)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window?.statusBarColor = getResources().getColor(R.color.transparency)
        // The view with id dialog_logoff_ok is held as cancel and starts LogOutActivity. The view
        // with id dialog_logoff_cancel only dismisses the dialog.
        var cancel = window?.findViewById<TextView>(R.id.dialog_logoff_ok)
        var ok = window?.findViewById<TextView>(R.id.dialog_logoff_cancel)
        cancel?.setOnClickListener {
            startActivity(Intent(this@PersonalInforActivity, LogOutActivity::class.java))
            this.logoffDialog?.dismiss()
        }
        ok?.setOnClickListener {
            this.logoffDialog?.dismiss()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result from the phone binding request. The new number comes
        // from the result's "phone" extra, and MyUtils... no: the updataInfor event then tells
        // other screens to reload user info.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            findViewById<TextView>(R.id.activity_personal_infor_phone_text).setText(data?.getStringExtra("phone"))
            EventBus.getDefault().post(MyEvent("updataInfor", ""))
        }
    }

    /**
     * Any PersonalInForEvent closes this screen, whatever the event contains, and delivery happens
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PersonalInForEvent) {
        finish()
    }


    /**
     * Every branch sets the same background and text colors. The only difference is that the tag
     * icon stays visible when name contains "周", "年" or "超级" and is hidden otherwise. For example,
     * a name containing "年" keeps the tag, while the default "立即登录" matches "登录" and hides it.
     */
    fun checkVipName(name: String) {
        if (name.contains("周")) {
            findViewById<LinearLayout>(R.id.activity_personal_head_layout).setBackground(ActivityCompat.getDrawable(this, R.drawable.person_infor_bg))
            findViewById<TextView>(R.id.activity_personal_infor_vip).setTextColor(Color.parseColor("#382E25"))
            findViewById<TextView>(R.id.activity_personal_infor_id).setTextColor(Color.parseColor("#382E25"))
        } else if (name.contains("年")) {
            findViewById<LinearLayout>(R.id.activity_personal_head_layout).setBackground(ActivityCompat.getDrawable(this, R.drawable.person_infor_bg))
            findViewById<TextView>(R.id.activity_personal_infor_vip).setTextColor(Color.parseColor("#382E25"))
            findViewById<TextView>(R.id.activity_personal_infor_id).setTextColor(Color.parseColor("#382E25"))
        } else if (name.contains("超级")) {
            findViewById<LinearLayout>(R.id.activity_personal_head_layout).setBackground(ActivityCompat.getDrawable(this, R.drawable.person_infor_bg))
            findViewById<TextView>(R.id.activity_personal_infor_vip).setTextColor(Color.parseColor("#382E25"))
            findViewById<TextView>(R.id.activity_personal_infor_id).setTextColor(Color.parseColor("#382E25"))
        } else if (name.contains("登录")) {
            findViewById<ImageView>(R.id.activity_personal_infor_tag).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.activity_personal_head_layout).setBackground(ActivityCompat.getDrawable(this, R.drawable.person_infor_bg))
            findViewById<TextView>(R.id.activity_personal_infor_vip).setTextColor(Color.parseColor("#382E25"))
            findViewById<TextView>(R.id.activity_personal_infor_id).setTextColor(Color.parseColor("#382E25"))
        } else {
            findViewById<ImageView>(R.id.activity_personal_infor_tag).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.activity_personal_head_layout).setBackground(ActivityCompat.getDrawable(this, R.drawable.person_infor_bg))
            findViewById<TextView>(R.id.activity_personal_infor_vip).setTextColor(Color.parseColor("#382E25"))
            findViewById<TextView>(R.id.activity_personal_infor_id).setTextColor(Color.parseColor("#382E25"))
        }
    }

}
