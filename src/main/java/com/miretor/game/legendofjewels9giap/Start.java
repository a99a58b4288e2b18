/*
 * The game's main activity. It goes fullscreen, stores the screen size in M, hands a GameRenderer
 * to the VortexView, starts the ad mediation SDK with a banner, and initialises the payment SDK. A
 * payment result of type 101 sets GameRenderer.showNextWorld and returns M.GameScreen to the menu.
 * The back key moves between screens by rewriting M.GameScreen, which is static state shared with
 * the renderer. The favourite dialogs read and write the favourite arrays held in renderer.root.
 */
package com.miretor.game.legendofjewels9giap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;
import com.ucweb.union.ads.mediation.AdError;
import com.ucweb.union.ads.mediation.AdListener;
import com.ucweb.union.ads.mediation.AdRequest;
import com.ucweb.union.ads.mediation.AdView;
import com.ucweb.union.ads.mediation.InterstitialAd;
import com.ucweb.union.ads.mediation.MediationSdk;
import com.ucweb.union.ads.mediation.UnionAd;

import java.util.Timer;

public class Start extends Activity implements View.OnTouchListener ,SDKCallbackListener {

	/**
	 * Set in onCreate and returned by getContext; onPause passes it to M.stop, so it must be set
	 * before the first pause.
	 */
	private static Context CONTEXT;
	GameRenderer renderer = null;
	
	private Timer t;
	/**
	 * Shows the same "already a favourite" toast for every message, whatever its what value; the
	 * Replace branch of showFavouriteDialog posts to it.
	 */
	private Handler handler =  new Handler (){
		
		public void handleMessage(Message msg) {
			
			Toast toast = Toast.makeText(renderer.mContext, "Already Selected as favourite level", Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2,
					toast.getYOffset() / 2);

			 toast.show();
		}
	};
	
	/**
	 * Passes this activity as the listener, so the payment result arrives in the onSuccessful near
	 * the end of the class; any exception from the SDK is printed and swallowed.
	 */
	public void btn_pay(){
		
		Intent intent = new Intent();

		intent.putExtra("app_name", "Legend Of Jewels");

		intent.putExtra("product_id", "YOUR_PRODUCT_ID");

		try {

			// jump to sdk payment UI

			SDKCore.pay(this, intent, this);

		} catch (Exception e) {

			e.printStackTrace();

		}
		
	}
	
