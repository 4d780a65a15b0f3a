// Host stand-in.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;
import org.slf4j.*;

// Not final, so the mod's cast to its mixin's interface compiles.
public class ItemStack {
	private static final Logger LOGGER = LoggerFactory.getLogger(ItemStack.class);
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final Codec<ItemStack> CODEC = NbtOps.codec((ops, stack) -> {
		CompoundTag tag = new CompoundTag(), enchantments = new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
		tag.putInt("count", stack.count);
		// Only registry ops reach the enchantments' names.
		stack.enchantments.forEach((enchantment, level) -> enchantments.putInt(((RegistryAccess) ops).enchantments().getKey(enchantment.value()).toString(), level));
		// Enchantments go under a top-level "enchantments" tag, not inside the game's "components"
		// map, so saved stacks differ from the game's format.
		tag.put("enchantments", enchantments);
		return tag;
	}, (ops, tag) -> {
		CompoundTag stackTag = (CompoundTag) tag, enchantments = stackTag.getCompoundOrEmpty("enchantments");
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(stackTag.getStringOr("id", "")));
		if (item == null) throw new IllegalArgumentException("Unknown item in " + tag);
		ItemStack stack = new ItemStack(item, stackTag.getIntOr("count", 1));
		enchantments.keySet().forEach(id -> stack.enchant(Holder.direct(((RegistryAccess) ops).enchantments().getValue(Identifier.parse(id))), enchantments.getIntOr(id, 1)));
		return stack;
	});
	private Item item;
	private int count;
	private Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }

	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { setCount(count + amount); }
	public void shrink(int amount) { grow(-amount); }
	public int getMaxStackSize() { return isEmpty() ? 64 : item.getDefaultMaxStackSize(); }
	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.enchantments.putAll(enchantments);
		return copy;
	}
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack split(int amount) {
		int n = Math.min(amount, getCount());
		ItemStack taken = copyWithCount(n);
		shrink(n);
		return taken;
	}
	public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
	/**
	 * Returns the live map, so changes show on the stack, unlike the game's immutable enchantment
	 * component.
	 */
	public Map<Holder<Enchantment>, Integer> getEnchantments() { return enchantments; }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.enchantments.equals(b.enchantments); }
	public String toString() { return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
