package com.selnedex.photoeffectshattering;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import j.p.home.HomeActivity;

import effects.shatter.app.ArtEffectClickListener;
import effects.shatter.app.BannerTimerTask;
import effects.shatter.app.BlendClickListener;
import effects.shatter.app.CollageClickListener;
import effects.shatter.app.ColorscopeClickListener;
import effects.shatter.app.CreatedClickListener;
import effects.shatter.app.CreativeClickListener;
import effects.shatter.app.DripClickListener;
import effects.shatter.app.ExitDialogListener;
import effects.shatter.app.FrameClickListener;
import effects.shatter.app.LanguageClickListener;
import effects.shatter.app.LaterDialogListener;
import effects.shatter.app.MirrorClickListener;
import effects.shatter.app.NeonClickListener;
import effects.shatter.app.RateClickListener;
import effects.shatter.app.RateDialogListener;
import effects.shatter.app.RemoveBackClickListener;
import effects.shatter.app.ShareClickListener;
import effects.shatter.app.ThreeDClickListener;
import effects.shatter.app.UniqueClickListener;
import effects.shatter.app.ads.NativeAdManager;
import effects.shatter.app.ads.UnityAdsHelper;
import effects.shatter.app.ads.UnityInitListener;
import effects.shatter.app.databinding.ActivityStartBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Home menu with twelve effect buttons and four bottom actions. On creation it may also jump
 * straight to a screen named by config.targetCategory or config.targetEffect.
 */
public class StartActivity extends BaseActivity {

    public ActivityStartBinding binding;
    public Timer timer;
    public static final int DEFAULT_VALUE3 = 0;

    public StartActivity() {
        new ArrayList<>();
    }

