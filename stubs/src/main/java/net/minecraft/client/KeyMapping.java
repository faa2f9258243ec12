package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.Identifier;

/** Stand-in of the game's KeyMapping: a named key or mouse button that records its clicks. */
public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final InputConstants.Type type;
    private final int key;
    private final Category category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.type = type;
        this.key = key;
        this.category = category;
        // The game keeps its mappings in a map keyed by name, while this stub uses a list, so
        // mappings that share a name are all kept and all clicked.
        ALL.add(this);
    }

    /** Clicks every mapping bound to this key, as the game's keyboard and mouse handlers do. */
    public static void click(InputConstants.Type type, int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.type == type && mapping.key == key) {
                mapping.clickCount++;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    @Override
    public String toString() {
        return name + " " + type + " " + key + " in " + category;
    }

    public record Category(Identifier id) {
        private static final Set<Identifier> REGISTERED = new HashSet<>();

        public static Category register(Identifier id) {
            if (!REGISTERED.add(id)) {
                throw new IllegalArgumentException("Key category already registered: " + id);
            }
            return new Category(id);
        }

        @Override
        public String toString() {
            return "key.category." + id.namespace() + "." + id.path();
        }
    }
}
