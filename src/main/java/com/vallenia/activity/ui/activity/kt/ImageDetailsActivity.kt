/*
 * Shows a list of images, received as a JSON array in the "data" extra, as a horizontal pager with
 * one image per screen, a "current/total" counter and a back button that closes the screen. The
 * list is parsed once in onCreate and then read by both the adapter and the scroll listener that
 * updates the counter.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.ImageToPdfBean
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ImageDetailsActivity : BaseActivity<BasePresent>() {
    var imageList: List<ImageToPdfBean> = ArrayList()
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_details)
        val activity = this
        // Sets the spacer view's height to the status bar height so the content starts below the
        // bar.
        val view = findViewById<View>(R.id.layout_status_height).layoutParams
        view.height = MyUtils.getStatusBarHeight(this)

        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // ImageToPdfBean objects rather than generic maps.
        val turnsType = object : TypeToken<MutableList<ImageToPdfBean>>() {}.type
        val json = intent.getStringExtra("data")
        imageList = Gson().fromJson<Any>(json, turnsType) as MutableList<ImageToPdfBean>
        findViewById<TextView>(R.id.activity_image_details_page).text = "1/" + imageList.size
        findViewById<ImageView>(R.id.activity_image_details_back).setOnClickListener {
            activity.finish()
        }
        val linearLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.activity_image_details_rv).layoutManager = linearLayout
        // Snaps to one item per fling, so after a swipe the first visible item is the page on
        // screen.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(findViewById(R.id.activity_image_details_rv))

        findViewById<RecyclerView>(R.id.activity_image_details_rv).adapter = object : BaseQuickAdapter<ImageToPdfBean, BaseViewHolder>(
            R.layout.item_image_details, imageList
        ) {
            override fun convert(holder: BaseViewHolder?, item: ImageToPdfBean?) {
                val image = holder?.getView<ImageView>(R.id.item_image_details_image)
                ImageLoadUtils.loadImage(item?.url, image, R.drawable.weizhi)
            }
        }
        findViewById<RecyclerView>(R.id.activity_image_details_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Recomputed on each scroll-state change: landing on the third of five images
                // gives position 2 and the text "3/5", while NO_POSITION (-1) would show "0/5".
                val integer = linearLayout.findFirstVisibleItemPosition()
                findViewById<TextView>(R.id.activity_image_details_page).text = ("" + (integer + 1) + "/" + imageList.size)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
