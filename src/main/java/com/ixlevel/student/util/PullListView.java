package com.ixlevel.student.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks for more rows when it is scrolled to its end: onLoadMore runs once until
 * onRefreshComplete, and once for each item count, so a list that has no more rows asks again only
 * after it has changed.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onLoadMore();
    }

    private OnRefreshListener onRefreshListener;
    private boolean loading;
    // the item count at which onLoadMore last ran
    private int loadedAt = -1;

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        loadedAt = -1;
    }

    public void onRefreshComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != loadedAt && !loading && onRefreshListener != null) {
            loading = true;
            loadedAt = totalItemCount;
            onRefreshListener.onLoadMore();
        }
    }
}
