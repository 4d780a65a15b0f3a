// Host stand-in.
package net.minecraft.world.inventory;

import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;

public class InventoryMenu {
	private static final Map<EquipmentSlot, Identifier> TEXTURE_EMPTY_SLOTS = Map.of(
			EquipmentSlot.FEET, Identifier.withDefaultNamespace("container/slot/boots"), EquipmentSlot.LEGS, Identifier.withDefaultNamespace("container/slot/leggings"),
			EquipmentSlot.CHEST, Identifier.withDefaultNamespace("container/slot/chestplate"), EquipmentSlot.HEAD, Identifier.withDefaultNamespace("container/slot/helmet"));
}
