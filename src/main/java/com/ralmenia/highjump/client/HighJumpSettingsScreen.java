/*
 * Settings screen with a jump intensity slider, a reset-on-death toggle and a Done button that
 * returns to the parent screen. Each slider or toggle change updates the screen's own copy and the
 * client cache, and sends an update to the server straight away when the channel is available;
 * there is no separate apply step. updateFromServer lets incoming settings overwrite the displayed
 * values without sending anything back.
 */
package com.ralmenia.highjump.client;

import com.ralmenia.highjump.HighJumpConfig;
import com.ralmenia.highjump.network.HighJumpNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class HighJumpSettingsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Working copies that the slider and toggle read and write and that sendSettingsUpdate sends.
     */
    private double jumpIntensity;
    private boolean resetOnDeath;
    /**
     * Null until method_25426 runs, which is why updateFromServer checks both widgets.
     */
    private JumpIntensitySlider jumpIntensitySlider;
    private class_4185 resetOnDeathButton;

    protected HighJumpSettingsScreen(class_437 parent, double jumpIntensity, boolean resetOnDeath) {
        super(class_2561.method_43470("High Jump Settings"));
        this.parent = parent;
        this.jumpIntensity = jumpIntensity;
        this.resetOnDeath = resetOnDeath;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Rows are placed from 50 above the vertical centre: slider at top, toggle 30 below, Done
        // 70 below, each 200 wide and centred by centerX - 100; a height of 240 gives rows at 70,
        // 100 and 140.
        int top = this.field_22790 / 2 - 50;

        this.jumpIntensitySlider = this.method_37063(new JumpIntensitySlider(
                this,
                centerX - 100,
                top,
                200,
                20));

        // The label must be rebuilt after flipping because resetOnDeathText reads the field at
        // call time.
        this.resetOnDeathButton = this.method_37063(class_4185.method_46430(this.resetOnDeathText(), button -> {
            this.resetOnDeath = !this.resetOnDeath;
            button.method_25355(this.resetOnDeathText());
            this.sendSettingsUpdate();
        }).method_46434(centerX - 100, top + 30, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(centerX - 100, top + 70, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25420(context, mouseX, mouseY, deltaTicks);
        // Title is drawn centred 85 above the vertical centre, above the first widget row;
        // super.method_25394 then draws the widgets.
        context.method_27534(
                this.field_22793,
                this.field_22785,
                this.field_22789 / 2,
                this.field_22790 / 2 - 85,
                0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public void method_25419() {
        // Shows the screen given at construction, which may be null.
        this.field_22787.method_1507(this.parent);
    }

    public void updateFromServer(double jumpIntensity, boolean resetOnDeath) {
        this.jumpIntensity = jumpIntensity;
        this.resetOnDeath = resetOnDeath;

        if (this.jumpIntensitySlider != null) {
            // updateValue does not call method_25344, so a server-driven change does not send an
            // update back.
            this.jumpIntensitySlider.updateValue(jumpIntensity);
        }
        if (this.resetOnDeathButton != null) {
            this.resetOnDeathButton.method_25355(this.resetOnDeathText());
        }
    }

    private void sendSettingsUpdate() {
        HighJumpClientSettings.set(this.jumpIntensity, this.resetOnDeath);
        // Without the channel only the local copy and cache change; the server keeps its value.
        if (ClientPlayNetworking.canSend(HighJumpNetworking.UpdateSettingsPayload.ID)) {
            ClientPlayNetworking.send(new HighJumpNetworking.UpdateSettingsPayload(
                    this.jumpIntensity,
                    this.resetOnDeath));
        }
    }

    private class_2561 resetOnDeathText() {
        return class_2561.method_43470("Reset on death: " + (this.resetOnDeath ? "On" : "Off"));
    }

    private static class JumpIntensitySlider extends class_357 {
        private final HighJumpSettingsScreen screen;

        private JumpIntensitySlider(HighJumpSettingsScreen screen, int x, int y, int width, int height) {
            // The constructor's label is empty, so method_25346 runs immediately to fill it in.
            super(x, y, width, height, class_2561.method_43473(), toSliderValue(screen.jumpIntensity));
            this.screen = screen;
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            // Shows two decimals, for example an intensity of 0.08 reads "Jump increase: 0.08".
            this.method_25355(class_2561.method_43470(String.format("Jump increase: %.2f", this.screen.jumpIntensity)));
        }

        @Override
        protected void method_25344() {
            // field_22753 holds the 0..1 position; 0.3 maps to 0.15, which is sent right away.
            this.screen.jumpIntensity = fromSliderValue(this.field_22753);
            this.screen.sendSettingsUpdate();
        }

        private void updateValue(double jumpIntensity) {
            this.field_22753 = toSliderValue(jumpIntensity);
            this.method_25346();
        }

        // Maps an intensity in the configured range onto the slider's 0..1 scale
        private static double toSliderValue(double intensity) {
            double range = HighJumpConfig.MAX_JUMP_INTENSITY - HighJumpConfig.MIN_JUMP_INTENSITY;
            // With the 0.0..0.5 range, an intensity of 0.08 gives 0.08 / 0.5 = 0.16.
            return (intensity - HighJumpConfig.MIN_JUMP_INTENSITY) / range;
        }

        private static double fromSliderValue(double value) {
            double range = HighJumpConfig.MAX_JUMP_INTENSITY - HighJumpConfig.MIN_JUMP_INTENSITY;
            // Inverse of toSliderValue: 0.16 gives 0.0 + 0.16 * 0.5 = 0.08.
            return HighJumpConfig.MIN_JUMP_INTENSITY + value * range;
        }
    }
}
