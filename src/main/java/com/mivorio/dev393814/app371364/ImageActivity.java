/*
 * Opens with the caption from the title extra, downloads the bitmap at the url extra on a
 * background thread and posts it to the zoomable view on the main thread. A tap on the image
 * toggles the sliding panel. Start, resume and pause are forwarded to FallbackAdManager.
 */
package com.mivorio.dev393814.app371364;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the image at EXTRA_URL, zoomable, with EXTRA_TITLE in a panel that a tap slides away or back.
 */
public class ImageActivity extends SherlockActivity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        final ImageViewTouch image = (ImageViewTouch) findViewById(R.id.image);
        final SlidingPanel panel = (SlidingPanel) findViewById(R.id.panel);
        ((TextView) findViewById(R.id.caption)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.toggle();
            }
        });
        final String url = getIntent().getStringExtra(EXTRA_URL);
        // Network access is kept off the main thread, where Android refuses network calls.
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap;
                // try-with-resources closes the stream whether decoding ends normally or with an
                // IOException.
                try (InputStream in = new URL(url).openConnection().getInputStream()) {
                    // decodeStream returns null for data it cannot decode; that null is still
                    // posted, and the base view then applies no fit.
                    bitmap = BitmapFactory.decodeStream(new SkipFullyInputStream(in));
                } catch (IOException e) {
                    // The screen stays open without an image.
                    return;
                }
                // The view's handler runs on the main looper, so the bitmap is set on the thread
                // that may touch views.
                image.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        image.setImageBitmap(bitmap);
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FallbackAdManager.dispatchActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackAdManager.dispatchActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FallbackAdManager.dispatchActivityPause(this);
    }
}
