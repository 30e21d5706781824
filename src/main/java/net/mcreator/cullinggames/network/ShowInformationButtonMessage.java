/*
 * Server-bound button packet from a Kogane screen. Button 0 only makes the m_6915_ call. Button 1
 * reports a named participant. The buffer constructor must read fields in the same order buffer()
 * writes them. The handler queues its work on the server thread. It checks the communication rule
 * and the target's participant flag, finds the sender's own Kogane and plays an animation, then
 * after 20 ticks sends the sender a block of chat lines about the target.
 */
package net.mcreator.cullinggames.network;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.procedures.ColonyManagerProcedure;
import net.mcreator.cullinggames.procedures.ColonyNameManagerProcedure;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShowInformationButtonMessage {
	/**
	 * Sent in declaration order, with targetName after the three coordinates.
	 */
	private final int buttonID, x, y, z;
	private final String targetName;

	public ShowInformationButtonMessage(int buttonID, int x, int y, int z, String targetName) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.targetName = targetName;
	}

	public ShowInformationButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.targetName = buffer.m_130277_();
	}

	public void buffer(FriendlyByteBuf buffer) {
		buffer.writeInt(buttonID);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
		buffer.m_130070_(targetName);
	}

	public static void handler(ShowInformationButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer p = context.getSender();
			ServerLevel world = p.m_284548_();

			if (message.buttonID == 0) {
				p.m_6915_();
			} else if (message.buttonID == 1) {
				CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
				// Looks the target up by name among connected players. The result is null when
				// nobody by that name is online, and the request then ends with no reply.
				ServerPlayer target = world.m_7654_().m_6846_().m_11255_(message.targetName);
				if (target != null) {
					// The rule is checked only after the target is found. When the rule is off,
					// the request is dropped with no chat reply.
					if (!mapVars.rule_communication)
						return;
					target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(tCap -> {
						if (!tCap.participant) {
							p.m_5661_(Component.m_237110_("cullinggames.kogane.not_participant", target.m_6302_()), false);
							return;
						}
						String playerUUID = p.m_20149_();
						// Scans every entity in the level for a Kogane owned by the sender, not
						// just nearby ones. If the sender owns none, no report is sent.
						for (Entity entityIterator : world.m_8583_()) {
							if (entityIterator instanceof KoganeEntity kogane && entityIterator.getPersistentData().m_128461_("owner_uuid").equals(playerUUID)) {
								kogane.triggerAnim("main_controller", "play_list");
								kogane.getPersistentData().m_128405_("animTimer", 30);
								// The work is deferred by 20 ticks. The lambda reads the target's
								// position and tCap when it runs, so it shows the values from that
								// later tick.
								CullingGamesMod.queueServerWork(20, () -> {
									// The technique id comes from JujutsuCraft's player
									// capability, or 0 when that is absent. Only the number is
									// shown, so id 5 gives "Technique 5".
									int techId = target.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(cap -> (int) cap.PlayerCurseTechnique).orElse(0);
									String techName = "Technique " + techId;
									String colonyInfo = Component.m_237115_("cullinggames.kogane.none_outside").getString();
									List<Vec3> colonias = ColonyManagerProcedure.getColoniesList(world);
									double radius = ColonyManagerProcedure.getRadius(world);
									// The colony test is horizontal only, and the first match
									// wins. For example, radius 100 with dx 60 and dz 80 gives
									// 3600 + 6400 = 10000, which is not above 10000, so the target
									// is inside. The name index is shifted to start at 1.
									for (int i = 0; i < colonias.size(); i++) {
										Vec3 center = colonias.get(i);
										double dx = target.m_20185_() - center.f_82479_;
										double dz = target.m_20189_() - center.f_82481_;
										if (dx * dx + dz * dz <= radius * radius) {
											colonyInfo = ColonyNameManagerProcedure.getDisplayName(i + 1);
											break;
										}
									}
									// World time 96000 divided by 24000 is day 4. With
									// gameStartDay 1 this shows 3, and a negative result is
									// clamped to 0.
									int daysActive = (int) Math.max(0, world.m_46468_() / 24000L - mapVars.gameStartDay);
									p.m_5661_(Component.m_237115_("cullinggames.kogane.participant_info_header"), false);
									p.m_5661_(Component.m_237110_("cullinggames.kogane.participant_name", target.m_6302_()), false);
									p.m_5661_(Component.m_237110_("cullinggames.kogane.days_active", daysActive), false);
									p.m_5661_(Component.m_237110_("cullinggames.kogane.points", (int) tCap.cg_points), false);
									p.m_5661_(Component.m_237110_("cullinggames.kogane.rules_added", (int) tCap.rules_added), false);
									p.m_5661_(Component.m_237110_("cullinggames.kogane.colony_number", colonyInfo), false);
									// The int cast truncates toward zero, so x = -3.7 shows as -3.
									p.m_5661_(Component.m_237110_("cullinggames.kogane.coords", (int) target.m_20185_(), (int) target.m_20189_()), false);
									p.m_5661_(Component.m_237115_("cullinggames.kogane.separator_info"), false);
								});
								// This runs straight after scheduling, so it comes before the
								// delayed report.
								p.m_6915_();
								break;
							}
						}
					});
				}
			}
		});
		// The packet is marked handled at once, while the queued work runs later on the server
		// thread.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CullingGamesMod.addNetworkMessage(ShowInformationButtonMessage.class, ShowInformationButtonMessage::buffer, ShowInformationButtonMessage::new, ShowInformationButtonMessage::handler);
	}
}
