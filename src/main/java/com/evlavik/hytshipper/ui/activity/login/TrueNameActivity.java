/*
 * Edits the user's real name and ID number and returns them to the caller. Extras from the caller
 * prefill the inputs when both are present; otherwise the cached user model does. The save action
 * in the title bar checks both fields and hands them back with RESULT_OK under the "name" and
 * "number" keys, which ShipperActivity reads for request 48.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;

/**
 * @描述：设置真实姓名
 */
public class TrueNameActivity extends BaseActivity
{
    private String userName;
    
    private String userNumber;
    
    @Bind(R.id.edit_name)
    EditText name;
    
    @Bind(R.id.edit_number)
    EditText number;
    
    @Bind(R.id.title_right)
    TextView title_right;
    
    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        userName = extras.getString("userName");
        userNumber = extras.getString("userNum");
    }
    
    @Override
    protected void initViewsAndEvents()
    {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("保存");
        if (MyApplication.getUserModel() != null)
        {
            // Both extras must be non-null to be used; if either is missing, both inputs come from
            // the user model, and with no user model the inputs stay empty.
            if (userName != null && !(userNumber == null))
            {
                name.setText(userName);
                number.setText(userNumber);
            }
            else
            {
                name.setText(MyApplication.getUserModel().getName());
                number.setText(MyApplication.getUserModel().getIdcard());
            }
        }
    }
    
    @OnClick(R.id.title_right)
    void update()
    {
        // TextUtils.isEmpty checks only for null or zero length and the text is not trimmed here,
        // so a whitespace-only name or number passes and is returned as typed.
        if (TextUtils.isEmpty(name.getText().toString()))
        {
            showToast("用户名不能为空");
        }
        else if (TextUtils.isEmpty(number.getText().toString()))
        {
            showToast("身份证号不能为空");
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra("name", name.getText().toString());
            intent.putExtra("number", number.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_true_name;
    }
}
