/*
 * Declares a plain block whose behaviour comes only from the properties given by
 * BlockBehaviour.Properties.m_284310_.
 */
package net.mcreator.cullinggames.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class VoidGeneratorBlock extends Block {
	public VoidGeneratorBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}
}
