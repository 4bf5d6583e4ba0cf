/*
 * Builds the app's home screen and starts the shared state that the other screens read through the
 * Jazzy singleton. onCreate sets up the ad SDKs and stores the screen size in Jazzy. It then
 * decrypts bundled asset text into Jazzy fields, seeds the item lock table, and, only when a
 * network is available, starts background tasks that fetch remote settings, promoted apps and an
 * item-name list. Six effect buttons each set jazzy.IS to a mode number and open SecondScreenNew
 * once both storage permissions are granted; six fixed tiles and one promoted tile open store
 * pages. setApp runs on the main thread after a successful promoted-app fetch and feeds Jazzy's ad
 * lists and IDs before the banner and other ads load, and back presses open a reusable exit
 * dialog.
 */
package com.selnedex.photoeffectshattering;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.appnext.base.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import listener.BannerAdListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import service.AESHelper;
import service.DownloadAllPost;
import service.Post;

import utils.Utils;

/**
 * Implements OnClickListener so one onClick serves every button and tile, and IUnityAdsListener so
 * finished video ads are routed back through onUnityAdsFinish.
 */
public class StartScreen extends Activity implements OnClickListener, IUnityAdsListener {
	/**
	 * Both storage permissions; hasAllPermissions checks each one, and an effect button proceeds
	 * straight to SecondScreenNew only when all are granted.
	 */
	private static final String[] PERMISSIONS = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
    LinearLayout bottomLinear;
	FrameLayout adBar;
	FrameLayout valentine_frame_all;
	TextView download_title;
	Animation zoomin;
	TextView downloadText;
    Handler handler;
    /**
     * Shared singleton; the width and height stored into it in onCreate drive every size formula
     * in defineIDs, drawScreen and openExitDialog, so they must be set before defineIDs runs.
     */
    Jazzy jazzy = Jazzy.getInstance();
	Button effectBtn;
    Button rect_boxBtns, shadowBtn, shaterringBtn,
            magicBox, creativeBox;
    /**
     * Six-slot view arrays filled in defineIDs; index i holds the views with ids app(i+1),
     * icon(i+1) and text(i+1).
     */
    LinearLayout[] appBtn = new LinearLayout[6];
    ImageView[] icon = new ImageView[6];
	TextView[] text = new TextView[6];
	/**
	 * Tile captions, parallel by index with appPackage and appIcon, so all three arrays must keep
	 * length 6 and the same order.
	 */
	String[] appName = new String[]{"DSLR Photo\nEditor", "Magic Carbon\n-Glitter Art",
			"Photo Paint\nEffect", "Photo Blending\nEffect", "3D Photo\nEffect", "Photo Sketch\nMask"};
	String[] appPackage = new String[]{"com.jazzyapps.photoeditor", "com.selnedex.glittereffect",
	"com.selnedex.paintandsketcheffect", "com.selnedex.photoblendeffect",
			"com.selnedex.photoeffect3d", "com.selnedex.photosketchmask"};
	int[] appIcon = new int[]{R.drawable.icon_dslr, R.drawable.icon_magic_carbon,
			R.drawable.icon_paint_sketch, R.drawable.icon_photo_blen,
			R.drawable.icon_3d_effect, R.drawable.icon_sketch_mask};
	LinearLayout valentine_gif;
	ImageView valentine_gif_img;
	TextView valentine_gif_txt;
	Dialog exitDialog;
	TextView rate;
	/**
	 * Filled by getApps on its worker thread and read by setApp on the main thread after
	 * onPostExecute.
	 */
	JSONArray jsonArray_all;
	/**
	 * Package of the promoted tile; chosen at random in onCreate and overwritten by getApps when
	 * the server answers.
	 */
	String app_link = "";
	String app_icon = "";
	String app_name = "";
	/**
	 * True only when this launch created a fresh lock record, which makes setLock build default
	 * values instead of parsing the stored string.
	 */
	boolean islockset = false;
	Post post = new Post();
	/**
	 * getData turns each entry into a file name by appending ".jpg", keeping this order, so index
	 * 0 becomes "no_filter.jpg".
	 */
	String[] iconM = new String[]{"no_filter",
			"Color2Man_L-p365",
			"Gossip2Girl_L-p112",
			"Begonia_yiji45",
			"Hope_p121",
			"Alicia_p120",
			"Childhood_L-p295",
			"Modern_L-p432",
			"Mosaic_mosaic03",
			"Hughes_man07",
			"Devil_L-p245",
			"Cartoon_L-p446",
			"People_p134",
			"Pilot_p106",
			"Bye2World_L-p255",
			"Classic_L-p433",
			"Collage_L-p221",
			"Red2Face_L-zi41",
			"Young2Girl_g63",
			"Color_L-p383",
			"Owl_L-p240",
			"Cubisme_L-p250",
			"Mink_pa78",
			"Cube_L-p252",
			"Curly2Hair_hair06",
			"Dali_da58",
			"Leona_L-p349",
			"Quinn2Q_L-p229",
			"Frozen_ice69",
			"Picasso_L-p254",
			"Golden_n30",
			"Woman2&2Parasol_mo74",
			"Waiting_zhan47",
			"Charcoal_L-p269",
			"Medusa_L-p242",
			"Pow_p123",
			"Poke_pokemon33",
			"Polvella_L-p228",
			"Sister_L-pic31",
			"Woman_se04",
			"Roland_L-p202",
			"Twinkle_p142",
			"Seemel_L-p369",
			"Rain_L-r80",
			"Snowman_L-p436",
			"Tears_tear01",
			"The2Starry2Night_B-v2",
			"Stegosaurus_L-p243",
			"Cold2Night_L-p257",
			"Ella_dd60",
			"Firedrake_L-p246",
			"Flare_L-p367",
			"Gachet_jia20",
			"Wave_wave03",
			"Mordor_L-p247",
			"Unicorn_girl65",
			"Demoiselles_L-ya44",
			"Wonderland_p102",
			"Pixelart_L-p398",
			"Gothic_gothic01",
			"Watercolor_ma72",
			"Wool_L-p457",
			"Fly_L-p427",
			"Haze_L-p251",
			"Transverseline_transverseline01",
			"The2Eye_L-p244",
			"Sunset_sj86",
			"Street_L-roland03",
			"Stranger_p111",
			"Skrik_nahan28",
			"Schrei_L-p284",
			"Rabbit_p129",
			"Phoenix_L-p363",
			"Mononoke_mononoke01",
			"Mononoke2Hime_L-p126",
			"Mad2Hatter_p131",
			"Picabia_e18",
			"Bye2World_L-p255",
			"Seaman_L-shu39",
			"Bride_L-brige52",
			"Baby_hank68",
			"Cineda_self85",
            "Corsair_b50"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.start_screen);

