// Host stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	public static boolean has(ItemStack stack, DataComponentType<?> component) {
		return stack.getEnchantments().keySet().stream().anyMatch(e -> e.value().effects().contains(component));
	}
}
