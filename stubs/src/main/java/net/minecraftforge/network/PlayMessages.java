// Stand-in for Forge 47: the entity spawn message given to client factories.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
