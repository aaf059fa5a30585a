/*
 * Resolves one shared object per Class key from two concurrent maps: instances already made, and
 * factories waiting for their first lookup. register and registerFactory each clear the other
 * map's entry, so a type is never held in both. get reads instances without a lock and takes the
 * class lock only to run a factory. All the Context and Lazy forms end in get(type).
 */
package garteto.di;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The app's lookup registry: one instance per type. The Application registers the services at
 * start (see garteto.app.StudioApp); a factory registered instead of an instance is run once, on
 * the first lookup. Looking up a type nobody registered throws IllegalStateException.
 * The context parameters are kept for the callers' form; the registry is process-wide.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Function0<?>> factories = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T instance) {
        // Drops any pending factory, so the type has a single source.
        factories.remove(type);
        instances.put(type, instance);
    }

    /** Registers a factory run on the first lookup; its result is then kept. */
    public static <T> void registerFactory(Class<T> type, Function0<? extends T> factory) {
        // Removing the instance makes the next get run the new factory, even if an instance was
        // registered or created before.
        instances.remove(type);
        factories.put(type, factory);
    }

    /**
     * True for a factory that has not run yet, before any instance exists.
     */
    public static boolean isRegistered(Class<?> type) {
        return instances.containsKey(type) || factories.containsKey(type);
    }

    public static void unregister(Class<?> type) {
        instances.remove(type);
        factories.remove(type);
    }

    public static <T> T get(Context context, Class<T> type) {
        return get(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        // Double-checked: the lock is taken only on a miss, and the map is read again inside it,
        // so two threads racing on a first lookup run the factory once.
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                instance = instances.get(type);
                if (instance == null) {
                    // remove, not get, so a factory is spent by its first run; if it throws, later
                    // lookups find the type unregistered.
                    Function0<?> factory = factories.remove(type);
                    if (factory == null) {
                        throw new IllegalStateException("No service registered for " + type.getName());
                    }
                    // Runs under the class lock; a factory may itself call get for other types,
                    // because the lock is reentrant on the same thread.
                    instance = factory.invoke();
                    // A factory that returns null makes this put throw NullPointerException,
                    // because ConcurrentHashMap holds no null values.
                    instances.put(type, instance);
                }
            }
        }
        // The register signatures tie each stored value to its key's type, which the unchecked
        // cast relies on.
        return (T) instance;
    }

    public static <T> T resolve(Context context, Class<T> type) {
        return get(type);
    }

    /** The lookup deferred to the first getValue(), as lazyGet, lazy, getLazy and injectLazy. */
    public static <T> Lazy<T> lazyGet(Context context, Class<T> type) {
        // The lambda captures only type. Kotlin's lazy defaults to synchronized mode, so one Lazy
        // looks the type up once; a failed lookup is not cached and is tried again on the next
        // getValue().
        return LazyKt.lazy(() -> get(type));
    }

    public static <T> Lazy<T> lazy(Context context, Class<T> type) {
        return lazyGet(context, type);
    }

    public static <T> Lazy<T> getLazy(Context context, Class<T> type) {
        return lazyGet(context, type);
    }

    public static <T> Lazy<T> injectLazy(Context context, Class<T> type) {
        return lazyGet(context, type);
    }
}
