// Host stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
	public static void send(CustomPacketPayload payload) {
		Minecraft minecraft = Minecraft.getInstance();
		CustomPacketPayload received = PayloadTypeRegistry.serverboundPlay().transfer(payload, new RegistryFriendlyByteBuf());
		// Passes the payload through its codec and hands it at once to the integrated server's
		// receiver, so a singleplayer server must be running; Fabric instead sends it over the
		// client's connection.
		ServerPlayNetworking.receive(minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID()), received);
	}
}
