/*
 * Shows the account-cancellation conditions and controls entry to the cancellation flow. The back
 * arrow closes the screen, and the agreement link opens LookTextActivity with the title that
 * selects the cancellation text. The submit button moves on to LogOutSuccessActivity only when
 * both confirmation checkboxes are ticked.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

/**
 * 注销协议
 */
class LogOutActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_out)
        //沉浸
        val layoutStatusHeight = findViewById<View>(R.id.layout_status_height)
        val layoutParams = layoutStatusHeight.layoutParams
        // Sizes the spacer view at the top to the status bar height so the content starts below
        // the status bar.
        layoutParams.height = MyUtils.getStatusBarHeight(this)
        //返回
        findViewById<ImageView>(R.id.activity_logout_back).setOnClickListener{
            finish()
        }

        //加粗
        findViewById<TextView>(R.id.activity_logout_title2).paint.flags = Paint.FAKE_BOLD_TEXT_FLAG //加粗
        findViewById<TextView>(R.id.activity_logout_title2).paint.isAntiAlias = true //抗锯齿
        findViewById<TextView>(R.id.activity_logout_title1).paint.flags = Paint.FAKE_BOLD_TEXT_FLAG //加粗
        findViewById<TextView>(R.id.activity_logout_title1).paint.isAntiAlias = true //抗锯齿
        //点击协议
        findViewById<TextView>(R.id.activity_logout_xieyi).setOnClickListener{
            val intent=Intent(this, LookTextActivity::class.java).apply {
                // This title must equal the "注销协议" branch in LookTextActivity, which uses it to
                // pick the cancellation text; any other value leaves the content unset.
                putExtra("title","注销协议")
            }
            startActivity(intent)
        }
        //协议名字
        findViewById<TextView>(R.id.activity_logout_xieyi).text="《"+resources.getString(R.string.title_name)+"账号注销协议》"

        //提交
        findViewById<TextView>(R.id.activity_logout_ok).setOnClickListener{
            // Both checkboxes must be ticked; if either is unticked the user only sees a toast and
            // stays on this screen.
            var check: Boolean = findViewById<CheckBox>(R.id.activity_logout_ck1).isChecked && findViewById<CheckBox>(R.id.activity_logout_ck2).isChecked
            if (check) {
                startActivity(Intent(this,LogOutSuccessActivity::class.java))
                // Finishing here keeps this screen out of the back stack, so backing out of the
                // next screen does not return to it.
                finish()
            }else {
                MyToastUtils.showToast("请先确认上述条件是否满足")
            }
        }
    }

}
