/*
 * Shows images saved under Pictures/Photo Lab in a grid, filtered by jazzy.IS, and opens
 * DownloadImageActivity with the tapped position. onCreate sets up the views, then the banner ad,
 * which creates the static handler, then scans the folder into the shared jazzy.imagePaths list.
 * The handler shows the ad bar for message 123 and refreshes the grid for message 1. Interstitial
 * loads are requested on creation, on leaving, and after enough grid touches.
 */
package com.selnedex.photoeffectshattering;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Collections;

import listener.BannerAdListener;

public class DownloadGrid extends Activity implements View.OnClickListener {
	Jazzy jazzy = Jazzy.getInstance();
	GridView gridView;
	ImageAdapter adapter;
	FrameLayout topFrame;
	ImageView back;
	TextView topText,noData;
	FrameLayout adBar;
	/**
	 * Static so that it can be reached from outside this instance; each onCreate replaces it
	 * through InitBannerAd.
	 */
	public static Handler handler;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.download_grid);
	    	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		  
	    	
	    	InitIds();
	    	InitBannerAd();
	    	initData();

	    	jazzy.incCont();
	    	jazzy.loadAd(DownloadGrid.this, true);
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();			
	}
	
	private void InitIds(){
		topFrame = (FrameLayout) findViewById(R.id.top_frame);
		back = (ImageView) findViewById(R.id.back);
		topText = (TextView) findViewById(R.id.top_text);
		noData = (TextView) findViewById(R.id.no_data);
		adBar = (FrameLayout) findViewById(R.id.ad_bar);
		gridView = (GridView) findViewById(R.id.gridView);
		
		// Must run after the findViewById calls above, because it sets layout params on topFrame,
		// back and gridView.
		designScreen();
		
    	// Text is scaled to screen width against a 720 px base, e.g. width 1080 gives 1080*45/720
    	// = 67 px.
    	topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (jazzy.width*45)/720);
    	noData.setTextSize(TypedValue.COMPLEX_UNIT_PX, (jazzy.width*45)/720);
    	
		back.setOnClickListener(this);
		// Returning false leaves the touch unconsumed, so scrolling and item clicks still work
		// while every finger-up also counts toward StartAd.
		gridView.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	if(event.getAction() == MotionEvent.ACTION_UP)
	        	{
	        		StartAd();
	        	}        	
	        		return false;
	    		}
	    	});
	}
	
	private void designScreen() {
		// Sizes are scaled from a 1280 px tall design, e.g. height 1920 gives a 150 px bar, a 120
		// px back icon and a 15 px margin.
		int topHeight = (100*jazzy.height)/1280;
		LinearLayout.LayoutParams topLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
				, topHeight);
		topFrame.setLayoutParams(topLayout);
		
		int backSize = (80*jazzy.height)/1280;
		FrameLayout.LayoutParams backLayout = new FrameLayout.LayoutParams(backSize, backSize,Gravity.CENTER_VERTICAL | Gravity.LEFT);
		backLayout.leftMargin = (10*jazzy.height)/1280;
		back.setLayoutParams(backLayout);
				
		gridView.setVerticalSpacing((10*jazzy.height)/1280);
	}
	
	private void initData() {		
		// Clearing first keeps a repeated call from adding the same paths twice to the shared
		// list.
		jazzy.imagePaths.clear();
		
		String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)+ File.separator +"Photo Lab";
		File directory = new File(path);
		File[] files;
		if(directory.isDirectory()){
			files = directory.listFiles();
			// listFiles can return null even for a directory, so that case is skipped.
			if(files != null && files.length > 0){
				for (int i = 0; i < files.length; i++){
					String filePath = files[i].getAbsolutePath();
					
					// IS selects which saved-image category is listed; 2 lists everything uncategorised
					if(jazzy.IS==0){
						if(filePath.contains("photo_colorscope_")){
							jazzy.imagePaths.add(filePath);
						}
					}else if(jazzy.IS==1){
						if(filePath.contains("photo_art_")){
							jazzy.imagePaths.add(filePath);
						}
					}else if(jazzy.IS==3){
						if(filePath.contains("photo_splatter_")){
							jazzy.imagePaths.add(filePath);
						}
					}else if(jazzy.IS==4){
						if(filePath.contains("photo_magic_")){
							jazzy.imagePaths.add(filePath);
						}
					}else if(jazzy.IS==5){
						if(filePath.contains("photo_creative_")){
							jazzy.imagePaths.add(filePath);
						}
					}else if(jazzy.IS==2){
						if(!filePath.contains("photo_art_") && !filePath.contains("photo_colorscope_") && !filePath.contains("photo_splatter_")&& !filePath.contains("photo_magic_")&& !filePath.contains("photo_creative_")){
							jazzy.imagePaths.add(filePath);
						}
					}
					
				}
			}
		}
		
		// Reverses whatever order listFiles returned. Grid positions, and the INDEX sent to
		// DownloadImageActivity, refer to this reversed list.
		Collections.reverse(jazzy.imagePaths);

		// With no matching files, or a folder that is missing or unreadable, the grid is hidden
		// and the no_data text shown instead.
		if(jazzy.imagePaths.size() > 0){
			adapter = new ImageAdapter();
			gridView.setAdapter(adapter);
			gridView.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
		}else{
			gridView.setVisibility(View.GONE);
			noData.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Reads jazzy.imagePaths live rather than keeping a copy, so any change to that list shows up
	 * after notifyDataSetChanged.
	 */
	private class ImageAdapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			return jazzy.imagePaths.size();
		}

		@Override
		public Object getItem(int pos) {
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}
		
		class ImageHolder{
			FrameLayout mainFrame;
			ImageView image;
			ProgressBar progress;
		}
		
		@Override
		public View getView(final int Pos, View v, ViewGroup parent) {
			final ImageHolder holder;
			
			// A new view is sized and tagged with its holder only when it is first inflated;
			// recycled views reuse the holder and keep those sizes.
			if(v==null){
				v = getLayoutInflater().inflate(R.layout.image_list_item, parent,false);
				holder = new ImageHolder();
				holder.mainFrame = (FrameLayout) v.findViewById(R.id.main_frame);
				holder.image = (ImageView) v.findViewById(R.id.image);
				holder.progress = (ProgressBar) v.findViewById(R.id.progressBar1);	
				
				// Each cell is a square of width/2.2, e.g. 327 px on a 720 px wide screen. The
				// spinner is width/12, which is 60 px there.
				int itemSize = (int) (jazzy.width / 2.2);
				
				FrameLayout.LayoutParams mainFrameLayout = new FrameLayout.LayoutParams(itemSize, itemSize,Gravity.CENTER);
				holder.mainFrame.setLayoutParams(mainFrameLayout);
				
				FrameLayout.LayoutParams imageLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,Gravity.CENTER);
				imageLayout.topMargin = (4*jazzy.height)/1280;
				imageLayout.bottomMargin = (4*jazzy.height)/1280;
				imageLayout.leftMargin = (4*jazzy.height)/1280;
				imageLayout.rightMargin = (4*jazzy.height)/1280;
				holder.image.setLayoutParams(imageLayout);
				
				int progressSize = (jazzy.width / 12);
				FrameLayout.LayoutParams progressLayout = new FrameLayout.LayoutParams(progressSize, progressSize,Gravity.CENTER);
				holder.progress.setLayoutParams(progressLayout);
				
				holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.mainFrame.setBackgroundColor(getResources().getColor(R.color.back_color));
				
				v.setTag(holder);
				
			}else{
				holder = (ImageHolder) v.getTag();
			}
			
			File imgFile = new File(jazzy.imagePaths.get(Pos));
			
			// fit() waits until the image view has been measured. The callback hides the spinner
			// once loading succeeds and leaves it visible if loading fails.
			Picasso.with(getApplicationContext())
			.load(imgFile).fit().centerInside()
			.into(holder.image, new Callback() {
				
				@Override
				public void onSuccess() {				
					holder.progress.setVisibility(View.GONE);
				}
				
				@Override
				public void onError() {				
					holder.progress.setVisibility(View.VISIBLE);
				}
				
			});
			
			// The listener is replaced on every bind, so a recycled view opens its current
			// position and not the one it was first built for.
			v.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
					Intent in = new Intent(DownloadGrid.this, DownloadImageActivity.class);
					in.putExtra("INDEX", Pos);
					startActivity(in);

	            }
	        });
			
			return v;

		}
	}
	
	private void InitBannerAd(){
		// The bar stays hidden until the banner listener posts message 123.
		adBar.setVisibility(View.GONE);
		
		// The handler is created before LoadBannerAd, because BannerAdListener is handed this
		// static field when the ad view is built.
		handler = new Handler(new Handler.Callback() {			
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == 123){
					adBar.setVisibility(View.VISIBLE);
				}
				if(msg.what == 1){
					// Message 1 rebuilds the grid from jazzy.imagePaths as it is now, creating the
					// adapter if the first scan found nothing.
					if(jazzy.imagePaths.size() > 0){
						if(adapter==null){
							adapter = new ImageAdapter();
							gridView.setAdapter(adapter);
						}else{
							adapter.notifyDataSetChanged();
						}
						gridView.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
					}else{
						gridView.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);
					}
				}
				return false;
			}
		});
		
		LoadBannerAd(adBar);
	}

	private void LoadBannerAd(FrameLayout adBar2) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(jazzy.banner_id);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListener(this,handler));
		adBar2.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Counts grid touch releases. Once total goes past grandTotal it resets to 0 and requests an
	 * ad, e.g. with grandTotal 3 the fourth release triggers it.
	 */
	private void StartAd() {
		jazzy.total++;
		if(jazzy.total>jazzy.grandTotal){
			jazzy.total = 0;
			jazzy.loadAd(DownloadGrid.this, false);
		}
	}

	@Override
	public void onClick(View v) {
		// The counter is bumped and an interstitial requested before the activity closes, the same
		// as on a hardware back press.
		if(v==back){
			jazzy.incCont();
			jazzy.loadAd(DownloadGrid.this, false);
			finish();
		}
	}
	
    @Override
    public void onBackPressed() {
    	    super.onBackPressed();
		 	jazzy.incCont();
		 	jazzy.loadAd(DownloadGrid.this,false);
    }
    
    @Override
    protected void onResume() {
		super.onResume();
		// The banner image is loaded again on every resume, not only on creation.
		jazzy.loadOwnBanner((ImageView) findViewById(R.id.banner_ad),getApplicationContext());
    }
}
