/*
 * Declares every block, block item, block-entity type and menu type through one platform-supplied
 * registry and keeps them as static handles that other code reads with get(). Each entry is an id
 * plus a supplier, so its object is built when the registry runs the supplier, not when the field
 * initialises. The item, block-entity and menu suppliers call get() on the block handles, so those
 * blocks must be resolvable by then. init forwards the loader's bus to the registry, and id puts
 * every path under the mod namespace.
 */
package com.lordador.inventorystorages;

import com.lordador.inventorystorages.blockentities.PlayerInventoryStorageBlockEntity;
import com.lordador.inventorystorages.blockentities.PlayerSlotStorageBlockEntity;
import com.lordador.inventorystorages.blocks.PlayerInventoryStorageBlock;
import com.lordador.inventorystorages.blocks.PlayerSlotStorageBlock;
import com.lordador.inventorystorages.helper.MenuTypeFactory;
import com.lordador.inventorystorages.helper.registry.UniversalRegistry;
import com.lordador.inventorystorages.helper.registry.UniversalRegistryObject;
import com.lordador.inventorystorages.menus.PlayerInventoryStorageMenu;
import com.lordador.inventorystorages.menus.PlayerSlotStorageMenu;
import com.lordador.inventorystorages.platform.Services;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class CommonClass {
	
	/**
	 * Must stay above the entries below: static fields initialise in text order, so moving it
	 * lower would leave it null when the first registerBlock call runs.
	 */
	public static UniversalRegistry REGISTRY = Services.PLATFORM.createUniversalRegistry();
	/**
	 * Properties are supplied lazily; strength 6.0 sets both hardness and explosion resistance,
	 * and drops need the correct tool.
	 */
	public static final UniversalRegistryObject<Block, Block> PLAYER_INVENTORY_STORAGE = REGISTRY.registerBlock(
			id("player_inventory_storage"),
			PlayerInventoryStorageBlock::new,
			() -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE)
					.requiresCorrectToolForDrops()
					.strength(6.0F)
	);
	public static final UniversalRegistryObject<Block, Block> PLAYER_SLOT_STORAGE = REGISTRY.registerBlock(
			id("player_slot_storage"),
			PlayerSlotStorageBlock::new,
			() -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE)
					.requiresCorrectToolForDrops()
					.strength(6.0F)
	);
	/**
	 * The item reuses the block's path, which is allowed because each kind goes to a separate
	 * registry; useBlockDescriptionPrefix gives the item the block's translation key.
	 */
	public static final UniversalRegistryObject<Item, BlockItem> PLAYER_INVENTORY_STORAGE_ITEM = REGISTRY.registerItem(
			id("player_inventory_storage"),
			properties -> new BlockItem(PLAYER_INVENTORY_STORAGE.get(), properties),
			() -> new Item.Properties().useBlockDescriptionPrefix()
	);
	public static final UniversalRegistryObject<Item, BlockItem> PLAYER_SLOT_STORAGE_ITEM = REGISTRY.registerItem(
			id("player_slot_storage"),
			properties -> new BlockItem(PLAYER_SLOT_STORAGE.get(), properties),
			() -> new Item.Properties().useBlockDescriptionPrefix()
	);
	/**
	 * Set.of binds this type to this one block only.
	 */
	public static final UniversalRegistryObject<BlockEntityType<?>, BlockEntityType<PlayerInventoryStorageBlockEntity>> PLAYER_INVENTORY_STORAGE_BE = REGISTRY.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			id("player_inventory_storage"),
			() -> new BlockEntityType<>(
					PlayerInventoryStorageBlockEntity::new,
					Set.of(PLAYER_INVENTORY_STORAGE.get())
			)
	);
	public static final UniversalRegistryObject<BlockEntityType<?>, BlockEntityType<PlayerSlotStorageBlockEntity>> PLAYER_SLOT_STORAGE_BE = REGISTRY.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			id("player_slot_storage"),
			() -> new BlockEntityType<>(
					PlayerSlotStorageBlockEntity::new,
					Set.of(PLAYER_SLOT_STORAGE.get())
			)
	);
	public static final UniversalRegistryObject<MenuType<?>, MenuType<PlayerInventoryStorageMenu>> PLAYER_INVENTORY_STORAGE_MENU = REGISTRY.register(
			BuiltInRegistries.MENU,
			id("player_inventory_storage"),
			() -> MenuTypeFactory.create(PlayerInventoryStorageMenu::new, FeatureFlags.DEFAULT_FLAGS)
	);
	public static final UniversalRegistryObject<MenuType<?>, MenuType<PlayerSlotStorageMenu>> PLAYER_SLOT_STORAGE_MENU = REGISTRY.register(
			BuiltInRegistries.MENU,
			id("player_slot_storage"),
			() -> MenuTypeFactory.create(PlayerSlotStorageMenu::new, FeatureFlags.DEFAULT_FLAGS)
	);
	
	public static void init(Object bus) {
		REGISTRY.init(bus);
	}
	
	/**
	 * Example: id("player_slot_storage") gives inventorystorages:player_slot_storage, the same id
	 * for the block, item, block-entity type and menu.
	 */
	public static Identifier id(String id) {
		return Identifier.fromNamespaceAndPath(Constants.MODID, id);
	}
	
}
