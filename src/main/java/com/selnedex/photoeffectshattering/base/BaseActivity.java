/*
 * Shared base for the app's screens, with helpers for fonts, text sizing, store links, toasts and
 * ads. The helpers read the typeface and screen width from the EditorState singleton, so those
 * values must be filled before the helpers are called. A back press first runs the normal
 * navigation and then requests an interstitial. onCreate keeps the screen on and marks the window
 * secure.
 */
package com.selnedex.photoeffectshattering.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdManager3;
import app.remote.EditorState;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

public class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the singleton once for each activity instance; the helpers below read typeface
     * and width from it.
     */
    public EditorState config = EditorState.getInstance();

    public final static int DEFAULT_VALUE = 0;

    public String getResourceString(int id) {
        return this.getResources().getString(id);
    }

    /**
     * Tries the market scheme first. If no activity can handle it, startActivity throws and the
     * same listing opens through the web URL instead. A second failure is only logged.
     */
    public void openPlayStore(String packageName) {
        try {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Walks the tab strip's view tree: child 0 of the TabLayout holds one ViewGroup per tab, and
     * each TextView inside a tab gets the shared typeface. Any other layout throws a
     * ClassCastException, which is caught and logged.
     */
    public void applyTabTypeface(TabLayout tabLayout) {
        try {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(config.typeface);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales fontSize against a 720-pixel reference width and sets the result in pixels. With
     * fontSize 30 on a 1080-wide screen the size is 1080*30/720 = 45 px. Integer division
     * truncates, so width 1000 and size 25 give 34 px.
     */
    public void applyTextStyle(View view, int fontSize) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (config.width * fontSize) / 720);
            ((TextView) view).setTypeface(config.typeface);
        } else if (view instanceof EditText) {
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (config.width * fontSize) / 720);
            ((EditText) view).setTypeface(config.typeface);
        } else if (view instanceof Button) {
            ((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (config.width * fontSize) / 720);
            ((Button) view).setTypeface(config.typeface);
        } else if (view instanceof RadioButton) {
            ((RadioButton) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (config.width * fontSize) / 720);
            ((RadioButton) view).setTypeface(config.typeface);
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (config.width * fontSize) / 720);
            ((CheckBox) view).setTypeface(config.typeface);
        }
    }

    public void showBanner(FrameLayout banner_layout) {
        AdManager3.getInstance().loadBanner(this, banner_layout, false);
    }

    /**
     * Restyles the toast's own text view with the shared typeface. If getView returns null or a
     * different layout, the cast or the child lookup throws, and a plain unstyled toast is shown
     * instead.
     */
    public void showToast(String msg) {
        try {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            LinearLayout toastGroup = (LinearLayout) toast.getView();
            TextView toastTextView = (TextView) toastGroup.getChildAt(0);
            toastTextView.setTypeface(config.typeface);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On the splash path the preloaded interstitial is shown directly, and only when the intro
     * setting is on and tempPath is empty. Every other caller goes through
     * AdManager.showInterstitial.
     */
    public void showInterstitial(boolean isSplash) {
        if (isSplash) {
            AdManager adManager = AdManager.getInstance();
            if (adManager.settings.showIntro && adManager.settings.tempPath.equals("")) {
                try {
                    InterstitialAd spl = adManager.interstitialAd;
                    if (spl != null) {
                        spl.show(BaseActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            AdManager.getInstance().showInterstitial(BaseActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the back navigation has already run.
        showInterstitial(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
