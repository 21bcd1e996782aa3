/*
 * Shows pictureActivity.pictureItems in a ViewPager2, one Glide-loaded image per page, starting at
 * the intent's position. PageChangeCallback keeps currentIndex on the visible page, and the
 * delete, info and result paths all read that index. A confirmed delete removes the item from the
 * shared list and sets deleted, and back reports deleted and currentIndex to the caller.
 */
package com.ixrilin.casttotvs.mediafacer_examples;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.ixrilin.casttotvs.BaseActivity;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.ClickDispatcher;
import com.ixrilin.casttotvs.ImageItem;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ViewActionListener;

import java.util.ArrayList;

/**
 * The image viewer: the grid's images full screen, opened at the tapped one ("position") and
 * swiped through; info, delete after a confirmation, cast. Going back reports whether an image was
 * deleted ("isChange") and the position it stood on ("currentpos").
 */
public class ImageViewverActivity extends BaseActivity {
    /** The grid's own list, so a delete here also leaves the grid. */
    public ArrayList<ImageItem> images;
    public int currentIndex;
    public boolean deleted;
    public AlertDialog infoDialog;
    public AlertDialog deleteDialog;
    public PageAdapter mediaAdapter;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewver);
        getSupportActionBar().hide();
        images = pictureActivity.pictureItems;
        currentIndex = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.imagePager);
        mediaAdapter = new PageAdapter();
        viewPager.setAdapter(mediaAdapter);
        // The jump happens before the callback is registered, so for the first page currentIndex
        // keeps the intent's value; false skips the scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        PageChangeCallback pageCallback = new PageChangeCallback(this);
        viewPager.registerOnPageChangeCallback(pageCallback);
        // The info button gets the page callback, whose outer field leads back to this activity.
        findViewById(R.id.imgInfo).setOnClickListener(new ClickDispatcher(6, pageCallback));
        findViewById(R.id.imgDelete).setOnClickListener(v -> showDeleteDialog());
        findViewById(R.id.imgCast).setOnClickListener(v -> CastHelper.openSettings(this, viewPager));
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
    }

    /** Asks before deleting the shown image; yes deletes it (ViewActionListener 1). */
    public void showDeleteDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_media, null);
        // The listener takes currentIndex by value when the dialog is built, so it targets the
        // image shown at that moment.
        view.findViewById(R.id.btnDeleteYes).setOnClickListener(new ViewActionListener(currentIndex, 1, this));
        view.findViewById(R.id.btnDeleteNo).setOnClickListener(v -> deleteDialog.dismiss());
        deleteDialog = new AlertDialog.Builder(this).setView(view).create();
        deleteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: the system's delete confirmation (API 30+) was accepted
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // currentIndex indexes the same list the pager shows, so the shown image is the one
            // removed; with one image left, the list becomes empty.
            images.remove(currentIndex);
            deleted = true;
            // notifyDataSetChanged rebinds all pages, so the pager stops showing the removed
            // image.
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Both extras are sent every time, also when nothing changed: isChange false plus the
        // index of the last page shown.
        setResult(RESULT_OK, new Intent().putExtra("isChange", deleted).putExtra("currentpos", currentIndex));
        super.onBackPressed();
    }

    /** Keeps currentIndex on the page shown. */
    public static class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * outer is the activity whose currentIndex this callback writes; other listeners reach the
         * activity through it.
         */
        public final ImageViewverActivity outer;

        public PageChangeCallback(ImageViewverActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onPageSelected(int position) {
            outer.currentIndex = position;
        }
    }

    /** One full-screen page per image. */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {
        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_page_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            // Glide.with(activity) ties the load to this activity's lifecycle, so it is cancelled
            // when the activity is destroyed.
            Glide.with(ImageViewverActivity.this).load(images.get(position).uri).into(holder.image);
        }

        public class PageHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public PageHolder(View view) {
                super(view);
                image = view.findViewById(R.id.pageImage);
            }
        }
    }
}