        // Each SDK start-up sits in its own try so a failure in one does not stop the rest of
        // onCreate.
        try {
            MobileAds.initialize(this, getResources().getString(R.string.app_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Appnext.init(getApplicationContext());
        } catch (Exception ignored) {
        }
		// Keeps the display awake while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		try {

			// Passing this activity as the listener is what routes ad completion callbacks to
			// onUnityAdsFinish below.
			UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this, false);
		} catch (Exception ignored) {}

		// Sizes later scale from a 720 by 1280 reference; on a 1080-pixel-wide screen a 30/720
		// text size works out to 30*1080/720 = 45 px.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		jazzy.height = metrics.heightPixels;
		jazzy.width = metrics.widthPixels;
		// Each jazzy.Value assignment is followed by a jazzy.l call whose decrypted result goes to
		// a different field, so the pairs must stay in this order; array_name later becomes the
		// address getArray requests.
		jazzy.Value = "array_name.json";
        jazzy.array_name = Jazzy.decryption(jazzy.l(getApplicationContext()));
        jazzy.Value = "array_image.json";
        jazzy.array_image = Jazzy.decryption(jazzy.l(getApplicationContext()));
        jazzy.Value = "array_key.json";
        Jazzy.new_id = Jazzy.decryption(jazzy.l(getApplicationContext()));
		// Must come after the metrics above because defineIDs and drawScreen size every view from
		// jazzy.width and jazzy.height.
		defineIDs();
		jazzy.loadFullAdAppNext(getApplicationContext());
		// A fresh 150-slot table is allocated before setLock runs; on a first launch, shown by an
		// empty stored number, the stored lock string is cleared, the number set to "1" and
		// islockset raised so setLock builds defaults.
		jazzy.islock = new String[150];
		if (Jazzy.getNum().equals("")) {
			Jazzy.setlock("");
			Jazzy.setNum("1");
			islockset = true;
		}
        Utils.l(getApplicationContext());
        // An empty stored name falls back to AESHelper.NAME.
        if (Jazzy.getName().equals(""))
			Jazzy.setName(AESHelper.NAME);

