/*
 * Drives the app's account, VIP, order, file-library and My-tab screens end to end in Robolectric
 * against StubServer, which is started before each test. Each test starts MainActivity or another
 * screen through the track helper, then clicks and types on views or dialogs. waitFor polls while
 * the main looper runs, so replies from background requests can land. Accounts are either signed
 * in directly through ApiManage with a saved token, or signed in on the login sheet. tearDown
 * destroys every tracked screen and clears the static App fields and the SPUtils store, so each
 * test starts signed out.
 */
package com.vallenia.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.activity.kt.AboutActivity;
import com.vallenia.activity.ui.activity.kt.BindPhoneActivity;
import com.vallenia.activity.ui.activity.kt.CustomerServiceActivity;
import com.vallenia.activity.ui.activity.kt.FileListActivity;
import com.vallenia.activity.ui.activity.kt.FilesOperateActivity;
import com.vallenia.activity.ui.activity.kt.LogOutActivity;
import com.vallenia.activity.ui.activity.kt.LogOutSuccessActivity;
import com.vallenia.activity.ui.activity.kt.LookTextActivity;
import com.vallenia.activity.ui.activity.kt.OpenVipActivity;
import com.vallenia.activity.ui.activity.kt.OrderRecordActivity;
import com.vallenia.activity.ui.activity.kt.PersonalInforActivity;
import com.vallenia.bean.FilesListBean;
import com.vallenia.bean.MyBean;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.stubserver.StubServer;
import com.vallenia.stubserver.TestMembers;
import com.vallenia.stubserver.TestReleases;
import com.vallenia.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Account, VIP, orders, the file library tab and the rest of the My tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Every activity built through track is kept here so tearDown can destroy it. Index 0 is the
     * first screen a test started, unless the test removes it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Screens are paused, stopped and destroyed in the order they were built.
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
        // The 60-second wait for another code outlives the screens; let it run out for the next test.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // The static App fields and the SPUtils store outlive each test. Resetting the token,
        // isVip and VipDayCiShu, and clearing the store, keeps a signed-in session or membership
        // from leaking into the next test.
        TestReleases.withdraw();
        SPUtils.getInstance().clear();
        App.getApp().setToken("");
        App.isVip = "0";
        App.VipDayCiShu = 0;
    }

    @Test
    public void phoneCodeSignInFromTheLoginSheet() {
        MainActivity main = start();
        click(main, R.id.main_my);
        click(main, R.id.fragment_my_head_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet, R.id.dialog_login_phonelogin);
        type(sheet, R.id.dialog_login_phonelogin_phone, "2345");
        click(sheet, R.id.dialog_login_phonelogin_getcode);
        // The wrong number gets a toast and no request, so the server has no code recorded for it.
        assertEquals("请输入正确的手机号!", toast());
        assertNull(StubServer.lastCode("2345"));

        String phone = "13800000001";
        type(sheet, R.id.dialog_login_phonelogin_phone, phone);
        click(sheet, R.id.dialog_login_phonelogin_getcode);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog is a second dialog, separate from the login sheet. Agreeing ticks the
        // sheet's agreement box and goes on to request the code, which starts the 60-second
        // countdown.
        assertNotSame(sheet, consent);
        click(consent, R.id.dialog_login_agree);
        assertTrue(((CheckBox) sheet.findViewById(R.id.dialog_login_phonelogin_xieyi_ok)).isChecked());
        assertEquals("60秒后获取", text(sheet, R.id.dialog_login_phonelogin_getcode));
        waitFor(() -> StubServer.lastCode(phone) != null);

        String code = StubServer.lastCode(phone);
        // Only the first digit of the real code is changed, so the code is certainly wrong. For
        // example, "023456" becomes "123456" and "723456" becomes "023456".
        type(sheet, R.id.dialog_login_phonelogin_code_text, code.charAt(0) == '0' ? "1" + code.substring(1) : "0" + code.substring(1));
        click(sheet, R.id.dialog_login_phonelogin_ok);
        waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code leaves the app without a token.
        assertEquals("", App.getApp().getToken());

        type(sheet, R.id.dialog_login_phonelogin_code_text, code);
        click(sheet, R.id.dialog_login_phonelogin_ok);
        waitFor(() -> "登录成功!".equals(toast()));
        assertFalse(sheet.isShowing());
        // A new phone account has no membership, so the daily-count line stays hidden.
        assertTrue(text(main, R.id.fragment_my_name).startsWith("用户"));
        assertEquals("您尚不是会员", text(main, R.id.fragment_my_time));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_cishu).getVisibility());
        // Asking the server directly confirms that the signed-in account is the one with this
        // phone number.
        assertEquals(phone, ApiManage.getApi().getMy(App.getApp().getToken()).blockingFirst().getData().getMobile());
    }

    @Test
    public void weChatSignInSignsInTheCodesAccountWhoseProfileBindsAPhone() {
        MainActivity main = start();
        click(main, R.id.main_my);
        click(main, R.id.fragment_my_head_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet, R.id.dialog_login_phonelogin_xieyi_ok);
        click(sheet, R.id.dialog_login_weixinlogin);
        assertEquals("您还未安装微信客户端!", toast());

        // WeChat's SDK calls its callback screen back with a granted sign-in and its code.
        WXEntryActivity entry = track(Robolectric.buildActivity(WXEntryActivity.class)).setup().get();
        // A SendAuth.Resp with no error code counts as granted. Its code is what the callback
        // screen hands on for sign-in.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // The callback screen closes itself after handing over the response.
        assertTrue(entry.isFinishing());
        waitFor(() -> "登录成功!".equals(toast()));
        String token = App.getApp().getToken();
        assertTrue(text(main, R.id.fragment_my_name).startsWith("用户"));

        // A WeChat account has no phone: only then does the profile offer to bind one.
        click(main, R.id.fragment_my_head_layout);
        // Tapping the head opens the profile now because the user is signed in. A signed-out user
        // gets the login sheet instead.
        PersonalInforActivity profile = open(next(main, PersonalInforActivity.class), PersonalInforActivity.class);
        // The phone line shows a bind prompt because the WeChat account has no phone number.
        assertEquals("绑定手机", text(profile, R.id.activity_personal_infor_phone_text));
        click(profile, R.id.activity_personal_infor_phone);
        Intent bindIntent = next(profile, BindPhoneActivity.class);
        BindPhoneActivity bind = open(bindIntent, BindPhoneActivity.class);
        String phone = "13800000033";
        type(bind, R.id.activity_bind_phone_phone, phone);
        click(bind, R.id.activity_bind_phone_getcode);
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(bind, R.id.activity_bind_phone_code, StubServer.lastCode(phone));
        click(bind, R.id.activity_bind_phone_ok);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功!", toast());
        // Each screen here is built separately, so the binding screen's result is passed back to
        // the profile by hand. This lets the profile's result handling run.
        Shadows.shadowOf(profile).receiveResult(bindIntent, Shadows.shadowOf(bind).getResultCode(),
                Shadows.shadowOf(bind).getResultIntent());
        assertEquals(phone, text(profile, R.id.activity_personal_infor_phone_text));
        assertEquals(phone, ApiManage.getApi().getMy(token).blockingFirst().getData().getMobile());
        // App.mobile is updated after the result arrives, so it is polled rather than asserted
        // straight away.
        waitFor(() -> phone.equals(App.mobile));
    }

    @Test
    public void profileShowsTheUserAndSignsOut() {
        // signIn saves a token, so this MainActivity starts already signed in.
        signIn("13800000003");
        MainActivity main = start();
        click(main, R.id.main_my);
        waitFor(() -> text(main, R.id.fragment_my_name).startsWith("用户"));
        click(main, R.id.fragment_my_head_layout);
        PersonalInforActivity profile = open(next(main, PersonalInforActivity.class), PersonalInforActivity.class);
        // The profile's id line shows the same name as the My tab.
        assertEquals(text(main, R.id.fragment_my_name), text(profile, R.id.activity_personal_infor_id));
        assertEquals("13800000003", text(profile, R.id.activity_personal_infor_phone_text));

        click(profile, R.id.activity_personal_infor_exit);
        // Signing out finishes the profile and clears both the in-memory token and the saved one.
        // The My tab goes back to its sign-in prompt.
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isFinishing());
        assertEquals("", App.getApp().getToken());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("立即登录", text(main, R.id.fragment_my_name));
    }

    @Test
    public void deletingTheAccountNeedsBothBoxesAndCancelsItOnTheServer() {
        String token = signIn("13800000004");
        MainActivity main = start();
        click(main, R.id.main_my);
        waitFor(() -> text(main, R.id.fragment_my_name).startsWith("用户"));
        click(main, R.id.fragment_my_head_layout);
        PersonalInforActivity profile = open(next(main, PersonalInforActivity.class), PersonalInforActivity.class);
        click(profile, R.id.activity_personal_infor_zhuxiao);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_logoff_ok);
        LogOutActivity terms = open(next(profile, LogOutActivity.class), LogOutActivity.class);
        click(terms, R.id.activity_logout_ck1);
        // With only the first box ticked, the terms screen shows a toast and starts nothing.
        click(terms, R.id.activity_logout_ok);
        assertEquals("请先确认上述条件是否满足", toast());
        assertNull(Shadows.shadowOf(terms).getNextStartedActivity());
        click(terms, R.id.activity_logout_ck2);
        click(terms, R.id.activity_logout_ok);
        LogOutSuccessActivity reasons = open(next(terms, LogOutSuccessActivity.class), LogOutSuccessActivity.class);
        RecyclerView list = reasons.findViewById(R.id.activity_logout_success_rv);
        // Row 4 picks one of the listed reasons before submitting.
        row(list, 4).performClick();
        click(reasons, R.id.activity_logout_success_tijiao);
        waitFor(() -> reasons.findViewById(R.id.activity_logout_success_logout).getVisibility() == View.VISIBLE);
        // The account is gone on the server. onErrorReturnItem turns an error reply into an empty
        // MyBean, so the check passes whether the server answers with an error or with empty data.
        assertNull(ApiManage.getApi().getMy(token).onErrorReturnItem(new MyBean()).blockingFirst().getData());

        // Closing finishes both the reasons screen and the profile behind it, and signs the app
        // out.
        click(reasons, R.id.activity_logout_success_close);
        ShadowLooper.idleMainLooper();
        assertTrue(reasons.isFinishing());
        assertTrue(profile.isFinishing());
        assertEquals("", App.getApp().getToken());
        assertEquals("立即登录", text(main, R.id.fragment_my_name));
    }

    @Test
    public void buyingAPackageNeedsSignInReachesBothPaymentsAndStaysUnpaid() {
        MainActivity main = start();
        click(main, R.id.main_my);
        click(main, R.id.fragment_my_vip);
        OpenVipActivity vip = open(next(main, OpenVipActivity.class), OpenVipActivity.class);
        RecyclerView packs = vip.findViewById(R.id.activity_open_vip_rv);
        waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 3);
        assertTrue(rowText(packs, 2), rowText(packs, 2).contains("年卡会员"));
        // Before any row is tapped, the total shows 128.
        assertEquals("128", text(vip, R.id.activity_open_vip_buy_allmoney));
        click(vip, R.id.activity_open_vip_ok);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phonelogin));

        String token = signIn("13800000005");
        main = start();
        click(main, R.id.main_my);
        click(main, R.id.fragment_my_vip);
        vip = open(next(main, OpenVipActivity.class), OpenVipActivity.class);
        RecyclerView packs2 = vip.findViewById(R.id.activity_open_vip_rv);
        waitFor(() -> packs2.getAdapter() != null && packs2.getAdapter().getItemCount() == 3);
        row(packs2, 1).performClick();
        // Tapping row 1 changes the total to that package's price, 49.9.
        assertEquals("49.9", text(vip, R.id.activity_open_vip_buy_allmoney));
        // WeChat Pay, the default: the order's parameters come back, and WeChat is not installed here.
        click(vip, R.id.activity_open_vip_ok);
        waitFor(() -> "该设备没有安装微信!".equals(toast()));
        // Alipay: PayTask takes the order string and answers unpaid.
        click(vip, R.id.activity_open_vip_alipay);
        click(vip, R.id.activity_open_vip_ok);
        waitFor(() -> "订单支付失败".equals(toast()));
        assertFalse(vip.isFinishing());
        assertEquals("0", App.isVip);
        // A failed payment changes neither the app's VIP flag nor the server's.
        assertEquals("0", ApiManage.getApi().getMy(token).blockingFirst().getData().getIsvip());

        click(main, R.id.fragment_my_dingdan);
        OrderRecordActivity orders = open(next(main, OrderRecordActivity.class), OrderRecordActivity.class);
        RecyclerView rows = orders.findViewById(R.id.activity_order_record_rv);
        // The two orders come from the WeChat and Alipay attempts. The Alipay one, placed second,
        // is row 0 and still unpaid.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("共2条记录", text(orders, R.id.activity_order_record_number));
        String row = rowText(rows, 0);
        assertTrue(row, row.contains("季卡会员") && row.contains("¥49.9") && row.contains("待支付") && row.contains("alipay"));
    }

    @Test
    public void todaysRemainingConversionsShowForAMemberWithADailyLimit() {
        String phone = "13800000006";
        String token = signIn(phone);
        for (int i = 0; i < 3; i++) record(token, "today" + i + ".pdf", 1000);
        // Clearing the saved token makes MainActivity start signed out, so the daily-count line is
        // first seen hidden.
        SPUtils.getInstance().clear();
        App.getApp().setToken("");
        // The member's package was bought elsewhere: test code makes the user paid on the server.
        TestMembers.setMember(phone, 20);
        MainActivity main = start();
        click(main, R.id.main_my);
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_cishu).getVisibility());
        signInOnTheSheet(main, phone);
        waitFor(() -> main.findViewById(R.id.fragment_my_cishu).getVisibility() == View.VISIBLE);
        // 20 minus the 3 records made above gives 17.
        assertEquals("今日剩余转换次数：17次", text(main, R.id.fragment_my_cishu));
    }

    @Test
    public void fileLibraryListsFiltersSortsPagesAndBatchDeletesTheUsersRecords() {
        MainActivity main = start();
        click(main, R.id.main_tool);
        assertEquals("请登录后查看转换文档列表", text(main, R.id.fragment_files_hint_text));
        click(main, R.id.fragment_files_login);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phonelogin));
        // The signed-out MainActivity is the first tracked screen. Destroying it lets the next
        // start restore the token saved by signIn.
        controllers.remove(0).pause().stop().destroy();

        String token = signIn("13800000007");
        for (int i = 1; i <= 11; i++) record(token, String.format("doc%02d.pdf", i), i * 1000);
        record(token, "memo.txt", 50);
        ApiManage.getApi().setRead(fileKey("memo.txt")).blockingFirst();
        MainActivity app = start();
        click(app, R.id.main_tool);
        RecyclerView rv = app.findViewById(R.id.fragment_files_rv1);
        View refresh = app.findViewById(R.id.fragment_files_refreshLayout);
        waitFor(() -> rows(rv).size() == 10);

        // Dragging up from 600 to 100 loads the next page, which brings all 12 rows. A second drag
        // finds nothing more. Dragging down reloads only the first page.
        drag(refresh, 600, 100);
        waitFor(() -> rows(rv).size() == 12);
        drag(refresh, 600, 100);
        waitFor(() -> "没有更多数据!".equals(toast()));
        drag(refresh, 100, 600);
        waitFor(() -> rows(rv).size() == 10);

        // Each filter popup row applies a filter and reloads the list. Row 5 of the type filter
        // leaves only the .txt record, and row 0 clears it.
        pick(app, R.id.fragment_files_type, 5);
        assertEquals("仅TXT", text(app, R.id.fragment_files_type));
        waitFor(() -> rows(rv).equals(List.of("memo.txt")));
        pick(app, R.id.fragment_files_type, 0);
        waitFor(() -> rows(rv).size() == 10);
        // Row 1 of the status filter leaves only the record that setRead marked.
        pick(app, R.id.fragment_files_status, 1);
        waitFor(() -> rows(rv).equals(List.of("memo.txt")));
        pick(app, R.id.fragment_files_status, 0);
        waitFor(() -> rows(rv).size() == 10); // its answer first, or it can land after the sorted one
        pick(app, R.id.fragment_files_paixu, 1);
        waitFor(() -> rows(rv).get(0).equals("doc11.pdf"));
        pick(app, R.id.fragment_files_paixu, 2);
        waitFor(() -> rows(rv).get(0).equals("memo.txt"));

        // Of doc01 to doc11, only doc10 and doc11 contain "doc1". doc11 comes first in this sort
        // order.
        type(app, R.id.fragment_files_edit, "doc1");
        click(app, R.id.fragment_files_seek);
        waitFor(() -> rows(rv).equals(List.of("doc11.pdf", "doc10.pdf")));

        // This button toggles the list into a grid of 3 columns and back, keeping the same rows.
        click(app, R.id.fragment_files_moshi_layout);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(List.of("doc11.pdf", "doc10.pdf"), rows(rv));
        click(app, R.id.fragment_files_moshi_layout);
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);

        // The operate screen works on the records currently listed. Deleting with nothing checked
        // shows a toast. After checking and confirming, both searched records are deleted on the
        // server, leaving 10 of the 12.
        click(app, R.id.fragment_files_caozuo_layout);
        FilesOperateActivity operate = open(next(app, FilesOperateActivity.class), FilesOperateActivity.class);
        click(operate, R.id.activity_files_operate_delete);
        assertEquals("请先选择要删除的文件!", toast());
        click(operate, R.id.activity_files_operate_check);
        click(operate, R.id.activity_files_operate_delete);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_caozuo2_hint_ok);
        waitFor(operate::isFinishing);
        assertEquals("删除成功!", toast());
        assertEquals(10, library(token).size());
        assertFalse(library(token).contains("doc11.pdf") || library(token).contains("doc10.pdf"));
        // Index 0 is now the second MainActivity. Resuming it reloads the list, and with "doc1"
        // still searched, no record matches.
        controllers.get(0).pause().resume();
        waitFor(() -> "暂无相关文档".equals(text(app, R.id.fragment_files_hint_text)));
        assertEquals(View.VISIBLE, app.findViewById(R.id.fragment_files_nofile_layout).getVisibility());
    }

    @Test
    public void aLibrarySearchAfterLoadingMoreShowsOnlyItsFirstPage() {
        String token = signIn("13800000011");
        for (int i = 1; i <= 12; i++) record(token, String.format("doc%02d.pdf", i), i * 1000);
        record(token, "invoice-a.pdf", 10);
        record(token, "invoice-b.pdf", 20);
        MainActivity app = start();
        click(app, R.id.main_tool);
        RecyclerView rv = app.findViewById(R.id.fragment_files_rv1);
        View refresh = app.findViewById(R.id.fragment_files_refreshLayout);
        waitFor(() -> rows(rv).size() == 10);
        drag(refresh, 600, 100);
        waitFor(() -> rows(rv).size() == 14);
        type(app, R.id.fragment_files_edit, "invoice");
        click(app, R.id.fragment_files_seek);
        waitFor(() -> rows(rv).size() == 2);

        // An empty search returns to the full first page of 10 rows before the same steps repeat
        // with the keyboard's search action.
        type(app, R.id.fragment_files_edit, "");
        click(app, R.id.fragment_files_seek);
        waitFor(() -> rows(rv).size() == 10);
        drag(refresh, 600, 100);
        waitFor(() -> rows(rv).size() == 14);
        type(app, R.id.fragment_files_edit, "invoice");
        ((EditText) app.findViewById(R.id.fragment_files_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(rv).size() == 2);
    }

    @Test
    public void myTabChecksForUpdatesAndShowsAboutTheTextsAndCustomerService() {
        MainActivity main = start();
        click(main, R.id.main_my);
        click(main, R.id.fragment_updata);
        waitFor(() -> "当前已经是最新版本!".equals(toast()));

        click(main, R.id.fragment_my_guanyu);
        AboutActivity about = open(next(main, AboutActivity.class), AboutActivity.class);
        assertNotNull(((android.widget.ImageView) about.findViewById(R.id.activity_about_logo)).getDrawable());
        assertTrue(text(about, R.id.activity_about_version).startsWith("当前版本: "));
        String[] titles = {"用户协议", "隐私政策"};
        int[] links = {R.id.activity_about_xieyi, R.id.activity_about_zhengce};
        int[] texts = {R.string.xieyi, R.string.zhengce};
        // Each link opens the text screen with its own title and string resource.
        for (int i = 0; i < 2; i++) {
            click(about, links[i]);
            assertShowsText(open(next(about, LookTextActivity.class), LookTextActivity.class), titles[i], texts[i]);
        }

        String token = signIn("13800000009");
        MainActivity app = start();
        click(app, R.id.main_my);
        click(app, R.id.fragment_my_head_layout);
        PersonalInforActivity profile = open(next(app, PersonalInforActivity.class), PersonalInforActivity.class);
        click(profile, R.id.activity_personal_infor_zhuxiao);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_logoff_ok);
        LogOutActivity terms = open(next(profile, LogOutActivity.class), LogOutActivity.class);
        click(terms, R.id.activity_logout_xieyi);
        // The terms screen's agreement link reaches the same text screen.
        assertShowsText(open(next(terms, LookTextActivity.class), LookTextActivity.class), "注销协议", R.string.logout);

        click(app, R.id.fragment_my_kefu);
        CustomerServiceActivity service = open(next(app, CustomerServiceActivity.class), CustomerServiceActivity.class);
        click(service, R.id.activity_customer_service_phone);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog starts a dial intent for the service number. It does not place a
        // call.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = Shadows.shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + service.getString(R.string.kefu_phone), dial.getDataString());
        click(service, R.id.activity_customer_service_weixin);
        assertEquals(service.getString(R.string.kefu_weixin),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_weixin_code)).getText().toString());
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloadedToTheInstaller() throws Exception {
        // Version 2 is published before MainActivity starts, so the My tab shows the update marker
        // and the update dialog shows V2.0 and the release notes with their HTML tags removed.
        TestFiles.appStorage();
        byte[] apk = "the bytes of version 2".getBytes(StandardCharsets.UTF_8);
        TestReleases.publish(2, "2.0", "<p>修复已知问题</p>", apk);
        MainActivity main = start();
        click(main, R.id.main_my);
        waitFor(() -> main.findViewById(R.id.fragment_updata_hint2).getVisibility() == View.VISIBLE);
        click(main, R.id.fragment_updata);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_version) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V2.0", text(update, R.id.dialog_updata_version));
        assertEquals("修复已知问题", text(update, R.id.dialog_updata_content).trim());

        // Robolectric runs no service: bind FileDownloader's the way Android would.
        Application app = RuntimeEnvironment.getApplication();
        // bindService calls for FileDownloader's SeparateProcessService get the binder of a
        // service set up on the spot.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));
        // The user has allowed this app to install apps.
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.dialog_updata_ok);
        // FileDownloader hands its progress to the main thread with short delays: let the clock run.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The installer intent is only peeked here, so the getNextStartedActivity call below
            // still consumes it.
            return Shadows.shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is saved as zzds2.apk under App.APK_DOWN_PATH, with the same bytes that were
        // published.
        assertTrue(install.getData().getPath().endsWith("/zzds2.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(App.APK_DOWN_PATH, "zzds2.apk").toPath()));
    }

    @Test
    public void anEndedSessionAsksForSignInAndAFailedRequestEndsInItsScreen() {
        ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager() reads the first external dir
        // The session is saved first, so the files tab loads and, with no records, shows its empty
        // state.
        String token = signIn("13800000010");
        MainActivity main = start();
        click(main, R.id.main_tool);
        waitFor(() -> main.getString(R.string.files_nofile_hint).equals(text(main, R.id.fragment_files_hint_text))
                && main.findViewById(R.id.fragment_files_nofile_layout).getVisibility() == View.VISIBLE);
        // The account is cancelled on another device: the session ends on the server.
        ApiManage.getApi().logOff(token, "").blockingFirst();
        // Leaving the files tab and coming back makes it ask again with the ended session. The
        // failure signs the app out, and the tab offers the login sheet.
        click(main, R.id.main_shouye);
        click(main, R.id.main_tool);
        waitFor(() -> "请登录后查看转换文档列表".equals(text(main, R.id.fragment_files_hint_text)));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phonelogin));

        // A tool's file list asks with the ended session too; its failed requests reach the app's RxJava handler.
        click(main, R.id.main_shouye);
        click(main, R.id.fragment_home_page_pdfmerge);
        open(next(main, FileListActivity.class), FileListActivity.class);
        // The tool's list requests fail with no handler of their own, so they end up logged under
        // the RxJava tag.
        waitFor(() -> !ShadowLog.getLogsForTag("RxJava").isEmpty());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
        MainActivity main = start();
        main.onBackPressed();
        assertTrue(toast().startsWith("再按一次退出"));
        assertFalse(main.isFinishing());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- helpers ----

    private <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        controllers.add(controller);
        return controller;
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the looper then runs the
     * work those steps posted.
     */
    private MainActivity start() {
        MainActivity main = track(Robolectric.buildActivity(MainActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private Intent next(Activity from, Class<? extends Activity> cls) {
        // Reading the next started intent also consumes it, so each started screen can be picked
        // up only once. The assertion checks that the right class was started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // The screen is built from the intent that was actually started, so it gets that intent's
        // extras.
        T activity = track(Robolectric.buildActivity(cls, intent)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A saved session: the user signed in earlier, and the app restores the token on start. */
    private static String signIn(String phone) {
        // The code requested here is read back from StubServer, and the login call returns the
        // token. Storing the token in both SPUtils and App makes the next MainActivity start
        // signed in.
        ApiManage.getApi().getCode(phone, "register").blockingFirst();
        String token = ApiManage.getApi().getLoginInfor(phone, StubServer.lastCode(phone), "", "").blockingFirst()
                .getData().getUserInfo().getToken();
        SPUtils.getInstance().put("token", token);
        App.getApp().setToken(token);
        return token;
    }

    private void signInOnTheSheet(MainActivity main, String phone) {
        click(main, R.id.fragment_my_head_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet, R.id.dialog_login_phonelogin);
        click(sheet, R.id.dialog_login_phonelogin_xieyi_ok);
        type(sheet, R.id.dialog_login_phonelogin_phone, phone);
        click(sheet, R.id.dialog_login_phonelogin_getcode);
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(sheet, R.id.dialog_login_phonelogin_code_text, StubServer.lastCode(phone));
        click(sheet, R.id.dialog_login_phonelogin_ok);
        waitFor(() -> "登录成功!".equals(toast()));
        // Running the clock past 60 seconds ends the code countdown, so later requests in the same
        // test are not blocked.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    }

    /** A file record as the PDF tools register their results. */
    private static void record(String token, String name, long size) {
        // The key is "key-" plus the name, which is the same rule fileKey follows, so setRead can
        // find the record by name.
        ApiManage.getApi().createFileRecord("key-" + name, name, "local", "pdfmerge", String.valueOf(size),
                "", "", "", "", token).blockingFirst();
    }

    private static String fileKey(String name) {
        return "key-" + name;
    }

    private static List<String> library(String token) {
        List<String> names = new ArrayList<>();
        // A single server page of 50 is enough to list every record these tests create, at most
        // 14. A failing request throws out of blockingFirst.
        for (FilesListBean.Data.mData d : ApiManage.getApi().getFileList("", "1", "50", "", "", "", -1, token)
                .blockingFirst().getData().getData()) {
            names.add(d.getNew_file_name());
        }
        return names;
    }

    /** Opens the filter popup under a label and taps its row. */
    private static void pick(Activity activity, int label, int row) {
        click(activity, label);
        // The filter's rows are in the most recent popup window. Tapping a row closes the popup
        // and triggers a reload.
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = content.findViewById(R.id.view_paixu_rv);
        row(list, row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag on a view from one height to another. */
    private static void drag(View view, float fromY, float toY) {
        // The swipe is sent as down, two moves and up, 10 ms apart, at a fixed x of 50.
        long t = SystemClock.uptimeMillis();
        float x = 50;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private static void assertShowsText(LookTextActivity page, String title, int text) {
        assertEquals(title, text(page, R.id.acitvity_look_text_title));
        assertEquals(page.getString(text), text(page, R.id.acitvity_look_text_content));
    }

    private static void layout(RecyclerView rv) {
        // Robolectric does not lay out a RecyclerView by itself. An exact 1080 by 5000 pass
        // creates child views for every row these tests load, up to 14.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
    }

    /** The file names the library list shows, top to bottom. */
    private static List<String> rows(RecyclerView rv) {
        layout(rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The two layout modes use different item layouts. Each view holder carries one of
            // these two name ids.
            TextView name = rv.getChildAt(i).findViewById(R.id.item_transfer_files_title);
            if (name == null) name = rv.getChildAt(i).findViewById(R.id.item_files_wenjianming);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView rv, int position) {
        // Without a layout pass after scrolling, there is no view holder at that position. A
        // missing row throws a NullPointerException, which waitFor treats as not ready yet.
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position) {
        // The row's visible texts are joined in view-tree order, with "|" after each one.
        StringBuilder all = new StringBuilder();
        collect(row(rv, position), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    private static void click(Activity activity, int id) {
        // Idling after each click runs the work the click posted. Typing does not idle, because
        // setText posts nothing the tests wait on.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Idling first lets a toast posted from the main looper be shown before its text is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Polls a condition for up to a minute while the main looper runs what background work posts. */
    private static void waitFor(BooleanSupplier condition) {
        // The loop allows up to 3001 checks about 20 ms apart, roughly a minute in all. Each check
        // runs the main looper first, so replies posted from background threads reach the UI. A
        // RuntimeException thrown by the condition counts as not met yet.
        for (int tries = 0; ; tries++) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException notYet) {
                // a list not filled yet
            }
            if (tries == 3000) throw new AssertionError("condition not met in 60 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theBackKeyBeforeSubmittingTheReasonsKeepsTheUserSignedIn() {
        String token = signIn("13800000077");
        LogOutSuccessActivity reasons = track(Robolectric.buildActivity(LogOutSuccessActivity.class)).setup().get();
        reasons.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reasons.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(reasons.isFinishing());
        assertEquals(token, App.getApp().getToken());
        assertEquals(token, SPUtils.getInstance().getString("token"));
    }

    @Test
    public void aBindThatFailsOnTheServerShowsTheServiceError() {
        String token = signIn("13800000078");
        BindPhoneActivity bind = track(Robolectric.buildActivity(BindPhoneActivity.class)).setup().get();
        // The account is cancelled on another device: the session ends on the server.
        ApiManage.getApi().logOff(token, "").blockingFirst();
        type(bind, R.id.activity_bind_phone_phone, "13800000079");
        type(bind, R.id.activity_bind_phone_code, "123456");
        click(bind, R.id.activity_bind_phone_ok);
        waitFor(() -> "服务异常!".equals(toast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aFailedBatchDeleteSaysSoAndStaysOnTheOperateScreen() {
        String token = signIn("13800000062");
        record(token, "draft.pdf", 1000);
        MainActivity app = start();
        click(app, R.id.main_tool);
        RecyclerView rv = app.findViewById(R.id.fragment_files_rv1);
        waitFor(() -> rows(rv).size() == 1);
        click(app, R.id.fragment_files_caozuo_layout);
        FilesOperateActivity operate = open(next(app, FilesOperateActivity.class), FilesOperateActivity.class);
        click(operate, R.id.activity_files_operate_check);
        // Ending the session after the record is checked makes only the delete request fail. The
        // screen then shows the error and stays open.
        ApiManage.getApi().logOff(token, "").blockingFirst(); // the session ends: the delete request fails
        click(operate, R.id.activity_files_operate_delete);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_caozuo2_hint_ok);
        waitFor(() -> "服务异常!".equals(toast()));
        assertFalse(operate.isFinishing());
    }
}
