/*
 * Drives the mod through the host's Start helpers. Each test gets a fresh world in a temp folder
 * and a local player, Alex. It places a storage at POS, opens it, and can press the screen's first
 * button to bind it. The tests then check registration, titles, menu slots, the owner's inventory
 * online and offline, payload handling, slot rules and saving.
 */
package com.lordador.inventorystorages;

import static org.junit.jupiter.api.Assertions.*;

import com.lordador.inventorystorages.blockentities.*;
import com.lordador.inventorystorages.blocks.PlayerInventoryStorageBlock;
import com.lordador.inventorystorages.containers.OfflinePlayerInventory;
import com.lordador.inventorystorages.menus.PlayerSlotStorageMenu;
import com.lordador.inventorystorages.payloads.*;
import com.lordador.inventorystorages.platform.*;
import com.lordador.inventorystorages.screens.*;
import host.Start;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class InventoryStoragesTest {
	static final BlockPos POS = new BlockPos(2, 64, 0);
	static final BlockItem INVENTORY = CommonClass.PLAYER_INVENTORY_STORAGE_ITEM.get(), SLOT = CommonClass.PLAYER_SLOT_STORAGE_ITEM.get();
	/**
	 * JUnit makes a new folder for each test, so saved player data does not carry over between
	 * tests.
	 */
	@TempDir
	Path world;
	ServerLevel level;
	ServerPlayer alex;

	@BeforeEach
	void localPlayerJoins() throws Exception {
		level = Start.world(world);
		alex = Start.join(level, "Alex", true);
	}

	static AbstractContainerScreen<?> screen() {
		return (AbstractContainerScreen<?>) Minecraft.getInstance().screen;
	}

	/**
	 * PICKUP with button 0 takes or puts a whole stack; with button 1 it takes half or puts one.
	 */
	static void click(ServerPlayer player, int slot, int button) {
		player.containerMenu.clicked(slot, button, ClickType.PICKUP, player);
	}

	// Alex places the block and uses it; with bind, he also presses Set.
	<T> T placed(BlockItem item, boolean bind) {
		Start.place(alex, item, POS);
		Start.use(alex, POS);
		if (bind) Start.press();
		// An unchecked cast: the caller's declared type picks the entity class, and a wrong choice
		// fails only at the caller.
		@SuppressWarnings("unchecked") T blockEntity = (T) level.getBlockEntity(POS);
		return blockEntity;
	}

	@Test
	void loadingRegistersBlocksItemsTypesPayloadsTabAndScreens() {
		for (String name : List.of("player_inventory_storage", "player_slot_storage")) {
			assertSame(BuiltInRegistries.BLOCK.getValue(CommonClass.id(name)), ((BlockItem) BuiltInRegistries.ITEM.getValue(CommonClass.id(name))).getBlock());
			assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(CommonClass.id(name)));
			// Builds each menu type's screen; one render pass of it must not throw.
			MenuScreens.create(BuiltInRegistries.MENU.getValue(CommonClass.id(name)), Minecraft.getInstance(), 1, Component.literal(name));
			screen().extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
			assertTrue(screen().getClass().getSimpleName().startsWith(name.equals("player_slot_storage") ? "PlayerSlot" : "PlayerInventory"));
		}
		assertEquals(Set.of(C2SSetOwner.TYPE.id(), C2SSetSlotId.TYPE.id()), ServerPlayNetworking.getGlobalReceivers());
		List<ItemStack> tab = new ArrayList<>();
		// Fires the functional blocks tab event into a plain list, to see what the mod adds and in
		// which order.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).invoker().modifyOutput(new FabricCreativeModeTabOutput(tab));
		assertEquals(List.of("Player Slot Storage", "Player Inventory Storage"), tab.stream().map(s -> s.getItem().getName().getString()).toList());
		assertInstanceOf(FabricPlatformHelper.class, Services.PLATFORM);
	}

	@Test
	void inventoryStorageBoundWithSetShowsAndTakesTheOwnersLiveInventory() throws Exception {
		alex.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 2));
		placed(INVENTORY, false);
		assertEquals("Player Inventory Storage (unbound)", screen().getTitle().getString());
		Start.press();
		assertEquals("Alex's Inventory", screen().getTitle().getString());
		assertEquals(2, screen().getMenu().slots.get(0).getItem().getCount());
		// Slot 39 maps to EquipmentSlot.values()[39 - 34], which is HEAD.
		assertEquals(Identifier.withDefaultNamespace("container/slot/helmet"), screen().getMenu().slots.get(39).getNoItemIcon());
		ServerPlayer steve = Start.join(level, "Steve", false);
		steve.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 3));
		Start.use(steve, POS);
		// Menu index 41 is the first of Steve's slots, his inventory slot 9. Its 3 diamonds merge
		// onto Alex's 2 in owner slot 0, giving 5.
		steve.containerMenu.quickMoveStack(steve, 41);
		assertEquals(5, alex.getInventory().getItem(0).getCount());
		assertTrue(steve.getInventory().getItem(9).isEmpty());
		// Steve picks up the 5 diamonds, then tries owner slot 37, which is LEGS. canPlaceItem
		// refuses, so he keeps carrying them.
		click(steve, 0, 0);
		click(steve, 37, 0);
		assertTrue(alex.getInventory().getItem(0).isEmpty());
		assertEquals(5, steve.containerMenu.getCarried().getCount(), "diamonds are not leggings");
	}

	@Test
	void openStateFollowsViewersAndBreakingLeavesTheOwnersInventory() {
		alex.getInventory().setItem(3, new ItemStack(Items.DIAMOND, 4));
		// Yaw 90 looks west, so the front, turned toward him, faces east.
		alex.setYRot(90);
		placed(INVENTORY, true);
		assertEquals(Direction.EAST, level.getBlockState(POS).getValue(PlayerInventoryStorageBlock.FACING), "facing Alex, who looks west");
		assertTrue(level.getBlockState(POS).getValue(PlayerInventoryStorageBlock.OPEN));
		alex.closeContainer();
		assertFalse(level.getBlockState(POS).getValue(PlayerInventoryStorageBlock.OPEN));
		Start.use(alex, POS);
		// About 5.5 blocks from the block's centre, which the test treats as out of his reach.
		alex.setPos(8, 64, 0);
		level.tick(); // the block's tick finds that he walked away
		assertFalse(level.getBlockState(POS).getValue(PlayerInventoryStorageBlock.OPEN));
		// The storage holds no items of its own, so Alex still has his 4 diamonds after it is
		// gone.
		level.removeBlock(POS, false);
		assertEquals(4, alex.getInventory().getItem(3).getCount());
	}

	@Test
	void offlineOwnersSavedInventoryIsChangedThroughTheBlockAndKeptOnRejoin() throws Exception {
		// Lets the diamonds and the helmet be enchanted, so enchanted stacks must come through
		// going offline and rejoining.
		var curse = Registry.registerForHolder(level.registryAccess().enchantments(), CommonClass.id("curse"), new Enchantment(Set.of()));
		alex.getInventory().setItem(3, new ItemStack(Items.DIAMOND, 5));
		alex.getInventory().setItem(39, new ItemStack(Items.IRON_HELMET));
		alex.getInventory().getItem(3).enchant(curse, 1);
		alex.getInventory().getItem(39).enchant(curse, 1);
		alex.getInventory().setItem(40, new ItemStack(Items.DIAMOND, 1));
		placed(INVENTORY, true);
		// With Alex offline, the block now works on his saved data.
		level.getServer().getPlayerList().remove(alex);
		ServerPlayer steve = Start.join(level, "Steve", false);
		Start.use(steve, POS);
		assertEquals(Items.IRON_HELMET, steve.containerMenu.slots.get(39).getItem().getItem());
		// A right-click takes half of 5, rounded up, so 3 are carried and 2 stay in slot 3. The
		// next click puts the 3 into slot 5, and the offhand grows in place from 1 + 6 to 7.
		click(steve, 3, 1);
		click(steve, 5, 0);
		steve.containerMenu.slots.get(40).getItem().grow(6);
		alex = Start.join(level, "Alex", true);
		assertEquals(List.of(2, 3, 7, Items.IRON_HELMET), List.of(alex.getInventory().getItem(3).getCount(), alex.getInventory().getItem(5).getCount(), alex.getInventory().getItem(40).getCount(), alex.getInventory().getItem(39).getItem()));
		// With Alex back online, this container changes his live inventory: 2 − 1 leaves 1.
		new OfflinePlayerInventory(level, alex.getUUID()).removeItem(3, 1);
		assertEquals(1, alex.getInventory().getItem(3).getCount());
		// A UUID with no saved data gives an empty inventory named Offline Player.
		OfflinePlayerInventory nobody = new OfflinePlayerInventory(level, UUID.randomUUID());
		assertTrue(nobody.isEmpty());
		assertEquals("Offline Player", nobody.getName().getString());
	}

	@Test
	void slotStorageShowsTheSlotTypedOnItsScreen() {
		alex.getInventory().setItem(39, new ItemStack(Items.IRON_HELMET));
		PlayerSlotStorageBlockEntity blockEntity = placed(SLOT, true);
		// Typing 39 selects the head slot; the block entity stores it, and menu slot 0 then shows
		// the helmet.
		Start.type((PlayerSlotStorageScreen) screen(), "39");
		assertEquals(39, blockEntity.slotId);
		assertEquals(Items.IRON_HELMET, screen().getMenu().slots.get(0).getItem().getItem());
		click(alex, 0, 0);
		assertTrue(alex.getInventory().getItem(39).isEmpty());
	}

	@Test
	void slotBoxRejectsOtherTextAndTurnsEmptyIntoZeroOnLeaving() {
		PlayerSlotStorageBlockEntity blockEntity = placed(SLOT, true);
		PlayerSlotStorageScreen screen = (PlayerSlotStorageScreen) screen();
		for (int tick = 0; tick < 5; tick++) {
			level.tick(); // past the ticks in which the screen takes the server's slot id
		}
		// The 4 is accepted, but 41 would pass the highest slot, 40, so the 1 is refused; the x is
		// refused as other text.
		Start.type(screen, "41");
		screen.slotIdEditBox.insertText("x");
		assertEquals("4", screen.slotIdEditBox.getValue());
		assertEquals(4, blockEntity.slotId);
		// An empty box becomes 0 when focus leaves it, and the block gets 0.
		Start.type(screen, "");
		assertEquals("0", screen.slotIdEditBox.getValue());
		assertEquals(0, blockEntity.slotId);
	}

	@Test
	void payloadsClampTheSlotAndIgnoreSendersOutOfReachOnFabricAndNeoForge() throws Exception {
		PlayerSlotStorageBlockEntity blockEntity = placed(SLOT, true);
		// 99 is clamped to the highest slot, 40, and written to data index 7 of Alex's menu; one
		// tick later the client's box shows it.
		Payloads.c2sSetSlotId(new C2SSetSlotId(POS, 99), alex);
		assertEquals(40, ((PlayerSlotStorageMenu) alex.containerMenu).data.get(7));
		level.tick();
		assertEquals("40", ((PlayerSlotStorageScreen) screen()).slotIdEditBox.getValue());
		// The same payloads go through the NeoForge registration; −3 is clamped to 0.
		RegisterPayloadHandlersEvent event = new RegisterPayloadHandlersEvent();
		RegisterPayloads.register(event);
		event.registrar("1").receive(new C2SSetSlotId(POS, -3), alex);
		assertEquals(0, blockEntity.slotId);
		ServerPlayer steve = Start.join(level, "Steve", false);
		// At x 30 Steve is out of reach, so none of the four payloads, through either loader,
		// changes the owner or the slot.
		steve.setPos(30, 64, 0);
		event.registrar("1").receive(new C2SSetOwner(POS), steve);
		event.registrar("1").receive(new C2SSetSlotId(POS, 5), steve);
		Payloads.c2sSetOwner(new C2SSetOwner(POS), steve);
		Payloads.c2sSetSlotId(new C2SSetSlotId(POS, 5), steve);
		assertEquals(List.of(alex.getUUID(), 0), List.of(blockEntity.getUUID(), blockEntity.slotId));
		// Two blocks south of the block he is within reach, so his set-owner payload binds it to
		// him and leaves him viewing its slot menu.
		steve.setPos(2, 64, 2);
		event.registrar("1").receive(new C2SSetOwner(POS), steve);
		assertEquals(steve.getUUID(), blockEntity.getUUID());
		assertSame(blockEntity, ((PlayerSlotStorageMenu) steve.containerMenu).container);
	}

	@Test
	void blockEntitiesAreContainersOverTheOwnersInventoryOnlineAndOffline() throws Exception {
		alex.getInventory().setItem(7, new ItemStack(Items.DIAMOND, 3));
		PlayerSlotStorageBlockEntity slot = placed(SLOT, false);
		BlockPos above = new BlockPos(2, 65, 0);
		Start.place(alex, INVENTORY, above);
		PlayerInventoryStorageBlockEntity inventory = (PlayerInventoryStorageBlockEntity) level.getBlockEntity(above);
		// Unbound, both have size 0; once bound to Alex they have 41 slots and 1 slot.
		assertEquals(List.of(0, 0), List.of(inventory.getContainerSize(), slot.getContainerSize()));
		inventory.setUUID(alex.getUUID());
		slot.setUUID(alex.getUUID());
		slot.slotId = 7;
		assertEquals(List.of(41, 1), List.of(inventory.getContainerSize(), slot.getContainerSize()));
		// The slot storage's slot 0 is Alex's slot 7, so taking one leaves 2, and the inventory
		// storage shows the same 2.
		assertEquals(1, slot.removeItem(0, 1).getCount());
		assertEquals(2, inventory.getItem(7).getCount());
		level.getServer().getPlayerList().remove(alex);
		// While Alex is offline, both storages change his saved inventory: a helmet goes into slot
		// 20, and slot 7 drops to 1.
		inventory.setItem(20, new ItemStack(Items.IRON_HELMET));
		slot.removeItem(0, 1);
		alex = Start.join(level, "Alex", true);
		assertEquals(Items.IRON_HELMET, alex.getInventory().getItem(20).getItem());
		assertEquals(1, alex.getInventory().getItem(7).getCount());
	}

	@Test
	void armorSlotsTakeOnlyTheirArmorAndKeepArmorThatPreventsChange() {
		PlayerInventoryStorageBlockEntity inventory = placed(INVENTORY, false);
		ItemStack helmet = new ItemStack(Items.IRON_HELMET);
		// A helmet fits head slot 39 but not feet slot 36, a diamond does not fit 39, the helmet
		// fits slot 0, and it may be taken from 39.
		assertEquals(List.of(true, false, false, true, true), List.of(inventory.canPlaceItem(39, helmet), inventory.canPlaceItem(36, helmet),
				inventory.canPlaceItem(39, new ItemStack(Items.DIAMOND)), inventory.canPlaceItem(0, helmet), inventory.canTakeItem(inventory, 39, helmet)));
		// With PREVENT_ARMOR_CHANGE, the helmet can no longer be taken from armor slot 39 but can
		// still be taken from slot 0.
		helmet.enchant(Holder.direct(new Enchantment(Set.of(EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE))), 1);
		assertFalse(inventory.canTakeItem(inventory, 39, helmet));
		assertTrue(inventory.canTakeItem(inventory, 0, helmet));
	}

	@Test
	void ownerNameAndSlotIdSurviveSaveAndLoad() {
		PlayerSlotStorageBlockEntity saved = placed(SLOT, false);
		// The upper 32 bits are zero, so one int quarter of this UUID is 0, and it must still
		// survive the round trip.
		UUID zeroQuarter = new UUID(0x12345678L, 0x9ABCDEF000000001L);
		saved.setUUID(zeroQuarter);
		saved.playerName = Component.literal("Zed");
		saved.slotId = 17;
		// A fresh entity loaded from the saved data must give back the UUID, the name in its title
		// and the slot id.
		PlayerSlotStorageBlockEntity loaded = new PlayerSlotStorageBlockEntity(POS, saved.getBlockState());
		loaded.loadCustomOnly(new ValueInput(saved.saveCustomOnly()));
		assertEquals(List.of(zeroQuarter, "Zed's Slot", 17), List.of(loaded.getUUID(), loaded.getDisplayName().getString(), loaded.slotId));
	}
}
