package com.dalvidex.ehealth_lib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads images into views through Glide, bound to the context it was made for.
 */
public class BmpUtil {
    private final Context context;

    public BmpUtil(Context context) {
        this.context = context;
    }

    public RequestManager get() {
        return Glide.with(context);
    }

    public void displayImg(String url, ImageView view) {
        get().load(url).into(view);
    }

    public void displayImg(String url, ImageView view, int placeholderRes, int errorRes) {
        get().load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    /** Shows the drawable (animated when it is a GIF). */
    public void displayGif(int resId, ImageView view) {
        get().load(resId).into(view);
    }
}
