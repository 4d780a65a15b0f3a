/*
 * Handle to a registered entry that exposes its registry, its holder and a value supplier. By
 * default, get reads through the supplier.
 */
package com.lordador.inventorystorages.helper.registry;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public interface UniversalRegistryObject<R, T extends R> {
    Registry<R> registry();

    Supplier<T> supplier();

    Object loaderSpecific();

    Holder<T> holder();

    default T get() {
        return supplier().get();
    }
}
