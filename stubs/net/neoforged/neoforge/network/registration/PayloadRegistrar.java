// Host stand-in.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();
	private Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> handlers = new HashMap<>();

	/**
	 * The version is ignored in this stub, unlike NeoForge, which records it for the payloads
	 * registered here.
	 */
	public PayloadRegistrar(String version) { }
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		codecs.put(type, reader);
		handlers.put(type, handler);
		return this;
	}

	// A payload from the sender's client, through its codec to its handler.
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void receive(T payload, Player sender) {
		StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(payload.type());
		if (codec == null) throw new IllegalArgumentException("Unregistered " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		codec.encode(buffer, payload);
		((IPayloadHandler<T>) handlers.get(payload.type())).handle(codec.decode(buffer), () -> sender);
	}
}
