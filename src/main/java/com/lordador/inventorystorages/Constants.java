/*
 * Holds the resource namespace, the display name, and a logger named after it.
 */
package com.lordador.inventorystorages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
	public static final String MODID = "inventorystorages";
	public static final String MOD_NAME = "inventory Storages";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
	
}
