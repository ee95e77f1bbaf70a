/*
 * Shows the detail of one shipment order and lets the shipper act on it. The intent extras select
 * the mode through queryType and identify the order. initViewsAndEvents starts an HTTP detail
 * load, sets the header, and creates the GeoCoder. When the detail arrives, the views are filled
 * and a two-step reverse geocode runs, first for the origin and then for the destination, with
 * geoStep tracking which result is expected. The coordinates and addresses collected this way are
 * used when the user picks a map app from the sheet shown by showMapChooser. Depending on
 * queryType, the sure_menu button either confirms completion or cancels the order.
 * loadDeliverDetail's success callback uses geoCoder, which is created only after the load is
 * started, so it relies on the response arriving after initViewsAndEvents returns.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.map.MapNavigationUtils;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.DeleteOrderRequestObject;
import com.evlavik.hytshipper.joggle.object.request.DeliverDetailRequestObject;
import com.evlavik.hytshipper.joggle.object.request.SettingOftenRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DeliverDetailResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DeleteOrderRequestParam;
import com.evlavik.hytshipper.joggle.param.request.DeliverDetailRequestParam;
import com.evlavik.hytshipper.joggle.param.request.SettingOftenRequestParam;
import com.evlavik.hytshipper.ui.activity.deliver.AddDriverActivity;
import com.evlavik.hytshipper.utils.image.StringUtils;

import me.leefeng.promptlibrary.Builder;
import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Acts as its own listener for two callbacks: PromptButtonListener receives the map-app choice
 * from the sheet, and OnGetGeoCoderResultListener receives the reverse-geocode results that fill
 * startAddress and endAddress.
 */
public class MenuDetailActivity extends BaseActivity implements PromptButtonListener, OnGetGeoCoderResultListener {
    @Bind(R.id.menu_title)
    TextView menuTitle;
    @Bind(R.id.title_type)
    ImageView titleType;
    @Bind(R.id.sure_menu)
    TextView sureMenu;
    @Bind(R.id.address_start)
    TextView addressStart;
    @Bind(R.id.address_end)
    TextView addressEnd;
    @Bind(R.id.address_length)
    TextView address_length;
    @Bind(R.id.waybill_car)
    TextView waybill_car;
    @Bind(R.id.waybill_goods)
    TextView waybill_goods;
    @Bind(R.id.waybill_time)
    TextView waybill_time;
    @Bind(R.id.waybill_other)
    TextView waybill_other;
    @Bind(R.id.see_number)
    TextView see_number;
    @Bind(R.id.call_number)
    TextView call_number;
    @Bind(R.id.driver_location)
    TextView driver_location;
    @Bind(R.id.layout_lesson)
    LinearLayout layoutLesson;
    @Bind(R.id.driver_phone_number)
    TextView driver_phone_number;
    @Bind(R.id.layout_driver_phone)
    RelativeLayout layout_driver_phone;

    /**
     * Created once in initViewsAndEvents. showMapChooser and the button callback onClick(PromptButton) both use
     * it.
     */
    private PromptDialog promptDialog;
    /**
     * "0" and "1" choose the header and the sure_menu action. Any other value leaves the header at
     * its layout defaults and makes a sure_menu click do nothing.
     */
    private String queryType;
    private String goodsId;
    private String orderId;
    /**
     * When this is null or empty, the phone row is hidden, so the dial click below is only
     * reachable with a number.
     */
    private String driverPhone;
    /**
     * Primitive, so it stays 0 until the detail loads. The driver_location click treats 0 as
     * "position unknown".
     */
    private double driverLat;
    private double driverLon;

