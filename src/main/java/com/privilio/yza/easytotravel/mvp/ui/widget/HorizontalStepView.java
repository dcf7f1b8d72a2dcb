/*
 * Draws a step indicator from StepBean entries: the padded width is split into one equal slot per
 * step, with an icon centred at the top of each slot, the name centred under it, and a line
 * between each pair of neighbouring icons. Names and states are filled together by
 * setStepViewTexts, and until it has run with a non-empty list onDraw draws nothing.
 * setCurrentStep only rewrites states, so it works on the steps already set. The icon setters may
 * be called in any order; a step without a usable icon gets a filled circle in the line colours.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.privilio.yza.easytotravel.mvp.model.entity.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of steps: an icon per step joined by lines, the step's name below it. A step is done
 * (state 1), current (0) or still to come (-1). Done steps show the complete icon, the current
 * one its attention icon, the others their default icon; lines up to the current step take the
 * completed colour. The setters return the view so they can be chained.
 */
public class HorizontalStepView extends View {

    private static final int STATE_UNDO = -1;
    private static final int STATE_CURRENT = 0;
    private static final int STATE_COMPLETED = 1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Parallel to states: index i of both describes step i, and onDraw and iconFor index states by
     * the name's position.
     */
    private final List<String> names = new ArrayList<>();
    private int[] states = new int[0];

    private int completedLineColor = Color.rgb(0xFF, 0xB4, 0x00);
    private int unCompletedLineColor = Color.rgb(0xCC, 0xCC, 0xCC);
    private int currentTextColor = Color.rgb(0x33, 0x33, 0x33);
    private int unCurrentTextColor = Color.rgb(0x99, 0x99, 0x99);
    private Drawable completeIcon;
    private Drawable[] defaultIcons;
    private Drawable[] attentionIcons;

    /**
     * Fixed when the view is built: 24dp icons and an 8dp gap between icon and text, turned into
     * pixels for the screen density.
     */
    private final float iconSize;
    private final float textGap;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconSize = dp(24);
        textGap = dp(8);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * Both lists are rebuilt at once so their lengths stay equal; a null list empties the view.
     * States are taken as given from each StepBean, so any mix of done, current and to come is
     * allowed here.
     */
    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        names.clear();
        states = new int[steps == null ? 0 : steps.size()];
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                names.add(steps.get(i).getName());
                states[i] = steps.get(i).getState();
            }
        }
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Makes step index the current one: the steps before it are done, those after it to come.
     */
    public HorizontalStepView setCurrentStep(int index) {
        // For example, with three steps setCurrentStep(1) gives [1, 0, -1]; an index past the end
        // marks every step done, and a negative one marks every step still to come.
        for (int i = 0; i < states.length; i++) {
            states[i] = i < index ? STATE_COMPLETED : (i == index ? STATE_CURRENT : STATE_UNDO);
        }
        invalidate();
        return this;
    }

    /**
     * @param size text size in sp
     */
    public HorizontalStepView setTextSize(int size) {
        // requestLayout is needed because the text height is part of the height onMeasure asks
        // for.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewCurrentTextColor(int color) {
        currentTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewUnCurrentTextColor(int color) {
        unCurrentTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        invalidate();
        return this;
    }

    /**
     * One icon per step, in step order.
     */
    public HorizontalStepView setStepsViewIndicatorDefaultIcons(Drawable[] icons) {
        defaultIcons = icons;
        invalidate();
        return this;
    }

    /**
     * One icon per step, in step order, for the current step.
     */
    public HorizontalStepView setStepsViewIndicatorAttentionIcons(Drawable[] icons) {
        attentionIcons = icons;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Height is padding, one icon, the gap and one line of text; for example at density 2 that
        // is 48 + 16 pixels plus the font's ascent-to-descent span plus padding. Width simply
        // takes what the parent offers.
        int height = (int) Math.ceil(getPaddingTop() + iconSize + textGap
                + (metrics.descent - metrics.ascent) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = names.size();
        if (count == 0) {
            return;
        }
        // For example, 300 pixels of content and 3 steps give 100-pixel slots with icon centres at
        // 50, 150 and 250 past the left padding.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float iconCenterY = getPaddingTop() + iconSize / 2f;

        // Lines between neighbouring icons; a line is completed when the step it leads to has
        // been reached.
        for (int i = 0; i < count - 1; i++) {
            // Each line stops 4dp short of both icons so it never touches them.
            float from = centerX(i, slot) + iconSize / 2f + dp(4);
            float to = centerX(i + 1, slot) - iconSize / 2f - dp(4);
            linePaint.setColor(states[i + 1] == STATE_UNDO ? unCompletedLineColor : completedLineColor);
            canvas.drawLine(from, iconCenterY, to, iconCenterY, linePaint);
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so subtracting it moves the baseline down far enough that the
        // tallest glyph starts right at the gap below the icons.
        float textBaseline = getPaddingTop() + iconSize + textGap - metrics.ascent;
        for (int i = 0; i < count; i++) {
            float cx = centerX(i, slot);
            drawIcon(canvas, iconFor(i), i, cx, iconCenterY);
            // Done and current steps share currentTextColor; only steps still to come are greyed.
            textPaint.setColor(states[i] == STATE_UNDO ? unCurrentTextColor : currentTextColor);
            String name = names.get(i);
            canvas.drawText(name == null ? "" : name, cx, textBaseline, textPaint);
        }
    }

    /**
     * Chooses in order: the complete icon for a done step, the step's own attention icon for the
     * current step, then the step's default icon. A done step with no complete icon, or a current
     * step with no attention icon at its index, falls through to the default; null makes drawIcon
     * paint a circle instead.
     */
    private Drawable iconFor(int index) {
        int state = states[index];
        if (state == STATE_COMPLETED && completeIcon != null) {
            return completeIcon;
        }
        if (state == STATE_CURRENT && attentionIcons != null && index < attentionIcons.length) {
            return attentionIcons[index];
        }
        if (defaultIcons != null && index < defaultIcons.length) {
            return defaultIcons[index];
        }
        return null;
    }

    private void drawIcon(Canvas canvas, Drawable icon, int index, float cx, float cy) {
        // Truncated to whole pixels, so bounds and circle radius match; a 24dp icon at density 1.5
        // gives 36 pixels and half 18.
        int half = (int) (iconSize / 2f);
        if (icon != null) {
            icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            icon.draw(canvas);
        } else {
            // The fallback circle uses the line colours, so it matches the line leading into it.
            circlePaint.setColor(states[index] == STATE_UNDO ? unCompletedLineColor : completedLineColor);
            canvas.drawCircle(cx, cy, half, circlePaint);
        }
    }

    /**
     * Centre of slot index, counted from the left padding.
     */
    private float centerX(int index, float slot) {
        return getPaddingLeft() + slot * index + slot / 2f;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
