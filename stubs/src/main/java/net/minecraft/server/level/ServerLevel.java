// Stand-in for Minecraft 1.20.1: the server's overworld; ticks its scheduled block ticks and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final GameRules gameRules = new GameRules();
	private final DimensionDataStorage storage = new DimensionDataStorage();
	private final RandomSource random = new RandomSource();
	public long gameTime, dayTime;

	public ServerLevel(MinecraftServer server) {
		super(new ArrayList<>());
		this.server = server;
	}

	public boolean m_5776_() {
		return false;
	}

	public long m_46467_() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public ServerLevel m_6018_() {
		return this;
	}

	/**
	 * Always the same seed, unlike Minecraft, where it comes from the world's settings.
	 */
	public long m_7328_() {
		return 20240101L;
	}

	public DimensionDataStorage m_8895_() {
		return storage;
	}

	public Iterable<Entity> m_8583_() {
		return new ArrayList<>(entities);
	}

	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof ServerPlayer p)
				players.add(p);
		return players;
	}

	public Entity m_8791_(UUID uuid) {
		for (Entity e : entities)
			if (e.m_20148_().equals(uuid))
				return e;
		return null;
	}

	/**
	 * Sends nothing and always returns 0, while Minecraft returns how many players it sent the
	 * particles to.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return 0;
	}

	public boolean m_7967_(Entity entity) {
		entity.setLevel(this);
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		gameTime++;
		// Day time always advances here; Minecraft advances it only while the doDaylightCycle game
		// rule is on.
		dayTime++;
		List<Object[]> due = scheduledTicks.stream().filter(t -> (long) t[2] <= gameTime).toList();
		scheduledTicks.removeIf(t -> (long) t[2] <= gameTime);
		for (Object[] t : due) {
			BlockPos pos = (BlockPos) t[0];
			BlockState state = getBlockState(pos);
			if (state.m_60734_() == t[1])
				((Block) t[1]).m_213897_(state, this, pos, random);
		}
		for (Entity e : new ArrayList<>(entities)) {
			if (!entities.contains(e))
				continue;
			if (e instanceof Player p) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
				e.m_8119_();
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
			} else {
				e.m_8119_();
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}
