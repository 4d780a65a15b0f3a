// Host stand-in: the start example. It boots, makes a world with a local player, binds both storages to him,
// types a slot id and prints each menu.
package host;

import com.lordador.inventorystorages.CommonClass;
import com.lordador.inventorystorages.screens.PlayerSlotStorageScreen;
import java.nio.file.*;
import java.util.UUID;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.BlockHitResult;

public final class Start {
	public static void main(String[] args) throws Exception {
		boot();
		ServerPlayer player = join(world(args.length > 0 && !args[0].isEmpty() ? Path.of(args[0]) : Files.createTempDirectory("world")), "Steve", true);
		player.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 5));
		player.getInventory().setItem(39, new ItemStack(Items.IRON_HELMET));
		int x = 2;
		for (BlockItem item : new BlockItem[]{CommonClass.PLAYER_INVENTORY_STORAGE_ITEM.get(), CommonClass.PLAYER_SLOT_STORAGE_ITEM.get()}) {
			place(player, item, new BlockPos(x, 64, 0));
			use(player, new BlockPos(x--, 64, 0));
			print();
			press();
			if (Minecraft.getInstance().screen instanceof PlayerSlotStorageScreen screen) type(screen, "39");
			print();
		}
	}

	public static void boot() throws Exception {
		FabricLoaderImpl.boot(EnvType.CLIENT);
	}

	public static ServerLevel world(Path folder) {
		Minecraft.getInstance().singleplayerServer = new MinecraftServer(folder);
		return new ServerLevel(Minecraft.getInstance().singleplayerServer);
	}

	// An offline-mode player joins at 0.5 64 0.5; a local one is also the client's player.
	public static ServerPlayer join(ServerLevel level, String name, boolean local) throws Exception {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
		ServerPlayer player = new ServerPlayer(level, uuid, name);
		player.setPos(0.5, 64, 0.5);
		if (local) Minecraft.getInstance().player = new Player(level, uuid, name);
		level.getServer().getPlayerList().placeNewPlayer(player);
		return player;
	}

	public static void place(Player player, BlockItem item, BlockPos pos) {
		item.place(new BlockPlaceContext(player, pos));
	}

	public static void use(Player player, BlockPos pos) {
		player.level().getBlockState(pos).useWithoutItem(player.level(), player, new BlockHitResult(pos));
		tick();
	}

	public static void press() {
		((Button) Minecraft.getInstance().screen.children().stream().filter(w -> w instanceof Button).findFirst().orElseThrow()).onPress();
		tick();
	}

	// Clicks into the slot box, clears it, types the text and clicks away.
	public static void type(PlayerSlotStorageScreen screen, String text) {
		screen.slotIdEditBox.setFocused(true);
		screen.slotIdEditBox.setValue("");
		text.chars().forEach(c -> screen.slotIdEditBox.insertText(Character.toString(c)));
		screen.slotIdEditBox.setFocused(false);
		tick();
	}

	static void tick() {
		((ServerLevel) Minecraft.getInstance().player.level()).tick();
	}

	static void print() {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.getInstance().screen;
		screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
		System.out.println(screen.getTitle().getString());
		for (int i = 0; i < screen.getMenu().slots.size(); i++) {
			if (screen.getMenu().slots.get(i).hasItem()) System.out.println("  slot " + i + ": " + screen.getMenu().slots.get(i).getItem());
		}
	}
}