    /**
     * Shows an already cached native ad if there is one; otherwise it starts a load into the same
     * container.
     */
    public final void loadBanner() {
        if (!NativeAdManager.getInstance().showAd(this, binding.adContainer)) {
            NativeAdManager.getInstance().loadAd(this, binding.adContainer);
        }
    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // Cancelable, so tapping outside behaves like "Later". "Exit" is the only button wired to
        // ExitDialogListener.
        alertBuilder.setCancelable(true);
        alertBuilder.setMessage("Enjoy my app?\nThen please give 5 star rating and support me.\n\n- Jordan Avery");
        alertBuilder.setPositiveButton("Rate", new RateDialogListener(this));
        alertBuilder.setNegativeButton("Later", LaterDialogListener.INSTANCE);
        alertBuilder.setNeutralButton("Exit", new ExitDialogListener(this));
        AlertDialog alert11 = alertBuilder.create();
        alert11.show();
        TextView dialogMessageText = alert11.findViewById(android.R.id.message);
        dialogMessageText.setTypeface(config.typeface);
        Button negativeButton = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTypeface(config.typeface);
        Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTypeface(config.typeface);
        Button neutralButton = alert11.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setTypeface(config.typeface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        // Button sizes scale from a 720 px wide reference, with height keeping a 130:308 ratio.
        // For a 1080 px width: 1080*300/720 = 450, 450*130/308 = 189, side margins 1080*25/720 =
        // 37.
        int buttonWidth = config.screenWidth * 300 / 720;
        int buttonHeight = buttonWidth * 130 / 308;
        LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        param0.leftMargin = param0.rightMargin = config.screenWidth * 25 / 720;

        // One LayoutParams object is shared by all twelve buttons. Changing it later changes all
        // of them.
        binding.btnNeon.setLayoutParams(param0);
        binding.btnDrip.setLayoutParams(param0);
        binding.btnThreeD.setLayoutParams(param0);
        binding.btnArtEffect.setLayoutParams(param0);
        binding.btnMirror.setLayoutParams(param0);
        binding.btnFrame.setLayoutParams(param0);
        binding.btnCollage.setLayoutParams(param0);
        binding.btnUnique.setLayoutParams(param0);
        binding.btnColorscope.setLayoutParams(param0);
        binding.btnCreative.setLayoutParams(param0);
        binding.btnBlend.setLayoutParams(param0);
        binding.btnRemoveBack.setLayoutParams(param0);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // For a 1920 px height: 1920*15/1280 = 22 px between rows.
        param1.topMargin = config.screenHeight * 15 / 1280;

        binding.row1.setLayoutParams(param1);
        binding.row2.setLayoutParams(param1);
        binding.row3.setLayoutParams(param1);

        binding.row4.setLayoutParams(param1);
        binding.row5.setLayoutParams(param1);
        binding.row6.setLayoutParams(param1);

        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param3.bottomMargin = config.screenHeight * 10 / 1280;

        binding.layoutBottom.setLayoutParams(param3);

        applyTextStyle(binding.btnNeon, 30);
        applyTextStyle(binding.btnDrip, 30);
        applyTextStyle(binding.btnThreeD, 30);

        applyTextStyle(binding.btnArtEffect, 30);
        applyTextStyle(binding.btnMirror, 30);
        applyTextStyle(binding.btnFrame, 30);

        applyTextStyle(binding.btnCollage, 30);
        applyTextStyle(binding.btnUnique, 30);
        applyTextStyle(binding.btnColorscope, 30);

        applyTextStyle(binding.btnCreative, 30);
        applyTextStyle(binding.btnBlend, 30);
        applyTextStyle(binding.btnRemoveBack, 30);

        // The icon square is derived from screen height, not width. For 1920 px: 1920*90/1280 =
        // 135 px, padding 1920*25/1280 = 37 px.
        int layoutWidth = config.screenHeight * 90 / 1280;

        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(layoutWidth, layoutWidth);
        param5.leftMargin = param5.rightMargin = config.screenWidth * 20 / 720;
        param5.topMargin = param5.bottomMargin = config.screenHeight * 5 / 1280;

        binding.imgCreated.setLayoutParams(param5);
        binding.imgRate.setLayoutParams(param5);
        binding.imgShare.setLayoutParams(param5);
        binding.imgLanguage.setLayoutParams(param5);

        int iconPadding = config.screenHeight * 25 / 1280;
        binding.imgCreated.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        binding.imgRate.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        binding.imgShare.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        binding.imgLanguage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        applyTextStyle(binding.txtCreated, 27);
        applyTextStyle(binding.txtRate, 27);
        applyTextStyle(binding.txtShare, 27);
        applyTextStyle(binding.txtLanguage, 27);

        // On the non-AdMob path the splash screen opened this activity without showing an
        // interstitial, so it is shown here.
        if (!config.useAdMob) {
            showInterstitial(true);
        }

        UnityAdsHelper unityHelper = new UnityAdsHelper();

        try {
            // Both metadata entries are committed before initialize so Unity Ads reads them at
            // start-up. Any exception is only logged and the menu still works.
            MetaData metaData = new MetaData(StartActivity.this);
            metaData.set("privacy.mode", "mixed");
            metaData.commit();

            MetaData metaData1 = new MetaData(StartActivity.this);
            metaData1.set("user.nonbehavioral", false);
            metaData1.commit();

            UnityAds.initialize(StartActivity.this, unityHelper.config.unityGameId, new UnityInitListener(unityHelper));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.btnNeon.setOnClickListener(new NeonClickListener(this));
        binding.btnThreeD.setOnClickListener(new ThreeDClickListener(this));
        binding.btnDrip.setOnClickListener(new DripClickListener(this));

        binding.btnMirror.setOnClickListener(new MirrorClickListener(this));
        binding.btnCollage.setOnClickListener(new CollageClickListener(this));
        binding.btnArtEffect.setOnClickListener(new ArtEffectClickListener(this));

        binding.btnFrame.setOnClickListener(new FrameClickListener(this));
        binding.btnUnique.setOnClickListener(new UniqueClickListener(this));
        binding.btnCreative.setOnClickListener(new CreativeClickListener(this));

        binding.btnColorscope.setOnClickListener(new ColorscopeClickListener(this));
        binding.btnBlend.setOnClickListener(new BlendClickListener(this));
        binding.btnRemoveBack.setOnClickListener(new RemoveBackClickListener(this));

        binding.layoutCreated.setOnClickListener(new CreatedClickListener(this));
        binding.layoutLanguage.setOnClickListener(new LanguageClickListener(this));

        binding.layoutShare.setOnClickListener(new ShareClickListener(this));
        binding.layoutRate.setOnClickListener(new RateClickListener(this));

        // Open the screen requested by a pending category or effect
        config.targetValues = null;
        // The category is matched by exact name and only the first match opens HomeActivity. With
        // no match, nothing is launched.
        if (!config.targetCategory.equals("")) {
            for (int i = 0; i < config.categories.size(); i++) {
                if (config.categories.get(i).name.equals(config.targetCategory)) {
                    config.selectedCategoryIndex = i;
                    config.selectedMode = 0;
                    startActivity(new Intent(StartActivity.this, HomeActivity.class));
                    break;
                }
            }
        } else if (!config.targetEffect.equals("")) {
            // The target effect is split on "_" and its parts after the first are read as
            // integers. The letter checks run in order N, B, C, and contains() searches the whole
            // string. For example, "N_3_7" gives targetValues {3, 7} with mode 6. Too few parts
            // throw ArrayIndexOutOfBoundsException; non-numeric parts throw NumberFormatException.
            String[] result = config.targetEffect.split("_");
            if (config.targetEffect.contains("N")) {
                config.targetValues = new int[2];
                config.targetValues[0] = Integer.parseInt(result[1]);
                config.targetValues[1] = Integer.parseInt(result[2]);
                config.selectedMode = 6;
                startActivity(new Intent(StartActivity.this, MediaActivity.class));
            } else if (config.targetEffect.contains("B")) {
                config.targetValues = new int[3];
                config.targetValues[0] = Integer.parseInt(result[1]);
                config.targetValues[1] = Integer.parseInt(result[2]);
                config.targetValues[2] = Integer.parseInt(result[3]);
                config.selectedMode = 24;
                startActivity(new Intent(StartActivity.this, MediaActivity.class));
            } else if (config.targetEffect.contains("C")) {
                config.targetValues = new int[1];
                config.targetValues[0] = Integer.parseInt(result[1]);
                config.selectedMode = 21;
                startActivity(new Intent(StartActivity.this, MediaActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relabels every button with the newly chosen language. The flag is cleared, so this runs
        // once per change.
        if (config.languageChanged) {
            binding.btnUnique.setText(getResourceString(R.string.unique));
            binding.btnColorscope.setText(getResourceString(R.string.colorscope));
            binding.btnBlend.setText(getResourceString(R.string.blend));
            binding.btnRemoveBack.setText(getResourceString(R.string.remove_back));

            binding.btnNeon.setText(getResourceString(R.string.neon));
            binding.btnDrip.setText(getResourceString(R.string.drip));
            binding.btnThreeD.setText(getResourceString(R.string.threed_effect));

            binding.btnArtEffect.setText(getResourceString(R.string.art_effect));
            binding.btnCreative.setText(getResourceString(R.string.creative));
            binding.btnCollage.setText(getResourceString(R.string.collage));

            binding.btnMirror.setText(getResourceString(R.string.mirror));
            binding.btnFrame.setText(getResourceString(R.string.frame));

            binding.txtCreated.setText(getResourceString(R.string.created));
            binding.txtRate.setText(getResourceString(R.string.rate));
            binding.txtShare.setText(getResourceString(R.string.share));
            binding.txtLanguage.setText(getResourceString(R.string.language));

            config.languageChanged = false;
        }

        // Until the ad config arrives, BannerTimerTask polls every second. Any previous timer is
        // cancelled first so only one is running.
        if (config.adsConfigLoaded) {
            loadBanner();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new BannerTimerTask(this), 1000, 1000);
        }

        try {
            // Empties the temp folder on every resume. listFiles returns null when the folder is
            // missing; the resulting exception is caught and logged. A non-empty subfolder is not
            // removed by delete().
            File[] files = new File(config.getTempFolderPath(this)).listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
