/*
 * Fabric's implementation of the platform service. Each method forwards to Fabric Loader or to
 * Fabric's networking API, and createUniversalRegistry returns a new FabricRegistry on every call.
 */
package com.lordador.inventorystorages.platform;

import com.lordador.inventorystorages.helper.registry.FabricRegistry;
import com.lordador.inventorystorages.helper.registry.UniversalRegistry;
import com.lordador.inventorystorages.platform.services.IPlatformHelper;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public void sendPayloadToServer(CustomPacketPayload customPacketPayload) {
        ClientPlayNetworking.send(customPacketPayload);
    }

    @Override
    public void sendPayloadToClient(CustomPacketPayload customPacketPayload, ServerPlayer player) {
        // Reaches only the given player; the client-bound send above needs no target, since a
        // client talks to one server.
        ServerPlayNetworking.send(player, customPacketPayload);
    }

    @Override
    public UniversalRegistry createUniversalRegistry() {
        return new FabricRegistry();
    }
}
