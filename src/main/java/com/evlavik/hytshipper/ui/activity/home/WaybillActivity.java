/*
 * Shows a paged list of goods orders that can be filtered by origin area, destination area and
 * goods date. loadWaybills posts the current filters and the shared pagination object, then
 * appends each returned page to waybillList, which backs the adapter. Any filter change goes
 * through reloadWaybills, which clears the list and resets paging before it loads again. Tapping a
 * row opens a detail screen chosen from the order status. A row's call button confirms through a
 * single shared dialog, notifies the server, and then opens the dialer with the driver's number.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.object.request.CallDriverRequestObject;
import com.evlavik.hytshipper.joggle.object.request.DeliverListRequestObject;
import com.evlavik.hytshipper.joggle.object.response.HZGoodsorderResponseObject;
import com.evlavik.hytshipper.joggle.param.request.CallDriverRequestParam;
import com.evlavik.hytshipper.joggle.param.request.DeliverListRequestParam;
import com.evlavik.hytshipper.joggle.param.response.HZGoodsorderResponseParam;
import com.evlavik.hytshipper.ui.activity.deliver.ProvinceActivity;
import com.evlavik.hytshipper.utils.DateUtils;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 首页 - 订单
 */

public class WaybillActivity extends BaseActivity {
    /**
     * Backing list shared with the adapter. It only grows through addAll on a successful page and
     * is emptied by reloadWaybills.
     */
    private List<HZGoodsorderResponseParam> waybillList = new ArrayList<>();
    /**
     * Sent with every list request. Its page is advanced and its first query time is recorded
     * after each non-empty page.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private BaseQuickAdapter<HZGoodsorderResponseParam, BaseViewHolder> waybillAdapter;
    /**
     * Empty means no origin filter. It is set from the area picker result for request code 16.
     */
    private String originAreaId = "";
    private String destAreaId = "";
    private com.bigkoo.pickerview.TimePickerView datePicker;
    /**
     * Empty until a date is picked, then holds the date in yyyy-MM-dd form.
     */
    private String goodsDate = "";

    @Bind(R.id.waybill_list) RecyclerView waybill;
    @Bind(R.id.text_data) TextView text_data;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

