/*
 * Hosts the main tabbed screen, where a radio group picks one of four fragments held in a map and
 * switchFragment hides the current one and adds or shows the target. At start it restores a saved
 * token and fetches remote upload limits, retrying every 10 s on failure. When logged in it also
 * fetches the user's profile, and both results go into static App fields that other screens read.
 * A version check can lead to a dialog that downloads, MD5-verifies and installs an update APK. An
 * image-picking flow steps through storage, media and camera permissions, keeps the tool title in
 * a field across those asynchronous steps, and then opens the image-to-PDF screen; EventBus events
 * trigger a profile refresh after payment or a full logout reset.
 */
package com.vallenia.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannorel.pdf.model.PDF;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.kt.ImageToPDFActivity;
import com.vallenia.activity.ui.fragment.kt.FilesFragment;
import com.vallenia.activity.ui.fragment.kt.FunctionFragment;
import com.vallenia.activity.ui.fragment.kt.HomePageFragment;
import com.vallenia.activity.ui.fragment.kt.MyFragment;
import com.vallenia.base.BaseActivity;
import com.vallenia.base.BasePresent;
import com.vallenia.bean.ConfigBean;
import com.vallenia.bean.MyBean;
import com.vallenia.bean.UpDataBean;
import com.vallenia.event.FunctionPageEvent;
import com.vallenia.event.MainEvent;
import com.vallenia.event.MyEvent;
import com.vallenia.manager.AdUtils;
import com.vallenia.manager.PermissionsDialogManager;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.utils.Files;
import com.vallenia.utils.GlideEngine;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.utils.MyToastUtils;
import com.vallenia.utils.MyUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<BasePresent> {
    RelativeLayout activity_main_tab_layout;
    View layout_status_height;
    RadioGroup main_radiogroup;
    RadioButton main_files;
    RadioButton main_shouye;
    RadioButton main_my;
    RadioButton main_tool;
    /**
     * oldCheckNumber holds the map index of the fragment on screen; it starts at 0 because
     * initFrag shows index 0 first, so tapping the already-shown tab does not switch again.
     */
    int oldId, oldCheckNumber = 0;
    /**
     * Keys 0 to 3 are the indexes used by checkNumber; the map is filled once in initFrag and its
     * fragments live for the whole activity.
     */
    private HashMap<Integer, Fragment> fragments;
    /**
     * Placeholder so the very first switchFragment call has a non-null fragment to hide before any
     * real fragment has been added.
     */
    private Fragment currentFragment = new Fragment();
    long touchTime = 0;
    AlertDialog callPhoneDialog, hintDialog, upDataDlg;
    boolean isDD = false;
    boolean isLogin = false;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Not read anywhere in this class; the request codes actually handled are 188, 30003, 10024,
     * 60004 and App.MY_PERMISSION_REQUEST_CODE.
     */
    private int FILE_CHOOSER_RESULT_CODE = 10023;
    /**
     * Starts true so a version check can offer a download before any permission result arrives;
     * the storage permission results in onRequestPermissionsResult overwrite it with the current
     * WRITE_EXTERNAL_STORAGE grant.
     */
    boolean isQuanXian = true;

    /**
     * Tool title saved by showSelectXiangCeDialog so the permission and settings callbacks, which
     * arrive later, can still pass it to xiangce.
     */
    String title = "";
    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_radiogroup = (RadioGroup) findViewById(R.id.main_radiogroup);
        main_radiogroup.setVisibility(View.VISIBLE);
        main_files = (RadioButton) findViewById(R.id.main_files);
        main_shouye = (RadioButton) findViewById(R.id.main_shouye);
        main_my = (RadioButton) findViewById(R.id.main_my);
        main_tool = (RadioButton) findViewById(R.id.main_tool);
        activity_main_tab_layout = (RelativeLayout) findViewById(R.id.activity_main_tab_layout);
        // Matches the home tab being the one shown first by initFrag.
        oldId = R.id.main_shouye;
        fragments = new HashMap<>();
        // Must run before the listener is attached and before the isFlies check below, because
        // checking a tab calls checkNumber, which reads from the fragments map.
        initFrag();
        main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Tab to index mapping: home is 0 (HomePageFragment), files is 1
                // (FunctionFragment), tool is 2 (FilesFragment) and my is 3 (MyFragment). Each
                // case skips checkNumber when that index is already shown, so a repeat tap does
                // not run a transaction.
                switch (checkedId) {
                    case R.id.main_files:
                        oldId = R.id.main_files;
                        if (oldCheckNumber != 1) {
                            checkNumber(1);
                        }
                        // Opening the files tab clears the saved isShowRead flag; onNewIntent does
                        // the same when it selects this tab.
                        spUtils.put("isShowRead", false);
                        break;
                    case R.id.main_my:
                        oldId = R.id.main_my;
                        if (oldCheckNumber != 3) {
                            checkNumber(3);
                        }
                        break;
                    case R.id.main_shouye:
                        oldId = R.id.main_shouye;
                        if (oldCheckNumber != 0) {
                            checkNumber(0);
                        }
                        break;
                    case R.id.main_tool:
                        oldId = R.id.main_tool;
                        if (oldCheckNumber != 2) {
                            checkNumber(2);
                        }
                        break;
                }
            }
        });
        // The saved token is copied into the App object first, so the login check two statements
        // below sees a returning user and fetches the profile.
        if (!TextUtils.isEmpty(spUtils.getString("token"))) {
            mApp.setToken(spUtils.getString("token"));
        }
        getConfig();
        if (!TextUtils.isEmpty(mApp.getToken())) {
            // Type "1" marks the startup fetch; only this type clears the stored token when the
            // server answers 401.
            getInFor("1");
        }
        // Setting the tab checked fires the listener above, which switches to index 1 and clears
        // isShowRead.
        if (getIntent().getBooleanExtra("isFlies", false)) {
            main_files.setChecked(true);
        }
        MobclickAgent.onEvent(this, "main_page");
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * whole bottom tab bar.
     */
    public void setTabVisibility(int type) {
        activity_main_tab_layout.setVisibility(type);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Public so fragments or other callers can switch tabs by index; the index must be a key from
     * 0 to 3, or switchFragment receives null.
     */
    public void checkNumber(int number) {
        switchFragment(fragments.get(number));
        oldCheckNumber = number;
    }

    /**
     * Adds the target the first time it is shown and afterwards only shows it, so each fragment
     * keeps its state while hidden. commitAllowingStateLoss lets the switch run even after the
     * activity state has been saved, at the cost of possibly losing that transaction on restore.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_content, targetFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        }
        // Recorded so the next switch knows which fragment to hide.
        currentFragment = targetFragment;
    }

    private void initFrag() {
        // Each fragment is created once here; switching between tabs never recreates them.
        fragments.put(0, new HomePageFragment());
        fragments.put(1, new FunctionFragment());
        fragments.put(2, new FilesFragment());
        fragments.put(3, new MyFragment());
        switchFragment(fragments.get(0));
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. For example, a first press at time 10000 shows the
        // toast and stores 10000, and a second press at 11500 differs by 1500, so the activity
        // finishes. Because touchTime starts at 0, the first press always shows the toast.
        if ((currentTime - touchTime) >= 2000) {
            MyToastUtils.showToast("再按一次退出转转大师PDF编辑器");
            touchTime = currentTime;
        } else {
            // Lets the analytics SDK save its session data before the activity finishes.
            MobclickAgent.onKillProcess(this);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the analytics page tracking so the session time stops while the screen is
        // paused.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The argument is expected in "tel:" URI form. The prefix is stripped only for the text shown,
     * while the original string is the one parsed for the dial intent.
     */
    public void showCallPhoneDialog(final String p) {
        final String phone = p.replace("tel:", "");
        // A single dialog instance is reused across calls; its content view and click listeners
        // are set again on every call.
        if (callPhoneDialog == null) {
            callPhoneDialog = new AlertDialog.Builder(this).create();
        }
        // show() comes before the window setup because the custom layout is placed into the
        // dialog's window after the dialog has been created and shown.
        callPhoneDialog.show();
        callPhoneDialog.setCanceledOnTouchOutside(false);
        callPhoneDialog.setCancelable(false);
        final Window window = callPhoneDialog.getWindow();
        window.setContentView(R.layout.dialog_hint2);
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clearing these flags lets the custom layout take focus and the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView dialog_hint2_text = (TextView) window.findViewById(R.id.dialog_hint2_text);
        final TextView dialog_hint2_ok = (TextView) window.findViewById(R.id.dialog_hint2_ok);
        TextView dialog_hint2_cancel = (TextView) window.findViewById(R.id.dialog_hint2_cancel);
        dialog_hint2_text.setText("是否拨打" + phone);
        // The view with the ok id is labelled as cancel and only dismisses, while the view with
        // the cancel id is labelled as agree and opens the dialer.
        dialog_hint2_ok.setText("取消");
        dialog_hint2_cancel.setText("同意");
        dialog_hint2_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. The catch covers devices where no activity handles the
                    // intent.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse(p));
                    startActivity(phoneIntent);
                    callPhoneDialog.dismiss();
                } catch (Exception e) {
                    callPhoneDialog.dismiss();
                    MyToastUtils.showToast("拨打失败!");
                }
            }
        });
        dialog_hint2_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhoneDialog.dismiss();
            }
        });
    }

    /**
     * Loads remote limits into static App fields. The network call runs on the io scheduler and
     * the callbacks run on the main thread.
     */
    private void getConfig() {
        ApiManage.getApi().getConfig("app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ConfigBean>() {
                    @Override
                    public void accept(ConfigBean configBean) throws Exception {
                        if (configBean != null) {
                            if (configBean.getCode() == 1) {
                                if (configBean.getData() != null) {
                                    // Each limit is copied only when present, so a missing entry
                                    // keeps whatever default App already holds.
                                    if (configBean.getData().getUpload_limit_vip() != null) {
                                        App.Viplimit = configBean.getData().getUpload_limit_vip().getValue();
                                    }
                                    // On the channel and test-data condition both usage counters
                                    // are reset to 0.
                                    if (AdUtils.isXiaoMiChannel() && AdUtils.checkTestData()) {
                                        App.youkecishu = 0;
                                        App.usercishu = 0;
                                    }
                                    // When AdUtils.isMaJia() is true, both guest and free-user
                                    // limits are fixed at 100 and the server values are ignored.
                                    if (AdUtils.isMaJia()) {
                                        App.youkelimit = 100;
                                        App.userlimit = 100;
                                    } else {
                                        if (configBean.getData().getUpload_limit_guest() != null) {
                                            App.youkelimit = configBean.getData().getUpload_limit_guest().getValue();
                                        }
                                        if (configBean.getData().getUpload_limit_free() != null) {
                                            App.userlimit = configBean.getData().getUpload_limit_free().getValue();
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures schedule a new attempt after 10000 ms on the main looper, so
                        // the call repeats every 10 s until it succeeds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getConfig();
                            }
                        }, 10000);
                    }
                })
                .onErrorReturn(throwable -> new ConfigBean())
                .subscribe();
    }

    /**
     * Fetches the user profile for the current token and copies it into static App fields, then
     * notifies other screens through EventBus.
     */
    private void getInFor(String type) {
        ApiManage.getApi().getMy(mApp.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    MyBean t = new MyBean();
                    if (throwable.toString().contains("401")) {
                        t.setCode(401);
                    }
                    return t;
                })
                .doOnNext(new Consumer<MyBean>() {
                    @Override
                    public void accept(MyBean myBean) throws Exception {
                        dismissDialog();
                        if (myBean != null) {
                            MyLogUtils.testLog("getInFor==" + myBean.getCode() + "/" + myBean.getMsg());
                            if (myBean.getCode() == 1) {
                                App.isVip = myBean.getData().getIsvip();
                                App.vip_type = myBean.getData().getVip_type();
                                App.vip_times = myBean.getData().getVip_times();
                                App.free_times = myBean.getData().getFree_times();
                                App.getApp().setUserId(myBean.getData().getUser_id());
                                App.name = myBean.getData().getNickname();
                                App.head = myBean.getData().getAvatar();
                                App.mobile = myBean.getData().getMobile();
                                App.buySingPack = myBean.getData().getHave_singleday_package();
                                // The VIP flag is also saved in preferences under a key that
                                // includes the value from MyUtils.getAdId("SAVE_PATH").
                                spUtils.put("isVip_" + MyUtils.getAdId("SAVE_PATH"), App.isVip);
                                if ("1".equals(App.isVip)) {
                                    if (myBean.getData().getVip() != null) {
                                        App.goodsName = myBean.getData().getVip().getName();
                                        App.vipName = myBean.getData().getVip().getName();
                                    } else {
                                        // A VIP without a package object is treated as buying per
                                        // use, and that name is later passed in the MyEvent.
                                        App.goodsName = "按次购买";
                                    }
                                    if (myBean.getData().getVip() != null && myBean.getData().getVip().getPackage_auth() != null) {
                                        // The package limits arrive as strings and are parsed with
                                        // Integer.parseInt; a non-numeric value would throw inside
                                        // this consumer.
                                        App.Viplimit = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getFile_maxsize());
                                        App.VipDayCiShu = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getFile_limit_num());
                                        App.VipShuiYin = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getHave_watermark());
                                        App.VipHeBing = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getTable_merge());
                                        App.VipPiLiang = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getBatch_process());
                                    }
                                    if (myBean.getData().getVip() != null && "1".equals(App.vip_type)) {
                                        String time = myBean.getData().getVip().getExptime();
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        // The expiry is in seconds, so it is multiplied by 1000 to
                                        // get the milliseconds TimeUtils expects, then formatted
                                        // as year-month-day followed by the expiry suffix.
                                        String timeText = TimeUtils.millis2String(Long.valueOf(myBean.getData().getVip().getExptime()) * 1000, format) + "到期";
                                        App.vipTime = time;
                                        App.vipTimeText = timeText;
                                        if ("13".equals(myBean.getData().getVip().getPackage_id())) {
                                            if (TextUtils.isEmpty(App.mobile)) {
                                                if ("1".equals(type)) {
                                                }
                                            }
                                        }
                                    } else {
                                        // Users who are not on vip_type "1" get an HTML string
                                        // showing their remaining use count in red; screens
                                        // showing it must render it as HTML.
                                        App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>";
                                    }
                                }
                                // Posted for every successful response, VIP or not, so the
                                // function page and the profile page refresh from the updated App
                                // fields.
                                EventBus.getDefault().post(new FunctionPageEvent());
                                EventBus.getDefault().post(new MyEvent("updata", App.goodsName));
                            } else {
                                if (myBean.getCode() == 401) {
                                    // Only the startup fetch (type "1") clears the in-memory and
                                    // stored token on 401; the post-payment refresh (type "2")
                                    // leaves the login in place.
                                    if ("1".equals(type)) {
                                        mApp.setToken("");
                                        spUtils.put("token", "");
                                    }
                                }
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                    }
                })
                .subscribe();
    }

    /**
     * Type "2" means the user asked for the check, so up-to-date, server-message and error toasts
     * are shown; with any other type the check stays silent unless an update exists.
     */
    public void checkVersion(final String type) {
        final String appChannel = mApp.getAppChannel();
        final String appPackageName = AppUtils.getAppPackageName();
        showDialog();
        ApiManage.getApi().checkVersion(appChannel, appPackageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UpDataBean>() {
                    @Override
                    public void accept(UpDataBean upDataBean) throws Exception {
                        dismissDialog();
                        if (upDataBean != null) {
                            if (upDataBean.getCode() == 1) {
                                if (upDataBean.getData() != null){
                                    //服务端版本号大于当前版本号时提示更新
                                    if (upDataBean.getData().getVersion_code() > AppUtils.getAppVersionCode()) {
                                        // The file name includes the server's version code. For
                                        // example, server code 12 against installed code 11 gives
                                        // APK_DOWN_PATH + "zzds12.apk", so a file left by an
                                        // earlier download of the same version can be reused.
                                        String apkPath = App.APK_DOWN_PATH + "zzds" + upDataBean.getData().getVersion_code() + ".apk";
                                        File apkFile = new File(apkPath);
                                        // An existing file is offered for direct install only if
                                        // its MD5 matches the server value; otherwise it is
                                        // deleted so a fresh download starts from scratch.
                                        if (apkFile.exists() && Files.VerifyFile(apkFile, upDataBean.getData().getMd5(), Files.VerifierType.md5)) {
                                            showUpDataDialog("install", upDataBean, apkPath);
                                        } else {
                                            if (apkFile.exists()) {
                                                apkFile.delete();
                                            }
                                            // The download dialog appears only with a non-empty
                                            // URL and storage permission; without permission the
                                            // user is asked to enable storage access instead.
                                            if (!TextUtils.isEmpty(upDataBean.getData().getDownloadurl()) && isQuanXian) {
                                                showUpDataDialog("down", upDataBean, apkPath);
                                            } else if (!isQuanXian) {
                                                MyToastUtils.showToast("请开启存储权限!");
                                            }
                                        }
                                    } else {
                                        if (type.equals("2")) {
                                            MyToastUtils.showToast("当前已经是最新版本!");
                                        }
                                    }
                                }else {
                                    if (type.equals("2")) {
                                        MyToastUtils.showToast("当前已经是最新版本!");
                                    }
                                }
                            } else {
                                if (type.equals("2")) {
                                    MyToastUtils.showToast(upDataBean.getMsg());
                                }
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        if (type.equals("2")) {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .onErrorReturn(throwable -> new UpDataBean())
                .subscribe();
    }

    /**
     * Receives MainEvent on the main thread; the event type decides between a post-payment
     * refresh, ignored read/unread events, and a full logout reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(final MainEvent event) {
        MyLogUtils.testLog("event.getType():" + event.getType());
        if ("updata".equals(event.getType())) {
            if ("wx".equals(event.getPayType())) {
                MobclickAgent.onEvent(this, "wx_pay_success");
            }
            if ("alibaba".equals(event.getPayType())) {
                MobclickAgent.onEvent(this, "zfb_pay_success");
            }
            // The profile refresh waits 1000 ms, presumably for the payment to be reflected on the
            // server, and uses type "2" so a 401 here does not log the user out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInFor("2");
                }
            }, 1000);
            // The pay analytics event is sent after 500 ms. Its info string joins name, pay type,
            // amount and the current time, so each record is distinct.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("paytype", event.getPayType());
                    hashMap.put("money", event.getMoney());
                    hashMap.put("infor", App.name + "_" + event.getPayType() + "_" + event.getMoney() + "_" + System.currentTimeMillis());
                    MobclickAgent.onEvent(MainActivity.this, "pay_vip", hashMap);
                }
            }, 500);
            // For channel names containing either of these two strings, an extra payment analytics
            // event is sent with the current time as the order id.
            if (mApp.getAppChannel().contains("头条") || mApp.getAppChannel().contains("百度信息流")) {
                Map map = new HashMap<>();
                map.put("userid", mApp.getUserId_2());
                map.put("orderid", "" + System.currentTimeMillis());
                map.put("item", event.getGoodsName());
                map.put("amount", event.getMoney());
                MobclickAgent.onEvent(this, "__finish_payment", map);
            }
            if (TextUtils.isEmpty(App.mobile)) {
                if (App.isSuperPack) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 400);
                }
            }
        } else if ("read".equals(event.getType()) || "unread".equals(event.getType())) {
            //已读/未读事件在此无需处理
        } else if ("chehui".equals(event.getType())) {
            // Logout reset: the token and user id are cleared in memory and in preferences, every
            // static VIP field returns to its non-member default (upload limit 100, other VIP
            // limits 0), and the activity finishes.
            mApp.setToken("");
            mApp.setUserId("0");
            spUtils.put("token", "");
            spUtils.put("userid", "");
            spUtils.put("isVip_" + MyUtils.getAdId("SAVE_PATH"), "");
            spUtils.put("isXieYi", false);
            App.isVip = "0";
            App.vip_type = "0";
            App.vip_times = "0";
            App.free_times = "0";
            App.name = "";
            App.head = "";
            App.vipTime = "";
            App.vipTimeText = "您尚不是会员";
            App.mobile = "";
            App.Viplimit = 100;
            App.VipDayCiShu = 0;
            App.VipShuiYin = 0;
            App.VipHeBing = 0;
            App.VipPiLiang = 0;
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles the isFlies extra when the activity is reused, for example when it is already
        // running and is started again. It selects the files tab the same way onCreate does.
        if (intent.getBooleanExtra("isFlies", false)) {
            main_files.setChecked(true);
            spUtils.put("isShowRead", false);
        }
    }

    /**
     * upType "install" labels the button for installing an already verified file; any other value
     * makes the button start a download. The button text itself is then checked on click to choose
     * the action.
     */
    public void showUpDataDialog(String upType, final UpDataBean upDataBean, final String apkPath) {
        if (upDataDlg == null) {
            upDataDlg = new AlertDialog.Builder(this).create();
        }
        upDataDlg.show();
        upDataDlg.setCanceledOnTouchOutside(false);
        upDataDlg.setCancelable(false);
        final Window window = upDataDlg.getWindow();
        window.setContentView(R.layout.dialog_updata);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final TextView dialog_updata_ok = (TextView) window.findViewById(R.id.dialog_updata_ok);
        ImageView dialog_updata_cancel = (ImageView) window.findViewById(R.id.dialog_updata_cancel);
        final LinearLayout dialog_updata_progressbar_layout = (LinearLayout) window.findViewById(R.id.dialog_updata_progressbar_layout);
        final ProgressBar dialog_updata_progressbar = (ProgressBar) window.findViewById(R.id.dialog_updata_progressbar);
        final TextView dialog_updata_progressbar_txt = (TextView) window.findViewById(R.id.dialog_updata_progressbar_txt);
        TextView dialog_updata_version = (TextView) window.findViewById(R.id.dialog_updata_version);
        TextView dialog_updata_content = (TextView) window.findViewById(R.id.dialog_updata_content);
        if ("install".equals(upType)) {
            dialog_updata_ok.setText("开始安装");
        }
        // Assumes getData() is non-null; checkVersion only calls this after checking that.
        dialog_updata_version.setText("V" + upDataBean.getData().getVersion_name());
        // The release notes arrive as HTML and are rendered through Html.fromHtml.
        dialog_updata_content.setText(Html.fromHtml(upDataBean.getData().getContent()));
        dialog_updata_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling asks for confirmation first; confirming in showExitHint also clears
                // all download task data.
                showExitHint("是否确定取消更新?", upDataDlg);
            }
        });
        dialog_updata_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("开始安装".equals(dialog_updata_ok.getText().toString())) {
                    installApk(new File(apkPath), upDataBean.getData().getMd5(), upDataDlg);
                } else {
                    // While the download runs, the button is hidden and disabled so a second tap
                    // cannot start another task.
                    dialog_updata_progressbar_layout.setVisibility(View.VISIBLE);
                    dialog_updata_ok.setVisibility(View.GONE);
                    dialog_updata_ok.setEnabled(false);
                    FileDownloader.getImpl().create(upDataBean.getData().getDownloadurl() + "")
                            .setPath(apkPath)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    // The byte total becomes the progress bar maximum so progress
                                    // can be set in raw bytes below.
                                    dialog_updata_progressbar.setMax(totalBytes);
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    dialog_updata_progressbar.setProgress(soFarBytes);
                                    upDataJinDu(dialog_updata_progressbar_txt, soFarBytes, totalBytes);
                                }

                                @Override
                                protected void blockComplete(BaseDownloadTask task) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // After completion the bar is reset to a 0 to 100 scale, the
                                    // button switches to its install label, and installation
                                    // starts right away.
                                    dialog_updata_progressbar.setMax(100);
                                    dialog_updata_progressbar.setProgress(100);
                                    dialog_updata_ok.setText("开始安装");
                                    dialog_updata_ok.setEnabled(true);
                                    dialog_updata_progressbar_layout.setVisibility(View.GONE);
                                    dialog_updata_ok.setVisibility(View.VISIBLE);
                                    installApk(new File(apkPath), upDataBean.getData().getMd5(), upDataDlg);
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // A failed download shows a toast, logs the error and closes
                                    // the dialog; the next version check starts over.
                                    MyToastUtils.showToast("下载出错!");
                                    MyLogUtils.d("下载APK错误", e + "");
                                    upDataDlg.dismiss();
                                }

                                @Override
                                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                }


                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }
                            }).start();
                }
            }
        });
    }

    /**
     * Installs only a file that exists and matches the expected MD5; a missing file does nothing.
     */
    private void installApk(File apkFile, String md5, AlertDialog upDataDlg) {
        if (apkFile.exists()) {
            if (Files.VerifyFile(apkFile, md5, Files.VerifierType.md5)) {
                // On Android 8 and above, installing needs the unknown-sources permission. Without
                // it the user is sent to settings and this method returns, so the install button
                // must be tapped again afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !MyUtils.isHasInstallPermissionWithO()) {
                    MyToastUtils.showToast("请打开允许安装未知来源应用权限!");
                    MyUtils.startInstallPermissionSettingActivity();
                    return;
                }
                AppUtils.installApp(apkFile);
            } else {
                // A mismatched file is deleted so the next check downloads it fresh instead of
                // offering it again.
                MyToastUtils.showToast("APK文件MD5校验失败!");
                upDataDlg.dismiss();
                apkFile.delete();
            }
        }
    }

    /**
     * Shows download progress as a whole percentage, computed in float to avoid integer division.
     * For example, 512 of 2048 bytes gives 0.25 times 100, shown as 25%. Nothing is shown while
     * the total is unknown (0 or less).
     */
    private void upDataJinDu(final TextView dialog_updata_progressbar_txt, int progress, int total) {
        if (total > 0) {
            int p = (int) (((float) progress / total) * 100);
            dialog_updata_progressbar_txt.setText(p + "%");
        }
    }

    /**
     * Confirmation dialog reused across calls. Unlike the update dialog it can be dismissed by
     * touching outside; confirming also closes the dialog passed in.
     */
    private void showExitHint(String text, final AlertDialog dlg) {
        if (hintDialog == null) {
            hintDialog = new AlertDialog.Builder(this).create();
        }
        hintDialog.show();
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setCancelable(true);
        final Window window = hintDialog.getWindow();
        window.setContentView(R.layout.dialog_caozuo_hint);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView dialog_caozuo_hint_text = (TextView) window.findViewById(R.id.dialog_caozuo_hint_text);
        TextView dialog_caozuo_hint_ok = (TextView) window.findViewById(R.id.dialog_caozuo_hint_ok);
        TextView dialog_caozuo_hint_cancel = (TextView) window.findViewById(R.id.dialog_caozuo_hint_cancel);
        dialog_caozuo_hint_text.setText(text);
        dialog_caozuo_hint_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        dialog_caozuo_hint_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // Clears stored task data for all downloads, not only the update, before closing
                // the update dialog.
                FileDownloader.getImpl().clearAllTaskData();
                dlg.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            PackageManager pkgManager = getPackageManager();
            // The current grant is read from PackageManager rather than from grantResults, so the
            // value reflects the permission state even if the request covered other permissions.
            boolean sdCard = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
            isQuanXian = sdCard;
            if (isQuanXian) {
                // The download folder is created once write access is known to be granted.
                File file = new File(App.APP_DOWN_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            boolean read_phone_state = pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
            if (read_phone_state) {
                File file = new File(App.APP_DOWN_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        } else if (requestCode == 10024) {
            PackageManager pkgManager = getPackageManager();
            boolean sdCard = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
            isQuanXian = sdCard;
            if (isQuanXian) {
                File file = new File(App.APP_DOWN_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                xiangce(title);
            } else {
                MyToastUtils.showToast("请开启读写权限!");
            }
        } else if (requestCode == 60004) {
            PackageManager pkgManager = getPackageManager();
            boolean sdCard = pkgManager.checkPermission(Manifest.permission.READ_MEDIA_IMAGES, getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
            File file = new File(App.APP_DOWN_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (sdCard) {
                xiangce(title);
            }
        }
        PermissionsDialogManager.getInstance().dismissPermissionsDialog();
    }

    /**
     * Entry point for image tools. The title is stored first because on Android 11 and above the
     * flow may leave for the settings screen and resume in onActivityResult.
     */
    public void showSelectXiangCeDialog(String toolTitle) {
        title = toolTitle;
        //从Android 11版本开始，需要向用户单独进行申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                requestPer(toolTitle);
            } else {
                try {
                    //检测是否有管理所有文件的权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                            // Request code 30003 is matched in onActivityResult, which continues
                            // to requestPer if all-files access was granted.
                            startActivityForResult(intent, 30003);
                        }
                    }
                } catch (Exception e) {
                    MyLogUtils.testLog("requestPermission Exception: " + e.getMessage());
                }
            }
        } else {
            //申请存储读写权限
            requestPer(toolTitle);
        }
    }

    /**
     * Opens the picker directly when both image access and camera are granted. If only camera is
     * missing, only the camera set is requested; otherwise the set with both is requested. Android
     * 13 and above use request code 60004 with media permissions, and older versions use 10024
     * with storage permissions.
     */
    public void requestPer(String toolTitle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                xiangce(toolTitle);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                MyUtils.requestPermissions(MainActivity.this, permissionsCAMERA1, 60004);
            } else {
                MyUtils.requestPermissions(MainActivity.this, permissionsREADNewCAMERA, 60004);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                xiangce(toolTitle);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                MyUtils.requestPermissions(MainActivity.this, permissionsCAMERA1, 10024);
            } else {
                MyUtils.requestPermissions(MainActivity.this, permissionsCAMERA, 10024);
            }
        }
    }

    /**
     * Opens a multi-select image picker whose options depend on the tool title. The GIF and WEBP
     * conversion tools hide the camera entry and enable only their own format, and the JPG to PNG
     * tool limits the query to JPEG.
     */
    public void xiangce(String toolTitle) {
        PictureSelector.create(MainActivity.this).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(!"GIF转图片".equals(toolTitle) && !"WEBP转图片".equals(toolTitle))
                .isPreviewImage(false)
                .isGif("GIF转图片".equals(toolTitle))
                .isWebp("WEBP转图片".equals(toolTitle))
                .setQueryOnlyMimeType("JPG转PNG".equals(toolTitle) ? PictureMimeType.ofJPEG() : "")
                .setSelectionMode(SelectModeConfig.MULTIPLE).setImageEngine(GlideEngine.createGlideEngine()).isDirectReturnSingle(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Results from the callback go through the same 188 path used for activity
                        // results, so both routes build the same intent.
                        resultPictureIntent(188, result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Wraps each selected image's real path in a PDF entry with an empty second value, serializes
     * the list with Gson into the "data" extra, and opens the image-to-PDF screen in imagetopdf
     * mode. An empty selection still opens it with an empty list.
     */
    private void resultPictureIntent(int requestCode, ArrayList<LocalMedia> result) {
        if (requestCode == 188) {
            List<PDF> mainPdfs = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                mainPdfs.add(new PDF(result.get(i).getRealPath(), ""));
            }
            Intent imagetopdf = new Intent(MainActivity.this, ImageToPDFActivity.class);
            imagetopdf.putExtra("data", new Gson().toJson(mainPdfs));
            imagetopdf.putExtra("type", "imagetopdf");
            imagetopdf.putExtra("title", "图片转PDF");
            startActivity(imagetopdf);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Builds the same intent as resultPictureIntent, for picker results that arrive as
                // an activity result instead of through the callback.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                List<PDF> mainPdfs = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    mainPdfs.add(new PDF(result.get(i).getRealPath(), ""));
                }
                Intent imagetopdf = new Intent(MainActivity.this, ImageToPDFActivity.class);
                imagetopdf.putExtra("data", new Gson().toJson(mainPdfs));
                imagetopdf.putExtra("type", "imagetopdf");
                imagetopdf.putExtra("title", "图片转PDF");
                startActivity(imagetopdf);
            }
        } else {
            // The all-files settings result is handled only when resultCode is not RESULT_OK. It
            // continues only if access is now granted; otherwise the flow simply stops.
            if (requestCode == 30003 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //已获得所有文件访问权限后，继续申请相册相关权限
                if (Environment.isExternalStorageManager()) {
                    File file = new File(App.APP_DOWN_PATH);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Uses the saved title because the original call's argument is no longer
                    // available after returning from settings.
                    requestPer(title);
                }
            }
        }
    }
}
