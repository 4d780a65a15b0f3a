// Host stand-in.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
	public static final LevelResource PLAYER_DATA_DIR = new LevelResource("playerdata");
}
