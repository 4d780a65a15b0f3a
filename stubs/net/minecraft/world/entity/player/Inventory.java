// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

// 0..35 items, 36..39 feet, legs, chest, head, 40 offhand.
public class Inventory extends SimpleContainer {
	public final Player player;

	public Inventory(Player player) { super(41); this.player = player; }
}
