/*
 * Builds one lazily created Retrofit client for the app server and declares its endpoints. getApi
 * resolves the base URL and adds an OkHttp interceptor that reads the current token on every call.
 * It wires in RxJava2 call adapters and Gson converters, so each Api method returns an Observable.
 * That Observable sends a form-encoded POST and parses the JSON reply into the named bean. No
 * request is sent until someone subscribes.
 */
package com.vallenia.retrofitService;

import android.text.TextUtils;

import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.bean.BannerBean;
import com.vallenia.bean.BaseSocketBean;
import com.vallenia.bean.BuyPackBean;
import com.vallenia.bean.ConfigBean;
import com.vallenia.bean.DownFileInForBean;
import com.vallenia.bean.FileCountBean;
import com.vallenia.bean.FilesListBean;
import com.vallenia.bean.LoginBean;
import com.vallenia.bean.MyBean;
import com.vallenia.bean.OrderListBean;
import com.vallenia.bean.PackageListBean;
import com.vallenia.bean.SinglePackageBean;
import com.vallenia.bean.UpDataBean;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's API. The base URL is the system property "api_base_url", else the string
 * resource api_base_url. Every request carries the signed-in token in the "token" header, which is
 * how the calls without a token argument name their user. An HTTP error reaches the callers as
 * Retrofit's HttpException, whose text holds the status code ("HTTP 401 ...").
 */
public class ApiManage {

    /**
     * Setting this system property before the first getApi call overrides the resource URL. After
     * that it has no effect, because the Api is cached.
     */
    public static final String BASE_URL_PROPERTY = "api_base_url";

    private static Api api;

    /**
     * synchronized, so two threads calling at once cannot both see null and build two clients. The
     * first call fixes the URL and the client for the life of the process.
     */
    public static synchronized Api getApi() {
        if (api == null) {
            String baseUrl = System.getProperty(BASE_URL_PROPERTY);
            // TextUtils.isEmpty treats both an unset property (null) and an empty value as absent,
            // so either one falls back to the resource.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = App.getApp().getString(R.string.api_base_url);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String token = App.getApp().getToken();
                        Request request = chain.request();
                        // With no token the request goes out unchanged and has no token header.
                        // header() replaces any token header already present instead of adding a
                        // second one.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Retrofit requires baseUrl to end in "/" for relative paths such as "getConfig" to
            // resolve under it, and build throws if it does not.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public interface Api {

        @FormUrlEncoded
        @POST("getConfig")
        Observable<ConfigBean> getConfig(@Field("type") String type);

        /**
         * Like several calls below, this sends the token as a form field as well as in the header
         * the interceptor adds.
         */
        @FormUrlEncoded
        @POST("getMy")
        Observable<MyBean> getMy(@Field("token") String token);

        @FormUrlEncoded
        @POST("checkVersion")
        Observable<UpDataBean> checkVersion(@Field("channel") String channel, @Field("packageName") String packageName);

        /**
         * The payload type is Object, so callers can read only the base bean's own fields from
         * this reply.
         */
        @FormUrlEncoded
        @POST("getCode")
        Observable<BaseSocketBean<Object>> getCode(@Field("phone") String phone, @Field("type") String type);

        @FormUrlEncoded
        @POST("getLoginInfor")
        Observable<LoginBean> getLoginInfor(@Field("phone") String phone, @Field("verification_code") String verificationCode,
                                            @Field("channel") String channel, @Field("packageName") String packageName);

        /**
         * code is a third-party auth code such as the one WXLoginEvent carries, and loginType is
         * sent alongside it.
         */
        @FormUrlEncoded
        @POST("getWxLoginInfor")
        Observable<LoginBean> getWxLoginInfor(@Field("code") String code, @Field("loginType") String loginType,
                                              @Field("channel") String channel, @Field("packageName") String packageName);

        @FormUrlEncoded
        @POST("syncunLogin")
        Observable<BaseSocketBean<Object>> syncunLogin(@Field("imei") String imei, @Field("token") String token);

        @FormUrlEncoded
        @POST("getPackageList")
        Observable<PackageListBean> getPackageList(@Field("token") String token, @Field("channel") String channel,
                                                   @Field("packageName") String packageName);

        @FormUrlEncoded
        @POST("getSinglePackage")
        Observable<SinglePackageBean> getSinglePackage(@Field("token") String token, @Field("packageName") String packageName);

        @FormUrlEncoded
        @POST("buyPack")
        Observable<BuyPackBean> buyPack(@Field("packId") String packId, @Field("num") String num, @Field("paytype") String paytype,
                                        @Field("channel") String channel, @Field("packageName") String packageName,
                                        @Field("phoneBrand") String phoneBrand, @Field("token") String token);

        /**
         * page and size go out as strings. Comparing OrderListBean's total with the rows already
         * loaded shows whether later pages exist.
         */
        @FormUrlEncoded
        @POST("getOrderList")
        Observable<OrderListBean> getOrderList(@Field("page") String page, @Field("size") String size);

        @FormUrlEncoded
        @POST("bindPhone")
        Observable<BaseSocketBean<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);

        @FormUrlEncoded
        @POST("logOff")
        Observable<BaseSocketBean<Object>> logOff(@Field("token") String token, @Field("reason") String reason);

        /**
         * isread is the only int field here. Retrofit sends it as its decimal text, the same way
         * as the string fields.
         */
        @FormUrlEncoded
        @POST("getFileList")
        Observable<FilesListBean> getFileList(@Field("keyword") String keyword, @Field("page") String page, @Field("size") String size,
                                              @Field("orderby") String orderby, @Field("orderway") String orderway,
                                              @Field("file_type") String fileType, @Field("isread") int isread,
                                              @Field("token") String token);

        @FormUrlEncoded
        @POST("delFile")
        Observable<BaseSocketBean<Object>> delFile(@Field("ids") String ids);

        @FormUrlEncoded
        @POST("setRead")
        Observable<BaseSocketBean<Object>> setRead(@Field("file_key") String fileKey);

        /**
         * Unlike the other file calls, this one replies with a DownFileInForBean instead of the
         * plain base bean.
         */
        @FormUrlEncoded
        @POST("reName")
        Observable<DownFileInForBean> reName(@Field("file_key") String fileKey, @Field("new_name") String newName);

        @FormUrlEncoded
        @POST("tackPart")
        Observable<BannerBean> tackPart(@Field("type") String type, @Field("platform") String platform);

        @FormUrlEncoded
        @POST("getCount")
        Observable<FileCountBean> getCount(@Field("imei") String imei, @Field("p2") String p2, @Field("p3") String p3,
                                           @Field("p4") String p4, @Field("p5") String p5);

        /**
         * Both this call and upFileRecord send a key field, and upFileRecord adds a status for it.
         */
        @FormUrlEncoded
        @POST("createFileRecord")
        Observable<BaseSocketBean<Object>> createFileRecord(@Field("key") String key, @Field("file_name") String fileName,
                                                            @Field("source") String source, @Field("handle_type") String handleType,
                                                            @Field("file_size") String fileSize, @Field("channel") String channel,
                                                            @Field("imei") String imei, @Field("phoneBrand") String phoneBrand,
                                                            @Field("packageName") String packageName, @Field("token") String token);

        @FormUrlEncoded
        @POST("upFileRecord")
        Observable<BaseSocketBean<Object>> upFileRecord(@Field("token") String token, @Field("key") String key,
                                                        @Field("status") String status, @Field("imei") String imei);
    }
}
