// Stand-in for SmartRefreshLayout 1.1.x, written for this project: wraps one content view; pulling the content
// down past the header's height (or calling autoRefresh) refreshes, pulling it up at its end loads more; the
// listeners run and the finish* calls bring the layout back to rest. Drawing is plain.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int extent;
    private final int touchSlop;
    private RefreshHeader header;
    private final ProgressBar footer;
    private View content;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extent = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        // A plain ProgressBar stands in for the footer; the library draws a RefreshFooter view
        // instead, which callers can replace with setRefreshFooter.
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.BOTTOM));
        setRefreshHeader(new MaterialHeader(context));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != footer && (header == null || child != header.getView())) {
            content = child;
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.TOP));
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as if the user had pulled: the header shows and the refresh listener runs. */
    @Override
    public boolean autoRefresh() {
        return autoRefresh(true);
    }

    /** Shows the refreshing header without calling the refresh listener. */
    @Override
    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(false);
    }

    private boolean autoRefresh(boolean notify) {
        if (state != RefreshState.None || !enableRefresh) return false;
        post(() -> {
            if (state == RefreshState.None) startRefresh(notify);
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here; in the library, false lets the header show a failed
        // refresh before it closes.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finish(RefreshState.Refreshing, delayed, false);
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        return finish(RefreshState.Refreshing, 0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here, the same way as in finishRefresh(boolean).
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finish(RefreshState.Loading, delayed, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finish(RefreshState.Loading, 0, true);
    }

    private SmartRefreshLayout finish(RefreshState finishing, int delayed, boolean noMoreData) {
        Runnable finish = () -> {
            if (noMoreData) this.noMoreData = true;
            if (state == finishing) moveTo(RefreshState.None, 0);
        };
        if (delayed > 0) postDelayed(finish, delayed);
        else finish.run();
        return this;
    }

    private void startRefresh(boolean notify) {
        moveTo(RefreshState.Refreshing, extent);
        if (notify && onRefreshListener != null) onRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        moveTo(RefreshState.Loading, -extent);
        if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore(this);
    }

    /** Sets the state and shifts the content by offset (down for the header, up for the footer). */
    private void moveTo(RefreshState newState, float offset) {
        RefreshState old = state;
        state = newState;
        // The content, header and footer jump to the offset at once; the library animates them to
        // the refresh position and back to rest.
        if (content != null) content.setTranslationY(offset);
        View headerView = header.getView();
        headerView.setVisibility(offset > 0 ? VISIBLE : GONE);
        headerView.setTranslationY(offset - extent);
        footer.setVisibility(offset < 0 ? VISIBLE : GONE);
        footer.setTranslationY(offset + extent);
        // Only the seven states of this stub's enum reach the header; the library also passes
        // states such as RefreshReleased and RefreshFinish.
        if (old != newState) header.onStateChanged(this, old, newState);
    }

    private boolean canPullDown() {
        View scrollable = findScrollable(content);
        return enableRefresh && state == RefreshState.None && (scrollable == null || !scrollable.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View scrollable = findScrollable(content);
        return enableLoadMore && !noMoreData && state == RefreshState.None
                && scrollable != null && !scrollable.canScrollVertically(1);
    }

    @Nullable
    private static View findScrollable(@Nullable View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                }
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // A touch that started on no child view: start tracking a pull from here.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return true;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) onInterceptTouchEvent(ev);
            if (!dragging) return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (offset > 0) {
                    moveTo(offset >= extent ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh, offset);
                } else {
                    moveTo(-offset >= extent ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && state == RefreshState.ReleaseToRefresh) startRefresh(true);
                else if (released && state == RefreshState.ReleaseToLoad) startLoadMore();
                else moveTo(RefreshState.None, 0);
                return true;
        }
        return true;
    }
}
