// Stand-in for the Handmark Android-PullToRefresh library's PullToRefreshBase: a minimal widget without the pull gesture.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Hosts a refreshable view (for example a ListView) filling this layout. There is no pull gesture
 * and no pull indicator: a refresh starts through {@link #setRefreshing()} and ends with
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** The directions a refresh may be pulled from. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }
    }

    /** Called when a refresh starts, whichever end it was pulled from. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called when a refresh starts, with a separate method for each end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called when the last item of the hosted list becomes visible. */
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    /**
     * Unlike the library, the ptrMode layout attribute is not read, so only setMode changes this
     * value.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private final ILoadingLayout loadingLayoutProxy = new ILoadingLayout() {
        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            // No pull indicator is drawn, so there is nowhere to show the label.
        }
    };

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's padding is applied by the hosted view, which is made from the same attributes.
        setPadding(0, 0, 0, 0);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Creates the hosted view; the layout's attributes are passed on to it. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh as a pull from the start would (from the end when only that is allowed),
     * and calls the refresh listener. Nothing happens while refreshing or when the mode is
     * DISABLED.
     */
    public final void setRefreshing() {
        if (refreshing || mode == Mode.DISABLED) {
            return;
        }
        refreshing = true;
        // The library first scrolls its refreshing header into view and calls the listener after
        // that; here the listener runs at once, before setRefreshing returns.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (mode.permitsPullFromStart()) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** Marks the refresh as finished. */
    public final void onRefreshComplete() {
        // Only the flag is cleared, since there is no refreshing indicator to hide or scroll back
        // as in the library.
        refreshing = false;
    }
}
