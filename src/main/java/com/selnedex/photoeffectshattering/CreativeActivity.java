/*
 * Lets the user restyle one cropped photo with three independent layers, then save the result as a
 * PNG and share it. The base image starts as the shared crop bitmap. A filter tap replaces it,
 * either with a cached result or with a result fetched over the network by a two-step task chain
 * (upload, then fetch). create() then blends the chosen effect's downloaded background and mask
 * over that base, adds the chosen frame on top, and stores the composite in saveBitmap. The save
 * task writes saveBitmap to disk. Selection indices, per-position bitmap caches and the current
 * layer bitmaps are fields shared by the adapters, the download callbacks and the renderer.
 * currentBack, currentMask and currentFrame must be assigned before create() runs with a non-zero
 * effect or frame.
 */
package com.selnedex.photoeffectshattering;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Single-screen editor; it is its own click listener for the save, back and three tab buttons, and
 * nests the three list adapters, the save and network tasks, and a cookie store.
 */
public class CreativeActivity extends AppCompatActivity implements View.OnClickListener
{
    RecyclerView recyclerViewEffect, recyclerViewFilter, recyclerViewFrame;
    FilterAdapter filterAdapter;
    LinearLayout buttonLinear, seekFrame;
    FrameLayout imageFrame;
    ImageView mainImage, banner_img;
    ImageView savedImage;
    Button effectBtn, filterBtn, frameBtn;
    FrameLayout adBAR, adBarDialog, adBARDialog;

    /**
     * loadedBitmap is the base that create() draws from (the crop, or a filtered copy of it);
     * saveBitmap holds the last composite, which is both displayed and written to disk; the
     * current* fields hold the layers of the active effect and frame.
     */
    Bitmap currentFrame, currentMask, currentBack, loadedBitmap, saveBitmap;

    ImageView saveBtn, backBtn;
    ProgressBar progressImage;

    /**
     * Per-position caches: editedBitmap holds downloaded filter results, indexed like the filter
     * list; the other three hold effect backgrounds, effect masks and frames, indexed like the
     * effect and frame lists; a null slot means not yet fetched.
     */
    Bitmap[] editedBitmap, loadedMask, loadedBack, loadedFrame;
    Bitmap effectedBitmap;
    Jazzy jazzy = Jazzy.getInstance();
    /**
     * Index 0 in every list means "none", so create() skips that layer when its index is 0.
     */
    int selectedEffect = 0, selectedFrame = 0;
    ArrayList<String> effectArrayList = new ArrayList<>();
    /**
     * pos is the effect slider value passed to create() as its strength; progress is the filter
     * blend opacity in percent (0–100) passed to applyFilter.
     */
    int pos = 8, progress = 100;
    /**
     * Tab identifiers stored in currentLabel, which decides what the shared seek bar controls and
     * when it is visible.
     */
    private final int FILTER = 1, EFFECT = 2, FRAME = 3;
    /**
     * Size of every bitmap that create() produces, fixed in onCreate from the screen width.
     */
    int iWidth, iHeight;
    SeekBar mySeekBar;
    /**
     * Remembered slider values for each tab, restored by set() when the user switches back, so one
     * bar can serve both tabs.
     */
    int filterOpa = 100, effectOpa = pos;
    int currentLabel = 1;
    /**
     * Flags that let setEffect() render only after both the background and the mask of the chosen
     * effect are available, whichever arrives last.
     */
    boolean back = false, mask = false;
    /**
     * name is the last path segment of the selected image and is sent as the upload's file name;
     * pathName is the absolute path of the last saved PNG, used by the share buttons.
     */
    String name, pathName;
    Dialog saveDialog, loadingDialog;
    Loader mIndicator;
    /**
     * num keeps the locked filter position waiting for unlock; getImage and process count failed
     * attempts of the two network steps, limiting each to two tries.
     */
    int num = 0,getImage = 0,process = 0;
    /**
     * Identifier read from the upload response and inserted into the URL of the follow-up request.
     */
    String pid = "";
    /**
     * Used only by runprocess; getImageCalling replaces it with a new client before each filter
     * request chain.
     */
    OkHttpClient client = new OkHttpClient();
    int selectedFilter = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.creative_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        jazzy.loadAd(CreativeActivity.this, true);
        mIndicator = new Loader(this);
        iWidth = jazzy.width;
        // Output height follows a 606:800 aspect ratio; for example, width 720 gives 720*800/606 =
        // 950 after integer division.
        iHeight = iWidth * 800 / 606;
        defineIDs();

