/*
 * Holds a block's place while the games run and puts the saved block back once they stop. On
 * placement it schedules a tick 20 ticks out. Each tick reads the shared map variable
 * gamesStarted: while it is true the block reschedules itself, and otherwise it replaces itself
 * with the state kept in its VeloBlockEntity. The block also carries the boolean property
 * f_61362_, which is set from the fluid at the placement spot and drives its fluid state and
 * neighbour updates.
 */
package net.mcreator.cullinggames.block;

import net.mcreator.cullinggames.block.entity.VeloBlockEntity;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VeloBlock extends Block implements EntityBlock, SimpleWaterloggedBlock {

    public VeloBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56744_).m_60913_(-1, 3600000).m_222994_().m_60910_());
        // The default state starts with f_61362_ false, so only m_5573_ can turn it on at
        // placement.
        m_49959_(this.f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers f_61362_ on this block's states; the m_61124_ calls in the constructor and in
        // m_5573_ depend on it being present.
        builder.m_61104_(BlockStateProperties.f_61362_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Example: if the fluid type at the target position is Fluids.f_76193_, flag is true and
        // the placed state has f_61362_ true; any other fluid, or none, gives false.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return m_49966_().m_61124_(BlockStateProperties.f_61362_, flag);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        return false;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Reports a fluid state only while f_61362_ is true, so the value picked at placement
        // decides it.
        return state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState,
            LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // While the property is true, every neighbour update schedules a fluid tick at this
        // position, using the fluid's own delay from m_6718_. The parent's result is still
        // returned afterwards.
        if (state.m_61143_(BlockStateProperties.f_61362_)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns the inverse of f_61362_, so the answer flips with the property.
        return !state.m_61143_(BlockStateProperties.f_61362_);
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos,
                                        CollisionContext context) {
        // The same Shapes.m_83040_() result is returned here and in m_5939_, whatever the state or
        // context.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos,
                                        CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own VeloBlockEntity, which stores the state that
        // restoreOriginalBlock reads.
        return new VeloBlockEntity(pos, state);
    }

    /**
     * Falls back to the default state of Blocks.f_50016_ when there is no VeloBlockEntity at pos
     * or when its stored state is null. Flag 3 is used in both branches.
     */
    private void restoreOriginalBlock(Level world, BlockPos pos) {
        BlockEntity be = world.m_7702_(pos);
        if (be instanceof VeloBlockEntity veloBE) {
            BlockState original = veloBE.getOriginalState();
            world.m_7731_(pos, original != null ? original : Blocks.f_50016_.m_49966_(), 3);
        } else {
            world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);
        // Without this first schedule, m_213897_ would never start its check cycle.
        world.m_186460_(pos, this, 20); // Initial delay of 1 second
    }

    @Override
    public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        // Restore the original block once the games are no longer running
        if (!CullingGamesModVariables.MapVariables.get(world).gamesStarted) {
            restoreOriginalBlock(world, pos);
        } else {
            // The delay is 40 ticks plus a random part from m_188503_(40), so blocks placed
            // together do not all keep checking on the same tick.
            world.m_186460_(pos, this, 40 + random.m_188503_(40)); // Schedule the next check
        }
    }
}
