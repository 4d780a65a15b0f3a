// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
	private Level level;
	private double x, y, z;

	protected LivingEntity(Level level) { this.level = level; }
	public Level level() { return level; }
	public boolean isSpectator() { return false; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	/**
	 * Compares only the item's one slot, without the game's check of which entities may wear it.
	 */
	public boolean isEquippableInSlot(ItemStack stack, EquipmentSlot slot) { return !stack.isEmpty() && stack.getItem().equippableSlot == slot; }
}
