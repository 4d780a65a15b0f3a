// Host stand-in.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.*;

public final class ComponentSerialization {
	public static final Codec<Component> CODEC = NbtOps.codec((ops, c) -> new StringTag(c.getString()), (ops, tag) -> Component.literal(((StringTag) tag).value()));
}
