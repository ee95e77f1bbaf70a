/*
 * Second step of a region picker. It lists the cities of the province whose id and name arrive in
 * the extras, loading them from the server. Typed text narrows the list. Tapping a city opens
 * AreaActivity for it, and that screen's result is passed straight back to this screen's caller.
 * cities is the master list, and the adapter shows either it or a filtered copy.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.adapter.ItemListAdapter;
import com.evlavik.hytshipper.adapter.ItemViewHolder;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.ProvinceModel;
import com.evlavik.hytshipper.joggle.object.request.ProvinceRequestObject;
import com.evlavik.hytshipper.joggle.object.response.ProvinceResponseObject;
import com.evlavik.hytshipper.joggle.param.request.ProvinceRequestParam;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {

    @Bind(R.id.ac_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ac_city_list)
    ListView cityList;
    @Bind(R.id.ac_province_tv)
    TextView provinceTv;

    private String parentId;
    private String province;
    private List<ProvinceModel> cities;
    private ItemListAdapter<ProvinceModel> adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads "recordId" as the parent id for the server query and "province" as the label text.
        // A null extras bundle would throw here.
        parentId = extras.getString("recordId");
        province = extras.getString("province");
    }

    @Override
    protected void initViewsAndEvents() {
        provinceTv.setText(province);
        cities = new ArrayList<>();
        // The adapter starts on the master list. The search listener later swaps in filtered
        // copies.
        adapter = new ItemListAdapter<ProvinceModel>(this, cities,R.layout.item_province_city) {

            @Override
            protected void bindView(ItemViewHolder holder, final ProvinceModel item, int position) {
                holder.setText(R.id.ipc_name_txt, item.getName());
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle param = new Bundle();
                        // AreaActivity receives the city's id and name under "recordId" and
                        // "province", the same keys this screen reads.
                        param.putString("recordId", item.getRecordId());
                        param.putString("province", item.getName());
                        province = item.getName();
                        goForResult(AreaActivity.class, param, 32);
                    }
                });
            }

        };
        cityList.setAdapter(adapter);

        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                String keyword = StringUtils.getEditString(searchEt);
                if (StringUtils.isEmpty(keyword)) {
                    // An empty box restores the master list. Anything else shows a new filtered
                    // list, so cities itself is never changed by a search.
                    adapter.setItems(cities);
                } else {
                    adapter.setItems(filterCities(keyword));
                }
                adapter.notifyDataSetChanged();
            }
        });

        loadCities();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 32 matches the one used when a city is tapped. The "province" extra is
            // forwarded from AreaActivity's result, not from this screen's province field.
            if (requestCode == 32) {
                String areaName = data.getStringExtra("areaName");
                String areaId = data.getStringExtra("areaId");
                Intent intent = new Intent();
                intent.putExtra("areaName", areaName);
                intent.putExtra("areaId", areaId);
                intent.putExtra("province", data.getStringExtra("province"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city;
    }

    /**
     * 获取市
     */
    private void loadCities() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        param.setQueryType("1");
        param.setType("1");
        // parentId comes from the extras, so this query returns the children of the chosen
        // province.
        param.setParentId(parentId);
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1061", new HttpTool.HttpCallBack<ProvinceResponseObject>() {

            @Override
            public void onSuccess(ProvinceResponseObject response) {
                hideLoading();
                // A null or empty record list leaves the screen empty without a message. The
                // loading indicator is hidden on both the success and error paths.
                if (response.getRecordList() != null && response.getRecordList().size() > 0) {
                    cities.addAll(response.getRecordList());
                    String keyword = StringUtils.getEditString(searchEt);
                    // Reapplies any filter typed while the request was in flight, so the shown
                    // list matches the search box.
                    adapter.setItems(StringUtils.isEmpty(keyword) ? cities : filterCities(keyword));
                    adapter.notifyDataSetChanged();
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
     * Case-sensitive substring match on the name. For example, "an" matches "Lanzhou" but not
     * "Anqing". Returns a new list, so cities itself is never filtered.
     */
    private List<ProvinceModel> filterCities(String keyword) {
        List<ProvinceModel> filters = new ArrayList<>();
        for (ProvinceModel item : cities) {
            // Assumes every city has a non-null name; a null name would throw here.
            if (item.getName().contains(keyword)) {
                filters.add(item);
            }
        }
        return filters;
    }
}
