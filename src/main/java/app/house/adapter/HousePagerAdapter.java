/*
 * Pager adapter over a fixed list of fragments, with one tab title per position taken from a
 * parallel array.
 */
package app.house.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HousePagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public HousePagerAdapter(FragmentManager fm, @NonNull List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles by the same position as fragments, so titles must have at least as many
        // entries as the fragment list.
        return titles[position];
    }
}
