package com.syvolor.consumer.bussell.bean;

/**
 * A city of the city pickers: its name and centre ("lng,lat"), indexed by the pinyin of its name.
 */
public class CityBean extends BaseIndexPinyinBean {
    private String name;
    private String center;

    public String getName() {
        return name;
    }

    public String getCenter() {
        return center;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
