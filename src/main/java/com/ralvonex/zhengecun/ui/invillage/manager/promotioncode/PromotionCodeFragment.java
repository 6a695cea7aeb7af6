/*
 * Shows a promotion QR code for the logged-in user and lets the user save it as an image. initView
 * reads the user name and id from UserManager before calling generateQrCode, which needs those
 * fields already set. Saving converts the QR image view to a bitmap and hands it to ImageSaveUtil.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.promotioncode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.BaseFragment;
import unnamed.ImageSaveUtil;
import unnamed.Logger2;
import unnamed.QrCodeUtil;
import unnamed.UserManager;

public class PromotionCodeFragment extends BaseFragment {

    public ImageView ivErcode;
    public ImageView ivSave;

    public Unbinder unbinder;
    public String qrContent = "";//二维码的内容 : 字符串

    public String userName;
    public String userId;

    @Override
    public int getLayoutId() {
        return 2131493233;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView(View view) {
        titleView.setText("推广码");

        userName = UserManager.getInstance().getUserName();
        userId = UserManager.getInstance().getUserId();
        //生成二维码
        generateQrCode();
    }

    public void onViewClicked() {
        Bitmap bitmap = toBitmap(ivErcode);
        ImageSaveUtil.saveImage(context, bitmap);
    }

    /**
     * Reuses the drawable's bitmap when the view is an ImageView holding a BitmapDrawable;
     * otherwise it draws the view into a new ARGB_8888 bitmap of its current size, which requires
     * the view to be laid out with nonzero width and height.
     */
    public static Bitmap toBitmap(View view) {
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (null != bitmap) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }


    /**
     * 生成推广二维码并显示
     */
    public final void generateQrCode() {

        // Builds the code's content by appending the user name and id as query parameters.
        qrContent = "https://promo.example/#/sr?i=&vn=" + userName + "&v=" + userId;

        Logger2.debug(qrContent);

        //中间带Icon
        Bitmap originIconBmp = BitmapFactory.decodeResource(getResources(), 2131231198);
        Bitmap iconBitmap = Bitmap.createScaledBitmap(originIconBmp, 100, 100, true);
        originIconBmp.recycle();

        // Renders the content at 800 by 800 pixels in UTF-8, black on white, with the scaled icon
        // embedded.
        Bitmap qrCodeBitmap =
                QrCodeUtil.createQrCode(qrContent, 800, 800, "UTF-8", "L",
                        "1", Color.BLACK, Color.WHITE, iconBitmap, 0.2F, null);
        ivErcode.setImageBitmap(qrCodeBitmap);

    }
}
