/*
 * Finds platform implementations through Java's ServiceLoader. PLATFORM is loaded once, when
 * Services is first initialised.
 */
package com.lordador.inventorystorages.platform;

import com.lordador.inventorystorages.Constants;
import com.lordador.inventorystorages.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {

    /**
     * The platform helper of the loader that runs the mod, found through META-INF/services.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    /**
     * Takes the first provider found. If none is found this throws NullPointerException, which
     * during PLATFORM's static init surfaces as ExceptionInInitializerError.
     */
    public static <T> T load(Class<T> clazz) {
        final T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOGGER.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
