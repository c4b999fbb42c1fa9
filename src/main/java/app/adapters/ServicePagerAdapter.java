/*
 * Drives a tabbed pager of service categories. Position i pairs card adapter i from cards with
 * category i from pages, so both lists must share one order. The size of cards is the page count,
 * so pages must be at least as long. Each page is a new ServiceListFragment that gets its
 * ServiceCardAdapter as a Parcelable argument under the key adapter.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.prefs.AppPrefs;
import app.ui.fragments.ServiceListFragment;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;

/**
 * One ServiceListFragment per category, given card adapter i; the tab title is category i's name
 * in the saved language.
 */
public class ServicePagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public ArrayList<ServiceCardAdapter> cards;
    public ArrayList<ServiceData> pages;

    public ServicePagerAdapter(Context context, FragmentManager fm, ArrayList<ServiceCardAdapter> cards, ArrayList<ServiceData> categories) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.cards = cards;
        this.pages = categories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putParcelable("adapter", cards.get(position));
        Fragment fragment = new ServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is worked out on each call from the current saved language, so tab titles
        // follow a language change.
        return pages.get(position).getNameByLang(AppPrefs.getInstance(context).getLang());
    }
}
