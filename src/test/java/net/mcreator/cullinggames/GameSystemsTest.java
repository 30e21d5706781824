/*
 * Exercises the mod's game systems end to end through the console host from HostTest. Each test
 * feeds text lines to run, such as commands, "tick N" and scripted actions like "Alice kill Bob".
 * It then checks what players were shown, the mod's player and map variables, and entities and
 * blocks in the level from Main.server.m_129783_(). summon and owned create entities, killBy lands
 * an attributed killing blow without a scripted line, and gains measures Alice's point change over
 * one tick. Tests that need death notices register this object on the Forge event bus so died can
 * log them.
 */
package net.mcreator.cullinggames;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cullinggames.entity.*;
import net.mcreator.cullinggames.init.CullingGamesModItems;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.cullinggames.network.CullingGamesModVariables.MapVariables;
import net.mcreator.cullinggames.network.CullingGamesModVariables.PlayerVariables;
import net.mcreator.jujutsucraft.entity.KenjakuEntity;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class GameSystemsTest extends HostTest {
	/**
	 * Only hears events after a test calls MinecraftForge.EVENT_BUS.register(this); it logs "died
	 * " plus m_6302_ of a dying player, which tests match as "died Alice" or "died Bob".
	 */
	@SubscribeEvent
	public void died(LivingDeathEvent e) {
		if (e.getEntity() instanceof Player p)
			out.add("died " + p.m_6302_());
	}

	<T> List<T> all(Class<T> c) {
		// Stream.toList gives an unmodifiable list; an empty list means no entity of that class
		// exists.
		return Main.server.m_129783_().entities().stream().filter(c::isInstance).map(c::cast).toList();
	}

	/**
	 * Takes the last entity in the list as the one just summoned at 0 100 0, so if the summon is
	 * refused the caller gets whatever entity was last instead.
	 */
	Entity summon(String id) {
		run("/summon " + id + " 0 100 0");
		List<Entity> e = Main.server.m_129783_().entities();
		return e.get(e.size() - 1);
	}

	double tech(String n) {
		// orElse(null) means a player without this capability makes the field read throw a
		// NullPointerException.
		return player(n).getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).PlayerCurseTechnique;
	}

	String block(int x, int y, int z) {
		// Only the registry path is returned, so "velo" or "stone" matches whatever the namespace.
		return ForgeRegistries.BLOCKS.getKey(Main.server.m_129783_().getBlockState(new BlockPos(x, y, z)).getBlock()).getPath();
	}

	Entity owned(String owner) {
		Entity z = summon("minecraft:zombie");
		// The scoring tests expect kills by this zombie to be credited to the player whose
		// m_20149_ is stored under OWNER_UUID.
		z.getPersistentData().m_128359_("OWNER_UUID", player(owner).m_20149_());
		return z;
	}

	void killBy(Entity a, Entity v) {
		// A fresh DamageType on the player_attack location names a as attacker, and
		// Float.MAX_VALUE makes one hit meant to kill v.
		v.hurt(new DamageSource(new Holder.Reference<>(new DamageType(DamageTypes.PLAYER_ATTACK.location())), a), Float.MAX_VALUE);
	}

	/**
	 * Always measures Alice: snapshots her points, runs the lines, ticks once so the kills are
	 * processed, then expects exactly n more, labelling a failure with the joined lines.
	 */
	void gains(int n, String... lines) {
		double p = vars("Alice").cg_points;
		run(lines);
		run("tick");
		assertEquals(p + n, vars("Alice").cg_points, String.join(",", lines));
	}

	@Test
	void killsScoreByVictimKindAndRules() {
		startGames("Alice", "Bob");
		// With these rules a non-sorcerer kill is worth 2, a sorcerer 7 and a cursed spirit 3; the
		// cases below check each value against one victim kind.
		run("tick 7", "/gamerule normalHumanPoints 2", "/gamerule sorcererPoints 7", "/gamerule pointsCursedSpirits 3");
		gains(2, "Alice kill Bob");
		run("tick 20");
		assertSaid("[Alice actionbar] You scored 2 points!");
		run("tick 30", "Alice key K");
		// A technique of -1 still scores as a non-sorcerer (2), while 5 makes Bob a sorcerer worth
		// 7.
		gains(2, "Bob jjk PlayerCurseTechnique -1", "Alice kill Bob");
		gains(7, "Bob jjk PlayerCurseTechnique 5", "Alice kill Bob");
		gains(2, "/summon jujutsucraft:transfigured_human", "Alice kill jujutsucraft:transfigured_human");
		gains(7, "/summon jujutsucraft:itadori_yuji", "Alice kill jujutsucraft:itadori_yuji");
		// A plain zombie counts as a cursed spirit only through the CursedSpirit persistent flag.
		summon("minecraft:zombie").getPersistentData().m_128379_("CursedSpirit", true);
		gains(3, "Alice kill minecraft:zombie");
		double p = vars("Alice").cg_points;
		// The killer is a zombie owned by Alice, yet the 7 sorcerer points go to her.
		killBy(owned("Alice"), summon("jujutsucraft:itadori_yuji"));
		assertEquals(p + 7, vars("Alice").cg_points);
		// Villagers score 2 while obtainingVanillaPoints is on and 0 once it is off.
		gains(2, "/summon minecraft:villager", "Alice kill minecraft:villager");
		gains(0, "/gamerule obtainingVanillaPoints false", "/summon minecraft:villager", "Alice kill minecraft:villager");
		// Two sorcerer kills in one tick add 7 + 7 = 14, and the action bar reports them as one
		// total.
		gains(14, "/summon jujutsucraft:itadori_yuji", "Alice kill Bob", "Alice kill jujutsucraft:itadori_yuji");
		assertSaid("[Alice actionbar] You scored 14 points!");
	}

	@Test
	void participantKilledByAnotherKeepsPointsAndStatus() {
		startGames("Alice", "Bob");
		// Bob holds 30 points when Alice kills him; afterwards he is still a participant and his
		// HUD still reads 30.
		run("tick 20", "/points 30 Bob", "Alice kill Bob", "Bob screen");
		assertTrue(vars("Bob").participant);
		assertSaid("[Bob screen] text \"Points: 30\" at 10 10");
	}

	@Test
	void bindingVowTakesTechniqueAfterLimitDays() {
		startGames("Alice");
		MinecraftForge.EVENT_BUS.register(this);
		// With cgLimitDays 3 and no score, time 48000 is day 2 at 24000 ticks per day, so Alice
		// keeps her status; at 72000, day 3, the vow takes her technique, kills her and ends her
		// participation.
		run("/gamerule cgLimitDays 3", "Alice jjk PlayerCurseTechnique 5", "/time set 48000", "tick");
		assertTrue(vars("Alice").participant);
		run("/time set 72000", "tick");
		assertFalse(vars("Alice").participant);
		assertEquals(0, tech("Alice"));
		assertSaid("[Alice] Your points did not change in time. Your cursed technique has been removed.");
		assertSaid("died Alice");
	}

	@Test
	void outsiderLosesTechniqueAfter19DaysAndEntersColony() {
		// The games start at time 24000, day 1, and Bob is placed outside every colony at 300 100
		// 300.
		run("/time set 24000");
		startGames("Alice");
		MinecraftForge.EVENT_BUS.register(this);
		// 456000 is day 19, 18 days after the start, so Bob keeps technique 5; 480000 is day 20,
		// 19 days after the start, when it is taken and he dies.
		run("join Bob", "Bob jjk PlayerCurseTechnique 5", "/tp Bob 300 100 300", "tick 20", "/time set 456000", "tick 20");
		assertEquals(5, tech("Bob"));
		run("/time set 480000", "tick 20");
		assertEquals(0, tech("Bob"));
		assertSaid("died Bob");
		assertFalse(vars("Bob").participant);
		// Entering the colony at the origin makes Bob a participant again; the asserts expect
		// m_20186_ of at least 120 and a hypot of m_20185_ and m_20189_ of at most 45.
		run("/tp Bob 0 100 0", "tick 20");
		assertTrue(vars("Bob").participant);
		assertTrue(player("Bob").m_20186_() >= 120 && Math.hypot(player("Bob").m_20185_(), player("Bob").m_20189_()) <= 45);
	}

	@Test
	void barrierHoldsParticipantsAndVeloRevertsWhenGmKenjakuDies() {
		startGames("Alice");
		// From -60 100 -30, 67.08 from the centre, Alice is pulled back along the same line to
		// distance 49, one inside the radius of 50: -60 × 49 / 67.08 ≈ -43.83 and -30 × 49 / 67.08
		// ≈ -21.91.
		run("/tp Alice -60 100 -30", "tick");
		assertEquals(-43.83, player("Alice").m_20185_(), 0.01);
		assertEquals(-21.91, player("Alice").m_20189_(), 0.01);
		// The wall stands at x 50 on the radius and reaches down to y 60, while x 49 just inside
		// stays air.
		assertEquals("velo", block(50, 100, 0));
		assertEquals("velo", block(50, 60, 0));
		assertEquals("air", block(49, 100, 0));
		// Buying allow_departure with the 100 points lets Alice stand at -60 100 0 without being
		// pulled back.
		run("/points 100 Alice", "Alice key K", "Alice /kogane add_rule allow_departure", "/tp Alice -60 100 0", "tick");
		assertEquals(-60, player("Alice").m_20185_(), 1e-6);
		// Killing a Kenjaku that is not the game master leaves the games running.
		run("/summon jujutsucraft:kenjaku -60 100 0", "Alice kill jujutsucraft:kenjaku");
		assertTrue(map().gamesStarted);
		// Once this Kenjaku is game master, killing it ends the games within 100 ticks and the
		// checked velo blocks become air at y 100 and stone at y 60.
		map().gameMasterUUID = summon("jujutsucraft:kenjaku").m_20149_();
		run("Alice kill jujutsucraft:kenjaku", "tick 100");
		assertFalse(map().gamesStarted);
		assertSaid("[Alice] §6§lThe Culling Games have ended. The Ritual is complete.");
		assertEquals("air", block(50, 100, 0));
		assertEquals("stone", block(50, 60, 0));
	}

	@Test
	void chatAndMsgStayWithinOneColony() {
		startGames("Alice", "Bob");
		// Alice and Bob share the colony at the origin, Carol stands at 100 100 100, and Dave and
		// Eve share 300 100 300, so chat and /msg reach only the sender's own colony.
		run("join Carol", "join Dave", "join Eve", "/tp Carol 100 100 100", "/tp Dave 300 100 300", "/tp Eve 300 100 300", "Alice say hi", "Dave say yo",
				"Alice /msg Carol a", "Dave /msg Eve b");
		assertSaid("[Bob] <Alice> hi");
		assertNotSaid("[Carol] <Alice> hi");
		assertNotSaid("[Dave] <Alice> hi");
		assertSaid("[Eve] <Dave> yo");
		assertNotSaid("[Alice] <Dave> yo");
		assertSaid("[Alice] You cannot send messages to players in another colony.");
		assertNotSaid("[Carol] Alice whispers to you: a");
		assertSaid("[Eve] Dave whispers to you: b");
	}

	@Test
	void kenjakuLimitTengenKillAndDeadKenjakuFinale() {
		startGames("Alice", "Bob");
		// With cgKenjakuLimit 0 the summon is refused; with 2, the third is refused.
		run("/gamerule cgKenjakuLimit 0", "/summon jujutsucraft:kenjaku");
		assertEquals(0, all(KenjakuEntity.class).size());
		run("/gamerule cgKenjakuLimit 2", "/summon jujutsucraft:kenjaku 0 100 0", "/summon jujutsucraft:kenjaku 30 100 0", "/summon jujutsucraft:kenjaku");
		assertEquals(2, all(KenjakuEntity.class).size());
		// Killing Tengen sets TengenKill both in Alice's variables and in her persistent data.
		run("/summon culling_games:tengen 0 100 0", "Alice kill culling_games:tengen");
		assertTrue(vars("Alice").TengenKill && player("Alice").getPersistentData().m_128471_("TengenKill"));
		killBy(owned("Bob"), summon("culling_games:tengen"));
		assertTrue(vars("Bob").TengenKill);
		KenjakuEntity k = all(KenjakuEntity.class).get(0);
		assertTrue(k.persistenceRequired);
		// The game-master Kenjaku is tagged TengenKill and Alice holds BodyItem 20 before she
		// kills it.
		k.getPersistentData().m_128379_("TengenKill", true);
		map().gameMasterUUID = k.m_20149_();
		run("Alice jjk BodyItem 20", "Alice kill jujutsucraft:kenjaku");
		// The dead Kenjaku appears playing "spawn" and takes over gameMasterUUID, so the games
		// keep running under it.
		DeadKenjakuEntity d = all(DeadKenjakuEntity.class).get(0);
		assertEquals("spawn", d.getSyncedAnimation());
		assertEquals(d.m_20149_(), map().gameMasterUUID);
		// After 199 ticks the farewell lines and the assimilation rule are shown while the games
		// still run; the 200th tick ends them, clears TengenKill and gives Alice the Tengen item.
		run("tick 199");
		assertSaid("[Alice] Kenjaku: Tengen has fallen... my part in this game is over.");
		assertSaid("[Alice] Kenjaku: Kogane, add one last rule to the game.");
		assertSaid("[Alice] A new rule has been added to the Culling Games: Tengen assimilation");
		assertTrue(map().gamesStarted);
		run("tick");
		assertSaid("[Alice] The Culling Games have ended.");
		assertFalse(map().gamesStarted || vars("Alice").TengenKill);
		assertTrue(player("Alice").m_150109_().items.stream().anyMatch(s -> s.getItem() == CullingGamesModItems.TENGEN_ITEM.get()));
	}

	@Test
	void syncsGameStateToClients() {
		// Values set on the server are read back through Alice's client() as c and m to check what
		// was synced.
		run("join Alice", "/points 40 Alice", "Alice sneak on", "/gamerule cgLimitDays 5", "tick");
		PlayerVariables c = player("Alice").client().f_91074_.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
		MapVariables m = MapVariables.get(player("Alice").client().f_91073_);
		assertEquals(40, c.cg_points);
		assertTrue(vars("Alice").CgSneak && c.CgSneak);
		assertEquals(5, map().cg_limit_days);
		assertEquals(5, m.cg_limit_days);
		// These fields change only on the server copy; a join or kill afterwards pushes them, and
		// since m was fetched once the asserts see it updated in place.
		map().gamesStarted = true;
		run("join Bob");
		assertTrue(m.gamesStarted);
		map().rule_exchange = true;
		run("Alice kill Bob");
		assertTrue(m.rule_exchange);
		map().gameMasterUUID = "gm";
		map().rule_assimilation_target = "Bob";
		map().gameStartDay = 3;
		// Saving, loading and saving again must yield an identical tag with the string and number
		// fields just set.
		CompoundTag t = map().m_7176_(new CompoundTag());
		assertEquals(t, MapVariables.load(t).m_7176_(new CompoundTag()));
	}

	@Test
	void characterTagsAnimationAndRitualParticles() {
		Entity y = summon("jujutsucraft:itadori_yuji");
		assertTrue(y.getPersistentData().m_128471_("is_jjk_human"));
		assertEquals("itadori_yuji", y.getPersistentData().m_128461_("jjk_character_name"));
		assertFalse(summon("minecraft:zombie").getPersistentData().m_128471_("is_jjk_human"));
		KoganeEntity k = (KoganeEntity) summon("culling_games:kogane");
		// The animation set on Kogane shows up in animationprocedure after one tick.
		k.setAnimation("x");
		run("tick");
		assertEquals("x", k.animationprocedure);
		// Ninety ticks after key U there are two ritual entities and no particle entity, at 110
		// one particle entity, and by 410 none, the same 410 that startGames waits.
		run("join Alice", "/advancement grant Alice only jujutsucraft:sorcerer_grade_special", "Alice nbt data_cursed_spirit_manipulation1_name Mahito",
				"Alice jjk PlayerCursePower 2000", "Alice key U", "tick 90");
		assertEquals(2, all(EntityRitualEntity.class).size());
		assertEquals(0, all(EntityParticleEntity.class).size());
		run("tick 20");
		assertEquals(1, all(EntityParticleEntity.class).size());
		run("tick 300");
		assertEquals(0, all(EntityParticleEntity.class).size() + all(EntityRitualEntity.class).size());
	}

	void has(IForgeRegistry<?> r, String... ids) {
		for (String id : ids)
			assertNotNull(r.getValue(new ResourceLocation("culling_games", id)), id);
	}

	@Test
	void registersContent() {
		has(ForgeRegistries.ENTITY_TYPES, "kogane", "entity_ritual", "entity_particle", "dead_kenjaku", "tengen");
		has(ForgeRegistries.BLOCKS, "velo", "void_generator");
		has(ForgeRegistries.ITEMS, "velo", "void_generator", "tengen_item", "tengen_spawn_egg");
		has(ForgeRegistries.MENU_TYPES, "rules_gui", "rules_of_game", "kogane_interface");
		has(ForgeRegistries.SOUND_EVENTS, "kogane_outbreak");
		assertTrue(GameRules.KEYS.keySet().containsAll(List.of("pointsCursedSpirits", "sorcererPoints", "normalHumanPoints", "obtainingVanillaPoints",
				"cullingColonyCount", "cullingBarrierRadius", "cgKenjakuLimit", "cgLimitDays")));
		// Four key mappings; the tests press K, J, O and U.
		assertEquals(4, RegisterKeyMappingsEvent.MAPPINGS.size());
		// Posting the event for jujutsucraft's cursed spirits tab must add only the Tengen spawn
		// egg.
		BuildCreativeModeTabContentsEvent ev = new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("jujutsucraft", "jujutsu_craft_cursed_spirits")));
		FMLJavaModLoadingContext.MOD_BUS.post(ev);
		assertEquals(List.of(CullingGamesModItems.TENGEN_SPAWN_EGG.get()), ev.added);
	}
}
