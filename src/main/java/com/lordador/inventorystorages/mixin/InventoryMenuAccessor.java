/*
 * Exposes InventoryMenu's static TEXTURE_EMPTY_SLOTS map, keyed by equipment slot, through a Mixin
 * accessor.
 */
package com.lordador.inventorystorages.mixin;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(InventoryMenu.class)
public interface InventoryMenuAccessor {

    @Accessor("TEXTURE_EMPTY_SLOTS")
    static Map<EquipmentSlot, Identifier> _InventoryStorages$getTextureEmptySlots() {
        // Mixin replaces this body when the class loads, so the throw only runs if the accessor
        // was not applied.
        throw new AssertionError();
    }
}
