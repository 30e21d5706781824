// Stand-in for the jujutsucraft mod: the entity types, effects, advancements and creative tab that culling_games uses.
package net.mcreator.jujutsucraft;

import net.mcreator.jujutsucraft.entity.KenjakuEntity;
import net.mcreator.jujutsucraft.entity.SukunaFushiguroEntity;
import net.mcreator.jujutsucraft.entity.SukunaPerfectEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("jujutsucraft")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JujutsucraftMod {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jujutsucraft");
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jujutsucraft");
	public static final RegistryObject<EntityType<KenjakuEntity>> KENJAKU = ENTITIES.register("kenjaku", () -> EntityType.Builder.<KenjakuEntity>m_20704_(KenjakuEntity::new, MobCategory.MONSTER).m_20712_("kenjaku"));
	public static final RegistryObject<EntityType<SukunaFushiguroEntity>> SUKUNA_FUSHIGURO = ENTITIES.register("sukuna_fushiguro",
			() -> EntityType.Builder.<SukunaFushiguroEntity>m_20704_(SukunaFushiguroEntity::new, MobCategory.MONSTER).m_20712_("sukuna_fushiguro"));
	public static final RegistryObject<EntityType<SukunaPerfectEntity>> SUKUNA_PERFECT = ENTITIES.register("sukuna_perfect",
			() -> EntityType.Builder.<SukunaPerfectEntity>m_20704_(SukunaPerfectEntity::new, MobCategory.MONSTER).m_20712_("sukuna_perfect"));
	public static final RegistryObject<EntityType<Mob>> ITADORI_YUJI = ENTITIES.register("itadori_yuji", () -> EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.CREATURE).m_20712_("itadori_yuji"));
	public static final RegistryObject<EntityType<Mob>> TRANSFIGURED_HUMAN = ENTITIES.register("transfigured_human", () -> EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.MONSTER).m_20712_("transfigured_human"));

	public JujutsucraftMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ENTITIES.register(bus);
		EFFECTS.register(bus);
		EFFECTS.register("cooldown_time", MobEffect::new);
		EFFECTS.register("cooldown_time_combat", MobEffect::new);
		ServerAdvancementManager.register(new ResourceLocation("jujutsucraft", "completely_physically_gifted"));
		ServerAdvancementManager.register(new ResourceLocation("jujutsucraft", "sorcerer_grade_special"));
		BuildCreativeModeTabContentsEvent.TABS.add(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("jujutsucraft", "jujutsu_craft_cursed_spirits")));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		for (RegistryObject<? extends EntityType<? extends Mob>> type : java.util.List.of(KENJAKU, SUKUNA_FUSHIGURO, SUKUNA_PERFECT, ITADORI_YUJI, TRANSFIGURED_HUMAN))
			event.put(type.get(), Mob.m_21552_().m_22265_());
	}
}
