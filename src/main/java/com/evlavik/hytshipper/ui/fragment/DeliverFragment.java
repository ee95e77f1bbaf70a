/*
 * Builds a shipping order from a form and posts it to a server. Tapping an address or vehicle row
 * opens a picker activity with a request code, and onActivityResult matches that code to fill the
 * field. For addresses it also starts an asynchronous geocode whose callback stores coordinates in
 * the origin or destination slot chosen by geocodeTarget. The payment mode comes either from one
 * of three exclusive buttons or from free text typed into freightOther, and both paths write
 * payType. Pressing the deliver button checks the required fields in a fixed order and only then
 * calls submitDeliver.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.TimePickerView;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseFragment;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.DeliverRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DeliverRequestParam;
import com.evlavik.hytshipper.ui.activity.deliver.CarTypeActivity;
import com.evlavik.hytshipper.ui.activity.deliver.ProvinceActivity;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own popup-menu listener for the weight/volume choice and its own geocoder listener,
 * so both callbacks land in this object and share its state.
 */
public class DeliverFragment extends BaseFragment implements PopupMenu.OnMenuItemClickListener, OnGetGeoCoderResultListener {
    @Bind(R.id.actionbar_back)
    ImageButton back;
    @Bind(R.id.title_tv_message)
    TextView title_message;
    @Bind(R.id.text_type)
    TextView text_type;
    @Bind(R.id.height_volume)
    TextView heightVolume;
    @Bind(R.id.text_go_time)
    TextView text_time;
    @Bind(R.id.to_pay)
    TextView toPay;
    @Bind(R.id.return_pay)
    TextView returnPay;
    @Bind(R.id.cash_pay)
    TextView cashPay;
    @Bind(R.id.text_address_start)
    TextView addressStart;
    @Bind(R.id.text_address_end)
    TextView addressEnd;
    @Bind(R.id.text_height)
    EditText textHeight;
    @Bind(R.id.goods_name)
    EditText goodsName;
    @Bind(R.id.loading_mode)
    EditText loadingMode;
    @Bind(R.id.freight)
    EditText freight;
    @Bind(R.id.pay_deposit)
    EditText payDeposit;
    @Bind(R.id.freight_other)
    EditText freightOther;
    @Bind(R.id.remarks)
    EditText remarks;

    /**
     * Built on the first date tap and reused afterwards; it stays null until then.
     */
    private TimePickerView timePicker;
    /**
     * Starts empty and is the only value the submit check tests for the payment mode; it holds
     * either one of three fixed labels or the text typed into freightOther.
     */
    private String payType = "";
    /**
     * originId, destId and the four coordinates are written only in onActivityResult and the
     * geocode callback, and read only in submitDeliver. A coordinate stays 0.0 until a geocode for
     * that side succeeds.
     */
    private String originId;
    private String destId;
    private double originLat;
    private double originLng;
    private double destLat;
    private double destLng;
    /**
     * 0 means the next geocode result belongs to the origin, 1 to the destination. It is set just
     * before each request, so two requests in flight would both be applied to whichever side was
     * picked last.
     */
    private int geocodeTarget;
    private GeoCoder geoCoder = null;


