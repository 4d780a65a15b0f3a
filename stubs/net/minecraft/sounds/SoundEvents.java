// Host stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final SoundEvent ENDER_CHEST_OPEN = new SoundEvent(Identifier.withDefaultNamespace("block.ender_chest.open"));
	public static final SoundEvent ENDER_CHEST_CLOSE = new SoundEvent(Identifier.withDefaultNamespace("block.ender_chest.close"));
}
