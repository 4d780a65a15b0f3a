// Host stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter {
	private int openCount;
	private double maxInteractionRange;

	protected abstract void onOpen(Level level, BlockPos pos, BlockState state);
	protected abstract void onClose(Level level, BlockPos pos, BlockState state);
	protected abstract void openerCountChanged(Level level, BlockPos pos, BlockState state, int count, int openCount);
	public abstract boolean isOwnContainer(Player player);

	public void incrementOpeners(LivingEntity user, Level level, BlockPos pos, BlockState state, double interactionRange) {
		int old = openCount++;
		if (old == 0) {
			// No container-open game event is emitted here, unlike Minecraft, which emits one when
			// the first opener arrives.
			onOpen(level, pos, state);
			level.scheduleTick(pos, state.getBlock(), 5);
		}
		openerCountChanged(level, pos, state, old, openCount);
		maxInteractionRange = Math.max(interactionRange, maxInteractionRange);
	}

	public void decrementOpeners(LivingEntity user, Level level, BlockPos pos, BlockState state) {
		int old = openCount--;
		// No container-close game event is emitted here, unlike Minecraft, which emits one when
		// the last opener leaves.
		if (openCount == 0) onClose(level, pos, state);
		openerCountChanged(level, pos, state, old, openCount);
	}

	// Counts nearby players whose open menu is this container.
	public void recheckOpeners(Level level, BlockPos pos, BlockState state) {
		int count = (int) level.players().stream().filter(p -> isOwnContainer(p)
				&& p.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= maxInteractionRange * maxInteractionRange).count();
		int old = openCount;
		if (old != count) {
			if (count > 0 && old == 0) onOpen(level, pos, state);
			else if (count == 0) onClose(level, pos, state);
			openCount = count;
		}
		openerCountChanged(level, pos, state, old, count);
		if (count > 0) level.scheduleTick(pos, state.getBlock(), 5);
	}
}
