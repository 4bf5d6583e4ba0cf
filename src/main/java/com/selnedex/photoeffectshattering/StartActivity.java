/*
 * Runs the main menu. onCreate sizes twelve effect buttons, six rows and four tool icons against a
 * 720 x 1280 reference taken from config. It then starts the Unity Ads SDK, wires each view to its
 * click listener, and opens the screen named by a pending config.targetCategory or
 * config.targetEffect. onResume reloads the labels when config.premium is set, shows a banner or
 * starts a one-second StartTimerTask, and empties the directory from config.getDeepDir. Back shows
 * a rate dialog instead of leaving at once.
 */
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

import app.ads.AdConfigHolder;
import app.ads.NativeAdManager;
import app.ads.UnityInitListener;
import app.databinding.MenuBindingBase;
import app.listeners.ArtClickListener;
import app.listeners.BackgroundClickListener;
import app.listeners.BlendClickListener;
import app.listeners.CollageClickListener;
import app.listeners.ColorscopeClickListener;
import app.listeners.CreativeClickListener;
import app.listeners.DownloadClickListener;
import app.listeners.DripClickListener;
import app.listeners.FinishDialogListener;
import app.listeners.FrameClickListener;
import app.listeners.LangClickListener;
import app.listeners.MarketLinkClickListener;
import app.listeners.MarketLinkDialogListener;
import app.listeners.MirrorClickListener;
import app.listeners.NeonClickListener;
import app.listeners.NoOpDialogListener;
import app.listeners.ShareAppListener;
import app.listeners.StartTimerTask;
import app.listeners.ThreeDClickListener;
import app.listeners.UniqueClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class StartActivity extends BaseActivity {

    /**
     * Bound views of the menu layout, set at the start of onCreate.
     */
    public MenuBindingBase binding;
    /**
     * Poller started in onResume; it is kept so that each resume can cancel the previous one.
     */
    public Timer timer;
    public static final int DEFAULT_VALUE3 = 0;

    public StartActivity() {
        new ArrayList<>();
    }

    public final void loadBanner() {
        // The image banner is a fallback, shown only when showNativeBanner returns false.
        if (!NativeAdManager.getInstance().showNativeBanner(this, binding.adFrame)) {
            NativeAdManager.getInstance().showImageBanner(this, binding.adFrame);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; leaving goes through the
        // Exit button's FinishDialogListener.
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // The dialog is cancelable, so back again or a tap outside just closes it, like Later.
        alertBuilder.setCancelable(true);
        alertBuilder.setMessage("Enjoy my app?\nThen please give 5 star rating and support me.\n\n- Jordan Avery");
        alertBuilder.setPositiveButton("Rate", new MarketLinkDialogListener(this));
        alertBuilder.setNegativeButton("Later", NoOpDialogListener.INSTANCE);
        alertBuilder.setNeutralButton("Exit", new FinishDialogListener(this));
        AlertDialog alert11 = alertBuilder.create();
        // Views are styled after show(), once the dialog has built them. There is no title, so
        // only the message and the three buttons get the typeface.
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

        // Button width scales with screen width, and height keeps a 308:130 ratio. On a 1080 px
        // wide screen this gives 1080*300/720 = 450 and 450*130/308 = 189, with side margins of
        // 1080*25/720 = 37.
        int buttonWidth = config.width * 300 / 720;
        int buttonHeight = buttonWidth * 130 / 308;
        LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        param0.leftMargin = param0.rightMargin = config.width * 25 / 720;

        // One params object is shared by all twelve buttons, so changing it for one changes every
        // one.
        binding.neonText.setLayoutParams(param0);
        binding.dripText.setLayoutParams(param0);
        binding.tdText.setLayoutParams(param0);
        binding.artText.setLayoutParams(param0);
        binding.mirrorText.setLayoutParams(param0);
        binding.frameText.setLayoutParams(param0);
        binding.collageText.setLayoutParams(param0);
        binding.newText.setLayoutParams(param0);
        binding.squareText.setLayoutParams(param0);
        binding.creativeText.setLayoutParams(param0);
        binding.blendText.setLayoutParams(param0);
        binding.backText.setLayoutParams(param0);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each of the six rows shares this params object and gets a top gap of 15/1280 of the
        // screen height, 22 px on a 1920 px screen.
        param1.topMargin = config.height * 15 / 1280;

        binding.linearOne.setLayoutParams(param1);
        binding.linearTwo.setLayoutParams(param1);
        binding.linearThree.setLayoutParams(param1);

        binding.linearFour.setLayoutParams(param1);
        binding.linearFive.setLayoutParams(param1);
        binding.linearSix.setLayoutParams(param1);

        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param3.bottomMargin = config.height * 10 / 1280;

        binding.toolLinear.setLayoutParams(param3);

        applyTextStyle(binding.neonText, 30);
        applyTextStyle(binding.dripText, 30);
        applyTextStyle(binding.tdText, 30);

        applyTextStyle(binding.artText, 30);
        applyTextStyle(binding.mirrorText, 30);
        applyTextStyle(binding.frameText, 30);

        applyTextStyle(binding.collageText, 30);
        applyTextStyle(binding.newText, 30);
        applyTextStyle(binding.squareText, 30);

        applyTextStyle(binding.creativeText, 30);
        applyTextStyle(binding.blendText, 30);
        applyTextStyle(binding.backText, 30);

        // The icon square follows screen height, not width: 1920*90/1280 = 135 px, with
        // 1920*25/1280 = 37 px of padding on each side inside it.
        int layoutWidth = config.height * 90 / 1280;

        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(layoutWidth, layoutWidth);
        param5.leftMargin = param5.rightMargin = config.width * 20 / 720;
        param5.topMargin = param5.bottomMargin = config.height * 5 / 1280;

        binding.savedIcon.setLayoutParams(param5);
        binding.rateIcon.setLayoutParams(param5);
        binding.shareIcon.setLayoutParams(param5);
        binding.langIcon.setLayoutParams(param5);

        int iconPadding = config.height * 25 / 1280;
        binding.savedIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        binding.rateIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        binding.shareIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        binding.langIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        applyTextStyle(binding.savedText, 27);
        applyTextStyle(binding.rateText, 27);
        applyTextStyle(binding.shareText, 27);
        applyTextStyle(binding.langText, 27);

        if (!config.isOnline) {
            showInterstitial(true);
        }

        AdConfigHolder unityHelper = new AdConfigHolder();

        // Consent metadata is committed before initialize. Any exception is printed, so the click
        // listeners below are still attached.
        try {
            MetaData metaData = new MetaData(StartActivity.this);
            metaData.set("privacy.mode", "mixed");
            metaData.commit();

            MetaData metaData1 = new MetaData(StartActivity.this);
            metaData1.set("user.nonbehavioral", false);
            metaData1.commit();

            // Init results go to UnityInitListener, built on the same AdConfigHolder whose
            // settings supply the id.
            UnityAds.initialize(StartActivity.this, unityHelper.settings.defaultAdId, new UnityInitListener(unityHelper));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.neonText.setOnClickListener(new NeonClickListener(this));
        binding.tdText.setOnClickListener(new ThreeDClickListener(this));
        binding.dripText.setOnClickListener(new DripClickListener(this));

        binding.mirrorText.setOnClickListener(new MirrorClickListener(this));
        binding.collageText.setOnClickListener(new CollageClickListener(this));
        binding.artText.setOnClickListener(new ArtClickListener(this));

        binding.frameText.setOnClickListener(new FrameClickListener(this));
        binding.newText.setOnClickListener(new UniqueClickListener(this));
        binding.creativeText.setOnClickListener(new CreativeClickListener(this));

        binding.squareText.setOnClickListener(new ColorscopeClickListener(this));
        binding.blendText.setOnClickListener(new BlendClickListener(this));
        binding.backText.setOnClickListener(new BackgroundClickListener(this));

        binding.savedLinear.setOnClickListener(new DownloadClickListener(this));
        binding.langLinear.setOnClickListener(new LangClickListener(this));

        binding.shareLinear.setOnClickListener(new ShareAppListener(this));
        binding.rateLinear.setOnClickListener(new MarketLinkClickListener(this));

        // Open the screen requested by a pending category or effect
        config.targetValues = null;
        // targetValues is cleared just above, so values from an earlier request never reach
        // MediaActivity. A category is matched by exact name against effectsMain; the first match
        // sets selectedIndex and opens HomeActivity with mainIndex 0, and no match opens nothing.
        if (!config.targetCategory.equals("")) {
            for (int i = 0; i < config.effectsMain.size(); i++) {
                if (config.effectsMain.get(i).name.equals(config.targetCategory)) {
                    config.selectedIndex = i;
                    config.mainIndex = 0;
                    startActivity(new Intent(StartActivity.this, HomeActivity.class));
                    break;
                }
            }
        } else if (!config.targetEffect.equals("")) {
            // The effect string is split on '_', and its letter is tested in the order N, B, C
            // anywhere in the text. The numbers after the letter must parse as ints; for example,
            // "N_3_7" gives targetValues {3, 7} and mainIndex 6.
            String[] result = config.targetEffect.split("_");
            if (config.targetEffect.contains("N")) {
                config.targetValues = new int[2];
                config.targetValues[0] = Integer.parseInt(result[1]);
                config.targetValues[1] = Integer.parseInt(result[2]);
                config.mainIndex = 6;
                startActivity(new Intent(StartActivity.this, MediaActivity.class));
            } else if (config.targetEffect.contains("B")) {
                // Example: "B_1_2_3" gives {1, 2, 3} and mainIndex 24; this branch needs at least
                // four parts after the split.
                config.targetValues = new int[3];
                config.targetValues[0] = Integer.parseInt(result[1]);
                config.targetValues[1] = Integer.parseInt(result[2]);
                config.targetValues[2] = Integer.parseInt(result[3]);
                config.mainIndex = 24;
                startActivity(new Intent(StartActivity.this, MediaActivity.class));
            } else if (config.targetEffect.contains("C")) {
                // Example: "C_5" gives {5} and mainIndex 21. A string with none of the three
                // letters opens nothing.
                config.targetValues = new int[1];
                config.targetValues[0] = Integer.parseInt(result[1]);
                config.mainIndex = 21;
                startActivity(new Intent(StartActivity.this, MediaActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // All menu and tool labels are reloaded from string resources, and clearing config.premium
        // makes this happen once each time the flag is set.
        if (config.premium) {
            binding.newText.setText(getResourceString(R.string.unique));
            binding.squareText.setText(getResourceString(R.string.colorscope));
            binding.blendText.setText(getResourceString(R.string.blend));
            binding.backText.setText(getResourceString(R.string.remove_back));

            binding.neonText.setText(getResourceString(R.string.neon));
            binding.dripText.setText(getResourceString(R.string.drip));
            binding.tdText.setText(getResourceString(R.string.threed_effect));

            binding.artText.setText(getResourceString(R.string.art_effect));
            binding.creativeText.setText(getResourceString(R.string.creative));
            binding.collageText.setText(getResourceString(R.string.collage));

            binding.mirrorText.setText(getResourceString(R.string.mirror));
            binding.frameText.setText(getResourceString(R.string.frame));

            binding.savedText.setText(getResourceString(R.string.created));
            binding.rateText.setText(getResourceString(R.string.rate));
            binding.shareText.setText(getResourceString(R.string.share));
            binding.langText.setText(getResourceString(R.string.language));

            config.premium = false;
        }

        // In debug mode the banner loads at once. Otherwise a StartTimerTask ticks each second
        // after any earlier timer is cancelled, so resumes never stack pollers.
        if (config.debugMode) {
            loadBanner();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new StartTimerTask(this), 1000, 1000);
        }

        try {
            // listFiles returns null for a missing directory, and the resulting exception is
            // caught, so the cleanup is skipped in that case. Only direct entries are deleted, and
            // File.delete leaves non-empty subdirectories in place.
            File[] files = new File(config.getDeepDir(this)).listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
