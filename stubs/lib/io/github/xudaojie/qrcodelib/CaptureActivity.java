// Stand-in for the QR scanner (io.github.xudaojie.qrcodelib, camera, not available here): "scans" the text the run put
// in the app's external files folder as qrcode.txt and returns it in the extra "result"; no file -> RESULT_CANCELED.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File seen = new File(getExternalFilesDir(null), "qrcode.txt");
        try (FileInputStream in = new FileInputStream(seen)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = out.toString("UTF-8").trim();
            setResult(text.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra("result", text));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
