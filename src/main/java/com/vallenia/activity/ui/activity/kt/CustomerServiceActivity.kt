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
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.databinding.ActivityCustomerServiceBinding
import com.vallenia.databinding.DialogWeixinBinding
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

class CustomerServiceActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityCustomerServiceBack.setOnClickListener { finish() }
        binding.activityCustomerServicePhone.setOnClickListener {
            val phone = binding.kefuPhoneText.text.toString()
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
        binding.activityCustomerServiceWeixin.setOnClickListener {
            val weixin = DialogWeixinBinding.inflate(layoutInflater)
            weixin.dialogWeixinCode.text = binding.kefuWxText.text
            val dialog = AlertDialog.Builder(this).setView(weixin.root).show()
            weixin.dialogWeixinCancel.setOnClickListener { dialog.dismiss() }
        }
    }
}
