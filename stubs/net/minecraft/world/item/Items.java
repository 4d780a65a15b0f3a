// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.references.BlockItemId;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Block;

public class Items {
	public static final Item DIAMOND = register("diamond", new Item.Properties());
	public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().stacksTo(1).equippable(EquipmentSlot.HEAD));

	private static Item register(String name, Item.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return Registry.registerForHolder(BuiltInRegistries.ITEM, id, new Item(properties.setId(ResourceKey.create(Registries.ITEM, id)))).value();
	}

	private static Item registerBlock(BlockItemId id, Block block) {
		Identifier name = id.identifier();
		return Registry.registerForHolder(BuiltInRegistries.ITEM, name, new BlockItem(block, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, name)).useBlockDescriptionPrefix())).value();
	}
}
