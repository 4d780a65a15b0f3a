// Host stand-in: the world's registries (enchantments only), also the ops that reach them.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.enchantment.Enchantment;

public record RegistryAccess(Registry<Enchantment> enchantments) implements DynamicOps<Tag> {
	public DynamicOps<Tag> createSerializationContext(DynamicOps<Tag> ops) { return this; }
}
