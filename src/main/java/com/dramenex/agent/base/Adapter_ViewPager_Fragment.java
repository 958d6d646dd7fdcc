package com.dramenex.agent.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed fragment list, titled by the matching entry of titles.
 */
public class Adapter_ViewPager_Fragment extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public Adapter_ViewPager_Fragment(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        // The pages save and load their drafts in setUserVisibleHint, so the pager must call it.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
