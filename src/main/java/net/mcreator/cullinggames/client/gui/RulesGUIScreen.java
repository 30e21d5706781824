/*
 * Draws the rules screen: a panel texture, one translated label and six buttons. Pressing a button
 * sends a RulesGUIButtonMessage to the server with that button's own index, 0 to 5, and the menu's
 * x, y, z, and also runs handleButtonAction on the client with the same values. Every button is
 * stored in the guistate map shared with RulesGUIMenu under a button:<name> key and added with
 * m_142416_. Escape is consumed and routed to the player's m_6915_.
 */
package net.mcreator.cullinggames.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.network.RulesGUIButtonMessage;
import net.mcreator.cullinggames.world.inventory.RulesGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RulesGUIScreen extends AbstractContainerScreen<RulesGUIMenu> {
	/**
	 * Static and the same map object as RulesGUIMenu.guistate; each m_7856_ run overwrites the six
	 * button entries.
	 */
	private final static HashMap<String, Object> guistate = RulesGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_points_transfer;

	Button button_breaking_out_of_the_barrier;

	Button button_player_information;

	Button button_empty;

	Button button_outgoing_exchange_with_another;

	Button button_movement_between_colonies;

	public RulesGUIScreen(RulesGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		// With width and height both 0, the texture in m_7286_ covers no pixels, and every
		// position below is just an offset from f_97735_ and f_97736_.
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("culling_games:textures/screens/rules_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Example: drawn at the origin with size f_97726_ by f_97727_, which is 0 by 0 as set in
		// the constructor.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Returning true keeps escape from reaching the parent's key handling.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The offsets -40, -107 put the label near the top of the layout; the buttons' y offsets
		// run from -115 to 36.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.culling_games.rules_gui.label_rules_to_add"), -40, -107, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Indices do not follow top-to-bottom order. By y offset the order is button_empty (-115,
		// index 3), player_information (-87, 2), points_transfer (-56, 0),
		// breaking_out_of_the_barrier (-27, 1), outgoing_exchange_with_another (4, 4) and
		// movement_between_colonies (36, 5).
		button_points_transfer = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_gui.button_points_transfer"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesGUIButtonMessage(0, x, y, z));
			RulesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -57, this.f_97736_ + -56, 103, 20).m_253136_();
		guistate.put("button:button_points_transfer", button_points_transfer);
		this.m_142416_(button_points_transfer);
		// Index 1 is sent with the same x, y, z as every other button, so the index alone tells
		// the six messages apart.
		button_breaking_out_of_the_barrier = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_gui.button_breaking_out_of_the_barrier"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesGUIButtonMessage(1, x, y, z));
			RulesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + -86, this.f_97736_ + -27, 165, 20).m_253136_();
		guistate.put("button:button_breaking_out_of_the_barrier", button_breaking_out_of_the_barrier);
		this.m_142416_(button_breaking_out_of_the_barrier);
		button_player_information = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_gui.button_player_information"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesGUIButtonMessage(2, x, y, z));
			RulesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + -65, this.f_97736_ + -87, 119, 20).m_253136_();
		guistate.put("button:button_player_information", button_player_information);
		this.m_142416_(button_player_information);
		// Index 3 is sent and handled like the others; nothing in this screen treats this button
		// specially, though its offset -209 puts it far left of the rest.
		button_empty = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_gui.button_empty"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesGUIButtonMessage(3, x, y, z));
			RulesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + -209, this.f_97736_ + -115, 30, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Index 4 goes to both the server message and the local call, and the two must stay equal.
		button_outgoing_exchange_with_another = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_gui.button_outgoing_exchange_with_another"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesGUIButtonMessage(4, x, y, z));
			RulesGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + -94, this.f_97736_ + 4, 181, 20).m_253136_();
		guistate.put("button:button_outgoing_exchange_with_another", button_outgoing_exchange_with_another);
		this.m_142416_(button_outgoing_exchange_with_another);
		// The last index is 5; a new button needs an index not yet used, or its message could not
		// be told apart from an existing button's.
		button_movement_between_colonies = Button.m_253074_(Component.m_237115_("gui.culling_games.rules_gui.button_movement_between_colonies"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new RulesGUIButtonMessage(5, x, y, z));
			RulesGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + -81, this.f_97736_ + 36, 155, 20).m_253136_();
		guistate.put("button:button_movement_between_colonies", button_movement_between_colonies);
		this.m_142416_(button_movement_between_colonies);
	}
}
