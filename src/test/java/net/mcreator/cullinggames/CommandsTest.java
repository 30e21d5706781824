/*
 * Exercises the mod's chat commands end to end on a hosted server. Each test runs scripted lines
 * such as joins, teleports, key presses, ticks and player commands through run. It then checks
 * chat output with assertSaid or assertNotSaid, and player or game state through vars and map.
 * Chat lines appear as the speaker in brackets followed by the text, with action bar output
 * tagged. The helpers at and koganes inspect positions and Kogane entities on the running server.
 */
package net.mcreator.cullinggames;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.init.CullingGamesModItems;
import net.mcreator.cullinggames.procedures.ColonyNameManagerProcedure;
import net.minecraft.server.Main;
import net.minecraft.world.phys.Vec3;

class CommandsTest extends HostTest {
	/**
	 * Passes when the horizontal distance between the player and (x, z) is at most r, ignoring
	 * height; an r of 0 demands an exact match. The position's string form serves as the failure
	 * message.
	 */
	void at(String name, double x, double z, double r) {
		Vec3 p = player(name).m_20182_();
		assertTrue(Math.hypot(p.f_82479_ - x, p.f_82481_ - z) <= r, p::toString);
	}

	Stream<KoganeEntity> koganes() {
		// Collects every Kogane entity in the level the server returns, so the counts include
		// Koganes belonging to all players.
		return Main.server.m_129783_().entities().stream().filter(e -> e instanceof KoganeEntity).map(e -> (KoganeEntity) e);
	}

	@Test
	void refusedBeforeGamesAndKoganeThenJoinMeToTheGames() {
		run("join Carol", "/tp Carol 300 100 300", "Carol /kogane rules", "Carol /JoinMeToTheGames");
		assertSaid("[Carol] The Culling Games have not started.");
		assertSaid("[Carol] The Culling Games have not started yet.");
		// Once the games start, Alice has not called Kogane, so her rules request is refused;
		// Carol's second join is rejected as a duplicate.
		startGames("Alice");
		run("Alice /kogane rules", "Carol /JoinMeToTheGames", "Carol /JoinMeToTheGames");
		assertSaid("[Alice] Call Kogane first.");
		assertNotSaid("[Alice] === Rules of the Culling Games ===");
		assertSaid("[Carol] Welcome to the Culling Games. You are now a participant.");
		assertSaid("[Carol] You are already a participant of the Culling Games.");
		assertTrue(vars("Carol").participant);
		// Joining moves Carol from (300, 300) into the colony near (100, 100), within 45 blocks.
		at("Carol", 100, 100, 45);
	}

	@Test
	void coloniesListedLocatedAndReachedByNumberOrName() {
		startGames("Alice");
		// The tp_colony rule is bought with the granted 100 points, so the first teleport is
		// refused. The name lookup ignores case and surrounding spaces, so '  SenDai ' resolves to
		// colony 3 at X 100, Z 0.
		run("Alice key K", "Alice /kogane list_colonies", "Alice /kogane colony_information", "Alice /kogane tp_colony 2", "/points 100 Alice",
				"Alice /kogane add_rule tp_colony", "Alice /kogane tp_colony  SenDai ");
		assertSaid("[Alice] Colony 1: Tokyo No. 1: X 0, Z 100");
		assertSaid("[Alice] Colony 3: Sendai: X 100, Z 0");
		assertSaid("[Alice] Colony: 4: Sakurajima");
		assertSaid("[Alice] Participants in this colony: 1");
		assertSaid("[Alice] This rule has not been added to the game.");
		assertSaid("[Alice actionbar] Teleporting to colony 3: Sendai...");
		at("Alice", 100, 0, 45);
		run("Alice /kogane tp_colony 2");
		at("Alice", 100, 100, 45);
		// Colony 5 is outside the range 1 to 4, and (300, 300) lies outside every colony barrier.
		run("Alice /kogane tp_colony 5", "/tp Alice 300 100 300", "Alice /kogane colony_information");
		assertSaid("[Alice] Invalid colony. Choose a colony from 1 to 4.");
		assertSaid("[Alice] You are outside every colony barrier.");
	}

