// Host stand-in.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public class Event<T> {
	private List<T> handlers = new ArrayList<>();
	private Function<List<T>, T> invokerFactory;

	/**
	 * A public constructor, unlike Fabric, where events come from EventFactory.
	 */
	public Event(Function<List<T>, T> invokerFactory) { this.invokerFactory = invokerFactory; }
	public void register(T listener) { handlers.add(listener); }
	public T invoker() { return invokerFactory.apply(handlers); }
}
