/*
 * Carries one bus departure's data and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in one fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two methods must be
 * changed together. Ints and Strings are written directly, while each of the two nullable Double
 * prices is preceded by a presence byte. The other members are plain getters and setters that
 * store values without checks.
 */
package com.syvolor.consumer.bussell.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusBean implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when rebuilding a BusBean;
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array whose slots start as null.
     */
    public static final Parcelable.Creator<BusBean>
            CREATOR = new Parcelable.Creator<BusBean>() {
        @Override
        public BusBean createFromParcel(Parcel source) {return new BusBean(source);}

        @Override
        public BusBean[] newArray(int size) {return new BusBean[size];}
    };

    private int TotalSeat;
    private String BusId;
    private String SellStationName;
    private int Mileage;
    private String BusTypeName;
    private String RouteEndStationName;
    private int SaleSeatQuantity;
    /**
     * Boxed Double so a missing price can be null; the Parcel code encodes that null with a
     * leading 0 byte, whereas unset int fields simply hold 0.
     */
    private Double HalfPrice;
    private String RouteId;
    private String StationId;
    private int BusKind;
    private String StationName;
    private Double FullPrice;
    private String VehicleTypeName;
    private String SellStationId;
    private String BusStartTime;
    private String BusDate;
    private String RouteName;
    private String CheckGateName;
    private int IsCard;
    /**
     * Read and written last in the Parcel sequence, right after IsCard.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parcel data carries no field names, only values in order, so each read here must match the
     * write at the same position in writeToParcel; adding, dropping or swapping a line on one side
     * shifts every later field onto the wrong value or type.
     */
    protected BusBean(Parcel in) {
        TotalSeat = in.readInt();
        BusId = in.readString();
        SellStationName = in.readString();
        Mileage = in.readInt();
        BusTypeName = in.readString();
        RouteEndStationName = in.readString();
        SaleSeatQuantity = in.readInt();
        // A 0 byte means the price was null and no double follows; a 1 byte means a double
        // follows. Reading the double without first consuming this byte would misalign every later
        // read.
        if(in.readByte() == 0) {
            HalfPrice = null;
        } else {
            HalfPrice = in.readDouble();
        }
        RouteId = in.readString();
        StationId = in.readString();
        BusKind = in.readInt();
        StationName = in.readString();
        // Same presence-byte scheme as HalfPrice, at its own fixed position between StationName
        // and VehicleTypeName.
        if(in.readByte() == 0) {
            FullPrice = null;
        } else {
            FullPrice = in.readDouble();
        }
        VehicleTypeName = in.readString();
        SellStationId = in.readString();
        BusStartTime = in.readString();
        BusDate = in.readString();
        RouteName = in.readString();
        CheckGateName = in.readString();
        IsCard = in.readInt();
        id = in.readString();

    }

    /**
     * Writes every field in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TotalSeat);
        dest.writeString(BusId);
        dest.writeString(SellStationName);
        dest.writeInt(Mileage);
        dest.writeString(BusTypeName);
        dest.writeString(RouteEndStationName);
        dest.writeInt(SaleSeatQuantity);
        // writeDouble takes a primitive, so passing a null Double would throw NullPointerException
        // on unboxing, hence the check. Trace: null writes only byte 0, which the constructor
        // reads back as null; 12.5 writes byte 1 then 12.5, which is read back as 12.5.
        if(HalfPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(HalfPrice);
        }
        dest.writeString(RouteId);
        dest.writeString(StationId);
        dest.writeInt(BusKind);
        dest.writeString(StationName);
        if(FullPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(FullPrice);
        }
        dest.writeString(VehicleTypeName);
        dest.writeString(SellStationId);
        dest.writeString(BusStartTime);
        dest.writeString(BusDate);
        dest.writeString(RouteName);
        dest.writeString(CheckGateName);
        dest.writeInt(IsCard);
        dest.writeString(id);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {return 0;}

    public int getTotalSeat() {
        return TotalSeat;
    }

    public void setTotalSeat(int TotalSeat) {
        this.TotalSeat = TotalSeat;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String BusId) {
        this.BusId = BusId;
    }

    public String getSellStationName() {
        return SellStationName;
    }

    public void setSellStationName(String SellStationName) {
        this.SellStationName = SellStationName;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int Mileage) {
        this.Mileage = Mileage;
    }

    public String getBusTypeName() {
        return BusTypeName;
    }

    public void setBusTypeName(String BusTypeName) {
        this.BusTypeName = BusTypeName;
    }

    public String getRouteEndStationName() {
        return RouteEndStationName;
    }

    public void setRouteEndStationName(String RouteEndStationName) {
        this.RouteEndStationName = RouteEndStationName;
    }

    public int getSaleSeatQuantity() {
        return SaleSeatQuantity;
    }

    public void setSaleSeatQuantity(int SaleSeatQuantity) {
        this.SaleSeatQuantity = SaleSeatQuantity;
    }

    /**
     * May return null since the field is boxed; assigning the result to a primitive double without
     * a check throws NullPointerException.
     */
    public Double getHalfPrice() {
        return HalfPrice;
    }

    public void setHalfPrice(Double HalfPrice) {
        this.HalfPrice = HalfPrice;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String RouteId) {
        this.RouteId = RouteId;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String StationId) {
        this.StationId = StationId;
    }

    public int getBusKind() {
        return BusKind;
    }

    public void setBusKind(int BusKind) {
        this.BusKind = BusKind;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    /**
     * Nullable like getHalfPrice, so check before unboxing.
     */
    public Double getFullPrice() {
        return FullPrice;
    }

    public void setFullPrice(Double FullPrice) {
        this.FullPrice = FullPrice;
    }

    public String getVehicleTypeName() {
        return VehicleTypeName;
    }

    public void setVehicleTypeName(String VehicleTypeName) {
        this.VehicleTypeName = VehicleTypeName;
    }

    public String getSellStationId() {
        return SellStationId;
    }

    public void setSellStationId(String SellStationId) {
        this.SellStationId = SellStationId;
    }

    public String getBusStartTime() {
        return BusStartTime;
    }

    public void setBusStartTime(String BusStartTime) {
        this.BusStartTime = BusStartTime;
    }

    public String getBusDate() {
        return BusDate;
    }

    public void setBusDate(String BusDate) {
        this.BusDate = BusDate;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String RouteName) {
        this.RouteName = RouteName;
    }

    public String getCheckGateName() {
        return CheckGateName;
    }

    public void setCheckGateName(String CheckGateName) {
        this.CheckGateName = CheckGateName;
    }

    public int getIsCard() {
        return IsCard;
    }

    public void setIsCard(int IsCard) {
        this.IsCard = IsCard;
    }
}
