/*
 * The superclass draws the arrow in white. When the badge is visible, a red circle with centred
 * white text is then painted over it. setVisible and setText store their state and invalidate, so
 * the next draw reflects them.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;

import com.melrara.merchant.live.R;

/**
 * Drawer (hamburger) icon with a red count badge in its top right corner.
 */
public class BadgeDrawable extends DrawerArrowDrawable {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";
    private boolean badgeVisible;

    public BadgeDrawable(Context context) {
        super(context);
        setColor(ContextCompat.getColor(context, R.color.white));
        badgePaint.setColor(ContextCompat.getColor(context, R.color.colorWarningRed));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp converted to pixels by scaledDensity, so the text follows the user's font size
        // setting.
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setVisible(boolean visible) {
        badgeVisible = visible;
        invalidateSelf();
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!badgeVisible) {
            return;
        }
        Rect bounds = getBounds();
        // A quarter of the width, so the circle touches the top and right edges. For example, 48
        // px bounds give radius 12, centred 12 px in from the right and the top.
        float radius = bounds.width() / 4f;
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline moves down by half the text height so the glyphs sit vertically centred on
        // cy. Horizontal centring comes from Align.CENTER.
        canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint);
    }
}
