/*
 * Shows a paged, pull-to-refresh list of drivers that the shipper can filter by origin area,
 * destination area and a source type chosen with a radio group. Every filter change, resume, pull
 * and successful delete goes through refresh, which resets the shared pagination and drivers list
 * and then calls loadDriverList. Scrolling to the end calls loadDriverList again for the next
 * page. Each row can open a call dialog, which posts a call request before opening the dialer, or
 * a delete dialog, which posts a delete and then reloads. Origin and destination ids come back
 * from ProvinceActivity through onActivityResult.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseFragment;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.object.request.CallDriverRequestObject;
import com.evlavik.hytshipper.joggle.object.request.DeleteDriverRequestObject;
import com.evlavik.hytshipper.joggle.object.request.HZDriverListRequestObject;
import com.evlavik.hytshipper.joggle.object.response.HZDriverListResponseObject;
import com.evlavik.hytshipper.joggle.param.request.CallDriverRequestParam;
import com.evlavik.hytshipper.joggle.param.request.DeleteDriverRequestParam;
import com.evlavik.hytshipper.joggle.param.request.HZDriverListRequestParam;
import com.evlavik.hytshipper.joggle.param.response.HZDriverListResponseParam;
import com.evlavik.hytshipper.ui.activity.deliver.AddDriverActivity;
import com.evlavik.hytshipper.ui.activity.deliver.DriverMessageActivity;
import com.evlavik.hytshipper.ui.activity.deliver.ProvinceActivity;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源界面，展示常用车源与平台车源的司机列表
 */

public class CarFragment extends BaseFragment {
    @Bind(R.id.list_car)
    RecyclerView listCar;
    @Bind(R.id.update_driver)
    ImageView updateDriver;
    @Bind(R.id.group_item)
    RadioGroup radioGroup;

