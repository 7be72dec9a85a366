/*
 * Stand-in for the LoadDataLayout widget (not served by any registry here): a frame that shows a
 * page's state (loading, content, empty, error, no network) in place of the content view it is
 * handed, with only the members this project calls.
 */
package com.ganxin.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;
    /** Reload area: the whole state page answers a click. */
    public static final int FULL = 20;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    /** App-wide defaults, set once at start-up. */
    public static class Builder {
        private int loadingViewLayoutId;
        private String noNetWorkText = "";
        private int emptyImgId;
        private String errorText = "";
        private int reloadClickArea = FULL;
        private int allPageBackgroundColor;

        public Builder setLoadingViewLayoutId(int id) {
            loadingViewLayoutId = id;
            return this;
        }

        public Builder setNoNetWorkText(String text) {
            noNetWorkText = text;
            return this;
        }

        public Builder setEmptyImgId(int id) {
            emptyImgId = id;
            return this;
        }

        public Builder setErrorText(String text) {
            errorText = text;
            return this;
        }

        public Builder setReloadClickArea(int area) {
            reloadClickArea = area;
            return this;
        }

        public Builder setAllPageBackgroundColor(int colorRes) {
            allPageBackgroundColor = colorRes;
            return this;
        }
    }

    private static final Builder BUILDER = new Builder();

    public static Builder getBuilder() {
        return BUILDER;
    }

    private int status = SUCCESS;
    private String emptyText = "";
    private String errorText;
    private int emptyImage;
    private OnReloadListener onReloadListener;
    private final LinearLayout statePage;
    private final ImageView stateImage;
    private final TextView stateText;
    private View loadingView;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statePage = new LinearLayout(context);
        statePage.setOrientation(LinearLayout.VERTICAL);
        statePage.setGravity(Gravity.CENTER);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setTextColor(Color.DKGRAY);
        stateText.setGravity(Gravity.CENTER);
        statePage.addView(stateImage);
        statePage.addView(stateText);
        statePage.setVisibility(GONE);
        statePage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null && BUILDER.reloadClickArea == FULL
                        && (status == ERROR || status == EMPTY || status == NO_NETWORK)) {
                    onReloadListener.onReload(LoadDataLayout.this, status);
                }
            }
        });
        addView(statePage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (BUILDER.allPageBackgroundColor != 0) {
            statePage.setBackgroundResource(BUILDER.allPageBackgroundColor);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    /** Shows the state page for {@code newStatus}, or {@code contentView} itself on SUCCESS. */
    public void setStatus(int newStatus, View contentView) {
        status = newStatus;
        boolean success = newStatus == SUCCESS;
        if (contentView != null) {
            contentView.setVisibility(success ? VISIBLE : GONE);
        }
        if (!isAncestorOf(contentView)) {
            setVisibility(success ? GONE : VISIBLE);
        }
        if (loadingView == null && BUILDER.loadingViewLayoutId != 0) {
            loadingView = LayoutInflater.from(getContext()).inflate(BUILDER.loadingViewLayoutId, this, false);
            addView(loadingView);
        }
        if (loadingView != null) {
            loadingView.setVisibility(newStatus == LOADING ? VISIBLE : GONE);
        }
        statePage.setVisibility(success || (newStatus == LOADING && loadingView != null) ? GONE : VISIBLE);
        stateImage.setVisibility(newStatus == EMPTY && emptyImage != 0 ? VISIBLE : GONE);
        if (emptyImage != 0) {
            stateImage.setImageResource(emptyImage);
        }
        switch (newStatus) {
            case LOADING:
                stateText.setText("");
                break;
            case EMPTY:
                stateText.setText(emptyText);
                break;
            case ERROR:
                stateText.setText(errorText != null ? errorText : BUILDER.errorText);
                break;
            case NO_NETWORK:
                stateText.setText(BUILDER.noNetWorkText);
                break;
            default:
                break;
        }
    }

    private boolean isAncestorOf(View view) {
        for (ViewParent p = view == null ? null : view.getParent(); p != null; p = p.getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }
}
