/*
 * Attaches a Container to an item stack and reads it back.
 */
package com.lordador.inventorystorages.extensions;

import net.minecraft.world.Container;

public interface ItemStackExtension {
    Container _InventoryStorages$getContainer();

    void _InventoryStorages$setContainer(Container container);
}
