/*
 * Binds a list of contacts to item_contact rows. Each bind looks up the saved language and picks
 * the matching name, shows the number in the colour given at construction, and sets a tap listener
 * that hands the number to UssdDialer. The Context passed in is used for inflating, for reading
 * the language and for dialing, so it must stay usable for as long as the adapter does.
 */
package app.adapters;

import android.content.Context;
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
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;

/**
 * One row per contact: its name in the saved language and the number in the operator colour. A tap
 * dials the number.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {
    /**
     * Holds the caller's list itself, not a copy, so after changing it the caller must notify the
     * adapter.
     */
    public ArrayList<ContactData> list;
    public int color;
    public Context context;

    public ContactAdapter(ArrayList<ContactData> list, int color, Context context) {
        this.list = list;
        this.color = color;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactData data = list.get(position);
        // ContactData has no ByLang getter; this is the mapping the models use.
        switch (AppPrefs.getInstance(context).getLang()) {
            case "ru":
                holder.name.setText(data.getNameRu());
                break;
            case "uz":
                holder.name.setText(data.getNameKr());
                break;
            default:
                holder.name.setText(data.getName());
        }
        holder.tel.setText(data.getTel());
        holder.tel.setTextColor(color);
        // A recycled holder gets a fresh listener on each bind, so a tap dials the number of the
        // row it now shows, not an earlier one.
        holder.itemView.setOnClickListener(view -> UssdDialer.dial(context, data.getTel()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView tel;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tel = view.findViewById(R.id.tel);
        }
    }
}
