/*
 * Drives a WithBottomContentView under Robolectric with synthetic down, move and up events, then
 * checks its state, its scroll offset and how many times the refresh listener fired.
 */
package com.zenlenia.daniel.refreshwithappbarlayout;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;

import net.cyterix.luoxiaoke.refreshlibrary.ILoadingLayout.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithBottomContentViewTest {

    private final WithBottomContentView view = new WithBottomContentView(RuntimeEnvironment.getApplication());
    private int refreshes;

    /**
     * Every event starts from y 0, so the move distance is scale times the content size. A scale
     * of 1 gives 200, exactly the threshold.
     */
    private void pull(float scale) {
        float distance = scale * view.getContentSize();
        view.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(obtain(0, 0, ACTION_MOVE, 0, distance, 0));
        view.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 0, distance, 0));
    }

    @Test
    public void pullToRefresh() {
        view.setOnRefreshListener(refreshView -> refreshes++);
        pull(0.5f);
        assertEquals(State.RESET, view.getState());
        assertEquals(0, view.getScrollY());
        pull(1);
        assertEquals(State.REFRESHING, view.getState());
        view.onRefreshComplete();
        assertEquals(State.RESET, view.getState());
        // The second pull starts while REFRESHING, so it is ignored: the scroll stays at minus the
        // content size and the count stays at 2, from pull(1) and the first pull(2).
        pull(2);
        pull(2);
        assertEquals(-view.getContentSize(), view.getScrollY());
        assertEquals(2, refreshes);
        view.onRefreshComplete();
        // After setCanRefresh(false), the test expects a full pull to leave the state at RESET and
        // the count unchanged.
        view.setCanRefresh(false);
        pull(2);
        assertEquals(State.RESET, view.getState());
        assertEquals(2, refreshes);
    }
}
