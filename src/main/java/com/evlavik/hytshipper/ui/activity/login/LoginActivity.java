/*
 * Runs the login screen in two modes, password login and verification-code login, switched by a
 * two-tab TabLayout that shows one input layout and hides the other. Clicks reach onClick or
 * onViewClicked, which validate the input and the agreement flag before calling loginWithPassword
 * or loginWithCode. Both login methods post to the same login endpoint and route the returned
 * check status to the shipper form, a review or reject dialog, or MainActivity. The code button
 * runs a countdown: countdownTask reposts itself each second, and uiHandler decrements
 * countdownSeconds on the main looper.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.evlavik.hytshipper.joggle.object.request.LoginRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.object.response.LoginResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.request.GetCodeRequestParam;
import com.evlavik.hytshipper.joggle.param.request.LoginRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.user.SaveUserTool;
import com.evlavik.hytshipper.utils.Validator;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.ClearEditText;

/**<p>Description:登录</p>
 *
 */
public class LoginActivity extends BaseActivity {

    /**
     * Message codes for uiHandler. Only their distinctness matters, since handleMessage switches
     * on them.
     */
    private static final int UI_CODE_COUNTDOWN = 256;
    private static final int UI_CODE_COUNTDOWN_FINISH = 272;
    private static final int UI_CODE_SHOW_TOAST = 288;

    @Bind(R.id.al_fast_request_code_tv)
    TextView getCode;
    @Bind(R.id.sliding_tabs)
    TabLayout tabLayout;
    @Bind(R.id.al_accent_phone_et)
    ClearEditText alAccentPhoneEt;
    @Bind(R.id.al_accent_pwd_et)
    ClearEditText alAccentPwdEt;
    @Bind(R.id.al_accent_lyt)
    LinearLayout alAccentLyt;
    @Bind(R.id.al_fast_phone_et)
    ClearEditText alFastPhoneEt;
    @Bind(R.id.al_fast_code_et)
    ClearEditText alFastCodeEt;
    @Bind(R.id.al_fast_lyt)
    LinearLayout alFastLyt;
    @Bind(R.id.al_accent_login_tv)
    TextView alAccentLoginTv;
    @Bind(R.id.al_fast_login_tv)
    TextView alFastLoginTv;
    @Bind(R.id.ar_agree_img)
    CheckBox arAgreeImg;
    /**
     * Mirrors the agreement checkbox and is updated only in the ar_agree_img case of onClick. Both
     * login paths refuse to send a request while it is false.
     */
    private boolean protocolAgreed = false;
    /**
     * Each dialog is built on its first show and reused afterwards, so its text and listeners are
     * set only once.
     */
    private Dialog rejectDialog, reviewDialog;

    private String[] tabTitles = {"账号登录", "快捷登录"};
    /**
     * Seconds left on the code button. It is set to 60 on start and decremented by uiHandler. It
     * is forced to -1 when the code request fails, so the next tick ends the countdown, and it is
     * reset to 0 by resetCountdownButton.
     */
    private int countdownSeconds;
    private Runnable countdownTask;


