// Host stand-in.
package net.minecraft.world.level.material;

public record MapColor(int id, int col) {
	public static final MapColor STONE = new MapColor(11, 0x707070);
}
