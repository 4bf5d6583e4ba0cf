/*
 * Builds an editor screen that places a decorative overlay over a cropped photo, lets the user
 * pick, tint, fade, rotate and flip that overlay, and saves the composite as a PNG. Overlay images
 * and their thumbnails are fetched by URL with Picasso, so most actions first check the network
 * through the shared Jazzy singleton and otherwise show an animated offline notice. The singleton
 * also supplies screen size, the cropped source bitmap, the remote base path and the ad counters.
 * Saving renders the photo frame on a background task, then opens a reusable dialog offering view,
 * share and rate actions. Banner ads are attached to the screen and to that dialog.
 */
package com.selnedex.photoeffectshattering;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

import dreams.colorpicker.ColorPicker;
import dreams.colorpicker.ColorPicker.OnColorChangedListener;
import dreams.colorpicker.SVBar;
import dreams.touchview.PhotoSortrView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import listener.BannerAdListener;

/**
 * Handles clicks for the category buttons, the save and back buttons and the overlay edit buttons
 * in one onClick; thumbnail strips use their own listeners.
 */
public class MainActivityShattering extends Activity implements OnClickListener{
	
	/**
	 * Shared singleton read for the device width and height, the cropped input bitmap, the remote
	 * image base path, the banner id and the ad counters, and written through total and incCont.
	 */
	Jazzy jazzy = Jazzy.getInstance();
	
	/**
	 * Each scrollLayout* is one horizontal strip of thumbnails. Exactly one is visible after
	 * changeView runs with the network up.
	 */
	LinearLayout mainLinear,btnLinear,bottomLinear, scrollLayoutThreed,scrollLayoutBranch,scrollLayoutSmoke,scrollLayoutMask,scrollLayoutPixel,scrollLayoutShape,scrollLayoutFlare, scrollLayoutEffect, alphaLinear, twoBtnLinear;
	FrameLayout	adBar, photoFrame,  adBarDialog;
	
	HorizontalScrollView horizontalScrollView;
	Button branchBtn, smokeBtn, maskBtn,pixelBtn,shapeBtn,flareBtn,effectBtn,threeDBtn,colorBtn, alphaBtn, rotateBtn, flipBtn, flipBtn1;
	ImageView backBtn,saveBtn,savedImage;
	
	/**
	 * Per category there are three parallel arrays of equal length: the thumbnail container, the
	 * thumbnail image, and the overlay that shows the selection marker. Slot i matches remote file
	 * number i + 1, so the array length sets how many thumbnails are built.
	 */
	FrameLayout[] fThreed = new FrameLayout[19];
	ImageView[] frameImageThreed = new ImageView[19];
	ImageView[] frameSelectedThreed = new ImageView[19];
	
	FrameLayout[] fBranch = new FrameLayout[10];
	ImageView[] frameImageBranch = new ImageView[10];
	ImageView[] frameSelectedBranch = new ImageView[10];
	
	FrameLayout[] fSmoke = new FrameLayout[5];
	ImageView[] frameImageSmoke = new ImageView[5];
	ImageView[] frameSelectedSmoke = new ImageView[5];
	
	FrameLayout[] fPixel = new FrameLayout[25];
	ImageView[] frameImagePixel = new ImageView[25];
	ImageView[] frameSelectedPixel = new ImageView[25];

	FrameLayout[] fShape = new FrameLayout[15];
	ImageView[] frameImageShape = new ImageView[15];
	ImageView[] frameSelectedShape = new ImageView[15];
	
	FrameLayout[] fMask = new FrameLayout[12];
	ImageView[] frameImageMask = new ImageView[12];
	ImageView[] frameSelectedMask = new ImageView[12];
	
	/**
	 * At 62 slots, the flare arrays are the longest. addHView uses their length as the loop bound
	 * for every category.
	 */
	FrameLayout[] fFlare = new FrameLayout[62];
	ImageView[] frameImageFlare = new ImageView[62];
	ImageView[] frameSelectedFlare = new ImageView[62];

	FrameLayout[] fEffect = new FrameLayout[20];
	ImageView[] frameImageEffect = new ImageView[20];
	ImageView[] frameSelectedEffect = new ImageView[20];
	
	/**
	 * The full-size overlay drawn over the photo. It is the target of Picasso loads, colour
	 * filters, the alpha slider and the rotate and flip results.
	 */
	ImageView selectedFrame;
	ProgressBar progressBar, progressImage;
	
    /**
     * Name prefixes for the full-size overlay files: getImage appends the 1-based index and
     * ".png".
     */
    private final String THREED = "threed", PIXEL = "p", SHAPE = "shape", FLARE = "flare", EFFECT = "effect", BRANCH = "b", SMOKE = "c", MASK = "m";
    /**
     * Thumbnail prefixes, paired one-to-one with the constants above. For example, flare thumbnail
     * 0 resolves to "flare_thumb_1.png" while its full-size file is "flare1.png"; the effect
     * prefix is the same string in both sets.
     */
    private final String THREED_ = "thumb_threed", PIXEL_ = "thumb_p", SHAPE_ = "thumb_shape", FLARE_ = "flare_thumb_", EFFECT_ = "effect", BRANCH_ = "thumb_b", SMOKE_ = "thumb_c", MASK_ = "thumb_m";
    
    PhotoSortrView photoSorter;
    
    /**
     * layerBitmap holds the bitmap now shown in selectedFrame. Picasso's onSuccess sets it, and
     * each rotate or flip replaces it, so transforms build on one another until a new overlay is
     * loaded.
     */
    Bitmap originalBitmap,changedBitmap, layerBitmap;
	
	Animation tb;
	
	TextView internet;
	
	Dialog saveDialog;
	/**
	 * Each handler is created on the UI thread and handed to a BannerAdListener. It reveals its ad
	 * container when it receives message code 123.
	 */
	Handler handler,handlerDialog;
		
	SeekBar alphaSeekBar;
	
	Loader loader;
	
	int index = 0;
	/**
	 * Set when the flare category is opened. The effect category then keeps the overlay untinted
	 * instead of reapplying initialColor.
	 */
	boolean isLastFlare=false;
	 
	public String imageUrl;
	
	/**
	 * colorDialog and colorPicker are built once, on first use, by showColorPickerDialog and
	 * reused after that.
	 */
	Dialog colorDialog;
	ColorPicker colorPicker;
	SVBar svBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. defineIDs must run before addHView and changeView, because both read
		// the views it looks up, and loader must exist before any save starts.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shattering);
		// Keeps the display awake while this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Passing true here differs from the false used on later calls; what the flag does is
		// decided inside Jazzy.
		jazzy.loadAd(this, true);
		
