// Host stand-in.
package net.minecraft.nbt;

import java.util.*;

public final class ListTag implements Tag {
	private List<Tag> list = new ArrayList<>();

	public int size() { return list.size(); }
	public boolean add(Tag tag) { return list.add(tag); }
	/**
	 * A negative index throws here, where the game gives an empty compound.
	 */
	public CompoundTag getCompoundOrEmpty(int index) { return index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag(); }
}