    /**
     * The back button shows only when the arguments carry "back" equal to "visibly"; without
     * arguments it is hidden. The same test in onSuccess decides whether to close the screen or
     * reset the form.
     */
    private void setupViews() {
        title_message.setText("发货");
        if (getArguments() != null) {
            if (getArguments().getString("back").equals("visibly")) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            } else {
                back.setVisibility(View.GONE);
            }
        } else {
            back.setVisibility(View.GONE);
        }
        freightOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Typed text overrides any selected pay button: all three are grayed and payType
                // takes the text. An empty edit is ignored, so when a pay button clears this field
                // its own payType survives.
                if (!StringUtils.isEmpty(editable.toString())) {
                    toPay.setTextColor(Color.parseColor("#aaaaaa"));
                    toPay.setBackgroundResource(R.drawable.bg_text_gray);
                    returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                    returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                    cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                    cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                    payType = editable.toString();
                }
            }
        });
    }

    /**
     * Copies the current field text and the stored ids and coordinates into the request parameters
     * without further checks, relying on onClick to have validated the required fields. The
     * loading indicator shown here is hidden in both callbacks.
     */
    private void submitDeliver() {
        showLoading();
        DeliverRequestParam param = new DeliverRequestParam();
        param.setOrigin(originId);
        param.setOrilat(originLat);
        param.setOrilon(originLng);
        param.setDestination(destId);
        param.setDeslat(destLat);
        param.setDeslon(destLng);
        param.setCarLongType(text_type.getText().toString());
        param.setWeight(textHeight.getText().toString());
        param.setLoadingDate(text_time.getText().toString());
        param.setName(goodsName.getText().toString());
        param.setWay(loadingMode.getText().toString());
        param.setFreight(freight.getText().toString());
        param.setDeposit(payDeposit.getText().toString());
        param.setPayType(payType);
        param.setInfo(remarks.getText().toString());
        param.setOften("1");

        DeliverRequestObject object = new DeliverRequestObject();
        object.setParam(param);
        // The response is parsed as BaseResponseObject. On failure the server's message is shown
        // in a toast and the form keeps its contents.
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1053", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("发货成功");

                // With "back" set to "visibly" the hosting activity is closed. With no arguments
                // every field, payType and the three pay button styles are reset, ready for a new
                // order. With arguments but any other value nothing is reset.
                if (getArguments() != null) {
                    if (getArguments().getString("back").equals("visibly")) {
                        getActivity().finish();
                    }
                } else {
                    addressStart.setText("");
                    addressEnd.setText("");
                    text_type.setText("");
                    textHeight.setText("");
                    text_time.setText("");
                    goodsName.setText("");
                    loadingMode.setText("");
                    freight.setText("");
                    payDeposit.setText("");
                    freightOther.setText("");
                    remarks.setText("");
                    payType = "";
                    toPay.setTextColor(Color.parseColor("#aaaaaa"));
                    toPay.setBackgroundResource(R.drawable.bg_text_gray);
                    returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                    returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                    cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                    cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_deliver;
    }

    @Override
    protected void initViewsAndEvents() {
        setupViews();
        // The geocoder is created after the views are set up and lives as long as the view, so it
        // is released in onDestroyView.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass tears down the view, matching its creation in
        // initViewsAndEvents.
        geoCoder.destroy();
        super.onDestroyView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and change nothing. The request codes here
        // must match those passed to goForResult in onClick.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The origin id and label are always stored, but coordinates are requested only
                // when the picker returns a non-empty province. That province is passed as the
                // city and the area name as the address.
                case 80:
                    geocodeTarget = 0;
                    originId = data.getStringExtra("areaId");
                    String originProvince = data.getStringExtra("province");
                    if (!StringUtils.isEmpty(originProvince)) {
                        geoCoder.geocode(new GeoCodeOption().city(originProvince).address(data.getStringExtra("areaName")));
                    }
                    addressStart.setText(data.getStringExtra("areaName"));
                    break;
                case 96:
                    geocodeTarget = 1;
                    destId = data.getStringExtra("areaId");
                    String destProvince = data.getStringExtra("province");
                    if (!StringUtils.isEmpty(destProvince)) {
                        geoCoder.geocode(new GeoCodeOption().city(destProvince).address(data.getStringExtra("areaName")));
                    }
                    addressEnd.setText(data.getStringExtra("areaName"));
                    break;
                case 48:
                    // Joins the two extras with a bar; for example, length L and type T display as
                    // "L|T", and a missing extra appears as the text "null".
                    text_type.setText(data.getStringExtra("length") + "|" + data.getStringExtra("type"));
                    break;
            }
        }
    }

    /**
     * One handler serves every clickable view and switches on the view id. The generated binder
     * attaches a debounced listener for each listed id.
     */
    @OnClick({R.id.cash_pay, R.id.return_pay, R.id.to_pay, R.id.button_deliver, R.id.layout_time, R.id.layout_type, R.id.height_volume, R.id.layout_address_start, R.id.layout_address_end})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address_start:
                goForResult(ProvinceActivity.class, 80);
                break;
            case R.id.layout_address_end:
                goForResult(ProvinceActivity.class, 96);
                break;
            case R.id.layout_type:
                goForResult(CarTypeActivity.class, 48);
                break;
            case R.id.height_volume:
                PopupMenu menu = new PopupMenu(getActivity(), view);
                menu.getMenuInflater().inflate(R.menu.deliver_height, menu.getMenu());
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;
            case R.id.layout_time:
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.add(Calendar.YEAR, 0);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 40);
                // The picker lets the user choose year, month and day only, from the current
                // moment up to forty years ahead. Because it is built once, its range starts at
                // the time of the first tap.
                if (timePicker == null) {
                    TimePickerView.Builder builder = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View view) {//选中事件回调
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            text_time.setText(sdf.format(date));
                        }
                    });
                    builder.setCancelText("取消");
                    builder.setSubmitText("确认");
                    builder.setTitleText("选择时间");
                    // 年月日
                    builder.setType(new boolean[]{true, true, true, false, false, false});
                    builder.setOutSideCancelable(false);
                    builder.setDate(selectedDate);
                    builder.setRangDate(startDate, endDate);
                    timePicker = builder.build();
                }
                // Every opening resets the wheels to now instead of the last chosen date. The
                // selection callback writes the date as year-month-day with dashes into text_time.
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
                break;
            case R.id.button_deliver:
                // The checks run in this order and stop at the first empty field, so only one
                // message shows per tap. The goods name, loading mode, freight, deposit and
                // remarks are optional.
                if (TextUtils.isEmpty(addressStart.getText().toString())) {
                    showToast("请选择出发地");
                } else if (TextUtils.isEmpty(addressEnd.getText().toString())) {
                    showToast("请选择目的地");
                } else if (TextUtils.isEmpty(text_type.getText().toString())) {
                    showToast("请选择车长车型");
                } else if (TextUtils.isEmpty(textHeight.getText().toString())) {
                    showToast("请输入重量或体积");
                } else if (TextUtils.isEmpty(text_time.getText().toString())) {
                    showToast("请选择装车时间");
                } else if (payType.equals("")) {
                    showToast("请选择或输入付费模式");
                } else {
                    submitDeliver();
                }
                break;
            // Highlights the chosen button and grays the other two. payType is set before
            // freightOther is cleared; the watcher ignores the resulting empty text, so the choice
            // survives the clear.
            case R.id.to_pay:
                toPay.setTextColor(Color.parseColor("#2AC2AC"));
                toPay.setBackgroundResource(R.drawable.bg_text_main);
                returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                payType = "到付";
                freightOther.setText("");
                break;
            case R.id.return_pay:
                toPay.setTextColor(Color.parseColor("#aaaaaa"));
                toPay.setBackgroundResource(R.drawable.bg_text_gray);
                returnPay.setTextColor(Color.parseColor("#2AC2AC"));
                returnPay.setBackgroundResource(R.drawable.bg_text_main);
                cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                payType = "回单付";
                freightOther.setText("");
                break;
            case R.id.cash_pay:
                toPay.setTextColor(Color.parseColor("#aaaaaa"));
                toPay.setBackgroundResource(R.drawable.bg_text_gray);
                returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                cashPay.setTextColor(Color.parseColor("#2AC2AC"));
                cashPay.setBackgroundResource(R.drawable.bg_text_main);
                payType = "现付";
                freightOther.setText("");
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code only shows a toast and leaves the previously stored
        // coordinates unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        // The result goes to the side recorded in geocodeTarget when the request was made; any
        // other value discards it.
        if (geocodeTarget == 0) {
            originLat = result.getLocation().latitude;
            originLng = result.getLocation().longitude;
            Log.e("地址转经纬度", "latitude：" + originLat + "====longitude:" + originLng);
        } else if (geocodeTarget == 1) {
            destLat = result.getLocation().latitude;
            destLng = result.getLocation().longitude;
            Log.e("地址转经纬度", "latitude：" + destLat + "====longitude:" + destLng);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // No reverse geocode request is made here, so this callback only reports failures.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sets the label text to weight or volume to match the chosen item; the entry field keeps
        // its text. Returning false marks the click as not consumed.
        switch (item.getItemId()) {
            case R.id.height:
                heightVolume.setText("重量");
                break;
            case R.id.volume:
                heightVolume.setText("体积");
                break;
        }
        return false;
    }
}
