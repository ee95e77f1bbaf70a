/*
 * Base for fragments. onCreateView inflates the layout without attaching it, creates an HttpTool
 * for the host activity, binds the views and then calls initViewsAndEvents. Toasts, loading and
 * plain navigation are handed to the host, which must be a BaseActivity.
 */
package com.evlavik.hytshipper.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.http.HttpTool;

/**
 * Fragment 基类：布局、控件绑定、网络请求；加载框与提示交给所在的 BaseActivity
 */
public abstract class BaseFragment extends Fragment {

    protected HttpTool httpTool;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayout(), container, false);
        // Recreated each time the view is, which can happen several times in one fragment's life.
        httpTool = HttpTool.newInstance(getActivity());
        ButterKnife.bind(this, view);
        initViewsAndEvents();
        return view;
    }

    protected abstract int getContentViewLayout();

    protected abstract void initViewsAndEvents();

    private BaseActivity base() {
        // Throws ClassCastException if the host is not a BaseActivity. Fails while the fragment is
        // detached, when getActivity returns null.
        return (BaseActivity) getActivity();
    }

    public void showToast(String msg) {
        base().showToast(msg);
    }

    public void showLoading() {
        base().showLoading();
    }

    public void hideLoading() {
        base().hideLoading();
    }

    public void go(Class<?> clazz) {
        base().go(clazz);
    }

    public void go(Class<?> clazz, Bundle bundle) {
        base().go(clazz, bundle);
    }

    /**
     * 由 Fragment 自己发起，结果回到本 Fragment 的 onActivityResult
     */
    public void goForResult(Class<?> clazz, int requestCode) {
        // Unlike go, this takes no Bundle, so the started screen gets no extras.
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
