package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

/** Stand-in of the game's SubmitNodeCollector: takes what is drawn with the pose it is drawn with. */
@FunctionalInterface
public interface SubmitNodeCollector {
    void submit(String what, PoseStack poseStack);
}
