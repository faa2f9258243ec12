package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in of the game's Minecraft client, already in a world: no simulation and no renderer. Its
 * game loop runs the commands typed on standard input, one a line, and each frame prints what is
 * drawn (see the README for the commands).
 */
public class Minecraft {
    /**
     * The GUI is always 640 by 360 here, while the game works out its size from the window and the
     * GUI scale option.
     */
    private static final int GUI_WIDTH = 640;
    private static final int GUI_HEIGHT = 360;
    private static final int FULL_BRIGHT = 0xF000F0;
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;
    public LocalPlayer player = new LocalPlayer("Player");
    public ClientLevel level = new ClientLevel();
    public HitResult hitResult;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final Deque<Long> frameTimes = new ArrayDeque<>();
    private boolean onFire;
    private int attacks;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Only the new screen is stored and initialised; the game's setScreen also calls removed() on
     * the screen being replaced.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /**
     * Counts the frames printed in the last 1000 ms as a window that slides with each call,
     * whereas the game updates its FPS figure once a second.
     */
    public int getFps() {
        while (!frameTimes.isEmpty() && frameTimes.peekFirst() <= System.currentTimeMillis() - 1000L) {
            frameTimes.removeFirst();
        }
        return frameTimes.size();
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** Counts the attack; it reports whether it hit something. */
    private boolean startAttack() {
        attacks++;
        return hitResult != null && hitResult.getType() != HitResult.Type.MISS;
    }

    public void run(BufferedReader in) throws IOException, InterruptedException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] a = line.trim().split("\\s+");
            switch (a[0]) {
                case "" -> {
                }
                case "key" -> pressKey(keyCode(a[1].toUpperCase(Locale.ROOT)));
                case "mouse" -> KeyMapping.click(InputConstants.Type.MOUSE, Integer.parseInt(a[1]));
                case "click" -> {
                    if (screen != null) {
                        screen.mouseClicked(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                    }
                }
                case "type" -> line.trim().substring(4).trim().chars().forEach(c -> {
                    if (screen != null) {
                        screen.charTyped((char) c);
                    }
                });
                case "erase" -> {
                    for (int i = 0; i < Integer.parseInt(a[1]) && screen != null; i++) {
                        screen.keyPressed(InputConstants.KEY_BACKSPACE);
                    }
                }
                case "look" -> hitResult = look(a);
                case "wear" -> wear(a);
                case "move" -> player.setDeltaMovement(new Vec3(Double.parseDouble(a[1]), 0.0D, Double.parseDouble(a[2])));
                case "pos" -> player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "fire" -> onFire = a[1].equals("on");
                case "tick" -> tick(Integer.parseInt(a[1]));
                case "frame" -> frame();
                default -> System.out.println("Unknown command: " + line);
            }
        }
    }

    private static int keyCode(String name) {
        if (name.equals("ESCAPE")) {
            return InputConstants.KEY_ESCAPE;
        }
        // Letters and digits have their ASCII codes; F1..F12 follow each other.
        return name.length() == 1 ? name.charAt(0) : InputConstants.KEY_F1 - 1 + Integer.parseInt(name.substring(1));
    }

    private void pressKey(int key) {
        if (screen != null && screen.keyPressed(key)) {
            return;
        }
        if (key == InputConstants.KEY_F1) {
            options.hideGui = !options.hideGui;
        }
        KeyMapping.click(InputConstants.Type.KEYSYM, key);
    }

    private HitResult look(String[] a) {
        return switch (a[1]) {
            case "block" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]));
                level.setBlock(pos, new BlockState(new Block(Identifier.parse(a[2]))));
                yield new BlockHitResult(HitResult.Type.BLOCK, pos);
            }
            case "entity" -> {
                EntityType type = new EntityType(Identifier.parse(a[2]), 0.6F, 1.8F);
                float maxHealth = Float.parseFloat(a[4]);
                yield new EntityHitResult(maxHealth > 0 ? new LivingEntity(type, Float.parseFloat(a[3]), maxHealth) : new Entity(type));
            }
            case "player" -> new EntityHitResult(new AbstractClientPlayer(a[2], Float.parseFloat(a[3]), Float.parseFloat(a[4]), Integer.parseInt(a[5])));
            default -> new BlockHitResult(HitResult.Type.MISS, new BlockPos(0, 0, 0));
        };
    }

    private void wear(String[] a) {
        ItemStack stack = a[2].equals("none") ? ItemStack.EMPTY : new ItemStack(new Item(Identifier.parse(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0));
        if (a.length > 4) {
            stack.setDamageValue(Integer.parseInt(a[4]));
        }
        player.setItemSlot(EquipmentSlot.valueOf(a[1].toUpperCase(Locale.ROOT)), stack);
    }

    /**
     * Each tick sleeps 50 ms and fires only END_CLIENT_TICK, while under Fabric API the game also
     * fires START_CLIENT_TICK before every tick.
     */
    private void tick(int count) throws InterruptedException {
        int before = attacks;
        for (int i = 0; i < count; i++) {
            Thread.sleep(50L);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        }
        System.out.println(count + " ticks, " + (attacks - before) + " attacks");
    }

    private void frame() {
        frameTimes.addLast(System.currentTimeMillis());
        System.out.println("frame");
        PoseStack poseStack = new PoseStack();
        itemInHandRenderer.renderHandsWithItems(1.0F, poseStack, this::draw, player, FULL_BRIGHT);
        ScreenEffectRenderer.renderScreenEffect(onFire, poseStack, this::draw);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        if (screen != null) {
            screen.extractRenderState(graphics, 0, 0, 1.0F);
        }
    }

    private void draw(String what, PoseStack poseStack) {
        System.out.println(what + " " + poseStack);
    }
}
