// Host stand-in.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.Optional;
import net.minecraft.nbt.*;

public class ValueInput {
	private CompoundTag tag;

	public ValueInput(CompoundTag tag) { this.tag = tag; }
	public int getIntOr(String key, int defaultValue) { return tag.getIntOr(key, defaultValue); }
	public <T> Optional<T> read(String key, Codec<T> codec) {
		if (!tag.contains(key)) return Optional.empty();
		DataResult<T> result = codec.parse(NbtOps.INSTANCE, tag.get(key));
		return result.isSuccess() ? Optional.of(result.getOrThrow()) : Optional.empty();
	}
}
