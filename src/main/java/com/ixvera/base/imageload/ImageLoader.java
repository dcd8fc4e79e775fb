/*
 * Static wrappers around Glide that load a source into an ImageView, each starting a new request
 * tied to the given context. The variants differ in which placeholder and error images they set
 * and which transform they apply: none, a circle crop, or a center crop followed by rounded
 * corners.
 */
package com.ixvera.base.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixvera.base.R;

/**
 * Image loading on Glide.
 */
public class ImageLoader {

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadNetImage(Context context, String url, int placeholder, ImageView imageView) {
        // The same drawable shows while loading and when loading fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadNetImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadAvatarImage(Context context, String url, ImageView imageView) {
        // Falls back to the module's default avatar both while loading and on failure, and crops
        // the result to a circle.
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar)
                .transform(new CircleCrop()).into(imageView);
    }

    /**
     * source may be anything Glide's load(Object) accepts, such as a url string, file, uri or
     * resource id.
     */
    public static void display(Context context, ImageView imageView, Object source, int placeholder) {
        Glide.with(context).load(source).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).transform(new CircleCrop()).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, Object source, int placeholder) {
        Glide.with(context).load(source).placeholder(placeholder).error(placeholder).transform(new CircleCrop()).into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, Object source, int radius) {
        // CenterCrop runs first so the image fills the view before the corners are rounded; radius
        // is in pixels, as RoundedCorners takes it.
        Glide.with(context).load(source).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
