/*
 * Lets the user rate a driver for a goods entry with a star rating, labels ticked in a
 * three-column grid, and free text. Label choices are stored on the label objects themselves
 * through setChoose, so the adapter, getChosenLabels and onClick all read the same labels list.
 * loadLabels fills that list from the server on start and whenever the adapter asks for more.
 * onClick validates the selection and posts the evaluation, then closes the screen on success.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.AddEvaluateRequestObject;
import com.evlavik.hytshipper.joggle.object.request.EvaluateLabelRequestObject;
import com.evlavik.hytshipper.joggle.object.response.EvaluateLabelResponseObject;
import com.evlavik.hytshipper.joggle.param.request.AddEvaluateRequestParam;
import com.evlavik.hytshipper.joggle.param.request.EvaluateLabelRequestParam;
import com.evlavik.hytshipper.joggle.param.response.EvaluateLabelResponseParam;
import com.evlavik.hytshipper.utils.StartBarView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
    @Bind(R.id.start_bar)
    StartBarView startBarView;
    @Bind(R.id.evaluate_list)
    RecyclerView evaluate;
    @Bind(R.id.edit_evaluate)
    EditText edit_evaluate;
    /**
     * Backing list handed to the adapter by reference, so appending to it and then calling
     * notifyDataSetChanged is how new labels appear.
     */
    private List<EvaluateLabelResponseParam> labels = new ArrayList<>();
    private BaseQuickAdapter<EvaluateLabelResponseParam, BaseViewHolder> adapter;
    private String driverId, goodsId;
    /**
     * Zero means no star has been chosen yet, and it blocks submission in onClick.
     */
    private int starLevel = 0;

    private void initStarBar() {
        startBarView.setIntegerMark(true);
        startBarView.setOnStarChangeListener(new StartBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The cast drops any fraction, so a mark of 3.5 becomes 3; whole marks pass
                // through unchanged.
                starLevel = (int) mark;
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // driverId is later sent as objid and goodsId as goodsId when the evaluation is posted.
        driverId = extras.getString("driverId");
        goodsId = extras.getString("goodsId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initViewsAndEvents() {
        initStarBar();
        evaluate.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<EvaluateLabelResponseParam, BaseViewHolder>(R.layout.item_evaluate, labels) {
            @Override
            protected void convert(final BaseViewHolder helper, final EvaluateLabelResponseParam item) {
                CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setText(item.getName());
                // Rows are recycled, so the listener for this item is installed before setChecked.
                // In the other order, the previous listener would write the restored state into
                // another row's label.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setChoose(isChecked);
                    }
                });
                // Restores the stored choice, so a row scrolled back into view shows what the user
                // ticked.
                checkBox.setChecked(item.isChoose());
            }
        };
        evaluate.setAdapter(adapter);
        // Each load-more request calls loadLabels again, which appends whatever the server returns
        // to labels.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadLabels();
            }
        }, evaluate);
        loadLabels();
    }

    @OnClick(R.id.add_evaluate)
    void onClick() {
        List<EvaluateLabelResponseParam> chosenLabels = getChosenLabels();
        // Checks run in order: a missing star rating is reported before missing labels, and
        // nothing is sent until both are present.
        if (starLevel == 0) {
            showToast("请选择评论级别");
        } else if (chosenLabels.size() <= 0) {
            showToast("请选择评论标签");
        } else {
            // Only label ids are sent, in the order they appear in labels.
            List<String> label = new ArrayList<>();
            for (EvaluateLabelResponseParam param : chosenLabels) {
                label.add(param.getId());
            }
            showLoading();
            AddEvaluateRequestParam param = new AddEvaluateRequestParam();
            param.setGoodsId(goodsId);
            param.setCommentLabelsList(label);
            param.setObjid(driverId);
            param.setStarLevel(starLevel);
            param.setInfo(edit_evaluate.getText().toString());
            param.setType("1");
            AddEvaluateRequestObject requestObject = new AddEvaluateRequestObject();
            requestObject.setParam(param);
            httpTool.post(requestObject, "http://203.0.113.40:80/driver_interface/do?c=1031", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject object) {
                    hideLoading();
                    showToast("评论成功");
                    // Success closes the screen; on error the form stays filled so it can be sent
                    // again.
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

    /**
     * 加载标签
     */
    private void loadLabels() {
        showLoading();
        EvaluateLabelRequestParam param = new EvaluateLabelRequestParam();
        EvaluateLabelRequestObject requestObject = new EvaluateLabelRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://203.0.113.40:80/driver_interface/do?c=1026", new HttpTool.HttpCallBack<EvaluateLabelResponseObject>() {
            @Override
            public void onSuccess(EvaluateLabelResponseObject object) {
                hideLoading();
                // A null or empty record list adds nothing, but the end check below still runs.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    labels.addAll(object.getRecordList());
                    adapter.notifyDataSetChanged();
                }
                // Compares the loaded count with the server total. With a totalCount of 12 and 12
                // labels held, loading is marked ended; with 8 held, it is marked complete and
                // more can be requested.
                if (labels.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 获取所有被选择的评论标签
     */
    private List<EvaluateLabelResponseParam> getChosenLabels() {
        // Returns a new list in label order. It is empty when nothing is ticked, which onClick
        // treats as a validation failure.
        List<EvaluateLabelResponseParam> chosenLabels = new ArrayList<>();
        for (EvaluateLabelResponseParam label : labels) {
            if (label.isChoose()) {
                chosenLabels.add(label);
            }
        }
        return chosenLabels;
    }

}
