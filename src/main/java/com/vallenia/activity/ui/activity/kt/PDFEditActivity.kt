/*
 * Hosts a PDF editor screen where the user edits text and images, annotates, searches, bookmarks
 * and saves or shares a document. onCreate reads the path, password and title extras and wires
 * every control, then a worker thread posts message 1 to handler, which loads the file into the
 * PDFView with this activity as load, annotation-property and note listener. Unsaved state lives
 * in the global Const.IsEdited and Const.isAnnotation flags plus managepageidEdit; the back
 * button, back key and share entry read them to choose between leaving, prompting and saving.
 * Saving sends createRecord, waits one second, then saveAnnotation writes a copy named after
 * saveName and reports the outcome through upRecord. isShow tells the keyboard listener which
 * bottom panel to restore: 1 after text editing starts, 2 for the annotation menu, 3 for the font
 * panel, 0 otherwise.
 */
package com.vallenia.activity.ui.activity.kt

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannorel.pdf.core.annots.PDFAnnotationTool
import com.lannorel.pdf.core.pagegraph.PageGraph
import com.lannorel.pdf.core.pagegraph.ParaGraphTool
import com.lannorel.pdf.core.pdf.PDFCoreTool
import com.lannorel.pdf.model.PDFDocument
import com.lannorel.pdf.model.PDFFont
import com.lannorel.pdf.model.SearchText
import com.lannorel.pdf.model.Size
import com.lannorel.pdf.model.SizeF
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo
import com.lannorel.pdf.task.BackgroundThread
import com.lannorel.pdf.tools.CommonTool
import com.lannorel.pdf.tools.task.EditImageTaskTool
import com.lannorel.pdf.tools.task.EditTextTaskTool
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool
import com.lannorel.pdf.utils.AnnotationMode
import com.lannorel.pdf.utils.Const
import com.lannorel.pdf.utils.FontMap
import com.lannorel.pdf.utils.LoadViewStatus
import com.lannorel.pdf.utils.PDFMode
import com.lannorel.pdf.utils.Util
import com.lannorel.pdf.view.PDFView
import com.lannorel.pdf.view.listener.OnAnnotationNoteListener
import com.lannorel.pdf.view.listener.OnAnnotationPropListener
import com.lannorel.pdf.view.listener.OnLoadCompleteListener
import com.lannorel.pdf.view.listener.OnPDFClosedListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vallenia.App
import com.vallenia.R
import com.vallenia.adapter.CheckColorViewAdapter
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseSocketBean
import com.vallenia.bean.BookmarkListBean
import com.vallenia.bean.FileInForBean
import com.vallenia.bean.JumpPageBean
import com.vallenia.event.HomePageEvent
import com.vallenia.event.PDFEditEvent
import com.vallenia.manager.AdUtils
import com.vallenia.manager.FilesImageManager
import com.vallenia.manager.PermissionsDialogManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.GlideEngine
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.Keyboard1Utils
import com.vallenia.widget.MyPopupWindow1
import com.vallenia.widget.MyRecyclerViewDivider
import com.vallenia.widget.menu.AnnotationMenu
import com.vallenia.widget.menu.annot.AnnotationDialogTool
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView
import com.vallenia.widget.menu.annot.markup.annote.AnnotateColor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialog.v3.WaitDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PDFEditActivity : BaseActivity<BasePresent>(), OnLoadCompleteListener, OnAnnotationPropListener,
    OnAnnotationNoteListener, OnPDFClosedListener {

    var adapter: CheckColorViewAdapter? = null
    /**
     * Read from the launch Intent and passed unchanged in every HomePageEvent this screen posts,
     * so whoever receives the event gets it back.
     */
    var isCanClose = false
    private var isClean = false
    /**
     * Set to true only in loadComplete. saveAnnotation does nothing while it is false, so a save
     * requested before the document finished loading writes no file.
     */
    private var isLoadComplete = false //PDF文档是否加载完毕
    /**
     * Written from many handlers; the keyboard listener reads it when the keyboard closes. A value
     * of 3 keeps the font panel open, and 2 brings back a hidden annotation menu.
     */
    var isShow = 0
    /**
     * Created once by searchList; later searches pass their results to setNewData instead of
     * building a new adapter, and each search binds it to the dialog's current RecyclerView.
     */
    var mAdapter: BaseQuickAdapter<SearchText, BaseViewHolder>? = null
    var managePageisEdit = false
    /**
     * Set by mainEvent from "manage" events. Together with the two Const flags it decides whether
     * leaving the screen prompts to save and whether sharing saves first.
     */
    var managepageidEdit = false
    /**
     * Each AlertDialog field here is built on the first show and then reused. Every show method
     * calls setContentView again, so the views and click listeners are rebuilt on each opening.
     */
    var noTextDialog: AlertDialog? = null
    var projectPop: MyPopupWindow1? = null
    var saveDialog: AlertDialog? = null
    var searchDialog: AlertDialog? = null
    var shituDialog: AlertDialog? = null
    var showBookmarkDialog: AlertDialog? = null
    var tishiDialog: AlertDialog? = null
    var tishiPop: MyPopupWindow1? = null
    private var editText = true
    /**
     * Source file path from the Intent. It is used to load the document, to key bookmarks, to
     * record history entries and as the file whose size createRecord reports.
     */
    var path = ""
    /**
     * Lowercase MD5 hex built once in onCreate. createRecord and upRecord both send it, so a
     * save's status update refers to the same record as the one created for it.
     */
    var key = ""
    /**
     * Output base name, built in onCreate. The file name is cut before its first dot, every &
     * becomes -, and "_" plus time is appended. For a file name a&b.v2.pdf this gives a-b_
     * followed by the time text, and the save goes to App.APP_DOWN_PATH + that + ".pdf".
     */
    var saveName = ""
    var time = ""
    var password = ""
    /**
     * The legacy storage pair requested through MyUtils.requestPermissions when a save below
     * Android R finds READ_EXTERNAL_STORAGE missing. That request is made at most once, guarded by
     * the "isCheckPermissions" preference.
     */
    var permissions: Array<String>? = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * One-based page number. onPageChange stores page + 1, so the first page is 1; bookmarks are
     * saved under this value.
     */
    var currentPage = 1
    /**
     * Filled in onCreate from FontMap.fontLocalStringMap in its iteration order. The font list
     * adapter shows it, and the cursor listener uses its size as the upper bound when mapping a
     * font to a local name.
     */
    var ziTiList: MutableList<String> = ArrayList()
    /**
     * True while the vertical continuous layout is selected in shituDialog, false after the
     * horizontal one is chosen; it decides which radio button is checked when the dialog opens
     * again.
     */
    var chuizhi = true
    /**
     * Cleared before every search started from the search dialog.
     */
    var list: MutableList<SearchText> = ArrayList()
    var title = ""

    /**
     * Mirrors the size seek bar's progress in points, and is pushed to EditTextTaskTool on every
     * change.
     */
    var textSize = 10
    /**
     * Current text colour. The cursor listener sets it from the selected font and setColorCustom
     * sets it on a pick. initColorChoose uses it to preselect a swatch and as the tint of the
     * last, custom swatch.
     */
    var textColor = Color.WHITE
    /**
     * Swatch list rebuilt by initColorChoose: seven presets that hold colour resource ids, then
     * one custom entry that holds an actual colour value and is marked by a white backgroundTint.
     */
    var colorRes: MutableList<AnnotateColor> = ArrayList()
    /**
     * Pixel height of the soft keyboard, 800 until the keyboard listener reports a real height. It
     * sets the bottom margin that lifts the text panel, and the height of the font panel that
     * replaces the keyboard.
     */
    var keyboardHeight = 800
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }
    /**
     * Display name of the chosen font. The cursor listener and taps in the font list set it; the
     * font-list back button applies it to the editor and to its label.
     */
    var zitiType = ""

    /**
     * Reads the launch extras, copies the bundled fonts when needed, builds saveName and key,
     * wires every control and popup, then leaves loading the PDF to handler through a worker
     * thread.
     */
    @SuppressLint("Range", "UseKtx")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfedit)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // getStringExtra returns null for a missing extra, and toString on null gives the text
        // "null", so path, password and title are never null but may hold that text.
        path = intent.getStringExtra("path").toString()
        password = intent.getStringExtra("password").toString()
        title = intent.getStringExtra("title").toString()
        isCanClose = intent.getBooleanExtra("isCanClose", false)
        var str = FontMap.localFontChinesString
        var str1 = FontMap.fontString
        str.toMutableList()
        str1.toMutableList()
        // Copies every local font name into ziTiList. Its order becomes the row order of the font
        // RecyclerView.
        var map = FontMap.fontLocalStringMap.toMutableList()
        for (name in map){
            ziTiList.add(name)
        }
        MyLogUtils.testLog("ziTiList:"+Gson().toJson(ziTiList))
        MyLogUtils.testLog("map:"+Gson().toJson(map))
        // 判断是否存在arial.ttf对象
        var fileObj : File = File(MyUtils.getCachePath(this, "") + "arial.ttf")
        // 获取文件的绝对路径
        var absPath : String = fileObj.getAbsoluteFile().toString();
        val exists: Boolean = fileObj.exists()
        MyLogUtils.testLog("filefile:"+absPath+"----file.exists():"+exists)
        // Only arial.ttf is checked. When it already exists, none of the seven fonts are copied,
        // so the others are expected to have been copied along with it.
        if (!fileObj.exists())
        {
            // 复制文件
            MyLogUtils.testLog("复制文件")
            // The copy runs on a plain thread so onCreate is not blocked. Nothing in this activity
            // waits for it, and loading the PDF can start before the copy finishes.
            Thread {
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "arial.ttf")
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "msyh.ttf")
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "msyhbd.ttf")
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "simfang.ttf")
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "simhei.ttf")
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "simkai.ttf")
                MyUtils.copyBigDataToSD(this,MyUtils.getCachePath(this, ""), "simsun.ttf")
            }.start()
        }
        MyLogUtils.testLog("path:"+path+"---title:"+title+"---str:"+Gson().toJson(str1)+"---str1:"+Gson().toJson(str))
        MyLogUtils.testLog("---ziTiList:"+Gson().toJson(ziTiList))
        // Paired with the dismissDialog calls in loadComplete, which run once the document has
        // loaded.
        showDialog()
        // Back button, with the same three cases as onKeyDown. If save_text is visible, a tool
        // mode is open and slideCe leaves it. If there are unsaved changes, showBackDialog asks
        // what to do. Otherwise the untouched file is recorded in history, the home screen is
        // notified, the edit flags are cleared and the screen closes.
        findViewById<ImageView>(R.id.activity_pdfedit_back).setOnClickListener {
            MyLogUtils.testLog("Const.IsEdited:" + Const.IsEdited)
            MyLogUtils.testLog("Const.IsEdited1:" + Const.isAnnotation)
            if(findViewById<TextView>(R.id.activity_pdfedit_save_text).visibility==View.VISIBLE){
                slideCe()
            }else if (Const.IsEdited || Const.isAnnotation || managepageidEdit) {
                showBackDialog()
            } else {
                val id = FileInForBean()
                id.path = path
                id.time = System.currentTimeMillis()
                id.size = MyUtils.getFileSize(File(path))
                MyUtils.saveFileHistoryData(id)
                // Posting "updata" with isCanClose is how the home page learns that the history
                // list changed.
                EventBus.getDefault().post(HomePageEvent("updata", isCanClose))
                // Const.IsEdited and Const.isAnnotation are global flags, so they are reset before
                // finishing; otherwise the next screen that reads them would see this document as
                // edited.
                Const.IsEdited = false
                Const.isAnnotation = false
                finish()
            }
        }
        // The save area doubles as the way out of a tool mode. Members go straight to slideCe.
        // Non-members reach slideCe only while a tool mode is open; otherwise OpenVipActivity
        // opens with request 10005, and onActivityResult calls slideCe for that code if the member
        // flag is now "1".
        findViewById<LinearLayout>(R.id.activity_pdfedit_save_layout).setOnClickListener {
            if (App.isVip  == "1") {
                slideCe()
            } else {
                if(findViewById<TextView>(R.id.activity_pdfedit_save_text).visibility==View.VISIBLE){
                    slideCe()
                }else{
                    //打开会员界面
                    val intent = Intent(this@PDFEditActivity, OpenVipActivity::class.java)
                    startActivityForResult(intent, 10005)
                }

            }
        }
        time = MyUtils.getTime()
        // substringBefore keeps everything before the first dot. A name with no dot is kept whole.
        saveName = MyUtils.getUrlFileName(path).substringBefore(".")
        if(saveName.contains("&")){
            saveName = saveName.replace("&","-")
        }
        saveName = saveName + "_" + time
        // The hash input joins the device imei, saveName, the current millis and a ten-character
        // random code, so two sessions on the same file still get different keys.
        key = EncryptUtils.encryptMD5ToString(mApp.imei + saveName + System.currentTimeMillis() + MyUtils.getRandomCode(10))
        key = key.lowercase()
        // Text tool button: highlights itself, hides the add-image bar, closes any open annotation
        // item and switches the PDFView into text editing through switchEditMode(true).
        findViewById<TextView>(R.id.activity_pdfedit_text).setOnClickListener {
            findViewById<TextView>(R.id.activity_pdfedit_text).setBackgroundResource(R.drawable.btn_328dfe_8_bg)
            findViewById<TextView>(R.id.activity_pdfedit_image).setBackgroundResource(R.drawable.btn_f3f3f3_8_bg)
            findViewById<TextView>(R.id.activity_pdfedit_text).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.activity_pdfedit_image).setTextColor(Color.parseColor("#333333"))
            findViewById<LinearLayout>(R.id.activity_pdfedit_add_image_layout).visibility = View.GONE
            MyLogUtils.testLog("进来了文字")
            findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).closeAllItem()
            isShow = 0
            switchEditMode(true)
            editText = !editText
        }
        // Image tool button, the mirror of the text button: it shows the add-image bar and calls
        // switchEditMode(false), which clears the text editor state.
        findViewById<TextView>(R.id.activity_pdfedit_image).setOnClickListener {
            findViewById<TextView>(R.id.activity_pdfedit_text).setBackgroundResource(R.drawable.btn_f3f3f3_8_bg)
            findViewById<TextView>(R.id.activity_pdfedit_image).setBackgroundResource(R.drawable.btn_328dfe_8_bg)
            findViewById<TextView>(R.id.activity_pdfedit_image).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.activity_pdfedit_text).setTextColor(Color.parseColor("#333333"))
            findViewById<LinearLayout>(R.id.activity_pdfedit_add_image_layout).visibility = View.VISIBLE
            MyLogUtils.testLog("进来了图片")
            findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).closeAllItem()
            isShow = 0
            switchEditMode(false)
            editText = !editText
        }
        // The callback gets the keyboard height in pixels. Below 200 counts as closed: the text
        // panel drops back to margin 0, and unless isShow is 3 the text panel closes and the
        // editor bar returns. A larger value such as 900 is stored in keyboardHeight and becomes
        // the text panel's bottom margin, so the panel sits just above the keyboard.
        Keyboard1Utils.registerKeyboardHeightListener(this) {
            MyLogUtils.testLog("ititit:$it")
            if (it < 200) {
                if (findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility == View.VISIBLE) {
                    MyLogUtils.testLog("isShow:"+isShow)
                    // isShow 3 means the user hid the keyboard on purpose to open the font panel,
                    // so a closing keyboard must not take that panel away.
                    if (isShow!=3) {
                        findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility = View.VISIBLE
                    }
                }else if( findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).visibility == View.GONE  && isShow == 2) {
                    findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).visibility = View.VISIBLE
                }
                if (findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility == View.VISIBLE) {
                    val linearParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    linearParams.bottomMargin = 0
                    findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).layoutParams = linearParams
                }
            } else {
                keyboardHeight = it
                // The annotation menu is hidden while the keyboard is up, and isShow 2 records it
                // so the closed-keyboard branch can show it again.
                if( findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).visibility == View.VISIBLE) {
                    findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).visibility = View.GONE
                    isShow = 2
                }
                // The font panel is sized to the keyboard and takes its place, so it is hidden
                // once the real keyboard appears.
                if( findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility == View.VISIBLE) {
                    findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility = View.GONE
                }
                if (findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility == View.VISIBLE) {
                    val linearParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    linearParams.bottomMargin = keyboardHeight
                    findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).layoutParams = linearParams
                }
            }
        }
        // Bold and italic are sent to the text editor as 1 or 0. Unchecking these boxes from code,
        // as the finish button, slideCe and showCurrentFontInfo do, fires this listener again and
        // sends 0.
        findViewById<CheckBox>(R.id.activity_pdfedit_text_color_bold).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                EditTextTaskTool.getInstance().setCurrentSelectFontBold(1)
            } else {
                EditTextTaskTool.getInstance().setCurrentSelectFontBold(0)
            }
        }
        findViewById<CheckBox>(R.id.activity_pdfedit_text_color_xieti).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                EditTextTaskTool.getInstance().setCurrentSelectFontItalic(1)
            } else {
                EditTextTaskTool.getInstance().setCurrentSelectFontItalic(0)
            }
        }
        // Ends the current text edit: the editor bar comes back, the text panel and font panel
        // close, the keyboard hides, cleanInfoNoControlInput runs, the colour picker returns to
        // the option list, and bold and italic are unchecked.
        findViewById<TextView>(R.id.activity_pdfedit_text_type_finish).setOnClickListener {
            isShow = 0
            findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility =View.GONE
            MyUtils.hideKeyboard(findViewById<LinearLayout>(R.id.activity_pdfedit_text_type))
            EditTextTaskTool.getInstance().cleanInfoNoControlInput()
            if (findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility = View.GONE
                findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility = View.VISIBLE
            }
            if (findViewById<CheckBox>(R.id.activity_pdfedit_text_color_bold).isChecked) {
                findViewById<CheckBox>(R.id.activity_pdfedit_text_color_bold).isChecked = false
            }
            if (findViewById<CheckBox>(R.id.activity_pdfedit_text_color_xieti).isChecked) {
                findViewById<CheckBox>(R.id.activity_pdfedit_text_color_xieti).isChecked = false
            }
        }
        // Switches between the keyboard and the font panel, and the button's label is the state.
        // When it reads the show-keyboard text, the label turns into the size in points and the
        // input is shown. Otherwise the label becomes the show-keyboard text, the keyboard hides,
        // and the font panel takes its place at keyboardHeight so the layout does not jump. isShow
        // is set to 3 first so the keyboard-closed callback leaves the panel open.
        findViewById<TextView>(R.id.activity_pdfedit_text_type_text).setOnClickListener {
            isShow = 3
            // Puts the PDFView back into text mode and redraws the cursor, since this button can
            // be pressed while another mode is active.
            findViewById<PDFView>(R.id.pdf).setPdfMode(PDFMode.EditText)
            EditTextTaskTool.getInstance().refreshCursor(true)
            findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility = View.VISIBLE
            if (findViewById<TextView>(R.id.activity_pdfedit_text_type_text).text == "显示键盘") {
                findViewById<TextView>(R.id.activity_pdfedit_text_type_text).text = "字体" + findViewById<AppCompatSeekBar>(R.id.activity_pdfedit_seek).progress + "pt"
                findViewById<PDFView>(R.id.pdf).showInput()
            } else {
                findViewById<TextView>(R.id.activity_pdfedit_text_type_text).text = "显示键盘"
                MyUtils.hideKeyboard(findViewById<LinearLayout>(R.id.activity_pdfedit_text_type))
                var params = findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).layoutParams
                // Example: after the keyboard reported 900 px, the font panel is also 900 px tall
                // and fills the space the keyboard left.
                params.height = keyboardHeight
                findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).layoutParams=params
                findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility = View.VISIBLE
                // Rebuilt on each opening so the preselected swatch follows the current textColor.
                initColorChoose()
            }
        }
        // Opens the font list inside the font panel in place of the colour options, and builds a
        // new adapter for it each time.
        findViewById<LinearLayout>(R.id.activity_pdfedit_text_ziti).setOnClickListener {
            findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_ziti_layout).visibility = View.VISIBLE
            initZitiRecyclerView()
        }
        // Leaving the font list applies zitiType to the editor and shows it on the font label;
        // taps in the list apply the font too, so this step also confirms the last choice.
        findViewById<ImageView>(R.id.activity_pdfedit_ziti_back).setOnClickListener {
            findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_ziti_layout).visibility = View.GONE
            EditTextTaskTool.getInstance().setCurrentSelectFont(zitiType)
            findViewById<TextView>(R.id.activity_pdfedit_text_ziti_text).text = zitiType
        }
        //标注工具
        findViewById<LinearLayout>(R.id.activity_pdfedit_biaozhu).setOnClickListener {
            MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_biaozhu")
            // Annotation mode: the menu appears and isShow becomes 2. The main toolbar hides and
            // save_text shows; the back button, back key and save area read save_text's visibility
            // as the sign that a tool mode is open.
            findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).setVisibility(View.VISIBLE)
            isShow = 2
            findViewById<LinearLayout>(R.id.activity_pdfedit_zong_layout).setVisibility(View.GONE)
            findViewById<TextView>(R.id.activity_pdfedit_save_text).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.activity_pdfedit_save_image).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.activity_pdfedit_tool_layout)
                .setVisibility(View.GONE)
            // The tip popup shows only on the first use ever, recorded by the "isClickBiaoZhu"
            // preference. The x offset centres its 288 dp width: at density 3 that is 864 px, so
            // on a 1080 px screen the offset is 108 px.
            if(!spUtils.getBoolean("isClickBiaoZhu")) {
                spUtils.put("isClickBiaoZhu",true)
                val scrWidth: Int = MyUtils.getScreenWidth(this@PDFEditActivity)
                tishiPop?.showAsDropDown(findViewById<LinearLayout>(R.id.activity_pdfedit_biaozhu),(scrWidth - ConvertUtils.dp2px(288f))/2, 0)
            }
        }

        //编辑工具
        findViewById<LinearLayout>(R.id.activity_pdfedit_bianji).setOnClickListener {
            // Edit tool entry. It does the same as the text button, then switches the screen
            // chrome into tool mode like the annotation entry: the editor bar shows, the main
            // toolbar hides and save_text appears.
            MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_bianji")
            findViewById<TextView>(R.id.activity_pdfedit_text).setBackgroundResource(R.drawable.btn_328dfe_8_bg)
            findViewById<TextView>(R.id.activity_pdfedit_image).setBackgroundResource(R.drawable.btn_f3f3f3_8_bg)
            findViewById<TextView>(R.id.activity_pdfedit_text).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.activity_pdfedit_image).setTextColor(Color.parseColor("#333333"))
            MyLogUtils.testLog("进来了文字")
            findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).closeAllItem()
            isShow = 0
            switchEditMode(true)
            editText = !editText
            findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_zong_layout).setVisibility(View.GONE)
            findViewById<TextView>(R.id.activity_pdfedit_save_text).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.activity_pdfedit_save_image).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.activity_pdfedit_tool_layout)
                .setVisibility(View.GONE)
        }
        findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).setOnModeListener {  }
        findViewById<TextView>(R.id.activity_pdfedit_add_image).setOnClickListener {
            MobclickAgent.onEvent(this@PDFEditActivity, "pdf_edit_addimage")
            // requestPer opens the gallery if both permissions are already granted; otherwise it
            // asks for them and onRequestPermissionsResult opens the gallery.
            requestPer()
        }
        // Redo and undo apply only to image edits in EditImageTaskTool; the canRedo and canUndo
        // checks make the taps do nothing when the history has no step to apply.
        findViewById<ImageView>(R.id.activity_pdfedit_redo_image).setOnClickListener {
            if (EditImageTaskTool.getInstance().canRedo()) {
                EditImageTaskTool.getInstance().redo()
            }
        }
        findViewById<ImageView>(R.id.activity_pdfedit_undo_image).setOnClickListener {
            if (EditImageTaskTool.getInstance().canUndo()) {
                EditImageTaskTool.getInstance().undo()
            }
        }
        // Page management receives the current in-memory document as JSON, so pages changed here
        // but not yet saved are included. mainEvent handles "manage" events, which replace the
        // document shown here.
        findViewById<LinearLayout>(R.id.activity_pdfedit_yemian).setOnClickListener {
            MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_yemian")
            val intent = Intent(this@PDFEditActivity, PDFManagerActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("password", password)
            intent.putExtra("title", title)
            intent.putExtra(
                "document",
                Gson()
                    .toJson(findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument)
            )
            startActivity(intent)
        }
        // The catalog screen receives the path, the password and the same document JSON, but not
        // the title.
        findViewById<LinearLayout>(R.id.activity_pdfedit_catalog).setOnClickListener {
            MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_mulu")
            val intent = Intent(this@PDFEditActivity, PDFCatalogActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("password", password)
            intent.putExtra(
                "document",
                Gson()
                    .toJson(findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument)
            )
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.activity_pdfedit_bookmark).setOnClickListener {
            MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_biaoqian")
            showBookmarkDialog()
        }
        // The overflow popup hangs below the top bar, shifted 210 dp to the right.
        findViewById<ImageView>(R.id.activity_pdfedit_more).setOnClickListener {
            projectPop?.showAsDropDown(
                findViewById<RelativeLayout>(R.id.activity_pdfedit_top_layout),
                Util.dp2px(
                    this@PDFEditActivity,
                    210f
                ),
                0
            )
        }
        findViewById<ImageView>(R.id.activity_pdfedit_search).setOnClickListener {
            MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_search")
            showSearchDialog()
        }
        findViewById<ImageView>(R.id.activity_pdfedit_annotation_back).setOnClickListener {
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility =View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility =View.VISIBLE
            findViewById<ColorPickerView>(R.id.colorPickerView).setSelectColor(textColor)
        }
        // Progress is the font size in points. Each change updates the size label and the selected
        // text's size.
        findViewById<AppCompatSeekBar>(R.id.activity_pdfedit_seek).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                textSize = progress
                findViewById<TextView>(R.id.activity_pdfedit_text_size).text = java.lang.String.format("%spt", textSize)
                EditTextTaskTool.getInstance().setCurrentSelectFontSize(textSize)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops the parent layout from taking over the touch, so a horizontal drag on the
                // seek bar is not read as a scroll.
                seekBar.parent.requestDisallowInterceptTouchEvent(true)
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        val linearLayoutManager1 = OnCreateLinearLayoutManager(this@PDFEditActivity)
        findViewById<RecyclerView>(R.id.activity_pdfedit_annotation_ziti_rv).layoutManager = linearLayoutManager1
        findViewById<RecyclerView>(R.id.activity_pdfedit_annotation_ziti_rv).addItemDecoration(
            MyRecyclerViewDivider(
                this@PDFEditActivity, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(0f), ContextCompat.getColor(
                    this@PDFEditActivity, R.color.theme_bg
                )
            )
        )
        initPop()
        inittishiPop()
        // The license is set before handler calls load.
        findViewById<PDFView>(R.id.pdf).setLicense(App.license)
        // The worker thread only posts message 1. The actual load runs on the main thread in
        // handler.handleMessage after onCreate returns, once the layout exists. handler is a
        // property initialised when the object is constructed, so it already exists here even
        // though it is declared further down.
        Thread(Runnable{
            MyLogUtils.testLog("进来了1111")
            MyLogUtils.testLog("path:"+path)
            Message().apply {
                what = 1
                handler.sendMessage(this)
            }
        }).start()
    }

    /**
     * Cursor callback that switchEditMode(true) registers with EditTextTaskTool. When the cursor
     * lands in text, showCurrentFontInfo copies that text's colour, size and font into the
     * controls, unchecks bold and italic, and swaps the editor bar for the text panel.
     */
    var listener : EditTextTaskTool.CursorInfoListener = object : EditTextTaskTool.CursorInfoListener {
        @SuppressLint("SetTextI18n")
        override fun showCurrentFontInfo(p0: PDFFont?) {
            // Storing the colour here is what lets the next initColorChoose preselect the swatch
            // that matches the text under the cursor.
            textColor = p0?.fontColor!!
            p0?.fontType
            p0?.baseFontName
            p0?.familyName
            p0?.faceName
            // The seek bar is moved only when the size differs. Setting progress calls
            // onProgressChanged, whose listener ignores fromUser, so the size is also sent back to
            // EditTextTaskTool.
            if (p0?.fontSize!!.toInt() != findViewById<AppCompatSeekBar>(R.id.activity_pdfedit_seek).progress) {
                findViewById<AppCompatSeekBar>(R.id.activity_pdfedit_seek).progress = p0?.fontSize!!.toInt()
                findViewById<TextView>(R.id.activity_pdfedit_text_size).text = java.lang.String.format("%spt", findViewById<AppCompatSeekBar>(R.id.activity_pdfedit_seek).progress.toString())
            }
            val s = FontMap.getLocalCharName(p0)
            // getLocalCharName gives an index into the local font names. It is accepted only when
            // it is at least 0 and below ziTiList.size; other values use the font's
            // baseFontName. With seven names, indexes 0 to 6 map to local names, while -1
            // falls back to baseFontName.
            if (FontMap.getLocalCharName(p0)>=0 && FontMap.getLocalCharName(p0)<ziTiList.size){
                zitiType = FontMap.getLocalFontName(s)
                findViewById<TextView>(R.id.activity_pdfedit_text_type_text).text = "字体" + p0?.fontSize!!
                    .toInt() + "pt"
            } else {
                zitiType = p0!!.baseFontName
                findViewById<TextView>(R.id.activity_pdfedit_text_type_text).text = "字体" + p0?.fontSize!!
                    .toInt() + "pt"
            }
            MyLogUtils.testLog("p0p0p0:"+Gson().toJson(p0))
            MyLogUtils.testLog("s:"+s)
            findViewById<CheckBox>(R.id.activity_pdfedit_text_color_bold).isChecked = false
            findViewById<CheckBox>(R.id.activity_pdfedit_text_color_xieti).isChecked = false
            // While text is being edited, the text panel replaces the editor bar. The finish
            // button and slideCe switch them back.
            if (findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility = View.GONE
            }
            if (findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility = View.VISIBLE
            }
        }
        override fun showCursorInScreen(p0: MutableList<PointF>?) {
        }
    }

    /**
     * Builds a new adapter over ziTiList on each call. The row equal to zitiType gets a light
     * highlight and the others are transparent. A tap stores the name, applies it to the selected
     * text and redraws the whole list so the highlight moves.
     */
    fun initZitiRecyclerView() {
        findViewById<RecyclerView>(R.id.activity_pdfedit_annotation_ziti_rv).adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_ziti_list, ziTiList
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(
                p0: BaseViewHolder?,
                p1: String?
            ) {
                p0?.getView<TextView>(R.id.item_ziti_list_text)?.text = p1
                if (zitiType == p1!!) {
                    p0?.getView<TextView>(R.id.item_ziti_list_text)?.setBackgroundColor(Color.parseColor("#E8F0FF"))
                } else {
                    p0?.getView<TextView>(R.id.item_ziti_list_text)?.setBackgroundColor(Color.parseColor("#00000000"))
                }
                p0?.getView<TextView>(R.id.item_ziti_list_text)?.setOnClickListener {
                    zitiType = p1
                    MyLogUtils.testLog("设置的zitiType"+zitiType)
                    EditTextTaskTool.getInstance().setCurrentSelectFont(zitiType)
                    findViewById<RecyclerView>(R.id.activity_pdfedit_annotation_ziti_rv).adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * From API 33 the gallery needs READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE; CAMERA is
     * needed in both cases. Both granted opens the gallery. Storage only asks for the camera.
     * Neither asks for both, and so does the camera alone.
     */
    fun  requestPer(){
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ){
                xiangce()
            }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ){
                // Request code 60003 is used on API 33 and later; onRequestPermissionsResult opens
                // the gallery for it if READ_MEDIA_IMAGES is granted. Below 33 the code is 10024,
                // checked against READ_EXTERNAL_STORAGE.
                MyUtils.requestPermissions(this, permissionsCAMERA1, 60003)
            }else {
                MyUtils.requestPermissions(this, permissionsREADNewCAMERA, 60003)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ){
                xiangce()
            }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ){
                MyUtils.requestPermissions(this, permissionsCAMERA1, 10024)
            }else {
                MyUtils.requestPermissions(this, permissionsCAMERA, 10024)
            }
        }
    }

    /**
     * Opens a single-choice image picker that returns as soon as one image is tapped. The camera
     * tile is hidden, and GIF or WEBP files are allowed, only when the title is one of the two
     * conversion titles compared below. The result goes to resultPictureIntent with code 10002.
     */
    fun xiangce(){
        //打开相册
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera("GIF转图片" != title && "WEBP转图片" != title)
            .isPreviewImage(false)
            .isGif("GIF转图片" == title)
            .isWebp("WEBP转图片" == title)
            .isBmp(false)
            .isDirectReturnSingle(true)
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    resultPictureIntent(10002, result!!)
                }
                override fun onCancel() {
                }
            })
    }

    /**
     * Copies the picked image into App.APP_IMAGE_CACHE_PATH under a millisecond timestamp name
     * with the original extension, for example <millis>.png. It then puts the PDFView into image
     * mode and inserts the copy, so the editor works on the cached file rather than the gallery
     * file.
     */
    fun resultPictureIntent(requestCode: Int, data: ArrayList<LocalMedia>) {
        if (requestCode == 10002) {
            val f1 = File(App.APP_IMAGE_CACHE_PATH)
            if (!f1.exists()) {
                f1.mkdirs()
            }
            // The picker runs in single mode, so the result list holds the one image that was
            // chosen.
            val localMedia = data[0]
            val cutPath = App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "." +
                    MyUtils.getFileType(localMedia.realPath)
            FileUtils.copy(localMedia.realPath, cutPath)
            findViewById<PDFView>(R.id.pdf).setPdfMode(PDFMode.EditImage)
            EditImageTaskTool.getInstance().addImage(
                findViewById<PDFView>(R.id.pdf),
                cutPath
            )
        }
    }

    /**
     * Fills the colour row with seven preset swatches and a last, custom swatch, then marks as
     * selected the first swatch whose red, green and blue values are each within 2 of textColor; alpha
     * is not compared. Example: textColor 0xFF1E88E5 against a preset 0xFF1F87E6 differs by 1, 1
     * and 1, so it counts as a match. The loop stops at the first match, so a matching preset is
     * selected ahead of the custom swatch.
     */
    fun initColorChoose() {
        colorRes = ArrayList()
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_1,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_2,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_3,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_4,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_5,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_6,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                R.color.annotate_color_7,
                R.drawable.thumbnail_custom_border_color_bg,
                R.color.mainColorBlueDark
            )
        )
        // The custom swatch holds textColor as a real colour value rather than a resource id. Its
        // white backgroundTint is the marker the loop and the click handler test for.
        colorRes.add(
            AnnotateColor(
                R.drawable.thumbnail_custom_fill_color_bg,
                textColor,
                R.drawable.thumbnail_custom_none_fill_color_bg,
                Color.WHITE
            )
        )
        adapter = CheckColorViewAdapter(colorRes, this@PDFEditActivity)
        // The column count equals the number of swatches, eight here, so all of them sit in one
        // row.
        val gridLayoutManager = GridLayoutManager(this@PDFEditActivity, colorRes.size)
        findViewById<RecyclerView>(R.id.activity_pdfedit_text_color_rv).layoutManager =
            gridLayoutManager
        findViewById<RecyclerView>(R.id.activity_pdfedit_text_color_rv).adapter = adapter
        MyLogUtils.testLog("textColor:"+textColor)
        //color选中
        val old_red = Color.red(textColor)
        val old_green = Color.green(textColor)
        val old_blue = Color.blue(textColor)
        for (i in colorRes.indices) {
            var color_id = colorRes[i].srcTint
            // Presets hold resource ids that must be resolved to colours; the custom entry already
            // holds a colour and is compared as it is.
            if (colorRes[i].backgroundTint != Color.WHITE) {
                color_id = ContextCompat.getColor(this@PDFEditActivity, color_id)
            }
            val old_cur = color_id
            val old_cur_red = Color.red(old_cur)
            val old_cur_green = Color.green(old_cur)
            val old_cur_blue = Color.blue(old_cur)
            val red = abs(old_cur_red - old_red)
            val green = abs(old_cur_green - old_green)
            val blue = abs(old_cur_blue - old_blue)
            if (red <= 2 && green <= 2 && blue <= 2) {
                adapter!!.setCurrentPosition(i)
                adapter!!.notifyDataSetChanged()
                break
            }
        }
        // Tapping the custom swatch opens the colour picker through showCustomColor(true). A
        // preset resolves its resource id and applies it through setColorCustom. The tapped swatch
        // becomes selected in both cases.
        adapter!!.setItemClickListener { holder, position ->
            if (position >= 0 && position < colorRes.size) {
                val annotateColor = colorRes[position]
                if (annotateColor != null) {
                    if (annotateColor.backgroundTint == Color.WHITE) {
                        MyLogUtils.testLog("backgroundTint" + annotateColor.srcTint)
                        showCustomColor(true)
                    } else {
                        setColorCustom(if (annotateColor.srcTint != Color.WHITE) ContextCompat.getColor(
                            this@PDFEditActivity,
                            annotateColor.srcTint
                        ) else Color.WHITE)
                        MyLogUtils.testLog("annotateColor.srcTint:" +annotateColor.srcTint)
                    }
                    adapter!!.setCurrentPosition(position)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
        // The picker's choice becomes the custom swatch's tint and is applied to the selected
        // text. Only that last item is redrawn.
        findViewById<ColorPickerView>(R.id.colorPickerView).setColorSelect { color ->
            colorRes[colorRes.size - 1].srcTint = color
            setColorCustom(color)
            MyLogUtils.testLog("color:$color")
            adapter!!.notifyItemChanged(colorRes.size - 1)
        }
    }

    /**
     * Stores the colour so the swatch selection follows it, and applies it to the current text
     * selection in the editor.
     */
    fun setColorCustom(color: Int) {
        textColor = color
        EditTextTaskTool.getInstance().setCurrentSelectFontColor(color)
    }

    /**
     * true shows the picker inside the font panel in place of the option list. false slides the
     * option list back to x 0 and the picker out by its own width over 300 ms, and hides the
     * picker when the animation ends.
     */
    fun showCustomColor(show: Boolean) {
        if (show) {
            findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).animate()
                .x(0f)
                .setDuration(300)
            findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).animate()
                .x(findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).width.toFloat())
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility =View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        }
    }

    /**
     * Builds the 151 x 113 dp overflow popup. Its first entry only closes the popup, the second
     * opens the layout dialog, and the third shares the file. Sharing with unsaved changes saves
     * first: members save and then share through saveAnnotation(1), and non-members get
     * OpenVipActivity with request 10003, which onActivityResult turns into the same save once the
     * member flag is "1". A file without changes is shared as it is.
     */
    fun initPop() {
        val view = LayoutInflater.from(this@PDFEditActivity).inflate(R.layout.dialog_drop_down, null)
        val sort_layout = view.findViewById<LinearLayout>(R.id.dialog_drop_down_layout)
        val view_layout = view.findViewById<LinearLayout>(R.id.dialog_drop_down_shitu)
        val share_layout = view.findViewById<LinearLayout>(R.id.dialog_drop_down_fenxiang)
        val mScreenHeight = MyUtils.getScreenHeight2(this) //设备屏幕高度

        val toolBarHeight = findViewById<View>(R.id.layout_status_height).height //toolBar的高度

        val statusHeight = MyUtils.getStatusBarHeight(this)

        projectPop = MyPopupWindow1(
            view, ConvertUtils.dp2px(151f),
            ConvertUtils.dp2px(113f), this@PDFEditActivity, true
        )
        projectPop?.isClippingEnabled = false
        projectPop?.animationStyle = R.style.PopupAnimationFromTop
        projectPop?.setBackgroundDrawable(resources.getDrawable(R.color.transparency))
        projectPop?.isFocusable = true
        projectPop?.isOutsideTouchable = true
        //添加pop窗口关闭事件
        projectPop?.setOnDismissListener {  }
        sort_layout.setOnClickListener {
            projectPop?.dismiss()
        }
        view_layout.setOnClickListener {
            projectPop?.dismiss()
            shituDialog()
        }
        share_layout.setOnClickListener {
            projectPop?.dismiss()
            if (Const.IsEdited || Const.isAnnotation || managepageidEdit) {
                if (App.isVip  == "1") {
                    //保存分享
                    Const.isAnnotation = false
                    showDialog()
                    createRecord()
                    // createRecord is sent first and the save starts 1000 ms later on the main
                    // thread. saveAnnotation(1) then shares the new file instead of closing the
                    // screen.
                    Handler().postDelayed({ saveAnnotation(1) }, 1000)
                } else {
                    val intent = Intent(this@PDFEditActivity, OpenVipActivity::class.java)
                    startActivityForResult(intent, 10003)
                }
            } else {
                // This path comes from the loaded document, not from the path field, and is passed
                // to fileShare.
                val path = findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument.path
                fileShare(path)
            }
        }
    }

    /**
     * Builds the 288 x 88 dp tip popup that the annotation entry shows once, centred with an
     * offset computed from this same width.
     */
    fun inittishiPop() {
        val view = LayoutInflater.from(this@PDFEditActivity).inflate(R.layout.dialog_drop_tip, null)

        val mScreenHeight = MyUtils.getScreenHeight2(this) //设备屏幕高度

        val toolBarHeight = findViewById<View>(R.id.layout_status_height).height //toolBar的高度

        val statusHeight = MyUtils.getStatusBarHeight(this)

        tishiPop = MyPopupWindow1(
            view, ConvertUtils.dp2px(288f),
            ConvertUtils.dp2px(88f), this@PDFEditActivity, true
        )
        tishiPop?.isClippingEnabled = false
        tishiPop?.animationStyle = R.style.PopupAnimationFromTop
        tishiPop?.setBackgroundDrawable(resources.getDrawable(R.color.transparency))
        tishiPop?.isFocusable = true
        tishiPop?.isOutsideTouchable = true
        //添加pop窗口关闭事件
        tishiPop?.setOnDismissListener {  }
    }

    /**
     * Registers a file record on the server for this session. It sends key, saveName with ".pdf",
     * fixed source and type labels, the source file's length, and the app and device identifiers.
     * The request runs on the io scheduler. onErrorReturn turns any failure into an empty
     * BaseSocketBean, so subscribe never receives an error, and the response is not used.
     */
    @SuppressLint("CheckResult")
    fun createRecord() {
        val packNameId = AppUtils.getAppPackageName()
        val appChannel = mApp.appChannel
        val imei = mApp.imei
        val getPhoneBrand = MyUtils.getPhoneBrand()
        val saveNames = saveName
        val keys = key
        val size = FileUtils.getFileLength(path)


        MyLogUtils.testLog("appChannel:"+appChannel+"-----imei:"+imei+"-----getPhoneBrand:"+getPhoneBrand+"-----packNameId:"+packNameId+"-----saveName:"+saveNames+"-----key:"+keys+"-----size:"+size)
        ApiManage.getApi()
            .createFileRecord(
                keys,
                "$saveNames.pdf",
                "local",
                "pdfedit",
                size.toString(),
                mApp.appChannel,
                mApp.imei,
                MyUtils.getPhoneBrand(),
                packNameId,
                mApp.token
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .doOnNext {
            }
            .doOnError {
            }
            .subscribe()
    }

    /**
     * Reports the save result for the record created by createRecord with the same key.
     * saveAnnotation sends "3" after a successful write and "2" after a failed one. Errors are
     * mapped away as in createRecord.
     */
    fun upRecord(status: String) {
        ApiManage.getApi()
            .upFileRecord(mApp.token, key, status, mApp.imei)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                BaseSocketBean()
            }
            .doOnNext {
            }
            .doOnError {
            }
            .subscribe()
    }

    /**
     * true enters text editing: PDFView text mode, the edit box shows, image edit state is
     * cleared, isShow becomes 1 and the cursor listener is registered. false enters image mode and
     * cleans the text editor, so only one tool holds state at a time.
     */
    private fun switchEditMode(editText: Boolean) {
        if (editText) {
            MobclickAgent.onEvent(this@PDFEditActivity, "pdf_edit_text")
            findViewById<PDFView>(R.id.pdf).setPdfMode(PDFMode.EditText)
            findViewById<PDFView>(R.id.pdf).showTextEditBox()
            EditImageTaskTool.getInstance().cleanInfo()
            isShow = 1
            EditTextTaskTool.getInstance().setFontInfoListener(listener)
        } else {
            isShow = 0
            MobclickAgent.onEvent(this@PDFEditActivity, "pdf_edit_image")
            findViewById<PDFView>(R.id.pdf).setPdfMode(PDFMode.EditImage)
            EditTextTaskTool.getInstance().clean()
        }
    }

    /**
     * Annotation property callback from the PDFView. Highlight, strikeout and underline open the
     * markup colour dialog only when info is present, seeded with its colour. Pencil, marker pen
     * and text open their own dialogs even when info is null. Any other mode is ignored.
     */
    override fun PropListener(annotationMode: AnnotationMode?, annotationInfo: AnnotateCommonInfo?) {
        when (annotationMode) {
            AnnotationMode.Highlight -> {
                if (annotationInfo != null) {
                    AnnotationDialogTool.showMarkUpDialog(
                        this,
                        annotationMode,
                        findViewById<AnnotationMenu>(R.id.pdf_annotate_menu),
                        annotationInfo.color
                    )
                }
            }

            AnnotationMode.strikeout -> if (annotationInfo != null) {
                AnnotationDialogTool.showMarkUpDialog(
                    this,
                    annotationMode,
                    findViewById<AnnotationMenu>(R.id.pdf_annotate_menu),
                    annotationInfo.color
                )
            }

            AnnotationMode.underline -> if (annotationInfo != null) {
                AnnotationDialogTool.showMarkUpDialog(
                    this,
                    annotationMode,
                    findViewById<AnnotationMenu>(R.id.pdf_annotate_menu),
                    annotationInfo.color
                )
            }

            AnnotationMode.pencil -> AnnotationDialogTool.showAnnotationPencilDialog(
                this,
                findViewById<PDFView>(R.id.pdf),
                annotationMode,
                findViewById<AnnotationMenu>(R.id.pdf_annotate_menu),
                annotationInfo,
                true
            )

            AnnotationMode.markerPen -> AnnotationDialogTool.showAnnotationMarkerPenDialog(
                this,
                findViewById<PDFView>(R.id.pdf),
                annotationMode,
                findViewById<AnnotationMenu>(R.id.pdf_annotate_menu),
                annotationInfo,
                true
            )

            AnnotationMode.text -> AnnotationDialogTool.showAnnotationTextDialog(
                this,
                findViewById<PDFView>(R.id.pdf),
                annotationMode,
                findViewById<AnnotationMenu>(R.id.pdf_annotate_menu),
                annotationInfo,
                true
            )

            else -> {}
        }
    }

    /**
     * Forwards a note tap from the PDFView, with its mode, text, colour and native annotation
     * handles, straight to the note dialog.
     */
    override fun noteListener(
        annotationMode: AnnotationMode?,
        text: String?,
        color: Int,
        annotationList: Long,
        annotation: Long
    ) {
        AnnotationDialogTool.showNoteDialog(this, annotationMode, text, color, annotationList, annotation)
        MyLogUtils.testLog("进来了111")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so every menu selection counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Writes the edited document to App.APP_DOWN_PATH + saveName + ".pdf". num 1 shares the new
     * file afterwards; any other value closes the screen. Nothing happens until loadComplete has
     * set isLoadComplete and the layout manager exists.
     */
    private fun saveAnnotation(num: Int) {
        MyLogUtils.testLog("isLoadComplete:" + isLoadComplete)
        if (isLoadComplete) {
            MyLogUtils.testLog("Const.isAnnotation:" + Const.isAnnotation)
            if (findViewById<PDFView>(R.id.pdf) != null && findViewById<PDFView>(R.id.pdf).pdfLayoutManager != null) {
                MyLogUtils.testLog("pdf:"+findViewById<PDFView>(R.id.pdf))
                // The native save runs on BackgroundThread, away from the main thread.
                // saveDocumentNoExchange receives the document's native instance and the new path,
                // which differs from the source path.
                BackgroundThread.post {
                    val newPath = App.APP_DOWN_PATH + saveName + ".pdf"
                    val isSave =
                        PDFCoreTool.getInstance()
                            .saveDocumentNoExchange(
                                findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument.nativeDocInstance,
                                newPath
                            )
                    // On success the new file goes into the history list and the app's own file
                    // list, the home page is told to refresh, status "3" is reported and both edit
                    // flags are cleared.
                    if (isSave) {
                        val idPdf = FileInForBean()
                        idPdf.path = newPath
                        idPdf.time = System.currentTimeMillis()
                        idPdf.size = MyUtils.getFileSize(File(newPath))
                        MyUtils.saveFileHistoryData(idPdf)
                        //app本地数据保存
                        MyUtils.saveFileData(idPdf)
                        EventBus.getDefault().post(HomePageEvent("updata", isCanClose))
                        upRecord("3")
                        MyToastUtils.showToast("保存成功")
                        // The "youkecishu" preference counts successful saves, starting from 0
                        // when the key is missing.
                        spUtils.put("youkecishu",spUtils.getInt("youkecishu",0)+1)
                        MyLogUtils.testLog("spUtils:"+spUtils.getInt("youkecishu",0))
                        Const.IsEdited = false
                        Const.isAnnotation = false
                        if (num == 1) {
                            fileShare(newPath)
                        } else {
                            finish()
                        }
                    } else {
                        val id = FileInForBean()
                        id.path = path
                        id.time = System.currentTimeMillis()
                        id.size = MyUtils.getFileSize(File(path))
                        MyUtils.saveFileHistoryData(id)
                        EventBus.getDefault().post(HomePageEvent("updata", isCanClose))
                        upRecord("2")
                        MyToastUtils.showToast("保存失败")
                    }
                    // Runs after both outcomes, so the dialog shown before the save is dismissed
                    // whether or not the write worked.
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Runs once the document is open. It scans local and folder fonts for text editing, enables
     * saving, then adds up the paragraph counts of every page from the logical structure analyser;
     * pages whose analyser handle is 0 add nothing. Example: three pages with 0, 2 and 0
     * paragraphs give 2, so no dialog appears. A total of 0 shows showNoTextDialog.
     */
    override fun loadComplete(i: Int) {
        findViewById<PDFView>(R.id.pdf).scanLocalFont()
        findViewById<PDFView>(R.id.pdf).getPdfFolderFonts()
        isLoadComplete = true
        //判断当前文档是否有文字
        val pagerCount = PDFCoreTool.getInstance()
            .getPageCount(findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument)
        var count = 0
        for (j in 0 until pagerCount) {
            val pageGrapher = ParaGraphTool.getParaGraphInstance().getLogicalStructAnalyser(
                findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument,
                j
            )
            if (pageGrapher != 0L) {
                count += PageGraph.getPageGraphInstance().getParagraphCount(pageGrapher)
            }
        }
        if (count <= 0) {
            dismissDialog()
            showNoTextDialog()
        }
        dismissDialog()
    }

    /**
     * Disposes the layout manager for this path before finishing, then clears both global edit
     * flags so the next screen does not see them set.
     */
    override fun onBackPressed() {
        if (findViewById<PDFView>(R.id.pdf) != null) {
            if (findViewById<PDFView>(R.id.pdf).pdfLayoutManager != null) {
                findViewById<PDFView>(R.id.pdf).pdfLayoutManager.dispose(
                    findViewById<PDFView>(R.id.pdf),
                    false,
                    path
                )
                finish()
            } else {
                finish()
            }
        } else {
            finish()
        }
        Const.IsEdited = false
        Const.isAnnotation = false
    }

    /**
     * Called by the PDFView once the document has closed. It dismisses any wait dialog and closes
     * the screen.
     */
    override fun pdfClosed() {
        WaitDialog.dismiss()
        finish()
    }

    /**
     * 返回弹窗
     */
    fun showBackDialog() {
        // Unsaved-changes prompt. Cancel drops the changes: the source file is recorded in
        // history, the flags are cleared and the screen closes. OK saves and then closes through
        // saveAnnotation(0). Members save straight away, and non-members get OpenVipActivity with
        // request 10004, whose result saves if the member flag is now "1".
        if (tishiDialog == null) {
            tishiDialog = AlertDialog.Builder(this@PDFEditActivity).create()
        }
        tishiDialog?.show()
        tishiDialog?.setCanceledOnTouchOutside(true)
        tishiDialog?.setCancelable(true)
        val window: Window = tishiDialog?.window!!
        window.setContentView(R.layout.dialog_back_tishi)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val TextView1 = window.findViewById<TextView>(R.id.dialog_back_tishi_cancel)
        val TextView2 = window.findViewById<TextView>(R.id.dialog_back_tishi_ok)
        val ImageView = window.findViewById<ImageView>(R.id.dialog_back_tishi_close)
        ImageView.setOnClickListener { tishiDialog?.dismiss() }
        TextView1.setOnClickListener {//取消
            val id = FileInForBean()
            id.path = path
            id.time = System.currentTimeMillis()
            id.size = MyUtils.getFileSize(File(path))
            MyUtils.saveFileHistoryData(id)
            EventBus.getDefault().post(HomePageEvent("updata", isCanClose))
            Const.IsEdited = false
            Const.isAnnotation = false
            tishiDialog?.dismiss()
            finish()
        }
        TextView2.setOnClickListener {
            // From Android R the save needs all-files access. Without it, OK opens the system
            // settings page with request 30003 and saves nothing. onActivityResult has no branch
            // for 30003, so the user taps save again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse(java.lang.String.format("package:%s", getPackageName()))
                            startActivityForResult(intent, 30003)
                        }
                    } catch (e: Exception) {
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                } else {
                    Const.isAnnotation = false
                    MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_back_save")
                    if (App.isVip  == "1") {
                        //保存分享
                        showDialog()
                        createRecord()
                        Handler().postDelayed({ saveAnnotation(0) }, 1000)
                    } else {
                        val intent = Intent(this@PDFEditActivity, OpenVipActivity::class.java)
                        startActivityForResult(intent, 10004)
                    }
                }
            } else {
                // Below R, a missing read permission is requested only the first time ever,
                // tracked by "isCheckPermissions"; after that, OK does nothing until the
                // permission is granted elsewhere.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //判断是否第一次申请权限，如果是，之后申请
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!spUtils.getBoolean("isCheckPermissions", false)) {
                            MyUtils.requestPermissions(this, permissions)
                            spUtils.put("isCheckPermissions", true)
                        }
                    }
                } else {
                    Const.isAnnotation = false
                    MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_back_save")
                    if (App.isVip  == "1") {
                        //保存分享
                        showDialog()
                        createRecord()
                        Handler().postDelayed({ saveAnnotation(0) }, 1000)
                    } else {
                        val intent = Intent(this@PDFEditActivity, OpenVipActivity::class.java)
                        startActivityForResult(intent, 10004)
                    }
                }
            }
        }
    }

    /**
     * Same prompt as showBackDialog, for sharing. Cancel shares the document's file as it is. OK
     * saves and then shares through saveAnnotation(1). Non-members go through showSaveDialog here
     * instead of the member screen.
     */
    fun shareSave() {
        if (tishiDialog == null) {
            tishiDialog = AlertDialog.Builder(this@PDFEditActivity).create()
        }
        tishiDialog?.show()
        tishiDialog?.setCanceledOnTouchOutside(true)
        tishiDialog?.setCancelable(true)
        val window: Window = tishiDialog?.window!!
        window.setContentView(R.layout.dialog_back_tishi)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val TextView1 = window.findViewById<TextView>(R.id.dialog_back_tishi_cancel)
        val TextView2 = window.findViewById<TextView>(R.id.dialog_back_tishi_ok)
        val ImageView = window.findViewById<ImageView>(R.id.dialog_back_tishi_close)
        ImageView.setOnClickListener { tishiDialog?.dismiss() }
        TextView1.setOnClickListener {//取消
            tishiDialog?.dismiss()
            val path = findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument.path
            fileShare(path)
        }
        TextView2.setOnClickListener {
            tishiDialog?.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse(java.lang.String.format("package:%s", getPackageName()))
                            startActivityForResult(intent, 30003)
                        }
                    } catch (e: Exception) {
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                } else {
                    Const.isAnnotation = false
                    MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_back_save")
                    if (App.isVip  == "1") {
                        //保存分享
                        showDialog()
                        createRecord()
                        Handler().postDelayed({ saveAnnotation(1) }, 1000)
                    } else {
                        showSaveDialog(title) { isClean ->
                            if (isClean) {
                                // When the save dialog reports true and AdUtils.isTouFang() holds,
                                // the save runs at once with no delay: every page is listed in
                                // Const.EditPages, a fixed watermark text is added with the folder
                                // fonts, and then the file is written.
                                if (AdUtils.isTouFang()) {
                                    showDialog()
                                    createRecord()
                                    val pagerCount = PDFCoreTool.getInstance().getPageCount(findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument)
                                    for (i in 0 until pagerCount) {
                                        val pdfPage = PDFCoreTool.getInstance().getSelectPageInfo(
                                            findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument,
                                            i, false
                                        )
                                        // Maps each page's native pointer to its zero-based index.
                                        // For a three-page file that gives three entries with
                                        // values 0, 1 and 2.
                                        Const.EditPages[pdfPage.nativePagesPtr] = i
                                    }
                                    PDFCoreTool.getInstance()
                                        .addWaterMark(
                                            findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument,
                                            findViewById<PDFView>(R.id.pdf).pdfFolderFonts,
                                            "DemoSoft"
                                        )
                                    saveAnnotation(1)
                                }
                            }
                        }
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //判断是否第一次申请权限，如果是，之后申请
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!spUtils.getBoolean("isCheckPermissions", false)) {
                            MyUtils.requestPermissions(this, permissions)
                            spUtils.put("isCheckPermissions", true)
                        }
                    }
                } else {
                    Const.isAnnotation = false
                    MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_back_save")
                    if (App.isVip  == "1") {
                        //保存分享
                        showDialog()
                        createRecord()
                        Handler().postDelayed({ saveAnnotation(1) }, 1000)
                    } else {
                        showSaveDialog(title) { isClean ->
                            if (isClean) {
                                if (AdUtils.isTouFang()) {
                                    showDialog()
                                    createRecord()
                                    val pagerCount = PDFCoreTool.getInstance().getPageCount(findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument)
                                    for (i in 0 until pagerCount) {
                                        val pdfPage = PDFCoreTool.getInstance().getSelectPageInfo(
                                            findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument,
                                            i, false
                                        )
                                        Const.EditPages[pdfPage.nativePagesPtr] = i
                                    }
                                    PDFCoreTool.getInstance()
                                        .addWaterMark(
                                            findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument,
                                            findViewById<PDFView>(R.id.pdf).pdfFolderFonts,
                                            "DemoSoft"
                                        )
                                    saveAnnotation(1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Checks whether each permission is held now rather than reading grantResults.
     * App.MY_PERMISSION_REQUEST_CODE only creates the download folder. 60003 creates it and opens
     * the gallery if READ_MEDIA_IMAGES is held. 10024 opens the gallery if READ_EXTERNAL_STORAGE
     * is held. A denied camera therefore does not stop the gallery from opening.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //权限申请回调
        var isHavePermission = false
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            isHavePermission = if (packageManager.checkPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                false
            }
            if (isHavePermission) { //有权限
                val f = File(App.APP_DOWN_PATH)
                if (!f.exists()) {
                    f.mkdirs()
                }
            }
        }else if (requestCode == 60003) {
            isHavePermission =
                packageManager.checkPermission(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    packageName
                ) == PackageManager.PERMISSION_GRANTED
            val f2: File = File(App.APP_DOWN_PATH)
            if (!f2.exists()) {
                f2.mkdirs()
            }
            if (isHavePermission) {
                xiangce()
            }
        }else if (requestCode == 10024) {
            isHavePermission =
                packageManager.checkPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    packageName
                ) == PackageManager.PERMISSION_GRANTED
            if (isHavePermission) { //有权限
                val f2 = File(App.APP_DOWN_PATH)
                if (!f2.exists()) {
                    f2.mkdirs()
                }
                xiangce()
            }
        }
        // Runs after every request code, so the permission explanation dialog always closes.
        PermissionsDialogManager.getInstance().dismissPermissionsDialog()
    }

    /**
     * Bottom dialog shown by loadComplete when the document has no paragraphs. It binds no buttons
     * and closes by touching outside or pressing back.
     */
    fun showNoTextDialog() {
        if (noTextDialog == null) {
            noTextDialog = AlertDialog.Builder(this@PDFEditActivity).create()
        }
        noTextDialog?.show()
        noTextDialog?.setCanceledOnTouchOutside(true)
        noTextDialog?.setCancelable(true)
        val window: Window = noTextDialog?.window!!
        window.setContentView(R.layout.dialog_no_text)
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    /**
     * Full-width search sheet at the top of the screen. The search action on the keyboard trims
     * the keyword; a non-empty keyword clears list and searches every page through
     * SearchTaskCompleteListener, and an empty one shows a toast.
     */
    fun showSearchDialog() {
        if (searchDialog == null) {
            searchDialog = AlertDialog.Builder(this@PDFEditActivity).create()
        }
        searchDialog?.show()
        searchDialog?.setCanceledOnTouchOutside(true)
        searchDialog?.setCancelable(true)
        val window: Window = searchDialog?.window!!
        window.setContentView(R.layout.dialog_search)
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.dimAmount = 0.2f
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.horizontalMargin = 0f
        attributes.verticalMargin = 0f
        window.attributes = attributes
        window.setGravity(Gravity.TOP)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val TextView1 = window.findViewById<TextView>(R.id.dialog_search_cancel)
        val editText = window.findViewById<EditText>(R.id.dialog_search_edit)
        val imageView = window.findViewById<ImageView>(R.id.dialog_search_delete)
        val recyclerView = window.findViewById<RecyclerView>(R.id.dialog_search_rv)
        // setContentView inflates new views on each show, so this RecyclerView is new each time,
        // and its layout manager and divider are attached again.
        recyclerView.layoutManager = LinearLayoutManager(this@PDFEditActivity)
        recyclerView.addItemDecoration(
            MyRecyclerViewDivider(
                this@PDFEditActivity, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(
                    this@PDFEditActivity, R.color.theme_bg
                )
            )
        )
        editText.addTextChangedListener(SearchTextWatcher(imageView))
        editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString().trim()
                MyLogUtils.testLog("keyword===$keyword")
                if (keyword.isNotEmpty()) {
                    list.clear()
                    PDFCoreTool.getInstance().searchTextForAll(
                        findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument,
                        findViewById<PDFView>(R.id.pdf).pdfLayoutManager, keyword,
                        SearchTaskCompleteListener(this@PDFEditActivity, recyclerView)
                    )
                } else {
                    MyToastUtils.showToast("未搜索到数据")
                }
                hidden()
            }
            // Returning false leaves the editor action unhandled, so the keyboard's default
            // handling still runs.
            false
        })
        imageView.setOnClickListener { editText.setText("") }
        TextView1.setOnClickListener { searchDialog?.dismiss() }
    }

    /**
     * The first call creates mAdapter with the dialog; later calls replace its data with
     * setNewData. Every call binds it to the RecyclerView passed in, which showSearchDialog
     * inflates anew on each opening.
     */
    fun searchList(dialog_search_rv: RecyclerView, list: List<SearchText>, dialog: AlertDialog) {
        MyLogUtils.testLog("list：" + list.size)
        if (mAdapter == null) {
            mAdapter = SearchListAdapter(list, this@PDFEditActivity, dialog)
        } else {
            mAdapter?.setNewData(list)
        }
        dialog_search_rv.adapter = mAdapter
    }

    /**
     * The back key goes through the same three cases as the back button: leave the tool mode,
     * prompt to save, or record history and close. It returns false after handling the key instead
     * of calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if(findViewById<TextView>(R.id.activity_pdfedit_save_text).visibility==View.VISIBLE){
                slideCe()
            }else if (Const.IsEdited || Const.isAnnotation || managepageidEdit) {
                showBackDialog()
            } else {
                val id = FileInForBean()
                id.path = path
                id.time = System.currentTimeMillis()
                id.size = MyUtils.getFileSize(File(path))
                MyUtils.saveFileHistoryData(id)
                EventBus.getDefault().post(HomePageEvent("updata", isCanClose))
                Const.IsEdited = false
                Const.isAnnotation = false
                finish()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Request 10002 is handled only for RESULT_OK; its extension comes from compressPath while the
     * bytes are copied from realPath. The member screen codes 10003, 10004 and 10005 are handled
     * only when the result is not RESULT_OK, and the member flag, not the result code, decides
     * whether to save or call slideCe.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MyLogUtils.testLog("requestCode:"+requestCode)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    10002 ->                 // 图片选择结果回调
                    {
                    // obtainSelectorList reads the picker result out of the Intent. The first
                    // entry is the single chosen image.
                    val selectList2 = PictureSelector.obtainSelectorList(data)
                    val f1 = File(App.APP_IMAGE_CACHE_PATH)
                    if (!f1.exists()) {
                        f1.mkdirs()
                    }
                    val cutPath = App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "." +
                            MyUtils.getFileType(selectList2[0].compressPath)
                    FileUtils.copy(selectList2[0].realPath, cutPath)
                    findViewById<PDFView>(R.id.pdf).setPdfMode(PDFMode.EditImage)
                    EditImageTaskTool.getInstance().addImage(
                        findViewById<PDFView>(R.id.pdf),
                        cutPath
                    )
                }
                }
            }

            else -> if (requestCode == 10003) {
                if (App.isVip  == "1") {
                    showDialog()
                    createRecord()
                    Handler().postDelayed({ saveAnnotation(1) }, 1000)
                }
            } else if (requestCode == 10004) {
                Const.isAnnotation = false
                MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_back_save")
                if (App.isVip  == "1") {
                    //保存分享
                    showDialog()
                    createRecord()
                    Handler().postDelayed({ saveAnnotation(0) }, 1000)
                }
            }else if (requestCode == 10005){
                if (App.isVip  == "1") {
                    slideCe()
                }
            }
        }
    }

    /**
     * Runs on the main thread. A "manage" event stores isIdEdit in managepageidEdit. When isIdEdit
     * is true, the event's document replaces the loaded one, page info is reloaded with a Size
     * built from the view width twice, and the view jumps to page 0. Any other event type jumps to
     * its page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PDFEditEvent) {
        if (mainEvent.type == "manage") {
            managepageidEdit = mainEvent.isIdEdit
            if (mainEvent.isIdEdit) {
                findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument = mainEvent.pdfDocument
                findViewById<PDFView>(R.id.pdf).pdfLayoutManager.loadPagesInfo(
                    Size(
                        findViewById<PDFView>(R.id.pdf).width,
                        findViewById<PDFView>(R.id.pdf).width
                    )
                )
                findViewById<PDFView>(R.id.pdf).bitmapCacheManager.clear()
                findViewById<PDFView>(R.id.pdf).jumpTo(0)
            }
        } else {
            findViewById<PDFView>(R.id.pdf).jumpTo(mainEvent.page)
        }
    }

    /**
     * Bottom sheet for choosing vertical or horizontal continuous scrolling. The current choice is
     * checked before the listener is attached, so that preset does not fire it. A pick updates
     * chuizhi, switches the PDFView's load mode and closes the sheet.
     */
    fun shituDialog() {
        if (shituDialog == null) {
            shituDialog = AlertDialog.Builder(this@PDFEditActivity).create()
        }
        shituDialog?.show()
        shituDialog?.setCanceledOnTouchOutside(true)
        shituDialog?.setCancelable(true)
        val window = shituDialog?.window
        window?.setContentView(R.layout.dialog_shitu)
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        val attributes = window?.attributes
        attributes?.dimAmount = 0.2f
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.horizontalMargin = 0f
        window?.attributes = attributes
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val group = window?.findViewById<RadioGroup>(R.id.dialog_bookmark_rg)
        val rb_chuizhi = window?.findViewById<RadioButton>(R.id.dialog_bookmark_rb_chuizhi)
        val rb_shuiping = window?.findViewById<RadioButton>(R.id.dialog_bookmark_rb_shuiping)
        if (!chuizhi) {
            group?.clearCheck()
            group?.check(R.id.dialog_bookmark_rb_shuiping)
        }
        group?.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.dialog_bookmark_rb_chuizhi -> {                          //纵向滑动
                    if (!chuizhi) {
                        chuizhi = true
                    }
                    findViewById<PDFView>(R.id.pdf).setLoadViewMode(LoadViewStatus.VERTICAL_CONT)
                    shituDialog?.dismiss()
                }
                R.id.dialog_bookmark_rb_shuiping -> {                          //横向滑动
                    if (chuizhi) {
                        chuizhi = false
                    }
                    findViewById<PDFView>(R.id.pdf).setLoadViewMode(LoadViewStatus.HORIZONTAL_CONT)
                    shituDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Saves a bookmark for currentPage under this document's path. All bookmarks sit as one JSON
     * list of BookmarkListBean under "pdfbookmarklist", one bean per path, each holding its own
     * bookmark list. An empty title only shows a toast and keeps the dialog open.
     */
    fun showBookmarkDialog() {
        if (showBookmarkDialog == null) {
            showBookmarkDialog = AlertDialog.Builder(this@PDFEditActivity).create()
        }
        showBookmarkDialog?.show()
        showBookmarkDialog?.setCanceledOnTouchOutside(true)
        showBookmarkDialog?.setCancelable(true)
        val window = showBookmarkDialog?.window
        window?.setContentView(R.layout.dialog_bookmark)
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        val attributes = window?.attributes
        attributes?.dimAmount = 0.2f
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.horizontalMargin = 0f
        window?.attributes = attributes
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val cancel = window?.findViewById<TextView>(R.id.dialog_bookmark_cancel)
        val ok = window?.findViewById<TextView>(R.id.dialog_bookmark_ok)
        val ed = window?.findViewById<EditText>(R.id.dialog_bookmark_edit)
        cancel?.setOnClickListener {
            //取消
            showBookmarkDialog?.dismiss()
        }
        ok?.setOnClickListener {
            //确定
            if (ed!!.text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入书签内容")
                return@setOnClickListener
            }

            //储存书签信息
            //先查询本地是否有储存书签列表，没有：创建并写入数据    有：在本地原数据上修改保存
            val s = SPUtils.getInstance().getString("pdfbookmarklist")
            //判断书签列表是否为空
            if (!TextUtils.isEmpty(s)) {
                val type: Type =
                    object : TypeToken<MutableList<BookmarkListBean>>() {}.type
                val bookmarkListBeans =
                    Gson().fromJson<Any>(s, type) as MutableList<BookmarkListBean>
                var pageSize = 0
                var isHave = false
                var isHavePage = false
                var pagePosition = 0
                var listPageSize = 0
                MyLogUtils.testLog("书签list:" + bookmarkListBeans.size)
                // listPageSize keeps the index of the bean whose path matches, and pagePosition
                // the index of the bookmark already on currentPage. Example: currentPage 5, and
                // the third stored bean has bookmarks for pages 1 and 5; then listPageSize is 2
                // and pagePosition is 1.
                for (bookmarkListBean in bookmarkListBeans) {
                    if (bookmarkListBean.path == path) {
                        MyLogUtils.testLog("书签bookmarkListBean1list:" + bookmarkListBean.bookmarkBeanList.size)
                        MyLogUtils.testLog("pageSize:$pageSize")
                        var pageSize1 = 0
                        for (bookmarkBean in bookmarkListBean.bookmarkBeanList) {
                            if (bookmarkBean.page == currentPage) {
                                MyLogUtils.testLog("currentPage:$currentPage")
                                pagePosition = pageSize1
                                isHavePage = true
                            }
                            pageSize1++
                        }
                        listPageSize = pageSize
                        isHave = true
                    }
                    pageSize++
                }
                if (isHave) {
                    // A page holds at most one bookmark: a second one on the same page replaces
                    // the stored entry, with a new title and time, instead of adding another.
                    if (isHavePage) {
                        val bookmarkBean1 = BookmarkListBean.BookmarkBean()
                        bookmarkBean1.page = currentPage
                        bookmarkBean1.title = ed.text.toString()
                        bookmarkBean1.time = System.currentTimeMillis()
                        bookmarkListBeans[listPageSize].bookmarkBeanList[pagePosition] = bookmarkBean1
                    } else {
                        val bookmarkBean1 = BookmarkListBean.BookmarkBean()
                        bookmarkBean1.page = currentPage
                        bookmarkBean1.title = ed.text.toString()
                        bookmarkBean1.time = System.currentTimeMillis()
                        bookmarkListBeans[listPageSize].bookmarkBeanList.add(bookmarkBean1)
                    }

                    // The whole changed list is written back. The branches below create a first
                    // bean for a path that has none and save it with savePDFBookmarkLData.
                    MyUtils.upPDFBookmarkLData(bookmarkListBeans)
                } else {
                    val bookmarkListBean = BookmarkListBean()
                    bookmarkListBean.path = path
                    val bookmarkBeans: MutableList<BookmarkListBean.BookmarkBean> =
                        ArrayList()
                    val bookmarkBean = BookmarkListBean.BookmarkBean()
                    bookmarkBean.page = currentPage
                    bookmarkBean.title = ed.text.toString()
                    bookmarkBean.time = System.currentTimeMillis()
                    bookmarkBeans.add(bookmarkBean)
                    bookmarkListBean.bookmarkBeanList = bookmarkBeans
                    MyUtils.savePDFBookmarkLData(bookmarkListBean)
                }
            } else {
                val bookmarkListBean = BookmarkListBean()
                bookmarkListBean.path = path
                val bookmarkBeans: MutableList<BookmarkListBean.BookmarkBean> =
                    ArrayList()
                val bookmarkBean = BookmarkListBean.BookmarkBean()
                bookmarkBean.page = currentPage
                bookmarkBean.title = ed.text.toString()
                bookmarkBean.time = System.currentTimeMillis()
                bookmarkBeans.add(bookmarkBean)
                bookmarkListBean.bookmarkBeanList = bookmarkBeans
                MyUtils.savePDFBookmarkLData(bookmarkListBean)
            }
            showBookmarkDialog?.dismiss()
        }
    }

    /**
     * Shares path1 through the system chooser. From Android N the file goes out as a content URI
     * from the FileProvider with authority package name + ".fileprovider"; older versions use a
     * file URI. The MIME type comes from the file name.
     */
    fun fileShare(path1: String) {
        val pdfPath = findViewById<PDFView>(R.id.pdf).pdfLayoutManager.pdfDocument
        val packName = packageManager.getPackageInfo(packageName, 0).packageName
        val shareIntent = Intent(Intent.ACTION_SEND)
        val RATESPORTS_PATH: String = path1
        val file = File(RATESPORTS_PATH)
        var imageUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "$packName.fileprovider", file)
        } else {
            imageUri = Uri.fromFile(file)
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.type = FilesImageManager.getInstance().getType(file.name)
        startActivity(Intent.createChooser(shareIntent, "分享到..."))
    }

    /**
     * Serves two roles, chosen by whether save_text is visible. In a tool mode it leaves that
     * mode: the annotation menu hides, the PDFView returns to Common, the text, image and
     * annotation tools are cleaned, the buttons and panels reset and the main toolbar returns.
     * Otherwise it is the top save: it runs the same access checks as showBackDialog, and then
     * members save and close through saveAnnotation(0) while non-members get OpenVipActivity with
     * request 10004.
     */
    fun slideCe() {
        isShow = 0
        MyUtils.hideKeyboard(findViewById<LinearLayout>(R.id.activity_pdfedit_text_type))
        if (findViewById<TextView>(R.id.activity_pdfedit_save_text).visibility == View.VISIBLE) {
            if (findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).visibility == View.VISIBLE) {
                findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).visibility = View.GONE
                findViewById<AnnotationMenu>(R.id.pdf_annotate_menu).closeAllItem()
                isShow = 2
            }
            if (findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).visibility == View.VISIBLE || findViewById<LinearLayout>(
                    R.id.activity_pdfedit_text_type
                ).visibility == View.VISIBLE
            ) {
                // The tool state is cleaned only when the editor bar or the text panel is showing.
                // Leaving plain annotation mode only hides the menu.
                findViewById<PDFView>(R.id.pdf).setPdfMode(PDFMode.Common)
                EditTextTaskTool.getInstance().changeAddMode(false)
                EditImageTaskTool.getInstance().cleanInfo()
                EditTextTaskTool.getInstance().clean()
                AnnotationTaskTool.getInstance().clean()
                findViewById<TextView>(R.id.activity_pdfedit_text).setBackgroundResource(R.drawable.btn_f3f3f3_8_bg)
                findViewById<TextView>(R.id.activity_pdfedit_image).setBackgroundResource(R.drawable.btn_f3f3f3_8_bg)
                findViewById<TextView>(R.id.activity_pdfedit_text).setTextColor(
                    Color.parseColor(
                        "#333333"
                    )
                )
                findViewById<TextView>(R.id.activity_pdfedit_image).setTextColor(
                    Color.parseColor(
                        "#333333"
                    )
                )
                findViewById<LinearLayout>(R.id.pdf_annotate_editor_layout).setVisibility(View.GONE)
                if (findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility == View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_color_control).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.activity_pdfedit_annotation_text_select).visibility =
                        View.VISIBLE
                }
                if (findViewById<CheckBox>(R.id.activity_pdfedit_text_color_bold).isChecked) {
                    findViewById<CheckBox>(R.id.activity_pdfedit_text_color_bold).setChecked(false)
                }
                if (findViewById<CheckBox>(R.id.activity_pdfedit_text_color_xieti).isChecked) {
                    findViewById<CheckBox>(R.id.activity_pdfedit_text_color_xieti).setChecked(false)
                }
            }
            if (findViewById<LinearLayout>(R.id.activity_pdfedit_zong_layout).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.activity_pdfedit_zong_layout).visibility =
                    View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.activity_pdfedit_add_image_layout).visibility =
                View.GONE
            findViewById<TextView>(R.id.activity_pdfedit_save_text).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.activity_pdfedit_save_image).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.activity_pdfedit_tool_layout).setVisibility(
                View.VISIBLE
            )
            findViewById<RelativeLayout>(R.id.activity_pdfedit_text_select_type_layout).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.activity_pdfedit_text_type).visibility =
                View.GONE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse(java.lang.String.format("package:%s", packageName))
                            startActivityForResult(intent, 30003)
                        }
                    } catch (e: Exception) {
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                } else {
                    MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_top_save")
                    if (App.isVip  == "1") {
                        //保存分享
                        showDialog()
                        createRecord()
                        Handler().postDelayed({ saveAnnotation(0) }, 1000)
                    } else {
                        val intent = Intent(this@PDFEditActivity, OpenVipActivity::class.java)
                        startActivityForResult(intent, 10004)
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //判断是否第一次申请权限，如果是，之后申请
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!spUtils.getBoolean("isCheckPermissions", false)) {
                            MyUtils.requestPermissions(this, permissions)
                            spUtils.put("isCheckPermissions", true)
                        }
                    }
                } else {

                    MobclickAgent.onEvent(this@PDFEditActivity, "click_edit_top_save")
                    if (App.isVip  == "1") {
                        //保存分享
                        showDialog()
                        createRecord()
                        Handler().postDelayed({ saveAnnotation(0) }, 1000)
                    } else {
                        val intent = Intent(this@PDFEditActivity, OpenVipActivity::class.java)
                        startActivityForResult(intent, 10004)
                    }
                }
            }
        }
    }

    /**
     * Applies a pending jump that another screen left in the companion's jumpPages, then clears it
     * so it runs only once. A negative page means the current page. An annotation jump returns
     * early while no document is loaded, which keeps jumpPages for the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (jumpPages != null) {
            MyLogUtils.testLog("jumpPages不是空")
            //跳页时如果需要清除bitmap缓存，则清除
            if (jumpPages!!.isNeedCleanCache) {
                findViewById<PDFView>(R.id.pdf).bitmapCacheManager.clear()
            }
            //需要跳页
            if (jumpPages!!.isNeedJump) {
                var destPage = jumpPages!!.page
                //页码<0，是当前页
                if (destPage < 0) {
                    destPage = findViewById<PDFView>(R.id.pdf).getCurrentPage()
                }
                //跳页
                findViewById<PDFView>(R.id.pdf).jumpTo(destPage)
            }
            //标注跳转
            if (jumpPages!!.annotationInfo != null) {
                val annotationInfo = jumpPages!!.annotationInfo
                val page = annotationInfo.page
                //获取文档坐标系下的标注区域
                val annotationRect =
                    PDFAnnotationTool.getInstance().getAnnotationRect(annotationInfo.annotation)
                val layoutManager = findViewById<PDFView>(R.id.pdf).pdfLayoutManager
                if (layoutManager.pdfDocument == null) {
                    return
                }
                val size: SizeF = findViewById<PDFView>(R.id.pdf).pdfLayoutManager
                    .pageSizes.get(page) as SizeF
                //获取渲染矩阵
                val renderInfo = PDFCoreTool.getInstance().getRenderMatrix(
                    layoutManager.pdfDocument,
                    page,
                    0,
                    0,
                    (size.getWidth() + 0.5f).toInt(),
                    (size.getHeight() + 0.5f).toInt()
                )
                //转换为当前屏幕坐标系中的区域
                var annotationRect1 = PDFCoreTool.getInstance()
                    .transformCoordinateRectF(renderInfo, annotationRect, false)
                annotationRect1 =
                    CommonTool.getInstance().getScreenRect(annotationRect1, findViewById<PDFView>(R.id.pdf), page)
                //点击标注
                AnnotationTaskTool.getInstance().pointAnnotation(
                    findViewById<PDFView>(R.id.pdf),
                    annotationRect1.centerX() + findViewById<PDFView>(R.id.pdf).getCurrentXOffset(),
                    annotationRect1.centerY() + findViewById<PDFView>(R.id.pdf).getCurrentYOffset()
                )
            }
            jumpPages = null
        }
    }

    /**
     * Lets the PDFView pause its own work whenever the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        if (findViewById<PDFView>(R.id.pdf) != null) {
            findViewById<PDFView>(R.id.pdf).onPauseView()
        }
    }

    override fun loadCompleteBookmark(bookmarkList: List<PDFDocument.Bookmark>?) {

    }

    companion object {
        /**
         * Static and shared by every instance, so a value set through setJumpPage from another
         * screen survives until the next onResume here reads and clears it.
         */
        var jumpPages: JumpPageBean? = null

        fun getJumpPage(): JumpPageBean? {
            return jumpPages
        }

        fun setJumpPage(jumpPage: JumpPageBean?) {
            jumpPages = jumpPage
        }
    }

    /**
     * A Handler built with no arguments binds to the thread that creates it. This property is
     * created while the activity object is built, on the main thread, so handleMessage runs there
     * too.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                MyLogUtils.testLog("进来了22222"+path)
                // Loads the file with 4 px page spacing, this activity as the load,
                // annotation-property and note listener, and the password from the Intent.
                // onPageChange gives zero-based pages, so page 0 is stored as currentPage 1.
                findViewById<PDFView>(R.id.pdf).fromPath(path)
                    .spacing(4)
                    .onLoad(this@PDFEditActivity)
                    .onAnnotateProp(this@PDFEditActivity)
                    .onAnnotateNote(this@PDFEditActivity)
                    .password(password)
                    .onPageChange { page, pageCount -> currentPage = page + 1 }
                    .load()

                // The annotation menu gets the PDFView here, after the loader is built, so its
                // tools act on this document.
                findViewById<AnnotationMenu>(R.id.pdf_annotate_menu)
                    .setPdfView(findViewById<PDFView>(R.id.pdf))
            }
        }
    }
}
