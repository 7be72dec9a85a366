/*
 * Carries one available appointment date as a string and moves it through an Android Parcel.
 */
package com.dalvidex.ehealth_lib.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预约-查出号时间bodyTime 强相应类.
 */
public class ClinicDate implements Parcelable {

    private String clinicDate;                // 可挂号的时间

    public ClinicDate() {
        // A new instance holds an empty string, not null.
        clinicDate = "";
    }

    /**
     * Reads the single string that writeToParcel writes; a null written there comes back as null.
     */
    protected ClinicDate(Parcel in) {
        clinicDate = in.readString();
    }

    public static final Creator<ClinicDate> CREATOR = new Creator<ClinicDate>() {
        @Override
        public ClinicDate createFromParcel(Parcel in) {
            return new ClinicDate(in);
        }

        @Override
        public ClinicDate[] newArray(int size) {
            return new ClinicDate[size];
        }
    };

    public String getClinicDate() {
        return clinicDate;
    }

    public void setClinicDate(String clinicDate) {
        this.clinicDate = clinicDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clinicDate);
    }
}
