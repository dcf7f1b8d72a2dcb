// Stand-in for SmartTable (com.bin.david.form, huangyanbin), not served by any registry: a view
// that draws a list of beans as a table, one column per @SmartColumn field (by id, headed by its
// name), with a title row, grid lines and merged cells for autoMerge columns.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Field> columns = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Boolean> merge = new ArrayList<>();
    private final List<String[]> cells = new ArrayList<>();

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new TableConfig(context);
    }

    public TableConfig getConfig() {
        return config;
    }

    /** Shows these beans; the columns come from the @SmartColumn fields of the first one's class. */
    public void setData(List<T> data) {
        columns.clear();
        titles.clear();
        merge.clear();
        cells.clear();
        if (data != null && !data.isEmpty() && data.get(0) != null) {
            // Columns are read from any class with @SmartColumn fields, and the @SmartTable class
            // annotation is neither required nor used, so no table-name title row is drawn, unlike
            // the library.
            readColumns(data.get(0).getClass());
            for (T bean : data) {
                String[] row = new String[columns.size()];
                for (int c = 0; c < columns.size(); c++) {
                    Object value = null;
                    try {
                        value = bean == null ? null : columns.get(c).get(bean);
                    } catch (IllegalAccessException e) {
                        // left empty
                    }
                    row[c] = value == null ? "" : String.valueOf(value);
                }
                cells.add(row);
            }
        }
        requestLayout();
        invalidate();
    }

    private void readColumns(Class<?> type) {
        List<Field> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(SmartColumn.class) != null) {
                    field.setAccessible(true);
                    found.add(field);
                }
            }
        }
        Collections.sort(found, (a, b) -> Integer.compare(
                a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id()));
        for (Field field : found) {
            SmartColumn column = field.getAnnotation(SmartColumn.class);
            columns.add(field);
            titles.add(column.name().isEmpty() ? field.getName() : column.name());
            merge.add(column.autoMerge());
        }
    }

    // ---- geometry ----

    private float textHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private int titleRowHeight() {
        config.columnTitleStyle.fillPaint(paint);
        return Math.round(textHeight()) + 2 * config.columnTitleVerticalPadding;
    }

    private int rowHeight() {
        config.contentStyle.fillPaint(paint);
        return Math.round(textHeight()) + 2 * config.verticalPadding;
    }

    private int sequenceWidth() {
        if (!config.showYSequence) {
            return 0;
        }
        config.contentStyle.fillPaint(paint);
        return Math.round(paint.measureText(String.valueOf(cells.size()))) + 2 * config.horizontalPadding;
    }

    private int[] columnWidths() {
        int[] widths = new int[columns.size()];
        int total = sequenceWidth();
        for (int c = 0; c < widths.length; c++) {
            config.columnTitleStyle.fillPaint(paint);
            float w = paint.measureText(titles.get(c));
            config.contentStyle.fillPaint(paint);
            for (String[] row : cells) {
                w = Math.max(w, paint.measureText(row[c]));
            }
            widths[c] = Math.round(w) + 2 * config.horizontalPadding;
            total += widths[c];
        }
        int min = Math.max(config.minTableWidth, 0);
        if (widths.length > 0 && total < min) {
            int extra = (min - total) / widths.length;
            for (int c = 0; c < widths.length; c++) {
                widths[c] += extra;
            }
        }
        return widths;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = sequenceWidth();
        for (int w : columnWidths()) {
            width += w;
        }
        int height = titleRowHeight() + cells.size() * rowHeight() + (config.showXSequence ? rowHeight() : 0);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (columns.isEmpty()) {
            return;
        }
        int[] widths = columnWidths();
        int left0 = getPaddingLeft() + sequenceWidth();
        int top = getPaddingTop();
        int rowH = rowHeight();
        int titleH = titleRowHeight();
        int right = left0;
        for (int w : widths) {
            right += w;
        }

        if (config.showXSequence) {
            int x = left0;
            for (int c = 0; c < widths.length; c++) {
                // Column letters wrap after Z in this stub, so the 27th column shows A again,
                // where the library continues with AA, AB and so on.
                drawCell(canvas, String.valueOf((char) ('A' + c % 26)), new Rect(x, top, x + widths[c], top + rowH), false);
                x += widths[c];
            }
            top += rowH;
        }

        Rect titleRect = new Rect(left0, top, right, top + titleH);
        if (config.columnTitleBackground != null) {
            config.columnTitleBackground.drawBackground(canvas, titleRect, paint);
        }
        int x = left0;
        for (int c = 0; c < widths.length; c++) {
            drawCell(canvas, titles.get(c), new Rect(x, top, x + widths[c], top + titleH), true);
            x += widths[c];
        }
        top += titleH;

        if (config.showYSequence) {
            for (int r = 0; r < cells.size(); r++) {
                drawCell(canvas, String.valueOf(r + 1),
                        new Rect(getPaddingLeft(), top + r * rowH, left0, top + (r + 1) * rowH), false);
            }
        }

        x = left0;
        for (int c = 0; c < widths.length; c++) {
            int r = 0;
            while (r < cells.size()) {
                int end = r + 1;
                if (merge.get(c)) {
                    while (end < cells.size() && cells.get(end)[c].equals(cells.get(r)[c])) {
                        end++;
                    }
                }
                drawCell(canvas, cells.get(r)[c], new Rect(x, top + r * rowH, x + widths[c], top + end * rowH), false);
                r = end;
            }
            x += widths[c];
        }
    }

    private void drawCell(Canvas canvas, String text, Rect rect, boolean title) {
        (title ? config.columnTitleStyle : config.contentStyle).fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, rect.exactCenterX(), baseline, paint);
        config.contentGridStyle.fillPaint(paint);
        canvas.drawRect(rect, paint);
    }
}
