/*
 * The customer-service screen started from the My tab: the phone row asks whether to dial the
 * number its row shows and opens the dialler with it; the WeChat row shows the service's WeChat id
 * (the one its row shows) in the dialog_weixin dialog. Back closes the screen.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

class CustomerServiceActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_customer_service_back).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.activity_customer_service_phone).setOnClickListener {
            val phone = findViewById<TextView>(R.id.kefu_phone_text).text.toString()
            AlertDialog.Builder(this)
                .setMessage("是否拨打$phone")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打") { _, _ ->
                    try {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                    } catch (e: Exception) {
                        MyToastUtils.showToast("拨打失败!")
                    }
                }
                .show()
        }
        findViewById<RelativeLayout>(R.id.activity_customer_service_weixin).setOnClickListener {
            val weixin = layoutInflater.inflate(R.layout.dialog_weixin, null)
            weixin.findViewById<TextView>(R.id.dialog_weixin_code).text = findViewById<TextView>(R.id.kefu_wx_text).text
            val dialog = AlertDialog.Builder(this).setView(weixin).show()
            weixin.findViewById<ImageView>(R.id.dialog_weixin_cancel).setOnClickListener { dialog.dismiss() }
        }
    }
}
