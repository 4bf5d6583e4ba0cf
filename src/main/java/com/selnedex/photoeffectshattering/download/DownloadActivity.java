/*
 * Shows the files saved by the app in a two-column vertical staggered grid, backed by the
 * mediaFiles list. onCreate reads the save directory once and keeps the non-empty regular files.
 * It sorts them with ModifiedTimeComparator and hands the list to MediaAdapter along with an
 * ItemActionHandler. selectedIndex marks the entry that removeSelectedFile drops, which happens
 * when request code 100 comes back with RESULT_OK.
 */
package com.selnedex.photoeffectshattering.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.loader.MediaScanListener;
import app.databinding.SearchBaseBinding;
import app.gallery.ItemActionHandler;
import app.gallery.MediaAdapter;
import app.gallery.ModifiedTimeComparator;
import app.model.Settings;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DownloadActivity extends BaseActivity {

  /**
   * Index into mediaFiles used by removeSelectedFile. It must lie within the list when that method
   * runs, since get throws otherwise.
   */
  public int selectedIndex = 0;
  public ArrayList<Settings> mediaFiles = new ArrayList<>();
  public SearchBaseBinding binding;
  public MediaAdapter adapter;

  public static final int defaultIndex = 0;

  /**
   * Asks the media scanner, both by broadcast and through MediaScannerConnection, to rescan the
   * selected path so the system media index follows the file's current state. It then drops the
   * entry and refreshes the whole adapter. The label field holds the file's absolute path. Scan
   * errors are only logged, so the entry is removed either way.
   */
  public void removeSelectedFile() {
    String path = mediaFiles.get(selectedIndex).label;
    try {
      Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      scanIntent.setData(Uri.fromFile(new File(path)));
      sendBroadcast(scanIntent);
      MediaScannerConnection.scanFile(this, new String[] { path }, null, MediaScanListener.instance);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    mediaFiles.remove(selectedIndex);
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("Range")
  public final Uri getMediaUri(Context context, String path, String type) {
    File file = new File(path);
    String filePath = file.getAbsolutePath();

    Uri mediaUri = null;
    String mainUrl = null;

    switch (type) {
      case "Audio":
        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        mainUrl = "content://media/external/audio/media";
        break;
      case "Image":
        mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        mainUrl = "content://media/external/images/media";
        break;
      case "Video":
        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        mainUrl = "content://media/external/video/media";
        break;
    }

    // The Audio column constants are the shared MediaColumns names _id and _data, so the same
    // projection and selection also fit the image and video tables.
    Cursor cursor =
        context.getContentResolver().query(mediaUri, new String[] { MediaStore.Audio.Media._ID },
            MediaStore.Audio.Media.DATA + "=? ", new String[] { filePath }, null);

    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
      Uri baseUri = Uri.parse(mainUrl);
      return Uri.withAppendedPath(baseUri, "" + id);
    } else {
      if (file.exists()) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, filePath);
        return context.getContentResolver().insert(mediaUri, values);
      } else {
        return null;
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 100 with RESULT_OK removes the selected entry; any other result leaves the
    // list untouched.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      removeSelectedFile();
    }
  }

  public Comparator<Settings> fileComparator = ModifiedTimeComparator.instance;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
    binding.toolbar.setTitle(getResourceString(R.string.created));

    showInterstitial(false);
    showBanner(binding.adFrame);

    StaggeredGridLayoutManager mLayoutManagerHall =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(mLayoutManagerHall);

    ArrayList<Settings> output = new ArrayList<>();

    try {
      // Listing errors are caught below, so a missing directory or a failed listing leaves the
      // grid with whatever was collected, possibly nothing.
      File file = new File(config.getSavePath(true));
      if (file.exists() && file.isDirectory()) {
        File[] f = file.listFiles();
        if (f.length > 0) {
          for (int i = 0; i < f.length; i++) {
            String path = f[i].getAbsolutePath();
            File tmp = new File(path);
            // Only regular files with a non-zero length are listed; subdirectories and empty files
            // are skipped.
            if (tmp.exists() && tmp.length() > 0 && !tmp.isDirectory()) {
              Settings item = new Settings();
              item.label = path;
              item.level = 0;
              output.add(item);
            }
          }
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Sorting is skipped for zero or one entries, where the order cannot change.
    if (output.size() > 1) {
      Collections.sort(output, fileComparator);
    }

    // mediaFiles is assigned before the adapter is built, and the adapter is given that same list
    // reference.
    mediaFiles = output;

    adapter = new MediaAdapter(this, mediaFiles, new ItemActionHandler(this));

    binding.recyclerView.setAdapter(adapter);

    binding.toolbar.setJazzyBarListener(this::onBackPressed);
  }
}
