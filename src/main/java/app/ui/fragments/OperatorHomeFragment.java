/*
 * Builds the operator home screen: a ViewPager slider of five operator cards above six action
 * cards. selectedPosition indexes both the slider pages and sliderItems, and getSelectedOperator
 * maps it to an OperatorData by id. Whenever the page changes, applyOperatorTheme recolors the
 * cards, top image, description and activity toolbar. Each action card adds a detail fragment over
 * R.id.container on the back stack, passing the selected operator's id and color as read at click
 * time. onCreate must run before onCreateView, since the slider data and adapter are made there.
 */
package app.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapters.SliderPagerAdapter;

import app.database.LocalDatabase;
import app.prefs.AppPrefs;

import java.util.AbstractList;
import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.SliderData;

public class OperatorHomeFragment extends Fragment {
    /**
     * Copy of sliderItems that is handed to SliderPagerAdapter; colors and images for theming are
     * read from sliderItems.
     */
    public ArrayList<SliderData> sliders = new ArrayList<>();
    public AbstractList<SliderData> sliderItems = new ArrayList<>();
    public SliderPagerAdapter sliderAdapter;
    public ViewPager slider;
    public TabLayout dots;
    public TextView descText;
    public ImageView topImage;
    public CardView networkCard;
    public TextView networkText;
    public CardView ussdCard;
    public TextView ussdText;
    public CardView tariffCard;
    public TextView tariffText;
    public CardView serviceCard;
    public TextView serviceText;
    public CardView smsCard;
    public TextView smsText;
    public CardView daqiqaCard;
    public TextView daqiqaText;

    public ArrayList<OperatorData> operators = new ArrayList<>();
    /**
     * Index of the current slider page. As a field it survives view recreation, and onResume turns
     * the slider back to it.
     */
    public int selectedPosition = 0;
    public TarifFragment tariffFragment;
    public NetworkFragment networkFragment;
    public FragmentTransaction transaction;
    public Bundle arguments;
    public ServicesFragment servicesFragment;

    public LocalDatabase appData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appData = LocalDatabase.instance;

        // The cast requires loadOperators to return an ArrayList.
        operators = (ArrayList<OperatorData>) appData.loadOperators();

        // Five fixed entries, each taking its id from operators in load order, so loadOperators
        // must return at least five rows or get(4) throws IndexOutOfBoundsException. Colors and
        // drawables are resolved once here.
        sliderItems.add(new SliderData(operators.get(0).getId(), "mobiuz", R.drawable.ums3, getResources().getColor(R.color.red), getResources().getDrawable(R.drawable.topimg_ums)));
        sliderItems.add(new SliderData(operators.get(1).getId(),  "uzmobile", R.drawable.uzmobile2, getResources().getColor(R.color.uzmobile), getResources().getDrawable(R.drawable.topimg_uzmobile)));
        sliderItems.add(new SliderData(operators.get(2).getId(),  "ucell", R.drawable.ucell3, getResources().getColor(R.color.ucell), getResources().getDrawable(R.drawable.topimg_ucell)));
        sliderItems.add(new SliderData(operators.get(3).getId(),  "beeline", R.drawable.beeline, getResources().getColor(R.color.beeline), getResources().getDrawable(R.drawable.topimg_beeline)));
        sliderItems.add(new SliderData(operators.get(4).getId(),  "perfectum", R.drawable.perfectum, getResources().getColor(R.color.perfectum2), getResources().getDrawable(R.drawable.topimg_perfectum)));

        sliders = new ArrayList<>(sliderItems);
        // Made once in onCreate, so the adapter and its listener field outlive each recreated
        // view.
        sliderAdapter = new SliderPagerAdapter(getChildFragmentManager(), sliders);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        descText = view.findViewById(R.id.desc);

        ussdCard = view.findViewById(R.id.ussd);
        ussdText = view.findViewById(R.id.ussd_text);

        topImage = view.findViewById(R.id.top_img);
        slider = view.findViewById(R.id.slider);
        dots = view.findViewById(R.id.dots);

        networkCard = view.findViewById(R.id.network);
        networkText = view.findViewById(R.id.network_text);

        tariffCard = view.findViewById(R.id.tarif);
        tariffText = view.findViewById(R.id.tarif_text);

        serviceCard = view.findViewById(R.id.service);
        serviceText = view.findViewById(R.id.service_text);

