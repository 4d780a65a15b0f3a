// Host stand-in.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;
import net.minecraft.world.item.*;

public class FabricCreativeModeTabOutput implements CreativeModeTab.Output {
	private List<ItemStack> displayStacks;

	public FabricCreativeModeTabOutput(List<ItemStack> displayStacks) { this.displayStacks = displayStacks; }
	public void accept(Item item) { displayStacks.add(new ItemStack(item)); }
}
