/*
 * Serves a ViewPager2 from the fragment list it was given.
 */
package com.zalvitro.vivi.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one per fragment of the list given (kept as passed).
 */
public class MyFragmentPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public MyFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the very instance stored in the list rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Read on each call, so the page count follows the list's current size.
        return fragments.size();
    }
}
