// Host stand-in.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.*;

public class ValueOutput {
	private CompoundTag tag;

	public ValueOutput(CompoundTag tag) { this.tag = tag; }
	public void putInt(String key, int value) { tag.putInt(key, value); }
	public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encodeStart(NbtOps.INSTANCE, value).getOrThrow()); }
}
