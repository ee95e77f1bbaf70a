/*
 * Splash screen that requires a one-time agreement to the user agreement and privacy policy, then
 * requests permissions and, after a two-second delay, routes to login or the main screen. If the
 * stored agreement flag is unset, the policy dialog runs first, and its confirm button sets the
 * flag and continues into checkPermissions. Otherwise checkPermissions runs at once. The
 * permission result decides whether scheduleJump posts the delayed routing Runnable, which
 * branches on the login state and the user's check status. onDestroy removes a pending Runnable so
 * a closed splash does not start another screen.
 */
package com.evlavik.hytshipper.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.ui.activity.login.LoginActivity;
import com.evlavik.hytshipper.ui.activity.login.WebActivity;
import com.evlavik.hytshipper.user.SaveUserTool;
import com.luck.picture.lib.permissions.RxPermissions;

/**
 * 开屏页
 * <p/>
 * 首次进入时展示用户协议和隐私政策，同意后申请权限，2秒钟后进入下个页面
 * <p/>
 */
public class SplashActivity extends BaseActivity {


    /**
     * One Handler carries the delayed jump, and its Runnable is kept in jumpRunnable so onDestroy
     * can cancel it.
     */
    private Handler handler = new Handler();                        //延时跳转
    private Runnable jumpRunnable;

    private RxPermissions permissions;

    //需要的权限
    private String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,           //精准定位
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,         //写入数据
            Manifest.permission.READ_PHONE_STATE,               //读取手机状态
            Manifest.permission.CAMERA                      //相机
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only a false flag shows the dialog, so once the user has confirmed, later launches go
        // straight to the permission check.
        if (!MyApplication.getProtocolDescription()) {
            showPolicyDialog();

        } else {

            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // jumpRunnable stays null until scheduleJump runs, for example when the splash is closed
        // from the policy dialog.
        if (jumpRunnable != null && handler != null) {
            handler.removeCallbacks(jumpRunnable);

        }

        super.onDestroy();
    }

