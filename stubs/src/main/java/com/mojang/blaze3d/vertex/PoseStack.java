package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in of the game's PoseStack: a stack of JOML matrices, printed as translation and scale. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    /**
     * The game's PoseStack has no such toString; this prints top translation and x scale.
     */
    @Override
    public String toString() {
        Vector3f t = poses.peek().getTranslation(new Vector3f());
        return String.format("translate %.2f %.2f %.2f scale %.2f", t.x, t.y, t.z, poses.peek().getScale(new Vector3f()).x);
    }
}
