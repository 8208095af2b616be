package com.syvolor.consumer.rental.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;

/**
 * Lets the user write notes for the trip; 确定 keeps them in Hawk "orderAnnotation", which the order
 * form sends with the order.
 */
public class RemarksDialog extends Dialog {
    private final EditText remarks;

    public RemarksDialog(Context context) {
        super(context);
        setContentView(R.layout.bus_rental_dialog_remarks);
        remarks = findViewById(R.id.remarks_edit);
        findViewById(R.id.remarks_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("orderAnnotation", remarks.getText().toString().trim());
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        String saved = Hawk.get("orderAnnotation");
        remarks.setText(saved == null ? "" : saved);
        super.show();
    }
}
