/*
 * Handles the single button on the rules-of-game screen. The client sends a button number and a
 * block position as four ints, and the server queues handleButtonAction. Button 0 reopens the
 * Kogane interface menu through KoganeInterfaceButtonMessage.openMenu with that position, and any
 * other button number is ignored. The codec and handler are registered with the mod channel during
 * common setup.
 */
package net.mcreator.cullinggames.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.world.inventory.KoganeInterfaceMenu;
import net.mcreator.cullinggames.world.inventory.RulesOfGameMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RulesOfGameButtonMessage {
	/**
	 * These fields are written and read as buttonID, x, y, z; changing the order in one place but
	 * not the other shifts every field.
	 */
	private final int buttonID, x, y, z;

	public RulesOfGameButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RulesOfGameButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RulesOfGameButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RulesOfGameButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is taken inside the queued work, together with the copied fields, so the
		// whole action runs on the main server thread.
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
		HashMap guistate = RulesOfGameMenu.guistate;
		// The position passed here ends up in the new menu's x, y and z fields. For example, a
		// press sent with 10, 64, -5 reopens the Kogane interface with those coordinates.
		if (buttonID == 0) {
			KoganeInterfaceButtonMessage.openMenu(entity, x, y, z, "KoganeInterface", KoganeInterfaceMenu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CullingGamesMod.addNetworkMessage(RulesOfGameButtonMessage.class, RulesOfGameButtonMessage::buffer, RulesOfGameButtonMessage::new, RulesOfGameButtonMessage::handler);
	}
}
