/*
 * A ViewPager whose swipe paging is controlled by a flag. While the flag is false, it neither
 * intercepts touches from its pages nor pages on its own touches. Because the boolean defaults to
 * false, swiping stays off until setScroll(true) is called.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep the gesture instead of the pager claiming it as a
        // swipe.
        if (isScroll)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without paging, so touches do not fall through to
        // views behind the pager.
        if (isScroll)
            return super.onTouchEvent(ev);
        else
            return true;
    }

    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
