// Stand-in for the RxPermissions bundled in PictureSelector 2.x (com.luck.picture.lib.permissions.RxPermissions):
// request(...) emits true at once when every permission is granted, else asks Android through a headless
// support Fragment and emits whether all were granted once the answer comes back.
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionsFragment();
                    manager.beginTransaction().add(fragment, TAG).commitNow();
                }
                // A later request made before the answer replaces this emitter, so the earlier one
                // never emits; the real class keeps a subject per permission, so both get an
                // answer.
                fragment.emitter = emitter;
                // Asks for every permission, even those already granted, unlike the real class,
                // which asks only for those not yet granted.
                fragment.requestPermissions(permissions, 1);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionsFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
                emitter = null;
            }
        }
    }
}
