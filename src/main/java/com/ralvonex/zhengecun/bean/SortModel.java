/*
 * Holds one person record for a letter-sorted list (ids, names, pinyin and its first letters,
 * avatar, sex, mobile, label, status, role, admin flag and a list of groups) and passes it between
 * Android components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel all
 * move the fields in one fixed order, so a Parcel written by one object is read back field for
 * field by another. A new field has to go in at the same position in all three. The nested Group
 * carries only an id and a name and travels inside the customer_group list.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SortModel implements Parcelable {

    public String customer_id;
    public String nickname;
    public String sortLetters;  //显示数据拼音的首字母
    /**
     * Selection flag; it travels through the Parcel as one byte, 1 for true and 0 for false.
     */
    public boolean isChecked;
    public String avatar;
    public int sex;
    public String mobile;
    public String fullname;
    public String pinyin;
    /**
     * Starts as an empty string rather than null, but a copy rebuilt from a Parcel takes whatever
     * was written, which may be null.
     */
    public String label = "";
    /**
     * Starts at 1 for objects built with the no-argument constructor; the Parcel readers overwrite
     * it with the written value.
     */
    public int status = 1;
    public int role;
    public int is_admin;
    /**
     * Not written by writeToParcel or read by either reader, so a copy built by the Parcel
     * constructor always starts at true and readFromParcel leaves the current value alone.
     */
    public boolean isEnable = true;

    /**
     * Written with writeList and read back into a new ArrayList using Group's class loader.
     */
    public List<Group> customer_group;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The name accessors read and write nickname, not fullname.
     */
    public String getName() {
        return nickname;
    }

    public void setName(String name) {
        this.nickname = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Avatar URL accessors, backed by the avatar field.
     */
    public String getIconUrl() {
        return avatar;
    }

    public void setIconUrl(String iconUrl) {
        this.avatar = iconUrl;
    }

    /**
     * Accessors for the role field, exposed under the name Rolel.
     */
    public int getRolel() {
        return role;
    }

    public void setRolel(int rolel) {
        this.role = rolel;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Id and name pair, written as two strings with the id first; its Parcel constructor and
     * readFromParcel must keep that order.
     */
    public static class Group implements Parcelable {
        /**
         * group_id : d25aa4bcafb550687732026cf6293abb
         * group_name : 村民小组
         */

        public String group_id;
        public String group_name;

        public Group() {
        }

        public Group(Parcel in) {
            group_id = in.readString();
            group_name = in.readString();
        }

        /**
         * Looked up by Parcel when it unmarshals a Group, for example while reading
         * customer_group.
         */
        public static final Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel in) {
                return new Group(in);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };

        public void readFromParcel(Parcel src) {
            group_id = src.readString();
            group_name = src.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(group_id);
            dest.writeString(group_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(customer_id);
        parcel.writeString(nickname);
        parcel.writeString(sortLetters);
        parcel.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        parcel.writeString(this.avatar);
        parcel.writeInt(this.sex);
        parcel.writeString(this.mobile);
        parcel.writeString(this.label);
        parcel.writeString(fullname);
        parcel.writeString(pinyin);
        parcel.writeInt(status);
        parcel.writeInt(role);
        parcel.writeInt(is_admin);
        parcel.writeList(customer_group);
    }

    public SortModel() {
    }

    /**
     * Refills an existing object from a Parcel in writeToParcel's order; customer_group is
     * replaced by a new list, so any list held elsewhere stays unchanged.
     */
    public void readFromParcel(Parcel src) {
        customer_id = src.readString();
        nickname = src.readString();
        sortLetters = src.readString();
        isChecked = src.readByte() != 0;
        avatar = src.readString();
        sex = src.readInt();
        mobile = src.readString();
        label = src.readString();
        fullname = src.readString();
        pinyin = src.readString();
        status = src.readInt();
        role = src.readInt();
        is_admin = src.readInt();
        // A fresh list is needed because readList appends into the list it is given; afterwards
        // the field is never null.
        customer_group = new ArrayList<>();
        src.readList(customer_group, Group.class.getClassLoader());
    }

    /**
     * Same read sequence as readFromParcel, reached through CREATOR.
     */
    public SortModel(Parcel in) {
        customer_id = in.readString();
        nickname = in.readString();
        sortLetters = in.readString();
        isChecked = in.readByte() != 0;
        avatar = in.readString();
        sex = in.readInt();
        mobile = in.readString();
        label = in.readString();
        fullname = in.readString();
        pinyin = in.readString();
        status = in.readInt();
        role = in.readInt();
        is_admin = in.readInt();
        customer_group = new ArrayList<>();
        in.readList(customer_group, Group.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild SortModel objects and arrays from a Parcel.
     */
    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            return new SortModel(in);
        }


        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };
}
