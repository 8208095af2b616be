/*
 * Feeds a RecyclerView from a list of OrderListItem rows: each row's type picks the layout, and
 * its data object's class picks how the row is bound. Header rows show only a title. Order rows
 * fill five text views and report taps to the optional OnItemClickListener.
 */
package com.syvolor.consumer.rental.trip.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderListBean;
import com.syvolor.consumer.rental.trip.model.OrderListItem;
import com.syvolor.consumer.rental.trip.model.OrderSectionHeader;

import java.util.List;

/**
 * The trip list: section titles (type 0, OrderSectionHeader) and orders (type 1, OrderListBean:
 * kind, status, time, route, price). A tapped order goes to the OnItemClickListener.
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied, so clearData empties the caller's list too, and
     * outside changes appear only after a notify call.
     */
    private List<OrderListItem> items;
    private OnItemClickListener listener;

    public OrderAdapter(List<OrderListItem> items) {
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OrderListBean order);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Shows this very list. */
    public void setData(List<OrderListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout; any other value, not only 1, inflates the order
        // layout.
        int layout = viewType == 0 ? R.layout.bus_rental_item_order_header : R.layout.bus_rental_item_order;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object data = items.get(position).getData();
        // Binding checks the data's class, not the row type, so each row must pair type 0 with an
        // OrderSectionHeader and every other type with an OrderListBean. The header layout's root
        // view is cast straight to TextView.
        if (data instanceof OrderSectionHeader) {
            ((TextView) view).setText(((OrderSectionHeader) data).getTitle());
            return;
        }
        // Order rows show the route as "start → end", and a null total price shows as empty text
        // rather than "￥null".
        final OrderListBean order = (OrderListBean) data;
        ((TextView) view.findViewById(R.id.item_order_type)).setText(order.getOrderTypeName());
        ((TextView) view.findViewById(R.id.item_order_status)).setText(order.getBcStatusName());
        ((TextView) view.findViewById(R.id.item_order_time)).setText(order.getJourneyStartTime());
        ((TextView) view.findViewById(R.id.item_order_route)).setText(order.getStartPointName() + " → " + order.getEndPointName());
        ((TextView) view.findViewById(R.id.item_order_price)).setText(order.getTotalPrice() == null ? "" : "￥" + order.getTotalPrice());
        // A new listener is set on each bind, so the captured order matches the current position.
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, order);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
