/*
 * Shows the user's linked Alipay and WeChat account numbers and opens ExchangeAccountActivity to
 * change them. The cached user model in MyApplication fills the two views first. A request for the
 * user record then overwrites them with labelled text or a not-bound message. onResume repeats
 * that request, so changes made on the edit screen appear on return.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.SeeUserRequestObject;
import com.evlavik.hytshipper.joggle.object.response.LoginResponseObject;
import com.evlavik.hytshipper.joggle.param.request.SeeUserRequestParam;

/**
 * 账户设置
 */
public class AccountActivity extends BaseActivity {
    @Bind(R.id.title_right)
    TextView title_right;//修改
    @Bind(R.id.account_ali)
    TextView accountAli;//支付宝账户
    @Bind(R.id.account_wechat)
    TextView accountWechat;//微信账户

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("修改");

        // The cached numbers are shown raw, and blank when unset, only until the server response
        // replaces them.
        if(TextUtils.isEmpty(MyApplication.getUserModel().getWeixinNo())){
            accountWechat.setText("");
        }else{
            accountWechat.setText(MyApplication.getUserModel().getWeixinNo());
        }
        if(TextUtils.isEmpty(MyApplication.getUserModel().getApplyNo())){
            accountAli.setText("");
        }else{
            accountAli.setText(MyApplication.getUserModel().getApplyNo());
        }
        loadAccountInfo();
    }

    @OnClick({R.id.title_right})
    void exchange(){
        go(ExchangeAccountActivity.class);
    }

    /**
     * Looks up the record for the cached user id. The response uses the login response type, whose
     * record supplies ApplyNo and WeixinNo. On error only a toast is shown, and the cached values
     * stay in place.
     */
    private void loadAccountInfo() {
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserModel().getUserId());

        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject result) {
                hideLoading();

                // An empty number yields a not-bound message. Otherwise the number appears in
                // parentheses after the payment service's name.
                if(TextUtils.isEmpty(result.getRecord().getApplyNo())){
                    accountAli.setText("暂未绑定支付宝账户");
                }else{
                    accountAli.setText("支付宝("+result.getRecord().getApplyNo()+")");
                }
                if(TextUtils.isEmpty(result.getRecord().getWeixinNo())){
                    accountWechat.setText("暂未绑定微信账户");
                }else{
                    accountWechat.setText("微信("+result.getRecord().getWeixinNo()+")");
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccountInfo();
    }
}
