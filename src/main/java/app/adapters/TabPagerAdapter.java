/*
 * Serves fragments the caller has already created and stored in fragments, taking each tab's label
 * from titles at the same index.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages and titles are added by the caller in pairs: page i has title i.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one, so pages added after the pager is set
        // up need notifyDataSetChanged.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so a missing title at the same index throws when
        // the tab asks for it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
