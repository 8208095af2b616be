/*
 * Passenger record passed between Android components as a Parcelable. writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor reads them back in the same order, so
 * adding or moving a field means changing both. Values cannot be changed after creation, since
 * there are no setters.
 */
package com.syvolor.consumer.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用联系人（乘车人）
 */
public class PassengerBean implements Parcelable {

    private String id;
    private String linkmanId;
    private String passengerName;
    private String idCard;
    private String mobile;
    /** 1 成人 2 儿童 3 学生 */
    private int passengerType;
    /** 1 默认联系人 */
    private int isDefault;

    /**
     * Leaves every field at its default: null strings and 0 for both int codes, a value the field
     * comments do not list.
     */
    public PassengerBean() {
    }

    protected PassengerBean(Parcel in) {
        id = in.readString();
        linkmanId = in.readString();
        passengerName = in.readString();
        idCard = in.readString();
        mobile = in.readString();
        passengerType = in.readInt();
        isDefault = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild PassengerBean objects from a Parcel.
     */
    public static final Creator<PassengerBean> CREATOR = new Creator<PassengerBean>() {
        @Override
        public PassengerBean createFromParcel(Parcel in) {
            return new PassengerBean(in);
        }

        @Override
        public PassengerBean[] newArray(int size) {
            return new PassengerBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getLinkmanId() {
        return linkmanId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(linkmanId);
        dest.writeString(passengerName);
        dest.writeString(idCard);
        dest.writeString(mobile);
        dest.writeInt(passengerType);
        dest.writeInt(isDefault);
    }
}
