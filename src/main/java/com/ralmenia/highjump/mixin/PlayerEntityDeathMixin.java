/*
 * Clears a player's jump streak when method_6078 runs, if the matching side's reset-on-death
 * option is on.
 */
package com.ralmenia.highjump.mixin;

import com.ralmenia.highjump.HighJumpConfig;
import com.ralmenia.highjump.HighJumpState;
import com.ralmenia.highjump.client.HighJumpClientSettings;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityDeathMixin {
	/**
	 * Runs at HEAD, so the streak is cleared before the rest of method_6078 executes.
	 */
	@Inject(method = "method_6078", at = @At("HEAD"))
	private void highJump$resetJumpStreakOnDeath(class_1282 damageSource, CallbackInfo ci) {
		class_1657 player = (class_1657) (Object) this;

		// Server players follow HighJumpConfig and client players follow HighJumpClientSettings;
		// any other class_1657 instance is left untouched.
		if (player instanceof class_3222) {
			if (HighJumpConfig.shouldResetOnDeath()) {
				HighJumpState.resetServer(player);
			}
		} else if (player instanceof class_746) {
			if (HighJumpClientSettings.shouldResetOnDeath()) {
				HighJumpState.resetClient(player);
			}
		}
	}
}
