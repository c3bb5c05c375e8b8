/*
 * Runnable that runs twice. First it runs on an executor thread, where it downloads and decodes
 * the image into bitmap. It then posts itself to the view and runs on the main thread, where the
 * non-null bitmap sends it down the display branch. Any failure to open, read or decode ends
 * quietly with no image.
 */
package com.mivorio.dev393814.app371364;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a thumbnail off the main thread, then shows it on the main thread if the view still
 * stands for the same address.
 */
final class ThumbnailTask implements Runnable {
    final ImageView view;
    final String url;
    private Bitmap bitmap;

    ThumbnailTask(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        if (this.bitmap != null) {
            // Example: a row bound to address A is recycled for B before A arrives; its tag is now
            // B, so A's bitmap is dropped.
            if (this.url.equals(this.view.getTag()))
                this.view.setImageBitmap(this.bitmap);
            return;
        }
        try {
            InputStream in = new URL(this.url).openStream();
            try {
                this.bitmap = BitmapFactory.decodeStream(new SkipFullyInputStream(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return;
        }
        // decodeStream gives null for data it cannot decode, and then nothing is posted.
        if (this.bitmap != null)
            this.view.post(this);
    }
}