	@Test
	void colonyNamesFileReadAndDefaultsReplaceABrokenOrMissingOne() throws Exception {
		Path f = Path.of("config/cullinggames_colonies.json");
		Files.writeString(f, "{\"3\":\"Kyoto\"}");
		ColonyNameManagerProcedure.reload();
		assertEquals("3: Kyoto", ColonyNameManagerProcedure.getDisplayName(3));
		assertEquals("4", ColonyNameManagerProcedure.getDisplayName(4));
		Files.writeString(f, "garbage{");
		ColonyNameManagerProcedure.reload();
		assertTrue(Files.readString(f).contains("\"3\": \"Sendai\""));
		assertEquals(3, ColonyNameManagerProcedure.getColonyNumberByNameOrId(" sendai "));
		Files.delete(f);
		ColonyNameManagerProcedure.reload();
		assertTrue(Files.readString(f).contains("\"10\": \"Shinjuku\""));
		assertEquals("10: Shinjuku", ColonyNameManagerProcedure.getDisplayName(10));
	}

	@Test
	void transferShowMeToAndExchange() {
		startGames("Alice", "Bob");
		String a = player("Alice").m_20149_(), b = player("Bob").m_20149_();
		// Trace of Alice's points: at 0 the transfer of 50 fails; 100 is granted and spent on the
		// exchange rule, leaving 0, so the request needs 100; 180 is granted and 30 sent to Bob,
		// leaving 150.
		run("Alice key K", "Alice /kogane transfer Bob 50", "Alice /kogane show_me_to Bob", "Alice /kogane change_with Bob", "/points 100 Alice",
				"Alice /kogane add_rule exchange_players", "Alice /kogane change_with Bob", "/points 180 Alice", "Alice /kogane transfer Bob 30",
				"Alice /kogane change_with Alice", "/tp Bob 300 100 300", "Alice /kogane change_with Bob");
		assertSaid("[Alice] You don't have enough points.");
		assertSaid("[Alice] The player information rule has not been added yet.");
		assertSaid("[Alice] This rule has not been added to the game.");
		assertSaid("[Alice] You need 100 points to request an exchange.");
		assertSaid("[Bob] You received 30 points.");
		assertSaid("[Alice] You cannot exchange with yourself.");
		assertSaid("[Bob] [Accept]  [click: /kogane accept_exchange " + a + "][Decline] [click: /kogane decline_exchange " + a + "]");
		// Declining keeps Bob a non-participant and leaves Alice at 150, so a declined request
		// costs nothing.
		run("Bob /kogane accept_exchange " + b, "Bob /kogane decline_exchange " + a, "Bob /kogane accept_exchange " + a);
		assertSaid("[Alice] Your exchange request was declined.");
		assertFalse(vars("Bob").participant);
		assertEquals(150, vars("Alice").cg_points);
		// On acceptance Alice pays 100 (150 to 50) and Bob keeps his 30. The two swap places,
		// Alice to (300, 300) and Bob to (0, 0), checked with radius 0.
		run("Alice /kogane change_with Bob", "Bob /kogane accept_exchange " + a);
		assertSaid("[Alice] Exchange complete: you have left the Culling Games.");
		assertTrue(vars("Bob").participant);
		assertFalse(vars("Alice").participant);
		assertEquals(50, vars("Alice").cg_points);
		assertEquals(30, vars("Bob").cg_points);
		at("Alice", 300, 300, 0);
		at("Bob", 0, 0, 0);
		// Alice, no longer a participant, cannot request an exchange. After buying the player
		// information rule, show_me_to reports only participants such as Bob.
		run("join Carol", "Alice /kogane change_with Carol", "/points 100 Alice", "Alice /kogane add_rule player_information",
				"Alice /kogane show_me_to Carol", "Alice /kogane show_me_to Bob", "tick 20", "Carol key K", "/points 100 Carol", "Carol /kogane change_with Bob");
		assertSaid("[Alice] Only participants can request an exchange.");
		assertSaid("[Alice] Carol is not a participant of the Culling Games.");
		assertSaid("[Alice] Player: Bob");
		assertSaid("[Alice] Points: 30");
		assertSaid("[Alice] Colony: 4: Sakurajima");
		assertSaid("[Carol] That player is already a participant.");
	}

