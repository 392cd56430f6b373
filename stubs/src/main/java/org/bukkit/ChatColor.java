// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public final class ChatColor {
	public static final String GREEN = "\u00a7a", DARK_RED = "\u00a74";

	/**
	 * Unlike Bukkit, which also lowercases the code letter, this keeps uppercase codes as they
	 * are.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
