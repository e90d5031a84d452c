/*
 * Adds an upward push to a player's jump that grows with the streak count kept in HighJumpState,
 * after the normal jump logic has run. The server player uses the server config intensity and the
 * client player its local setting, so each side records and boosts its own copy of the jump.
 */
package com.ralmenia.highjump.mixin;

import com.ralmenia.highjump.HighJumpConfig;
import com.ralmenia.highjump.HighJumpState;
import com.ralmenia.highjump.client.HighJumpClientSettings;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityJumpMixin {
	@Inject(method = "method_6043", at = @At("TAIL"))
	private void highJump$boostPlayerJump(CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;

		if (entity instanceof class_3222 player) {
			// A zero count gives no boost; with a count of 3 and intensity 0.1, method_5762 gets
			// 0.3 on the vertical axis only.
			int previousJumps = HighJumpState.recordServerJump(player);

			if (previousJumps > 0) {
				entity.method_5762(0.0, previousJumps * HighJumpConfig.getJumpIntensity(), 0.0);
			}

			return;
		}

		if (entity instanceof class_1657 clientPlayer && clientPlayer instanceof class_746) {
			int previousJumps = HighJumpState.recordClientJump(clientPlayer);

			if (previousJumps > 0) {
				entity.method_5762(0.0, previousJumps * HighJumpClientSettings.getJumpIntensity(), 0.0);
			}
		}
	}
}
