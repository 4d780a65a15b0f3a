// Host stand-in.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
