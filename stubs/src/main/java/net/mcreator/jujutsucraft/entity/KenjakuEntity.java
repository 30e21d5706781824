// Stand-in for the jujutsucraft mod: Kenjaku.
package net.mcreator.jujutsucraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class KenjakuEntity extends Mob {
	public KenjakuEntity(EntityType<KenjakuEntity> type, Level level) {
		super(type, level);
	}
}
