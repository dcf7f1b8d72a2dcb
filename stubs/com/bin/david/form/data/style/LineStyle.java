// Stand-in for SmartTable (com.bin.david.form), not served by any registry: width (dp) and colour
// of the grid lines.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class LineStyle {

    private final float widthPx;
    private final int color;

    public LineStyle(Context context, float dp, int color) {
        this.widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        this.color = color;
    }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(widthPx);
        paint.setColor(color);
    }
}
