/*
 * Shows a paged, pull-to-refresh list of drivers for the goods id and query type passed in the
 * extras, and lets the shipper add a driver with one tap. getBundleExtras must run before
 * initViewsAndEvents, because the first loadDrivers call sends goodsId and queryType. The adapter,
 * the item-click handler and the load callbacks all share the drivers list. loadDrivers appends
 * each page to it and advances the shared pagination, and refresh resets both before loading
 * again. Tapping an item's button posts the add request and closes the screen once it succeeds.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.object.request.DeleteDriverRequestObject;
import com.evlavik.hytshipper.joggle.object.request.HZDriverListRequestObject;
import com.evlavik.hytshipper.joggle.object.response.HZDriverListResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DeleteDriverRequestParam;
import com.evlavik.hytshipper.joggle.param.request.HZDriverListRequestParam;
import com.evlavik.hytshipper.joggle.param.response.HZDriverListResponseParam;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDriverActivity extends BaseActivity {
    @Bind(R.id.list_man)
    RecyclerView listMan;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * The adapter receives this list by reference and it is only changed in place (addAll, clear),
     * so the adapter always sees the current contents.
     */
    private List<HZDriverListResponseParam> drivers = new ArrayList<>();
    private BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder> adapter;
    /**
     * Holds the page number and first-query time for the next list request; it is sent with every
     * load and advanced only by a non-empty page.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private String queryType;
    private String goodsId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both values are sent unchanged in every list request; Bundle.getString yields null for a
        // missing key.
        goodsId = extras.getString("goodsId");
        queryType = extras.getString("queryType");
    }

    @Override
    protected void initViewsAndEvents() {
        listMan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder>(R.layout.item_car_man,drivers) {
            @Override
            protected void convert(BaseViewHolder helper, final HZDriverListResponseParam item) {
                // The shared item layout's delete control is hidden here, because on this screen
                // the row's button adds the driver instead.
                helper.getView(R.id.man_delete).setVisibility(View.GONE);
                TextView btnCall = helper.getView(R.id.man_call);

                ImageView photo = helper.getView(R.id.man_head);
                // With no image URL only the placeholder is loaded; otherwise the URL is loaded
                // with that same placeholder.
                if (StringUtils.isEmpty(item.getImgurl())){
                    GlideUtils.concerImg(photo,R.mipmap.huo);
                }else {
                    GlideUtils.concerImg(photo,R.mipmap.huo,item.getImgurl());
                }

                helper.setText(R.id.man_name,item.getName());
                helper.setText(R.id.man_car,item.getCarId()+"|");
                helper.setText(R.id.man_height,item.getCarLongType());
                helper.setText(R.id.man_time,item.getCreatedate());

                // The call button from the shared layout is relabelled and given the add action
                // below.
                btnCall.setText("添加");

                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // The add request reuses the delete-driver request shape
                        DeleteDriverRequestParam param=new DeleteDriverRequestParam();
                        // The logged-in shipper's user id and the item's record id identify the
                        // pair sent to the server.
                        param.setShipperId(MyApplication.getUserModel().getUserId());
                        param.setDriverId(item.getRecordId());
                        DeleteDriverRequestObject requestObject=new DeleteDriverRequestObject();
                        requestObject.setParam(param);
                        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1058",new HttpTool.HttpCallBack<BaseResponseObject>(){

                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                showToast("添加成功");
                                // A successful add closes the screen without reloading the list.
                                finish();
                            }

                            @Override
                            public void onError(String msg, String errorCode) {
                                hideLoading();
                                showToast(msg);
                            }
                        });
                    }
                });
            }
        };
        listMan.setAdapter(adapter);
        // The adapter calls loadDrivers when the list scrolls to its end, and the request asks for
        // the current pagination page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDrivers();
            }
        }, listMan);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // A null or empty record id cannot open the details screen, which needs it as
                // driverId, so only a toast is shown.
                if (drivers.get(position).getRecordId()==null||drivers.get(position).getRecordId().equals("")){
                    showToast("该用户已被删除");
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("driverId",drivers.get(position).getRecordId());
                    go(DriverMessageActivity.class,bundle);
                }
            }
        });

        // The first page is requested only after the adapter and load-more listener are in place,
        // so the success callback can notify the adapter.
        loadDrivers();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resetting the page and first-query time makes the next request start over. Notifying before
     * the reload empties the list on screen straight away.
     */
    private void refresh() {
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        drivers.clear();
        adapter.notifyDataSetChanged();
        loadDrivers();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_driver;
    }

    private void loadDrivers() {
        showLoading();
        HZDriverListRequestParam param = new HZDriverListRequestParam();
        // Origin and destination are always sent empty, so only the query type and goods id narrow
        // the results.
        param.setOrigin("");
        param.setDestination("");
        param.setQueryType(queryType);
        param.setGoodsId(goodsId);
        HZDriverListRequestObject object = new HZDriverListRequestObject();
        object.setParam(param);
        object.setPagination(pagination);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1054", new HttpTool.HttpCallBack<HZDriverListResponseObject>() {
            @Override
            public void onSuccess(HZDriverListResponseObject object) {
                hideLoading();
                // The spinner shows only when refresh started this load, so for the first load or
                // a load-more it is already off.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // Only a non-empty page advances the cursor. For example, if page 2 returns 10
                // records, the next request asks for page 3 with this response's first-query time.
                // An empty page leaves the cursor unchanged.
                if (object.getRecordList() != null && object.getRecordList().size()>0){
                    drivers.addAll(object.getRecordList());
                    pagination.setPage(pagination.getPage()+1);
                    pagination.setFirstQueryTime(object.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }if (drivers.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // On error only the indicators are cleared; the list and cursor stay as they were,
                // so the next load asks for the same page again.
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }
}
