/*
 * Holds a fuller person record: village and customer ids, names, pinyin letters, contact data,
 * role, admin and real-name flags, id card, join time, points, the inviter in info and a typed
 * list of groups. All of it is parcelable, so it can be passed between Android components.
 * writeToParcel, readFromParcel and the Parcel constructor share one field order, which ends with
 * the nested info written as a Parcelable and the groups written as a typed list. A field added in
 * one of the three must be added at the same spot in the others. The nested info and Group classes
 * each set their own order and CREATOR, and the outer reads depend on them.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SortModelInfo implements Parcelable {

    public String village_id;
    public String customer_id;
    public String nickname;
    public String sortLetters;  //显示数据拼音的首字母
    /**
     * Selection flag, carried in the Parcel as one byte, 1 or 0.
     */
    public boolean isChecked;
    public String avatar;
    public int sex;
    public String mobile;
    public String fullname;
    public String pinyin;
    /**
     * Empty string until set; after a Parcel read it holds the written value, which may be null.
     */
    public String label = "";
    /**
     * Unlike SortModel.status there is no initial value here, so a new object has status 0.
     */
    public int status;
    public int rolel; // 1:村民 2:驻村志愿者 3:乡村兴农 4:乡村兴农代销商
    public int is_admin; // <p>是否为乡村管理员 0=>不是 1=>是</p>
    public int is_authentication; // 是否实名认证
    public String idcard;
    public String first_join_time;
    /**
     * Kept as a string, not a number, both in the object and in the Parcel.
     */
    public String villager_points;
    /**
     * Written with writeParcelable, which records the class so that readParcelable can find info's
     * CREATOR through info's class loader.
     */
    public info invite_info;
    /**
     * Written as a typed list and rebuilt with Group.CREATOR, so no class name is stored for each
     * element.
     */
    public List<Group> groups;

    public int getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(int is_authentication) {
        this.is_authentication = is_authentication;
    }

    /**
     * Inviter record; its customer_id is an int, while the outer customer_id is a String. In the
     * Parcel it writes customer_id, fullname and nickname in that order, and readFromParcel and
     * the Parcel constructor read the same order.
     */
    public static class info implements Parcelable {
        public int customer_id;
        public String fullname;
        public String nickname;

        public info() {
        }

        public void readFromParcel(Parcel src) {
            customer_id = src.readInt();
            fullname = src.readString();
            nickname = src.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(customer_id);
            dest.writeString(fullname);
            dest.writeString(nickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public info(Parcel in) {
            customer_id = in.readInt();
            fullname = in.readString();
            nickname = in.readString();
        }

        /**
         * Found by readParcelable when invite_info is rebuilt.
         */
        public static final Parcelable.Creator<info> CREATOR = new Parcelable.Creator<info>() {
            @Override
            public info createFromParcel(Parcel in) {
                return new info(in);
            }

            @Override
            public info[] newArray(int size) {
                return new info[size];
            }
        };
    }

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
     * The name accessors map to nickname, not fullname.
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
     * Accessors for rolel; its codes are listed on the field.
     */
    public int getRolel() {
        return rolel;
    }

    public void setRolel(int rolel) {
        this.rolel = rolel;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Has the same id-then-name layout as SortModel.Group but is a separate type; lists built here
     * hold SortModelInfo.Group objects.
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
         * Passed to createTypedArrayList when groups is read.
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
        parcel.writeString(village_id);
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
        parcel.writeInt(rolel);
        parcel.writeInt(is_admin);
        parcel.writeInt(is_authentication);
        parcel.writeString(idcard);
        parcel.writeString(first_join_time);
        parcel.writeString(villager_points);
        // The flags received by this method are passed on to info.writeToParcel.
        parcel.writeParcelable(invite_info,i);
        parcel.writeTypedList(groups);
    }

    public SortModelInfo() {
    }

    /**
     * Overwrites every parcelled field in writeToParcel's order; groups becomes a new list from
     * createTypedArrayList.
     */
    public void readFromParcel(Parcel src) {
        village_id = src.readString();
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
        rolel = src.readInt();
        is_admin = src.readInt();
        is_authentication = src.readInt();
        idcard = src.readString();
        first_join_time = src.readString();
        villager_points = src.readString();
        invite_info = src.readParcelable(info.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, so groups may be null
        // after a read.
        groups = src.createTypedArrayList(Group.CREATOR);

    }

    /**
     * Same sequence as readFromParcel, reached through CREATOR.
     */
    public SortModelInfo(Parcel in) {
        village_id = in.readString();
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
        rolel = in.readInt();
        is_admin = in.readInt();
        is_authentication = in.readInt();
        idcard = in.readString();
        first_join_time = in.readString();
        villager_points = in.readString();
        invite_info = in.readParcelable(info.class.getClassLoader());
        groups = in.createTypedArrayList(Group.CREATOR);
    }

    /**
     * Used by Android to rebuild SortModelInfo objects and arrays from a Parcel.
     */
    public static final Creator<SortModelInfo> CREATOR = new Creator<SortModelInfo>() {
        @Override
        public SortModelInfo createFromParcel(Parcel in) {
            return new SortModelInfo(in);
        }


        @Override
        public SortModelInfo[] newArray(int size) {
            return new SortModelInfo[size];
        }
    };
}
