/*
 * Shows one operator's Tarif entries under the host activity's shared toolbar, which it retitles
 * and gives a back arrow that pops the back stack. The operator id selects rows from
 * LocalDatabase. The operator color reaches TarifAdapter twice: once as a raw int and once baked
 * into a rounded GradientDrawable. onDestroy asks MainActivity to rebuild its toolbar, so the
 * fragment must be hosted there.
 */
package app.ui.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TarifAdapter;

import app.prefs.AppPrefs;
import app.database.LocalDatabase;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;

public class TarifFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Kept as a field so the loaded list stays reachable after onCreateView; it is replaced each
     * time the view is created.
     */
    public ArrayList<TarifData> tarifDataList;

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tarif, container, false);

        AppPrefs.getInstance(getContext()).getLang();
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.tarif_rejalari));
        toolbar.setNavigationIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()) :
                getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(view ->
                getActivity().getSupportFragmentManager().popBackStack()
        );
        ((MainActivity) getActivity()).hideNewsAndTelegram();

        recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A missing key yields 0 from getInt for both values, and a color of 0 paints the drawable
        // fully transparent.
        int operatorId = getArguments().getInt("operatorId");
        int colorId = getArguments().getInt("operatorColor");

        // The cast holds only if loadTarifs returns an ArrayList; otherwise ClassCastException is
        // thrown here.
        tarifDataList = (ArrayList<TarifData>)
                LocalDatabase.instance.loadTarifs(operatorId);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorId);
        // setCornerRadius takes pixels, so 10 gives visibly smaller corners on denser screens.
        gradientDrawable.setCornerRadius(10);

        TarifAdapter adapter = new TarifAdapter(tarifDataList, colorId, getContext(), gradientDrawable);
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity)getActivity()).setupToolbar();
    }
}
