/*
 * Defines the game rules that configure the culling games: point values, colony count and barrier
 * radius, a Kenjaku limit and a day limit. Each key is registered once, when the class's static
 * fields are first initialized.
 */
package net.mcreator.cullinggames.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CullingGamesModGameRules {
	/**
	 * Default point values: 0 for cursed spirits, 5 for sorcerers and 1 for normal humans. A
	 * boolean rule, defaulting to true, switches vanilla point gain.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> POINTS_CURSED_SPIRITS = GameRules.m_46189_("pointsCursedSpirits", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(0));
	public static final GameRules.Key<GameRules.IntegerValue> SORCERER_POINTS = GameRules.m_46189_("sorcererPoints", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(5));
	public static final GameRules.Key<GameRules.IntegerValue> NORMAL_HUMAN_POINTS = GameRules.m_46189_("normalHumanPoints", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(1));
	public static final GameRules.Key<GameRules.BooleanValue> OBTAINING_VANILLA_POINTS = GameRules.m_46189_("obtainingVanillaPoints", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	/**
	 * The colony count (default 10) and the barrier radius (default 7000) are grouped under the
	 * UPDATES category.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> CULLING_COLONY_COUNT = GameRules.m_46189_("cullingColonyCount", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(10));
	public static final GameRules.Key<GameRules.IntegerValue> CULLING_BARRIER_RADIUS = GameRules.m_46189_("cullingBarrierRadius", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(7000));
	public static final GameRules.Key<GameRules.IntegerValue> CG_KENJAKU_LIMIT = GameRules.m_46189_("cgKenjakuLimit", GameRules.Category.SPAWNING, GameRules.IntegerValue.m_46312_(1));
	/**
	 * The day limit defaults to 19, and the Kenjaku limit just above defaults to 1.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> CG_LIMIT_DAYS = GameRules.m_46189_("cgLimitDays", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(19));
}
