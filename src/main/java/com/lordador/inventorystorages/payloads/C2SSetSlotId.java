/*
 * Client-to-server payload carrying a block position and a slot id. The slot storage screen sends
 * it whenever its slot field takes an accepted value.
 */
package com.lordador.inventorystorages.payloads;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record C2SSetSlotId(BlockPos pos, int slotId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<C2SSetSlotId> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("inventorystorages", "c2s_set_slot_id"));
    /**
     * Field order here is the wire order: pos first, then slotId as a fixed four-byte int. Both
     * sides must decode with this same codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SSetSlotId> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            C2SSetSlotId::pos,
            ByteBufCodecs.INT,
            C2SSetSlotId::slotId,
            C2SSetSlotId::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
