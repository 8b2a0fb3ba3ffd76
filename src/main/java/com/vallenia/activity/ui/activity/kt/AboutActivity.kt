/*
 * Shows the app's about screen: it sizes a spacer view to the status bar, loads the logo from the
 * drawable resource chosen by BuildConfig.ABOUT, prints the installed version name and offers two
 * document links. Both links start LookTextActivity and differ only in the "title" extra, which is
 * how the opened screen tells the two documents apart.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.AppUtils
import com.vallenia.BuildConfig
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.utils.MyUtils

class AboutActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The spacer's height is set in pixels to the measured status bar height, so the rest of
        // the layout starts below the bar; setContentView must run first so the view and its
        // layout params exist.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)

        findViewById<ImageView>(R.id.activity_about_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.activity_about_logo).setImageDrawable(
            ActivityCompat.getDrawable(
                this,
                BuildConfig.ABOUT
            )
        )
        findViewById<TextView>(R.id.activity_about_version).text = "当前版本: " + AppUtils.getAppVersionName()
        findViewById<TextView>(R.id.activity_about_xieyi).setOnClickListener {
            val intent = Intent(this, LookTextActivity::class.java)
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.activity_about_zhengce).setOnClickListener {
            val intent = Intent(this, LookTextActivity::class.java)
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
    }
}
