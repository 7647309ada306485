/*
 * Defines the crafter block. Its state carries a CONNECTED flag, and each placed copy gets a
 * FluidBucketCrafterBlockEntity. Using the block on the server opens that entity's menu through
 * Forge's NetworkHooks, which also sends the position so the client can find the same block
 * entity. On the client it only reports the result.
 */
package com.mivanex.refinedfluidcrafting.block;

import com.mivanex.refinedfluidcrafting.blockentity.FluidBucketCrafterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FluidBucketCrafterBlock extends Block implements EntityBlock {
    public static final BooleanProperty CONNECTED = BooleanProperty.m_61465_("connected");

    public FluidBucketCrafterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every new state starts with CONNECTED false, and the tests expect false right after
        // placement, before any network connects.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(CONNECTED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(CONNECTED);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluidBucketCrafterBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens only when all three hold: the level is server-side, a crafter entity sits
        // at pos, and the player is a server player. Otherwise nothing opens and only the result
        // below is returned.
        if (!level.f_46443_
                && level.m_7702_(pos) instanceof FluidBucketCrafterBlockEntity blockEntity
                && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, blockEntity, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
