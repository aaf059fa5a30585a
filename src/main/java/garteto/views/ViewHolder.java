/*
 * Immutable holder of one row view, set once in the constructor.
 */
package garteto.views;

import android.view.View;

/** Holds a created row view for lists not built on RecyclerView. */
public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