		loader = new Loader(this);
		defineIDs();
		progressBar.setVisibility(View.GONE);
		addHView();
		
		// The crop result is read from the singleton rather than from the Intent. Any failure
		// adding it to the touch view is only logged, so the screen still opens.
		try {
			originalBitmap = jazzy.cropBitmap;
			photoSorter.addImages(this, originalBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Offline start: shows the notice and hides save. It also makes the 3D strip visible and
		// marks its button active without loading any overlay, since every overlay comes from the
		// network.
		if(!jazzy.isNetworkAvaliable(getApplicationContext())){
			internet.setVisibility(View.VISIBLE);
			saveBtn.setVisibility(View.GONE);
			scrollLayoutThreed.setVisibility(View.VISIBLE);
			scrollLayoutBranch.setVisibility(View.GONE);
			scrollLayoutMask.setVisibility(View.GONE);
			scrollLayoutSmoke.setVisibility(View.GONE);
			scrollLayoutPixel.setVisibility(View.GONE);
			scrollLayoutShape.setVisibility(View.GONE);
			scrollLayoutFlare.setVisibility(View.GONE);
			scrollLayoutEffect.setVisibility(View.GONE);
			threeDBtn.setBackgroundResource(R.drawable.threed_default);
			pixelBtn.setBackgroundResource(R.drawable.pixel_selected);
			shapeBtn.setBackgroundResource(R.drawable.shape_selected);
			flareBtn.setBackgroundResource(R.drawable.flare_selected);
			effectBtn.setBackgroundResource(R.drawable.effect_selected);
			branchBtn.setBackgroundResource(R.drawable.branch);
			smokeBtn.setBackgroundResource(R.drawable.smoke_selected);
			maskBtn.setBackgroundResource(R.drawable.mask_selected);
		}else{
			// Online start opens the 3D category, which also loads its first overlay.
			changeView(THREED);
		}
		
		// Each finger lift on the thumbnail strip counts one ad step through StartAd.
		horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	if (event.getAction() == MotionEvent.ACTION_UP) {
            		StartAd();
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
		
		// Runs last, once adBar has been found by defineIDs.
		InitBannerAd();
	}

	/**
	 * Looks up every view, hides the effect button and the offline notice, sets up the alpha
	 * slider, and then calls drawScreen. drawScreen needs all these fields to be non-null.
	 */
	private void defineIDs(){
		mainLinear = (LinearLayout) findViewById(R.id.main_linear);
		
		backBtn = (ImageView) findViewById(R.id.back_btn);
		saveBtn = (ImageView) findViewById(R.id.save_btn);
		photoFrame = (FrameLayout) findViewById(R.id.photo_frame);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalview);
		scrollLayoutThreed =(LinearLayout) findViewById(R.id.linear_scroll_threed);
		scrollLayoutBranch =(LinearLayout) findViewById(R.id.linear_scroll_branch);
		scrollLayoutSmoke =(LinearLayout) findViewById(R.id.linear_scroll_smoke);
		scrollLayoutMask =(LinearLayout) findViewById(R.id.linear_scroll_mask);
		scrollLayoutPixel =(LinearLayout) findViewById(R.id.linear_scroll_pixel);
		scrollLayoutShape =(LinearLayout) findViewById(R.id.linear_scroll_shape);
		scrollLayoutFlare =(LinearLayout) findViewById(R.id.linear_scroll_flare);
		scrollLayoutEffect =(LinearLayout) findViewById(R.id.linear_scroll_effect);
		bottomLinear = (LinearLayout) findViewById(R.id.bottom_linear);
		adBar = (FrameLayout) findViewById(R.id.adbar);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		
		btnLinear = (LinearLayout) findViewById(R.id.linear_buttons);
		threeDBtn = (Button) findViewById(R.id.threed_btn);
		branchBtn = (Button) findViewById(R.id.branch_btn);
		smokeBtn = (Button) findViewById(R.id.cloud_btn);
		pixelBtn = (Button) findViewById(R.id.pixel_btn);
		maskBtn = (Button) findViewById(R.id.mask_btn);
		shapeBtn = (Button) findViewById(R.id.shape_btn);
		flareBtn = (Button) findViewById(R.id.flare_btn);
		effectBtn = (Button) findViewById(R.id.effect_btn);
		effectBtn.setVisibility(View.GONE);
		
		internet = (TextView) findViewById(R.id.internet);
		internet.setVisibility(View.GONE);
		
		tb = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_toptobottom);
		
		selectedFrame = (ImageView) findViewById(R.id.selected_frame);
		photoSorter = (PhotoSortrView) findViewById(R.id.photoSortrView1);
		
		alphaLinear = (LinearLayout) findViewById(R.id.alpha_linear);
		twoBtnLinear = (LinearLayout) findViewById(R.id.two_button_linear);
		alphaSeekBar = (SeekBar) findViewById(R.id.seekBarBottom);
		
		colorBtn= (Button) findViewById(R.id.color_btn);
		alphaBtn = (Button) findViewById(R.id.alpha_btn);
		rotateBtn = (Button) findViewById(R.id.rotate_btn);
		flipBtn = (Button) findViewById(R.id.flip_btn);
		flipBtn1 = (Button) findViewById(R.id.flip_btn1);
		
		// setProgress runs before the listener is attached, so it fires no callback; the matching
		// 0.6 alpha is set by hand on the next line.
		alphaSeekBar.setMax(100);
		alphaSeekBar.setProgress(60);
		selectedFrame.setAlpha(0.6f);
		alphaSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

		    public void onStopTrackingTouch(SeekBar seekBar) {}

		    public void onStartTrackingTouch(SeekBar seekBar) {}

		    
		    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		        try {
		            // Maps slider progress 0..100 to alpha 0.0..1.0. For example, progress 35
		            // gives 0.35.
		            selectedFrame.setAlpha((float) (progress/100.0));
		        } catch (final Exception e) {
		        	
		        }
		    }
		});
		
		// Every size is scaled from a 720x1280 reference using integer arithmetic. On a 1080-wide
		// screen, the text size below is 1080 * 30 / 720 = 45 px.
		drawScreen();
		
		backBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		threeDBtn.setOnClickListener(this);
		branchBtn.setOnClickListener(this);
		smokeBtn.setOnClickListener(this);
		maskBtn.setOnClickListener(this);
		pixelBtn.setOnClickListener(this);
		shapeBtn.setOnClickListener(this);
		flareBtn.setOnClickListener(this);
		effectBtn.setOnClickListener(this);
		colorBtn.setOnClickListener(this);
		rotateBtn.setOnClickListener(this);
		flipBtn.setOnClickListener(this);
		flipBtn1.setOnClickListener(this);
		
		colorBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30/720);
		alphaBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30/720);
		rotateBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30/720);
		flipBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30/720);
		flipBtn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width * 30/720);
	}
	
	/**
	 * Inflates one thumbnail cell per slot for every category inside a single loop. Each category
	 * is guarded by its own array length, so the flare strip gets all 62 cells while the smoke
	 * strip stops after 5.
	 */
	private void addHView(){
		
		// One LayoutParams instance is shared by every cell. At width 720 each cell is 120 px
		// square with 7 px side margins; at width 1080 it is 180 px with 10 px margins.
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(jazzy.width*120/720, jazzy.width*120/720, Gravity.CENTER);
		flp.leftMargin = jazzy.width*7/720;
		flp.rightMargin = jazzy.width*7/720;
		// This loop-local index shadows the field of the same name.
		for(int index = 0; index < fFlare.length; index++){
			
			// Same recipe for each category: inflate the cell, keep its three views in the
			// parallel arrays, size it, start the async thumbnail load, attach the category
			// listener, and add it to its strip.
			if(index < fThreed.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fThreed[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedThreed[index] = (ImageView)v.findViewById(R.id.select);
				frameImageThreed[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				// The backing colour differs by category: white for 3D, branch, smoke, mask and
				// effect, and black for pixel, shape and flare.
				iv.setBackgroundColor(Color.parseColor("#ffffff"));
				frameSelectedThreed[index].setVisibility(View.VISIBLE);
				
				fThreed[index].setLayoutParams(flp);
				// Picasso loads asynchronously into the ImageView, so the strip appears at once
				// and the thumbnails fill in later.
				Picasso.with(getApplicationContext()).load(getImage(THREED_, index)).into(frameImageThreed[index]);
				frameImageThreed[index].setOnClickListener(threedOnClickListener);
				
				scrollLayoutThreed.addView(v);
			}
			
			if(index < fBranch.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fBranch[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedBranch[index] = (ImageView)v.findViewById(R.id.select);
				frameImageBranch[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#ffffff"));
				frameSelectedBranch[index].setVisibility(View.VISIBLE);
				
				fBranch[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(BRANCH_, index)).into(frameImageBranch[index]);
				frameImageBranch[index].setOnClickListener(branchOnClickListener);
				
				scrollLayoutBranch.addView(v);
			}

			if(index < fSmoke.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fSmoke[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedSmoke[index] = (ImageView)v.findViewById(R.id.select);
				frameImageSmoke[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#ffffff"));
				frameSelectedSmoke[index].setVisibility(View.VISIBLE);
				
				fSmoke[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(SMOKE_, index)).into(frameImageSmoke[index]);
				frameImageSmoke[index].setOnClickListener(smokeOnClickListener);
				scrollLayoutSmoke.addView(v);
			}

			if(index < fMask.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fMask[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedMask[index] = (ImageView)v.findViewById(R.id.select);
				frameImageMask[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#ffffff"));
				frameSelectedMask[index].setVisibility(View.VISIBLE);
				
				fMask[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(MASK_, index)).into(frameImageMask[index]);
				frameImageMask[index].setOnClickListener(maskOnClickListener);
				scrollLayoutMask.addView(v);
			}
			
			if(index < fPixel.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fPixel[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedPixel[index] = (ImageView)v.findViewById(R.id.select);
				frameImagePixel[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#000000"));
				frameSelectedPixel[index].setVisibility(View.VISIBLE);
				
				fPixel[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(PIXEL_, index)).into(frameImagePixel[index]);
				frameImagePixel[index].setOnClickListener(pixelOnClickListener);
				
				scrollLayoutPixel.addView(v);
			}
			
			if(index < fShape.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fShape[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedShape[index] = (ImageView)v.findViewById(R.id.select);
				frameImageShape[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#000000"));
				frameSelectedShape[index].setVisibility(View.VISIBLE);
				
				fShape[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(SHAPE_, index)).into(frameImageShape[index]);
				frameImageShape[index].setOnClickListener(shapeOnClickListener);
				
				scrollLayoutShape.addView(v);
			}
			
			// Always true, because fFlare.length is also the loop bound.
			if(index < fFlare.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fFlare[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedFlare[index] = (ImageView)v.findViewById(R.id.select);
				frameImageFlare[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#000000"));
				frameSelectedFlare[index].setVisibility(View.VISIBLE);
				
				fFlare[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(FLARE_, index)).into(frameImageFlare[index]);
				frameImageFlare[index].setOnClickListener(flareOnClickListener);
				
				scrollLayoutFlare.addView(v);
			}
			
			if(index < fEffect.length){
				View v = getLayoutInflater().inflate(R.layout.frame_list_item, null);
				
				fEffect[index] = (FrameLayout)v.findViewById(R.id.frame);
				frameSelectedEffect[index] = (ImageView)v.findViewById(R.id.select);
				frameImageEffect[index] = (ImageView)v.findViewById(R.id.image);
				ImageView iv = (ImageView)v.findViewById(R.id.image_selected);
				iv.setBackgroundColor(Color.parseColor("#ffffff"));
				frameSelectedEffect[index].setVisibility(View.GONE);
				
				fEffect[index].setLayoutParams(flp);
				Picasso.with(getApplicationContext()).load(getImage(EFFECT_, index)).into(frameImageEffect[index]);
				
				scrollLayoutEffect.addView(v);
			}
			
		}
		
	}
	
	/**
	 * Sizes the scroll strip, the corner buttons, the square photo frame and the edit controls as
	 * fractions of screen width or height. Every LayoutParams object is applied before the next
	 * one is created.
	 */
	private void drawScreen(){
		
		// The strip is 120/1280 of screen height; on a 1920-high screen that is 180 px, with 15 px
		// margins above and below.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, jazzy.height* 120/1280);
		llp.topMargin = jazzy.height * 10/1280;
		llp.bottomMargin= jazzy.height * 10/1280;		
		horizontalScrollView.setLayoutParams(llp);
		
		FrameLayout.LayoutParams fllp  = new FrameLayout.LayoutParams(jazzy.height*80/1280, jazzy.height*80/1280, Gravity.TOP|Gravity.LEFT);
		fllp.topMargin = jazzy.height *10 /1280;
		fllp.leftMargin = jazzy.height *10 /1280;
		backBtn.setLayoutParams(fllp);
		
		fllp  = new FrameLayout.LayoutParams(jazzy.height*80/1280, jazzy.height*80/1280, Gravity.TOP|Gravity.RIGHT);
		fllp.topMargin = jazzy.height *10 /1280;
		fllp.rightMargin = jazzy.height *10 /1280;
		saveBtn.setLayoutParams(fllp);
		
		fllp = new FrameLayout.LayoutParams(jazzy.width * 120/720, jazzy.width * 120/720, Gravity.CENTER);
		progressBar.setLayoutParams(fllp);
		
		// The photo frame is a centred square 710/720 of the screen width. This is the view that
		// viewToBitmap later renders, so it sets the size of the saved PNG.
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(jazzy.width * 710/720, jazzy.width * 710/720, Gravity.CENTER_HORIZONTAL);
		flp.topMargin = jazzy.height * 10/1280;
		photoFrame.setLayoutParams(flp);
				
		llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, jazzy.height* 100/1280);
		btnLinear.setLayoutParams(llp);
		
		// Each category button is a square one eighth of the screen width, for example 135 px on a
		// 1080-wide screen.
		llp = new LinearLayout.LayoutParams(jazzy.width /8,jazzy.width /8 );
		threeDBtn.setLayoutParams(llp);
		branchBtn.setLayoutParams(llp);;
		smokeBtn.setLayoutParams(llp);
		maskBtn.setLayoutParams(llp);
		pixelBtn.setLayoutParams(llp);
		shapeBtn.setLayoutParams(llp);
		flareBtn.setLayoutParams(llp);
		effectBtn.setLayoutParams(llp);
		
		llp = new LinearLayout.LayoutParams(jazzy.width * 710/720, LayoutParams.WRAP_CONTENT);
		alphaLinear.setLayoutParams(llp);

		llp = new LinearLayout.LayoutParams(jazzy.width * 710/720, jazzy.height * 80/1280);
		twoBtnLinear.setLayoutParams(llp);
		
		llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		alphaSeekBar.setLayoutParams(llp);
		alphaSeekBar.setPadding(jazzy.width * 30/720, jazzy.height * 10/1280, jazzy.width * 30/720, jazzy.height * 10/1280);
		
		llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		llp.topMargin = jazzy.height * 10/1280;
		llp.rightMargin = jazzy.width * 10/720;
		colorBtn.setLayoutParams(llp);
		rotateBtn.setLayoutParams(llp);
		flipBtn.setLayoutParams(llp);
		
		llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		llp.topMargin = jazzy.height * 10/1280;
		flipBtn1.setLayoutParams(llp);
		
		llp = new LinearLayout.LayoutParams(jazzy.width * 120/720, LayoutParams.MATCH_PARENT);
		alphaBtn.setLayoutParams(llp);
		
		flp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, jazzy.height*70/1280, Gravity.TOP);
		internet.setLayoutParams(flp);
		internet.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.width*40/720);
		
	}
	
	/**
	 * Searches the 3D thumbnails by identity for the tapped view. It marks that one, loads its
	 * full-size overlay, and clears the marker on every other cell.
	 */
	private OnClickListener threedOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	// The loop visits every slot, so the old marker is cleared in the same pass that sets
        	// the new one.
        	for(int i=0;i<frameImageThreed.length;i++){
        		if(v == frameImageThreed[i]){
        			StartAd();
        			frameSelectedThreed[i].setBackgroundResource(R.drawable.selected);
        			// Passing false means the current colour filter is applied to the new overlay.
        			changeFrame(getImage(THREED, i),false);
        			setSelectedBig(THREED, i);
        		}else{
        			frameSelectedThreed[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    private OnClickListener branchOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	for(int i=0;i<frameImageBranch.length;i++){
        		if(v == frameImageBranch[i]){
        			StartAd();
        			frameSelectedBranch[i].setBackgroundResource(R.drawable.selected);
        			changeFrame(getImage(BRANCH, i),false);
        			setSelectedBig(BRANCH, i);
        		}else{
        			frameSelectedBranch[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    private OnClickListener smokeOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	for(int i=0;i<frameImageSmoke.length;i++){
        		if(v == frameImageSmoke[i]){
        			StartAd();
        			frameSelectedSmoke[i].setBackgroundResource(R.drawable.selected);
        			changeFrame(getImage(SMOKE, i),false);
        			setSelectedBig(SMOKE, i);
        		}else{
        			frameSelectedSmoke[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    private OnClickListener maskOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	for(int i=0;i<frameImageMask.length;i++){
        		if(v == frameImageMask[i]){
        			StartAd();
        			frameSelectedMask[i].setBackgroundResource(R.drawable.selected);
        			changeFrame(getImage(MASK, i),false);
        			setSelectedBig(MASK, i);
        		}else{
        			frameSelectedMask[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    private OnClickListener pixelOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	for(int i=0;i<frameImagePixel.length;i++){
        		if(v == frameImagePixel[i]){
        			StartAd();
        			frameSelectedPixel[i].setBackgroundResource(R.drawable.selected);
        			changeFrame(getImage(PIXEL, i),false);
        			setSelectedBig(PIXEL, i);
        		}else{
        			frameSelectedPixel[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    private OnClickListener shapeOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	for(int i=0;i<frameImageShape.length;i++){
        		if(v == frameImageShape[i]){
        			StartAd();
        			frameSelectedShape[i].setBackgroundResource(R.drawable.selected);
        			changeFrame(getImage(SHAPE, i),false);
        			setSelectedBig(SHAPE, i);
        		}else{
        			frameSelectedShape[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    /**
     * Same as the other thumbnail listeners, except that it passes true so the flare is shown with
     * a transparent filter and keeps its own colours.
     */
    private OnClickListener flareOnClickListener = new OnClickListener() {
        public void onClick(View v) {
        	for(int i=0;i<frameImageFlare.length;i++){
        		if(v == frameImageFlare[i]){
        			StartAd();
        			frameSelectedFlare[i].setBackgroundResource(R.drawable.selected);
        			changeFrame(getImage(FLARE, i),true);
        			setSelectedBig(FLARE, i);
        		}else{
        			frameSelectedFlare[i].setBackgroundResource(0);
        		}
        	}
        }
    };
    
    /**
     * Tint applied to non-flare overlays. It starts at 0, the same int as Color.TRANSPARENT, so
     * there is no visible tint until a colour is picked.
     */
    int initialColor=0;
    
    @Override
    public void onClick(View v) {
    	// The back button is the way out of this screen, since onBackPressed is overridden to do
    	// nothing. It steps the shared ad counter before finishing.
    	if (v == backBtn) {
			jazzy.incCont();
			jazzy.loadAd(this, false);
			finish();
		}
    	else if (v==saveBtn) {
    		// The notice's visibility stands in for the network state here, so saving is refused
    		// only while the offline notice is showing.
    		if(!(internet.getVisibility() == View.VISIBLE)){
    			
    			StartAd();
    			new SaveLoader().execute();
    			
    		}else{
    			Toast.makeText(getApplicationContext(), "Please Check your Internet connection!", Toast.LENGTH_SHORT).show();
    		}
		}
    	else if(v==threeDBtn){
    		StartAd();
    		changeView(THREED);
    	}
    	else if(v==branchBtn){
    		StartAd();
    		changeView(BRANCH);
    	}
    	else if(v==smokeBtn){
    		StartAd();
    		changeView(SMOKE);
    	}
    	else if(v==maskBtn){
    		StartAd();
    		changeView(MASK);
    	}
    	else if(v==pixelBtn){
    		StartAd();
    		changeView(PIXEL);
    	}
    	else if(v==shapeBtn){
    		StartAd();
    		changeView(SHAPE);
    	}
    	else if(v==flareBtn){
    		StartAd();
    		changeView(FLARE);
    	}
    	else if(v==effectBtn){
    		StartAd();
    		changeView(EFFECT);
    	}
    	else if(v==colorBtn){
    		showColorPickerDialog();
    	}
    	else if(v==rotateBtn){
    		rotateBitmap();
    	}
    	else if(v==flipBtn){
    		flipBitmap(false);
    	}
    	else if(v==flipBtn1){
    		flipBitmap(true);
    	}
    	
    }
    
    /**
     * Starts an async load of one full-size overlay into selectedFrame. The save button stays
     * hidden and the spinner shows until the load succeeds, so a half-loaded overlay is never
     * saved.
     */
    private void changeFrame(String image, boolean isFlare){
    	if(jazzy.isNetworkAvaliable(getApplicationContext())){
    		internet.setVisibility(View.GONE);
    		progressBar.setVisibility(View.VISIBLE);
    		saveBtn.setVisibility(View.GONE);
    		// On success the drawable is a BitmapDrawable, and its bitmap becomes the base for
    		// later rotate and flip. The spinner is hidden only on success, so after a failed load
    		// it stays visible.
    		Picasso.with(getApplicationContext()).load(image).into(selectedFrame, new Callback() {
				
				@Override
				public void onSuccess() {
					progressBar.setVisibility(View.GONE);
	    			saveBtn.setVisibility(View.VISIBLE);
	    			// Replacing layerBitmap here drops any rotation or flip made on the previous
	    			// overlay.
	    			layerBitmap = ((BitmapDrawable) selectedFrame.getDrawable()).getBitmap();
				}
				
				@Override
				public void onError() {
					
				}
			});
    		// The filter is set right away, before the load finishes, and it stays on the
    		// ImageView when the new bitmap arrives.
    		if(isFlare)
    			selectedFrame.setColorFilter(Color.TRANSPARENT);
    		else
    			selectedFrame.setColorFilter(initialColor);
    	}else{
    		// Only starts the drop-in animation when the notice is hidden, so repeated offline
    		// taps do not restart it.
    		if(internet.getVisibility() == View.GONE){
    			internet.setVisibility(View.VISIBLE);
    			internet.startAnimation(tb);
    		}
    	}
    }
    
	/**
	 * Switches the visible thumbnail strip. First it resets every strip to hidden and every button
	 * to its inactive drawable, then enables only the requested category. In this code the
	 * *_default drawables mark the active button and the *_selected ones the inactive buttons.
	 * Every key except EFFECT also loads thumbnail 0's overlay.
	 */
	private void changeView(String key){
		
		if(jazzy.isNetworkAvaliable(getApplicationContext())){
			scrollLayoutThreed.setVisibility(View.GONE);
			scrollLayoutBranch.setVisibility(View.GONE);
			scrollLayoutMask.setVisibility(View.GONE);
			scrollLayoutSmoke.setVisibility(View.GONE);
			scrollLayoutPixel.setVisibility(View.GONE);
			scrollLayoutShape.setVisibility(View.GONE);
			scrollLayoutFlare.setVisibility(View.GONE);
			scrollLayoutEffect.setVisibility(View.GONE);
			threeDBtn.setBackgroundResource(R.drawable.threed_selected);
			pixelBtn.setBackgroundResource(R.drawable.pixel_selected);
			shapeBtn.setBackgroundResource(R.drawable.shape_selected);
			flareBtn.setBackgroundResource(R.drawable.flare_selected);
			effectBtn.setBackgroundResource(R.drawable.effect_selected);
			branchBtn.setBackgroundResource(R.drawable.branch);
			smokeBtn.setBackgroundResource(R.drawable.smoke_selected);
			maskBtn.setBackgroundResource(R.drawable.mask_selected);
			colorBtn.setVisibility(View.VISIBLE);
			// Reapplies the user tint by default; the flare branch overrides this through
			// changeFrame with true.
			selectedFrame.setColorFilter(initialColor);
			
			// Keys are compared by value, and they are the short prefixes from the constants
			// above, such as "b" for branch.
			if (key.equals(THREED)) {
				isLastFlare = false;
				scrollLayoutThreed.setVisibility(View.VISIBLE);
				threeDBtn.setBackgroundResource(R.drawable.threed_default);
				changeFrame(getImage(key, 0),false);
				setSelectedBig(key,0);
				frameSelectedThreed[0].setBackgroundResource(R.drawable.selected);
			}else if (key.equals(PIXEL)) {
				isLastFlare = false;
				scrollLayoutPixel.setVisibility(View.VISIBLE);
				pixelBtn.setBackgroundResource(R.drawable.pixel_default);
				changeFrame(getImage(key, 0),false);
				setSelectedBig(key,0);
				frameSelectedPixel[0].setBackgroundResource(R.drawable.selected);
			}else if (key.equals(SHAPE)) {
				isLastFlare = false;
				scrollLayoutShape.setVisibility(View.VISIBLE);
				shapeBtn.setBackgroundResource(R.drawable.shape_default);
				changeFrame(getImage(key, 0),false);
				setSelectedBig(key,0);
				frameSelectedPixel[0].setBackgroundResource(R.drawable.selected);
			}else if (key.equals(FLARE)) {
				// Flares hide the colour button, so a flare is never tinted from this screen.
				isLastFlare = true;
				scrollLayoutFlare.setVisibility(View.VISIBLE);
				flareBtn.setBackgroundResource(R.drawable.flare_default);
				changeFrame(getImage(key, 0),true);
				setSelectedBig(key,0);
				frameSelectedPixel[0].setBackgroundResource(R.drawable.selected);
				colorBtn.setVisibility(View.GONE);
			}else if (key.equals(EFFECT)) {
				scrollLayoutEffect.setVisibility(View.VISIBLE);
				effectBtn.setBackgroundResource(R.drawable.effect_default);
				colorBtn.setVisibility(View.GONE);
				if(isLastFlare)
					selectedFrame.setColorFilter(Color.TRANSPARENT);
			}else if (key.equals(BRANCH)) {
				isLastFlare = false;
				scrollLayoutBranch.setVisibility(View.VISIBLE);
				branchBtn.setBackgroundResource(R.drawable.branck_defualt);
				changeFrame(getImage(key, 0),false);
				setSelectedBig(key,0);
				frameSelectedBranch[0].setBackgroundResource(R.drawable.selected);
			}else if (key.equals(SMOKE)) {
				isLastFlare = false;
				scrollLayoutSmoke.setVisibility(View.VISIBLE);
				smokeBtn.setBackgroundResource(R.drawable.smoke_default);
				changeFrame(getImage(key, 0),false);
				setSelectedBig(key,0);
				frameSelectedSmoke[0].setBackgroundResource(R.drawable.selected);
			}else if (key.equals(MASK)) {
				isLastFlare = false;
				scrollLayoutMask.setVisibility(View.VISIBLE);
				maskBtn.setBackgroundResource(R.drawable.mask_default);
				changeFrame(getImage(key, 0),false);
				setSelectedBig(key,0);
				frameSelectedMask[0].setBackgroundResource(R.drawable.selected);
			}
			// Posted so the scroll reset runs after the visibility changes have been laid out,
			// returning the new strip to its first thumbnail.
			horizontalScrollView.post(new Runnable() { 
		        @Override
		        public void run() { 
		        	horizontalScrollView.scrollTo(0, 0); 
		        } 
		    });
		}else{
			// While offline, the current strip and overlay are left as they are and only the
			// notice is shown.
			if(internet.getVisibility() == View.GONE){
    			internet.setVisibility(View.VISIBLE);
    			internet.startAnimation(tb);
    		}
		}
	}
	
	/**
	 * Moves the selection marker within one category: the cell at index gets the marker and every
	 * other cell is cleared. An index outside the array leaves every cell cleared, and an unknown
	 * key changes nothing.
	 */
	private void setSelectedBig(String key, int index){
		if (key.equals(THREED)) {
			for(int i=0;i<fThreed.length;i++){
        		if(i==index){
        			frameSelectedThreed[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedThreed[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(BRANCH)) {
			for(int i=0;i<fBranch.length;i++){
        		if(i==index){
        			frameSelectedBranch[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedBranch[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(SMOKE)) {
			for(int i=0;i<fSmoke.length;i++){
        		if(i==index){
        			frameSelectedSmoke[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedSmoke[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(MASK)) {
			for(int i=0;i<fMask.length;i++){
        		if(i==index){
        			frameSelectedMask[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedMask[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(PIXEL)) {
			for(int i=0;i<fPixel.length;i++){
        		if(i==index){
        			frameSelectedPixel[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedPixel[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(SHAPE)) {
			for(int i=0;i<fShape.length;i++){
        		if(i==index){
        			frameSelectedShape[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedShape[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(FLARE)) {
			for(int i=0;i<fFlare.length;i++){
        		if(i==index){
        			frameSelectedFlare[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedFlare[i].setBackgroundResource(0);
        		}
        	}
		}else if (key.equals(EFFECT)) {
			for(int i=0;i<fEffect.length;i++){
        		if(i==index){
        			frameSelectedEffect[i].setBackgroundResource(R.drawable.selected);
        		}else{
        			frameSelectedEffect[i].setBackgroundResource(0);
        		}
        	}
		}
	}
	
	/**
	 * Set by viewToBitmap and read later by the media scan, the dialog preview and the share
	 * actions.
	 */
	String pathName;
	
	/**
	 * Draws the given view into a new ARGB_8888 bitmap at its current laid-out size, then writes
	 * it as a PNG under the public Pictures directory in the "Photo Lab" folder.
	 */
	private void viewToBitmap(View view) {
		
	    // A view whose width or height is 0 makes createBitmap throw here, before any file is
	    // written.
	    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    view.draw(canvas);

	    FileOutputStream fos = null;
	    
	    // mkdirs also creates missing parent directories; its result is not checked, so a failure
	    // shows up later as FileNotFoundException.
	    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Photo Lab");
        if (!folder.exists()) {
            folder.mkdirs();
        }
	    // Names have one-second resolution. For example, a save at 14:05:09 gives
	    // photo_shattering_<date>_140509.png, and a second save in the same second opens and
	    // truncates that same file.
	    String file = "photo_shattering_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
		// Assigned before the write, so pathName names the file even if writing fails.
		pathName = folder.getPath() + File.separator + file;
	    try {
	        fos = new FileOutputStream(pathName);
	        // PNG is lossless, so the quality argument of 100 has no effect on the output.
	        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
	        fos.flush();
	        fos.close();
	    } 
	    catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } 
	    catch (IOException e) {
	        e.printStackTrace();
	    }
	    
	   
	}
	
	/**
	 * Shows the loader on the UI thread, renders and writes the frame off it, then triggers a
	 * media scan and opens the save dialog back on the UI thread.
	 */
	class SaveLoader extends AsyncTask<String, String, String>{
		protected void onPreExecute() {
			super.onPreExecute();
			loader.showLoader();
			
		};
		/**
		 * Parameters and the return value are unused; the result travels through the pathName
		 * field.
		 */
		protected String doInBackground(String... params) {
			
			viewToBitmap(photoFrame);
			
			return null;
		}
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// From API 19 a single-file scan is broadcast for the new PNG; older releases get
				// a mounted broadcast for the whole Pictures directory.
				if(Build.VERSION.SDK_INT >= 19){
					Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri contentUri = Uri.fromFile(new File(pathName));
					mediaScanIntent.setData(contentUri);
					sendBroadcast(mediaScanIntent);
					
				}else{
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The loader is dismissed before the dialog opens, even if the broadcast threw.
			loader.dismissLoader();
			openSaveDialog();
			
		};
	}
	
	/**
	 * Shows the result dialog for the latest save. Its views and button handlers are built only on
	 * the first call; every call reloads the preview from pathName and attaches a fresh banner.
	 */
	private void openSaveDialog(){
		
		// Each save steps the shared counter once more, in addition to the StartAd call made when
		// save was pressed.
		jazzy.incCont();
		
		// Lazy creation keeps savedImage, progressImage and adBarDialog as fields, so later calls
		// can refresh them without rebuilding the dialog.
		if(saveDialog == null){
			saveDialog = new Dialog(MainActivityShattering.this, R.style.Theme_Transparent);
			saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			saveDialog.setContentView(R.layout.save_dialog);
			// Not cancelable, so the dialog closes only through its close or home buttons.
			saveDialog.setCancelable(false);
			
			LinearLayout lay = (LinearLayout)saveDialog.findViewById(R.id.main_linear);
			FrameLayout top_linear = (FrameLayout)saveDialog.findViewById(R.id.top_linear);
			ImageView home = (ImageView)saveDialog.findViewById(R.id.home);
			TextView title = (TextView)saveDialog.findViewById(R.id.title);
			ImageView close = (ImageView)saveDialog.findViewById(R.id.close);
			FrameLayout image_frame = (FrameLayout)saveDialog.findViewById(R.id.image_frame);
			
			savedImage = (ImageView)saveDialog.findViewById(R.id.image);
			progressImage = (ProgressBar) saveDialog.findViewById(R.id.progressBar1);
			
			adBarDialog= (FrameLayout) saveDialog.findViewById(R.id.adbar);

			LinearLayout button_linear = (LinearLayout)saveDialog.findViewById(R.id.button_linear);
			LinearLayout whatsapp_btn = (LinearLayout)saveDialog.findViewById(R.id.whatsapp_btn);
			ImageView whatsappIcon = (ImageView)saveDialog.findViewById(R.id.whatsappicon);
			TextView whatsappText = (TextView)saveDialog.findViewById(R.id.whatsapptext);
			LinearLayout share_btn = (LinearLayout)saveDialog.findViewById(R.id.share_btn);
			ImageView shareIcon = (ImageView)saveDialog.findViewById(R.id.shareicon);
			TextView shareText = (TextView)saveDialog.findViewById(R.id.sharetext);
			LinearLayout rate_btn = (LinearLayout)saveDialog.findViewById(R.id.rate_btn);
			ImageView rateIcon = (ImageView)saveDialog.findViewById(R.id.rateicon);
			TextView rateText = (TextView)saveDialog.findViewById(R.id.ratetext);
			
			title.setPadding(jazzy.width*15/720, 0, 0, 0);
			
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,jazzy.height*100/1280);
			top_linear.setLayoutParams(llp);
			
			llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			button_linear.setLayoutParams(llp);
			button_linear.setPadding(0, jazzy.height*15/1280 , 0, jazzy.height*25/1280);
			
			llp = new LinearLayout.LayoutParams(jazzy.width*80/720,jazzy.width*80/720);
			llp.bottomMargin = jazzy.width*5/720;
			whatsappIcon.setLayoutParams(llp);
			shareIcon.setLayoutParams(llp);
			rateIcon.setLayoutParams(llp);
			
			// The preview area is a full-width square.
			llp = new LinearLayout.LayoutParams(jazzy.width,jazzy.width);
			image_frame.setLayoutParams(llp);
			
			
			FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(jazzy.height*80/1280,jazzy.height*80/1280, Gravity.CENTER_VERTICAL|Gravity.RIGHT);
			flp.rightMargin = jazzy.width*15/720;
			close.setLayoutParams(flp);
			
			flp = new FrameLayout.LayoutParams(jazzy.height*80/1280,jazzy.height*80/1280, Gravity.CENTER_VERTICAL|Gravity.LEFT);
			flp.leftMargin = jazzy.width*15/720;
			home.setLayoutParams(flp);
			
			lay.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER));
			
			flp = new FrameLayout.LayoutParams(jazzy.width/10,jazzy.width/10, Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
			progressImage.setLayoutParams(flp);
			
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.getWidth(40));
			whatsappText.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.getWidth(27));
			shareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.getWidth(30));
			rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, jazzy.getWidth(30));
			
			// Tries the store app's market: link first and falls back to the web page when no
			// activity can handle it.
			rate_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id="
										+ getPackageName()));
						startActivity(browserIntent);
					} catch (ActivityNotFoundException anfe) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
									+ getPackageName()));
						startActivity(browserIntent);
					}
				}
			});

			// Closing the dialog counts as an ad step, and the user returns to the editor with the
			// overlay unchanged.
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StartAd();
					if(saveDialog != null && saveDialog.isShowing()){
						saveDialog.dismiss();
					}
				}
			});

			// Home finishes this activity straight from the dialog, stepping the counter and
			// calling loadAd as the back button does, but with true.
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					jazzy.incCont();
					jazzy.loadAd(MainActivityShattering.this, true);
					finish();
				}
			});
			
			// Sends the saved file to the app that hasWhatsapp checks for, as an attach-data
			// intent limited to that package. Any failure, for example no matching activity,
			// produces the same not-installed toast as a missing app.
			whatsapp_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(hasWhatsapp()){
						try{
							String pathName = MainActivityShattering.this.pathName;
							Intent share = new Intent(Intent.ACTION_ATTACH_DATA);
							// Takes the text after the last dot, so "png" here, and looks up its
							// MIME type.
							String type =MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathName.substring(pathName.lastIndexOf('.')+ 1));
							share.setDataAndType(Uri.parse("file:///"+pathName),type);
							share.putExtra("mimeType", type);
							// Restricts the intent to that package, so the chooser offers only its
							// activities.
							share.setPackage("com.whatsapp");
							share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(Intent.createChooser(share, "Set As"));
						}catch(Exception e){
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Whatsapp is not installed",Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getApplicationContext(), "Whatsapp is not installed",Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			// Shares the store link as text and the saved PNG as a stream through a system
			// chooser.
			share_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent sharingIntent = new Intent();
					sharingIntent.setAction(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("image/text");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
					// Reads the field at tap time, so after several saves the newest file is
					// shared.
					sharingIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file:///"+ pathName));
					startActivity(Intent.createChooser(sharingIntent, "Share Image by..."));
				}
			});
		}
		
		
		
		// Clears the previous AdView before a new one is added, so repeated saves do not stack
		// banners.
		adBarDialog.removeAllViews();
		InitBannerAdDialog();
		
		progressImage.setVisibility(View.VISIBLE);
		// Loaded from the file just written, scaled to fit the square and centred without
		// cropping.
		Picasso.with(getApplicationContext()).load(new File(pathName)).fit().centerInside().into(savedImage, new Callback() {
			
			@Override
			public void onSuccess() {
				progressImage.setVisibility(View.GONE);				
			}
			
			@Override
			public void onError() {
				// A failed load leaves the spinner visible over the empty preview.
				progressImage.setVisibility(View.VISIBLE);
			}
		});
		
		jazzy.loadAd(this, false);
		// The show guard stops a second show call while the dialog is already up.
		if (saveDialog != null && !saveDialog.isShowing()){
			jazzy.loadOwnBanner((ImageView)saveDialog.findViewById(R.id.banner_ad), getApplicationContext());
			saveDialog.show();
		}
	}
	
	/**
	 * Opens the tint picker. The dialog, the picker and its saturation/value bar are wired
	 * together on first use and reused afterwards.
	 */
	private void showColorPickerDialog(){
		
		if(colorDialog == null){
			colorDialog = new Dialog(this, R.style.Theme_TransparentNew);
			colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			colorDialog.setContentView(R.layout.picker);
			// Unlike the save dialog, this one can be dismissed by back or by tapping outside.
			colorDialog.setCancelable(true);
			colorDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
			colorPicker = (ColorPicker)colorDialog.findViewById(R.id.picker);
			SVBar svBar = (SVBar)colorDialog.findViewById(R.id.svbar);
			ImageView close = (ImageView)colorDialog.findViewById(R.id.close);
			colorPicker.addSVBar(svBar);
			
			FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(jazzy.height*80/1280, jazzy.height*80/1280, Gravity.TOP|Gravity.RIGHT);
			close.setLayoutParams(flp);
			
			close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(colorDialog != null && colorDialog.isShowing()){
						colorDialog.dismiss();
					}
				}
			});
			
			// Each colour change is stored in initialColor and applied at once, so later non-flare
			// overlays loaded by changeFrame or changeView keep the same tint.
			colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
				
				@Override
				public void onColorChanged(int r) {
					try {
						initialColor = r;
			            selectedFrame.setColorFilter(initialColor);
			        } catch (Exception ignore) {
			            
			        }
				}
			});
		}
		
        // Sets the picker's old-colour centre to its current colour, so each opening shows the
        // last chosen colour as the reference.
        colorPicker.setOldCenterColor(colorPicker.getColor());
		
		if (colorDialog != null && !colorDialog.isShowing()){
			colorDialog.show();
		}
		
	}

    
	/**
	 * Hides the screen banner until an ad is ready. The handler must exist before LoadBannerAd,
	 * because the listener built there is given this field.
	 */
	private void InitBannerAd() {
		adBar.setVisibility(View.GONE);
		// Only the message code 123 reveals the bar; returning false lets the handler's own
		// handleMessage run too.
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
	 * Creates a new smart-size AdView each call, centres it in the given container, and starts
	 * loading it. Visibility is left to the handler.
	 */
	private void LoadBannerAd(FrameLayout layout) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(jazzy.banner_id);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListener(this, handler));
		layout.addView(adView, new FrameLayout.LayoutParams(
	    		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
	            Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Same flow as InitBannerAd but for the dialog's container, with its own handler, so both
	 * banners can be pending at once.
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

	private void LoadBannerAdDialog(FrameLayout layout) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(jazzy.banner_id);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListener(this, handlerDialog));
		layout.addView(adView, new FrameLayout.LayoutParams(
	    		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
	            Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Counts user actions and calls loadAd once the count passes grandTotal. For example, with
	 * grandTotal 3, actions 1 to 3 only count, the 4th resets total to 0 and calls loadAd, and the
	 * next call fires on the 8th action.
	 */
	private void StartAd() {
		jazzy.total++;
		if (jazzy.total > jazzy.grandTotal) {
			jazzy.total = 0;
			jazzy.loadAd(this, false);
		}
	}
	
	/**
	 * The only ways off this screen are backBtn and the save dialog's home button.
	 */
	@Override
	public void onBackPressed() {
		// The back key does nothing on this screen.
	}
	
	/**
	 * Reports whether a package with that id is installed; getPackageInfo throws
	 * NameNotFoundException when it is not.
	 */
	private boolean hasWhatsapp() {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			app_installed = false;
		}
		return app_installed;
	}
	
	private int getImage1(String key, int index) {
		return getResources().getIdentifier(key+(index+1), "drawable", getPackageName());
	}
	
	/**
	 * Builds an overlay or thumbnail URL. It replaces every "images" substring in the Jazzy base
	 * path with "asset", then appends key, index + 1 and ".png"; for example, ("b", 2) ends in
	 * "b3.png".
	 */
	private String getImage(String key,int index){
		
		return jazzy.array_image.replace("images", "asset") + key + (index+1) + ".png";
        
	} 
	
	/**
	 * Rotates layerBitmap 90 degrees clockwise into a new bitmap and shows it. Before any overlay
	 * has loaded, layerBitmap is null and the exception is swallowed, so the press does nothing.
	 */
	private void rotateBitmap(){
		try {
			Bitmap customBitmap = layerBitmap;
			Matrix mat = new Matrix();
			float rotation = 90.0f;		
			mat.postRotate(rotation);
			
			// Width and height swap in the result; for example, a 400x300 overlay becomes 300x400,
			// and ImageView scaling decides how it fits the frame.
			Bitmap rotatedBitmap = Bitmap.createBitmap(customBitmap, 0,0, customBitmap.getWidth(), customBitmap.getHeight(), mat, true);
			layerBitmap = rotatedBitmap;
			selectedFrame.setImageBitmap(rotatedBitmap);
		} catch (Exception e) {
		}
    } 
	
	/**
	 * Mirrors layerBitmap into a new bitmap and shows it. Flipping twice on the same axis restores
	 * the original orientation.
	 */
	private void flipBitmap(boolean isVertical){
		try {
			Bitmap customBitmap = layerBitmap;
			Matrix mtx = new Matrix(); 
			// A scale of -1 on the y axis mirrors top to bottom, and on the x axis left to right;
			// createBitmap shifts the result back into positive coordinates.
			if(isVertical)
				mtx.preScale(1.0f, -1.0f);
			else
				mtx.preScale(-1.0f, 1.0f);
			// Filtering is on, but a pure mirror keeps the size, so pixels map one-to-one.
			Bitmap flippedBitmap = Bitmap.createBitmap(customBitmap, 0, 0, customBitmap.getWidth(), customBitmap.getHeight(), mtx, true);
			layerBitmap = flippedBitmap;
			selectedFrame.setImageBitmap(flippedBitmap);
		} catch (Exception e) {
			
		}
	}
}
