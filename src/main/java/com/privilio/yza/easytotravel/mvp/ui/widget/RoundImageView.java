/*
 * An image view that clips its drawing to a rectangle with 2dp rounded corners. onLayout records
 * the current size, and onDraw builds a path from it, with straight edges joined by quadratic
 * curves at the corners, and clips the canvas before the image is drawn. Below API 18 the view
 * uses a software layer, because canvas clipPath is not supported with hardware acceleration
 * there.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jess.arms.utils.ArmsUtils;

public class RoundImageView extends AppCompatImageView {

    private int mRadiusPx;//圆角半径，2dp 换算成的 px
    private Context mContext;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // The radius depends on screen density; for example, a density of 3 gives 6 px.
        mRadiusPx = ArmsUtils.dp2px(mContext, 2);
        if (Build.VERSION.SDK_INT < 18) {//API 18 以下使用软件层绘制
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }


    /**
     * Size cached by onLayout for use in onDraw; both values stay 0 until the first layout.
     */
    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆角矩形裁剪
        if (width > mRadiusPx && height > mRadiusPx) {
            // Reached only when both sides are larger than the radius; otherwise the image is
            // drawn without clipping. The path starts just after the top-left corner and runs
            // clockwise, and each quadTo uses the true corner as its control point. For example,
            // with a 6 px radius on a 100 × 50 view, the top edge runs from x=6 to x=94.
            Path clipPath = new Path();
            clipPath.moveTo(mRadiusPx, 0);
            clipPath.lineTo(width - mRadiusPx, 0);
            clipPath.quadTo(width, 0, width, mRadiusPx);
            clipPath.lineTo(width, height - mRadiusPx);
            clipPath.quadTo(width, height, width - mRadiusPx, height);
            clipPath.lineTo(mRadiusPx, height);
            clipPath.quadTo(0, height, 0, height - mRadiusPx);
            clipPath.lineTo(0, mRadiusPx);
            clipPath.quadTo(0, 0, mRadiusPx, 0);
            canvas.clipPath(clipPath);
        }
        // Drawing after the clip keeps the image inside the rounded shape.
        super.onDraw(canvas);
    }
}
