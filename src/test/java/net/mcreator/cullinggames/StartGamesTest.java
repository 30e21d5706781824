/*
 * Checks that key U, pressed by a player with the special-grade advancement, Mahito in
 * data_cursed_spirit_manipulation1_name and 2000 curse power, starts the games 400 ticks later
 * with that player as game master and participant.
 */
package net.mcreator.cullinggames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartGamesTest extends HostTest {
	@Test
	void keyUStartsTheGamesAfterTheRitual() {
		run("join Alice", "join Bob", "/advancement grant Alice only jujutsucraft:sorcerer_grade_special", "Alice nbt data_cursed_spirit_manipulation1_name Mahito",
				"Alice jjk PlayerCursePower 2000", "Alice key U", "tick 399");
		// 399 ticks are one short; the next tick starts the games.
		assertFalse(map().gamesStarted);
		run("tick 1");
		assertTrue(map().gamesStarted);
		assertEquals(player("Alice").m_20149_(), map().gameMasterUUID);
		assertTrue(vars("Alice").participant);
		assertSaid("[Bob] The Culling Games have begun!");
	}
}
