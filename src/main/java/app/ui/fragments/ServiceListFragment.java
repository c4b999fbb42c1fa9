/*
 * Shows one page of a tabbed service list: the fragment takes a Parcelable ServiceCardAdapter from
 * its arguments under "adapter" and attaches it to a vertical RecyclerView. It must be created
 * with that argument set, because getArguments() is used directly.
 */
package app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ServiceCardAdapter;

import uz.pdp.ussdnewkoduzbekistan.R;

public class ServiceListFragment extends Fragment {
    public ServiceCardAdapter adapter;
    public RecyclerView recyclerView;

    @SuppressLint("ValidFragment")
    public ServiceListFragment() { }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_network_fragment, container, false);
        // The adapter is read again from the arguments each time the view is created.
        adapter = getArguments().getParcelable("adapter");
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setAdapter(adapter);
        // The data is marked as changed before the layout manager is set; the RecyclerView lays
        // out its rows only once both the adapter and the layout manager are present.
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
