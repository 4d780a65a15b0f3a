// Host stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level, UUID uuid, String name) { super(level, uuid, name); }

	public OptionalInt openMenu(MenuProvider provider) {
		if (containerMenu != null) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		// A provider that returns null is not checked here, where the game returns an empty
		// result.
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		Minecraft minecraft = Minecraft.getInstance();
		if (isLocal()) {
			// The open-screen packet: the local client builds its menu and screen.
			MenuScreens.create(containerMenu.getType(), minecraft, containerCounter, provider.getDisplayName());
			containerMenu.remote = minecraft.player.containerMenu;
		}
		containerMenu.broadcastChanges();
		return OptionalInt.of(containerCounter);
	}

	public void closeContainer() {
		containerMenu.removed(this);
		super.closeContainer();
		if (isLocal()) {
			Minecraft.getInstance().player.closeContainer();
			Minecraft.getInstance().setScreen(null);
		}
	}

	private boolean isLocal() {
		Player local = Minecraft.getInstance().player;
		return local != null && local.getUUID().equals(getUUID());
	}
}
