/*
 * Loads images into ImageViews. Each call clears the view and records the URL that view now waits
 * for. A three-thread pool downloads and decodes the image, then posts the bitmap back to the main
 * thread. The pending map links the two halves, so a reply whose URL is no longer the view's
 * latest request is dropped.
 */
package app.core.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.module.core.base.ApiClient;

/**
 * 图片加载：在后台线程下载，回到主线程显示。相对地址按接口地址解析。
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The URL each view waits for, so a recycled view shows only its latest image.
    private final Map<ImageView, String> pending = new WeakHashMap<>();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(final ImageView view, final String url) {
        // Clearing first keeps a recycled view from showing the previous item's image while the
        // new one loads.
        view.setImageDrawable(null);
        pending.put(view, url);
        // An empty URL still replaces the pending entry, so any older download for this view is
        // ignored when it finishes.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Resolves url against the API base URL: a relative path is joined to the base,
                // and an absolute URL replaces it.
                try (InputStream in = new URL(new URL(ApiClient.getBaseUrl()), url).openStream()) {
                    // decodeStream returns null for data it cannot decode; that null, like a
                    // failed download, is still delivered and leaves the view empty.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    Log.w("ImageLoader", "cannot load " + url, e);
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the latest request for this view is applied; removing the entry
                        // lets the weak map forget the view.
                        if (url.equals(pending.get(view))) {
                            pending.remove(view);
                            view.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
