/*
 * Drives a tabbed pager of internet categories. Position i pairs card adapter i from cards with
 * category i from items, so both lists must share one order. The size of cards sets the page
 * count, so items must be at least as long. Each page is a new NetworkListFragment that receives
 * its card adapter as a Parcelable argument.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.prefs.AppPrefs;
import app.ui.fragments.NetworkListFragment;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkData;

/**
 * One NetworkListFragment per network category, given card adapter i; the tab title is category
 * i's name in the saved language.
 */
public class NetworkPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public ArrayList<NetworkCardAdapter> cards;
    public ArrayList<NetworkData> items;

    public NetworkPagerAdapter(Context context, FragmentManager fm, ArrayList<NetworkCardAdapter> cards, ArrayList<NetworkData> categories) {
        // With this behaviour only the page on screen is resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.cards = cards;
        this.items = categories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The key adapter names the argument the page must read. When the fragment's state is
        // restored, the adapter comes back through its CREATOR, with a freshly built drawable.
        args.putParcelable("adapter", cards.get(position));
        Fragment fragment = new NetworkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        NetworkData data = items.get(position);
        // NetworkData has no name-by-language getter; this is the mapping the models use.
        switch (AppPrefs.getInstance(context).getLang()) {
            case "ru":
                return data.getNameRu();
            case "uz":
                return data.getNameKr();
            default:
                return data.getName();
        }
    }
}
