/*
 * Lets the user pick up to three vehicle lengths and up to three vehicle types from two grids,
 * choose a title view instead, or type a custom value, then returns both choices to the caller.
 * Two lists, selectedLengths and selectedTypes, hold the current picks. The adapters read these
 * lists in convert to highlight cells, while the grid clicks, text watchers and title clicks write
 * to them. Clicking a title or typing custom text clears the grid picks for that dimension, and a
 * grid click drops a title pick. The check button makes sure each dimension has something, then
 * finishes with RESULT_OK and both values as extras.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.utils.image.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择车长和车型
 */
public class CarTypeActivity extends BaseActivity {

    /**
     * These views are assigned by CarTypeActivity$$ViewBinder.bind and set to null by its unbind.
     */
    @Bind(R.id.fcm_rv1)
    RecyclerView recyclerView1;
    @Bind(R.id.fcm_rv2)
    RecyclerView recyclerView2;
    @Bind(R.id.edit2_et)
    EditText edit2Et;
    @Bind(R.id.edit1_et)
    EditText edit1Et;
    @Bind(R.id.title3)
    TextView title3;
    @Bind(R.id.title2)
    TextView title2;
    private List<String> titles;
    private List<List<String>> optionGroups;
    private List<String> carTypes;
    private List<String> carLengths;
    private BaseQuickAdapter<String, BaseViewHolder> typeAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> lengthAdapter;
    /**
     * Current type picks, in click order. Holds grid entries, or title3's text when that title is
     * chosen; the type adapter's convert reads it to decide each cell's highlight.
     */
    private List<String> selectedTypes;
    /**
     * Current length picks, kept the same way as selectedTypes but for the length grid and title2.
     */
    private List<String> selectedLengths;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_type;
    }

    /**
     * setupViews dereferences the bound views, so it relies on view binding having run before this
     * call.
     */
    @Override
    protected void initViewsAndEvents() {
        setupViews();
    }

    /**
     * One handler for both title views and the check button; the ViewBinder calls it through
     * debounced listeners.
     */
    @OnClick({R.id.button_check_type, R.id.title2, R.id.title3})
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.title2:
                // Clicking title2 drops every grid length pick and clears the custom length, so
                // the title becomes the only length choice.
                if (selectedLengths.size() > 0) {
                    selectedLengths.clear();
                    lengthAdapter.notifyDataSetChanged();
                }
                edit1Et.setText("");
                edit1Et.setBackgroundResource(R.drawable.bg_text_gray);
                // selectedLengths is empty at this point, so toggleSelection takes its empty-list
                // branch: title2's text is added and highlighted on every click and never toggled
                // off here.
                toggleSelection((TextView) view, 0);
                break;
            // Same flow as title2, applied to types, edit2Et and title3.
            case R.id.title3:
                if (selectedTypes.size() > 0) {
                    selectedTypes.clear();
                    typeAdapter.notifyDataSetChanged();
                }
                edit2Et.setText("");
                edit2Et.setBackgroundResource(R.drawable.bg_text_gray);
                toggleSelection((TextView) view, 1);
                break;

            case R.id.button_check_type:
                // Each dimension needs either a pick or non-blank custom text; otherwise a toast
                // asks for that value and the activity stays open.
                if (selectedLengths.size() == 0 && TextUtils.isEmpty(edit1Et.getText().toString().trim())) {
                    showToast("请选择车长");
                    return;
                }
                if (selectedTypes.size() == 0 && TextUtils.isEmpty(edit2Et.getText().toString().trim())) {
                    showToast("请选择车型");
                    return;
                }
                // Starts from the picks joined by StringUtils.listToString, then appends the
                // trimmed custom text, with a leading comma only when picks exist. Both can be
                // present because a grid click made after typing does not clear the field. For
                // example, picks ["4.2米"] plus text " 7 " give the listToString result followed by
                // ",7".
                StringBuffer length = new StringBuffer(StringUtils.listToString(selectedLengths));
                if (!TextUtils.isEmpty(edit1Et.getText().toString().trim())) {
                    if (selectedLengths.size() > 0 && selectedLengths != null) {
                        length.append(","+edit1Et.getText().toString().trim());

                    } else {
                        length.append(edit1Et.getText().toString().trim());
                    }
                }
                // The type string is built the same way from selectedTypes and edit2Et.
                StringBuffer type = new StringBuffer(StringUtils.listToString(selectedTypes));
                if (!TextUtils.isEmpty(edit2Et.getText().toString().trim())) {
                    if (selectedTypes.size() > 0 && selectedTypes != null) {
                        type.append(","+edit2Et.getText().toString().trim());

                    } else {
                        type.append(edit2Et.getText().toString().trim());
                    }
                }


                // Both strings go back to the caller under the extras "type" and "length".
                Intent it = new Intent();
                it.putExtra("type", type.toString());
                it.putExtra("length", length.toString());
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }

    /**
     * Creates the selection lists and option lists and wires both edit texts and both grids;
     * onItemClicked and the adapters dereference these lists, so this must run first.
     */
    private void setupViews() {
        titles = new ArrayList<>();
        selectedTypes = new ArrayList<>();
        selectedLengths = new ArrayList<>();
        optionGroups = new ArrayList<>();
        carTypes = new ArrayList<>();
        carTypes.add("平板");
        carTypes.add("高栏");
        carTypes.add("厢式");
        carTypes.add("危险品");
        carTypes.add("冷藏");
        carTypes.add("保温");
        // Grid cells follow list order, and each adapter is given these same list objects.
        carLengths = new ArrayList<>(Arrays.asList("1.8米", "2.7米", "3.8米", "4.2米", "5米", "6.8米", "8.6米", "9.6米", "13米", "17.5米"));

        // titles and optionGroups pair each heading with its option list: lengths at index 0,
        // types at index 1.
        titles.add("车长（最多3个）");
        titles.add("车型（最多3个）");
        optionGroups.add(carLengths);
        optionGroups.add(carTypes);
        // 初始化输入框
        edit1Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        // Typing a custom length cancels the other length choices: title2 is restyled, the picks
        // are cleared and the field gets the highlighted background. Emptying the field only
        // resets its background.
        edit1Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    edit1Et.setBackgroundResource(R.drawable.bg_text_gray);
                    return;
                } else {
                    // This only restyles title2; the clear below is what removes its text from the
                    // list.
                    if (findIndexOfSelected(title2.getText().toString(), 0) != -1) {
                        title2.setTextColor(getResources().getColor(R.color.color_666666));
                        title2.setBackgroundResource(R.drawable.bg_text_main_default);
                    }
                    if (selectedLengths.size() > 0) {
                        selectedLengths.clear();
                        lengthAdapter.notifyDataSetChanged();
                    }
                    edit1Et.setBackgroundResource(R.drawable.bg_text_main);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit2Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        // Mirrors the length watcher, using title3, selectedTypes and typeAdapter.
        edit2Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    edit2Et.setBackgroundResource(R.drawable.bg_text_gray);
                    return;
                } else {
                    if (findIndexOfSelected(title3.getText().toString(), 1) != -1) {
                        title3.setTextColor(getResources().getColor(R.color.color_666666));
                        title3.setBackgroundResource(R.drawable.bg_text_main_default);
                    }
                    if (selectedTypes.size() > 0) {
                        selectedTypes.clear();
                        typeAdapter.notifyDataSetChanged();
                    }
                    edit2Et.setBackgroundResource(R.drawable.bg_text_main);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Five-column vertical grid of lengths.
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        lengthAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_type, carLengths) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // A cell is highlighted when its text is in selectedLengths. convert runs on every
                // rebind, so notifyDataSetChanged is what refreshes highlights after the list
                // changes.
                if (findIndexOfSelected(item, 0) != -1) {
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    holder.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_main);
                } else {
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    holder.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_gray);
                }
                holder.setText(R.id.title, item);
            }
        };
        lengthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking an unselected length adds it; clicking a selected one removes it by its
                // index in selectedLengths.
                int index = findIndexOfSelected(carLengths.get(position), 0);
                if (index == -1) {
                    // A grid pick replaces a title2 pick: the title is restyled and the list
                    // emptied before the new entry is added.
                    if (findIndexOfSelected(title2.getText().toString(), 0) != -1) {
                        title2.setTextColor(getResources().getColor(R.color.color_666666));
                        title2.setBackgroundResource(R.drawable.bg_text_main_default);
                        selectedLengths.clear();
                        lengthAdapter.notifyDataSetChanged();
                    }
                    // Caps the picks at three. A fourth new pick is ignored, and no refresh
                    // happens.
                    if (selectedLengths.size() >= 3) {
                        return;
                    }
                    selectedLengths.add(carLengths.get(position));
                } else {
                    selectedLengths.remove(index);
                }
                lengthAdapter.notifyDataSetChanged();
            }
        });
        lengthAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView1.setAdapter(lengthAdapter);

        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // The type grid works like the length grid, using selectedTypes, title3 and type 1.
        typeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_type, carTypes) {


            @Override
            protected void convert(BaseViewHolder holder, String item) {
                if (findIndexOfSelected(item, 1) != -1) {
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    holder.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_main);
                } else {
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    holder.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_gray);
                }
                holder.setText(R.id.title, item);
            }
        };
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int index = findIndexOfSelected(carTypes.get(position), 1);
                if (index == -1) {
                    if (findIndexOfSelected(title3.getText().toString(), 1) != -1) {
                        title3.setTextColor(getResources().getColor(R.color.color_666666));
                        title3.setBackgroundResource(R.drawable.bg_text_main_default);
                        selectedTypes.clear();
                        typeAdapter.notifyDataSetChanged();
                    }
                    if (selectedTypes.size() >= 3) {
                        return;
                    }
                    selectedTypes.add(carTypes.get(position));
                } else {
                    selectedTypes.remove(index);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        typeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView2.setAdapter(typeAdapter);
    }

    /**
     * Returns the position of title in selectedLengths when type is 0, otherwise in selectedTypes,
     * or -1 when it is absent or the list is empty. For example, selectedLengths ["5米","9.6米"]
     * with title "9.6米" gives 1, and "13米" gives -1.
     */
    private int findIndexOfSelected(String title, int type) {
        if (type == 0) {
            if (selectedLengths.size() == 0) {
                return -1;
            }
            for (int i = 0; i < selectedLengths.size(); i++) {
                if (selectedLengths.get(i).equals(title)) {
                    return i;
                } else if (i == selectedLengths.size() - 1) {
                    return -1;
                }
            }
        } else {
            if (selectedTypes.size() == 0) {
                return -1;
            }
            for (int i = 0; i < selectedTypes.size(); i++) {
                if (selectedTypes.get(i).equals(title)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Toggles textView's text in the list chosen by type (0 for lengths, otherwise types) and
     * styles the view to match. An empty list or a missing text adds and highlights it; a present
     * text is removed and the view turns gray. No cap of three is applied here.
     */
    private void toggleSelection(TextView textView, int type) {
        if (type == 0) {
            if (selectedLengths.size() == 0) {
                selectedLengths.add(textView.getText().toString());
                textView.setTextColor(getResources().getColor(R.color.colorMain));
                textView.setBackgroundResource(R.drawable.bg_text_main);
                return;
            }
            // A match removes the entry; reaching the last entry with no match appends the text.
            // The break after each change stops the loop from reading the list after its size has
            // changed.
            for (int i = 0; i < selectedLengths.size(); i++) {
                if (selectedLengths.get(i).equals(textView.getText().toString())) {
                    selectedLengths.remove(i);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                    textView.setBackgroundResource(R.drawable.bg_text_gray);
                    break;
                } else if (i == selectedLengths.size() - 1) {
                    selectedLengths.add(textView.getText().toString());
                    textView.setTextColor(getResources().getColor(R.color.colorMain));
                    textView.setBackgroundResource(R.drawable.bg_text_main);
                    break;
                }
            }
        } else {

            if (selectedTypes.size() == 0) {
                selectedTypes.add(textView.getText().toString());
                textView.setTextColor(getResources().getColor(R.color.colorMain));
                textView.setBackgroundResource(R.drawable.bg_text_main);
                return;
            }
            // Same walk for selectedTypes.
            for (int i = 0; i < selectedTypes.size(); i++) {
                if (selectedTypes.get(i).equals(textView.getText().toString())) {
                    selectedTypes.remove(i);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                    textView.setBackgroundResource(R.drawable.bg_text_gray);
                    break;
                } else if (i == selectedTypes.size() - 1) {
                    selectedTypes.add(textView.getText().toString());
                    textView.setTextColor(getResources().getColor(R.color.colorMain));
                    textView.setBackgroundResource(R.drawable.bg_text_main);
                    break;
                }
            }
        }
    }


}
