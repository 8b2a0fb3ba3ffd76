/*
 * Shows the tool menu inside MainActivity. Most tool entries log an analytics event and open
 * FileListActivity with a type, a title and two flags. Search opens SearchActivity, and
 * image-to-PDF is handed to the activity's album dialog. A trial banner is shown or hidden when
 * the view is built and again on each FunctionPageEvent. onViewCreated must run first, because it
 * sets mainActivity and registers with EventBus, which mainEvent depends on.
 */
package com.vallenia.activity.ui.fragment.kt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.activity.ui.activity.kt.FileListActivity
import com.vallenia.activity.ui.activity.kt.SearchActivity
import com.vallenia.base.BaseFragment
import com.vallenia.event.FunctionPageEvent
import com.vallenia.manager.AdUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FunctionFragment : BaseFragment() {

    /**
     * Host activity, assigned in onViewCreated; null until then.
     */
    var mainActivity: MainActivity? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_function, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any host other than MainActivity throws ClassCastException here.
        mainActivity = activity as MainActivity

        // Sizes the spacer view to the status bar height so the content starts below the bar.
        val layout_status_height = this.requireView().findViewById<View>(R.id.layout_status_height)
        val params = layout_status_height.layoutParams
        params.height = MyUtils.getStatusBarHeight(mainActivity)

        // From here on, FunctionFragment receives FunctionPageEvent posts in mainEvent.
        EventBus.getDefault().register(this)

        this.requireView().findViewById<ImageView>(R.id.fragment_function_search).setOnClickListener{ //搜索
            startActivity(Intent(this.mainActivity, SearchActivity::class.java))
        }
        //试用文字

        if (App.isVip == "1" || (spUtils!!.getInt("youkecishu",0) >= App.youkecishu && App.isVip == "0" && AdUtils.isHuaWeiChannel())){

            // Hidden for VIP users, or for non-VIP Huawei-channel users whose stored youkecishu
            // count has reached App.youkecishu. For example, with App.youkecishu at 3, a count of
            // 3 hides the banner, 0 shows it, and 1 or 2 leaves the layout's existing visibility.
            this.requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
        }else if(spUtils!!.getInt("youkecishu",0) == 0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
            // Shown only for a non-VIP Huawei-channel user with a count of 0. If App.youkecishu is
            // 0, the branch above has already hidden it.
            this.requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.VISIBLE
        }

        // Merge and PDF-to-image both pass isFrish and isFileMerge as true; split passes both as
        // false.
        this.requireView().findViewById<RelativeLayout>(R.id.fragment_function_pdfmerge).setOnClickListener{ //PDF合并
            MobclickAgent.onEvent(activity, "home_pdfmerge")

            val intent = Intent(mainActivity, FileListActivity::class.java)
            intent.putExtra("type", "pdfmerge")
            intent.putExtra("title", "PDF合并")
            intent.putExtra("isFrish", true)
            intent.putExtra("isFileMerge", true)
            startActivity(intent)
        }

        this.requireView().findViewById<LinearLayout>(R.id.fragment_function_pdftoimage).setOnClickListener{ //PDF转图片
            MobclickAgent.onEvent(activity, "home_pdftoimage")

            val intent = Intent(mainActivity, FileListActivity::class.java)
            intent.putExtra("type", "pdftoimage")
            intent.putExtra("title", "PDF转图片")
            intent.putExtra("isFrish", true)
            intent.putExtra("isFileMerge", true)
            startActivity(intent)
        }

        this.requireView().findViewById<LinearLayout>(R.id.fragment_function_pdfsplit).setOnClickListener{ //PDF拆分
            MobclickAgent.onEvent(activity, "home_pdfsplit")

            val intent = Intent(mainActivity, FileListActivity::class.java)
            intent.putExtra("type", "pdfsplit")
            intent.putExtra("title", "PDF拆分")
            intent.putExtra("isFrish", false)
            intent.putExtra("isFileMerge", false)
            startActivity(intent)
        }

        this.requireView().findViewById<LinearLayout>(R.id.fragment_function_imagetopdf).setOnClickListener{ //图片转PDF
            // Does nothing if mainActivity is null.
            mainActivity?.showSelectXiangCeDialog("图片转PDF")
        }



    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread and repeats the banner rule using the pdfbjyoukecishu counter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: FunctionPageEvent){

        MyLogUtils.testLog("HomePageEvent:" +App.youkecishu +"----"+ spUtils!!.getInt("pdfbjyoukecishu",0))

        if (App.isVip == "1" || (spUtils!!.getInt("pdfbjyoukecishu",0) >= App.youkecishu && App.isVip == "0" && AdUtils.isHuaWeiChannel())){

            this.requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.GONE
        }else if(spUtils!!.getInt("pdfbjyoukecishu",0) == 0 && App.isVip == "0" && AdUtils.isHuaWeiChannel()){
            this.requireView().findViewById<LinearLayout>(R.id.shiyong_layout).visibility = View.VISIBLE
        }
    }
}
