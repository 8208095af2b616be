package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.CarBean;
import com.syvolor.consumer.fix.bean.RecentFixBean;

import java.util.List;

/**
 * The repair home's cars and its latest repair.
 */
public interface CarListView {
    void onCarListLoaded(List<CarBean> carBeanList);

    void onCarListError(Exception e);

    /** recentFixBean is null when the user's cars have no repair yet. */
    void onRecentFixLoaded(RecentFixBean recentFixBean);

    void onRecentFixError(Exception e);
}
