// Host stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public interface Component {
	String getString();

	static Component literal(String text) { return () -> text; }

	// Resolves through assets/<key's second part>/lang/en_us.json.
	static Component translatable(String key, Object... args) {
		return () -> {
			String[] parts = key.split("\\.");
			try (InputStream in = Component.class.getResourceAsStream("/assets/" + (parts.length > 1 ? parts[1] : "minecraft") + "/lang/en_us.json")) {
				JsonObject lang = in == null ? new JsonObject() : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
				return lang.has(key) ? String.format(lang.get(key).getAsString(), resolved) : key;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		};
	}
}
