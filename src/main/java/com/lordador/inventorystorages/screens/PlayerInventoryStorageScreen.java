/*
 * Client screen for the player inventory storage menu. It draws a 176 by 202 background texture
 * and adds a Set button. Pressing the button sends C2SSetOwner with a block position read from the
 * menu's synced data at indices 4, 5 and 6.
 */
package com.lordador.inventorystorages.screens;

import com.lordador.inventorystorages.menus.PlayerInventoryStorageMenu;
import com.lordador.inventorystorages.payloads.C2SSetOwner;
import com.lordador.inventorystorages.platform.Services;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;

public class PlayerInventoryStorageScreen extends AbstractContainerScreen<PlayerInventoryStorageMenu> {

    AbstractButton setOwnerButton;

    public PlayerInventoryStorageScreen(PlayerInventoryStorageMenu menu, Inventory playerInventory, Component title) {
        // The image size matches the texture region blitted below, and the player inventory label
        // sits at 8, 111 inside it.
        super(menu, playerInventory, title, 176, 202);
        this.inventoryLabelX = 8;
        this.inventoryLabelY = 111;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        // Draws the top-left imageWidth by imageHeight region of a texture sheet treated as 256 by
        // 256, at the screen's origin.
        Identifier texture = Identifier.fromNamespaceAndPath("inventorystorages", "textures/gui/player_inventory_storage.png");
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
    }

    @Override
    protected void init() {
        super.init();
        // The button is built here rather than in the constructor, because leftPos and topPos are
        // only set by super.init().
        setOwnerButton = Button.builder(Component.literal("Set"), button -> {
            ContainerData data = menu.data;
            // Indices 4 to 6 are read as x, y and z when the button is pressed, so the position
            // reflects the latest synced data.
            Services.PLATFORM.sendPayloadToServer(new C2SSetOwner(new BlockPos(data.get(4), data.get(5), data.get(6))));
        }).bounds(leftPos + 145, topPos + 18, 24, 16).build();
        this.addRenderableWidget(setOwnerButton);
    }
}
