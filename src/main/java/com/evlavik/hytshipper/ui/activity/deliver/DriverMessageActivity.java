/*
 * Shows a driver's profile: photo, name, vehicle, counts, good, middle and bad rating totals, an
 * approval percentage and a grid of labels. The driver id arrives in the launch extras and is sent
 * in one POST request when the views are initialised. The success callback fills the text views,
 * adds the returned labels to the list behind the grid adapter, and sets the three rating bars
 * from each count's share of the total. The grid adapter is built right after the request is sent,
 * and the callback relies on it when it refreshes the label list.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DriverDetailRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DriverDetailResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DriverDetailRequestParam;
import com.evlavik.hytshipper.joggle.param.response.LabelMapContent;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机信息
 */
public class DriverMessageActivity extends BaseActivity {
    @Bind(R.id.progress_good)
    ProgressBar goodBar;  //好评条
    @Bind(R.id.progress_commonly)
    ProgressBar commonlyBar;  //中评条
    @Bind(R.id.progress_bad)
    ProgressBar badBar;  //差评条
    @Bind(R.id.deal_list)
    RecyclerView dealList;  //交易列表

    //司机信息布局
    @Bind(R.id.man_head)
    ImageView manHead;
    @Bind(R.id.man_name)
    TextView manName;
    @Bind(R.id.man_car)
    TextView manCar;
    @Bind(R.id.man_height)
    TextView manHeight;
    @Bind(R.id.send_number)
    TextView sendNumber;
    @Bind(R.id.deal_number)
    TextView dealNumber;
    @Bind(R.id.number_good)
    TextView numberGood;
    @Bind(R.id.number_bad)
    TextView numberBad;
    @Bind(R.id.number_commonly)
    TextView numberCommonly;
    @Bind(R.id.number_sum)
    TextView numberSum;
    @Bind(R.id.evaluate)
    TextView evaluate;

    /**
     * Built in initDealList and backed by labelList, so adding items to labelList and calling
     * notifyDataSetChanged is how new labels reach the grid.
     */
    private BaseQuickAdapter<LabelMapContent, BaseViewHolder> dealAdapter;
    private List<LabelMapContent> labelList = new ArrayList<>();
    private String driverId;
    /**
     * The three counts are copied from the response, and totalNum is their sum; the percentage
     * text and the bar widths are both derived from them.
     */
    private int goodNum;  //好评
    private int middleNum;  //中评
    private int badNum;  //差评
    private int totalNum;  //评价总数

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Read before the request is built, since loadDriverDetail puts this value into the
        // request parameter.
        driverId = extras.getString("driverId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_message;
    }

    @Override
    protected void initViewsAndEvents() {
        // The request is sent before initDealList runs, so dealAdapter must already be assigned by
        // the time onSuccess calls notifyDataSetChanged on it.
        loadDriverDetail();
        initDealList();
    }

    private void loadDriverDetail() {
        showLoading();
        DriverDetailRequestParam param = new DriverDetailRequestParam();
        param.setDriverId(driverId);
        DriverDetailRequestObject object = new DriverDetailRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1060", new HttpTool.HttpCallBack<DriverDetailResponseObject>() {
            @Override
            public void onSuccess(DriverDetailResponseObject object) {
                hideLoading();
                // An empty image URL uses the overload that takes only the placeholder, so the
                // default picture is shown and no URL is loaded.
                if (StringUtils.isEmpty(object.getRecord().getImgurl())) {
                    GlideUtils.concerImg(manHead, R.mipmap.huo);
                } else {
                    GlideUtils.concerImg(manHead, R.mipmap.huo, object.getRecord().getImgurl());
                }
                manName.setText(object.getRecord().getName());
                // A "|" is appended to the car id, which acts as a separator before the vehicle
                // length type shown in the next view.
                manCar.setText(object.getRecord().getCarId() + "|");
                manHeight.setText(object.getRecord().getCarLongType());
                sendNumber.setText(object.getRecord().getSendCount());
                dealNumber.setText(object.getRecord().getTradingNum());
                goodNum = object.getRecord().getGoodNum();
                numberGood.setText(goodNum + "");
                middleNum = object.getRecord().getMiddleNum();
                numberCommonly.setText(middleNum + "");
                badNum = object.getRecord().getBadNum();
                numberBad.setText(badNum + "");
                // The total is summed locally from the three counts rather than read from the
                // response; for example 6 good, 3 middle and 1 bad give "10条评价".
                totalNum = goodNum + middleNum + badNum;
                numberSum.setText(totalNum + "条评价");

                // With no ratings at all, "100%" is shown in place of the server's rate; otherwise
                // the server rate is shown with a "%" appended.
                if (totalNum == 0){
                    evaluate.setText("100%");
                }else {
                    evaluate.setText(object.getRecord().getRate() + "%");
                }

                // Labels are only appended when the list is non-null and non-empty, so a missing
                // label map leaves the grid as it was.
                if (object.getRecord().getLabelMap()!=null&&object.getRecord().getLabelMap().size()>0) {
                    labelList.addAll(object.getRecord().getLabelMap());
                    dealAdapter.notifyDataSetChanged();
                }

                // The cast to float makes the division fractional: 6 of 10 gives 60.0, so the bar
                // gets 60. With a total of 0 the float division yields NaN, and the int cast turns
                // that into 0, so all bars stay empty.
                float goodRate = (float) goodNum/totalNum * 100;
                goodBar.setProgress((int) goodRate);
                float commonlyRate = (float) middleNum/totalNum * 100;
                commonlyBar.setProgress((int) commonlyRate);
                float badRate = (float) badNum/totalNum * 100;
                badBar.setProgress((int) badRate);
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void initDealList() {
        // Three columns, filling row by row from the top; auto-measure lets the grid size itself
        // to its content.
        StaggeredGridLayoutManager gridLayoutManage = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManage.setAutoMeasureEnabled(true);
        dealList.setLayoutManager(gridLayoutManage);
        dealAdapter = new BaseQuickAdapter<LabelMapContent, BaseViewHolder>(R.layout.item_deal, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelMapContent item) {
                // Label text and count are joined with no separator, so "A" with a count of 3
                // shows as "A3".
                helper.setText(R.id.text_label, item.getInfo()+item.getLabelNum());
            }
        };
        dealAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        dealList.setAdapter(dealAdapter);
    }
}
