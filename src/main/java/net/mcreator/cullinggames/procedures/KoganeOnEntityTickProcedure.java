/*
 * Runs each tick for a Kogane bound to a player through its "owner_uuid" tag and keeps it beside
 * that player. While the owner is online, alive and in the same level, it picks a texture from the
 * owner's curse technique and counts how long the owner has stood still, using positions kept in
 * the entity's persistent data. It then steers toward a spot chosen by that idle count. Otherwise
 * the Kogane is discarded.
 */
package net.mcreator.cullinggames.procedures;

import java.util.UUID;

import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class KoganeOnEntityTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		CompoundTag data = entity.getPersistentData();
		String ownerUUIDStr = data.m_128461_("owner_uuid");

		if (ownerUUIDStr.isEmpty())
			return;

		if (world instanceof ServerLevel serverLevel) {
			ServerPlayer owner = serverLevel.m_7654_().m_6846_().m_11259_(UUID.fromString(ownerUUIDStr));

			if (owner != null && owner.m_6084_() && owner.m_9236_() == entity.m_9236_()) {

				if (entity instanceof KoganeEntity kogane) {
					double technique = owner.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(cap -> cap.PlayerCurseTechnique).orElse(-1.0);

					String targetTexture = "kogane"; // Por defecto

					// Mapeo de técnicas a texturas
					switch ((int) technique) {
						// Technique is truncated to int; values without a case, including -1 when
						// the capability is missing, keep the "kogane" texture.
						case 5:
							targetTexture = "kogane_okkotsu";
							break;
						case 10:
							targetTexture = "kogane_noritoshi";
							break;
						case 38:
							targetTexture = "kogane_uro";
							break;
						case 27:
							targetTexture = "kogane_higuruma";
							break;
						case 39:
							targetTexture = "kogane_yorozu";
							break;
						case 12:
							targetTexture = "kogane_ishigori";
							break;
						case 45:
							targetTexture = "kogane_hazenoki";
							break;
					}

					// Aplicamos la textura solo si es diferente a la actual
					if (!kogane.getKoganeTexture().equals(targetTexture)) {
						kogane.setKoganeTexture(targetTexture);
					}
				}

				double pX = owner.m_20185_();
				double pY = owner.m_20186_();
				double pZ = owner.m_20189_();

				// Missing keys read as 0, so on the first tick the owner nearly always counts as
				// moved.
				double lX = data.m_128459_("ownerLastX");
				double lY = data.m_128459_("ownerLastY");
				double lZ = data.m_128459_("ownerLastZ");
				int idleTime = data.m_128451_("ownerIdleTicks");

				// A move above 0.05 on any axis since the last tick resets the count, and 40 still
				// ticks in a row switch to the idle pose.
				if (Math.abs(pX - lX) > 0.05 || Math.abs(pY - lY) > 0.05 || Math.abs(pZ - lZ) > 0.05) {
					idleTime = 0;
				} else {
					idleTime++;
				}

				data.m_128347_("ownerLastX", pX);
				data.m_128347_("ownerLastY", pY);
				data.m_128347_("ownerLastZ", pZ);
				data.m_128405_("ownerIdleTicks", idleTime);

				float playerYaw = owner.m_146908_();
				double ry = Math.toRadians(playerYaw);
				double targetX, targetY, targetZ;

				// Idle target: 2 blocks ahead of the owner at eye height minus 0.2, with the
				// Kogane turned to face the owner; at yaw 0 this is (pX, eye-0.2, pZ+2).
				if (idleTime >= 40) {
					targetX = pX - Math.sin(ry) * 2.0;
					targetZ = pZ + Math.cos(ry) * 2.0;
					targetY = pY + owner.m_20192_() - 0.2;
					entity.m_146922_(owner.m_146908_() + 180.0f);
					if (entity instanceof Mob mob)
						mob.f_20885_ = owner.m_146908_() + 180.0f;
				} else {
					// At yaw 0, back is (0,-1), and rs=90° gives side (-2,0), so the target is
					// (pX-2, pY+1.2, pZ-1).
					double backX = Math.sin(ry) * 1.0;
					double backZ = -Math.cos(ry) * 1.0;
					double rs = Math.toRadians(playerYaw + 90.0f);
					double sideX = -Math.sin(rs) * 2.0;
					double sideZ = Math.cos(rs) * 2.0;
					targetX = pX + backX + sideX;
					targetZ = pZ + backZ + sideZ;
					targetY = pY + 1.2;
					entity.m_146922_(owner.m_146908_());
					if (entity instanceof Mob mob)
						mob.f_20885_ = owner.m_146908_();
				}

				// Beyond 15 blocks it jumps straight to the target; nearer, it moves 15% of the
				// gap each tick, so a 4-block gap gives a speed of 0.6.
				if (entity.m_20270_(owner) > 15.0f) {
					entity.m_6021_(targetX, targetY, targetZ);
				} else {
					entity.m_20334_((targetX - entity.m_20185_()) * 0.15, (targetY - entity.m_20186_()) * 0.15, (targetZ - entity.m_20189_()) * 0.15);
				}
			} else {
				entity.m_146870_();
			}
		}
	}
}
