/*
 * Shows the app's version name and an HTML about text rendered with RichText. The text is the
 * ABOUT_AS_SHIPPER entry of the shared data index in MyApplication. If that map is empty it is
 * fetched from the server first, which also refills it for other screens, and the text is rendered
 * in the success callback.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.zzhoujay.richtext.RichText;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.version_tv)
    TextView version_tv;
    @Bind(R.id.aa_content_tv)
    TextView contentTv;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        // getVersionName returns an empty string on failure, so the label then shows only its
        // prefix.
        String versionName = getVersionName(this);
        version_tv.setText("版本号："+versionName);
        if(MyApplication.getDataIndex().size() <= 0){
            fetchDataIndex();
        }else{
            RichText.fromHtml(MyApplication.getDataIndex().get(Constants.DateIndex.ABOUT_AS_SHIPPER)).into(contentTv);
        }
    }
    /**
     * Sends the same data index request the other screens use: the map is cleared and refilled
     * from the response list before rendering. On error only a toast appears, and the content view
     * stays empty.
     */
    private void fetchDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());

        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject result) {
                hideLoading();

                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : result.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }

                RichText.fromHtml(MyApplication.getDataIndex().get(Constants.DateIndex.ABOUT_AS_SHIPPER)).into(contentTv);
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }
    /**
     * 获取版本号名称
     *
     * @param context 上下文
     * @return 版本名称，取不到时为空串
     */
    public static String getVersionName(Context context) {
        // Reads versionName from this package's own PackageInfo; flags 0 asks for no extra data.
        // NameNotFoundException is only logged, so the empty default is returned.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
