/*
 * onLoadMore takes no arguments, so implementers track which page comes next.
 */
package garteto.loadmore;

import garteto.scroll.ScrollState;

/**
 * Told when a list reaches its end, and of its scroll events.
 */
public interface LoadMoreListener {
    void onLoadMore();

    void onScrollEvent(ScrollState.Event event);
}
