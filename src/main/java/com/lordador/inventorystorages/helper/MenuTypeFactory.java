package com.lordador.inventorystorages.helper;

import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuTypeFactory {

    /**
     * The supplier builds the client side menu when the server opens one of this type.
     */
    public static <T extends AbstractContainerMenu> MenuType<T> create(MenuType.MenuSupplier<T> supplier, FeatureFlagSet flags) {
        // The flags gate the menu type by feature set, as for vanilla menu types.
        return new MenuType<>(supplier, flags);
    }
}