        jazzy.loadBannerAd(this, adBAR, new Handler());
        // Takes the text after the last slash, so "/dir/pic.jpg" gives "pic.jpg"; with no slash,
        // lastIndexOf returns -1 and the whole path is kept.
        name = jazzy.selectedPath.substring(jazzy.selectedPath.lastIndexOf("/") + 1);
        // The unfiltered crop is the starting base; the "none" filter and the filter slider both
        // go back to jazzy.cropBitmap rather than to loadedBitmap.
        loadedBitmap = jazzy.cropBitmap;
        mainImage.setImageBitmap(loadedBitmap);
    }

    /**
     * Looks up views, sizes them, wires listeners and adapters, and allocates the caches. It must
     * finish before any adapter binds, because getItemCount reads the cache arrays created here.
     */
    private void defineIDs()
    {
        saveBtn = findViewById(R.id.save_btn);
        backBtn = findViewById(R.id.back_btn);
        imageFrame = findViewById(R.id.image_frame);
        mainImage = findViewById(R.id.main_image);
        recyclerViewFilter = findViewById(R.id.recyclerViewContentFilter);
        recyclerViewEffect = findViewById(R.id.recyclerViewContent);
        recyclerViewFrame = findViewById(R.id.recyclerViewContentFrame);
        buttonLinear = findViewById(R.id.button_linear);
        filterBtn = findViewById(R.id.filter_btn);
        effectBtn = findViewById(R.id.effect_btn);
        frameBtn = findViewById(R.id.frame_btn);
        adBAR = findViewById(R.id.adbar);
        seekFrame = findViewById(R.id.seek_frame);
        mySeekBar = findViewById(R.id.seekbar);

        // Tints the seek bar track and thumb black; MULTIPLY darkens the track, and SRC_ATOP keeps
        // the thumb's shape while replacing its colour.
        mySeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        mySeekBar.getThumb().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        // Applies the screen-relative sizes before listeners and adapters are attached.
        drawScreen();

        saveBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        effectBtn.setOnClickListener(this);
        frameBtn.setOnClickListener(this);
        filterBtn.setOnClickListener(this);
        mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            // Only records the value while the user drags; nothing is redrawn until the touch
            // ends, so the costly composition in create() runs once per gesture.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                if (currentLabel == EFFECT)
                {
                    pos = progress;
                    effectOpa = pos;
                }
                else if (currentLabel == FILTER)
                {
                    CreativeActivity.this.progress = progress;
                    filterOpa = CreativeActivity.this.progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // On release, the effect tab re-renders with the new strength. The filter tab
                // re-blends from the original crop every time, so repeated adjustments do not
                // stack opacity on an already blended image.
                if (currentLabel == EFFECT)
                {
                    create(pos);
                }
                else if (currentLabel == FILTER && editedBitmap[selectedFilter] != null)
                {
                    // The cached server result for the current filter is blended over the crop at
                    // the slider percentage, then the effect and frame layers are rebuilt on top.
                    loadedBitmap = applyFilter(jazzy.cropBitmap, editedBitmap[selectedFilter], progress);
                    create(pos);
                }
            }
        });
        set(EFFECT);
        // The effect tab starts with effect 0, so there is nothing for the slider to adjust yet.
        seekFrame.setVisibility(View.INVISIBLE);
        // The save button stays hidden until create() has produced a first composite.
        saveBtn.setVisibility(View.GONE);
        // Sized to the filter list so a filter's adapter position can index its cached result
        // directly.
        editedBitmap = new Bitmap[jazzy.imageDatas.size()];
        // Thirty-one slots also fix the item count of the effect and frame lists: position 0 for
        // "none" plus thirty selectable items.
        loadedBack = new Bitmap[31];
        loadedMask = new Bitmap[31];
        loadedFrame = new Bitmap[31];

        // Each list disables change animations, so the notifyDataSetChanged() calls made on every
        // tap do not make the rows flicker.
        EffectAdapter effectAdapter = new EffectAdapter();
        recyclerViewEffect.setAdapter(effectAdapter);
        recyclerViewEffect.addItemDecoration(new RecyclerViewItemDecorator(4, 0, 4, 0));
        ((DefaultItemAnimator) recyclerViewEffect.getItemAnimator()).setSupportsChangeAnimations(false);

        FrameAdapter frameAdapter = new FrameAdapter();
        recyclerViewFrame.setAdapter(frameAdapter);
        recyclerViewFrame.addItemDecoration(new RecyclerViewItemDecorator(4, 0, 4, 0));
        ((DefaultItemAnimator) recyclerViewFrame.getItemAnimator()).setSupportsChangeAnimations(false);

        filterAdapter = new FilterAdapter();
        recyclerViewFilter.setAdapter(filterAdapter);
        recyclerViewFilter.addItemDecoration(new RecyclerViewItemDecorator(4, 0, 4, 0));
        ((DefaultItemAnimator) recyclerViewFilter.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Sizes the controls against a 720×1280 reference screen; for example, a 1920 px tall screen
     * gives a button row 1920*70/1280 = 105 px high.
     */
    private void drawScreen()
    {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, jazzy.height * 70 / 1280);
        linearLayoutParams.bottomMargin = jazzy.height * 4 / 1280;
        buttonLinear.setLayoutParams(linearLayoutParams);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams instance is shared by all three lists, so they get identical vertical
        // margins.
        layoutParams.bottomMargin = layoutParams.topMargin = jazzy.height * 7 / 1280;
        recyclerViewEffect.setLayoutParams(layoutParams);
        recyclerViewFrame.setLayoutParams(layoutParams);
        recyclerViewFilter.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams1.bottomMargin = linearLayoutParams1.topMargin = jazzy.height * 20 / 1280;
        linearLayoutParams1.leftMargin = linearLayoutParams1.rightMargin = jazzy.width * 20 / 720;
        mySeekBar.setLayoutParams(linearLayoutParams1);

        // Square back and save buttons, each 80/720 of the screen width, for example 120 px on a
        // 1080 px wide screen, pinned to opposite top corners.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(jazzy.width * 80 / 720, jazzy.width * 80 / 720, Gravity.LEFT | Gravity.TOP);
        lp.topMargin = lp.leftMargin = jazzy.height * 10 / 1280;
        backBtn.setLayoutParams(lp);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(jazzy.width * 80 / 720, jazzy.width * 80 / 720, Gravity.RIGHT | Gravity.TOP);
        lp2.topMargin = lp2.rightMargin = jazzy.height * 10 / 1280;
        saveBtn.setLayoutParams(lp2);

    }


    /**
     * Loads both layers of the selected effect and renders once both are ready. Effect 0 renders
     * immediately without layers. Otherwise the loading dialog is shown and each missing layer is
     * downloaded with Glide. Each finished layer (cached or downloaded) sets its flag and calls
     * setEffect(), which does nothing until both flags are true.
     */
    private void loadEffect()
    {
        // Clears both flags, so a layer left over from an earlier selection cannot count as ready
        // for this one.
        back = false;
        mask = false;

        if (selectedEffect == 0)
        {
            create(pos);
        }
        else
        {
            showLoadingDialog();
            if (loadedBack[selectedEffect] == null)
            {
                // The image key is "b" plus the effect index; jazzy.getUrl2 turns it into the
                // request target.
                Glide.with(getApplicationContext()).load(jazzy.getUrl2("b" + selectedEffect)).asBitmap().into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                    {
                        back = true;
                        loadedBack[selectedEffect] = resource;
                        setEffect();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable)
                    {
                        // Failure of either layer cancels the whole selection through
                        // effectLoadFailed().
                        effectLoadFailed();
                    }
                });
            }
            else
            {
                // Cache hit: marks the layer ready at once; if the mask is also cached, the second
                // setEffect() call below does the rendering.
                back = true;
                setEffect();
            }
            if (loadedMask[selectedEffect] == null)
            {
                // Same download pattern as the background, using key "m" plus the effect index.
                Glide.with(getApplicationContext()).load(jazzy.getUrl2("m" + selectedEffect)).asBitmap().into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                    {
                        mask = true;
                        loadedMask[selectedEffect] = resource;
                        setEffect();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable)
                    {
                        effectLoadFailed();
                    }
                });
            }
            else
            {
                mask = true;
                setEffect();
            }
        }
    }


    /**
     * Rendering gate: it runs only when both layers are present. It copies the cached pair into
     * the current* fields that create() reads, then closes the dialog and redraws.
     */
    private void setEffect()
    {
        if (back && mask)
        {
            currentBack = loadedBack[selectedEffect];
            currentMask = loadedMask[selectedEffect];

            hideLoadingDialog();
            create(pos);
        }
    }

    /**
     * Reverts to "no effect", redraws without it, and rebinds the effect list so the selection
     * marker moves back to position 0.
     */
    private void effectLoadFailed()
    {
        hideLoadingDialog();
        selectedEffect = 0;
        create(pos);
        recyclerViewEffect.getAdapter().notifyDataSetChanged();
        Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
    }


    /**
     * Handles the unlock screen started from a locked filter (request code 701). On success it
     * clears the lock flag of the remembered position and stores the whole array through
     * Arrays.toString, for example "[0, 0, 1]", then refreshes the filter list so the lock marker
     * disappears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==701 && resultCode== Activity.RESULT_OK){
            jazzy.islock[num]="0";
            Jazzy.setlock(Arrays.toString(jazzy.islock));
            if(filterAdapter==null){
                filterAdapter=new FilterAdapter();
                recyclerViewFilter.setAdapter(filterAdapter);
            }
            else {
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets currentFrame for the selected frame and redraws. Frame 0 redraws without a frame; a
     * cached frame is used directly; otherwise it is downloaded under key "f" plus the index, and
     * on failure the selection reverts to 0 with a toast.
     */
    private void loadFrame()
    {
        if (selectedFrame > 0)
        {
            if (loadedFrame[selectedFrame] == null)
            {
                showLoadingDialog();
                Glide.with(getApplicationContext()).load(jazzy.getUrl2("f" + selectedFrame)).asBitmap().into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                    {
                        loadedFrame[selectedFrame] = resource;
                        currentFrame = loadedFrame[selectedFrame];
                        hideLoadingDialog();
                        create(pos);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable)
                    {
                        selectedFrame = 0;
                        hideLoadingDialog();
                        create(pos);
                        recyclerViewFrame.getAdapter().notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else
            {

                // Called even when no dialog was opened; hideLoadingDialog only dismisses a dialog
                // that is showing.
                hideLoadingDialog();
                currentFrame = loadedFrame[selectedFrame];
                create(pos);
            }
        }
        else
        {
            create(pos);
        }
    }

    /**
     * Dispatches clicks from the buttons wired in defineIDs by comparing view identity.
     */
    @Override
    public void onClick(View view)
    {
        if (view == saveBtn)
        {
            // Saving runs on a background thread, so the PNG encoding and disk write do not block
            // the UI.
            new save().execute();
        }
        else if (view == effectBtn)
        {
            set(EFFECT);
        }
        else if (view == frameBtn)
        {
            set(FRAME);
        }
        else if (view == filterBtn)
        {
            set(FILTER);
        }
        else if (view == backBtn)
        {
            // The counter is updated before the activity finishes and the ad request is made.
            jazzy.incCont();
            finish();
            jazzy.loadAd(this, false);
        }
    }

    /**
     * Shows only the chosen tab's list, turns its button white and all others grey, and sets the
     * slider for that tab. The filter slider ranges 0–100 and the effect slider 0–50. The slider
     * is hidden when the tab has nothing selected, and it is always hidden for frames.
     */
    private void set(int i)
    {
        currentLabel = i;
        recyclerViewFilter.setVisibility(View.GONE);
        recyclerViewEffect.setVisibility(View.GONE);
        recyclerViewFrame.setVisibility(View.GONE);
        filterBtn.setTextColor(Color.parseColor("#aaaaaa"));
        effectBtn.setTextColor(Color.parseColor("#aaaaaa"));
        frameBtn.setTextColor(Color.parseColor("#aaaaaa"));

        if (i == FILTER)
        {
            recyclerViewFilter.setVisibility(View.VISIBLE);
            filterBtn.setTextColor(getResources().getColor(R.color.white));
            seekFrame.setVisibility(View.VISIBLE);
            mySeekBar.setMax(100);
            mySeekBar.setProgress(filterOpa);
            if (selectedFilter == 0)
            {
                seekFrame.setVisibility(View.INVISIBLE);
            }
        }
        else if (i == EFFECT)
        {
            recyclerViewEffect.setVisibility(View.VISIBLE);
            effectBtn.setTextColor(getResources().getColor(R.color.white));
            seekFrame.setVisibility(View.VISIBLE);
            mySeekBar.setProgress(effectOpa);
            mySeekBar.setMax(50);
            if (selectedEffect == 0)
            {
                seekFrame.setVisibility(View.INVISIBLE);
            }
        }
        else if (i == FRAME)
        {
            recyclerViewFrame.setVisibility(View.VISIBLE);
            frameBtn.setTextColor(getResources().getColor(R.color.white));
            seekFrame.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The toolbar home item calls the superclass back handling, which the empty onBackPressed
     * override below does not do.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemid = item.getItemId();

        if (itemid == android.R.id.home)
        {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the displayed composite into saveBitmap from loadedBitmap and the current effect and
     * frame layers, and updates the slider visibility. Without an effect, it just lays the frame
     * over the base. With an effect, it runs a series of full-size passes, each drawn into a new
     * ARGB_4444 bitmap of iWidth×iHeight, and the frame is added last.
     */
    public void create(int pos)
    {
        // The slider value is shifted by one, so even position 0 enlarges the mask a little; for
        // example, pos 8 gives progress 9.
        int progress = pos + 1;

        if (selectedEffect == 0)
        {
            if (selectedFrame > 0)
            {
                // The base is scaled with filtering and the frame without it; the frame, drawn
                // second, covers the base wherever it is opaque.
                Bitmap bg = Bitmap.createScaledBitmap(loadedBitmap, iWidth, iHeight, true);
                Bitmap overlay = Bitmap.createScaledBitmap(currentFrame, iWidth, iHeight, false);

                Bitmap finalBitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), bg.getConfig());
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawBitmap(bg, 0, 0, null);
                canvas.drawBitmap(overlay, 0, 0, null);

                saveBitmap = finalBitmap;
                mainImage.setImageBitmap(saveBitmap);
            }
            else
            {
                // With no effect and no frame, the base bitmap itself becomes the saved image,
                // with no copy or resize.
                saveBitmap = loadedBitmap;
                mainImage.setImageBitmap(saveBitmap);
            }
            if (selectedFilter > 0)
            {
                seekFrame.setVisibility(View.VISIBLE);
            }
            else
            {
                seekFrame.setVisibility(View.INVISIBLE);
            }
        }

        else
        {
            Bitmap myMask = Bitmap.createScaledBitmap(currentMask, iWidth, iHeight, false);
            Bitmap myBack = Bitmap.createScaledBitmap(currentBack, iWidth, iHeight, false);

            Bitmap bmOverlay1 = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas1 = new Canvas(bmOverlay1);
            Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            paint1.setAlpha(100);
            canvas1.drawBitmap(myMask, 0, 0, null);
            canvas1.drawBitmap(myBack, 0, 0, paint1);
            paint1.setXfermode(null);

            Bitmap bg = Bitmap.createScaledBitmap(loadedBitmap, iWidth, iHeight, false);
            Bitmap overlay = Bitmap.createScaledBitmap(currentBack, iWidth, iHeight, false);

            Bitmap bmOverlay2 = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas2 = new Canvas(bmOverlay2);
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

            // OVERLAY blends the effect background into the base photo, keeping the photo's
            // shading while taking on the background's colours.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            canvas2.drawBitmap(bg, 0, 0, null);
            canvas2.drawBitmap(overlay, 0, 0, paint2);
            paint2.setXfermode(null);

            Bitmap bmOverlay3;
            Paint paint3;
            // Both branches enlarge the mask by progress*13 px in each dimension and shift it
            // up-left by half of that to keep it centred; for progress 9 that is 117 px larger,
            // drawn at -117/2 = -58. ADD brightens wherever the mask is light.
            if (progress > 0 && progress <= 11)
            {
                bg = Bitmap.createScaledBitmap(bmOverlay2, iWidth, iHeight, false);
                overlay = Bitmap.createScaledBitmap(currentMask, iWidth + (progress * 13), iHeight + (progress * 13), false);

                bmOverlay3 = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
                Canvas canvas3 = new Canvas(bmOverlay3);
                paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                canvas3.drawBitmap(bg, 0, 0, null);
                canvas3.drawBitmap(overlay, -(progress * 13) / 2, -(progress * 13) / 2, paint3);

            }
            else
            {
                bg = Bitmap.createScaledBitmap(bmOverlay2, iWidth, iHeight, false);
                overlay = Bitmap.createScaledBitmap(currentMask, iWidth + (progress * 13), iHeight + (progress * 13), false);

                bmOverlay3 = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
                Canvas canvas3 = new Canvas(bmOverlay3);
                paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                canvas3.drawBitmap(bg, 0, 0, null);
                canvas3.drawBitmap(overlay, -(progress * 13) / 2, -(progress * 13) / 2, paint3);
            }
            paint3.setXfermode(null);

            bg = Bitmap.createScaledBitmap(bmOverlay3, iWidth, iHeight, false);
            overlay = Bitmap.createScaledBitmap(currentBack, iWidth, iHeight, false);

            Bitmap bmOverlay5 = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas5 = new Canvas(bmOverlay5);
            Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);

            // MULTIPLY lays the background over the brightened result again, darkening it where
            // the background is dark.
            paint5.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

            canvas5.drawBitmap(bg, 0, 0, null);
            canvas5.drawBitmap(overlay, 0, 0, paint5);
            paint5.setXfermode(null);


            bg = Bitmap.createScaledBitmap(bmOverlay5, iWidth, iHeight, false);

            Bitmap result = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas8 = new Canvas(result);
            Paint paint8 = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The final pass copies the effect result and then draws the frame over it with
            // SRC_OVER, so the frame always sits above the effect.
            paint8.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            canvas8.drawBitmap(bg, 0, 0, null);

            if (selectedFrame > 0)
            {
                Bitmap myFrame = Bitmap.createScaledBitmap(currentFrame, iWidth, iHeight, false);
                canvas8.drawBitmap(myFrame, 0, 0, paint8);
            }
            paint8.setXfermode(null);

            saveBitmap = result;
            mainImage.setImageBitmap(saveBitmap);
            // An active effect makes the slider visible; the checks below hide it again for tabs
            // where it has no target.
            seekFrame.setVisibility(View.VISIBLE);
        }
        // Once any composite exists, saving is possible.
        saveBtn.setVisibility(View.VISIBLE);
        // The tab-specific rules are applied last, so they override the visibility set above.
        if (currentLabel == FILTER && selectedFilter == 0)
        {
            seekFrame.setVisibility(View.INVISIBLE);
        }
        else if (currentLabel == EFFECT && selectedEffect == 0)
        {
            seekFrame.setVisibility(View.INVISIBLE);
        }
        else if (currentLabel == FRAME)
        {
            seekFrame.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lists the effect choices. Thumbnails come from drawables named "thef" plus the position,
     * looked up at runtime; a tap stores the position and starts loadEffect().
     */
    private class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder>
    {
        @NonNull
        @Override
        public EffectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_list_item, parent, false);
            return new EffectHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EffectHolder holder, final int position)
        {

            // The resource is found by name, so thumbnail drawables must follow the "thef0",
            // "thef1", … naming scheme to appear.
            int id = getResources().getIdentifier("thef" + position, "drawable", getPackageName());
            holder.mThumbnailImageView.setImageResource(id);

            if (selectedEffect == position)
            {
                holder.selected.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.selected.setVisibility(View.GONE);
            }

            holder.mainFrame.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    selectedEffect = position;
                    loadEffect();
                    // Rebinds every row, so the old marker is hidden and the new one shown.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // The count is tied to the length of the effect caches, so the list never offers a
            // position without a cache slot.
            return loadedBack.length;
        }

        public class EffectHolder extends RecyclerView.ViewHolder
        {
            public ImageView mThumbnailImageView, selected;
            public FrameLayout mainFrame;
            public ProgressBar progressBar;

            public EffectHolder(View itemView)
            {
                super(itemView);

                mainFrame = itemView.findViewById(R.id.main_frame);
                mThumbnailImageView = itemView.findViewById(R.id.thumbnail);
                selected = itemView.findViewById(R.id.downloadImageView);
                progressBar = itemView.findViewById(R.id.downloadProgressBar);

                // Item size comes from a 106×140 reference at 720 px width; for example, 1080 px
                // gives 159 × 210.
                int width = (jazzy.width * 106) / 720;
                int height = (width * 140) / 106;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
                mainFrame.setLayoutParams(params);
            }
        }
    }

    /**
     * Lists frames the same way, with drawables named "thfr" plus the position and loadFrame() on
     * tap.
     */
    private class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder>
    {
        @NonNull
        @Override
        public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_list_item, parent, false);
            return new FrameHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FrameHolder holder, final int position)
        {
            int id = getResources().getIdentifier("thfr" + position, "drawable", getPackageName());

            holder.mThumbnailImageView.setImageResource(id);

            if (selectedFrame == position)
            {
                holder.selected.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.selected.setVisibility(View.GONE);
            }

            holder.mainFrame.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    selectedFrame = position;
                    loadFrame();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // The count matches the frame cache length, so every position has a cache slot.
            return loadedFrame.length;
        }

        public class FrameHolder extends RecyclerView.ViewHolder
        {
            public ImageView mThumbnailImageView, selected;
            public FrameLayout mainFrame;
            public ProgressBar progressBar;

            public FrameHolder(View itemView)
            {
                super(itemView);

                mainFrame = itemView.findViewById(R.id.main_frame);
                mThumbnailImageView = itemView.findViewById(R.id.thumbnail);
                selected = itemView.findViewById(R.id.downloadImageView);
                progressBar = itemView.findViewById(R.id.downloadProgressBar);

                int width = (jazzy.width * 106) / 720;
                int height = (width * 140) / 106;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
                mainFrame.setLayoutParams(params);
            }
        }
    }

    /**
     * Lists filters. Position 0 shows a local "no filter" image; other thumbnails load with
     * Picasso from jazzy.getUrl for that entry, and the spinner stays visible if loading fails. A
     * lock marker appears where jazzy.islock holds "1".
     */
    private class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder>
    {
        @NonNull
        @Override
        public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_list_item, parent, false);
            return new FilterHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final FilterHolder holder, final int position)
        {
            holder.progressBar.setVisibility(View.VISIBLE);

            if (position == 0)
            {
                holder.progressBar.setVisibility(View.GONE);
                holder.mThumbnailImageView.setImageResource(R.drawable.no_filter);
            }
            else
            {

                // Loads asynchronously into a recycled holder; the callback only toggles that
                // holder's spinner.
                Picasso.with(getApplicationContext())
                        .load(jazzy.getUrl(jazzy.imageDatas.get(position)))
                        .into(holder.mThumbnailImageView, new com.squareup.picasso.Callback()
                        {
                            @Override
                            public void onSuccess()
                            {
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError()
                            {
                                holder.progressBar.setVisibility(View.VISIBLE);
                            }
                        });
            }
            if (selectedFilter == position)
            {
                holder.selected.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.selected.setVisibility(View.GONE);
            }

            // The lock state is a string flag per position, compared ignoring case.
            if (jazzy.islock[position].equalsIgnoreCase("1"))
            {
                holder.lockk.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockk.setVisibility(View.GONE);
            }

            holder.mainFrame.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A locked filter is not applied: its position is saved in num, and the unlock
                    // screen opens for a result that onActivityResult handles.
                    if (jazzy.islock[position].equalsIgnoreCase("1"))
                    {
                        num=position;
                        Intent intent=new Intent(CreativeActivity.this,VideoScreen.class);
                        startActivityForResult(intent,701);
                    }
                    else {
                        selectedFilter = position;
                        // "None" goes back to the unfiltered crop and redraws the effect and frame
                        // layers over it.
                        if (selectedFilter == 0)
                        {
                            seekFrame.setVisibility(View.INVISIBLE);
                            loadedBitmap = jazzy.cropBitmap;
                            create(pos);

                        }
                        else if (editedBitmap[position] == null)
                        {
                            // Retry counters are reset before a new upload-then-fetch chain; each
                            // task can then retry itself once.
                            getImage=0;
                            process=0;
                            getImageCalling = new getImageCalling();
                            getImageCalling.execute();

                        }
                        else
                        {
                            // A cached filter result is used at full strength. Setting the slider
                            // to 100 also resets the stored filter opacity through
                            // onProgressChanged while the filter tab is active.
                            mySeekBar.setProgress(100);
                            effectedBitmap = editedBitmap[selectedFilter];
                            loadedBitmap = effectedBitmap;
                            create(pos);
                        }
                        notifyDataSetChanged();

                    }

                }
            });
        }

        @Override
        public int getItemCount()
        {
            // The count follows jazzy.imageDatas, which is also the size of editedBitmap.
            return jazzy.imageDatas.size();

        }

        public class FilterHolder extends RecyclerView.ViewHolder
        {
            public ImageView mThumbnailImageView, selected, lockk;
            public FrameLayout mainFrame;
            public ProgressBar progressBar;

            public FilterHolder(View itemView)
            {
                super(itemView);

                mainFrame = itemView.findViewById(R.id.main_frame);
                mThumbnailImageView = itemView.findViewById(R.id.thumbnail);
                selected = itemView.findViewById(R.id.downloadImageView);
                lockk = itemView.findViewById(R.id.lockk);
                progressBar = itemView.findViewById(R.id.downloadProgressBar);

                mThumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int width = (jazzy.width * 106) / 720;
                int height = (width * 140) / 106;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
                mainFrame.setLayoutParams(params);
                // The per-item spinner is 50/720 of the screen width and square.
                width = jazzy.width * 50 / 720;
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, width, Gravity.CENTER);
                progressBar.setLayoutParams(params1);
            }
        }
    }

    /**
     * Resizes source to the filter's size and draws the filter over it at an alpha of progress *
     * 2.55, truncated to an int. For example, 100 gives 255 (fully the filter), and 50 gives 127.
     * The result takes the filter's dimensions and the source's pixel config.
     */
    public Bitmap applyFilter(Bitmap source, Bitmap filter, int progress)
    {

        source = Bitmap.createScaledBitmap(source, filter.getWidth(), filter.getHeight(), true);
        Bitmap result = Bitmap.createBitmap(filter.getWidth(), filter.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint;


        canvas.drawBitmap(source, 0, 0, null);
        paint = new Paint();
        paint.setAlpha((int) (progress * 2.55f));
        canvas.drawBitmap(filter, 0, 0, paint);

        return result;
    }


    /**
     * Writes saveBitmap as a PNG under the public Pictures folder in a "Photo Lab" subfolder.
     * doInBackground returns "error" on failure and null on success, and onPostExecute branches on
     * that.
     */
    private class save extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showLoader();
        }

        @Override
        protected String doInBackground(String... params)
        {
            //get path to external storage (SD card)
            File storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            File dir;

            dir = new File(storagePath, "Photo Lab");
            //create storage directories, if they don't exist
            if (!dir.exists())
            {
                dir.mkdirs();
            }
           // The timestamp is in whole seconds; for example, 123456789 ms becomes 123456.
           String fileName = "photo_creative_"+Long.valueOf(System.currentTimeMillis() / 1000).toString()+".png";
            // Build the image file path
            pathName = dir.getPath() + File.separator + fileName;


            try
            {
                FileOutputStream fos = new FileOutputStream(pathName);
                // The return value of compress is checked after the stream is closed, so the file
                // handle is released even when encoding fails.
                boolean saved = saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                if (!saved)
                {
                    return "error";
                }
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
                return "error";
            } catch (IOException e)
            {
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            // Any non-null result means the write failed; the loader is closed and no save dialog
            // is shown.
            if (s != null)
            {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            try
            {

                // Asks the media store to index the new file, with a broadcast chosen by API level
                // plus a direct MediaScannerConnection scan. Exceptions are caught, so the save
                // dialog still opens if scanning fails.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(pathName));
                    mediaScanIntent.setData(contentUri);
                    CreativeActivity.this.sendBroadcast(mediaScanIntent);
                }
                else
                {
                    CreativeActivity.this.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
                }
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{pathName}, null,new MediaScannerConnection.OnScanCompletedListener()
                {
                    public void onScanCompleted(String path, Uri uri)
                    {

                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            hideLoader();
            openSaveDialog();
            jazzy.loadAd(CreativeActivity.this, false);
        }

    }

    /**
     * Shows the post-save dialog. Its views and listeners are built only on the first call; later
     * calls reuse them and only refresh the preview image. The dialog is shown only when it is not
     * already visible.
     */
    private void openSaveDialog()
    {
        jazzy.incCont();
        if (saveDialog == null)
        {
            saveDialog = new Dialog(this, R.style.Theme_Transparent);
            saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveDialog.setContentView(R.layout.save_dialog);
            saveDialog.setCancelable(false);

            LinearLayout mainLinear = saveDialog.findViewById(R.id.main_linear);
            FrameLayout topLinear = saveDialog.findViewById(R.id.top_linear);
            ImageView home = saveDialog.findViewById(R.id.home);
            TextView title = saveDialog.findViewById(R.id.title);
            ImageView close = saveDialog.findViewById(R.id.close);

            FrameLayout imageFrame = saveDialog.findViewById(R.id.image_frame);
            savedImage = saveDialog.findViewById(R.id.image);
            progressImage = saveDialog.findViewById(R.id.progressBar1);
            adBarDialog = saveDialog.findViewById(R.id.adbar);

            LinearLayout buttonLinearDialog = saveDialog.findViewById(R.id.button_linear);
            LinearLayout whatsappBtn = saveDialog.findViewById(R.id.whatsapp_btn);
            ImageView whatsappImg = saveDialog.findViewById(R.id.whatsappicon);
            TextView whatsappText = saveDialog.findViewById(R.id.whatsapptext);
            LinearLayout share = saveDialog.findViewById(R.id.share_btn);
            ImageView shareimg = saveDialog.findViewById(R.id.shareicon);
            TextView textShare = saveDialog.findViewById(R.id.sharetext);
            LinearLayout rate = saveDialog.findViewById(R.id.rate_btn);
            ImageView rateimg = saveDialog.findViewById(R.id.rateicon);
            TextView textrate = saveDialog.findViewById(R.id.ratetext);

            title.setPadding(jazzy.width * 15 / 720, 0, 0, 0);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, jazzy.height * 100 / 1280);
            topLinear.setLayoutParams(linearLayoutParams);
            buttonLinearDialog.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttonLinearDialog.setPadding(0, jazzy.height * 15 / 1280, 0, jazzy.height * 10 / 1280);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(jazzy.width * 50 / 720, jazzy.width * 50 / 720);
            lp.bottomMargin = jazzy.width * 5 / 720;
            whatsappImg.setLayoutParams(lp);
            shareimg.setLayoutParams(lp);
            rateimg.setLayoutParams(lp);

            // The preview box uses the same 606:800 ratio as the rendered bitmap, so the saved
            // image fills it.
            imageFrame.setLayoutParams(new LinearLayout.LayoutParams(jazzy.width, jazzy.width * 800 / 606));


            FrameLayout.LayoutParams linearLayoutParams4 = new FrameLayout.LayoutParams(jazzy.height * 80 / 1280, jazzy.height * 80 / 1280, Gravity.RIGHT | Gravity.CENTER);
            linearLayoutParams4.rightMargin = jazzy.width * 15 / 720;
            close.setLayoutParams(linearLayoutParams4);

            FrameLayout.LayoutParams linearLayoutParams3 = new FrameLayout.LayoutParams(jazzy.height * 90 / 1280, jazzy.height * 90 / 1280, Gravity.LEFT | Gravity.CENTER);
            linearLayoutParams3.leftMargin = jazzy.width * 15 / 720;
            home.setLayoutParams(linearLayoutParams3);
            mainLinear.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));


            FrameLayout.LayoutParams linearLayoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            savedImage.setLayoutParams(linearLayoutParams2);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(jazzy.width / 10, jazzy.width / 10, Gravity.CENTER);
            progressImage.setLayoutParams(params1);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 40 / 720);
            whatsappText.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 27 / 720);
            textShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
            textrate.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);

            // Tries the store app's market scheme first and falls back to the web store page when
            // no activity can handle it.
            rate.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + getPackageName()));
                        startActivity(intent);
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    jazzy.loadAd(CreativeActivity.this, false);
                    if (saveDialog != null && saveDialog.isShowing())
                    {
                        saveDialog.dismiss();
                    }
                }
            });
            // Leaves the editor entirely; the close button only dismisses the dialog.
            home.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    jazzy.incCont();
                    jazzy.loadAd(CreativeActivity.this, true);
                    finish();
                }
            });


            whatsappBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    // Hands the saved PNG to the package that hasWhatsapp checks, as an
                    // attach-data intent. The MIME type comes from the extension, so "….png" gives
                    // "png" and then "image/png".
                    if (hasWhatsapp()) {
                        try {

                            String file_path = pathName;
                            Intent share = new Intent(Intent.ACTION_ATTACH_DATA);
                            String ext = file_path.substring(file_path.lastIndexOf('.') + 1);
                            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                            share.setDataAndType(Uri.parse("file:///" + file_path), type);
                            share.putExtra("mimeType", type);
                            share.setPackage("com.whatsapp");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            startActivity(Intent.createChooser(share, "Set As"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Generic share sheet carrying the store link as text and the saved file as a stream
            // URI.
            share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.setType("image/text");
                    String txt = "http://play.google.com/store/apps/details?id=" + getPackageName();
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, txt);
                    Uri uri = Uri.parse("file:///" + pathName);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(whatsappIntent, "Share Image by..."));

                }
            });
        }

        // These lines run on every call, not only the first, so a reopened dialog always shows the
        // latest save.
        progressImage.setVisibility(View.GONE);
        savedImage.setImageBitmap(saveBitmap);
        if (saveDialog != null && !saveDialog.isShowing())
        {
            jazzy.loadOwnBanner((ImageView) saveDialog.findViewById(R.id.banner_ad), getApplicationContext());
            saveDialog.show();
        }
    }


    /**
     * mIndicator is created in onCreate; the null check keeps these helpers from failing if they
     * are called earlier.
     */
    private void showLoader()
    {
        if (mIndicator != null) mIndicator.showLoader();
    }

    private void hideLoader()
    {
        if (mIndicator != null) mIndicator.dismissLoader();
    }

    /**
     * Keeps the dialog's ad container hidden until the handler receives the loaded signal.
     * Returning false leaves the message unconsumed by the callback.
     */
    private void InitBannerAdDialog()
    {
        adBarDialog.setVisibility(View.GONE);
        Handler handler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // 123 signals that the banner has loaded
                if (msg.what == 123)
                {
                    adBarDialog.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        jazzy.loadBannerAd(getApplicationContext(), adBarDialog, handler);
    }

    /**
     * Counts calls and requests an ad only when the count passes jazzy.grandTotal; for example,
     * with grandTotal 3 the fourth call loads an ad and resets the count to 0.
     */
    private void StartAd()
    {
        jazzy.total++;
        if (jazzy.total > jazzy.grandTotal)
        {
            jazzy.total = 0;
            jazzy.loadAd(this, false);
        }
    }


    /**
     * Checks whether the package is installed: getPackageInfo throws NameNotFoundException when it
     * is absent.
     */
    private boolean hasWhatsapp()
    {
        PackageManager pm = getPackageManager();
        try
        {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * The system back key is ignored; the screen is left through the on-screen back button, the
     * home item or the save dialog's home button.
     */
    @Override
    public void onBackPressed()
    {
    }

    /**
     * Shows the modal loading dialog, building it only on the first call. It is set as not
     * cancelable, so taps and the back key cannot dismiss it; it closes only through
     * hideLoadingDialog.
     */
    private void showLoadingDialog()
    {

        if (loadingDialog == null)
        {
            loadingDialog = new Dialog(this, R.style.Theme_Transparent);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.native_dialog);
            loadingDialog.setCancelable(false);
            LinearLayout mainLinear = loadingDialog.findViewById(R.id.main_linear);
            adBARDialog = loadingDialog.findViewById(R.id.adbar);
            LinearLayout textLinear = loadingDialog.findViewById(R.id.text_linear);
            ProgressBar progressBar = loadingDialog.findViewById(R.id.progressBar1);
            TextView textView = loadingDialog.findViewById(R.id.text);
            banner_img=loadingDialog.findViewById(R.id.banner_ad);



            mainLinear.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(jazzy.height * 100 / 1280, jazzy.height * 100 / 1280);
            linearLayoutParams1.rightMargin = jazzy.width * 15 / 720;
            linearLayoutParams1.leftMargin = jazzy.width * 100 / 720;
            progressBar.setLayoutParams(linearLayoutParams1);

            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams2.bottomMargin = jazzy.height * 15 / 1280;
            textLinear.setLayoutParams(linearLayoutParams2);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(jazzy.width, jazzy.width * 500 / 720);
            adBARDialog.setLayoutParams(params2);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
        }
        // The not-showing check makes repeated calls harmless, for example the two parallel layer
        // downloads in loadEffect. Each time the dialog opens, the old ad views are cleared and
        // fresh banner and native ads are requested.
        if (loadingDialog != null && !loadingDialog.isShowing())
        {

            adBARDialog.removeAllViews();
            jazzy.incCont();
            jazzy.loadOwnBanner(banner_img,getApplicationContext());
            jazzy.showNativeAdView(this, adBARDialog, R.layout.native_browse);
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so callers may call it without tracking
     * its state.
     */
    private void hideLoadingDialog()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();

        }
    }

    /**
     * Second network step: requests the processed result for pid, reads an image URL from the JSON
     * reply and decodes that image into effectedBitmap. doInBackground returns "valid" or "error",
     * and onPostExecute either applies the result or retries.
     */
    private class processCalling extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected String doInBackground(String... strings)
        {
            String responseData = "error";
            // Below API 19 no request is made and the step reports "valid" directly.
            if (Build.VERSION.SDK_INT >= 19)
            {
                try
                {
                    String res = runprocess(jazzy.todo[4]+ pid + jazzy.todo[5],pid);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(res);


                        // optString returns an empty string when the key is missing, which is
                        // treated as a failed response.
                        String imageUrl = jsonObject.optString(jazzy.todo[6]);
                        if (imageUrl.equals(""))
                        {
                            responseData = "error";
                        }
                        else
                        {
                            try
                            {
                                // Removes backslash escapes from the JSON value before building
                                // the URL; for example, "a\/b" becomes "a/b".
                                URL url = new URL(imageUrl.replace("\\",""));
                                effectedBitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                                // Reached only if opening the connection and decoding did not
                                // throw; otherwise responseData stays "error".
                                responseData = "valid";
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }


                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        responseData = "error";
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.d("error",e.getMessage());
                    responseData = "error";
                }
            }
            else
            {
                responseData = "valid";
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(String response)
        {
            super.onPostExecute(response);
            // Success caches the result for the selected filter, makes it the new base and redraws
            // at full slider strength.
            if (response.equals("valid"))
            {
                mySeekBar.setProgress(100);
                hideLoadingDialog();
                editedBitmap[selectedFilter] = effectedBitmap;
                loadedBitmap = effectedBitmap;
                create(pos);
            }
            else
            {
                // process starts at 0, so the first failure retries (count 1) and the second stops
                // with a toast (count 2): at most two attempts.
                process++;
                if (process >= 2)
                {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    processCalling = new processCalling();
                    processCalling.execute();
                }
            }
        }
    }
    processCalling processCalling;
    /**
     * First network step: uploads the original image file with the selected filter's parameters
     * and reads pid from the JSON reply. On success it starts processCalling; on failure it
     * retries once in the same way as processCalling.
     */
    private class getImageCalling extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Replaced on the UI thread before doInBackground starts, so runprocess in the
            // follow-up task uses this new client.
            client = new OkHttpClient();
            showLoadingDialog();
        }

        @Override
        protected String doInBackground(String... strings)
        {
            String responseData = "error";
            if (Build.VERSION.SDK_INT >= 19)
            {
                try
                {
                    // run() executes synchronously, which is why it is called only from
                    // doInBackground.
                    String res = run(jazzy.todo[1] + jazzy.todo[2]);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(res);
                        pid = jsonObject.optString(jazzy.todo[3]);
                        responseData = "valid";
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        responseData = "error";
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.d("error",e.getMessage());
                    responseData = "error";
                }
            }
            else
            {
                responseData = "valid";
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(String response)
        {
            super.onPostExecute(response);
            if (response.equals("valid"))
            {
                processCalling = new processCalling();
                processCalling.execute();
            }
            else
            {
                // Same two-attempt limit as processCalling, counted in getImage.
                getImage++;
                if (getImage >= 2)
                {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    getImageCalling = new getImageCalling();
                    getImageCalling.execute();
                }
            }
        }
    }
    getImageCalling getImageCalling;

    /**
     * In-memory cookie store keyed by host name. Each response replaces that host's cookie list,
     * and a host with no entry gets an empty list instead of null.
     */
    private class cookieJar implements CookieJar
    {
        private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies)
        {
            cookieStore.put(url.host(), cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url)
        {
            List<Cookie> cookies = cookieStore.get(url.host());
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }
    }


    public String runprocess(String url,String pid2) throws Exception
    {
        Request request = new Request.Builder()
                .header(jazzy.todo[7], jazzy.todo[10]).header(jazzy.todo[8], jazzy.todo[11]).header(jazzy.todo[9], jazzy.todo[12])
                .url(jazzy.todo[13] + url)
                .get()
                .build();
        Response response = client.newCall(request).execute();
        return response.body().string();
    }
    public String run(String url) throws Exception
    {
        MediaType MEDIA_TYPE = MediaType.parse(jazzy.todo[14]);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(jazzy.todo[15], jazzy.todo[19])
                .addFormDataPart(jazzy.todo[16], jazzy.todo[20])
                .addFormDataPart(jazzy.todo[17], jazzy.getEffect(jazzy.imageDatas.get(selectedFilter)))
                .addFormDataPart(jazzy.todo[18], name, RequestBody.create(MEDIA_TYPE, new File(jazzy.selectedPath)))
                .build();

        Request request = new Request.Builder()
                .header(jazzy.todo[7], jazzy.todo[10]).header(jazzy.todo[8], jazzy.todo[11]).header(jazzy.todo[9], jazzy.todo[12])
                .url(jazzy.todo[13] + url)
                .post(requestBody)
                .build();
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // This local client shadows the field, so cookies collected here stay in this client's
        // jar.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new cookieJar()).build();
        Response response = client.newCall(request).execute();
        return response.body().string();
    }

}
