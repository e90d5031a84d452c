/*
 * After method_14203 finishes on the new server player, a respawn that did not keep the player
 * alive clears the streak if the server config says so. It then tells the client to clear its own
 * copy.
 */
package com.ralmenia.highjump.mixin;

import com.ralmenia.highjump.HighJumpConfig;
import com.ralmenia.highjump.HighJumpState;
import com.ralmenia.highjump.network.HighJumpNetworking;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityRespawnMixin {
	@Inject(method = "method_14203", at = @At("TAIL"))
	private void highJump$resetJumpStreakAfterRespawn(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
		class_3222 player = (class_3222) (Object) this;

		if (!alive && HighJumpConfig.shouldResetOnDeath()) {
			HighJumpState.resetServer(player);

			// Only a client that can receive the reset payload gets it; any other client keeps its
			// client-side streak.
			if (ServerPlayNetworking.canSend(player, HighJumpNetworking.ResetJumpStreakPayload.ID)) {
				ServerPlayNetworking.send(player, new HighJumpNetworking.ResetJumpStreakPayload());
			}
		}
	}
}
