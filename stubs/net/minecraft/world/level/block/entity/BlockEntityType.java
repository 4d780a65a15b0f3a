// Host stand-in.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
	private Set<Block> validBlocks;

	/**
	 * The factory is ignored in this stub, unlike Minecraft, which keeps it to create block
	 * entities of this type.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.validBlocks = validBlocks; }
	public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
}
