/*
 * Shows tariffs as item_tarif cards, using the Context given at construction for inflating,
 * reading the saved language and dialing. Each bind takes the tariff's name, description and
 * batafsil text in that language and colours the name. It then gives the button the shared
 * drawable and points it at UssdDialer with the tariff's code.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;
import app.utils.UssdDialer;

import java.util.ArrayList;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;

/**
 * One card per tariff in the saved language. The button, drawn with the given drawable, dials the
 * tariff's code.
 */
public class TarifAdapter extends RecyclerView.Adapter<TarifAdapter.Holder> {
    public ArrayList<TarifData> list;
    public int color;
    public Context context;
    /**
     * A single instance, set as the background of every row's button.
     */
    public GradientDrawable drawable;

    public TarifAdapter(ArrayList<TarifData> list, int color, Context context, GradientDrawable drawable) {
        this.list = list;
        this.color = color;
        this.context = context;
        this.drawable = drawable;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tarif, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TarifData data = list.get(position);
        // Read on each bind, so only rows bound after a language change show the new texts.
        String lang = AppPrefs.getInstance(context).getLang();
        holder.name.setText(data.getNameByLang(lang));
        holder.name.setTextColor(color);
        holder.description.setText(data.getDescByLang(lang));
        holder.batafsil.setText(data.getBatafsilByLang(lang));
        holder.dial.setBackground(drawable);
        // A recycled holder's listener is replaced on each bind, so the button dials the tariff
        // the row now shows. The dial uses the constructor's context, not the view's.
        holder.dial.setOnClickListener(view -> UssdDialer.dial(context, data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public TextView batafsil;
        public Button dial;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            batafsil = view.findViewById(R.id.batafsil);
            dial = view.findViewById(R.id.dial);
        }
    }
}
