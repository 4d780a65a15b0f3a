/*
 * Block entity that exposes one player's inventory as a Container, with the player identified by a
 * UUID stored on the block. Each Container call goes through getContainer. That returns the live
 * Inventory when the player is online, a freshly loaded OfflinePlayerInventory when not, and a new
 * empty 41-slot SimpleContainer while no UUID is set. The UUID is held as four ints and persisted
 * with an optional display name through loadAdditional and saveAdditional. canPlaceItem and
 * canTakeItem add armor rules for slots 36 to 39.
 */
package com.lordador.inventorystorages.containers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;

public class UniversalInventory extends BlockEntity implements Container {

    public static String playerUUIDKey ="playerUUID";
    /**
     * Packed UUID: part 0 holds the top 32 bits of the most significant long and part 3 the bottom
     * 32 bits of the least. All zeros means no player is linked.
     */
    public int[] playerUUID = new int[4];
    public static String playerNameKey = "playerName";
    /**
     * Null until set or loaded; getDisplayName then falls back to a translatable text.
     */
    public Component playerName;

    public UniversalInventory(BlockEntityType<?> blockEntityType, BlockPos pos, BlockState blockState) {
        super(blockEntityType, pos, blockState);
    }

    public int getContainerSize() {
        // Zero slots while unlinked, so nothing can be shown or moved; otherwise the size of
        // whatever getContainer returns.
        return isUUIDValid() ? getContainer().getContainerSize() : 0;
    }

    public boolean isEmpty() {
        return getContainer().isEmpty();
    }

    public @NotNull ItemStack getItem(int slot) {
        return getContainer().getItem(slot);
    }

