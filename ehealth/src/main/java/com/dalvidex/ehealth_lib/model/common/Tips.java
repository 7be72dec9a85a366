/*
 * Carries server tips through both Android Parcel and Java serialization. A Tips holds a type, a
 * title and a list of Content entries, each entry a subtitle and a text. Each parcel constructor
 * reads its fields in exactly the order the matching writeToParcel writes them. The outer list is
 * written with writeTypedList, so it has to be read back with Content.CREATOR.
 */
package com.dalvidex.ehealth_lib.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A titled block of lines the server sends with an order (tipType "1" result, "2" reminder,
 * "12" banner).
 */
public class Tips implements Parcelable, Serializable {
    /**
     * These defaults apply only to the no-argument constructor. The parcel constructor replaces
     * them with whatever values were written.
     */
    private String tipType = "";
    private String tipTitle = "";
    private List<Content> contents = new ArrayList<>();

    public Tips() {
    }

    /**
     * Reads tipType, then tipTitle, then contents, mirroring writeToParcel. Swapping the two
     * string reads would put each string into the other field without any error.
     */
    protected Tips(Parcel in) {
        tipType = in.readString();
        tipTitle = in.readString();
        contents = in.createTypedArrayList(Content.CREATOR);
    }

    public String getTipType() {
        return tipType;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public List<Content> getContents() {
        return contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tipType);
        dest.writeString(tipTitle);
        // Writes each Content through its own writeToParcel, the form that createTypedArrayList
        // reads back.
        dest.writeTypedList(contents);
    }

    public static final Creator<Tips> CREATOR = new Creator<Tips>() {
        @Override
        public Tips createFromParcel(Parcel source) {
            return new Tips(source);
        }

        @Override
        public Tips[] newArray(int size) {
            return new Tips[size];
        }
    };

    public static class Content implements Parcelable, Serializable {
        private String subTitle = "";
        private String content = "";

        public Content() {
        }

        /**
         * Reads subTitle and then content, the order Content.writeToParcel writes them.
         */
        protected Content(Parcel in) {
            subTitle = in.readString();
            content = in.readString();
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subTitle);
            dest.writeString(content);
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }
}
