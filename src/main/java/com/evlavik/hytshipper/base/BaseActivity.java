/*
 * Base for screens. onCreate runs a fixed setup order, and subclasses supply the layout id, the
 * view setup and optional handling of extras. It also keeps one lazily created loading dialog, a
 * per-screen HttpTool, and toast and navigation helpers. onDestroy releases the dialog, the
 * HttpTool and the view bindings.
 */
package com.evlavik.hytshipper.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.upload.ImageUploader;

import java.util.HashMap;

/**
 * Activity 基类：布局、控件绑定、网络请求、加载框、页面跳转
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected HttpTool httpTool;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses may use mContext inside getBundleExtras and
        // initViewsAndEvents.
        mContext = this;
        if (isImmersionBarEnabled()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorDark));
        }
        // Created before initViewsAndEvents, so a subclass can send requests from its setup code.
        httpTool = HttpTool.newInstance(this);
        Bundle extras = getIntent().getExtras();
        // Extras are read before the layout is set, so the values they hold are ready when
        // initViewsAndEvents builds the views. With no extras the hook is skipped.
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getContentViewLayoutID());
        // Must follow setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        initViewsAndEvents();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * 沉浸式状态栏：状态栏与标题栏同色
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * 接收上个页面传来的参数
     */
    protected void getBundleExtras(Bundle extras) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // One dialog per activity, created on first use and reused. A second showLoading while it
        // is up shows the same dialog again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void go(Class<?> clazz) {
        go(clazz, null);
    }

    public void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goForResult(Class<?> clazz, int requestCode) {
        goForResult(clazz, null, requestCode);
    }

    public void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 阿里云上传实例，配置取自数据字典
     */
    public ImageUploader getOssInstence() {
        // A key missing from the data index map gives null for that argument.
        HashMap<String, String> index = MyApplication.getDataIndex();
        return new ImageUploader(this, index.get(Constants.DateIndex.ALIYUN_UPLOAD_ENDPOINT),
                index.get(Constants.DateIndex.ALIYUN_UPLOAD_ID), index.get(Constants.DateIndex.ALIYUN_UPLOAD_KEY),
                index.get(Constants.DateIndex.ALIYUN_UPLOAD_BUCKETNMAE));
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible loading dialog before the window goes away.
        hideLoading();
        httpTool.clear();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
