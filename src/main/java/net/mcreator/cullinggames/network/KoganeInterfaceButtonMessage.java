/*
 * Turns a button press in the Kogane interface screen into a server-side menu change. The client
 * sends the button number and a block position, the server decodes them and queues
 * handleButtonAction, and openMenu replaces the player's open screen with the rules-of-game or
 * rules menu. The other button messages reuse openMenu to return to the Kogane interface. The
 * message is registered with the mod channel during common setup.
 */
package net.mcreator.cullinggames.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.world.inventory.KoganeInterfaceMenu;
import net.mcreator.cullinggames.world.inventory.RulesGUIMenu;
import net.mcreator.cullinggames.world.inventory.RulesOfGameMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KoganeInterfaceButtonMessage {
	/**
	 * These fields are encoded and decoded in the order buttonID, x, y, z; the constructor and
	 * buffer must stay in step, or every field shifts by one.
	 */
	private final int buttonID, x, y, z;

	public KoganeInterfaceButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public KoganeInterfaceButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(KoganeInterfaceButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(KoganeInterfaceButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued so that the menu is opened on the main server thread rather than on the network
		// thread.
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
		HashMap guistate = KoganeInterfaceMenu.guistate;
		// Button 0 opens the rules-of-game menu and button 1 opens the rules menu; any other
		// number does nothing. The checks are separate ifs, but a given number can match only one
		// of them.
		if (buttonID == 0) {
			openMenu(entity, x, y, z, "RulesOfGame", RulesOfGameMenu::new);
		}
		if (buttonID == 1) {
			openMenu(entity, x, y, z, "RulesGUI", RulesGUIMenu::new);
		}
	}

	/**
	 * Only a server player can be given a menu, so for any other Player the call has no effect.
	 * The factory receives a fresh buffer holding the block position, which the menu constructors
	 * read back into their x, y and z fields. The screen title is built from the name string.
	 */
	static void openMenu(Player entity, int x, int y, int z, String name, IContainerFactory<?> menu) {
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			_ent.m_5893_(new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_(name);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CullingGamesMod.addNetworkMessage(KoganeInterfaceButtonMessage.class, KoganeInterfaceButtonMessage::buffer, KoganeInterfaceButtonMessage::new, KoganeInterfaceButtonMessage::handler);
	}
}
