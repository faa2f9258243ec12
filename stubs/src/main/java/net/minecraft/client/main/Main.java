package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

/**
 * Stand-in of the game's start: calls every mod's client entry point, as Fabric Loader does, then
 * runs the game loop on standard input until it ends.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft();
        // Only the "client" entry points run; Fabric Loader runs the "main" ones before them.
        for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
        minecraft.run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
