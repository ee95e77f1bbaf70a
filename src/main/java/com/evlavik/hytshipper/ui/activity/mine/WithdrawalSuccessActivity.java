/*
 * Confirms a finished withdrawal. getBundleExtras reads the payout type sent by
 * WithdrawalActivity, initViewsAndEvents shows the done button and a line naming the kind of
 * payout account, and tapping done closes the screen.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;

public class WithdrawalSuccessActivity extends BaseActivity {


    @Bind(R.id.pay_mode)
    TextView pay_mode;
    @Bind(R.id.title_right)
    TextView title_right;

    private String withdrawType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras must carry this key, because initViewsAndEvents calls equals on the value.
        withdrawType = extras.getString("withdrawType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("完成");
        // "0" and "1" are WithdrawalActivity's withdrawType values for the ali_pay and wechat_pay
        // choices. With any other value, the layout's own text stays.
        if(withdrawType.equals("0")){
            pay_mode.setText("你的支付宝余额!");
        }else if(withdrawType.equals("1")){
            pay_mode.setText("你的微信余额！");
        }
    }


    @OnClick(R.id.title_right)
    void success() {
        finish();
    }

}
