/*
 * Shows one tab per scene group and draws the selected scene in a SceneView. onCreate builds a
 * ZooMediaFragment for each entry of config.effectsMain, sizes the bars from the screen size, then
 * calls selectItem. selectItem records the current tab, then, by the lock value, calls
 * adManager.showPremiumDialog, loads the unpacked scene, or downloads its archive with
 * ZooResultListener for the result. loadScene parses the scene's config.json into Data, builds a
 * name-to-bitmap map, sizes the content frame to the background, and creates or refreshes the
 * SceneView and the optional mode buttons.
 */
package j.p.home.zoo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AdManager2;
import app.ads.loader.ArchiveDownloader;
import app.databinding.TabsBindingBase;
import app.dialog.DownloadDialog;
import app.media.MediaPagerAdapter;
import app.model.MediaItem;
import app.overlay.SceneView;
import app.overlay.ZooFilterClickListener;
import app.overlay.ZooFragmentListener;
import app.overlay.ZooMediaFragment;
import app.overlay.ZooResultListener;
import app.overlay.ZooTabClickListener;
import app.overlay.ZooUnlockCallback;
import app.remote.PathUtil;

import com.google.gson.Gson;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZooActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoo);
        binding.toolbar.init();
        showInterstitial(false);
        showBanner(binding.adFrame);

        MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < config.effectsMain.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("name", config.effectsMain.get(i).name);
            ZooMediaFragment fragment = new ZooMediaFragment();
            // Fragment and title stay aligned by index in the adapter's two lists, and the bundle
            // carries that same index and the group name.
            fragment.listener = new ZooFragmentListener(this);
            fragment.setArguments(bundle);
            String label = config.splitCamelCase(config.effectsMain.get(i).name);
            pagerAdapter.fragments.add(fragment);
            pagerAdapter.titles.add(label);
        }

        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's fragment created rather than rebuilt
        // as the user swipes.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Opens on the group chosen before, so config.selectedIndex must be a valid page.
        binding.viewPager.setCurrentItem(config.selectedIndex);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        applyTabTypeface(binding.tabLayout);

        // Heights scale from a 1280-pixel-high reference with integer division: a 1920-pixel-high
        // screen gives 1920 * 190 / 1280 = 285 for this bar.
        int videoHeight = config.height * 190 / 1280;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoHeight);
        binding.bottomLinear.setLayoutParams(params);

        int tabHeight = config.height * 60 / 1280;
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
        binding.tabLayout.setLayoutParams(params);

        int toggleSize = config.height * 70 / 1280;
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(toggleSize, toggleSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Horizontal sizes scale the same way from a 720-pixel-wide reference, e.g. 1080 * 5 / 720
        // = 7.
        flParams.rightMargin = config.width * 5 / 720;
        binding.saveButton.setLayoutParams(flParams);
        binding.saveButton.setRotation(270);

        int modeBarHeight = config.height * 70 / 1280;
        flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, modeBarHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        binding.directionLinear.setLayoutParams(flParams);
        int padding = config.height * 5 / 1280;
        binding.directionLinear.setPadding(0, padding, 0, padding);

        defaultBitmap = config.frameBitmap;
        adManager = new AdManager2(this, new ZooUnlockCallback(this));
        // The selected scene opens as a tap opens it: downloaded and unpacked first if not yet there.
        selectItem(selectedItem);

        binding.saveButton.setOnClickListener(new ZooFilterClickListener(this));
        binding.toolbar.setJazzyBarListener(this::onBackPressed);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments that the FragmentManager recreates itself, for example after a configuration
        // change, come back without the listener set at creation, so it is set again here.
        if (fragment instanceof ZooMediaFragment)
            ((ZooMediaFragment) fragment).listener = new ZooFragmentListener(this);
    }

    /**
     * Fits the bitmap inside the wanted box, keeping its aspect ratio and scaling up or down by
     * the smaller ratio: 1000x500 into 710x900 gives min(0.71, 1.8) = 0.71 and a 710x355 result; a
     * null input returns null.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float wantedWidth, float wantedHeight) {
        if (bitmap == null)
            return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scaleX = wantedWidth / width;
        float scaleY = wantedHeight / height;
        float scaleXY = Math.min(scaleX, scaleY);
        Bitmap output = Bitmap.createBitmap(Math.round(width * scaleXY), Math.round(height * scaleXY), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Matrix m = new Matrix();
        m.postScale(scaleXY, scaleXY);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, m, paint);
        return output;
    }

    public final TextView createModeButton(String mode) {
        TextView textView = new TextView(this);
        textView.setText("" + mode);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.td_btn_unselected);
        textView.setTextColor(getResources().getColor(R.color.centerColor));
        applyTextStyle(textView, 23);
        // Weight 1 at full width gives every mode button an equal share of the bar; margins scale
        // from the 720-pixel-wide reference.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        params.leftMargin = params.rightMargin = config.width * 10 / 720;
        textView.setLayoutParams(params);
        return textView;
    }

    public final void selectItem(ZooMediaFragment item) {
        // The current page becomes the selected group first, since the lock key, folder and
        // archive names below are all built from it.
        config.selectedIndex = binding.viewPager.getCurrentItem();
        selectedItem = item;
        // Locked items need the rewarded ad first
        if (BaseApplication.getLock(config.buildFileName(config.mainDirName, config.effectsMain.get(config.selectedIndex).name, config.tabIndex + 1)) == 19)
            adManager.showPremiumDialog();
        else {
            // The lock key above and these names use config.tabIndex + 1, the 1-based suffix of
            // the archive files, so tabIndex 2 means item name3.
            String itemName = config.effectsMain.get(config.selectedIndex).name + (config.tabIndex + 1);
            String zipDir = config.getMainDir(this) + File.separator;
            zipDir += config.stripExtension(itemName);

            if (new File(zipDir).exists())
                loadScene();
            else {
                if (progressDialog == null)
                    progressDialog = new DownloadDialog(this);
                // The dialog is created once and reused; the archive path is built like an item's
                // tag in SingleActivity.
                progressDialog.showWithProgress();
                String itemName1 = config.effectsMain.get(config.selectedIndex).name + (config.tabIndex + 1);
                String zipPath = PathUtil.combinePath(config.frameName, config.mainDirName) + "zip/" + itemName1 + ".zip";
                new ArchiveDownloader(this, zipPath, config.getMainDir(this), new ZooResultListener(this));
            }
        }

    }

    public final void loadScene(){
        String itemName = config.effectsMain.get(config.selectedIndex).name + (config.tabIndex + 1);
        // sceneDir keeps the folder of the last scene loaded, and the layer images are read from
        // it.
        sceneDir = config.getMainDir(this);
        sceneDir += File.separator;
        sceneDir += itemName;
        String configPath = sceneDir;
        String configName = "config.json";
        configPath = configPath + File.separator + configName;

        // If reading fails, json stays empty, and Gson then yields null, so the scene is left
        // unloaded.
        String json = "";
        try {
            FileInputStream fis = new FileInputStream(new File(configPath));
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder content = new StringBuilder();
            String chunk;
            while ((chunk = reader.readLine()) != null) {
                content.append(chunk);
            }
            fis.close();
            json = content.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Data data = new Gson().fromJson(json, Data.class);
        if (data == null)
            return;

        // The scene box is 710/720 of the screen width and 900/1280 of its height, e.g. 710 x 900
        // on a 720x1280 screen.
        int width = config.width * 710 / 720;
        int height = config.height * 900 / 1280;

        HashMap<String, Bitmap> bitmaps = new HashMap<>();

        Background bg = data.getBackground();
        // The background is fitted into the box first and must decode, since its resulting width
        // and height are read next and size the frame-based layers and the content frame.
        bitmaps.put(bg.getName(), scaleBitmap(BitmapFactory.decodeFile(new File(sceneDir, bg.getName()).getPath()), width, height));
        int w = bitmaps.get(bg.getName()).getWidth();
        int h = bitmaps.get(bg.getName()).getHeight();

        // Entries are keyed by layer name, so a later layer with the same name replaces an earlier
        // one's bitmap.
        for (int i = 0; i < data.getForeground().size(); i++) {
            Foreground fg = data.getForeground().get(i);
            if (fg.getLock() == 0) {
                // Frame-based layers are fitted into the background's size w x h, not into the
                // whole box.
                if (fg.getColor() == 0)
                    bitmaps.put(fg.getName(), scaleBitmap(defaultBitmap, w, h));
                else {
                    if (fg.getColor() == 1) {
                        Bitmap bitmap = scaleBitmap(defaultBitmap, w, h);
                        Bitmap grayscaleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(grayscaleBitmap);
                        Paint paint = new Paint();
                        ColorMatrix colorMatrix = new ColorMatrix();
                        // Saturation 0 makes the color matrix a grayscale filter, drawn onto a new
                        // ARGB_8888 bitmap of the same size.
                        colorMatrix.setSaturation(0);
                        ColorMatrixColorFilter f = new ColorMatrixColorFilter(colorMatrix);
                        paint.setColorFilter(f);
                        c.drawBitmap(bitmap, 0, 0, paint);

                        bitmaps.put(fg.getName(), grayscaleBitmap);
                    }
                }
            } else if (fg.getLock() == 1)
                bitmaps.put(fg.getName(), scaleBitmap(BitmapFactory.decodeFile(new File(sceneDir, fg.getName()).getPath()), width, height));
        }

        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(w, h, Gravity.CENTER);
        binding.contentFrame.setLayoutParams(flParams);
        // The first load creates and adds the view; later loads reuse it, setting resetMatrix, the
        // new bitmaps and data before updatePaints.
        if (sceneView == null) {
            sceneView = new SceneView(this, bitmaps, data);
            binding.contentFrame.addView(sceneView);
        } else {
            sceneView.resetMatrix = true;
            sceneView.bitmaps = bitmaps;
            sceneView.data = data;
            sceneView.updatePaints();
        }

        // Cleared and hidden on every load so buttons from the previous scene don't remain when
        // the new one has no modes.
        binding.directionLinear.removeAllViews();
        binding.directionLinear.setVisibility(View.GONE);

        try {
            // The same JSON is parsed again with org.json because the optional mode array has no
            // field in Data.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("mode")) {

                binding.directionLinear.setVisibility(View.VISIBLE);
                JSONArray modes = jsonObject.getJSONArray("mode");
                modeButtons = new TextView[modes.length()];
                modeItems.clear();

                for (int j = 0; j < modes.length(); j++) {
                    // modeItems and modeButtons share index j; each button shows the label M0, M1
                    // and so on, stored together with that mode's string, and the first one starts
                    // highlighted.
                    modeItems.add(new MediaItem("M" + j, modes.getString(j)));
                    modeButtons[j] = createModeButton("M" + j);
                    binding.directionLinear.addView(modeButtons[j]);
                    modeButtons[j].setOnClickListener(modeClickListener);
                }
                modeButtons[0].setBackgroundResource(R.drawable.td_btn_selected);
                modeButtons[0].setTextColor(getResources().getColor(R.color.white));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public AdManager2 adManager;
    public DownloadDialog progressDialog;

    public View.OnClickListener modeClickListener = new ZooTabClickListener(this);

    public String sceneDir;
    public TabsBindingBase binding;

    public Bitmap defaultBitmap;
    /**
     * Cleared only when a loaded scene has a mode array, so after a scene without one it still
     * holds the previous scene's modes.
     */
    public ArrayList<MediaItem> modeItems = new ArrayList<>();
    public ZooMediaFragment selectedItem;

    public static final int DEFAULT_POSITION = 0;

    public TextView[] modeButtons;
    /**
     * Null until the first loadScene that reaches the view step.
     */
    public SceneView sceneView;


}
