/*
 * Binds a list of SelectPassengerListBean to rows inflated from bus_rental_item_passenger, showing
 * name, mobile and id card. Each bound row gets a click handler. The handler passes the row's view
 * and passenger to the ItemClickListener, if one is set at the moment of the click. The list is
 * held by reference and can be replaced with setData.
 */
package com.syvolor.consumer.rental.contacts.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;

import java.util.List;

/**
 * Rows of saved passengers (name, phone, id card); a tapped row goes to the ItemClickListener.
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.Holder> {
    private final Context context;
    /**
     * This may be null, in which case getItemCount reports no rows.
     */
    private List<SelectPassengerListBean> passengers;
    private ItemClickListener listener;

    public PassengerAdapter(Context context, List<SelectPassengerListBean> passengers) {
        this.context = context;
        this.passengers = passengers;
    }

    public interface ItemClickListener {
        void onItemClick(View v, SelectPassengerListBean info);
    }

    public void setOnclickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows this very list (later changes to it show after notifyDataSetChanged). */
    public void setData(List<SelectPassengerListBean> passengers) {
        this.passengers = passengers;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.bus_rental_item_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Captured as final so each row's click handler reports the passenger it was bound with; a
        // recycled holder gets a new handler when it is rebound.
        final SelectPassengerListBean passenger = passengers.get(position);
        holder.name.setText(passenger.getName());
        holder.phone.setText(passenger.getMobile());
        holder.idCard.setText(passenger.getIdCard());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks, and clicks do nothing while none is set.
                if (listener != null) {
                    listener.onItemClick(v, passenger);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return passengers == null ? 0 : passengers.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the layout
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final TextView idCard;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_passenger_name);
            phone = itemView.findViewById(R.id.item_passenger_phone);
            idCard = itemView.findViewById(R.id.item_passenger_id_card);
        }
    }
}
