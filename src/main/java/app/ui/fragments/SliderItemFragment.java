/*
 * Shows one slider image: an int stored under "img" in the arguments is loaded by Picasso into the
 * layout's ImageView. On destroy it asks the host MainActivity to set up its toolbar again, so it
 * must be hosted by MainActivity.
 */
package app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;

public class SliderItemFragment extends Fragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_slider, container, false);
        // Picasso's load(int) treats this int as a drawable resource id, and the arguments must be
        // set.
        int img = getArguments().getInt("img");

        ImageView imageView=view.findViewById(R.id.img);
        // Passing a null callback means that success or failure of the load is not reported.
        com.squareup.picasso.Picasso.get().load(img)
                .into(imageView, null);

        return view;
    }


    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public SliderItemFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
