/*
 * Defines the four custom play payloads that carry high-jump settings and streak resets between
 * server and client, each with a namespaced id and a stream codec. registerPayloads binds ids to
 * codecs by direction. The send helpers then push the current server config to one player or to
 * every listed player, skipping any whose client cannot receive it.
 */
package com.ralmenia.highjump.network;

import com.ralmenia.highjump.HighJumpConfig;
import com.ralmenia.highjump.HighJumpMod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class HighJumpNetworking {
	private HighJumpNetworking() {}

	/**
	 * Registers the two client-to-server payloads and the two server-to-client payloads; this must
	 * run before any of them is sent or received.
	 */
	public static void registerPayloads() {
		PayloadTypeRegistry.playC2S().register(OpenSettingsRequestPayload.ID, OpenSettingsRequestPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(UpdateSettingsPayload.ID, UpdateSettingsPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(SettingsPayload.ID, SettingsPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(ResetJumpStreakPayload.ID, ResetJumpStreakPayload.CODEC);
	}

	public static void sendSettingsTo(class_3222 player) {
		if (ServerPlayNetworking.canSend(player, SettingsPayload.ID)) {
			ServerPlayNetworking.send(player, SettingsPayload.current());
		}
	}

	public static void broadcastSettings(MinecraftServer server) {
		// Each player in the list from method_14571 goes through sendSettingsTo, which builds a
		// fresh payload from HighJumpConfig.
		for (class_3222 player : server.method_3760().method_14571()) {
			sendSettingsTo(player);
		}
	}

	/**
	 * Builds an identifier in the mod's namespace, so the four ids differ only by path.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655(HighJumpMod.MOD_ID, path);
	}

	public record OpenSettingsRequestPayload() implements class_8710 {
		public static final class_8710.class_9154<OpenSettingsRequestPayload> ID = new class_8710.class_9154<>(
			HighJumpNetworking.id("open_settings_request")
		);
		/**
		 * The record has no fields, so the codec is built from one fixed instance and carries only
		 * the payload type.
		 */
		public static final class_9139<class_9129, OpenSettingsRequestPayload> CODEC = class_9139.method_56431(new OpenSettingsRequestPayload());

		/**
		 * Returns ID so the networking layer can find the codec registered for this payload.
		 */
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	public record UpdateSettingsPayload(double jumpIntensity, boolean resetOnDeath) implements class_8710 {
		public static final class_8710.class_9154<UpdateSettingsPayload> ID = new class_8710.class_9154<>(
			HighJumpNetworking.id("update_settings")
		);
		/**
		 * Fields are written in the listed order, jumpIntensity then resetOnDeath, and read back
		 * in that order into the constructor, so both sides must share this layout.
		 */
		public static final class_9139<class_9129, UpdateSettingsPayload> CODEC = class_9139.method_56435(
			class_9135.field_48553,
			UpdateSettingsPayload::jumpIntensity,
			class_9135.field_48547,
			UpdateSettingsPayload::resetOnDeath,
			UpdateSettingsPayload::new
		);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	public record SettingsPayload(double jumpIntensity, boolean resetOnDeath) implements class_8710 {
		public static final class_8710.class_9154<SettingsPayload> ID = new class_8710.class_9154<>(
			HighJumpNetworking.id("settings")
		);
		public static final class_9139<class_9129, SettingsPayload> CODEC = class_9139.method_56435(
			class_9135.field_48553,
			SettingsPayload::jumpIntensity,
			class_9135.field_48547,
			SettingsPayload::resetOnDeath,
			SettingsPayload::new
		);

		/**
		 * Takes the server's config values at call time.
		 */
		public static SettingsPayload current() {
			return new SettingsPayload(HighJumpConfig.getJumpIntensity(), HighJumpConfig.shouldResetOnDeath());
		}

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	public record ResetJumpStreakPayload() implements class_8710 {
		public static final class_8710.class_9154<ResetJumpStreakPayload> ID = new class_8710.class_9154<>(
			HighJumpNetworking.id("reset_jump_streak")
		);
		public static final class_9139<class_9129, ResetJumpStreakPayload> CODEC = class_9139.method_56431(new ResetJumpStreakPayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}
}
