/*
 * Keeps two kinds of game state and mirrors them to clients. MapVariables is world saved data
 * fetched through MapVariables.get. Clients hold one static copy of it, which SavedDataSyncMessage
 * overwrites; the message goes to a player on login and to everyone through syncData.
 * PlayerVariables is a per-player capability attached to every Player by PlayerVariablesProvider,
 * saved through its NBT methods and copied across player clones. PlayerVariablesSyncMessage pushes
 * it to the player's own client on login and respawn. Both message types and the capability class
 * are registered during mod setup events.
 */
package net.mcreator.cullinggames.network;

import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CullingGamesModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers SavedDataSyncMessage first and PlayerVariablesSyncMessage second, so they take
		// consecutive ids from CullingGamesMod.addNetworkMessage in that order.
		CullingGamesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CullingGamesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Makes PlayerVariables known as a capability type, which PLAYER_VARIABLES_CAPABILITY
		// below resolves to.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when m_5776_ is false on the player's level. If the capability is absent,
			// a fresh PlayerVariables is sent instead, so the client receives zeros and false.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Same guard and fallback as the login sync, so the client's copy is refreshed after
			// each respawn.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Copies all nine PlayerVariables fields whatever caused the clone. If the original's
			// capability is not found, orElse supplies defaults and the new player starts at zero;
			// if the new player's is missing, the copies go into a throwaway object. A field added
			// to PlayerVariables must also be added here, in writeNBT, in readNBT and in the sync
			// handler.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.cg_points = original.cg_points;
			clone.rules_added = original.rules_added;
			clone.lastKillDay = original.lastKillDay;
			clone.participant = original.participant;
			clone.kogane_presente = original.kogane_presente;
			clone.TengenKill = original.TengenKill;
			clone.CgSneak = original.CgSneak;
			clone.TengenAssimilation = original.TengenAssimilation;
			clone.culling_timer_start = original.culling_timer_start;
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends the current MapVariables, serialized when the message is built, to the joining
			// player only, with type 0.
			if (!event.getEntity().m_9236_().m_5776_())
				CullingGamesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().m_9236_())));
		}
	}

	/**
	 * Holds the world-wide game settings. The defaults here apply to a fresh save and to the
	 * client copy before its first sync; for example, cg_limit_days starts at 19.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "culling_games_mapvars";
		public boolean gamesStarted = false;
		public String gameMasterUUID = "";
		public double gameStartDay = 0;
		public double cg_limit_days = 19;
		public boolean rule_pointsTransfer = false;
		public boolean rule_departure = false;
		public boolean rule_communication = false;
		public boolean rule_exchange = false;
		public boolean rule_tp_colony = false;
		public String rule_gm_transfer_name = "";
		public String rule_assimilation_target = "";

		public static MapVariables load(CompoundTag tag) {
			// Builds an instance with the field defaults, then lets read replace them from the
			// tag.
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			// Every field is overwritten from the tag, using the same keys m_7176_ writes; the two
			// lists of keys must stay matched.
			gamesStarted = nbt.m_128471_("gamesStarted");
			gameMasterUUID = nbt.m_128461_("gameMasterUUID");
			gameStartDay = nbt.m_128459_("gameStartDay");
			cg_limit_days = nbt.m_128459_("cg_limit_days");
			rule_pointsTransfer = nbt.m_128471_("rule_pointsTransfer");
			rule_departure = nbt.m_128471_("rule_departure");
			rule_communication = nbt.m_128471_("rule_communication");
			rule_exchange = nbt.m_128471_("rule_exchange");
			rule_tp_colony = nbt.m_128471_("rule_tp_colony");
			rule_gm_transfer_name = nbt.m_128461_("rule_gm_transfer_name");
			rule_assimilation_target = nbt.m_128461_("rule_assimilation_target");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			// Writes all eleven fields into the given tag and returns that same tag;
			// SavedDataSyncMessage also uses this to build its payload.
			nbt.m_128379_("gamesStarted", gamesStarted);
			nbt.m_128359_("gameMasterUUID", gameMasterUUID);
			nbt.m_128347_("gameStartDay", gameStartDay);
			nbt.m_128347_("cg_limit_days", cg_limit_days);
			nbt.m_128379_("rule_pointsTransfer", rule_pointsTransfer);
			nbt.m_128379_("rule_departure", rule_departure);
			nbt.m_128379_("rule_communication", rule_communication);
			nbt.m_128379_("rule_exchange", rule_exchange);
			nbt.m_128379_("rule_tp_colony", rule_tp_colony);
			nbt.m_128359_("rule_gm_transfer_name", rule_gm_transfer_name);
			nbt.m_128359_("rule_assimilation_target", rule_assimilation_target);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// Calls m_77762_ on this data first, then broadcasts a snapshot to all players, but
			// only when world is a Level whose m_5776_ is false; any other accessor gets no
			// broadcast. Callers set the fields first and then call this.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				CullingGamesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * Single shared copy for the client side; the SavedDataSyncMessage handler overwrites it
		 * in place through read, so existing references to it see the update.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any ServerLevelAccessor goes through the chain ending in m_164861_, given
			// MapVariables.load for a stored tag and the no-argument constructor for a new entry
			// under DATA_NAME; every other accessor receives clientSide.
			if (world instanceof ServerLevelAccessor _sla) {
				return _sla.m_6018_().m_7654_().m_129783_().m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		/**
		 * The type int is written ahead of the tag and read back in the same order; the handler
		 * never looks at it.
		 */
		private final int type;
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			this.data = buffer.m_130260_();
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			// Serializes data at construction, so the message carries a snapshot and later field
			// changes are not included.
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// The update runs through enqueueWork, only on a receiving side that is not the
				// server and only when a tag was read; the packet is marked handled outside that
				// work.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null)
					MapVariables.clientSide.read(message.data);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Resolved through a CapabilityToken for PlayerVariables; the provider and every lookup
	 * compare against this instance.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get the capability, under the key
			// culling_games:player_variables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("culling_games", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the same playerVariables object, so every lookup sees the same state.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any other capability gets an empty LazyOptional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * Per-player state with defaults of zero and false; each field appears in writeNBT,
		 * readNBT, the clone handler and the sync handler.
		 */
		public double cg_points = 0;
		public double rules_added = 0;
		public double lastKillDay = 0;
		public boolean participant = false;
		public boolean kogane_presente = false;
		public boolean TengenKill = false;
		public boolean CgSneak = false;
		public boolean TengenAssimilation = false;
		public double culling_timer_start = 0;

		public void syncPlayerVariables(Entity entity) {
			// Sends only for a ServerPlayer, and only to that player; other entities are skipped.
			if (entity instanceof ServerPlayer serverPlayer)
				CullingGamesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("cg_points", cg_points);
			nbt.m_128347_("rules_added", rules_added);
			nbt.m_128347_("lastKillDay", lastKillDay);
			nbt.m_128379_("participant", participant);
			nbt.m_128379_("kogane_presente", kogane_presente);
			nbt.m_128379_("TengenKill", TengenKill);
			nbt.m_128379_("CgSneak", CgSneak);
			nbt.m_128379_("TengenAssimilation", TengenAssimilation);
			nbt.m_128347_("culling_timer_start", culling_timer_start);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// Expects a CompoundTag such as writeNBT returns; any other Tag type fails the cast.
			// The keys match writeNBT's.
			CompoundTag nbt = (CompoundTag) tag;
			cg_points = nbt.m_128459_("cg_points");
			rules_added = nbt.m_128459_("rules_added");
			lastKillDay = nbt.m_128459_("lastKillDay");
			participant = nbt.m_128471_("participant");
			kogane_presente = nbt.m_128471_("kogane_presente");
			TengenKill = nbt.m_128471_("TengenKill");
			CgSneak = nbt.m_128471_("CgSneak");
			TengenAssimilation = nbt.m_128471_("TengenAssimilation");
			culling_timer_start = nbt.m_128459_("culling_timer_start");
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * On the sending side this is the PlayerVariables passed in; on the receiving side it is a
		 * new one filled from the tag.
		 */
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Keeps the passed object itself; its values are read only when buffer encodes it.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only on a receiving side that is not the server, finds the capability on
				// Minecraft.m_91087_().f_91074_ and copies the nine fields into it; if the
				// capability is absent, the values land in a throwaway object.
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.cg_points = message.data.cg_points;
					variables.rules_added = message.data.rules_added;
					variables.lastKillDay = message.data.lastKillDay;
					variables.participant = message.data.participant;
					variables.kogane_presente = message.data.kogane_presente;
					variables.TengenKill = message.data.TengenKill;
					variables.CgSneak = message.data.CgSneak;
					variables.TengenAssimilation = message.data.TengenAssimilation;
					variables.culling_timer_start = message.data.culling_timer_start;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
