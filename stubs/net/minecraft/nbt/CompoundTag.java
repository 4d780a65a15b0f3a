// Host stand-in.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag implements Tag {
	private Map<String, Tag> tags = new LinkedHashMap<>();

	public boolean contains(String key) { return tags.containsKey(key); }
	public Set<String> keySet() { return tags.keySet(); }
	public Tag get(String key) { return tags.get(key); }
	public Tag put(String key, Tag tag) { return tags.put(key, tag); }
	public void putByte(String key, byte value) { put(key, new ByteTag(value)); }
	public void putInt(String key, int value) { put(key, new IntTag(value)); }
	public void putString(String key, String value) { put(key, new StringTag(value)); }
	/**
	 * Only int and byte tags count; the game's version accepts any numeric tag, such as short or
	 * long.
	 */
	public Optional<Integer> getInt(String key) {
		return tags.get(key) instanceof IntTag i ? Optional.of(i.value()) : tags.get(key) instanceof ByteTag b ? Optional.of((int) b.value()) : Optional.empty();
	}
	public int getIntOr(String key, int defaultValue) { return getInt(key).orElse(defaultValue); }
	public String getStringOr(String key, String defaultValue) { return tags.get(key) instanceof StringTag s ? s.value() : defaultValue; }
	public CompoundTag getCompoundOrEmpty(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getListOrEmpty(String key) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }
}
