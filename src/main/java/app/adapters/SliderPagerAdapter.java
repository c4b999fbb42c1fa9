/*
 * Builds one SliderItemFragment per slider entry. It passes only the entry's image resource id and
 * company name in the arguments, under the keys img and company, not the entry itself. The page
 * count is the size of items, and each call to getItem makes a new fragment.
 */
package app.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.fragments.SliderItemFragment;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.models.SliderData;

/**
 * One SliderItemFragment per operator. The host sets listener and calls it when a page is
 * selected.
 */
public class SliderPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<SliderData> items;
    public PageChangeListener listener;

    public SliderPagerAdapter(FragmentManager fm, ArrayList<SliderData> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("img", items.get(position).getImg());
        args.putString("company", items.get(position).getCompany());
        Fragment fragment = new SliderItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public interface PageChangeListener {
        /**
         * Receives the index of the page that became selected, counted from zero as in getItem.
         */
        void onPageChange(int position);
    }
}
