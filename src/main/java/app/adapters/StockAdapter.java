/*
 * Turns a list of stocks into cards, reusing the item_news layout and the same view ids as the
 * news list. Each bind reads the saved language through the row's context and shows the stock's
 * name and description in it. The time is shown as stored, and the one operator image given at
 * construction goes on every row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;

/**
 * One card per stock (promotion): name, description and date in the saved language, beside the
 * operator image.
 */
public class StockAdapter extends RecyclerView.Adapter<StockAdapter.Holder> {
    /**
     * Any List implementation is accepted. The adapter keeps the caller's list and reads it on
     * each bind.
     */
    public List<StockData> list;
    public int operatorImage;

    public StockAdapter(List<StockData> list, int operatorImage) {
        this.list = list;
        this.operatorImage = operatorImage;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout as the news cards, so the ids name, description, date and img must
        // exist in item_news.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockData data = list.get(position);
        String lang = AppPrefs.getInstance(holder.itemView.getContext()).getLang();
        holder.name.setText(data.getNameByLang(lang));
        holder.description.setText(data.getDescByLang(lang));
        holder.date.setText(data.getTime());
        // Every row shows the same image, a drawable resource id, rather than a picture for each
        // stock.
        holder.img.setImageResource(operatorImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public TextView date;
        public ImageView img;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            date = view.findViewById(R.id.date);
            img = view.findViewById(R.id.img);
        }
    }
}
