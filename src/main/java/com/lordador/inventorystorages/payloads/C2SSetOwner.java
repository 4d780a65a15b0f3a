/*
 * Client-to-server payload carrying one block position under the inventorystorages:c2s_set_owner
 * type.
 */
package com.lordador.inventorystorages.payloads;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record C2SSetOwner(BlockPos pos) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<C2SSetOwner> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("inventorystorages", "c2s_set_owner"));
    /**
     * The composite codec writes and reads only pos, with the vanilla BlockPos codec, then
     * rebuilds the record through its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SSetOwner> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            C2SSetOwner::pos,
            C2SSetOwner::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
