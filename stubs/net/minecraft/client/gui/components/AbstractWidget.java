// Host stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	private boolean focused;

	/**
	 * Position, size and message are dropped, unlike the game's widget, which keeps them.
	 */
	protected AbstractWidget(int x, int y, int width, int height, Component message) { }
	public boolean isFocused() { return focused; }
	public void setFocused(boolean focused) { this.focused = focused; }
}
