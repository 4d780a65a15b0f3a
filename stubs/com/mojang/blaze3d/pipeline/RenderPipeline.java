// Host stand-in.
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
}
