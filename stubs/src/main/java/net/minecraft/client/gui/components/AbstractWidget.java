package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in of the game's AbstractWidget: bounds and a message. */
public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /**
     * This is a bounds test only, with none of the active or visible checks that the game's
     * widgets make.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean keyPressed(int key) {
        return false;
    }

    public boolean charTyped(char character) {
        return false;
    }

    public abstract void extractRenderState(GuiGraphicsExtractor graphics);
}
