/*
 * Registers /points amount [player], usable only by sources that pass m_6761_(2). Each executor
 * reads the amount, applies it through updatePoints, and reports back to the source with an added
 * or subtracted key chosen by the amount's sign, along with its absolute value. The form with a
 * target also sends that player a message. Any exception is reported as a translated error, and
 * both executors return 1 in every case.
 */
package net.mcreator.cullinggames.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PointsCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("points")
				.requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg())
						.executes(PointsCommand::executeSelf)
						.then(Commands.m_82129_("player", EntityArgument.m_91466_())
								.executes(PointsCommand::executeWithTarget))));
	}

	private static int executeSelf(CommandContext<CommandSourceStack> context) {
		try {
			ServerPlayer player = context.getSource().m_81375_();
			double amount = DoubleArgumentType.getDouble(context, "amount");

			updatePoints(player, amount);

			// An amount of exactly 0 counts as added.
			String opKey = amount >= 0 ? "cullinggames.command.points.added" : "cullinggames.command.points.subtracted";

			context.getSource().m_288197_(
					() -> Component.m_237110_("cullinggames.command.points.success_self",
							Component.m_237115_(opKey),
							Math.abs(amount)),
					true);
		} catch (Exception e) {
			// This catches every exception from the block, such as failing to resolve the source
			// player, and reports it instead of rethrowing; the method still returns 1.
			context.getSource().m_81352_(Component.m_237115_("cullinggames.command.points.error_player"));
		}
		return 1;
	}

	private static int executeWithTarget(CommandContext<CommandSourceStack> context) {
		try {
			ServerPlayer target = EntityArgument.m_91474_(context, "player");
			double amount = DoubleArgumentType.getDouble(context, "amount");

			updatePoints(target, amount);

			String opKey = amount >= 0 ? "cullinggames.command.points.added" : "cullinggames.command.points.subtracted";

			context.getSource().m_288197_(
					() -> Component.m_237110_("cullinggames.command.points.success_target",
							Component.m_237115_(opKey),
							Math.abs(amount),
							target.m_6302_()),
					true);

			target.m_5661_(Component.m_237110_("cullinggames.kogane.gm_points_update",
					Component.m_237115_(opKey),
					Math.abs(amount)), false);
		} catch (Exception e) {
			// Because the target's message is sent inside the same try, an exception before it
			// skips that message as well.
			context.getSource().m_81352_(Component.m_237115_("cullinggames.command.points.error_generic"));
		}
		return 1;
	}

	/**
	 * Points are clamped at zero, but the callers report the absolute amount rather than the
	 * actual change. With 5 points and an amount of -8, the total becomes 0 while the message
	 * still says 8 were subtracted. If the capability is absent, nothing changes and the success
	 * message is still sent.
	 */
	private static void updatePoints(ServerPlayer player, double amount) {
		player.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			cap.cg_points += amount;
			if (cap.cg_points < 0)
				cap.cg_points = 0;
			// The sync runs after the clamp, so the client receives the clamped total.
			cap.syncPlayerVariables(player);
		});
	}
}
