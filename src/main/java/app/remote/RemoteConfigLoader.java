package app.remote;

import android.content.Context;

import b.d.d.h0.b_2;
import b.d.d.h0.m;
import b.d.d.h0.r;
import b.d.d.h0.s;
import b.d.d.h0.t.p;
import b.d.d.j_2;
import b.d.d.v.y;

import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

/**
 * The constructor starts the fetch at once. Results arrive later, and ConfigCompleteListener
 * writes them into the shared settings.
 */
public class RemoteConfigLoader {
    public Context context;
    public ConfigCallback callback;
    public EditorState settings = EditorState.getInstance();

    public RemoteConfigLoader(Context ctx, ConfigCallback callback) {
        context = ctx;
        this.callback = callback;
        j_2 app = j_2.c();
        app.a();
        m config = app.d_4.a(s.class).c();
        // apply a minimum fetch interval of 60 seconds
        r.b_2 settingsBuilder = new r.b_2();
        settingsBuilder.a = 60L;
        r configSettings = new r(settingsBuilder, null);
        Tasks.call(config.b_4, new b.d.d.h0.a(config, configSettings));
        // fetch with the stored minimum interval, then activate and report back
        p fetcher = config.f;
        long minInterval = fetcher.g.a.getLong("minimum_fetch_interval_in_seconds", p.i);
        // Copies the header map so that adding the fetch-type header leaves fetcher.h unchanged.
        HashMap headers = new HashMap<>(fetcher.h);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        fetcher.e.b().continueWithTask(fetcher.c, new b.d.d.h0.t.f_2(fetcher, minInterval, headers)).onSuccessTask(y.INSTANCE, b_2.a)
                .onSuccessTask(config.b_4, new b.d.d.h0.c_2(config)).addOnCompleteListener(new ConfigCompleteListener(this, config))
                .addOnFailureListener(Exception::printStackTrace);
    }

    /**
     * Declares no methods. ConfigCompleteListener casts it to SplashActivity, so only that
     * implementation gets a response.
     */
    public interface ConfigCallback {
    }
}
