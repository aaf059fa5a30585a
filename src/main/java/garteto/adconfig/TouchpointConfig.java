/*
 * Banner on/off switch for one named touchpoint. AdsManager.start builds one per bannerTouchpoints
 * entry, with the flag already combined with the global switch.
 */
package garteto.adconfig;

/**
 * Banner switch of one touchpoint, from the ads settings.
 */
public final class TouchpointConfig {
    public String touchpoint;
    public boolean enabled;

    public TouchpointConfig(String touchpoint, boolean enabled) {
        this.touchpoint = touchpoint;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
