/*
 * Wraps an inflated layout in a FrameLayout as the refreshable child of a pull-to-refresh
 * container, allowing pull-down only while a settable flag is true and never allowing pull-up.
 */
package com.zenlenia.daniel.refreshwithappbarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.cyterix.luoxiaoke.refreshlibrary.PullToRefreshBase;

public class WithBottomContentView extends PullToRefreshBase<FrameLayout> {

    public WithBottomContentView(Context context) {
        this(context, null);
    }

    public WithBottomContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithBottomContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to true, so pull-down works until setCanRefresh(false) is called; the flag is read
     * on every readiness check.
     */
    private boolean canRefresh = true;


    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    @Override
    protected FrameLayout createRefreshableView(Context context, AttributeSet attrs) {
        FrameLayout tabFrameLayout = new FrameLayout(context);
        // Inflating with a null parent means the XML root's layout attributes are not applied when
        // it is added below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_with_bottom_tab_content, null);
        // MeasureSpec.AT_MOST alone is an AT_MOST spec with size 0, so the content is measured
        // before it is attached.
        contentView.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        tabFrameLayout.addView(contentView);
        return tabFrameLayout;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // Uses only the flag and does not check the content's scroll position.
        return canRefresh;
    }

    @Override
    protected boolean isReadyForPullUp() {
        return false;
    }


}
