/*
 * Shows the detail of one waybill and lets the shipper act on it. The goods id and query type
 * arrive in the launching Bundle; loadDetail posts them and, on success, fills the bound views,
 * keeps the driver id, phone and both endpoint coordinates, then starts a two-step reverse geocode
 * that resolves the loading and then the unloading address into startAddress and endAddress. Taps
 * go through onClick(View) to the report, review, photo or driver-message screens, or open a map
 * sheet whose buttons return through onClick(PromptButton) to start navigation with the stored
 * coordinates and addresses.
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
import com.evlavik.hytshipper.joggle.object.request.DeliverDetailRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DeliverDetailResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DeliverDetailRequestParam;
import com.evlavik.hytshipper.ui.activity.deliver.DriverMessageActivity;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

import me.leefeng.promptlibrary.Builder;
import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Serves as listener for both the dialog's sheet buttons and the GeoCoder's results, so those
 * callbacks share the fields that the detail response fills.
 */
public class WaybillDetailActivity extends BaseActivity implements PromptButtonListener, OnGetGeoCoderResultListener {
    @Bind(R.id.title_right)
    TextView titleRight;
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
    @Bind(R.id.man_head)
    ImageView man_head;
    @Bind(R.id.driver_name)
    TextView driver_name;
    @Bind(R.id.give_evaluate)
    TextView give_evaluate;
    @Bind(R.id.sure_time)
    TextView sure_time;
    @Bind(R.id.evaluate_good)
    TextView evaluate_good;
    @Bind(R.id.deal_number)
    TextView deal_number;
    @Bind(R.id.menu_number)
    TextView menu_number;
    @Bind(R.id.menu_time)
    TextView menu_time;
    @Bind(R.id.layout_lesson)
    LinearLayout layoutLesson;
    @Bind(R.id.layout_driver_phone)
    RelativeLayout layout_driver_phone;
    @Bind(R.id.driver_phone_number)
    TextView driver_phone_number;

