// Host stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;

public class Registry<T> {
	private Map<Identifier, T> byId = new LinkedHashMap<>();

	public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
		// A direct holder here, where the game returns a reference holder bound to the registry
		// entry.
		return Holder.direct(value);
	}
	public T getValue(Identifier id) { return byId.get(id); }
	public Identifier getKey(T value) { return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
}
