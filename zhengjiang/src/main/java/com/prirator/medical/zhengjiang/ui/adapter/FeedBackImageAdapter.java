/*
 * Shows feedback pictures in a grid: one ImageView cell per stored file path, followed by one add
 * cell. The count is therefore paths.size() + 1, and getItem returns null for that last position.
 * Each picture is decoded from its path on every bind, and the last cell shows the add_picture
 * image.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prirator.medical.zhengjiang.R;

import java.util.ArrayList;

/** The chosen pictures of a feedback, then an "add picture" cell last. */
public class FeedBackImageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths;

    public FeedBackImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_feed_back_image, parent, false);
        }
        // The root of item_feed_back_image is cast straight to ImageView, so that layout's root
        // must be an ImageView.
        ImageView image = (ImageView) view;
        if (position < paths.size()) {
            // BitmapFactory.decodeFile returns null for a file it can't decode, and
            // setImageBitmap(null) then leaves the cell blank.
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        } else {
            image.setImageResource(R.mipmap.add_picture);
        }
        return view;
    }
}