    /**
     * Locks and greys the code button, then posts the first tick right away. countdownTask must
     * already exist, which initViewsAndEvents ensures before any click can arrive.
     */
    private void startCountdown() {
        countdownSeconds = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        getCode.post(countdownTask);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        // Prefills the password form with the phone and password that MyApplication holds from an
        // earlier successful password login.
        if (!StringUtils.isEmpty(MyApplication.getUserPhone()))
            alAccentPhoneEt.setText(MyApplication.getUserPhone());
        if (!StringUtils.isEmpty(MyApplication.getPassword()))
            alAccentPwdEt.setText(MyApplication.getPassword());
        //倒计时任务
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // The label is set before the decrement message is handled, so the first tick
                // shows 60s. When a tick sees 0, it shows 0s, the handler turns the value to -1,
                // and the next tick sends the finish message. With ticks 1000 ms apart, a full
                // countdown ends after about 61 seconds.
                getCode.setText(String.format("%ds", countdownSeconds));
                if (countdownSeconds < 0) {
                    uiHandler.sendEmptyMessage(UI_CODE_COUNTDOWN_FINISH);
                } else {
                    uiHandler.sendEmptyMessage(UI_CODE_COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //给TabLayout设置内容
        for (int x = 0; x < tabTitles.length; x++) {
            //创建一个Tab选项卡
            TabLayout.Tab tab = tabLayout.newTab();
            //给Tab选项卡设置内容，可以是文字、图片、视图。这里设置文字
            tab.setText(tabTitles[x]);
            //将Tab选项卡装入tabLayout中
            tabLayout.addTab(tab);
            // The listener only swaps which of the two layouts is visible. Position 0 shows the
            // account form, and any other position shows the code form.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        alAccentLyt.setVisibility(View.VISIBLE);
                        alFastLyt.setVisibility(View.GONE);
                    } else {
                        alAccentLyt.setVisibility(View.GONE);
                        alFastLyt.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses at most 2000 ms apart exit. A press at 10000 stores the time and shows a
        // toast, and a second press at 11500 exits. A second press at 12500 would only show the
        // toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再按一次退出");
        } else {
            exitApp();
            super.onBackPressed();
        }
    }

    @OnClick({R.id.al_fast_login_tv, R.id.al_fast_request_code_tv, R.id.ar_agree_img})
    void onClick(View view) {
        // The fast-login phone field is read for every case, including the checkbox case, although
        // only the first two cases use it.
        String phone = StringUtils.getEditString(alFastPhoneEt);
        switch (view.getId()) {
            // Checks run in a fixed order: phone present, phone format, agreement, code present.
            // The first failure shows its toast and returns without sending anything.
            case R.id.al_fast_login_tv:
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                } else if (!protocolAgreed) {
                    showToast("请同意用户协议和隐私协议");
                    return;
                } else if (StringUtils.isEmpty(StringUtils.getEditString(alFastCodeEt))) {
                    showToast("请输入验证码");
                    return;
                }
                // The login button stays unclickable while the request runs. Only loginWithCode's
                // error callback makes it clickable again.
                alFastLoginTv.setClickable(false);
                loginWithCode();
                break;
            case R.id.al_fast_request_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the button is locked even
                // while the request is pending. A failed request ends the countdown early through
                // countdownSeconds.
                startCountdown();
                requestVerificationCode();
                break;
            case R.id.ar_agree_img:
                // After the click, protocolAgreed takes the checkbox's new checked state.
                if (arAgreeImg.isChecked()) {
                    protocolAgreed = true;
                } else {
                    protocolAgreed = false;
                }
                break;
        }
    }


    /**
     * Brings the home screen to the front with a new-task intent, then ends the whole process with
     * System.exit.
     */
    private void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so countdownTask cannot run against the view after the activity
        // is destroyed. The null checks cover a destroy that happens before the fields or the task
        // were set.
        if (getCode != null && countdownTask != null) getCode.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @OnClick({R.id.al_accent_login_tv, R.id.actionbar_back, R.id.al_register_tv, R.id.al_pwd_tv, R.id.ar_protocol_tv,R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Password login checks the password before the agreement, the reverse of the
            // code-login order. When both are missing, the two modes therefore show different
            // toasts first.
            case R.id.al_accent_login_tv:
                String phone = StringUtils.getEditString(alAccentPhoneEt);
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                } else if (StringUtils.isEmpty(StringUtils.getEditString(alAccentPwdEt))) {
                    showToast("请输入密码");
                    return;
                } else if (!protocolAgreed) {
                    showToast("请同意用户协议和隐私协议");
                    return;
                }
                loginWithPassword();
                break;
            case R.id.ar_protocol_tv:
                showUserAgreement();
                break;
            case R.id.privacy_policy_tv:
                showPrivacyPolicy();
                break;
            case R.id.actionbar_back:
                exitApp();
                break;
            case R.id.al_register_tv:
                go(RegisterActivity.class);
                break;
            case R.id.al_pwd_tv:
                go(FindPasswordActivity.class);
                break;
        }
    }

