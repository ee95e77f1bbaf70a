/*
 * Robolectric tests drive the app's start and account flows against the stub server. They cover
 * the first-run agreement and permissions, password and SMS login, registration, password reset,
 * the agreement and privacy pages, shipper certification with photo uploads, the customer-service
 * call and leaving with back. Screens are started or opened through AppTestBase helpers, then
 * typed into and clicked. A screen's result is passed to its caller by returnResult, since the
 * test must deliver it by hand. SMS codes are read from the stub store's codes table, just as a
 * user reads them off the phone. Certification checks what the server stored, including the
 * uploaded image bytes.
 */
package com.evlavik.hytshipper.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.ui.activity.SplashActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubserver.StubServer;

public class StartAndAccountTest extends AppTestBase {

    /** Agreement (box ticked), permissions explained and granted, then after 2 s the login screen. */
    @Test
    public void firstLaunchLeadsThroughAgreementAndPermissionsToLogin() {
        // setup runs the splash to resume, which is where the first-run agreement dialog appears.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = showingDialog();
        // Confirming before the agreement box is ticked only gives a toast; ticking and confirming
        // then records the agreement.
        click(agreement.findViewById(R.id.dw_sure_txt));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请同意"));
        click(agreement.findViewById(R.id.ar_agree_img));
        click(agreement.findViewById(R.id.dw_sure_txt));
        assertTrue(MyApplication.getProtocolDescription());
        // The dialog now showing is the permissions explanation; confirming it leads to the
        // permission request granted next.
        click(showingDialog().findViewById(R.id.dw_sure_txt));
        grantAskedPermissions(splash);
        // 1.9 s after the grant nothing has started; after 0.2 s more (2.1 s in all) the login
        // screen has, so the splash delay ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private LoginActivity loginScreen(String phone, String password) {
        return loginScreen(start(LoginActivity.class, null), phone, password);
    }

