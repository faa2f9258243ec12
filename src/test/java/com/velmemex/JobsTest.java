/*
 * Each test runs a fresh game in its own temp folder, drives it with text commands and checks the
 * draw calls it printed or the config file it left. Clicks and text positions are screen pixels,
 * so they follow the menu and HUD layouts.
 */
package com.velmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velmemex.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the mod, run through the stand-in game as a player runs it. */
class JobsTest {
    private static final String TITLE = "\"Very Useful Mod Settings\"";

    @TempDir
    Path dir;

    @Test
    void loadRegistersTheKeyMappingsInTheModCategory() throws Exception {
        // With no commands the game only loads; 77 and 78 are the M and N key codes from
        // InputConstants.
        String out = Game.run(dir);
        assertTrue(out.contains("Loaded mod very_useful_mod"), out);
        assertTrue(out.contains("Key mapping key.very_useful_mod.menu KEYSYM 77 in key.category.very_useful_mod.controls"), out);
        assertTrue(out.contains("Key mapping key.very_useful_mod.view_menu KEYSYM 78 in key.category.very_useful_mod.controls"), out);
        assertTrue(out.contains("Key mapping key.very_useful_mod.auto_clicker MOUSE 3 in key.category.very_useful_mod.controls"), out);
    }

    @Test
    void hudMenuTogglesSavesAndCloses() throws Exception {
        // erase 7 removes the seven characters of the default #4CC9F0 before #FF0000 goes in;
        // erasing one digit and typing g gives #FF000g, yet 0xFFFF0000 is saved, so invalid text
        // keeps the last valid colour.
        List<String> frames = Game.frames(Game.run(dir, "key M", "tick 1", "frame",
                "click 310 90", "click 410 115",
                "click 310 280", "erase 7", "type #FF0000", "erase 1", "type g",
                "frame", "click 300 315", "frame",
                "key M", "tick 1", "frame", "key M", "tick 1", "frame"));
        assertTrue(frames.get(0).contains(TITLE));
        // The click at 310 90 turned the looking-at side to Right; the one at 410 115 turned
        // coordinates Off.
        assertTrue(frames.get(1).contains("text \"Right\" 331 87"), frames.get(1));
        assertTrue(frames.get(1).contains("text \"Off\" 426 111"), frames.get(1));
        assertFalse(frames.get(2).contains(TITLE));
        assertTrue(frames.get(3).contains(TITLE));
        assertFalse(frames.get(4).contains(TITLE));
        ModConfig cfg = Game.config(dir);
        assertFalse(cfg.lookingAtLeft);
        assertFalse(cfg.showCoords);
        assertEquals(0xFFFF0000, cfg.accentColor);
    }

    @Test
    void firstPersonViewSetsHandsItemsAndFire() throws Exception {
        // The asserts map the rows: y 90 right hand height, 142 fire height, 194 left item scale,
        // 220 clicker rate.
        String out = Game.run(dir, "key N", "tick 1",
                "click 480 90", "click 480 90", "click 480 90", "click 455 90", "click 345 90", "click 370 90",
                click(480, 194, 21), "click 370 194",
                click(345, 142, 25), "click 455 142",
                click(345, 220, 3), "click 455 220",
                "key escape", "wear mainhand minecraft:stick", "wear offhand minecraft:torch", "fire on", "frame");
        ModConfig cfg = Game.config(dir);
        assertEquals(0.2F, cfg.rightHandHeight);
        assertEquals(2.95F, cfg.leftHandItemScale);
        assertEquals(-1.95F, cfg.fireHeight);
        assertEquals(1, cfg.autoClickerCps);
        // The stick sits 0.2 above the torch's -0.52 because only the right hand was raised; the
        // torch shows the 2.95 item scale.
        assertTrue(out.contains("item minecraft:stick FIRST_PERSON_RIGHT_HAND translate 0.56 -0.32 -0.72 scale 1.00"), out);
        assertTrue(out.contains("item minecraft:torch FIRST_PERSON_LEFT_HAND translate -0.56 -0.52 -0.72 scale 2.95"), out);
        assertTrue(out.contains("fire minecraft:block/fire_1 translate 0.00 -2.25 0.00 scale 1.00"), out);

        // This run loads the first run's file; clicks at x 300 reset their rows to the defaults,
        // and one click at 480 116 sets the left hand to 0.1.
        out = Game.run(dir, "key N", "tick 1", "click 300 90", "click 300 194", "click 300 220", "click 480 116", "click 200 255", "frame");
        cfg = Game.config(dir);
        assertEquals(0.0F, cfg.rightHandHeight);
        assertEquals(1.0F, cfg.leftHandItemScale);
        assertEquals(10, cfg.autoClickerCps);
        assertEquals(0.1F, cfg.leftHandHeight);
        assertTrue(Game.frames(out).get(0).contains(TITLE));
    }