        smsCard = view.findViewById(R.id.sms);
        smsText = view.findViewById(R.id.sms_text);

        daqiqaCard = view.findViewById(R.id.daqiqa);
        daqiqaText = view.findViewById(R.id.daqiqa_text);

        String lang = AppPrefs.getInstance(getContext()).getLang();
        descText.setText(getSelectedOperator().getDescByLang(lang));

        slider.setClipToPadding(false);
        // With clipToPadding off, the 30 px left and 300 px right padding leave the next page
        // visible at the right edge, and 30 px separates the pages.
        slider.setPadding(30, 0, 300, 0);
        slider.setPageMargin(30);
        // The limit equals the page count, five here, so every slider page stays created.
        slider.setOffscreenPageLimit(sliders.size());
        slider.setAdapter(sliderAdapter);
        dots.setupWithViewPager(slider, true);

        slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Forwards to sliderAdapter.listener, which is assigned near the end of this
                // method.
                sliderAdapter.listener.onPageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ussdCard.setOnClickListener(v -> {
            Fragment ussdFragment = new UssdFragment();
            arguments = new Bundle();
            // getSelectedOperator and getSelectedColor are read when the card is tapped, so the
            // opened fragment matches the current slider page.
            arguments.putInt("operatorId", getSelectedOperator().getId());
            arguments.putInt("operatorColor", getSelectedColor());
            ussdFragment.setArguments(arguments);
            // Using add rather than replace keeps this home view under the new fragment, and the
            // back stack entry lets popBackStack remove it again.
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, ussdFragment);
            transaction.addToBackStack(ussdFragment.toString());
            transaction.commit();
        });

        networkCard.setOnClickListener((v) -> {
            networkFragment = new NetworkFragment();
            arguments = new Bundle();
            arguments.putInt("operatorId", getSelectedOperator().getId());
            arguments.putInt("operatorColor", getSelectedColor());
            // NetworkFragment reads this string under internetQoldiq and dials it from its check
            // button.
            arguments.putString("internetQoldiq", getSelectedOperator().getNetworkUssd());
            networkFragment.setArguments(arguments);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, networkFragment);
            transaction.addToBackStack(networkFragment.toString());
            transaction.commit();
        });

        serviceCard.setOnClickListener((v) -> {
            servicesFragment = new ServicesFragment();
            arguments = new Bundle();
            arguments.putInt("operatorId", getSelectedOperator().getId());
            arguments.putInt("operatorColor", getSelectedColor());
            // The service, daqiqa and sms cards all open ServicesFragment and differ only by the
            // url value and, for daqiqa and sms, one extra string.
            arguments.putInt("position", selectedPosition);
            arguments.putString("url", "services");
            servicesFragment.setArguments(arguments);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, servicesFragment);
            transaction.addToBackStack(servicesFragment.toString());
            transaction.commit();
        });

        daqiqaCard.setOnClickListener((v) -> {
            servicesFragment = new ServicesFragment();
            arguments = new Bundle();
            arguments.putInt("operatorId", getSelectedOperator().getId());
            arguments.putInt("operatorColor", getSelectedColor());
            arguments.putInt("position", selectedPosition);
            arguments.putString("daqiqaQoldiq", getSelectedOperator().getDaqiqaQoldiq());
            arguments.putString("url", "minut");
            servicesFragment.setArguments(arguments);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, servicesFragment);
            transaction.addToBackStack(servicesFragment.toString());
            transaction.commit();
        });

        smsCard.setOnClickListener((v) -> {
            servicesFragment = new ServicesFragment();
            arguments = new Bundle();
            arguments.putInt("operatorId", getSelectedOperator().getId());
            arguments.putInt("operatorColor", getSelectedColor());
            arguments.putInt("position", selectedPosition);
            arguments.putString("smsQoldiq", getSelectedOperator().getSmsQoldiq());
            arguments.putString("url", "sms");
            servicesFragment.setArguments(arguments);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, servicesFragment);
            transaction.addToBackStack(servicesFragment.toString());
            transaction.commit();
        });

        tariffCard.setOnClickListener(v -> {
            // TAXRIFLAR FRAGMENTI OCHILADI
            tariffFragment = new TarifFragment();
            arguments = new Bundle();
            arguments.putInt("operatorId", getSelectedOperator().getId());
            arguments.putInt("operatorColor", getSelectedColor());
            tariffFragment.setArguments(arguments);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, tariffFragment);
            transaction.addToBackStack(tariffFragment.toString());
            transaction.commit();
        });

        // Themes the screen for the starting page directly, without waiting for a page change.
        // operators.get(selectedPosition) agrees with getSelectedOperator because each slider id
        // was taken from operators.get(i).
        applyOperatorTheme(operators.get(selectedPosition), sliderItems.get(selectedPosition).getColor(), sliderItems.get(selectedPosition).getDrawable());
        // Static field on MainActivity, so the selected slider image is shared outside this
        // fragment; it is updated again on every page change.
        MainActivity.operatorImage = sliderItems.get(selectedPosition).getImg();

        sliderAdapter.listener = new SliderPagerAdapter.PageChangeListener() {
            @Override
            public void onPageChange(int position) {
                // Reads from the adapter's own list, so the adapter's items must stay in the same
                // order as sliderItems.
                SliderData data = sliderAdapter.items.get(position);
                // selectedPosition must change before applyOperatorTheme, because
                // getSelectedOperator, called here and inside it, reads selectedPosition.
                selectedPosition = position;
                MainActivity.operatorImage = data.getImg();
                applyOperatorTheme(getSelectedOperator(), data.getColor(), data.getDrawable());
            }
        };

        return view;
    }

    /**
     * Color of the current slider entry; the detail fragments receive it as operatorColor.
     */
    public int getSelectedColor(){
        return sliderItems.get(selectedPosition).getColor();
    }

    /**
     * The activity toolbar is themed with getSelectedOperator() rather than operatorData, while
     * the description below uses operatorData. Callers in this class pass the operator for the
     * current page, so both agree. The view fields must already be bound, since they are written
     * here.
     */
    public final void applyOperatorTheme(OperatorData operatorData, int themeColor, Drawable img) {
        
        // APPBARAGA OPERATOR RANGI BERILADI
        ((MainActivity) getActivity()).applyOperatorTheme(getSelectedOperator(), themeColor);
        
        // HOZIRGI TILNI OLAMIZ
        String lang = AppPrefs.getInstance(getContext()).getLang();
        
        // SLIDER OSTIYGA OPERATOR LOGOSI BERILADI
        topImage.setImageDrawable(img);

        // HOMEFRAGMENTDAGI CARD IKONKALAR RANG O'ZGARADI
        networkCard.setCardBackgroundColor(themeColor);
        ussdCard.setCardBackgroundColor(themeColor);
        tariffCard.setCardBackgroundColor(themeColor);
        serviceCard.setCardBackgroundColor(themeColor);
        smsCard.setCardBackgroundColor(themeColor);
        daqiqaCard.setCardBackgroundColor(themeColor);

        // The language is read on each call, so a changed preference shows on the next page change
        // or resume.
        descText.setText(operatorData.getDescByLang(lang));
    }

    /**
     * Linear search that matches the current slider entry's id against each operator; for example,
     * selectedPosition 2 finds the operator whose id was copied into sliderItems at index 2. With
     * no match it returns a new empty OperatorData, so callers never get null but may see unset
     * fields.
     */
    public OperatorData getSelectedOperator() {
        for (OperatorData data : operators) {
            if (data.getId().intValue() == sliderItems.get(selectedPosition).getId()) {
                return data;
            }
        }
        return new OperatorData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are re-read from resources on every resume, so they follow the current string
        // resources after returning from another screen.
        networkText.setText(getResources().getString(R.string.internet_paketlar));
        ussdText.setText(getResources().getString(R.string.ussd_kodlar));
        tariffText.setText(getResources().getString(R.string.tarif_rejalari));
        serviceText.setText(getResources().getString(R.string.xizmatlar));
        smsText.setText(getResources().getString(R.string.sms_to_plamlar));
        daqiqaText.setText(getResources().getString(R.string.daqiqa));
        if (operators.size() > 0) {
            String lang = AppPrefs.getInstance(getContext()).getLang();
            descText.setText(getSelectedOperator().getDescByLang(lang));
        }
        // Returns the slider to selectedPosition, the page last selected.
        slider.setCurrentItem(selectedPosition);
        new AppInjector(this);
    }
}
