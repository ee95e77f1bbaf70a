package com.evlavik.hytshipper.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartAndAccountTest extends AppTestBase {

    /** J1: agreement (box ticked), permissions explained and granted, then after 2 s the login screen. */
    @Test
    public void firstLaunchLeadsThroughAgreementAndPermissionsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = showingDialog();
        click(agreement.findViewById(R.id.dw_sure_txt));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请同意"));
        click(agreement.findViewById(R.id.ar_agree_img));
        click(agreement.findViewById(R.id.dw_sure_txt));
        assertTrue(MyApplication.getProtocolDescription());
        click(showingDialog().findViewById(R.id.dw_sure_txt));
        grantAskedPermissions(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private LoginActivity loginScreen(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.al_accent_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.al_accent_pwd_et)).setText(password);
        click(login.findViewById(R.id.ar_agree_img));
        return login;
    }

    /** J4: the certified shipper logs in with phone and password and reaches the main screen's four tabs. */
    @Test
    public void certifiedShipperLogsInToTheMainScreen() {
        LoginActivity login = loginScreen("13800000001", "123456");
        click(login.findViewById(R.id.al_accent_login_tv));
        Intent[] main = new Intent[1];
        waitUntil("the main screen", () -> (main[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals("13800000001", MyApplication.getUserPhone());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.view_page)).getAdapter().getCount());
    }

    /** J4: the code's checks and the server's refusal of a wrong password. */
    @Test
    public void loginChecksInputAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen("1380000", "123456");
        click(login.findViewById(R.id.al_accent_login_tv));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.al_accent_phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.al_accent_pwd_et)).setText("wrong");
        click(login.findViewById(R.id.al_accent_login_tv));
        waitUntil("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
