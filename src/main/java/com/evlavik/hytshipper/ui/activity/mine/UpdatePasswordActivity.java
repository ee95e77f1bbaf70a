/*
 * Lets a signed-in user change their password. The binder fills the three fields, and a tap on the
 * update button runs update(), which checks the inputs in order and then posts the old and new
 * password. On success the cached user objects and the saved login are cleared and the user is
 * sent to the login screen to sign in again. On failure the server's message is shown and the
 * screen stays open.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.UpdatePwdRequestObject;
import com.evlavik.hytshipper.joggle.param.request.UpdatePwdRequestParam;
import com.evlavik.hytshipper.ui.activity.login.LoginActivity;
import com.evlavik.hytshipper.user.SaveUserTool;

public class UpdatePasswordActivity extends BaseActivity {


    @Bind(R.id.old_pass)
    EditText oldPass;
    @Bind(R.id.new_pass)
    EditText newPass;
    @Bind(R.id.new_pass_again)
    EditText newPassAgain;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick(R.id.button_update)
    void update(){

        // The checks stop at the first failure, so each tap shows at most one toast: empty old
        // password first, then empty new password, then a mismatch between the two new-password
        // fields.
        if (TextUtils.isEmpty(oldPass.getText().toString())){
            showToast("请输入旧密码");
        }else if (TextUtils.isEmpty(newPass.getText().toString())){
            showToast("请输入新密码");
        }else if (!TextUtils.equals(newPass.getText().toString(),newPassAgain.getText().toString())){
            showToast("两次密码输入不一致，请重新输入");
        }else {
            // Both callbacks hide this loading indicator, so every outcome of the request clears
            // it.
            showLoading();
            UpdatePwdRequestParam param = new UpdatePwdRequestParam();
            param.setOldPwd(oldPass.getText().toString().trim());
            // The new password is read from the confirmation field, which the check above has
            // shown equal to newPass.
            param.setNewPwd(newPassAgain.getText().toString().trim());
            UpdatePwdRequestObject object = new UpdatePwdRequestObject();
            object.setParam(param);
            httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1036", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject responseObject) {
                    hideLoading();
                    // Both in-memory user objects and the stored login are cleared before
                    // LoginActivity opens, so no saved user is left behind. finish then removes
                    // this screen from the back stack.
                    MyApplication.setUser(null);
                    MyApplication.setUserInfo(null);
                    SaveUserTool.deleteUserInfo();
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
    }



}