    @Bind(R.id.start)
    TextView startAddress;
    @Bind(R.id.end)
    TextView endAddress;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Sent as the query type, and also read by the adapter each time a row is bound to show or
     * hide its delete view, so rows bound after a switch follow the new value.
     */
    private String queryType = "0";//0 常用车源  1平台车源
    /**
     * The adapter is given this same list instance, so clearing or adding here and then calling
     * notifyDataSetChanged updates the RecyclerView.
     */
    private List<HZDriverListResponseParam> drivers = new ArrayList<>();

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_car;
    }

    private BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder> adapter;

    /**
     * Shared paging state: refresh sets page 1 and a null first query time, and each non-empty
     * page increments the page and stores the server's first query time for the next request.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();

    /**
     * Both stay empty strings until an area is picked, and they are sent as they are for origin
     * and destination.
     */
    private String originAreaId = "";
    private String destinationAreaId = "";
    /**
     * For example, if a refresh starts request 3 while request 2 is still pending, request 2's
     * result is dropped when it arrives.
     */
    private int listRequest;//最近一次列表请求的序号，更早请求的结果不再加入列表

    @Override
    protected void initViewsAndEvents() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // queryType is changed before refresh so that the new request carries it; the add-driver
        // button is shown only for type 0.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.button_always://常用
                        queryType = "0";
                        refresh();
                        updateDriver.setVisibility(View.VISIBLE);
                        break;
                    case R.id.vehicle_source://平台

                        queryType = "1";
                        refresh();
                        updateDriver.setVisibility(View.GONE);
                        break;
                }
            }
        });
        listCar.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder>(R.layout.item_car_man, drivers) {
            @Override
            protected void convert(final BaseViewHolder helper, final HZDriverListResponseParam item) {
                TextView tv_delete = (TextView) helper.getView(R.id.man_delete);
                ImageView imageView = (ImageView) helper.getView(R.id.man_head);
                // Rows without an image URL get only the default mipmap; otherwise the URL is
                // passed along with the same default image.
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.concerImg(imageView, R.mipmap.huo);
                } else {
                    GlideUtils.concerImg(imageView, R.mipmap.huo, item.getImgurl());
                }
                helper.setText(R.id.man_name, item.getName());
                helper.setText(R.id.man_car, item.getCarId() + "|");
                helper.setText(R.id.man_height, item.getCarLongType());
                helper.setText(R.id.man_time, item.getCreatedate());
                //0:常用车源,1:平台车源
                if (queryType.equals("0")) {
                    // Any other queryType value leaves the delete view with whatever visibility
                    // the recycled row already had.
                    tv_delete.setVisibility(View.VISIBLE);
                } else if (queryType.equals("1")) {
                    tv_delete.setVisibility(View.GONE);
                }
                //呼叫
                helper.getView(R.id.man_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on each tap; touches outside do not dismiss it, so
                        // only its two buttons close it.
                        final Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                        dialog.setContentView(R.layout.dialog_call_driver);
                        dialog.setCanceledOnTouchOutside(false);
                        TextView quit = (TextView) dialog.findViewById(R.id.cancel_tv);
                        TextView sure = (TextView) dialog.findViewById(R.id.send_tv);
                        quit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                CallDriverRequestParam driverRequestParam = new CallDriverRequestParam();
                                // The driver is looked up by the holder's adapter position at tap
                                // time, while the dialer below uses the item captured at bind
                                // time.
                                driverRequestParam.setDriverId(drivers.get(helper.getAdapterPosition()).getRecordId());
                                driverRequestParam.setShipperId(MyApplication.getUserModel().getUserId());
                                CallDriverRequestObject requestObject = new CallDriverRequestObject();
                                requestObject.setParam(driverRequestParam);
                                // The dialer opens only after the server accepts the call request;
                                // on error the message is toasted and nothing is dialed.
                                httpTool.post(requestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1062", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                    @Override
                                    public void onSuccess(BaseResponseObject baseResponseObject) {
                                        hideLoading();
                                        //跳转到拨打电话界面
                                        startActivity(new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + item.getPhone())));
                                    }

                                    @Override
                                    public void onError(String msg, String errorCode) {
                                        hideLoading();
                                        showToast(msg);
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                });
                //删除
                helper.getView(R.id.man_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                        dialog.setContentView(R.layout.dialog_delete_driver);
                        dialog.setCanceledOnTouchOutside(false);
                        TextView quit = (TextView) dialog.findViewById(R.id.cancel_tv);
                        TextView sure = (TextView) dialog.findViewById(R.id.send_tv);
                        quit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                DeleteDriverRequestParam deleteDriverRequestParam = new DeleteDriverRequestParam();
                                // As in the call dialog, the record id comes from the row's
                                // position at the moment of the tap.
                                deleteDriverRequestParam.setDriverId(drivers.get(helper.getAdapterPosition()).getRecordId());
                                deleteDriverRequestParam.setShipperId(MyApplication.getUserModel().getUserId());
                                DeleteDriverRequestObject requestObject = new DeleteDriverRequestObject();
                                requestObject.setParam(deleteDriverRequestParam);
                                httpTool.post(requestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1057", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                    @Override
                                    public void onSuccess(BaseResponseObject baseResponseObject) {
                                        hideLoading();
                                        showToast("删除成功");
                                        // After a delete the whole list is reloaded from page 1
                                        // rather than removing the single row.
                                        refresh();
                                    }

                                    @Override
                                    public void onError(String msg, String errorCode) {
                                        hideLoading();
                                        showToast(msg);
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        listCar.setAdapter(adapter);
        // Load-more uses the pagination left by the last successful page, so it fetches the next
        // page with the current filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDriverList();
            }
        }, listCar);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows whose record id is null or empty cannot be opened; the user is told the
                // driver was deleted.
                if (drivers.get(i).getRecordId() == null || drivers.get(i).getRecordId().equals("")) {
                    showToast("该用户已被删除");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("driverId", drivers.get(i).getRecordId());
                go(DriverMessageActivity.class, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current area unchanged. The list is not reloaded here; the
        // onResume that follows when the fragment returns refreshes it with the new id.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 16 and 32 are the request codes that other passes to goForResult for the start
                // and end pickers.
                case 16://起点
                    originAreaId = data.getStringExtra("areaId");
                    startAddress.setText(data.getStringExtra("areaName"));
                    break;
                case 32://终点
                    destinationAreaId = data.getStringExtra("areaId");
                    endAddress.setText(data.getStringExtra("areaName"));
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause pairs with the refresh in onResume, so returning to the fragment
        // always starts again from page 1.
        drivers.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * One handler serves three views and is routed by view id; the view binder attaches it.
     */
    @OnClick({R.id.address_end, R.id.address_start, R.id.update_driver})
    void other(View v) {
        switch (v.getId()) {
            case R.id.address_start:
                goForResult(ProvinceActivity.class, 16);
                break;
            case R.id.address_end:
                goForResult(ProvinceActivity.class, 32);
                break;
            case R.id.update_driver:

                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "");
                // This queryType is only an extra for AddDriverActivity and does not change this
                // fragment's field.
                bundle.putString("queryType", "2");
                go(AddDriverActivity.class, bundle);
                break;
        }

    }

    /**
     * 按起点、终点和车源类型分页获取司机列表
     */
    private void loadDriverList() {
        showLoading();
        HZDriverListRequestParam requestParam = new HZDriverListRequestParam();
        requestParam.setOrigin(originAreaId);
        requestParam.setDestination(destinationAreaId);
        requestParam.setQueryType(queryType);
        HZDriverListRequestObject requestObject = new HZDriverListRequestObject();
        requestObject.setParam(requestParam);
        requestObject.setPagination(pagination);
        // The number is taken before posting, so any later refresh or load-more makes this
        // callback's result stale.
        final int request = ++listRequest;
        httpTool.post(requestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1054", new HttpTool.HttpCallBack<HZDriverListResponseObject>() {
            @Override
            public void onSuccess(HZDriverListResponseObject object) {
                // A stale response returns before touching the list or the pagination, so a page
                // from before a refresh is never appended to the new list.
                if (request != listRequest) {
                    return;
                }
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A null or empty page leaves the page number and first query time as they were,
                // so the next load-more asks for the same page again.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    drivers.addAll(object.getRecordList());
                    pagination.setPage(pagination.getPage() + 1);
                    pagination.setFirstQueryTime(object.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // Example with 10-row pages and a totalCount of 25: after two pages 20 < 25, so
                // loading stays enabled; after the third page 25 >= 25 and load-more ends. An
                // empty first page with a total of 0 also ends it.
                if (drivers.size() >= object.getTotalCount()) {
                    //加载完毕
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // An error keeps the list and the pagination as they are, so a later load-more
                // retries the same page.
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }

    private void refresh() {
        // Page and first query time are reset so the request starts a fresh listing, and
        // notifyDataSetChanged runs before the request so the old rows disappear at once.
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        drivers.clear();
        adapter.notifyDataSetChanged();
        loadDriverList();
    }
}
