/*
 * Displays an order's code, taken from the intent extra "code", as both a square QR image and a
 * barcode image sized from the screen width; with an empty code the screen closes at once.
 */
package com.syvolor.consumer.common.ui.order;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.EncodingUtils;
import com.syvolor.consumer.common.utils.ScreenUtils;

/**
 * 显示订单二维码和一维码
 */
public class QCodeActivity extends BaseActivity {

    private String qrCode = "";
    @BindView(R.id.img_one_code)
    ImageView imgOneCode;
    @BindView(R.id.qRCodeImg)
    ImageView imgCode;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("二维码");
        }

        qrCode = getIntent().getStringExtra("code");

        // Both images are 80% of the screen width; on a 1080 px wide screen, for example, the QR
        // code is 864 by 864 and the barcode 864 by 288.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        int height = width / 3;

        // An encoding failure is only printed, leaving the image views empty while the screen
        // stays open.
        try {
            if (!qrCode.equals("")) {
                // 生成二维码
                Bitmap bitmap = EncodingUtils.createQRCodeBitmap(qrCode, width, width);
                imgCode.setImageBitmap(bitmap);

                // 生成一维码
                Bitmap oneCodeBitMap = EncodingUtils.createOneDCode(qrCode, width, height);
                imgOneCode.setImageBitmap(oneCodeBitMap);

            } else {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getData() {
    }
}
