/*
 * A variant of the inventory storage block. Its overrides differ only in the block entity type
 * they create, look up and open, and in the codec. FACING, OPEN, the default state and placement
 * all come from the parent.
 */
package com.lordador.inventorystorages.blocks;

import com.lordador.inventorystorages.blockentities.PlayerSlotStorageBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Placed, opened and ticked like the inventory storage, with a block entity for one slot.
 */
public class PlayerSlotStorageBlock extends PlayerInventoryStorageBlock {
	/**
	 * A codec of its own, so codec() rebuilds this class rather than the parent.
	 */
	public static final MapCodec<PlayerSlotStorageBlock> CODEC = simpleCodec(PlayerSlotStorageBlock::new);
	
	public PlayerSlotStorageBlock(Properties properties) {
		super(properties);
	}
	
	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}
	
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		// Matches only a PlayerSlotStorageBlockEntity; anything else at the position opens
		// nothing, and SUCCESS is still returned.
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof PlayerSlotStorageBlockEntity blockEntity) {
			openMenu(player, blockEntity);
		}
		return InteractionResult.SUCCESS;
	}
	
	/**
	 * This is static, so it is an overload of the parent's openMenu, chosen by the argument's
	 * declared type, and not an override.
	 */
	public static void openMenu(Player player, PlayerSlotStorageBlockEntity blockEntity) {
		player.openMenu(blockEntity);
	}
	
	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (level.getBlockEntity(pos) instanceof PlayerSlotStorageBlockEntity blockEntity) {
			// Passes the scheduled tick on so that the slot entity can recheck its viewers.
			blockEntity.recheckOpen();
		}
	}
	
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PlayerSlotStorageBlockEntity(pos, state);
	}
}
