/*
 * Shows internet packages as cards and is also a Parcelable, so a whole card list can travel in a
 * fragment's arguments. The normal constructor takes the rows, a text colour and a button
 * drawable. writeToParcel stores only the rows and the colour, and the Parcel constructor reads
 * them back in that same order and builds a fresh rounded drawable. Binding reads the language for
 * each row and wires each button to UssdDialer with the package's code.
 */
package app.adapters;

import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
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
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;

/**
 * One card per internet package: name, volume, price and duration in the saved language, and a
 * button that dials the package's code. Parcelable, since the pager hands it to its page in the
 * arguments.
 */
public class NetworkCardAdapter extends RecyclerView.Adapter<NetworkCardAdapter.Holder> implements Parcelable {
    public ArrayList<NetworkPagerData> list;
    public int color;
    /**
     * The same drawable instance is set as the background of every row's button.
     */
    public GradientDrawable drawable;

    public NetworkCardAdapter(ArrayList<NetworkPagerData> list, int color, GradientDrawable drawable) {
        this.list = list;
        this.color = color;
        this.drawable = drawable;
    }

    /**
     * A drawable cannot be parcelled, so it is rebuilt from the colour the way the fragments make
     * it.
     */
    public NetworkCardAdapter(Parcel in) {
        // Reads must follow writeToParcel's order: first the typed list through
        // NetworkPagerData.CREATOR, then the colour int.
        list = in.createTypedArrayList(NetworkPagerData.CREATOR);
        color = in.readInt();
        drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius of 10 is in pixels. A copy made from a parcel keeps only the colour and this
        // radius, so any other shape the original drawable had is lost.
        drawable.setCornerRadius(10);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NetworkPagerData data = list.get(position);
        // Looked up on each bind from the row's own context, so a language change shows only on
        // rows bound after it.
        String lang = AppPrefs.getInstance(holder.itemView.getContext()).getLang();
        holder.name.setText(data.getNomiByLang(lang));
        holder.name.setTextColor(color);
        holder.volume.setText(data.getMbByLang(lang));
        holder.price.setText(data.getNarxiByLang(lang));
        holder.duration.setText(data.getMuddatiByLang(lang));
        holder.dial.setBackground(drawable);
        // The listener is replaced on every bind, so a recycled card dials the code of the package
        // it now shows.
        holder.dial.setOnClickListener(view -> UssdDialer.dial(view.getContext(), data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int describeContents() {
        // Zero, since nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is list, then colour. Changing it means changing the Parcel constructor to
        // match.
        parcel.writeTypedList(list);
        parcel.writeInt(color);
    }

    public static final Parcelable.Creator<NetworkCardAdapter> CREATOR = new Parcelable.Creator<NetworkCardAdapter>() {
        @Override
        public NetworkCardAdapter createFromParcel(Parcel parcel) {
            return new NetworkCardAdapter(parcel);
        }

        @Override
        public NetworkCardAdapter[] newArray(int size) {
            return new NetworkCardAdapter[size];
        }
    };

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView volume;
        public TextView price;
        public TextView duration;
        public Button dial;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            volume = view.findViewById(R.id.volume);
            price = view.findViewById(R.id.price);
            duration = view.findViewById(R.id.duration);
            dial = view.findViewById(R.id.dial);
        }
    }
}
