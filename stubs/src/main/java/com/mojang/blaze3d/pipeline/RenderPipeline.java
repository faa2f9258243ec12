package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

/** Stand-in of the game's RenderPipeline: only its name, since nothing is really rendered. */
public record RenderPipeline(Identifier location) {
}
