/*
 * Base activity that the app's screens extend, combining lifecycle setup with reusable dialogs and
 * the whole login flow. onCreate registers the activity with EventBus, ActivityCollector and notch
 * display, builds the presenter, then sets up status-bar and navigation-bar handling; onDestroy
 * undoes the registrations and unsubscribes the presenter. The login dialog starts either a phone
 * verification-code login or a WeChat authorization; the WeChat result comes back as a
 * WXLoginEvent to wxLogin. Both paths end the same way: store the token and user id, then run
 * syncunData, getInFor and getPackeList. getInFor fills static fields on App and posts refresh
 * events so other pages update.
 */
package com.vallenia.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.kt.LookTextActivity;
import com.vallenia.activity.ui.activity.kt.OpenVipActivity;
import com.vallenia.bean.BaseSocketBean;
import com.vallenia.bean.LoginBean;
import com.vallenia.bean.MyBean;
import com.vallenia.bean.PackageListBean;
import com.vallenia.event.BaseEvent;
import com.vallenia.event.FilesEvent;
import com.vallenia.event.FunctionPageEvent;
import com.vallenia.event.HomePageEvent;
import com.vallenia.event.MyEvent;
import com.vallenia.event.OpenVipEvent;
import com.vallenia.event.PDFMergeEvent;
import com.vallenia.event.WXLoginEvent;
import com.vallenia.inface.AgreeCallBack;
import com.vallenia.inface.ShuiYinCallBack;
import com.vallenia.manager.ActivityCollector;
import com.vallenia.manager.AdUtils;
import com.vallenia.manager.CountDownManager;
import com.vallenia.manager.MyAlertDialogManager;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.utils.MyToastUtils;
import com.vallenia.utils.MyUtils;
import com.vallenia.widget.RecordClickSpan;
import com.smarx.notchlib.NotchScreenManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends BasePresent> extends AppCompatActivity {

    private static AlertDialog dialog;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Set once in onCreate from createPresenter; it may be null, which is why onDestroy checks it
     * before calling unSubscribe.
     */
    public P mvpPresenter;
    protected App mApp;
    /**
     * Shared key-value store that the login flow writes to: token, userid, isLogin and an isVip_
     * key; other code can read these to restore the session.
     */
    public SPUtils spUtils = SPUtils.getInstance();
    protected String mDeviceId;
    /**
     * Loading dialog, created lazily by showDialog and reused after that; dismissDialog,
     * setDialogProgressBar, getDlg and setDlg all act on this one instance.
     */
    private AlertDialog dlg;
    private AlertDialog numberDlg;
    private AlertDialog decodeDlg;
    private AlertDialog piliangDlg;
    /**
     * Consent dialog, reused between calls; showAgreeDialog re-inflates its layout on every call.
     */
    private AlertDialog agreeDlg;
    private AlertDialog vipHintDlg;
    private AlertDialog sizeHintDlg;
    /**
     * Bottom-sheet login dialog; getInFor dismisses it once the profile loads successfully.
     */
    private AlertDialog loginDlg;
    private AlertDialog imageCodeDialog;
    /**
     * Seconds left on the verification-code countdown shown in the login dialog. It is taken from
     * CountDownManager when the dialog opens, set to 60 when a code is sent, and lowered by one on
     * each tick.
     */
    private int time = 0;
    /**
     * The interval subscription that drives the countdown label. It is replaced each time a
     * countdown starts, and it is disposed when the count reaches zero or the login dialog is
     * dismissed.
     */
    Disposable subscribe = null;
    private boolean mHasShowDownloadActive = false;
    private boolean mIsLoaded = false;

    /**
     * Permission sets that subclasses can pass to a permission request: storage only, camera plus
     * storage, and camera alone.
     */
    public String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public String[] permissionsCAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public String[] permissionsCAMERA1 = {
            Manifest.permission.CAMERA,

    };
    /**
     * Variants that ask for per-media read access to images and video instead of the storage
     * permissions, with and without the camera.
     */
    public String[] permissionsREADNewCAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO

    };
    public String[] permissionsREADNew = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus is registered before anything else, so the @Subscribe methods wxLogin and
        // baseEvent can get events as soon as the activity exists. onDestroy unregisters it to
        // match.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //支持全面屏
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        mApp = App.getApp();
        // Puts the activity on the tracked stack; onDestroy removes it again.
        ActivityCollector.addActivity(this);  //入栈管理
        //初始化P
        mvpPresenter = createPresenter();
        // Runs after the presenter exists. initWindows looks at the first child of
        // android.R.id.content, and if no content view has been set yet that child is null, so the
        // fits-system-windows step is skipped.
        initWindows();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Called exactly once from onCreate. The subclass returns its presenter here; returning null
     * is allowed, because every use in this class checks for null.
     */
    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        // Cleanup is the reverse of onCreate: EventBus unregister, presenter unsubscribe, removal
        // from ActivityCollector, then MyAlertDialogManager drops any dialogs it holds for this
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mvpPresenter != null) {
            mvpPresenter.unSubscribe();
        }
        ActivityCollector.removeActivity(this); //释放出栈
        MyAlertDialogManager.getInstance().remove(this);
    }




    /**
     * Shows the loading dialog: a transparent window with an animated image and a hidden progress
     * label, which cannot be cancelled by touch or by Back. Each call reapplies the layout, the
     * image load and the dismiss listener to the same dialog instance.
     */
    public void showDialog() {
        if (dlg == null) {
            dlg = new AlertDialog.Builder(this).create();
        }
        // A finishing activity's window can no longer host a dialog, so the dialog is only shown
        // while the activity is alive.
        if (!isFinishing()) {
            dlg.show();
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            final Window window = dlg.getWindow();
            // The custom layout is set after show() because AlertDialog installs its own content
            // when first shown; setting the layout afterwards replaces that content.
            window.setContentView(R.layout.dialog_loading_app);
            //让对话框背景透明
            window.setBackgroundDrawableResource(R.color.transparency);
            // AlertDialog sets these flags when it has no text input of its own. Clearing them
            // lets views in the custom layout take focus and bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            final ImageView imageView = window.findViewById(R.id.loading);
            final TextView loading_jindu = window.findViewById(R.id.loading_jindu);

            // 默认没有缓存，并且占位drawable为加载中等待图
            RequestOptions requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.load4);

            // 加载动画gif图片，由Glide提供作用
            Glide.with(this)
                    .load(R.drawable.load4)
                    .apply(requestOptions)
                    .into(imageView);

            // On dismiss, the image is cleared and the progress label goes back to "0%" and
            // hidden, so the next show starts clean; setDialogProgressBar makes the label visible
            // again.
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    imageView.setImageBitmap(null);
                    imageView.setBackground(null);
                    imageView.setImageDrawable(null);
                    imageView.setImageResource(0);
                    loading_jindu.setText("0%");
                    if (loading_jindu.getVisibility() == View.VISIBLE) {
                        loading_jindu.setVisibility(View.GONE);
                    }

                }
            });
        }
    }


    //同意用户协议和隐私政策
    public void showAgreeDialog(String type, AgreeCallBack agreeCallBack) {
        if (agreeDlg == null) {
            agreeDlg = new AlertDialog.Builder(this).create();
        }
        agreeDlg.show();
        agreeDlg.setCanceledOnTouchOutside(false);
        final Window window = agreeDlg.getWindow();
        // Window.setContentView inflates a new view tree on every call. That is why the appends to
        // agree_text below start from the layout's own text each time instead of piling up.
        window.setContentView(R.layout.dialog_login_agree);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口进入和退出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 背景灰度暗一点
        wl.dimAmount = 0.2f;
        wl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        wl.horizontalMargin = 0;
        window.setAttributes(wl);
        //让对话框背景透明
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        final TextView agree = window.findViewById(R.id.dialog_login_agree);
        final TextView agree_no = window.findViewById(R.id.dialog_login_agree_no);
        final TextView agree_text = window.findViewById(R.id.dialog_login_agree_text);
        final TextView agree_title = window.findViewById(R.id.dialog_login_agree_title);
        final LinearLayout agree_layout = window.findViewById(R.id.dialog_login_agree_layout);

        // Only "phone" changes the confirm label; any other type keeps the label from the layout.
        if (type.equals("phone")) {
            agree.setText("同意并获取");
        }
        SpannableString xieyi = new SpannableString("《用户协议》");
        SpannableString yinsi = new SpannableString("《隐私政策》");
        // Each link opens LookTextActivity with a title extra that tells it which agreement to
        // show.
        RecordClickSpan spanxieyi = new RecordClickSpan() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent();
                in.putExtra("title", "用户协议");
                in.setClass(BaseActivity.this, LookTextActivity.class);
                startActivity(in);
            }

        };
        RecordClickSpan spanyinsi = new RecordClickSpan() {
            @Override
            public void onClick(View view) {
                Intent in1 = new Intent();
                in1.putExtra("title", "隐私政策");
                in1.setClass(BaseActivity.this, LookTextActivity.class);
                startActivity(in1);
            }

        };
        // The span covers the whole bracketed title, so a tap anywhere on it counts as a link
        // click.
        xieyi.setSpan(spanxieyi, 0, xieyi.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        yinsi.setSpan(spanyinsi, 0, yinsi.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agree_text.append("在您登录之前，请您阅读完整版的");
        agree_text.append(xieyi);
        agree_text.append("和");
        agree_text.append(yinsi);
        agree_text.append("，并同意服务协议中的所有条款。");
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan
        // links, and tapping them would do nothing.
        agree_text.setMovementMethod(LinkMovementMethod.getInstance());

        // Decline dismisses first and then reports false; accept reports true first and then
        // dismisses. Callers can therefore still see the dialog state while handling an accept.
        agree_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeDlg.dismiss();
                agreeCallBack.isAgree(false);
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                agreeCallBack.isAgree(true);
                agreeDlg.dismiss();

            }
        });


    }

    public AlertDialog saveDialog;

    //无编辑权限，提示保存
    public void showSaveDialog(String type, ShuiYinCallBack shuiYinCallBack) {
        if (saveDialog == null) {
            saveDialog = new AlertDialog.Builder(this).create();
        }
        saveDialog.show();
        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.setCancelable(true);
        final Window window = saveDialog.getWindow();
        window.setContentView(R.layout.dialog_vip_save);
        //让对话框背景透明
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        final ImageView close = window.findViewById(R.id.dialog_vip_save_close);
        final TextView ok = window.findViewById(R.id.dialog_vip_save_ok);
        final TextView save_title = window.findViewById(R.id.dialog_vip_save_title);
        final TextView save_shuiyin = window.findViewById(R.id.dialog_vip_save_shuiyin);
        final LinearLayout bg_layout = window.findViewById(R.id.bg_layout);
        MyLogUtils.testLog("showSaveDialog；" + type);
        // Five exact type strings have their own titles; any other value keeps the title from the
        // layout.
        if (type.equals("PDF编辑")) {
            save_title.setText("保存PDF编辑内容");
        } else if (type.equals("PDF合并")) {
            save_title.setText("保存PDF合并文件");
        } else if (type.equals("PDF转图片")) {
            save_title.setText("保存PDF转图片内容");
        } else if (type.equals("PDF拆分")) {
            save_title.setText("保存PDF拆分文件");
        } else if (type.equals("图片转PDF")) {
            save_title.setText("保存图片转PDF文件");
        }
        if (AdUtils.isTouFang()) {//投放渠道
            if (type.equals("PDF编辑")) {
                save_shuiyin.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bg_layout.getLayoutParams(); //取背景布局当前的布局参数
                // The background is made taller to fit the extra option. On a screen with density
                // 3.0, 390 dp becomes 1170 px.
                linearParams.height = dpTopx(390);// 控件的高强制设
                bg_layout.setLayoutParams(linearParams); //使设置好的布局参数应用到背景布局
            }
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, OpenVipActivity.class);
                startActivity(intent);
                saveDialog.dismiss();
            }
        });

        save_shuiyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                shuiYinCallBack.issave(true);
            }
        });


    }

    /**
     * Shows dialog_vip_hint as a full-width sheet at the bottom of the screen that slides in with
     * the dialog animation. No listeners are wired here, so it closes only by touching outside or
     * pressing Back.
     */
    public void showVipHintDialog(String type) {
        if (vipHintDlg == null) {
            vipHintDlg = new AlertDialog.Builder(this).create();
        }
        vipHintDlg.show();
        vipHintDlg.setCanceledOnTouchOutside(true);
        final Window window = vipHintDlg.getWindow();
        window.setContentView(R.layout.dialog_vip_hint);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口进入和退出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.horizontalMargin = 0;
        window.setAttributes(wl);
        //让对话框背景透明
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Builds and shows the bottom-sheet login dialog. It first shows two choices, phone and
     * WeChat. Choosing phone reveals the phone field, the code field and the confirm button. Both
     * routes need the agreement checkbox ticked; if it is not, the consent dialog from
     * showAgreeDialog is offered first. The countdown on the get-code button continues across
     * reopenings through CountDownManager.
     */
    public void showloginDialog() {

        if (loginDlg == null) {
            loginDlg = new AlertDialog.Builder(this).create();
        }
        loginDlg.show();
        loginDlg.setCanceledOnTouchOutside(true);
        final Window window = loginDlg.getWindow();
        window.setContentView(R.layout.dialog_login);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口进入和退出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.horizontalMargin = 0;
        window.setAttributes(wl);
        //让对话框背景透明
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        final ImageView dialog_login_exit = window.findViewById(R.id.dialog_login_exit);
        final TextView dialog_login_phonelogin = window.findViewById(R.id.dialog_login_phonelogin);
        final LinearLayout dialog_login_weixinlogin = window.findViewById(R.id.dialog_login_weixinlogin);
        final EditText dialog_login_phonelogin_phone = window.findViewById(R.id.dialog_login_phonelogin_phone);
        final LinearLayout dialog_login_phonelogin_code = window.findViewById(R.id.dialog_login_phonelogin_code);
        final TextView dialog_login_phonelogin_ok = window.findViewById(R.id.dialog_login_phonelogin_ok);
        final EditText dialog_login_phonelogin_code_text = window.findViewById(R.id.dialog_login_phonelogin_code_text);
        final TextView dialog_login_phonelogin_getcode = window.findViewById(R.id.dialog_login_phonelogin_getcode);
        final TextView dialog_login_phonelogin_xieyi = window.findViewById(R.id.dialog_login_phonelogin_xieyi);
        final TextView dialog_login_title_text = window.findViewById(R.id.dialog_login_title_text);
        final TextView dialog_login_phonelogin_zhengce = window.findViewById(R.id.dialog_login_phonelogin_zhengce);
        final CheckBox dialog_login_phonelogin_xieyi_ok = window.findViewById(R.id.dialog_login_phonelogin_xieyi_ok);
        final LinearLayout dialog_login_phonelogin_xieyi_layout = window.findViewById(R.id.dialog_login_phonelogin_xieyi_layout);


        dialog_login_title_text.setText(getResources().getString(R.string.title_name)+" 专业·安全·可靠");
        // CountDownManager keeps counting while the dialog is closed. If seconds remain, a local
        // ticker picks up from that value: with 42 left, the first tick after one second shows
        // "41秒后获取".
        time = CountDownManager.getInstance().getTime();
        if (time != 0) {
            // observeOn moves the ticks to the main thread, so the label can be updated safely
            // from the consumer.
            subscribe = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            time--;
                            if (time > 0) {
                                dialog_login_phonelogin_getcode.setText(time + "秒后获取");
                            } else {
                                dialog_login_phonelogin_getcode.setText("发送验证码");
                                // The field already holds this subscription by the time the first
                                // tick fires, one second after subscribe returns, so disposing it
                                // here stops this ticker.
                                subscribe.dispose();
                            }
                        }
                    });

        }
        dialog_login_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDlg.dismiss();
            }
        });
        dialog_login_phonelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the sheet to phone mode by showing the inputs and hiding both entry
                // buttons. Nothing in this dialog switches back; the sheet has to be reopened.
                dialog_login_phonelogin_code.setVisibility(View.VISIBLE);
                dialog_login_phonelogin_phone.setVisibility(View.VISIBLE);
                dialog_login_phonelogin_ok.setVisibility(View.VISIBLE);
                dialog_login_phonelogin.setVisibility(View.GONE);
                dialog_login_weixinlogin.setVisibility(View.GONE);

            }
        });

        dialog_login_phonelogin_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in1 = new Intent(BaseActivity.this, LookTextActivity.class);
                in1.putExtra("title", "用户协议");
                startActivity(in1);
            }
        });

        dialog_login_phonelogin_zhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in1 = new Intent(BaseActivity.this, LookTextActivity.class);
                in1.putExtra("title", "隐私政策");
                startActivity(in1);
            }
        });

        // WeChat login needs the agreement ticked and the WeChat client installed. It sends an
        // authorization request for user info, and the result comes back later as a WXLoginEvent
        // handled by wxLogin. The login dialog is dismissed as soon as the request is sent.
        dialog_login_weixinlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dialog_login_phonelogin_xieyi_ok.isChecked()) {
                    // When the user accepts in the consent dialog, the checkbox is ticked for them
                    // and the same WeChat request as the already-agreed branch is sent.
                    showAgreeDialog("phone", new AgreeCallBack() {
                        @Override
                        public void isAgree(boolean downParserSize) {
                            if (downParserSize) {
                                dialog_login_phonelogin_xieyi_ok.setChecked(true);
                                if (!mApp.getMsgApi().isWXAppInstalled()) {
                                    MyToastUtils.showToast("您还未安装微信客户端!");
                                    return;
                                }
                                SendAuth.Req req = new SendAuth.Req();
                                //授权读取用户信息
                                req.scope = "snsapi_userinfo";
                                //自定义信息
                                req.state = "ufile_wx_login";
                                //向微信发送请求
                                mApp.getMsgApi().sendReq(req);
                                loginDlg.dismiss();
                            }

                        }
                    });
                } else {
                    if (!mApp.getMsgApi().isWXAppInstalled()) {
                        MyToastUtils.showToast("您还未安装微信客户端!");
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    //授权读取用户信息
                    req.scope = "snsapi_userinfo";
                    //自定义信息
                    req.state = "ufile_wx_login";
                    //向微信发送请求
                    mApp.getMsgApi().sendReq(req);
                    loginDlg.dismiss();

                }


            }
        });

        // Sending a code requires a number that matches ^(1)\d{10}$, meaning a 1 followed by
        // exactly ten digits. "12345678901" passes; "2345678901" (ten digits) and "123456789012"
        // (twelve) are rejected.
        dialog_login_phonelogin_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialog_login_phonelogin_phone.getText().toString())
                        || !dialog_login_phonelogin_phone.getText().toString().matches("^(1)\\d{10}$")) {
                    MyToastUtils.showToast("请输入正确的手机号!");
                    return;
                } else {
                    if (!dialog_login_phonelogin_xieyi_ok.isChecked()) {
                        showAgreeDialog("phone", new AgreeCallBack() {
                            @Override
                            public void isAgree(boolean downParserSize) {
                                if (downParserSize) {
                                    dialog_login_phonelogin_xieyi_ok.setChecked(true);
                                    // The button label works as the gate: only when it reads
                                    // "发送验证码", after the countdown has finished or before it ever
                                    // started, does a tap send a code. Taps during the countdown
                                    // do nothing.
                                    if (dialog_login_phonelogin_getcode.getText().toString().equals("发送验证码")) {
                                        dialog_login_phonelogin_code_text.requestFocus();
                                        getCode(dialog_login_phonelogin_phone.getText().toString());
                                        // The local counter and CountDownManager start together,
                                        // so closing and reopening the dialog continues from the
                                        // same remaining time.
                                        time = 60;
                                        dialog_login_phonelogin_getcode.setText("60秒后获取");
                                        CountDownManager.getInstance().startCountDown();
                                        // This replaces any earlier ticker in the subscribe field.
                                        // The previous one is not disposed here, but it can only
                                        // be running if the label has not yet been reset, and the
                                        // gate above blocks that case.
                                        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Long>() {
                                                    @Override
                                                    public void accept(Long aLong) throws Exception {
                                                        time--;
                                                        if (time > 0) {
                                                            dialog_login_phonelogin_getcode.setText(time + "秒后获取");
                                                        } else {
                                                            dialog_login_phonelogin_getcode.setText("发送验证码");
                                                            subscribe.dispose();
                                                        }
                                                    }
                                                });

                                    }
                                }

                            }
                        });
                    } else {
                        if (dialog_login_phonelogin_getcode.getText().toString().equals("发送验证码")) {
                            dialog_login_phonelogin_code_text.requestFocus();
                            getCode(dialog_login_phonelogin_phone.getText().toString());
                            time = 60;
                            dialog_login_phonelogin_getcode.setText("60秒后获取");
                            CountDownManager.getInstance().startCountDown();
                            subscribe = Observable.interval(1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            time--;
                                            if (time > 0) {
                                                dialog_login_phonelogin_getcode.setText(time + "秒后获取");
                                            } else {
                                                dialog_login_phonelogin_getcode.setText("发送验证码");
                                                subscribe.dispose();
                                            }
                                        }
                                    });

                        }

                    }
                }
            }
        });
        // Checks run in a fixed order: agreement first, then the phone format, then a non-empty
        // code. Only then does the loading dialog appear and the login request start. The code
        // text itself is not checked beyond being non-empty.
        dialog_login_phonelogin_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dialog_login_phonelogin_xieyi_ok.isChecked()) {
                    MyToastUtils.showToast("请先同意协议内容");
                    return;
                }
                if (TextUtils.isEmpty(dialog_login_phonelogin_phone.getText().toString())
                        || !dialog_login_phonelogin_phone.getText().toString().matches("^(1)\\d{10}$")) {
                    MyToastUtils.showToast("请输入正确的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(dialog_login_phonelogin_code_text.getText().toString())) {
                    MyToastUtils.showToast("请输入验证码!");
                } else {
                    showDialog();
                    startLogin(dialog_login_phonelogin_phone.getText().toString(), dialog_login_phonelogin_code_text.getText().toString());

                }
            }
        });
        // Disposing the ticker on dismiss stops it from updating views of a closed dialog. The
        // remaining time is still kept by CountDownManager for the next time the dialog opens.
        loginDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (subscribe != null) {
                    if (!subscribe.isDisposed()) {
                        subscribe.dispose();
                    }
                }

            }
        });


    }

    /**
     * Asks the server to send a verification code to phone, with the purpose "register".
     * onErrorReturn turns any request error into an empty BaseSocketBean, so the result always
     * goes through doOnNext, which hides the loading dialog if shown and toasts the bean's
     * message.
     */
    private void getCode(String phone) {
        ApiManage.getApi().getCode(phone, "register")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(v -> {
                    return new BaseSocketBean();
                })
                .doOnNext(new Consumer<BaseSocketBean>() {
                    @Override
                    public void accept(BaseSocketBean baseSocketBean) throws Exception {
                        dismissDialog();
                        if (baseSocketBean != null) {
                            MyToastUtils.showToast(baseSocketBean.getMsg());
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                }).subscribe();
    }

    /**
     * Phone login: sends the phone, the code, the app channel and the package name. A response
     * counts as success only if its code is 1 and it carries user info. In that case the token and
     * user id are stored, and three requests run in parallel. Otherwise the loading dialog is
     * dismissed and a toast explains the failure.
     */
    private void startLogin(String phone, String verification_code) {
        String packname = AppUtils.getAppPackageName();
        ApiManage.getApi().getLoginInfor(phone, verification_code, mApp.getAppChannel(),packname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(v -> {
                    // A request error becomes an empty LoginBean, which falls through to the
                    // message-toast branch because its code is not 1.
                    return new LoginBean();
                })
                .doOnNext(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        if (loginBean != null) {
                            if (loginBean.getCode() == 1) {
                                if (loginBean.getData() != null && loginBean.getData().getUserInfo() != null) {
                                    // The token and user id go both to App in memory and to
                                    // SPUtils, so later requests and later launches use the same
                                    // session.
                                    App.getApp().setToken(loginBean.getData().getUserInfo().getToken());
                                    App.getApp().setUserId(loginBean.getData().getUserInfo().getUser_id());
                                    spUtils.put("token", loginBean.getData().getUserInfo().getToken());
                                    spUtils.put("userid", loginBean.getData().getUserInfo().getUser_id());
                                    // isLogin is false only before the first successful login on
                                    // this install, so the login_register event is recorded at
                                    // most once.
                                    if (!spUtils.getBoolean("isLogin", false)) {
                                        spUtils.put("isLogin", true);
                                        //友盟统计注册
                                        MobclickAgent.onEvent(BaseActivity.this, "login_register");

                                    }
                                    // For channels whose name contains either of these two
                                    // substrings, an extra registration event is recorded,
                                    // carrying the user id as a parameter.
                                    if (mApp.getAppChannel().contains("头条") || mApp.getAppChannel().contains("百度信息流")) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("userid", loginBean.getData().getUserInfo().getUser_id());
                                        MobclickAgent.onEvent(BaseActivity.this, "__register", map);
                                    }
                                    // These three calls are not chained, so they run at the same
                                    // time. The loading dialog stays up until getInFor's result
                                    // arrives, because only that path dismisses it on success.
                                    syncunData();
                                    getInFor(loginBean.getData().getUserInfo().getToken());
                                    getPackeList();
                                } else {
                                    dismissDialog();
                                    MyToastUtils.showToast("登录异常!");
                                }
                            } else {
                                dismissDialog();
                                MyToastUtils.showToast(loginBean.getMsg());
                            }
                        } else {
                            dismissDialog();
                            MyToastUtils.showToast("服务异常!");
                        }

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                }).subscribe();

    }

    /**
     * WeChat login: the same flow as startLogin, but the server exchanges the authorization code
     * with the login type "wechat". A successful response stores the session and starts
     * syncunData, getInFor and getPackeList in the same way.
     */
    private void startWxLogin(String code) {
        String packname = AppUtils.getAppPackageName();
        ApiManage.getApi().getWxLoginInfor(code, "wechat", mApp.getAppChannel(),packname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(v -> {
                    return new LoginBean();
                })
                .doOnNext(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        MyLogUtils.testLog("loginBean1==" + loginBean.getMsg());
                        MyLogUtils.testLog("loginBean2==" + loginBean.getCode());
                        if (loginBean != null) {
                            if (loginBean.getCode() == 1) {
                                if (loginBean.getData() != null && loginBean.getData().getUserInfo() != null) {
                                    App.getApp().setToken(loginBean.getData().getUserInfo().getToken());
                                    App.getApp().setUserId(loginBean.getData().getUserInfo().getUser_id());
                                    spUtils.put("token", loginBean.getData().getUserInfo().getToken());
                                    spUtils.put("userid", loginBean.getData().getUserInfo().getUser_id());
                                    if (!spUtils.getBoolean("isLogin", false)) {
                                        spUtils.put("isLogin", true);
                                        //友盟统计注册
                                        MobclickAgent.onEvent(BaseActivity.this, "login_register");

                                    }
                                    if (mApp.getAppChannel().contains("头条") || mApp.getAppChannel().contains("百度信息流")) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("userid", loginBean.getData().getUserInfo().getUser_id());
                                        MobclickAgent.onEvent(BaseActivity.this, "__register", map);
                                    }
                                    syncunData();
                                    getInFor(loginBean.getData().getUserInfo().getToken());
                                    getPackeList();

                                } else {
                                    dismissDialog();
                                    MyToastUtils.showToast("登录异常!");
                                }
                            } else {
                                dismissDialog();
                                MyToastUtils.showToast(loginBean.getMsg());
                            }
                        } else {
                            dismissDialog();
                            MyToastUtils.showToast("服务异常!");
                        }

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                }).subscribe();

    }

    /**
     * Fetches the profile for token and, on code 1, copies membership and profile fields into
     * App's static fields. It then dismisses the login dialog and posts refresh events so other
     * pages reread that state. A code of 401 clears the stored token.
     */
    private void getInFor(String token) {
        ApiManage.getApi().getMy(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(v -> {
                    MyBean bean = new MyBean();
                    if (v.toString().contains("401")) {
                        bean.setCode(401);
                    }
                    return bean;
                })
                .doOnNext(new Consumer<MyBean>() {
                    @Override
                    public void accept(MyBean myBean) throws Exception {
                        dismissDialog();
                        if (myBean != null) {
                            if (myBean.getCode() == 1) {
                                App.isVip = myBean.getData().getIsvip();
                                App.vip_type = myBean.getData().getVip_type();
                                App.vip_times = myBean.getData().getVip_times();
                                App.free_times = myBean.getData().getFree_times();
                                App.name = myBean.getData().getNickname();
                                App.head = myBean.getData().getAvatar();
                                App.mobile = myBean.getData().getMobile();
                                App.buySingPack = myBean.getData().getHave_singleday_package();
                                // The VIP flag is also saved under a key that ends with
                                // MyUtils.getAdId("SAVE_PATH"), which keeps a separate value for
                                // each such id.
                                spUtils.put("isVip_"+MyUtils.getAdId("SAVE_PATH"), App.isVip);
                                if ("1".equals(App.isVip)) {
                                    if (myBean.getData().getVip() != null) {
                                        App.goodsName = myBean.getData().getVip().getName();
                                    } else {
                                        // Membership without a named plan is labelled as
                                        // pay-per-use.
                                        App.goodsName = "按次购买";
                                    }
                                    if (myBean.getData().getVip() != null) {
                                        App.vipName = myBean.getData().getVip().getName();
                                    }
                                    if (myBean.getData().getVip() != null) {
                                        if (myBean.getData().getVip().getPackage_auth() != null) {
                                            // These limits arrive as strings and are parsed to
                                            // int. A non-numeric value throws
                                            // NumberFormatException inside doOnNext; that error
                                            // goes downstream to doOnError, which hides the
                                            // loading dialog and shows the service-error toast.
                                            App.Viplimit = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getFile_maxsize());
                                            App.VipDayCiShu = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getFile_limit_num());
                                            App.VipShuiYin = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getHave_watermark());
                                            App.VipHeBing = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getTable_merge());
                                            App.VipPiLiang = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getBatch_process());
                                        }
                                    }
                                    if (myBean.getData().getVip() != null && "1".equals(App.vip_type)) {
                                        String time = myBean.getData().getVip().getExptime();
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        // Expiry arrives in seconds and is multiplied by 1000 to
                                        // get milliseconds before being formatted as yyyy-MM-dd in
                                        // the device time zone. For example, "86400" becomes
                                        // 86400000 ms.
                                        String timeTxt = TimeUtils.millis2String(Long.valueOf(myBean.getData().getVip().getExptime()) * 1000, simpleDateFormat) + "到期";
                                        App.vipTime = time;
                                        App.vipTimeText = timeTxt;
                                    } else {
                                        // The text carries an HTML font tag for display. With
                                        // vip_times "5" it reads "会员：" followed by "剩余5次" in the
                                        // given color.
                                        App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>";
                                    }
                                }
                                if (loginDlg != null) {
                                    loginDlg.dismiss();
                                }
                                // The events are posted only after App's fields are set, so any
                                // subscriber that reads App on the main thread sees the new
                                // values.
                                EventBus.getDefault().post(new HomePageEvent("finish", "pdfbjyoukecishu"));
                                EventBus.getDefault().post(new HomePageEvent("finish", "pdfbjchaifencishu"));
                                EventBus.getDefault().post(new HomePageEvent("finish", "pdfbjpdftoimagecishu"));
                                EventBus.getDefault().post(new PDFMergeEvent());
                                EventBus.getDefault().post(new FilesEvent());
                                EventBus.getDefault().post(new FunctionPageEvent());
                                EventBus.getDefault().post(new MyEvent("login", App.goodsName));
                                EventBus.getDefault().post(new OpenVipEvent("login"));
                                MyToastUtils.showToast("登录成功!");
                            } else if (myBean.getCode() == 401) {//401重新登录
                                // Clears the token both in memory and in storage, so the next
                                // launch does not reuse it.
                                mApp.setToken("");
                                spUtils.put("token", "");
                                MyToastUtils.showToast("请重新登录!");
                            } else {
                                MyToastUtils.showToast(myBean.getMsg());
                            }
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                }).subscribe();
    }

    /**
     * Loads the purchasable plans into App's static fields, matching plans by their position in
     * the list. An error that reaches doOnError schedules the whole request again after 10
     * seconds.
     */
    private void getPackeList() {
        String packname = "";
        // One specific package name is sent as an empty string; every other build sends its own
        // package name.
        if ("com.example.yinleme.zhuanzhuandashi".equals(AppUtils.getAppPackageName())) {
            packname = "";
        } else {
            packname = AppUtils.getAppPackageName();
        }
        ApiManage.getApi().getPackageList(mApp.getToken(), mApp.getAppChannel(), packname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(v -> {
                    return new PackageListBean();
                })
                .doOnNext(new Consumer<PackageListBean>() {
                    @Override
                    public void accept(PackageListBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    List<PackageListBean.Data> data = bean.getData();
                                    // Index 0 fills the first plan's fields and index 1 the second
                                    // plan's fields. Every later index writes the same week-card
                                    // fields, so the last entry wins: with four entries, index 3
                                    // overwrites what index 2 wrote.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (i == 0) {//畅捷版
                                            App.cjYaer = data.get(i).getExptime_text();
                                            App.cjSize = data.get(i).getFile_maxsize();
                                            App.CJtitle = data.get(i).getName();
                                        } else if (i == 1) {//专业版
                                            App.yearSize = data.get(i).getFile_maxsize();
                                            App.yeartime = data.get(i).getExptime_text();
                                            App.Yeartitle = data.get(i).getName();
                                            // Integer.valueOf throws on a non-numeric size. That
                                            // error reaches doOnError and triggers the delayed
                                            // retry.
                                            App.HintViplimit = Integer.valueOf(data.get(i).getFile_maxsize());

                                        } else {//周卡版
                                            App.WeekPrice = data.get(i).getMoney();
                                            // A file limit of "0" means no limit; any other value,
                                            // such as "3", is shown as "3份/日".
                                            if ("0".equals(data.get(i).getFile_limit_num())) {
                                                App.WeekNumber = "无限制";
                                            } else {
                                                App.WeekNumber = data.get(i).getFile_limit_num() + "份/日";
                                            }
                                            App.WeekSize = data.get(i).getFile_maxsize();
                                            App.WeekDay = data.get(i).getExptime_text();
                                            App.Weektitle = data.get(i).getName();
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
                        // doOnError runs on the main thread because of observeOn, so this Handler
                        // is bound to the main looper and the retry is posted back to it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPackeList();
                            }
                        }, 10 * 1000);
                    }
                }).subscribe();

    }

    //注册或登录后，同步数据
    private void syncunData() {
        // Links this device's IMEI to the new token on the server. The response is ignored either
        // way.
        ApiManage.getApi().syncunLogin(mApp.getImei(), mApp.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(v -> {
                    return new BaseSocketBean();
                })
                .doOnNext(new Consumer<BaseSocketBean>() {
                    @Override
                    public void accept(BaseSocketBean socketBean) throws Exception {
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }).subscribe();
    }

    /**
     * Updates the progress label of the loading dialog, for example to "45%", and makes it
     * visible. It does nothing unless showDialog has created the dialog and it is currently
     * showing.
     */
    public void setDialogProgressBar(String progress) {
        if (dlg != null) {
            if (dlg.isShowing()) {
                final Window window = dlg.getWindow();
                TextView loading_jindu = window.findViewById(R.id.loading_jindu);
                loading_jindu.setText(progress);
                if (loading_jindu.getVisibility() == View.GONE) {
                    loading_jindu.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    public void dismissDialog() {
        // Dismissing can throw if the activity's window is already gone, for example after it was
        // destroyed while a request was still running. Such exceptions are swallowed so the
        // callbacks that call this method are not interrupted.
        try {
            if (dlg != null) {
                if (dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Sets up how the content sits under the system bars. Normally the layout draws behind a
     * transparent status bar with dark icons and, when a navigation bar exists, hides it in
     * immersive mode. Devices that MyUtils.isPhoneScreenException flags instead get a translucent
     * status bar with an extra view of the status-bar height, colored to match.
     */
    private void initWindows() {
        Window window = getWindow();
        int defaultColor = getResources().getColor(R.color.transparency);
        //设置全面屏支持
        if (!MyUtils.isPhoneScreenException()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flag;
            if (MyUtils.checkDeviceHasNavigationBar(this)) {
                //关闭应用内部虚拟按键
                flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            } else {
                flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            window.getDecorView().setSystemUiVisibility(flag);
            if (MyUtils.checkDeviceHasNavigationBar(this)) {//系统栏可见性变化时重新隐藏虚拟按键
                // Showing the system bars, for example after a swipe, changes the visibility
                // flags. This listener applies the hide-navigation flags again, so the navigation
                // bar only appears briefly.
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                });
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(defaultColor);
            ViewGroup contentViews = (ViewGroup) findViewById(android.R.id.content);
            View rootView = contentViews.getChildAt(0);
            if (rootView != null) {
                // With fitsSystemWindows set, the root view gets padding equal to the bars, so
                // content that is drawn full-screen does not slide under the status bar.
                rootView.setFitsSystemWindows(true);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 当 FitsSystemWindows 设置 true 时, 会在屏幕最上方预留出状态栏高度的 padding
            ViewGroup contentViews = (ViewGroup) findViewById(android.R.id.content);
            View rootView = contentViews.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
            // 为预留出来的状态栏添加一个View, 并设置相同沉浸的颜色, 达到沉浸效果
            View fakeStatusBarView = new View(this);
            fakeStatusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.getStatusBarHeight()));
            fakeStatusBarView.setBackgroundColor(defaultColor);
            // The extra view is added as the last child of the content frame, so it is drawn on
            // top of the root at the top edge, exactly in the padding that fitsSystemWindows
            // reserves.
            contentViews.addView(fakeStatusBarView);
        }
    }


    /**
     * Hides both the navigation and status bars in sticky immersive mode; a swipe from the edge
     * shows them only for a short time.
     */
    public void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);


    }

    /**
     * Builds a rounded rectangle filled with color. radius must hold eight values, an x and y
     * radius for each corner, clockwise from the top-left, for example all 8f for equal rounding.
     * Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException for
     * text it cannot parse.
     */
    public GradientDrawable getGradientDrawable(float[] radius, String color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(radius); // 设置圆角半径
        gd.setColor(Color.parseColor(color));
        return gd;
    }

    /**
     * Converts dp to pixels using the screen density; at density 2.0, 10 dp gives 20 px.
     */
    public int dpTopx(int values) {
        int dpValue = ConvertUtils.dp2px(values);
        return dpValue;
    }

    public int pxTosp(int px) {
        int sp = ConvertUtils.px2sp(px);
        return sp;
    }

    public int spTopx(int sp) {
        int px = ConvertUtils.sp2px(sp);
        return px;
    }

    /**
     * Hides the soft keyboard. It returns early when the decor view has no window token, which
     * means the window is not attached. When nothing has focus, getCurrentFocus() returns null and
     * the resulting exception is swallowed, so nothing happens.
     */
    public void hidden() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() == null) {
                return;
            }
            try {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
    }

    public AlertDialog getDlg() {
        return dlg;
    }

    /**
     * Replaces the loading dialog instance. showDialog only creates one when the field is null, so
     * a dialog set here is the one it will show with the loading layout.
     */
    public void setDlg(AlertDialog dlg) {
        this.dlg = dlg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXLoginEvent event) {
        if (!App.wxCode.equals(event.getCode())) {
            App.wxCode = event.getCode();
            showDialog();
            startWxLogin(event.getCode());

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {


    }


}
