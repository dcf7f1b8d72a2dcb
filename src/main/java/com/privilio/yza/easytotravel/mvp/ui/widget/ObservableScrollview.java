/*
 * A ScrollView that reports each change of scroll position to one optional listener. It passes
 * itself along with the new and previous offsets. The caller registers the listener through the
 * setter; with none set, it scrolls like a plain ScrollView.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollview extends ScrollView {

    /**
     * 监听scrollview滚动状态的接口
     */
    public interface ScrollViewListener{
        /**
         * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
         * previous ones, all in pixels.
         */
        void onScrollChanged(ObservableScrollview observableScrollview, int l, int t, int oldl, int oldt);
    }

    /**
     * 监听器对象，外部通过它来监听scrollview
     */
    private ScrollViewListener scrollViewListener = null;


    /**
     * 设置监听器
     * @param scrollViewListener
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener=scrollViewListener;
    }

    /**
     * 构造方法
     * @param context
     */
    public ObservableScrollview(Context context) {
        super(context);
    }

    /**
     * 构造方法
     */
    public ObservableScrollview(Context context, AttributeSet attrs){
        super(context, attrs);
    }


    /**
     * 构造方法
     */
    public ObservableScrollview(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {//父控件监听滑动位置变化
        // The superclass handles the change before the listener is notified with the same four
        // values.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
