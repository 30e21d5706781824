// Stand-in for Minecraft 1.20.1: chat formats.
package net.minecraft;

public enum ChatFormatting {
	BOLD, WHITE
}
