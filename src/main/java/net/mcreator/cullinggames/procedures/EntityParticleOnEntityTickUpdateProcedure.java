package net.mcreator.cullinggames.procedures;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public class EntityParticleOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_9236_() instanceof ServerLevel _level) {
			// Partícula principal (Morada)
			DustParticleOptions dustOptions = new DustParticleOptions(new Vector3f(0.6f, 0.0f, 0.9f), 1.5f);

			double radius = 25.0;
			int cloudCount = 6; // Cuántas "nubes" de partículas flotarán alrededor

			for (int i = 0; i < cloudCount; i++) {
				// Calculamos la posición en el círculo. Usamos el contador de ticks de la entidad para que se mueva
				double angle = Math.toRadians(entity.f_19797_ * 5 + i * (360.0 / cloudCount));

				// Posición X, Z (Circular)
				double x = entity.m_20185_() + Math.cos(angle) * radius;
				double z = entity.m_20189_() + Math.sin(angle) * radius;

				// Posición Y (Altura). Añadimos una onda para que "flote" en lugar de estar plana
				double y = entity.m_20186_() + 1.5 + Math.sin((entity.f_19797_ + (i * 10)) * 0.1) * 1.0;

				// sendParticles(tipo, x, y, z, count, spreadX, spreadY, spreadZ, speed)
				// Usamos un spread más amplio (2.5 y 1.5) para crear una masa de "humo" morado
				_level.m_8767_(dustOptions, x, y, z, 15, 2.5, 1.5, 2.5, 0.05);
			}
		}
	}
}
