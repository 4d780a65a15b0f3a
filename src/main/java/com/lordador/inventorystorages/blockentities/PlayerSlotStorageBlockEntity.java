/*
 * Block entity that presents one slot of the inventory held by UniversalInventory, chosen by
 * slotId, as a one-slot container and menu source. Every Container call ignores the slot index it
 * is given and uses slotId instead. An openers counter plays ender-chest sounds and flips the
 * block's OPEN property on the first open and the last close. A ContainerData of eight ints
 * carries the owner UUID, the block position and slotId to the menu, and slotId is saved and
 * loaded with the rest of the state.
 */
package com.lordador.inventorystorages.blockentities;

import com.lordador.inventorystorages.CommonClass;
import com.lordador.inventorystorages.blocks.PlayerSlotStorageBlock;
import com.lordador.inventorystorages.containers.UniversalInventory;
import com.lordador.inventorystorages.menus.PlayerSlotStorageMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerSlotStorageBlockEntity extends UniversalInventory implements MenuProvider {
	private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
		protected void onOpen(Level level, BlockPos pos, BlockState state) {
			playSound(state, SoundEvents.ENDER_CHEST_OPEN);
			updateBlockState(state, true);
		}
		
		protected void onClose(Level level, BlockPos pos, BlockState state) {
			playSound(state, SoundEvents.ENDER_CHEST_CLOSE);
			updateBlockState(state, false);
		}
		
		protected void openerCountChanged(Level level, BlockPos pos, BlockState state, int eventId, int eventParam) {
		}
		
		// A player counts as an opener only while their open menu is a slot-storage menu whose
		// container is this exact block entity.
		public boolean isOwnContainer(Player player) {
			if (player.containerMenu instanceof PlayerSlotStorageMenu menu) {
				Container container = menu.container;
				return container == PlayerSlotStorageBlockEntity.this;
			} else {
				return false;
			}
		}
	};
	public int slotId = 0;
	/**
	 * Layout: 0–3 are the four ints of the owner UUID, 4–6 the block position and 7 slotId; any
	 * other id reads as 0.
	 */
	protected final ContainerData dataAccess = new ContainerData() {
		public int get(int dataId) {
			return switch (dataId) {
				case 0 -> playerUUID[0];
				case 1 -> playerUUID[1];
				case 2 -> playerUUID[2];
				case 3 -> playerUUID[3];
				case 4 -> getBlockPos().getX();
				case 5 -> getBlockPos().getY();
				case 6 -> getBlockPos().getZ();
				case 7 -> slotId;
				default -> 0;
			};
		}
		
		// Position ids 4–6 come from the block and cannot be written, so writes to them or to
		// unknown ids are ignored.
		public void set(int dataId, int value) {
			switch (dataId) {
				case 0:
					playerUUID[0] = value;
					break;
				case 1:
					playerUUID[1] = value;
					break;
				case 2:
					playerUUID[2] = value;
					break;
				case 3:
					playerUUID[3] = value;
					break;
				case 7:
					slotId = value;
			}
			
		}
		
		// Must match the eight ids read by get, since the menu syncs this many values.
		public int getCount() {
			return 8;
		}
	};
	
	public PlayerSlotStorageBlockEntity(BlockPos pos, BlockState blockState) {
		super(CommonClass.PLAYER_SLOT_STORAGE_BE.get(), pos, blockState);
	}
	
	@Nullable
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		return new PlayerSlotStorageMenu(id, inventory, this, dataAccess);
	}
	
	@NotNull
	public Component getDisplayName() {
		// A bound storage passes the superclass's display name into its translation; an unbound
		// one uses the separate .unbound key.
		return isUUIDValid() ?
			Component.translatable("block.inventorystorages.player_slot_storage.displayname", super.getDisplayName())
		:
			Component.translatable("block.inventorystorages.player_slot_storage.displayname.unbound")
		;
	}
	
	void updateBlockState(BlockState state, boolean open) {
			// UPDATE_ALL notifies neighbours and sends the new state to clients.
			level.setBlock(this.getBlockPos(), state.setValue(PlayerSlotStorageBlock.OPEN, open), Block.UPDATE_ALL);
	}
	
	void playSound(BlockState state, SoundEvent sound) {
		// Sound plays at the face the block points to: a block at (10, 64, 10) facing north (0, 0,
		// -1) gives (10.5, 64.5, 10.0), and pitch is randomised between 0.9 and 1.0.
		Vec3i vec3i = state.getValue(PlayerSlotStorageBlock.FACING).getUnitVec3i();
		double x = this.worldPosition.getX() + 0.5 + vec3i.getX() / 2.0;
		double y = this.worldPosition.getY() + 0.5 + vec3i.getY() / 2.0;
		double z = this.worldPosition.getZ() + 0.5 + vec3i.getZ() / 2.0;
		level.playSound(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, level.getRandom().nextFloat() * 0.1F + 0.9F);
	}
	
	public void startOpen(ContainerUser containerUser) {
		// Removed blocks and spectators are not counted, so spectators cause no sound or OPEN
		// change.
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
	
	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// Data without the key falls back to slot 0.
		slotId = input.getIntOr("slotId", 0);
	}
	
	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putInt("slotId", slotId);
	}
	
	@Override
	public int getContainerSize() {
	    // An unbound storage reports zero slots to callers that iterate by size.
	    return isUUIDValid() ? 1 : 0;
	}
	
	@Override
	public boolean isEmpty() {
	    return getItem().isEmpty();
	}
	
	public ItemStack getItem() {
	    return getItem(slotId);
	}
	
	@Override
	@NotNull
	public ItemStack getItem(int slot) {
	    // The slot argument is ignored and every index reads slotId; e.g. getItem(0) with slotId 5
	    // returns slot 5 of the superclass's contents.
	    return super.getItem(slotId);
	}
	
	@Override
	public List<ItemStack> getItems() {
	    // Builds a fresh one-element list holding the selected stack from getContainer.
	    List<ItemStack> items = new ArrayList<>();
	    items.add(getContainer().getItem(slotId));
	    return items;
	}

	/**
	 * Removal, like the other overrides below, redirects to slotId on the underlying container.
	 */
	@Override public ItemStack removeItem(int slot, int amount) { return getContainer().removeItem(slotId, amount); }
	
	@Override
	public ItemStack removeItemNoUpdate(int slot) { return getContainer().removeItemNoUpdate(slotId); }
	
	@Override public void setItem(int slot, ItemStack stack) { getContainer().setItem(slotId, stack); }
	
	@Override
	public void clearContent() { getItems().clear(); }
	
	@Override public boolean canPlaceItem(int slot, @NotNull ItemStack stack) { return super.canPlaceItem(slotId,stack); }
	
	@Override
	public boolean canTakeItem(Container source, int slot, @NotNull ItemStack stack) { return super.canTakeItem(source,slotId,stack); }
	
}
