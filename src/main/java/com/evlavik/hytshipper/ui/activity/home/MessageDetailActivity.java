/*
 * Lists paged notices of one message type, chosen by the type code the caller passes in, and lets
 * the user delete one notice or clear them all. loadMessages posts the type with the shared
 * pagination object, appends each returned page to messages and moves to the next page. Scrolling
 * to the end and pull-to-refresh both lead back into it; a refresh first empties the list. Delete
 * and clear set operationType, show a confirm dialog and reload from page one on success.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.object.request.NoticeClearRequestObject;
import com.evlavik.hytshipper.joggle.object.request.NoticeRequestObject;
import com.evlavik.hytshipper.joggle.object.response.NoticeResponseObject;
import com.evlavik.hytshipper.joggle.param.request.NoticeClearRequestParam;
import com.evlavik.hytshipper.joggle.param.request.NoticeRequestParam;
import com.evlavik.hytshipper.joggle.param.response.NoticeResponeParam;
import com.evlavik.hytshipper.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情
 */

public class MessageDetailActivity extends BaseActivity {
    @Bind(R.id.message_list)
    RecyclerView messageList;
    @Bind(R.id.title_tv_message)
    TextView titleMessage;
    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Built over the messages list, which this class changes directly and then reports to the
     * adapter with notifyDataSetChanged.
     */
    private BaseQuickAdapter<NoticeResponeParam, BaseViewHolder> messageAdapter;
    private List<NoticeResponeParam> messages = new ArrayList<>();
    /**
     * Holds the page number and first query time across requests. It is sent with every load and
     * moves forward only when a page returns records.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    /**
     * titleText and messageType come from the launching bundle. operationType is "0" for deleting
     * the tapped notice and "1" for clearing, and deleteMessages sends it as the request type.
     */
    private String titleText, messageType,operationType;
    private Dialog deleteDialog,clearDialog;
    /**
     * Record id of the last tapped row, sent by deleteMessages. It stays empty until a row has
     * been tapped.
     */
    private String selectedRecordId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras are read without defaults. titleText must not be null, because row rendering
        // calls equals on it.
        super.getBundleExtras(extras);
        titleText = extras.getString("title");
        messageType = extras.getString("type");
    }

    @Override
    protected void initViewsAndEvents() {
        titleMessage.setText(titleText);
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("清空");
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new BaseQuickAdapter<NoticeResponeParam, BaseViewHolder>(R.layout.item_message, messages) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeResponeParam message) {
                ImageView messageImage = (ImageView) helper.getView(R.id.message_image);
                TextView typeText = (TextView) helper.getView(R.id.message_type);
                // Icon and label come from the screen title, not from the notice, so every row on
                // one screen looks the same. A title other than these three sets neither view.
                if (titleText.equals("系统消息")) {
                    GlideUtils.concerImg(messageImage, R.drawable.xtxx);
                    typeText.setText("系统消息");
                } else if (titleText.equals("举报消息")) {
                    GlideUtils.concerImg(messageImage, R.drawable.icon_report);
                    typeText.setText("举报消息");
                } else if (titleText.equals("收到定金")) {
                    GlideUtils.concerImg(messageImage, R.drawable.icon_recdeposit);
                    typeText.setText("收到定金");
                }

                ((TextView) helper.getView(R.id.message_content)).setText(message.getContent());
                ((TextView) helper.getView(R.id.text_time)).setText(message.getCreatedate());
            }
        };
        messageList.setAdapter(messageAdapter);
        // Passing messageList lets the adapter call loadMessages when the list is scrolled to its
        // end. loadMoreEnd or loadMoreComplete in the response tells it whether to keep asking.
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMessages();
            }
        }, messageList);

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes messages directly because the adapter renders that same list.
                selectedRecordId = messages.get(position).getRecordId();
                operationType = "0";
               showDeleteDialog();
            }
        });

        // The first page is requested here. loadMessages also stops the refresh spinner, so
        // refresh and load-more finish through the same code.
        loadMessages();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadMessages();
            }
        });
    }

    @OnClick(R.id.title_right)
    void onClick() {
        operationType = "1";
        showClearDialog();
    }

    /**
     * Starts over from page one. The query time is dropped so the next non-empty response sets it
     * again. The list is emptied and the adapter notified before the request, so old rows never
     * sit above the new first page.
     */
    private void reloadMessages() {
        pagination.setFirstQueryTime(null);
        pagination.setPage(1);
        messages.clear();
        messageAdapter.notifyDataSetChanged();
        loadMessages();
    }

    /**
     * One request serves both a single delete and a clear, told apart by operationType. On success
     * the list reloads from page one so paging matches the new server state. On failure the list
     * is left unchanged and the server's message is shown.
     */
    private void deleteMessages() {
        showLoading();
        NoticeClearRequestParam param = new NoticeClearRequestParam();
        param.setObjId(selectedRecordId);
        param.setType(operationType);
        NoticeClearRequestObject object=new NoticeClearRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1029",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast("删除成功");
                reloadMessages();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Requests one page for messageType using the current pagination. Example: with 25 records and
     * 10 per reply, starting at page 1, the first success appends 10 and moves to page 2. The
     * second reaches 20 and page 3. The third reaches 25, which equals the total and ends
     * load-more.
     */
    private void loadMessages() {
        showLoading();
        NoticeRequestParam param = new NoticeRequestParam();
        param.setType(messageType);

        NoticeRequestObject object=new NoticeRequestObject();
        object.setParam(param);
        object.setPagination(pagination);

        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1006",
                new HttpTool.HttpCallBack<NoticeResponseObject>() {
            @Override
            public void onSuccess(NoticeResponseObject result) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Only a non-empty page moves the page and query time forward, so an empty reply
                // leaves pagination where it was.
                if (result.getRecordList() != null && result.getRecordList().size() > 0) {
                    messages.addAll(result.getRecordList());
                    pagination.setPage(pagination.getPage() + 1);
                    pagination.setFirstQueryTime(result.getFirstQueryTime());
                    messageAdapter.notifyDataSetChanged();
                }
                // Load-more ends once the local count reaches the server total. A total of 0 with
                // no rows ends it too, so an empty category stops asking at once.
                if (messages.size()>=result.getTotalCount()) {
                    messageAdapter.loadMoreEnd();
                } else {
                    messageAdapter.loadMoreComplete();
                }
            }


            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }

    /**
     * Built on first use and reused on later taps, so its views and listeners are set up only
     * once. Confirming dismisses it, then calls deleteMessages with operationType already set to
     * "1" by onClick.
     */
    private void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new Dialog(this, R.style.NoTitleDialogStyle);
            clearDialog.setContentView(R.layout.dialog_delete_driver);
            clearDialog.setCanceledOnTouchOutside(false);
            TextView cancelButton = (TextView) clearDialog.findViewById(R.id.cancel_tv);
            TextView sendButton = (TextView) clearDialog.findViewById(R.id.send_tv);
            TextView tipsText = (TextView) clearDialog.findViewById(R.id.content_tv);
            tipsText.setText("是否清空");
            sendButton.setText("清空");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearDialog.dismiss();
                }
            });
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearDialog.dismiss();
                    deleteMessages();
                }
            });
        }
        clearDialog.show();
    }


    /**
     * Same pattern as showClearDialog, with delete wording. The row tap sets selectedRecordId and
     * operationType "0" before showing it, so confirming deletes that one record.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this, R.style.NoTitleDialogStyle);
            deleteDialog.setContentView(R.layout.dialog_delete_driver);
            deleteDialog.setCanceledOnTouchOutside(false);
            TextView cancelButton = (TextView) deleteDialog.findViewById(R.id.cancel_tv);
            TextView sendButton = (TextView) deleteDialog.findViewById(R.id.send_tv);
            TextView tipsText = (TextView) deleteDialog.findViewById(R.id.content_tv);
            tipsText.setText("是否删除");
            sendButton.setText("删除");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                    deleteMessages();
                }
            });
        }
        deleteDialog.show();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }
}
