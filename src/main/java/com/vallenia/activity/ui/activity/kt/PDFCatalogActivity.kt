/*
 * Shows a screen with three tabs over a ViewPager, one fragment per tab. onCreate reads a file
 * path, a password and a JSON-encoded document from the launching intent, builds one tab per entry
 * in title, creates the three fragments in the same order and hands them to MyViewPagerAdapter.
 * title and fragmentList must stay aligned by index, because the adapter takes page titles from
 * one and pages from the other.
 */
package com.vallenia.activity.ui.activity.kt

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lannorel.pdf.model.PDFDocument
import com.vallenia.R
import com.vallenia.activity.ui.fragment.kt.BookmarkListFragment
import com.vallenia.activity.ui.fragment.kt.CatalogListFragment
import com.vallenia.activity.ui.fragment.kt.DimensionListFragment
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.utils.MyUtils
import com.vallenia.widget.TabLayout
import com.vallenia.widget.pdfmanager.TreeNodePdf
import com.google.gson.Gson

class PDFCatalogActivity : BaseActivity<BasePresent>() {
    //标题和列表
    var title: MutableList<String> = mutableListOf("目录", "书签", "标注")

    /**
     * Filled from the "path" intent extra in onCreate and passed to the catalog and bookmark
     * fragments.
     */
    var path = ""
    var password = ""
    private val list: MutableList<TreeNodePdf<*>> = ArrayList()
    /**
     * Pages in tab order; the fragment at index i belongs to the tab named title[i].
     */
    var fragmentList: MutableList<Fragment> = ArrayList()
    private var adapter: com.vallenia.widget.pdfmanager.TreeViewAdapter? = null

    private var pdfDocument: PDFDocument? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfcatalog)
        // Sets the layout_status_height view to the status bar height from MyUtils, so the header
        // starts below the system status bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        path = intent.getStringExtra("path").toString()
        password = intent.getStringExtra("password").toString()
        // The TypeToken subclass carries the PDFDocument type to Gson; the parsed document goes
        // only to DimensionListFragment.
        val type = PDFCatalogActivityOnCreateTurnsType1().type
        val document = Gson().fromJson<PDFDocument>(intent.getStringExtra("document"), type)
        findViewById<ImageView>(R.id.activity_pdfcatalog_back).setOnClickListener {
            finish()
        }
        findViewById<TabLayout>(R.id.activity_pdfcatalog_tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab gets a custom view: a bold, 16sp, blue TextView with the tab's own
            // text.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val type = TextView(this@PDFCatalogActivity)
                type.textSize = 16f
                type.typeface = Typeface.DEFAULT_BOLD
                type.setTextColor(Color.parseColor("#328DFE"))
                type.text = tab.text
                tab.customView = type
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Removing the custom view puts the tab back to its default look, so only the
                // selected tab shows the highlight.
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        for (s in title) { //根据标题动态创建选项卡
            findViewById<TabLayout>(R.id.activity_pdfcatalog_tab_layout).addTab(findViewById<TabLayout>(R.id.activity_pdfcatalog_tab_layout).newTab().setText(s))
        }
        // The order of these adds must match title; the third fragment gets the parsed document
        // and this activity instead of the path.
        fragmentList.add(CatalogListFragment.newInstance(path))
        fragmentList.add(BookmarkListFragment.newInstance(path))
        fragmentList.add(DimensionListFragment.newInstance(document, this@PDFCatalogActivity))
        val manager = supportFragmentManager
        val adapter = MyViewPagerAdapter(manager)
        findViewById<ViewPager>(R.id.activity_issue_viewpage).adapter = adapter
        // Called after the pager has its adapter, so the pager already knows all three pages when
        // the tab bar is linked to it.
        findViewById<TabLayout>(R.id.activity_pdfcatalog_tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.activity_issue_viewpage))
    }

    /**
     * Serves pages from fragmentList and titles from title; getCount uses fragmentList.size, so
     * title needs at least that many entries.
     */
    inner class MyViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return title[position]
        }
    }
}