    /**
     * Clicks the agreement box once, so it expects a login screen whose box hasn't been clicked
     * yet.
     */
    private LoginActivity loginScreen(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.al_accent_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.al_accent_pwd_et)).setText(password);
        click(login.findViewById(R.id.ar_agree_img));
        return login;
    }

    /** The certified shipper logs in with phone and password and reaches the main screen's four tabs. */
    @Test
    public void certifiedShipperLogsInToTheMainScreen() {
        LoginActivity login = loginScreen("13800000001", "123456");
        click(login.findViewById(R.id.al_accent_login_tv));
        Intent[] main = new Intent[1];
        waitUntil("the main screen", () -> (main[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals("13800000001", MyApplication.getUserPhone());
        String token = MyApplication.getUserModel().getToken();
        // The token must not appear in any log message captured during login.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains(token)));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.view_page)).getAdapter().getCount());
    }

    /** The code's checks and the server's refusal of a wrong password. */
    @Test
    public void loginChecksInputAndShowsTheServersRefusal() {
        // A 7-digit phone is rejected on the screen before any request, so the latest toast is
        // checked without waiting.
        LoginActivity login = loginScreen("1380000", "123456");
        click(login.findViewById(R.id.al_accent_login_tv));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.al_accent_phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.al_accent_pwd_et)).setText("wrong");
        click(login.findViewById(R.id.al_accent_login_tv));
        // The wrong password needs the server's answer, so this toast is polled for.
        waitUntil("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen's result handed back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        // The finished screen's own start intent identifies the request, and its recorded result
        // code and intent are handed to the caller as Android would.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The code the server sent to the phone by SMS (what the user reads off the phone). */
    private static String sentCode() {
        JsonArray codes = StubServer.get().store().table("codes");
        // The last code stored is the one just sent; an empty codes table makes get(-1) throw.
        return codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** Waits for the app's dialog with that title (the loading dialog aside). */
    private static Dialog dialogTitled(String title) {
        // A loading dialog has no title view, so the title is looked up only on a dialog that has
        // one.
        waitUntil(title, () -> showingDialog() != null && showingDialog().findViewById(R.id.dialog_title) != null
                && title.equals(((TextView) showingDialog().findViewById(R.id.dialog_title)).getText().toString()));
        return showingDialog();
    }

    /** The user agreement from the login screen: the data index's USER_AGREEMENT as text. */
    @Test
    public void userAgreementShowsTheDataIndexText() {
        click(start(LoginActivity.class, null).findViewById(R.id.ar_protocol_tv));
        WebActivity web = opened(WebActivity.class);
        assertEquals("货源通用户协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertTrue(texts(web.findViewById(R.id.web_content_tv)).contains("欢迎使用货源通"));
    }

    /** The privacy policy from the first-run dialog: its page in the WebView. */
    @Test
    public void privacyPolicyOpensItsPage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        click(showingDialog().findViewById(R.id.privacy_policy_tv));
        WebActivity web = opened(WebActivity.class);
        assertEquals("货源通隐私协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The privacy link loads a page address into the WebView, unlike the user agreement, whose
        // text is shown.
        assertEquals("http://203.0.113.10/apk/UserProtocol1.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Log in with an SMS code: a malformed phone, the countdown, a wrong code, then the main screen. */
    @Test
    public void logInWithAnSmsCode() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.ar_agree_img));
        TextView getCode = login.findViewById(R.id.al_fast_request_code_tv);
        // A 10-digit phone is refused locally with the same toast as in password login.
        type(login, R.id.al_fast_phone_et, "1380000000");
        click(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.al_fast_phone_et, "13800000001");
        click(getCode);
        waitForToast("验证码已发出");
        // One second after the code is sent the button reads 59s and takes no clicks, so the
        // countdown starts from 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", getCode.getText().toString());
        assertTrue(!getCode.isClickable());
        // A wrong code is refused by the server, so its toast is awaited; the code then read from
        // the store logs in.
        type(login, R.id.al_fast_code_et, "12345");
        click(login.findViewById(R.id.al_fast_login_tv));
        waitForToast("验证码错误");
        type(login, R.id.al_fast_code_et, sentCode());
        click(login.findViewById(R.id.al_fast_login_tv));
        opened(MainActivity.class);
        assertEquals("13800000001", MyApplication.getUserModel().getPhone());
    }

    /** The screen a login screen link opens, where the user has a code sent to the phone. */
    private static <T extends Activity> T codeSent(int link, Class<T> screen, String phone) {
        // Opens the screen from a login link, types the phone and asks for a code, returning once
        // the sent toast shows.
        click(start(LoginActivity.class, null).findViewById(link));
        T opened = opened(screen);
        type(opened, R.id.ar_phone_et, phone);
        click(opened.findViewById(R.id.ar_request_code_tv));
        waitForToast("验证码已发出");
        return opened;
    }

    /** Register from the login screen (passwords that differ first); the new user is uncertified. */
    @Test
    public void registerANewShipper() {
        RegisterActivity register = codeSent(R.id.al_register_tv, RegisterActivity.class, "13900000009");
        type(register, R.id.ar_code_et, sentCode());
        type(register, R.id.ar_password_et, "654321");
        // Differing passwords are refused before any request, so the latest toast is read at once.
        type(register, R.id.ar_password_confirm_et, "654320");
        click(register.findViewById(R.id.ar_agree_img));
        click(register.findViewById(R.id.ar_register_tv));
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(register, R.id.ar_password_confirm_et, "654321");
        click(register.findViewById(R.id.ar_register_tv));
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        LoginActivity login = loginScreen(opened(LoginActivity.class), "13900000009", "654321");
        click(login.findViewById(R.id.al_accent_login_tv));
        // A new user logs in uncertified, so the shipper certification screen opens with the extra
        // shipper set to "1".
        assertEquals("1", opened(ShipperActivity.class).getIntent().getStringExtra("shipper"));
    }

    /** Reset the login password (a wrong code first), then log in with the new one. */
    @Test
    public void resetTheLoginPassword() {
        FindPasswordActivity reset = codeSent(R.id.al_pwd_tv, FindPasswordActivity.class, "13800000001");
        // The wrong code is checked by the server; the real code then resets the password, and the
        // new one logs in.
        type(reset, R.id.ar_code_et, "12345");
        type(reset, R.id.ar_password_et, "abc789");
        type(reset, R.id.ar_password_confirm_et, "abc789");
        click(reset.findViewById(R.id.ar_register_tv));
        waitForToast("验证码错误");
        type(reset, R.id.ar_code_et, sentCode());
        click(reset.findViewById(R.id.ar_register_tv));
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());
        click(loginScreen("13800000001", "abc789").findViewById(R.id.al_accent_login_tv));
        opened(MainActivity.class);
    }

    /** A photo in the gallery: a PNG file (in a folder whose path has no dot). */
    private static File photo(String name) throws Exception {
        // The file sits directly in the JVM temp folder; a 40 × 30 RGB image is written as PNG
        // whatever the name, so "id" has no extension.
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The user taps a photo row: the picker opens, the gallery returns the photo, the app uploads it. */
    private static void pickAndUpload(Activity screen, View row, File photo, View uploaded) {
        click(row);
        Intent gallery = nextStarted();
        // The row must open a content picker; the photo comes back as a file URI.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The row's upload label hides once the upload has finished.
        waitUntil("the upload", () -> uploaded.getVisibility() == View.GONE);
    }

    /** The user picks a photo that can't be read any more: its upload fails. */
    private static void failedUpload(Activity screen, View row) {
        click(row);
        // The URI points at a file that doesn't exist, so reading it fails and the upload toast
        // reports a network failure.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/gone.png")));
        waitForToast("网络异常，图片上传失败");
    }

    /** Waits until Glide's request for the image view is complete: it shows the photo, not a placeholder. */
    private static void showsPhoto(ImageView image) {
        // DrawableImageViewTarget reads the request Glide stored on the view, so this sees the
        // load already started for the image.
        waitUntil("the photo", () -> new DrawableImageViewTarget(image).getRequest().isComplete());
    }

    /**
     * An uncertified shipper fills in every part of the certification (a wrong SMS code on the way), the
     * photos go to OSS, the submission waits for review; once rejected, the certification shows the photos
     * the server serves back.
     */
    @Test
    public void certifyAShipperWithUploadedPhotos() throws Exception {
        // User 3 is uncertified; submitting at once is refused until the head and hand-held ID
        // photos are given.
        click(loginScreen("13800000003", "123456").findViewById(R.id.al_accent_login_tv));
        ShipperActivity shipper = opened(ShipperActivity.class);
        click(shipper.findViewById(R.id.button_shipper));
        assertEquals("请上传本人头像和手持身份证照片", ShadowToast.getTextOfLatestToast());

        click(shipper.findViewById(R.id.update_name));
        TrueNameActivity trueName = opened(TrueNameActivity.class);
        type(trueName, R.id.edit_name, "陈平");
        type(trueName, R.id.edit_number, "440101199003033456");
        click(trueName.findViewById(R.id.title_right));
        // Each part's screen finishes on save, and its result is handed back so the certification
        // screen shows the part filled.
        returnResult(shipper, trueName);

        click(shipper.findViewById(R.id.update_head));
        UpdateHeadActivity head = opened(UpdateHeadActivity.class);
        // A failed upload leaves the head unset, so saving is refused until a photo is uploaded.
        failedUpload(head, head.findViewById(R.id.update_head));
        click(head.findViewById(R.id.title_right));
        assertEquals("请上传本人头像", ShadowToast.getTextOfLatestToast());
        File headPhoto = photo("head.png");
        pickAndUpload(head, head.findViewById(R.id.update_head), headPhoto, head.findViewById(R.id.text_head));
        pickAndUpload(head, head.findViewById(R.id.update_id), photo("id"), head.findViewById(R.id.text_id));
        showsPhoto(head.findViewById(R.id.image_id));
        click(head.findViewById(R.id.title_right));
        returnResult(shipper, head);

        click(shipper.findViewById(R.id.update_phone));
        ChangePhoneActivity phone = opened(ChangePhoneActivity.class);
        // The current phone is shown masked, with the middle four digits as stars.
        assertEquals("当前手机号：138****0003", ((TextView) phone.findViewById(R.id.now_phone)).getText().toString());
        type(phone, R.id.new_phone, "13900000005");
        click(phone.findViewById(R.id.get_code));
        waitForToast("验证码已发出");
        type(phone, R.id.edit_code, "12345");
        click(phone.findViewById(R.id.button_change));
        // A wrong code is refused locally, so the toast is checked without waiting.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.edit_code, sentCode());
        // The code was sent for another phone, so changing to this one is refused and the screen
        // stays open.
        type(phone, R.id.new_phone, "13900000006");
        click(phone.findViewById(R.id.button_change));
        assertTrue(!phone.isFinishing());
        type(phone, R.id.new_phone, "13900000005");
        // With the phone the code was sent to, the change goes through and the screen finishes.
        click(phone.findViewById(R.id.button_change));
        returnResult(shipper, phone);

        click(shipper.findViewById(R.id.company_name));
        CompanyMessageActivity company = opened(CompanyMessageActivity.class);
        type(company, R.id.company_name, "广州陈记物流");
        type(company, R.id.company_address, "广东省广州市天河区");
        type(company, R.id.company_address_all, "天河路1号");
        failedUpload(company, company.findViewById(R.id.company_photo));
        click(company.findViewById(R.id.title_right));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pickAndUpload(company, company.findViewById(R.id.company_photo), photo("licence.png"),
                company.findViewById(R.id.text_upload));
        click(company.findViewById(R.id.title_right));
        returnResult(shipper, company);

        click(shipper.findViewById(R.id.button_shipper));
        // The pending-review dialog's cancel button dials the customer-service phone.
        click(dialogTitled("审核已提交请耐心等待，如有疑问联系客服").findViewById(R.id.cancel_tv));
        assertEquals("tel:400-800-1234", nextStarted().getDataString());
        JsonObject user = StubServer.get().store().find("users", "userId", "3");
        assertEquals("1", user.get("checkStatus").getAsString());
        assertEquals("陈平", user.get("name").getAsString());
        assertEquals("13900000005", user.get("phone").getAsString());
        assertEquals("天河路1号", user.get("companyAddrDetail").getAsString());
        // The stored image URL minus the image host prefix is the object key, and the object's
        // bytes must equal the PNG written.
        String headKey = user.get("imgurl").getAsString().replace("http://images.example/", "");
        assertTrue(headKey.startsWith("userimg/"));
        assertTrue(Arrays.equals(Files.readAllBytes(headPhoto.toPath()),
                StubServer.get().store().getObject(headKey)));

        // Setting the check status straight in the store rejects the certification for the next
        // login.
        user.addProperty("checkStatus", "3");
        click(loginScreen("13900000005", "123456").findViewById(R.id.al_accent_login_tv));
        // The rejection dialog's confirm button reopens certification, which loads the stored name
        // and photos back.
        click(dialogTitled("审核未通过，请重新审核").findViewById(R.id.send_tv));
        ShipperActivity again = opened(ShipperActivity.class);
        showsPhoto(again.findViewById(R.id.image_head));
        assertEquals("陈平", ((TextView) again.findViewById(R.id.text_name)).getText().toString());
        click(again.findViewById(R.id.update_head));
        showsPhoto(opened(UpdateHeadActivity.class).findViewById(R.id.image_id));
        click(again.findViewById(R.id.company_name));
        showsPhoto(opened(CompanyMessageActivity.class).findViewById(R.id.company_image));
        // Resubmitting after a rejection shows the pending-review dialog again.
        click(again.findViewById(R.id.button_shipper));
        dialogTitled("审核已提交请耐心等待，如有疑问联系客服");
    }

    /** From the review dialog, the data index's SERVICE_PHONE is dialled; without one, a toast says so. */
    @Test
    public void callCustomerServiceFromTheReviewDialog() {
        // User 2 is under review, so login stops at the review dialog.
        click(loginScreen("13800000002", "123456").findViewById(R.id.al_accent_login_tv));
        Dialog review = dialogTitled("审核中请耐心等待，如有疑问联系客服");
        click(review.findViewById(R.id.cancel_tv));
        Intent[] dial = new Intent[1];
        waitUntil("the dial", () -> (dial[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:400-800-1234", dial[0].getDataString());
        JsonArray index = StubServer.get().store().table("dataindex");
        // Removing the entry from the store alone isn't enough: the app's cached data index is
        // cleared too, so the next tap has to fetch again and finds no phone.
        index.remove(StubServer.get().store().find("dataindex", "name", "SERVICE_PHONE"));
        MyApplication.getDataIndex().clear();
        click(review.findViewById(R.id.cancel_tv));
        waitForToast("暂无客服电话");
    }

    /**
     * Back twice within 2 s leaves the main screen; on the login screen the first back warns (the second
     * one, and the back button, end the process with System.exit, which would end the test JVM).
     */
    @Test
    public void backTwiceLeavesTheApp() {
        LoginActivity login = start(LoginActivity.class, null);
        // The first back on the login screen only warns; the second would call System.exit, so it
        // isn't pressed.
        login.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        click(loginScreen(login, "13800000001", "123456").findViewById(R.id.al_accent_login_tv));
        MainActivity main = opened(MainActivity.class);
        // Resetting the shadow toasts makes the latest toast come from the main screen, not the
        // login screen's warning.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        // A second back right after the first, within 2 s, finishes the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