    private String goodsId;
    private String queryType;
    /**
     * All four coordinates start at 0.0 and stay so until the detail response arrives;
     * onClick(PromptButton) treats any zero as not yet loaded.
     */
    private Double endLon = 0.0, endLat = 0.0, startLat = 0.0, startLon = 0.0;
    private GeoCoder geoCoder = null;
    /**
     * 0 means the next reverse geocode result is for the loading point, 1 means it is for the
     * unloading point; loadDetail sets it back to 0 before each lookup chain.
     */
    private int reverseGeoStep; // 逆地址解析流程
    /**
     * Filled by the reverse geocode callback and passed as place names to navigation; null while
     * the lookup is pending or after it failed.
     */
    private String startAddress;
    private String endAddress;
    /**
     * Set from the detail response and sent to the report screen; the dial action uses
     * extraDriverPhone instead.
     */
    private String driverPhone; // 车主电话
    private String extraDriverPhone; // 传入的车主电话
    private PromptDialog promptDialog;
    /**
     * Taken from the detail response; null before it arrives, and the driver-message tap treats
     * null or empty as a deleted user.
     */
    private String driverId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waybill_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each of these is null when its key is absent; goodsId and queryType go unchanged into
        // the detail request.
        queryType = extras.getString("queryType");
        goodsId = extras.getString("goodsId");
        extraDriverPhone = extras.getString("driverPhone");

    }

    @Override
    protected void initViewsAndEvents() {
        // The dialog is built and its sheet styled once, so every later map sheet reuses this
        // instance.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            Builder dialogBuilder = promptDialog.getDefaultBuilder();
            dialogBuilder.sheetCellPad(13);
            dialogBuilder.round(0f);
        }

        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("举报");

        // The success callback calls geoCoder.reverseGeoCode, so geoCoder must be assigned before
        // that callback runs.
        loadDetail();

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // 有传入的车主电话时显示电话栏
        if (!TextUtils.isEmpty(extraDriverPhone) && !extraDriverPhone.equals("")) {
            layout_driver_phone.setVisibility(View.VISIBLE);
            driver_phone_number.setText(extraDriverPhone);
        } else {
            layout_driver_phone.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_right, R.id.layout_content, R.id.driver_phone_number, R.id.driver_message, R.id.address_map, R.id.give_evaluate})
    void onClick(View v) {
        Bundle extras = null;
        switch (v.getId()) {
            case R.id.driver_phone_number:
                // Dials the number passed in the extras, the one shown in this row, not
                // driverPhone from the response; ACTION_DIAL only fills in the dialer and does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + extraDriverPhone));
                startActivity(intent);
                break;
            case R.id.title_right: // 举报
                // driverId and driverPhone come from the response, so they are null if this tap
                // happens before the detail has loaded.
                extras = new Bundle();
                extras.putString("driverId", driverId);
                extras.putString("driverPhone", driverPhone);
                go(ReportDeliverActivity.class, extras);
                break;
            case R.id.give_evaluate: // 立即评论
                extras = new Bundle();
                extras.putString("goodsId", goodsId);
                extras.putString("driverId", driverId);
                go(EvaluateActivity.class, extras);
                break;
            case R.id.layout_content: // 查看图片
                extras = new Bundle();
                extras.putString("goodsId", goodsId);
                go(SeePhotoActivity.class, extras);
                break;
            case R.id.address_map: // 地图导航
                showMapPicker();
                break;
            case R.id.driver_message://车主消息
                // The null test must come first, since equals on a null driverId would throw.
                if (driverId == null || driverId.equals("")) {
                    showToast("该用户已被删除");
                } else {
                    extras = new Bundle();
                    extras.putString("driverId", driverId);
                    go(DriverMessageActivity.class, extras);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // geoCoder is created in initViewsAndEvents; its search instance is released here before
        // the activity is torn down.
        geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * 地址解析监听事件
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // The activity issues only reverse lookups, so this callback just reports a failed result
        // and does nothing with a successful one.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
    }

    /**
     * 逆地址解析监听事件
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup returns before the step changes; if the loading point fails, the
        // unloading point is never requested and both addresses stay null.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        if (reverseGeoStep == 0) { // 获取装货地址
            // The unloading lookup is sent before the loading address is stored and the step moves
            // to 1; its result comes back later through this same callback, which by then sees
            // step 1.
            LatLng ptCenter = new LatLng(endLat, endLon);
            //取终点地址
            geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                    .location(ptCenter)
                    .newVersion(0)
                    .radius(500));
            startAddress = result.getAddress();
            reverseGeoStep = 1;
        } else if (reverseGeoStep == 1) { // 获取卸货地址
            // The step stays at 1, so any further result would overwrite endAddress until
            // loadDetail resets the step.
            endAddress = result.getAddress();
        }
    }

    /**
     * 加载明细
     */
    private void loadDetail() {

        // Both onSuccess and onError call hideLoading first, so the indicator is cleared whichever
        // way the request ends.
        showLoading();
        DeliverDetailRequestParam params = new DeliverDetailRequestParam();
        params.setGoodsId(goodsId);
        params.setQueryType(queryType);
        DeliverDetailRequestObject object = new DeliverDetailRequestObject();
        object.setParam(params);
        httpTool.post(object, "http://203.0.113.10:80/cargo_driver_interface/do?c=1056", new HttpTool.HttpCallBack<DeliverDetailResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DeliverDetailResponseObject data) {
                hideLoading();
                startLat = data.getRecord().getOrilat();
                startLon = data.getRecord().getOrilon();
                endLat = data.getRecord().getDeslat();
                endLon = data.getRecord().getDeslon();

                // An empty origin or destination shows the placeholder text, and the route-length
                // row below is then hidden because no length applies.
                if (StringUtils.isEmpty(data.getRecord().getOrigin())) {
                    addressStart.setText("全国");
                } else {
                    addressStart.setText(data.getRecord().getOrigin());
                }
                if (StringUtils.isEmpty(data.getRecord().getDestination())) {
                    addressEnd.setText("全国");
                } else {
                    addressEnd.setText(data.getRecord().getDestination());
                }

                // 路段为空时,不显示这一栏
                if (StringUtils.isEmpty(data.getRecord().getOrigin()) || StringUtils.isEmpty(data.getRecord().getDestination())) {
                    layoutLesson.setVisibility(View.GONE);
                } else {
                    layoutLesson.setVisibility(View.VISIBLE);
                    // Distance is divided by 1000.0, so 12500 becomes 12.5 and the row reads
                    // 12.5km.
                    address_length.setText(data.getRecord().getDistance() / 1000.0 + "km");
                }

                waybill_car.setText(data.getRecord().getCarLongType() + "|" + data.getRecord().getWeight());
                // The loading date is cut to its first ten characters, and the goods name is added
                // only when present; if the date is empty, waybill_goods keeps its layout text.
                if (!StringUtils.isEmpty(data.getRecord().getLoadingDate())) {
                    if (StringUtils.isEmpty(data.getRecord().getGoodsName())) {
                        waybill_goods.setText("装车时间:" + data.getRecord().getLoadingDate().substring(0, 10));
                    } else {
                        waybill_goods.setText("装车时间:" + data.getRecord().getLoadingDate().substring(0, 10) + ",货物名称:" + data.getRecord().getGoodsName());
                    }
                }

                // Payment type is always shown; the loading method is put in front of it only when
                // present.
                if (StringUtils.isEmpty(data.getRecord().getWay())) {
                    waybill_time.setText("付费模式:" + data.getRecord().getPayType());
                } else {
                    waybill_time.setText("装卸方式:" + data.getRecord().getWay() + ",付费模式:" + data.getRecord().getPayType());
                }

                // Freight and deposit are skipped when null or zero, and info when empty. Each
                // included part carries its own trailing separator, so with only a freight of 50.0
                // the text ends in "50.0元/吨, ".
                StringBuffer stringBuffer = new StringBuffer();
                if (data.getRecord().getFreight() != null && data.getRecord().getFreight() != 0.0) {
                    stringBuffer.append("运费:" + data.getRecord().getFreight() + "元/吨, ");
                }
                if (data.getRecord().getDeposit() != null && data.getRecord().getDeposit() != 0.0) {
                    stringBuffer.append("定金:" + data.getRecord().getDeposit() + " , ");
                }
                if (!StringUtils.isEmpty(data.getRecord().getInfo())) {
                    stringBuffer.append("备注:" + data.getRecord().getInfo() + " , ");
                }
                waybill_other.setText(stringBuffer);

                GlideUtils.concerImg(man_head, R.mipmap.huo, data.getRecord().getDriverImgurl());
                driver_name.setText(data.getRecord().getDriverName());
                sure_time.setText("完成时间：" + data.getRecord().getDriverdate());
                evaluate_good.setText("好评率" + data.getRecord().getRate() + "%");
                deal_number.setText("交易：" + data.getRecord().getTradingNum());
                menu_number.setText(data.getRecord().getOrderId());
                menu_time.setText(data.getRecord().getOrderCreateDate());
                driverPhone = data.getRecord().getDriverPhone();
                // 0. 未评论，1. 已评论
                if (data.getRecord().getIsComment().equals("0")) {
                    give_evaluate.setText("立即评论");
                    give_evaluate.setClickable(true);
                    give_evaluate.setBackgroundResource(R.color.colorMain);
                } else if (data.getRecord().getIsComment().equals("1")) {
                    give_evaluate.setText("已评论");
                    give_evaluate.setClickable(false);
                    give_evaluate.setBackgroundResource(R.color.colorHint);
                }
                driverId = data.getRecord().getDriverId();
                // Starts the reverse geocode chain at the loading point; onGetReverseGeoCodeResult
                // requests the unloading point once this one resolves.
                reverseGeoStep = 0;
                LatLng ptCenter = new LatLng(startLat, startLon);
                geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                        .location(ptCenter)
                        .newVersion(0)
                        .radius(500));
            }

            @Override
            public void onError(String msg, String errorCode) {
                // The detail views keep their layout content and the coordinates stay at zero, so
                // the map options refuse to navigate.
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 地图导航选择
     */
    private void showMapPicker() {
        // Dismisses whatever the shared dialog is showing, so the sheet opens on its own.
        if (promptDialog != null) {
            promptDialog.dismissImmediately();
        }

        // The cancel button has no listener. The three map buttons pass this activity, and
        // onClick(PromptButton) tells them apart only by their text, so these labels must match
        // the strings compared there.
        PromptButton cancelItem = new PromptButton("取消", null);
        // 取消按钮的文字颜色
        cancelItem.setTextColor(Color.parseColor("#2AC2AC"));

        promptDialog.showAlertSheet("", true, cancelItem, new PromptButton("腾讯地图", this), new PromptButton("高德地图", this), new PromptButton("百度地图", this));
    }

    /**
     * 点击了地图选项
     *
     * @param item Dialog Item
     */
    @Override
    public void onClick(PromptButton item) {
        // Any zero coordinate means the detail has not loaded, so navigation is refused.
        // startAddress and endAddress may still be null past this check if the reverse lookups
        // have not finished.
        if (startLat == 0 || startLon == 0 || endLat == 0 || endLon == 0) {
            showToast("获取出发地目的地失败，请稍后再试");
            return;
        }
        if ("百度地图".equals(item.getText())) {
            if (!MapNavigationUtils.isAppInstalled("com.baidu.BaiduMap")) {
                showToast("暂未安装百度地图");
            } else {
                MapNavigationUtils.openBaiduNavigation(this, startAddress, endAddress);
            }
        } else if ("高德地图".equals(item.getText())) {
            if (!MapNavigationUtils.isAppInstalled("com.autonavi.minimap")) {
                showToast("暂未安装高德地图");
            } else {
                double[] start = MapNavigationUtils.toGaodeCoordinate(startLat, startLon); // 高德地图使用的是高德坐标系
                double[] end = MapNavigationUtils.toGaodeCoordinate(endLat, endLon);
                MapNavigationUtils.openGaodeNavigation(this, start[1], start[0], startAddress, end[1], end[0], endAddress);
            }
        } else if ("腾讯地图".equals(item.getText())) {
            // Both location strings are built before the install check and are used only when the
            // app is present.
            String startLocation = MapNavigationUtils.toTencentLocation(startLat, startLon);
            String endLocation = MapNavigationUtils.toTencentLocation(endLat, endLon);
            if (!MapNavigationUtils.isAppInstalled("com.tencent.map")) {
                showToast("暂未安装腾讯地图");
            } else {
                MapNavigationUtils.openTencentNavigation(this, startAddress, startLocation, endAddress, endLocation);
            }
        }
    }


}
