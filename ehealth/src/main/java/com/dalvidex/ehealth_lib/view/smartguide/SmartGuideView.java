/*
 * Shows a body image chosen by a name such as man_front_bg, lets the user touch regions of it, and
 * highlights and reports the touched region. initMyView decodes the image from mipmap resources,
 * loads quadrilateral regions from a JSON asset of the same name under body/, and records the
 * image's pixel size. Touches are scaled from view to image coordinates and tested against each
 * region's polygon; the matching list index becomes the selection. onDraw paints an overlay bitmap
 * for the selection, placed by a companion region whose name ends in _rect. On release the region
 * name becomes a label passed to OnClickUpBack with the gender and view codes.
 */
package com.dalvidex.ehealth_lib.view.smartguide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth_lib.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmartGuideView extends ImageView {

    private Paint paint;
    private List<Point> listPointTest = new ArrayList<Point>();
    public final static String WOMAN_FRONT = "woman_front_bg";
    public final static String WOMAN_BACK = "woman_back_bg";
    public final static String WOMAN_HEAD = "woman_head_bg";

    public final static String MAN_FRONT = "man_front_bg";
    public final static String MAN_BACK = "man_back_bg";
    public final static String MAN_HEAD = "man_head_bg";

    public final static String CHILDREN_FRONT = "children_front_bg";
    public final static String CHILDREN_BACK = "children_back_bg";
    public final static String CHILDREN_HEAD = "children_head_bg";

    public final static String FRONT = "front";
    public final static String BACK = "back";

    public final static String WOMAN = "woman";
    public final static String MAN = "man";
    //标识，第一位：1表示男，2表示女，3表示儿童；第二位：1-正面图 2-反面图 3-头部图
    public int[] whichbg = {1, 1};
    /**
     * bmp is the base image set on the view; choosedPartBmp is the overlay for the current
     * selection, recycled and decoded again on every draw while a part is selected.
     */
    Bitmap bmp, choosedPartBmp;
    /**
     * Last touch position in view pixels, updated on down and move.
     */
    int x, y;
    //View的宽高
    private int width = -1, height = -1;
    //取到图片的原宽高
    int bmpWidth_body = -1, bmpHeight_body = -1;
    //转换之后取到的x，y值
    int[] wh;
    //当前选中部位的下标，-1表示未选中
    private int somepartChoosed = -1;

    private OnClickUpBack onClickUpBack;
    //静态数据数组
    private List<HashMap<String, Point[]>> choosedPartBmpsPoints;
    private Context context;

    public SmartGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public SmartGuideView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
    }

    public SmartGuideView(Context context, Drawable d) {
        super(context);
        setBackgroundDrawable(d);

        this.context = context;
    }

    public SmartGuideView(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * The name must contain an underscore, otherwise reading index 1 of the split throws
     * ArrayIndexOutOfBoundsException; a token matching none of the cases leaves the previous code
     * in whichbg.
     */
    public void initMyView(final String whichview) {
        // For "woman_back_bg" this gives arg0 "woman" and arg1 "back", so whichbg becomes {2, 2}.
        String arg0 = whichview.split("\\_")[0];
        String arg1 = whichview.split("\\_")[1];
        if ("MAN".equalsIgnoreCase(arg0))
            whichbg[0] = 1;
        else if ("WOMAN".equalsIgnoreCase(arg0))
            whichbg[0] = 2;
        else if ("CHILDREN".equalsIgnoreCase(arg0))
            whichbg[0] = 3;
        if ("FRONT".equalsIgnoreCase(arg1))
            whichbg[1] = 1;
        else if ("BACK".equalsIgnoreCase(arg1))
            whichbg[1] = 2;
        else if ("HEAD".equalsIgnoreCase(arg1))
            whichbg[1] = 3;


        // The old base image is recycled before being replaced so repeated calls do not keep
        // several full-size bitmaps alive.
        BitmapRecycle(bmp);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        int resID = getResources().getIdentifier(whichview, "mipmap", context.getPackageName());
        bmp = BitmapFactory.decodeResource(getResources(), resID, opts);
        setImageBitmap(bmp);
        // initPoints runs first because initData resets the stored image size to -1;
        // initBackGroundWidHei then fills in the real size, and it would be lost if the order were
        // swapped.
        initPoints(whichview);
        initBackGroundWidHei(resID);
    }

    private void initPoints(final String jsonfilename) {
        // An empty result leaves the previous region list and selection untouched.
        String rawjson = getFromAssets("body/" + jsonfilename);

        if (!TextUtils.isEmpty(rawjson)) {

            List<SmartGuideRawPoint> rpList = JSON.parseArray(rawjson, SmartGuideRawPoint.class);

            initData(rpList);
        }
    }

    /**
     * With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight and returns no
     * pixels, so measuring costs no bitmap memory.
     */
    private void initBackGroundWidHei(int id) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        BitmapFactory.decodeResource(getResources(), id, opts);
        opts.inJustDecodeBounds = false;
        bmpWidth_body = opts.outWidth;
        bmpHeight_body = opts.outHeight;
    }

    /**
     * Rebuilds the region list from scratch and clears any selection and overlay, so regions from
     * an earlier image cannot be hit.
     */
    private void initData(List<SmartGuideRawPoint> rpList) {

        choosedPartBmp = null;
        bmpHeight_body = -1;
        bmpWidth_body = -1;
        setSomepartChoosed(-1);

        choosedPartBmpsPoints = null;
        choosedPartBmpsPoints = new ArrayList<HashMap<String, Point[]>>();


        for (SmartGuideRawPoint rp : rpList) {
            HashMap<String, Point[]> pointsMap = new HashMap<String, Point[]>();
            // Corners go in the order left-top, left-bottom, right-bottom, right-top, which walks
            // around the quadrilateral so contains sees a closed, non-crossing outline.
            Point[] points = new Point[]{
                    new Point(rp.ltx, rp.lty)
                    , new Point(rp.lbx, rp.lby)
                    , new Point(rp.rbx, rp.rby)
                    , new Point(rp.rtx, rp.rty)
            };
            pointsMap.put(rp.getWhatpart(), points);
            choosedPartBmpsPoints.add(pointsMap);
        }
    }


    private Bitmap CreatPartChoosedBmpWhenChoosed(String s) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        // Only the text before "(" names the overlay resource; a name with no "(" is used whole.
        String bmpFileName = s.split("\\(")[0];
        int resID = getResources().getIdentifier(bmpFileName, "mipmap", context.getPackageName());
        return BitmapFactory.decodeResource(getResources(), resID, opts);
    }

    public String getFromAssets(String fileName) {
        // Any failure yields "".
        return FileUtil.readAssetsByName(getContext(), fileName, "UTF-8");
    }

    /**
     * Returning true for every action keeps this view as the touch target, so it goes on receiving
     * move and up events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            //当触屏开始时
            case MotionEvent.ACTION_DOWN:
                //获取控件宽高
                initContainerWidHei();

                //实时更新画布，否则画布不能随着手指在屏幕上移动而实时更新其内容
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                y = (int) event.getY();

                // The touch is scaled to image pixels because the regions are stored in image
                // pixels; width and height must already hold the view size from the down event.
                wh = convertXYtoBitmap(x, y, bmpWidth_body, bmpHeight_body, width, height);

                int previousChoosed = somepartChoosed;
                setSomepartChoosed(-1);
                listPointTest.clear();
                // Every non-rect region is tested and a later match overwrites an earlier one, so
                // when regions overlap the last one in the JSON wins.
                for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
                    HashMap<String, Point[]> arg = choosedPartBmpsPoints.get(i);
                    // Each map holds a single entry, so its first key is the region name.
                    String name = arg.keySet().toArray(new String[0])[0];
                    if (name.contains("_rect"))
                        continue;
                    if (contains(wh[0], wh[1], arg.get(name))) {
                        setSomepartChoosed(i);
                    }
                }
                // A redraw is requested only when something is or was selected, so moving over
                // empty space with nothing selected triggers no drawing.
                if (somepartChoosed != -1 || previousChoosed != -1)
                    postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                if (getSomepartChoosed() != -1) {
                    if (onClickUpBack != null) {
                        // For a key such as "man_front_chest(x)" this yields "man_front_chest",
                        // then the third underscore token "chest", which convertBodyChapter maps
                        // to its label; a key with fewer than three tokens throws here.
                        String partName = choosedPartBmpsPoints.get(getSomepartChoosed()).keySet().toArray(new String[0])[0].split("\\(")[0].split("\\_")[2];
                        onClickUpBack.onClickUp(convertBodyChapter(partName), whichbg[0], whichbg[1]);
                    }

                    // Clearing the selection after release and redrawing removes the highlight.
                    setSomepartChoosed(-1);
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The view size is read only on a down event, so until the first touch both values stay -1.
     */
    private void initContainerWidHei() {
        width = getWidth();
        height = getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getSomepartChoosed() != -1) {
            drawPartChoosed(canvas, getSomepartChoosed());
        } else {
            canvas.save();
            canvas.restore();
        }
    }


    private void drawTest(Canvas canvas) {
        canvas.drawCircle(x, y, 10, paint);


        for (Point p : listPointTest) {
            int[] is = convertBitmapXYtoContainer(p.x, p.y, bmpWidth_body, bmpHeight_body, width, height);
            canvas.drawCircle(is[0], is[1], 5, paint);
        }

        if (choosedPartBmp != null) {


            for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
                HashMap<String, Point[]> arg = choosedPartBmpsPoints.get(i);

                String name = arg.keySet().toArray(new String[0])[0];
                if (name.contains("_rect"))
                    continue;
                Point[] points = arg.get(name);


                for (int j = 0; j < points.length; j++) {
                    if (j != points.length - 1) {
                        int[] from = convertBitmapXYtoContainer(points[j].x, points[j].y, bmpWidth_body, bmpHeight_body, width, height);
                        int[] to = convertBitmapXYtoContainer(points[j + 1].x, points[j + 1].y, bmpWidth_body, bmpHeight_body, width, height);
                        canvas.drawLine(from[0], from[1], to[0], to[1], paint);
                    } else {
                        int[] from = convertBitmapXYtoContainer(points[j].x, points[j].y, bmpWidth_body, bmpHeight_body, width, height);
                        int[] to = convertBitmapXYtoContainer(points[0].x, points[0].y, bmpWidth_body, bmpHeight_body, width, height);
                        canvas.drawLine(from[0], from[1], to[0], to[1], paint);
                    }
                }
            }
        }
    }

    /**
     * Looks up the region named after the selected one plus "_rect" and uses its first and third
     * corners (left-top and right-bottom) as the overlay's destination rectangle in view pixels.
     */
    private void drawPartChoosed(Canvas canvas, int which) {
        if (which != -1) {
            Point p0 = new Point(), p2 = new Point();
            int[] rectP = new int[4];
            String[] whichpartName = choosedPartBmpsPoints.get(which).keySet().toArray(new String[0]);
            String arg = whichpartName[0].split("\\(")[0] + "_rect";
            for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
                HashMap<String, Point[]> map = choosedPartBmpsPoints.get(i);
                if (map.keySet().toArray(new String[0])[0].equalsIgnoreCase(arg)) {
                    p0 = map.get(arg)[0];
                    p2 = map.get(arg)[2];
                    break;
                }
            }
            // If no matching _rect region exists, both corners stay at (0, 0) and the destination
            // rectangle is empty.
            rectP[0] = p0.x;
            rectP[1] = p0.y;
            rectP[2] = p2.x;
            rectP[3] = p2.y;
            int[] lt = convertBitmapXYtoContainer(rectP[0], rectP[1], bmpWidth_body, bmpHeight_body, width, height);
            int[] rb = convertBitmapXYtoContainer(rectP[2], rectP[3], bmpWidth_body, bmpHeight_body, width, height);

            RectF rectF = new RectF(lt[0],
                    lt[1],
                    rb[0],
                    rb[1]);
            // The overlay is decoded anew for each draw, recycling the one from the previous draw
            // first.
            BitmapRecycle(choosedPartBmp);
            choosedPartBmp = CreatPartChoosedBmpWhenChoosed(whichpartName[0]);
            if (choosedPartBmp != null) {
                canvas.drawBitmap(choosedPartBmp, null, rectF, null);
                canvas.save();
            }
        }
    }

    /**
     * 算法（ray-casting algorithm）
     *
     * @param x      点在图片坐标系中的x坐标
     * @param y      点在图片坐标系中的y坐标
     * @param points 图像路径上所有点的集合
     * @return 点是否在路径围成的区域内
     */
    public boolean contains(float x, float y, Point[] points) {
        // Even-odd test: each polygon edge crossed by a horizontal ray going left from the point
        // flips result, so an odd count means inside.
        boolean result = false;

        int last = points.length - 1;

        // last always trails i by one, so the first pass pairs the final vertex with vertex 0 and
        // closes the polygon.
        for (int i = 0; i < points.length; last = i++) {
            // The edge counts only when one end is strictly below y and the other at or above it;
            // this half-open rule keeps a vertex lying exactly on the ray from being counted
            // twice, and rules out horizontal edges before the division.
            if (((points[i].y < y) && (points[last].y >= y))
                    || ((points[last].y < y) && (points[i].y >= y))) {
                // This is the x where the edge meets the ray; y is a float, so the division is not
                // truncated. For the square (0,0),(0,10),(10,10),(10,0) and point (5,5), only the
                // edge at x=0 lies left, so result flips once to true.
                if (points[i].x + (y - points[i].y) / (points[last].y - points[i].y) * (points[last].x - points[i].x) < x) {
                    if (!result)
                        result = true;
                    else
                        result = false;
                }
            }
        }
        return result;

    }

    //将手势心得的X，Y转换成图片上对应的x，y
    private int[] convertXYtoBitmap(int x, int y, int bmpW, int bmpH, int conW, int conH) {
        int[] result = new int[2];
        Point px = new Point(x, y);
        PointF pxf = new PointF(px);

        Point pwh = new Point(conW, conH);
        PointF pwhf = new PointF(pwh);

        // Proportional scaling: in a 540x960 view showing a 1080x1920 image, a touch at (270, 480)
        // maps to (540, 960); results are truncated to whole pixels.
        float tmpX = (float) (pxf.x / pwhf.x);
        float tmpY = (float) (pxf.y / pwhf.y);

        result[0] = (int) (bmpW * tmpX);
        result[1] = (int) (bmpH * tmpY);

        return result;
    }

    //将图片上的x，y转换成View上对应的X，Y
    private int[] convertBitmapXYtoContainer(int x, int y, int bmpW, int bmpH, int conW, int conH) {
        int[] result = new int[2];
        Point px = new Point(x, y);
        PointF pxf = new PointF(px);

        Point pwh = new Point(conW, conH);
        PointF pwhf = new PointF(pwh);

        // The inverse of convertXYtoBitmap: image (540, 960) in the same setup maps back to (270,
        // 480).
        float tmpX = (float) (pwhf.x / bmpW);
        float tmpY = (float) (pwhf.y / bmpH);

        result[0] = (int) (pxf.x * tmpX);
        result[1] = (int) (pxf.y * tmpY);

        return result;
    }

    /**
     * Frees both bitmaps and empties the region list; the list exists only after initMyView has
     * loaded a non-empty point file.
     */
    public void Destroy() {
        BitmapRecycle(bmp);
        BitmapRecycle(choosedPartBmp);
        choosedPartBmpsPoints.clear();
    }

    private void BitmapRecycle(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }


    /**
     * Maps the English part token to its display label, ignoring case; any token not listed yields
     * an empty string.
     */
    private String convertBodyChapter(String arg) {
        return
                arg.equalsIgnoreCase("head") ? "头" :
                        arg.equalsIgnoreCase("neck") ? "颈部" :
                                arg.equalsIgnoreCase("chest") ? "胸部" :
                                        arg.equalsIgnoreCase("arm") ? "上肢" :
                                                arg.equalsIgnoreCase("hand") ? "手部" :
                                                        arg.equalsIgnoreCase("belly") ? "腹部" :
                                                                arg.equalsIgnoreCase("gential") ? "生殖部位" :
                                                                        arg.equalsIgnoreCase("leg") ? "腿部" :
                                                                                arg.equalsIgnoreCase("foot") ? "足部" :
                                                                                        arg.equalsIgnoreCase("backside") ? "背部" :
                                                                                                arg.equalsIgnoreCase("loin") ? "腰部" :
                                                                                                        arg.equalsIgnoreCase("buns") ? "臀部" :
                                                                                                                arg.equalsIgnoreCase("blood") ? "血液" :
                                                                                                                        arg.equalsIgnoreCase("nose") ? "鼻部" :
                                                                                                                                arg.equalsIgnoreCase("ears") ? "耳部" :
                                                                                                                                        arg.equalsIgnoreCase("cheek") ? "面部" :
                                                                                                                                                arg.equalsIgnoreCase("brain") ? "头部" :
                                                                                                                                                        arg.equalsIgnoreCase("eye") ? "眼部" :
                                                                                                                                                                arg.equalsIgnoreCase("mouth") ? "口腔" :
                                                                                                                                                                        "";
    }

    public int getSomepartChoosed() {
        return somepartChoosed;
    }

    public void setSomepartChoosed(int somepartChoosed) {
        this.somepartChoosed = somepartChoosed;
    }

    public OnClickUpBack getOnClickUpBack() {
        return onClickUpBack;
    }

    public void setOnClickUpBack(OnClickUpBack onClickUpBack) {
        this.onClickUpBack = onClickUpBack;
    }

    /**
     * Receives the part label and the two whichbg codes, gender first (1 man, 2 woman, 3 children)
     * and view second (1 front, 2 back, 3 head).
     */
    public interface OnClickUpBack {
        void onClickUp(String chapter, int gender, int part);
    }

    /*************************** 开发人员测试用 ****************************************/
    private static final boolean DEBUG = false;
}
