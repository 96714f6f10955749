/*
 * Specialises the image library's RequestManager so that the builders it hands out are
 * ImageRequestBuilder instances and the options it stores pass through ImageRequestOptions. The as
 * method is the one place a builder is constructed. The typed accessors and load overloads call
 * the superclass and cast its result, which relies on the superclass creating its builders through
 * as. Options reach the superclass through setRequestOptions, which converts plain RequestOptions
 * first, and the chaining methods narrow their return type to GlideRequests.
 */
package pl.velvirix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Options that are already ImageRequestOptions are stored as they are. Any other options go to
     * the a method of a new ImageRequestOptions, and that result is stored instead.
     */
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageRequestOptions().a(options));
        }
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    /**
     * Delegates and casts to GlideRequests so chained calls keep this type. The cast throws if the
     * superclass returns a manager of another class.
     */
    @Override
    public synchronized GlideRequests c(RequestOptions options) {
        return (GlideRequests) super.c(options);
    }

    /**
     * Passes the superclass fields a and b unchanged, together with this manager and the requested
     * resource class.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    /**
     * The cast holds only because the superclass builds this builder through the as override
     * above. Any other builder type would throw ClassCastException.
     */
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<File> m() {
        return (ImageRequestBuilder<File>) super.m();
    }

    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public ImageRequestBuilder<File> download(Object model) {
        return (ImageRequestBuilder<File>) super.download(model);
    }

    @Override
    public ImageRequestBuilder<File> r() {
        return (ImageRequestBuilder<File>) super.r();
    }

    /**
     * Each load overload casts the superclass result. The model's type only decides which
     * superclass overload runs.
     */
    @Override
    public ImageRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @Deprecated
    public ImageRequestBuilder<Drawable> load(URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(byte[] bytes) {
        return (ImageRequestBuilder<Drawable>) super.load(bytes);
    }

    /**
     * Same delegate-and-cast pattern as c above, narrowing the result to GlideRequests for
     * chaining.
     */
    @Override
    public synchronized GlideRequests L(RequestOptions requestOptions) {
        return (GlideRequests) super.L(requestOptions);
    }
}
