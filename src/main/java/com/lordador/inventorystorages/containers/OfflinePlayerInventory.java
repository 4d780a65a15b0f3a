/*
 * Presents a player's 41 inventory slots as a Container, whether the player is online or not. The
 * constructor fills every slot with ItemStack.EMPTY and then calls load. If the player is
 * connected, load copies the live ServerPlayer stacks; otherwise it parses the player's compressed
 * .dat file from the world's player data directory. setItem, clearContent and any removeItem that
 * takes something end in setChanged, which calls save and rewrites that same file. Slots 0 to 35
 * are the main inventory, 36 to 39 the armor pieces from feet up, and 40 the offhand.
 */
package com.lordador.inventorystorages.containers;

import com.mojang.serialization.DataResult;
import com.lordador.inventorystorages.extensions.ItemStackExtension;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.jetbrains.annotations.NotNull;

public class OfflinePlayerInventory implements Container, Nameable {
    private static final int CONTAINER_SIZE = 41; // 36 storage slots + 4 armor slots + offhand
    private final ItemStack[] contents = new ItemStack[CONTAINER_SIZE];
    private final UUID playerUUID;
    private final Level level;
    /**
     * Shown by getName when the player is offline and the file is missing, unreadable or has no
     * Name tag.
     */
    private Component displayName = Component.literal("Offline Player");

    public OfflinePlayerInventory(Level level, UUID playerUUID) {
        this.level = level;
        this.playerUUID = playerUUID;

        for (int i = 0; i < CONTAINER_SIZE; i++) {
            contents[i] = ItemStack.EMPTY;
        }

        // load runs last, after level and playerUUID are set and every slot is non-null, because
        // it reads both fields and only overwrites the slots it finds data for.
        load();
    }

    /**
     * Reads one equipment entry by key into a fixed slot; a missing key or a stack that fails to
     * decode leaves the slot as it was, normally ItemStack.EMPTY. Registry-aware ops are used
     * because item ids and components are resolved through the level's registries.
     */
    private void loadEquipmentSlot(CompoundTag equipment, String key, int contentsSlot) {
        if (!equipment.contains(key)) return;
        var stackTag = equipment.getCompoundOrEmpty(key);
        DataResult<ItemStack> result = ItemStack.CODEC.parse(level.registryAccess().createSerializationContext(NbtOps.INSTANCE), stackTag);
        if (result.isSuccess()) {
            contents[contentsSlot] = result.getOrThrow();
        }
    }

    /**
     * Inverse of loadEquipmentSlot: an empty slot writes no key, and an encode failure or a result
     * that is not a CompoundTag is dropped silently, so that key is simply absent on disk.
     */
    private void saveEquipmentSlot(CompoundTag equipment, String key, int contentsSlot) {
        ItemStack stack = contents[contentsSlot];
        if (stack.isEmpty()) return;
        DataResult<Tag> result = ItemStack.CODEC.encodeStart(level.registryAccess().createSerializationContext(NbtOps.INSTANCE), stack);
        if (result.isSuccess() && result.getOrThrow() instanceof CompoundTag tag) {
            equipment.put(key, tag);
        }
    }