	@Test
	void addRuleMakeGmAndAssimilation() {
		startGames("Alice", "Bob");
		// Adding transfer_points costs 100. The first try at 0 fails, the second takes 250 to 150,
		// and the third is refused as already active, so rules_added stays 1.
		run("Alice key K", "Alice /kogane add_rule transfer_points", "/points 250 Alice", "Alice /kogane add_rule transfer_points",
				"Alice /kogane add_rule transfer_points", "Alice /kogane rules");
		assertSaid("[Alice] You don't have enough points.");
		assertSaid("[Bob] A new rule has been added to the Culling Games: Points transfer");
		assertSaid("[Alice] This rule is already active.");
		assertSaid("[Alice] §79 - Participants can transfer points to other players.");
		assertEquals(150, vars("Alice").cg_points);
		assertEquals(1, vars("Alice").rules_added);
		// make_gm hands the game master role to Bob, so Alice's next game-master-only rule is
		// refused.
		run("Alice /kogane add_rule make_gm Bob", "Alice /kogane add_rule allow_assimilation Bob");
		assertSaid("[Bob] New rule: Bob is the new game master.");
		assertSaid("[Alice] Only the game master can add this rule.");
		assertEquals(player("Bob").m_20149_(), map().gameMasterUUID);
		// Bob buys the assimilation rule for himself with 100 points; pressing U while sneaking
		// then answers W.I.P.
		run("Bob key K", "/points 100 Bob", "Bob /kogane add_rule allow_assimilation Bob", "Bob sneak on", "tick 1", "Bob key U");
		assertSaid("[Alice] New rule: Bob is allowed to assimilate Tengen.");
		assertSaid("[Bob] W.I.P");
	}

	@Test
	void endGamesNeedsTheGameMasterAndATengenKill() {
		startGames("Alice", "Bob");
		// Without a Tengen kill even the game master cannot end the games, a non-master is refused
		// outright, and the games stay started.
		run("tick 10", "/points 300 Bob", "Alice key K", "Bob /kogane end_games", "Alice /kogane end_games");
		assertSaid("[Bob] Only the game master can end the games.");
		assertSaid("[Alice] You cannot end the games without Tengen's power.");
		assertTrue(map().gamesStarted);
		// Killing a summoned Tengen lets Alice end the games: participation, points and the kill
		// flag reset, Alice holds a Tengen item, and no Kogane remains. A second end reports no
		// active games.
		run("/summon culling_games:tengen 3 100 3", "Alice kill culling_games:tengen", "Alice /kogane end_games", "Alice /kogane end_games");
		assertSaid("[Bob] The Culling Games have ended.");
		assertSaid("[Alice] There are no active Culling Games.");
		assertFalse(map().gamesStarted || vars("Bob").participant || vars("Alice").TengenKill);
		assertEquals(0, vars("Bob").cg_points);
		assertTrue(player("Alice").m_150109_().items.stream().anyMatch(s -> s.getItem() == CullingGamesModItems.TENGEN_ITEM.get()));
		assertEquals(0, koganes().count());
	}

	@Test
	void wrongKoganeUsageConfusesOnlyTheOwnKogane() {
		startGames("Alice", "Bob");
		// Both players summon a Kogane, but only Alice mistypes a command.
		run("Bob key K", "Alice key K", "Alice /kogane nosuch", "tick 2");
		assertSaid("[Alice] Unknown or incomplete command");
		assertEquals(2, koganes().count());
		// For each Kogane, being owned by Alice must coincide with its confused animation line
		// appearing in the output, so Bob's Kogane must stay unaffected.
		koganes().forEach(k -> assertEquals(k.getPersistentData().m_128461_("owner_uuid").equals(player("Alice").m_20149_()),
				out.contains("(animation confused on culling_games:kogane " + k.m_19879_() + ")")));
	}

	@Test
	void pointsNeverBelowZeroAndOpOnly() {
		// Taking 900 from 500 is clamped to 0 rather than -400. A non-operator's /points is an
		// unknown command until Alice is made an operator.
		run("join Alice", "/points 500 Alice", "/points -900 Alice", "Alice /points 10");
		assertSaid("[Server] Points added: 500.0 (player: Alice)");
		assertSaid("[Alice] The game master has removed 900.0 points.");
		assertSaid("[Alice] Unknown or incomplete command");
		assertEquals(0, vars("Alice").cg_points);
		run("/op Alice", "Alice /points 10");
		assertSaid("[Alice] Points added: 10.0");
		assertEquals(10, vars("Alice").cg_points);
	}
}
