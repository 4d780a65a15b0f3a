// Host stand-in.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP
}
