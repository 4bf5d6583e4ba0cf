/*
 * Full-screen activity that keeps the screen on, counts itself once per creation through
 * jw.incCont_int(), and shows an image that jw.loadOwnBanner_int loads into img. A close button
 * sized from jw.getWidth(60) finishes the activity.
 */
package com.selnedex.photoeffectshattering;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AdsInterstitial extends Activity implements View.OnClickListener{
	Jazzy jw = Jazzy.getInstance();
	Button close;
	ImageView img;
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.ads_interstitial);
	    	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		  
		  	jw.incCont_int();	    	
		  	img = (ImageView)findViewById(R.id.img);
		  	close = (Button)findViewById(R.id.close);
	    	// The cast requires the close button's parent in ads_interstitial to be a FrameLayout.
	    	// Width and height are written into the button's existing params object, so both come
	    	// out square at the same size.
	    	FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) close.getLayoutParams();
			lp.width = lp.height = jw.getWidth(60);

			jw.loadOwnBanner_int(img, this);
	    	close.setOnClickListener(this);    	
	
    }
	
	@Override
	public void onClick(View v) {
		if(v==close){
			finish();
		}
	}
	
    @Override
    public void onBackPressed() {    	
    		super.onBackPressed();
    	
    }
}
