// Stand-in for RxPermissions 0.9 (not served here): the headless fragment that asks the activity and receives the user's answer.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import rx.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<PublishSubject<Boolean>> answers = new SparseArray<>();
    private final SparseArray<String[]> waiting = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, PublishSubject<Boolean> answer) {
        // FragmentActivity accepts only the lower 16 bits of a fragment's request code
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 0xffff + 1;
        answers.put(requestCode, answer);
        if (isAdded()) {
            requestPermissions(permissions, requestCode);
        } else {
            waiting.put(requestCode, permissions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < waiting.size(); i++) {
            requestPermissions(waiting.valueAt(i), waiting.keyAt(i));
        }
        waiting.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Boolean> answer = answers.get(requestCode);
        if (answer == null) {
            return;
        }
        answers.remove(requestCode);
        // an empty result means the request was interrupted: nothing was granted
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(granted);
        answer.onCompleted();
    }
}
