// Host stand-in.
package net.minecraft.core;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class BlockPos extends Vec3i {
	/**
	 * Three ints here, where the game packs the position into one long.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
			(buf, pos) -> buf.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()), buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

	public BlockPos(int x, int y, int z) { super(x, y, z); }
}
