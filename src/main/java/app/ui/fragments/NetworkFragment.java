/*
 * Shows the internet packages of one operator as tabbed pages. onCreateView reads the operator id,
 * color and internetQoldiq string from its arguments and loads the operator's network categories
 * from LocalDatabase.instance. It builds one NetworkCardAdapter per category and hands them all to
 * a NetworkPagerAdapter behind a ViewPager that is linked to a TabLayout. While shown, it takes
 * over the activity toolbar and info icon, and onDestroy hands the toolbar back to
 * MainActivity.setupToolbar. The host activity must be a MainActivity and arguments must be set,
 * or the casts and getArguments calls fail.
 */
package app.ui.fragments;

import app.utils.UssdDialer;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.database.LocalDatabase;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import app.adapters.NetworkCardAdapter;
import app.adapters.NetworkPagerAdapter;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;

public class NetworkFragment extends Fragment {
    public ViewPager pager;
    public NetworkPagerAdapter networkPagerAdapter;
    /**
     * Kept as a field, so it outlives the view, which is why onCreateView clears it before each
     * rebuild.
     */
    public ArrayList<NetworkCardAdapter> networkCards = new ArrayList<>();
    public TabLayout tabLayout;
    public Button checkButton;

    public LocalDatabase appData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network, container, false);

        appData = LocalDatabase.instance;

        String lang = AppPrefs.getInstance(getContext()).getLang();

        pager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tab);

        tabLayout.setupWithViewPager(pager);

        // These are the keys OperatorHomeFragment's network card puts in the Bundle; a missing int
        // key reads as 0.
        int operatorId = getArguments().getInt("operatorId");
        int operatorColor = getArguments().getInt("operatorColor");
        String internetQoldiq = getArguments().getString("internetQoldiq");

        checkButton = view.findViewById(R.id.checknetwork);
        // One drawable in the operator color backs the check button and is also passed to every
        // NetworkCardAdapter below.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(operatorColor);
        gradientDrawable.setCornerRadius(10);
        checkButton.setBackground(gradientDrawable);

        checkButton.setOnClickListener(v -> UssdDialer.dial(getContext(), internetQoldiq));

        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.internet_paketlar));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }

        // The back arrow pops the back stack, matching the addToBackStack used when this fragment
        // was added.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        ((MainActivity) getActivity()).hideNewsAndTelegram();
        ((MainActivity) getActivity()).showInfo();

        ((MainActivity) getActivity()).infoIcon.setOnClickListener(v -> {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("INFO");
                // Looks up the category by the selected tab index, so items must be in the same
                // order as the tabs. Any exception, such as no selected tab giving -1, is caught
                // and no dialog appears.
                alertDialog.setMessage(networkPagerAdapter.items.get(tabLayout.getSelectedTabPosition()).getInfoByLang(lang));
                alertDialog.setNegativeButton(getResources().getString(R.string.orqaga), null);
                alertDialog.show();
            } catch (Exception e) {
            }
        });

        // Without this clear, a recreated view would append a second set of adapters to the ones
        // kept from before.
        networkCards.clear();
        List<ServiceData> networkCategories = appData.loadNetworkCategories(operatorId);
        ArrayList networkCategoryItems = new ArrayList<>(appData.loadNetworkCategoryItems(operatorId));

        int position = pager.getCurrentItem();

        for (ServiceData networkCategory : networkCategories) {
            // The cast requires loadNetworks to return an ArrayList. Each category becomes one
            // page, in the order loadNetworkCategories returns them.
            ArrayList<NetworkPagerData> networks = (ArrayList<NetworkPagerData>) appData.loadNetworks(networkCategory.getId());
            NetworkCardAdapter pagerAdapter = new NetworkCardAdapter(networks, operatorColor, gradientDrawable);
            networkCards.add(pagerAdapter);
        }

        networkPagerAdapter = new NetworkPagerAdapter(getContext(), getChildFragmentManager(), networkCards, networkCategoryItems);
        pager.setAdapter(networkPagerAdapter);

        networkPagerAdapter.notifyDataSetChanged();
        if (networkPagerAdapter.getCount() >= position) pager.setCurrentItem(position);

        tabLayout.setSelectedTabIndicatorColor(operatorColor);
        // Normal and selected text share the operator color, so only the indicator marks the
        // current tab.
        tabLayout.setTabTextColors(operatorColor, operatorColor);

        tabLayout.setBackgroundResource(R.color.white);

        // With four or more pages the tabs scroll instead of squeezing; three or fewer keep the
        // default mode.
        if (networkPagerAdapter.getCount() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
