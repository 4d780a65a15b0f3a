// Host stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Only the two play directions exist here, with no configuration-phase registries as in Fabric.
 */
public final class PayloadTypeRegistry<B> {
	private static PayloadTypeRegistry<RegistryFriendlyByteBuf> SERVERBOUND_PLAY = new PayloadTypeRegistry<>(), CLIENTBOUND_PLAY = new PayloadTypeRegistry<>();
	private Map<CustomPacketPayload.Type<?>, StreamCodec<? super B, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return SERVERBOUND_PLAY; }
	public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return CLIENTBOUND_PLAY; }
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
		if (codecs.putIfAbsent(type, codec) != null) throw new IllegalArgumentException("Duplicate " + type.id());
	}

	// Sends the payload through its codec, as the connection does.
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> T transfer(T payload, B buffer) {
		StreamCodec<B, T> codec = (StreamCodec<B, T>) codecs.get(payload.type());
		if (codec == null) throw new IllegalArgumentException("Unregistered " + payload.type().id());
		codec.encode(buffer, payload);
		return codec.decode(buffer);
	}
}
