// Host stand-in.
package net.minecraft.server.players;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;

public class PlayerList {
	private static String[] EQUIPMENT = {"feet", "legs", "chest", "head", "offhand"};
	private MinecraftServer server;
	private List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) { this.server = server; }
	public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
	public List<ServerPlayer> getPlayers() { return players; }

	// Joining loads playerdata/<uuid>.dat.
	public void placeNewPlayer(ServerPlayer player) throws IOException {
		Path file = playerFile(player);
		if (Files.exists(file)) {
			// Only the inventory and equipment are restored here; the game also loads the rest of
			// the saved player data.
			CompoundTag root = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
			ListTag items = root.getListOrEmpty("Inventory");
			var ops = player.level().registryAccess();
			for (int i = 0; i < items.size(); i++) {
				CompoundTag tag = items.getCompoundOrEmpty(i);
				player.getInventory().setItem(tag.getIntOr("Slot", 0), ItemStack.CODEC.parse(ops, tag).getOrThrow());
			}
			CompoundTag equipment = root.getCompoundOrEmpty("equipment");
			for (int i = 0; i < EQUIPMENT.length; i++) {
				if (equipment.contains(EQUIPMENT[i])) player.getInventory().setItem(36 + i, ItemStack.CODEC.parse(ops, equipment.get(EQUIPMENT[i])).getOrThrow());
			}
		}
		players.add(player);
	}

	// Leaving saves "Inventory" (Slot 0..35) and "equipment".
	public void remove(ServerPlayer player) throws IOException {
		players.remove(player);
		if (player.containerMenu != null) player.closeContainer();
		CompoundTag root = new CompoundTag(), equipment = new CompoundTag();
		ListTag items = new ListTag();
		Inventory inventory = player.getInventory();
		var ops = player.level().registryAccess();
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			if (inventory.getItem(i).isEmpty()) continue;
			CompoundTag tag = (CompoundTag) ItemStack.CODEC.encodeStart(ops, inventory.getItem(i)).getOrThrow();
			if (i < 36) {
				tag.putByte("Slot", (byte) i);
				items.add(tag);
			} else {
				equipment.put(EQUIPMENT[i - 36], tag);
			}
		}
		root.put("Inventory", items);
		root.put("equipment", equipment);
		// The file holds only these two tags, unlike the game, which saves the player's full data.
		NbtIo.writeCompressed(root, playerFile(player));
	}

	private Path playerFile(ServerPlayer player) { return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(player.getUUID() + ".dat"); }
}
