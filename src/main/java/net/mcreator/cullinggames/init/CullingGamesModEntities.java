/*
 * Registers the mod's five entity types and hooks them into two mod-bus events. One runs each
 * entity class's static init during common setup, and the other supplies each type's attribute
 * set. Every entity here must appear in all three places: a register call, the init queue and the
 * attribute event.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.entity.DeadKenjakuEntity;
import net.mcreator.cullinggames.entity.EntityParticleEntity;
import net.mcreator.cullinggames.entity.EntityRitualEntity;
import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.entity.TengenEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CullingGamesModEntities {
	/**
	 * All entity types go into this register under the culling_games namespace. The builders below
	 * run only when the register fires.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "culling_games");
	/**
	 * Kogane has a tracking range of 128, twice the 64 used by most others. Its builder ends by
	 * passing 0.8f, 0.8f to m_20699_.
	 */
	public static final RegistryObject<EntityType<KoganeEntity>> KOGANE = register("kogane",
			EntityType.Builder.<KoganeEntity>m_20704_(KoganeEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(KoganeEntity::new)
					.m_20699_(0.8f, 0.8f));
	/**
	 * The ritual entity's builder passes large values, 50f and 25f, to m_20699_, but uses a
	 * tracking range of only 2.
	 */
	public static final RegistryObject<EntityType<EntityRitualEntity>> ENTITY_RITUAL = register("entity_ritual", EntityType.Builder.<EntityRitualEntity>m_20704_(EntityRitualEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(2).setUpdateInterval(3)
			.setCustomClientFactory(EntityRitualEntity::new).m_20719_().m_20699_(50f, 25f));
	public static final RegistryObject<EntityType<EntityParticleEntity>> ENTITY_PARTICLE = register("entity_particle",
			EntityType.Builder.<EntityParticleEntity>m_20704_(EntityParticleEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(EntityParticleEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<DeadKenjakuEntity>> DEAD_KENJAKU = register("dead_kenjaku",
			EntityType.Builder.<DeadKenjakuEntity>m_20704_(DeadKenjakuEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DeadKenjakuEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TengenEntity>> TENGEN = register("tengen",
			EntityType.Builder.<TengenEntity>m_20704_(TengenEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TengenEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * The builder is finished inside the supplier, so m_20712_ gets the registry name only when
	 * Forge registers entity types. The same name is used as both the register key and the
	 * argument.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The init calls are queued with enqueueWork rather than run straight away. They then run
		// on the main thread after parallel setup, in the order listed.
		event.enqueueWork(() -> {
			KoganeEntity.init();
			EntityRitualEntity.init();
			EntityParticleEntity.init();
			DeadKenjakuEntity.init();
			TengenEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type's attribute builder is finished with m_22265_ and bound to its registered
		// type. A type registered above but left out here would have no attributes.
		event.put(KOGANE.get(), KoganeEntity.createAttributes().m_22265_());
		event.put(ENTITY_RITUAL.get(), EntityRitualEntity.createAttributes().m_22265_());
		event.put(ENTITY_PARTICLE.get(), EntityParticleEntity.createAttributes().m_22265_());
		event.put(DEAD_KENJAKU.get(), DeadKenjakuEntity.createAttributes().m_22265_());
		event.put(TENGEN.get(), TengenEntity.createAttributes().m_22265_());
	}
}
