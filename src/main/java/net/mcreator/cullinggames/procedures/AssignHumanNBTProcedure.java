/*
 * Tags entities from a fixed list of character names with marker data when they join a level. The
 * join event handler and the public execute both feed one private method. That method skips null
 * entities, skips levels where m_5776_ is true, and skips types with no registry key. It matches
 * the key's m_135815_ string against the name set. On a match it writes three persistent-data
 * entries.
 */
package net.mcreator.cullinggames.procedures;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class AssignHumanNBTProcedure {
	/**
	 * Entries are matched against the string taken from the registry key, so they carry no
	 * namespace part. HashSet lookup does not depend on list length, and an entry repeated in the
	 * list is stored once.
	 */
	private static final Set<String> HUMAN_ENTITIES = new HashSet<>(Arrays.asList("bayer", "awasaka_jiro", "charles_bernard",
			"choso", "eso", "kechizu", "curse_user", "curse_user_1", "daido_hagane", "dhruv_lakdawalla", "fushiguro_megumi",
			"fushiguro_megumi_shibuya", "geto_suguru", "geto_suguru_curse_user", "gojo_satoru", "gojo_satoru_school_days",
			"haba", "hanyu", "hazenoki", "higuruma_hiromi", "hoshi_kirara", "ino_takuma", "inumaki_toge", "ishigori_ryu",
			"itadori_yuji", "zenin_maki_culling_game", "fushiguro_toji", "fushiguro_toji_bug", "itadori_yuji_shibuya",
			"itadori_yuji_shinjuku", "jujutsu_sorcerer", "kamo_noritoshi", "kashimo_hajime", "kenjaku", "kukuru", "kumiya_juzo",
			"kurusu_hana", "kusakabe_atsuya", "larue", "mei_mei", "miguel", "miguel_dancer", "mimiko", "miyo_rokujushi",
			"miwa_kasumi", "nanako", "nanami_kento", "negi_toshihisa", "nishimiya_momo", "nobara_kugisaki", "ogami",
			"okkotsu_yuta", "okkotsu_yuta_culling_game", "panda_normal", "q", "reggie_star", "suda_manami", "sukuna",
			"sukuna_fushiguro", "sukuna_perfect", "takaba_fumihiko", "todo_aoi", "uraume", "uro_takako", "yorozu",
			"yoshino_junpei", "zenin_chojuro", "zenin_jinichi", "zenin_naobito", "zenin_naoya", "zenin_maki", "zenin_maki_culling_game", "zenin_nobuaki", "zenin_ogi", "zenin_ranta",
			"shigemo_haruta", "yaga_masamichi", "tsukumo_yuki", "hakari_kinji", "killer_1",
			"choso_tombs_of_the_star", "iori_utahime", "itadori_kaori",
			"itadori_yuji_modulo", "kaori_kenjaku", "kaito_yuki", "ishigori_ryu_old", "okkotsu_gojo",
			"zenin_mai", "kashimo_old", "kuroi", "ino_takuma_shinjuku", "tsukmo_yuki_tombs_of_the_star",
			"yoshinobu_gakuganji", "kokichi_muta", "taira_no_masakado", "yorozu_tsumaki", "nobara_kugisaki_shinjuku",
			"remi", "uraume_heian", "rindo_saki",
			"dabura_karaba", "usami_kou", "tsurugi_okkotsu", "ebina_niji", "karma", "kugisaki_grand_mother", "rindou_saki", "okkotsu_tsurugi", "yuki_kaito", "yakumaru", "osuki", "maruru", "cross"
	));

	/**
	 * Fires for every entity that joins any level, not just the listed ones, so the set lookup
	 * runs on each spawn or load.
	 */
	@SubscribeEvent
	public static void onEntitySpawn(EntityJoinLevelEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code tag an entity directly without an event; the private overload never reads
	 * the event argument, so passing null is harmless.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(EntityJoinLevelEvent event, Entity entity) {
		if (entity == null)
			return;

		// Stops before any write when the level's m_5776_ is true, so the tags are only written
		// where that check is false.
		if (entity.m_9236_().m_5776_())
			return;
		ResourceLocation entityRegistryName = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
		// An entity type missing from the registry gives a null key; returning here avoids calling
		// m_135815_ on null.
		if (entityRegistryName == null)
			return;
		String entityName = entityRegistryName.m_135815_();

		if (HUMAN_ENTITIES.contains(entityName)) {
			// Three entries are set: a true flag keyed by the name itself, a shared true flag, and
			// the name as a string. A repeat join rewrites the same values, so running this twice
			// changes nothing.
			entity.getPersistentData().m_128379_(entityName, true);
			entity.getPersistentData().m_128379_("is_jjk_human", true);
			entity.getPersistentData().m_128359_("jjk_character_name", entityName);
		}
	}
}
