// Host stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private MinecraftServer server;

	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public List<ServerPlayer> players() { return server.getPlayerList().getPlayers(); }

	// A tick runs due block ticks, sends open menus' changes and ticks the client's screen.
	public void tick() {
		// Each scheduled position ticks on the next call whatever delay it was given, where the
		// game waits out the delay.
		for (BlockPos pos : new ArrayList<>(scheduledTicks)) {
			scheduledTicks.remove(pos);
			BlockState state = getBlockState(pos);
			if (state != null) state.tick(this, pos, getRandom());
		}
		for (ServerPlayer player : players()) if (player.containerMenu != null) player.containerMenu.broadcastChanges();
		if (Minecraft.getInstance().screen != null) Minecraft.getInstance().screen.tick();
	}
}
