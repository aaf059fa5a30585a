// Stand-in for an ad network's app-open (splash) native ad: the screen it runs in and whether it has finished.
package garteto.splashad;

import android.app.Activity;

public class SplashNativeAd {
    public Activity activity;
    public boolean isFinished;
}
