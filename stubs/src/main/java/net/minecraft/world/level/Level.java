// Stand-in for Minecraft 1.20.1: a level: a superflat world (stone below y=64), block entities, scheduled ticks, entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor, BlockGetter {
	protected final List<Entity> entities;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Object[]> scheduledTicks = new ArrayList<>();

	protected Level(List<Entity> entities) {
		this.entities = entities;
	}

	public boolean isClientSide() {
		return m_5776_();
	}

	public abstract long m_46467_();

	public abstract long m_46468_();

	public abstract GameRules m_46469_();

	public long getGameTime() {
		return m_46467_();
	}

	public long getDayTime() {
		return m_46468_();
	}

	public long m_8044_() {
		return m_46468_();
	}

	public GameRules getGameRules() {
		return m_46469_();
	}

	public MinecraftServer getServer() {
		return m_7654_();
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public List<Entity> entities() {
		return entities;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : new ArrayList<>(entities))
			if (type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return m_6443_(type, box, filter);
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	public Player m_46003_(UUID uuid) {
		for (Entity e : entities)
			if (e instanceof Player p && p.m_20148_().equals(uuid))
				return p;
		return null;
	}

	public Player getPlayerByUUID(UUID uuid) {
		return m_46003_(uuid);
	}

	public Entity m_6815_(int id) {
		for (Entity e : entities)
			if (e.m_19879_() == id)
				return e;
		return null;
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		// A position that was never set reads as stone below y 64 and as air from y 64 up, so (0,
		// 63, 0) is stone and (0, 64, 0) is air.
		return state != null ? state : pos.m_123342_() < 64 ? Blocks.STONE.m_49966_() : Blocks.f_50016_.m_49966_();
	}

	/**
	 * The flags are ignored and there are no neighbour updates and no call to the old block's
	 * removal hook; the result is always true, while the game returns false when the state does
	 * not change.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		pos = pos.m_7949_();
		BlockState old = getBlockState(pos);
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60734_() instanceof EntityBlock eb) {
			BlockEntity be = eb.m_142194_(pos, state);
			be.setLevel(this);
			blockEntities.put(pos, be);
		}
		state.m_60734_().m_6807_(state, this, pos, old, false);
		return true;
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return m_7731_(pos, state, flags);
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return m_7702_(pos);
	}

	public FluidState m_6425_(BlockPos pos) {
		BlockState state = getBlockState(pos);
		return state.m_60734_().m_5888_(state);
	}

	public void m_186460_(BlockPos pos, Block block, int delay) {
		// Each entry holds the position, the block and the game time it falls due, so a delay of 5
		// at time 100 gives 105.
		scheduledTicks.add(new Object[] { pos.m_7949_(), block, m_46467_() + delay });
	}

	/**
	 * Fluid ticks are dropped here, unlike the game, which schedules them.
	 */
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// The sound is printed only on the server side and is never sent to players; the excluded
		// player, volume and pitch are ignored.
		if (!m_5776_())
			Main.print("(sound " + sound.location + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z) + ")");
	}

	public RegistryAccess registryAccess() {
		return new RegistryAccess();
	}
}
