/*
 * Event payload holding an organisation list; the setter stores the given list reference and the
 * getter returns it, null until set.
 */
package com.syvolor.consumer.travel.event;

import com.syvolor.consumer.travel.model.OrganSelectModel;

import java.util.List;

/**
 * TravelActivity 把已加载的机构列表交给机构选择页
 */
public class OrganSelectEvent {

    private List<OrganSelectModel> organList;

    public List<OrganSelectModel> getOrganList() {
        return organList;
    }

    public void setOrganList(List<OrganSelectModel> organList) {
        this.organList = organList;
    }
}