    @Test
    void autoClickerAttacksAtTheConfiguredRateOnlyWithNoScreen() throws Exception {
        // Four 20-tick windows print attack counts. The second, with no screen, still has none, so
        // the press made over the open menu did not start the clicker; the third follows a press
        // with no screen.
        String out = Game.run(dir, "key M", "tick 1", "mouse 3", "tick 20", "key escape", "tick 20",
                "mouse 3", "tick 20", "frame", "key M", "tick 20");
        Matcher m = Pattern.compile("20 ticks, (\\d+) attacks").matcher(out);
        List<Integer> attacks = new ArrayList<>();
        while (m.find()) {
            attacks.add(Integer.parseInt(m.group(1)));
        }
        assertEquals(0, attacks.get(0), out);
        assertEquals(0, attacks.get(1), out);
        assertTrue(attacks.get(2) >= 7 && attacks.get(2) <= 15, out);
        assertEquals(0, attacks.get(3), out);
        Matcher cps = Pattern.compile("text \"CPS (\\d+)\"").matcher(out);
        assertTrue(cps.find() && Integer.parseInt(cps.group(1)) >= 5, out);
    }

    @Test
    void hudShowsTheTargetAndStatsOnTheirSidesUnlessHidden() throws Exception {
        // The other fields are absent, so they keep their defaults; only FPS and BPS move to the
        // right.
        Game.writeConfig(dir, "{\"fpsLeft\": false, \"bpsLeft\": false}");
        // move 0.3 0.4 covers 0.5 blocks a tick, which at 20 ticks a second is the BPS 10.000
        // below.
        List<String> frames = Game.frames(Game.run(dir, "look block minecraft:stone 1 2 3", "move 0.3 0.4", "pos 1 2 3",
                "tick 1", "frame", "tick 5", "frame", "key F1", "frame"));
        String shown = frames.get(1);
        assertTrue(shown.contains("text \"stone\" 49 11"), shown);
        // The panel shows the block's position; the left column below it, from y 53 in 12-pixel
        // steps, shows the player's.
        assertTrue(shown.contains("text \"XYZ 1, 2, 3\" 49 23"), shown);
        assertTrue(shown.contains("text \"XYZ 1.0 / 2.0 / 3.0\" 10 53"), shown);
        assertTrue(shown.contains("text \"CPS 0\" 10 65"), shown);
        assertTrue(Pattern.compile("text \"FPS \\d\" 602 5").matcher(shown).find(), shown);
        assertTrue(shown.contains("text \"BPS: 10.000\" 566 17"), shown);
        assertFalse(frames.get(2).contains("text") || frames.get(2).contains("fill"), frames.get(2));
    }

    @Test
    void armorHudShowsWornPiecesInOrderWithDurabilityBadges() throws Exception {
        Game.writeConfig(dir, "{\"armorHudLeft\": false, \"armorHudLeftToRight\": false}");
        String out = Game.run(dir, "wear head minecraft:iron_helmet 100 92", "wear chest minecraft:iron_chestplate 100 80",
                "wear legs minecraft:iron_leggings 100 50", "wear feet minecraft:iron_boots 100 96", "wear offhand minecraft:shield",
                "frame");
        List<String> items = out.lines().filter(l -> l.startsWith("item minecraft:iron")).toList();
        // With the row on the right and left-to-right off, boots come first and each piece sits 21
        // pixels after the last.
        assertEquals(List.of("item minecraft:iron_boots 414 342", "item minecraft:iron_leggings 435 342",
                "item minecraft:iron_chestplate 456 342", "item minecraft:iron_helmet 477 342"), items);
        // The badges bob up and down, so only their x is fixed: none for the leggings at 50%.
        List<String> badges = out.lines().filter(l -> l.startsWith("text \"!")).map(l -> l.substring(0, l.lastIndexOf(' ', l.lastIndexOf(' ') - 1))).toList();
        // The second numbers 96, 92 and 80 give three, two and one marks to boots, helmet and
        // chestplate.
        assertEquals(List.of("text \"!!!\" 414", "text \"!\" 461", "text \"!!\" 479"), badges, out);
    }

    @Test
    void settingsPersistAndAnOutOfRangeCpsIsClamped() throws Exception {
        // Sets the HUD scale with the click at 380 255, then closes the menu to write the file.
        Game.run(dir, "key M", "tick 1", "click 380 255", "click 300 315");
        // The replace depends on the pretty printer writing "autoClickerCps": 10 exactly; if it
        // finds nothing, 150 is never written.
        Files.writeString(Game.configFile(dir), Files.readString(Game.configFile(dir)).replace("\"autoClickerCps\": 10", "\"autoClickerCps\": 150"));
        List<String> frames = Game.frames(Game.run(dir, "key M", "tick 1", "frame", "key escape", "key N", "tick 1", "frame"));
        assertTrue(frames.get(0).contains("text \"110%\""), frames.get(0));
        assertTrue(frames.get(1).contains("text \"100\" 413 219"), frames.get(1));
    }

    private static String click(int x, int y, int times) {
        return String.join("\n", Collections.nCopies(times, "click " + x + " " + y));
    }
}
