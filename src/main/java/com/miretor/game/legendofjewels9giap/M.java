/*
 * Shared static state and helpers: screen ids and speed values read by other classes, MediaPlayer
 * slots for music and effects, private-file storage for settings, and an angle helper. Music goes
 * through play, which first calls stop to release every player except the game-over one. Effects
 * preloaded by loadSound are therefore rebuilt lazily by the soundN methods afterwards. Effect
 * methods fall through to spare players when their own is busy, and all sound methods swallow
 * exceptions. setValue gates effects and BackValue gates music; sound7 checks neither.
 */
package com.miretor.game.legendofjewels9giap;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class M
{
	public static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Screen ids meant for GameScreen; each value is distinct, from 0 through 17.
	 */
	public static final byte GameLogo = 0;
	public static final byte GameMenu = 1;
	public static final byte GameLevel = 2;
	public static final byte GamePlay = 3;
	public static final byte GameAbout = 4;
	public static final byte GameStart = 5;
	public static final byte GamePause = 6;
	public static final byte GameHelp = 7;
	public static final byte GameOver = 8;
	public static final byte GameComp = 9;
	public static final byte Gameloading = 10;
	public static final byte GameComp30 = 11;
	public static final byte GameADD = 12;
	public static final byte GameFavouriteLevel = 13;
	
	public static final byte Gamestart = 14;
	public static final byte GameWorld = 15;
	public static final byte GameScore = 16;
	public static final byte GameCoin = 17;
	
	
	
	public static final String score = "score.dat";
	
	/**
	 * Effects switch: when false, the soundN methods still create their players but start none of
	 * them.
	 */
	public static boolean setValue = true;
	/**
	 * Music switch read by play; when false, play still stops every player but starts nothing.
	 */
	public static boolean BackValue = true;
	public static byte GameScreen = GameLogo;
	
	public static final float mMaxX = 800.0f;
    public static final float mMaxY = 480.0f;
    
    public static float ScreenWidth;
	public static float ScreenHeight;
	
	/**
	 * Current speed; CenterBall.Update sets it back to NormalSpeed once its speedCounter runs out,
	 * unless it equals OverSpeed.
	 */
	public static byte Speed = 3;
	public static byte Speed1 = 3;
	public static byte NormalSpeed = 3;
	public static byte SlowSpeed = 1;
	public static byte ReverseSpeed = -1;
	public static byte OverSpeed = 50;
	public static byte OverSpeed1 = 25;
	public static byte Freeze = 0;

	public static float incFill = 15.0f;
   	public static int incFillScorevalue = 0;
	public static byte numberOfWorld = 0 ;
    public static byte WorldofLevels = 0;
    public static int resumeCounter=0;
    
    //-------------------------------------------------------------------------------------------
    //Sound players
	 
    private static MediaPlayer mp = null;
    /**
     * mpEffect2, mpEffect3 and mpEffect44 are spares used only when the slot before them is busy,
     * and loadSound never preloads them.
     */
    private static MediaPlayer mpEffect;
    private static MediaPlayer mpEffect2;
    private static MediaPlayer mpEffect3;
    private static MediaPlayer mpEffect4;
    private static MediaPlayer mpEffect44;
    private static MediaPlayer mpEffect5;
    private static MediaPlayer mpEffect6;
	/**
	 * Game-over player; stop skips it, so it keeps playing through later play and stop calls.
	 */
	static MediaPlayer mpEffect7 = null;
	private static MediaPlayer mpEffect8;
	private static MediaPlayer mpEffect9;
    
    //Loading Sounds
    public static void loadSound(Context context)
    {
    	
    	// Creates only the players that are still null, so repeated calls reuse them; if one call
    	// throws, the slots after it stay null until a soundN method creates them.
    	try
    	{
        	if (mp == null)
        	{
        		//Loading resources
        		mp = MediaPlayer.create(context, R.drawable.bgsound);
    		}
        	
            if (mpEffect == null)
            {
            	mpEffect = MediaPlayer.create(context, R.drawable.blast);
            }
            if (mpEffect4 == null)
            {//shoot
            	mpEffect4 = MediaPlayer.create(context, R.drawable.shoot);
            }
            if (mpEffect5 == null)//star sound
            {
            	mpEffect5 = MediaPlayer.create(context, R.drawable.star);
            }
            if (mpEffect6 == null)
            {//ball insert
            	mpEffect6 = MediaPlayer.create(context, R.drawable.ballinsert);
            }
            if (mpEffect7 == null)
            {//GAME OVER 
            	mpEffect7 = MediaPlayer.create(context, R.drawable.gameover);
            }
            if (mpEffect8 == null)
            {//POWER ATTACK SOUND
            	mpEffect8 = MediaPlayer.create(context, R.drawable.power);
            }
            if (mpEffect9 == null)
            {
            	mpEffect9 = MediaPlayer.create(context, R.drawable.levelcompleted);
            }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
    //Playing resources
    public static void play(Context context, int value)
    {  
    	try
    	{
    		// stop releases and nulls mp, so the music is rebuilt from value on every call and a
    		// new track replaces the old one.
    		stop(context);
	        
    		if (BackValue)
    		{
	        	
	        	if (mp == null)
	        	{
	        		mp = MediaPlayer.create(context, value);
	        	}
	        	
		        if (!mp.isPlaying())
	        	{
		        	
		        	// Every track loops except the one whose id equals this string resource id.
		        	if (value != R.string.common_google_play_services_install_title)
		        	{
		        		mp.setLooping(true);
		        	}
                    
		        	mp.start();
	        	}
    		}
        	
    	}
    	catch (Exception e) 
    	{
		}
    }
    
    
    //Pause background music
    public static void playStop()
    {
    	try
    	{
	    	// Pauses without releasing, unlike stop; playStop and loopStop do the same thing.
	    	if (mp != null)
	    	{
	    		Log.d("=================", "=====================loopStop========================================");
	    		//Pause playing
	    		mp.pause();
	    	}
    	}
    	catch (Exception e) 
    	{
		}
    }
  //Pause background music
    public static void loopStop()
    {
    	try
    	{
	    	if (mp != null)
	    	{
	    		Log.d("=================", "=====================loopStop========================================");
	    		//Pause playing
	    		mp.pause();
	    	}
    	}
    	catch (Exception e) 
    	{
		}
    }
  //Pause game over music
    public static void  loopStopgameover()
    {
    	try
    	{
	    	// Pauses the game-over player, the only one that stop leaves alive.
	    	if (mpEffect7!= null)
	    	{
	    		Log.d("=================", "=====================loopStop========================================");
	    		//Pause playing
	    		mpEffect7.pause();
	    	}
    	}
    	catch (Exception e) 
    	{
		}
    }
    //Stop and release all players except the game over one
    public static void stop(Context context)
    {  
    	try
    	{
	    	Log.d("---------------------------------------------", "sound stop");
	    	
	    	// Each player is stopped, released and nulled, so the null checks in loadSound and the
	    	// soundN methods build it again. mpEffect7 is left out, so game-over music survives.
	    	// All steps share one try, so an exception skips every player after it.
	    	if (mp != null)
	    	{
	    		mp.stop();
	    		mp.release();
	    		mp = null;
	    	}
	    	
	    	if (mpEffect != null)
	    	{
	    		mpEffect.stop();
	    		mpEffect.release();
	    		mpEffect = null;
	    	}
	    	if (mpEffect2 != null)
	    	{
	    		mpEffect2.stop();
	    		mpEffect2.release();
	    		mpEffect2 = null;
	    	}
	    	if (mpEffect3 != null)
	    	{
	    		mpEffect3.stop();
	    		mpEffect3.release();
	    		mpEffect3 = null;
	    	}
	    	if (mpEffect4 != null)
	    	{
	    		mpEffect4.stop();
	    		mpEffect4.release();
	    		mpEffect4 = null;
	    	}
	    	if (mpEffect44 != null)
	    	{
	    		mpEffect44.stop();
	    		mpEffect44.release();
	    		mpEffect44 = null;
	    	}
	    	if (mpEffect5 != null)
	    	{
	    		mpEffect5.stop();
	    		mpEffect5.release();
	    		mpEffect5 = null;
	    	}
	    	if (mpEffect6 != null)
	    	{
	    		mpEffect6.stop();
	    		mpEffect6.release();
	    		mpEffect6 = null;
	    	}
	    	
	    	if (mpEffect8 != null)
	    	{
	    		mpEffect8.stop();
	    		mpEffect8.release();
	    		mpEffect8 = null;
	    	}
	    	if (mpEffect9 != null)
	    	{
	    		mpEffect9.stop();
	    		mpEffect9.release();
	    		mpEffect9 = null;
	    	}
    	}
    	catch (Exception e) 
    	{
		}
	}

  //playing sound effect
    public static void sound1(Context context, int value)
    {  
    	try
    	{
	        // The player is built from value only when the slot is empty, so a later call with
	        // another id replays the clip already loaded. Example: after loadSound, sound1 with
	        // any id plays the blast clip.
	        if (mpEffect == null)
	        {
	        	mpEffect = MediaPlayer.create(context, value);
	        }
	        if (setValue)
	        {
		        if (!mpEffect.isPlaying())
		        {
		        	mpEffect.start();
		        }
		        else
		        {
		        	// A busy player passes the request to sound2 and then sound3, so up to three
		        	// copies overlap and a fourth request while all three play is dropped.
		        	sound2(context, value);
		        }
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound2(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect2 == null)
	        {
	        	mpEffect2 = MediaPlayer.create(context, value);
	        }
	        if (setValue)
	        {
		        if (!mpEffect2.isPlaying())
		        {
		        	mpEffect2.start();
		        }
		        else
		        {
		        	sound3(context, value);
		        }
	        }
	        
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound3(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect3 == null)
	        {
	        	mpEffect3 = MediaPlayer.create(context, value);
	        }
	        // Last player in the chain; a request made while it plays is dropped.
	        if (!mpEffect3.isPlaying() && setValue)
	        {
	        	mpEffect3.start();
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound4(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect4 == null)
	        {
	        	mpEffect4 = MediaPlayer.create(context, value);
	        }
	        if (setValue)
	        {
		        if (!mpEffect4.isPlaying())
		        {
		        	mpEffect4.start();
		        }
		        else
		        {
		        	// Only one spare here, so at most two copies of this effect overlap.
		        	sound44(context, value);
		        }
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound44(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect44 == null)
	        {
	        	mpEffect44 = MediaPlayer.create(context, value);
	        }
	        if (!mpEffect44.isPlaying() && setValue)
	        {
	        	mpEffect44.start();
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound5(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect5 == null)
	        {
	        	mpEffect5 = MediaPlayer.create(context, value);
	        }
	        // Single slot with no spare: a request made while the clip plays is ignored.
	        if (!mpEffect5.isPlaying() && setValue)
	        {
	        	mpEffect5.start();
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound6(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect6 == null)
	        {
	        	mpEffect6 = MediaPlayer.create(context, value);
	        }
	        if (!mpEffect6.isPlaying() && setValue)
	        {
	        	mpEffect6.start();
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing game over music
    public static void sound7(Context context, int value)
    {  
    	try
    	{
    		// Every other player is released first, so music and effects end when game-over music
    		// starts; setValue is not checked here.
    		stop(context);
	        	
	        	if (mpEffect7==null)
	        	{
	        		mpEffect7 = MediaPlayer.create(context, value);
	        	}
	        	
		        // If the clip is already playing, nothing restarts.
		        if (!mpEffect7.isPlaying())
	        	{
		        	
		        	if (value != R.string.common_google_play_services_install_title)
		        	{
		        		mpEffect7.setLooping(true);
		        	}
                    
		        	mpEffect7.start();
    		}
        	
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound8(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect8 == null)
	        {
	        	mpEffect8 = MediaPlayer.create(context, value);
	        }
	        if (!mpEffect8.isPlaying() && setValue)
	        {
	        	mpEffect8.start();
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //playing sound effect
    public static void sound9(Context context, int value)
    {  
    	try
    	{
	        if (mpEffect9 == null)
	        {
	        	mpEffect9 = MediaPlayer.create(context, value);
	        }
	        if (!mpEffect9.isPlaying() && setValue)
	        {
	        	mpEffect9.start();
	        }
    	}
    	catch (Exception e) 
    	{
		}
    }
    
  //To save high score data
    public static void WriteSettings(Context context, String fileName, String data)
	{
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		
		try
		{
			// MODE_PRIVATE overwrites the file, not appends. The context must be an Activity; any
			// other context fails the cast and is only logged.
			fOut = ((Activity)context).openFileOutput(fileName, Context.MODE_PRIVATE);
			// The writer encodes with the platform default charset.
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		}
		catch (Exception e)
		{
			Log.d(e.toString(), "EWEEEEEEEEEEEEEEEEEEEEEE");
		}
		finally
		{
			try
			{
				// Closing osw also closes fOut; the second close is then a no-op.
				if (osw != null)
				{
					osw.close();
				}
				if (fOut != null)
				{
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
  //To read high score data
    public static String ReadSettings(Context context, String fileName)
	{
		FileInputStream fIn = null;
		byte[] inputBuffer = new byte[255];
		String data = null;
		try
		{
			// A missing file or a non-Activity context throws here, is caught, and leads to "0".
			fIn = ((Activity)context).openFileInput(fileName);

			if (fIn != null)
			{
				// available gives the file size, but the buffer holds 255 bytes, so a larger file
				// makes the String constructor throw and the method returns "0".
				int i = fIn.available();
				fIn.read(inputBuffer);
				data = new String(inputBuffer, 0, i);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (fIn != null)
			{
				try
				{
					fIn.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}
		
		// Any failure leaves data null and becomes "0", so the result is never null.
		if (data == null)
		{
			data = "0";
		}
		
		return data;
	}
    
    /**
     * Returns the direction in degrees, from 0 up to 360, from the start point to (x1, y1): 0
     * toward larger y, 90 toward larger x, 180 toward smaller y and 270 toward smaller x.
     * Coincident points give 0.
     */
    public static double GetAngle(double x1, double y1, double start_x,double start_y)
   	{
   		//Triangle sides
   		double p;
   		double b;
       	
   		double qx = 0.0;
   		double qy = 0.0;
   		double angle = 0.0;
   		
   		//Checking target position
   		if (x1 > start_x)
   		{
   			qx = 1.0;
    	}
   		if (y1 > start_y)
   		{
            qy = 1.0;
    	}
   		
   		if (qx == 1.0 && qy == 1.0)
   		{
   			// Example: start (0,0) and target (1,1) give p 1 and b 1, and atan of 1 is 45 degrees.
   			// A target straight along +y gives b 0 and keeps angle 0.
   			p = (x1 - start_x);
   			b = (start_y - y1);
   			if (p < 0.0)
   			{
   				p = p * -1.0;
   			}
   			if (b < 0.0)
   			{
   				b = b * -1.0;
   			}
   			
   			if (b != 0.0)
   			{
   				angle =  Math.toDegrees(Math.atan(p / b));
   			}
   		}
   		else if (qx == 0.0 && qy == 1.0)
   		{
   			p = (start_y - y1);
   			b = (start_x - x1);
   			if (p < 0.0)
   			{
   				p = p * -1.0;
   			}
   			if (b < 0.0)
   			{
   				b = b * -1.0;
   			}
   			
   			if (b != 0.0)
   			{
   				// Example: target (-1,1) gives 270 + 45 = 315.
   				angle = 270.0 + Math.toDegrees(Math.atan(p / b));
   			}
   		}
   		else if (qx == 0.0 && qy == 0.0)
   		{
   			b = (y1 - start_y);
   			p = (start_x - x1);
   			if (p < 0.0)
   			{
   				p = p * -1.0;
   			}
   			if (b < 0.0)
   			{
   				b = b * -1.0;
   			}
   			
   			// Here b may be 0 while p is not: p / b is infinity and atan gives 90, so a target
   			// straight toward smaller x returns 270. Only coincident points skip to 0.
   			if (b != 0.0 || p != 0.0)
   			{
   				angle = 180.0 + Math.toDegrees(Math.atan(p / b));
   			}
   		}
   		else if (qx == 1.0 && qy == 0.0)
   		{
   			b = (x1 - start_x);
   			p = (y1 - start_y);
   			if (p < 0.0)
   			{
   				p = p * -1.0;
   			}
   			if (b < 0.0)
   			{
   				b = b * -1.0;
   			}
   			
   			if (b != 0.0)
   			{
   				// Example: target (1,-1) gives 90 + 45 = 135; a target straight along +x gives p 0
   				// and returns 90.
   				angle = 90.0 + Math.toDegrees(Math.atan(p / b));
   			}
   		}
   			
   		return angle;
   	}    
    
}
