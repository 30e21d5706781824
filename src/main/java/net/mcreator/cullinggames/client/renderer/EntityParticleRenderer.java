/*
 * Provides the renderer for EntityParticleEntity; it only passes the context to EntityRenderer and
 * overrides nothing itself.
 */
package net.mcreator.cullinggames.client.renderer;

import net.mcreator.cullinggames.entity.EntityParticleEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EntityParticleRenderer extends EntityRenderer<EntityParticleEntity> {
	public EntityParticleRenderer(EntityRendererProvider.Context context) {
		super(context);
	}
}
