/*
 * Shows one operator's contacts. onCreateView retitles the host activity's shared toolbar and adds
 * a back arrow, then loads contacts for the operatorId argument from the LocalDatabase singleton
 * and hands them, with the operatorColor argument, to a ContactAdapter. onDestroy calls
 * setupToolbar to restore the toolbar, so the host must be MainActivity and the fragment needs an
 * arguments bundle.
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

import app.database.LocalDatabase;

import app.adapters.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;

public class ContactFragment extends Fragment {

    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact, container, false);

        // The toolbar is found in the activity's view tree, not in v, so the change stays visible
        // until onDestroy restores it.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.operator_title));
        // The theme-aware getDrawable overload exists from API 21 (Lollipop), and older devices
        // use the overload without a theme.
        toolbar.setNavigationIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()) :
                getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(view ->
                getActivity().getSupportFragmentManager().popBackStack()
        );
        ((MainActivity) getActivity()).hideNewsAndTelegram();

        recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        LocalDatabase localDatabase = LocalDatabase.instance;
        // getInt returns 0 when a key is missing, so an absent operatorId asks the database for
        // operator 0.
        Integer operatorId = getArguments().getInt("operatorId");
        Integer colorId = getArguments().getInt("operatorColor");
        List<ContactData> contactDataList = localDatabase.loadContacts(operatorId);
        // The cast succeeds only if loadContacts returns an ArrayList; any other List type throws
        // ClassCastException here.
        ContactAdapter adapter = new ContactAdapter((ArrayList<ContactData>)
                contactDataList, colorId,getContext());

        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity)getActivity()).setupToolbar();
    }
}
