// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: the frame that took the
// target view's place in its parent; it shows either the target (success) or one callback page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final Context context;
    private final View target;
    private final FrameLayout frame;
    private final List<Callback> callbacks;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View target, List<Callback> callbacks) {
        this.context = target.getContext();
        this.target = target;
        this.callbacks = callbacks;
        this.frame = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, lp);
        }
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The frame that now stands where the target was. */
    public FrameLayout getLoadLayout() {
        return frame;
    }

    /** Shows the target again and hides every callback page. */
    public void showSuccess() {
        for (View page : pages.values()) {
            page.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    /** Shows the page of this callback class over a hidden target. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = page(callbackClass);
        for (View page : pages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.INVISIBLE);
    }

    /** Hands the page of this callback class to the transport (creating it, hidden, if needed). */
    public LoadService setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        transport.order(context, page(callbackClass));
        return this;
    }

    private View page(Class<? extends Callback> callbackClass) {
        View page = pages.get(callbackClass);
        if (page == null) {
            page = callback(callbackClass).createView(context, frame);
            page.setVisibility(View.GONE);
            frame.addView(page);
            pages.put(callbackClass, page);
        }
        return page;
    }

    private Callback callback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                return callback;
            }
        }
        // Not added to the builder: LoadSir refuses it.
        throw new IllegalArgumentException("Callback " + callbackClass.getName() + " was not added to LoadSir");
    }
}