		// decryption returns "" if decrypting fails, so banner_pre is never left holding an
		// exception.
		jazzy.banner_pre = decryption(loadAsset(getApplicationContext(), "getbanner.json"));
        jazzy.seedValue = "YOUR_SEED_VALUE_1";
        try {
            jazzy.runnable = AESHelper.decrypt(jazzy.seedValue, loadOctra(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        jazzy.seedValue = "YOUR_SEED_VALUE_2";
        try {
            String[] infoSplit = jazzy.runnable.split(getResources().getString(R.string.s8));
            jazzy.todo = new String[infoSplit.length];
            for (int i = 0; i < infoSplit.length; i++) {
                String value = AESHelper.decrypt(jazzy.seedValue, infoSplit[i]);
                jazzy.todo[i] = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

		// Rebuilds the image file list off the main thread, independent of the network.
		new getData().execute();
		// nextInt(2) gives 0 or 1, choosing one of two built-in promoted apps; getApps may later
		// replace the text, icon and app_link.
		rand_num = new Random().nextInt(2);
		if (rand_num == 0) {
			valentine_gif_txt.setText("Photo Sketch Mask");
			valentine_gif_img.setImageResource(R.drawable.icon_sketch_mask);
			app_link = "com.selnedex.photosketchmask";
		} else {
			valentine_gif_txt.setText("Photo Blending Effect");
			valentine_gif_img.setImageResource(R.drawable.icon_photo_blen);
			app_link = "com.selnedex.photoblendeffect";
		}
		// Runs after the lock array is allocated, because setLock writes into every slot of it.
		styles();
        // Without a network none of these tasks run, so setApp is never called, the promoted tile
        // keeps its random default and no banner is built.
        if(jazzy.isNetworkAvaliable(getApplicationContext())) {
            new getHindiFromServer().execute();
            new getApps().execute();
            new getArray().execute();
        }
	}

	/**
	 * Decrypts with a fixed key and returns "" on any failure, so callers always get a string.
	 */
	public String decryption(String value) {
		String str = "";
		try {
			str = AESHelper.decrypt("YourSecKey", value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return str;
	}

	/**
	 * Reads the whole asset into one buffer sized from available() and decodes it as UTF-8; any
	 * IOException yields "".
	 */
	public String loadAsset(final Context context, final String path) {
		try {
			InputStream is = context.getAssets().open(path);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			return new String(buffer, "UTF-8");
		} catch (IOException exc) {
			exc.printStackTrace();
		}
		return "";
	}

    /**
     * Same as loadAsset but always reads the asset named "octra".
     */
    public String loadOctra(final Context context) {
        try {
            InputStream is = context.getAssets().open("octra");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        return "";
    }

	/**
	 * Refreshes the lock table, then refills jazzy.data from one of two AESHelper tables picked by
	 * Jazzy.isNew(); clearing first stops the second call from getHindiFromServer from appending a
	 * duplicate set.
	 */
	private void styles() {
		setLock();
		jazzy.data.clear();
		if (Jazzy.isNew()) {
			for (int i = 0; i < AESHelper.value.length; i++) {
				jazzy.data.add(AESHelper.value[i]);
			}
		} else {
			for (int i = 0; i < AESHelper.valuee.length; i++) {
				jazzy.data.add(AESHelper.valuee[i]);
			}
		}
	}

	/**
	 * Parses the stored table unless it is empty or this launch just created it; the stored form
	 * is Arrays.toString output such as "[0, 1, 0]", so brackets and spaces are stripped before
	 * splitting on commas, and the parsed array takes the stored length rather than 150.
	 */
	void setLock() {
		if (!Jazzy.getlock().equals("") && !islockset) {
			jazzy.islock = Jazzy.getlock().replace("[", "").replace("]", "")
					.replace(" ", "").split(",");
		} else {
			// Building defaults also resets the stored name to AESHelper.NAME.
			Jazzy.setName(AESHelper.NAME);
			// Under the new layout index 4 gets "1", index 5 "0", and every index from 55 on is
			// "1"; the other layout marks a different set of indexes and everything from 94 on.
			if (Jazzy.isNew()) {
				for (int i = 0; i < jazzy.islock.length; i++) {
					if (i == 4 || i == 9 || i == 13 || i == 18 || i == 23 || i == 28 || i == 33
							|| i == 38 || i == 43 || i == 48 || i == 53 || i >= 55) {
						jazzy.islock[i] = "1";
					} else {
						jazzy.islock[i] = "0";
					}
				}
			} else {
				for (int i = 0; i < jazzy.islock.length; i++) {
					if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24 || i == 29 || i == 34
							|| i == 39 || i == 44 || i == 49 || i == 54 || i == 59 || i == 69 || i == 79 || i == 89|| i >= 94) {
						jazzy.islock[i] = "1";
					} else {
						jazzy.islock[i] = "0";
					}
				}
			}
			// Persists the built table in the same bracketed form that the parsing branch reads on
			// the next launch.
			Jazzy.setlock(Arrays.toString(jazzy.islock));
		}
	}

	@Override
	public void onUnityAdsReady(String s) {}

	@Override
	public void onUnityAdsStart(String s) {}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}

	@Override
	public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
		if (s.equals("rewardedVideo")) {
            if (VideoScreen.handler != null) {
                Message m = new Message();
                m.what = 127;
                VideoScreen.handler.sendMessage(m);
            }
		} else {
			jazzy.StartTimer();
		}
	}

    /**
     * Replaces jazzy.imageDatas with iconM entries plus ".jpg", e.g. "Hope_p121" becomes
     * "Hope_p121.jpg".
     */
    private class getData extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... args) {
            try {
                jazzy.imageDatas.clear();
                for (int i = 0; i < iconM.length; i++) {
                    jazzy.imageDatas.add(iconM[i] + ".jpg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

	/**
	 * POSTs this package name to the address decrypted after Value is set to "array1.json"; the
	 * first data element supplies the promoted tile's name, package and logo, and isDone is raised
	 * only after all three reads succeed.
	 */
	private class getApps extends AsyncTask<String, String, String> {
		boolean isDone = false;

		@Override
		protected String doInBackground(String... args) {
			String json1 = "";
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("app", getPackageName()));
				jazzy.Value = "array1.json";
				json1 = post.makeHttpRequest(Jazzy.decryption(jazzy.l(getApplicationContext())), "POST", params);

				// A plain substring test: any response without the word "data" skips parsing and
				// leaves isDone false.
				if (!json1.contains("data"))
					return null;

				jsonArray_all = new JSONObject(json1).getJSONArray("data");

				app_name = new JSONObject(json1).getJSONArray("data")
						.getJSONObject(0).getString("name");
				app_link = new JSONObject(json1).getJSONArray("data")
						.getJSONObject(0).getString("package");
				app_icon = new JSONObject(json1).getJSONArray("data")
						.getJSONObject(0).getString("logo");

				isDone = true;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			try {
				// The second data element's "link", when present, replaces the new_id decrypted in
				// onCreate; its absence is silently ignored.
				json1 = new JSONObject(json1).getJSONArray("data").getJSONObject(1).getString("link");
				Jazzy.new_id = json1;
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);
			if (isDone)
				setApp();
		}
	}

	/**
	 * GETs the array_name address and expects a JSON array; only entries containing ".jpg" are
	 * kept, bad entries are skipped one by one, and a failure before the new list is made leaves
	 * item_name unchanged.
	 */
	private class getArray extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... args) {
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				String json1 = post.makeHttpRequest(jazzy.array_name, "GET", params);
				JSONArray jsonArray = new JSONArray(json1);
				jazzy.item_name = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						if (jsonArray.getString(i).contains(".jpg")) {
							jazzy.item_name.add(jsonArray.getString(i));
						}
					} catch (Exception ignored) {}
				}
			} catch (Exception e) {}
			return null;
		}
	}

	/**
	 * GETs remote settings using the address decrypted from Utils.strings[7]; when the reply
	 * contains "data", the stored name and new flag are updated and styles reruns so jazzy.data
	 * follows the new flag.
	 */
	private class getHindiFromServer extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... args) {
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("package", getPackageName()));

