// Host stand-in.
package net.neoforged.neoforge.network.event;

import java.util.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent {
	private Map<String, PayloadRegistrar> registrars = new HashMap<>();

	public PayloadRegistrar registrar(String version) { return registrars.computeIfAbsent(version, PayloadRegistrar::new); }
}
