/*
 * Drives phone sign-up: it requests an SMS code, locks the code button for a 60-second countdown,
 * checks the form locally, and posts the registration. All five clickable views route into
 * onViewClicked, which branches on the view id. The countdown value is shared between
 * countdownRunnable, which reposts itself every second on the code button, and handler, which
 * decrements it or resets the button. requestVerifyCode's error path ends the countdown early by
 * setting it to -1. The code returned by a successful code request is kept in captcha and compared
 * with the typed code before register is called.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.request.GetCodeRequestObject;
import com.evlavik.hytshipper.joggle.object.request.RegisterRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.request.GetCodeRequestParam;
import com.evlavik.hytshipper.joggle.param.request.RegisterRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.utils.Validator;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.ClearEditText;

/**
 * description: 注册页面
 */

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.ar_phone_et)
    ClearEditText arPhoneEt;
    @Bind(R.id.ar_code_et)
    ClearEditText arCodeEt;
    @Bind(R.id.ar_password_et)
    ClearEditText arPasswordEt;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText arPasswordConfirmEt;
    @Bind(R.id.ar_tjm_et)
    ClearEditText arTjmEt;
    @Bind(R.id.ar_agree_img)
    CheckBox arAgreeImg;
    @Bind(R.id.ar_protocol_tv)
    TextView arProtocolTv;
    @Bind(R.id.ar_register_tv)
    TextView arRegisterTv;
    @Bind(R.id.ar_request_code_tv)
    TextView getCode;

    /**
     * Holds the code from the last successful code request and stays null until one succeeds, so
     * in that case any typed code fails the register check.
     */
    private String captcha;
    /**
     * Created in initViewsAndEvents and posted by startCountdown, so it must exist before the code
     * button can start a countdown.
     */
    private Runnable countdownRunnable;
    /**
     * Seconds left on the resend lock; any value below zero makes the next tick end the countdown.
     */
    private int countdown;

    // 256: one countdown tick, 272: countdown finished
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The runnable shows the value and then sends this message, so the decrement lands
                // before the next tick one second later.
                case 256:
                    countdown--;
                    break;

                case 272:
                    resetCodeButton();
                    break;

            }
        }
    };

    private void resetCodeButton() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        countdown = 0;
        getCode.setText("发送验证码");
    }

    /**
     * Locks the button and runs the first tick at once. Trace: 60 is shown first, each tick lowers
     * it by one, the tick showing 0s lowers it to -1, and the tick after that sends 272, so the
     * button unlocks about 61 seconds after the tap.
     */
    private void startCountdown() {
        countdown = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        getCode.post(countdownRunnable);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the label before the check, then either ends the countdown or schedules itself
        // again one second later; the decrement itself goes through handler.
        countdownRunnable = new Runnable() {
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
        // Removes pending ticks so the runnable stops reposting once the activity is gone; the
        // null checks cover destruction before binding or before initViewsAndEvents has run.
        if (null != getCode && null != countdownRunnable)
            getCode.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.ar_protocol_tv, R.id.ar_register_tv, R.id.ar_request_code_tv, R.id.actionbar_back, R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        // Read once for all branches; only the code request and register branches use it.
        String phone = StringUtils.getEditString(arPhoneEt);

        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.ar_request_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    // The countdown starts before the request is answered; if the request fails,
                    // onError sets countdown to -1, so the lock lifts on the next tick.
                    startCountdown();
                    requestVerifyCode();
                }
                break;

            case R.id.ar_protocol_tv:
                showUserAgreement();
                break;

            case R.id.privacy_policy_tv:
                showPrivacyPolicy();
                break;

            // Checks run in order and stop at the first failure, each showing its own toast. For
            // example, a valid phone with a code typed before any code request succeeded fails at
            // the captcha comparison, because captcha is still null.
            case R.id.ar_register_tv:
                String code = StringUtils.getEditString(arCodeEt);
                String password = StringUtils.getEditString(arPasswordEt);
                String passwordConfirm = StringUtils.getEditString(arPasswordConfirmEt);

                if(StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                }else if(!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                }else if(StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                }else if(!code.equals(captcha)) {
                    showToast("请输入正确的验证码");
                }else if(StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                }else if(StringUtils.isEmpty(passwordConfirm)) {
                    showToast("请输入确认密码");
                }else if(!TextUtils.equals(password, passwordConfirm)) {
                    showToast("两次输入的密码不一致，请重新输入");
                }else if(!arAgreeImg.isChecked()) {
                    showToast("请同意货源通用户协议");
                }else {
                    register();
                }

                break;
        }
    }

    /**
     * Sends the phone, code, password and arTjmEt text; the confirm field is only used for the
     * equality check and is not sent. On success it opens LoginActivity and finishes, so back does
     * not return to this form.
     */
    private void register() {
        showLoading();
        RegisterRequestParam param = new RegisterRequestParam();
        param.setPhone(arPhoneEt.getText().toString());
        param.setCaptch(arCodeEt.getText().toString());
        param.setLoginPwd(arPasswordEt.getText().toString());
        param.setInvitationCode(arTjmEt.getText().toString());
        param.setType("0");
        RegisterRequestObject object = new RegisterRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1004",
                new HttpTool.HttpCallBack<BaseResponseObject>() {

                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        hideLoading();
                        showToast("注册成功");
                        go(LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        showToast(msg);
                    }

                });
    }

    /**
     * Fetches the data index on every tap, clears the app-wide name-to-content map and refills it
     * from the response, then opens WebActivity with the user agreement entry as content and
     * showType 0. Because the map is cleared first, entries missing from the latest response do
     * not linger.
     */
    private void showUserAgreement() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018",
                new HttpTool.HttpCallBack<DataIndexResponseObject>() {

                    @Override
                    public void onSuccess(DataIndexResponseObject object) {
                        hideLoading();
                        MyApplication.getDataIndex().clear();
                        for (DataIndexResponseParam param : object.getDataList()) {
                            MyApplication.getDataIndex().put(param.getName(), param.getContent());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "货源通用户协议");
                        bundle.putInt("showType", 0);
                        bundle.putString("content", MyApplication.getDataIndex().get(Constants.DateIndex.USER_AGREEMENT));
                        go(WebActivity.class, bundle);
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        showToast(msg);
                    }

                });
    }

    /**
     * Makes no request and passes a fixed page address with showType 1, whereas the agreement
     * passes fetched content with showType 0.
     */
    private void showPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "货源通隐私协议");
        bundle.putInt("showType", 1);
        bundle.putString("content", "http://203.0.113.10/apk/UserProtocol1.html");
        go(WebActivity.class, bundle);
    }

    /**
     * Posts the phone with actionType and type set to "0"; on success the returned code is stored
     * in captcha for the register check.
     */
    private void requestVerifyCode() {
        showLoading();
        GetCodeRequestParam param = new GetCodeRequestParam();
        param.setPhone(arPhoneEt.getText().toString());
        param.setActionType("0");
        param.setType("0");
        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1020",
                new HttpTool.HttpCallBack<BaseResponseObject>() {

                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        hideLoading();
                        showToast("验证码已发出");
                        captcha = object.getCaptcha();
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        showToast(msg);
                        // Any negative value makes the next tick send 272, which calls
                        // resetCodeButton so the user can ask for a code again.
                        countdown = -1;
                    }

                });
    }
}
