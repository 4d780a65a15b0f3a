/*
 * Pairs a registry with the holder returned from registering into it. Both get and supplier read
 * the holder's value when called, and there is no loader-specific handle.
 */
package com.lordador.inventorystorages.helper.registry;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public class FabricRegistryObject<R, T extends R> implements UniversalRegistryObject<R, T> {

    public final Registry<R> registry;
    public final Holder<T> holder;

    /**
     * Package-private, so only code in this package, such as FabricRegistry, can create one.
     */
    FabricRegistryObject(Registry<R> registry, Holder<T> holder) {
        this.registry = registry;
        this.holder = holder;
    }

    @Override
    public Registry<R> registry() {
        return registry;
    }

    @Override
    public Supplier<T> supplier() {
        return holder::value;
    }

    @Override
    public Object loaderSpecific() {
        return null;
    }

    @Override
    public Holder<T> holder() {
        return holder;
    }

    @Override
    public T get() {
        return holder.value();
    }
}
