/*
 * Lets the user report a driver. The caller supplies driverId and driverPhone in the bundle and
 * the phone is shown as a label. report() posts both ids with the typed reason and closes the
 * screen on success.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.ReportRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ReportRequestParam;

/**
 * 货主举报司机
 */
public class ReportDeliverActivity extends BaseActivity {
    @Bind(R.id.driver_phone)
    TextView driver_phone;
    @Bind(R.id.report_content)
    EditText report_content;

    private String driverPhone, driverId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are read without defaults. A missing driverPhone shows as "null" in the
        // label, because string concatenation turns a null into that text.
        driverId = extras.getString("driverId");
        driverPhone = extras.getString("driverPhone");
    }

    @Override
    protected void initViewsAndEvents() {
        driver_phone.setText("司机手机号：" + driverPhone);
    }

    @OnClick(R.id.send_report)
    void report() {
        // The reason is only checked for being empty, so text made only of spaces passes. When the
        // field is empty, no loading indicator appears and no request is sent.
        if (TextUtils.isEmpty(report_content.getText().toString())) {
            showToast("请输入举报理由");
            return;
        }
        showLoading();
        ReportRequestParam param = new ReportRequestParam();
        param.setObjid(driverId);
        param.setPhone(driverPhone);
        param.setInfo(report_content.getText().toString());
        ReportRequestObject object=new ReportRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1034",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast("举报成功");
                // The screen closes only on success. On error the typed reason stays in the field,
                // so the user can send it again.
                finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_deliver;
    }
}
