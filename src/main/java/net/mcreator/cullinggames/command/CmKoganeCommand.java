/*
 * Registers a player command tree under "kogane" that drives a running game: moving to and listing
 * colonies, reporting the colony the caller stands in, reporting on another participant, moving
 * points, proposing and settling participant swaps, buying rules and ending the game. World-wide
 * state lives in CullingGamesModVariables.MapVariables (started flag, rule flags, game master,
 * assimilation target). Per-player state lives in a capability (points, participant, rules_added,
 * kogane_presente) and in persistent data keys such as ExchangeRequestFrom and TengenAssimilation.
 * Capability and MapVariables changes are followed by syncPlayerVariables or syncData, and
 * colonies are addressed by 1-based numbers. A swap needs two calls in order: change_with stores a
 * request on the target, then accept_exchange or decline_exchange consumes it.
 */
package net.mcreator.cullinggames.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.UUID;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.init.CullingGamesModItems;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.cullinggames.procedures.ColonyManagerProcedure;
import net.mcreator.cullinggames.procedures.ColonyNameManagerProcedure;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the event bus so the static registerCommand handler is invoked with the
 * RegisterCommandsEvent; the class holds no state of its own.
 */
@Mod.EventBusSubscriber
public class CmKoganeCommand {

	/**
	 * Builds the whole tree in one register call; each executes lambda returns 1 for handled and 0
	 * for an early refusal, though refusals decided inside capability lambdas still return 1.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("kogane")
				.then(Commands.m_82127_("tp_colony")
						.then(Commands.m_82129_("target", StringArgumentType.greedyString())
								.executes(c -> {
									ServerPlayer p = c.getSource().m_81375_();
									// Fetched before checkGameState so the rule flag can be read
									// afterwards; checkGameState fetches the same data again on
									// its own.
									CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
									if (!checkGameState(p)) return 0;
									if (!mapVars.rule_tp_colony) {
										p.m_5661_(Component.m_237115_("cullinggames.kogane.rule_not_active"), false);
										return 0;
									}
									// greedyString takes the rest of the input, so a colony name
									// containing spaces reaches the lookup whole.
									String input = StringArgumentType.getString(c, "target");
									List<Vec3> colonias = ColonyManagerProcedure.getColoniesList(p.m_9236_());
									int totalColonies = colonias.size();
									// The lookup turns a name or id into a 1-based colony number;
									// the range check below guards the list access, so an unknown
									// name or an id above the colony count falls to the invalid
									// branch.
									int num = ColonyNameManagerProcedure.getColonyNumberByNameOrId(input);
									if (num >= 1 && num <= totalColonies) {
										// Numbers are 1-based and the list is 0-based: colony 3
										// reads index 2.
										Vec3 centerColony = colonias.get(num - 1); 
										String displayName = ColonyNameManagerProcedure.getDisplayName(num);
										p.m_5661_(Component.m_237110_("cullinggames.kogane.teleporting", displayName), true);
										// The shared colony radius is passed with the chosen
										// centre, so the destination is picked around that centre
										// rather than at it.
										ColonyManagerProcedure.teleportToRandomColonyPosition(p, centerColony, ColonyManagerProcedure.getRadius(p.m_9236_()));
										return 1;
									} else {
										// The colony count is passed so the message can show the
										// valid range.
										p.m_5661_(Component.m_237110_("cullinggames.kogane.invalid_colony", totalColonies), false);
										return 0;
									}
								})))
				.then(Commands.m_82127_("list_colonies")
						.executes(c -> {
							ServerPlayer p = c.getSource().m_81375_();
							if (!checkGameState(p)) return 0;
							List<Vec3> colonias = ColonyManagerProcedure.getColoniesList(p.m_9236_());
							// The header goes out before the empty check, so an empty list still
							// shows the header followed by no_colonies.
							p.m_5661_(Component.m_237115_("cullinggames.kogane.active_colonies_map"), false);
							if (colonias.isEmpty()) {
								p.m_5661_(Component.m_237115_("cullinggames.kogane.no_colonies"), false);
							} else {
								// Entries are numbered i + 1 to match the 1-based names; the int
								// casts truncate toward zero, so -12.7 prints as -12.
								for (int i = 0; i < colonias.size(); i++) {
									Vec3 pos = colonias.get(i);
									String displayName = ColonyNameManagerProcedure.getDisplayName(i + 1);
									p.m_5661_(Component.m_237110_("cullinggames.kogane.colony_list_entry", displayName, (int) pos.f_82479_, (int) pos.f_82481_), false);
								}
							}
							return 1;
						}))
				.then(Commands.m_82127_("colony_information")
						.executes(c -> {
							ServerPlayer p = c.getSource().m_81375_();
							if (!checkGameState(p)) return 0;
							List<Vec3> colonias = ColonyManagerProcedure.getColoniesList(p.m_9236_());
							double radius = ColonyManagerProcedure.getRadius(p.m_9236_());
							// -1 marks "inside no colony" and is tested after the loop.
							int currentColonyNum = -1;
							Vec3 currentCenter = null; double distToCenter = 0;
							// The first colony whose circle contains the caller wins, so where
							// circles overlap the lowest-numbered colony is reported.
							for (int i = 0; i < colonias.size(); i++) {
								Vec3 center = colonias.get(i);
								double dx = p.m_20185_() - center.f_82479_;
								double dz = p.m_20189_() - center.f_82481_;
								// Squared distance on the two horizontal axes avoids a square root
								// per colony; with radius 100, dx 60 and dz 80 give 10000, which
								// is equal to 100 squared and counts as inside because the test is
								// inclusive.
								double distSq = dx * dx + dz * dz;
								if (distSq <= (radius * radius)) {
									// The square root is taken only for the matching colony and
									// the loop stops, keeping the first match.
									currentColonyNum = i + 1; currentCenter = center; distToCenter = Math.sqrt(distSq); break;
								}
							}
							if (currentColonyNum == -1) {
								p.m_5661_(Component.m_237115_("cullinggames.kogane.outside_barriers"), false); 
								return 0;
							}
							// Counts every online player flagged as participant whose position
							// falls inside the same circle, the caller included when the caller is
							// a participant.
							int participantsCount = 0;
							for (ServerPlayer target : p.f_8924_.m_6846_().m_11314_()) {
								// A player without the capability counts as a non-participant
								// through orElse(false).
								boolean isParticipant = target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.map(cap -> cap.participant)
									.orElse(false);
								
								if (isParticipant) {
									double tdx = target.m_20185_() - currentCenter.f_82479_;
									double tdz = target.m_20189_() - currentCenter.f_82481_;
									if ((tdx * tdx + tdz * tdz) <= (radius * radius)) participantsCount++;
								}
							}
							// Because the match test is inclusive, this is never negative: radius
							// 100 and distance 60 give 40.0, printed by the one-decimal format
							// below.
							double distToBorder = radius - distToCenter;
							String displayName = ColonyNameManagerProcedure.getDisplayName(currentColonyNum);
							p.m_5661_(Component.m_237115_("cullinggames.kogane.colony_info_header"), false);
							p.m_5661_(Component.m_237110_("cullinggames.kogane.colony_number", displayName), false);
							p.m_5661_(Component.m_237110_("cullinggames.kogane.colony_radius", (int)radius), false);
							p.m_5661_(Component.m_237110_("cullinggames.kogane.active_participants", participantsCount), false);
							p.m_5661_(Component.m_237110_("cullinggames.kogane.dist_to_border", String.format("%.1f", distToBorder)), false);
							p.m_5661_(Component.m_237115_("cullinggames.kogane.separator_colony"), false); 
							return 1;
						}))
				.then(Commands.m_82127_("show_me_to")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_())
								.executes(c -> {
									ServerPlayer p = c.getSource().m_81375_();
									// The cast is needed because the entity scan and the delayed
									// report below use the ServerLevel form of the level.
									ServerLevel world = (ServerLevel) p.m_9236_();
									CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
									// Unlike most branches this skips checkGameState, so
									// kogane_presente is not required; the command is gated on the
									// started flag and rule_communication instead.
									if (!mapVars.gamesStarted) { 
										p.m_5661_(Component.m_237115_("cullinggames.kogane.games_not_started"), false); 
										return 0; 
									}
									if (!mapVars.rule_communication) { 
										p.m_5661_(Component.m_237115_("cullinggames.kogane.req_communication"), false); 
										return 0; 
									}
									ServerPlayer target = EntityArgument.m_91474_(c, "target");
									// If the target has no capability nothing is sent, yet the
									// command still returns 1.
									target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(tCap -> {
										if (!tCap.participant) { 
											p.m_5661_(Component.m_237110_("cullinggames.kogane.not_participant", target.m_6302_()), false); 
											return; 
										}
										// The caller's Kogane is found by comparing each
										// KoganeEntity's owner_uuid persistent string with the
										// caller's UUID string; without such an entity no report
										// is produced.
										String playerUUID = p.m_20149_();
										for (Entity entityIterator : world.m_8583_()) {
											if (entityIterator instanceof KoganeEntity kogane) {
												if (entityIterator.getPersistentData().m_128461_("owner_uuid").equals(playerUUID)) {
													kogane.triggerAnim("main_controller", "play_list");
													// animTimer is only written here; its countdown is
													// handled wherever that persistent key is read.
													kogane.getPersistentData().m_128405_("animTimer", 30);
													// The report runs 20 ticks later through
													// queueServerWork, so the technique, colony and
													// coordinates are read at that moment, and the tCap
													// fields are read from the captured capability
													// object when the task runs.
													CullingGamesMod.queueServerWork(20, () -> {
														// A target without the jujutsu capability reports
														// technique id 0, which getTechniqueName then
														// resolves.
														int techId = target.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.map(cap -> (int) cap.PlayerCurseTechnique).orElse(0);
														String techName = getTechniqueName(techId); 
														// Default text kept when the target lies inside no
														// colony circle; the loop below replaces it with the
														// first colony that contains the target.
														String colonyInfo = Component.m_237115_("cullinggames.kogane.none_outside").getString(); 
														List<Vec3> colonias = ColonyManagerProcedure.getColoniesList(world); 
														double radius = ColonyManagerProcedure.getRadius(world); 
														for (int i = 0; i < colonias.size(); i++) { 
															Vec3 center = colonias.get(i); 
															double dx = target.m_20185_() - center.f_82479_; 
															double dz = target.m_20189_() - center.f_82481_; 
															if ((dx * dx + dz * dz) <= (radius * radius)) { 
																colonyInfo = ColonyNameManagerProcedure.getDisplayName(i + 1); 
																break; 
															} 
														} 
														// The long division drops the remainder: a value of
														// 120000 gives 120000 / 24000 = 5, and with
														// gameStartDay 2 the result is 3; Math.max clamps
														// any negative result to 0.
														int daysActive = (int) Math.max(0, world.m_46468_() / 24000L - mapVars.gameStartDay); 
														p.m_5661_(Component.m_237115_("cullinggames.kogane.participant_info_header"), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.participant_name", target.m_6302_()), false); 
														p.m_5661_(Component.m_237115_("cullinggames.kogane.participant_status"), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.days_active", daysActive), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.points", (int)tCap.cg_points), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.rules_added", (int)tCap.rules_added), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.colony_number", colonyInfo), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.technique", techName), false); 
														p.m_5661_(Component.m_237110_("cullinggames.kogane.coords", (int)target.m_20185_(), (int)target.m_20189_()), false); 
														p.m_5661_(Component.m_237115_("cullinggames.kogane.separator_info"), false);
													});
													// Stops after the first owned Kogane, so one report
													// is queued per command even if several entities
													// match.
													break;
												}
											}
										}
									});
									// Returns 1 whether or not a Kogane was found or the target
									// was a participant.
									return 1;
								})))
				.then(Commands.m_82127_("transfer")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_())
								.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(1)) 
										.executes(c -> {
											ServerPlayer sender = c.getSource().m_81375_();
											CullingGamesModVariables.MapVariables.get(sender.m_9236_());
											if (!checkGameState(sender)) return 0;
											ServerPlayer target = EntityArgument.m_91474_(c, "target");
											double amount = DoubleArgumentType.getDouble(c, "amount");
											// If either player lacks the capability nothing
											// changes and no message is sent.
											sender.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(sCap -> {
												// Equality is allowed, so a sender holding 150
												// points can send all 150 and be left with 0.
												if (sCap.cg_points >= amount) {
													target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(tCap -> {
														// The division is integer before widening to double,
														// so currentDay is always a whole number.
														double currentDay = sender.m_9236_().m_46468_() / 24000L;
														sCap.cg_points -= amount;
														tCap.cg_points += amount;
														// Both players get today's day written to
														// lastKillDay, the same field the kill handling
														// writes.
														sCap.lastKillDay = currentDay;
														tCap.lastKillDay = currentDay;
														// Each side is synced to its own player so both
														// clients see the new totals.
														sCap.syncPlayerVariables(sender);
														tCap.syncPlayerVariables(target);
														sender.m_5661_(Component.m_237110_("cullinggames.kogane.transfer_success_sender", target.m_6302_()), false);
														// The receiver's message shows the amount truncated
														// by the int cast: 2.9 shows as 2 while 2.9 points
														// were moved.
														target.m_5661_(Component.m_237110_("cullinggames.kogane.transfer_success_receiver", (int)amount), false);
													});
												} else {
													sender.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_points"), false);
												}
											});
											return 1;
										}))))
				.then(Commands.m_82127_("change_with")
						.then(Commands.m_82129_("target", EntityArgument.m_91466_())
								.executes(c -> {
									ServerPlayer caller = c.getSource().m_81375_();
									ServerPlayer target = EntityArgument.m_91474_(c, "target");
									CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(caller.m_9236_());
									if (!checkGameState(caller)) return 0;
									if (!mapVars.rule_exchange) { 
										caller.m_5661_(Component.m_237115_("cullinggames.kogane.rule_not_active"), false); 
										return 0; 
									}
									// Self-exchange is refused by comparing UUIDs, before any
									// capability is read.
									if (caller.m_20148_().equals(target.m_20148_())) { 
										caller.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_self"), false); 
										return 0; 
									}			
									// The caller must be a participant holding at least 100
									// points, but nothing is deducted here; the 100 points are
									// taken only when the target accepts.
									caller.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
										if (!cap.participant) { 
											caller.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_req_participant"), false); 
											return; 
										}
										if (cap.cg_points < 100) { 
											caller.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_req_points"), false); 
											return; 
										}
										target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(targetCap -> {
											// Only a non-participant can take the caller's place,
											// so the participant flag moves from one player to the
											// other.
											if (targetCap.participant) { 
												caller.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_target_is_participant"), false); 
												return; 
											}						
											// The request is kept as the caller's UUID string in
											// the target's persistent data; one slot per target,
											// so a newer request from anyone replaces the older
											// one.
											target.getPersistentData().m_128359_("ExchangeRequestFrom", caller.m_20149_());
											// The buttons embed the caller's UUID into the accept
											// and decline commands, which later compare it against
											// the stored request.
											target.m_5661_(Component.m_237110_("cullinggames.kogane.exchange_request", caller.m_6302_()), false);											MutableComponent acceptBtn = Component.m_237115_("cullinggames.kogane.accept_btn")
											.m_6270_(Style.f_131099_.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/kogane accept_exchange " + caller.m_20149_()))
											.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("cullinggames.kogane.accept_hover")))); 
											MutableComponent declineBtn = Component.m_237115_("cullinggames.kogane.decline_btn")
											.m_6270_(Style.f_131099_.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/kogane decline_exchange " + caller.m_20149_()))
											.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("cullinggames.kogane.decline_hover")))); 
											// Both buttons are joined into a single chat line.
											target.m_5661_(acceptBtn.m_7220_(declineBtn), false); 
											caller.m_5661_(Component.m_237110_("cullinggames.kogane.exchange_sent", target.m_6302_()), false); 
										});
									});
									return 1;
								})))
				.then(Commands.m_82127_("accept_exchange")
						.then(Commands.m_82129_("uuid", StringArgumentType.string())
								.executes(c -> {
									ServerPlayer target = c.getSource().m_81375_();
									String callerUUID = StringArgumentType.getString(c, "uuid");
									// The uuid argument must equal the stored request, so a button
									// from a replaced request, or a typed uuid, does nothing and
									// returns 0; only a matching string reaches UUID.fromString
									// below.
									if (!target.getPersistentData().m_128461_("ExchangeRequestFrom").equals(callerUUID)) return 0;
									// Cleared before anything else so clicking accept again cannot
									// repeat the swap, even if the caller turns out to be offline.
									target.getPersistentData().m_128359_("ExchangeRequestFrom", "");			
									// Returns null when the caller is not online, in which case
									// the request is dropped with no swap and the command still
									// returns 1.
									ServerPlayer caller = target.f_8924_.m_6846_().m_11259_(UUID.fromString(callerUUID));
									if (caller != null) {
										caller.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(callerCap -> {
											// Points are checked again at accept time because the
											// caller may have spent them since sending the
											// request; below 100 the swap silently does not
											// happen.
											if (callerCap.cg_points >= 100) {
												callerCap.cg_points -= 100;
												// The participant flag moves from caller to target,
												// each side synced to its own player.
												callerCap.participant = false;
												callerCap.syncPlayerVariables(caller);
												target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(targetCap -> {
													targetCap.participant = true;
													targetCap.syncPlayerVariables(target);
												});
												// Both positions and the caller's level are captured
												// before either teleport; reading them afterwards
												// would send the target to the caller's new spot
												// instead of the old one.
												Vec3 callerPos = caller.m_20182_(); 
												Vec3 targetPos = target.m_20182_(); 
												ServerLevel callerLevel = caller.m_284548_();
												// Facing angles are taken from each player's own
												// rotation, so only positions and levels are
												// swapped.
												caller.m_8999_(target.m_284548_(), targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, caller.m_146908_(), caller.m_146909_()); 
												target.m_8999_(callerLevel, callerPos.f_82479_, callerPos.f_82480_, callerPos.f_82481_, target.m_146908_(), target.m_146909_()); 
												caller.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_success_caller"), false); 
												target.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_success_target"), false); 
											}
										});
									}
									return 1;
								})))
				.then(Commands.m_82127_("decline_exchange")
						.then(Commands.m_82129_("uuid", StringArgumentType.string())
								.executes(c -> {
									ServerPlayer target = c.getSource().m_81375_();
									String callerUUID = StringArgumentType.getString(c, "uuid");
									// Same matching rule as accept: only the stored request can be
									// declined, and it is cleared before the caller lookup.
									if (!target.getPersistentData().m_128461_("ExchangeRequestFrom").equals(callerUUID)) return 0;
									target.getPersistentData().m_128359_("ExchangeRequestFrom", "");
									ServerPlayer caller = target.f_8924_.m_6846_().m_11259_(UUID.fromString(callerUUID));
									// An offline caller is simply not notified.
									if (caller != null) caller.m_5661_(Component.m_237115_("cullinggames.kogane.exchange_declined"), false);
									return 1;
								})))
				.then(Commands.m_82127_("add_rule")
						.then(Commands.m_82127_("transfer_points")
								.executes(c -> executeAddRule(c.getSource().m_81375_(), "transfer")))
						.then(Commands.m_82127_("allow_departure")
								.executes(c -> executeAddRule(c.getSource().m_81375_(), "departure")))
						.then(Commands.m_82127_("player_information")
								.executes(c -> executeAddRule(c.getSource().m_81375_(), "player_information")))
						.then(Commands.m_82127_("exchange_players")
								.executes(c -> executeAddRule(c.getSource().m_81375_(), "exchange")))
						.then(Commands.m_82127_("tp_colony") 
								.executes(c -> executeAddRule(c.getSource().m_81375_(), "tp_colony")))
						.then(Commands.m_82127_("make_gm")
								.then(Commands.m_82129_("target", EntityArgument.m_91466_())
										.executes(c -> {
											// Hands the game master role to another player for 100
											// of the caller's points; only the current game master
											// may use it.
											ServerPlayer p = c.getSource().m_81375_();
											CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
											if (!checkGameState(p)) return 0;
											// gameMasterUUID is a string compared with the
											// caller's UUID string, the same value written at 325
											// for the new master.
											if (!p.m_20149_().equals(mapVars.gameMasterUUID)) { 
												p.m_5661_(Component.m_237115_("cullinggames.kogane.only_gm"), false); 
												return 0; 
											}
											ServerPlayer target = EntityArgument.m_91474_(c, "target");
											p.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
												// On success the caller pays 100, rules_added grows
												// by one, and the map data and the broadcast name
												// both point at the target.
												if (cap.cg_points >= 100) {
													cap.cg_points -= 100; 
													cap.rules_added++; 
													cap.syncPlayerVariables(p); 
													mapVars.gameMasterUUID = target.m_20149_(); 
													mapVars.rule_gm_transfer_name = target.m_6302_();
													mapVars.syncData(p.m_9236_()); 
													p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), net.minecraft.sounds.SoundEvents.f_12090_, net.minecraft.sounds.SoundSource.AMBIENT, 1.0F, 0.8F); 
													p.f_8924_.m_6846_().m_240416_(Component.m_237110_("cullinggames.kogane.new_rule_gm", target.m_6302_()), false); 
												} else { 
													p.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_points"), false); 
												}
											});
											return 1;
										}))) 
						.then(Commands.m_82127_("allow_assimilation")
								.then(Commands.m_82129_("target", EntityArgument.m_91466_())
										.executes(c -> {
											// Moves the TengenAssimilation mark to a chosen player
											// for 100 points, game master only.
											ServerPlayer p = c.getSource().m_81375_();
											CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
											if (!checkGameState(p)) return 0;
											if (!p.m_20149_().equals(mapVars.gameMasterUUID)) { 
												p.m_5661_(Component.m_237115_("cullinggames.kogane.only_gm"), false); 
												return 0; 
											}
											ServerPlayer target = EntityArgument.m_91474_(c, "target");
											p.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
												if (cap.cg_points >= 100) {
													cap.cg_points -= 100; 
													cap.rules_added++; 
													cap.syncPlayerVariables(p);
													// The flag is cleared on the caller and on the
													// previously named target, looked up by stored
													// player name, before the new target is set, so
													// among online players only the new target carries
													// it afterwards.
													p.getPersistentData().m_128379_("TengenAssimilation", false);
													ServerPlayer previousTarget = p.f_8924_.m_6846_().m_11255_(mapVars.rule_assimilation_target);
													if (previousTarget != null)
														previousTarget.getPersistentData().m_128379_("TengenAssimilation", false);
													target.getPersistentData().m_128379_("TengenAssimilation", true);
													// The target is stored by name, which is what the
													// lookup at 353 uses on the next call.
													mapVars.rule_assimilation_target = target.m_6302_();
													mapVars.syncData(p.m_9236_());
													p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), net.minecraft.sounds.SoundEvents.f_12090_, net.minecraft.sounds.SoundSource.AMBIENT, 1.0F, 0.8F);
													p.f_8924_.m_6846_().m_240416_(Component.m_237110_("cullinggames.kogane.new_rule_assimilation", target.m_6302_()), false);
												} else { 
													p.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_points"), false); 
												}
											});
											return 1;
										})))) 
				.then(Commands.m_82127_("rules")
						.executes(c -> {
							// Lists the eight fixed rules, then each enabled optional rule with
							// numbering that continues from 9: with transfer and exchange enabled,
							// they appear as 9 and 10.
							ServerPlayer p = c.getSource().m_81375_();
							CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
							if (!checkGameState(p)) return 0;
							p.m_5661_(Component.m_237115_("cullinggames.kogane.active_rules_header"), false); 
							int r = 1; 
							// The fixed rules use translation keys cullinggames.rule.desc.1
							// through .8.
							for (int i = 1; i <= 8; i++) {
								p.m_5661_(Component.m_237113_("§7" + (r++) + " - ").m_7220_(Component.m_237115_("cullinggames.rule.desc." + i)), false); 
							}
							if (mapVars.rule_pointsTransfer) {
								p.m_5661_(Component.m_237113_("§7" + (r++) + " - ").m_7220_(Component.m_237115_("cullinggames.rule.desc.transfer")), false); 
							}
							if (mapVars.rule_communication) {
								p.m_5661_(Component.m_237113_("§7" + (r++) + " - ").m_7220_(Component.m_237115_("cullinggames.rule.desc.communication")), false); 
							}
							if (mapVars.rule_departure) {
								p.m_5661_(Component.m_237113_("§7" + (r++) + " - ").m_7220_(Component.m_237115_("cullinggames.rule.desc.departure")), false); 
							}
							if (mapVars.rule_exchange) {
								p.m_5661_(Component.m_237113_("§7" + (r++) + " - ").m_7220_(Component.m_237115_("cullinggames.rule.desc.exchange")), false); 
							}
							if (mapVars.rule_tp_colony) {
								p.m_5661_(Component.m_237113_("§7" + (r++) + " - ").m_7220_(Component.m_237115_("cullinggames.rule.desc.tp_colony")), false); 
							}
							return 1;
						}))
				.then(Commands.m_82127_("end_games")
						.executes(c -> {
							ServerPlayer p = c.getSource().m_81375_();
							CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
							// end_games skips checkGameState, so any player can run it; only the
							// game master passes the check below.
							if (!mapVars.gamesStarted) { 
								p.m_5661_(Component.m_237115_("cullinggames.kogane.no_active_games"), false); 
								return 0; 
							}
							// The stored master id is compared with the caller's UUID converted to
							// a string.
							if (p.m_20148_().toString().equals(mapVars.gameMasterUUID)) {
								CompoundTag playerData = p.getPersistentData();
								// A Tengen kill counts if either the capability flag or the
								// TengenKill persistent flag is set; a missing capability falls
								// back to a new default PlayerVariables.
								boolean hasTengenKill = p.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CullingGamesModVariables.PlayerVariables()).TengenKill || playerData.m_128471_("TengenKill");
								boolean isGetoWithTengen = false;
								double cursedTechnique = p.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JujutsucraftModVariables.PlayerVariables()).PlayerCurseTechnique;
								// Cursed spirit manipulation: a stored Tengen spirit is consumed in place of a Tengen kill
								if (cursedTechnique == 18) {
									String SPIRIT_KEY_PREFIX = "data_cursed_spirit_manipulation";
									// Scans spirit slots 1 to 100 and consumes the first whose
									// stored name contains "tengen" in any letter case, removing
									// the slot's name, base and _num keys; later slots are left
									// untouched.
									for (int i = 1; i <= 100; i++) {
										String nameKey = SPIRIT_KEY_PREFIX + i + "_name";
										if (playerData.m_128441_(nameKey)) {
											String spiritName = playerData.m_128461_(nameKey);
											if (spiritName.toLowerCase().contains("tengen")) {
												isGetoWithTengen = true;
												playerData.m_128473_(nameKey); playerData.m_128473_(SPIRIT_KEY_PREFIX + i); playerData.m_128473_(SPIRIT_KEY_PREFIX + i + "_num");
												break;
											}
										}
									}
								}
								// The game ends only with a Tengen kill or a consumed Tengen
								// spirit; otherwise the caller gets not_enough_energy and returns
								// 0.
								if (!hasTengenKill && !isGetoWithTengen) { 
									p.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_energy"), false); 
									return 0; 
								}
								// Resets the started flag, every optional rule and both rule
								// target names, then syncs the map data once.
								mapVars.gamesStarted = false; 
								mapVars.rule_pointsTransfer = false; 
								mapVars.rule_departure = false; 
								mapVars.rule_communication = false; 
								mapVars.rule_exchange = false; 
								mapVars.rule_tp_colony = false;
								mapVars.rule_gm_transfer_name = "";
								mapVars.rule_assimilation_target = "";					
								mapVars.syncData(p.m_9236_());
								// The Tengen item goes to the first online player flagged
								// TengenAssimilation, or to the caller when none is flagged.
								ServerPlayer itemReceiver = p;
								for (ServerPlayer playerSearch : p.f_8924_.m_6846_().m_11314_()) {
									if (playerSearch.getPersistentData().m_128471_("TengenAssimilation")) {
										itemReceiver = playerSearch;
										break;
									}
								}
								ItemStack itemTengen = new ItemStack(CullingGamesModItems.TENGEN_ITEM.get());
								// When the inventory call returns false the stack is passed to
								// m_36176_ instead.
								if (!itemReceiver.m_150109_().m_36054_(itemTengen)) {
									itemReceiver.m_36176_(itemTengen, false);
								}
								if (p.m_9236_() instanceof ServerLevel _level) {
									// Each online player's capability fields and game-related
									// persistent flags are reset; offline players are not visited
									// by this loop.
									for (ServerPlayer player : p.f_8924_.m_6846_().m_11314_()) {
										player.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
											cap.cg_points = 0; 
											cap.rules_added = 0; 
											cap.lastKillDay = 0; 
											cap.kogane_presente = false; 
											cap.participant = false;
											cap.TengenKill = false;
											cap.syncPlayerVariables(player);
										});
										player.getPersistentData().m_128379_("KoganeSummon", false);
										player.getPersistentData().m_128379_("TengenKill", false);
										player.getPersistentData().m_128379_("sequence_started", false);
										player.getPersistentData().m_128379_("TengenAssimilation", false);
										String ownerTag = "owner_" + player.m_20148_().toString();
										// Entities within the player's bounding box grown by 500
										// whose m_19880_ collection contains owner_<uuid> each
										// have m_146870_ called.
										_level.m_6443_(Entity.class, player.m_20191_().m_82400_(500), e -> e.m_19880_().contains(ownerTag)).forEach(Entity::m_146870_);
									}
								}
								p.f_8924_.m_6846_().m_240416_(Component.m_237115_("cullinggames.kogane.games_ended"), false); 
								return 1;				
							} else {
								// A non-master caller gets only_master, yet the branch returns 1.
								p.m_5661_(Component.m_237115_("cullinggames.kogane.only_master"), false); 
								return 1;
							}
						})));
	}

	/**
	 * Two gates in order: the game must be started, and the caller must have kogane_presente set;
	 * each failure sends its own message and returns false.
	 */
	private static boolean checkGameState(ServerPlayer p) {
		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
		if (!mapVars.gamesStarted) { 
			p.m_5661_(Component.m_237115_("cullinggames.kogane.games_not_started"), false); 
			return false; 
		}
		// A player without the capability is treated as not having kogane_presente.
		boolean presente = p.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(cap -> cap.kogane_presente).orElse(false);
		if (!presente) { 
			p.m_5661_(Component.m_237115_("cullinggames.kogane.call_first"), false); 
			return false; 
		}
		return true;
	}

