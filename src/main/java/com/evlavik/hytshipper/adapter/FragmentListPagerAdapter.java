/*
 * Feeds a caller-owned list of fragments to a ViewPager. The page count and each page come
 * straight from that list, and the destroyItem and instantiateItem overrides only hand off to
 * FragmentPagerAdapter.
 */
package com.evlavik.hytshipper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * fragment数据适配器
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fm,ArrayList<Fragment> list) {
		super(fm);
		this.fragments=list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so pages added to or removed from it appear only after
		// notifyDataSetChanged; a null list fails here.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
