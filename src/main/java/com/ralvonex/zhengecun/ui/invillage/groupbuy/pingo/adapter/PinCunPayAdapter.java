/*
 * Binds each group-buy item that is waiting for payment: the data binding, the goods image, a
 * count of items still missing, and a countdown to can_join_time that updates each second. Timers
 * are tracked per holder in holderTimers, so when a recycled holder is bound again, its earlier
 * timer is cancelled before a new one starts. The public countDownTimer field holds only the most
 * recently started timer.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvonex.zhengecun.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.EmptyUtils;
import unnamed.GroupBuyData;
import unnamed.ImageLoader;
import unnamed.ItemPinCunPayBinding;

public class PinCunPayAdapter extends BaseQuickAdapter<GroupBuyData.GroupBuyItem, DataBoundViewHolder<ItemPinCunPayBinding>> {
    public CountDownTimer countDownTimer;
    /**
     * Maps each holder to the timer that is writing into its countdown view. There is at most one
     * entry per holder, because convert removes the old entry before putting a new one.
     */
    private final Map<DataBoundViewHolder<ItemPinCunPayBinding>, CountDownTimer> holderTimers = new HashMap<>();
    public PinCunPayAdapter() {
        super(2131493021);
    }

    @Override
    public void convert(DataBoundViewHolder<ItemPinCunPayBinding> helper, GroupBuyData.GroupBuyItem item) {
        helper.binding.setItem(item);
        // fall back to a placeholder drawable when the goods has no image
        ImageLoader.loadRounded(mContext, helper.binding.ivGoodsImage, EmptyUtils.isEmpty(item.goods.goods_master_image) ? Integer.valueOf(2131231440) : item.goods.goods_master_image, 5.0F);

        // Items still needed to reach the group minimum. For example, min_num 10 with goods_num 7
        // gives 3, while 0 or less means the minimum is met and only the remaining label is shown.
        long howMuch = item.group.min_num - item.goods_num;
        if (howMuch <= 0) {
            helper.binding.tvRemaining.setText("剩余");
        } else {
            String text = "还差\t" + howMuch + "\t件,剩余";
            SpannableString spannableString = new SpannableString(text);
            // The red span starts at index 3, just after the two characters and the tab before the
            // number, and covers only the number's digits. For 3 the text is 还差\t3\t件,剩余 and the
            // span is [3, 4).
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_red)), 3, 3 + String.valueOf(howMuch).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.binding.tvRemaining.setText(spannableString);
        }

        // The timer left from this holder's previous item is cancelled first, otherwise two timers
        // would write to the same countdown view.
        CountDownTimer oldTimer = holderTimers.remove(helper);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        long endTime = DateUtils.parseTime(item.can_join_time);
        long countDownTime = endTime - System.currentTimeMillis();
        // When the end time is now or already past, no timer is started and the countdown text is
        // not changed here.
        if (countDownTime <= 0) {
            return;
        }
        // Ticks every 1000 ms. onTick receives the remaining milliseconds, which
        // DateUtils.formatDuration turns into the shown text.
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long l) {
                helper.binding.tvCountdown.setText(DateUtils.formatDuration(l));
            }

            @Override
            public void onFinish() {
                cancel();
                helper.binding.tvCountdown.setText("00:00:00");
                countDownTimer = null;
            }
        };
        countDownTimer.start();
        holderTimers.put(helper, countDownTimer);
    }
}
