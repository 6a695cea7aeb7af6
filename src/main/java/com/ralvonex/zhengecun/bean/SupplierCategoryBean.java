/*
 * Wraps a list of category entries. Each ListBean holds an id, parent id, name, thumbnail, tags,
 * sort flag, goods count, level and a selection mark, and can be passed between Android components
 * as a Parcelable; the wrapper itself is not Parcelable. ListBean writes its eight strings and
 * then isSelected, and its Parcel constructor reads them in the same order.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SupplierCategoryBean {

    public List<ListBean> list;

    /**
     * Stores the list it is given, not a copy, so later changes to that list show through this
     * object.
     */
    public SupplierCategoryBean(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable{
        /**
         * id : 19af159a280e8a1687f6ce9787fc1287
         * pid : 43a3340da0ffcbd88bfc24420753baa4
         * name : 酒水
         * thumb : 枸杞
         * tags : ""
         * is_sort : 1
         * goods_num : 0
         * lev : 2
         *
         * isSelected : 是否选择了，0是没选择，1是选择了
         */
        public String id;
        public String pid;
        public String name;
        public String thumb;
        public String tags;
        public String is_sort;
        public String goods_num;
        public String lev;

        /**
         * Starts at 0 (not selected) and is parcelled last, so a selection made in one component
         * is kept when the entry is passed to another.
         */
        public int isSelected = 0;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.pid);
            dest.writeString(this.name);
            dest.writeString(this.thumb);
            dest.writeString(this.tags);
            dest.writeString(this.is_sort);
            dest.writeString(this.goods_num);
            dest.writeString(this.lev);
            dest.writeInt(this.isSelected);

        }

        public ListBean() {
        }

        /**
         * Must read in writeToParcel's order: eight strings, then the int isSelected.
         */
        public ListBean(Parcel in) {
            this.id = in.readString();
            this.pid = in.readString();
            this.name = in.readString();
            this.thumb = in.readString();
            this.tags = in.readString();
            this.is_sort = in.readString();
            this.goods_num = in.readString();
            this.lev = in.readString();
            this.isSelected = in.readInt();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>()
        {
            @Override
            public ListBean createFromParcel(Parcel source)
            {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size)
            {
                return new ListBean[size];
            }
        };
    }
}
