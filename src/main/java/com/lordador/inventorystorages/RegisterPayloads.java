/*
 * Handles two client-to-server payloads registered under version "1". Each handler looks up the
 * block entity at the position sent in the payload and returns early if it is the wrong type or
 * stillValid rejects the sender. The owner payload stamps the sender's UUID and name onto the
 * entity and opens the matching menu. The slot payload stores a clamped slot id on the entity and
 * on the sender's open menu.
 */
package com.lordador.inventorystorages;

import com.lordador.inventorystorages.blockentities.PlayerInventoryStorageBlockEntity;
import com.lordador.inventorystorages.blockentities.PlayerSlotStorageBlockEntity;
import com.lordador.inventorystorages.blocks.PlayerInventoryStorageBlock;
import com.lordador.inventorystorages.blocks.PlayerSlotStorageBlock;
import com.lordador.inventorystorages.containers.UniversalInventory;
import com.lordador.inventorystorages.menus.PlayerSlotStorageMenu;
import com.lordador.inventorystorages.payloads.C2SSetOwner;
import com.lordador.inventorystorages.payloads.C2SSetSlotId;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloads {
    public static void register(RegisterPayloadHandlersEvent event){
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
                C2SSetOwner.TYPE,
                C2SSetOwner.STREAM_CODEC,
                (payload, context) -> {
                    try {
                        // The position comes from the client, so this lookup may return null or
                        // any kind of block entity, and the instanceof check below filters out
                        // both.
                        BlockEntity rawBlockEntity = context.player().level().getBlockEntity(payload.pos());
                        if(rawBlockEntity instanceof UniversalInventory blockEntity){
                            if(!blockEntity.stillValid(context.player())){
                                return;
                            }
                            // Ownership goes to whichever player sends this payload and passes
                            // stillValid.
                            blockEntity.setUUID(context.player().getUUID());
                            blockEntity.playerName = context.player().getName();
                            // Only these two subtypes get a menu opened; any other
                            // UniversalInventory has its owner set without one.
                            if(blockEntity instanceof PlayerInventoryStorageBlockEntity playerInventoryStorageBlockEntity){
                                PlayerInventoryStorageBlock.openMenu(context.player(), playerInventoryStorageBlockEntity);
                            } else if(blockEntity instanceof PlayerSlotStorageBlockEntity playerSlotStorageBlockEntity){
                                PlayerSlotStorageBlock.openMenu(context.player(), playerSlotStorageBlockEntity);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
        registrar.playToServer(
                C2SSetSlotId.TYPE,
                C2SSetSlotId.STREAM_CODEC,
                (payload, context) -> {
                    try {
                        BlockEntity rawBlockEntity = context.player().level().getBlockEntity(payload.pos());
                        if(rawBlockEntity instanceof PlayerSlotStorageBlockEntity blockEntity){
                            if(!blockEntity.stillValid(context.player())){
                                return;
                            }
                            // The value is clamped to 0..40, so a slotId of 55 is stored as 40 and
                            // -3 as 0.
                            blockEntity.slotId = Math.clamp(payload.slotId(),0,40);
                            // The menu update happens only when the sender's currently open menu
                            // is a PlayerSlotStorageMenu.
                            if(context.player().containerMenu instanceof PlayerSlotStorageMenu menu){
                                menu.slotId = Math.clamp(payload.slotId(),0,40);
                                menu.updateSlot();
                            }
                        }
                    } catch (Exception e) {
                        // The error is printed and swallowed, so it does not propagate out of the
                        // handler.
                        e.printStackTrace();
                    }
                }
        );
    }
}