	/**
	 * Buys one optional rule for 100 points; the if/else chain matches at most one type, and
	 * points are taken only when that rule was still off.
	 */
	private static int executeAddRule(ServerPlayer p, String type) {
		if (!checkGameState(p)) return 0;
		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());
		p.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
			if (cap.cg_points >= 100) {
				boolean success = false;
				// typeKey picks the cullinggames.rule.name key for the broadcast, which differs
				// from the type for player_information, named communication.
				String typeKey = ""; 
				if (type.equals("transfer") && !mapVars.rule_pointsTransfer) { mapVars.rule_pointsTransfer = true; success = true; typeKey = "transfer"; }
				else if (type.equals("departure") && !mapVars.rule_departure) { mapVars.rule_departure = true; success = true; typeKey = "departure"; }
				else if (type.equals("player_information") && !mapVars.rule_communication) { mapVars.rule_communication = true; success = true; typeKey = "communication"; }
				else if (type.equals("exchange") && !mapVars.rule_exchange) { mapVars.rule_exchange = true; success = true; typeKey = "exchange"; }
				else if (type.equals("tp_colony") && !mapVars.rule_tp_colony) { mapVars.rule_tp_colony = true; success = true; typeKey = "tp_colony"; }
				// An already active rule or an unknown type leaves success false and costs
				// nothing.
				if (success) { 
					cap.cg_points -= 100; 
					cap.rules_added++; 
					cap.syncPlayerVariables(p); 
					// Both the player's capability and the map data are synced because the
					// purchase changes both.
					mapVars.syncData(p.m_9236_()); 
					p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), net.minecraft.sounds.SoundEvents.f_12090_, net.minecraft.sounds.SoundSource.AMBIENT, 1.0F, 0.8F); 
					// The rule name is nested as a translatable component so each player sees it
					// translated.
					p.f_8924_.m_6846_().m_240416_(Component.m_237110_("cullinggames.kogane.new_rule_broadcast", Component.m_237115_("cullinggames.rule.name." + typeKey)), false); 
				} else {
					p.m_5661_(Component.m_237115_("cullinggames.kogane.rule_already_active"), false);
				}
			} else {
				p.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_points"), false);
			}
		});
		// Returns 1 even when the purchase was refused for points or an already active rule.
		return 1;
	}

	/**
	 * Resolves a technique id to display text through the key cullinggames.technique.id_<id>; id 7
	 * reads cullinggames.technique.id_7.
	 */
	public static String getTechniqueName(int id) {
		String key = "cullinggames.technique.id_" + id;
		MutableComponent component = Component.m_237115_(key);
		// getString returning the key itself means no translation exists for that id, so the
		// unknown text with the raw id is returned instead.
		if (component.getString().equals(key)) {
			return Component.m_237110_("cullinggames.technique.unknown", id).getString();
		}
		return component.getString();
	}
}
