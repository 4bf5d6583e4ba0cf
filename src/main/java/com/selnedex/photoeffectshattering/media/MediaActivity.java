/*
 * Shows a loader dialog and starts GalleryLoader, whose results reach this screen through
 * MediaActivityListener. The grid and its adapter are built in showFolder, which
 * onSpinnerItemSelected calls. The horizontal secondary list holds the collage strip, and it is
 * reset on creation by clearing selectedImages and controller. The camera path writes into a cache
 * file shared through a FileProvider, and onActivityResult sends that file through the same
 * MediaItemClickListener.openPath route as a tapped picture.
 */
package com.selnedex.photoeffectshattering.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.loader.GalleryLoader;
import app.collage.editor.SelectedPhotoAdapter;
import app.databinding.SpinnerRecyclerBaseBinding;
import app.dialog.LoaderDialog;
import app.media.MediaActivityHolder;
import app.media.MediaActivityListener;
import app.media.MediaAdapter;
import app.media.MediaItemClickListener;
import app.model.Entity;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo picker: the device's pictures by folder in a four-column grid. A tapped picture goes on
 * by config.mainIndex (MediaItemClickListener); in mode 14 it is added to the collage strip.
 */
public class MediaActivity extends BaseActivity {
    /**
     * Matched in onActivityResult; results for any other request code only reach the super call.
     */
    public static final int CAMERA_REQUEST = 31;

    public SpinnerRecyclerBaseBinding binding;
    public LoaderDialog progressDialog;
    public ArrayList<Entity> images = new ArrayList<>();
    public ArrayList<Entity> folders = new ArrayList<>();
    /**
     * The list the grid shows; a cell's position indexes it.
     */
    public ArrayList<Entity> filteredImages = new ArrayList<>();
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Most photos a collage takes.
     */
    public int spanCount = 9;
    public SelectedPhotoAdapter controller;
    public File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media);

        showInterstitial(false);
        showBanner(binding.adFrame);
        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // Four columns for the picture grid, while the secondary list lays out horizontally for
        // the strip.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerViewSecondary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Clearing these here starts each opening of the picker with an empty strip and no strip
        // adapter.
        selectedImages.clear();
        controller = null;

        progressDialog = new LoaderDialog(this);
        progressDialog.show2();
        new GalleryLoader(this, new MediaActivityListener(this));
    }

    /**
     * Position 0 ("All") shows every image, any other the images of that folder.
     */
    public void showFolder(int position) {
        // A position past the end of folders also falls back to all images instead of throwing.
        // For example, with folders [All, Camera], position 5 shows every image.
        if (position == 0 || position >= folders.size()) {
            filteredImages = new ArrayList<>(images);
        } else {
            // A fresh list is built rather than filtering in place, so images itself never
            // changes; a picture matches when its key equals the folder's key.
            filteredImages = new ArrayList<>();
            String key = folders.get(position).key;
            for (Entity image : images) {
                if (key.equals(image.key)) {
                    filteredImages.add(image);
                }
            }
        }
        // A new adapter over the new list each time, so grid positions index filteredImages as it
        // now stands.
        binding.recyclerView.setAdapter(new MediaAdapter(this, filteredImages, new MediaActivityHolder(this)));
    }

    public void onSpinnerItemSelected(int position) {
        showFolder(position);
    }

    public void showUnsupported() {
        showToast(getResourceString(R.string.unsupported));
    }

    /**
     * Takes a picture into the app's cache; the result goes on like a tapped picture.
     */
    public void openCamera() {
        // Any exception while making the file, the URI or the camera intent ends in the
        // unsupported toast.
        try {
            File dir = new File(getCacheDir(), "camera");
            dir.mkdirs();
            // A time-based name gives each shot its own file, and cameraFile is kept so
            // onActivityResult can open it.
            cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The write grant lets the camera app write into the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
            showUnsupported();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled shots, meaning any result but RESULT_OK, are ignored.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && cameraFile != null) {
            MediaItemClickListener.openPath(this, cameraFile.getAbsolutePath());
        }
    }
}
