/*
 * Drives the pull-to-refresh header of a swipe-to-load layout by swapping one image child between
 * a "ready" image and a "loading" image. The two drawable resource ids come from the custom XML
 * attributes read at inflation, and the image child is looked up once the children are inflated.
 * The layout's trigger callbacks decide which image shows: the ready image on prepare and on
 * complete, and the loading image on refresh.
 */
package com.dalvidex.ehealth_lib.view.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.util.BmpUtil;

/**
 * Description:
 * <Br>
 * 刷新头部View
 **/

public class RefreshHeaderView  extends RelativeLayout implements SwipeTrigger,
                                                                  SwipeRefreshTrigger {
    private BmpUtil bmpUtil;
    private ImageView ivRefresh;
    private int readyImgResId;
    /**
     * Resource ids read from XML, where -1 means the attribute was not set.
     */
    private int loadingImgResId;

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bmpUtil = new BmpUtil(context.getApplicationContext());
        // Only this constructor, the one used when inflating from XML, reads the custom image
        // attributes.
        init(context,attrs);
    }

    public RefreshHeaderView(Context context) {
        super(context);
        bmpUtil = new BmpUtil(context.getApplicationContext());
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bmpUtil = new BmpUtil(context.getApplicationContext());
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs,
                                                        R.styleable.RefreshHeaderView);
        readyImgResId = arr.getResourceId(
                R.styleable.RefreshHeaderView_refresh_ready_img, -1);
        loadingImgResId = arr.getResourceId(
                R.styleable.RefreshHeaderView_refresh_loading_img, -1);
        // The TypedArray is recycled only after both ids are read, so the reads stay valid.
        arr.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, ivRefresh is null and every image load is skipped.
        ivRefresh = findViewById(R.id.swipe_header_view_img);
    }

    @Override
    public void onRefresh() {
        loadGif();
    }

    @Override
    public void onPrepare() {
        loadImg();
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        // Once refreshing ends, the header goes back to the ready image for the next pull.
        loadImg();
    }

    @Override
    public void onReset() {

    }

    private void loadGif() {
        // Both ids are required even though only one is shown, so a missing attribute leaves the
        // header image unchanged.
        if (ivRefresh != null && readyImgResId != -1
                && loadingImgResId != -1) {
            bmpUtil.displayGif(loadingImgResId, ivRefresh);
        }
    }

    private void loadImg() {
        if (ivRefresh != null && readyImgResId != -1
                && loadingImgResId != -1) {
            bmpUtil.displayGif(readyImgResId, ivRefresh);
        }
    }
}
