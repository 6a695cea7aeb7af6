/*
 * Popup that shows the current user's gift-card QR code with a logo and a countdown, fetching a
 * new code when the countdown ends or the user taps refresh. onCreate binds the views, loads the
 * rounded logo, requests the first code and configures the timer. getCodeInfo stops any running
 * countdown, fetches the code info for the user, renders the name line and QR bitmap, and starts
 * the countdown again on success. Both the refresh path and the close path stop the timer before
 * requesting a new code or dismissing.
 */
package com.ralvonex.zhengecun.ui.invillage.family.giftcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CodeInfo;
import unnamed.ImageLoader;
import unnamed.QrCodeGenerator;
import unnamed.UserManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class GiftCardDialog extends CenterPopupView {

    public ImageView qrView;
    public TextView nameView;
    public TimingTextView timerView;
    public ImageView logoView;
    public Context context;

    public String logoUrl;

    /**
     * context must also be a LifecycleOwner, because getCodeInfo casts it to observe the response;
     * logoUrl is shown as a rounded image with a radius of 6.
     */
    public GiftCardDialog(Context context, String logoUrl) {
        super(context);
        this.context = context;
        this.logoUrl = logoUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gift_card;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        qrView = findViewById(R.id.ivQRCode);
        nameView = findViewById(R.id.tvName);
        timerView = findViewById(R.id.tvTiming);
        logoView = findViewById(R.id.ivLogo);

        ImageView closeView = findViewById(R.id.ivClose);
        TextView refreshView = findViewById(R.id.tvRefresh);


        closeView.setOnClickListener(v -> {
            closeDialog();
        });


        refreshView.setOnClickListener(v -> {
            getCodeInfo();
        });


        // 使用 ImageLoader 加载圆角图片
        ImageLoader.loadRoundImage(context, logoView, logoUrl, 6.0F);



        getCodeInfo();

        timerView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(String textTime, String textMinute, String textHour, TextView textViewTime) {
                // Each tick rewrites the countdown label, putting the hour-field string from the
                // timer into the template followed by "s".
                textViewTime.setText(String.format("剩余时间：%ss", textHour));
            }

            @Override
            public void onFinish() {
                // 重新请求接口
                getCodeInfo();
            }
        });
        timerView.setMaxTime(60);
        timerView.setIsAutoRefresh(false);


    }


    private void getCodeInfo() {
        // Stopping first means the countdown restarts only after a new code has arrived; if the
        // request fails it stays stopped and only a toast appears.
        if (timerView != null && timerView.isRunning()) {
            timerView.stop();
        }

        ApiClient.getInstance().getGiftCardCode(UserManager.getInstance().getUserId()).observe((LifecycleOwner) context, new Observer<ApiResponse<CodeInfo>>() {
            @Override
            public void onChanged(ApiResponse<CodeInfo> response) {
                if (response.isSuccess()) {
                    CodeInfo codeInfo = response.data;

                    // The name line joins the locally stored user name and the fullname from the
                    // response with a single space.
                    nameView.setText(String.format("%s %s",UserManager.getInstance().getUserName(),codeInfo.fullname));

                    // qr code logo
                    Bitmap logoRaw = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_logo);
                    // 缩小
                    Bitmap logo = Bitmap.createScaledBitmap(logoRaw, 100, 100, true);
                    // 释放原始Bitmap资源
                    logoRaw.recycle();

                    // Encodes codeInfo.url into a 1200 by 1200 bitmap, embedding the scaled logo.
                    Bitmap bitmap = QrCodeGenerator.createQrCode(codeInfo.url, 1200, 1200, "UTF-8", "L", "0", Color.BLACK, Color.WHITE, logo, 0.2f, null);
                    qrView.setImageBitmap(bitmap);
                    timerView.startTiming();
                } else {
                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    public final void closeDialog(){
        // Stopping the timer before dismissing keeps the countdown from running on after the popup
        // is gone.
        if (timerView != null && timerView.isRunning()) {
            timerView.stop();
        }
        dismiss();
    }

}
