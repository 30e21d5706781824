// Stand-in host for Minecraft 1.20.1 + Forge 47: loads the mods found on the classpath, boots them, and runs a
// console: players join, run commands, press keys, click screens, chat, kill and tick (see the README).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

import org.lwjgl.glfw.GLFW;

public class Main {
	private static final String MOD = "culling_games";
	private static Consumer<String> out = System.out::println;
	private static boolean booted;
	public static MinecraftServer server;
	private static final List<Entity> clientPlayers = new ArrayList<>();

	/**
	 * Unlike Minecraft's Main, which parses options and starts a dedicated server, this boots the
	 * mods and then runs each line read from standard input until it ends.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			run(line);
	}

	public static void setOutput(Consumer<String> output) {
		out = output;
	}

	public static void print(String line) {
		out.accept(line);
	}

	/** A component's text, with " [click: command]" after each part that runs a command when clicked. */
	public static String render(Component c) {
		if (!(c instanceof MutableComponent m))
			return c.getString();
		StringBuilder sb = new StringBuilder(m.contents());
		if (m.getStyle().getClickEvent() != null)
			sb.append(" [click: ").append(m.getStyle().getClickEvent().getValue()).append("]");
		for (Component sibling : m.getSiblings())
			sb.append(render(sibling));
		return sb.toString();
	}

