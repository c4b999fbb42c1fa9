/*
 * Lists the news of the operator whose id arrives under the "operator" argument. It reverses the
 * order returned by LocalDatabase.loadNews and shows the result through NewsAdapter in a vertical
 * RecyclerView.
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

import app.database.LocalDatabase;

import java.util.ArrayList;
import java.util.Collections;

import app.adapters.NewsAdapter;

import uz.pdp.ussdnewkoduzbekistan.R;

public class NewsFragment extends Fragment {
    public RecyclerView newsList;
    public int operatorId;

    public LocalDatabase appData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        appData = LocalDatabase.instance;

        newsList = view.findViewById(R.id.list);

        // ServiceHostFragment passes these two keys; operatorImage is handed to NewsAdapter
        // unchanged.
        operatorId = getArguments().getInt("operator");
        int operatorImage = getArguments().getInt("operatorImage");

        newsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Copying first means the reverse works on a separate list, not the one loadNews returned;
        // for example, loaded A, B, C is shown as C, B, A.
        ArrayList news = new ArrayList<>(appData.loadNews(operatorId));
        Collections.reverse(news);

        NewsAdapter newsAdapter = new NewsAdapter(news, operatorImage);
        newsList.setAdapter(newsAdapter);

        return view;
    }
}
