// Host stand-in.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf {
	private ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int readerIndex;

	public RegistryFriendlyByteBuf writeInt(int value) { for (int s = 24; s >= 0; s -= 8) written.write(value >>> s); return this; }
	public int readInt() {
		byte[] bytes = written.toByteArray();
		int value = 0;
		for (int i = 0; i < 4; i++) value = value << 8 | bytes[readerIndex++] & 255;
		return value;
	}
}
