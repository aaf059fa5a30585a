package garteto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import garteto.config.ServiceConfigStore;
import garteto.removebg.GenerateBgServiceConfig;
import garteto.removebg.RemoveBgConfig;
import garteto.text.AppFileResolver;
import garteto.text.StringResolver;

public class ServiceConfigTest {
    private final List<String> filesRead = new ArrayList<>();
    private final AppFileResolver files = new AppFileResolver();

    // The app's resolver, with the paths it was asked for noted.
    private final StringResolver resolver = new StringResolver() {
        @Override
        public String resolve(String path) {
            filesRead.add(path);
            return files.resolve(path);
        }

        @Override
        public boolean matches(String text, String other) {
            return files.matches(text, other);
        }
    };

    @Test
    public void theStoredConfigWinsOverTheAppFile() {
        ServiceConfigStore store = new ServiceConfigStore();
        store.put("generate_bg_service_config", "{}");
        RemoveBgConfig config = new GenerateBgServiceConfig(store, resolver).load();
        assertNotNull(config);
        assertEquals(0, filesRead.size());
    }

    @Test
    public void withoutAStoredConfigTheAppFileIsRead() {
        RemoveBgConfig config = new GenerateBgServiceConfig(new ServiceConfigStore(), resolver).load();
        assertNotNull(config);
        assertEquals("[remove_background/generate_bg_service_config.json]", filesRead.toString());
        assertEquals("{}", files.resolve("remove_background/generate_bg_service_config.json").trim());
        assertNull(files.resolve("remove_background/missing.json"));
    }
}
