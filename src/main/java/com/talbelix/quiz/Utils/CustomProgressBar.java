/*
 * Draws a horizontal percentage bar: a light gray rounded background filling the canvas, a rounded
 * fill in progressColor whose width is progress percent of that background, and the white text
 * "progress%" centered on top. The initial progress comes from the layout attribute, and setValue
 * and setProgressBarColor change state and call invalidate so onDraw runs again.
 */
package com.talbelix.quiz.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talbelix.quiz.R;

public class CustomProgressBar extends View {

    public int progress = 0;
    /**
     * Java runs field initializers after View's constructor returns, so getResources is usable
     * here; setProgressBarColor replaces this default.
     */
    public int progressColor = getResources().getColor(R.color.yellowColor);

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The null namespace matches an attribute written without a prefix in the layout XML; when
        // it is absent, progress stays 0.
        progress = attrs.getAttributeIntValue(null, "progressBarValue", 0);
    }

    public void setProgressBarColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The value is used as a percentage both for the fill width and for the text; invalidate
     * schedules onDraw so both update.
     */
    public void setValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Create the background paint object and set its properties
        Paint background = new Paint();
        background.setColor(Color.LTGRAY);
        background.setStyle(Paint.Style.FILL);
        background.setAntiAlias(true);

        // Create the ProgressBar container rectangle
        RectF backgroundRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        float cornerRadius = 30.0f;

        // Draw the rounded rectangle
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, background);

        // Create the paint object for the ProgressBar
        Paint progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        // Example: a background 400 px wide with progress 25 gives 400 / 100 × 25 = 100 px of
        // fill; dividing in float keeps fractional widths.
        float progressWidth = (backgroundRect.width() / 100f) * progress;
        // The fill's height comes from the bottom of the current clip bounds, not from the canvas
        // height used for the background.
        float progressHeight = canvas.getClipBounds().bottom;

        RectF progressRect = new RectF(0, 0, progressWidth, progressHeight);

        // Draw the rounded rectangle
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        // Paint text size is in pixels.
        textPaint.setTextSize(34);

        String progressText = progress + "%";
        Rect textBounds = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

        // textBounds sizes are ints, so the halves round down: text 61 px wide on a 400 px view
        // gives x = 200 − 30 = 170. Adding half the text height to centerY puts the baseline below
        // the middle, which roughly centers the glyphs vertically.
        float x = backgroundRect.centerX() - (textBounds.width() / 2);
        float y = backgroundRect.centerY() + (textBounds.height() / 2);

        // Draw the text to the canvas
        canvas.drawText(progressText, x, y, textPaint);
    }
}
