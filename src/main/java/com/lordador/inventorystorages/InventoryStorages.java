/*
 * Fabric entry point that runs the shared registration and wires the two client-to-server payloads
 * to their server handlers. It also adds both storage items to the functional-blocks creative tab
 * and, on a client only, binds each menu type to its screen. Each payload type is registered with
 * its codec before its receiver, and each receiver hands the work to the server thread before
 * calling Payloads.
 */
package com.lordador.inventorystorages;

import com.lordador.inventorystorages.payloads.C2SSetOwner;
import com.lordador.inventorystorages.payloads.C2SSetSlotId;
import com.lordador.inventorystorages.screens.PlayerInventoryStorageScreen;
import com.lordador.inventorystorages.screens.PlayerSlotStorageScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.CreativeModeTabs;

public class InventoryStorages implements ModInitializer {
	@Override
    public void onInitialize() {
        
        // Passes null as the bus; the CommonClass handles are read with get() further down, so
        // this must run first.
        CommonClass.init(null);
	    PayloadTypeRegistry.serverboundPlay().register(C2SSetOwner.TYPE, C2SSetOwner.STREAM_CODEC);
	    ServerPlayNetworking.registerGlobalReceiver(C2SSetOwner.TYPE, (payload, context) -> {
		    // Receivers run off the main thread, so the world access in Payloads is queued onto
		    // the server thread.
		    context.server().execute(() -> {
			    Payloads.c2sSetOwner(payload, context.player());
		    });
	    });
	    PayloadTypeRegistry.serverboundPlay().register(C2SSetSlotId.TYPE, C2SSetSlotId.STREAM_CODEC);
	    ServerPlayNetworking.registerGlobalReceiver(C2SSetSlotId.TYPE, (payload, context) -> {
		    context.server().execute(() -> {
			    Payloads.c2sSetSlotId(payload, context.player());
		    });
	    });
	
	    // Register creative mode items
	    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(entries -> {
		    entries.accept(CommonClass.PLAYER_SLOT_STORAGE_ITEM.get());
		    entries.accept(CommonClass.PLAYER_INVENTORY_STORAGE_ITEM.get());
	    });
	
	    // Client side screens setup
	    if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT)
	    {
		    MenuScreens.register(CommonClass.PLAYER_INVENTORY_STORAGE_MENU.get(), (menu, inventory, title) -> {
				return new PlayerInventoryStorageScreen(menu, inventory, title);
		    });
		    MenuScreens.register(CommonClass.PLAYER_SLOT_STORAGE_MENU.get(), (menu, inventory, title) -> {
				return new PlayerSlotStorageScreen(menu, inventory, title);
		    });
	    }
    }
}
