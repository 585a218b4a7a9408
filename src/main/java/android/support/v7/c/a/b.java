package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

/**
 * Drawer toggle icon that morphs from three bars into an arrow as a goes from 0 to 1.
 */
public class b extends Drawable {
    /**
     * The arrow head bars sit at 45 degrees.
     */
    private static final float c = ((float) Math.toRadians(45.0d));
    public float a;
    private final Paint b_3 = new Paint();
    private final Path i = new Path();
    private boolean k_2 = false;
    private int m = 2;
    private float l;
    private boolean h;
    private float g;
    private final int j_2;
    private float e;
    private float d;
    private float f;

    public b(Context context) {
        this.b_3.setStyle(Paint.Style.STROKE);
        this.b_3.setStrokeJoin(Paint.Join.MITER);
        this.b_3.setStrokeCap(Paint.Cap.BUTT);
        this.b_3.setAntiAlias(true);
        TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = a.getColor(R.styleable.DrawerArrowToggle_color, 0);
        if (color != this.b_3.getColor()) {
            this.b_3.setColor(color);
            invalidateSelf();
        }
        float strokeWidth = a.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f);
        if (this.b_3.getStrokeWidth() != strokeWidth) {
            this.b_3.setStrokeWidth(strokeWidth);
            // Half the stroke width projected onto the 45 degree bars. For example, width 4 gives
            // about 1.41.
            this.l = (float) ((((double) (strokeWidth / 2.0f)) * Math.cos((double) c)));
            invalidateSelf();
        }
        boolean spinBars = a.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true);
        if (this.h != spinBars) {
            this.h = spinBars;
            invalidateSelf();
        }
        float gapBetweenBars = (float) Math.round(a.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (gapBetweenBars != this.g) {
            this.g = gapBetweenBars;
            invalidateSelf();
        }
        // The same size is returned as intrinsic width and height, so the drawable is square.
        this.j_2 = a.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.e = (float) Math.round(a.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.d = (float) Math.round(a.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.f = a.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        a.recycle();
    }

    /**
     * Mirrors the rotation direction; draw combines this with the RTL choice.
     */
    public final void a(boolean verticalMirror) {
        if (this.k_2 != verticalMirror) {
            this.k_2 = verticalMirror;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        boolean flipToRTL;
        Rect bounds = getBounds();
        // m picks the direction: 0 and 1 fix it. Case 3 flips when the layout direction is 0, and the
        // default flips when it is 1.
        switch (this.m) {
            case 0:
                flipToRTL = false;
                break;
            case 1:
                flipToRTL = true;
                break;
            case 3:
                if (DrawableCompat.getLayoutDirection(this) != 0) {
                    flipToRTL = false;
                    break;
                }
                flipToRTL = true;
                break;
            default:
                if (DrawableCompat.getLayoutDirection(this) != 1) {
                    flipToRTL = false;
                    break;
                }
                flipToRTL = true;
                break;
        }
        // Diagonal of a square with side d. For example, d 8 gives about 11.31.
        float arrowHeadBarLength = (float) Math.sqrt((double) ((this.d * this.d) * 2.0f));
        // Each value interpolates linearly from its bar value at a=0 to its arrow value at a=1.
        float endTopBarLength = this.e + ((arrowHeadBarLength - this.e) * this.a);
        float endBottomBarLength = this.e + ((this.f - this.e) * this.a);
        float endTopBarOffset = (float) Math.round(((this.l - 0.0f) * this.a) + 0.0f);
        float topBottomBarOffset = 0.0f + ((c - 0.0f) * this.a);
        // Rotation sweeps 180 degrees over the animation: -180 to 0, or 0 to 180 when flipped.
        float rotationStart = flipToRTL ? 0.0f : -180.0f;
        float rotation = (((flipToRTL ? 180.0f : 0.0f) - rotationStart) * this.a) + rotationStart;
        float canvasRotate = (float) Math.round(((double) endTopBarLength) * Math.cos((double) topBottomBarOffset));
        float bottomBarOffset = (float) Math.round(((double) endTopBarLength) * Math.sin((double) topBottomBarOffset));
        this.i.rewind();
        float barSpacing = this.g + this.b_3.getStrokeWidth();
        float arrowPathOffset = barSpacing + ((-this.l - barSpacing) * this.a);
        float finalBarLength = -endBottomBarLength / 2.0f;
        this.i.moveTo(finalBarLength + endTopBarOffset, 0.0f);
        this.i.rLineTo(endBottomBarLength - (2.0f * endTopBarOffset), 0.0f);
        this.i.moveTo(finalBarLength, arrowPathOffset);
        this.i.rLineTo(canvasRotate, bottomBarOffset);
        this.i.moveTo(finalBarLength, -arrowPathOffset);
        this.i.rLineTo(canvasRotate, -bottomBarOffset);
        this.i.close();
        canvas.save();
        float strokeWidth = this.b_3.getStrokeWidth();
        // Centers the middle bar vertically, rounding the free height to an even pixel count. For
        // example, height 48, stroke 4 and gap 6 give 12 plus 12, so y is 24.
        canvas.translate(bounds.centerX(), (float) (((float) ((int) ((((float) bounds.height()) - (3.0f * strokeWidth)) - (this.g * 2.0f)) / 4 * 2)) + ((strokeWidth * 1.5d) + this.g)));
        // With spinBars the icon rotates with progress; without it, it only turns 180 degrees for
        // RTL.
        if (this.h) {
            canvas.rotate(((float) ((flipToRTL ^ this.k_2) ? -1 : 1)) * rotation);
        } else if (flipToRTL) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.i, this.b_3);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.b_3.getAlpha()) {
            this.b_3.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.b_3.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.j_2;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.j_2;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since antialiased strokes leave partly transparent
        // pixels.
        return -3;
    }
}
