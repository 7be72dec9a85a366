package com.prirator.medical.zhengjiang.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

/**
 * The title bar above each screen's content: back icon, title and a menu text or image on the
 * right. It stays hidden until a screen sets something on it.
 */
public class ToolbarHelper {
    private final View toolbar;
    private final ImageView back;
    private final TextView title;
    private final TextView menu;
    private final ImageView menuImage;

    public ToolbarHelper(View toolbar) {
        this.toolbar = toolbar;
        back = toolbar.findViewById(R.id.toolbar_back);
        title = toolbar.findViewById(R.id.toolbar_title);
        menu = toolbar.findViewById(R.id.toolbar_menu);
        menuImage = toolbar.findViewById(R.id.toolbar_menu_image);
    }

    public void setPic(int drawableRes) {
        toolbar.setVisibility(View.VISIBLE);
        back.setImageResource(drawableRes);
        back.setVisibility(View.VISIBLE);
    }

    public void setTitle(String text) {
        toolbar.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    /** The back icon's click. */
    public void setOnClick(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    /** A text menu on the right; a colour or size of 0 keeps the default. */
    public void setMenuTitle(String type, String text, View.OnClickListener listener, int colorRes, float textSizeSp) {
        toolbar.setVisibility(View.VISIBLE);
        menu.setText(text);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(listener);
        if (colorRes != 0) {
            menu.setTextColor(menu.getResources().getColor(colorRes));
        }
        if (textSizeSp != 0) {
            menu.setTextSize(textSizeSp);
        }
    }

    public void setMenuTitleImage(int drawableRes, View.OnClickListener listener) {
        toolbar.setVisibility(View.VISIBLE);
        menuImage.setImageResource(drawableRes);
        menuImage.setVisibility(View.VISIBLE);
        menuImage.setOnClickListener(listener);
    }

    /** The right-hand menu text. */
    public TextView getTextView() {
        return menu;
    }
}
