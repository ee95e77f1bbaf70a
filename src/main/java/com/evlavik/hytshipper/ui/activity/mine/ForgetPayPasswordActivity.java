/*
 * Resets the signed-in user's payment password after an SMS check. Tapping send-code starts a
 * 60-second countdown on the button and asks the server to text a code to the stored phone.
 * Tapping submit validates the inputs and sends the code with the new password, closing the screen
 * on success. The countdown is a Runnable reposted each second on the button; it signals a Handler
 * with two message codes, and all of it shares secondsLeft on the main thread.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.ForgetPaywordRequestObject;
import com.evlavik.hytshipper.joggle.object.request.GetCodeRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ForgetPaywordRequestParam;
import com.evlavik.hytshipper.joggle.param.request.GetCodeRequestParam;
import com.evlavik.hytshipper.view.ClearEditText;

public class ForgetPayPasswordActivity extends BaseActivity {
    @Bind(R.id.ar_request_code_tv)
    TextView getCode;
    @Bind(R.id.ar_phone_et)
    TextView minePhone;
    @Bind(R.id.ar_code_et)
    ClearEditText code;
    @Bind(R.id.ar_password_et)
    ClearEditText password;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText passwordAgain;
    /**
     * Seconds left in the countdown: 60 when it starts, 0 after a reset, and -1 when a failed code
     * request cuts it short.
     */
    private int secondsLeft;
    private Runnable countdownTask;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0x100 decrements the count for each tick that is still at zero or above; 0x110, sent
            // once a tick sees a negative count, restores the button.
            switch (msg.what) {
                case 0x100:
                    secondsLeft--;
                    break;
                case 0x110:
                    resetCodeButton();
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViewsAndEvents() {
        String phone = MyApplication.getUserModel().getPhone();
        // Keeps the first three characters and everything from the eighth on, so 13812345678
        // becomes 138****5678; the phone needs at least seven characters or substring throws.
        String phones = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        minePhone.setText("当前手机号：" + phones);
        countdownTask = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("%ds", secondsLeft));
                // Trace from 60: the tick shows "60s", queues a decrement and reschedules itself a
                // second later. After showing "0s" the count drops to -1, so the next tick shows
                // "-1s" and queues the reset instead of rescheduling, which ends the loop.
                if (secondsLeft < 0) {
                    handler.sendEmptyMessage(0x110);
                } else {
                    handler.sendEmptyMessage(0x100);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    @OnClick({R.id.ar_register_tv, R.id.ar_request_code_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ar_register_tv:
                // Checks run in this order and stop at the first failure with a toast: empty code,
                // empty password, empty confirmation, then passwords that differ as typed.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password.getText().toString())) {
                    showToast("请输入支付密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordAgain.getText().toString())) {
                    showToast("请确认支付密码");
                    return;
                }
                if (!TextUtils.equals(password.getText().toString(), passwordAgain.getText().toString())) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                resetPayPassword();
                break;
            case R.id.ar_request_code_tv:
                startCountdown();
                requestVerifyCode();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops it from firing against a destroyed screen; getCode can
        // be null once the binder's unbind has cleared it.
        if (getCode != null && countdownTask != null) {
            getCode.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }

    //重置支付密码
    private void resetPayPassword() {
        showLoading();
        ForgetPaywordRequestObject object = new ForgetPaywordRequestObject();
        ForgetPaywordRequestParam param = new ForgetPaywordRequestParam();
        param.setCaptcha(code.getText().toString().trim());
        // The confirmation input is sent as the new password; onClick already checked that it
        // matches the first entry, though both are trimmed only here.
        param.setPayPwd(passwordAgain.getText().toString().trim());
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1037",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                Toast.makeText(ForgetPayPasswordActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                ForgetPayPasswordActivity.this.finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void resetCodeButton() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        secondsLeft = 0;
        getCode.setText("发送验证码");
    }

    private void startCountdown() {
        secondsLeft = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        getCode.post(countdownTask);
    }

    //请求验证码
    private void requestVerifyCode() {
        showLoading();
        GetCodeRequestObject object = new GetCodeRequestObject();
        GetCodeRequestParam param = new GetCodeRequestParam();
        param.setPhone(MyApplication.getUserModel().getPhone());
        // The code goes to the phone number stored in the user model, not to the masked text shown
        // on screen.
        param.setActionType("4");
        param.setType("0");
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1020",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("验证码已发出");
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
                // A negative count makes the next tick take the reset branch, so the disabled
                // button becomes usable again within about a second after a failed request.
                secondsLeft = -1;
            }
        });
    }
}
