/*
 * Shows help topics. A tap on any of the three topics calls loadHelpPage with that topic's index.
 * loadHelpPage refreshes the data index held by MyApplication from the server, then opens
 * WebActivity with a title, showType 0 and content chosen by the index. Two topics pass fixed
 * text; the third passes the HELP entry just loaded, so its page depends on the refresh finishing
 * first.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.ui.activity.login.WebActivity;

public class commonProblemActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initViewsAndEvents() {

    }


    @OnClick({R.id.type_0, R.id.type_1, R.id.type_2})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.type_0:
                loadHelpPage(0);
                break;
            case R.id.type_1:
                loadHelpPage(1);
                break;
            case R.id.type_2:
                loadHelpPage(2);
                break;
        }
    }


    /**
     * Every tap fetches the whole index again, even for topics that use fixed text. The callback
     * captures type, so the page is chosen only after the response arrives.
     */
    private void loadHelpPage(int type) {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject responseObject) {
                hideLoading();
                // The shared map is emptied before it is refilled, so entries the server no longer
                // returns do not stay behind.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam p : responseObject.getDataList()) {
                    MyApplication.getDataIndex().put(p.getName(), p.getContent());
                }

                // Only 0, 1 and 2 open a page; onClick never passes any other value.
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "意见反馈位置");
                    bundle.putInt("showType", 0);
                    bundle.putString("content", "我的-意见反馈-意见与反馈");
                    go(WebActivity.class, bundle);
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "退出登录位置");
                    bundle.putInt("showType", 0);
                    bundle.putString("content", "我的-更多设置-退出登录");
                    go(WebActivity.class, bundle);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "一句话介绍");
                    bundle.putInt("showType", 0);
                    // Read from the map that was just refilled, so this page shows the server's
                    // current text for the HELP key.
                    bundle.putString("content", MyApplication.getDataIndex().get(Constants.DateIndex.HELP));
                    go(WebActivity.class, bundle);
                }

            }

            @Override
            public void onError(String msg, String errorCode) {
                // When the request fails, a toast shows the message and no page opens, whichever
                // topic was tapped.
                hideLoading();
                showToast(msg);
            }
        });
    }
}
