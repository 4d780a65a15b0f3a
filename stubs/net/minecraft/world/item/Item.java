// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
	private Component name;
	private int maxStackSize;
	public final EquipmentSlot equippableSlot;

	public Item(Properties properties) {
		String kind = properties.blockDescriptionPrefix ? "block." : "item.";
		name = Component.translatable(kind + properties.id.location().namespace() + "." + properties.id.location().path());
		maxStackSize = properties.maxStackSize;
		equippableSlot = properties.equippableSlot;
	}
	public Component getName() { return name; }
	public int getDefaultMaxStackSize() { return maxStackSize; }

	public static class Properties {
		private ResourceKey<Item> id;
		private boolean blockDescriptionPrefix;
		private int maxStackSize = 64;
		private EquipmentSlot equippableSlot;

		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public Properties useBlockDescriptionPrefix() { blockDescriptionPrefix = true; return this; }
		public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
		public Properties equippable(EquipmentSlot slot) { equippableSlot = slot; return this; }
	}
}
