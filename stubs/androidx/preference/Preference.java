// Stand-in for androidx.preference Preference: one setting row with its key and title.
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context context;
    private String key;
    private CharSequence title;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * This stub only stores the title; AndroidX also calls notifyChanged to redraw the row.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
