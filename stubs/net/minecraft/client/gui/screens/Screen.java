// Host stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	private List<AbstractWidget> children = new ArrayList<>();
	public int width, height;
	protected Font font;

	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }
	public List<AbstractWidget> children() { return children; }
	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		font = Minecraft.getInstance().font;
		children.clear();
		init();
	}
	protected void init() { }
	/**
	 * Widgets are only recorded; nothing draws them, since the frame method stays empty.
	 */
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
	public void tick() { }
	// Host: one frame.
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }
}
