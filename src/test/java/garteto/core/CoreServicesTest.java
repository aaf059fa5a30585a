package garteto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.picsart.studio.apiv3.util.AnalyticUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garteto.ads.AdSettings;
import garteto.auth.ChallengeCallback;
import garteto.concurrency.UiExecutors;
import garteto.di.ServiceLocator;
import garteto.follow.FollowActionHelper;
import garteto.network.ApiClient;
import garteto.network.NetworkManager;

@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        ServiceLocator.unregister(StringBuilder.class);
    }

    @Test
    public void theApplicationRegistersTheServicesTheCodeLooksUp() {
        assertTrue(ServiceLocator.get(AdSettings.class).isEnabled());
        assertSame(ServiceLocator.get(ChallengeCallback.class),
                ServiceLocator.lazy(null, ChallengeCallback.class).getValue());
        assertTrue(ServiceLocator.get(NetworkManager.class).isConnected());
        assertSame(AnalyticUtils.getInstance(null), ServiceLocator.get(AnalyticUtils.class));
        assertSame(ServiceLocator.get(FollowActionHelper.class),
                ServiceLocator.lazyGet(null, FollowActionHelper.class).getValue());
    }

    @Test
    public void theApiClientIsBuiltOnFirstUseFromTheBaseUrlSetting() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://localhost:4567/api");
        ServiceLocator.registerFactory(ApiClient.class, ApiClient::fromSettings);
        ApiClient client = ServiceLocator.get(ApiClient.class);
        assertEquals("http://localhost:4567/api/", client.baseUrl);
        assertSame(client, ServiceLocator.getLazy(null, ApiClient.class).getValue());
    }

    @Test
    public void aFactoryRunsOnceAndAnUnknownTypeFails() {
        int[] runs = {0};
        ServiceLocator.registerFactory(StringBuilder.class, () -> {
            runs[0]++;
            return new StringBuilder("built");
        });
        kotlin.Lazy<StringBuilder> lazy = ServiceLocator.injectLazy(null, StringBuilder.class);
        assertEquals(0, runs[0]);
        assertSame(lazy.getValue(), ServiceLocator.resolve(null, StringBuilder.class));
        assertEquals(1, runs[0]);
        try {
            ServiceLocator.get(Thread.class);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("java.lang.Thread"));
        }
    }

    @Test
    public void mainExecutorRunsTasksOnTheMainLooperAfterTheCurrentWork() {
        List<String> order = new ArrayList<>();
        UiExecutors.MAIN.execute(() -> order.add("task on " + (Looper.myLooper() == Looper.getMainLooper())));
        order.add("caller");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[caller, task on true]", order.toString());
    }
}
