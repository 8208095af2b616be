/*
 * Maps a route track reply to Java objects through Gson's @SerializedName, so the upper-case JSON
 * keys land in camel-case fields. The outer object keeps the response code and message and binds
 * the BODY key to a LineBean. A LineBean describes one bus line (terminal stations, service times,
 * price, segment) and lists its PointBean entries from POINT_LIST. Each PointBean also has two
 * unannotated fields, select and startOrEnd, which hold per-point state the app can set after
 * parsing.
 */
package com.torvivo.bus.ykt.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackPointResp {
    private String RSPCD;
    private String RSPMSG;
    /**
     * The JSON key BODY is read into this field named line. Renaming the field is harmless, but
     * changing the annotation value breaks the binding.
     */
    @SerializedName("BODY")
    private LineBean line;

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

    public LineBean getLine() {
        return line;
    }

    public void setLine(LineBean line) {
        this.line = line;
    }

    public static class LineBean {
        @SerializedName("BUS_END_STATION")
        private String busEndStation;
        @SerializedName("BUS_START_STATION")
        private String busStartStation;
        @SerializedName("BUS_END_TIME")
        private String busEndTime;
        @SerializedName("BUS_START_TIME")
        private String busStartTime;
        @SerializedName("BUS_NAME")
        private String busName;
        /**
         * This is a boxed Integer, unlike segmentId, so a missing PRICE leaves null, and unboxing
         * it into an int without a check throws NullPointerException.
         */
        @SerializedName("PRICE")
        private Integer price;
        @SerializedName("PRICE_NOTE")
        private String priceNote;
        /**
         * A primitive int, so an absent SEGMENT_ID reads as 0.
         */
        @SerializedName("SEGMENT_ID")
        private int segmentId;
        /**
         * Stays null, not an empty list, when POINT_LIST is missing, so code that iterates it must
         * check first.
         */
        @SerializedName("POINT_LIST")
        private List<PointBean> points;

        /**
         * The accessors below follow a different order from the field declarations; Gson's mapping
         * depends only on the field annotations, not on order or accessors.
         */
        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getBusStartStation() {
            return busStartStation;
        }

        public void setBusStartStation(String busStartStation) {
            this.busStartStation = busStartStation;
        }

        public String getBusEndStation() {
            return busEndStation;
        }

        public void setBusEndStation(String busEndStation) {
            this.busEndStation = busEndStation;
        }

        public String getBusStartTime() {
            return busStartTime;
        }

        public void setBusStartTime(String busStartTime) {
            this.busStartTime = busStartTime;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getPriceNote() {
            return priceNote;
        }

        public void setPriceNote(String priceNote) {
            this.priceNote = priceNote;
        }

        public String getBusEndTime() {
            return busEndTime;
        }

        public void setBusEndTime(String busEndTime) {
            this.busEndTime = busEndTime;
        }

        public int getSegmentId() {
            return segmentId;
        }

        public void setSegmentId(int segmentId) {
            this.segmentId = segmentId;
        }

        public List<PointBean> getPoints() {
            return points;
        }

        public void setPoints(List<PointBean> points) {
            this.points = points;
        }

        public static class PointBean {

            /**
             * pointNo, pointType and sngSerialId are primitive ints and read 0 when their keys are
             * absent.
             */
            @SerializedName("POINT_NO")
            private int pointNo;
            @SerializedName("POINT_TYPE")
            private int pointType;
            /**
             * The field and its accessors use the spelling sattionId while the key is STATION_ID,
             * so other code must call getSattionId to read it.
             */
            @SerializedName("STATION_ID")
            private String sattionId;
            @SerializedName("SNG_SERIALID")
            private int sngSerialId;
            @SerializedName("STATION_NAME")
            private String stationName;
            /**
             * Coordinates arrive as strings and are kept that way, so the caller must parse them
             * into numbers and handle a null or non-numeric value.
             */
            @SerializedName("LONGITUDE")
            private String longitude;
            @SerializedName("LATITUDE")
            private String latitude;
            @SerializedName("UNIFIED_ID")
            private String unifiedId;

            private boolean select;
            private int startOrEnd;

            public String getUnifiedId() {
                return unifiedId;
            }

            public void setUnifiedId(String unifiedId) {
                this.unifiedId = unifiedId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getStartOrEnd() {
                return startOrEnd;
            }

            public void setStartOrEnd(int startOrEnd) {
                this.startOrEnd = startOrEnd;
            }

            public int getPointNo() {
                return pointNo;
            }

            public void setPointNo(int pointNo) {
                this.pointNo = pointNo;
            }

            public int getPointType() {
                return pointType;
            }

            public void setPointType(int pointType) {
                this.pointType = pointType;
            }

            public String getSattionId() {
                return sattionId;
            }

            public void setSattionId(String sattionId) {
                this.sattionId = sattionId;
            }

            public int getSngSerialId() {
                return sngSerialId;
            }

            public void setSngSerialId(int sngSerialId) {
                this.sngSerialId = sngSerialId;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }
    }
}
