/*
 * Server-side handlers for the two client requests. Each finds the block entity at the position
 * sent, checks the sender with stillValid, then changes it. Any exception is printed and dropped
 * rather than propagated.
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

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Payloads {
	
	/**
	 * Binds the storage to the sending player by storing the UUID and name, then opens the
	 * matching block's menu again so it reflects the new owner.
	 */
	public static void c2sSetOwner(C2SSetOwner payload, Player player) {
		try {
			BlockEntity rawBlockEntity = player.level().getBlockEntity(payload.pos());
			if (rawBlockEntity instanceof UniversalInventory blockEntity) {
				if (blockEntity.stillValid(player)) {
					blockEntity.setUUID(player.getUUID());
					blockEntity.playerName = player.getName();
					if (blockEntity instanceof PlayerInventoryStorageBlockEntity playerInventoryStorageBlockEntity) {
						PlayerInventoryStorageBlock.openMenu(player, playerInventoryStorageBlockEntity);
					} else if (blockEntity instanceof PlayerSlotStorageBlockEntity playerSlotStorageBlockEntity) {
						PlayerSlotStorageBlock.openMenu(player, playerSlotStorageBlockEntity);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void c2sSetSlotId(C2SSetSlotId payload, Player player) {
		try {
			BlockEntity rawBlockEntity = player.level().getBlockEntity(payload.pos());
			if (rawBlockEntity instanceof PlayerSlotStorageBlockEntity blockEntity) {
				if (blockEntity.stillValid(player)) {
					// Out-of-range requests are pinned to the ends, e.g. 57 becomes 40 and -3
					// becomes 0.
					blockEntity.slotId = Math.clamp(payload.slotId(), 0, 40);
					if (player.containerMenu instanceof PlayerSlotStorageMenu menu) {
						// Index 7 holds slotId in the block entity's ContainerData layout; this is
						// skipped when the player has no slot-storage menu open.
						menu.data.set(7, blockEntity.slotId);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
