// Stand-in for DialogX (com.kongzue.dialogx, not usable here): the layout of a custom dialog and the code that binds it.
package com.kongzue.dialogx.interfaces;

import android.view.View;

public abstract class OnBindView<D> {

    private final int layoutResId;

    public OnBindView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public abstract void onBind(D dialog, View v);
}
