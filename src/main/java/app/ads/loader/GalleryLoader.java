/*
 * Queries MediaStore images, newest modified first, and builds two lists on a pool thread. One has
 * an entry per image; the other has one folder entry per image, which is then reduced to distinct
 * folders with an "All" entry placed first. onPostExecute hands both lists to the MediaActivity
 * behind the listener, fills its folder spinner, shows folder 0 and sets up the done button and
 * selection panel. The listener must be a MediaActivityListener, and the constructor starts the
 * task.
 */
package app.ads.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.media.CollageButtonListener;
import app.media.MediaActivityListener;
import app.media.MediaSpinnerListener;
import app.model.Entity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GalleryLoader extends AsyncTask {
  public Context context;
  public ArrayList<Entity> images = new ArrayList<>();
  public ArrayList<Entity> folders = new ArrayList<>();
  public GalleryLoader.GalleryListener listener;

  public GalleryLoader(Context ctx, GalleryLoader.GalleryListener listener) {
    this.context = ctx;
    this.listener = listener;

    // run asyncTask
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
  }

  @Override
  public Object doInBackground(Object[] values) {

    try {

      // The lists are cleared so they hold only rows from this query.
      images.clear();
      folders.clear();


      Cursor cursor = context.getContentResolver().query(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          null,
          null,
          null,
          MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

      if (cursor != null) {

        if (cursor.moveToFirst()) {

          do {

            // DATA holds the image file path. getColumnIndexOrThrow throws if the column is
            // missing; the outer catch then logs it and keeps the rows read so far.
            String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));

            File file = new File(imagePath);

            Entity entity = new Entity();
            entity.name = imagePath;
            // The parent folder path links each image to its folder entry.
            entity.key = file.getParentFile().getAbsolutePath();
            images.add(entity);

            Entity data = new Entity();
            data.type = file.getParentFile().getName();
            data.key = file.getParentFile().getAbsolutePath();
            // Each folder entry carries one image path from its folder, and that path survives
            // duplicate removal.
            data.name = imagePath;
            folders.add(data);

          } while (cursor.moveToNext());
        }

        cursor.close();
      }

      // Remove duplicate items

      if (folders.size() > 0) {

        // Which entries count as duplicates depends on Entity's equals and hashCode. A HashSet has
        // no fixed order, so the folder order can differ from the newest-first query.
        Set<Entity> hashSet = new HashSet<>(folders); // Remove duplicate entries from ArrayList
        folders = new ArrayList<>(hashSet); // Retrieve the Set to an ArrayList

        // Add custom item as the first element of ArrayList of unique folders
        Entity all = new Entity();
        all.type = "All";
        all.key = "All";
        // images is non-empty whenever folders is, since both gain one entry per row. "All" takes
        // the newest image's path.
        all.name = images.get(0).name;
        folders.add(0, all);

      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public void onPostExecute(Object o) {
    super.onPostExecute((String) o);
    // Any other listener type throws a ClassCastException here, after the lists are built.
    MediaActivity activity = ((MediaActivityListener) listener).activity;
    activity.progressDialog.dismiss();
    activity.folders = folders;
    // The list is copied, so later changes to the activity's list leave this task's list alone.
    activity.images = new ArrayList<>(images);

    // Folder names for the spinner
    ArrayList list = new ArrayList<>();
    // Spinner positions match folder indexes, so position 0 is "All" whenever any image was found.
    for (int i = 0; i < activity.folders.size(); i++) {
      list.add(activity.folders.get(i).type);
    }
    activity.binding.spinner.setItems(list);
    // Scaled against a 1280-pixel reference height: a 1920-pixel screen gives 1920 * 800 / 1280 =
    // 1200.
    activity.binding.spinner.setDropdownMaxHeight(activity.config.height * 800 / 1280);
    activity.binding.spinner.setOnItemSelectedListener(new MediaSpinnerListener(activity));
    activity.showFolder(0);

    // Multi selection mode shows the selected photos panel
    if (activity.config.mainIndex == 14) {
      activity.binding.doneButton.setImageResource(R.drawable.done_icon);
      activity.binding.doneButton.setVisibility(View.VISIBLE);
      activity.binding.selectLinear.setVisibility(View.VISIBLE);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Example: a 1920-pixel height gives 15-pixel margins.
      params.bottomMargin = params.topMargin = activity.config.height * 10 / 1280;
      activity.binding.selectText.setLayoutParams(params);

      // Example: a 1920-pixel height gives a 255-pixel row.
      int listHeight = activity.config.height * 170 / 1280;
      LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
      activity.binding.recyclerViewSecondary.setLayoutParams(listParams);

      activity.applyTextStyle(activity.binding.selectText, 30);
      activity.binding.selectText.setText(" " + activity.getString(R.string.selected_photos) + " : "
          + activity.selectedImages.size() + "    (" + activity.getResourceString(R.string.max) + ": "
          + activity.spanCount + ")");
    }
    // The done button is shown in every mode, not just the selection mode.
    activity.binding.doneButton.setVisibility(View.VISIBLE);
    activity.binding.doneButton.setOnClickListener(new CollageButtonListener(activity));
  }

  public interface GalleryListener {
  }
}
