/*
 * Gson model of the real-time bus answer: the reply code and message, plus a BODY holding the
 * running buses. The getters for BODY and its bus list never return null and hand back empty
 * objects instead. Callers can therefore loop over getBODY().getBuses() even when an error answer
 * had no body.
 */
package com.torvivo.bus.ykt.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路上运行中的公交（实时位置）
 */
public class NowBusResp {
    private String RSPCD;
    private String RSPMSG;
    private Bus BODY;

    public String getRSPCD() {
        return RSPCD;
    }

    public String getRSPMSG() {
        return RSPMSG;
    }

    /**
     * 出错的应答不带 BODY，此时为没有公交的空 Bus
     */
    public Bus getBODY() {
        return BODY == null ? new Bus() : BODY;
    }

    public static class Bus {
        @SerializedName("BUSES")
        private List<BusBean> buses;

        public List<BusBean> getBuses() {
            // When BUSES is absent, each call returns a new empty list, so adding to it does not
            // change this Bus.
            return buses == null ? new ArrayList<BusBean>() : buses;
        }

        public static class BusBean {
            @SerializedName("BUS_NO")
            private String busNo;
            /**
             * Latitude and longitude arrive as strings, so they must be parsed before use as
             * numbers.
             */
            @SerializedName("LATITUDE")
            private String latitude;
            @SerializedName("LONGITUDE")
            private String longitude;

            public String getBusNo() {
                return busNo;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
