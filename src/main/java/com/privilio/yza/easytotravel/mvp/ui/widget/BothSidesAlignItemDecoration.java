package com.privilio.yza.easytotravel.mvp.ui.widget;

/**
 * Grid gaps for a list whose outer columns line up with both sides of the list: spacing pixels
 * between columns and between rows, none at the edges.
 */
public class BothSidesAlignItemDecoration extends GridSpacingItemDecoration {

    public BothSidesAlignItemDecoration(int spanCount, int spacing) {
        super(spanCount, spacing, false);
    }
}
