// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: PermissionUtil under its
// obfuscated name. a(callback, rxPermissions, errorHandler, permissions...) asks Android for the
// permissions not yet granted; the callback's a() = all granted, a(List) = denied (may be asked
// again), b(List) = denied with "never ask again".
package com.jess.arms.d;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class h {

    private h() {
    }

    public interface a_2 {
        void a();

        void a(List<String> permissions);

        void b(List<String> permissions);
    }

    public static void a(final a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler,
                         String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.a();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : results) {
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? denied : neverAsk).add(p.name);
                            }
                        }
                        if (denied.isEmpty() && neverAsk.isEmpty()) {
                            callback.a();
                        }
                        if (!denied.isEmpty()) {
                            callback.a(denied);
                        }
                        if (!neverAsk.isEmpty()) {
                            callback.b(neverAsk);
                        }
                    }
                });
    }
}
