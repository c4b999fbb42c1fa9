/*
 * Shows a two-tab screen of news and stock for one operator. It takes over the activity toolbar
 * with a back arrow, then fills a TabPagerAdapter with a NewsFragment and a StockFragment that
 * share one Bundle carrying the operator id and image. onDestroy hands the toolbar back to
 * MainActivity.setupToolbar, so the host must be a MainActivity.
 */
package app.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapters.TabPagerAdapter;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;

public class ServiceHostFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);

        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);

        toolbar.setTitle(getResources().getString(R.string.news_title));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // The back arrow pops the back stack, removing this fragment if it was added with
        // addToBackStack.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        int operatorId = getArguments().getInt("operatorId");
        int operatorImage = getArguments().getInt("operatorImage");
        int operatorColor = getArguments().getInt("operatorColor");

        Button tel = view.findViewById(R.id.tel);
        // The layout's tel button is not used on this screen.
        tel.setVisibility(View.GONE);

        // The keys "operator" and "operatorImage" are the ones NewsFragment reads.
        Bundle agr = new Bundle();
        agr.putInt("operator", operatorId);
        agr.putInt("operatorImage", operatorImage);

        ViewPager pager = view.findViewById(R.id.pager);
        TabLayout tab = view.findViewById(R.id.tab);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        Fragment newsFragment = new NewsFragment();
        newsFragment.setArguments(agr);

        Fragment stockFragment = new StockFragment();
        stockFragment.setArguments(agr);

        String newst = getString(R.string.news_title);
        // fragments and titles are filled side by side, so index 0 is news and index 1 is stock in
        // both lists.
        adapter.fragments.add(newsFragment);
        adapter.titles.add(newst);

        String stockt = getString(R.string.stock);
        adapter.fragments.add(stockFragment);
        adapter.titles.add(stockt);

        pager.setAdapter(adapter);

        // Linked after the adapter is filled and set, so the two tabs are created from it.
        tab.setupWithViewPager(pager);

        tab.setSelectedTabIndicatorColor(operatorColor);
        // Both text states use the operator color, leaving the indicator to mark the selected tab.
        tab.setTabTextColors(operatorColor, operatorColor);

        tab.setBackgroundResource(R.color.white);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
