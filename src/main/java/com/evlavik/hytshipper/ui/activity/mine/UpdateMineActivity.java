/*
 * Shows the signed-in user's avatar, name, phone, company name and address from the application's
 * user model, and sends each row tap to an editing screen. The values are read in
 * initViewsAndEvents.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.ui.activity.login.ShipperActivity;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

public class UpdateMineActivity extends BaseActivity {

    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_company)
    TextView textCompany;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        // An empty image URL shows the huo resource. Otherwise the URL is passed to GlideUtils
        // together with huo.
        if (StringUtils.isEmpty(MyApplication.getUserModel().getImgurl())) {
            GlideUtils.concerImg(imageHead,R.mipmap.huo);
        } else {
            GlideUtils.concerImg(imageHead,R.mipmap.huo,
                    MyApplication.getUserModel().getImgurl());
        }
        textName.setText(MyApplication.getUserModel().getName());
        textPhone.setText(MyApplication.getUserModel().getPhone());
        textCompany.setText(MyApplication.getUserModel().getCompanyName());
        textAddress.setText(MyApplication.getUserModel().getCompanyAddr());
    }
    @OnClick({R.id.update_head, R.id.update_name, R.id.update_phone, R.id.update_shipper, R.id.update_password, R.id.update_pay_password})
    void onClick(View view){
        switch (view.getId()){
            // The head, name, phone and shipper rows fall through to one case, so all four open
            // ShipperActivity with "shipper" set to "2". The password and pay-password rows each
            // open their own screen.
            case  R.id.update_head:
            case  R.id.update_name:
            case  R.id.update_phone:
            case  R.id.update_shipper:
                Bundle bundle = new Bundle();
                bundle.putString("shipper","2");
                go(ShipperActivity.class,bundle);
                break;
            case  R.id.update_password:
                go(UpdatePasswordActivity.class);
                break;
            case  R.id.update_pay_password:
                go(ForgetPayPasswordActivity.class);
                break;
        }
    }
}
