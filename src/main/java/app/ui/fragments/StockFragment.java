/*
 * Lists one operator's stock entries: the entries are loaded from LocalDatabase for the operator
 * argument, reversed, and given to a StockAdapter together with the operatorImage int.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StockAdapter;
import app.database.LocalDatabase;

import java.util.Collections;
import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;

public class StockFragment extends Fragment {
    public int operatorId;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_news layout, which must contain a RecyclerView with id list.
        View v = inflater.inflate(R.layout.fragment_news,container,false);

        recyclerView = v.findViewById(R.id.list);
        // The key here is operator, not operatorId as in the other operator fragments; a missing
        // key gives 0.
        operatorId = getArguments().getInt("operator");
        int operatorImage = getArguments().getInt("operatorImage");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<StockData> stockData = LocalDatabase.instance.loadStocks(operatorId);
        // Newest entries first
        Collections.reverse(stockData);

        StockAdapter adapter = new StockAdapter(stockData,operatorImage);
        recyclerView.setAdapter(adapter);

        return v;
    }
}
