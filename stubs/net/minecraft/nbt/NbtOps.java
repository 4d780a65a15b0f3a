// Host stand-in.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.function.Function;

public final class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	// The stand-in's codecs write NBT only.
	public static <A> Codec<A> codec(Function<A, Tag> write, Function<Tag, A> read) {
		return new Codec<>() {
			@SuppressWarnings("unchecked")
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.success((T) write.apply(input)); }
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
				try { return DataResult.success(read.apply((Tag) input)); } catch (RuntimeException e) { return DataResult.error(e.toString()); }
			}
		};
	}
}
