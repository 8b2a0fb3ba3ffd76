package com.vallenia;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenia.utils.MyLogUtils;

import java.io.File;
import java.math.BigDecimal;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The Application: the process-wide session cache (token, user, VIP and plan data copied from the
 * server), the storage paths, the channel and the WeChat API.
 */
public class App extends Application {

    private static App app;

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /** Output folder of every tool; paths under it are shown as this app's files. */
    public static final String APP_DOWN_PATH = ROOT_PATH + "vallenia/down/";
    public static final String APK_DOWN_PATH = ROOT_PATH + "vallenia/apk/";
    public static final String APP_IMAGE_CACHE_PATH = ROOT_PATH + "vallenia/image/";
    public static final String WEIXIN_DOWN_PATH2 = ROOT_PATH + "tencent/micromsg/download";
    public static final String QQ_DOWN_PAHT2 = ROOT_PATH + "tencent/qqfile_recv";
    public static final String DINGDING_DOWN_PATH = ROOT_PATH + "DingTalk";

    public static final int MY_PERMISSION_REQUEST_CODE = 10000;
    /** Compound-drawable position "right" for MyUtils.modifyViewDrawable (left, top, right, bottom). */
    public static final int DrawableRight = 2;

    /** PDF SDK licence key: a placeholder, no key is issued here. */
    public static String license = "";

    public static boolean isVideoOpen = false;
    public static String isVip = "0";
    public static String vip_type = "0";
    public static String vip_times = "0";
    public static String free_times = "0";
    public static String name = "";
    public static String head = "";
    public static String mobile = "";
    public static String vipName;
    public static String goodsName = "";
    public static String vipTime = "";
    public static String vipTimeText = "您尚不是会员";
    public static String buySingPack = "0";
    public static int Viplimit = 100;
    public static int VipDayCiShu = 0;
    public static int VipShuiYin = 0;
    public static int VipHeBing = 0;
    public static int VipPiLiang = 0;
    public static int HintViplimit = 100;
    public static String cjYaer, cjSize, CJtitle, CJNumber, yeartime, yearSize, Yeartitle, YearNumber;
    public static String WeekPrice, WeekNumber, WeekSize, WeekDay, Weektitle;
    public static BigDecimal payMoney = new BigDecimal(0);
    public static String goodsId = "";
    public static int goodsNumber = 1;
    public static boolean isSuperPack = false;
    public static String wxCode = "";
    /** Free tries and upload limits; MainActivity.getConfig fills them from the server config. */
    public static int youkecishu = 0;
    public static int usercishu = 0;
    public static int youkelimit = 100;
    public static int userlimit = 100;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private String token = "";
    private String userId = "0";
    private String imei;
    private IWXAPI msgApi;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
        FileDownloader.setup(this);
        // A failed request has had its screen's toast (doOnError) when it reaches a .subscribe()
        // without an error handler; RxJava hands it here instead of ending the app.
        RxJavaPlugins.setErrorHandler(e -> MyLogUtils.d("RxJava", String.valueOf(e)));
        // The tools save into APP_DOWN_PATH directly; the screens make it only after a permission
        // prompt, so with access already held it is made here (without access this does nothing).
        new File(APP_DOWN_PATH).mkdirs();
    }

    public String getAppChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("APP_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The user id (the UID label and the analytics map). It is not named getUserId because
     * Context already has an int getUserId().
     */
    public String getUserId_2() {
        return userId;
    }

    /** A stable id of this device, used as the file-record key and the guest identity. */
    public String getImei() {
        if (imei == null) {
            imei = DeviceUtils.getUniqueDeviceId();
        }
        return imei;
    }

    public IWXAPI getMsgApi() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            msgApi.registerApp(WX_APP_ID);
        }
        return msgApi;
    }
}
