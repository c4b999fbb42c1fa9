/*
 * Lists USSD codes as item_ussd rows. Each bind reads the saved language through the row's own
 * context and shows the name in that language, with the code itself in the colour given at
 * construction. It then makes the whole row clickable, passing the code to UssdDialer.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;
import app.utils.UssdDialer;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;

/**
 * One row per USSD code: its name in the saved language and the code in the operator colour. A tap
 * dials the code.
 */
public class UssdAdapter extends RecyclerView.Adapter<UssdAdapter.Holder> {
    public ArrayList<UssdData> list;
    public int color;

    public UssdAdapter(ArrayList<UssdData> list, int color) {
        this.list = list;
        this.color = color;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ussd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UssdData data = list.get(position);
        // Read on each bind, so a language change reaches only rows bound after it.
        String lang = AppPrefs.getInstance(holder.itemView.getContext()).getLang();
        holder.name.setText(data.getNameByLang(lang));
        holder.ussd.setText(data.getUssd());
        holder.ussd.setTextColor(color);
        // The listener is set on the row view and replaced on each bind, so a recycled row dials
        // its current code.
        holder.itemView.setOnClickListener(view -> UssdDialer.dial(view.getContext(), data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView ussd;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            ussd = view.findViewById(R.id.ussd);
        }
    }
}
