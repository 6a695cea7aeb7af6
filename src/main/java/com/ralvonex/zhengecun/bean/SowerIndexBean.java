/*
 * Carries the summary figures for one account identified by sower_id: name, ids, avatar, village
 * and five money amounts held as doubles. It passes them between Android components as a
 * Parcelable. writeToParcel writes the five strings and then the five doubles, and the Parcel
 * constructor reads them back in the same order. toString prints every field for logging.
 */
package com.ralvonex.zhengecun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SowerIndexBean implements Parcelable {

    /**
     * nickname : 张三
     * sower_id : 创客ID
     * village_id : bf329ce13666dd61166cf30cfbd51acb
     * gross_earnings : 110.00
     * balance : 110.00
     * no_received_earnings : 110.00
     * today_commission_money : 110.00
     * withdrawal_amount : 500.00
     */

    public String nickname;
    public String sower_id;
    public String avatar;
    public String village_name;
    public String village_id;
    public double gross_earnings;  //已获收益
    public double balance;  //可提现额度
    public double no_received_earnings;
    public double today_commission_money;
    public double withdrawal_amount;  //已提现

    /**
     * Reads the five strings and then the five doubles in writeToParcel's order; a change to one
     * side must be made on the other too.
     */
    public SowerIndexBean(Parcel in) {
        nickname = in.readString();
        sower_id = in.readString();
        avatar = in.readString();
        village_name = in.readString();
        village_id = in.readString();
        gross_earnings = in.readDouble();
        balance = in.readDouble();
        no_received_earnings = in.readDouble();
        today_commission_money = in.readDouble();
        withdrawal_amount = in.readDouble();
    }

    public static final Creator<SowerIndexBean> CREATOR = new Creator<SowerIndexBean>() {
        @Override
        public SowerIndexBean createFromParcel(Parcel in) {
            return new SowerIndexBean(in);
        }

        @Override
        public SowerIndexBean[] newArray(int size) {
            return new SowerIndexBean[size];
        }
    };

    public SowerIndexBean() {
    }

    /**
     * Strings are wrapped in single quotes, and doubles use Java's default conversion, so a
     * balance parsed from 110.00 prints as 110.0.
     */
    @Override
    public String toString() {
        return "SowerIndexBean{" +
                "nickname='" + nickname + '\'' +
                ", sower_id='" + sower_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", village_name='" + village_name + '\'' +
                ", village_id='" + village_id + '\'' +
                ", gross_earnings=" + gross_earnings +
                ", balance=" + balance +
                ", no_received_earnings=" + no_received_earnings +
                ", today_commission_money=" + today_commission_money +
                ", withdrawal_amount=" + withdrawal_amount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Five writeString calls followed by five writeDouble calls; the Parcel constructor depends on
     * this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(sower_id);
        dest.writeString(avatar);
        dest.writeString(village_name);
        dest.writeString(village_id);
        dest.writeDouble(gross_earnings);
        dest.writeDouble(balance);
        dest.writeDouble(no_received_earnings);
        dest.writeDouble(today_commission_money);
        dest.writeDouble(withdrawal_amount);
    }
}
