/*
 * Server entry point: loads the config, registers the payload types, and installs receivers for
 * the two client requests. Both receivers send a refusal message through method_7353 when
 * method_5687(2) is false and then stop. An accepted open request sends the current settings back
 * to that player only. An accepted update clamps and stores the values, writes the file, then
 * broadcasts.
 */
package com.ralmenia.highjump;

import com.ralmenia.highjump.network.HighJumpNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HighJumpMod implements ModInitializer {
    public static final String MOD_ID = "high_jump";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Loaded once here so values exist at init, and again on every server start so edits to
        // the file between sessions take effect.
        HighJumpConfig.load();
        // Payload types are registered before the receivers that refer to their IDs.
        HighJumpNetworking.registerPayloads();

        ServerLifecycleEvents.SERVER_STARTING.register(server -> HighJumpConfig.load());

        // Permission level 2 corresponds to server operators
        ServerPlayNetworking.registerGlobalReceiver(
                HighJumpNetworking.OpenSettingsRequestPayload.ID,
                (payload, context) -> {
                    if (!context.player().method_5687(2)) {
                        context.player().method_7353(
                                class_2561.method_43470("Only server operators can open High Jump settings."),
                                true);
                        return;
                    }

                    HighJumpNetworking.sendSettingsTo(context.player());
                });

        ServerPlayNetworking.registerGlobalReceiver(
                HighJumpNetworking.UpdateSettingsPayload.ID,
                (payload, context) -> {
                    if (!context.player().method_5687(2)) {
                        context.player().method_7353(
                                class_2561.method_43470("Only server operators can change High Jump settings."),
                                true);
                        return;
                    }

                    // Client values pass through the same clamping setter as the file, so an
                    // out-of-range intensity is stored as 0.0 or 0.5.
                    HighJumpConfig.setJumpIntensity(payload.jumpIntensity());
                    HighJumpConfig.setResetOnDeath(payload.resetOnDeath());
                    // Storing and saving before the broadcast means the values sent out match what
                    // was written, clamped values included.
                    HighJumpConfig.save();
                    HighJumpNetworking.broadcastSettings(context.server());
                });
    }
}
