/*
 * Confirm handler for the language screen. It finds the first active item in the adapter, falling
 * back to index 0 when none is active, and reads the matching entry from the activity's languages
 * list. If that language is already current, it just goes back. Otherwise it stores the language
 * under "lang", pushes it into the resources configuration and then leaves the screen.
 */
package app.language;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.selnedex.photoeffectshattering.lang.LangActivity;

import java.util.Locale;

public final class LangSelectListener implements View.OnClickListener {
    public final LangActivity activity;

    @Override
    public final void onClick(View view) {
        LangActivity _this = activity;
        LangListAdapter adapter = _this.adapter;
        int pos = 0;
        for (int i = 0; i < adapter.items.size(); ++i) {
            if (adapter.items.get(i).active) {
                pos = i;
                break;
            }
        }
        // pos comes from the adapter's items but indexes activity.languages, so both lists must
        // line up entry for entry.
        String curLang = _this.languages.get(pos).suffix;
        if (BaseApplication.getLanguage().equals(curLang)) {
            _this.onBackPressed();
        } else {
            // commit() writes the preference synchronously, before the configuration is changed
            // below.
            BaseApplication.prefsEditor.putString("lang", curLang).commit();
            Locale locale = new Locale(curLang);
            Resources resources = _this.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, metrics);
            // There are two exits after a change: normally the premium flag is set and the screen
            // goes back, but with noLanguageSelected set the app opens StartActivity and finishes
            // this screen.
            if (!_this.noLanguageSelected) {
                _this.config.premium = true;
                _this.onBackPressed();
            } else {
                _this.startActivity(new Intent(_this, StartActivity.class));
                _this.finish();
            }
        }
    }

    public LangSelectListener(LangActivity activity) {
        this.activity = activity;
    }
}