    //百度地图定位 用于解析出发地目的地
    private GeoCoder geoCoder = null;
    /**
     * These are boxed so that null can mean "detail not loaded yet". onClick(PromptButton) refuses to navigate
     * while any of them is null or 0.
     */
    private Double oriLat;
    private Double oriLon;
    private Double desLat;
    private Double desLon;
    /**
     * 0 means the next reverse-geocode result belongs to the origin; 1 means it belongs to the
     * destination.
     */
    private int geoStep = 0;
    /**
     * Null until the matching reverse-geocode result arrives. The navigation launches pass these
     * as they are.
     */
    private String startAddress;
    private String endAddress;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key yields null here. queryType is later compared with equals, so it is
        // expected to be present.
        queryType = extras.getString("queryType");
        goodsId = extras.getString("goodsId");
        orderId = extras.getString("orderId");
        driverPhone = extras.getString("driverPhone");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_menu_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Issued before geoCoder exists; onSuccess below calls geoCoder.reverseGeoCode.
        loadDeliverDetail();
        // Builds and styles the sheet dialog only on the first call, so a repeated init reuses the
        // same dialog.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            Builder dialogBuilder = promptDialog.getDefaultBuilder();
            dialogBuilder.sheetCellPad(13);
            dialogBuilder.round(0.0F);
        }
        // Sets the initial button text. A later detail response can overwrite it according to the
        // order status.
        refreshTitle();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        if(TextUtils.isEmpty(driverPhone) || driverPhone.equals("")){
            layout_driver_phone.setVisibility(View.GONE);
        }else {
            layout_driver_phone.setVisibility(View.VISIBLE);
            driver_phone_number.setText(driverPhone);
        }
    }

    @OnClick({R.id.address_map, R.id.layout_call, R.id.sure_menu,R.id.driver_location,R.id.driver_phone_number})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_map:
                showMapChooser();
                break;
            // Opens AddDriverActivity for this goodsId, always with queryType "3" rather than this
            // screen's own value.
            case R.id.layout_call: {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("queryType", "3");
                go(AddDriverActivity.class, bundle);
                break;
            }
            case R.id.driver_location:
                // Either coordinate being exactly 0 counts as missing, so a loaded position of 0
                // on one axis still shows the toast.
                if(driverLat != 0 && driverLon != 0){
                    Bundle bundle = new Bundle();
                    bundle.putDouble("driverLat", driverLat);
                    bundle.putDouble("driverLon", driverLon);
                    go(DriverLocationActivity.class, bundle);
                }else {
                    showToast("暂未获取到司机当前位置");
                }
                break;
            case R.id.driver_phone_number:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone)));
                break;
            case R.id.sure_menu:
                // In mode "0" this confirms completion by orderId and then reloads the detail, so
                // the status-driven button state is refreshed. In mode "1" it cancels by goodsId
                // and closes the screen on success.
                if (queryType.equals("0")) {
                    showLoading();
                    SettingOftenRequestParam param = new SettingOftenRequestParam();
                    param.setOrderId(orderId);
                    param.setQueryType("0");
                    param.setLoginType("0");
                    SettingOftenRequestObject requestObject = new SettingOftenRequestObject();
                    requestObject.setParam(param);
                    httpTool.post(requestObject, "http://203.0.113.10:80/shipper_interface/do?c=1063", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject result) {
                            hideLoading();
                            MenuDetailActivity.this.showToast("确认成功");
                            loadDeliverDetail();
                        }

                        @Override
                        public void onError(String msg, String errorCode) {
                            hideLoading();
                            MenuDetailActivity.this.showToast(msg);
                        }
                    });
                } else if (queryType.equals("1")) {
                    showLoading();
                    DeleteOrderRequestParam param = new DeleteOrderRequestParam();
                    param.setGoodsId(goodsId);
                    DeleteOrderRequestObject requestObject = new DeleteOrderRequestObject();
                    requestObject.setParam(param);
                    httpTool.post(requestObject, "http://203.0.113.10:80/shipper_interface/do?c=1064", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject result) {
                            hideLoading();
                            MenuDetailActivity.this.showToast("取消订单成功");
                            MenuDetailActivity.this.finish();
                        }

                        @Override
                        public void onError(String msg, String errorCode) {
                            hideLoading();
                            MenuDetailActivity.this.showToast(msg);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Assumes initViewsAndEvents ran, since geoCoder is only assigned there.
        geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * Only reverse geocoding is requested in this class, so forward results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On a failed lookup geoStep is not advanced. If the origin lookup fails, the destination
        // lookup is never started and both addresses stay as they were.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        // Chain trace: the detail response resets geoStep to 0 and requests the origin. That
        // result stores startAddress, requests the destination, and sets geoStep to 1. The next
        // result then stores endAddress.
        if (geoStep == 0) {
            //获取目的地地址编码（完整地址信息）
            LatLng thisPoint = new LatLng(desLat, desLon);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(thisPoint).newVersion(0).radius(500));
            startAddress = reverseGeoCodeResult.getAddress();
            geoStep = 1;
        } else if (geoStep == 1) {
            endAddress = reverseGeoCodeResult.getAddress();
        }
    }

    /**
     * 加载订单信息
     */
    private void loadDeliverDetail() {
        showLoading();
        DeliverDetailRequestParam param = new DeliverDetailRequestParam();
        param.setGoodsId(goodsId);
        param.setQueryType(queryType);
        DeliverDetailRequestObject requestObject = new DeliverDetailRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://203.0.113.10:80/shipper_interface/do?c=1056", new HttpTool.HttpCallBack<DeliverDetailResponseObject>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(DeliverDetailResponseObject result) {
                hideLoading();
                // Boxed values are copied straight from the record. A null here keeps navigation
                // blocked in onClick(PromptButton).
                oriLat = result.getRecord().getOrilat();
                oriLon = result.getRecord().getOrilon();
                desLat = result.getRecord().getDeslat();
                desLon = result.getRecord().getDeslon();
                driverLat = result.getRecord().getLat();
                driverLon = result.getRecord().getLon();
                // An empty origin or destination is shown as a nationwide placeholder instead of a
                // blank field.
                if(StringUtils.isEmpty(result.getRecord().getOrigin())){
                    addressStart.setText("全国");
                }else {
                    addressStart.setText(result.getRecord().getOrigin());
                }
                if(StringUtils.isEmpty(result.getRecord().getDestination())){
                    addressEnd.setText("全国");
                }else {
                    addressEnd.setText(result.getRecord().getDestination());
                }
                // The distance row appears only when both ends are named. Dividing by 1000.0
                // converts the value, for example 12500 becomes "12.5km".
                if(!StringUtils.isEmpty(result.getRecord().getOrigin()) && !StringUtils.isEmpty(result.getRecord().getDestination())){
                    //始发地到目的地都不为空
                    layoutLesson.setVisibility(View.VISIBLE);
                    address_length.setText(result.getRecord().getDistance() / 1000.0 + "km");
                }else {
                    layoutLesson.setVisibility(View.GONE);
                }
                waybill_car.setText(result.getRecord().getCarLongType() + "|" + result.getRecord().getWeight());
                // Only the first 10 characters of the loading date are shown, which requires the
                // string to have at least 10. If the date is empty, waybill_goods keeps its
                // previous text.
                if (!StringUtils.isEmpty(result.getRecord().getLoadingDate())) {
                    if (StringUtils.isEmpty(result.getRecord().getGoodsName())) {
                        waybill_goods.setText("装车时间:" + result.getRecord().getLoadingDate().substring(0, 10));
                    } else {
                        waybill_goods.setText("装车时间:" + result.getRecord().getLoadingDate().substring(0, 10) + ",货物名称:" + result.getRecord().getGoodsName());
                    }
                }
                if(StringUtils.isEmpty(result.getRecord().getWay())){
                    waybill_time.setText("付费模式:" + result.getRecord().getPayType());
                }else {
                    waybill_time.setText("装卸方式:" + result.getRecord().getWay() + ",付费模式:" + result.getRecord().getPayType());
                }
                // Each included part ends with its own separator, including the last one. Freight
                // and deposit are skipped when null or 0.0, and an empty builder leaves the view
                // blank.
                StringBuffer sb = new StringBuffer();
                if (result.getRecord().getFreight() != null && result.getRecord().getFreight() != 0.0) {
                    sb.append("运费:" + result.getRecord().getFreight() + "元/吨, ");
                }
                if (result.getRecord().getDeposit() != null && result.getRecord().getDeposit() != 0.0) {
                    sb.append("定金:" + result.getRecord().getDeposit() + " , ");
                }
                if (!StringUtils.isEmpty(result.getRecord().getInfo())) {
                    sb.append("备注:" + result.getRecord().getInfo() + " , ");
                }
                waybill_other.setText(sb);
                // Appending "" makes the number a CharSequence, so setText does not treat it as a
                // resource id.
                see_number.setText(result.getRecord().getLookNum() + "");
                call_number.setText(result.getRecord().getPhoneNum() + "");
                // Shipper status "0" with driver status "1" shows a disabled grey button, and
                // shipper status "1" shows an enabled one. Any other combination keeps the text
                // set by refreshTitle.
                if (result.getRecord().getShipperstatus().equals("0")) {
                    if (result.getRecord().getDriverstatus().equals("1")) {
                        sureMenu.setText("待司机确认");
                        sureMenu.setClickable(false);
                        sureMenu.setBackgroundResource(R.color.colorHint);
                    }
                } else if (result.getRecord().getShipperstatus().equals("1")) {
                    sureMenu.setText("确认完成");
                    sureMenu.setClickable(true);
                    sureMenu.setBackgroundResource(R.color.colorMain);
                }
                // Resetting here makes the first result after every load, including the reload
                // after confirming, fill startAddress.
                geoStep = 0;
                //获取出发地地址编码（完整地址信息）
                LatLng thisPoint = new LatLng(oriLat, oriLon);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(thisPoint).newVersion(0).radius(500));
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 刷新头部布局
     */
    private void refreshTitle() {
        // queryType "0" shows the in-transit header with the driver-location entry; "1" shows the
        // shipping header and hides that entry.
        if (queryType.equals("0")) {
            menuTitle.setText("货物运输中");
            titleType.setImageResource(R.mipmap.icon_transport);
            sureMenu.setText("确认完成");
            driver_location.setVisibility(View.VISIBLE);
        } else if (queryType.equals("1")) {
            menuTitle.setText("货物发货中");
            titleType.setImageResource(R.mipmap.icon_deligoods);
            sureMenu.setText("取消订单");
            driver_location.setVisibility(View.GONE);
        }
    }

    /**
     * 选择地图
     */
    private void showMapChooser() {
        // Any previously shown dialog is handled first. The three named buttons pass this activity
        // as their listener, so a selection ends up in onClick(PromptButton).
        if (promptDialog != null) {
            promptDialog.dismissImmediately();
        }
        // The cancel button gets no listener, so it never reaches onClick(PromptButton). The three
        // app buttons use this activity as their listener.
        PromptButton negativeButton = new PromptButton("取消", null);
        negativeButton.setTextColor(Color.parseColor("#2AC2AC"));
        promptDialog.showAlertSheet("", true, negativeButton
                , new PromptButton("腾讯地图", this), new PromptButton("高德地图", this), new PromptButton("百度地图", this));
    }

    @Override
    public void onClick(PromptButton dialogButton) {
        // Boxed nulls mean the detail has not loaded, and 0 is treated as an unusable coordinate.
        // Navigation starts only when all four values are set and non-zero.
        if (oriLat == null || oriLon == null || desLat == null || desLon == null
                || oriLat == 0 || oriLon == 0 || desLat == 0 || desLon == 0) {
            showToast("获取出发地目的地失败，请稍后再试");
        } else {
            // Labels are matched against the texts given to PromptButton in showMapChooser. Baidu receives
            // only the reverse-geocoded address strings, which may still be null if those lookups
            // have not returned.
            if ("百度地图".equals(dialogButton.getText())) {
                // Checks for the app's package before launching, so a missing app produces a toast
                // instead of a failed intent.
                if (!MapNavigationUtils.isAppInstalled("com.baidu.BaiduMap")) {
                    showToast("暂未安装百度地图");
                } else {
                    //地址的字符串
                    MapNavigationUtils.openBaiduNavigation(this, startAddress, endAddress);
                }
            } else if ("高德地图".equals(dialogButton.getText())) {
                if (!MapNavigationUtils.isAppInstalled("com.autonavi.minimap")) {
                    showToast("暂未安装高德地图");
                } else {
                    //经纬度
                    double[] start = MapNavigationUtils.toGaodeCoordinate(oriLat, oriLon);
                    double[] end = MapNavigationUtils.toGaodeCoordinate(desLat, desLon);
                    MapNavigationUtils.openGaodeNavigation(this, start[1], start[0], startAddress, end[1], end[0], endAddress);
                }
            } else if ("腾讯地图".equals(dialogButton.getText())) {
                //经纬度转换
                String startLocation = MapNavigationUtils.toTencentLocation(oriLat, oriLon);
                String endLocation = MapNavigationUtils.toTencentLocation(desLat, desLon);
                if (!MapNavigationUtils.isAppInstalled("com.tencent.map")) {
                    showToast("暂未安装腾讯地图");
                } else {
                    MapNavigationUtils.openTencentNavigation(this, startAddress, startLocation, endAddress, endLocation);
                }
            }
        }
    }
}
