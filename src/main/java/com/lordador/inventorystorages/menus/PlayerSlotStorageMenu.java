package com.lordador.inventorystorages.menus;

import com.lordador.inventorystorages.CommonClass;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * One slot of the owner's inventory, chosen by data index 7, above the viewer's own inventory.
 */
public class PlayerSlotStorageMenu extends AbstractContainerMenu {
	public final Container container;
	public final ContainerData data;
	public int slotId;
	
	public PlayerSlotStorageMenu(int containerId, Inventory playerInventory) {
		this(containerId, playerInventory, new SimpleContainer(PlayerInventoryStorageMenu.CONTAINER_SIZE), new SimpleContainerData(8));
	}
	
	public PlayerSlotStorageMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
		super(CommonClass.PLAYER_SLOT_STORAGE_MENU.get(), containerId);
		this.container = container;
		this.data = data;
		this.slotId = data.get(7);
		container.startOpen(playerInventory.player);
		this.addSlot(new PlayerInventoryStorageMenu.OwnerSlot(container, slotId, 8, 18));
		this.addStandardInventorySlots(playerInventory, 8, 55);
		this.addDataSlots(data);
	}
	
	/**
	 * Hands slotId on to data index 7, which the block entity and the client's screen read.
	 */
	public void updateSlot() {
		this.data.set(7, slotId);
	}
	
	@Override
	@NotNull
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = slot.getItem();
		ItemStack result = stack.copy();
		if (index == 0 ? !this.moveItemStackTo(stack, 1, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, 1, false)) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty()) {
			slot.set(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		return result;
	}
	
	@Override
	public boolean stillValid(Player player) {
		return this.container.stillValid(player);
	}
	
	@Override
	public void removed(Player player) {
		super.removed(player);
		this.container.stopOpen(player);
	}
}
