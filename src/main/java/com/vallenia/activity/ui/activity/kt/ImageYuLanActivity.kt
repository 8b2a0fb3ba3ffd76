/*
 * Shows the images of a converted archive from the file library (the "path" extra, a .zip under
 * APP_DOWN_PATH; "title" names the screen). The archive is unpacked once into the folder of the
 * same name, the way the file library unpacks archives, and its images are listed by name as ticked
 * thumbnails. A tap ticks or unticks one image, select-all ticks all (or unticks all when all are
 * ticked), export saves the ticked images to the photo album, and preview pages through the ticked
 * images in ImageDetailsActivity. The hint counts the ticked images.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import com.vallenia.R
import com.vallenia.adapter.ImageYuLanAdapter
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BitMapImageBean
import com.vallenia.manager.FilesImageManager
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import java.io.File

class ImageYuLanActivity : BaseActivity<BasePresent>() {
    private val images: MutableList<File> = ArrayList()
    private val beans: MutableList<BitMapImageBean> = ArrayList()
    private lateinit var adapter: ImageYuLanAdapter

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_yu_lan)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<TextView>(R.id.activity_image_yulan_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.activity_image_yulan_back).setOnClickListener { finish() }
        val path = intent.getStringExtra("path").toString()
        val folder = path.substring(0, path.lastIndexOf("."))
        if (!File(folder).exists()) {
            try {
                MyUtils.unZipFiles(File(path), folder)
            } catch (e: Exception) {
                MyToastUtils.showToast("解压失败!")
            }
        }
        images.addAll(FileUtils.listFilesInDir(folder, true)
            .filter { it.isFile && FilesImageManager.image.uppercase().contains(MyUtils.getFileType(it.name).uppercase()) }
            .sortedBy { it.name })
        for (file in images) {
            beans.add(BitMapImageBean().apply { bitmap = ImageUtils.getBitmap(file, 300, 300); isCheck = true })
        }
        adapter = ImageYuLanAdapter(this, beans)
        adapter.setItemClickListener { position ->
            beans[position].isCheck = !beans[position].isCheck
            refresh()
        }
        findViewById<RecyclerView>(R.id.activity_image_yulan_rv).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.activity_image_yulan_rv).adapter = adapter
        findViewById<TextView>(R.id.activity_image_yulan_quanxuan).setOnClickListener {
            val all = beans.all { it.isCheck }
            beans.forEach { it.isCheck = !all }
            refresh()
        }
        findViewById<TextView>(R.id.activity_image_yulan_daochu).setOnClickListener {
            val picked = checkedImages()
            if (picked.isEmpty()) {
                MyToastUtils.showToast("请选择图片!")
            } else {
                val saved = picked.count {
                    ImageUtils.save2Album(ImageUtils.getBitmap(it), Bitmap.CompressFormat.JPEG) != null
                }
                MyToastUtils.showToast("已导出" + saved + "张图片到相册")
            }
        }
        findViewById<TextView>(R.id.activity_image_yulan_yulan).setOnClickListener {
            val picked = checkedImages()
            if (picked.isEmpty()) {
                MyToastUtils.showToast("请选择图片!")
            } else {
                val intent = Intent(this, ImageDetailsActivity::class.java)
                intent.putExtra("data", Gson().toJson(picked.map { mapOf("url" to it.absolutePath) }))
                startActivity(intent)
            }
        }
        refresh()
    }

    private fun checkedImages(): List<File> = images.filterIndexed { i, _ -> beans[i].isCheck }

    private fun refresh() {
        findViewById<TextView>(R.id.activity_image_yulan_hint).text = "已选择" + beans.count { it.isCheck } + "/" + beans.size + "张"
        findViewById<TextView>(R.id.activity_image_yulan_quanxuan).text = if (beans.isNotEmpty() && beans.all { it.isCheck }) "取消全选" else "全选"
        adapter.notifyDataSetChanged()
    }
}
