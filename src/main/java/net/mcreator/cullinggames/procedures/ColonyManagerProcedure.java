/*
 * Lays out colony centres in a shuffled square grid and keeps them in one static list shared by
 * every caller and world. init rebuilds the list when its size differs from the colony-count
 * game rule or the barrier radius has changed. getNearestColony and getColoniesList always call
 * init first. The teleport helper picks a random point inside a given centre and radius.
 */
package net.mcreator.cullinggames.procedures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.mcreator.cullinggames.init.CullingGamesModGameRules;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ColonyManagerProcedure {
	private static final List<Vec3> COLONIAS = new ArrayList<Vec3>();
	private static double coloniasDiameter;

	public static void init(LevelAccessor world) {
		if (world instanceof Level level) {
			int count = level.m_46469_().m_46215_(CullingGamesModGameRules.CULLING_COLONY_COUNT);
			double radius = getRadius(world);
			double diameter = radius * 2.0;

			// A change in count or in barrier radius triggers a rebuild.
			if (COLONIAS.size() != count || coloniasDiameter != diameter) {
				COLONIAS.clear();
				coloniasDiameter = diameter;
				// A fixed seed reproduces the same shuffle, so the same world and count give the
				// same layout each time.
				long seed = world instanceof ServerLevel serverLevel ? serverLevel.m_7328_() : level.m_8044_();
				Random rand = new Random(seed);

				// For count 5, gridSide is 3, giving 9 cells; with radius 500 the x and z values
				// are 0, 1000 and 2000, and 5 of the shuffled cells are kept.
				int gridSide = (int) Math.ceil(Math.sqrt(count));

				List<Vec3> possiblePositions = new ArrayList<>();
				for (int x = 0; x < gridSide; x++) {
					for (int z = 0; z < gridSide; z++) {
						possiblePositions.add(new Vec3(x * diameter, 100.0, z * diameter));
					}
				}

				Collections.shuffle(possiblePositions, rand);

				// A count of zero or less adds nothing, leaving the list empty.
				for (int i = 0; i < count && i < possiblePositions.size(); i++) {
					COLONIAS.add(possiblePositions.get(i));
				}
			}
		}
	}

	public static double getRadius(LevelAccessor world) {
		if (world instanceof Level level) {
			return level.m_46469_().m_46215_(CullingGamesModGameRules.CULLING_BARRIER_RADIUS);
		}
		// Fallback radius used when the accessor is not a Level.
		return 500.0;
	}

	public static Vec3 getNearestColony(LevelAccessor world, double x, double z) {
		init(world);
		// With no colonies, callers get a fixed centre at the origin.
		if (COLONIAS.isEmpty())
			return new Vec3(0, 100, 0);

		Vec3 pPos = new Vec3(x, 0, z);
		Vec3 nearest = COLONIAS.get(0);
		double minDist = Double.MAX_VALUE;

		for (Vec3 c : COLONIAS) {
			// Both points have y set to 0, so only horizontal offset decides the nearest centre.
			double d = pPos.m_82531_(c.f_82479_, 0, c.f_82481_);
			if (d < minDist) {
				minDist = d;
				nearest = c;
			}
		}
		return nearest;
	}

	public static List<Vec3> getColoniesList(LevelAccessor world) {
		init(world);
		// Returns the shared list itself, so a caller that edits it changes every later lookup.
		return COLONIAS;
	}

	public static void teleportToRandomColonyPosition(ServerPlayer player, Vec3 center, double radius) {
		Random random = new Random();
		double angle = random.nextDouble() * 2.0 * Math.PI;
		// The square root of the random value spreads points evenly over the disc's area rather
		// than bunching them at the centre. The 0.9 factor keeps targets within 90 percent of the
		// radius.
		double r = Math.sqrt(random.nextDouble()) * (radius * 0.9);
		double targetX = center.f_82479_ + r * Math.cos(angle);
		double targetZ = center.f_82481_ + r * Math.sin(angle);
		// Height is chosen from 120 to 149 inclusive.
		double targetY = 120 + random.nextInt(30);
		player.m_6021_(targetX, targetY, targetZ);
	}
}
