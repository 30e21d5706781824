// Stand-in for Minecraft 1.20.1: the vanilla commands the console host offers (op, tp, summon, time, gamerule, advancement, msg/tell/w).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.Advancement;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;

class VanillaCommands {
	private static final ArgumentType<String> ID = r -> {
		int start = r.getCursor();
		while (r.canRead() && r.peek() != ' ')
			r.skip();
		return r.getString().substring(start, r.getCursor());
	};

	static void register(CommandDispatcher<CommandSourceStack> d) {
		d.register(Commands.m_82127_("op").requires(s -> s.m_6761_(3)).then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(c -> {
			ServerPlayer p = EntityArgument.m_91474_(c, "player");
			// A repeat op succeeds again here; Minecraft fails with a message that the player
			// already is an operator.
			c.getSource().getServer().operators.add(p.m_6302_());
			return reply(c, "Made " + p.m_6302_() + " a server operator");
		})));
		d.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg()).executes(c -> teleport(c, c.getSource().m_81375_())))))
				.then(Commands.m_82129_("player", EntityArgument.m_91466_()).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg()).executes(c -> teleport(c, EntityArgument.m_91474_(c, "player"))))))));
		d.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("type", ID).executes(c -> {
			Entity at = c.getSource().m_81373_();
			// With no entity the stub summons at 0, 100, 0; Minecraft's console source sits at the
			// world spawn.
			return summon(c, at == null ? 0 : at.m_20185_(), at == null ? 100 : at.m_20186_(), at == null ? 0 : at.m_20189_());
		}).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg())
				.executes(c -> summon(c, DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z"))))))));
		// Time is a truncated non-negative double and only this one level changes; Minecraft takes
		// a whole number with optional d, s or t units and sets every level.
		d.register(Commands.m_82127_("time").requires(s -> s.m_6761_(2))
				.then(Commands.m_82127_("add").then(Commands.m_82129_("time", DoubleArgumentType.doubleArg(0)).executes(c -> time(c, level(c).dayTime + (long) DoubleArgumentType.getDouble(c, "time")))))
				.then(Commands.m_82127_("set").then(Commands.m_82129_("time", DoubleArgumentType.doubleArg(0)).executes(c -> time(c, (long) DoubleArgumentType.getDouble(c, "time"))))));
		d.register(Commands.m_82127_("gamerule").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("rule", StringArgumentType.word()).then(Commands.m_82129_("value", StringArgumentType.word()).executes(c -> {
			GameRules.Key<?> key = GameRules.KEYS.get(StringArgumentType.getString(c, "rule"));
			if (key == null)
				throw new CommandSyntaxException("Unknown game rule");
			// The value is stored as unchecked text; Minecraft's rule subcommands parse a typed
			// boolean or integer and reject anything else.
			level(c).m_46469_().getRule(key).set(StringArgumentType.getString(c, "value"));
			return reply(c, "Gamerule " + key.id + " is now set to: " + StringArgumentType.getString(c, "value"));
		}))));
		d.register(Commands.m_82127_("advancement").requires(s -> s.m_6761_(2)).then(Commands.m_82127_("grant").then(Commands.m_82129_("player", EntityArgument.m_91466_()).then(Commands.m_82127_("only").then(Commands.m_82129_("id", ID).executes(c -> {
			ServerPlayer p = EntityArgument.m_91474_(c, "player");
			Advancement a = p.f_8924_.m_129889_().m_136041_(new ResourceLocation(StringArgumentType.getString(c, "id")));
			if (a == null)
				throw new CommandSyntaxException("Unknown advancement");
			// Marks the advancement done outright, with no criteria, rewards or "already has it"
			// failure as in Minecraft.
			p.m_8960_().m_135996_(a).done = true;
			return reply(c, "Granted the advancement " + a.id() + " to " + p.m_6302_());
		}))))));
		for (String name : new String[] { "msg", "tell", "w" })
			d.register(Commands.m_82127_(name).then(Commands.m_82129_("targets", EntityArgument.m_91466_()).then(Commands.m_82129_("message", StringArgumentType.greedyString()).executes(c -> {
				ServerPlayer target = EntityArgument.m_91474_(c, "targets");
				Entity from = c.getSource().m_81373_();
				String sender = from == null ? "Server" : from.m_6302_();
				target.m_5661_(Component.m_237113_(sender + " whispers to you: " + StringArgumentType.getString(c, "message")), false);
				return reply(c, "You whisper to " + target.m_6302_() + ": " + StringArgumentType.getString(c, "message"));
			}))));
	}

	private static ServerLevel level(CommandContext<CommandSourceStack> c) {
		return c.getSource().getServer().m_129783_();
	}

	private static int reply(CommandContext<CommandSourceStack> c, String text) {
		c.getSource().m_288197_(() -> Component.m_237113_(text), true);
		return 1;
	}

	private static int teleport(CommandContext<CommandSourceStack> c, Entity e) {
		e.m_6021_(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z"));
		return reply(c, "Teleported " + e.m_6302_() + " to " + e.m_20185_() + ", " + e.m_20186_() + ", " + e.m_20189_());
	}

	private static int time(CommandContext<CommandSourceStack> c, long time) {
		level(c).dayTime = time;
		return reply(c, "Set the time to " + time);
	}

	private static int summon(CommandContext<CommandSourceStack> c, double x, double y, double z) throws CommandSyntaxException {
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(StringArgumentType.getString(c, "type")));
		if (type == null || type == EntityType.PLAYER)
			throw new CommandSyntaxException("Unknown entity type");
		Entity e = type.m_20592_(level(c), null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.COMMAND, false, false);
		if (!level(c).entities().contains(e))
			throw new CommandSyntaxException("Unable to summon entity");
		return reply(c, "Summoned new " + e.m_5446_().getString());
	}
}
