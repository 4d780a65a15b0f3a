// Host stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity implements ContainerUser {
	private UUID uuid;
	private String name;
	private Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	private float yRot;

	public Player(Level level, UUID uuid, String name) { super(level); this.uuid = uuid; this.name = name; }
	public UUID getUUID() { return uuid; }
	public Component getName() { return Component.literal(name); }
	public Component getDisplayName() { return getName(); }
	public Inventory getInventory() { return inventory; }
	public LivingEntity getLivingEntity() { return this; }
	public double getContainerInteractionRange() { return 4.5; }
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
	/**
	 * Sets null, where the game falls back to the player's inventory menu, so null means no open
	 * menu here.
	 */
	public void closeContainer() { containerMenu = null; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public Direction getDirection() { return Direction.fromYRot(yRot); }
}
