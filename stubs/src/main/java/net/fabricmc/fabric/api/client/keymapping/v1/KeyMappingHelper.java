package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

/** Stand-in of Fabric API's KeyMappingHelper: lists each mod key mapping, as the controls screen would. */
public final class KeyMappingHelper {
    private KeyMappingHelper() {
    }

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // Only prints; Fabric API registers it.
        System.out.println("Key mapping " + keyMapping);
        return keyMapping;
    }
}
