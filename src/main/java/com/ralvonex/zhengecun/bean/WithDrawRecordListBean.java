/*
 * Holds one page of withdrawal records with its paging counters, and lets that page travel between
 * Android components inside a Parcel. The outer object writes its four paging strings and then the
 * record list with writeTypedList, and its Parcel constructor reads them back in the same order,
 * rebuilding each record through DataBean.CREATOR. DataBean handles its own nine fields the same
 * way. A Parcel carries no field names, so each write order must match its read order exactly.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WithDrawRecordListBean  implements Parcelable {


    /**
     * current_page : 1
     * last_page : 1
     * per_page : 15
     * total : 1
     */

    public String current_page;
    /**
     * The paging counters are kept as strings even though the sample values are numbers, so
     * callers must parse them before doing any arithmetic.
     */
    public String last_page;
    public String per_page;
    public String total;
    /**
     * This may be null. writeTypedList records a null list, and createTypedArrayList returns null
     * for it again.
     */
    public List<DataBean> data;

    public static class DataBean implements Parcelable {
        /**
         * fullname : null
         * account_type : 2
         * wechat_name :
         * created_at : 2020/06/11 16:49:36
         * arrival_at :
         * withdraw_status : 0
         */

        public String fullname;
        public int account_type;
        public String account;
        public String wechat_name;
        public String withdrawal_no;
        public double money;
        public String created_at;
        public String arrival_at;
        /*提现状态*/
        public int withdraw_status;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the wire format that the Parcel constructor below reads back.
            // Adding a field means adding it at the same place in both methods.
            dest.writeString(this.fullname);
            dest.writeInt(this.account_type);
            dest.writeString(this.account);
            dest.writeString(this.wechat_name);
            dest.writeString(this.withdrawal_no);
            dest.writeDouble(this.money);
            dest.writeString(this.created_at);
            dest.writeString(this.arrival_at);
            dest.writeInt(this.withdraw_status);
        }

        public DataBean() {
        }

        /**
         * The reads mirror writeToParcel one for one. A type or order mismatch shifts every later
         * field.
         */
        public DataBean(Parcel in) {
            this.fullname = in.readString();
            this.account_type = in.readInt();
            this.account = in.readString();
            this.wechat_name = in.readString();
            this.withdrawal_no = in.readString();
            this.money = in.readDouble();
            this.created_at = in.readString();
            this.arrival_at = in.readString();
            this.withdraw_status = in.readInt();
        }

        /**
         * Android looks up this static field by the name CREATOR when it rebuilds records. The
         * outer createTypedArrayList call depends on it.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    public WithDrawRecordListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.current_page);
        dest.writeString(this.last_page);
        dest.writeString(this.per_page);
        dest.writeString(this.total);
        dest.writeTypedList(this.data);
    }

    public WithDrawRecordListBean(Parcel in) {
        this.current_page = in.readString();
        this.last_page = in.readString();
        this.per_page = in.readString();
        this.total = in.readString();
        // Each element is rebuilt through the record's CREATOR, in the order writeTypedList wrote
        // them.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<WithDrawRecordListBean> CREATOR = new Parcelable.Creator<WithDrawRecordListBean>() {
        @Override
        public WithDrawRecordListBean createFromParcel(Parcel source) {
            return new WithDrawRecordListBean(source);
        }

        @Override
        public WithDrawRecordListBean[] newArray(int size) {
            return new WithDrawRecordListBean[size];
        }
    };
}
