// Host stand-in.
package net.minecraft.references;

import net.minecraft.resources.Identifier;

public record BlockItemId(Identifier identifier) {
}
