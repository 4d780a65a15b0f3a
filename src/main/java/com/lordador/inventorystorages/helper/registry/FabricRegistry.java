/*
 * Registers objects into vanilla registries at the moment each method is called, and wraps the
 * holder that comes back in a FabricRegistryObject. The item and block variants first build the
 * properties and tag them with a registry key made from the same id. Only then do they hand the
 * properties to the factory, so nothing is deferred to a later event.
 */
package com.lordador.inventorystorages.helper.registry;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FabricRegistry implements UniversalRegistry {
    @Override
    public void init(Object bus) {

    }

    @Override
    public <R, T extends R> UniversalRegistryObject<R, T> register(Registry<R> registry, Identifier id, Supplier<T> object) {
        // The supplier is called once, here, and its value is registered under id. The raw cast
        // turns the returned holder into Holder<T>, which fits because the registered value is
        // that T.
        Holder<T> registered = (Holder) Registry.registerForHolder(registry, id, object.get());
        return new FabricRegistryObject<>(registry, registered);
    }

    @Override
    public <I extends Item> UniversalRegistryObject<Item, I> registerItem(Identifier id, Function<Item.Properties, ? extends I> func, Supplier<Item.Properties> properties) {
        // The properties get their ITEM key before func runs, so the item is built already
        // carrying the key it is registered under.
        Holder<I> item = (Holder) Registry.registerForHolder(
                BuiltInRegistries.ITEM,
                id,
                func.apply(properties.get()
                        .setId(ResourceKey.create(Registries.ITEM, id)))
        );
        return new FabricRegistryObject<>(BuiltInRegistries.ITEM, item);
    }

    @Override
    public <B extends Block> UniversalRegistryObject<Block, B> registerBlock(Identifier id, Function<BlockBehaviour.Properties, ? extends B> func, Supplier<BlockBehaviour.Properties> properties) {
        // Same order as for items: the BLOCK key is set on the properties before func builds the
        // block.
        Holder<B> block = (Holder) Registry.registerForHolder(
                BuiltInRegistries.BLOCK,
                id,
                func.apply(properties.get()
                        .setId(ResourceKey.create(Registries.BLOCK, id)))
        );
        return new FabricRegistryObject<>(BuiltInRegistries.BLOCK, block);
    }
}
