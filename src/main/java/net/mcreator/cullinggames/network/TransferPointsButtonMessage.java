/*
 * Server-bound packet that moves cg_points from the sending player to a named online player,
 * encoded and decoded field by field with amount last. Button 0 only makes the m_6915_ call.
 * Button 1 needs the points-transfer rule on, a positive amount and enough points held by the
 * sender. It then moves the points, stamps both players' lastKillDay with the current day, syncs
 * both capabilities and messages each side.
 */
package net.mcreator.cullinggames.network;

import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransferPointsButtonMessage {
	private final int buttonID, x, y, z;
	private final String targetName;
	private final int amount;

	public TransferPointsButtonMessage(int buttonID, int x, int y, int z, String targetName, int amount) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.targetName = targetName;
		this.amount = amount;
	}

	public TransferPointsButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.targetName = buffer.m_130277_();
		this.amount = buffer.readInt();
	}

	public void buffer(FriendlyByteBuf buffer) {
		buffer.writeInt(buttonID);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
		buffer.m_130070_(targetName);
		buffer.writeInt(amount);
	}

	public static void handler(TransferPointsButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			Level world = sender.m_9236_();
			if (message.buttonID == 0) {
				sender.m_6915_();
			} else if (message.buttonID == 1) {
				CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
				// The result is null when no online player has that name, and the request then
				// ends silently.
				ServerPlayer target = world.m_7654_().m_6846_().m_11255_(message.targetName);
				if (target != null) {
					// Negative amounts would take points from the target
					if (!mapVars.rule_pointsTransfer || message.amount <= 0)
						return;
					sender.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(sCap -> {
						// Only the sender's balance is checked. With 10 points, amount 10 passes
						// and leaves 0, while amount 11 sends not_enough_points. If the target
						// lacks the capability, nothing changes and no message is sent.
						if (sCap.cg_points >= message.amount) {
							target.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(tCap -> {
								// The division happens in long arithmetic before widening to
								// double, so the day is whole: time 50000 gives 2.0.
								double currentDay = world.m_46468_() / 24000;
								sCap.cg_points -= message.amount;
								tCap.cg_points += message.amount;
								sCap.lastKillDay = currentDay;
								tCap.lastKillDay = currentDay;
								// Each capability is synced to its own player, so both clients see
								// the new totals.
								sCap.syncPlayerVariables(sender);
								tCap.syncPlayerVariables(target);
								sender.m_5661_(Component.m_237110_("cullinggames.kogane.transfer_success_sender", target.m_6302_()), false);
								// The receiver is told the amount, while the sender is told only
								// the target's name.
								target.m_5661_(Component.m_237110_("cullinggames.kogane.transfer_success_receiver", message.amount), false);
								sender.m_6915_();
							});
						} else {
							sender.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_points"), false);
						}
					});
				}
			}
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers the encoder, decoder and handler together, so the read order in the buffer
		// constructor must stay matched with buffer().
		CullingGamesMod.addNetworkMessage(TransferPointsButtonMessage.class, TransferPointsButtonMessage::buffer, TransferPointsButtonMessage::new, TransferPointsButtonMessage::handler);
	}
}
