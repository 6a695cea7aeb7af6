/*
 * Holds one page of villager labels: four int paging values and a list of LabelList entries. Each
 * entry has an id, village id, name, timestamps, a selection flag and a list of custList members.
 * Lists at both levels pass through writeList and readList, which fill a fresh ArrayList using the
 * element class's loader, so each nested class needs its own CREATOR. Within each class,
 * writeToParcel, readFromParcel and the Parcel constructor share one field order, and a new field
 * must follow it in all three.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VillagerLabelList implements Parcelable {


    /**
     * current_page : 1
     * last_page : 1
     * per_page : 15
     * total : 1
     */



    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    /**
     * Filled by readList using LabelList's class loader.
     */
    public List<LabelList> data;

    public VillagerLabelList() {
    }

    /**
     * Refills this object in writeToParcel's order; data is replaced by a new list and is never
     * null after the call.
     */
    public void readFromParcel(Parcel src) {
        current_page = src.readInt();
        last_page = src.readInt();
        per_page = src.readInt();
        total = src.readInt();
        data = new ArrayList<>();
        src.readList(data, LabelList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current_page);
        dest.writeInt(last_page);
        dest.writeInt(per_page);
        dest.writeInt(total);
        dest.writeList(data);
    }

    public VillagerLabelList(Parcel in) {
        current_page = in.readInt();
        last_page = in.readInt();
        per_page = in.readInt();
        total = in.readInt();
        data = new ArrayList<>();
        in.readList(data, LabelList.class.getClassLoader());
    }

    public static final Creator<VillagerLabelList> CREATOR = new Creator<VillagerLabelList>() {
        @Override
        public VillagerLabelList createFromParcel(Parcel in) {
            return new VillagerLabelList(in);
        }

        @Override
        public VillagerLabelList[] newArray(int size) {
            return new VillagerLabelList[size];
        }
    };

    /**
     * isSelected goes first in the Parcel, ahead of group_id, although it is declared last; both
     * readers follow that order.
     */
    public static class LabelList implements Parcelable {
        /**
         * group_id : 18443c6758cf54bd2f39a35fdba90de7
         * group_name : 13
         * created_at : 2019-10-25 13:02:05
         * updated_at : 2019-10-25 21:30:50
         */

        public String group_id;
        /**
         * An int here, unlike the String village_id in SortModelInfo.
         */
        public int village_id;
        public String group_name;
        public String created_at;
        public String updated_at;
        public List<custList> customers;
        public boolean isSelected;

        public LabelList() {
        }

        public void readFromParcel(Parcel src) {
            isSelected = src.readByte() != 0;
            group_id = src.readString();
            village_id = src.readInt();
            group_name = src.readString();
            created_at = src.readString();
            updated_at = src.readString();
            // A new list is made on each read because readList appends to the list it is handed.
            customers = new ArrayList<>();
            src.readList(customers, custList.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(group_id);
            dest.writeInt(village_id);
            dest.writeString(group_name);
            dest.writeString(created_at);
            dest.writeString(updated_at);
            dest.writeList(customers);
        }

        public LabelList(Parcel in) {
            isSelected = in.readByte() != 0;
            group_id = in.readString();
            village_id = in.readInt();
            group_name = in.readString();
            created_at = in.readString();
            updated_at = in.readString();
            customers = new ArrayList<>();
            in.readList(customers, custList.class.getClassLoader());
        }

        public static final Creator<LabelList> CREATOR = new Creator<LabelList>() {
            @Override
            public LabelList createFromParcel(Parcel in) {
                return new LabelList(in);
            }

            @Override
            public LabelList[] newArray(int size) {
                return new LabelList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Member of a label. In the Parcel it writes avatar, customer_id, fullname, mobile, pinyin and
     * sex, an order that differs from the declarations but is the same in the writer and both
     * readers.
     */
    public static class custList implements Parcelable {
        /**
         * customer_id : e9b68bdfe082b81eb9e0b7e6cffcb75c
         * avatar : xxxxx.png
         */

        public String customer_id;
        public String mobile;
        public String fullname;
        public String avatar;
        public String pinyin;
        public int sex;

        public custList() {
        }

        public void readFromParcel(Parcel src) {
            avatar = src.readString();
            customer_id = src.readString();
            fullname = src.readString();
            mobile = src.readString();
            pinyin = src.readString();
            sex = src.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(customer_id);
            dest.writeString(fullname);
            dest.writeString(mobile);
            dest.writeString(pinyin);
            dest.writeInt(sex);
        }

        public custList(Parcel in) {
            avatar = in.readString();
            customer_id = in.readString();
            fullname = in.readString();
            mobile = in.readString();
            pinyin = in.readString();
            sex = in.readInt();
        }

        /**
         * Looked up by readList through custList's class loader when customers is rebuilt.
         */
        public static final Creator<custList> CREATOR = new Creator<custList>() {
            @Override
            public custList createFromParcel(Parcel in) {
                return new custList(in);
            }

            @Override
            public custList[] newArray(int size) {
                return new custList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
