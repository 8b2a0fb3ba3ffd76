/*
 * Gson fills these public fields directly. The JSON key "package" maps to mPackage because package
 * is a reserved word in Java.
 */
package com.vallenia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters in buyPack's data.
 */
public class WechatBackInForBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String mPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
}
