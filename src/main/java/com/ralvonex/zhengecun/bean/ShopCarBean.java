/*
 * Goods grouped by store: the outer class holds a list of ListBean store groups, each with its
 * goods as GoodsBean items. The outer class is not Parcelable, but ListBean and GoodsBean are. A
 * ListBean parcels its goods with writeList and readList, so each GoodsBean is written with its
 * class name and rebuilt through GoodsBean.CREATOR. Store totals and per-goods freight fields
 * start at zero or fixed text, and nothing in these classes computes them.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopCarBean {


    /**
     * Store groups; null until assigned, since no constructor sets it.
     */
    public List<ListBean> list;

    public static class ListBean implements Parcelable {
        /**
         * The totals start at 0.00 and store_freight_name at an empty string; they are not in the
         * parcel, so a ListBean read from a Parcel carries these starting values.
         */
        public double store_total_price = 0.00;
        public double store_total_freight_money = 0.00;
        public double store_total_freight = 0.00;// 总运费
        public String store_freight_name = "";//运费字段

        public String store_id;
        public String store_name;
        public int flag;
        public int is_display;

        public String village_id;

        public List<GoodsBean> goods;

        /**
         * Sets only the id, name and goods list; flag, is_display and village_id keep their Java
         * defaults of 0, 0 and null.
         */
        public ListBean(String store_id, String store_name, List<GoodsBean> goods) {
            this.store_id = store_id;
            this.store_name = store_name;
            this.goods = goods;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes store_id, store_name, flag and then the goods list; the Parcel constructor reads
         * the same four in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.store_id);
            dest.writeString(this.store_name);
            dest.writeInt(this.flag);
            // writeList stores each element as a tagged value with its class name, so the reader
            // uses readList with a class loader instead of a typed CREATOR.
            dest.writeList(this.goods);
        }

        /**
         * Mirrors writeToParcel; goods is a fresh ArrayList that readList fills.
         */
        public ListBean(Parcel in) {
            this.store_id = in.readString();
            this.store_name = in.readString();
            this.flag = in.readInt();
            this.goods = new ArrayList<GoodsBean>();
            // GoodsBean's class loader lets the Parcel resolve the class names that writeList
            // stored.
            in.readList(this.goods, GoodsBean.class.getClassLoader());
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };


        /**
         * One cart line with price, quantity, spec and store fields; it is parcelled alone or
         * inside a ListBean's goods list.
         */
        public static class GoodsBean implements Parcelable {

            /**
             * Takes sixteen values; new_price, new_spec_price, goods_market_price, goods_status,
             * join_goods_price and the two freight fields have no parameter and keep their
             * defaults.
             */
            public GoodsBean(int id, int spec_id, String goods_id, String customer_id, String village_id
                    , String store_id, String store_name, String goods_name, String image, double goods_price, int goods_num
                    , String goods_spec, String remark, int live_id, String ssg_id, int is_display) {
                this.id = id;
                this.spec_id = spec_id;
                this.goods_id = goods_id;
                this.customer_id = customer_id;
                this.village_id = village_id;
                this.store_id = store_id;
                this.store_name = store_name;
                this.goods_name = goods_name;
                this.image = image;
                this.goods_price = goods_price;
                this.goods_num = goods_num;
                this.goods_spec = goods_spec;
                this.isChoosed = isChoosed;
                this.flag = flag;
                this.remark = remark;
                this.live_id = live_id;
                this.ssg_id = ssg_id;
                this.is_display = is_display;
            }

            public int id;
            public int spec_id;
            public String goods_id;
            public String customer_id;

            public String village_id;
            public String store_id;
            public String store_name;
            public String goods_name;
            public String image;
            public double goods_price;
            public double new_price, new_spec_price, goods_market_price;
            public int goods_status;
            public double join_goods_price;

            public int goods_num;
            public String goods_spec;
            public boolean isChoosed;
            public int flag;
            /**
             * Starting values are empty strings for remark and ssg_id and 0 for live_id and
             * is_display; both constructors overwrite them.
             */
            public String remark = "";
            public int live_id=0;
            public String ssg_id = "";
            public int is_display = 0;

            /**
             * Text that starts as "￥0.00", kept beside the numeric store_freight_price, which
             * starts at 0.
             */
            public String store_freight_temp = "￥0.00";

            public double store_freight_price = 0;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes twenty-five values; is_display goes out before ssg_id, unlike the declaration
             * order, and the Parcel constructor reads them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.spec_id);
                dest.writeString(this.goods_id);
                dest.writeString(this.customer_id);
                dest.writeString(this.village_id);
                dest.writeString(this.store_id);
                dest.writeString(this.store_name);
                dest.writeString(this.goods_name);
                dest.writeString(this.image);
                dest.writeDouble(this.goods_price);
                dest.writeDouble(this.new_price);
                dest.writeDouble(this.new_spec_price);
                dest.writeDouble(this.goods_market_price);
                dest.writeInt(this.goods_status);
                dest.writeDouble(this.join_goods_price);
                dest.writeInt(this.goods_num);
                dest.writeString(this.goods_spec);
                // The boolean goes out as one byte: 1 for true, 0 for false.
                dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
                dest.writeInt(this.flag);
                dest.writeString(this.remark);
                dest.writeInt(this.live_id);
                dest.writeInt(this.is_display);
                dest.writeString(this.ssg_id);
                dest.writeString(this.store_freight_temp);
                dest.writeDouble(this.store_freight_price);
            }


            /**
             * Must take the same twenty-five values in the same order. Swapping two string reads
             * would silently exchange their contents, and a type mismatch would shift everything
             * after it.
             */
            public GoodsBean(Parcel in) {
                this.id = in.readInt();
                this.spec_id = in.readInt();
                this.goods_id = in.readString();
                this.customer_id = in.readString();
                this.village_id = in.readString();
                this.store_id = in.readString();
                this.store_name = in.readString();
                this.goods_name = in.readString();
                this.image = in.readString();
                this.goods_price = in.readDouble();
                this.new_price = in.readDouble();
                this.new_spec_price = in.readDouble();
                this.goods_market_price = in.readDouble();
                this.goods_status = in.readInt();
                this.join_goods_price = in.readDouble();

                this.goods_num = in.readInt();
                this.goods_spec = in.readString();
                // Any non-zero byte reads back as true.
                this.isChoosed = in.readByte() != 0;
                this.flag = in.readInt();
                this.remark = in.readString();
                this.live_id = in.readInt();
                this.is_display = in.readInt();
                this.ssg_id = in.readString();
                this.store_freight_temp = in.readString();
                this.store_freight_price = in.readDouble();
            }

            /**
             * Reached by readList through the class name that writeList stored, and by any direct
             * read of a GoodsBean.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    return new GoodsBean(in);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    return new GoodsBean[size];
                }
            };


        }
    }
}
