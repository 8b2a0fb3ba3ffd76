/*
 * Shows one of three agreement texts, chosen by the "title" extra, which also becomes the page
 * heading. Before display, a fixed product name inside the chosen string resource is replaced with
 * the app's title_name. Link spans in the text are made clickable.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.utils.MyUtils

/**
 *查看隐私政策
 */
class LookTextActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_text)
        //沉浸
        val layoutStatusHeight = findViewById<View>(R.id.layout_status_height)
        val layoutParams = layoutStatusHeight.layoutParams
        layoutParams.height = MyUtils.getStatusBarHeight(this)
        //返回
        findViewById<ImageView>(R.id.acitvity_look_text_back).setOnClickListener{
            finish()
        }
        val intent = intent.getStringExtra("title")
        findViewById<TextView>(R.id.acitvity_look_text_title).text = intent

        //获取app名字
        val string = this.getString(R.string.title_name)
        // The title must match a branch exactly; any other or missing title leaves the content
        // text as the layout defines it.
        when (intent) {
            "用户协议" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).text = getString(R.string.xieyi).replace("转转大师PDF转换器",string)
            }
            "隐私政策" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).text = getString(R.string.zhengce).replace("转转大师PDF转换器",string)
            }
            "注销协议" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).text = getString(R.string.logout).replace("转转大师PDF转换器",string)
            }
        }
        // LinkMovementMethod lets taps on link spans inside the text open their targets.
        findViewById<TextView>(R.id.acitvity_look_text_content).movementMethod = LinkMovementMethod.getInstance()
    }
}
