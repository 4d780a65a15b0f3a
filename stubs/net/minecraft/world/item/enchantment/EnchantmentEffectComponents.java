// Host stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;

public final class EnchantmentEffectComponents {
	public static final DataComponentType<?> PREVENT_ARMOR_CHANGE = new DataComponentType<>();
}
