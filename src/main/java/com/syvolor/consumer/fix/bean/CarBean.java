package com.syvolor.consumer.fix.bean;

/**
 * A car bound to the user: its id on the server and its plate. A list of these is kept in Hawk
 * for the plate picker of the appointment screen.
 */
public class CarBean {

    private String id;
    private String license;

    public String getId() {
        return id;
    }

    public String getLicense() {
        return license;
    }
}
