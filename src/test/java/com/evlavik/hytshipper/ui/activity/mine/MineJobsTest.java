/*
 * Drives the shipper app's "mine" screens end to end under Robolectric against a stub server. Each
 * test logs in as a seeded user, starts a screen, types and clicks through it, then checks toasts,
 * the next started intent and the rows the stub server's store holds afterwards. serverUser and
 * sentCode read that store directly, so assertions see what the app sent rather than only what it
 * shows. setPayPassword, keypad and withdrawalScreen are shared flows that several tests chain.
 * withdrawalScreen hands back the controller so a test can pause and resume the same activity.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.ui.activity.login.LoginActivity;
import com.evlavik.hytshipper.ui.activity.login.ShipperActivity;
import com.evlavik.hytshipper.ui.activity.login.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class MineJobsTest extends AppTestBase {

    /** Logs in through the login screen with the seed password; the app keeps the user it gets back. */
    private static JsonObject serverUser(String userId) {
        // Reads the "users" row whose userId matches straight from the stub server's store, so a
        // test can compare the server's stored fields with what the screens sent.
        return StubServer.get().store().find("users", "userId", userId);
    }

    private static String toast() {
        // Only the most recent toast is read, so an assertion right after a click checks that
        // click's message only if nothing toasted since.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The mine tab of the main screen shows the logged-in shipper's card. */
    @Test
    public void mineTabShowsTheProfileCard() {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.text_me));
        // The text_me tab selects page index 3 of the main ViewPager.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
        // The expected card text is the name, company and invitation code as consecutive lines in
        // the collected texts.
        String card = texts(main.findViewById(R.id.mine_mine).getRootView());
        assertTrue(card, card.contains("王建国\n北京顺达物流有限公司\n我的邀请码：HYT1001"));
    }

    /** The profile screen shows the saved profile and hands editing to certification with "shipper" = "2". */
    @Test
    public void editProfileHandsOverToCertification() {
        logIn("13800000001");
        UpdateMineActivity screen = start(UpdateMineActivity.class, null);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("13800000001") && shown.contains("北京市东城区"));
        // Tapping the name row starts certification instead of editing in place.
        click(screen.findViewById(R.id.update_name));
        Intent next = nextStarted();
        assertEquals(ShipperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("shipper"));
    }

    /** The code's input checks, the server's refusal of a wrong old password, then logged out to login. */
    @Test
    public void changeLoginPasswordLogsOut() {
        logIn("13800000001");
        UpdatePasswordActivity screen = start(UpdatePasswordActivity.class, null);
        type(screen, R.id.old_pass, "123456");
        type(screen, R.id.new_pass, "abcdef");
        type(screen, R.id.new_pass_again, "abcdeg");
        // The two new passwords differ by one letter, so the screen refuses before any request and
        // the toast can be checked at once.
        click(screen.findViewById(R.id.button_update));
        assertEquals("两次密码输入不一致，请重新输入", toast());
        type(screen, R.id.new_pass_again, "abcdef");
        // Matching new passwords with a wrong old one pass the local checks; the refusal comes
        // from the server, so the test waits for its toast.
        type(screen, R.id.old_pass, "654321");
        click(screen.findViewById(R.id.button_update));
        waitForToast("旧密码错误");
        type(screen, R.id.old_pass, "123456");
        click(screen.findViewById(R.id.button_update));
        // Success is asynchronous, so the test waits for the screen to finish before reading the
        // started intent.
        waitUntil("the login screen", screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(MyApplication.getUserModel());
        // The server now stores the new password, confirming the request went through before
        // logout.
        assertEquals("abcdef", serverUser("1").get("password").getAsString());
    }

    /** The last SMS code the server sent to the phone for the action. */
    private static String sentCode(String phone, String actionType) {
        String code = null;
        // Every row is scanned and code is overwritten on each match, so the last matching row
        // wins; no match returns null.
        for (JsonElement row : StubServer.get().store().table("codes")) {
            JsonObject kept = row.getAsJsonObject();
            if (phone.equals(kept.get("phone").getAsString()) && actionType.equals(kept.get("actionType").getAsString())) {
                code = kept.get("code").getAsString();
            }
        }
        return code;
    }

    /** Asks for the SMS code and sets the pay password on the reset screen. */
    private static void setPayPassword(ForgetPayPasswordActivity screen, String phone, String payPwd) {
        click(screen.findViewById(R.id.ar_request_code_tv));
        // The code row exists only after the server handled the request, so the toast must arrive
        // before sentCode reads the table.
        waitForToast("验证码已发出");
        // actionType "4" selects the codes sent for the pay password reset.
        type(screen, R.id.ar_code_et, sentCode(phone, "4"));
        type(screen, R.id.ar_password_et, payPwd);
        type(screen, R.id.ar_password_confirm_et, payPwd);
        click(screen.findViewById(R.id.ar_register_tv));
        waitForToast("设置成功");
        // A successful set closes the reset screen, which callers rely on before going back.
        assertTrue(screen.isFinishing());
    }

    /** From the profile screen, the pay password reset by SMS code (c=1020 actionType "4", c=1037). */
    @Test
    public void resetPayPasswordBySmsCode() {
        logIn("13800000001");
        UpdateMineActivity profile = start(UpdateMineActivity.class, null);
        click(profile.findViewById(R.id.update_pay_password));
        ForgetPayPasswordActivity screen = opened(ForgetPayPasswordActivity.class);
        // The middle four digits of the phone number are masked with asterisks.
        assertEquals("当前手机号：138****0001", ((TextView) screen.findViewById(R.id.ar_phone_et)).getText().toString());
        click(screen.findViewById(R.id.ar_register_tv));
        // An empty code is refused locally, before any request.
        assertEquals("请输入验证码", toast());
        setPayPassword(screen, "13800000001", "654321");
        assertEquals("654321", serverUser("1").get("payPwd").getAsString());
    }

    /** The wallet shows the balance and the first page of rows; reaching the end loads the next page. */
    @Test
    public void walletListsBalanceAndPages() {
        logIn("13800000001");
        MyWalletActivity screen = start(MyWalletActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.get_list);
        // The first page holds 10 rows; scrolling to its last row, index 9, asks for the next
        // page, which brings the count to 12, so page two has 2 rows.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("2680.5", ((TextView) screen.findViewById(R.id.text_money)).getText().toString());
        list.scrollToPosition(9);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Idling lets the list lay out rows 10 and 11 so their texts can be read.
        shadowOf(Looper.getMainLooper()).idle();
        String rows = texts(list);
        assertTrue(rows, rows.contains("邀请奖励\n2025-03-01 10:00:00\n+50.00"));
    }

    /** The payout accounts shown from c=1051, then edited through c=1052 (an empty number unbinds). */
    @Test
    public void payoutAccountsViewAndEdit() {
        logIn("13800000001");
        AccountActivity accounts = start(AccountActivity.class, null);
        TextView ali = accounts.findViewById(R.id.account_ali);
        // The Alipay label starting with "支付宝(" shows the c=1051 answer has been applied.
        waitUntil("the accounts", () -> ali.getText().toString().startsWith("支付宝("));
        assertEquals("微信(wangjg_wx)", ((TextView) accounts.findViewById(R.id.account_wechat)).getText().toString());
        click(accounts.findViewById(R.id.title_right));
        ExchangeAccountActivity edit = opened(ExchangeAccountActivity.class);
        EditText wechat = edit.findViewById(R.id.am_wechat_et);
        // The edit screen loads the numbers itself; waiting until the WeChat field holds the
        // loaded value means the edits below are made on top of it.
        waitUntil("the numbers", () -> "wangjg_wx".equals(wechat.getText().toString()));
        type(edit, R.id.am_ali_et, "wang2@alipay.example");
        // Clearing the WeChat field sends an empty number, which the server stores as an empty
        // string.
        wechat.setText("");
        click(edit.findViewById(R.id.sure_tv));
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // The Alipay number is stored in the applyNo field.
        assertEquals("wang2@alipay.example", serverUser("1").get("applyNo").getAsString());
        assertEquals("", serverUser("1").get("weixinNo").getAsString());
    }

    /** Taps the keys of the pay keypad's keyboard. */
    private static void keypad(DialogFragment keypad, String keys) {
        ViewGroup keyboard = keypad.getDialog().findViewById(R.id.password_keyboard);
        // For each character, every row of the keyboard is scanned and every key whose label
        // equals it is clicked; a character with no matching key is skipped. Every child of a row
        // is cast to TextView.
        for (char key : keys.toCharArray()) {
            for (int row = 0; row < keyboard.getChildCount(); row++) {
                ViewGroup keys3 = (ViewGroup) keyboard.getChildAt(row);
                for (int i = 0; i < keys3.getChildCount(); i++) {
                    if (((TextView) keys3.getChildAt(i)).getText().toString().equals(String.valueOf(key))) {
                        keys3.getChildAt(i).performClick();
                    }
                }
            }
        }
        // Advances the main looper by a second so work queued by the taps runs before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The withdrawal screen as the wallet's button opens it, once its c=1051 answer is in. */
    private static ActivityController<WithdrawalActivity> withdrawalScreen() {
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet.findViewById(R.id.get_money));
        // The wallet's button must start the withdrawal screen; its intent is reused below.
        Intent next = nextStarted();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // Building from the wallet's intent gives the activity the same extras the wallet passed;
        // setup runs it through create, start and resume.
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class, next).setup();
        TextView ali = controller.get().findViewById(R.id.ali_pay);
        // The Alipay label filling in marks the c=1051 answer with balance and accounts; the
        // controller is returned so callers can drive the lifecycle.
        waitUntil("the balance and accounts", () -> ali.getText().toString().startsWith("支付宝("));
        return controller;
    }

    /** A bare point and over the balance are refused; a wrong pay password is told in the keypad; the right one withdraws. */
    @Test
    public void withdrawWithThePayPassword() {
        logIn("13800000001");
        WithdrawalActivity screen = withdrawalScreen().get();
        type(screen, R.id.aw_money_et, ".");
        // A lone "." is not a usable amount and is refused locally.
        click(screen.findViewById(R.id.sure_charge_tv));
        assertEquals("请输入正确的提现金额", toast());
        type(screen, R.id.aw_money_et, "3000");
        // 3000 is above the seeded balance of 2680.5, so the balance check refuses it, again
        // without a request.
        click(screen.findViewById(R.id.sure_charge_tv));
        assertEquals("余额不足，请重新输入", toast());
        type(screen, R.id.aw_money_et, "100");
        click(screen.findViewById(R.id.sure_charge_tv));
        // A valid amount opens the pay keypad under the tag "PasswordKeypad".
        DialogFragment keypad = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
        keypad(keypad, "111111");
        waitForToast("支付密码错误");
        // After a wrong password the keypad stays open and shows the error, so the same keypad
        // takes the second attempt.
        assertEquals("支付密码错误", ((TextView) keypad.getDialog().findViewById(R.id.error_msg)).getText().toString());
        keypad(keypad, "123456");
        waitUntil("the withdrawal", screen::isFinishing);
        assertEquals("提现成功", toast());
        WithdrawalSuccessActivity done = opened(WithdrawalSuccessActivity.class);
        assertEquals("你的支付宝余额!", ((TextView) done.findViewById(R.id.pay_mode)).getText().toString());
        // The server balance drops by the amount: 2680.5 - 100 = 2580.5.
        assertEquals(2580.5, serverUser("1").get("money").getAsDouble(), 0.001);
    }

    /** With no pay password: "去设置" leads to setting one; back on the screen the keypad opens, and its
     *  "forgot password" leads to the pay password again. */
    @Test
    public void withdrawAfterSettingThePayPassword() {
        logIn("13800000001");
        // The user row read from the store gets isPayPwd "0" before the withdrawal screen loads
        // its c=1051 answer.
        serverUser("1").addProperty("isPayPwd", "0");
        ActivityController<WithdrawalActivity> controller = withdrawalScreen();
        WithdrawalActivity screen = controller.get();
        type(screen, R.id.aw_money_et, "100");
        click(screen.findViewById(R.id.sure_charge_tv));
        Dialog notSet = showingDialog();
        assertEquals("暂未设置支付密码，请前往设置！", ((TextView) notSet.findViewById(R.id.dialog_title)).getText().toString());
        // The dialog's confirm button leads to the pay password reset screen.
        click(notSet.findViewById(R.id.send_tv));
        setPayPassword(opened(ForgetPayPasswordActivity.class), "13800000001", "654321");
        // Pausing and resuming mimics coming back to the screen; the resume shows a loading dialog
        // while it reloads.
        controller.pause().resume();
        Dialog loading = showingDialog();
        // Once the reload is done, the next tap sees a pay password and opens the keypad rather
        // than the not-set dialog.
        waitUntil("the screen's c=1051 answer", () -> !loading.isShowing());
        click(screen.findViewById(R.id.sure_charge_tv));
        DialogFragment keypad = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
        click(keypad.getDialog().findViewById(R.id.forget_password));
        opened(ForgetPayPasswordActivity.class);
    }

    /** Feedback from the feedback screen; empty text is refused by the code. */
    @Test
    public void feedbackIsSent() {
        logIn("13800000001");
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        click(feedback.findViewById(R.id.feedback));
        AddFeedbackActivity screen = opened(AddFeedbackActivity.class);
        click(screen.findViewById(R.id.send_feedback));
        // Empty feedback is refused locally before any request.
        assertEquals("请输入您的宝贵意见", toast());
        type(screen, R.id.add_feedback, "希望增加冷链车型");
        click(screen.findViewById(R.id.send_feedback));
        waitForToast("提交成功");
        assertTrue(screen.isFinishing());
        // The first row of the feedback table is taken as this test's submission.
        JsonObject row = StubServer.get().store().table("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加冷链车型", row.get("content").getAsString());
        // userId "1" is the logged-in user's id.
        assertEquals("1", row.get("userId").getAsString());
    }

    /** Common problems from the feedback screen: the help text from the data index in the web screen. */
    @Test
    public void commonProblemsOpenTheHelpText() {
        logIn("13800000001");
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        click(feedback.findViewById(R.id.see_message));
        commonProblemActivity screen = opened(commonProblemActivity.class);
        click(screen.findViewById(R.id.type_2));
        // A one-element array lets the lambda keep the intent it polled, since lambdas capture
        // only effectively final locals.
        Intent[] web = new Intent[1];
        // Polling repeats until nextStarted returns a non-null intent.
        waitUntil("the web screen", () -> (web[0] = nextStarted()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("一句话介绍", web[0].getStringExtra("title"));
        assertEquals(0, web[0].getIntExtra("showType", -1));
        assertTrue(web[0].getStringExtra("content").contains("如何发布货源"));
    }

    /** With an empty data index, About us fetches c=1018 and shows the version and ABOUT_AS_SHIPPER. */
    @Test
    public void aboutUsShowsVersionAndTextFromTheServer() {
        // No login is needed for this screen.
        AboutUsActivity screen = start(AboutUsActivity.class, null);
        TextView content = screen.findViewById(R.id.aa_content_tv);
        waitUntil("the about text", () -> content.getText().length() > 0);
        assertTrue(content.getText().toString().contains("货源通为货主提供发货"));
        assertEquals("版本号：1.0", ((TextView) screen.findViewById(R.id.version_tv)).getText().toString());
    }

    /** A share tapped before the data index is in goes out; then the QR code of SHARE_LINK and the share, with the user's code, to Android's chooser. */
    @Test
    public void shareShowsTheQrCodeAndSends() {
        logIn("13800000001");
        ShareActivity screen;
        // The block runs while this thread holds the store's monitor, so any server work
        // synchronizing on the same store waits until the block ends.
        synchronized (StubServer.get().store()) {
            // The data index is still on its way: the user backs out of the loading dialog and taps share.
            screen = start(ShareActivity.class, null);
            // Cancelling the loading dialog lets the share button be tapped before the data index
            // arrives.
            showingDialog().cancel();
            click(screen.findViewById(R.id.as_share_tv));
        }
        // Even without the data index, the tap still opens Android's chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        ImageView code = screen.findViewById(R.id.as_code_img);
        // After the block the data index arrives and the QR code is drawn.
        waitUntil("the QR code", () -> code.getDrawable() != null);
        assertEquals("王建国", ((TextView) screen.findViewById(R.id.driver_name)).getText().toString());
        click(screen.findViewById(R.id.as_share_tv));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text carries the download link with the user's code, 1 for this user.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://203.0.113.10/apk/download.html?code=1"));
    }

    /** Check for update, the account cancellation dialog, and log out to the login screen. */
    @Test
    public void moreSettingsUpdateCancellationAndLogOut() {
        logIn("13800000001");
        MoreSettingActivity screen = start(MoreSettingActivity.class, null);
        click(screen.findViewById(R.id.setting_update));
        // With no newer version, checking for updates only toasts.
        assertEquals("暂无可用更新", toast());
        click(screen.findViewById(R.id.log_off));
        Dialog logOff = showingDialog();
        click(logOff.findViewById(R.id.dw_cancel_txt));
        // Cancel closes the dialog and takes no action.
        assertFalse(logOff.isShowing());
        click(screen.findViewById(R.id.log_off));
        click(showingDialog().findViewById(R.id.dw_sure_txt));
        // Confirming only toasts the review notice; the screen stays open, so logging out below
        // still works.
        assertEquals("账号注销中，工作人员在15个工作日审核完成", toast());
        click(screen.findViewById(R.id.login_out));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Logging out clears the app's user model as well as finishing the screen.
        assertNull(MyApplication.getUserModel());
    }
}
