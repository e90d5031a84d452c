/*
 * Client entry point: binds the J key to ask the server for the settings screen and handles the
 * server's replies. A settings payload updates the client cache and either refreshes an open
 * settings screen or opens a new one. A reset payload clears every client-side jump count. Key
 * presses are polled at the end of each client tick.
 */
package com.ralmenia.highjump.client;

import com.ralmenia.highjump.HighJumpState;
import com.ralmenia.highjump.network.HighJumpNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class HighJumpClientMod implements ClientModInitializer {
    /**
     * Assigned in onInitializeClient before the tick handler that reads it is registered.
     */
    private static class_304 openSettingsKey;

    @Override
    public void onInitializeClient() {
        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.high_jump.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "category.high_jump"));

        ClientPlayNetworking.registerGlobalReceiver(
                HighJumpNetworking.SettingsPayload.ID,
                (payload, context) -> {
                    HighJumpClientSettings.set(payload.jumpIntensity(), payload.resetOnDeath());
                    // Updating an open screen in place keeps its parent and widgets instead of
                    // stacking a second screen on top.
                    if (context.client().field_1755 instanceof HighJumpSettingsScreen settingsScreen) {
                        settingsScreen.updateFromServer(payload.jumpIntensity(), payload.resetOnDeath());
                    } else {
                        // field_1755 is passed as the parent, so closing the new screen through
                        // method_25419 shows it again.
                        context.client().method_1507(new HighJumpSettingsScreen(
                                context.client().field_1755,
                                payload.jumpIntensity(),
                                payload.resetOnDeath()));
                    }
                });

        ClientPlayNetworking.registerGlobalReceiver(
                HighJumpNetworking.ResetJumpStreakPayload.ID,
                (payload, context) -> HighJumpState.resetAllClient());

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while method_1436 returns true, sending one request for each true result.
            while (openSettingsKey.method_1436()) {
                // canSend is false when the server has not announced this channel; the player then
                // gets a message instead, but only when field_1724 is non-null.
                if (ClientPlayNetworking.canSend(HighJumpNetworking.OpenSettingsRequestPayload.ID)) {
                    ClientPlayNetworking.send(new HighJumpNetworking.OpenSettingsRequestPayload());
                } else if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                            class_2561.method_43470("This server is not running the High Jump settings channel."),
                            true);
                }
            }
        });
    }
}
