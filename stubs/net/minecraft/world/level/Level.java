// Host stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	private Map<BlockPos, BlockState> states = new HashMap<>();
	private Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final Set<BlockPos> scheduledTicks = new LinkedHashSet<>();
	private RandomSource random = RandomSource.create();
	private RegistryAccess registries = new RegistryAccess(new Registry<>());

	public abstract MinecraftServer getServer();
	public abstract List<? extends Player> players();
	public boolean isClientSide() { return false; }
	public RegistryAccess registryAccess() { return registries; }
	public RandomSource getRandom() { return random; }
	public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * Flags are ignored and no neighbours are updated, and true comes back even when the state did
	 * not change, where the game returns false.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = states.put(pos, state);
		if (old != null && old.getBlock() == state.getBlock() && blockEntities.containsKey(pos)) {
			blockEntities.get(pos).setBlockState(state);
		} else if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			blockEntity.setLevel(this);
			blockEntities.put(pos, blockEntity);
		}
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		BlockState state = states.remove(pos);
		BlockEntity blockEntity = blockEntities.remove(pos);
		if (blockEntity != null) {
			blockEntity.preRemoveSideEffects(pos, state);
			blockEntity.setRemoved();
		}
		return state != null;
	}

	/**
	 * The delay is ignored here.
	 */
	public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(pos); }
	/**
	 * Plays nothing here.
	 */
	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
