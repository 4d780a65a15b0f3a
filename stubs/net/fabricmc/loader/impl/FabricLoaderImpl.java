// Host stand-in.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.MixinService;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
	private Set<String> mods = new HashSet<>();
	private EnvType environment;

	// Once per JVM: reads each fabric.mod.json, applies its mixins, then runs its "main" entrypoints.
	public static synchronized void boot(EnvType environment) throws Exception {
		if (INSTANCE.environment != null) return;
		INSTANCE.environment = environment;
		List<JsonObject> found = new ArrayList<>();
		for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { found.add(new JsonParser().parse(reader).getAsJsonObject()); }
		}
		List<String> configs = new ArrayList<>();
		for (JsonObject mod : found) {
			INSTANCE.mods.add(mod.get("id").getAsString());
			if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
		}
		MixinService.boot(configs);
		for (JsonObject mod : found) {
			JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
			// Only main entrypoints run; client and server entrypoints are skipped in either
			// EnvType, unlike Fabric Loader.
			if (!entrypoints.has("main")) continue;
			for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
			}
		}
	}

	/**
	 * Null until boot runs, unlike Fabric Loader.
	 */
	public EnvType getEnvironmentType() { return environment; }
	public boolean isModLoaded(String id) { return mods.contains(id); }
	public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
