/*
 * Lets the user choose a province from a list loaded from the server, narrowed by a search box.
 * Tapping a row opens CityActivity for that province with request code 32. When that screen
 * returns OK, its area name, area id and province are passed back as this activity's own result,
 * and this activity closes. The full list lives in provinces, and the adapter is pointed either at
 * that list or at a filtered copy built for the current search text.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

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

//省
public class ProvinceActivity extends BaseActivity {
    @Bind(R.id.ap_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ap_province_list)
    ListView provinceList;  //省列表

    /**
     * Holds every province loaded from the server; filterProvinces always reads from here, so
     * filtering never loses entries.
     */
    private List<ProvinceModel> provinces;  //省数据
    private ItemListAdapter<ProvinceModel> adapter;  //适配器

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_province;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter must exist before the text listener is set, because the listener calls
        // adapter.setItems on every change.
        initAdapter();
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                String key = StringUtils.getEditString(searchEt);
                // An empty search restores the full list; any other text shows a new filtered
                // list, which is rebuilt on each change.
                if (StringUtils.isEmpty(key)){
                    adapter.setItems(provinces);
                }else {
                    adapter.setItems(filterProvinces(key));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city selection started with request code 32 is handled; other results and
        // cancelled picks leave this screen open.
        if (resultCode == RESULT_OK && requestCode == 32) {
            String areaName = data.getStringExtra("areaName");
            String areaId = data.getStringExtra("areaId");
            Intent intent = new Intent();
            intent.putExtra("areaName", areaName);
            intent.putExtra("areaId", areaId);
            // The province name is passed through from the city screen's result, not from this
            // screen's own state.
            intent.putExtra("province", data.getStringExtra("province"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 加载省数据
     */
    private void loadProvinces() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        param.setQueryType("0");
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1061", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject object) {
                hideLoading();
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    provinces.addAll(object.getRecordList());
                    // The current search text is applied again when data arrives, so text typed
                    // while the request was still running filters the new list at once.
                    String key = StringUtils.getEditString(searchEt);
                    adapter.setItems(StringUtils.isEmpty(key) ? provinces : filterProvinces(key));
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

    private void initAdapter() {
        // provinces is created before the adapter so that the adapter wraps the same list
        // instance, which loadProvinces later adds to.
        provinces = new ArrayList<>();
        adapter = new ItemListAdapter<ProvinceModel>(this, provinces, R.layout.item_province_city) {

            @Override
            protected void bindView(ItemViewHolder holder, final ProvinceModel model, int position) {
                holder.setText(R.id.ipc_name_txt, model.getName());
                // The listener is set again each time a row is bound, so a recycled row always
                // opens the city screen for the province it now shows.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", model.getRecordId());
                        bundle.putString("province", model.getName());
                        goForResult(CityActivity.class, bundle, 32);
                    }
                });
            }
        };
        provinceList.setAdapter(adapter);

        // Loading starts only after the list has its adapter, since the success callback updates
        // that adapter directly.
        loadProvinces();
    }

    private List<ProvinceModel> filterProvinces(String key) {
        List<ProvinceModel> result = new ArrayList<>();
        for (ProvinceModel provinceModel : provinces) {
            // Matching is a case-sensitive substring test on the name: "江" matches both "江苏" and
            // "浙江". Entries keep their order in provinces.
            if (provinceModel.getName().contains(key)) {
                result.add(provinceModel);
            }
        }
        return result;
    }
}
