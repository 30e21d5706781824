/*
 * Opens the Kogane menu for a player whose Kogane is still nearby. The games must have started and
 * the entity must carry the "KoganeSummon" flag; otherwise the player gets a status message and
 * nothing opens. A server player is matched to the closest entity within range whose "owner_uuid"
 * tag equals the player's UUID string. The position passed in goes to the menu in a byte buffer.
 * If no match is found, the flag is cleared, so the next press reports not summoned instead of
 * searching again.
 */
package net.mcreator.cullinggames.procedures;

import io.netty.buffer.Unpooled;

import java.util.Comparator;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.cullinggames.world.inventory.KoganeInterfaceMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KoganeInterfaceKeyOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
		if (!mapVars.gamesStarted) {
			if (entity instanceof Player _player)
				_player.m_5661_(Component.m_237115_("cullinggames.kogane.games_not_started"), true);
			return;
		}
		boolean isKoganeSummoned = entity.getPersistentData().m_128471_("KoganeSummon");
		String myUUID = entity.m_20148_().toString();
		if (isKoganeSummoned) {
			if (entity instanceof ServerPlayer _serverPlayer) {
				// Buscamos el Kogane propio más cercano
				double range = 10.0;
				Vec3 center = new Vec3(x, y, z);
				// Inflating a zero-size box by 10 gives a 20-block cube centred on the position,
				// so an entity 12 blocks away along one axis falls outside it.
				AABB area = new AABB(center, center).m_82400_(range);

				// Entities without the tag read an empty string and never match; sorting by
				// squared distance picks the nearest when several belong to the player.
				Entity koganeCercano = world.m_6443_(Entity.class, area, e -> e.getPersistentData().m_128461_("owner_uuid").equals(myUUID)).stream()
						.sorted(Comparator.comparingDouble(e -> e.m_20238_(center)))
						.findFirst()
						.orElse(null);

				if (koganeCercano != null) {
					// Si lo encontramos, abrimos la interfaz
					final BlockPos pos = BlockPos.m_274561_(x, y, z);
					_serverPlayer.m_5893_(new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("Kogane Interface");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The position is the only data written to the buffer, and the menu
							// reads it back from there.
							return new KoganeInterfaceMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
						}
					});
				} else {
					// Si no hay Kogane cerca (se fue muy lejos o fue destruido), actualizamos la variable
					entity.getPersistentData().m_128379_("KoganeSummon", false);
					_serverPlayer.m_5661_(Component.m_237115_("cullinggames.kogane.too_far"), true);
				}
			}
		} else {
			if (entity instanceof Player _player)
				_player.m_5661_(Component.m_237115_("cullinggames.kogane.not_summoned"), true);
		}
	}
}
