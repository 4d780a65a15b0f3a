package com.lordador.inventorystorages.menus;

import com.lordador.inventorystorages.CommonClass;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

/**
 * One slot of the owner's inventory, chosen by data index 7, above the viewer's own inventory.
 */
public class PlayerSlotStorageMenu extends PlayerInventoryStorageMenu {
	public int slotId;
	
	public PlayerSlotStorageMenu(int containerId, Inventory playerInventory) {
		// Eight data values: the inventory storage's seven, plus the slot id at index 7.
		this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE), new SimpleContainerData(8));
	}
	
	public PlayerSlotStorageMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
		super(CommonClass.PLAYER_SLOT_STORAGE_MENU.get(), containerId, playerInventory, container, data);
		// On the client the data is still all zero here, so the slot starts as container slot 0.
		this.slotId = data.get(7);
		// Menu slot 0 shows container slot slotId, and the viewer's slots follow at 1 to 36.
		this.addSlot(new OwnerSlot(container, slotId, 8, 18));
		this.addStandardInventorySlots(playerInventory, 8, 55);
		this.addDataSlots(data);
	}
	
	/**
	 * Hands slotId on to data index 7, which the block entity and the client's screen read.
	 */
	public void updateSlot() {
		this.data.set(7, slotId);
	}
}
