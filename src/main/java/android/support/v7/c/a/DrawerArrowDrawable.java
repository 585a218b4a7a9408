/*
 * Draws the drawer toggle as three stroked bars that morph into an arrow, driven by the public
 * progress field, which callers set before each draw. The constructor reads colour, thickness,
 * spin, gap and the bar, head, shaft and size dimensions from the DrawerArrowToggle style once.
 * draw then interpolates every length, cut, angle and rotation from progress, rebuilds one shared
 * Path around the origin, and translates and rotates the canvas to place it. The setters change
 * the paint or mirror flag and call invalidateSelf only when the value differs, and intrinsic
 * width and height both come from drawableSize.
 */
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;
import android.view.View;

import static android.support.v7.graphics.drawable.DrawerArrowDrawable.ARROW_DIRECTION_END;
import static android.support.v7.graphics.drawable.DrawerArrowDrawable.ARROW_DIRECTION_LEFT;
import static android.support.v7.graphics.drawable.DrawerArrowDrawable.ARROW_DIRECTION_RIGHT;
import static android.support.v7.graphics.drawable.DrawerArrowDrawable.ARROW_DIRECTION_START;

/**
 * Drawer toggle icon that morphs from three bars into an arrow as progress goes from 0 to 1.
 */
public class DrawerArrowDrawable extends Drawable {
    /**
     * Angle the top and bottom bars reach at progress 1; its cosine also sets maxCutForBarSize.
     */
    private static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45.0d);
    /**
     * Read directly by draw, so 0 gives the bars and 1 the arrow; setting it does not invalidate,
     * so the caller must trigger a redraw.
     */
    public float progress;
    private final Paint paint = new Paint();
    /**
     * Reused by every draw, which rewinds it first so no segments carry over.
     */
    private final Path path = new Path();
    private boolean verticalMirror = false;
    /**
     * START is handled by the switch's default branch in draw, which flips only in a right-to-left
     * layout.
     */
    private int direction = ARROW_DIRECTION_START;
    /**
     * Half the stroke width times cos 45°; for a 2 px stroke it is about 0.707, and draw scales it
     * by progress to trim the middle bar and pull the outer bars in.
     */
    private float maxCutForBarSize;
    private boolean spin;
    private float barGap;
    /**
     * Final and set only from the style; both intrinsic width and height return it.
     */
    private final int size;
    /**
     * barLength and arrowHeadLength are rounded to whole pixels when read; arrowShaftLength is
     * not.
     */
    private float barLength;
    private float arrowHeadLength;
    private float arrowShaftLength;

    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // With no AttributeSet, values come from the theme's drawerArrowStyle, falling back to
        // Base_Widget_AppCompat_DrawerArrowToggle.
        TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        // An unset colour gives 0, which is fully transparent.
        int color = a.getColor(R.styleable.DrawerArrowToggle_color, 0);
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
        float strokeWidth = a.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f);
        if (this.paint.getStrokeWidth() != strokeWidth) {
            this.paint.setStrokeWidth(strokeWidth);
            // Recomputed only together with the stroke width, so the cut always matches it; a
            // thickness of 0 leaves both at 0.
            this.maxCutForBarSize = (float) (strokeWidth / 2.0f * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
        boolean spinBars = a.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true);
        if (this.spin != spinBars) {
            this.spin = spinBars;
            invalidateSelf();
        }
        // Rounded to whole pixels, so a gap of 2.6 becomes 3.
        float gapBetweenBars = Math.round(a.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (gapBetweenBars != this.barGap) {
            this.barGap = gapBetweenBars;
            invalidateSelf();
        }
        this.size = a.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(a.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = Math.round(a.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = a.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        // Every attribute has been read by now; the array must not be used after recycling.
        a.recycle();
    }

    /**
     * Reverses the sign of the spin rotation in draw; it has no effect when spin is false.
     */
    public final void setVerticalMirror(boolean verticalMirror) {
        if (this.verticalMirror != verticalMirror) {
            this.verticalMirror = verticalMirror;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // With progress 1 the path's arrowhead sits at its left end, so false leaves the arrow
        // pointing left and true turns it 180 degrees to point right.
        boolean flipToRTL;
        Rect bounds = getBounds();
        // Left and right fix the direction. End flips in a left-to-right layout, and start flips in
        // a right-to-left one.
        switch (this.direction) {
            case ARROW_DIRECTION_LEFT:
                flipToRTL = false;
                break;
            case ARROW_DIRECTION_RIGHT:
                flipToRTL = true;
                break;
            case ARROW_DIRECTION_END:
                if (DrawableCompat.getLayoutDirection(this) != View.LAYOUT_DIRECTION_LTR) {
                    flipToRTL = false;
                    break;
                }
                flipToRTL = true;
                break;
            default:
                if (DrawableCompat.getLayoutDirection(this) != View.LAYOUT_DIRECTION_RTL) {
                    flipToRTL = false;
                    break;
                }
                flipToRTL = true;
                break;
        }
        // Diagonal of a square with side arrowHeadLength. For example, 8 gives about 11.31.
        float arrowHeadBarLength = (float) Math.sqrt(this.arrowHeadLength * this.arrowHeadLength * 2.0f);
        // Each value interpolates linearly from its bar value at progress 0 to its arrow value at 1.
        float topBottomBarLength = this.barLength + ((arrowHeadBarLength - this.barLength) * this.progress);
        // Grows or shrinks toward the shaft length; barLength 18, shaft 16 and progress 0.5 give
        // 17.
        float middleBarLength = this.barLength + ((this.arrowShaftLength - this.barLength) * this.progress);
        // Rounded, so with maxCut 0.707 it is 0 up to progress about 0.7 and 1 at progress 1.
        float middleBarCut = Math.round(this.maxCutForBarSize * this.progress);
        float topBottomBarAngle = ARROW_HEAD_ANGLE * this.progress;
        // Without the flip the rotation runs from -180 at progress 0 to 0 at 1; with it, from 0 to
        // 180, so the bars make half a turn while morphing, for example -90 at progress 0.5.
        float rotationStart = flipToRTL ? 0.0f : -180.0f;
        float rotation = (((flipToRTL ? 180.0f : 0.0f) - rotationStart) * this.progress) + rotationStart;
        // With arrowHeadLength 8 at progress 1, the length is about 11.31 at 45 degrees, so width
        // and height both round to 8.
        float topBottomBarWidth = Math.round(topBottomBarLength * Math.cos(topBottomBarAngle));
        float topBottomBarHeight = Math.round(topBottomBarLength * Math.sin(topBottomBarAngle));
        this.path.rewind();
        // Distance between bar centres at progress 0; gap 3 and stroke 2 give 5.
        float barSpacing = this.barGap + this.paint.getStrokeWidth();
        // Moves from barSpacing at progress 0 to -maxCutForBarSize at 1, so the head bars start
        // just past the centre line and overlap at the arrow's tip.
        float topBottomBarOffset = barSpacing + ((-this.maxCutForBarSize - barSpacing) * this.progress);
        // Centres the middle bar on the origin, which the canvas translation later moves to the
        // bounds' centre.
        float barStartX = -middleBarLength / 2.0f;
        this.path.moveTo(barStartX + middleBarCut, 0.0f);
        this.path.rLineTo(middleBarLength - (2.0f * middleBarCut), 0.0f);
        this.path.moveTo(barStartX, topBottomBarOffset);
        this.path.rLineTo(topBottomBarWidth, topBottomBarHeight);
        this.path.moveTo(barStartX, -topBottomBarOffset);
        this.path.rLineTo(topBottomBarWidth, -topBottomBarHeight);
        this.path.close();
        // save and restore keep the translate and rotate from leaking into later drawing on this
        // canvas.
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        // Integer division by 4 and doubling give an even top margin; a 48-high bound with stroke
        // 2 and gap 3 gives 36 / 4 * 2 = 18 plus 6, so 24.
        canvas.translate(bounds.centerX(), (float) (((int) ((bounds.height() - (3.0f * strokeWidth)) - (this.barGap * 2.0f)) / 4 * 2) + ((strokeWidth * 1.5d) + this.barGap)));
        if (this.spin) {
            // The XOR makes mirroring reverse the spin, while mirroring and flipping together
            // cancel.
            canvas.rotate(((flipToRTL ^ this.verticalMirror) ? -1 : 1) * rotation);
        } else if (flipToRTL) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Invalidates even when the same filter is set again.
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public int getOpacity() {
        // Antialiased strokes leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
