// Host stand-in.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.core.component.DataComponentType;

public record Enchantment(Set<DataComponentType<?>> effects) {
}
