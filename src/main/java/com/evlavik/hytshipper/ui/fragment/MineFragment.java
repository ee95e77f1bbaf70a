/*
 * Shows the signed-in user's profile and sends each menu tap to another screen or action. The
 * profile comes from MyApplication.getUserModel() and is redrawn on first setup and on every
 * resume, so changes made elsewhere appear when the user comes back. All taps arrive through one
 * onClick switch on view id. The user agreement and the service phone number both come from a
 * shared name-to-content map in MyApplication, which is refilled from the same server request when
 * needed. The privacy agreement instead opens a fixed page address.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseFragment;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.ui.activity.home.MessageActivity;
import com.evlavik.hytshipper.ui.activity.login.WebActivity;
import com.evlavik.hytshipper.ui.activity.mine.AboutUsActivity;
import com.evlavik.hytshipper.ui.activity.mine.FeedbackActivity;
import com.evlavik.hytshipper.ui.activity.mine.MoreSettingActivity;
import com.evlavik.hytshipper.ui.activity.mine.MyWalletActivity;
import com.evlavik.hytshipper.ui.activity.mine.ShareActivity;
import com.evlavik.hytshipper.ui.activity.mine.UpdateMineActivity;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {
    /**
     * These four fields stay null until the binder runs and become null again after unbind;
     * refreshUserInfo writes to all of them.
     */
    @Bind(R.id.image_head)
    ImageView headUrl;//头像
    @Bind(R.id.text_name)
    TextView name;//昵称
    @Bind(R.id.text_company)
    TextView companyName;//货主公司
    @Bind(R.id.text_number)
    TextView invitationCode;//邀请码

    /**
     * Built on the first service tap and reused after that, so its listeners are attached only
     * once.
     */
    private Dialog serviceDialog;

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        // Fills in the profile as soon as the views exist; onResume repeats the same work.
        refreshUserInfo();
    }

    @OnClick({R.id.image_message, R.id.mine_mine, R.id.mine_wallet, R.id.mine_about_us, R.id.mine_inviting,
            R.id.mine_feedback, R.id.mine_service, R.id.mine_settings, R.id.mine_ar_protocol, R.id.mine_privacy_agreement})
    void onClick(View view) {
        // Every id handled here must also appear in the @OnClick list, otherwise its view never
        // reaches this method.
        switch (view.getId()) {
            case R.id.image_message://消息
                go(MessageActivity.class);
                break;
            case R.id.mine_mine://个人信息
                go(UpdateMineActivity.class);
                break;
            case R.id.mine_wallet://我的钱包
                go(MyWalletActivity.class);
                break;
            case R.id.mine_about_us://关于我们
                go(AboutUsActivity.class);
                break;
            case R.id.mine_inviting://邀请好友
                go(ShareActivity.class);
                break;
            case R.id.mine_feedback://意见反馈
                go(FeedbackActivity.class);
                break;
            case R.id.mine_service://客服
                if (serviceDialog == null) {
                    serviceDialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                    serviceDialog.setContentView(R.layout.dialog_call_driver);
                    // Touching outside does not close the dialog, so the user has to choose one of
                    // its buttons or press back.
                    serviceDialog.setCanceledOnTouchOutside(false);
                    TextView title = (TextView) serviceDialog.findViewById(R.id.dialog_title);
                    TextView cancel = (TextView) serviceDialog.findViewById(R.id.cancel_tv);
                    TextView send = (TextView) serviceDialog.findViewById(R.id.send_tv);
                    // These texts replace whatever the shared dialog layout shows in the title and
                    // confirm views.
                    title.setText("是否联系客服");
                    send.setText("联系客服");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });
                    send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before any dialing or fetching, so it is not left
                            // behind the dialer or the loading indicator.
                            serviceDialog.dismiss();
                            // An empty map means the index has not been loaded yet, so a request
                            // is made first. If the map is not empty, the cached phone number is
                            // used without a request, and a missing or empty entry shows the
                            // no-phone toast instead of fetching again.
                            if (MyApplication.getDataIndex().size() <= 0) {
                                fetchAndDialServicePhone();
                            } else {
                                //直接显示
                                if (StringUtils.isEmpty(MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))) {
                                    showToast("暂无客服电话");
                                } else {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still has to press call.
                                    startActivity(new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))));
                                }
                            }
                        }
                    });
                }
                // Runs on every tap, including later taps that reuse the dialog that already
                // exists.
                serviceDialog.show();
                break;
            case R.id.mine_settings://更多设置
                go(MoreSettingActivity.class);
                break;
            case R.id.mine_ar_protocol://用户协议
                loadUserAgreement();
                break;
            case R.id.mine_privacy_agreement://隐私协议
                showPrivacyAgreement();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the profile on return so that changes to the stored user model made on other
        // screens are shown.
        refreshUserInfo();
    }

    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {//刷新
        // With no user model nothing is drawn, and the views keep their layout contents.
        if (MyApplication.getUserModel() != null) {
            // With no image address only the default resource is passed; otherwise the address is
            // passed along with it.
            if (StringUtils.isEmpty(MyApplication.getUserModel().getImgurl())) {
                GlideUtils.concerImg(headUrl, R.mipmap.huo);
            } else {
                GlideUtils.concerImg(headUrl, R.mipmap.huo, MyApplication.getUserModel().getImgurl());
            }
            name.setText(MyApplication.getUserModel().getName());
            companyName.setText(MyApplication.getUserModel().getCompanyName());
            // The label prefix is joined in code, which is why the lint warning about concatenated
            // text is suppressed.
            invitationCode.setText("我的邀请码：" + MyApplication.getUserModel().getInvitationCode());
        }
    }

    /**
     * 加载用户协议
     */
    private void loadUserAgreement() {
        // Both callbacks hide the loading indicator, so every path after this post ends in one of
        // them.
        showLoading();
        DataIndexRequestParam requestParam = new DataIndexRequestParam();
        // Both request builders use the same request type from MyApplication, so this call and
        // fetchAndDialServicePhone load the same index.
        requestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject requestObject = new DataIndexRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, "http://203.0.113.1:80/huoyuantong_driver_interface/do?c=1018",
                new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject reNewObject) {
                hideLoading();
                // The map is cleared before it is refilled, so entries missing from the new
                // response do not survive; if a name appears twice, the later content wins.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam data : reNewObject.getDataList()) {
                    MyApplication.getDataIndex().put(data.getName(), data.getContent());
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "货源通用户协议");
                // showType differs between the two agreements: 0 here with content taken from the
                // server index, and 1 for the privacy page with a fixed address in content.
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
     * 隐私协议
     */
    private void showPrivacyAgreement() {
        // No request is needed here, unlike the user agreement, because the content is a fixed
        // page address.
        Bundle bundle = new Bundle();
        bundle.putString("title", "货源通隐私协议");
        bundle.putInt("showType", 1);
        bundle.putString("content", "http://203.0.113.1/apk/UserProtocol1.html");
        go(WebActivity.class, bundle);
    }

    /**
     * Loads the same index as loadUserAgreement, replaces the shared map with it and then dials.
     * It is only reached when the map was empty at tap time, so later taps use the cached value.
     */
    private void fetchAndDialServicePhone() {
        showLoading();
        DataIndexRequestParam requestParam = new DataIndexRequestParam();
        requestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject requestObject = new DataIndexRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, "http://203.0.113.1:80/huoyuantong_driver_interface/do?c=1018",
                new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject reNewObject) {
                hideLoading();
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam data : reNewObject.getDataList()) {
                    MyApplication.getDataIndex().put(data.getName(), data.getContent());
                }
                //直接显示
                if (StringUtils.isEmpty(MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))) {
                    showToast("暂无客服电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + MyApplication.getDataIndex().get(Constants.DateIndex.SERVICE_PHONE))));
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
