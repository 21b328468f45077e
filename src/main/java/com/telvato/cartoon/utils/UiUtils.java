package com.telvato.cartoon.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class UiUtils {

    /**
     * Sizes the view from the screen's width: width times widthScale, width times heightScale.
     */
    public static void setWidth(Context context, View view, double widthScale, double heightScale) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * widthScale);
        params.height = (int) (width * heightScale);
        view.setLayoutParams(params);
    }

    /**
     * Loads a URL or a local file's path into the view.
     */
    public static void setImageToView(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
