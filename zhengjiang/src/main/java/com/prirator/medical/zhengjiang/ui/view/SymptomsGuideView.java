/*
 * Shows a body picture in an image view and turns touches on it into body-part picks. initMyView
 * decodes a drawable by name, loads an assets JSON file of the same name that holds four-vertex
 * polygons per part, and reads the picture's pixel size. On a touch, the view point is scaled into
 * bitmap pixels and tested against every polygon whose key lacks "_rect". The hit index is kept in
 * somepartChoosed, and onDraw stretches that part's own drawable into the box of its matching
 * "_rect" entry, scaled back to view space. On release, the part's name becomes a label and an id,
 * which are passed with whichbg to OnClickUpBack.
 */
package com.prirator.medical.zhengjiang.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.prirator.medical.zhengjiang.interfaces.OnClickUpBack;
import com.prirator.medical.zhengjiang.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymptomsGuideView extends AppCompatImageView {

    /**
     * Drawable names usable with initMyView. The same string also names the assets JSON of
     * polygons, and its first two underscore fields pick the body type and the side.
     */
    public static final String MAN_FRONT = "man_front_bg";
    public static final String MAN_BACK = "man_back_bg";
    public static final String MAN_HEAD = "man_head_bg";
    public static final String WOMAN_FRONT = "woman_front_bg";
    public static final String WOMAN_BACK = "woman_back_bg";
    public static final String WOMAN_HEAD = "woman_head_bg";
    public static final String CHILDREN_FRONT = "children_front_bg";
    public static final String CHILDREN_BACK = "children_back_bg";
    public static final String CHILDREN_HEAD = "children_head_bg";

    /**
     * Compared, ignoring case, with the first underscore field of a background name in initMyView;
     * the children type is matched there against a literal instead.
     */
    public static final String MAN = "man";
    public static final String WOMAN = "woman";

    /**
     * Compared, ignoring case, with the second underscore field of a background name; the head
     * view is matched against a literal instead.
     */
    public static final String FRONT = "front";
    public static final String BACK = "back";

    /**
     * Last touch position in view pixels, written on each down or move event.
     */
    int x, y;
    private Paint paint;
    //分属不同背景图的各个肢体得坐标点集合
    private List<HashMap<String, Point[]>> choosedPartBmpsPoints;
    //选中得肢体的编号
    private int somepartChoosed = -1;
    //绘制圈选图片
    Bitmap choosedPartBmp;
    /**
     * The background decoded in initMyView; recycled by the next initMyView and by Destroy.
     */
    Bitmap bmp;
    /**
     * Touch position converted into bitmap pixels as [x, y], which is the space the polygons are
     * stored in.
     */
    int[] wh;
    /**
     * Pixel size of the background drawable, read by initBackGroundWidHei. It is -1 until then and
     * is reset to -1 by initData.
     */
    int bmpWidth_body = -1;
    int bmpHeight_body = -1;
    /**
     * View size, captured on each ACTION_DOWN; together with the bitmap size it gives the scale
     * used in both directions.
     */
    private int width = -1;

    /**
     * Set by initMyView. Index 0 is 1, 2 or 3 for man, woman or children, and index 1 is 1, 2 or 3
     * for front, back or head; a name field that matches none keeps the old value.
     */
    public int[] whichbg = { 1, 1 };
    private int height = -1;//本控件所占的位置大小
    private Context context;

    /**
     * Copies of whichbg[0] and whichbg[1], set at the end of initMyView.
     */
    public int sex;
    public int isfront;
    private OnClickUpBack onClickUpBack;
    private List<Point> listPointTest = new ArrayList<Point>();
    private Activity activity;
    private static final boolean DEBUG = false;

    /**
     * Recycles a bitmap and does nothing for null or for one already recycled, so it can be called
     * on the bitmap fields in any state.
     */
    private void BitmapRecycle(Bitmap b) {
        if (b == null) {
            return;
        }
        if (!b.isRecycled()) {
            b.recycle();
        }
    }

    /**
     * Decodes the highlight image for a part at full size. Any text from the first "(" on is cut
     * from the key, so "man_front_arm(1)" looks up the drawable "man_front_arm" in this app's
     * package. The caller keeps the result in choosedPartBmp and recycles it before the next
     * decode.
     */
    private Bitmap CreatPartChoosedBmpWhenChoosed(String choosedimgname) {
        Bitmap resultbmp = null;
        Bitmap tmpresultbmp = null;
        final BitmapFactory.Options ops = new BitmapFactory.Options();
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = false;
        op.inSampleSize = 1;
        String realname = choosedimgname.split("\\(")[0];
        int imgId = getResources()
                .getIdentifier(realname, "drawable", context.getPackageName());
        tmpresultbmp = BitmapFactory.decodeResource(getResources(), imgId, op);
        resultbmp = tmpresultbmp;
        return resultbmp;
    }

    /**
     * Scales a point from bitmap pixels to view pixels by the view/bitmap ratio on each axis,
     * cutting toward zero. With a 1000x2000 bitmap in a 500x1000 view, (400, 800) becomes (200,
     * 400). The ratio is a float division, so it is not rounded to zero when the view is smaller
     * than the bitmap.
     */
    private int[] convertBitmapXYtoContainer(int x, int y, int realbmpWidth, int realbmpHeight,
                                             int pointBoxWidth, int pointBoxHeight) {

        float tmpx;
        float tmpy;
        int[] result = new int[2];
        Point pointreal = new Point(x, y);
        PointF pointrealf = new PointF(pointreal);

        Point pointacture = new Point(pointBoxWidth, pointBoxHeight);
        PointF pointactural = new PointF(pointacture);

        tmpx = pointactural.x / realbmpWidth;
        tmpy = pointactural.y / realbmpHeight;
        Log.w("my", "tmpX=" + tmpx + "  tmpY=" + tmpy + "  in convertBitmapXYtoContainer");
        result[0] = (int) (tmpx * pointrealf.x);
        result[1] = (int) (tmpy * pointrealf.y);

        Log.w("my",
                "result[0] =" + result[0] + "   result[1]=" + result[1] + "  in convertBitmapXYtoContainer");
        return result;
    }

    /**
     * Maps a part key, ignoring case, to the Chinese label sent as the first callback argument;
     * any key not listed gives the empty string.
     */
    private String convertBodyChapter(String body) {
        if (body.equalsIgnoreCase("head")) {
            return "头";
        }
        if (body.equalsIgnoreCase("neck")) {
            return "颈部";
        }
        if (body.equalsIgnoreCase("chest")) {
            return "胸部";
        }
        if (body.equalsIgnoreCase("arm")) {
            return "上肢";
        }
        if (body.equalsIgnoreCase("hand")) {
            return "手部";
        }
        if (body.equalsIgnoreCase("belly")) {
            return "腹部";
        }
        if (body.equalsIgnoreCase("gential")) {
            return "生殖部位";
        }
        if (body.equalsIgnoreCase("leg")) {
            return "腿部";
        }
        if (body.equalsIgnoreCase("foot")) {
            return "足部";
        }
        if (body.equalsIgnoreCase("backside")) {
            return "背部";
        }
        if (body.equalsIgnoreCase("loin")) {
            return "腰部";
        }
        if (body.equalsIgnoreCase("buns")) {
            return "臀部";
        }
        if (body.equalsIgnoreCase("blood")) {
            return "血液";
        }
        if(body.equalsIgnoreCase("nose")){
            return "鼻部";
        }
        if(body.equalsIgnoreCase("ears")){
            return "耳部";
        }
        if(body.equalsIgnoreCase("cheek")){
            return "面部";
        }
        if(body.equalsIgnoreCase("brain")){
            return "头部";
        }
        if(body.equalsIgnoreCase("eye")){
            return "眼部";
        }
        if(body.equalsIgnoreCase("mouth")){
            return "口腔";
        }
        return "";
    }

    /**
     * Maps a part key, ignoring case, to the id string sent as the second callback argument; a key
     * not listed gives "0".
     */
    private String convertBodyId(String body) {
        if (body.equalsIgnoreCase("head")) {
            return "头";
        }
        if (body.equalsIgnoreCase("neck")) {
            return "7";
        }
        if (body.equalsIgnoreCase("chest")) {
            return "10";
        }
        if (body.equalsIgnoreCase("arm")) {
            return "8";
        }
        if (body.equalsIgnoreCase("hand")) {
            return "9";
        }
        if (body.equalsIgnoreCase("belly")) {
            return "11";
        }
        if (body.equalsIgnoreCase("gential")) {
            return "15";
        }
        if (body.equalsIgnoreCase("leg")) {
            return "16";
        }
        if (body.equalsIgnoreCase("foot")) {
            return "17";
        }
        if (body.equalsIgnoreCase("backside")) {
            return "12";
        }
        if (body.equalsIgnoreCase("loin")) {
            return "13";
        }
        if (body.equalsIgnoreCase("buns")) {
            return "14";
        }
        if (body.equalsIgnoreCase("blood")) {
            return "18";
        }
        if(body.equalsIgnoreCase("nose")){
            return "3";
        }
        if(body.equalsIgnoreCase("ears")){
            return "5";
        }
        if(body.equalsIgnoreCase("cheek")){
            return "6";
        }
        if(body.equalsIgnoreCase("brain")){
            return "1";
        }
        if(body.equalsIgnoreCase("eye")){
            return "2";
        }
        if(body.equalsIgnoreCase("mouth")){
            return "4";
        }
        return "0";
    }

    /**
     * Does the reverse of convertBitmapXYtoContainer: it divides by the view size and multiplies
     * by the bitmap size, so in a 500x1000 view over a 1000x2000 bitmap the touch (200, 400)
     * becomes (400, 800). The view size must already be set, which is why ACTION_DOWN reads it
     * before any hit test.
     */
    private int[] convertXYtoBitmap(int x, int y, int realbmpWidth, int realbmpHeight,
                                    int pointBoxWidth, int pointBoxHeight) {

        float tmpx;
        float tmpy;
        int[] result = new int[2];
        Point pointreal = new Point(x, y);
        PointF pointrealf = new PointF(pointreal);

        Point pointacture = new Point(pointBoxWidth, pointBoxHeight);
        PointF pointactural = new PointF(pointacture);

        tmpx = pointrealf.x / pointactural.x;
        tmpy = pointrealf.y / pointactural.y;
        result[0] = (int) (tmpx * realbmpWidth);
        result[1] = (int) (tmpy * realbmpHeight);
        return result;
    }

    /**
     * Draws the highlight for part partIndex, or nothing for -1. The box comes from the entry
     * keyed by the selected key without its "(" suffix plus "_rect", so "man_front_arm(1)" gives
     * "man_front_arm_rect". If no entry matches, both corners stay at (0, 0) and the rectangle is
     * empty. The highlight bitmap is decoded again on every call.
     */
    private void drawPartChoosed(Canvas canvas, int partIndex) {
        if (partIndex == -1) {
            return;
        }
        Point leftTop = new Point();
        Point rightBottom = new Point();
        String[] choosedPartAssetsName = null;
        int[] point_choose = new int[4];
        choosedPartAssetsName = choosedPartBmpsPoints.get(partIndex)
                .keySet()
                .toArray(new String[0]);
        String boxKey = choosedPartAssetsName[0].split("\\(")[0] + "_rect";
        for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
            //一行一行扫描
            HashMap<String, Point[]> curHashPointArrayMap = choosedPartBmpsPoints.get(i);
            String[] curpartassetsname = curHashPointArrayMap.keySet()
                    .toArray(new String[0]);
            String curboxKey = curpartassetsname[0];
            if (curboxKey.equalsIgnoreCase(boxKey)) {
                // initData stores vertices as lt, lb, rb, rt, so index 0 is the top-left corner
                // and index 2 is the bottom-right corner.
                leftTop = curHashPointArrayMap.get(boxKey)[0];
                rightBottom = curHashPointArrayMap.get(boxKey)[2];
                break;
            }
        }
        point_choose[0] = leftTop.x;
        point_choose[1] = leftTop.y;
        point_choose[2] = rightBottom.x;
        point_choose[3] = rightBottom.y;
        // The corners go from bitmap pixels to view pixels because the rect is drawn on this
        // view's canvas.
        int[] lefttopactural_choose = convertBitmapXYtoContainer(point_choose[0],
                point_choose[1], bmpWidth_body, bmpHeight_body, width, height);
        int[] rightbottomactural_choose = convertBitmapXYtoContainer(point_choose[2],
                point_choose[3], bmpWidth_body, bmpHeight_body, width, height);
        RectF rectF = new RectF(lefttopactural_choose[0], lefttopactural_choose[1],
                rightbottomactural_choose[0], rightbottomactural_choose[1]);
        LogUtils.log("point",
                "左上角x : " + leftTop.x + "左上角y:" + leftTop.y + "右下角x : " + rightBottom.x + "右下角y : " + rightBottom.y, 1);
        // The previous highlight is recycled before the new decode, so only one is held at a time.
        BitmapRecycle(choosedPartBmp);
        choosedPartBmp = CreatPartChoosedBmpWhenChoosed(choosedPartAssetsName[0]);
        if (choosedPartBmp != null) {
            Log.e("my",
                    "rectF.left + rectF.top + rectF.bottom + rectF.right :" + rectF.left + "  "
                            + rectF.top
                            + "  " + rectF.bottom + "  "
                            + rectF.right);
            canvas.drawBitmap(choosedPartBmp, null, rectF, null);
            canvas.save();
        }
    }

    @SuppressWarnings("unused")
    private void drawTest(Canvas canvas) {
        canvas.drawCircle(x, y, 10, paint);
        int[] wh1 = new int[2];
        for (Point p : listPointTest) {
            wh1 = convertBitmapXYtoContainer(p.x, p.y, bmpWidth_body, bmpHeight_body, width, height);
            canvas.drawCircle(wh1[0], wh1[1], 5, paint);
        }

        if (choosedPartBmp == null) {
            return;
        }
        int[] lefttopactural_choose = new int[2];
        int[] rightbottomactural_choose = new int[2];
        for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {

            HashMap<String, Point[]> curHashPointArrayMap = choosedPartBmpsPoints.get(i);
            String[] curpartassetsname = curHashPointArrayMap.keySet()
                    .toArray(new String[0]);
            String curboxKey = curpartassetsname[0];
            if (curboxKey.contains("_rect")) {
                continue;
            }
            Point[] ps = curHashPointArrayMap.get(curboxKey);
            for (int index = 0; index < ps.length; index++) {
                if (index != ps.length - 1) {
                    lefttopactural_choose = convertBitmapXYtoContainer(ps[index].x, ps[index].y,
                            bmpWidth_body, bmpHeight_body, width, height);
                    rightbottomactural_choose = convertBitmapXYtoContainer(ps[index + 1].x,
                            ps[index + 1].y, bmpWidth_body, bmpHeight_body, width, height);
                    canvas.drawLine(lefttopactural_choose[0], lefttopactural_choose[1],
                            rightbottomactural_choose[0], rightbottomactural_choose[1], paint);
                } else {

                    lefttopactural_choose = convertBitmapXYtoContainer(ps[index].x, ps[index].y,
                            bmpWidth_body, bmpHeight_body, width, height);
                    rightbottomactural_choose = convertBitmapXYtoContainer(ps[0].x, ps[0].y,
                            bmpWidth_body, bmpHeight_body, width, height);
                    canvas.drawLine(lefttopactural_choose[0], lefttopactural_choose[1],
                            rightbottomactural_choose[0], rightbottomactural_choose[1], paint);

                }
            }

        }
    }

    /**
     * With inJustDecodeBounds set, only the size is read and no bitmap is returned. These pixel
     * sizes are the bitmap space that the polygon coordinates are scaled against.
     */
    private void initBackGroundWidHei(int imgResourceID) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        op.inSampleSize = 1;
        BitmapFactory.decodeResource(getResources(), imgResourceID, op);
        op.inJustDecodeBounds = false;
        bmpWidth_body = op.outWidth;
        bmpHeight_body = op.outHeight;
    }

    /**
     * Reads the laid-out size of this view. It is called on each ACTION_DOWN, so every gesture
     * uses the current size.
     */
    private void initContainerWidHei() {
        width = getWidth();
        height = getHeight();
    }

    /**
     * Resets the selection, the highlight and the bitmap size, then builds one single-entry map
     * per raw record, keyed by its part name. The vertices go in the order lt, lb, rb, rt, which
     * walks round the quad, so contains sees closed edges and drawPartChoosed finds the corners at
     * 0 and 2. Records with the same part name stay as separate list entries.
     */
    private void initData(List<SympotomsGuideRawPoint> rawPoints) {
        choosedPartBmp = null;
        bmpHeight_body = -1;
        bmpWidth_body = -1;
        this.setSomepartChoosed(-1);
        choosedPartBmpsPoints = null;
        // Each map holds exactly one key, and the other methods read it as keySet()[0].
        choosedPartBmpsPoints = new ArrayList<>();
        for (SympotomsGuideRawPoint sympotomsGuideRawPoint : rawPoints) {
            HashMap<String, Point[]> map = new HashMap<String, Point[]>();
            Point lt = new Point(sympotomsGuideRawPoint.ltx, sympotomsGuideRawPoint.lty);
            Point lb = new Point(sympotomsGuideRawPoint.lbx, sympotomsGuideRawPoint.lby);
            Point rb = new Point(sympotomsGuideRawPoint.rbx, sympotomsGuideRawPoint.rby);
            Point rt = new Point(sympotomsGuideRawPoint.rtx, sympotomsGuideRawPoint.rty);
            Point[] vertexArray = new Point[] {
                    lt, lb, rb, rt
            };
            map.put(sympotomsGuideRawPoint.getWhatpart(), vertexArray);
            choosedPartBmpsPoints.add(map);
        }

    }

    /**
     * Loads the polygons for a background from the assets file of the same name. A missing or
     * empty file returns before initData, so the polygons of the previous background stay. JSON
     * that parses to null gives an empty list instead.
     */
    @SuppressWarnings("unchecked")
    private void initPoints(String name) {
        List<SympotomsGuideRawPoint> rawPoints;
        String json = getFromAssets(name);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        rawPoints = new ArrayList<>();
        Gson gson = new Gson();
        List<SympotomsGuideRawPoint> parsed = (List<SympotomsGuideRawPoint>) gson.fromJson(json,
                new TypeToken<List<SympotomsGuideRawPoint>>() {
                }.getType());
        initData(parsed == null ? rawPoints : parsed);
    }

    /**
     * The context is kept for the package name that getIdentifier lookups need.
     */
    public SymptomsGuideView(Context context) {
        super(context);
        this.context = context;
    }

    public SymptomsGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SymptomsGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Sets the given drawable as the view's background, not its image.
     */
    public SymptomsGuideView(Context context, Drawable drawable) {
        super(context);
        this.setBackgroundDrawable(drawable);
        this.context = context;
    }

    /**
     * Frees both bitmaps and empties the polygon list, so later touches hit nothing. The list is
     * created through initMyView, so that must have run first.
     */
    public void Destroy() {
        BitmapRecycle(bmp);
        BitmapRecycle(choosedPartBmp);
        choosedPartBmpsPoints.clear();
    }

    // 判断触摸点是否在多边形内
    public boolean contains(float x, float y, Point[] points) {
        // 交点个数
        int intersectionCount = 0;

        // Uses an even-odd ray test. A ray from (x, y) toward smaller x is checked against each
        // edge from the previous vertex p_i1 to p_i, starting with the closing edge from the last
        // vertex, and an odd count means inside. For the square (0,0),(0,10),(10,10),(10,0) and
        // the touch (5,5), only the edges at x 0 and x 10 straddle y 5, and only x 0 lies to the
        // left, so the count is 1 and the point is inside.
        int pCount = points.length;
        int p_i = 0;// 当前点坐下标
        int p_i1 = pCount - 1;// 临近点坐标下标
        // The half-open test (below y versus at or above y) means the two end y values always
        // differ, so the slope division never divides by zero; a vertex exactly at height y counts
        // as above it.
        for (p_i = 0; p_i < pCount; p_i++) {
            // 判断线段两端点是否在射线两侧
            if ((points[p_i].y < y) && (points[p_i1].y >= y) || (points[p_i].y >= y)
                    && (points[p_i1].y < y)) {
                // 线段上与射线 Y 坐标相同的点的 X 坐标
                float x_onLine = points[p_i].x + (y - points[p_i].y)
                        / (points[p_i1].y - points[p_i].y)
                        * (points[p_i1].x - points[p_i].x);
                // 射线穿过多边形的边界
                if (x_onLine < x) {
                    intersectionCount = intersectionCount + 1;
                }
            }
            // The current vertex becomes the start of the next edge.
            p_i1 = p_i;
        }
        if (intersectionCount % 2 == 1) {// 奇数在多边形内
            return true;
        } else {// 偶数在多边形外
            return false;
        }
    }

    /**
     * Reads a whole assets text file and joins its lines with no separator. Any failure, such as a
     * missing file, prints the stack trace and returns "", which initPoints treats as no data.
     */
    public String getFromAssets(String fileName) {
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName)))) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores the argument in isfront and returns it unchanged.
     */
    public int getIsFront(int whichisbg) {
        this.isfront = whichisbg;
        return this.isfront;
    }

    public OnClickUpBack getOnClickUpBack() {
        return onClickUpBack;
    }

    /**
     * Stores the argument in sex and returns it unchanged.
     */
    public int getSexAndFront(int whichisbg) {
        this.sex = whichisbg;
        return this.sex;
    }

    public int getSomepartChoosed() {
        return somepartChoosed;
    }

    /**
     * Switches to the background drawable named bgimgname, which needs at least two
     * underscore-separated fields; with fewer, the split index fails. For example, "woman_back_bg"
     * sets whichbg to {2, 2}.
     */
    public void initMyView(String bgimgname) {
        String sex = bgimgname.split("\\_")[0];
        String isfront = bgimgname.split("\\_")[1];
        if (MAN.equalsIgnoreCase(sex)) {
            whichbg[0] = 1;
        } else if (WOMAN.equalsIgnoreCase(sex)) {
            whichbg[0] = 2;
        } else if ("CHILDREN".equalsIgnoreCase(sex)) {
            whichbg[0] = 3;
        }
        if (FRONT.equalsIgnoreCase(isfront)) {
            whichbg[1] = 1;
        } else if (BACK.equalsIgnoreCase(isfront)) {
            whichbg[1] = 2;
        } else if ("HEAD".equalsIgnoreCase(isfront)) {
            whichbg[1] = 3;
        }
        this.sex = getSexAndFront(whichbg[0]);
        this.isfront = getIsFront(whichbg[1]);

        // The old background is recycled before the new one replaces it in the view.
        BitmapRecycle(bmp);
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = false;
        op.inSampleSize = 1;
        int imgResourseID = getResources()
                .getIdentifier(bgimgname, "drawable", context.getPackageName());
        bmp = BitmapFactory.decodeResource(getResources(), imgResourseID, op);
        this.setImageBitmap(bmp);
        // initData resets the bitmap size to -1, so the size must be read after the points are
        // loaded.
        initPoints(bgimgname);
        initBackGroundWidHei(imgResourseID);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The highlight is drawn after super.onDraw so it lies on top of the background.
        if (getSomepartChoosed() != -1) {
            drawPartChoosed(canvas, getSomepartChoosed());
        } else {
            canvas.save();
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the view receiving the rest of each gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view size is read once per gesture, and the down point is then hit-tested
                // the same way as a move.
                initContainerWidHei();
                // 继续执行 ACTION_MOVE 的命中判断
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                y = (int) event.getY();
                wh = convertXYtoBitmap(x, y, bmpWidth_body, bmpHeight_body, width, height);
                // Kept so that a redraw also happens when an existing highlight must be removed
                // because the finger left every part.
                int previousChoosed = somepartChoosed;
                this.setSomepartChoosed(-1);
                listPointTest.clear();
                // The loop does not stop at the first hit, so where polygons overlap the last
                // matching index wins. Box entries are skipped because they only give the
                // highlight's bounds.
                for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
                    //一行一行扫描
                    HashMap<String, Point[]> curHashPointArrayMap = choosedPartBmpsPoints.get(i);
                    String[] curpartassetsname = curHashPointArrayMap.keySet()
                            .toArray(new String[0]);
                    String curboxKey = curpartassetsname[0];
                    if (curboxKey.contains("_rect")) {
                        continue;
                    }
                    Point[] ps = curHashPointArrayMap.get(curboxKey);
                    if (contains(wh[0], wh[1], ps)) {
                        setSomepartChoosed(i);
                    }
                }
                if (somepartChoosed != -1 || previousChoosed != -1) {
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (getSomepartChoosed() != -1) {
                    if (onClickUpBack != null) {
                        // The key's "(" suffix is cut and its third underscore field is taken, so
                        // "man_front_arm(1)" gives "arm", which is sent as label 上肢 and id "8"
                        // together with whichbg. Keys need at least three underscore fields here.
                        String partName = choosedPartBmpsPoints.get(getSomepartChoosed())
                                .keySet()
                                .toArray(new String[0])[0];
                        partName = partName.split("\\(")[0];
                        partName = partName.split("\\_")[2];
                        onClickUpBack.onClickUp(convertBodyChapter(partName),
                                convertBodyId(partName), whichbg[0], whichbg[1]);
                    }
                    // The selection is cleared on release even without a listener, so the
                    // highlight goes away.
                    this.setSomepartChoosed(-1);
                    postInvalidate();
                }
                break;
        }
        return true;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickUpBack(OnClickUpBack onClickUpBack) {
        this.onClickUpBack = onClickUpBack;
    }

    public void setSomepartChoosed(int somepartChoosed) {
        this.somepartChoosed = somepartChoosed;
    }

}
