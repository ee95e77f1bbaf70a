/*
 * Withdraws money from the account balance to a linked payout account. The user-info request, sent
 * by loadUserInfo and again in onResume, fills balance, the pay-password flag and the labels of
 * the two payout radio buttons. The radio group keeps withdrawType in step with the chosen
 * account. A confirm tap checks the amount against balance, then either asks the user to set a pay
 * password or opens the six-digit keypad. The keypad's completion callback posts the amount, the
 * payout type and the password, and on success the activity opens WithdrawalSuccessActivity with
 * the payout type and closes itself.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.dialog.PasswordDialogListener;
import com.evlavik.hytshipper.dialog.PasswordDialogFragment;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.SeeUserRequestObject;
import com.evlavik.hytshipper.joggle.object.request.WithdrawalRequestObject;
import com.evlavik.hytshipper.joggle.object.response.LoginResponseObject;
import com.evlavik.hytshipper.joggle.param.request.SeeUserRequestParam;
import com.evlavik.hytshipper.joggle.param.request.WithdrawalRequestParam;

public class WithdrawalActivity extends BaseActivity {

    @Bind(R.id.aw_money_et)
    EditText money;
    @Bind(R.id.group_pay)
    RadioGroup groupPay;
    @Bind(R.id.ali_pay)
    RadioButton aliPay;
    @Bind(R.id.wechat_pay)
    RadioButton wechatPay;

    @Bind(R.id.title_right)
    TextView title_right;

    /**
     * Only the user-info responses set this value. It stays 0 until one of them succeeds, and
     * until then any positive amount is rejected as more than the balance.
     */
    private double balance;// 总余额
    private Dialog payPwdDialog;
    /**
     * Sent unchanged in the withdrawal request and passed on to the success screen, which picks
     * its text from these same two values.
     */
    private String withdrawType = "0";//提现账户类型（0-支付宝账号，1-微信账号）
    /**
     * Created once in initViewsAndEvents and reused for every confirm tap. Its listener reads the
     * amount and withdrawType when it runs, so it always uses the current values.
     */
    private PasswordDialogFragment payKeypad;
    /**
     * Holds the server's flag as a string. The confirm branch acts only on "0", where it shows the
     * set-password dialog, and on "1", where it opens the keypad. With any other string, a valid
     * tap does nothing.
     */
    private String isPayPwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_with_drawal;
    }

    @Override
    protected void initViewsAndEvents() {
        // The request is asynchronous, so the title, keypad and radio listener below are set up
        // before balance and isPayPwd arrive.
        loadUserInfo();
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("修改");
        initPayKeypad();
        // Only the two known radio ids change withdrawType. Until the user changes the selection,
        // it keeps its initial "0".
        groupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.ali_pay:
                        withdrawType="0";
                        Log.e("withdrawType",withdrawType);
                        break;
                    case R.id.wechat_pay:
                        withdrawType="1";
                        Log.e("withdrawType",withdrawType);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.title_right, R.id.sure_charge_tv, R.id.money_all})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_right:
                go(ExchangeAccountActivity.class);
                break;

            case R.id.sure_charge_tv:

                // Checks run in order: blank, then the pattern, then more than the balance, then
                // not positive. The pattern accepts digits with an optional dot and fraction, or a
                // dot followed by digits: "12", "12.", "12.5" and ".5" pass, while "1.2.3" and
                // "-3" fail. Because of this, parseDouble below gets only text the pattern
                // accepted.
                if (TextUtils.isEmpty(money.getText().toString().trim())) {
                    showToast("请输入提现金额");
                } else if (!money.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    showToast("请输入正确的提现金额");
                } else {
                    if (Double.parseDouble(money.getText().toString().trim()) > balance) {
                        showToast("余额不足，请重新输入");
                    } else if (Double.parseDouble(money.getText().toString().trim()) <= 0) {
                        showToast("请输入正确的提现金额");
                    } else {
                        //判断是否设置了支付密码
                        if (isPayPwd.equals("0")) {
                            //没设置支付密码
                            showSetPayPwdDialog();
                        } else if (isPayPwd.equals("1")) {
                            //设置支付密码
                            payKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                        }
                    }
                }
                break;
            case R.id.money_all:
                // The int cast drops the fraction, so a balance of 123.75 fills in "123", which
                // passes the balance check.
                money.setText(String.valueOf((int) balance));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载支付方式
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserModel().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject responseObject) {
                hideLoading();
                balance = responseObject.getRecord().getMoney();
                isPayPwd = responseObject.getRecord().getIsPayPwd();
                // When the account number is empty, the button shows a not-bound label instead of
                // the account number.
                if(TextUtils.isEmpty(responseObject.getRecord().getApplyNo())){
                    aliPay.setText("暂未绑定支付宝账户");
                }else {
                    aliPay.setText("支付宝" + "(" + responseObject.getRecord().getApplyNo() + ")");
                }
                if(TextUtils.isEmpty(responseObject.getRecord().getWeixinNo())){
                    wechatPay.setText("暂未绑定微信账户");
                }else {
                    wechatPay.setText("微信" + "(" + responseObject.getRecord().getWeixinNo() + ")");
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
     * 没设置支付密码
     */
    private void showSetPayPwdDialog() {
        // The dialog is built once and kept, so later calls just show it again. The cancel button
        // is hidden and outside taps do not dismiss it, which leaves one button: it dismisses the
        // dialog and opens ForgetPayPasswordActivity.
        if (payPwdDialog == null) {
            payPwdDialog = new Dialog(this, R.style.NoTitleDialogStyle);
            payPwdDialog.setContentView(R.layout.dialog_call_driver);
            payPwdDialog.setCanceledOnTouchOutside(false);
            TextView title = (TextView) payPwdDialog.findViewById(R.id.dialog_title);
            TextView cancelButton = (TextView) payPwdDialog.findViewById(R.id.cancel_tv);
            TextView sendButton = (TextView) payPwdDialog.findViewById(R.id.send_tv);
            title.setText("暂未设置支付密码，请前往设置！");
            sendButton.setText("去设置");
            cancelButton.setVisibility(View.GONE);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payPwdDialog.dismiss();
                    go(ForgetPayPasswordActivity.class);
                }
            });
        }
        payPwdDialog.show();
    }

    /**
     * Sends the same request as onResume but stores only balance and the pay-password flag; the
     * account labels are left to onResume.
     */
    private void loadUserInfo() {
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserModel().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject responseObject) {
                hideLoading();
                    balance = responseObject.getRecord().getMoney();
                    isPayPwd = responseObject.getRecord().getIsPayPwd();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    hideLoading();
                    showToast(msg);
                }
            });
    }


    private void initPayKeypad() {
        payKeypad = new PasswordDialogFragment();
        // The keypad is set to six characters of password.
        payKeypad.setPasswordCount(6);
        payKeypad.setListener(new PasswordDialogListener() {
                                  @Override
                                  public void onPasswordComplete(final CharSequence password) {

                                      // A Handler created without a looper argument posts to the
                                      // calling thread's looper. The withdrawal request starts
                                      // 1000 ms after the password is complete.
                                      Handler handler = new Handler();
                                      handler.postDelayed(new Runnable() {
                                          public void run() {
                                              //成功、失败逻辑
                                              showLoading();
                                              WithdrawalRequestParam param = new WithdrawalRequestParam();
                                              // The amount is read from the field when the delayed
                                              // task runs, not when confirm was tapped, and it is
                                              // sent untrimmed.
                                              param.setMoney(money.getText().toString());
                                              param.setWithdrawType(withdrawType);
                                              param.setPayPwd(password.toString());
                                              WithdrawalRequestObject object = new WithdrawalRequestObject();
                                              object.setParam(param);
                                              httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1027", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                                  @Override
                                                  public void onSuccess(BaseResponseObject responseObject) {
                                                      hideLoading();
                                                      // On success the keypad is marked as loading, and
                                                      // the whole screen then finishes and opens the
                                                      // success screen. On error,
                                                      // setLoadingWithMessage(false, msg) passes the
                                                      // server message to the keypad, and a toast shows it
                                                      // too.
                                                      payKeypad.setLoading(true);
                                                      showToast("提现成功");
                                                      Bundle bundle = new Bundle();
                                                      // WithdrawalSuccessActivity reads this key in
                                                      // getBundleExtras to choose its text.
                                                      bundle.putString("withdrawType",withdrawType);
                                                      go(WithdrawalSuccessActivity.class,bundle);
                                                      finish();
                                                  }

                                                  @Override
                                                  public void onError(String msg, String errorCode) {
                                                      hideLoading();
                                                      payKeypad.setLoadingWithMessage(false, msg);
                                                      showToast(msg);
                                                  }
                                              });
                                          }
                                      }, 1000);

                                  }

                                  @Override
                                  public void onPasswordCorrect() {
                                      payKeypad.dismiss();
                                  }

                                  @Override
                                  public void onForgetPassword() {
                                      // Opens the pay-password reset screen and closes the keypad;
                                      // the digits typed so far are not sent.
                                      go(ForgetPayPasswordActivity.class);
                                      payKeypad.dismiss();
                                  }

                                  @Override
                                  public void onCancel() {

                                  }
                              }
        );
    }

}
