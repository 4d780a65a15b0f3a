package com.lordador.inventorystorages;

import host.Start;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the loader stand-in (mixins, then the mod's entrypoint) before any test class loads.
 */
public class BootListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			// Runs once per launcher session, so every test class finds the registries already
			// filled.
			Start.boot();
		} catch (Exception e) {
			// Wraps the checked exception, because this listener method cannot throw one.
			throw new IllegalStateException(e);
		}
	}
}
