// Host stand-in.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.function.*;

public final class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	// Codecs that write NBT only; a failure is an error result.
	public static <A> Codec<A> codec(BiFunction<DynamicOps<?>, A, Tag> write, BiFunction<DynamicOps<?>, Tag, A> read) {
		return new Codec<>() {
			@SuppressWarnings("unchecked")
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return result(() -> (T) write.apply(ops, input)); }
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return result(() -> read.apply(ops, (Tag) input)); }
		};
	}

	private static <R> DataResult<R> result(Supplier<R> value) {
		try { return DataResult.success(value.get()); } catch (RuntimeException e) { return DataResult.error(e.toString()); }
	}
}
