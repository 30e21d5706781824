/*
 * Dispatches button presses from the rules screen on the server. The client sends a button number
 * plus a block position, and handler queues handleButtonAction. Each number maps to one rule
 * procedure, or for button 3 back to the Kogane interface menu through
 * KoganeInterfaceButtonMessage.openMenu. The wire format is four ints in the order buttonID, x, y,
 * z, and registration happens at common setup.
 */
package net.mcreator.cullinggames.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.procedures.RuleCommunicationProcedure;
import net.mcreator.cullinggames.procedures.RuleDepartureProcedure;
import net.mcreator.cullinggames.procedures.RuleExchangeProcedure;
import net.mcreator.cullinggames.procedures.RulePointTransferProcedure;
import net.mcreator.cullinggames.procedures.RuleTpColonyProcedure;
import net.mcreator.cullinggames.world.inventory.KoganeInterfaceMenu;
import net.mcreator.cullinggames.world.inventory.RulesGUIMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RulesGUIButtonMessage {
	/**
	 * The position matters only for button 3, where it is written into the buffer of the reopened
	 * menu.
	 */
	private final int buttonID, x, y, z;

	public RulesGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RulesGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RulesGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RulesGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued so that the rule procedures run on the main server thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		HashMap guistate = RulesGUIMenu.guistate;
		// Mapping: 0 point transfer, 1 departure, 2 communication, 3 reopen the Kogane interface,
		// 4 exchange, 5 colony teleport. Any other number, including negatives, does nothing. The
		// rule procedures receive only the level and the player, never the position.
		if (buttonID == 0) {
			RulePointTransferProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			RuleDepartureProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			RuleCommunicationProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			KoganeInterfaceButtonMessage.openMenu(entity, x, y, z, "KoganeInterface", KoganeInterfaceMenu::new);
		}
		if (buttonID == 4) {
			RuleExchangeProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			RuleTpColonyProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CullingGamesMod.addNetworkMessage(RulesGUIButtonMessage.class, RulesGUIButtonMessage::buffer, RulesGUIButtonMessage::new, RulesGUIButtonMessage::handler);
	}
}
