/*
 * Order detail data that Android can pass between components as a Parcel. The outer bean holds
 * many string, int and double fields plus a store, a goods list, a list of delivery records and a
 * nested group record, each a Parcelable nested class. Every class pairs a Parcel constructor with
 * writeToParcel, and each side must handle exactly the sequence of types the other writes, because
 * a Parcel stores no field names. The outer constructor rebuilds nested objects through their
 * CREATOR fields, so changing a nested class's parcel layout affects the outer bean too.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public with no accessors, and they carry no validation; the declaration order differs
 * from the parcel order, which writeToParcel fixes.
 */
public class OrderDetailBean implements Parcelable {

    public String id;
    public String order_no;
    public int customer_id;
    public String user_nickname;
    public String village_id;
    public String order_name;
    public String order_image;
    public double total_price;
    public double order_price;
    public double freight_money;
    public int delivery_status;
    public String delivery_time;
    public String province_id;
    public String city_id;
    public String area_id;
    public String town_id;
    public String receive_address;
    public String receive_tel;
    public String receive_name;
    public String remark;
    public String order_balance;
    public int order_status;
    public String receipt_time;
    public String comment_time;
    public String payment_name;
    public String pay_time;
    public int refund_status;
    public String close_time;
    public int is_settlement;
    public String created_at;
    public String updated_at;
    public String cn_status;
    public String regions;
    public OrderStoreBean order_store;
    public List<OrderGoodsBean> order_goods;

    public List<ExpsBean> exps;
    public PcgOrderBean pcg_order;
    public String pcg_order_id;
    public int order_type;
    public String ems_id;

    /**
     * Mirrors writeToParcel step by step: order_goods is read before order_store, and ems_id sits
     * between order_store and exps, unlike the declaration order. Reading an int where a string
     * was written would shift every later field.
     */
    public OrderDetailBean(Parcel in) {
        id = in.readString();
        order_no = in.readString();
        customer_id = in.readInt();
        user_nickname = in.readString();
        village_id = in.readString();
        order_name = in.readString();
        order_image = in.readString();
        total_price = in.readDouble();
        order_price = in.readDouble();
        freight_money = in.readDouble();
        delivery_status = in.readInt();
        delivery_time = in.readString();
        province_id = in.readString();
        city_id = in.readString();
        area_id = in.readString();
        town_id = in.readString();
        receive_address = in.readString();

        receive_tel = in.readString();
        receive_name = in.readString();
        remark = in.readString();
        order_balance = in.readString();
        order_status = in.readInt();
        receipt_time = in.readString();
        comment_time = in.readString();
        payment_name = in.readString();
        pay_time = in.readString();
        refund_status = in.readInt();
        close_time = in.readString();
        is_settlement = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        cn_status = in.readString();
        regions = in.readString();
        // createTypedArrayList rebuilds each OrderGoodsBean through its CREATOR and returns null
        // if a null list was written.
        order_goods = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        // The nested class's loader lets the Parcel resolve the class name that writeParcelable
        // stored; a null store comes back as null.
        order_store = in.readParcelable(OrderStoreBean.class.getClassLoader());
        ems_id=in.readString();
        exps = in.createTypedArrayList(ExpsBean.CREATOR);
        pcg_order = in.readParcelable(PcgOrderBean.class.getClassLoader());
        pcg_order_id = in.readString();
        order_type = in.readInt();
    }

    /**
     * The framework and outer readers use this to rebuild OrderDetailBean from a Parcel and to
     * size arrays of it.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    /**
     * 0 means no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. A new field must go at the same position
     * in both, for example after order_type in each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(order_no);
        // Ints and doubles go out as fixed-size values; strings are length-prefixed and may be
        // null.
        dest.writeInt(customer_id);
        dest.writeString(user_nickname);
        dest.writeString(village_id);
        dest.writeString(order_name);
        dest.writeString(order_image);
        dest.writeDouble(total_price);
        dest.writeDouble(order_price);
        dest.writeDouble(freight_money);
        dest.writeInt(delivery_status);
        dest.writeString(delivery_time);
        dest.writeString(province_id);
        dest.writeString(city_id);
        dest.writeString(area_id);
        dest.writeString(town_id);
        dest.writeString(receive_address);

        dest.writeString(receive_tel);
        dest.writeString(receive_name);
        dest.writeString(remark);
        dest.writeString(order_balance);
        dest.writeInt(order_status);
        dest.writeString(receipt_time);
        dest.writeString(comment_time);
        dest.writeString(payment_name);
        dest.writeString(pay_time);
        dest.writeInt(refund_status);
        dest.writeString(close_time);
        dest.writeInt(is_settlement);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(cn_status);
        dest.writeString(regions);
        // writeTypedList writes the size and then each item without its class name, which is why
        // the reader passes OrderGoodsBean.CREATOR explicitly; a null list is written as size -1.
        dest.writeTypedList(order_goods);
        // flags are forwarded so the nested writes get the same write flags.
        dest.writeParcelable(order_store, flags);
        dest.writeString(ems_id);
        // Same typed-list layout as order_goods; createTypedArrayList with ExpsBean.CREATOR reads
        // it back.
        dest.writeTypedList(exps);
        dest.writeParcelable(pcg_order, flags);
        dest.writeString(pcg_order_id);
        dest.writeInt(order_type);
    }

    /**
     * Nested record carried by the outer bean through writeParcelable and readParcelable; its only
     * constructor takes a Parcel.
     */
    public static class PcgOrderBean implements Parcelable {
        /**
         * The Parcel constructor overwrites this 0 with the stored value.
         */
        public int is_notice = 0;

