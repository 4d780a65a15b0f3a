/*
 * Lets whoever opens this block see and change one player's inventory, built on
 * UniversalInventory, whose playerUUID array holds the owner's UUID. createMenu gives this entity
 * and dataAccess to a PlayerInventoryStorageMenu. Building that menu calls startOpen and removing
 * it calls stopOpen, and both feed openersCounter. The counter's first open and last close play
 * the ender chest sounds and flip the block's OPEN property. recheckOpen, reached from the block's
 * scheduled tick, lets the counter drop viewers who have gone.
 */
package com.lordador.inventorystorages.blockentities;

import com.lordador.inventorystorages.CommonClass;
import com.lordador.inventorystorages.blocks.PlayerInventoryStorageBlock;
import com.lordador.inventorystorages.containers.UniversalInventory;
import com.lordador.inventorystorages.menus.PlayerInventoryStorageMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerInventoryStorageBlockEntity extends UniversalInventory implements MenuProvider {
	/**
	 * Counts the players whose open menu belongs to this storage (see isOwnContainer); only a
	 * change from no viewers to some, or from some to none, reaches onOpen or onClose.
	 */
	private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
		protected void onOpen(Level level, BlockPos pos, BlockState state) {
			playSound(state, SoundEvents.ENDER_CHEST_OPEN);
			updateBlockState(state, true);
		}
		
		protected void onClose(Level level, BlockPos pos, BlockState state) {
			playSound(state, SoundEvents.ENDER_CHEST_CLOSE);
			updateBlockState(state, false);
		}
		
		// Left empty, so a change in the viewer count between the first open and the last close
		// has no effect.
		protected void openerCountChanged(Level level, BlockPos pos, BlockState state, int eventId, int eventParam) {
		}
		
		// This is also true for a PlayerSlotStorageMenu, because it extends
		// PlayerInventoryStorageMenu. The container is compared by identity, so a menu on another
		// storage block does not count.
		public boolean isOwnContainer(Player player) {
			return player.containerMenu instanceof PlayerInventoryStorageMenu menu && menu.container == PlayerInventoryStorageBlockEntity.this;
		}
	};
	/**
	 * Seven ints that the menu syncs to the client: indices 0–3 are the owner's UUID as the four
	 * ints of playerUUID, and 4–6 are this block's x, y and z. set writes only indices 0–3, and
	 * get returns 0 outside 0–6.
	 */
	protected final ContainerData dataAccess = new ContainerData() {
		public int get(int dataId) {
			return switch (dataId) {
				case 0, 1, 2, 3 -> playerUUID[dataId];
				case 4 -> getBlockPos().getX();
				case 5 -> getBlockPos().getY();
				case 6 -> getBlockPos().getZ();
				default -> 0;
			};
		}
		
		public void set(int dataId, int value) {
			if (dataId >= 0 && dataId < 4) {
				playerUUID[dataId] = value;
			}
		}
		
		public int getCount() {
			return 7;
		}
	};
	
	public PlayerInventoryStorageBlockEntity(BlockPos pos, BlockState blockState) {
		super(CommonClass.PLAYER_INVENTORY_STORAGE_BE.get(), pos, blockState);
	}
	
	/**
	 * The menu reads and writes the owner's slots through this entity and receives dataAccess, so
	 * the client learns the owner and the block position.
	 */
	@Nullable
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		return new PlayerInventoryStorageMenu(id, inventory, this, dataAccess);
	}
	
	/**
	 * Uses the bound key, with the superclass's name as its argument, when isUUIDValid holds, and
	 * the unbound key otherwise. In the tests these read "Alex's Inventory" and "Player Inventory
	 * Storage (unbound)".
	 */
	@NotNull
	public Component getDisplayName() {
		return isUUIDValid() ?
			Component.translatable("block.inventorystorages.player_inventory_storage.displayname", super.getDisplayName())
		:
			Component.translatable("block.inventorystorages.player_inventory_storage.displayname.unbound")
		;
	}
	
	/**
	 * Keeps the other properties of the given state, such as FACING. UPDATE_ALL notifies the
	 * neighbours and sends the change to clients.
	 */
	void updateBlockState(BlockState state, boolean open) {
		level.setBlock(this.getBlockPos(), state.setValue(PlayerInventoryStorageBlock.OPEN, open), Block.UPDATE_ALL);
	}
	
	void playSound(BlockState state, SoundEvent sound) {
		Vec3i vec3i = state.getValue(PlayerInventoryStorageBlock.FACING).getUnitVec3i();
		// The sound comes from the middle of the front face: at (2, 64, 0) facing east (1, 0, 0),
		// x is 2 + 0.5 + 0.5 = 3.0, y is 64.5 and z is 0.5.
		double x = this.worldPosition.getX() + 0.5 + vec3i.getX() / 2.0;
		double y = this.worldPosition.getY() + 0.5 + vec3i.getY() / 2.0;
		double z = this.worldPosition.getZ() + 0.5 + vec3i.getZ() / 2.0;
		// Volume 0.5 and a pitch from 0.9 up to 1.0. Because the player argument is null, no
		// nearby player is left out.
		level.playSound(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, level.getRandom().nextFloat() * 0.1F + 0.9F);
	}
	
	public void startOpen(ContainerUser containerUser) {
		// A spectator or a removed entity never changes the count, so a spectator viewing the
		// storage never opens the block.
		if (!this.remove && !containerUser.getLivingEntity().isSpectator()) {
			this.openersCounter.incrementOpeners(containerUser.getLivingEntity(), this.getLevel(), this.getBlockPos(), this.getBlockState(), containerUser.getContainerInteractionRange());
		}
	}
	
	public void stopOpen(ContainerUser containerUser) {
		if (!this.remove && !containerUser.getLivingEntity().isSpectator()) {
			this.openersCounter.decrementOpeners(containerUser.getLivingEntity(), this.getLevel(), this.getBlockPos(), this.getBlockState());
		}
	}
	
	public void recheckOpen() {
		if (!this.remove) {
			this.openersCounter.recheckOpeners(this.getLevel(), this.getBlockPos(), this.getBlockState());
		}
	}
}
