// Host stand-in.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
}
