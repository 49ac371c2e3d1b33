/*
 * Stand-in for the wheel widget library (wheel.library), which no registry serves: a small working wheel
 * with only the members that the app calls. Sectors are numbered from 1, clockwise from the fixed pointer
 * at the top; a spin turns the wheel clockwise, animated, and reports the sector under the pointer.
 */
package wheel.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import wheel.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long SPIN_MILLIS = 4000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    private int round = 1;
    private float angle; // clockwise turn of the wheel, in degrees
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        icons.clear();
        for (LuckyItem item : data)
            icons.add(getContext().getDrawable(item.icon));
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        float sweep = 360f / items.size();
        // full turns, then on until the middle of sector index stands at the top
        final float target = 360f * round + 360f - (index - 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360, target);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                angle = target % 360;
                invalidate();
                if (listener != null)
                    listener.LuckyRoundItemSelected(indexUnderPointer());
            }
        });
        animator.start();
    }

    private int indexUnderPointer() {
        float sweep = 360f / items.size();
        return (int) (((360 - angle) % 360) / sweep) + 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty())
            return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float tip = Math.min(cx, cy) / 10;
        float radius = Math.min(cx, cy) - tip;
        float sweep = 360f / items.size();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 7);
        for (int i = 0; i < items.size(); i++) {
            float start = -90 + angle + i * sweep;
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, start, sweep, true, paint);

            double middle = Math.toRadians(start + sweep / 2);
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i).text, cx + cos * radius * 0.72f,
                    cy + sin * radius * 0.72f + paint.getTextSize() / 3, paint);
            int x = (int) (cx + cos * radius * 0.42f), y = (int) (cy + sin * radius * 0.42f);
            int half = (int) (radius / 14);
            icons.get(i).setBounds(x - half, y - half, x + half, y + half);
            icons.get(i).draw(canvas);
        }
        pointer.reset();
        pointer.moveTo(cx - tip, cy - radius - tip);
        pointer.lineTo(cx + tip, cy - radius - tip);
        pointer.lineTo(cx, cy - radius + tip * 1.5f);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
