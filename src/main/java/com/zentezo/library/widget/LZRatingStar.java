/*
 * Draws five stars as one reused Path in onDraw; only the fill colour depends on rating. Each star
 * is sized from the view's bounds, so the view scales to whatever size the layout gives it, and
 * onMeasure only offers a default of five 16dp squares.
 */
package com.zentezo.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars; the first rating stars (rounded) are gold, the rest grey.
 */
public class LZRatingStar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public LZRatingStar(Context context) {
        super(context);
    }

    public LZRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the layout, each star is 16dp square.
        int starSize = (int) (16 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the default unless the parent sets an exact size or a smaller limit.
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star's square is the smaller of the height and a fifth of the width: 200×30 gives
        // 30, not 40.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        float outer = size / 2;
        // The inner corners sit at 40% of the outer radius.
        float inner = outer * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars touch one another and start at the left edge; any extra width stays empty on
            // the right.
            float cx = size * i + outer;
            star.reset();
            // Ten corners, alternating outer and inner, starting at the top.
            for (int k = 0; k < 10; k++) {
                // Steps of π/5 (36°) from −π/2, so the first corner points straight up.
                double angle = Math.PI * k / 5 - Math.PI / 2;
                float r = k % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                // The centre's y is outer, so the stars sit at the top when the view is taller
                // than they are.
                float y = outer + (float) (r * Math.sin(angle));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Math.round decides the gold stars: 3.4 gives 3 and 3.5 gives 4. Values at or below
            // −0.5 show no gold and 5 or more show all five.
            paint.setColor(i < Math.round(rating) ? 0xffffb400 : 0xffdddddd);
            canvas.drawPath(star, paint);
        }
    }
}
