/*
 * Starts the app in three steps: it sets the shared application context, fills the ServiceLocator,
 * and starts ads last, so each step finds what the earlier ones set up. Most services are created
 * eagerly here. The API client and the background-generation config are factories, built only when
 * first looked up.
 */
package garteto.app;

import android.app.Application;

import com.picsart.studio.apiv3.util.AnalyticUtils;

import garteto.ads.AdSettings;
import garteto.auth.ChallengeCallback;
import garteto.di.AppContextProvider;
import garteto.di.ServiceLocator;
import garteto.follow.FollowActionHelper;
import garteto.network.ApiClient;
import garteto.network.NetworkManager;

/**
 * The Application: sets the app context and registers the app's services in the ServiceLocator,
 * where the code looks them up.
 */
public class StudioApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first so that code reaching for the app context during registration finds it.
        AppContextProvider.init(this);
        // Registration comes before the ads start-up, so anything the start-up looks up is already
        // registered.
        registerServices();
        // The ads start-up fills the banner and native configs from the settings.
        garteto.ads.AdsManager.start(this);
    }

    /**
     * Every service the code looks up, one line each: register(Type.class, instance), or
     * ServiceLocator.registerFactory(Type.class, () -> ...) for one built on first use.
     */
    protected void registerServices() {
        register(AnalyticUtils.class, AnalyticUtils.getInstance(this));
        register(NetworkManager.class, new NetworkManager(this));
        register(AdSettings.class, new AdSettings());
        register(FollowActionHelper.class, new FollowActionHelper());
        register(ChallengeCallback.class, new ChallengeCallback());
        register(garteto.connections.ConnectionsService.class, new garteto.connections.ConnectionsService());
        register(garteto.thumbnails.VideoThumbnailProvider.class, new garteto.thumbnails.VideoThumbnailProvider());
        // ApiClient is built from settings at its first lookup, not at start-up.
        ServiceLocator.registerFactory(ApiClient.class, ApiClient::fromSettings);
        register(com.picsart.chooser.MediaChooserService.class, new com.picsart.chooser.MediaChooserService.Default());
        register(garteto.share.ShareLinkViewModelFactory.class, new garteto.share.ShareLinkViewModelFactory());
        register(garteto.config.ServiceConfigStore.class, new garteto.config.ServiceConfigStore());
        // The factory looks up ServiceConfigStore when it runs, which works because the store is
        // registered on the line above.
        ServiceLocator.registerFactory(garteto.removebg.GenerateBgServiceConfig.class, () -> new garteto.removebg.GenerateBgServiceConfig(
                ServiceLocator.get(garteto.config.ServiceConfigStore.class), new garteto.text.AppFileResolver()));
    }

    /**
     * The type parameter ties the instance to its class at compile time, so a mismatched pair does
     * not compile.
     */
    public static <T> void register(Class<T> type, T service) {
        ServiceLocator.register(type, service);
    }
}
