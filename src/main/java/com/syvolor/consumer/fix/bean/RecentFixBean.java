package com.syvolor.consumer.fix.bean;

/**
 * The user's latest repair, shown on the repair home. It is one repair record, so it has the
 * members of FixOrderBean.
 */
public class RecentFixBean extends FixOrderBean {
}
