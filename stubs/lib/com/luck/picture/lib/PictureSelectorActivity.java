// Stand-in for PictureSelector's camera and gallery (com.luck.picture.lib, not available here): returns the newest
// picture the run put in the app's external Pictures folder (all of them in multiple mode), or RESULT_CANCELED.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "chooseMode";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_SELECTION_MODE = "selectionMode";
    static final String EXTRA_ORIENTATION = "orientation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        setRequestedOrientation(in.getIntExtra(EXTRA_ORIENTATION, -1));
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            // Opening the camera takes no photo in this stub: it returns one existing file, as
            // single mode does, where the library's camera returns the picture just shot.
            boolean single = in.getBooleanExtra(EXTRA_CAMERA, false)
                    || in.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
            int mode = in.getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofImage());
            for (File f : files) {
                // Only the image mode filters, and only by file extension; any other mode takes
                // every file with no check of its kind, where the library shows only the chosen
                // kind of media.
                if (f.isFile() && (mode != PictureMimeType.ofImage() || isImage(f.getName()))) {
                    picked.add(new LocalMedia(Uri.fromFile(f).toString(), f.getAbsolutePath()));
                    if (single) {
                        break;
                    }
                }
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        }
        finish();
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif") || n.endsWith(".webp");
    }
}