    @Bind(R.id.text_start) TextView textStart;
    @Bind(R.id.text_end) TextView textEnd;
    /**
     * Set on each row tap and passed to the detail screen as "queryType".
     */
    private String queryType;

    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_waybill;
    }

    @Override protected void initViewsAndEvents() {
        // Requests the first page using the current filters, which are all empty at this point.
        loadWaybills();
        waybill.setLayoutManager(new LinearLayoutManager(this));
        waybillAdapter = new BaseQuickAdapter<HZGoodsorderResponseParam, BaseViewHolder>(R.layout.item_home_list, waybillList) {
            @Override protected void convert(BaseViewHolder holder, HZGoodsorderResponseParam item) {
                // The mipmap resource is passed with the item's image url to the image helper,
                // presumably as a fallback picture.
                GlideUtils.concerImg((ImageView) holder.getView(R.id.man_head), R.mipmap.huo, item.getImgurl());
                // An empty origin or destination is shown with a fixed area label instead of a
                // blank.
                if(StringUtils.isEmpty(item.getOrigin())){
                    holder.setText(R.id.address_start, "全国");
                }else{
                    holder.setText(R.id.address_start, item.getOrigin());
                }
                if(StringUtils.isEmpty(item.getDestination())){
                    holder.setText(R.id.address_end, "全国");
                }else{
                    holder.setText(R.id.address_end, item.getDestination());
                }
                holder.setText(R.id.man_time, DateUtils.getTimeByCurrentTime(item.getCreatedate()));
                // Joins the vehicle length type and the weight with a bar, for example "9.6m|30".
                holder.setText(R.id.man_height,item.getCarLongType()+"|"+item.getWeight());
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(item.getGoodsName())) {
                    buffer.append("货物名称:" + item.getGoodsName());
                }
                // Freight is left out when it is empty or exactly "0", so a zero freight is never
                // shown as a price.
                if (!TextUtils.isEmpty(item.getFreight()) && !item.getFreight().equals("0")) {
                    buffer.append("运费:" + item.getFreight() + "元/吨" + " , ");
                }
                if (!TextUtils.isEmpty(item.getLoadingDate())) {
                    // Keeps only the first 11 characters of the loading date, which is the date
                    // part of a value such as "2020-05-01 08:00".
                    buffer.append("装货时间：" + item.getLoadingDate().substring(0, 11) + " , ");
                }
                if (!TextUtils.isEmpty(item.getWay())) {
                    buffer.append("装卸方式:" + item.getWay() +  " , ");
                }
                if (!TextUtils.isEmpty(item.getInfo())) {
                    buffer.append("装载地址:" + item.getInfo());
                }
                holder.setText(R.id.car_message, buffer);

                // Three of the item layout's bottom sections are always hidden on this screen.
                holder.getView(R.id.bottom_one).setVisibility(View.GONE);
                holder.getView(R.id.bottom_two).setVisibility(View.GONE);
                holder.getView(R.id.bottom_four).setVisibility(View.GONE);
                holder.getView(R.id.call_driver).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The dialog is shared by all rows, so the clicked item is stored here.
                        // The send handler reads it when the user confirms, which means it always
                        // acts on the most recently tapped row.
                        calledWaybill = item;
                        // The dialog and its button listeners are created only once and are reused
                        // on every later tap.
                        if (driverDialog == null) {
                            driverDialog = new Dialog(WaybillActivity.this, R.style.NoTitleDialogStyle);
                            driverDialog.setContentView(R.layout.dialog_call_driver);
                            driverDialog.setCanceledOnTouchOutside(false);
                            TextView cancelTV = (TextView) driverDialog.findViewById(R.id.cancel_tv);
                            TextView sendTV = (TextView) driverDialog.findViewById(R.id.send_tv);
                            cancelTV.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    driverDialog.dismiss();
                                }
                            });
                            sendTV.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    driverDialog.dismiss();
                                    showLoading();
                                    CallDriverRequestParam callParam = new CallDriverRequestParam();
                                    // Tells the server that this shipper is calling the order's
                                    // driver. The dialer opens only if that request succeeds.
                                    callParam.setDriverId(calledWaybill.getDriverId());
                                    callParam.setShipperId(MyApplication.getUserModel().getUserId());
                                    CallDriverRequestObject requestObj = new CallDriverRequestObject();
                                    requestObj.setParam(callParam);
                                    httpTool.post(requestObj,"http://203.0.113.10:80/freight_driver_interface/do?c=1062",
                                            new HttpTool.HttpCallBack<BaseResponseObject>() {
                                                @Override public void onSuccess(BaseResponseObject result) {
                                                    hideLoading();
                                                    // ACTION_DIAL fills in the number in the dialer
                                                    // without placing the call.
                                                    startActivity(new Intent(Intent.ACTION_DIAL,
                                                            Uri.parse("tel:" + calledWaybill.getDriverPhone())));
                                                }

                                                @Override public void onError(String msg, String errorCode) {
                                                    hideLoading();
                                                    showToast(msg);
                                                }
                                            });
                                }
                            });
                        }
                        driverDialog.show();
                    }
                });
            }
        };
        waybill.setAdapter(waybillAdapter);
        // When the list scrolls to the end, the adapter asks for the next page. The shared
        // pagination object already points at it.
        waybillAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                loadWaybills();
            }
        }, waybill);
        waybillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Rows missing an origin or a destination do not navigate and show a toast
                // instead.
                if(!StringUtils.isEmpty(waybillList.get(i).getOrigin())&&!StringUtils.isEmpty(waybillList.get(i).getDestination())) {
                    Bundle bundle = new Bundle();
                    // map the order status to the detail query type
                    switch (waybillList.get(i).getOrderStatus()) {
                        case "0":
                            queryType = "0";
                            break;
                        case "":
                            queryType = "1";
                            break;

                        case "1":
                            queryType = "2";
                            break;
                        default:
                            queryType = "";
                            break;
                    }
                    bundle.putString("queryType", queryType);
                    bundle.putString("goodsId", waybillList.get(i).getRecordId());
                    bundle.putString("orderId", waybillList.get(i).getOrderId());
                    if (queryType.equals("2")) {
                        go(WaybillDetailActivity.class, bundle);
                    } else if (queryType.equals("0") || queryType.equals("1")) {
                        go(MenuDetailActivity.class, bundle);
                    }
                }else{
                    showToast("暂无数据，请刷新后重新");
                }

            }
        });

        // Pull to refresh keeps the filters and restarts from page 1.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                reloadWaybills();
            }
        });
    }

    @OnClick({R.id.address_start, R.id.address_end, R.id.data_data}) void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_start:
                // Request codes 16 and 32 open the same province picker. onActivityResult uses the
                // code to decide whether the chosen area is the origin or the destination.
                goForResult(ProvinceActivity.class,16);
                break;
            case R.id.address_end:
                goForResult(ProvinceActivity.class,32);
                break;
            case R.id.data_data:
                // The picker is built once. The listener set here stays in place for every later
                // selection.
                if (datePicker == null) {
                    com.bigkoo.pickerview.TimePickerView.Builder builder =
                            new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {

                                @Override public void onTimeSelect(Date date, View v) {
                                    // The date label and the goodsDate filter get the same
                                    // yyyy-MM-dd text, and then the list reloads from the first
                                    // page.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    text_data.setText(dateFormat.format(date));
                                    goodsDate = dateFormat.format(date);
                                    reloadWaybills();
                                }
                            });
                    builder.setCancelText("取消");
                    builder.setSubmitText("确认");
                    builder.setTitleText("选择时间");
                    // Flags for year, month, day, hour, minute and second, so only a date can be
                    // picked.
                    builder.setType(new boolean[] { true, true, true, false, false, false });
                    builder.setOutSideCancelable(false);
                    datePicker = builder.build();
                }
                // The picker always reopens on today's date, not on the date chosen last time.
                datePicker.setDate(Calendar.getInstance());
                datePicker.show();
                break;
        }
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. A result stores the area id as the filter, shows the
        // area name, and reloads.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 16:
                    originAreaId = data.getStringExtra("areaId");
                    textStart.setText(data.getStringExtra("areaName"));
                    reloadWaybills();
                    break;
                case 32:
                    destAreaId = data.getStringExtra("areaId");
                    textEnd.setText(data.getStringExtra("areaName"));
                    reloadWaybills();
                    break;
            }
        }
    }
    /**
     * Clears the rows and resets pagination to page 1 with no first query time, so the next
     * request starts a fresh query instead of continuing the old paging.
     */
    private void reloadWaybills() {
        waybillList.clear();
        waybillAdapter.notifyDataSetChanged();
        // The previous first query time would otherwise carry over into the new query.
        pagination.setFirstQueryTime(null);
        pagination.setPage(1);
        loadWaybills();
    }

    private Dialog driverDialog;
    private HZGoodsorderResponseParam calledWaybill;

    /**
     * Sends one page request with queryType fixed to "3" and the current origin, destination and
     * date filters. Results are appended, never replaced, so fresh results need reloadWaybills.
     */
    private void loadWaybills() {
        showLoading();
        DeliverListRequestParam param = new DeliverListRequestParam();
        // Fixed at "3" here. The row status mapping above produces only "0", "1", "2" or an empty
        // value.
        param.setQueryType("3");
        param.setOrigin(originAreaId);
        param.setDestination(destAreaId);
        param.setGoodsDate(goodsDate);
        DeliverListRequestObject requestObj = new DeliverListRequestObject();
        requestObj.setParam(param);
        requestObj.setPagination(pagination);
        httpTool.post(requestObj,"http://203.0.113.10:80/freight_driver_interface/do?c=1055", new HttpTool.HttpCallBack<HZGoodsorderResponseObject>() {
            @Override public void onSuccess(HZGoodsorderResponseObject result) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // An empty or null page leaves both the page number and the first query time
                // unchanged.
                if (result.getRecordList()!=null&&result.getRecordList().size()>0){
                    waybillList.addAll(result.getRecordList());
                    // Moves to the next page and keeps the server's first query time for the
                    // following request.
                    pagination.setPage(pagination.getPage() + 1);
                    pagination.setFirstQueryTime(result.getFirstQueryTime());
                    waybillAdapter.notifyDataSetChanged();
                }
                // For example, with a total of 25 and pages of 10, the third page brings the list
                // to 25 and load-more ends. With fewer rows than the total, load-more stays
                // available.
                if(waybillList.size()>=result.getTotalCount()){
                    waybillAdapter.loadMoreEnd();
                }else{
                    waybillAdapter.loadMoreComplete();
                }
            }

            // On failure the page number is unchanged, so the next load-more asks for the same
            // page again.
            @Override public void onError(String msg, String errorCode) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }
}
