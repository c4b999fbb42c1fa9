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
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;

/**
 * One card per service, sms or minute package: name and description in the saved language, and a
 * button that dials its code. position and type are taken for the caller's sake; the rows do not
 * depend on them. Parcelable, since the pager hands it to its page in the arguments.
 */
public class ServiceCardAdapter extends RecyclerView.Adapter<ServiceCardAdapter.Holder> implements Parcelable {
    public ArrayList<ServicePagerData> list;
    public int color;
    public GradientDrawable drawable;

    public ServiceCardAdapter(ArrayList<ServicePagerData> list, int color, int position, String type, GradientDrawable drawable) {
        this.list = list;
        this.color = color;
        this.drawable = drawable;
    }

    /**
     * Reads what writeToParcel writes: only the fields the rows show. A drawable cannot be
     * parcelled, so it is rebuilt from the colour the way the fragments make it.
     */
    public ServiceCardAdapter(Parcel in) {
        list = new ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) {
            list.add(new ServicePagerData(null, in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), null, null, null));
        }
        color = in.readInt();
        drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(10);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServicePagerData data = list.get(position);
        String lang = AppPrefs.getInstance(holder.itemView.getContext()).getLang();
        holder.name.setText(data.getNameByLang(lang));
        holder.name.setTextColor(color);
        holder.description.setText(data.getDescByLang(lang));
        holder.dial.setBackground(drawable);
        holder.dial.setOnClickListener(view -> UssdDialer.dial(view.getContext(), data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(list.size());
        for (ServicePagerData data : list) {
            parcel.writeString(data.getDescription());
            parcel.writeString(data.getDescriptionRu());
            parcel.writeString(data.getDescriptionKr());
            parcel.writeString(data.getName());
            parcel.writeString(data.getNameRu());
            parcel.writeString(data.getNameKr());
            parcel.writeString(data.getUssd());
        }
        parcel.writeInt(color);
    }

    public static final Parcelable.Creator<ServiceCardAdapter> CREATOR = new Parcelable.Creator<ServiceCardAdapter>() {
        @Override
        public ServiceCardAdapter createFromParcel(Parcel parcel) {
            return new ServiceCardAdapter(parcel);
        }

        @Override
        public ServiceCardAdapter[] newArray(int size) {
            return new ServiceCardAdapter[size];
        }
    };

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public Button dial;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            dial = view.findViewById(R.id.dial);
        }
    }
}