				String json1 = post.makeHttpRequest(Jazzy.decryption(Utils.strings[7]), "GET", params);
				if(json1.contains("data")) {
					Jazzy.setName(jazzy.getName(json1));
					Jazzy.setNew(jazzy.getNew(json1));
					// The lock defaults change with the flag only while islockset is true;
					// afterwards setLock just reparses the stored table.
					styles();
				}
			} catch (Exception ignored) {
			}
			return null;
		}
	}

	/**
	 * Shows the promoted app's name and loads its icon from the decrypted base address plus the
	 * logo path, with a loader image until it arrives; the callbacks are empty.
	 */
	void setApp() {
		valentine_gif_txt.setText(app_name);
		jazzy.Value = "array2.json";
		Picasso.with(getApplicationContext()).load(
				Jazzy.decryption(jazzy.l(getApplicationContext())) + app_icon).placeholder(R.drawable.loader)
				.into(valentine_gif_img, new Callback() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onError() {
					}
				});
		try {
			// Each entry goes to the list of the first key it has, checked in the order ads, int,
			// ntv_big, ntv_small, so an entry with both ads and int lands only in the ads lists;
			// entries with none are skipped and lists are appended, not cleared.
			if (jsonArray_all != null && jsonArray_all.length() > 0) {
				for (int i = 0; i < jsonArray_all.length(); i++) {
					if (jsonArray_all.getJSONObject(i).has("ads")) {
						jazzy.app_link.add(jsonArray_all.getJSONObject(i).getString("package"));
						jazzy.app_icon.add(jsonArray_all.getJSONObject(i).getString("logo"));
					} else if (jsonArray_all.getJSONObject(i).has("int")) {
						jazzy.app_link_int.add(jsonArray_all.getJSONObject(i).getString("package"));
						jazzy.app_icon_int.add(jsonArray_all.getJSONObject(i).getString("logo"));
					} else if (jsonArray_all.getJSONObject(i).has("ntv_big")) {
						jazzy.app_link_native_big.add(jsonArray_all.getJSONObject(i).getString("package"));
						jazzy.app_icon_native_big.add(jsonArray_all.getJSONObject(i).getString("logo"));
					} else if (jsonArray_all.getJSONObject(i).has("ntv_small")) {
                        jazzy.app_link_native_small.add(jsonArray_all.getJSONObject(i).getString("package"));
                        jazzy.app_icon_native_small.add(jsonArray_all.getJSONObject(i).getString("logo"));
                    }
				}
				// The first element must carry all four ad unit IDs; a missing key throws and
				// skips the banner, native, interstitial and download steps below.
				jazzy.banner_id = jsonArray_all.getJSONObject(0).getString("banner");
				jazzy.interstitial_id = jsonArray_all.getJSONObject(0).getString("interstitial");
				jazzy.native_id = jsonArray_all.getJSONObject(0).getString("native");
				jazzy.video_id = jsonArray_all.getJSONObject(0).getString("video");
				// Builds the banner first, then loads native and interstitial ads, then downloads
				// the interstitial icons gathered above.
				InitBannerAd();
				jazzy.loadNativeExpress(getApplicationContext());
				jazzy.loadInterstitialAd(this);
				onResume();
				new DownloadAllPost(this, jazzy.app_icon_int).execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds views and sizes text from screen width; a 30/720 size gives 30 px on a 720-pixel-wide
	 * screen and 60 px on a 1440-pixel one.
	 */
	private void defineIDs() {
		bottomLinear = findViewById(R.id.bottom_linear);
		adBar = findViewById(R.id.adbar);
		downloadText = findViewById(R.id.download);
		effectBtn = findViewById(R.id.effect_btn);
		rect_boxBtns = findViewById(R.id.rect_box);
        shadowBtn = findViewById(R.id.shadow_box);
        shaterringBtn = findViewById(R.id.shaterring_btn);
        magicBox = findViewById(R.id.magic_box);
        creativeBox = findViewById(R.id.creative_box);

		download_title = findViewById(R.id.download_title);
		valentine_frame_all = findViewById(R.id.valentine_frame);
		valentine_gif = findViewById(R.id.valentine_gif);
		valentine_gif_txt = findViewById(R.id.valentine_gif_text);
		valentine_gif_img = findViewById(R.id.valentine_gif_icon);
		// Looks up the six tiles by generated id names such as "app1" and "icon1", using
		// icon.length as the bound for all three arrays.
		for (int i = 0; i < icon.length; i++) {
			appBtn[i] = findViewById(getResources().getIdentifier("app" + (i + 1), "id", getPackageName()));
			icon[i] = findViewById(getResources().getIdentifier("icon" + (i + 1), "id", getPackageName()));
			text[i] = findViewById(getResources().getIdentifier("text" + (i + 1), "id", getPackageName()));
			text[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
			icon[i].setImageResource(appIcon[i]);
			text[i].setText(appName[i]);
			appBtn[i].setOnClickListener(this);
		}
		// drawScreen needs the views found above, so it must stay after these lookups.
		drawScreen();
		effectBtn.setOnClickListener(this);
		rect_boxBtns.setOnClickListener(this);
        shaterringBtn.setOnClickListener(this);
        shadowBtn.setOnClickListener(this);
        magicBox.setOnClickListener(this);
        creativeBox.setOnClickListener(this);
		effectBtn
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
		rect_boxBtns
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
        shadowBtn
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
        magicBox
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
        creativeBox
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);

        shaterringBtn
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30 / 720);
		downloadText
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 25 / 720);

		valentine_gif.setOnClickListener(this);
		valentine_gif_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width
				* 30 / 720);

		download_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width
				* 23 / 720);
		// Integer math truncates: a 1920-pixel-high screen gives 1920*5/1280 = 7 px, not 7.5.
		download_title.setPadding(0, (jazzy.height * 5 / 1280),0, (jazzy.height * 5 / 1280));
	}

	int rand_num = 0;

	/**
	 * Sets sizes as fractions of the 720 by 1280 reference; icons are squares of width*100/720, so
	 * 150 px on a 1080-pixel-wide screen, and effect buttons width*200/720, so 300 px there.
	 */
	private void drawScreen() {
		LinearLayout.LayoutParams container = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bottomLinear.setLayoutParams(container);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				jazzy.width * 100 / 720, jazzy.width * 100 / 720);
		layoutParams.bottomMargin = (jazzy.height * 5 / 1280);
		layoutParams.topMargin = (jazzy.height * 5 / 1280);

		// All six icons share one LayoutParams instance, so changing it later would resize every
		// icon at once.
		for (int i = 0; i < icon.length; i++) {
			icon[i].setLayoutParams(layoutParams);
		}

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				jazzy.width * 200 / 720, jazzy.width * 200 / 720);
		effectBtn.setLayoutParams(layoutParams1);
		rect_boxBtns.setLayoutParams(layoutParams1);
        shadowBtn.setLayoutParams(layoutParams1);
        shaterringBtn.setLayoutParams(layoutParams1);
        magicBox.setLayoutParams(layoutParams1);
        creativeBox.setLayoutParams(layoutParams1);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = (jazzy.height * 10 / 1280);
		for (int i = 0; i < icon.length; i++) {
			text[i].setLayoutParams(layoutParams);
		}
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = layoutParams.bottomMargin = (jazzy.height * 10 / 1280);
		downloadText.setLayoutParams(layoutParams);

		// Edits the existing params in place; the casts rely on the parents declared in the layout
		// being LinearLayout or FrameLayout.
		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) valentine_frame_all
				.getLayoutParams();
		layoutParams3.height = jazzy.getHeight(130);
		layoutParams3.rightMargin = (jazzy.height * 5 / 1280);
		layoutParams3.leftMargin = (jazzy.height * 5 / 1280);
		layoutParams3.bottomMargin = (jazzy.height * 5 / 1280);

		FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.new_tag)
				.getLayoutParams();
		layoutParams5.height = layoutParams5.width = jazzy.getHeight(110);
		LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) valentine_gif_img
				.getLayoutParams();
		layoutParams6.width = layoutParams6.height = (jazzy.height * 110 / 1280);
		layoutParams6.rightMargin = (jazzy.width * 10 / 720);
		LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) valentine_gif_txt
				.getLayoutParams();
		layoutParams7.topMargin = layoutParams7.bottomMargin = (jazzy.height * 2 / 1280);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull final String permissions[], @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return;
			}
		}
		Intent i = new Intent(getApplicationContext(), SecondScreenNew.class);
		startActivity(i);
	}

	public static void requestAllPermissions(Activity activity, String[] requiredPermissions) {
		// Uses request code 0, which onRequestPermissionsResult does not inspect.
		ActivityCompat.requestPermissions(activity, requiredPermissions, 0);
	}

	/**
	 * Returns false at the first permission not granted; an empty array yields true.
	 */
	public static boolean hasAllPermissions(Activity activity, String[] requiredPermissions) {
		for (String permission : requiredPermissions) {
			if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == effectBtn) {
			jazzy.IS = 1;
			if (hasAllPermissions(StartScreen.this, PERMISSIONS))
				startActivity(new Intent(getApplicationContext(), SecondScreenNew.class));
			else
				requestAllPermissions(StartScreen.this, PERMISSIONS);
		} else if (v == rect_boxBtns) {
			jazzy.IS = 0;
			if (hasAllPermissions(StartScreen.this, PERMISSIONS))
				startActivity(new Intent(getApplicationContext(), SecondScreenNew.class));
			else
				requestAllPermissions(StartScreen.this, PERMISSIONS);
		}  else if (v == shadowBtn) {
            jazzy.IS = 3;
            if (hasAllPermissions(StartScreen.this, PERMISSIONS))
                startActivity(new Intent(getApplicationContext(), SecondScreenNew.class));
            else
                requestAllPermissions(StartScreen.this, PERMISSIONS);
        } else if (v == shaterringBtn) {
            jazzy.IS = 2;
            if (hasAllPermissions(StartScreen.this, PERMISSIONS))
                startActivity(new Intent(getApplicationContext(), SecondScreenNew.class));
            else
                requestAllPermissions(StartScreen.this, PERMISSIONS);
        } else if (v == magicBox) {
            jazzy.IS = 4;
            if (hasAllPermissions(StartScreen.this, PERMISSIONS))
                startActivity(new Intent(getApplicationContext(), SecondScreenNew.class));
            else
                requestAllPermissions(StartScreen.this, PERMISSIONS);
        } else if (v == creativeBox) {
            jazzy.IS = 5;
            if (hasAllPermissions(StartScreen.this, PERMISSIONS))
                startActivity(new Intent(getApplicationContext(), SecondScreenNew.class));
            else
                requestAllPermissions(StartScreen.this, PERMISSIONS);
        } else if (v == valentine_gif) {
			// Tries the store app's link first and falls back to the web link when no activity can
			// handle it.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(jazzy.getMarketLink() + app_link)));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(jazzy.getWebLink() + app_link)));
			}
		}
		// Runs for every click, and at most one tile can match the clicked view.
		for (int i = 0; i < icon.length; i++) {
			if (v == appBtn[i]) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appPackage[i])));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id=" + appPackage[i])));
				}
			}
		}
	}

	/**
	 * Hides the bar until a message with what 123 reaches the handler; the handler must exist
	 * before LoadBannerAd because it is passed to BannerAdListener.
	 */
	private void InitBannerAd() {
		adBar.setVisibility(View.GONE);
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 123) {
					adBar.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		LoadBannerAd(adBar);
	}

	/**
	 * Creates a new smart-size banner with the server's banner_id, adds it at bottom centre of the
	 * given frame, then starts loading it.
	 */
	private void LoadBannerAd(final FrameLayout details) {
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(jazzy.banner_id);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdListener(new BannerAdListener(this, handler));
		FrameLayout.LayoutParams adViewLayout = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
				| Gravity.CENTER);
		details.addView(mAdView, adViewLayout);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * Builds the dialog only on first use and reuses it afterwards; Exit also finishes the
	 * activity, Rate opens this app's store page, Later only closes it.
	 */
	private void openExitDialog() {
		if (exitDialog == null) {
			exitDialog = new Dialog(StartScreen.this, R.style.Theme_Transparent);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(R.layout.exit);
			exitDialog.setCancelable(true);
			zoomin = AnimationUtils.loadAnimation(StartScreen.this,
					R.anim.scale_anim);
			LinearLayout main_linear = (LinearLayout) exitDialog
					.findViewById(R.id.main_linear);
			TextView title = (TextView) exitDialog.findViewById(R.id.title);
			TextView desc = (TextView) exitDialog.findViewById(R.id.desc);
			LinearLayout button_linear = (LinearLayout) exitDialog
					.findViewById(R.id.button_linear);
			TextView exit = (TextView) exitDialog.findViewById(R.id.exit);
			rate = (TextView) exitDialog.findViewById(R.id.rate);
			TextView later = (TextView) exitDialog.findViewById(R.id.later);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 45
					/ 720);
			desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 35
					/ 720);
			exit.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 33
					/ 720);
			rate.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 33
					/ 720);
			later.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 33
					/ 720);

			LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					jazzy.height * 100 / 1280);
			layoutParams9.bottomMargin = (jazzy.height * 15 / 1280);
			title.setLayoutParams(layoutParams9);

			// The button row spans width*670/720, so 670 px on a 720-pixel-wide screen.
			layoutParams9 = new LinearLayout.LayoutParams(jazzy.width * 670
					/ 720, jazzy.height * 100 / 1280);
			layoutParams9.bottomMargin = (jazzy.height * 15 / 1280);
			layoutParams9.topMargin = (jazzy.height * 55 / 1280);
			button_linear.setLayoutParams(layoutParams9);

			layoutParams9 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			exit.setLayoutParams(layoutParams9);
			later.setLayoutParams(layoutParams9);
			layoutParams9 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			layoutParams9.leftMargin = layoutParams9.rightMargin = (jazzy.width * 20 / 720);
			rate.setLayoutParams(layoutParams9);

			FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			layoutParams10.leftMargin = layoutParams10.rightMargin = (jazzy.width * 10 / 720);
			main_linear.setLayoutParams(layoutParams10);

			exit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (exitDialog != null && exitDialog.isShowing()) {
						exitDialog.dismiss();
						if (rate.getAnimation() != null)
							rate.setAnimation(null);
					}
					finish();
				}
			});
			rate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (exitDialog != null && exitDialog.isShowing()) {
						exitDialog.dismiss();
						if (rate.getAnimation() != null)
							rate.setAnimation(null);
					}
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + getPackageName()));
						startActivity(intent);
					} catch (ActivityNotFoundException anfe) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName()));
						startActivity(intent);
					}
				}
			});
			later.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (exitDialog != null && exitDialog.isShowing()) {
						exitDialog.dismiss();
						if (rate.getAnimation() != null)
							rate.setAnimation(null);
					}
				}
			});
		}
		// Shows only when not already showing, and starts the zoom animation on Rate only if it
		// has none.
		if (exitDialog != null && !exitDialog.isShowing()) {
			exitDialog.show();
			if (rate.getAnimation() == null)
				rate.startAnimation(zoomin);
		}
	}

	@Override
	public void onBackPressed() {
		openExitDialog();
	}
}
