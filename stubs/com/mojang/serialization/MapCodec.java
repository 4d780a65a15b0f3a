// Host stand-in.
package com.mojang.serialization;

/**
 * Empty here, unlike DataFixerUpper's MapCodec, which encodes and decodes map entries.
 */
public final class MapCodec<A> {
}
