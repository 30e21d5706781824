package net.mcreator.cullinggames;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

/** Boots the mod once in the console host; each test gets a new world and reads what the players were shown. */
abstract class HostTest {
	protected final List<String> out = new ArrayList<>();

	@BeforeEach
	void newWorld() throws Exception {
		Main.setOutput(line -> {
		});
		Main.boot();
		Main.tick(600); // work queued by an earlier test runs out in its own world
		Main.newWorld();
		Main.setOutput(out::add);
	}

	@AfterEach
	void noErrors() {
		assertFalse(out.stream().anyMatch(l -> l.startsWith("error:") || l.contains("unexpected error")), () -> String.join("\n", out));
	}

	protected void run(String... lines) {
		for (String line : lines)
			Main.run(line);
	}

	protected void assertSaid(String line) {
		assertTrue(out.contains(line), () -> "missing: " + line + "\n--- output:\n" + String.join("\n", out));
	}

	protected void assertNotSaid(String line) {
		assertFalse(out.contains(line), () -> "unexpected: " + line + "\n--- output:\n" + String.join("\n", out));
	}

	protected ServerPlayer player(String name) {
		return Main.player(name);
	}

	protected CullingGamesModVariables.MapVariables map() {
		return CullingGamesModVariables.MapVariables.get(Main.server.m_129783_());
	}

	protected CullingGamesModVariables.PlayerVariables vars(String name) {
		return player(name).getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
	}

	/** GM starts the games through key U (colonies of radius 50, 4 of them); each other player joins first. */
	protected void startGames(String gm, String... others) {
		run("join " + gm);
		for (String o : others)
			run("join " + o);
		run("/gamerule cullingBarrierRadius 50", "/gamerule cullingColonyCount 4", "/advancement grant " + gm + " only jujutsucraft:sorcerer_grade_special",
				gm + " nbt data_cursed_spirit_manipulation1_name Mahito", gm + " jjk PlayerCursePower 2000", gm + " key U", "tick 410");
		out.clear();
	}
}
