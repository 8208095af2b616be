/*
 * Holds a parsed reply to an app upgrade query. The outer object carries a response code and
 * message, and a nested body holds the update flag, target version, update mode, notice text and a
 * jump URL. It has only plain getters and setters, and nothing here validates or interprets the
 * values.
 */
package com.torvivo.bus.ykt.bean;

public class AppUpgradeMsgBean {

    private String RSPCD;
    private String RSPMSG;
    /**
     * Null until it is set or parsed, so callers must check it before reading any body field.
     */
    private BODYBean BODY;

    public String getRSPCD() {
        return RSPCD;
    }

    public void setRSPCD(String RSPCD) {
        this.RSPCD = RSPCD;
    }

    public String getRSPMSG() {
        return RSPMSG;
    }

    public void setRSPMSG(String RSPMSG) {
        this.RSPMSG = RSPMSG;
    }

    public BODYBean getBODY() {
        return BODY;
    }

    public void setBODY(BODYBean BODY) {
        this.BODY = BODY;
    }

    public static class BODYBean {

        /**
         * NEED_UPDATE and UPDATE_WAY are primitive ints, so they read 0 when the body lacks those
         * keys, and that can't be told apart from an explicit 0.
         */
        private int NEED_UPDATE;
        private String APP_VERSION;
        private int UPDATE_WAY;
        private String NOTICE;
        private String JUMP_URL;

        public int getNEED_UPDATE() {
            return NEED_UPDATE;
        }

        public void setNEED_UPDATE(int NEED_UPDATE) {
            this.NEED_UPDATE = NEED_UPDATE;
        }

        public String getAPP_VERSION() {
            return APP_VERSION;
        }

        public void setAPP_VERSION(String APP_VERSION) {
            this.APP_VERSION = APP_VERSION;
        }

        public int getUPDATE_WAY() {
            return UPDATE_WAY;
        }

        public void setUPDATE_WAY(int UPDATE_WAY) {
            this.UPDATE_WAY = UPDATE_WAY;
        }

        public String getNOTICE() {
            return NOTICE;
        }

        public void setNOTICE(String NOTICE) {
            this.NOTICE = NOTICE;
        }

        public String getJUMP_URL() {
            return JUMP_URL;
        }

        public void setJUMP_URL(String JUMP_URL) {
            this.JUMP_URL = JUMP_URL;
        }
    }
}
