/*
 * Holds the providers and values the login component is wired from and hands them out through
 * ComponentBuilder. The metric queue exists from construction, while the three providers stay null
 * until they are set.
 */
package garteto.Z80;

import com.snapchat.kit.sdk.KitSession;
import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

import garteto.b90.OAuthConfig;
import garteto.c90.MetricQueue;
import garteto.i90.SessionManager;
import javax.inject.Provider;

/** The kit's graph the login component is wired from; the kit (or a test) fills its providers. */
public class LoginComponentGraph implements ComponentBuilder {
    public Provider<OAuthConfig> oauthConfigProvider;
    public Provider<KitSession> sessionProvider;
    public Provider<SessionManager> sessionManagerProvider;
    /**
     * There is one queue per graph instance, so every metricQueue() call on the same graph returns
     * the same queue.
     */
    public MetricQueue<OpMetric> metricQueue = new MetricQueue<>();
    // The kit's two result channels; only the component's ResultProvider reads them.
    public Object primary;
    public Object secondary;

    @Override
    public MetricQueue<OpMetric> metricQueue() {
        return metricQueue;
    }

    @Override
    public Object primary() {
        return primary;
    }

    @Override
    public Object secondary() {
        return secondary;
    }
}
