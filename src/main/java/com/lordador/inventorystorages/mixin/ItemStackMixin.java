/*
 * Gives every ItemStack an optional container reference through the extension methods. Once a
 * container is set, each setCount call marks that container changed. With none set, setCount
 * behaves as before.
 */
package com.lordador.inventorystorages.mixin;

import com.lordador.inventorystorages.extensions.ItemStackExtension;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public class ItemStackMixin implements ItemStackExtension {

    @Shadow @Final private static Logger LOGGER;
    @Unique
    Container _InventoryStorages$container;

    /**
     * Runs after setCount's own body, so the container already holds the new count when it is told
     * it changed.
     */
    @Inject(method = "setCount", at = @At("TAIL"))
    public void onSetCount(int count, CallbackInfo ci) {
        if (_InventoryStorages$container != null) {
            _InventoryStorages$container.setChanged();
        }
    }

    @Override
    public Container _InventoryStorages$getContainer() {
        return _InventoryStorages$container;
    }

    @Override
    public void _InventoryStorages$setContainer(Container container) {
        this._InventoryStorages$container = container;
    }
}
