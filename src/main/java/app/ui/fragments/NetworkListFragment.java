/*
 * Shows one page of network cards by taking a NetworkCardAdapter from its arguments under the
 * "adapter" key and attaching it to a vertically laid out RecyclerView.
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

import app.adapters.NetworkCardAdapter;

import uz.pdp.ussdnewkoduzbekistan.R;

public class NetworkListFragment extends Fragment {
    public RecyclerView list;

    /**
     * Public no-argument constructor, so the framework can recreate the fragment; all its data
     * comes from the arguments Bundle.
     */
    @SuppressLint("ValidFragment")
    public NetworkListFragment() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_network_fragment, container, false);

        NetworkCardAdapter networkCardAdapter = getArguments().getParcelable("adapter");

        list = view.findViewById(R.id.list);
        list.setAdapter(networkCardAdapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }
}
