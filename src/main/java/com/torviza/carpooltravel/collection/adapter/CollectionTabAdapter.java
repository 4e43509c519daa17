/*
 * Supplies a fixed list of fragments to a pager, one page per entry, with each title read from a
 * parallel list at the same index. The page count comes from the fragment list alone, so the
 * titles list must be at least as long or getPageTitle throws.
 */
package com.torviza.carpooltravel.collection.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CollectionTabAdapter extends FragmentPagerAdapter {

    /**
     * Stored as given rather than copied, so the caller's later changes to this list change the
     * pages the pager sees.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fragmentManager;

    public CollectionTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are intentionally kept instead of being destroyed.
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
