// Host stand-in.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.UUID;
import net.minecraft.nbt.*;

public final class UUIDUtil {
	/**
	 * A string tag here; the game stores a UUID as four ints.
	 */
	public static final Codec<UUID> CODEC = NbtOps.codec((ops, uuid) -> new StringTag(uuid.toString()), (ops, tag) -> UUID.fromString(((StringTag) tag).value()));
}
