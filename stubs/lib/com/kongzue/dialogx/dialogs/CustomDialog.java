// Stand-in for DialogX (com.kongzue.dialogx, not usable here): the caller's layout centred over a coloured mask.
package com.kongzue.dialogx.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.OnBindView;

public class CustomDialog {

    private final Dialog dialog;
    private final FrameLayout mask;
    private boolean cancelable = true;

    private CustomDialog(OnBindView<CustomDialog> onBindView) {
        // The layout goes into a separate Dialog window here, whereas DialogX draws its dialogs
        // into the activity's own view tree.
        dialog = new Dialog(DialogX.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        mask = new FrameLayout(dialog.getContext());
        mask.setBackgroundColor(Color.TRANSPARENT);
        View view = LayoutInflater.from(dialog.getContext()).inflate(onBindView.getLayoutResId(), mask, false);
        mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable()) {
                    dismiss();
                }
            }
        });
        dialog.setContentView(mask);
        onBindView.onBind(this, view);
        dialog.show();
    }

    public static CustomDialog show(OnBindView<CustomDialog> onBindView) {
        return new CustomDialog(onBindView);
    }

    public CustomDialog setMaskColor(int color) {
        mask.setBackgroundColor(color);
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
