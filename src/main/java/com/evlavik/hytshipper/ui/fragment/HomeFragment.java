/*
 * Shows the shipper's goods orders in one of three list modes chosen by a radio group: normal,
 * history or frequently used. History mode adds origin, destination and date filters. refreshData
 * resets pagination and clears goodsList before loadOrders posts a page request; the adapter's
 * load-more hook calls loadOrders again to append the next page. A refreshes counter lets a
 * response that belongs to an older refresh be thrown away. Each row shows a per-mode action panel
 * whose buttons post a request and then call refreshData, and a row tap opens a detail screen
 * chosen through the shared queryType field.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseFragment;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.object.request.DeleteOrderRequestObject;
import com.evlavik.hytshipper.joggle.object.request.DeliverListRequestObject;
import com.evlavik.hytshipper.joggle.object.request.GoodsTopRequestObject;
import com.evlavik.hytshipper.joggle.object.request.SettingOftenRequestObject;
import com.evlavik.hytshipper.joggle.object.response.HZGoodsorderResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DeleteOrderRequestParam;
import com.evlavik.hytshipper.joggle.param.request.DeliverListRequestParam;
import com.evlavik.hytshipper.joggle.param.request.GoodsTopRequestParam;
import com.evlavik.hytshipper.joggle.param.request.SettingOftenRequestParam;
import com.evlavik.hytshipper.joggle.param.response.HZGoodsorderResponseParam;
import com.evlavik.hytshipper.ui.activity.deliver.ProvinceActivity;
import com.evlavik.hytshipper.ui.activity.home.DeliveryActivity;
import com.evlavik.hytshipper.ui.activity.home.EvaluateActivity;
import com.evlavik.hytshipper.ui.activity.home.MenuDetailActivity;
import com.evlavik.hytshipper.ui.activity.home.MessageActivity;
import com.evlavik.hytshipper.ui.activity.home.WaybillActivity;
import com.evlavik.hytshipper.ui.activity.home.WaybillDetailActivity;
import com.evlavik.hytshipper.utils.DateUtils;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.home_list)
    RecyclerView homeList;
    /**
     * Built over goodsList itself, so every change to that list only appears after a
     * notifyDataSetChanged call.
     */
    private BaseQuickAdapter<HZGoodsorderResponseParam,BaseViewHolder> adapter;
    /**
     * Never reassigned: refreshData clears it and loadOrders appends to it, so the adapter always
     * sees the same instance.
     */
    private List<HZGoodsorderResponseParam> goodsList = new ArrayList<>();
    @Bind(R.id.group_item)
    RadioGroup radioGroup;
    @Bind(R.id.screen_layout)
    LinearLayout screen_layout;
    //列表类型：正常（0），历史（1），常用（2）
    private String listType = "0";
    /**
     * Holds the next page number and the first-query time from the server; both go out with every
     * list request.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    /**
     * Example: a request goes out while refreshes is 3, then a tab switch raises it to 4 and sends
     * a second request; the first reply sees 3 != 4 and is dropped, and only the second fills the
     * list.
     */
    private int refreshes; //刷新次数，丢弃刷新之前发出的请求的返回
    @Bind(R.id.text_data)
    TextView text_data;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.text_start)
    TextView textStart;
    @Bind(R.id.text_end)
    TextView textEnd;
    /**
     * The three filters start empty and are reset to empty on every tab switch; they are sent
     * exactly as held.
     */
    private String originAreaId = "";
    private String destinationAreaId = "";
    private String goodsDate = "";
    /**
     * Built once on first use and reused for every later date tap.
     */
    private TimePickerView datePicker;


    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must come before the listeners below, since refreshData, which they call, uses adapter.
        initAdapter();

        // Each tab sets listType, clears the filters and reloads from page 1, so rows from the old
        // mode never mix with the new ones.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.button_always:
                        listType = "2";
                        screen_layout.setVisibility(View.GONE);
                        originAreaId = "";
                        destinationAreaId = "";
                        goodsDate = "";
                        refreshData();
                        // queryType is set after the reload starts; it is only read when a row is
                        // tapped, where it picks the detail screen.
                        queryType = "2";
                        break;
                    case R.id.button_history:
                        listType = "1";
                        screen_layout.setVisibility(View.VISIBLE);
                        originAreaId = "";
                        destinationAreaId = "";
                        goodsDate = "";
                        // Only the history tab blanks the filter labels, because the filter bar is
                        // shown only in that mode.
                        textStart.setText("");
                        textEnd.setText("");
                        text_data.setText("");
                        refreshData();
                        queryType = "2";
                        break;
                    case R.id.button_loading:
                        listType = "0";
                        screen_layout.setVisibility(View.GONE);
                        originAreaId = "";
                        destinationAreaId = "";
                        goodsDate = "";
                        refreshData();
                        queryType = "";
                        break;
                }
            }
        });
        // Pull-to-refresh restarts from page 1, the same as a tab switch.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the filters unchanged. No reload happens here; the new area
        // takes effect on the next refreshData, such as the one onResume performs.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 16 and 32 must match the goForResult calls in onClick, which
                // separate origin picks from destination picks.
                case 16:  //加注始发地
                    originAreaId = (data.getStringExtra("areaId"));
                    textStart.setText(data.getStringExtra("areaName"));
                    break;
                case 32:  //加注目的地
                    destinationAreaId = (data.getStringExtra("areaId"));
                    textEnd.setText(data.getStringExtra("areaName"));
                    break;
            }
        }
    }


    @OnClick({R.id.image_message, R.id.delivery, R.id.address_start, R.id.address_end, R.id.data_data, R.id.text_menu})
    void onClick(View view) {
        // Every id handled here must also appear in the @OnClick list, or its click never arrives.
        switch (view.getId()) {
            case R.id.text_menu://运单
                go(WaybillActivity.class);
                break;
            case R.id.image_message:
                go(MessageActivity.class);
                break;
            case R.id.delivery:
                go(DeliveryActivity.class);//发车
                break;
            case R.id.address_start://加注始发地
                goForResult(ProvinceActivity.class, 16);
                break;
            case R.id.address_end://加注目的地
                goForResult(ProvinceActivity.class, 32);
                break;
            case R.id.data_data:
                //时间选择器
                if (datePicker == null) {
                    // Picking a date formats it once for the label and once for the goodsDate
                    // filter, then reloads from page 1 at once, unlike the area filters.
                    TimePickerView.Builder pickerBuilder = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            text_data.setText(format.format(date));
                            goodsDate = format.format(date);
                            refreshData();
                        }
                    });
                    pickerBuilder.setCancelText("取消");
                    pickerBuilder.setSubmitText("确认");
                    pickerBuilder.setTitleText("选择时间");
                    // Enables the first three of the six picker fields, matching the yyyy-MM-dd
                    // format used on selection.
                    pickerBuilder.setType(new boolean[] {
                            true, true, true, false, false, false
                    });
                    // Tapping outside does not dismiss the picker; only the cancel or confirm
                    // buttons close it.
                    pickerBuilder.setOutSideCancelable(false);
                    datePicker = pickerBuilder.build();
                }
                // The picker reopens on today's date each time, not on the last chosen date.
                datePicker.setDate(Calendar.getInstance());
                datePicker.show();
                break;
        }
    }





    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment comes back to the foreground, so changes made on the
        // screens opened from here show up on return.
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The old rows are cleared and shown as gone before the request, so stale rows never stay
        // visible under new filters.
        goodsList.clear();
        adapter.notifyDataSetChanged();
        // A null first-query time together with page 1 asks the server for a fresh first page.
        pagination.setFirstQueryTime(null);
        pagination.setPage(1);
        // Raising the counter turns any request still in flight into a stale one.
        refreshes++;
        loadOrders();
    }


    /**
     * 加载货源订单数据
     */
    private void loadOrders() {
        showLoading();
        DeliverListRequestParam param = new DeliverListRequestParam();
        param.setQueryType(listType);
        param.setOrigin(originAreaId);
        param.setDestination(destinationAreaId);
        param.setGoodsDate(goodsDate);
        DeliverListRequestObject object = new DeliverListRequestObject();
        object.setParam(param);
        object.setPagination(pagination);
        // Captures the counter for this request so that the callback can tell whether a refresh
        // happened since.
        final int refresh = refreshes;
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1055", new HttpTool.HttpCallBack<HZGoodsorderResponseObject>() {
            @Override
            public void onSuccess(HZGoodsorderResponseObject object) {
                // A stale reply returns before touching goodsList or pagination, so it cannot
                // append rows to the newer list.
                if (refresh != refreshes) {
                    return;
                }
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Only a non-empty page moves the page number forward and stores the server's
                // first-query time; an empty page leaves pagination as it was.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    //加载数据
                    goodsList.addAll(object.getRecordList());
                    pagination.setPage(pagination.getPage() + 1);
                    pagination.setFirstQueryTime(object.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // Example: with totalCount 25 and 20 rows held, loadMoreComplete lets load-more
                // fire again; once 25 are held, loadMoreEnd stops it. An empty result with
                // totalCount 0 also ends it, since 0 >= 0.
                if (goodsList.size() >= object.getTotalCount())
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String errorCode) {
                // On error the pagination is left unchanged, so the next load asks for the same
                // page again.
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }

    private void initAdapter() {
        homeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // convert runs every time a row is bound. Row views are recycled, so each branch sets the
        // visibility of every panel and button it uses.
        adapter = new BaseQuickAdapter<HZGoodsorderResponseParam, BaseViewHolder>(R.layout.item_home_list, goodsList) {
            @Override
            protected void convert(final BaseViewHolder helper, HZGoodsorderResponseParam item) {
                GlideUtils.concerImg(((ImageView) helper.getView(R.id.man_head)), R.mipmap.huo, item.getImgurl());
                // A missing origin or destination is shown as 全国, meaning nationwide, rather than
                // as a blank.
                if (StringUtils.isEmpty(item.getOrigin())) {
                    helper.setText(R.id.address_start, "全国");
                } else {
                    helper.setText(R.id.address_start, item.getOrigin());
                }
                if (StringUtils.isEmpty(item.getDestination())) {
                    helper.setText(R.id.address_end, "全国");
                } else {
                    helper.setText(R.id.address_end, item.getDestination());
                }
                helper.setText(R.id.man_time, DateUtils.getTimeByCurrentTime(item.getCreatedate()));
                // Car length type and weight are joined with a vertical bar, and both are shown
                // even when empty.
                helper.setText(R.id.man_height, item.getCarLongType() + "|" + item.getWeight());
                // Summary text: each present field is appended with a trailing " , " separator.
                // Example: goods name A and freight 50 give "货物名称:A , 运费:50元/吨 , ". A freight of
                // "0" is left out.
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(item.getGoodsName()))
                    buffer.append("货物名称:" + item.getGoodsName() + " , ");
                if (!TextUtils.isEmpty(item.getFreight()) && !item.getFreight().equals("0"))
                    buffer.append("运费:" + item.getFreight() + "元/吨" + " , ");
                // Keeps only the first 11 characters of loadingDate, which must therefore be at
                // least that long.
                if (!TextUtils.isEmpty(item.getLoadingDate()))
                    buffer.append("装货时间：" + item.getLoadingDate().substring(0, 11) + " , ");
                if (!TextUtils.isEmpty(item.getWay()))
                    buffer.append("装卸方式:" + item.getWay() + " , ");
                if (!TextUtils.isEmpty(item.getInfo()))
                    buffer.append("其他:" + item.getInfo());
                helper.setText(R.id.car_message, buffer);

                // Four action panels, one per mode; the normal, history and frequent modes show
                // one panel each, and bottomThree is always hidden.
                final RelativeLayout bottomOne = (RelativeLayout) helper.getView(R.id.bottom_one);
                final RelativeLayout bottomTwo = (RelativeLayout) helper.getView(R.id.bottom_two);
                final RelativeLayout bottomThree = (RelativeLayout) helper.getView(R.id.bottom_three);
                final RelativeLayout bottomFour = (RelativeLayout) helper.getView(R.id.bottom_four);
                //关闭
                final TextView escMenu = (TextView) helper.getView(R.id.esc_menu);
                //确认
                final TextView sureMenu = (TextView) helper.getView(R.id.sure_menu);
                //置顶
                final TextView escTop = (TextView) helper.getView(R.id.esc_top);


                //设为常用
                final TextView setAlways = (TextView) helper.getView(R.id.set_always);
                //关闭
                final TextView escMenuTwo = (TextView) helper.getView(R.id.esc_menu_two);
                //评价司机
                final TextView evaluate = (TextView) helper.getView(R.id.evaluate);
                //去评价
                final TextView sureMenuTwo = (TextView) helper.getView(R.id.sure_menu_two);

                final TextView deleteOrder = (TextView) helper.getView(R.id.delete_order);




                // listType is read when the row is bound, and a mode switch clears and rebinds
                // every row through refreshData.
                if (listType.equals("0")) {//正常
                    bottomOne.setVisibility(View.VISIBLE);
                    bottomTwo.setVisibility(View.GONE);
                    bottomThree.setVisibility(View.GONE);
                    bottomFour.setVisibility(View.GONE);
                    //正常(无订单)
                    if (item.getOrderStatus().equals("")) {
                        escMenu.setVisibility(View.VISIBLE);
                        escTop.setVisibility(View.VISIBLE);
                        sureMenu.setVisibility(View.GONE);
                        /**
                         * 取消
                         */
                        escMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                DeleteOrderRequestParam param = new DeleteOrderRequestParam();
                                // The row is looked up at click time through getAdapterPosition,
                                // so the id comes from the row's current position even after the
                                // list has changed.
                                param.setGoodsId(goodsList.get(helper.getAdapterPosition()).getRecordId());
                                DeleteOrderRequestObject object = new DeleteOrderRequestObject();
                                object.setParam(param);
                                httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1064", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                    @Override
                                    public void onSuccess(BaseResponseObject object) {
                                        hideLoading();
                                        showToast("取消订单成功");
                                        // A successful cancel reloads from page 1, so the
                                        // cancelled row disappears.
                                        refreshData();
                                    }

                                    @Override
                                    public void onError(String msg, String errorCode) {
                                        hideLoading();
                                        showToast(msg);
                                    }
                                });
                            }
                        });
                        /**
                         * 置顶
                         */
                        escTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // topnum "0" only shows a toast and "1" sends the pin request; any
                                // other value makes the tap do nothing.
                                if (goodsList.get(helper.getAdapterPosition()).getTopnum().equals("0")) {
                                    showToast("操作频繁，请稍后再试!");
                                } else if (goodsList.get(helper.getAdapterPosition()).getTopnum().equals("1")) {
                                    showLoading();
                                    GoodsTopRequestParam param = new GoodsTopRequestParam();
                                    param.setGoodsId(goodsList.get(helper.getAdapterPosition()).getRecordId());
                                    GoodsTopRequestObject object = new GoodsTopRequestObject();
                                    object.setParam(param);
                                    httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1040", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                        @Override
                                        public void onSuccess(BaseResponseObject object) {
                                            hideLoading();
                                            showToast("置顶成功");
                                            refreshData();
                                        }

                                        @Override
                                        public void onError(String msg, String errorCode) {
                                            hideLoading();
                                            showToast(msg);
                                        }
                                    });
                                }
                            }
                        });
                    } else if (item.getOrderStatus().equals("0")) {//有订单
                        escMenu.setVisibility(View.GONE);
                        escTop.setVisibility(View.GONE);
                        sureMenu.setVisibility(View.VISIBLE);
                        // With shipperStatus "0", the button becomes a disabled label when
                        // driverStatus is "1" and is hidden otherwise.
                        if (item.getShipperStatus().equals("0")) {//货主未确认
                            if (item.getDriverStatus().equals("1")) {
                                sureMenu.setText("待司机确认");
                                sureMenu.setClickable(false);
                                sureMenu.setBackgroundResource(R.drawable.bg_no_click_button);
                            } else {
                                sureMenu.setVisibility(View.GONE);
                            }
                        } else if (item.getShipperStatus().equals("1")) {//货主已确认
                            // With shipperStatus "1", the button becomes the active confirm action
                            // that posts the order-setting request.
                            sureMenu.setText("确认完成");
                            sureMenu.setClickable(true);
                            sureMenu.setBackgroundResource(R.drawable.bg_sure_button);
                            /**
                             * 确认
                             */
                            sureMenu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    SettingOftenRequestParam param = new SettingOftenRequestParam();
                                    param.setOrderId(goodsList.get(helper.getAdapterPosition()).getOrderId());
                                    // One endpoint serves three actions, told apart by queryType:
                                    // "0" here confirms the order, "1" marks it as frequent in
                                    // history, and "2" removes it from the frequent list.
                                    param.setQueryType("0");
                                    param.setLoginType("0");
                                    SettingOftenRequestObject object = new SettingOftenRequestObject();
                                    object.setParam(param);
                                    httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1063", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                        @Override
                                        public void onSuccess(BaseResponseObject object) {
                                            hideLoading();
                                            showToast("确认成功");
                                            refreshData();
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
                    }
                } else if (listType.equals("1")) {//历史
                    bottomOne.setVisibility(View.GONE);
                    bottomTwo.setVisibility(View.VISIBLE);
                    bottomThree.setVisibility(View.GONE);
                    bottomFour.setVisibility(View.GONE);
                    // often "1" shows the already-frequent label; often "0" shows escMenuTwo,
                    // which carries the set-as-frequent action. Any other value changes neither
                    // view.
                    if (item.getOften().equals("1")) {
                        setAlways.setVisibility(View.VISIBLE);
                        escMenuTwo.setVisibility(View.GONE);
                    } else if (item.getOften().equals("0")) {
                        setAlways.setVisibility(View.GONE);
                        escMenuTwo.setVisibility(View.VISIBLE);
                        //设置常用
                        escMenuTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                SettingOftenRequestParam param = new SettingOftenRequestParam();
                                param.setOrderId(goodsList.get(helper.getAdapterPosition()).getOrderId());
                                param.setQueryType("1");
                                param.setLoginType("0");
                                SettingOftenRequestObject object = new SettingOftenRequestObject();
                                object.setParam(param);
                                httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1063", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                    @Override
                                    public void onSuccess(BaseResponseObject object) {
                                        hideLoading();
                                        showToast("设置成功");
                                        refreshData();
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

                    // isComment "0" shows the button that opens the evaluate screen; "1" shows the
                    // already-evaluated label instead.
                    if (item.getIsComment().equals("0")) {//no
                        evaluate.setVisibility(View.GONE);
                        sureMenuTwo.setVisibility(View.VISIBLE);
                        //评价
                        helper.getView(R.id.sure_menu_two).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The evaluate screen receives the goods record id under "goodsId"
                                // and the driver id under "driverId".
                                bundle.putString("goodsId", goodsList.get(helper.getAdapterPosition()).getRecordId());
                                bundle.putString("driverId", goodsList.get(helper.getAdapterPosition()).getDriverId());
                                go(EvaluateActivity.class, bundle);
                            }
                        });
                    } else if (item.getIsComment().equals("1")) {//yes
                        evaluate.setVisibility(View.VISIBLE);
                        sureMenuTwo.setVisibility(View.GONE);
                    }
                } else if (listType.equals("2")) {//常用
                    bottomOne.setVisibility(View.GONE);
                    bottomTwo.setVisibility(View.GONE);
                    bottomThree.setVisibility(View.GONE);
                    // The frequent mode shows only panel four, whose single button deletes the row
                    // from the frequent list.
                    bottomFour.setVisibility(View.VISIBLE);
                    /**
                     * 删除
                     */
                    deleteOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            SettingOftenRequestParam param = new SettingOftenRequestParam();
                            param.setOrderId(goodsList.get(helper.getAdapterPosition()).getOrderId());
                            param.setQueryType("2");
                            param.setLoginType("0");
                            SettingOftenRequestObject object = new SettingOftenRequestObject();
                            object.setParam(param);
                            httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1063", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                @Override
                                public void onSuccess(BaseResponseObject object) {
                                    hideLoading();
                                    showToast("删除成功");
                                    refreshData();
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
            }
        };
        homeList.setAdapter(adapter);
        // Load-more calls loadOrders with the current pagination, so it asks for the page after
        // the last non-empty one and appends to goodsList.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadOrders();
            }
        }, homeList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows missing an origin or a destination open nothing and only show a toast.
                if (StringUtils.isEmpty(goodsList.get(i).getOrigin())
                        || StringUtils.isEmpty(goodsList.get(i).getDestination())) {
                    showToast("暂无数据，请刷新后重新");
                } else {
                    Bundle bundle = new Bundle();
                    //有订单的状态下
                    if (goodsList.get(i).getOrderStatus().equals("0")) {
                        queryType = "0";
                    } else if (goodsList.get(i).getOrderStatus().equals("")) {
                        //无订单
                        queryType = "1";
                    }

                    bundle.putString("queryType", queryType);
                    bundle.putString("goodsId", goodsList.get(i).getRecordId());
                    bundle.putString("orderId", goodsList.get(i).getOrderId());
                    bundle.putString("driverPhone", goodsList.get(i).getDriverPhone());
                    if (queryType.equals("2")) {
                        go(WaybillDetailActivity.class, bundle);
                    } else if (queryType.equals("0") || queryType.equals("1")) {
                        go(MenuDetailActivity.class, bundle);
                    }
                }
            }
        });

    }
    /**
     * Shared by the tab listener and the row-click handler; a value set by a row tap persists
     * until the next tab switch.
     */
    private String queryType = "";
}
