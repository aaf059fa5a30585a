/*
 * Wraps one OkHttp client and one Retrofit instance per base URL. The constructor adds a trailing
 * slash to the URL when it is missing, installs an interceptor that reads the user state on each
 * request, and decodes with the shared Json.gson. fromSettings resolves the URL when it is called,
 * so a changed property or preference only reaches clients built afterwards.
 */
package garteto.network;

import android.content.Context;
import android.text.TextUtils;

import com.picsart.user.userstate.UserStateSingleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garteto.concurrency.UiExecutors;
import garteto.di.AppContextProvider;

/**
 * The app's back-end client. Areas declare their own Retrofit service interfaces and get them from
 * {@link #create}. The base URL is a setting: the system property {@value #BASE_URL_PROPERTY},
 * else the app preference {@value #PREF_BASE_URL} in {@value #PREFS}, else {@value #DEFAULT_BASE_URL}.
 * Callbacks arrive on the main looper. A registered viewer's id goes with every request in
 * {@value #VIEWER_HEADER}.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "garteto.api.baseUrl";
    public static final String PREFS = "api";
    public static final String PREF_BASE_URL = "base_url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    public static final String VIEWER_HEADER = "X-Viewer-Id";

    public final String baseUrl;
    public final Retrofit retrofit;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read on each request, not once, so login or logout takes effect on the next
                    // call without rebuilding the client.
                    UserStateSingleton users = UserStateSingleton.getInstance();
                    Request request = chain.request();
                    if (users.isRegistered()) {
                        // header replaces any X-Viewer-Id the request already had.
                        request = request.newBuilder()
                                .header(VIEWER_HEADER, String.valueOf(users.getUser().getId())).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .client(client)
                .callbackExecutor(UiExecutors.MAIN)
                .addConverterFactory(GsonConverterFactory.create(Json.gson))
                .build();
    }

    public static ApiClient fromSettings() {
        return new ApiClient(baseUrlSetting());
    }

    public static String baseUrlSetting() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset and falls through to the preference.
        if (TextUtils.isEmpty(url)) {
            // If reaching the app context or its preferences throws IllegalStateException, the
            // preference counts as missing.
            try {
                url = AppContextProvider.appContext()
                        .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREF_BASE_URL, null);
            } catch (IllegalStateException noAppYet) {
                url = null;
            }
        }
        return TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : url;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