    public List<ItemStack> getItems () {
        // Fetched once, so every slot reference in the list comes from the same container; for an
        // offline player that means one read of the file.
        Container container = getContainer();
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            items.add(container.getItem(i));
        }
        return items;
    }

    public ItemStack removeItem(int slot, int amount) {
        return getContainer().removeItem(slot, amount);
    }

    public ItemStack removeItemNoUpdate(int slot) {
        return getContainer().removeItemNoUpdate(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        getContainer().setItem(slot, stack);
    }

    public void clearContent() {
        this.getItems().clear();
    }

    public Component getDisplayName() {
        return playerName != null ? playerName : Component.translatable("block.inventorystorages.player_inventory_storage.displayname.invalid");
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // setUUID re-packs the decoded UUID into the int array; a missing key leaves the previous
        // value, which is all zeros for a new block entity.
        input.read(playerUUIDKey, UUIDUtil.CODEC).ifPresent(uuid -> setUUID(uuid));
        input.read(playerNameKey, ComponentSerialization.CODEC).ifPresent(name -> playerName = name);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // An unlinked block writes no UUID key, so when it is loaded later the array stays at
        // zeros and the block stays unlinked.
        if (isUUIDValid()) output.store(playerUUIDKey, UUIDUtil.CODEC, getUUID());
        if (playerName != null) output.store(playerNameKey, ComponentSerialization.CODEC, playerName);
    }

    @Override
    public boolean stillValid(Player player) {
        // The block entity must still be the one at its position, and the player must be within 8
        // blocks of the block's centre: 64.0 is 8 squared, compared against the squared distance.
        return (this.level != null && this.level.getBlockEntity(this.worldPosition) == this) && player.distanceToSqr(this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5) <= 64.0;
    }

    public ServerPlayer getPlayerOrNull() {
        // Returns null when that player is not online; getPlayerInventory expects an online
        // player, and getContainer calls it only after this returned non-null.
        return level.getServer().getPlayerList().getPlayer(getUUID());
    }

    public Inventory getPlayerInventory() {
        return getPlayerOrNull().getInventory();
    }

    public Container getContainer () {
        if (isUUIDValid()) {
            ServerPlayer serverPlayer = getPlayerOrNull();
            if (serverPlayer == null) {
                // A new OfflinePlayerInventory is built on every call, so its slots are reloaded
                // from the file each time, and a change reaches later calls only through the file
                // it saves.
                return new OfflinePlayerInventory(level, getUUID());
            }
            else {
                return getPlayerInventory();
            }
        }
        else {
            // A new empty container is made on each call, so nothing stored in it survives to the
            // next call.
            return new SimpleContainer(41);
        }
    }

    public boolean canPlaceItem(int slot, @NotNull ItemStack stack) {
        // Armor slots only: slot 36 gives index 2 and slot 39 gives index 5. A new Zombie in this
        // level is the entity asked whether it could wear the stack there. The main inventory and
        // the offhand accept anything.
        if (slot >= 36 && slot <= 39) {
            // container slots 36..39 map to FEET, LEGS, CHEST, HEAD
            EquipmentSlot eqSlot = EquipmentSlot.values()[slot - 34];
            return new Zombie(level).isEquippableInSlot(stack, eqSlot);
        }
        return true;
    }


    public boolean canTakeItem(Container source, int slot, @NotNull ItemStack stack) {
        if (slot >= 36 && slot <= 39) {
            // Armor carrying an enchantment with the prevent-armor-change effect, such as Curse of
            // Binding, cannot be taken out of slots 36..39.
            return !EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE);
        }
        return true;
    }

    /**
     * Empty and never calls the superclass, so removing the block runs no side effects from here;
     * the items belong to the player, not to the block.
     */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }

    //===================UUID=====================
    public static int encodeUUIDPart (UUID uuid, int part) {
        // Splits the UUID into four big-endian 32-bit parts, with each int cast keeping the low 32
        // bits. For a most significant long of 0x0123456789ABCDEF, part 0 is 0x01234567 and part 1
        // is 0x89ABCDEF, which is negative as an int. Any part other than 0..3 gives 0.
        return switch (part) {
            case 0 -> (int) (uuid.getMostSignificantBits() >>> 32);
            case 1 -> (int) uuid.getMostSignificantBits();
            case 2 -> (int) (uuid.getLeastSignificantBits() >>> 32);
            case 3 -> (int) uuid.getLeastSignificantBits();
            default -> 0;
        };
    }

    public static UUID decodeUUID(int[] packed) {
        // The low half is masked with 0xFFFFFFFFL because widening a negative int sign-extends.
        // Without the mask, a part 1 of 0x89ABCDEF would fill the upper 32 bits with ones and wipe
        // out part 0. The array needs at least four elements.
        long msb = ((long) packed[0] << 32) | (packed[1] & 0xFFFFFFFFL);
        long lsb = ((long) packed[2] << 32) | (packed[3] & 0xFFFFFFFFL);
        return new UUID(msb, lsb);
    }

    /**
     * Writes all four parts, so a UUID whose parts are all zero leaves the block reading as
     * unlinked.
     */
    public void setUUID(UUID uuid) {
        this.playerUUID[0] = encodeUUIDPart(uuid, 0);
        this.playerUUID[1] = encodeUUIDPart(uuid, 1);
        this.playerUUID[2] = encodeUUIDPart(uuid, 2);
        this.playerUUID[3] = encodeUUIDPart(uuid, 3);
    }

    public UUID getUUID () {
        // Same packing as decodeUUID, read from this block's own array.
        long msb = ((long) this.playerUUID[0] << 32) | (this.playerUUID[1] & 0xFFFFFFFFL);
        long lsb = ((long) this.playerUUID[2] << 32) | (this.playerUUID[3] & 0xFFFFFFFFL);
        return new UUID(msb, lsb);
    }

    public static boolean isUUIDValid (int[] playerUUID) {
        // A UUID counts as unset only when all four ints are zero; any single part may be zero.
        return !(playerUUID[0] == 0 && playerUUID[1] == 0 && playerUUID[2] == 0 && playerUUID[3] == 0);
    }

    public boolean isUUIDValid () {
        return isUUIDValid(this.playerUUID);
    }
}
