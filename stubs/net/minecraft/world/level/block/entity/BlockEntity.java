// Host stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	protected Level level;
	protected final BlockPos worldPosition;
	protected boolean remove;
	private BlockState blockState;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
		if (!type.isValid(blockState)) throw new IllegalStateException("Invalid state for " + getClass().getName());
		this.worldPosition = pos;
		this.blockState = blockState;
	}
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState blockState) { this.blockState = blockState; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public void setRemoved() { remove = true; }
	/**
	 * Does nothing in this stub, unlike Minecraft, where it marks the block entity's chunk as
	 * needing a save.
	 */
	public void setChanged() { }
	protected void loadAdditional(ValueInput input) { }
	protected void saveAdditional(ValueOutput output) { }
	public final CompoundTag saveCustomOnly() { CompoundTag tag = new CompoundTag(); saveAdditional(new ValueOutput(tag)); return tag; }
	public final void loadCustomOnly(ValueInput input) { loadAdditional(input); }

	// A container drops its contents when its block goes (no item entities here).
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		if (this instanceof Container container) {
			for (int i = 0; i < container.getContainerSize(); i++) container.getItem(i).split(container.getItem(i).getCount());
		}
	}
}
