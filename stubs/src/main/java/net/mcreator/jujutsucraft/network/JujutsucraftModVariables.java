// Stand-in for the jujutsucraft mod: each player's technique, cursed energy and body item; kept on the server (nothing
// reads them on a client) and through death.
package net.mcreator.jujutsucraft.network;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JujutsucraftModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void attach(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player) {
			LazyOptional<PlayerVariables> vars = LazyOptional.of(new PlayerVariables()::self);
			// This provider saves nothing, unlike the mod's, which writes the variables to the
			// player's saved data.
			event.addCapability(new ResourceLocation("jujutsucraft", "player_variables"), new ICapabilityProvider() {
				public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
					return cap == PLAYER_VARIABLES_CAPABILITY ? vars.cast() : LazyOptional.empty();
				}
			});
		}
	}

	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY).orElse(null);
		PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).orElse(null);
		clone.PlayerCurseTechnique = original.PlayerCurseTechnique;
		clone.PlayerCursePower = original.PlayerCursePower;
		clone.BodyItem = original.BodyItem;
	}

	public static class PlayerVariables {
		public double PlayerCurseTechnique = 0;
		public double PlayerCursePower = 0;
		public ItemStack BodyItem = ItemStack.EMPTY;

		PlayerVariables self() {
			return this;
		}

		/**
		 * Empty here, whereas the mod's method sends the variables to that player's client.
		 */
		public void syncPlayerVariables(Entity entity) {
		}
	}
}
