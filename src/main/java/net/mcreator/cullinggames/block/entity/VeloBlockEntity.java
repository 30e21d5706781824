/*
 * Stores the block state to put back at a VeloBlock position. It writes that state to NBT and
 * reads it back under the key originalState. The same saved data feeds the client update tag and
 * packet, so clients also receive the stored state. Until setOriginalState accepts a value, the
 * stored state is the default state of Blocks.f_50016_.
 */
package net.mcreator.cullinggames.block.entity;

import net.mcreator.cullinggames.init.CullingGamesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VeloBlockEntity extends BlockEntity {
    private BlockState originalState = Blocks.f_50016_.m_49966_();

    public VeloBlockEntity(BlockPos position, BlockState state) {
        super(CullingGamesModBlockEntities.VELO.get(), position, state);
    }

    public void setOriginalState(BlockState state) {
        // A state whose block equals this entity's own block is ignored, so the placeholder never
        // records itself as the block to restore; m_6596_ is called only when a value is accepted.
        if (state.m_60734_() != this.m_58900_().m_60734_()) {
            this.originalState = state;
            this.m_6596_();
        }
    }

    public BlockState getOriginalState() {
        return originalState;
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // When the key is missing, the current value is kept, which starts as the Blocks.f_50016_
        // default.
        if (nbt.m_128441_("originalState")) {
            this.originalState = NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), nbt.m_128469_("originalState"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("originalState", NbtUtils.m_129202_(this.originalState));
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag comes from m_187482_, and m_58483_ hands out the packet built by
        // getUpdatePacket from this entity.
        return this.m_187482_();
    }

	@Override
	public Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_58483_() {
		return this.getUpdatePacket();
	}
}
