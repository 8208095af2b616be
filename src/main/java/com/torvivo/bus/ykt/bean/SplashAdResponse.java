/*
 * Wraps a splash advertisement reply: a response code and message on the outside, and a body
 * holding a count, a name and a list of SplashAdBean entries.
 */
package com.torvivo.bus.ykt.bean;

import java.util.List;

public class SplashAdResponse {

    private String RSPCD;
    private String RSPMSG;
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
         * COUNT is an int kept apart from LIST and defaults to 0 if absent, and nothing here ties
         * it to LIST.size(). LIST stays null rather than empty when the key is missing.
         */
        private int COUNT;
        private String CN_NAME;
        private List<SplashAdBean> LIST;

        public int getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(int COUNT) {
            this.COUNT = COUNT;
        }

        public String getCN_NAME() {
            return CN_NAME;
        }

        public void setCN_NAME(String CN_NAME) {
            this.CN_NAME = CN_NAME;
        }

        public List<SplashAdBean> getLIST() {
            return LIST;
        }

        public void setLIST(List<SplashAdBean> LIST) {
            this.LIST = LIST;
        }

    }
}
