// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = ResourceKey.create(
			ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("creative_mode_tab")), Identifier.withDefaultNamespace("functional_blocks"));
}
