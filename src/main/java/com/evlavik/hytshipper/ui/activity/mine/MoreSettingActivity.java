/*
 * A settings screen with three actions. The update check always reports that no update is
 * available. Logout clears the stored user and returns to the login screen. Account removal first
 * asks for confirmation in a dialog. The screen holds no state of its own.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.ui.activity.login.LoginActivity;
import com.evlavik.hytshipper.user.SaveUserTool;

/**
 * 更多设置
 */
public class MoreSettingActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    /**
     * 注销账号对话框
     */
    private void showLogOffDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.NoTitleDialogStyle);
        dialog.setContentView(R.layout.dialog_log_off);
        // Touching outside does not close the dialog, so the user has to pick one of the two
        // buttons or press back.
        dialog.setCanceledOnTouchOutside(false);
        TextView title = (TextView) dialog.findViewById(R.id.disu_title);
        TextView message = (TextView) dialog.findViewById(R.id.disu_msg);
        TextView no = (TextView) dialog.findViewById(R.id.dw_cancel_txt);
        TextView yes = (TextView) dialog.findViewById(R.id.dw_sure_txt);
        title.setText("注销账号");
        message.setText("确定注销账号？账号注销后不发重新登录。注销需要人工审核，15个工作日内审核完成");
        no.setText("取消");
        yes.setText("注销");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the dialog and shows a toast about the review period.
                dialog.dismiss();
                showToast("账号注销中，工作人员在15个工作日审核完成");
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.login_out, R.id.setting_update, R.id.log_off})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_update:
                showToast("暂无可用更新");
                break;
            case R.id.login_out:
                // Clears the in-memory user and user info, then the saved copy, before opening
                // login, so the login screen finds no session; finish takes this screen off the
                // back stack.
                MyApplication.setUser(null);
                MyApplication.setUserInfo(null);
                SaveUserTool.deleteUserInfo();
                go(LoginActivity.class);
                finish();
                break;
            case R.id.log_off:
                showLogOffDialog();
                break;
        }

    }
}
