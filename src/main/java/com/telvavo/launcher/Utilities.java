/*
 * Static helpers for icon bitmaps: scaling by a factor, a half-transparent copy of a drawable, and
 * an image with a fading mirror below it.
 */
package com.telvavo.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Bitmap and drawable helpers of the launcher.
 */
final class Utilities {
	private static final int PRESSED_ALPHA = 128;
	private static final int REFLECTION_GAP = 4;

	private Utilities() {
	}

	/**
	 * Scales the bitmap by the factor, at least one pixel each way.
	 */
	static Bitmap getScaleBitmap(Bitmap bitmap, float scale) {
		// Rounds each side and keeps at least 1 px, so a tiny factor still yields a bitmap; 48 px
		// at 0.75 becomes 36 px.
		int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * A translucent copy of the drawable, for the pressed state.
	 */
	static Drawable getAlphaDrawable(Drawable drawable) {
		// mutate keeps setAlpha on the copy from changing other drawables that share its state.
		Drawable copy = drawable.getConstantState().newDrawable().mutate();
		copy.setAlpha(PRESSED_ALPHA);
		return copy;
	}

	/**
	 * The image with its mirror below it; the mirror is half as tall and fades out downwards.
	 */
	static Bitmap createReflectionImageWithOrigin(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int top = height + REFLECTION_GAP;
		// An 80 px image gives 80 + 4 + 40 = 124 px of height; the mirror fills 84 to 124 and is
		// clipped there.
		Bitmap result = Bitmap.createBitmap(width, top + height / 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(bitmap, 0, 0, null);
		// the mirror: flipped about the middle of the gap, its lower half is cut off
		canvas.save();
		canvas.scale(1, -1, 0, top - REFLECTION_GAP / 2f);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.restore();
		Paint paint = new Paint();
		// DST_IN keeps the mirror's colour but scales its alpha by the gradient, from 0x70 at its
		// top to nothing at the bottom.
		paint.setShader(new LinearGradient(0, top, 0, result.getHeight(),
				0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, top, width, result.getHeight(), paint);
		return result;
	}
}
