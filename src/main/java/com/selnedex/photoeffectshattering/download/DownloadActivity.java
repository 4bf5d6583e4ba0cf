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

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.databinding.ActivityHomeBinding;
import com.selnedex.photoeffectshattering.downloadui.DownloadAdapter;
import com.selnedex.photoeffectshattering.downloadui.DownloadComparator;
import com.selnedex.photoeffectshattering.downloadui.ItemClickListener;
import com.selnedex.photoeffectshattering.media.ScanCompletedListener;
import com.selnedex.photoeffectshattering.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DownloadActivity extends BaseActivity {

  public int selectedIndex = 0;
  public ArrayList<MediaItem> mediaFiles = new ArrayList<>();
  public ActivityHomeBinding binding;
  public DownloadAdapter adapter;

  public static final int defaultIndex = 0;

  /**
   * Drops the item at selectedIndex from the list and asks the media scanner to rescan its path,
   * so the gallery index catches up with the file on disk. The list entry is removed even if the
   * scan request throws.
   */
  public void removeSelectedFile() {
    String path = mediaFiles.get(selectedIndex).path;
    try {
      Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      scanIntent.setData(Uri.fromFile(new File(path)));
      sendBroadcast(scanIntent);
      MediaScannerConnection.scanFile(this, new String[] { path }, null, ScanCompletedListener.INSTANCE);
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

    Cursor cursor =
        context.getContentResolver().query(mediaUri, new String[] { MediaStore.Audio.Media._ID },
            MediaStore.Audio.Media.DATA + "=? ", new String[] { filePath }, null);

    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
      Uri baseUri = Uri.parse(mainUrl);
      // The row id is appended to the base URI, for example ".../images/media" plus 42 gives
      // ".../images/media/42".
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

    // Request code 100 with RESULT_OK means the selected file was handled by the launched screen,
    // so it is dropped from the list.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      removeSelectedFile();
    }
  }

  public Comparator<MediaItem> fileComparator = DownloadComparator.INSTANCE;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
    binding.jazzyBar.setTitle(getResourceString(R.string.created));

    showInterstitial(false);
    showBanner(binding.adContainer);

    StaggeredGridLayoutManager mLayoutManagerHall =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(mLayoutManagerHall);

    ArrayList<MediaItem> output = new ArrayList<>();

    try {
      File file = new File(config.getSaveDirectory(true));
      if (file.exists() && file.isDirectory()) {
        // listFiles can return null, for example on an I/O error. In that case the f.length read
        // throws and is caught below, leaving the list empty.
        File[] f = file.listFiles();
        if (f.length > 0) {
          for (int i = 0; i < f.length; i++) {
            String path = f[i].getAbsolutePath();
            File tmp = new File(path);
            // Empty files and subdirectories are skipped, so only non-empty regular files show in
            // the grid.
            if (tmp.exists() && tmp.length() > 0 && !tmp.isDirectory()) {
              MediaItem item = new MediaItem();
              item.path = path;
              item.type = 0;
              output.add(item);
            }
          }
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Sorting is skipped for zero or one item, since there is nothing to order.
    if (output.size() > 1) {
      Collections.sort(output, fileComparator);
    }

    mediaFiles = output;

    adapter = new DownloadAdapter(this, mediaFiles, new ItemClickListener(this));

    binding.recyclerView.setAdapter(adapter);

    binding.jazzyBar.setJazzyBarListener(this::onBackPressed);
  }
}
