/*
 * Draws a three-by-three gesture lock pad and turns a finger path across it into a digit string.
 * Touch events select nodes, record connected pairs in lineList and append each node's zero-based
 * index to passWordSb, filling in a skipped middle node from autoCheckPointMap. Lines and arrows
 * are painted into two off-screen bitmaps created in onSizeChanged and copied to the screen in
 * onDraw, with the nodes drawn between them. On touch up the string goes to the callback.
 * clearDrawlineState can then show the path in the error colour and, after a delay, reset all
 * state and re-enable input.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class GestureView extends View {

    /**
     * baseNum and pecentR only shape the arrow radius r; offsetX pushes the outer columns apart by
     * that many pixels.
     */
    private int baseNum = 6;
    /**
     * Index 0 of this array serves as the width both for measuring and for sizing the nodes.
     */
    private int[] screenDispaly;
    private int offsetX = 25;
    private float pecentR = 0.6f;
    private int lineColor = Color.rgb(76, 148, 243);
    private int lineErrColor = Color.rgb(253, 72, 101);
    private int lineWidth = 2;
    private Bitmap lineBitmap;
    private Canvas lineCanvas;
    private Bitmap arrowBitmap;
    private Canvas arrowCanvas;
    /**
     * Distance from a node centre to where its arrow is drawn; set in initAutoCheckPoint.
     */
    private int r;
    private Paint paint;
    /**
     * Nine nodes in row-major order; each node's num equals its array index, 0 to 8, and is the
     * digit it adds to the code.
     */
    private GesturePoint[] mGesturePs = new GesturePoint[9];
    /**
     * Keys are 1-based node pairs written smaller first, such as "1,3"; each value is the node
     * lying midway between the pair.
     */
    private Map<String, GesturePoint> autoCheckPointMap = new HashMap<>();
    /**
     * Committed segments of the current path in drawing order; redrawn on every move and
     * recoloured on error.
     */
    private List<Pair<GesturePoint, GesturePoint>> lineList = new ArrayList<>();
    private int mov_x, mov_y;
    /**
     * Last node added to the path; segments and the rubber-band line start from it.
     */
    private GestureView.GesturePoint currentPoint;
    private GestureView.GestureCallBack callBack;
    private int pointWidth;
    private int paddingWidth;
    private boolean isVerify;
    private String passWord;
    /**
     * False while the error path is shown, so touches are ignored until the reset runnable runs.
     */
    private boolean isDrawEnable = true;
    /**
     * Zero-based node indices in selection order, such as "0124".
     */
    private StringBuilder passWordSb = new StringBuilder();
    private Bitmap gestureNodeNormal = null;
    private Bitmap gestureNodePressed = null;
    private Bitmap gestureNodeWrong = null;
    private Bitmap arrowNormal = null;
    private Bitmap arrowWrong = null;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Loads the five node and arrow bitmaps and the two line colours from the GestureView
        // styleable attributes; each drawable must be a BitmapDrawable or the cast fails. Node
        // size and gap are fixed fractions of the screen width: with a width of 1080, 1080/17 is
        // 63, so pointWidth is 189 and paddingWidth is 126.
        super(context, attrs, defStyleAttr);
        screenDispaly = AppUtil.getScreenDispaly(context);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GestureView, defStyleAttr,
                0);
        gestureNodeNormal = ((BitmapDrawable) this.getResources().getDrawable(attributes.getResourceId(R.styleable.GestureView_gesture_node_normal, 0))).getBitmap();
        gestureNodePressed = ((BitmapDrawable) this.getResources().getDrawable(attributes.getResourceId(R.styleable.GestureView_gesture_node_pressed, 0))).getBitmap();
        gestureNodeWrong = ((BitmapDrawable) this.getResources().getDrawable(attributes.getResourceId(R.styleable.GestureView_gesture_node_wrong, 0))).getBitmap();
        arrowNormal = ((BitmapDrawable) this.getResources().getDrawable(attributes.getResourceId(R.styleable.GestureView_arrow_normal, 0))).getBitmap();
        arrowWrong = ((BitmapDrawable) this.getResources().getDrawable(attributes.getResourceId(R.styleable.GestureView_arrow_wrong, 0))).getBitmap();
        lineColor = attributes.getInt(R.styleable.GestureView_line_color, lineColor);
        lineErrColor = attributes.getInt(R.styleable.GestureView_line_error_color, lineErrColor);
        pointWidth = (screenDispaly[0] / 17) * 3;
        paddingWidth = (screenDispaly[0] / 17) * 2;
        attributes.recycle();
        initView();
    }

    /**
     * Creates the nodes with empty rects first, so the middle-node map built next holds the very
     * objects whose rects initAutoCheckPoint later fills in place.
     */
    public void initView() {
        // 初始化九个手势Point
        for (int i = 0, l = mGesturePs.length; i < l; i++) {
            mGesturePs[i] = new GesturePoint(null, i);
        }

        if (autoCheckPointMap.size() == 0) {
            // 初始化中间点
            autoCheckPointMap.put("1,3", this.getGestureByNum(2));
            autoCheckPointMap.put("1,7", this.getGestureByNum(4));
            autoCheckPointMap.put("1,9", this.getGestureByNum(5));
            autoCheckPointMap.put("2,8", this.getGestureByNum(5));
            autoCheckPointMap.put("3,7", this.getGestureByNum(5));
            autoCheckPointMap.put("3,9", this.getGestureByNum(6));
            autoCheckPointMap.put("4,6", this.getGestureByNum(5));
            autoCheckPointMap.put("7,9", this.getGestureByNum(8));
        }

        // 初始化画笔
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts the 2 dp default to pixels with rounding: at density 3, 2*3+0.5 truncates to 6.
        lineWidth = (int) (lineWidth * scale + 0.5f);
        // 自适应屏幕
        Point screnSize = new Point();
        WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screnSize);

        // One paint serves lines, nodes and arrows; its colour is switched between lineColor and
        // lineErrColor.
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
    }

    /**
     * Takes a 1-based position and returns the node whose zero-based num is one less, or null if
     * there is none; position 5 yields the centre node.
     */
    public GesturePoint getGestureByNum(int num) {

        GesturePoint gesturePoint = null;
        for (GesturePoint gesturePoint2 : mGesturePs) {
            if (gesturePoint2.getNum() == num - 1) {
                gesturePoint = gesturePoint2;
                break;
            }
        }

        return gesturePoint;
    }

    /** 获取中间组件 */
    public GesturePoint getBetweenCheckPoint(GesturePoint gestureStart, GesturePoint gestureEnd) {
        // Converts both nodes to 1-based numbers and puts the smaller first, so the key matches in
        // either direction. Nodes 8 and 0 give "1,9" and return the centre node; neighbours such
        // as 0 and 1 have no key and give null.
        int startNum = gestureStart.getNum() + 1;
        int endNum = gestureEnd.getNum() + 1;
        String key = null;
        if (startNum < endNum) {
            key = startNum + "," + endNum;
        } else {
            key = endNum + "," + startNum;
        }
        return autoCheckPointMap.get(key);
    }

    /** 获取中间组件 */
    public GesturePoint getBetweenCheckPoint(int startNum, int endNum) {

        // Same lookup, for numbers that are already 1-based.
        String key = null;
        if (startNum < endNum) {
            key = startNum + "," + endNum;
        } else {
            key = endNum + "," + startNum;
        }
        return autoCheckPointMap.get(key);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the full screen width whatever the spec says, and height leaves out two gaps:
        // 1080 - 2*126 gives 828.
        int w = screenDispaly[0];
        int h = w - paddingWidth * 2;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both off-screen layers match the view size and are recreated on every size change, which
        // drops any path drawn so far.
        lineBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        lineCanvas = new Canvas();
        lineCanvas.setBitmap(lineBitmap);

        arrowBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        arrowCanvas = new Canvas();
        arrowCanvas.setBitmap(arrowBitmap);

        // The node rects depend on the final size, so the layout is done here rather than in the
        // constructor.
        initAutoCheckPoint(w, h);
    }

    /** 初始化检测点 */
    private void initAutoCheckPoint(int w, int h) {
        // r is 60% of half a block minus a sixth of a block: width 1080 gives a block of 360, and
        // (180 - 60) * 0.6 = 72.
        final int blockWidth = w / 3;
        r = (int) ((blockWidth / 2 - blockWidth / baseNum) * pecentR);
        for (int i = 0; i < mGesturePs.length; i++) {
            final int row = i / 3;
            final int col = i % 3;
            // Columns and rows step by one gap plus one node size, and rows are moved up by one
            // gap. With the 1080 example, column 0 spans 101 to 290 after the 25 pixel shift,
            // column 2 spans 781 to 970, and row 0 spans 0 to 189.
            int left = (col + 1) * paddingWidth + pointWidth * col;
            int top = (row + 1) * paddingWidth + pointWidth * row - paddingWidth;
            int right = (col + 1) * (paddingWidth + pointWidth);
            int bottom = (row + 1) * (paddingWidth + pointWidth) - paddingWidth;
            if (col == 0) {// 第一列左移, 第三列右移
                left -= offsetX;
                right -= offsetX;
            }
            if (col == 2) {
                left += offsetX;
                right += offsetX;
            }

            // After initView no slot is null, so the else branch updates the rects in place and
            // keeps the middle-node map's references pointing at the nodes in use.
            if (mGesturePs[i] == null) {
                Rect rect = new Rect(left, top, right, bottom);
                mGesturePs[i] = new GesturePoint(rect, i);
            } else {
                Rect rect = mGesturePs[i].getRect();
                rect.left = left;
                rect.top = top;
                rect.right = right;
                rect.bottom = bottom;
            }

        }

    }

    /**
     * In verify mode a touch up does not report the code; a null callback keeps whichever callback
     * was set before.
     */
    public void setGestureCallBack(boolean isVerify, String passWord, GestureCallBack callback) {
        this.isVerify = isVerify;
        this.passWord = passWord;
        if (callback != null) {
            this.callBack = callback;
        }
    }

    /**
     * Plain input mode with an empty stored password.
     */
    public void setGestureCallBack(GestureCallBack callback) {
        this.isVerify = false;
        this.passWord = "";
        if (callback != null) {
            this.callBack = callback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the layering: lines under the nodes, arrows on top.
        this.drawLine(canvas);
        this.drawArc(canvas);
        this.drawArrow(canvas);
    }

    /** 画线 */
    private void drawLine(Canvas canvas) {
        canvas.drawBitmap(lineBitmap, 0, 0, null);
    }

    /** 画点 */
    private void drawArc(Canvas canvas) {
        for (GesturePoint gp : mGesturePs) {
            // Each node picks its bitmap by state, and the bitmap is scaled into the node's rect.
            canvas.drawBitmap(gp.getBitmap(getContext()), null, gp.getRect(), paint);
        }
    }

    /** 画箭头 */
    private void drawArrow(Canvas canvas) {
        canvas.drawBitmap(arrowBitmap, 0, 0, null);
    }

    /** touch监听 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Events are still consumed while drawing is disabled, but nothing changes.
        if (isDrawEnable) {

            // Restores the normal colour, because drawErrorPathTip leaves the paint set to
            // lineErrColor.
            paint.setColor(lineColor);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mov_x = (int) event.getX();
                    mov_y = (int) event.getY();
                    // A touch down outside every node leaves currentPoint null; the first node
                    // reached during a move then starts the path.
                    currentPoint = this.getPointAt(mov_x, mov_y);// 判断触摸点是否在gesturePoint上
                    if (currentPoint != null) {
                        currentPoint.setPointState(State.SELECTED);
                        passWordSb.append(currentPoint.getNum());
                    }
                    this.invalidate();
                    break;

                case MotionEvent.ACTION_MOVE:
                    GesturePoint gp;
                    // Redraws the committed segments on each move, which wipes the previous
                    // rubber-band line and arrow.
                    clearScreenAndDrawList();
                    if ((gp = this.getPointAt((int) event.getX(), (int) event.getY())) == null && currentPoint == null) {// 都等于空则退出
                        break;
                    } else if (currentPoint == null) { // 当前点为空则把获取的点给当前点
                        currentPoint = gp;
                        currentPoint.setPointState(State.SELECTED);
                        passWordSb.append(currentPoint.getNum());
                    }
                    // No new node here: over empty space, over the current node or over any node
                    // already chosen, only a temporary line to the finger is drawn, so each node
                    // joins the path at most once.
                    if (gp == null || currentPoint.equals(gp) || State.SELECTED == gp.getPointState()) {
                        // 未移到新的点上, 画线到触摸位置
                        lineCanvas.drawLine(currentPoint.getCenterX(), currentPoint.getCenterY(), event.getX(), event.getY(), paint);
                        this.drawArrow(currentPoint, event.getX(), event.getY(), State.NORMAL);
                    } else {
                        // Entering a fresh node commits a segment; the arrow still aims at the
                        // finger and uses the selected state, which Arrow maps to the normal
                        // bitmap.
                        lineCanvas.drawLine(currentPoint.getCenterX(), currentPoint.getCenterY(), gp.getCenterX(), gp.getCenterY(), paint);
                        this.drawArrow(currentPoint, event.getX(), event.getY(), State.SELECTED);
                        gp.setPointState(State.SELECTED);
                        // 设置中间角
                        GesturePoint gpc = this.getBetweenCheckPoint(currentPoint, gp);

                        // A skipped middle node that is not yet selected is inserted so the path
                        // and the code pass through it: going from node 0 to node 2 appends 1 and
                        // then 2 and stores two segments.
                        if (gpc != null && State.SELECTED != gpc.getPointState()) {
                            Pair<GesturePoint, GesturePoint> pair = new Pair<>(currentPoint, gpc);
                            lineList.add(pair);
                            passWordSb.append(gpc.getNum());
                            Pair<GesturePoint, GesturePoint> pair2 = new Pair<>(gpc, gp);
                            lineList.add(pair2);
                            passWordSb.append(gp.getNum());
                            gpc.setPointState(State.SELECTED);
                            currentPoint = gp;
                        } else {
                            // Otherwise, including when the middle node was already chosen, the
                            // segment goes straight to the new node.
                            Pair<GesturePoint, GesturePoint> pair = new Pair<>(currentPoint, gp);
                            lineList.add(pair);
                            passWordSb.append(gp.getNum());
                            currentPoint = gp;
                        }


                    }
                    this.invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                    // A callback must have been set when not verifying, since it is called
                    // directly; the code stays in passWordSb until a reset.
                    if (!isVerify) {
                        callBack.onGestureCodeInput(passWordSb.toString());
                    }
                    break;
                default:
                    break;
            }
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * 画完后清除颜色
     */
    public void clearDrawlineState(long delayTime) {

        // A positive delay shows the path in the error colour and blocks input until the reset; a
        // delay of zero or less resets on the next message-loop pass, without the error display.
        if (delayTime > 0) {
            isDrawEnable = false;
            drawErrorPathTip();
        }

        this.postDelayed(clearStateRunnable, delayTime);

    }

    /**
     * Clears the code, the segments, both layers and all node states, then re-enables input;
     * postDelayed runs it on the UI thread.
     */
    private Runnable clearStateRunnable = new Runnable() {
        @Override
        public void run() {
            passWordSb = new StringBuilder();
            lineList.clear();
            clearScreenAndDrawList();
            // 重置所有手势
            for (GesturePoint gesturePoint : mGesturePs) {
                gesturePoint.setPointState(State.NORMAL);
            }
            GestureView.this.invalidate();
            isDrawEnable = true;
        }
    };

    /** 获取触摸点的Point */
    private GesturePoint getPointAt(int x, int y) {

        // Returns the first node whose rect contains the point, with left and top inclusive and
        // right and bottom exclusive, or null if none does.
        for (GesturePoint gpTemp : mGesturePs) {

            final int left = gpTemp.getLeftX();
            final int right = gpTemp.getRightX();
            if (x < left || x >= right) {
                continue;
            }

            final int top = gpTemp.getTopY();
            final int bottom = gpTemp.getBottomY();
            if (y < top || y >= bottom) {
                continue;
            }

            return gpTemp;
        }
        return null;
    }

    /** 清空画布并重绘已连接的线和箭头 */
    private void clearScreenAndDrawList() {
        // CLEAR mode wipes both layers to transparent before all committed segments are redrawn
        // with normal arrows.
        lineCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        arrowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (Pair<GesturePoint, GesturePoint> pair : lineList) {

            lineCanvas.drawLine(pair.first.getCenterX(), pair.first.getCenterY(), pair.second.getCenterX(), pair.second.getCenterY(), paint);
            this.drawArrow(pair.first, pair.second, State.NORMAL);
        }

    }

    /** 用错误颜色绘制路径 */
    private void drawErrorPathTip() {

        lineCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        arrowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        paint.setColor(lineErrColor);
        // Only nodes that appear in a segment turn WRONG; a path of a single node has no segments
        // and keeps its selected look.
        for (Pair<GesturePoint, GesturePoint> pair : lineList) {
            pair.first.setPointState(State.WRONG);
            pair.second.setPointState(State.WRONG);

            lineCanvas.drawLine(pair.first.getCenterX(), pair.first.getCenterY(), pair.second.getCenterX(), pair.second.getCenterY(), paint);
            this.drawArrow(pair.first, pair.second, State.WRONG);
        }

        this.invalidate();

    }

    /**
     * Wraps the finger position in a zero-size node so Util can use its centre as the target.
     */
    private void drawArrow(GesturePoint first, float x, float y, State state) {
        GesturePoint second = new GesturePoint((int) x, (int) y, 0);
        this.drawArrow(first, second, state);
    }

    private void drawArrow(GesturePoint first, GesturePoint second, State state) {
        // No arrow is drawn when the target lies within r of the start. Arrow shifts point back by
        // half its bitmap size, so translating to it and rotating about the bitmap centre puts the
        // arrow centred r pixels out, aimed at the target.
        Point point = Util.calculationPoint(r, first, second);
        if (point != null) {
            float angle = Util.calculationAngle(first, second);
            Arrow arrow = new Arrow(this.getContext(), point, angle, arrowNormal, arrowWrong);

            arrowCanvas.save();
            arrowCanvas.translate(point.x, point.y);
            arrowCanvas.drawBitmap(arrow.getBitmap(state), arrow.getMatrix(), paint);
            arrowCanvas.restore();
        }
    }

    /**
     * One grid cell: its rect, its zero-based index and its display state. The rect field is
     * assigned only in the constructor; layout and the setters change that same object.
     */
    class GesturePoint {
        private Bitmap normal;
        private Bitmap selected;
        private Bitmap wrong;
        private State pointState = State.NORMAL;
        private Rect rect;
        private int num;// 密码绘图序号

        public GesturePoint(Rect rect, int num) {
            super();
            // A null rect becomes an empty one so the later in-place layout works.
            this.rect = rect == null ? new Rect() : rect;
            this.num = num;
        }

        public GesturePoint(int x, int y, int num) {
            this(new Rect(x, y, x, y), num);
        }

        public void initBitmap(Context ctx) {
            // Copies the view's shared bitmaps on every call from getBitmap.
            normal = gestureNodeNormal;
            selected = gestureNodePressed;
            wrong = gestureNodeWrong;
        }

        public void setPointState(State pointState) {
            this.pointState = pointState;
        }

        public State getPointState() {
            return pointState;
        }

        public Bitmap getBitmap(Context ctx) {
            initBitmap(ctx);
            Bitmap bitmap;
            switch (pointState) {
                case WRONG:
                    bitmap = wrong;
                    break;
                case NORMAL:
                    bitmap = normal;
                    break;
                case SELECTED:
                    bitmap = selected;
                    break;
                default:
                    bitmap = null;
                    break;
            }
            return bitmap;
        }

        public Rect getRect() {
            return rect;
        }

        public int getLeftX() {
            return rect.left;
        }

        public void setLeftX(int leftX) {
            this.rect.left = leftX;
        }

        public int getRightX() {
            return rect.right;
        }

        public void setRightX(int rightX) {
            this.rect.right = rightX;
        }

        public int getTopY() {
            return rect.top;
        }

        public void setTopY(int topY) {
            this.rect.top = topY;
        }

        public int getBottomY() {
            return rect.bottom;
        }

        public void setBottomY(int bottomY) {
            this.rect.bottom = bottomY;
        }

        public int getCenterX() {
            return rect.centerX();
        }

        public int getCenterY() {
            return rect.centerY();
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only when rect, state and index all match.
            if (o instanceof GesturePoint) {
                GesturePoint gp = (GesturePoint) o;
                return this.rect.equals(gp.rect) && this.pointState == gp.pointState && this.num == gp.num ? true : false;
            }
            return false;
        }

    }

    /**
     * 回调接口
     */
    public interface GestureCallBack {
        /**
         * @param gesturePwd
         *            手势轨迹对应的密码
         */
        void onGestureCodeInput(String gesturePwd);
    }

}
