// Host stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

// The local client; its player twins the ServerPlayer with its UUID.
public class Minecraft {
	private static Minecraft INSTANCE = new Minecraft();
	public Player player;
	public Screen screen;
	public final Font font = new Font();
	public MinecraftServer singleplayerServer;

	public static Minecraft getInstance() { return INSTANCE; }
	public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
	public void setScreen(Screen screen) {
		this.screen = screen;
		// A fixed 427 by 240 size, where the game uses the window's scaled GUI size.
		if (screen != null) screen.init(427, 240);
	}
}
