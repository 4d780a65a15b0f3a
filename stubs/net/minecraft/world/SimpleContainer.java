// Host stand-in.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private ItemStack[] items;

	public SimpleContainer(int size) { items = new ItemStack[size]; clearContent(); }
	public int getContainerSize() { return items.length; }
	public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
	/**
	 * An out-of-range slot throws here, where the game returns the empty stack.
	 */
	public ItemStack getItem(int slot) { return items[slot]; }
	public ItemStack removeItem(int slot, int amount) {
		ItemStack removed = items[slot].split(amount);
		if (!removed.isEmpty()) setChanged();
		return removed;
	}
	public ItemStack removeItemNoUpdate(int slot) { ItemStack stack = items[slot]; items[slot] = ItemStack.EMPTY; return stack; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }
	/**
	 * Does nothing here, where the game notifies the container's listeners.
	 */
	public void setChanged() { }
	public boolean stillValid(Player player) { return true; }
	public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
