/*
 * Tests key presses, screens and client packets through the console host: "Alice key X" presses a
 * key, "Alice screen" prints the open screen's name and text lines, and "Alice click N" presses a
 * button by index. Kogane is found by its owner_uuid tag, and send posts a packet from Alice's
 * client so the server handlers run as for a real button.
 */
package net.mcreator.cullinggames;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.network.ShowInformationButtonMessage;
import net.mcreator.cullinggames.network.TransferPointsButtonMessage;
import net.mcreator.cullinggames.procedures.StartAnimationProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;

class KeysAndScreensTest extends HostTest {
	/**
	 * Returns the first Kogane whose owner_uuid equals Alice's m_20149_, or null when none exists,
	 * which lets tests prove a dismissal.
	 */
	private KoganeEntity kogane() {
		String owner = player("Alice").m_20149_();
		return (KoganeEntity) Main.server.m_129783_().entities().stream()
				.filter(e -> e instanceof KoganeEntity && e.getPersistentData().m_128461_("owner_uuid").equals(owner)).findFirst().orElse(null);
	}

	private void assertScreen(String name) {
		// Remembering where the output ended makes the check read the first line this request
		// printed, not an older screen line.
		int i = out.size();
		run("Alice screen");
		assertEquals("[Alice screen] " + name, out.get(i));
	}

	private void send(Object message) {
		// Alice's client is made current first so the packet goes out from her connection.
		Minecraft.setCurrent(player("Alice").client());
		CullingGamesMod.PACKET_HANDLER.sendToServer(message);
	}

	@Test
	void keysBeforeTheGamesAreRefused() {
		// Before the games each key is refused, with one notice on the action bar and one in chat,
		// and no Kogane or screen appears.
		run("join Alice", "Alice key K", "Alice key J", "Alice key O");
		assertSaid("[Alice actionbar] The Culling Games have not started.");
		assertSaid("[Alice] The Culling Games have not started.");
		assertNull(kogane());
		assertScreen("no screen open");
	}

	@Test
	void keyKSummonsKoganeThatFollowsItsOwnerAndKDismissesIt() {
		startGames("Alice");
		// With technique 5 the Kogane uses the kogane_okkotsu texture, and after Alice moves to 30
		// 100 30 it is within 4 blocks in three ticks.
		run("Alice jjk PlayerCurseTechnique 5", "Alice key K", "tick 1");
		assertSaid("[Alice actionbar] Kogane has appeared.");
		KoganeEntity k = kogane();
		assertEquals("kogane_okkotsu", k.getKoganeTexture());
		run("/tp Alice 30 100 30", "tick 3");
		assertTrue(k.m_20270_(player("Alice")) < 4);
		run("Alice key K", "tick 1");
		assertSaid("[Alice actionbar] Kogane has left.");
		assertNull(kogane());
	}

	@Test
	void keyJListsTheParticipantsToTheGameMasterOnly() {
		startGames("Alice", "Bob");
		// Only the game master may track; Alice's list arrives exactly 20 ticks after her key
		// press, absent at 19.
		run("tick 10", "/tp Bob 5 100 7", "/points 40 Bob", "Bob key J");
		assertSaid("[Bob] Only the game master can track the participants.");
		run("Alice key J", "tick 19");
		assertSaid("[Alice] Tracking the participants...");
		assertNotSaid("[Alice] Bob - 40 points - X 5, Y 100, Z 7");
		run("tick 1");
		assertSaid("[Alice] Bob - 40 points - X 5, Y 100, Z 7");
	}

	@Test
	void keyOOpensTheInterfaceOnlyNearTheOwnKogane() {
		startGames("Alice");
		run("Alice key O");
		assertSaid("[Alice actionbar] Summon Kogane first.");
		run("Alice key K", "tick 1", "Alice key O");
		assertScreen("screen KoganeInterfaceScreen");
		// About 42 blocks from her Kogane, key O is refused and no screen opens.
		run("Alice esc", "/tp Alice 30 100 30", "Alice key O");
		assertSaid("[Alice actionbar] Your Kogane is too far away.");
		assertScreen("no screen open");
	}

