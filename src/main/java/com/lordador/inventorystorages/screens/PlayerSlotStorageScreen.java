/*
 * Client screen for the player slot storage menu, with a Set owner button and a two-character
 * field for a slot id from 0 to 40. The menu's synced data supplies the block position at indices
 * 4 to 6 and the current slot id at index 7. Each accepted change to the field sends C2SSetSlotId
 * to the server. For the first few ticks after opening, the field is overwritten with the synced
 * id if it differs.
 */
package com.lordador.inventorystorages.screens;

import com.lordador.inventorystorages.menus.PlayerSlotStorageMenu;
import com.lordador.inventorystorages.payloads.C2SSetOwner;
import com.lordador.inventorystorages.payloads.C2SSetSlotId;
import com.lordador.inventorystorages.platform.Services;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;

import org.jetbrains.annotations.NotNull;

public class PlayerSlotStorageScreen extends AbstractContainerScreen<PlayerSlotStorageMenu> {

    public AbstractButton setOwnerButton;
    public EditBox slotIdEditBox;

    public PlayerSlotStorageScreen(PlayerSlotStorageMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 137);
        this.inventoryLabelX = 8;
        this.inventoryLabelY = 43;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        Identifier texture = Identifier.fromNamespaceAndPath("inventorystorages", "textures/gui/player_slot_storage.png");
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
    }

    @Override
    protected void extractLabels(@NotNull GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        super.extractLabels(graphics, mouseX, mouseY);
        // Draws the slot label at 32, 22 within the screen image, in dark grey and without a
        // shadow.
        graphics.text(font,
                Component.translatable("block.inventorystorages.player_slot_storage.slot"),
                32, 22, 0x404040, false);
    }

    @Override
    protected void init() {
        super.init();
        // The data object is captured once, but the lambdas read from it when they run, so they
        // see values synced after init.
        ContainerData data = menu.data;
        setOwnerButton = Button.builder(Component.literal("Set"), button -> {
            Services.PLATFORM.sendPayloadToServer(new C2SSetOwner(new BlockPos(data.get(4), data.get(5), data.get(6))));
        }).bounds(leftPos + 145, topPos + 18, 24, 16).build();
        this.addRenderableWidget(setOwnerButton);
        slotIdEditBox = new EditBox(font, leftPos + 56, topPos + 16, 60, 20,
                Component.translatable("block.inventorystorages.player_slot_storage.slot")) {
            @Override
            public void setFocused(boolean focused) {
                super.setFocused(focused);
                // Losing focus runs the responder again, which turns empty text into "0".
                if (!focused) setValue(getValue());
            }
        };
        // The responder is not attached yet, so this seed sends nothing and leaves lastValid
        // empty.
        slotIdEditBox.setValue(String.valueOf(data.get(7)));
        // Two characters plus the digit check cap typed input at 99 before the range test below.
        slotIdEditBox.setMaxLength(2);
        // Runs on every text change, including changes made by setValue inside this lambda and in
        // containerTick.
        slotIdEditBox.setResponder(text -> {
            if (text.isEmpty()) {
                lastValid = "";
            } else if (text.matches("\\d{1,2}")) {
                try {
                    int value = Integer.parseInt(text);
                    if (value >= 0 && value <= 40) {
                        lastValid = text;
                    }
                } catch (NumberFormatException ignored) {}
            }

            // Rejected text, such as "1a", is replaced with the last accepted text. That setValue
            // runs this responder again with valid text, and this call returns without sending.
            if (!lastValid.equals(text)) {
                slotIdEditBox.setValue(lastValid);
                return;
            }

            // This branch only runs while the field is unfocused, for example after the focus
            // override above. Empty text then becomes "0", so the field is not left blank.
            if (!slotIdEditBox.isFocused()) {
                if (text.isEmpty()) {
                    slotIdEditBox.setValue("0");
                } else {
                    int value = Integer.parseInt(text);
                    if (value < 0) {
                        slotIdEditBox.setValue("0");
                    } else if (value > 40) {
                        slotIdEditBox.setValue("40");
                    }
                }
            }

            // Empty text fails to parse and is sent as slot 0.
            int value;
            try {
                value = Integer.parseInt(text);
            } catch (Exception e) {
                value = 0;
            }
            // Sent on every accepted change, including each keystroke, together with the position
            // from synced indices 4 to 6.
            Services.PLATFORM.sendPayloadToServer(new C2SSetSlotId(new BlockPos(data.get(4), data.get(5), data.get(6)), value));
        });
        this.addRenderableWidget(slotIdEditBox);
    }

    /**
     * Last text the responder accepted. It starts empty, so an empty field is always accepted.
     */
    private String lastValid = "";

    /**
     * Ticks left during which the field may still be refreshed from the synced slot id.
     */
    int receiveSlotIdTime = 5;

    @Override
    protected void containerTick() {
        super.containerTick();

        // For up to five ticks, copies synced index 7 into the field if it differs, then stops.
        // For example, if the field shows "0" and index 7 arrives as 12, the field becomes "12",
        // the counter drops to 0, and later typing is left alone.
        if (receiveSlotIdTime > 0) {
            receiveSlotIdTime --;

            int slotId = menu.data.get(7);
            if (!String.valueOf(slotId).equals(slotIdEditBox.getValue())) {
                // This setValue goes through the responder, so the synced id also becomes
                // lastValid and is sent back to the server.
                slotIdEditBox.setValue(String.valueOf(slotId));
                receiveSlotIdTime = 0;
            }
        }
    }
}
