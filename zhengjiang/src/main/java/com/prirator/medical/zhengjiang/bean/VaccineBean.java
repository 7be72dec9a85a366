/*
 * Holds an age label and the vaccines due at that age; only the nested Vaccine is Parcelable, so
 * one vaccine at a time, not a whole age, can be put in a Bundle.
 */
package com.prirator.medical.zhengjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One age of the vaccine schedule (asset vaccine.json) and the vaccines due at it.
 */
public class VaccineBean {
    private String time;
    private List<Vaccine> vaccines;

    public String getTime() {
        return time;
    }

    public List<Vaccine> getVaccines() {
        return vaccines;
    }

    public static class Vaccine implements Parcelable {
        private String name;
        private String count;
        private String briefing;
        private String effect;
        private String considerations;
        private String nursing;
        private String reminder;
        private String replace;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getBriefing() {
            return briefing;
        }

        public String getEffect() {
            return effect;
        }

        public String getConsiderations() {
            return considerations;
        }

        public String getNursing() {
            return nursing;
        }

        public String getReminder() {
            return reminder;
        }

        public String getReplace() {
            return replace;
        }

        @Override
        public int describeContents() {
            // A Vaccine holds only strings and no file descriptors, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // All eight fields go out as one string array in a fixed order, and createFromParcel
            // reads them back by position, so adding or reordering a field means changing both
            // places together.
            out.writeStringArray(new String[] {name, count, briefing, effect, considerations, nursing, reminder, replace});
        }

        public static final Creator<Vaccine> CREATOR = new Creator<Vaccine>() {
            @Override
            public Vaccine createFromParcel(Parcel in) {
                // Position i of the array is the i-th field written by writeToParcel; for example
                // s[2] is briefing and s[7] is replace.
                String[] s = in.createStringArray();
                Vaccine v = new Vaccine();
                v.name = s[0];
                v.count = s[1];
                v.briefing = s[2];
                v.effect = s[3];
                v.considerations = s[4];
                v.nursing = s[5];
                v.reminder = s[6];
                v.replace = s[7];
                return v;
            }

            @Override
            public Vaccine[] newArray(int size) {
                return new Vaccine[size];
            }
        };
    }
}
