package com.lordador.inventorystorages.menus;

import com.lordador.inventorystorages.CommonClass;
import com.lordador.inventorystorages.mixin.InventoryMenuAccessor;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The owner's 41 slots (36 items, 4 armor, offhand) above the viewer's own inventory.
 */
public class PlayerInventoryStorageMenu extends AbstractContainerMenu {
	/**
	 * Owner slots 0 to 35 are the main inventory and hotbar, 36 to 39 armor, and 40 the offhand.
	 */
	public static final int CONTAINER_SIZE = 41;
	public final Container container;
	public final ContainerData data;
	
	public PlayerInventoryStorageMenu(int containerId, Inventory playerInventory) {
		// The client builds the menu over an empty container of the same size and 7 data values,
		// which the server's updates then fill.
		this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE), new SimpleContainerData(7));
	}
	
	public PlayerInventoryStorageMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
		this(CommonClass.PLAYER_INVENTORY_STORAGE_MENU.get(), containerId, playerInventory, container, data);
		// Menu slot i is container slot i: the hotbar row at the bottom, three rows above it, and
		// armor (feet to head) then offhand in the top row.
		for (int i = 0; i < CONTAINER_SIZE; i++) {
			int x = 8 + (i < 36 ? i % 9 : i - 36) * 18;
			// For example, slot 0 sits at (8, 94), slot 9 at (8, 36), slot 35 at (152, 72) and
			// slot 39 at (62, 18).
			int y = i < 9 ? 94 : i < 36 ? 18 + i / 9 * 18 : 18;
			this.addSlot(new OwnerSlot(container, i, x, y));
		}
		// The viewer's slots start at y 120, below the owner's hotbar at 94, and take menu indices
		// 41 to 76.
		this.addStandardInventorySlots(playerInventory, 8, 120);
		this.addDataSlots(data);
	}
	
	/**
	 * Each menu then adds the owner's slots, the viewer's 36 and its data.
	 */
	protected PlayerInventoryStorageMenu(MenuType<?> menuType, int containerId, Inventory playerInventory, Container container, ContainerData data) {
		super(menuType, containerId);
		this.container = container;
		this.data = data;
		// Counts this viewer as an opener; removed() balances it with stopOpen.
		container.startOpen(playerInventory.player);
	}
	
	/**
	 * Moves between the owner's slots, which come first, and the viewer's 36.
	 */
	@Override
	@NotNull
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = slot.getItem();
		ItemStack result = stack.copy();
		// This works for both menus, because whatever precedes the viewer's 36 slots is the
		// owner's: 41 slots here and 1 in the slot menu.
		int ownerSlots = this.slots.size() - 36;
		// Owner items go into the viewer's slots, filling from the end, hotbar first. Viewer items
		// go into the owner's slots in order. With no room, nothing moves and EMPTY is returned.
		if (index < ownerSlots ? !this.moveItemStackTo(stack, ownerSlots, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, ownerSlots, false)) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty()) {
			slot.set(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		// The returned copy of the original stack lets the caller repeat the move while items
		// remain.
		return result;
	}
	
	@Override
	public boolean stillValid(Player player) {
		return this.container.stillValid(player);
	}
	
	@Override
	public void removed(Player player) {
		super.removed(player);
		// Pairs with startOpen in the constructor, so the opener count falls back.
		this.container.stopOpen(player);
	}
	
	/**
	 * A slot of the owner's inventory: the container decides what may go in and come out, and the
	 * armor slots show the empty armor icons.
	 */
	public static class OwnerSlot extends Slot {
		public OwnerSlot(Container container, int slot, int x, int y) {
			super(container, slot, x, y);
		}
		
		@Override
		public boolean mayPlace(ItemStack stack) {
			return this.container.canPlaceItem(this.getContainerSlot(), stack);
		}
		
		@Override
		public boolean mayPickup(Player player) {
			return this.container.canTakeItem(player.getInventory(), this.getContainerSlot(), this.getItem());
		}
		
		@Override
		@Nullable
		public Identifier getNoItemIcon() {
			int slot = this.getContainerSlot();
			// Container slots 36 to 39 map to EquipmentSlot values 2 to 5, FEET to HEAD. For
			// example, slot 39 gives HEAD, the helmet icon. Other slots, the offhand included,
			// show no icon.
			return slot >= 36 && slot <= 39 ? InventoryMenuAccessor._InventoryStorages$getTextureEmptySlots().get(EquipmentSlot.values()[slot - 34]) : null;
		}
	}
}