    private void load() {
        // A connected player is read from memory; the file is read only when the player list has
        // no entry for this UUID.
        var serverPlayer = level.getServer().getPlayerList().getPlayer(playerUUID);
        if (serverPlayer == null) {
            try {
                Path playerdataDir = level.getServer().getWorldPath(LevelResource.PLAYER_DATA_DIR);
                Path playerFile = playerdataDir.resolve(playerUUID + ".dat");

                // No file means no saved data, so all slots stay empty and the default name is
                // kept.
                if (!playerFile.toFile().exists()) {
                    return;
                }

                // unlimitedHeap puts no size cap on the read; an IOException here is caught below
                // and leaves every slot empty.
                CompoundTag playerTag = NbtIo.readCompressed(playerFile, NbtAccounter.unlimitedHeap());

                if (playerTag != null) {
                    ListTag inv = playerTag.getListOrEmpty("Inventory");
                    var registryOps = level.registryAccess().createSerializationContext(NbtOps.INSTANCE);

                    for (int i = 0; i < inv.size(); i++) {
                        var stackTag = inv.getCompoundOrEmpty(i);
                        // Entries without an int Slot are skipped, as are entries whose stack
                        // fails to decode or decodes empty.
                        var vanillaSlotOptional = stackTag.getInt("Slot");
                        if (vanillaSlotOptional.isPresent()) {
                            DataResult<ItemStack> stackResult = ItemStack.CODEC.parse(registryOps, stackTag);
                            if (stackResult.isSuccess()) {
                                ItemStack stack = stackResult.getOrThrow();
                                if (!stack.isEmpty()) {
                                    int vanillaSlot = vanillaSlotOptional.get();
                                    // Only main-inventory indices are taken from this list, so an
                                    // entry with Slot 100 is ignored; armor and offhand come from
                                    // the separate equipment compound below.
                                    if (vanillaSlot >= 0 && vanillaSlot < 36) {
                                        contents[vanillaSlot] = stack;
                                    }
                                }
                            }
                        }
                    }

                    var equipment = playerTag.getCompoundOrEmpty("equipment");
                    loadEquipmentSlot(equipment, "feet", 36);    // slot 0 = boots
                    loadEquipmentSlot(equipment, "legs", 37);    // slot 1 = leggings
                    loadEquipmentSlot(equipment, "chest", 38);   // slot 2 = chestplate
                    loadEquipmentSlot(equipment, "head", 39);    // slot 3 = helmet
                    loadEquipmentSlot(equipment, "offhand", 40); // slot 4 = offhand

                    // Reached only on the file path: the stack in every slot, including
                    // ItemStack.EMPTY in unfilled ones, is handed this container through
                    // ItemStackExtension.
                    for (ItemStack stack : contents) {
                        ((ItemStackExtension)stack)._InventoryStorages$setContainer(this);
                    }

                    // The "?" default of getStringOr applies only when Name exists but is not a
                    // string, since the key's presence is checked first.
                    if (playerTag.contains("Name")) {
                        this.displayName = Component.literal(playerTag.getStringOr("Name", "?"));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            // The live stacks themselves are held, so taking from this container takes from the
            // player. Indices 0..40 line up one to one with the player's inventory.
            for (int i = 0; i < 36; ++i) {
                contents[i] = serverPlayer.getInventory().getItem(i);
            }
            for (int i = 0; i < 4; ++i){
                contents[36 + i] = serverPlayer.getInventory().getItem(36 + i);
            }
            contents[40] = serverPlayer.getInventory().getItem(40);

            this.displayName = serverPlayer.getDisplayName();
        }
    }

    /**
     * Rebuilds Inventory and equipment from contents and writes them into the player's .dat file.
     * The existing root tag is read first, so every other key in the file is kept and only those
     * two keys are replaced wholesale.
     */
    public void save() {
        try {
            Path playerdataDir = level.getServer().getWorldPath(LevelResource.PLAYER_DATA_DIR);
            Path playerFile = playerdataDir.resolve(playerUUID + ".dat");

            CompoundTag root = playerFile.toFile().exists() ?
                    NbtIo.readCompressed(playerFile, NbtAccounter.unlimitedHeap()) :
                    new CompoundTag();

            // Only slots 0..35 go into the list, each tagged with its index as a byte Slot. Empty
            // slots are left out, which matches load treating any absent slot as empty.
            ListTag inv = new ListTag();
            var registryOps = level.registryAccess().createSerializationContext(NbtOps.INSTANCE);
            for (int i = 0; i < 36; i++) {
                if (!contents[i].isEmpty()) {
                    DataResult<Tag> tagResult = ItemStack.CODEC.encodeStart(registryOps, contents[i]);
                    if (tagResult.isSuccess() && tagResult.getOrThrow() instanceof CompoundTag tag) {
                        tag.putByte("Slot", (byte) i);
                        inv.add(tag);
                    }
                }
            }

            CompoundTag equipment = new CompoundTag();
            saveEquipmentSlot(equipment, "feet", 36);    // slot 0 = boots
            saveEquipmentSlot(equipment, "legs", 37);    // slot 1 = leggings
            saveEquipmentSlot(equipment, "chest", 38);   // slot 2 = chestplate
            saveEquipmentSlot(equipment, "head", 39);    // slot 3 = helmet
            saveEquipmentSlot(equipment, "offhand", 40); // slot 4 = offhand

            root.put("Inventory", inv);
            root.put("equipment", equipment);

            // An IOException from reading or writing is printed and swallowed, so callers such as
            // setItem never see a failure.
            NbtIo.writeCompressed(root, playerFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack s : contents) {
            if (!s.isEmpty()) return false;
        }
        return true;
    }

    @Override
    @NotNull
    public ItemStack getItem(int i) {
        // Out-of-range indices read as ItemStack.EMPTY instead of throwing.
        return (i >= 0 && i < CONTAINER_SIZE) ? contents[i] : ItemStack.EMPTY;
    }

    @Override
    @NotNull
    public ItemStack removeItem(int i, int count) {
        if (i >= 0 && i < CONTAINER_SIZE) {
            ItemStack current = contents[i];
            // split takes up to count items off the stored stack in place and returns them; a
            // stack of 10 split by 3 leaves 7 in the slot. When that stack came from an online
            // player, the player loses the items too. Only a non-empty result triggers a save.
            ItemStack result = current.split(count);
            if (!result.isEmpty()) {
                setChanged();
            }
            return result;
        }
        return ItemStack.EMPTY;
    }

    @Override
    @NotNull
    public ItemStack removeItemNoUpdate(int i) {
        if (i >= 0 && i < CONTAINER_SIZE) {
            // Clears the slot without calling setChanged, so this call writes nothing to disk.
            ItemStack stack = contents[i];
            contents[i] = ItemStack.EMPTY;
            return stack;
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int i, @NotNull ItemStack itemStack) {
        if (i >= 0 && i < CONTAINER_SIZE) {
            // Only this array's reference changes; the stack that was there before is not
            // modified, even when it is a live stack from an online player. save then writes the
            // new slot contents to the file.
            contents[i] = itemStack;
            setChanged();
        }
    }

    @Override
    public void setChanged() {
        save();
    }

    @Override
    public boolean stillValid(Player player) {
        // No distance or ownership check is made, so any player may keep this container open.
        return true;
    }

    public void clearContent() {
        // Resets all 41 slots and then saves once, so the file ends up with an empty Inventory
        // list and an empty equipment tag.
        for (int i = 0; i < CONTAINER_SIZE; i++) {
            contents[i] = ItemStack.EMPTY;
        }
        setChanged();
    }

    public Component getName() {
        return displayName;
    }
}
