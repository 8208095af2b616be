/*
 * An IndexBar subclass that turns on custom tags in its constructor and re-declares the chained
 * setters to return AirportIndexBar, so a call chain keeps the subtype and can end in
 * setIndexData. setIndexData just forwards the list to setData.
 */
package com.syvolor.consumer.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 机场索引条：与 IndexBar 相同，只显示机场名中出现的首字母
 */
public class AirportIndexBar extends IndexBar {

    public AirportIndexBar(Context context) {
        this(context, null);
    }

    public AirportIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach this call, since the one-argument form delegates here with null
        // attributes.
        setUseCustomTags(true);
    }

    @Override
    public AirportIndexBar setHintView(TextView hint) {
        super.setHintView(hint);
        return this;
    }

    @Override
    public AirportIndexBar setIndexEnabled(boolean enabled) {
        super.setIndexEnabled(enabled);
        return this;
    }

    @Override
    public AirportIndexBar setLayoutManager(LinearLayoutManager manager) {
        super.setLayoutManager(manager);
        return this;
    }

    public AirportIndexBar setIndexData(List<? extends BaseIndexPinyinBean> data) {
        setData(data);
        return this;
    }
}
