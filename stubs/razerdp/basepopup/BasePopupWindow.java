// Stand-in for BasePopup 2.x (razerdp.basepopup), not served by any registry (the served 3.x has
// other hooks): a PopupWindow whose content the subclass makes in onCreateContentView(), shown
// under an anchor view over a dimmed background, with show/dismiss animations; a tap on the
// dimmed part or Back closes it.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout root;
    private final PopupWindow popup;
    private final View contentView;
    private boolean alignBackground;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, 0, 0, false);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this(context, width, height, true);
    }

    private BasePopupWindow(Context context, int width, int height, boolean sized) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x8F000000);
        contentView = onCreateContentView();
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        FrameLayout.LayoutParams flp = lp instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : lp != null ? new FrameLayout.LayoutParams(lp)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width and height given to the constructor size the content only where its layout
        // (xml) gives none: the layout's own size comes first.
        if (sized && lp == null) {
            flp.width = width;
            flp.height = height;
        }
        flp.gravity = Gravity.TOP;
        contentView.setClickable(true);
        root.addView(contentView, flp);
        root.setOnClickListener(v -> dismiss());

        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            dismissing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    /** The content of the popup, usually createPopupById(layout). */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    /** With Back enabled the popup takes key focus and closes on Back. */
    public BasePopupWindow setBackPressEnable(boolean enable) {
        popup.setFocusable(enable);
        return this;
    }

    /** When set, the dimmed background starts at the anchor's bottom instead of covering the screen. */
    public BasePopupWindow setAlignBackground(boolean align) {
        this.alignBackground = align;
        return this;
    }

    public BasePopupWindow setClipToScreen(boolean clip) {
        popup.setClippingEnabled(clip);
        return this;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Shows the content just under the anchor view. */
    public void showPopupWindow(View anchor) {
        if (popup.isShowing()) {
            return;
        }
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorBottom = location[1] + anchor.getHeight();
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (alignBackground) {
            flp.topMargin = 0;
            int height = frame.bottom - anchorBottom;
            popup.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(flp);
            popup.showAsDropDown(anchor, 0, 0);
        } else {
            flp.topMargin = anchorBottom;
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(flp);
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);
        }
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    /** Plays the dismiss animation, if any, then closes the popup. */
    public void dismiss() {
        if (!popup.isShowing() || dismissing) {
            return;
        }
        Animation hide = onCreateDismissAnimation();
        if (hide == null) {
            popup.dismiss();
            return;
        }
        dismissing = true;
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(popup::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(hide);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
