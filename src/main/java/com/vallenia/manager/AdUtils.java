/*
 * Static settings and build checks for ad setup. Ad IDs, the init flag and the per-placement
 * strings are public mutable statics shared across the app. Channel checks look for substrings in
 * the channel string from App. Variant checks compare the title_name string resource with fixed
 * app titles. isNoVideo combines App.isVideoOpen with the channel check. checkTestData compares
 * the clock with a fixed cut-off.
 */
package com.vallenia.manager;

import android.content.Context;

import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.utils.MyUtils;

public class AdUtils {

    /**
     * A boxed Boolean that starts false; no code here sets it, so any change comes from callers.
     */
    public static Boolean initAd1Success=false;

    public static String  APP_ID="YOUR_AD_APP_ID"; //聚合广告
    public static String  YOULIANGHUI_APP_ID="YOUR_YOULIANGHUI_APP_ID"; //优量汇广告
    public static String KAI_PING_ID="YOUR_SPLASH_AD_ID";   //聚合开屏广告
    public static String YOULIANGHUI_KAI_PING_ID="YOUR_YOULIANGHUI_SPLASH_AD_ID";    //广点通开屏广告
    public static String BANNER_ID="YOUR_BANNER_AD_ID";   //聚合横幅广告
    public static String BANNER_ID2="YOUR_BANNER_AD_ID_2";   //聚合横幅广告
    public static String YOULIANGHUI_BANNER_ID="YOUR_YOULIANGHUI_BANNER_AD_ID";  //广点通横幅广告

    public static String CHA_PING_ID="YOUR_INTERSTITIAL_AD_ID";   //聚合插屏广告
    public static String YOULIANGHUI_CHA_PING_ID="YOUR_YOULIANGHUI_INTERSTITIAL_AD_ID";    //广点通插屏广告
    public static String JI_LI_ID="YOUR_REWARD_AD_ID";  //聚合激励广告
    public static String YOULIANGHUI_JI_LI_ID="YOUR_YOULIANGHUI_REWARD_AD_ID";   //广点通激励广告

    public static String XINXI_LIU="YOUR_FEED_AD_ID"; //聚合信息流

    /**
     * Every placement string starts as "normal"; being public and non-final, any code can reassign
     * them.
     */
    public static String ANDRIOD_HOME_BANNER_1 = "normal";
    public static String ANDRIOD_HOME_BANNER_2 = "normal";
    public static String ANDRIOD_MY_1 = "normal";
    public static String ANDRIOD_MY_2 = "normal";
    public static String ANDRIOD_STARTUP_1 = "normal";
    public static String ANDRIOD_STARTUP_2 = "normal";
    public static String ANDRIOD_CHOICE_FILE_1 = "normal";
    public static String ANDRIOD_CHOICE_FILE_2 = "normal";
    public static String ANDRIOD_CONVERT_1 = "normal";
    public static String ANDRIOD_CONVERT_2 = "normal";
    public static String ANDRIOD_STIMULATE_1 = "normal";
    public static String ANDRIOD_STIMULATE_2 = "normal";
    public static String ANDRIOD_FILE_LIBRARY_1 = "normal";
    public static String ANDRIOD_FILE_LIBRARY_2 = "normal";
    public static String ANDRIOD_LOGOUT_1 = "normal";
    public static String ANDRIOD_LOGOUT_2 = "normal";

    public static boolean isNoVideo(){
        // Returns true, meaning no video, when the global video switch is off or the build is an
        // "other" channel; only both passing gives false.
        if(!App.isVideoOpen){
            return true;
        }
        if(isMaJia()){
            return true;
        }
        return  false;
    }

    /**
     * 是否是马甲包
     */
    public static boolean isMaJia(){
       // A case-sensitive substring test, so any channel that holds "other" anywhere, such as
       // "other_2", counts.
       return App.getApp().getAppChannel().contains("other");
    }
    /**
     * 是否是PDF马甲包
     */
    public static boolean isPDFMaJia(Context context){
        // Each comparison needs exact equality with the whole title, so a title with extra spaces
        // or other wording returns false; the resource is read again for each test.
        if("PDF转换器".equals(context.getResources().getString(R.string.title_name)) ||
                "PDF转word PDF转换器".equals(context.getResources().getString(R.string.title_name)) ||
                "便捷转PDF".equals(context.getResources().getString(R.string.title_name)) ||
                "手机PDF转换".equals(context.getResources().getString(R.string.title_name))){
            return true;
        }
        return false;
    }
    /**
     * 是否是CAD马甲包
     */
    public static boolean isCADMaJia(Context context){
        if("CAD转换器".equals(context.getResources().getString(R.string.title_name)) ||
                "转转大师CAD转换".equals(context.getResources().getString(R.string.title_name))){
            return true;
        }
        return false;
    }
    /**
     * 是否是转转大师PDF马甲包
     */
    public static boolean isZZPDFMaJia(Context context){
        if("转转大师PDF".equals(context.getResources().getString(R.string.title_name))){
            return true;
        }
        return false;
    }
    /**
     * 是否是 照片格式转换 马甲包
     */
    public static boolean isImageGeShiMaJia(Context context){
        if("照片格式转换".equals(context.getResources().getString(R.string.title_name))){
            return true;
        }
        return false;
    }
    /**
     * 是否是图片格式转换马甲包
     */
    public static boolean isPhoneImageGeShiMaJia(Context context){
        if("转转大师图片格式转换".equals(context.getResources().getString(R.string.title_name))){
            return true;
        }
        return false;
    }

    /**
     * 是否是华为渠道包
     */
    public static boolean isHuaWeiChannel(){
        // The Huawei, Xiaomi, vivo and oppo checks are case-sensitive substring tests; a channel
        // of "OPPO" makes isOppoChannel return false.
        return App.getApp().getAppChannel().contains("华为");
    }
    /**
     * 是否是小米渠道包
     */
    public static boolean isXiaoMiChannel(){
        return App.getApp().getAppChannel().contains("小米");
    }
    /**
     * 是否是vivo渠道包
     */
    public static boolean isViVoChannel(){
        return App.getApp().getAppChannel().contains("vivo");
    }
    /**
     * 是否是oppo渠道包
     */
    public static boolean isOppoChannel(){
        return App.getApp().getAppChannel().contains("oppo");
    }
    /**
     * 是否是投放渠道包
     */
    public static boolean isTouFang(){
        // True if the channel contains any of the six markers; "bjtf" alone matches channels like
        // "bjtf_1", and the others need their full prefix and name.
        return App.getApp().getAppChannel().contains("bjtf")
                || App.getApp().getAppChannel().contains("bjq_搜狗1")
                || App.getApp().getAppChannel().contains("bjq_百度3")
                || App.getApp().getAppChannel().contains("bjq_百度2")
                || App.getApp().getAppChannel().contains("bjq_百度1")
                || App.getApp().getAppChannel().contains("bjq_抖音");

    }

    /**
     * True only while the current time is before the timestamp that MyUtils.dateToStamp gives for
     * the fixed string; a parse exception is swallowed and also yields false, the same as after
     * the cut-off.
     */
    public static boolean checkTestData() {
        long dataTime; // 截止时间
        try {
            String testTime = "2023-07-26";
            dataTime = MyUtils.dateToStamp(testTime);
            long systemTime = System.currentTimeMillis(); // 当前系统时间
            return systemTime < dataTime;
        } catch (Exception ignored) {
        }
        return false;
    }

}