    /**
     * 登录请求(账号登录)
     */
    private void loginWithPassword() {
        // Type "0" marks this request as a password login, against "1" in loginWithCode. Both
        // requests send loginType "0".
        showLoading();
        LoginRequestParam loginRequestParam = new LoginRequestParam();
        loginRequestParam.setLoginName(alAccentPhoneEt.getText().toString());
        loginRequestParam.setUserPwd(alAccentPwdEt.getText().toString());
        loginRequestParam.setType("0");
        loginRequestParam.setLoginType("0");
        LoginRequestObject loginRequestObject = new LoginRequestObject();
        loginRequestObject.setParam(loginRequestParam);
        httpTool.post(loginRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1001", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject response) {
                hideLoading();
                // The returned record is saved and put into MyApplication before routing, so the
                // next screen can read the user. The typed password is stored so that
                // initViewsAndEvents can prefill it next time.
                SaveUserTool.saveObject(response.getRecord());
                MyApplication.setUser(response.getRecord());
                MyApplication.setUserInfo(response.getRecord());
                MyApplication.setUserPhone(response.getRecord().getPhone());
                MyApplication.setPassword(alAccentPwdEt.getText().toString());
                Log.e("=====", response.getRecord().getCheckStatus());
                // Status "0" opens ShipperActivity with shipper set to "1" but keeps this
                // activity, whereas loginWithCode finishes it. A status outside "0" to "3" only
                // hides the loading view.
                if (response.getRecord().getCheckStatus().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shipper", "1");
                    go(ShipperActivity.class, bundle);
                } else if (response.getRecord().getCheckStatus().equals("1")) { //审核中，等待审核
                    showReviewDialog();
                } else if (response.getRecord().getCheckStatus().equals("2")) { //审核通过，进入主界面
                    go(MainActivity.class);
                    finish();
                } else if (response.getRecord().getCheckStatus().equals("3")) { //审核不通过，需要重新认证
                    showRejectDialog();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // The error text goes through uiHandler as UI_CODE_SHOW_TOAST, and handleMessage
                // shows it as a toast on the main looper.
                Message m = Message.obtain();
                m.obj = msg;
                m.what = UI_CODE_SHOW_TOAST;
                uiHandler.sendMessage(m);
            }
        });
    }

    /**
     * Uses the same dialog_call_driver layout as the review dialog and cannot be dismissed by
     * touch or back. Cancel dismisses it and exits the app. Confirm opens the shipper form and
     * finishes this screen.
     */
    private void showRejectDialog() {
        if (rejectDialog == null) {
            rejectDialog = new Dialog(this, R.style.NoTitleDialogStyle);
            rejectDialog.setContentView(R.layout.dialog_call_driver);
            rejectDialog.setCanceledOnTouchOutside(false);
            rejectDialog.setCancelable(false);
            TextView dialogTitle = rejectDialog.findViewById(R.id.dialog_title);
            TextView cancel = rejectDialog.findViewById(R.id.cancel_tv);
            TextView confirm = rejectDialog.findViewById(R.id.send_tv);
            dialogTitle.setText("审核未通过，请重新审核");
            confirm.setText("确定");
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rejectDialog.dismiss();
                    exitApp();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rejectDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("shipper", "1");
                    go(ShipperActivity.class, bundle);
                    finish();
                }
            });
        }
        rejectDialog.show();
    }

    /**
     * Clears MyApplication's data index and refills it from the response's name and content pairs.
     * It then dials the service phone if the index has one, or shows a toast saying there is none.
     * The review dialog calls this only while the index is empty.
     */
    private void callCustomerService() {
        showLoading();
        DataIndexRequestParam dataIndexRequestParam = new DataIndexRequestParam();
        dataIndexRequestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject dataIndexRequestObject = new DataIndexRequestObject();
        dataIndexRequestObject.setParam(dataIndexRequestParam);
        httpTool.post(dataIndexRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject response) {
                hideLoading();
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam data : response.getDataList()) {
                    MyApplication.getDataIndex().put(data.getName(), data.getContent());
                }
                if(!StringUtils.isEmpty(MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))){
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))));
                }else{
                    showToast("暂无客服电话");
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Fetches the same data index as callCustomerService on every tap and refills MyApplication's
     * map. It then opens WebActivity with showType 0 and the user agreement entry as content.
     */
    private void showUserAgreement() {
        showLoading();
        DataIndexRequestParam dataIndexRequestParam = new DataIndexRequestParam();
        dataIndexRequestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject dataIndexRequestObject = new DataIndexRequestObject();
        dataIndexRequestObject.setParam(dataIndexRequestParam);
        httpTool.post(dataIndexRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject response) {
                hideLoading();
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam data : response.getDataList()) {
                    MyApplication.getDataIndex().put(data.getName(), data.getContent());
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
     * No request is made here. WebActivity gets showType 1 and a fixed page address as content.
     */
    private void showPrivacyPolicy() {
              Bundle bundle = new Bundle();
                bundle.putString("title", "货源通隐私协议");
                bundle.putInt("showType", 1);
                bundle.putString("content", "http://203.0.113.10/apk/UserProtocol1.html");
                go(WebActivity.class, bundle);
    }

    /**
     * Restores the code button's clickability, colour and label. countdownSeconds goes to 0 so
     * that the next startCountdown sets it again.
     */
    private void resetCountdownButton() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        countdownSeconds = 0;
        getCode.setText("发送验证码");
    }

    /**
     * Runs on the main looper. The decrement happens here and not in countdownTask, so
     * countdownSeconds drops one message after each tick posts the request.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UI_CODE_SHOW_TOAST:
                    showToast((String) msg.obj);
                    break;
                case UI_CODE_COUNTDOWN:
                    countdownSeconds--;
                    break;
                case UI_CODE_COUNTDOWN_FINISH:
                    resetCountdownButton();
                    break;
            }
        }
    };

    /**
     * Sends the typed phone with actionType "2" and type "0" to the code endpoint. On success it
     * only shows a toast. On failure it sets countdownSeconds to -1, so the next tick sends the
     * finish message and unlocks the button.
     */
    private void requestVerificationCode() {
        showLoading();
        GetCodeRequestParam getCodeRequestParam = new GetCodeRequestParam();
        getCodeRequestParam.setPhone(alFastPhoneEt.getText().toString());
        getCodeRequestParam.setActionType("2");
        getCodeRequestParam.setType("0");
        GetCodeRequestObject requestObject = new GetCodeRequestObject();
        requestObject.setParam(getCodeRequestParam);
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject baseResponseObject) {
                hideLoading();
                showToast("验证码已发出");
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
                countdownSeconds = -1;
            }
        });
    }

    /**
     * Built once on first use. The cancel button is relabelled as contact customer service and
     * leaves the dialog open. Confirm dismisses the dialog and exits the app.
     */
    private void showReviewDialog() {
        if(reviewDialog == null)
        {
            reviewDialog = new Dialog(this, R.style.NoTitleDialogStyle);
            reviewDialog.setContentView(R.layout.dialog_call_driver);
            reviewDialog.setCanceledOnTouchOutside(false);
            reviewDialog.setCancelable(false);
            TextView dialogTitle = reviewDialog.findViewById(R.id.dialog_title);
            TextView cancel = reviewDialog.findViewById(R.id.cancel_tv);
            TextView confirm = reviewDialog.findViewById(R.id.send_tv);
            dialogTitle.setText("审核中请耐心等待，如有疑问联系客服");
            confirm.setText("确定");
            cancel.setText("联系客服");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty data index starts a fetch through callCustomerService. Otherwise
                    // the cached service phone is opened in the dialler, or a toast reports that
                    // there is none.
                    if(MyApplication.getDataIndex().size() <= 0){
                        callCustomerService();
                    }else{
                        if(StringUtils.isEmpty(MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE)))
                        {
                            showToast("暂无客服电话");
                        }else
                        {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))));
                        }
                    }

                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reviewDialog.dismiss();
                    exitApp();
                }
            });
        }
        reviewDialog.show();
    }

    /**
     * 登录请求(验证码登录)
     */
    private void loginWithCode() {
        // Sends the same request as loginWithPassword and uses the same routing, with three
        // differences: the code goes in captch with type "1", no password is stored, and status
        // "0" also finishes this activity.
        showLoading();
        LoginRequestParam loginRequestParam = new LoginRequestParam();
        loginRequestParam.setLoginName(alFastPhoneEt.getText().toString());
        loginRequestParam.setCaptch(alFastCodeEt.getText().toString());
        loginRequestParam.setType("1");
        loginRequestParam.setLoginType("0");
        LoginRequestObject loginRequestObject = new LoginRequestObject();
        loginRequestObject.setParam(loginRequestParam);
        httpTool.post(loginRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1001", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject response) {
                hideLoading();
                SaveUserTool.saveObject(response.getRecord());
                MyApplication.setUser(response.getRecord());
                MyApplication.setUserInfo(response.getRecord());
                MyApplication.setUserPhone(response.getRecord().getPhone());
                if (response.getRecord().getCheckStatus().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shipper", "1");
                    go(ShipperActivity.class, bundle);
                    finish();
                } else if (response.getRecord().getCheckStatus().equals("1")) { //审核中，等待审核
                    showReviewDialog();
                } else if (response.getRecord().getCheckStatus().equals("2")) { //审核通过，进入主界面
                    go(MainActivity.class);
                    finish();
                } else if (response.getRecord().getCheckStatus().equals("3")) { //审核不通过，需要重新认证
                    showRejectDialog();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // Makes the login button clickable again after onClick disabled it, then shows the
                // error through uiHandler.
                alFastLoginTv.setClickable(true);
                Message m = Message.obtain();
                m.obj = msg;
                m.what = UI_CODE_SHOW_TOAST;
                uiHandler.sendMessage(m);
            }
        });
    }

}
