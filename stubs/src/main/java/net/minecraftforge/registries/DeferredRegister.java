// Stand-in for Forge 47: entries created when the host fires registration, after register(bus).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	public static final List<DeferredRegister<?>> REGISTERED = new ArrayList<>();
	public final IForgeRegistry<T> registry;
	public final String modid;
	private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
		entries.put(ro, supplier);
		return ro;
	}

	/**
	 * The bus is ignored and this register is only listed for the host to fire; Forge listens for
	 * RegisterEvent on that bus instead.
	 */
	public void register(IEventBus bus) {
		REGISTERED.add(this);
	}

	/** Creates the entries; called by the host in registry order. */
	@SuppressWarnings("unchecked")
	public void fire() {
		entries.forEach((ro, supplier) -> {
			T value = supplier.get();
			((RegistryObject<T>) ro).value = value;
			registry.register(ro.getId(), value);
		});
	}
}
