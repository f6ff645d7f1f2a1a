/*
 * Wraps one child view supplied by a subclass and turns a vertical drag into a pull-to-refresh
 * gesture. A touch down starts a pull only when no refresh is running and the subclass reports it
 * is ready to pull down. Each move scrolls the content down by the drag and passes the drag as a
 * fraction of getContentSize to onPull, which picks the state. On release the view either resets
 * or enters REFRESHING, stays scrolled open and notifies the listener until onRefreshComplete is
 * called.
 */
package net.cyterix.luoxiaoke.refreshlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one refreshable view, pulled down to refresh; it is its own loading layout.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout implements ILoadingLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase<?> refreshView);
    }

    private State state = State.NONE;
    private OnRefreshListener refreshListener;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(createRefreshableView(context, attrs));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void onRefreshComplete() {
        setState(State.RESET);
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The pull is decided once per gesture, so a drag that begins during REFRESHING is
            // ignored until onRefreshComplete resets the state.
            pulling = state != State.REFRESHING && isReadyForPullDown();
            downY = event.getY();
        } else if (pulling && action == MotionEvent.ACTION_MOVE) {
            // Dragging above the touch-down point is clamped to zero. For example, a down at 0 and
            // a move to 100 gives scrollTo(0, -100) and onPull(0.5).
            float pulled = Math.max(0, event.getY() - downY);
            scrollTo(0, -(int) pulled);
            onPull(pulled / getContentSize());
        } else if (pulling && action == MotionEvent.ACTION_UP) {
            pulling = false;
            // Only a pull that reached the threshold refreshes; a shorter one goes through
            // onRefreshComplete to RESET and scroll 0.
            if (state != State.RELEASE_TO_REFRESH) {
                onRefreshComplete();
            } else {
                setState(State.REFRESHING);
                scrollTo(0, -getContentSize());
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            }
        }
        // Returning false on the down leaves the rest of that gesture undelivered to this view.
        return pulling;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public int getContentSize() {
        // A fixed 200 serves as both the pull threshold and the height held open while refreshing.
        return 200;
    }

    @Override
    public void setState(State state) {
        this.state = state;
    }

    @Override
    public void onPull(float scale) {
        // A scale of 0.5 gives PULL_TO_REFRESH, while a scale of 1 or more gives
        // RELEASE_TO_REFRESH.
        setState(scale < 1 ? State.PULL_TO_REFRESH : State.RELEASE_TO_REFRESH);
    }
}
