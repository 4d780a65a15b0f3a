// Host stand-in.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;
import org.slf4j.*;

// Not final, so that the mod's cast to the interface its mixin adds compiles (Loom injects that interface in a real build).
public class ItemStack {
	private static final Logger LOGGER = LoggerFactory.getLogger(ItemStack.class);
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final Codec<ItemStack> CODEC = NbtOps.codec(stack -> {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
		tag.putInt("count", stack.count);
		return tag;
	}, tag -> {
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(((CompoundTag) tag).getStringOr("id", "")));
		if (item == null) throw new IllegalArgumentException("Unknown item in " + tag);
		return new ItemStack(item, ((CompoundTag) tag).getIntOr("count", 1));
	});
	private Item item;
	private int count;
	private Set<Holder<Enchantment>> enchantments = new HashSet<>();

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
		copy.enchantments.addAll(enchantments);
		return copy;
	}
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack split(int amount) {
		int n = Math.min(amount, getCount());
		ItemStack taken = copyWithCount(n);
		shrink(n);
		return taken;
	}
	public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.add(enchantment); }
	public Set<Holder<Enchantment>> getEnchantments() { return enchantments; }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.enchantments.equals(b.enchantments); }
	public String toString() { return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
