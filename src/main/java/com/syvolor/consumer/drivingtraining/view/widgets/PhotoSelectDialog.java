/*
 * Shows a bottom dialog with camera, album and cancel entries, created only through its Builder. A
 * camera or album tap first records the choice in selectType and then calls the matching listener,
 * so a listener can read getSelectType from inside its callback. Cancel closes the dialog and
 * leaves the recorded choice as it was. Neither choice closes the dialog by itself. release
 * dismisses a showing dialog and drops both listeners, for use when the owning screen goes away.
 */
package com.syvolor.consumer.drivingtraining.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.syvolor.consumer.R;

/**
 * 底部弹出的"拍照 / 从相册选择 / 取消"。getSelectType 记下最后一次的选择（在回调之前设好）。
 */
public class PhotoSelectDialog extends Dialog {

    /**
     * Values returned by getSelectType; TYPE_NONE means no camera or album tap has happened on
     * this instance yet.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_ALBUM = 2;

    /**
     * Only the two choice handlers write this, and nothing resets it, so after a cancel or a
     * second showing it still holds the previous choice.
     */
    private int selectType = TYPE_NONE;
    private TakePhotoListener takePhotoListener;
    private AlbumListener albumListener;

    /**
     * Private so that instances come from Builder; the layout and all three click handlers are
     * wired once here.
     */
    private PhotoSelectDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_driving_photo_select);
        // Docks the window to the bottom edge at full screen width, with a height that wraps the
        // three entries.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tvPhotoTake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener runs, which is what lets the callback read TYPE_CAMERA
                // through getSelectType.
                selectType = TYPE_CAMERA;
                if (takePhotoListener != null) {
                    takePhotoListener.onTakePhoto();
                }
            }
        });
        findViewById(R.id.tvPhotoAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = TYPE_ALBUM;
                if (albumListener != null) {
                    albumListener.onAlbum();
                }
            }
        });
        findViewById(R.id.tvPhotoCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, not dismiss, so any cancel listener set through Dialog is also notified.
                cancel();
            }
        });
    }

    public int getSelectType() {
        return selectType;
    }

    public void setOnTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public void setOnAlbumListener(AlbumListener listener) {
        this.albumListener = listener;
    }

    /** 页面销毁时：关闭并放开回调 */
    public void release() {
        // Dismissing first avoids leaving a window attached when the screen is destroyed; the
        // listeners are cleared afterwards so later taps reach no callback.
        if (isShowing()) {
            dismiss();
        }
        takePhotoListener = null;
        albumListener = null;
    }

    public interface TakePhotoListener {
        void onTakePhoto();
    }

    public interface AlbumListener {
        void onAlbum();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PhotoSelectDialog build() {
            return new PhotoSelectDialog(context);
        }
    }
}
