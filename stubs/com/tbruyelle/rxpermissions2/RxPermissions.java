// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), not served by any registry:
// permissions already granted (ContextCompat.checkSelfPermission) are answered at once, the
// others are really asked for through a headless support Fragment (Fragment.requestPermissions,
// which goes to ActivityCompat.requestPermissions) and answered from onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Handles permission requests on the main thread. start answers already granted names at once and
 * asks Android for the rest in one call through a retained headless fragment. It then emits all
 * results in the order asked for, and request folds them into one Boolean. Replies are matched to
 * their callbacks by request code.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        // With no names this emits true at once, whereas the library throws
        // IllegalArgumentException for an empty request.
        return requestEach(permissions)
                .toList()
                .map(list -> {
                    for (Permission p : list) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                })
                .toObservable();
    }

    /** Emits one Permission per requested name, in the order asked for, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start(permissions, emitter);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> start(permissions, emitter));
            }
        });
    }

    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Context context() {
        return activity != null ? activity : fragment.getActivity();
    }

    private void start(String[] permissions, ObservableEmitter<Permission> emitter) {
        final Permission[] results = new Permission[permissions.length];
        List<String> toAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Unlike the library, there is no check for permissions revoked by policy: only
            // isGranted decides.
            if (isGranted(permissions[i])) {
                results[i] = new Permission(permissions[i], true, false);
            } else {
                toAsk.add(permissions[i]);
            }
        }
        if (toAsk.isEmpty()) {
            emitAll(results, emitter);
            return;
        }
        headlessFragment().ask(toAsk.toArray(new String[0]), answers -> {
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] == null) {
                    Permission answer = answers.get(permissions[i]);
                    results[i] = answer != null ? answer : new Permission(permissions[i], false, false);
                }
            }
            emitAll(results, emitter);
        });
    }

    private static void emitAll(Permission[] results, ObservableEmitter<Permission> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        for (Permission p : results) {
            emitter.onNext(p);
        }
        emitter.onComplete();
    }

    private PermissionsFragment headlessFragment() {
        FragmentManager fm = activity != null
                ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    interface Answer {
        void onAnswer(Map<String, Permission> answers);
    }

    /** Headless fragment that asks Android and hands the result back. */
    public static class PermissionsFragment extends Fragment {
        private final Map<Integer, Answer> pending = new HashMap<>();
        private int nextRequestCode = 42;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        void ask(String[] permissions, Answer answer) {
            int code = nextRequestCode;
            // Codes run from 42 up to 0xff00 and then wrap back to 42, whereas the library always
            // uses 42.
            nextRequestCode = nextRequestCode >= 0xff00 ? 42 : nextRequestCode + 1;
            pending.put(code, answer);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Answer answer = pending.remove(requestCode);
            if (answer == null) {
                return;
            }
            Map<String, Permission> answers = new HashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answers.put(permissions[i], new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            answer.onAnswer(answers);
        }
    }
}
