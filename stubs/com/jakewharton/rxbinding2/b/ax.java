// Stand-in for RxBinding 2's RxTextView under its obfuscated name (com.jakewharton.rxbinding2.b.ax):
// c(view) = RxTextView.textChanges(view), handed on to the served rxbinding 2.2.0.
package com.jakewharton.rxbinding2.b;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

public final class ax {
    private ax() {
    }

    @CheckResult
    @NonNull
    public static InitialValueObservable<CharSequence> c(@NonNull TextView view) {
        return RxTextView.textChanges(view);
    }
}
