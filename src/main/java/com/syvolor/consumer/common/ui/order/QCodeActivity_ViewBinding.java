/*
 * Binds QCodeActivity's two image views by id and clears them on unbind; a second unbind throws
 * because target is already null.
 */
package com.syvolor.consumer.common.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class QCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QCodeActivity target;

  @UiThread
  public QCodeActivity_ViewBinding(QCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view is not an ImageView.
    target.imgOneCode = Utils.findRequiredViewAsType(source, R.id.img_one_code, "field 'imgOneCode'", ImageView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.qRCodeImg, "field 'imgCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    QCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOneCode = null;
    target.imgCode = null;

    super.unbind();
  }
}
