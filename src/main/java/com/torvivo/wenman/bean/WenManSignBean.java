package com.torvivo.wenman.bean;

public class WenManSignBean {

    private String RSPCD;
    private String RSPMSG;
    private BODYBean BODY;

    public String getRSPCD() {
        return RSPCD;
    }

    public String getRSPMSG() {
        return RSPMSG;
    }

    public BODYBean getBODY() {
        return BODY;
    }

    public static class BODYBean {
        private String SIGN;

        public String getSIGN() {
            return SIGN;
        }
    }
}
