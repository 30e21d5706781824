/*
 * Client screen for the RulesOfGameMenu container that shows the game's rules as a fixed column of
 * translated text lines with one button above them. The constructor copies the world, block
 * position and player from the menu. The button's click handler uses that position and player to
 * send a RulesOfGameButtonMessage with id 0 to the server, and also runs
 * RulesOfGameButtonMessage.handleButtonAction on the client with the same arguments. The button is
 * also stored in the guistate map shared with RulesOfGameMenu.
 */
package net.mcreator.cullinggames.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.network.RulesOfGameButtonMessage;
import net.mcreator.cullinggames.world.inventory.RulesOfGameMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RulesOfGameScreen extends AbstractContainerScreen<RulesOfGameMenu> {
	/**
	 * This is the same map object as RulesOfGameMenu.guistate, so entries put here can be read
	 * through the menu class, and entries put there can be read here.
	 */
	private final static HashMap<String, Object> guistate = RulesOfGameMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the menu so the button callback can pass the position in its message
	 * without reading the container again.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_empty;

	public RulesOfGameScreen(RulesOfGameMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both fields are zeroed here and later passed to m_280163_ as both the drawn size and the
		// texture size, so the background is drawn at whatever size they hold at that time.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("culling_games:textures/screens/rules_of_game.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The calls run in a fixed order: m_280273_ before the super call and m_280072_ after it,
		// with the mouse position.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and blending is enabled with the default
		// function so the texture's alpha is respected. Blending is turned off again after the
		// draw so it does not carry over into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is drawn at f_97735_, f_97736_, starting from its top-left corner (u and v
		// both 0).
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is handled here: it calls m_6915_ on f_96541_.f_91074_ and returns true so the
		// key is treated as consumed. Any other key goes to super.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// This override only delegates to super.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Every label is drawn at an x of about -210 with colour -1, and y stepping by about 10
		// from -95 to 85. Visual order follows y, not the order of the source lines: the
		// civilian-entry line at y -31 is written before the 19-day line at y -43, yet it appears
		// below it.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_participation_and_deadlines"), -210, -95, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_marked_sorcerers_must_present_th"), -210, -84, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_and_declare_their_participation"), -211, -75, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_refusal_to_participate"), -210, -64, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_failure_to_comply_with_mandatory"), -210, -53, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_civilian_entry_any_person_civi"), -209, -31, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_score_points_within_19_days_resu"), -210, -43, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_any_person_civilian_or_sorcerer"), -210, -21, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_becomes_a_player_and_is_trapped"), -210, -10, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_point_system"), -210, 0, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_players_score_points_by_killing"), -210, 10, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_nonsorcerer"), -210, 19, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_adding_rules"), -210, 30, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_upon_accumulating_100_points_ex"), -210, 41, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_rule_to_the_game"), -210, 51, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_limits_of_the_rules"), -210, 62, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_the_administrator_kogane_must"), -210, 74, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_of_game.label_interfere_with_the_longterm_con"), -210, 85, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The click handler both sends the message to the server and calls handleButtonAction
		// locally with the same id and position, so the action runs on both sides. The button is
		// 30 by 20 and placed at f_97735_ - 209, f_97736_ - 115.
		button_empty = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_of_game.button_empty"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesOfGameButtonMessage(0, x, y, z));
			RulesOfGameButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 209, this.f_97736_ - 115, 30, 20).m_253136_();
		// Each time this method runs, the entry under this key is replaced with the newly built
		// button.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
