/*
 * Builds the language rows from the languages string array and marks the row whose locale suffix
 * equals the saved language. The Done button is handed to LangSelectListener, and
 * noLanguageSelected records whether the saved language was empty when the screen opened. While
 * resumed outside debug mode, a Timer runs UiTimerTask once a second after a one-second delay, and
 * onPause cancels it. In debug mode the banner is loaded at once instead.
 */
package com.selnedex.photoeffectshattering.lang;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import app.ads.NativeAdManager;
import app.databinding.ToolbarRecyclerBaseBinding;
import app.language.LangListAdapter;
import app.language.LangSelectListener;
import app.language.UiTimerTask;
import app.model.SplitKey;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Language list. Done saves the active row's language (LangSelectListener); on first run it goes
 * on to StartActivity, otherwise it goes back.
 */
public class LangActivity extends BaseActivity {

    public ToolbarRecyclerBaseBinding binding;
    public LangListAdapter adapter;
    public ArrayList<SplitKey> languages = new ArrayList<>();
    public boolean noLanguageSelected;
    public Timer timer;

    /**
     * Tries the native banner first and falls back to the image banner only when showNativeBanner
     * returns false.
     */
    public void loadAd() {
        if (!NativeAdManager.getInstance().showNativeBanner(this, binding.adFrame)) {
            NativeAdManager.getInstance().showImageBanner(this, binding.adFrame);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lang);
        // Read once, before Done can save anything, so it holds the state when the screen opened;
        // an empty saved language counts as none selected.
        noLanguageSelected = BaseApplication.getLanguage().equals("");

        // Each entry is "shown name_locale code"; the saved one starts marked.
        for (String entry : getResources().getStringArray(R.array.languages)) {
            SplitKey language = new SplitKey(entry);
            // Each row is compared with the saved language; when nothing is saved (empty string),
            // no row starts active unless an entry's suffix is itself empty.
            language.active = language.suffix.equals(BaseApplication.getLanguage());
            languages.add(language);
        }
        adapter = new LangListAdapter(this, languages);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.doneButton.setOnClickListener(new LangSelectListener(this));
        binding.toolbar.setTitle(getResourceString(R.string.language));
        binding.toolbar.setJazzyBarListener(this::onBackPressed);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (config.debugMode) {
            loadAd();
        } else {
            // Cancelling the older timer first keeps a second resume from leaving two timers
            // firing. A cancelled Timer cannot be scheduled again, so a new one is made each time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new UiTimerTask(this), 1000, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            // Nulling it tells the next onResume that nothing is left to cancel.
            timer.cancel();
            timer = null;
        }
    }
}
