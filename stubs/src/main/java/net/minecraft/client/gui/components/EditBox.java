package net.minecraft.client.gui.components;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in of the game's EditBox: text typed at its end, up to a maximum length; the responder hears each change. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setValue(String text) {
        change(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public boolean charTyped(char character) {
        if (value.length() < maxLength) {
            change(value + character);
        }
        return true;
    }

    @Override
    public boolean keyPressed(int key) {
        // Only Backspace is handled, and it erases the last character, because text is only ever
        // added at the end; the game's EditBox also moves a cursor and handles other keys.
        if (key != InputConstants.KEY_BACKSPACE || value.isEmpty()) {
            return false;
        }
        change(value.substring(0, value.length() - 1));
        return true;
    }

    private void change(String text) {
        value = text;
        if (responder != null) {
            responder.accept(text);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.text(font, value, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
