/*
 * Shows a wallet balance and a paged list of wallet records, and refills both from the first page
 * on every resume and on pull-to-refresh. refresh resets the shared pagination and the records
 * list, then loadWallet posts one page request. Its success callback appends the page, advances
 * the page number, stores the server's first query time and tells the adapter whether more pages
 * remain. The adapter's load-more listener calls loadWallet again, so paging continues from
 * whatever state the last non-empty page left in pagination.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.object.request.WalletListRequestObject;
import com.evlavik.hytshipper.joggle.object.response.WalletListResponseObject;
import com.evlavik.hytshipper.joggle.param.request.WalletListRequestParam;
import com.evlavik.hytshipper.joggle.param.response.WalletListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.get_list)
    RecyclerView getList;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The adapter is given this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged; it is never replaced.
     */
    private List<WalletListResponseParam> records = new ArrayList<>();
    private BaseQuickAdapter<WalletListResponseParam, BaseViewHolder> adapter;
    /**
     * Page cursor shared by refresh and every loadWallet call. It is sent with each request and is
     * moved forward only after a page that actually returned records.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("设置");
        getList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the record's info and creation date, and the amount prefixed with '+' for
        // type "0" or '-' for type "1". Any other type leaves the amount view's text as it was.
        adapter = new BaseQuickAdapter<WalletListResponseParam, BaseViewHolder>(R.layout.item_my_wallet, records) {
            @Override
            protected void convert(BaseViewHolder helper, WalletListResponseParam walletListResponseParam) {
                helper.setText(R.id.iw_name_tv,walletListResponseParam.getInfo());
                helper.setText(R.id.iw_time_tv,walletListResponseParam.getCreatedate());
               TextView textView= (TextView) helper.getView(R.id.iw_detailed_tv);
               if(walletListResponseParam.getType().equals("0")){
                   textView.setText("+"+walletListResponseParam.getMoney());
               }else if(walletListResponseParam.getType().equals("1")){
                   textView.setText("-"+walletListResponseParam.getMoney());
               }
            }
        };
        getList.setAdapter(adapter);
        // Binding load-more to getList lets the adapter request the next page as the list scrolls
        // near its end. loadWallet answers by calling loadMoreEnd or loadMoreComplete.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadWallet();
            }
        }, getList);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }



    @OnClick({R.id.get_money, R.id.title_right})
    void  onClick(View view){
        // get_money opens WithdrawalActivity and the title_right label set in initViewsAndEvents
        // opens AccountActivity; any other id does nothing.
        switch (view.getId()){
            case  R.id.get_money:
                go(WithdrawalActivity.class);
                break;
            case R.id.title_right:
                go(AccountActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 here means the balance and list are fetched again whenever the
        // activity returns to the foreground, including after the screens opened by onClick.
        refresh();
    }

    private  void refresh(){
        // Resetting page to 1 and clearing firstQueryTime starts a fresh query. Clearing records
        // and notifying before the request keeps the new first page from being appended after rows
        // from the last load.
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        records.clear();
        adapter.notifyDataSetChanged();
        loadWallet();
    }
    private  void loadWallet(){
        showLoading();
        WalletListRequestParam param = new WalletListRequestParam();
        WalletListRequestObject object = new WalletListRequestObject();
        object.setParam(param);
        object.setPagination(pagination);
        // The request carries an empty WalletListRequestParam plus the current pagination. Both
        // callbacks hide the loading indicator and stop the pull-to-refresh spinner if it is
        // running.
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1014", new HttpTool.HttpCallBack<WalletListResponseObject>() {
            @Override
            public void onSuccess(WalletListResponseObject data) {
                hideLoading();
                if (refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                textMoney.setText(data.getAllMoney()+"");
                // A null or empty page leaves page and firstQueryTime unchanged, so a later
                // load-more asks for the same page again.
                if (data.getRecordList() != null && data.getRecordList().size() > 0){
                    records.addAll(data.getRecordList());
                    pagination.setPage(pagination.getPage()+1);
                    pagination.setFirstQueryTime(data.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // update the adapter's load-more state from the loaded count
                if (records.size() >= data.getTotalCount()){
                    // Example: page 1 brings 20 records with totalCount 45, so page becomes 2 and
                    // loadMoreComplete allows another request. Once page 3 brings records.size()
                    // to 45, 45 >= 45 calls loadMoreEnd.
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                if (refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }
}
