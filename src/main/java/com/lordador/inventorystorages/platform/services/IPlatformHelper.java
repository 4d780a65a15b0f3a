package com.lordador.inventorystorages.platform.services;

import com.lordador.inventorystorages.helper.registry.UniversalRegistry;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface IPlatformHelper {

    /**
     * Gets the name of the current platform
     *
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the environment type as a string.
     *
     * @return The name of the environment type.
     */
    default String getEnvironmentName() {

        // Gives "development" when isDevelopmentEnvironment is true, otherwise "production".
        return isDevelopmentEnvironment() ? "development" : "production";
    }

    /**
     * Client side only; delivers the payload to the server.
     */
    void sendPayloadToServer(CustomPacketPayload customPacketPayload);

    void sendPayloadToClient(CustomPacketPayload customPacketPayload, ServerPlayer player);

    /**
     * Each platform supplies its own registry implementation.
     */
    UniversalRegistry createUniversalRegistry();
}
