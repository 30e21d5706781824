/*
 * Draws the Kogane interface screen: a panel texture, a 93 by 135 picture placed up and to the
 * left of the origin, and two buttons. Pressing a button sends a KoganeInterfaceButtonMessage to
 * the server with that button's index (0 or 1) and the menu's x, y, z, and also runs
 * handleButtonAction on the client with the same values. Both buttons are stored in the guistate
 * map shared with KoganeInterfaceMenu, under keys of the form button:<name>. Escape is consumed
 * and routed to the player's m_6915_.
 */
package net.mcreator.cullinggames.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.network.KoganeInterfaceButtonMessage;
import net.mcreator.cullinggames.world.inventory.KoganeInterfaceMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class KoganeInterfaceScreen extends AbstractContainerScreen<KoganeInterfaceMenu> {
	/**
	 * Static and the same map object as KoganeInterfaceMenu.guistate, so every instance of this
	 * screen writes its buttons into one shared map.
	 */
	private final static HashMap<String, Object> guistate = KoganeInterfaceMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_rules_of_game;

	Button button_add_rules;

	public KoganeInterfaceScreen(KoganeInterfaceMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both are 0, so the panel texture in m_7286_ is drawn with zero width and height, and the
		// picture and buttons are placed only by offsets from f_97735_ and f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("culling_games:textures/screens/kogane_interface.png");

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
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Example: with the origin at (200, 150), the picture's top-left corner is at (151, 3)
		// and, at 93 by 135, it ends at (244, 138).
		guiGraphics.m_280163_(new ResourceLocation("culling_games:textures/screens/kng.png"), this.f_97735_ - 49, this.f_97736_ - 147, 0, 0, 93, 135, 93, 135);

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
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 is what tells this button's message apart from button_add_rules, since both send
		// the same x, y, z.
		button_rules_of_game = Button.m_253074_(Component.m_237115_("gui.culling_games.kogane_interface.button_rules_of_game"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new KoganeInterfaceButtonMessage(0, x, y, z));
			KoganeInterfaceButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -47, this.f_97736_ + -14, 92, 20).m_253136_();
		// put replaces any earlier entry under this key, so the map keeps the instance created by
		// the latest m_7856_ run.
		guistate.put("button:button_rules_of_game", button_rules_of_game);
		this.m_142416_(button_rules_of_game);
		button_add_rules = Button.m_253074_(Component.m_237115_("gui.culling_games.kogane_interface.button_add_rules"), e -> {
			CullingGamesMod.PACKET_HANDLER.sendToServer(new KoganeInterfaceButtonMessage(1, x, y, z));
			KoganeInterfaceButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + -39, this.f_97736_ + 14, 72, 20).m_253136_();
		guistate.put("button:button_add_rules", button_add_rules);
		this.m_142416_(button_add_rules);
	}
}
