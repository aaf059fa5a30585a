/*
 * Loads a service's config. The store's JSON under getServiceName wins, then the string that
 * getConfigPath resolves to, and Gson parses whichever is found into the type argument the
 * subclass fixed.
 */
package garteto.removebg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import garteto.config.ServiceConfigStore;
import garteto.network.Json;
import garteto.text.StringResolver;

/**
 * A service's config of type T: the one the config store holds under the service name, else the
 * app's own file at the config path.
 */
public abstract class ServiceConfig<T> {
    protected final ServiceConfigStore configStore;
    protected final StringResolver stringResolver;

    protected ServiceConfig(ServiceConfigStore configStore, StringResolver stringResolver) {
        this.configStore = configStore;
        this.stringResolver = stringResolver;
    }

    public abstract String getServiceName();

    public abstract String getConfigPath();

    /** Null only when neither the store nor the app's file has the config. */
    public T load() {
        String json = configStore.get(getServiceName());
        if (json == null) {
            json = stringResolver.resolve(getConfigPath());
        }
        return json == null ? null : Json.gson.fromJson(json, configType());
    }

    // T as the subclass fixed it, e.g. RemoveBgConfig for GenerateBgServiceConfig.
    private Type configType() {
        // The runtime class must extend ServiceConfig directly with a concrete type argument; with
        // an extra subclass level in between, the cast to ParameterizedType fails or picks the
        // wrong argument.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
