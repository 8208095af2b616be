/*
 * Supplies ViewPager pages for a list of car types, inflating each page when the pager asks and
 * removing it when the pager drops it. It also tracks which page the pager last made primary, so a
 * caller can read the selected type by index. The list is held as given, so the page count follows
 * its size.
 */
package com.syvolor.consumer.rental.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CarTypeBean;

import java.util.List;

/**
 * One page a car type: name, seats and the fare of one car. getCurrentPosition is the page shown.
 */
public class CarPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<CarTypeBean> carTypes;
    /**
     * 0 until the pager calls setPrimaryItem; it stays 0 for an empty list even though no page
     * exists.
     */
    private int currentPosition;

    public CarPagerAdapter(Context context, List<CarTypeBean> carTypes) {
        this.context = context;
        this.carTypes = carTypes;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return carTypes.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check matches
        // page to key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CarTypeBean carType = carTypes.get(position);
        // Inflated unattached and then added by hand, since instantiateItem must put the page into
        // the container itself.
        View page = LayoutInflater.from(context).inflate(R.layout.bus_rental_item_car_type, container, false);
        ((TextView) page.findViewById(R.id.item_car_name)).setText(carType.getRentVehicleTypeName());
        ((TextView) page.findViewById(R.id.item_car_seats)).setText(carType.getSeatNum() + "座");
        ((TextView) page.findViewById(R.id.item_car_price)).setText("￥" + carType.getPrice() + "/辆");
        container.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this with the page in view, so after a swipe from page 0 to page 1
        // getCurrentPosition returns 1.
        currentPosition = position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so it can be removed directly.
        container.removeView((View) object);
    }
}
