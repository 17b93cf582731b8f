package app.mainactivity;

import android.graphics.RenderEffect;
import android.graphics.Shader;

/**
 * Builds a blur render effect of radius 30 on both axes, with edge pixels clamped; RenderEffect
 * needs Android 12 (API 31) or later.
 */
public final class BlurEffectFactory {
    public static RenderEffect createBlurEffect() {
        return RenderEffect.createBlurEffect(30.0f, 30.0f, Shader.TileMode.CLAMP);
    }
}
