/*
 * Draws a bitmap centred in the view, after passing it through
 * Utilities.createReflectionImageWithOrigin, and writes a white label over the lower part of the
 * image. The constructor builds the processed bitmap and the text paint once. onDraw then places
 * the label using an approximate width taken from getWordCount rather than a measured one.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class CustomView extends View {
    private Drawable mDrawable;
    private String mTextStr;
    private Bitmap mBitmap;
    private Paint mTextPaint;

    public CustomView(Context context, Drawable drawable, String textStr) {
        super(context);
        this.mDrawable = drawable;
        this.mTextStr = textStr;
        initBackground();   //initialize background picture
        initTextPaint();    //initialize the font shown in the foreground
    }

    private void initBackground() {
        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
        mBitmap= Utilities.createReflectionImageWithOrigin(mBitmap);
    }

    private void initTextPaint() {
        mTextPaint = new Paint();
        Typeface font = Typeface.create("", Typeface.NORMAL);
        mTextPaint.setTypeface(font);
        mTextPaint.setTextSize(15f);
        mTextPaint.setColor(Color.WHITE);
    }
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }
    protected void onDraw(Canvas canvas) {
        // The subtraction and division are done in int before the value becomes a float, so the
        // centring offsets are whole pixels.
        float x = (getWidth() - mBitmap.getWidth()) / 2;
        float y = (getHeight() - mBitmap.getHeight()) / 2;
        // Each unit from getWordCount counts as half the text size; for example, "Mail" gives 4 *
        // 15 / 2 = 30 pixels.
        float textWidth = getWordCount(mTextStr) * mTextPaint.getTextSize() / 2;
        // Centres the estimated text width over the bitmap and shifts it right by 10. The baseline
        // sits 15 pixels above the bitmap's height, measured from the view's top rather than from
        // y.
        float textX = (mBitmap.getWidth()-textWidth)/2+10;
        canvas.drawBitmap(mBitmap, x, y, null);
        canvas.drawText(mTextStr, textX, mBitmap.getHeight()-15, mTextPaint);
    }
    // counts chars up to 255 as width 1, all others as width 2 (in halves of the text size)
    public int getWordCount(String s)
    {
        int length = 0;
        for(int i = 0; i < s.length(); i++)
        {
            // For example, "ab" counts 2, while two characters above 255 count 4.
            int ascii = Character.codePointAt(s, i);
            if(ascii >= 0 && ascii <=255)
                length++;
            else
                length += 2;
        }
        return length;
    }
    public StateListDrawable setbg(Integer[] mImageIds)
    {
        StateListDrawable bg = new StateListDrawable();
        // Only the first id is used, as the drawable for the empty state set, which matches every
        // state.
        Drawable normal = getResources().getDrawable(mImageIds[0]);
        bg.addState(View.EMPTY_STATE_SET, normal);
        return bg;
    }
}
