/*
 * Service config typed as RemoveBgConfig that supplies a service name and an asset path to
 * ServiceConfig, passing the store and string resolver straight to the base.
 */
package garteto.removebg;

import org.jetbrains.annotations.NotNull;

import garteto.config.ServiceConfigStore;
import garteto.text.StringResolver;

public final class GenerateBgServiceConfig extends ServiceConfig<RemoveBgConfig> {
    public GenerateBgServiceConfig(ServiceConfigStore configStore, StringResolver stringResolver) {
        super(configStore, stringResolver);
    }

    @Override
    @NotNull
    public final String getServiceName() {
        return "generate_bg_service_config";
    }

    @Override
    @NotNull
    public final String getConfigPath() {
        return "remove_background/generate_bg_service_config.json";
    }
}
