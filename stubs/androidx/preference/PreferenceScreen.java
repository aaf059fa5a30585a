// Stand-in for androidx.preference PreferenceScreen: the root holding a screen's preferences in order.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PreferenceScreen extends Preference {
    private final List<Preference> preferences = new ArrayList<>();

    public PreferenceScreen(Context context) {
        super(context);
    }

    /**
     * Returns void, unlike PreferenceGroup.addPreference, which returns a boolean.
     */
    public void addPreference(Preference preference) {
        preferences.add(preference);
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }
}
