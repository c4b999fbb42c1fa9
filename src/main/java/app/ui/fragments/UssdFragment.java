/*
 * Displays one operator's Ussd entries. onCreateView retitles the host activity's toolbar and adds
 * a back arrow that pops the back stack. It then loads the entries for the operatorId argument
 * from LocalDatabase and binds them, with the operator color, to a UssdAdapter. onDestroy calls
 * setupToolbar on MainActivity to restore the toolbar, so the host must be MainActivity.
 */
package app.ui.fragments;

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

import app.adapters.UssdAdapter;

import app.database.LocalDatabase;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;

public class UssdFragment extends Fragment {

    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ussd, container, false);

        // home_bg_top lives in the activity layout, so it is reached through getActivity rather
        // than through v.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.ussd_kodlar));
        toolbar.setNavigationIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp,
                        getContext().getTheme()) :
                getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(view ->
                getActivity().getSupportFragmentManager().popBackStack()
        );
        ((MainActivity) getActivity()).hideNewsAndTelegram();

        recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both values default to 0 when they are absent from the arguments.
        int operatorId = getArguments().getInt("operatorId");
        int colorId = getArguments().getInt("operatorColor");

        // The cast requires loadUssds to return an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<UssdData> ussdDataList = (ArrayList<UssdData>)
                LocalDatabase.instance.loadUssds(operatorId);
            UssdAdapter adapter = new UssdAdapter(ussdDataList, colorId);
            recyclerView.setAdapter(adapter);

            return v;
        }

        /**
         * getActivity is cast again here, so the fragment must still be attached to MainActivity
         * when it is destroyed.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            ((MainActivity)getActivity()).setupToolbar();
        }
}
