/*
 * Draws an image clipped to a rounded rectangle whose four corners can differ, with an optional
 * stroke border kept inside the view's edges. Each image that is set is turned into a bitmap and
 * wrapped in a clamped BitmapShader on bitmapPaint. onDraw fills a rounded path with that paint,
 * so only the pixels inside the path show. The path bounds live in drawRect and borderRect, which
 * onSizeChanged and setBorderSize recompute from the view size. Radii and border values come from
 * XML attributes at construction, and the setters that change them redraw the view.
 */
package com.velvavo.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.resources.ResIds;

public class ShapeImageView extends ImageView {

    /**
     * Side length of the bitmap made for a ColorDrawable; a solid colour needs only a few pixels,
     * because the CLAMP shader repeats the edge pixels across the whole view.
     */
    private static final int DEFAULT_SIZE = 2;
    private float borderSize = 0f;
    private int borderColor = Color.WHITE;
    private float roundRadius = 0f;
    /**
     * Per-corner radii in pixels that onDraw uses; roundRadius only seeds them.
     */
    private float radiusLeftTop,radiusLeftBottom,radiusRightTop,radiusRightBottom;

    /**
     * Source of the shader, or null when the current drawable could not be turned into a bitmap,
     * in which case onDraw skips the image.
     */
    private Bitmap bitmap;
    private Paint bitmapPaint;
    private BitmapShader shader;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    //描边的画笔
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //控件显示部分（包括描边）
    private RectF drawRect = new RectF();
    //描边绘制区域（向内缩进半个描边宽度）
    private RectF borderRect = new RectF();

    private final Matrix matrix = new Matrix();

    private Path path = new Path();

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A BitmapDrawable hands back its own bitmap without a copy; any other drawable is drawn into
     * a new ARGB_8888 bitmap. A drawable without an intrinsic size reports -1, which makes
     * createBitmap throw, so the catch returns null and no image is shown.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (null == drawable) return null;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(DEFAULT_SIZE, DEFAULT_SIZE, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // Stretching the drawable to the whole bitmap makes a colour fill every pixel of the
            // 2x2 bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read before the border paint is set up, because that paint takes
        // borderSize and borderColor from them.
        initAttrs(attrs);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }

    private void initAttrs(AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs, ResIds.Styleable.ShapeImageView);
        roundRadius = ta.getDimension(ResIds.Styleable.ShapeImageView_siv_round_radius, roundRadius);
        borderSize = ta.getDimension(ResIds.Styleable.ShapeImageView_siv_border_size, borderSize);
        borderColor = ta.getColor(ResIds.Styleable.ShapeImageView_siv_border_color, borderColor);
        // Each corner falls back to the roundRadius read just above, so a view with only
        // siv_round_radius gets four equal corners; that read must stay first.
        radiusLeftBottom = ta.getDimension(ResIds.Styleable.ShapeImageView_siv_round_radius_leftBottom, roundRadius);
        radiusLeftTop= ta.getDimension(ResIds.Styleable.ShapeImageView_siv_round_radius_leftTop, roundRadius);
        radiusRightBottom = ta.getDimension(ResIds.Styleable.ShapeImageView_siv_round_radius_rightBottom, roundRadius);
        radiusRightTop = ta.getDimension(ResIds.Styleable.ShapeImageView_siv_round_radius_rightTop, roundRadius);
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both rectangles follow getWidth and getHeight, which are 0 before layout, so they are
        // refreshed on every size change; the shader is rebuilt too, which also covers an image
        // set before bitmapPaint existed.
        updateRects();
        updateShader();
    }

    /**
     * 设置描边颜色
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 设置描边宽度
     * 单位px
     */
    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
        borderPaint.setStrokeWidth(borderSize);
        // Recomputing the rectangles keeps the stroke inset by half of its new width.
        updateRects();
        invalidate();
    }

    public float getBorderSize() {
        return borderSize;
    }

    /**
     * 设置圆角弧度
     * 单位px
     */
    public void setRoundRadius(float radius) {
        this.roundRadius = radius;
        // Drawing reads the four corners, so they all take the new radius.
        setRoundRadii(radius, radius, radius, radius);
    }

    public void setRoundRadii(float leftBottom,float leftTop,float rightBottom,float rightTop){
        this.radiusLeftBottom=leftBottom;
        this.radiusLeftTop=leftTop;
        this.radiusRightBottom=rightBottom;
        this.radiusRightTop=rightTop;
        invalidate();
    }

    /**
     * Returns a new array in the setRoundRadii parameter order: left-bottom, left-top,
     * right-bottom, right-top.
     */
    public float[] getRoundRadii(){
        float [] radius=new float[4];
        radius[0]=radiusLeftBottom;
        radius[1]=radiusLeftTop;
        radius[2]=radiusRightBottom;
        radius[3]=radiusRightTop;


        return  radius;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that ImageView resolved from the id, so resource images are
        // converted and shaded the same way as drawables passed in directly.
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void onDraw(Canvas canvas){
        // The shader has no matrix, so the bitmap is drawn at its own pixel size from the view's
        // top-left; the path only decides which part shows.
        if (bitmap != null) {
            path.reset();
            // addRoundRect takes x/y radius pairs clockwise from the top-left: top-left,
            // top-right, bottom-right, bottom-left; each corner uses one value for both, giving
            // circular arcs.
            path.addRoundRect(drawRect,new float[]{radiusLeftTop,radiusLeftTop,radiusRightTop,radiusRightTop,
                            radiusRightBottom,radiusRightBottom,radiusLeftBottom,radiusLeftBottom},
                    Path.Direction.CW);
            canvas.drawPath(path,bitmapPaint);
        }
        // The border is painted after the image so that it covers the image's edge.
        if(borderSize>0){
            path.reset();
            path.addRoundRect(borderRect,new float[]{radiusLeftTop,radiusLeftTop,radiusRightTop,radiusRightTop,
                    radiusRightBottom,radiusRightBottom,radiusLeftBottom,radiusLeftBottom},
                    Path.Direction.CW);
            canvas.drawPath(path,borderPaint);
        }
    }

    private void updateRects() {
        drawRect.top = 0;
        drawRect.left = 0;
        drawRect.right = getWidth();
        drawRect.bottom = getHeight();
        // Insetting by half the stroke keeps the whole stroke inside the view: with borderSize 4
        // on a 100x100 view the rect runs from 2 to 98 and the stroke covers 0 to 100.
        borderRect.top = borderSize / 2f;
        borderRect.left = borderSize / 2f;
        borderRect.right = getWidth() - borderSize / 2f;
        borderRect.bottom = getHeight() - borderSize / 2f;
    }

    private void updateShader() {
        // bitmapPaint is assigned only at the end of this class's constructor, so an earlier call
        // returns here; the bitmap is kept and onSizeChanged builds the shader later.
        if (bitmapPaint == null) return;
        if (bitmap == null) {
            invalidate();
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setShader(shader);
        invalidate();
    }
}
