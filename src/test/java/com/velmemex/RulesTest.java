/*
 * Pins the rules behind the HUD and menus, each through a fresh game whose printed draw calls are
 * checked.
 */
package com.velmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the HUD and the menu rest on, through the stand-in game. */
class RulesTest {
    /**
     * Only the panel at rest draws this exact fill; while it slides the coordinates differ.
     */
    private static final String BLOCK_PANEL_SHOWN = "fill 5 5 189 49 #AA101820";

    @TempDir
    Path dir;

    @Test
    void lookingAtPanelSlidesInAndOut() throws Exception {
        // Tick 1 catches the panel mid-slide and tick 5 at rest, both going in and going out.
        List<String> frames = Game.frames(Game.run(dir, "look block minecraft:stone 1 2 3", "tick 1", "frame", "tick 5", "frame",
                "look none", "tick 1", "frame", "tick 5", "frame"));
        assertFalse(frames.get(0).contains(BLOCK_PANEL_SHOWN), frames.get(0));
        assertTrue(frames.get(1).contains(BLOCK_PANEL_SHOWN), frames.get(1));
        // The panel's top line marks it while it slides out, and it is gone once it is out.
        assertTrue(frames.get(2).contains("#CC4CC9F0"), frames.get(2));
        assertFalse(frames.get(2).contains(BLOCK_PANEL_SHOWN), frames.get(2));
        // #CC4CC9F0 is the default accent 4CC9F0 with CC as its top byte.
        assertFalse(frames.get(3).contains("#CC4CC9F0"), frames.get(3));
    }

    @Test
    void lookingAtPanelShowsPlayersAndLivingOrOtherEntities() throws Exception {
        // The look arguments are health, max health and, for the player, food; the first frame,
        // with no target, is not checked.
        List<String> frames = Game.frames(Game.run(dir, "frame", "look player Steve 10 20 7", "tick 5", "frame",
                "look entity minecraft:zombie 5 20", "tick 1", "frame", "look entity minecraft:boat 0 0", "tick 1", "frame"));
        assertTrue(frames.get(1).contains("entity minecraft:player scale 15.29 -2 -2 54 54"), frames.get(1));
        assertTrue(frames.get(1).contains("text \"Steve\"") && frames.get(1).contains("text \"HP 10.0/20.0\"")
                && frames.get(1).contains("text \"Food 7/20\""), frames.get(1));
        assertTrue(frames.get(2).contains("text \"zombie\"") && frames.get(2).contains("text \"HP 5.0/20.0\""), frames.get(2));
        assertFalse(frames.get(2).contains("Food"), frames.get(2));
        assertTrue(frames.get(3).contains("text \"boat\""), frames.get(3));
        // The boat's max health of 0 means no HP line.
        assertFalse(frames.get(3).contains("HP"), frames.get(3));
    }

    @Test
    void hudScaleIsClampedAndLeavesTheArmorRowAlone() throws Exception {
        Game.writeConfig(dir, "{\"hudScale\": 2.0}");
        String out = Game.run(dir, "wear head minecraft:iron_helmet", "frame");
        // Scale 2.0 is clamped and moves the text, but the helmet stays at 208 342, where it sits
        // at the default scale in the next test.
        assertTrue(out.contains("text \"XYZ 0.0 / 0.0 / 0.0\" 16 8"), out);
        assertTrue(out.contains("item minecraft:iron_helmet 208 342"), out);
    }

    @Test
    void armorRowMovesClearOfTheOffhandSlotOnlyOnItsSide() throws Exception {
        List<String> frames = Game.frames(Game.run(dir, "wear head minecraft:iron_helmet", "frame", "wear offhand minecraft:shield", "frame"));
        assertTrue(frames.get(0).contains("item minecraft:iron_helmet 208 342"), frames.get(0));
        // With a shield in the offhand the left-side row moves 29 pixels left, from 208 to 179.
        assertTrue(frames.get(1).contains("item minecraft:iron_helmet 179 342"), frames.get(1));
    }

    @Test
    void accentTakesSixHexDigitsWithOrWithoutHash() throws Exception {
        // After erase 7 clears the default, #abc goes in, erase 4 removes it and abcdef0 is typed;
        // 0xFFABCDEF shows six digits count without a hash.
        Game.run(dir, "key M", "tick 1", "click 310 280", "erase 7", "type #abc", "erase 4", "type abcdef0");
        assertEquals(0xFFABCDEF, Game.config(dir).accentColor);
    }
}
