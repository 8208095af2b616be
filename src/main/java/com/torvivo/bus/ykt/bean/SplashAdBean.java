/*
 * Carries one splash advertisement entry: its id, name, position id, image URL, click target, and
 * a start and end time, all kept as raw strings with plain accessors.
 */
package com.torvivo.bus.ykt.bean;

public class SplashAdBean {

    private String AD_ID;
    private String NAME;
    private String POSITION_ID;
    /**
     * PIC_URL and PIC_GOTO are returned exactly as stored, with no check for null or empty text.
     */
    private String PIC_URL;
    private String PIC_GOTO;
    /**
     * The times stay as unparsed strings, so the caller must parse them, in whatever format the
     * server sends, before comparing them against the current time.
     */
    private String START_TIME;
    private String END_TIME;

    public String getAD_ID() {
        return AD_ID;
    }

    public void setAD_ID(String AD_ID) {
        this.AD_ID = AD_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPOSITION_ID() {
        return POSITION_ID;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public String getPIC_URL() {
        return PIC_URL;
    }

    public void setPIC_URL(String PIC_URL) {
        this.PIC_URL = PIC_URL;
    }

    public String getPIC_GOTO() {
        return PIC_GOTO;
    }

    public void setPIC_GOTO(String PIC_GOTO) {
        this.PIC_GOTO = PIC_GOTO;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }
}
