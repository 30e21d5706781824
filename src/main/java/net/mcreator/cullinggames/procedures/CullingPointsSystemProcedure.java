/*
 * Awards Culling Games points when a participating player kills something on the server, and shows
 * them through Kogane or an action-bar message. The credited player is the direct attacker, the
 * player owner of an OwnableEntity attacker, or the player whose UUID is in the attacker's
 * OWNER_UUID data. The victim's class sets which game rule gives the amount. Points are added to
 * the player capability and synced. A per-tick map sums what each killer earned in the current
 * game tick, so kills in the same tick are reported as one total.
 */
package net.mcreator.cullinggames.procedures;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import net.mcreator.cullinggames.init.CullingGamesModGameRules;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class CullingPointsSystemProcedure {
	/**
	 * Points earned per killer UUID during the game tick in lastTickProcessed. It is cleared as
	 * soon as a kill is scored on a different tick.
	 */
	private static final HashMap<UUID, Integer> pendingPoints = new HashMap<>();
	/**
	 * Game time of the tick whose points pendingPoints holds. It is shared by every level, because
	 * the check compares it with the time of whichever world the kill happened in.
	 */
	private static long lastTickProcessed = 0;
	/**
	 * These sets are matched against the registry path alone, so an entity from any namespace with
	 * one of these paths counts. NON_SORCERERS is checked before SORCERERS and before the
	 * CursedSpirit flag.
	 */
	private static final HashSet<String> NON_SORCERERS = new HashSet<>(Arrays.asList("transfigured_human", "zenin_maki_culling_game", "fushiguro_toji", "fushiguro_toji_bug", "wasuke_itadori", "transfigured_human_junpei"));
	private static final HashSet<String> SORCERERS = new HashSet<>(Arrays.asList("bayer", "awasaka_jiro", "charles_bernard", "choso", "eso", "kechizu", "curse_user", "curse_user_1", "daido_hagane", "dhruv_lakdawalla", "fushiguro_megumi", "fushiguro_megumi_shibuya", "geto_suguru", "geto_suguru_curse_user", "gojo_satoru", "gojo_satoru_school_days", "haba", "hanyu", "hazenoki", "higuruma_hiromi", "hoshi_kirara", "ino_takuma", "inumaki_toge", "ishigori_ryu", "itadori_yuji", "itadori_yuji_shibuya", "itadori_yuji_shinjuku", "jujutsu_sorcerer", "kamo_noritoshi", "kashimo_hajime", "kenjaku", "kukuru", "kumiya_juzo", "kurusu_hana", "kusakabe_atsuya", "larue", "mei_mei", "miguel", "miguel_dancer", "mimiko", "miyo_rokujushi", "miwa_kasumi", "nanako", "nanami_kento", "negi_toshihisa", "nishimiya_momo", "nobara_kugisaki", "ogami", "okkotsu_yuta", "okkotsu_yuta_culling_game", "panda_normal", "q", "reggie_star", "suda_manami", "sukuna", "sukuna_fushiguro", "sukuna_perfect", "takaba_fumihiko", "todo_aoi", "uraume", "uro_takako", "yorozu", "yoshino_junpei", "zenin_chojuro", "zenin_jinichi", "zenin_naobito", "zenin_naoya", "zenin_maki", "zenin_nobuaki", "zenin_ogi", "zenin_ranta", "shigemo_haruta", "yaga_masamichi", "tsukumo_yuki", "hakari_kinji", "killer_1", "choso_tombs_of_the_star", "iori_utahime", "itadori_kaori", "itadori_yuji_modulo", "kaori_kenjaku", "kaito_yuki", "ishigori_ryu_old", "okkotsu_gojo", "zenin_mai", "kashimo_old", "kuroi", "ino_takuma_shinjuku", "tsukmo_yuki_tombs_of_the_star", "yoshinobu_gakuganji", "kokichi_muta", "taira_no_masakado", "yorozu_tsumaki", "nobara_kugisaki_shinjuku", "remi", "uraume_heian", "rindo_saki", "dabura_karaba", "usami_kou", "tsurugi_okkotsu", "ebina_niji", "karma", "kugisaki_grand_mother", "rindou_saki", "okkotsu_tsurugi", "yuki_kaito", "yakumaru", "osuki", "maruru", "cross"));

	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Death events also arrive on the client and for kills with no entity source. Only a
		// server-side kill with an attacker can earn points.
		if (event == null || event.getEntity() == null)
			return;

		Entity victim = event.getEntity();
		Entity attacker = event.getSource().getEntity();
		Level world = victim.level();

		if (world.isClientSide() || attacker == null)
			return;

		ResourceLocation victimRL = ForgeRegistries.ENTITY_TYPES.getKey(victim.getType());
		if (victimRL == null)
			return;
		String victimPath = victimRL.getPath();
		String modId = victimRL.getNamespace();

		// The killer is resolved in order: a direct player, then a player owner of a
		// tameable-style entity, then a UUID string in the attacker's persistent data.
		Player playerKiller = null;
		if (attacker instanceof Player attackingPlayer) {
			playerKiller = attackingPlayer;
		} else if (attacker instanceof OwnableEntity ownable && ownable.getOwner() instanceof Player owner) {
			playerKiller = owner;
		} else {
			CompoundTag nbt = attacker.getPersistentData();
			if (nbt.contains("OWNER_UUID")) {
				try {
					// A malformed UUID string throws and is swallowed, leaving playerKiller null.
					// A UUID with no player online in this level also yields null, so the kill is
					// ignored.
					playerKiller = world.getPlayerByUUID(UUID.fromString(nbt.getString("OWNER_UUID")));
				} catch (Exception ignored) {
				}
			}
		}

		if (playerKiller == null)
			return;

		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
		if (!mapVars.gamesStarted)
			return;

		Player finalKiller = playerKiller;
		// Single-element array so the capability lambda can write the amount; a plain local could
		// not be reassigned inside it.
		int[] pointsToAdd = {0};

		finalKiller.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
			if (!cap.participant)
				return;

			if (victim instanceof Player victimPlayer) {
				// If the victim has no jujutsu capability, -2.0 is used. That value fails both
				// branches below, so such a player victim is worth nothing.
				double tech = victimPlayer.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).map(jujutsuCapability -> jujutsuCapability.PlayerCurseTechnique).orElse(-2.0);
				// Technique values from just above -1.05 to just under 0.05 (so -1 and 0) score as
				// normal humans. Any other real value scores as a sorcerer.
				if (tech > -1.05 && tech < 0.05) {
					pointsToAdd[0] = world.getGameRules().getInt(CullingGamesModGameRules.NORMAL_HUMAN_POINTS);
				} else if (tech != -2.0) {
					pointsToAdd[0] = world.getGameRules().getInt(CullingGamesModGameRules.SORCERER_POINTS);
				}
			} else {
				// Order decides overlaps. A listed non-sorcerer that also carries CursedSpirit
				// still scores as a normal human, and a flagged cursed spirit whose path is in
				// SORCERERS scores as a cursed spirit.
				if (NON_SORCERERS.contains(victimPath)) {
					pointsToAdd[0] = world.getGameRules().getInt(CullingGamesModGameRules.NORMAL_HUMAN_POINTS);
				} else if (victim.getPersistentData().getBoolean("CursedSpirit")) {
					pointsToAdd[0] = world.getGameRules().getInt(CullingGamesModGameRules.POINTS_CURSED_SPIRITS);
				} else if (SORCERERS.contains(victimPath)) {
					pointsToAdd[0] = world.getGameRules().getInt(CullingGamesModGameRules.SORCERER_POINTS);
				} else if (modId.equals("minecraft") && (victimPath.contains("villager") || victimPath.contains("pillager") || victimPath.contains("vindicator") || victimPath.contains("evoker"))) {
					if (world.getGameRules().getBoolean(CullingGamesModGameRules.OBTAINING_VANILLA_POINTS)) {
						pointsToAdd[0] = world.getGameRules().getInt(CullingGamesModGameRules.NORMAL_HUMAN_POINTS);
					}
				}
			}

			if (pointsToAdd[0] > 0) {
				UUID kUUID = finalKiller.getUUID();
				// Example: two kills at game time 500 worth 2 and 5 leave pendingPoints at 7. The
				// first kill at time 501 clears the map and starts again from its own amount.
				if (world.getGameTime() != lastTickProcessed) {
					pendingPoints.clear();
					lastTickProcessed = world.getGameTime();
				}
				pendingPoints.put(kUUID, pendingPoints.getOrDefault(kUUID, 0) + pointsToAdd[0]);

				cap.cg_points += pointsToAdd[0];
				// Day number from world day time, at 24000 ticks per day. A day time of 50000
				// gives day 2.
				cap.lastKillDay = world.getDayTime() / 24000;
				cap.syncPlayerVariables(finalKiller);

				// The reported total is the per-tick sum, not the player's overall cg_points.
				int total = pendingPoints.get(kUUID);
				// When Kogane is not already present, the tick total is handed over through
				// persistent data before CullingKoganeKeyProcedure runs at the killer's position.
				// Otherwise only the action-bar message shows it.
				if (!cap.kogane_presente) {
					finalKiller.getPersistentData().putBoolean("KoganeTemporarySummon", true);
					finalKiller.getPersistentData().putInt("TempKoganePoints", total);
					CullingKoganeKeyProcedure.execute(world, finalKiller.getX(), finalKiller.getY(), finalKiller.getZ(), finalKiller);
				} else {
					finalKiller.displayClientMessage(Component.translatable("cullinggames.kogane.points_received", total), true);
				}
			}
		});
	}
}
