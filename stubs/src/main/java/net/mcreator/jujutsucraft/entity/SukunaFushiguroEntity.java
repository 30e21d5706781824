// Stand-in for the jujutsucraft mod: Sukuna in Fushiguro's body.
package net.mcreator.jujutsucraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class SukunaFushiguroEntity extends Mob {
	public SukunaFushiguroEntity(EntityType<SukunaFushiguroEntity> type, Level level) {
		super(type, level);
	}
}
