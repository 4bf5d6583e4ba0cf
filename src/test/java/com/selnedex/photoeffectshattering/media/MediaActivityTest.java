/*
 * Tests the photo picker, whose behaviour depends on the EditorState screen code set before
 * launch. Pictures are written to the Pictures directory and inserted through MediaStore.
 * AsyncTask work runs inline, and the main looper is idled after setup so loading finishes. The
 * tests cover folder grouping, routing of a chosen path by screen code, refusal of unusable files,
 * the collage's two-to-nine limit, and camera results. setUp writes p1.jpg before each test, and
 * tearDown restores the executor.
 */
package com.selnedex.photoeffectshattering.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaAdapter;
import app.media.MediaItemClickListener;
import app.media.SelectedPhotoRemover;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
    /**
     * The p1.jpg written in setUp, used as a known existing path for openPath.
     */
    private File pictures;

    /** Writes a small JPEG to the device's storage. */
    public static File writePicture(File dir, String name) throws IOException {
        // Creates the directory if needed. The 8x8 JPEG at quality 90 keeps the file non-empty,
        // unlike the empty file the refusal test builds on purpose.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Stores a small JPEG through MediaStore, in the given folder; returns its file path. */
    private static String storePicture(ContentResolver resolver, String folder, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        // The folder decides which spinner group the picture is listed under.
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reads back the DATA column to get the file path MediaStore assigned, which is later
        // compared with the path extra sent on.
        try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Before
    public void setUp() throws IOException {
        // Written straight to the file system, not inserted through MediaStore.
        pictures = writePicture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p1.jpg");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * The screen code goes on the shared EditorState before the activity is built.
     * routesByScreenCode changes it afterwards through activity.config.
     */
    private MediaActivity open(int mainIndex) {
        EditorState.getInstance().mainIndex = mainIndex;
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String startedClass(MediaActivity activity) {
        // getNextStartedActivity consumes the intent, so each call sees only the activities
        // started since the previous call. It returns null when none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void listsPicturesByFolderAndSendsTappedOneOn() throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        storePicture(resolver, "Pictures/", "p2.jpg");
        String camera = storePicture(resolver, "DCIM/", "c1.jpg");
        MediaActivity activity = open(12);
        // All comes first, and the two named folders follow in an order the test does not fix.
        assertEquals(3, activity.folders.size());
        assertEquals("All", activity.folders.get(0).type);
        RecyclerView grid = activity.binding.recyclerView;
        assertEquals(2, grid.getAdapter().getItemCount());

        // Because that order is open, this picks whichever index holds DCIM and passes it as both
        // position and id.
        int cameraFolder = activity.folders.get(1).type.equals("DCIM") ? 1 : 2;
        activity.binding.spinner.listView.performItemClick(null, cameraFolder, cameraFolder);
        // The folder click replaces the grid's adapter, so it is fetched again.
        MediaAdapter adapter = (MediaAdapter) grid.getAdapter();
        assertEquals(1, adapter.getItemCount());

        // Creates and binds a holder directly, without waiting for layout, so its views can be
        // inspected and clicked.
        MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(holder, 0);
        // The picker deletes nothing: its cells show no remove badge.
        assertEquals(View.GONE, holder.binding.secondImage.getVisibility());
        holder.binding.frame.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("j.p.mirror.MirrorActivity", intent.getComponent().getClassName());
        // The path sent on is the one MediaStore reported for the camera picture.
        assertEquals(camera, intent.getStringExtra("path"));
    }

    @Test
    public void routesByScreenCode() {
        String remove = "com.selnedex.photoeffectshattering.remove.RemoveActivity";
        String crop = "com.selnedex.photoeffectshattering.crop.CropActivity";
        // Pairs of screen code and the activity expected to open. Codes 21 and 22 share crop, and
        // six codes share remove.
        Object[][] routes = {{12, "j.p.mirror.MirrorActivity"}, {16, "j.p.art.ArtActivity"},
                {17, "j.p.frame.content.ContentActivity"}, {21, crop}, {22, crop},
                {0, remove}, {6, remove}, {10, remove}, {11, remove}, {24, remove}, {27, remove}};
        // One activity is reused for every route, and startedClass consumes each intent before the
        // next call.
        MediaActivity activity = open(0);
        for (Object[] route : routes) {
            activity.config.mainIndex = (Integer) route[0];
            MediaItemClickListener.openPath(activity, pictures.getAbsolutePath());
            assertEquals("code " + route[0], route[1], startedClass(activity));
        }

        // Code 25 opens nothing. It returns the path as the result, with result code 25, and
        // finishes.
        activity.config.mainIndex = 25;
        MediaItemClickListener.openPath(activity, pictures.getAbsolutePath());
        assertEquals(25, shadowOf(activity).getResultCode());
        assertEquals(pictures.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void refusesGifMissingAndEmptyFiles() throws IOException {
        MediaActivity activity = open(12);
        // Its bytes are JPEG, so the refusal comes from the .gif name alone.
        File gif = writePicture(pictures.getParentFile(), "a.gif");
        File empty = new File(pictures.getParentFile(), "empty.jpg");
        empty.createNewFile();
        String unsupported = activity.getString(R.string.unsupported);
        for (String path : new String[] {gif.getAbsolutePath(), empty.getAbsolutePath(), "/no/such.jpg"}) {
            // Reset for each path, so the latest toast belongs to this attempt only.
            ShadowToast.reset();
            MediaItemClickListener.openPath(activity, path);
            assertEquals(path, unsupported, ShadowToast.getTextOfLatestToast());
            assertNull(startedClass(activity));
        }
    }

    @Test
    public void collageTakesTwoToNinePhotos() {
        // Code 14 is the collage picker. Done with nothing selected gives the minimum-two toast.
        MediaActivity activity = open(14);
        activity.binding.doneButton.performClick();
        assertEquals(activity.getString(R.string.minimum_two_photo), ShadowToast.getTextOfLatestToast());

        // Ten taps on the same file: duplicates are accepted up to 9, and the tenth tap gives the
        // maximum toast instead.
        for (int i = 0; i < 10; i++) {
            MediaItemClickListener.openPath(activity, pictures.getAbsolutePath());
        }
        assertEquals(9, activity.selectedImages.size());
        assertEquals("Maximum 9 photos", ShadowToast.getTextOfLatestToast());
        assertEquals(9, activity.controller.getItemCount());
        // Removing index 0 through SelectedPhotoRemover leaves 8, inside the 2..9 range, so Done
        // then proceeds.
        new SelectedPhotoRemover(activity).onItemSelected(0);
        assertEquals(8, activity.selectedImages.size());

        activity.binding.doneButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("j.p.collage.CollageActivity", intent.getComponent().getClassName());
        assertEquals(8, intent.getStringArrayListExtra("images").size());
    }

    @Test
    public void cameraPictureGoesOnLikeATappedOne() throws IOException {
        MediaActivity activity = open(16);
        // On code 16, Done launches image capture.
        activity.binding.doneButton.performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // Writes a JPEG where cameraFile points before delivering a result with null data, because
        // the expected path extra is cameraFile's own path.
        writePicture(activity.cameraFile.getParentFile(), activity.cameraFile.getName());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("j.p.art.ArtActivity", intent.getComponent().getClassName());
        assertEquals(activity.cameraFile.getAbsolutePath(), intent.getStringExtra("path"));
    }
}
