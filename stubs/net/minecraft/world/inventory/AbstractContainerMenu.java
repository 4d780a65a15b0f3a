// Host stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private List<ContainerData> dataSlots = new ArrayList<>();
	private MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;
	// The client's copy, kept in step by broadcastChanges.
	public AbstractContainerMenu remote;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
	public MenuType<?> getType() { return menuType; }
	public ItemStack getCarried() { return carried; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	public void removed(Player player) { }

	protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
	protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
	protected void addStandardInventorySlots(Container inventory, int left, int top) {
		for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i, left + i % 9 * 18, top + (i / 9 - 1) * 18));
		for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, left + i * 18, top + 58));
	}

	public void broadcastChanges() {
		if (remote == null) return;
		for (int i = 0; i < slots.size(); i++) remote.slots.get(i).set(slots.get(i).getItem().copy());
		for (int i = 0; i < dataSlots.size(); i++) {
			for (int j = 0; j < dataSlots.get(i).getCount(); j++) remote.dataSlots.get(i).set(j, dataSlots.get(i).get(j));
		}
	}

	// PICKUP takes the stack (button 0) or half (1), or puts the carried stack into an empty slot.
	public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
		Slot slot = slots.get(slotIndex);
		ItemStack there = slot.getItem();
		if (carried.isEmpty()) {
			if (!there.isEmpty() && slot.mayPickup(player)) carried = slot.remove(button == 0 ? there.getCount() : (there.getCount() + 1) / 2);
		} else if (there.isEmpty() && slot.mayPlace(carried)) {
			slot.set(carried);
			carried = ItemStack.EMPTY;
		}
	}

	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		// First onto stacks of the same item, then into empty slots.
		for (int pass = 0; pass < 2; pass++) {
			for (int k = 0; k < endIndex - startIndex && !stack.isEmpty(); k++) {
				Slot slot = slots.get(reverseDirection ? endIndex - 1 - k : startIndex + k);
				ItemStack there = slot.getItem();
				int max = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize());
				if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there) && there.getCount() < max) {
					int n = Math.min(stack.getCount(), max - there.getCount());
					there.grow(n);
					stack.shrink(n);
					slot.setChanged();
					moved = true;
				} else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
					// The loop goes on to further empty slots, where the game stops after filling
					// the first empty one.
					slot.set(stack.split(max));
					moved = true;
				}
			}
		}
		return moved;
	}
}
