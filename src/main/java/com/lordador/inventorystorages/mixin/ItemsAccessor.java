/*
 * Mixin invoker for Items.registerBlock, so code outside Items can register a block item from a
 * block item id and a block.
 */
package com.lordador.inventorystorages.mixin;

import net.minecraft.references.BlockItemId;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Items.class)
public interface ItemsAccessor {

    @Invoker("registerBlock")
    static Item _InventoryStorages$invokeRegisterBlock(BlockItemId id, Block block) {
        // Mixin replaces this body; the throw only runs if the invoker was not applied.
        throw new AssertionError();
    }
}
