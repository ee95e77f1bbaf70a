/*
 * Lets the signed-in user view and change the two account numbers shown in the wechat and ali
 * inputs. On start it fetches the current user's record and fills both inputs. Tapping confirm
 * sends the edited values back and closes the screen on success. Both requests show the loading
 * indicator, every callback hides it again, and server errors appear as a toast.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.SeeUserRequestObject;
import com.evlavik.hytshipper.joggle.object.request.UserInfoRequestObject;
import com.evlavik.hytshipper.joggle.object.response.LoginResponseObject;
import com.evlavik.hytshipper.joggle.param.request.SeeUserRequestParam;
import com.evlavik.hytshipper.joggle.param.request.UserInfoRequestParam;

public class ExchangeAccountActivity extends BaseActivity {
    @Bind(R.id.am_wechat_et)
    EditText wechat;
    @Bind(R.id.am_ali_et)
    EditText ali;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_account;
    }

    @Override
    protected void initViewsAndEvents() {
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        // The lookup is keyed only by the user id in MyApplication's user model, so a user model
        // must exist when the screen opens.
        param.setUserId(MyApplication.getUserModel().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051",
                new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                // The ali input is filled from the record's applyNo and the wechat input from
                // weixinNo; update() sends them back under the same pairing.
                ali.setText(object.getRecord().getApplyNo());
                wechat.setText(object.getRecord().getWeixinNo());
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.sure_tv)
    void update() {
        showLoading();
        UserInfoRequestParam param = new UserInfoRequestParam();
        // Values are sent exactly as typed, with no trimming or emptiness check, so blank inputs
        // go out as empty strings.
        param.setApplyNo(ali.getText().toString());
        param.setWeixinNo(wechat.getText().toString());
        UserInfoRequestObject object = new UserInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1052",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("修改成功");
                // The screen closes only on success, so after an error it stays open and the user
                // can retry.
                ExchangeAccountActivity.this.finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
