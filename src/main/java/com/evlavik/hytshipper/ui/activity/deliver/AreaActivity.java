/*
 * Lets the user pick an area inside the province passed in the extras, or the whole province, and
 * returns that choice to the caller as an activity result. The area list is fetched once using the
 * province's record id as parent. areas keeps every fetched area, while the adapter shows either
 * all of them or those whose names contain the search text. Both kinds of pick put areaName,
 * areaId and province in the result intent and then finish.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.adapter.ItemListAdapter;
import com.evlavik.hytshipper.adapter.ItemViewHolder;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.ProvinceModel;
import com.evlavik.hytshipper.joggle.object.request.ProvinceRequestObject;
import com.evlavik.hytshipper.joggle.object.response.ProvinceResponseObject;
import com.evlavik.hytshipper.joggle.param.request.ProvinceRequestParam;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity {
    @Bind(R.id.ac_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ac_city_list)
    ListView cityList;
    @Bind(R.id.ac_province_tv)
    TextView provinceTv;
    @Bind(R.id.area_all)
    TextView area_all;

    private String recordId;
    private String province;
    /**
     * Holds the full fetched list; filtering builds new lists and never changes this one, so
     * clearing the search restores every area.
     */
    private List<ProvinceModel> areas;
    private ItemListAdapter<ProvinceModel> areaAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        recordId = extras.getString("recordId");
        province = extras.getString("province");
    }

    @Override
    protected void initViewsAndEvents() {
        provinceTv.setText(province);
        // The whole-province option carries the province name, which is also the areaName it
        // returns.
        area_all.setText(province);
        areas = new ArrayList<>();
        areaAdapter = new ItemListAdapter<ProvinceModel>(this, areas, R.layout.item_province_city) {
            @Override
            protected void bindView(ItemViewHolder holder, final ProvinceModel item, int position) {
                holder.setText(R.id.ipc_name_txt, item.getName());
                // The listener is set on every bind, so a recycled row returns the item it
                // currently shows.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("areaName", item.getName());
                        intent.putExtra("areaId", item.getRecordId());
                        intent.putExtra("province",province);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        cityList.setAdapter(areaAdapter);
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                String kw = StringUtils.getEditString(searchEt);
                // An empty keyword shows every area; any other keyword builds a new filtered list
                // from areas.
                if (StringUtils.isEmpty(kw)) {
                    areaAdapter.setItems(areas);
                } else {
                    areaAdapter.setItems(filterByName(kw));
                }
                areaAdapter.notifyDataSetChanged();
            }
        });

        loadAreas();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_area;
    }

    @OnClick(R.id.area_all)
    void provinceAll() {
        Intent intent = new Intent();
        intent.putExtra("areaName", province);
        // Picking the whole province returns the province's own record id as areaId and its name
        // as areaName.
        intent.putExtra("areaId", recordId);
        intent.putExtra("province",province);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadAreas() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        param.setQueryType("1");
        param.setType("2");
        // parentId limits the results to areas under the province record received in the extras.
        param.setParentId(recordId);
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1061", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject object) {
                hideLoading();
                // An empty or missing list leaves the screen empty and shows no message.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    areas.addAll(object.getRecordList());
                    // Text typed before the response arrived is applied again here, so the shown
                    // list matches the search box.
                    String kw = StringUtils.getEditString(searchEt);
                    areaAdapter.setItems(StringUtils.isEmpty(kw) ? areas : filterByName(kw));
                    areaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private List<ProvinceModel> filterByName(String keyword) {
        List<ProvinceModel> result = new ArrayList<>();
        for (ProvinceModel item : areas) {
            // This is a case-sensitive substring test on the name: keyword "an" matches "Hunan"
            // but not "Anhui".
            if (item.getName().contains(keyword)) {
                result.add(item);
            }
        }
        return result;
    }
}
