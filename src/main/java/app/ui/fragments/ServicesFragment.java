/*
 * Builds a tabbed screen of operator offers. The arguments choose a kind ("services", "minut" or
 * "sms") and an operator; the local database supplies one category per tab and the items of each
 * category, and each tab gets its own ServiceCardAdapter tinted with the operator colour. A button
 * dials a balance-check code taken from the arguments, and the activity's toolbar gets a title and
 * a back arrow that pops the back stack. The activity's info icon shows the info text of the
 * selected tab, and onDestroy restores the activity's toolbar.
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

import app.adapters.ServiceCardAdapter;
import app.adapters.ServicePagerAdapter;
import app.database.LocalDatabase;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;

public class ServicesFragment extends Fragment {

    public ViewPager viewPager;
    public ServicePagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * Holds one adapter per tab, in the same order as the category list given to the pager
     * adapter; it is cleared before each rebuild so that a recreated view does not append to it.
     */
    public ArrayList<ServiceCardAdapter> items = new ArrayList<>();
    /**
     * Read from LocalDatabase.instance, which must already be set when the view is created.
     */
    public LocalDatabase dataSource;
    public Button telButton;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_service, container, false);
        dataSource = LocalDatabase.instance;
        // Read once here and used by the info dialog, so a language change shows only after the
        // view is recreated.
        String lang = AppPrefs.getInstance(getContext()).getLang();

        telButton = view.findViewById(R.id.tel);


        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tab);
        tabLayout.setupWithViewPager(viewPager);

        // Needs the arguments url (the kind), operatorId, operatorColor and position, plus
        // smsQoldiq or daqiqaQoldiq for the button.
        String type = getArguments().getString("url");
        int operatorId = getArguments().getInt("operatorId");
        int color = getArguments().getInt("operatorColor");
        int provider = getArguments().getInt("position");
        // The button and every card adapter share this one drawable, filled with the operator
        // colour and given a corner radius of 10 pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(10);
        telButton.setBackground(gradientDrawable);
        // With provider position 4, the minutes screen has no balance button.
        if (type.equals("minut") && provider == 4) {
            telButton.setVisibility(View.GONE);
        }

        // Only sms and minut map to a code; any other kind returns without dialling.
        telButton.setOnClickListener(item -> {
            String str = "";
            if (type.equals("sms")) {
                str = getArguments().getString("smsQoldiq");
            } else if (type.equals("minut")) {
                str = getArguments().getString("daqiqaQoldiq");
            } else {
                return;
            }
            UssdDialer.dial(getContext(), str);
        });


        // The toolbar belongs to the activity, so its title and navigation icon stay changed until
        // onDestroy calls setupToolbar.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);

        if (type.equals("sms")) {
            telButton.setText(getResources().getString(R.string.sms_qoldig_ini_tekshirish));
            toolbar.setTitle("SMS");
        } else if (type.equals("minut")) {
            telButton.setText(getResources().getString(R.string.daqiqa_to_plami_n_qoldig_ini_tekshirish));
            toolbar.setTitle(getResources().getString(R.string.daqiqa));
        } else if (type.equals("services")) {
            toolbar.setTitle(getResources().getString(R.string.xizmatlar));
            telButton.setVisibility(View.GONE);
        } else{
            toolbar.setTitle(getResources().getString(R.string.xizmatlar));
            telButton.setVisibility(View.GONE);
        }


        // The getDrawable overload that takes a theme exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        toolbar.setNavigationOnClickListener(item -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });

        //hide
        ((MainActivity) getActivity()).hideNewsAndTelegram();

        //InfoDialog
        ((MainActivity) getActivity()).showInfo();
        ((MainActivity) getActivity()).infoIcon.setOnClickListener(item -> {
            // Any exception while building the dialog, such as position -1 when no tab is
            // selected, is swallowed and no dialog appears.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("INFO");
                builder.setMessage(pagerAdapter.pages.get(tabLayout.getSelectedTabPosition()).getInfoByLang(lang));
                builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                builder.show();
            } catch (Exception e) {
            }
        });

        items.clear();
        // Read before the new adapter is set, so a recreated view returns to the page index the
        // ViewPager still held; on a fresh view it is 0.
        int current = viewPager.getCurrentItem();
        ArrayList<ServiceData> pages = new ArrayList<>();

        // An unknown kind leaves pages empty, which gives a pager with no tabs.
        switch (type) {
            case "services":
                pages = new ArrayList<>(dataSource.loadServiceCategories(operatorId));
                break;
            case "minut":
                pages = new ArrayList<>(dataSource.loadDaqiqaCategories(operatorId));
                break;
            case "sms":
                pages = new ArrayList<>(dataSource.loadSmsCategories(operatorId));
                break;
        }

        for (ServiceData data : pages) {
            ArrayList list = new ArrayList<>();

            // Uses the same switch on the kind as the categories, so the items of tab i belong to
            // category i.
            switch (type) {
                case "services":
                    list = new ArrayList<>(dataSource.loadServices(data.getId()));
                    break;
                case "minut":
                    list = new ArrayList<>(dataSource.loadDaqiqa(data.getId()));
                    break;
                case "sms":
                    list = new ArrayList<>(dataSource.loadSms(data.getId()));
                    break;
            }
            items.add(new ServiceCardAdapter(list, color, provider, type, gradientDrawable));
        }


        if (viewPager != null) {
            // items and pages are passed as parallel lists, matched index for index.
            pagerAdapter = new ServicePagerAdapter(getContext(), getChildFragmentManager(), items, pages);

            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            // With current 0 this always holds; with current 2 it needs at least 2 tabs.
            if (pagerAdapter.getCount() >= current) {
                viewPager.setCurrentItem(current);
            }
        }
        //Set tabLayout color as "color"
        tabLayout.setSelectedTabIndicatorColor(color);
        tabLayout.setTabTextColors(color, color);
        tabLayout.setBackgroundResource(R.color.white);
        //Scrollable tabs when there are more than three pages
        if (pagerAdapter.getCount() > 3) {
            // Above three tabs they scroll; for example, four categories give scrollable tabs and
            // three stay fixed.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // The activity's toolbar is then reset by setupToolbar, which undoes the title and back
        // arrow set above.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
