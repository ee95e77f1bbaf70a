/*
 * Sends the text the user typed as feedback, then closes the screen once the server accepts it.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.AddFeedbackRequestObject;
import com.evlavik.hytshipper.joggle.param.request.AddFeedbackRequestParam;

/**
 * 提交反馈
 */
public class AddFeedbackActivity extends BaseActivity {
    @Bind(R.id.add_feedback)
    EditText feedback;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_feedback;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.send_feedback})
    void feedback(){
        // Empty text is refused with a toast and no request is sent. Whitespace-only text passes,
        // because only emptiness is checked.
        if(TextUtils.isEmpty(feedback.getText().toString())){
            showToast("请输入您的宝贵意见");
        }else{
            showLoading();

            AddFeedbackRequestParam param = new AddFeedbackRequestParam();
            param.setContent(feedback.getText().toString());

            AddFeedbackRequestObject object = new AddFeedbackRequestObject();
            object.setParam(param);

            // On success a confirmation toast shows and the activity finishes. On error the
            // message is shown and the typed text stays for another try.
            httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1017", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject result) {
                    hideLoading();

                    showToast("提交成功");
                    finish();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }

    }
}
