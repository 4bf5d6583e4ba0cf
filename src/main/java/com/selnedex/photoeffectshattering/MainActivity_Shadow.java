/*
 * Shows a cropped photo combined with one of 42 downloadable frame images. The user can pick a
 * frame, switch between the color source and a grayscale copy, rerun jazzy.applyFilter with a seek
 * bar value, and save the result as a PNG. onCreate sizes the views from jazzy.width and
 * jazzy.height, then runs the create task. That task builds a masked copy of the selected source
 * and passes it, with the downloaded frame, to jazzy.applyFilter. The seek bar reuses the blended
 * and generatedImage fields that create leaves behind. The save task writes finalBitmap to disk
 * and then opens a reusable dialog for sharing, rating or going home.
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
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import listener.BannerAdListener;

public class MainActivity_Shadow extends Activity implements OnClickListener {

	LinearLayout mainLinear;
	FrameLayout topFrame;
	ImageView backBtn;
	TextView titleText;
	ImageView saveBtn;
	FrameLayout photoFrame;
	ImageView image;
	LinearLayout belowLinear;
	SeekBar seekBar;
	HorizontalScrollView horizontalScrollView;
	LinearLayout scrollLinear;
	LinearLayout buttonLinear;
	Button btnNormal;
	Button btnBW;
	/**
	 * Used throughout for screen size, ad loading, network checks, the source bitmap, the URL
	 * prefix and the filtering step.
	 */
	Jazzy jazzy = Jazzy.getInstance();
	FrameLayout adBar;
	TextView internet;
	Animation tb;
	/**
	 * Sizes all three per-frame view arrays, and addHslView loops over it, so index i of each
	 * array and of percent belongs to the same list item.
	 */
	int total = 42;
	FrameLayout[] ffLeft = new FrameLayout[total];
	ImageView[] frameImageLeft = new ImageView[total];
	ImageView[] frameSelectedLeft = new ImageView[total];
	/**
	 * Starting seek bar value for each frame, indexed like the thumbnails; it must hold at least
	 * total entries or selecting a later frame throws. For example, choosing the third frame sets
	 * percentage to 44.
	 */
	int[] percent = new int[] { 62, 48, 44, 38, 50, 33, 70, 44, 40, 30, 30, 35,
			30, 32, 35, 40, 24, 40, 35, 35, 35, 35, 40, 35, 35, 40, 40, 35,
			30, 40, 35, 35, 35, 33, 35, 35, 35, 35, 35, 38, 40, 30 };

	/**
	 * Download cache, one slot per frame: a slot stays null until create first fetches that frame,
	 * and later selections reuse the decoded bitmap instead of opening another connection.
	 */
	Bitmap[] loaded = new Bitmap[percent.length];

	/**
	 * Index of the currently selected frame, used both for percent and for the loaded cache.
	 */
	private int last = 0;
	/**
	 * Source mode: 0 means the color thumbnail and 1 the grayscale one; create reads it to pick
	 * iSelected, and the mode buttons return early when it already matches.
	 */
	int click = 0;
	private Bitmap iNormal, iBW, iSelected;
	Handler handler;
	Bitmap finalBitmap;
	String resource;
	String pathName;
	/**
	 * Seek bar value for the current frame, set from percent on every selection and pushed to the
	 * seek bar when create finishes.
	 */
	int percentage;
	ProgressBar progressImage;
	/**
	 * Side in pixels of the square photo frame, assigned in drawScreen; every thumbnail and mask
	 * is cut to this size.
	 */
	private int frameSize;
	Dialog saveDialog;
	ImageView savedImage;
	FrameLayout adBarDialog;
	Handler handlerDialog;
	Loader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this screen is in front.
		setContentView(R.layout.activity_shadow_effect);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		jazzy.loadAd(this, true);

		loader = new Loader(this);

		// Must run before the thumbnail step below, because drawScreen (called from here) is what
		// sets frameSize; before that call it is still 0.
		defineIDs();

		iNormal = jazzy.cropBitmap;
		// The full-size crop is shown at once so the screen is not empty while the frame
		// downloads; iNormal is then replaced by a square frameSize thumbnail.
		image.setImageBitmap(iNormal);
		InitBannerAd();
		iNormal = ThumbnailUtils.extractThumbnail(iNormal, frameSize,
				frameSize);
		iSelected = iNormal;

		// Only onProgressChanged does work, so both user drags and programmatic setProgress calls
		// rerender the image through seek.
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				seek(progress);
			}
		});

		// Starts on the first frame with its preset value, for example percentage 62 for index 0.
		last = 0;
		percentage = percent[last];
		// Frames are fetched over the network, so without a connection the task is not started and
		// the hidden notice slides in instead; the visibility check keeps the animation from
		// restarting.
		if (!jazzy.isNetworkAvaliable(getApplicationContext())) {
			if (internet.getVisibility() == View.GONE) {
				internet.setVisibility(View.VISIBLE);
				internet.startAnimation(tb);
			}
		} else {
			new create().execute();
			frameSelectedLeft[last].setBackgroundResource(R.drawable.selected);
		}

	}

	/**
	 * Builds a grayscale copy pixel by pixel by averaging the three color channels and keeping
	 * alpha. For example, red 200, green 100 and blue 30 give (200+100+30)/3 = 110 in every
	 * channel. The work grows with width times height, which is why create runs it once and caches
	 * the result in iBW.
	 */
	public Bitmap test(Bitmap bmpOriginal) {
		int width, height;
		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();

		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,
				bmpOriginal.getConfig());

		for (int i = 0; i < bmpOriginal.getWidth(); i++) {
			for (int j = 0; j < bmpOriginal.getHeight(); j++) {
				int color = bmpOriginal.getPixel(i, j);
				int alpha = Color.alpha(color);
				int r = Color.red(color);
				int g = Color.green(color);
				int b = Color.blue(color);
				int avg = (r + g + b) / 3;
				bmpGrayscale.setPixel(i, j, Color.argb(alpha, avg, avg, avg));
			}
		}
		return bmpGrayscale;
	}

	/**
	 * Reapplies the filter to the bitmaps the last create run stored, with the seek bar value in
	 * the slot where create passes percentage; it must not run before create has filled blended
	 * and generatedImage.
	 */
	private void seek(int progress) {
		finalBitmap = jazzy.applyFilter(blended, generatedImage, progress);
		image.setImageBitmap(finalBitmap);
	}

	private Bitmap blended, mask;
	Bitmap generatedImage;

	/**
	 * Draws firstImage and then secondImage at the origin onto a new bitmap sized and configured
	 * like secondImage. Anything of firstImage outside that size is clipped, and secondImage is
	 * painted over it.
	 */
	private Bitmap config(Bitmap firstImage, Bitmap secondImage) {
		Bitmap Final = Bitmap.createBitmap(secondImage.getWidth(),
				secondImage.getHeight(), secondImage.getConfig());
		Canvas canvas = new Canvas(Final);

		canvas.drawBitmap(firstImage, new Matrix(), null);
		canvas.drawBitmap(secondImage, new Matrix(), null);

		return Final;
	}

	/**
	 * Masks generatedBitmap with backgroundBitmap: the DST_IN pass keeps the already drawn pixels
	 * only where the second bitmap has alpha, scaled by that alpha. The result has the
	 * background's size, so a fully transparent area of the mask becomes transparent in the
	 * result.
	 */
	private Bitmap argb(Bitmap generatedBitmap, Bitmap backgroundBitmap) {
		Bitmap result = Bitmap.createBitmap(backgroundBitmap.getWidth(),
				backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mCanvas.drawBitmap(generatedBitmap, 0, 0, null);
		mCanvas.drawBitmap(backgroundBitmap, 0, 0, paint);
		paint.setXfermode(null);
		return result;
	}

	/**
	 * Rebuilds the picture for the current click mode and frame, showing the loader until it
	 * finishes; each frame selection or mode change starts a new run.
	 */
	private class create extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loader.showLoader();
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {

				// Chooses the source thumbnail; the grayscale one is built only on first use and
				// is then kept in iBW for later switches.
				if (click == 0) {
					if (iNormal == null) {
						iNormal = ThumbnailUtils.extractThumbnail(iNormal,
								frameSize, frameSize);
					}
					iSelected = iNormal;
				} else if (click == 1) {
					if (iBW == null) {
						iBW = test(iNormal);
						iBW = ThumbnailUtils.extractThumbnail(iBW, frameSize,
								frameSize);
					}
					iSelected = iBW;
				}

				// download the selected frame only once and keep it cached
				if (loaded[last] == null) {
					// Builds the full frame URL, for example index 4 gives a name ending in f5.png
					// after the prefix returned by getImage.
					resource = getImage(last, "f");
					URL url = new URL(resource);
					loaded[last] = BitmapFactory.decodeStream(url
							.openConnection().getInputStream());
				}
				Bitmap secondBitmap = loaded[last];

				// The source is first stretched to twice frameSize wide. config then draws it onto
				// a canvas the size of iSelected with the original on top, and argb masks that
				// with the frame thumbnail's alpha.
				blended = Bitmap.createScaledBitmap(iSelected, frameSize * 2,
						frameSize, false);
				blended = config(blended, iSelected);
				mask = secondBitmap;
				mask = ThumbnailUtils.extractThumbnail(mask, frameSize,
						frameSize);
				blended = argb(blended, mask);
				Bitmap firstBitmap = blended;
				// The unresized downloaded frame is kept in generatedImage, so seek can filter
				// again later without downloading.
				generatedImage = secondBitmap;
				finalBitmap = jazzy.applyFilter(firstBitmap, generatedImage,
						percentage);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String res) {
			super.onPostExecute(res);
			loader.dismissLoader();
			// The seek bar and save button stay hidden from defineIDs until a first result exists.
			seekBar.setVisibility(ImageView.VISIBLE);
			saveBtn.setVisibility(ImageView.VISIBLE);
			image.setImageBitmap(finalBitmap);
			// If this value differs from the current progress, the listener fires and seek
			// replaces the image just set with a freshly filtered one.
			seekBar.setProgress(percentage);

		}
	}

	/**
	 * Looks up the layout views, then calls drawScreen and addHslView, wires the click handlers
	 * and scales the text sizes. The seek bar and save button are hidden until create has produced
	 * an image.
	 */
	private void defineIDs() {
		mainLinear = (LinearLayout) findViewById(R.id.main_linear);
		topFrame = (FrameLayout) findViewById(R.id.top_frame);
		backBtn = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		saveBtn = (ImageView) findViewById(R.id.save_btn);
		photoFrame = (FrameLayout) findViewById(R.id.photo_frame);
		image = (ImageView) findViewById(R.id.selected_image);
		belowLinear = (LinearLayout) findViewById(R.id.below_linear);
		seekBar = (SeekBar) findViewById(R.id.seekBarAlpha);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalview);
		scrollLinear = (LinearLayout) findViewById(R.id.scroll_linear);
		buttonLinear = (LinearLayout) findViewById(R.id.button_linear);
		btnNormal = (Button) findViewById(R.id.btn_normal);
		btnBW = (Button) findViewById(R.id.btn_bw);
		adBar = (FrameLayout) findViewById(R.id.adbar);
		internet = (TextView) findViewById(R.id.internet);
		internet.setVisibility(View.GONE);
		tb = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.from_toptobottom);

		drawScreen();
		addHslView();

		backBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		btnNormal.setOnClickListener(this);
		btnBW.setOnClickListener(this);

		// Text size is given in raw pixels (unit 0) and scaled to a 720-wide design; for example,
		// on a 1080-pixel-wide screen the title gets 1080*40/720 = 60 px.
		titleText.setTextSize(0, jazzy.width * 40 / 720);
		btnNormal.setTextSize(0, jazzy.width * 37 / 720);
		btnBW.setTextSize(0, jazzy.width * 37 / 720);

		seekBar.setVisibility(View.GONE);
		saveBtn.setVisibility(View.GONE);
	}

	/**
	 * Sizes the views for a 720 by 1280 design using integer arithmetic. For example, on a 1080 by
	 * 1920 screen the top bar is 1920*100/1280 = 150 px high and the square photo frame is
	 * 1080*710/720 = 1065 px. That frame size is also stored in frameSize for the bitmap work.
	 */
	private void drawScreen() {
		int topHeight = jazzy.height * 100 / 1280;
		LinearLayout.LayoutParams topParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, topHeight);
		topFrame.setLayoutParams(topParam);
		// The same params object is shared by the top bar and the mode button row, so both get the
		// same height.
		buttonLinear.setLayoutParams(topParam);
		FrameLayout.LayoutParams topChildParam = new FrameLayout.LayoutParams(
				topHeight, topHeight, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		backBtn.setLayoutParams(topChildParam);
		FrameLayout.LayoutParams topChildParam1 = new FrameLayout.LayoutParams(
				topHeight, topHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		saveBtn.setLayoutParams(topChildParam1);

		int photoWidth = jazzy.width * 710 / 720;
		FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(
				photoWidth, photoWidth, Gravity.CENTER_HORIZONTAL);
		param1.topMargin = jazzy.width * 5 / 720;
		photoFrame.setLayoutParams(param1);
		frameSize = photoWidth;

		int seekWidth = jazzy.width * 710 / 720;
		LinearLayout.LayoutParams belowparam = new LinearLayout.LayoutParams(
				seekWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		belowparam.topMargin = jazzy.height * 5 / 1280;
		belowparam.bottomMargin = jazzy.height * 5 / 1280;
		seekBar.setLayoutParams(belowparam);
		seekBar.setPadding(jazzy.width * 30 / 720, 0, jazzy.width * 30 / 720, 0);

		int scrollPadding = jazzy.width * 5 / 720;
		LinearLayout.LayoutParams scrollparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		horizontalScrollView.setLayoutParams(scrollparam);

		int internetHeight = jazzy.height * 70 / 1280;
		FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, internetHeight,
				Gravity.TOP);
		internet.setLayoutParams(param2);
		internet.setTextSize(0, jazzy.width * 40 / 720);

		scrollLinear.setPadding(0, scrollPadding, 0, scrollPadding);
	}

	/**
	 * Inflates one list item per frame, each 140/720 of the screen width square, loads its
	 * thumbnail asynchronously with Picasso and appends it to the scroll row. Each thumbnail uses
	 * this activity as its click listener, so selection is handled in onClick's final loop.
	 */
	private void addHslView() {
		for (int i = 0; i < total; i++) {
			View neweffect = (View) getLayoutInflater().inflate(
					R.layout.frame_list_item, null);
			ffLeft[i] = (FrameLayout) neweffect.findViewById(R.id.frame);
			frameSelectedLeft[i] = (ImageView) neweffect
					.findViewById(R.id.select);
			frameSelectedLeft[i].setVisibility(View.VISIBLE);
			frameImageLeft[i] = (ImageView) neweffect.findViewById(R.id.image);

			int size = jazzy.width * 140 / 720;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					size, size, Gravity.CENTER);
			params.leftMargin = params.rightMargin = jazzy.width * 5 / 720;
			ffLeft[i].setLayoutParams(params);

			frameImageLeft[i].setOnClickListener(this);
			Picasso.with(getApplicationContext()).load(getImage(i, "thumb"))
					.into(frameImageLeft[i]);
			scrollLinear.addView(neweffect);
		}
	}

	/**
	 * Resolves a drawable named by the prefix plus the one-based index, for example "f" and 0 give
	 * f1, and returns 0 if no such drawable exists.
	 */
	private int getImage1(int i, String s) {
		int id = getResources().getIdentifier(s + (i + 1), "drawable",
				getPackageName());
		return id;
	}

	/**
	 * Builds a remote image URL by replacing every occurrence of "images" in jazzy.array_image
	 * with "asset" and appending the prefix, the one-based index and ".png".
	 */
	private String getImage(int i, String s) {
		return jazzy.array_image.replace("images", "asset") + s + (i + 1)
				+ ".png";
	}

	@Override
	public void onClick(View v) {
		// Buttons are checked first, each ending the method; only clicks on a frame thumbnail
		// reach the loop at the end.
		if (v == backBtn) {
			jazzy.incCont();
			jazzy.loadAd(this, false);
			finish();
		} else if (v == saveBtn) {
			jazzy.loadAd(this, false);
			new save().execute();
			return;
		} else if (v == btnNormal) {
			// Pressing the mode already in use does nothing; otherwise the mode is switched and
			// the picture rebuilt, but only when online.
			if (click == 0) {
				return;
			}
			if (!jazzy.isNetworkAvaliable(getApplicationContext())) {
				if (internet.getVisibility() == View.GONE) {
					internet.setVisibility(View.VISIBLE);
					internet.startAnimation(tb);
				}
			} else {
				click = 0;
				new create().execute();
				btnNormal.setTextColor(getResources().getColor(
						R.color.seek_fore_color));
				btnBW.setTextColor(getResources().getColor(R.color.black_dark));
				internet.setVisibility(View.GONE);
			}
			return;
		} else if (v == btnBW) {
			if (click == 1) {
				return;
			}
			if (!jazzy.isNetworkAvaliable(getApplicationContext())) {
				if (internet.getVisibility() == View.GONE) {
					internet.setVisibility(View.VISIBLE);
					internet.startAnimation(tb);
				}
			} else {
				click = 1;
				new create().execute();
				btnNormal.setTextColor(getResources().getColor(
						R.color.black_dark));
				btnBW.setTextColor(getResources().getColor(
						R.color.seek_fore_color));
				internet.setVisibility(View.GONE);
			}
			return;
		}
		// Compares the clicked view with every thumbnail; a match selects that frame and reloads
		// it, and all other items lose their highlight background.
		for (int i = 0; i < total; i++) {
			if (v == frameImageLeft[i]) {
				if (!jazzy.isNetworkAvaliable(getApplicationContext())) {
					if (internet.getVisibility() == View.GONE) {
						internet.setVisibility(View.VISIBLE);
						internet.startAnimation(tb);
					}
				} else {
					last = i;
					percentage = percent[last];
					new create().execute();
					frameSelectedLeft[i]
							.setBackgroundResource(R.drawable.selected);
					internet.setVisibility(View.GONE);
				}
			} else
				frameSelectedLeft[i].setBackgroundResource(0);
		}
	}

	/**
	 * The dialog and its listeners are created on the first call only and reused afterwards. Every
	 * call still refreshes the banner, reloads the saved file into the preview and shows the
	 * dialog if it is not already showing. Because the share actions read pathName, this must run
	 * after the save task has set it.
	 */
	private void openSaveDialog() {
		jazzy.incCont();
		if (saveDialog == null) {

			saveDialog = new Dialog(this, R.style.Theme_Transparent);
			saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			saveDialog.setContentView(R.layout.save_dialog);
			saveDialog.setCancelable(false);

			LinearLayout mainLinear = (LinearLayout) saveDialog
					.findViewById(R.id.main_linear);
			FrameLayout topLinear = (FrameLayout) saveDialog
					.findViewById(R.id.top_linear);
			ImageView homeButton = (ImageView) saveDialog
					.findViewById(R.id.home);
			TextView title = (TextView) saveDialog.findViewById(R.id.title);
			ImageView closeButton = (ImageView) saveDialog
					.findViewById(R.id.close);
			FrameLayout imageFrame = (FrameLayout) saveDialog
					.findViewById(R.id.image_frame);
			savedImage = (ImageView) saveDialog.findViewById(R.id.image);
			progressImage = (ProgressBar) saveDialog
					.findViewById(R.id.progressBar1);
			adBarDialog = (FrameLayout) saveDialog.findViewById(R.id.adbar);
			LinearLayout buttonLinearDialog = (LinearLayout) saveDialog
					.findViewById(R.id.button_linear);
			LinearLayout whatsappBtn = (LinearLayout) saveDialog
					.findViewById(R.id.whatsapp_btn);
			ImageView whatsappIcon = (ImageView) saveDialog
					.findViewById(R.id.whatsappicon);
			TextView whatsappText = (TextView) saveDialog
					.findViewById(R.id.whatsapptext);
			LinearLayout shareBtn = (LinearLayout) saveDialog
					.findViewById(R.id.share_btn);
			ImageView shareIcon = (ImageView) saveDialog
					.findViewById(R.id.shareicon);
			TextView shareText = (TextView) saveDialog
					.findViewById(R.id.sharetext);
			LinearLayout rateBtn = (LinearLayout) saveDialog
					.findViewById(R.id.rate_btn);
			ImageView rateIcon = (ImageView) saveDialog
					.findViewById(R.id.rateicon);
			TextView rateText = (TextView) saveDialog
					.findViewById(R.id.ratetext);

			title.setPadding(jazzy.width * 15 / 720, 0, 0, 0);
			int topHeight = jazzy.height * 100 / 1280;
			// Dialog sizes follow the same 720 by 1280 scaling as drawScreen; the preview frame is
			// a full-width square.
			topLinear.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, topHeight));
			buttonLinearDialog.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			buttonLinearDialog.setPadding(0, jazzy.height * 15 / 1280, 0,
					jazzy.height * 25 / 1280);
			int iconSize = jazzy.width * 80 / 720;
			LinearLayout.LayoutParams smallIconParam = new LinearLayout.LayoutParams(
					iconSize, iconSize);
			smallIconParam.bottomMargin = jazzy.width * 5 / 720;
			whatsappIcon.setLayoutParams(smallIconParam);
			shareIcon.setLayoutParams(smallIconParam);
			rateIcon.setLayoutParams(smallIconParam);

			int bottomHeight = jazzy.width;
			imageFrame.setLayoutParams(new LinearLayout.LayoutParams(
					bottomHeight, bottomHeight));
			FrameLayout.LayoutParams topParam = new FrameLayout.LayoutParams(
					jazzy.height * 80 / 1280, jazzy.height * 80 / 1280,
					Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			topParam.rightMargin = jazzy.width * 15 / 720;
			closeButton.setLayoutParams(topParam);
			FrameLayout.LayoutParams topParam1 = new FrameLayout.LayoutParams(
					jazzy.height * 90 / 1280, jazzy.height * 90 / 1280,
					Gravity.CENTER_VERTICAL | Gravity.LEFT);
			topParam1.leftMargin = jazzy.width * 15 / 720;
			homeButton.setLayoutParams(topParam1);
			mainLinear.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));

			FrameLayout.LayoutParams topParam2 = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			savedImage.setLayoutParams(topParam2);

			FrameLayout.LayoutParams topParam3 = new FrameLayout.LayoutParams(
					jazzy.width / 10, jazzy.width / 10, Gravity.CENTER);
			progressImage.setLayoutParams(topParam3);

			title.setTextSize(0, jazzy.getWidth(40));
			whatsappText.setTextSize(0, jazzy.getWidth(27));
			shareText.setTextSize(0, jazzy.getWidth(30));
			rateText.setTextSize(0, jazzy.getWidth(30));

			rateBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Tries the store app's market URI first; if no activity handles it, the
						// catch opens the same listing as a web page.
						final Intent intent = new Intent(Intent.ACTION_VIEW)
								.setData(Uri.parse("market://details?id="
										+ getPackageName()));
						startActivity(intent);
					} catch (android.content.ActivityNotFoundException anfe) {
						final Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName()));
						startActivity(intent);
					}
				}
			});

			closeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StartAd();
					if (saveDialog != null) {
						if (saveDialog.isShowing())
							saveDialog.dismiss();
					}
				}
			});

			homeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					jazzy.incCont();
					jazzy.loadAd(MainActivity_Shadow.this, false);
					finish();

				}
			});

			// Sends the saved file as attachable data, limited to the package checked by
			// hasWhatsapp. The MIME type comes from the text after the last dot, so a path ending
			// in .png gives image/png. Any failure shows the not-installed message.
			whatsappBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (hasWhatsapp()) {
						try {
							String mediaPath = pathName;

							Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
							String extension = mediaPath.substring(
									mediaPath.lastIndexOf(".") + 1,
									mediaPath.length());
							String mimeType = MimeTypeMap.getSingleton()
									.getMimeTypeFromExtension(extension);

							intent.setDataAndType(Uri.parse("file:///"
									+ mediaPath), mimeType);
							intent.putExtra("mimeType", mimeType);
							intent.setPackage("com.whatsapp");
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(Intent.createChooser(intent,
									"Set As"));
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(),
									"Whatsapp is not installed",
									Toast.LENGTH_SHORT).show();
						}
					} else
						Toast.makeText(getApplicationContext(),
								"Whatsapp is not installed", Toast.LENGTH_SHORT)
								.show();
				}
			});
			shareBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shares the store link as text and the saved file as a stream, letting the
					// user choose the target app.
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("image/text");

					String text = "http://play.google.com/store/apps/details?id="
							+ getPackageName();

					// the attachment
					sendIntent.putExtra(Intent.EXTRA_TEXT, text);
					sendIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file:///" + pathName));
					startActivity(Intent.createChooser(sendIntent,
							"Share Image by..."));
				}
			});
		}
		// Clears the previous banner before adding a new one, so repeated saves do not stack ad
		// views in the reused dialog.
		adBarDialog.removeAllViews();
		InitBannerAdDialog();
		progressImage.setVisibility(View.VISIBLE);
		// The spinner stays visible until Picasso reports success; on an error it stays visible.
		Picasso.with(getApplicationContext()).load(new File(pathName))
				.into(savedImage, new Callback() {

					@Override
					public void onSuccess() {
						progressImage.setVisibility(View.GONE);

					}

					@Override
					public void onError() {
						progressImage.setVisibility(View.VISIBLE);
					}
				});
		jazzy.loadAd(this, true);
		if (saveDialog != null && !saveDialog.isShowing()) {
			jazzy.loadOwnBanner(((ImageView) saveDialog
					.findViewById(R.id.banner_ad)), getApplicationContext());
			saveDialog.show();
		}
	}

	/**
	 * Hides the dialog's ad bar and creates a new handler, replaced on each call, that reveals the
	 * bar only when it receives a message with what equal to 123; that handler is given to the
	 * banner's listener.
	 */
	private void InitBannerAdDialog() {
		adBarDialog.setVisibility(View.GONE);

		handlerDialog = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 123) {
					adBarDialog.setVisibility(View.VISIBLE);
				}

				return false;
			}
		});
		LoadBannerAdDialog(adBarDialog);
	}

	/**
	 * Creates a smart-size banner with jazzy.banner_id, centers it in the given container and
	 * starts the request; the listener gets handlerDialog, so this must follow InitBannerAdDialog.
	 */
	private void LoadBannerAdDialog(FrameLayout units) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(jazzy.banner_id);
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.setAdListener(new BannerAdListener(this, handlerDialog));
		final FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

		units.addView(adView, relativeParams);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Same pattern as the dialog banner, but for the main screen's ad bar and the handler field.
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

	private void LoadBannerAd(FrameLayout units) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(jazzy.banner_id);
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.setAdListener(new BannerAdListener(this, handler));
		final FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

		units.addView(adView, relativeParams);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Counts dialog closes in the shared jazzy.total and loads an ad only once the count passes
	 * jazzy.grandTotal. For example, with grandTotal 3 the fourth close resets the count to 0 and
	 * calls loadAd.
	 */
	private void StartAd() {
		jazzy.total = jazzy.total + 1;
		if (jazzy.total > jazzy.grandTotal) {
			jazzy.total = 0;
			jazzy.loadAd(this, false);
		}
	}

	/**
	 * Combines finalBitmap with the bg_1 drawable at value 100, writes it as a PNG under the
	 * public Pictures directory, then refreshes the media index and opens the save dialog.
	 */
	private class save extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loader.showLoader();
		}

		@Override
		protected String doInBackground(String... arg0) {
			Bitmap bitmapSrc = finalBitmap;
			Bitmap bitmapOverlay = BitmapFactory.decodeResource(
					getResources(), R.drawable.bg_1);
			bitmapOverlay = jazzy.applyFilter(bitmapOverlay, bitmapSrc,
					100);

			File folderName = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// Saves into a "Photo Lab" subfolder, creating it and any missing parents on first
			// use.
			folderName = new File(folderName, "Photo Lab");
			if (!folderName.exists()) {
				folderName.mkdirs();
			}
			// The name is stamped to the second, so two saves within the same second write to the
			// same path and the second replaces the first.
			String timestemp = new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(new Date());
			pathName = folderName.getPath() + File.separator + "photo_splatter"
					+ "_" + timestemp + ".png";
			try {
				FileOutputStream fos = new FileOutputStream(pathName);
				bitmapOverlay.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String res) {
			super.onPostExecute(res);
			try {
				// On newer systems only the new file is scanned; on older ones a mounted broadcast
				// for the whole pictures directory is sent instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					Intent mediaScanIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					File file = new File(pathName);
					Uri contentUri = Uri.fromFile(file);
					mediaScanIntent.setData(contentUri);
					sendBroadcast(mediaScanIntent);

				} else {
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED,
							Uri.parse("file://"
									+ Environment
											.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			loader.dismissLoader();
			openSaveDialog();
		}
	}

	/**
	 * Detects the package by asking the package manager for its info, which throws
	 * NameNotFoundException when it is absent.
	 */
	private boolean hasWhatsapp() {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {

			return false;
		}
	}

	/**
	 * Returns a new bitmap rotated by the given degrees with filtering; for 90 or 270 degrees,
	 * width and height swap.
	 */
	private Bitmap rotateBitmap(Bitmap src, float degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true);
		return bmp;
	}

	/**
	 * Mirrors the bitmap into a new one: true scales y by -1 for a vertical flip, and false scales
	 * x by -1 for a horizontal flip.
	 */
	private Bitmap flipBitmap(boolean flipSide, Bitmap src) {
		Bitmap dst;
		Matrix matrix = new Matrix();
		if (flipSide)// vertical
			matrix.preScale(1.0f, -1.0f);
		else
			// horizontal
			matrix.preScale(-1.0f, 1.0f);
		dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
		return dst;
	}

	/**
	 * The system back key does nothing here; the screen is left through the back button or the
	 * dialog's home button, which also update the ad counters.
	 */
	@Override
	public void onBackPressed() {
	}

}
