/*
 * Registers the three menu types of the mod's GUIs: the two rules screens and the Kogane
 * interface. Each uses a Forge factory, so extra data sent when a menu opens reaches the
 * constructor.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.world.inventory.KoganeInterfaceMenu;
import net.mcreator.cullinggames.world.inventory.RulesGUIMenu;
import net.mcreator.cullinggames.world.inventory.RulesOfGameMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CullingGamesModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "culling_games");
	/**
	 * IForgeMenuType.create expects a constructor that takes the window id, the player inventory
	 * and a FriendlyByteBuf. Each menu class must offer that signature.
	 */
	public static final RegistryObject<MenuType<RulesGUIMenu>> RULES_GUI = REGISTRY.register("rules_gui", () -> IForgeMenuType.create(RulesGUIMenu::new));
	public static final RegistryObject<MenuType<RulesOfGameMenu>> RULES_OF_GAME = REGISTRY.register("rules_of_game", () -> IForgeMenuType.create(RulesOfGameMenu::new));
	public static final RegistryObject<MenuType<KoganeInterfaceMenu>> KOGANE_INTERFACE = REGISTRY.register("kogane_interface", () -> IForgeMenuType.create(KoganeInterfaceMenu::new));
}
