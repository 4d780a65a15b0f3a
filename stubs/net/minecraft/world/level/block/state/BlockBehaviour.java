// Host stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) { }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

	public static class Properties {
		public static Properties of() { return new Properties(); }
		/**
		 * These setters ignore their arguments and record nothing, unlike Minecraft, where they
		 * configure the block being built.
		 */
		public Properties mapColor(MapColor mapColor) { return this; }
		public Properties requiresCorrectToolForDrops() { return this; }
		public Properties strength(float strength) { return this; }
		public Properties setId(ResourceKey<Block> id) { return this; }
	}
}
