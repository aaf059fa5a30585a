// Stand-in for androidx.preference PreferenceManager: inflates preference XML (every element below
// the root becomes a Preference with its android:key and android:title) and holds the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final Context context;
    private PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    boolean setPreferences(PreferenceScreen screen) {
        if (screen == preferenceScreen) {
            return false;
        }
        preferenceScreen = screen;
        return true;
    }

    /** Adds the file's preferences to rootPreferences (a new screen when null) and returns it. */
    public PreferenceScreen inflateFromResource(Context context, int resId, PreferenceScreen rootPreferences) {
        PreferenceScreen screen = rootPreferences != null ? rootPreferences : new PreferenceScreen(context);
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int depth = 0;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Every element below the root, nested ones too, becomes a plain Preference on one
                // flat screen whatever its tag, while the real inflater builds each tag's own
                // class and keeps categories nested.
                if (event == XmlPullParser.START_TAG && ++depth > 1) {
                    Preference preference = new Preference(context);
                    preference.setKey(attrs.getAttributeValue(ANDROID_NS, "key"));
                    int titleRes = attrs.getAttributeResourceValue(ANDROID_NS, "title", 0);
                    preference.setTitle(titleRes != 0 ? context.getString(titleRes) : attrs.getAttributeValue(ANDROID_NS, "title"));
                    screen.addPreference(preference);
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate preferences " + resId, e);
        }
        return screen;
    }
}