        public String id;
        public int order_status;
        public int min_num;
        public int goods_num;
        public String ems_title;
        public String receive_address;
        public String can_join_time;
        public String avatar;

        /**
         * Reads id, order_status, then is_notice and the other values, matching writeToParcel
         * rather than the declaration order, where is_notice comes first.
         */
        public PcgOrderBean(Parcel in) {
            id = in.readString();
            order_status = in.readInt();
            is_notice = in.readInt();
            min_num = in.readInt();
            goods_num = in.readInt();
            ems_title = in.readString();
            receive_address = in.readString();
            can_join_time = in.readString();
            avatar = in.readString();
        }

        /**
         * readParcelable in the outer bean reaches this through the class loader passed there.
         */
        public static final Creator<PcgOrderBean> CREATOR = new Creator<PcgOrderBean>() {
            @Override
            public PcgOrderBean createFromParcel(Parcel in) {
                return new PcgOrderBean(in);
            }

            @Override
            public PcgOrderBean[] newArray(int size) {
                return new PcgOrderBean[size];
            }
        };

        /**
         * Returns 0 like the outer class; only strings and ints are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor above, nine values in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(order_status);
            dest.writeInt(is_notice);
            dest.writeInt(min_num);
            dest.writeInt(goods_num);
            dest.writeString(ems_title);
            dest.writeString(receive_address);
            dest.writeString(can_join_time);
            dest.writeString(avatar);
        }
    }
    /**
     * Holds two strings per delivery record, carried in the outer bean's exps list.
     */
    public static class ExpsBean  implements Parcelable {

        public String delivery_no;
        public String delivery_exp;

        /**
         * Reads delivery_no and then delivery_exp, the order writeToParcel writes them.
         */
        public ExpsBean(Parcel in) {
            delivery_no = in.readString();
            delivery_exp = in.readString();
        }

        /**
         * The outer constructor passes this to createTypedArrayList to build each list item.
         */
        public static final Creator<ExpsBean> CREATOR = new Creator<ExpsBean>() {
            @Override
            public ExpsBean createFromParcel(Parcel in) {
                return new ExpsBean(in);
            }

            @Override
            public ExpsBean[] newArray(int size) {
                return new ExpsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(delivery_no);
            dest.writeString(delivery_exp);
        }
    }
    /**
     * Holds four strings, read and written in declaration order; the outer bean stores one
     * instance, or null, with writeParcelable.
     */
    public static class OrderStoreBean implements Parcelable {

        public String village_id;
        public String store_name;
        public String store_logo;
        public String store_mobile;

        /**
         * Reads village_id, store_name, store_logo and store_mobile in turn.
         */
        public OrderStoreBean(Parcel in) {
            village_id = in.readString();
            store_name = in.readString();
            store_logo = in.readString();
            store_mobile = in.readString();
        }

        public static final Creator<OrderStoreBean> CREATOR = new Creator<OrderStoreBean>() {
            @Override
            public OrderStoreBean createFromParcel(Parcel in) {
                return new OrderStoreBean(in);
            }

            @Override
            public OrderStoreBean[] newArray(int size) {
                return new OrderStoreBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keeps the constructor's order: village_id, store_name, store_logo, store_mobile.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(village_id);
            dest.writeString(store_name);
            dest.writeString(store_logo);
            dest.writeString(store_mobile);
        }
    }

    /**
     * Holds one goods line of the order, parcelled as an item of order_goods.
     */
    public static class OrderGoodsBean implements Parcelable {

        /**
         * A public no-argument constructor, which the other classes here lack; fields keep Java
         * defaults, with isCheked false.
         */
        public OrderGoodsBean() {
        }

        /**
         * Reads twelve values in the order writeToParcel writes them; isCheked is not among them.
         */
        public OrderGoodsBean(Parcel in) {
            id = in.readString();
            order_id = in.readInt();
            spec_id = in.readInt();
            goods_id = in.readString();
            goods_name = in.readString();
            image = in.readString();
            total_price = in.readDouble();
            goods_price = in.readDouble();
            goods_num = in.readInt();
            goods_spec = in.readString();
            refund_id = in.readString();
            refund_status = in.readInt();
        }

        /**
         * The outer constructor passes this to createTypedArrayList for order_goods.
         */
        public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
            @Override
            public OrderGoodsBean createFromParcel(Parcel in) {
                return new OrderGoodsBean(in);
            }

            @Override
            public OrderGoodsBean[] newArray(int size) {
                return new OrderGoodsBean[size];
            }
        };

        /**
         * Not parcelled, so each copy rebuilt from a Parcel starts at false whatever the source
         * held.
         */
        public boolean isCheked=false;

        public String id;
        public int order_id;
        public int spec_id;
        public String goods_id;
        public String goods_name;
        public String image;
        public double total_price;
        public double goods_price;
        public int goods_num;
        public String goods_spec;
        public String refund_id;
        public int refund_status;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must match the Parcel constructor: the same twelve values in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(order_id);
            dest.writeInt(spec_id);
            dest.writeString(goods_id);
            dest.writeString(goods_name);
            dest.writeString(image);
            dest.writeDouble(total_price);
            dest.writeDouble(goods_price);
            dest.writeInt(goods_num);
            dest.writeString(goods_spec);
            dest.writeString(refund_id);
            dest.writeInt(refund_status);
        }
    }
}