	public static synchronized void boot() throws Exception {
		if (booted)
			return;
		booted = true;
		List<Class<?>> classes = scan();
		// The mod with id jujutsucraft is constructed first and the rest keep scan order, where
		// Forge orders mods by their declared dependencies.
		classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).sorted(Comparator.comparing((Class<?> c) -> !c.getAnnotation(Mod.class).value().equals("jujutsucraft")))
				.forEach(c -> {
					try {
						c.getConstructor().newInstance();
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				});
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (s != null) {
				Class.forName(c.getName(), true, Main.class.getClassLoader());
				(s.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
			}
		}
		ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
		ForgeRegistries.BLOCKS.register(new ResourceLocation("stone"), Blocks.STONE);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
		EntityAttributeCreationEvent.ATTRIBUTES.put(EntityType.PLAYER, Mob.m_21552_().m_22265_());
		for (String vanilla : new String[] { "villager", "pillager", "zombie" }) {
			EntityType<Mob> type = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.CREATURE).m_20712_(vanilla);
			ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(vanilla), type);
			EntityAttributeCreationEvent.ATTRIBUTES.put(type, Mob.m_21552_().m_22265_());
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ORDER)
			for (DeferredRegister<?> dr : DeferredRegister.REGISTERED)
				if (dr.registry == registry)
					dr.fire();
		IEventBus modBus = FMLJavaModLoadingContext.MOD_BUS;
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent());
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);
		for (EntityRendererProvider<?> provider : renderers.providers.values())
			provider.create(new EntityRendererProvider.Context());
		ForgeRegistries.ITEMS.getEntries().values().forEach(item -> item.initializeClient(IClientItemExtensions::getCustomRenderer));
		modBus.post(new RegisterKeyMappingsEvent());
		List<String> tabs = new ArrayList<>();
		for (ResourceKey<CreativeModeTab> tab : BuildCreativeModeTabContentsEvent.TABS) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			modBus.post(event);
			event.added.forEach(item -> tabs.add(ForgeRegistries.ITEMS.getKey((net.minecraft.world.item.Item) item) + " in " + tab));
		}
		print(MOD + " blocks: " + names(ForgeRegistries.BLOCKS));
		print(MOD + " items: " + names(ForgeRegistries.ITEMS));
		print(MOD + " entities: " + names(ForgeRegistries.ENTITY_TYPES) + "; renderers: " + renderers.providers.size());
		print(MOD + " block entities: " + names(ForgeRegistries.BLOCK_ENTITY_TYPES));
		print(MOD + " menus: " + names(ForgeRegistries.MENU_TYPES));
		print(MOD + " sounds: " + names(ForgeRegistries.SOUND_EVENTS));
		print(MOD + " game rules: " + String.join(", ", GameRules.KEYS.keySet()));
		print(MOD + " key mappings: " + RegisterKeyMappingsEvent.MAPPINGS.stream().map(k -> k.name + " (" + (char) k.key + ")").collect(Collectors.joining(", ")));
		print(MOD + " creative tab additions: " + String.join(", ", tabs));
		Set<String> vanilla = commandNames(new net.minecraft.commands.Commands());
		newWorld();
		Set<String> commands = commandNames(server.commands);
		commands.removeAll(vanilla);
		print(MOD + " commands: " + String.join(", ", commands));
	}

	private static Set<String> commandNames(net.minecraft.commands.Commands commands) {
		Set<String> names = new java.util.LinkedHashSet<>();
		for (CommandNode<CommandSourceStack> n : commands.getDispatcher().getRoot().getChildren())
			names.add(n.getName());
		return names;
	}

	private static String names(IForgeRegistry<?> registry) {
		return registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(MOD)).map(ResourceLocation::getPath).collect(Collectors.joining(", "));
	}

	private static List<Class<?>> scan() throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		Set<Path> roots = new HashSet<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			if (new File(entry).isDirectory())
				roots.add(Path.of(entry));
		try {
			roots.add(Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		for (Path root : roots) {
			if (!Files.isDirectory(root))
				continue;
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					Class<?> c = Class.forName(name, false, Main.class.getClassLoader());
					if ((c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) && !classes.contains(c))
						classes.add(c);
				}
			}
		}
		return classes;
	}

	/** A new world: a new server with its level, no players. */
	public static void newWorld() {
		server = new MinecraftServer();
		clientPlayers.clear();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.getDispatcher()));
	}

	public static ServerPlayer player(String name) {
		ServerPlayer p = server.m_6846_().m_11255_(name);
		if (p == null)
			throw new IllegalArgumentException("no player " + name);
		return p;
	}

	public static void run(String line) {
		line = line.strip();
		if (line.isEmpty() || line.startsWith("#"))
			return;
		try {
			String[] w = line.split(" ", 3);
			if (line.startsWith("/"))
				server.commands.performPrefixedCommand(new CommandSourceStack(server, null), line);
			else if (w[0].equals("tick"))
				tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
			else if (w[0].equals("join"))
				join(w[1]);
			else if (w[1].startsWith("/"))
				server.commands.performPrefixedCommand(new CommandSourceStack(server, player(w[0])), line.substring(w[0].length() + 1));
			else
				playerAction(player(w[0]), w[1], w.length > 2 ? w[2] : "");
		} catch (RuntimeException e) {
			print("error: " + e);
		}
		respawnDeadPlayers();
	}

	/** Each dead player's client presses "Respawn" as soon as the host hands on to the clients: after a tick or a line. */
	private static void respawnDeadPlayers() {
		for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_()))
			if (!p.m_6084_())
				p.respawn();
	}

	public static void tick(int n) {
		// The server and every joined player's client run on this one thread, one after the other
		// each tick, whereas Minecraft runs client and server on separate threads or processes.
		for (int i = 0; i < n; i++) {
			server.tick();
			for (Entity e : server.m_129783_().m_8583_())
				if (e instanceof GeoAnimatable animatable)
					animatable.getAnimatableInstanceCache().getManager().processControllers();
			respawnDeadPlayers();
			for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_()))
				p.client().tick();
		}
	}

	private static void join(String name) {
		ServerLevel level = server.m_129783_();
		ServerPlayer p = new ServerPlayer(server, level, name);
		p.m_6034_(0, 100, 0);
		p.connection = new Connection(new Minecraft(p, clientPlayers));
		server.m_129919_().m_184193_().add(p.connection);
		server.m_6846_().m_11314_().add(p);
		level.m_7967_(p);
		print(name + " joined the game");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
	}

	private static void playerAction(ServerPlayer p, String action, String arg) {
		Minecraft client = p.client();
		Minecraft previous = Minecraft.m_91087_();
		// Each player has a client here, so the acting one is made current for the action and the
		// previous one is restored after, even on error; Minecraft has one client per process.
		Minecraft.setCurrent(client);
		try {
			String[] a = arg.split(" ", 2);
			switch (action) {
				case "say" -> {
					ServerChatEvent event = new ServerChatEvent(p, Component.m_237113_(arg));
					if (!MinecraftForge.EVENT_BUS.post(event))
						server.m_6846_().m_240416_(Component.m_237113_("<" + p.m_6302_() + "> " + arg), false);
				}
				case "key" -> {
					KeyMapping mapping = RegisterKeyMappingsEvent.MAPPINGS.stream().filter(k -> k.key == Character.toUpperCase(arg.charAt(0))).findFirst().orElse(null);
					if (mapping == null) {
						print("no key mapping for " + arg);
						return;
					}
					mapping.m_7249_(true);
					mapping.m_7249_(false);
					client.tick();
				}
				case "click" -> {
					if (client.f_91080_ == null)
						print("[" + p.m_6302_() + " screen] no screen open");
					else
						client.f_91080_.widgets.get(Integer.parseInt(arg)).onPress();
				}
				case "esc" -> {
					if (client.f_91080_ != null)
						client.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
				}
				case "screen" -> {
					GuiGraphics g = new GuiGraphics("[" + p.m_6302_() + " screen] ");
					Screen screen = client.f_91080_;
					g.print(screen == null ? "no screen open" : "screen " + screen.getClass().getSimpleName());
					if (screen != null)
						screen.m_88315_(g, 0, 0, 0);
					MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(g));
				}
				case "sneak" -> {
					p.sneaking = arg.equals("on");
					client.f_91074_.sneaking = p.sneaking;
				}
				case "kill" -> kill(p, arg);
				case "nbt" -> {
					CompoundTag data = p.getPersistentData();
					String v = a[1];
					if (v.equals("true") || v.equals("false"))
						data.m_128379_(a[0], Boolean.parseBoolean(v));
					else if (v.matches("-?\\d+"))
						data.m_128405_(a[0], Integer.parseInt(v));
					else if (v.matches("-?\\d*\\.\\d+"))
						data.m_128347_(a[0], Double.parseDouble(v));
					else
						data.m_128359_(a[0], v);
				}
				case "jjk" -> p.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(v -> {
					switch (a[0]) {
						case "PlayerCurseTechnique" -> v.PlayerCurseTechnique = Double.parseDouble(a[1]);
						case "PlayerCursePower" -> v.PlayerCursePower = Double.parseDouble(a[1]);
						case "BodyItem" -> v.BodyItem = new ItemStack(null, Integer.parseInt(a[1]));
						default -> print("unknown jujutsucraft variable " + a[0]);
					}
				});
				default -> print("unknown action: " + action);
			}
		} finally {
			Minecraft.setCurrent(previous);
		}
	}

	private static void kill(ServerPlayer attacker, String target) {
		Entity victim = server.m_6846_().m_11255_(target);
		if (victim == null) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(target));
			victim = server.m_129783_().entities().stream().filter(e -> e.m_6095_() == type && e.m_6084_()).min(Comparator.comparingDouble(e -> e.m_20238_(attacker.m_20182_()))).orElse(null);
		}
		if (victim == null) {
			print("nothing to kill: " + target);
			return;
		}
		if (victim instanceof LivingEntity)
			victim.hurt(new DamageSource(new Holder.Reference<>(new DamageType(DamageTypes.PLAYER_ATTACK.location())), attacker), Float.MAX_VALUE);
		else
			victim.m_146870_();
	}
}
