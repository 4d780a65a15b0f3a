// Host stand-in.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
