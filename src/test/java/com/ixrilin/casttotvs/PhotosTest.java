/*
 * Tests the photo grid and the image viewer against MediaStoreFake. setUp registers the fake
 * provider, writes three small JPEGs under the app's external files directory and inserts one
 * image row for each, so pictureActivity builds its folders from those rows. The main test follows
 * a tap from the grid into the viewer, uses the viewer's info and delete actions, and passes its
 * result intent back to the grid. At each step it checks the store, the disk and the adapter
 * counts. idle runs the main looper's posted work, and layOut is needed because RecyclerView
 * creates no child views before it is measured and laid out.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixrilin.casttotvs.mediafacer_examples.ImageViewverActivity;
import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Photos screen and the image viewer (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    Application app;
    /**
     * Every file's _data path lies under this directory, so the info dialog's full path and the
     * delete check can be rebuilt from it.
     */
    File root;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        // INSTANCE is static, so it would otherwise keep the value a previous test left in the
        // same JVM.
        ImageMediaStore.INSTANCE = null;
        root = app.getExternalFilesDir(null);
        // Two images in Camera and one in Holiday. The datetaken values 300, 200 and 100 make
        // beach.JPG the newest overall and in Camera, and dog.jpg the oldest.
        addImage("Camera/beach.JPG", 300);
        addImage("Holiday/tower.jpg", 200);
        addImage("Camera/dog.jpg", 100);
    }

    /** A real JPEG file in dir, and its MediaStore row (newer = larger datetaken). */
    private void addImage(String name, long taken) throws Exception {
        File file = new File(root, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed to JPEG gives a file that can be decoded. Its real length
            // is not the 2048 stored as _size below.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("_size", 2048);
        row.put("datetaken", taken);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * Exact 480x800 specs followed by layout make RecyclerView bind its visible rows. Without them
     * getChildCount is 0 and findViewHolderForAdapterPosition returns null.
     */
    static void layOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foldersGridViewerInfoAndDeleteReportedBackToTheGrid() {
        pictureActivity grid = Robolectric.buildActivity(pictureActivity.class).setup().get();
        idle();
        // the spinner: the all-images entry, then each folder with its newest image as thumbnail
        Spinner spinner = grid.findViewById(R.id.folder_selector);
        // Three spinner entries: the all-images entry with an empty thumbnail, then Camera and
        // Holiday. Camera's thumbnail is the uri of its first image, a row of the fake's images
        // table.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("", grid.folderInfos.get(0).thumbnailUri);
        assertEquals("Camera", grid.folderInfos.get(1).name);
        assertEquals("Holiday", grid.folderInfos.get(2).name);
        assertEquals(grid.folders.get(1).images.get(0).uri, grid.folderInfos.get(1).thumbnailUri);
        assertTrue(grid.folderInfos.get(1).thumbnailUri.startsWith("content://media/external/images/media/"));
        // all images at first
        RecyclerView recycler = grid.findViewById(R.id.picture_recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());

        spinner.setSelection(1);
        idle();
        // Camera holds two images, ordered newest first, so beach.JPG (datetaken 300) comes before
        // dog.jpg (100). Both rows fit in the 480x800 layout.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("beach.JPG", pictureActivity.pictureItems.get(0).name);
        layOut(recycler);
        assertEquals(2, recycler.getChildCount());

        // a tap opens the viewer on that image
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(ImageViewverActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(101, opened.requestCode);
        ImageViewverActivity viewer = Robolectric.buildActivity(ImageViewverActivity.class, opened.intent).setup().get();
        idle();
        assertEquals(2, viewer.mediaAdapter.getItemCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());

        // info: name, full path and size of the shown image; OK closes it
        viewer.findViewById(R.id.imgInfo).performClick();
        assertTrue(viewer.infoDialog.isShowing());
        assertEquals("dog.jpg", ((TextView) viewer.infoDialog.findViewById(R.id.filename)).getText().toString());
        assertEquals(new File(root, "Camera/dog.jpg").getPath(), ((TextView) viewer.infoDialog.findViewById(R.id.fullpath)).getText().toString());
        // The size comes from the row's _size and not from the file: 2048 / 1024 = 2.00 KB.
        assertEquals("2.00 KB", ((TextView) viewer.infoDialog.findViewById(R.id.size)).getText().toString());
        viewer.infoDialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(viewer.infoDialog.isShowing());

        // delete after the confirmation: gone from the store, the disk and the viewer
        viewer.findViewById(R.id.imgDelete).performClick();
        assertTrue(viewer.deleteDialog.isShowing());
        // Confirming deletes through the provider, which also removes the file. The rows go from 3
        // to 2, and the viewer's adapter from 2 to 1.
        viewer.deleteDialog.findViewById(R.id.btnDeleteYes).performClick();
        idle();
        assertFalse(viewer.deleteDialog.isShowing());
        assertEquals(1, viewer.mediaAdapter.getItemCount());
        assertFalse(new File(root, "Camera/dog.jpg").exists());
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(2, c.getCount());
        }

        // back reports the change, and the grid shows one image less
        viewer.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        Intent result = shadowOf(viewer).getResultIntent();
        assertTrue(result.getBooleanExtra("isChange", false));
        // the last page went, so the viewer stood on the one before it
        assertEquals(0, result.getIntExtra("currentpos", -1));
        // Delivers the viewer's result to the grid as if it had returned, and the grid drops the
        // deleted image from Camera's view.
        shadowOf(grid).receiveResult(opened.intent, Activity.RESULT_OK, result);
        layOut(recycler);
        assertEquals(1, recycler.getChildCount());
        assertEquals(1, recycler.getAdapter().getItemCount());

        // a photo deleted on "All Images" (an upper-case ".JPG") is gone from its folder's view too
        spinner.setSelection(0);
        idle();
        layOut(recycler);
        // Position 0 of All Images is beach.JPG, the newest. After it is deleted here, Camera has
        // neither of its two images left, so its view is empty.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        opened = shadowOf(grid).getNextStartedActivityForResult();
        viewer = Robolectric.buildActivity(ImageViewverActivity.class, opened.intent).setup().get();
        viewer.findViewById(R.id.imgDelete).performClick();
        viewer.deleteDialog.findViewById(R.id.btnDeleteYes).performClick();
        viewer.onBackPressed();
        shadowOf(grid).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        spinner.setSelection(1);
        idle();
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    @Test
    public void backAndCastButtons() {
        pictureActivity grid = Robolectric.buildActivity(pictureActivity.class).setup().get();
        // The cast button starts the system cast settings. The back button finishes the grid once
        // the main looper has run.
        grid.findViewById(R.id.imgCast).performClick();
        Intent cast = shadowOf(grid).getNextStartedActivity();
        assertNotNull(cast);
        assertEquals(android.provider.Settings.ACTION_CAST_SETTINGS, cast.getAction());
        grid.findViewById(R.id.imgBack).performClick();
        idle();
        assertTrue(grid.isFinishing());
    }
}