	AdView adView; 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		CONTEXT = this;
		// Starts on the logo screen, so a back press before any other screen is set makes Goback
		// finish the activity.
		M.GameScreen = M.GameLogo;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game);
        
        WindowManager mWinMgr = (WindowManager)getSystemService(WINDOW_SERVICE); 
        // The display size goes into M before GameRenderer is constructed on the lines below.
        M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
        M.ScreenHeight = mWinMgr.getDefaultDisplay().getHeight();
		
		renderer = new GameRenderer(this);
        VortexView glSurface = findViewById(R.id.vortexview);
        glSurface.setRenderer(renderer);
        glSurface.showRenderer(renderer);
        
        // start the ad sdk
        MediationSdk.start(this);
        
        // container for the banner
        LinearLayout viewgroup = findViewById(R.id.addgame);
        
        // create Banner ad
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        adView = new AdView(this);
        
        // set Listener
        adView.setAdListener(new AdListener() {
            
            @Override
            public void onAdOpened(UnionAd ad) {
            }
            
            @Override
            public void onAdLoaded(UnionAd ad) {
            	// The banner is displayed only after a load succeeds; a load error leaves it
            	// untouched.
            	adView.show();
            }
            
            @Override
            public void onAdError(UnionAd ad, AdError error) {
            }
            
            @Override
            public void onAdClosed(UnionAd ad) {
            }
            
            @Override
            public void onAdClicked(UnionAd ad) {
            }
        });
        
        // build an AdRequest
        AdRequest adRequest = AdRequest.newBuilder().pub("YOUR_BANNER_PUB_ID").testDeviceId("YOUR_TEST_DEVICE_ID").build();
        // fetch the Ad
        adView.loadAd(adRequest);
        // add AdView
        viewgroup.addView(adView, param);
        
        // init the sdk
		Intent intent = new Intent();

		intent.putExtra("app_id", "YOUR_APP_ID");

		intent.putExtra("private_key", "YOUR_PRIVATE_KEY");

		intent.putExtra("public_key", "YOUR_PUBLIC_KEY");

		SDKCore.initSDK(this, intent, new SDKCallbackListener() {

			// This handler belongs to the init callback, not to the activity, and only logs the
			// message it receives.
			Handler handler = new Handler() {

				public void handleMessage(Message msg) {

					Log.e("ZZZZZZZZZZZZZZZZZZ", "ZZZZZZZZZZZZZZZZZZZZZZ "+msg);

				}

			};



			@Override

			public void onErrorResponse(SDKError error) {

				error.getCode();

				String message = error.getMessage();

				handler.sendEmptyMessage(0);

				Log.e("onErrorResponse", "onErrorResponse "+message);

			}



			@Override

			public void onSuccessful(int code, Response response) {

				Log.e("onSuccessful", "onSuccessful111 ");



				if(response!=null) {

					Log.e("onSuccessful", "onSuccessful222 ");



					// Type 100 only logs and posts to the logging handler.
					if(response.getType()==100) {

						Log.e("onSuccessful", "onSuccessful333 ");



						handler.sendEmptyMessage(0);

					}

					
					// Type 101 unlocks the next world, returns to the menu and overwrites the
					// response message with "00".
					if(response.getType() == 101)
					{
						GameRenderer.showNextWorld = true;
						Log.e("onSuccessful", "onSuccessful444 ");
						M.GameScreen = M.GameMenu;
						response.setMessage("00");
						handler.sendEmptyMessage(0);
					}


				}


			}

			

		});
        
	}
	
	/**
	 * Safe to call from the render thread because the work is posted to the UI thread; each call
	 * builds a new interstitial, which shows itself once it has loaded.
	 */
	public void interAD()
	{
		 Start.this.runOnUiThread( new Runnable() {
			 
			 @Override
			 public void run()
			 {
		
				 InterstitialAd interstitial = new InterstitialAd(Start.this);
		         interstitial.setAdListener(new AdListener() {
		             
		             @Override
		             public void onAdOpened(UnionAd ad) {
		             }
		             
		             @Override
		             public void onAdLoaded(UnionAd ad) {
		             	interstitial.show();
		             }
		             
		             @Override
		             public void onAdError(UnionAd ad, AdError error) {
		             }
		             
		             @Override
		             public void onAdClosed(UnionAd ad) {
		             }
		             
		             @Override
		             public void onAdClicked(UnionAd ad) {
		             }
		         });
		             
		         // fetch the Ad
		         AdRequest adRequest = AdRequest.newBuilder().pub("YOUR_INTERSTITIAL_PUB_ID").testDeviceId("YOUR_TEST_DEVICE_ID").build();
		         interstitial.loadAd(adRequest);
		     }
	    } );
	}
	
	@Override
	public void onPause()
	{
		// Sound or music is stopped through M before the renderer pauses and before the superclass
		// call.
		M.stop(CONTEXT);
		renderer.pause();
		super.onPause();
	}
	
	public static Context getContext()
    {
        return CONTEXT;
    }
	
	@Override
	public void onResume()
	{
		// The renderer resumes before the superclass call, mirroring the order in onPause.
		renderer.resume();
		super.onResume();
	}
	
	@Override
	public void onDestroy()
	{
		 // The timer is cancelled only if one exists, so a null t is skipped.
		 if (t != null) {  
	            t.cancel();  
		 }   
		 SDKCore.exitSDK(this);
		Log.d(getClass().getName(),  "************************************onDestroy************************************");
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    Log.d("onKeyDown", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+M.GameScreen);
		// The back key goes to Goback; every other key gets the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK ? Goback() : super.onKeyDown(keyCode, event);
	}
	
	/**
	 * This is a state machine on M.GameScreen. Logo finishes the activity, Menu asks for
	 * confirmation, and Play switches to Pause. Start, Pause and loading all fall back to the
	 * level screen, and any other screen goes to the menu. It always returns false.
	 */
	boolean Goback(){
		switch (M.GameScreen) {
		case M.GameLogo:
			finish();
			break;
		
		case M.GameMenu:
			showExitDialog();
			break;

		case M.GamePlay:
			M.stop(renderer.mContext);
			M.GameScreen = M.GamePause;
			// These pause fields on the renderer are seeded with a starting position of 1.4 and a
			// step of -0.1.
			renderer.pauseVx = -0.1f;
			renderer.pauseX = 1.4f;
			break;
		
		case M.GameStart:
		case M.GamePause:
		case M.Gameloading:
			M.GameScreen = M.GameLevel;
			M.stop(renderer.mContext);
			break;

		default:
			M.GameScreen = M.GameMenu;
			
			break;
		}

		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	void showExitDialog(){
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("Do you want to Exit ?")
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            
        	@Override
            public void onClick(DialogInterface dialog, int which) {
               // The screen is reset to the logo so that a recreated activity starts there too.
               M.GameScreen = M.GameLogo;
               Start.this.finish();
               
            }

        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            
            }
        }).show();

	}
	
	/**
	 * If the player did not come from the level screen, a Play or Replace choice is shown. If they
	 * did, the chosen favourite level is started at once.
	 */
	public void showFavouriteDialog()
	{
		if (!renderer.root.fromLevelScreen)
		{
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.icon).setTitle("Want to :")
			.setPositiveButton("Play", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Play copies the favourite's level and both path selections into the
					// renderer, restarts it, and clears the choice and the score.
					renderer.mLevel = renderer.root.chosenFavourite;
					renderer.selectpathA = renderer.root.PathA;
					renderer.selectpathB = renderer.root.PathB;
					renderer.reset();
					renderer.root.chosenFavourite = 0;
					renderer.mScore = 0;

				}

			})
			.setNegativeButton("Replace",

			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Replace looks at each of the first ten slots that hold the chosen favourite.
					// For such a slot, counter counts the entries in favourarray that differ from
					// the current level. For example, with ten entries where one equals mLevel,
					// counter reaches 9, so nothing is replaced and the toast is shown.
					for (int i = 0; i < 10; i++) {

						if (renderer.root.chosenFavourite == renderer.root.favourarray[i]) {


							for (int j = 0; j < renderer.root.favourarray.length; j++) {

								if (renderer.mLevel != renderer.root.favourarray[j]) {
									renderer.root.counter++;

									Log.e("counter ======= " + renderer.root.counter, " ");

								}

							}

							// only replace when the current level is not already a favourite
							if (renderer.root.counter == 10) {

								renderer.root.favourarray[i] = renderer.mLevel;
								renderer.root.favLevPathA[i] = renderer.selectpathA;
								renderer.root.favLevPathB[i] = renderer.selectpathB;
								// counter is cleared in both branches, because the next pass
								// counts from zero.
								renderer.root.counter = 0;

							} else {

								handler.sendEmptyMessage(1);

								renderer.root.counter = 0;

							}

						}

					}

				}

			}).show();
		}else{
			
			// Unlike Play, this path keeps the renderer's current selectpathA and selectpathB.
			renderer.mLevel = renderer.root.chosenFavourite;
			renderer.reset();
			renderer.root.chosenFavourite = 0;
			renderer.mScore = 0;
		}

	}

	
	@Override
	public void onErrorResponse(SDKError error) {
		
	}

	/**
	 * This is the callback for btn_pay. It applies the same type-101 unlock as the init callback
	 * but posts no message.
	 */
	@Override
	public void onSuccessful(int code, Response response) {
		
		if(response.getType()==101)
		{
			GameRenderer.showNextWorld = true;
			Log.e("onSuccessful", "onSuccessful444 ");
			M.GameScreen = M.GameMenu;
			response.setMessage("00");
		}
		
		
	}
}
