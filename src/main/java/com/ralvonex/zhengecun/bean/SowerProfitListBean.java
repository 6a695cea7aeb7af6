/*
 * Represents one page of commission records: paging values kept as strings and a list of DataBean
 * rows, each with order, goods and commission details. The outer writeToParcel puts the four
 * paging strings first and the rows last as a typed list. The Parcel constructor reads them in
 * that order and rebuilds the rows through DataBean.CREATOR, which mirrors DataBean.writeToParcel
 * field by field.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SowerProfitListBean implements Parcelable {
    /**
     * current_page : 1
     * last_page : 2
     * per_page : 20
     * total : 27
     */

    public String current_page;
    /**
     * Paging values stay strings here and in the Parcel, so a numeric check such as current_page
     * below last_page needs a parse first.
     */
    public String last_page;
    public String per_page;
    public String total;
    /**
     * Rows of this page; a null list written by writeTypedList is read back as null.
     */
    public List<DataBean> data;

    public SowerProfitListBean(Parcel in) {
        current_page = in.readString();
        last_page = in.readString();
        per_page = in.readString();
        total = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<SowerProfitListBean> CREATOR = new Creator<SowerProfitListBean>() {
        @Override
        public SowerProfitListBean createFromParcel(Parcel in) {
            return new SowerProfitListBean(in);
        }

        @Override
        public SowerProfitListBean[] newArray(int size) {
            return new SowerProfitListBean[size];
        }
    };

    /**
     * One commission row; the money amounts are doubles, while commission_rate stays a string and
     * settlement_status is an int.
     */
    public static class DataBean implements Parcelable {
        /**
         * log_no : 19198663790577410
         * created_at : 2020-03-05 15:04:43
         * commission_money : 10.0
         * goods_master_image :
         * goods_name : 测试使用币
         * goods_subname : 无
         * goods_id : 685c0cd7992ce74d0bfb8665b1fbd9e9
         * total_price : 52.0
         * commission_rate : 15
         * order_no : 2020030416305920015704039034
         * order_id : f2e59d312edcb91646da6376dd7f1779
         * settlement_status : 2
         */

        public String log_no;
        public String created_at;
        public double commission_money;
        public String goods_master_image;
        public String nickname;
        public String goods_name;
        public String goods_subname;
        public String goods_id;
        public double total_price;
        public String commission_rate;
        public String order_no;
        public String order_id;
        public int settlement_status;

        /**
         * Reads the thirteen fields in writeToParcel's order: strings, the commission_money
         * double, more strings, the total_price double, more strings and the settlement_status int
         * last.
         */
        public DataBean(Parcel in) {
            log_no = in.readString();
            created_at = in.readString();
            commission_money = in.readDouble();
            goods_master_image = in.readString();
            nickname = in.readString();
            goods_name = in.readString();
            goods_subname = in.readString();
            goods_id = in.readString();
            total_price = in.readDouble();
            commission_rate = in.readString();
            order_no = in.readString();
            order_id = in.readString();
            settlement_status = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to build each row.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(log_no);
            dest.writeString(created_at);
            dest.writeDouble(commission_money);
            dest.writeString(goods_master_image);
            dest.writeString(nickname);
            dest.writeString(goods_name);
            dest.writeString(goods_subname);
            dest.writeString(goods_id);
            dest.writeDouble(total_price);
            dest.writeString(commission_rate);
            dest.writeString(order_no);
            dest.writeString(order_id);
            dest.writeInt(settlement_status);
        }

        public DataBean() {
        }
    }

    public SowerProfitListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(current_page);
        dest.writeString(last_page);
        dest.writeString(per_page);
        dest.writeString(total);
        dest.writeTypedList(data);
    }
}