	@Test
	void interfaceButtonsOpenTheirScreensAndBackButtonsReturn() {
		startGames("Alice");
		// On the interface button 0 opens the rules and 1 the rules GUI; 0 in the rules screen and
		// 3 in the GUI go back.
		run("Alice key K", "tick 1", "Alice key O", "Alice click 0");
		assertScreen("screen RulesOfGameScreen");
		assertSaid("[Alice screen] text \"Participation and deadlines\" at 3 25");
		assertSaid("[Alice screen] text \"Non-sorcerer: 1 point. Sorcerer: 5 points.\" at 3 139");
		assertSaid("[Alice screen] text \"interfere with the long-term continuation of the games.\" at 3 205");
		run("Alice click 0");
		assertScreen("screen KoganeInterfaceScreen");
		run("Alice click 1");
		assertScreen("screen RulesGUIScreen");
		assertSaid("[Alice screen] text \"Rules to add (100 points each)\" at 173 13");
		run("Alice click 3");
		assertScreen("screen KoganeInterfaceScreen");
	}

	@Test
	void rulesBoughtInTheGuiCost100PointsOnce() {
		startGames("Alice", "Bob");
		run("Alice key K", "tick 1", "Alice key O", "Alice click 1", "Alice click 0");
		assertSaid("[Alice] You don't have enough points.");
		assertFalse(map().rule_pointsTransfer);
		run("Alice esc", "/points 500 Alice");
		// Button 3 is the back button, so its slot is null; 500 points buy the other five at 100
		// each, leaving 0, each purchase telling Bob and closing the screen.
		String[] names = { "Points transfer", "Leaving the colonies", "Player information", null, "Exchange with a non-participant", "Movement between colonies" };
		for (int b : new int[] { 0, 1, 2, 4, 5 }) {
			run("Alice key O", "Alice click 1", "Alice click " + b);
			assertSaid("[Bob] A new rule has been added to the Culling Games: " + names[b]);
			assertScreen("no screen open");
		}
		var m = map();
		assertTrue(m.rule_pointsTransfer && m.rule_departure && m.rule_communication && m.rule_exchange && m.rule_tp_colony);
		assertEquals(0, vars("Alice").cg_points);
		assertEquals(5, vars("Alice").rules_added);
		run("Alice key O", "Alice click 1", "Alice click 0");
		assertSaid("[Alice] This rule is already active.");
	}

	@Test
	void hudForParticipantsCountdownForOthers() {
		run("/time set 24000");
		startGames("Alice", "Bob");
		// Bob at 1000 100 1000 is not a participant, so he gets the join countdown instead of the
		// points HUD.
		run("/tp Bob 1000 100 1000", "/points 7 Alice", "tick 10", "Alice screen", "Bob screen");
		assertFalse(vars("Bob").participant);
		assertSaid("[Alice screen] text \"Points: 7\" at 10 10");
		assertSaid("[Alice screen] text \"§eDays to score: 19\" at 10 22");
		assertNotSaid("[Alice screen] text \"You have been marked by the Culling Games.\" at 10 10");
		assertSaid("[Bob screen] text \"You have been marked by the Culling Games.\" at 10 10");
		assertSaid("[Bob screen] text \"Days left to join: 19\" at 10 22");
		assertNotSaid("[Bob screen] text \"Points: 0\" at 10 10");
	}

	@Test
	void clientMessagesTransferPointsAndShowInformation() {
		startGames("Alice", "Bob");
		run("tick 10", "Alice key K", "tick 1", "/points 230 Alice");
		// Without the transfer rule nothing moves; after two rules at 100 each, 230 − 200 = 30
		// remains, so sending 30 leaves Alice at 0 and Bob at 30.
		send(new TransferPointsButtonMessage(1, 0, 0, 0, "Bob", 30));
		assertEquals(0, vars("Bob").cg_points);
		run("Alice /kogane add_rule transfer_points", "Alice /kogane add_rule player_information");
		send(new TransferPointsButtonMessage(1, 0, 0, 0, "Bob", 30));
		assertSaid("[Alice] Points transferred to Bob.");
		assertSaid("[Bob] You received 30 points.");
		assertEquals(30, vars("Bob").cg_points);
		assertEquals(0, vars("Alice").cg_points);
		send(new ShowInformationButtonMessage(1, 0, 0, 0, "Bob"));
		// The information reply arrives 20 ticks after the message, not at 19.
		run("tick 19");
		assertNotSaid("[Alice] Player: Bob");
		run("tick 1");
		assertSaid("[Alice] Player: Bob");
		assertSaid("[Alice] Points: 30");
	}

	@Test
	void startAnimationReachesTheClients() {
		run("join Alice");
		var layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(player("Alice").client().f_91074_)
				.get(new ResourceLocation("culling_games", "player_animation"));
		assertFalse(layer.isActive());
		// Running the procedure on the server turns on the layer read from Alice's client player,
		// showing the animation reached the client.
		StartAnimationProcedure.execute(Main.server.m_129783_(), player("Alice"));
		assertTrue(layer.isActive());
	}
}
