// Host stand-in.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
	private Path worldFolder;
	private PlayerList playerList = new PlayerList(this);

	public MinecraftServer(Path worldFolder) {
		this.worldFolder = worldFolder;
		try { Files.createDirectories(getWorldPath(LevelResource.PLAYER_DATA_DIR)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public PlayerList getPlayerList() { return playerList; }
	public Path getWorldPath(LevelResource resource) { return worldFolder.resolve(resource.id()); }
	// One thread plays both sides here, so the task runs at once.
	public void execute(Runnable task) { task.run(); }
}
