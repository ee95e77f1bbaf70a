/*
 * Lets the user replace their phone number. It shows the current number masked, requests an SMS
 * code for a new number, and runs a 60-second countdown on the get-code button. When the typed
 * code and number match the last code the server returned, it hands the new number back as the
 * activity result. The countdown runnable reads countdown and the handler changes it. captcha and
 * captchaPhone are only set by a successful send, so verification is a local comparison against
 * them.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.GetCodeRequestObject;
import com.evlavik.hytshipper.joggle.param.request.GetCodeRequestParam;
import com.evlavik.hytshipper.utils.Validator;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.new_phone)
    EditText newPhone;
    @Bind(R.id.edit_code)
    EditText code;
    @Bind(R.id.now_phone)
    TextView nowPhone;

    /**
     * Seconds shown on the get-code button. It is set to 60 on start, lowered by one per tick
     * through the handler, set to -1 when sending fails, and set to 0 on reset.
     */
    private int countdown;
    private Runnable countdownTask;
    /**
     * Code taken from the send response. It stays null until a send succeeds, and while it is null
     * the confirm step always fails because equals(null) is false.
     */
    private String captcha;
    private String captchaPhone; //验证码发往的手机号

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x100:
                    countdown--;
                    break;
                case 0x110://重置点击事件
                    resetGetCode();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        countdownTask = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("%ds", countdown));
                // Trace from 60: the tick shows "60s" and queues a decrement. After the tick that
                // shows "0s", the counter becomes -1, so the next tick displays "-1s" and queues
                // the reset that replaces it. The task then stops reposting itself.
                if (countdown < 0) {
                    handler.sendEmptyMessage(0x110);
                } else {
                    handler.sendEmptyMessage(0x100);
                    getCode.postDelayed(this, 1000);
                }
            }
        };

        String currentPhone = MyApplication.getUserModel().getPhone();
        // Keeps the first three and the digits from index 7 on, hiding the four in between. For
        // example, 13812345678 becomes 138****5678. It needs a number at least 7 characters long.
        String maskedPhone = currentPhone.substring(0, 3) + "****" + currentPhone.substring(7, currentPhone.length());
        nowPhone.setText("当前手机号：" + maskedPhone);
    }

    @OnClick({R.id.button_change, R.id.get_code})
    void onClick(View view) {
        String phone = newPhone.getText().toString();
        switch (view.getId()) {
            case R.id.get_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    // The countdown starts before the request so the button is disabled at once.
                    // If the send fails, onError sets countdown to -1 and the next tick resets the
                    // button.
                    startCountdown();
                    sendCode();
                }
                break;

            case R.id.button_change:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("请输入验证码");
                } else if (!code.getText().toString().equals(captcha) || !phone.equals(captchaPhone)) {
                    showToast("请输入正确的验证码");
                } else {
                    Intent intent = new Intent();
                    // The caller reads the new number from the "phone" extra of the RESULT_OK
                    // intent.
                    intent.putExtra("phone", phone);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the runnable cannot touch the button after the activity is
        // gone. The null checks cover a destroy that happens before the views or the task exist.
        if (getCode != null && countdownTask != null) {
            getCode.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }

    /**
     * 取消倒计时，恢复获取验证码按钮
     */
    private void resetGetCode() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        // Clearing the counter also ends an interrupted countdown, because the button is clickable
        // again and the next start sets 60 anew.
        countdown = 0;
        getCode.setText("发送验证码");
    }

    /**
     * TextView运用Handler简单实现倒计时重新获取验证码功能
     */
    private void startCountdown() {
        countdown = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        // post runs the first tick on the next pass of the main loop instead of inline, and each
        // tick then reposts itself every 1000 ms.
        getCode.post(countdownTask);
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        showLoading();
        GetCodeRequestParam param = new GetCodeRequestParam();
        // The number is captured at send time, so the callback records the number the code was
        // actually sent to even if the field is edited while waiting.
        final String codePhone = newPhone.getText().toString();
        param.setPhone(codePhone);
        param.setActionType("3");
        param.setType("0");
        GetCodeRequestObject getCodeRequestObject = new GetCodeRequestObject();
        getCodeRequestObject.setParam(param);
        String url = "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1020";
        httpTool.post(getCodeRequestObject, url, new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                showToast("验证码已发出");
                captcha = data.getCaptcha();
                // Pairing the code with the number it was sent to is what the confirm check on
                // button_change relies on.
                captchaPhone = codePhone;
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
                // Setting -1 makes the next countdown tick take the reset branch, so the user can
                // ask for a code again right away.
                countdown = -1;
            }
        });
    }
}
