// Stand-in for SmartTable (com.bin.david.form), not served by any registry: how a SmartTable looks
// (sequence headers, paddings, minimum width, styles); each setter returns the config.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Color;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/**
 * This stub only stores each setting and returns itself, with no getters and nothing that draws
 * with them, unlike SmartTable, whose TableConfig also exposes getters that its table drawing
 * reads.
 */
public class TableConfig {

    boolean showXSequence = true;
    boolean showYSequence = true;
    BaseBackgroundFormat columnTitleBackground;
    int minTableWidth;
    int columnTitleVerticalPadding;
    int verticalPadding;
    int horizontalPadding;
    FontStyle contentStyle;
    FontStyle columnTitleStyle;
    LineStyle contentGridStyle;

    TableConfig(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        columnTitleVerticalPadding = verticalPadding = Math.round(10 * density);
        horizontalPadding = Math.round(10 * density);
        contentStyle = new FontStyle(context, 13, Color.DKGRAY);
        columnTitleStyle = new FontStyle(context, 13, Color.DKGRAY);
        contentGridStyle = new LineStyle(context, 1, Color.LTGRAY);
    }

    /** Whether a row of column letters (A, B, ...) heads the table. */
    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    /** Whether a column of row numbers (1, 2, ...) runs down the left. */
    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat background) {
        columnTitleBackground = background;
        return this;
    }

    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public TableConfig setColumnTitleVerticalPadding(int padding) {
        columnTitleVerticalPadding = padding;
        return this;
    }

    public TableConfig setVerticalPadding(int padding) {
        verticalPadding = padding;
        return this;
    }

    public TableConfig setContentStyle(FontStyle style) {
        contentStyle = style;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        columnTitleStyle = style;
        return this;
    }

    public TableConfig setContentGridStyle(LineStyle style) {
        contentGridStyle = style;
        return this;
    }
}
