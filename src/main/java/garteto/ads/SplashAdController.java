/*
 * Holds only the callback contract for the app-open native ad; the private constructor prevents
 * instances.
 */
package garteto.ads;

/**
 * Outcome of showing the app-open native ad.
 */
public final class SplashAdController {
    private SplashAdController() {
    }

    public interface Callback {
        void onFinished();

        void onShowFailed();
    }
}
