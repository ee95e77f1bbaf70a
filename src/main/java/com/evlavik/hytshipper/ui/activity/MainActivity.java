/*
 * Main screen that pairs a four-page ViewPager with four tab TextViews and keeps the selected tab
 * and the visible page in step in both directions. A tab click goes through onClick, which selects
 * one tab and moves the pager. A swipe fires onPageSelected, which maps the page index back to its
 * tab view and reuses onClick. Back must be pressed twice within two seconds to leave.
 */
package com.evlavik.hytshipper.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.adapter.FragmentListPagerAdapter;
import com.evlavik.hytshipper.ui.fragment.CarFragment;
import com.evlavik.hytshipper.ui.fragment.DeliverFragment;
import com.evlavik.hytshipper.ui.fragment.HomeFragment;
import com.evlavik.hytshipper.ui.fragment.MineFragment;

import java.util.ArrayList;

/**
 * 主页
 * <p/>
 */
public class MainActivity extends BaseActivity {


    @Bind(R.id.text_home)
    TextView textHome;                              //首页
    @Bind(R.id.view_page)
    ViewPager viewPage;                             //视图
    @Bind(R.id.text_deliver)
    TextView textDeliver;                           //货源列表
    @Bind(R.id.text_car)
    TextView textCar;                               //车辆管理
    @Bind(R.id.text_me)
    TextView textMe;                                 //我的


    /**
     * Zero means no earlier press, so the first back press is always outside the two-second window
     * and only shows the toast.
     */
    private long lastBackPressTime = 0;                 //上次点击退出时间

    /**
     * The order of pages added here must match the tab array in onPageSelected and the
     * setCurrentItem indices in onClick: home 0, deliver 1, car 2, me 3.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();                      //可滑动页面集合


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }


    /**
     * 初始化布局控件
     */
    @Override
    protected void initViewsAndEvents() {

        setupViewPager();


    }

    private void setupViewPager() {

        // The page listener is added only after setCurrentItem(0), so no callback highlights the
        // first tab; it is selected here directly.
        textHome.setSelected(true);

        fragments.add(new HomeFragment());
        fragments.add(new DeliverFragment());
        fragments.add(new CarFragment());
        fragments.add(new MineFragment());

        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(fragmentListPagerAdapter);
        // A limit of 4 with only four pages keeps every fragment alive once created.
        viewPage.setOffscreenPageLimit(4);
        viewPage.setCurrentItem(0);
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position indexes a tab array in the same order as the fragments list, and
                // onClick then asks the pager for the page it is already on.
                onClick(new View[]{textHome, textDeliver, textCar, textMe}[position]);
            }
        });

    }

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {

        // Example: a press at 10000 ms stores 10000 and shows the toast; a second press at 11500
        // ms gives 1500, not over 2000, so the activity exits; a press at 12500 ms gives 2500
        // instead, so the toast shows again and the time resets.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再按一次退出");

        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.text_car, R.id.text_deliver, R.id.text_home, R.id.text_me})
    void onClick(View view) {

        // Each case clears the other three tabs so exactly one stays selected, then shows the page
        // whose index matches that tab.
        switch (view.getId()) {
            case R.id.text_home:
                textHome.setSelected(true);
                textDeliver.setSelected(false);
                textCar.setSelected(false);
                textMe.setSelected(false);
                viewPage.setCurrentItem(0);
                break;
            case R.id.text_deliver:
                textHome.setSelected(false);
                textDeliver.setSelected(true);
                textCar.setSelected(false);
                textMe.setSelected(false);
                viewPage.setCurrentItem(1);
                break;
            case R.id.text_car:
                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textCar.setSelected(true);
                textMe.setSelected(false);
                viewPage.setCurrentItem(2);
                break;
            case R.id.text_me:
                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textCar.setSelected(false);
                textMe.setSelected(true);
                viewPage.setCurrentItem(3);
                break;
        }

    }
}
