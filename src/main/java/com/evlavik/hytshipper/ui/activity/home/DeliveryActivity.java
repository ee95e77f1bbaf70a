/*
 * Hosts a DeliverFragment in the container view, passing it the launching intent's extras plus a
 * "back" flag set to "visibly".
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.os.Bundle;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.ui.fragment.DeliverFragment;

public class DeliveryActivity extends BaseActivity {
    private DeliverFragment deliverFragment;


    @Override
    protected void initViewsAndEvents() {
        deliverFragment = new DeliverFragment();
        deliverFragment.setArguments(getIntent().getExtras());
        // The fragment always ends up with the bundle built here. When the intent carried no
        // extras, an empty bundle is used, so the back flag is present either way.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        bundle.putString("back", "visibly");
        deliverFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container,deliverFragment).commit();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delivery;
    }
}
