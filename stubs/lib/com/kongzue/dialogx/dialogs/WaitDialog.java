// Stand-in for DialogX (com.kongzue.dialogx, not usable here): one modal "please wait" dialog with a message.
package com.kongzue.dialogx.dialogs;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialogx.DialogX;

public class WaitDialog {

    private static Dialog sDialog;

    /**
     * Returns nothing, unlike DialogX, whose WaitDialog.show returns the WaitDialog; without a
     * live activity from DialogX.init it throws.
     */
    public static void show(String message) {
        dismiss();
        Dialog dialog = new Dialog(DialogX.getActivity());
        LinearLayout box = new LinearLayout(dialog.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * dialog.getContext().getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(dialog.getContext()));
        TextView text = new TextView(dialog.getContext());
        text.setText(message);
        box.addView(text);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        sDialog = dialog;
    }

    public static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
