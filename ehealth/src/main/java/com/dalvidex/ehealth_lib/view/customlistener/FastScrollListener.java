/*
 * Pauses Glide image loading while a RecyclerView is being dragged or is settling, and resumes it
 * once scrolling stops, so images load only while the list is at rest. The RequestManager is taken
 * from the injected BmpUtil at construction and kept for the listener's whole life.
 */
package com.dalvidex.ehealth_lib.view.customlistener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Inject;

public class FastScrollListener extends RecyclerView.OnScrollListener{
    private final RequestManager glide;

    @Inject
    public FastScrollListener(@ForActivity @NonNull BmpUtil bmpUtil){
        glide = bmpUtil.get();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any other state leaves loading as it is; the default branch comes first, but it still
        // runs only when no case matches.
        switch (newState) {
            default:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                glide.resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                glide.pauseRequests();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                glide.pauseRequests();
                break;
        }
    }
}