    /**
     * 用户协议和隐私协议
     */
    private void showPolicyDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.NoTitleDialogStyle);
        dialog.setContentView(R.layout.dialog_policy_statement);
        // Touching outside does not close the dialog, which keeps the user on the agreement
        // choice.
        dialog.setCanceledOnTouchOutside(false);

        TextView disu_title = (TextView) dialog.findViewById(R.id.disu_title);
        TextView ar_protocol_tv = (TextView) dialog.findViewById(R.id.ar_protocol_tv);
        TextView privacy_policy_tv = (TextView) dialog.findViewById(R.id.privacy_policy_tv);
        TextView dw_cancel_txt = (TextView) dialog.findViewById(R.id.dw_cancel_txt);
        TextView dw_sure_txt = (TextView) dialog.findViewById(R.id.dw_sure_txt);
        final CheckBox ar_agree_img = (CheckBox) dialog.findViewById(R.id.ar_agree_img);


        disu_title.setText("用户协议和隐私政策");

        ar_protocol_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserAgreement();

            }
        });

        privacy_policy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPrivacyPolicy();


            }
        });

        dw_sure_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs the checkbox ticked; only then is the flag stored and the flow
                // continued, otherwise a toast asks for agreement and the dialog stays open.
                if (ar_agree_img.isChecked()) {
                    dialog.dismiss();
                    MyApplication.setProtocolDescription(true);
                    checkPermissions();

                } else {
                    showToast("请同意" + getString(R.string.app_name) + "用户协议和隐私协议");
                }
            }
        });

        dw_cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining closes the splash without storing the flag, so the dialog appears
                // again on the next launch.
                finish();

            }
        });

        dialog.show();
    }


    /**
     * 延时跳转到下个页面
     */
    private void scheduleJump() {
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                // Logged out goes to login. Logged in with check status "2" goes to MainActivity.
                // Any other status clears the saved user object, the in-memory user and user info,
                // and the stored user info before going to login.
                if (MyApplication.isLoggedOut()) {
                    //未登录
                    go(LoginActivity.class);
                    finish();

                } else {

                    //已登录
                    if (MyApplication.getUserModel().getCheckStatus().equals("2")) {

                        //已通过
                        go(MainActivity.class);
                        finish();

                    } else {

                        //未通过（待审核也是未通过）

                        SaveUserTool.saveObject(null);
                        MyApplication.setUser(null);
                        MyApplication.setUserInfo(null);
                        SaveUserTool.deleteUserInfo();

                        go(LoginActivity.class);
                        finish();
                    }

                }

            }
        };
        // The 2000 ms delay is counted from when the permission result arrives, not from launch.
        handler.postDelayed(jumpRunnable, 2000);
    }

    private void checkPermissions() {
        // If any permission is missing, an explanation dialog comes first and the request starts
        // from its button. If all are already granted, the request still runs, so the same onNext
        // path schedules the jump.
        if (!allPermissionsGranted(requiredPermissions)) {
            showPermissionExplainDialog();

        } else {
            requestRequiredPermissions();
        }
    }

    /**
     * 权限说明
     */
    private void showPermissionExplainDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.NoTitleDialogStyle);
        dialog.setContentView(R.layout.dialog_permissions_explain);
        dialog.setCanceledOnTouchOutside(false);

        TextView disu_title = (TextView) dialog.findViewById(R.id.disu_title);
        TextView dw_sure_txt = (TextView) dialog.findViewById(R.id.dw_sure_txt);

        disu_title.setText("权限说明");

        dw_sure_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                requestRequiredPermissions();
            }
        });

        dialog.show();
    }

    /**
     * 获取权限
     */
    private void requestRequiredPermissions() {

        permissions = new RxPermissions(this);
        // Only onNext acts: true schedules the delayed jump, and false skips the delay and goes
        // straight to login; the other callbacks do nothing.
        permissions.request(requiredPermissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    //同意
                    scheduleJump();
                } else {
                    //拒绝，跳转登录页面
                    go(LoginActivity.class);
                    finish();

                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 用户协议
     */
    private void requestUserAgreement() {
        // The loading indicator is hidden in both the success and the error callback.
        showLoading();


        DataIndexRequestParam dataIndexRequestParam = new DataIndexRequestParam();
        // The request type comes from MyApplication.getDataParam(), and the response carries a
        // list of name and content pairs.
        dataIndexRequestParam.setRequestType(MyApplication.getDataParam());

        DataIndexRequestObject dataIndexRequestObject = new DataIndexRequestObject();
        dataIndexRequestObject.setParam(dataIndexRequestParam);

        String url = "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018";
        httpTool.post(dataIndexRequestObject, url, new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject data) {
                hideLoading();
                // The shared index map is cleared before it is refilled, so names absent from this
                // response do not linger from an earlier fetch; if a name repeats, put keeps the
                // last content.
                MyApplication.getDataIndex().clear();

                for (DataIndexResponseParam item : data.getDataList()) {
                    MyApplication.getDataIndex().put(item.getName(), item.getContent());
                }


                Bundle bundle = new Bundle();
                bundle.putString("title", "货源通用户协议");
                bundle.putInt("showType", 0);
                // showType 0 passes the agreement text that was just looked up by its Constants
                // key.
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
     * 用户隐私政策
     */
    private void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "货源通隐私协议");
        // Unlike the agreement, the privacy policy is passed as a fixed address with showType 1
        // and needs no request first.
        bundle.putInt("showType", 1);
        bundle.putString("content", "http://203.0.113.10/apk/UserProtocol1.html");
        go(WebActivity.class, bundle);


    }


    /**
     * 判断是否所有权限都被授予
     *
     * @param permissions 权限列表
     */
    private boolean allPermissionsGranted(String... permissions) {
        // Stops at the first denied permission; an empty list returns true.
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                // 只要有一个权限被拒绝，就返回false
                return false;
            }
        }
        return true;
    }

    /**
     * 校验指定权限是否被拒绝
     *
     * @param permission 权限
     */
    private boolean isPermissionDenied(String permission) {
        // Only reads the current grant state and shows no prompt; checkPermissions uses it to
        // decide whether the explanation dialog is needed.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
    }

}
