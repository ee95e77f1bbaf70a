/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a repeated new
 * password. onViewClicked checks the inputs and then either requests a code or submits the reset
 * through httpTool. A request also starts a one-second countdown on the code button, run by
 * countdownTask and handler together. countdownTask reads countdown and handler writes it, and
 * both run on the main thread. countdownTask must be created in initViewsAndEvents before any
 * click can post it.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.ForgetPasswordRequestObject;
import com.evlavik.hytshipper.joggle.object.request.GetCodeRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ForgetPasswordRequestParam;
import com.evlavik.hytshipper.joggle.param.request.GetCodeRequestParam;
import com.evlavik.hytshipper.utils.Validator;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.ClearEditText;

public class FindPasswordActivity extends BaseActivity {

    @Bind(R.id.ar_phone_et)
    ClearEditText arPhoneEt;
    @Bind(R.id.ar_code_et)
    ClearEditText arCodeEt;
    @Bind(R.id.ar_password_et)
    ClearEditText arPasswordEt;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText arPasswordConfirmEt;
    @Bind(R.id.ar_register_tv)
    TextView arRegisterTv;
    @Bind(R.id.ar_request_code_tv)
    TextView getCode;

    /**
     * Runs again once per second through getCode.postDelayed until countdown drops below zero.
     */
    private Runnable countdownTask;
    /**
     * Seconds left before a new code can be requested; 0 when idle, set to -1 to end a countdown
     * early.
     */
    private int countdown;

    // 256: one second elapsed, 272: countdown finished
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 256) {
                // The decrement runs after the current countdownTask pass has already drawn the
                // old value, so the label shows "60s" first and the next pass draws the new value.
                countdown--;
            } else if (what == 272) {
                resetCodeButton();
            }
        }

    };

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_pass;
    }

    @Override
    protected void initViewsAndEvents() {
        // Trace from 60: the label shows 60s down to 0s, then the 0s pass sends 256 and countdown
        // becomes -1, and the next pass sends 272 without reposting, so the button is reset.
        countdownTask = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("%ds", countdown));
                if (countdown < 0) {
                    handler.sendEmptyMessage(272);
                } else {
                    handler.sendEmptyMessage(256);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // A task still waiting in the view's queue would run after the activity is gone, so it is
        // removed before teardown.
        if (getCode != null && countdownTask != null) {
            getCode.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }

    @OnClick({R.id.actionbar_back, R.id.ar_register_tv, R.id.ar_request_code_tv})
    public void onViewClicked(View view) {
        // Read once up front because both the submit and request-code branches check it.
        String phone = StringUtils.getEditString(arPhoneEt);
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ar_register_tv:
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getEditString(arCodeEt))) {
                    showToast("请输入验证码");
                    return;
                }
                String password = StringUtils.getEditString(arPasswordEt);
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                String passwordConfirm = StringUtils.getEditString(arPasswordConfirmEt);
                if (StringUtils.isEmpty(passwordConfirm)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(password, passwordConfirm)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Stays disabled while the request is in flight, which blocks repeat submits; only
                // the error callback turns it back on, and success closes the screen.
                arRegisterTv.setClickable(false);
                submitPasswordReset();
                break;
            case R.id.ar_request_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    // The countdown starts before the request is sent, so the button is locked
                    // even if the network call fails.
                    startCountdown();
                    requestCode();
                }
                break;
        }
    }

    private void requestCode() {
        showLoading();
        GetCodeRequestParam param = new GetCodeRequestParam();
        // Takes the raw field text rather than the phone value checked in onViewClicked.
        param.setPhone(arPhoneEt.getText().toString());
        // These fixed codes are sent as given; the server side decides what they mean.
        param.setActionType("1");
        param.setType("0");
        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                showToast("验证码已发出");
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
                // Setting -1 makes the next countdownTask pass send 272, so the button unlocks
                // within about a second of a failed request.
                countdown = -1;
            }
        });
    }


    private void resetCodeButton() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        // Resets countdown to its idle value of 0 so a later startCountdown starts clean.
        countdown = 0;
        getCode.setText("发送验证码");
    }

    private void startCountdown() {
        countdown = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        // post rather than postDelayed so the first label appears at once.
        getCode.post(countdownTask);
    }

    private void submitPasswordReset() {
        showLoading();
        ForgetPasswordRequestParam param = new ForgetPasswordRequestParam();
        param.setPhone(arPhoneEt.getText().toString());
        param.setUserPwd(arPasswordEt.getText().toString());
        param.setCaptcha(arCodeEt.getText().toString());
        ForgetPasswordRequestObject object = new ForgetPasswordRequestObject();
        object.setParam(param);


        httpTool.post(object, "http://203.0.113.10:80/app_interface/do?c=1015", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                showToast("密码修改成功");
                // The screen closes only after the server accepts the new password, and loading is
                // hidden first so no indicator is left showing.
                finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
                // Re-enables submit so the user can correct the inputs and try again.
                arRegisterTv.setClickable(true);
            }
        });
    }

}
