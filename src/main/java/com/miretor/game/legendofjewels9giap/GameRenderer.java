/*
 * Runs the game's OpenGL rendering and session lifecycle on an Android GLSurfaceView. The
 * constructor loads every texture from assets into SimplePlane objects and builds the ball, blast
 * and star pools, then calls resume to restore the last saved session. Before each round, reset
 * maps the level to a pair of path images and traces them into Pixel point lists, and retry picks
 * the ball colours and refills both ball queues. Each frame, onDrawFrame draws the root Group,
 * posts ad visibility changes through a Handler, and holds frames at least 50 ms apart. pause
 * writes the session to SharedPreferences and resume reads it back, then rebuilds difficulty and
 * paths.
 */
package com.miretor.game.legendofjewels9giap;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.Random;
import java.util.Timer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer 
{
/**
 * Static and shared by every renderer instance; picks which of four path folders getArr and
 * getArr1 read. pause does not save it.
 */
static  int worldSel=1 ;
/**
 * When true, onDrawFrame keeps the ad hidden on every screen. pause saves it and resume restores
 * it.
 */
public static boolean showNextWorld;

/**
 * bno0 to bno4 hold the distinct colour indices (0 to 7) that retry picks for a round; bno7 is
 * scratch space for the colour given to one ball.
 */
short bno0,bno1,bno2,bno3,bno4,bno7;
short tempp;
public int mScoreSelection=0;
int	mScore,TotalStars,TotalStars1,TotalStars2;
public int mHighScore;
Random mRand=new Random();
/**
 * How many of bno0 to bno4 are used. setPower sets it to 2 to 5 from mLevel, and retry draws each
 * ball's colour from only the first noBall of them.
 */
int noBall=1;
int	unlockLevel;
int setcase;
boolean endChange;
public SimplePlane	mTex_HighScr;
SimplePlane	mTex_Redd4,mTex_Redd3,mTex_Redd6,mTex_Red,mTex_Redd,mTex_PauseBtn2,mTex_HelpScr;
SimplePlane	mTex_mBG, mTex_Play,mTex_About, mTex_Play1,mTex_highScore1,mTex_GameBG, mTex_Exit1, mTex_Exit, mTex_SoundOn, mTex_SoundOn2, mTex_highScore, mTex_GreenBar, mTex_Splash, mTex_Splash1, mTex_Help, mTex_Help1, mTex_About1;
public SimplePlane mTex_Favourt1;
SimplePlane	mTex_SoundOff,	mTex_SoundOff1 , mTex_GunPoint,mTex_Time,mTex_LifeBar,	mTex_Comp, mTex_Taptostart,mTex_Over, mTex_Pause,mTex_PauseBtn,mTex_Cong,mTex_coin,mTex_buy,mTex_Star,mTex_Start2,mTex_Favourt,mTex_AdFree;
public SimplePlane mTex_Splashh;
SimplePlane[]mTex_Gun, mTex_GunEnd,mTex_Button,mTex_Sel,mTex_Blast,mTex_Flame,mTex_LvlStar,mTex_Back,mTex_levellock,mTex_Font1,mTex_GameLevel,mTex_seekbar,mTex_Gun1,mTex_GunEnd1,mTex_Loading;
SimplePlane[][] mTex_Ball,mTex_Ball1,mTex_PowerBall;	
SimplePlane[] mTex_Font;
SimplePlane[] mTex_Zombie, mTexStarBlast;
Ball[] mBall, mBall1;
Blast[] mBlast, mBlast1;
Context mContext;
int	mMenuSel=0;
int	mGunEnd=0;
boolean		isGameLoad=true;
int HighestLevelPlayed=1;


	//load path....
	SimplePlane Path_A, Path_B,mTex_Logo;
	/**
	 * Decoded path images that getArr and getArr1 walk pixel by pixel; Path_A and Path_B are the
	 * drawable textures of the same paths.
	 */
	Bitmap	img, img1;
	int		selectpathA=1, selectpathB=1;
	int		mLevel=1,mm=1;
/**
 * End time of the previous frame, measured after that frame's sleep; onDrawFrame's throttle
 * measures from here.
 */
long startTime = System.currentTimeMillis();

	
	
	/**
	 * The Handler is bound to the looper of the thread that constructs the renderer. onDrawFrame
	 * runs on the GL thread, so adView changes are posted here, with msg.what carrying
	 * View.VISIBLE or View.INVISIBLE.
	 */
	private Handler handler = new Handler()
	{
	    @Override
	    public void handleMessage(Message msg) { 
	       mStart.adView.setVisibility(msg.what);          
	       }
	};
	
	
	Timer mtime;
	
	
	
	
	
	/**
	 * Math.random() lies in [0,1), so the truncated product is 0 to max-1. getRandom(8) yields 0
	 * to 7.
	 */
	public static int getRandom(int max)
	{
		return (int) (Math.random()*max);
	}
	
	
	
	 /**
	  * root must exist before init, because init ends with resume, which reads and writes root
	  * fields. The mZombie and mCB field initializers run before this body, so setPower can use
	  * mCB.
	  */
	 public GameRenderer(Context context)	
		{		
		 mContext=context;
		 mStart=(Start)mContext;
		 root=new Group(this);
		 init();		 		
		}
	 
	 
	/**
	 * Loads all textures, builds the object pools and per-level records, then restores the
	 * session. Any exception in the try skips the rest of loading, but resume still runs
	 * afterwards.
	 */
	void init()
	{
		M.loadSound(mContext);
		try 
		{
	
		
			mTex_HighScr = add("highscoreBG.jpg");
			
			mTex_AdFree = add("ad_free.png");
			mTex_Logo = add("logogo.jpg");
			mTex_coin = add("unlock.png");
			mTex_buy = add("buy_bt.png");
			mTex_Redd3 = add("lifebar004.png");
			mTex_Redd6 = add("lifebar002.png");
			mTex_Redd4 = add("lifebar001.png");
			mTex_Cong = add("congratulation.png");
			mTex_Red = add("redbar.png");
			mTex_Redd = add("barseek - Copy.png");
			mTex_Splashh=add("splashh.jpg");
			mTex_mBG = add("menubg.jpg");
			mTex_GunPoint = add("gunPoint.png");
			mTex_Time= add("time.png");
			mTex_LifeBar = add("lifebar2.png");
			mTex_Taptostart=add("TapStart.png");
			mTex_GreenBar= add("greenbar.png");
			mTex_Favourt= add("fvrt.png");
			mTex_Favourt1= add("Favon.png");
			// The background index is M.WorldofLevels % 3, so world 4 loads gamebg/1.jpg. getArr
			// reloads it at the start of every round.
			mTex_GameBG = add11("gamebg/"+ (M.WorldofLevels%3) + ".jpg");
			mTex_Splash1=add("gamebg/1.jpg");
			mTex_GameLevel=new SimplePlane[1];
			mTex_Splash = add("logo.png");
			mTex_Button=new SimplePlane[10];
			mTex_Sel=new SimplePlane[4];
			for(int i=0;i<mTex_Button.length ;i++)
				mTex_Button[i]=add("BUTTON/a" + i + ".png");
			for(int i=0;i<mTex_Sel.length ;i++)
				mTex_Sel[i]=add("BUTTON/b" + i + ".png");
			mTex_Flame=new SimplePlane[8];
			for(int i=0;i<mTex_Flame.length ;i++)
				mTex_Flame[i]=add("flame" + i + ".png");
			mTex_PauseBtn = add("pouse.png");
			mTex_PauseBtn2 = add("pouse2.png");
			mTex_Exit1 = add("exit0.png");
			mTex_Exit = add("closese.png");
			mTex_SoundOff1 = add("soundoff0.png");
			mTex_SoundOff = add("soundoff1.png");
			mTex_SoundOn = add("soundon0.png");
			mTex_SoundOn2 = add("soundon1.png");
			mTex_highScore1 = add("highscore0.png");
			mTex_highScore = add("highscore1.png");
			mTex_Play = add("playse.png");
			mTex_Play1 = add("play0.png");
			mTex_Help1 = add("help0.png");
			mTex_Help = add("mhelp.png");
			mTex_About1 = add("aboutus0.png");
			mTex_About = add("maboutus.png");
			mTex_Comp = add("levecompleted.jpg");
			mTex_Over = add("levelfailed.jpg");
			mTex_Pause = add("resume.png");
			mTex_Back=new SimplePlane[2];
			mTex_Back[0] = add("back.png");
			mTex_Back[1] = add("backse.png");
			mTex_levellock=new SimplePlane[2];
			mTex_levellock[0] = add("levellock.png");
			mTex_levellock[1] = add("levelse.png");
			mTex_LvlStar=new SimplePlane[2];
			mTex_LvlStar[0] = add("levelstar.png");
			mTex_LvlStar[1] = add("levelstar1.png");
			mTex_Blast=new SimplePlane[5];
			for(int i=0;i<mTex_Blast.length;i++)
				mTex_Blast[i]=add("blast/" + i +".png");
			mTex_Star = add("stars.png");

			
			mTex_Loading=new SimplePlane[3];
			mTex_Loading[0] = add("loading.png");
			mTex_Loading[1] = add("loading1.png");
			mTex_Loading[2] = add("loading2.png");


			// Eight colours by five frames each. The name joins both indices, so i=3, k=2 loads
			// ball/32.png.
			mTex_Ball=new SimplePlane[8][5];	
			for(int i=0;i<mTex_Ball.length;i++)
				for(int k=0;k<mTex_Ball[i].length;k++)
					mTex_Ball[i][k] = add("ball/" + i + k + ".png");
			
			
			mTex_Ball1=new SimplePlane[8][5];	
			for(int i=0;i<mTex_Ball1.length;i++)
				for(int k=0;k<mTex_Ball[i].length;k++)
					mTex_Ball1[i][k] = add("ball/" + i + k + ".png");
			
			
			// Power-ball frames come from folders numbered i+6, so 6 to 14, with frames 0 to 4;
			// i=0, j=3 loads 6/3.png at add16's fixed size.
			mTex_PowerBall=new SimplePlane[9][5];	
			for(int i=0;i<mTex_PowerBall.length;i++)
				for(int j=0;j<mTex_PowerBall[i].length;j++)
				{
					if(i<9)
						mTex_PowerBall[i][j] = add16(((i+6)) + "/" + j + ".png");
					else
							mTex_PowerBall[i][j] = add32(((i+6)) + "/" + j + ".png");
				}
			// n is the frame position within the current strip; n1 is the output slot in
			// mTexStarBlast.
			int n = 0;
			// Eighteen slots hold three strips of six frames: strip 0 fills 0-5, strip 1 fills
			// 6-11, strip 2 fills 12-17. Frame n starts at width*n/6 and is width/6 wide, so in a
			// 600-pixel strip frame 2 starts at x=200 and is 100 wide.
			mTexStarBlast = new SimplePlane[3*6];
			Bitmap b = LoadImgfromAsset("sliceblast0.png");
			for (int n1 = 0; n1 < 6; n1++)
			{
			mTexStarBlast[n1] = this.addBitmap(Bitmap.createBitmap(b, b.getWidth()*n/6, 0, b.getWidth()/6,b.getHeight(), null, true)); 
			n++;
			}
			b = LoadImgfromAsset("sliceblast1.png");
			n = 0;
			for (int n1 = 6; n1 < 12; n1++)
			{
			mTexStarBlast[n1] = this.addBitmap(Bitmap.createBitmap(b, b.getWidth()*n/6, 0, b.getWidth()/6,b.getHeight(), null, true)); 
			n++;
			}
			b = LoadImgfromAsset("sliceblast2.png");
			n = 0;
			for (int n1 = 12; n1 < 18; n1++)
			{
			mTexStarBlast[n1] = this.addBitmap(Bitmap.createBitmap(b, b.getWidth()*n/6, 0, b.getWidth()/6,b.getHeight(), null, true)); 
			n++;
			}
			// Entries 0 and 2 use addRotate, which divides the width by M.mMaxY instead of
			// M.mMaxX; entry 1 is sized by add.
			mTex_Gun=new SimplePlane[3];
			mTex_Gun[0] = this.addRotate("gun.png");
			mTex_Gun[1] = this.add("gun.png");
			mTex_Gun[2] = this.addRotate("gun.png");
			
			mTex_GunEnd=new SimplePlane[5];
			mTex_GunEnd[0] = this.add("EndA1.png");
			mTex_GunEnd[1] = this.add("EndA2.png");
			mTex_GunEnd[2] = this.add("EndA3.png");
			mTex_GunEnd[3] = this.add("EndA4.png");
			mTex_GunEnd[4] = this.add("EndA5.png");
			
			mTex_Gun1=new SimplePlane[5];
			mTex_Gun1[0] = add("gun2 1.png");
			mTex_Gun1[1] = add("gun2 2.png");
			mTex_Gun1[2] = add("gun2 3.png");
			mTex_Gun1[3] = add("gun2 4.png");
			mTex_Gun1[4] = add("gun2 5.png");
			
			
			mTex_GunEnd1=new SimplePlane[5];
			mTex_GunEnd1[0] = add("EndB1.png");
			mTex_GunEnd1[1] = add("EndB2.png");
			mTex_GunEnd1[2] = add("EndB3.png");
			mTex_GunEnd1[3] = add("EndB4.png");
			mTex_GunEnd1[4] = add("EndB5.png");
			// font1 slices by mTex_Font.length, so font() must run first or that field is still
			// null.
			font();
			font1();
			// Two queues of 200 balls, one per path. retry later resets every position and colour
			// from the round's chosen set, so these random colours 0 to 7 last only until then.
			mBall=new Ball[200];	
			for(int i=0;i<mBall.length;i++)
				mBall[i]=new Ball(i*-10,Math.abs(mRand.nextInt()%8));
			mBall1=new Ball[200];	
			for(int i=0;i<mBall1.length;i++)
				mBall1[i]=new Ball(i*-10,Math.abs(mRand.nextInt()%8));
		
			// Blasts start with -1, and retry sets them back to -1 each round.
			mBlast=new Blast [120];
			for(int i=0;i<mBlast.length;i++)
				mBlast[i]=new Blast(-1,0);
			mStarAni=new StarAnimation[200];
			for(int i=0;i<mStarAni.length;i++)
				mStarAni[i]=new StarAnimation();
			mSplashLeaf=new StarAnimation[10];
			for(int i=0;i<mSplashLeaf.length;i++)
				mSplashLeaf[i]=new StarAnimation();
			mSplashAni=new SplashAni[6];
			for(int i=0;i<mSplashAni.length;i++)
				mSplashAni[i]=new SplashAni();
		
			// The "levelDetail" store is separate from the "X" store used by pause and resume.
			// Each of the 100 level slots reads keys mHS<i> and mST<i>, both defaulting to 0.
			SharedPreferences prefs = mContext.getSharedPreferences("levelDetail", Context.MODE_PRIVATE);
			clearLevel=prefs.getInt("clearLevel", 0);
			mLD=new LevelDetail[100];
			for(int i=0;i<mLD.length;i++)
			{
				 mLD[i]=new LevelDetail();
				 mLD[i].highScore=prefs.getInt("mHS"+i, 0);
				 mLD[i].stars=prefs.getInt("mST"+i, 0);
			}
		// resume can replace this logo screen with the screen saved in a previous session.
		M.GameScreen=M.GameLogo;
		
		initSplash();
		} catch (Exception e) {
			e.printStackTrace();
		}
		resume();
	}
	/**
	 * Six splash animations are spread 60 apart in their last argument, so slot 5 gets 300. The
	 * leaves are parked off-screen at (-100, -100).
	 */
	void initSplash()
	{
		for(int i=0;i<mSplashAni.length;i++)
			mSplashAni[i].Set(0.2f, 0.36f, 0.2f, 0.36f, 0+ i*60);
		
		for(int i=0;i<mSplashLeaf.length;i++)
			mSplashLeaf[i].set(-100, -100, 0, 0, 0);
	}
	 /**
	  * Maps the level to a path pair, rebuilds both paths, then starts the round. With r = mLevel
	  * % 25, path A is (r-1)/5+1 and path B is (r-1)%5+1, and r = 0 gives (5, 5). Level 37 gives r
	  * = 12, so A=3 and B=2. For any positive mLevel one of the 25 tests matches, so it overrides
	  * the clamp values set above.
	  */
	 void reset()
	 {	
		if(selectpathA<=0 ||selectpathA>=9)
			selectpathA=1;
		if(selectpathB<=0 || selectpathB>=9)
			selectpathB=1;
		if(mLevel%25==1){selectpathA=1;selectpathB=1;	}
		if(mLevel%25==2){selectpathA=1;selectpathB=2;	}
		if(mLevel%25==3){selectpathA=1;selectpathB=3;	}	
		if(mLevel%25==4){selectpathA=1;selectpathB=4;}
		if(mLevel%25==5){selectpathA=1;selectpathB=5;}
		if(mLevel%25==6){selectpathA=2;selectpathB=1;}
		if(mLevel%25==7){selectpathA=2;selectpathB=2;}
		if(mLevel%25==8){selectpathA=2;selectpathB=3;}
		if(mLevel%25==9){selectpathA=2;selectpathB=4;}
		if(mLevel%25==10){selectpathA=2;selectpathB=5;}
		if(mLevel%25==11){selectpathA=3;selectpathB=1;}
		if(mLevel%25==12){selectpathA=3;selectpathB=2;}
		if(mLevel%25==13){selectpathA=3;selectpathB=3;}	
		if(mLevel%25==14){selectpathA=3;selectpathB=4;}
		if(mLevel%25==15){selectpathA=3;selectpathB=5;}
		if(mLevel%25==16){selectpathA=4;selectpathB=1;}
		if(mLevel%25==17){selectpathA=4;selectpathB=2;}
		if(mLevel%25==18){selectpathA=4;selectpathB=3;}	
		if(mLevel%25==19){selectpathA=4;selectpathB=4;	}
		if(mLevel%25==20){selectpathA=4;selectpathB=5;	}
		if(mLevel%25==21){selectpathA=5;selectpathB=1;}
		if(mLevel%25==22){selectpathA=5;selectpathB=2;}
		if(mLevel%25==23){selectpathA=5;selectpathB=3;}
		if(mLevel%25==24){selectpathA=5;selectpathB=4;}
		if(mLevel%25==0){selectpathA=5;selectpathB=5;}
		getArr();
		getArr1();
		 retry();
	 }
		

	float getRandm(float min, float max) 
	{
        return (mRand.nextFloat() % (max - min)) + min;
    }
	
	
	
	/**
	 * Difficulty table keyed on the raw mLevel, not mLevel % 25 as in reset. Level 12 gets 3
	 * colours, tPower 7 and incFill 2.5. Any level above 20, or below 1, falls to the default: 5
	 * colours, tPower 9 and incFill 1.
	 */
	void setPower()
	{
		switch(mLevel)
		{
		case 1:
		case 2:
		{
			noBall=2;
			mCB.tPower=3;
			M.incFill=5;
		}
		break;
		case 3:
		case 4:
		case 5:
		{
			noBall=2;
			mCB.tPower=4;
			M.incFill=4.5f;
		}
		break;
		case 6:
		case 7:
		case 8:
		{
			noBall=3;
			mCB.tPower=5;
			M.incFill=3.5f;
		}
		break;	
		case 9:
		case 10:
		{
			noBall=3;
			mCB.tPower=6;
			M.incFill=3;
		}
		break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		{
			noBall=3;
			mCB.tPower=7;
			M.incFill=2.5f;
		}
		break;
		case 16:
		case 17:
		{
			noBall=4;
			mCB.tPower=7;
			M.incFill=2;
		}
		break;
		case 18:
		case 19:
		case 20:
		{
			noBall=4;
			mCB.tPower=8;
			M.incFill=1.5f;
		}
		break;
		default:
		{
			noBall=5;
			mCB.tPower=9;
			M.incFill=1;
		}
		break;
			
		}
	}
	 /**
	  * Picks noBall distinct colours by rejection sampling, redrawing from 0 to 7 until the value
	  * is unused. With at most 5 colours needed out of 8, each loop ends. Both ball queues,
	  * blasts, stars, the centre ball and the score are then reset, and the screen moves to
	  * loading.
	  */
	 void retry()
	 {
		 setPower();
		 root.count=0;
		bno0 = (short) getRandom(8);
		 do														
			{ 
			
			tempp = (short) getRandom(8); 
					
			}while(tempp == bno0);
		 bno1=tempp;
		 // Slots above noBall keep their old values, but they are never read below because tempp1
		 // stays under noBall.
		 if(noBall>=3)
		 {
			 do														
				{ 
					tempp =(short) getRandom(8); 
						
				}while(tempp == bno0 ||tempp == bno1);
			 bno2=tempp;
			
		 }
		 if(noBall>=4)
		 {
			 do														
				{ 
					tempp = (short) getRandom(8); 
						
				}while(tempp == bno0 ||tempp == bno1||tempp == bno2);
			 bno3=tempp;
			
		 }
		 if(noBall>=5)
		 {
			 do														
				{ 
					tempp = (short) getRandom(8); 
						
				}while(tempp == bno0 ||tempp == bno1||tempp == bno2||tempp == bno3);
			 bno4=tempp;
			
		 }
		 Log.e("dad", bno0 + " " + bno1 + " " + bno2 + " " + bno3 + " " + bno4 + " " );
		
			
		 for(int i=0;i<mBall.length;i++)
		 {
			 // The absolute remainder is 0 to noBall-1; with noBall=3, tempp1 is 0, 1 or 2, so
			 // bno3 and bno4 are never assigned to a ball.
			 byte   tempp1=(byte) Math.abs(mRand.nextInt()%noBall); 
			 if(tempp1==0)
				 bno7=bno0;
			 if(tempp1==1)
				 bno7=bno1;
			 if(tempp1==2)
				 bno7=bno2;
			 if(tempp1==3)
				 bno7=bno3;
			 if(tempp1==4)
				 bno7=bno4;
				// Balls are queued mGap (22) units apart behind the start. Ball 0
				// sits at 0 and ball 3 at -66.
				mBall[i].set(i*-mGap,bno7);			
		 }
		 for(int i=0;i<mBall1.length;i++)
		 {
			 byte   tempp1=(byte) Math.abs(mRand.nextInt()%noBall); 
			 if(tempp1==0)
				 bno7=bno0;
			 if(tempp1==1)
				 bno7=bno1;
			 if(tempp1==2)
				 bno7=bno2;
			 if(tempp1==3)
				 bno7=bno3;
			 if(tempp1==4)
				 bno7=bno4;
				// Uses the same spacing as mBall, so both queues start at 0 and trail back by
				// mGap.
				mBall1[i].set(i*-mGap,bno7);			
		 }
		
		 for(int i=0;i<mBlast.length;i++)
				mBlast[i].set(-1);
		for(int i=0;i<mStarAni.length;i++)
			mStarAni[i].set(100, 100, 0, 0, 0);
		mCB.ResetBall(); 
		// Each round starts at normal speed with fillBar back to 1.
		M.Speed=M.NormalSpeed;
		fillBar=1;
		mZombie.init(); 
		mScore=0;
		M.GameScreen=M.Gameloading;
		root.count=0;
	 }
	
	
	
	/**
	 * Scene graph drawn every frame. It also holds the timers, favourites arrays and queue
	 * counters that pause saves.
	 */
	final Group root;
	Start mStart ;
	SplashAni mSplashAni[];
	 /**
	  * Spacing between consecutive queued balls, used by retry for both queues.
	  */
	 final int		mGap=22;
	StarAnimation mSplashLeaf[];
	Zombie mZombie = new Zombie(this);
	 
	/**
	 * setPower sets its tPower; pause saves its position, velocity, colour and counters.
	 */
	CenterBall mCB= new CenterBall(this);
	StarAnimation[] mStarAni;
    float	fillBar=1;
	Pixel[]	mPixel , mPixel1;
	/**
	 * Per-level high score and stars for 100 level slots, read from the "levelDetail" store in
	 * init.
	 */
	LevelDetail[]	mLD;
	 float		pauseX=1.3f,pauseVx=-0.1f;
	int		clearLevel=0;
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// Depth testing with GL_LEQUAL lets a plane drawn later at the same depth still pass the
		// test and cover earlier ones.
		gl.glClearColor(0, 0, 0, 0.5f);
	 	gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) 
		{	
			// Both matrices stay identity, so vertex coordinates are normalized device coordinates
			// from -1 to 1 across the whole viewport. That is the range getX and getY produce.
			gl.glViewport(0,0,width,height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}
		
		
		@Override
		public void onDrawFrame(GL10 gl)
		{
			// The depth buffer must be cleared every frame because depth testing is on; stale
			// depths would reject new planes.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
					
			// Drawing
			gl.glLoadIdentity();	// Reset The Current Modelview Matrix
			root.draw(gl);
		
		// Ad handling is skipped entirely while no adView exists.
		if(mStart.adView!=null)
		{
			if(showNextWorld == false)
			{
					// hide the ad on every screen except the listed ones
					if(M.GameScreen!=M.GameHelp && M.GameScreen!=M.GameFavouriteLevel && M.GameScreen!=M.GameScore && M.GameScreen!=M.Gameloading &&
							M.GameScreen!=M.GameStart && M.GameScreen!=M.GamePause && M.GameScreen!=M.GameOver && M.GameScreen!=M.GameComp &&
							M.GameScreen!=M.GameMenu && M.GameScreen!=M.GameAbout)
					{
						 // A message is posted only when the visibility must change, so no message
						 // goes out on frames where the state is already right.
						 int inv = mStart.adView.getVisibility();
						 if(inv==View.VISIBLE)
						 {
							 try
							 {
								 handler.sendEmptyMessage(View.INVISIBLE);
							 }catch (Exception e) {
							}
						 }
					}
					else
					{		
						 int inv = mStart.adView.getVisibility();
						 if(inv==View.INVISIBLE)
						 {
									try
									{
										handler.sendEmptyMessage(View.VISIBLE);
									}catch(Exception  e){}
						 }
					}
			}
			else
			{
				 // showNextWorld hides the ad whatever the current screen is.
				 int inv = mStart.adView.getVisibility();
				 if(inv==View.VISIBLE)
				 {
					 try
					 {
						 handler.sendEmptyMessage(View.INVISIBLE);
					 }catch (Exception e) 
					 {
					}
				 }
			}
			
		}
			
			// dt runs from the end of the previous frame. If it is under 50 ms, the thread sleeps
			// for the rest, so dt=30 sleeps 20 ms; this caps drawing at about 20 frames per
			// second. At 50 ms or more there is no sleep.
			long dt = System.currentTimeMillis() - startTime;

			
			
				if (dt < 50) 
					try 
					{
						Thread.sleep(50 - dt);
					} 
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}	
			
			// Taken after the sleep, so the next frame's dt counts only its own work and drawing.
			startTime = System.currentTimeMillis();
		}
		
		
		/**
		 * The plane's size is the bitmap's width and height divided by M.mMaxX and M.mMaxY. A
		 * missing asset gives a null bitmap; the exception from getWidth is logged and null is
		 * returned.
		 */
		SimplePlane	add(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, b.getWidth() / M.mMaxX , b.getHeight() / M.mMaxY);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		        Log.e("YOUR_APP_LOG_TAG", "I got an error", e);
		    }
			return SP;
		}
		/**
		 * Like add, but both dimensions are divided by M.mMaxY. A failure returns null without
		 * logging.
		 */
		SimplePlane	addRotate(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, b.getWidth() / M.mMaxY , b.getHeight() / M.mMaxY);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		    }
			return SP;
		}
		
		/**
		 * Fixed 1 by 1 size whatever the image size, used for backgrounds and the level texture.
		 * Returns null on failure.
		 */
		SimplePlane	add11(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, 1 , 1);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		    }
			return SP;
		}
		/**
		 * Fixed 0.0416 by 0.0625 size, used for the power-ball frames; the image's own size is
		 * ignored.
		 */
		SimplePlane	add16(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, 0.04160f , 0.0625f);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		    }
			return SP;
		}
		/**
		 * Fixed square size of 0.0625 on both axes.
		 */
		SimplePlane	add16_2(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, 0.0625f, 0.0625f);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		    }
			return SP;
		}
		
		/**
		 * Fixed size of 0.0832 by 0.123.
		 */
		SimplePlane	add32(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, 0.08320f , 0.12300f);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		    }
			return SP;
		}
		/**
		 * Fixed square size of 0.33.
		 */
		SimplePlane	add128(String ID)
		{
			SimplePlane SP = null;
			Bitmap	b = LoadImgfromAsset(ID);
			try 
			{
				SP=new SimplePlane	(1f, 1f, 0.33f , 0.33f);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		    }
			return SP;
		}
	    
	    /**
	     * Same sizing as add, but takes a bitmap already decoded, such as a slice cut from a
	     * strip.
	     */
	    SimplePlane	addBitmap(Bitmap b)
	    {
	    	SimplePlane SP = null;
			try 
			{
				SP=new SimplePlane	(1f, 1f,b.getWidth() / M.mMaxX , b.getHeight() / M.mMaxY);
				SP.loadBitmap(b);
			}
			catch (Exception e)
		    {
		        Log.e("YOUR_APP_LOG_TAG", "I got an error", e);
		    }
			return SP;
	    }
	  
	  
	   /**
	    * try-with-resources closes the asset stream. Any failure returns null, which callers only
	    * survive when their getWidth call sits inside a try.
	    */
	   Bitmap	LoadImgfromAsset(String ID)
	  	{
	    Bitmap bitmap = null;
        try (InputStream in = mContext.getAssets().open(ID))
        {
        	bitmap = BitmapFactory.decodeStream(in);
        	} 
        catch (Exception ex)
        {
        }
        return bitmap;
	  	}
	  	
	  	/**
	  	 * Scaling x by -1 mirrors the image, and createBitmap shifts the result back so it starts
	  	 * at the origin. The zero rotation leaves the matrix unchanged.
	  	 */
	  	Bitmap	FlipHorizontal(Bitmap bitmapOrg)
		{	
			Matrix matrix = new Matrix();matrix.postScale(-1, 1);
			matrix.postRotate(0);
			Bitmap resizedBitmap = Bitmap.createBitmap( bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);

			return resizedBitmap;
		}
		
	  	
	  	
		
	/**
	 * Slices anistar.png into 16 equal frames. Multiplying before dividing keeps the offsets from
	 * drifting: for width 1000, frame 3 starts at 3000/16 = 187, not 62*3 = 186.
	 */
	void Zombie()
	{
		mTex_Zombie=new SimplePlane[16];
		Bitmap b = LoadImgfromAsset("anistar.png");
		for(int i=0;i<mTex_Zombie.length;i++)
			mTex_Zombie[i]=	addBitmap(Bitmap.createBitmap(b, (b.getWidth()* i)/mTex_Zombie.length, 0,b.getWidth()/mTex_Zombie.length,b.getHeight() , null, true));
	}
	
	
	/**
	 * Rebuilds the zombie frames first, then cuts fontstrip.png into 10 equal slices.
	 */
	void font()
	{
		Zombie();
		mTex_Font=new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrip.png");
		for(int i=0;i<mTex_Font.length;i++)
			mTex_Font[i]=	addBitmap(Bitmap.createBitmap(b, (b.getWidth()* i)/mTex_Font.length, 0,b.getWidth()/mTex_Font.length,b.getHeight() , null, true));
	}
	/**
	 * Divides by mTex_Font.length rather than its own array length, so it depends on font() having
	 * run. It also rebuilds mTex_Zombie again.
	 */
	void font1()
	{
		Zombie();
		mTex_Font1=new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrioppppppp.png");
		for(int i=0;i<mTex_Font1.length;i++)
			mTex_Font1[i]=	addBitmap(Bitmap.createBitmap(b, (b.getWidth()* i)/mTex_Font.length, 0,b.getWidth()/mTex_Font.length,b.getHeight() , null, true));
	}

	/**
	 * Maps a pixel x to -1..1: 0 gives -1, M.mMaxX gives 1, and half of M.mMaxX gives 0.
	 */
	float		getX(float value)
	{
		return ((value / M.mMaxX) - 0.5f)*2;	
	}
	/**
	 * The sign is flipped because image y grows downwards and GL y grows upwards: 0 gives 1 and
	 * M.mMaxY gives -1.
	 */
	float		getY(float value)
	{
		return ((value / M.mMaxY) - 0.5f)*-2;
	}
	
	/**
	 * Reloads the background and the level texture, loads path A's drawable and tracing images
	 * from the folder chosen by worldSel, then traces the path into mPixel. worldSel values
	 * outside 1 to 4 load nothing new and leave Path_A and img as they were.
	 */
	void getArr()
	{	mTex_GameBG = add11("gamebg/"+ (M.WorldofLevels%3) + ".jpg");
	mTex_GameLevel[0] = add11(1+".png");	
		
	if(worldSel==1)
	{
		Path_A = add("levels/level/Path A/Path aa/" +selectpathA+".png");
		img=LoadImgfromAsset("levels/path/Path A/Path aa/" +selectpathA+".png");
	}
	if(worldSel==2)
	{
		Path_A = add("levels/level/Path B/Path aa/" +selectpathA+".png");
		img=LoadImgfromAsset("levels/path/Path B/Path aa/" +selectpathA+".png");
	}
	if(worldSel==3)
	{
		Path_A = add("levels/level/Path C/Path aa/" +selectpathA+".png");
		img=LoadImgfromAsset("levels/path/Path C/Path aa/" +selectpathA+".png");
	}
	if(worldSel==4)
	{
		Path_A = add("levels/level/Path D/Path aa/" +selectpathA+".png");
		img=LoadImgfromAsset("levels/path/Path D/Path aa/" +selectpathA+".png");
	}
	// The array is sized by getPixel, a dry run of the same walk, so the fill loop below stops
	// after the same number of points.
	mPixel=new Pixel[getPixel(img)];
	int y=0,x=0,mcolor;
	int 	mTotalPixel=0;
		// The walk starts at the first non-zero pixel going down column 0. If there is none, y
		// ends equal to the height, the bounds check fails, and the path gets zero points.
		for(y=0;y<img.getHeight();y++)
		{
			 mcolor = img.getPixel(x, y);
			if(mcolor!=0)
				break;
		}
		// Each pixel's colour encodes the next step by which channels are non-zero: none goes
		// right, only B down, only G left, G and B up, only R right-down, R and G right-up, R and
		// B left-down, all three left-up. Opaque blue 0xFF0000FF moves y by +1. Opaque black is
		// 0xFF000000, not 0, so it steps right; only a fully zero pixel ends the path. The path
		// image must lead to a zero pixel or off the image for the walk to end.
		while(mTotalPixel<mPixel.length)
		{
			if(img.getWidth()>x&&img.getHeight()>y&&x>=0&&y>=0)
			{
				mcolor = img.getPixel(x, y);
				if(mcolor==0)
					return;
				int R = (mcolor>>16)&0xff;
    			int G =  (mcolor>>8)&0xff; 
    			int B =  mcolor &0xff; 		
				// Every point is shifted 0.18 GL units to the right of its mapped pixel position.
				mPixel[mTotalPixel]=new Pixel(getX(x)+0.18f, getY(y));
    			mTotalPixel++;
				if(mcolor==Color.BLACK||(R==0&&G==0&&B==0))	{//Right//						
					x++;		
				}
				else if(mcolor==Color.BLUE||(R==0&&G==0&&B!=0)){///down//
				
					y++;
				}else if(mcolor==Color.GREEN||(R==0&&G!=0&&B==0)){///Left
					x--;
				}else if(mcolor==Color.CYAN||(R==0&&G!=0&&B!=0)){///Up
					y--;
				}else if(mcolor==Color.RED||(R!=0&&G==0&&B==0)){
					x++;
					y++;
				}else if(mcolor==Color.YELLOW||(R!=0&&G!=0&&B==0)){
					x++;
					y--;
				}else if(mcolor==Color.MAGENTA||(R!=0&&G==0&&B!=0)){
					x--;
					y++;
				}else if(mcolor==Color.WHITE||(R!=0&&G!=0&&B!=0)){
					x--;
					y--;
				}else	
					break;
			}
			else	
				break;
		}
	}

	
	/**
	 * Traces path B into mPixel1 by the same colour rules as getArr, using getPixel1 for the size.
	 * It does not reload the background or level textures.
	 */
	void getArr1()
	{	
		if(worldSel==1)
		{
			Path_B = add("levels/level/Path A/Path bb/" +selectpathB+".png");
			img1=LoadImgfromAsset("levels/path/Path A/Path bb/" +selectpathB+".png");		
		}
		if(worldSel==2)
		{
			Path_B = add("levels/level/Path B/Path bb/" +selectpathB+".png");
			img1=LoadImgfromAsset("levels/path/Path B/Path bb/" +selectpathB+".png");		
		}
		if(worldSel==3)
		{
			Path_B = add("levels/level/Path C/Path bb/" +selectpathB+".png");
			img1=LoadImgfromAsset("levels/path/Path C/Path bb/" +selectpathB+".png");		
		}
		if(worldSel==4)
		{
			Path_B = add("levels/level/Path D/Path bb/" +selectpathB+".png");
			img1=LoadImgfromAsset("levels/path/Path D/Path bb/" +selectpathB+".png");		
		}
		mPixel1=new Pixel[getPixel1(img1)];
		int mTotalPixel=0;
		int y=0,x=0,mcolor;
		
			for(y=0;y<img1.getHeight();y++)
			{
				 mcolor = img1.getPixel(x, y);
				if(mcolor!=0)
					break;
			}
			
			while(mTotalPixel<mPixel1.length)
			{
				if(img1.getWidth()>x&&img1.getHeight()>y&&x>=0&&y>=0)
				{
					mcolor = img1.getPixel(x, y);
					if(mcolor==0)
						return;
					int R = (mcolor>>16)&0xff;
	    			int G =  (mcolor>>8)&0xff; 
	    			int B =  mcolor &0xff; 		
					mPixel1[mTotalPixel]=new Pixel(getX(x)+0.18f, getY(y));
					mTotalPixel++;
					if(mcolor==Color.BLACK||(R==0&&G==0&&B==0)){//Right//						
						x++;
					}else if(mcolor==Color.BLUE||(R==0&&G==0&&B!=0)){///down//
						y++;
					}else if(mcolor==Color.GREEN||(R==0&&G!=0&&B==0)){///Left
						x--;
					}else if(mcolor==Color.CYAN||(R==0&&G!=0&&B!=0)){///Up
						y--;
					}else if(mcolor==Color.RED||(R!=0&&G==0&&B==0)){
						x++;y++;
					}else if(mcolor==Color.YELLOW||(R!=0&&G!=0&&B==0)){
						x++;y--;
					}else if(mcolor==Color.MAGENTA||(R!=0&&G==0&&B!=0)){
						x--;
						y++;
					}else if(mcolor==Color.WHITE||(R!=0&&G!=0&&B!=0)){
						x--;
						y--;
					}else	
							break;
				}
				else
					break;
			}
	}
	
	
	
	/**
	 * Counts the points of the same walk getArr performs and stops on a zero pixel or at the image
	 * edge. The caller uses the count as the array length.
	 */
	int		getPixel(Bitmap img)
	{
		int 	mTotalPixel=0;
		int y=0,x=0,mcolor;
		
			for(y=0;y<img.getHeight();y++)
			{
				 mcolor = img.getPixel(x, y);
				if(mcolor!=0)
					break;
			}
		while(img.getWidth()>x&&img.getHeight()>y&&x>=0&&y>=0)
		{			
				mcolor = img.getPixel(x, y);
				if(mcolor==0)
					return mTotalPixel;
				int R = (mcolor>>16)&0xff;
    			int G =  (mcolor>>8)&0xff; 
    			int B =  mcolor &0xff; 		
    			mTotalPixel++;				
				if(mcolor==Color.BLACK||(R==0&&G==0&&B==0)){//Right//						
					x++;		
				}else if(mcolor==Color.BLUE||(R==0&&G==0&&B!=0)){///down//
					y++;
				}else if(mcolor==Color.GREEN||(R==0&&G!=0&&B==0)){///Left
					x--;
				}else if(mcolor==Color.CYAN||(R==0&&G!=0&&B!=0)){///Up
					y--;
				}else if(mcolor==Color.RED||(R!=0&&G==0&&B==0)){
					x++;y++;
				}else if(mcolor==Color.YELLOW||(R!=0&&G!=0&&B==0)){
					x++;y--;
				}else if(mcolor==Color.MAGENTA||(R!=0&&G==0&&B!=0)){
					x--;y++;
				}else if(mcolor==Color.WHITE||(R!=0&&G!=0&&B!=0)){
					x--;y--;
				}else	
						break;
			}
		return mTotalPixel;
	}
	
	/**
	 * Counts the same walk as getPixel, with the increment inside each direction branch, so
	 * getArr1 fills exactly this many points.
	 */
	int		getPixel1(Bitmap img)
	{
		int 	mTotalPixel=0;
		int y=0,x=0,mcolor;
		
			for(y=0;y<img.getHeight();y++)
			{
				 mcolor = img.getPixel(x, y);
				if(mcolor!=0)
					break;
			}
		while(img.getWidth()>x&&img.getHeight()>y&&x>=0&&y>=0)
		{			
			mcolor = img.getPixel(x, y);
				if(mcolor==0)
					return mTotalPixel;
				int R = (mcolor>>16)&0xff;
    			int G =  (mcolor>>8)&0xff; 
    			int B =  mcolor &0xff; 		
				if(mcolor==Color.BLACK||(R==0&&G==0&&B==0)){//Right//		
					mTotalPixel++;						
					x++;
				}else if(mcolor==Color.BLUE||(R==0&&G==0&&B!=0)){///down//
					mTotalPixel++;
					y++;
				}else if(mcolor==Color.GREEN||(R==0&&G!=0&&B==0)){///Left
					mTotalPixel++;
					x--;
				}else if(mcolor==Color.CYAN||(R==0&&G!=0&&B!=0)){///Up
					mTotalPixel++;
					y--;
				}else if(mcolor==Color.RED||(R!=0&&G==0&&B==0)){
					mTotalPixel++;
					x++;y++;
				}else if(mcolor==Color.YELLOW||(R!=0&&G!=0&&B==0)){
					mTotalPixel++;
					x++;y--;
				}else if(mcolor==Color.MAGENTA||(R!=0&&G==0&&B!=0)){
					mTotalPixel++;
					x--;y++;
				}else if(mcolor==Color.WHITE||(R!=0&&G!=0&&B!=0)){
					mTotalPixel++;
					x--;y--;
				}else	
					break;
			}
		return mTotalPixel;
	}
	
	
	
	/**
	 * Moves only from GamePlay to GamePause, pauses the effect sound during play or game over,
	 * then writes the session to the "X" store that resume reads.
	 */
	void		pause()
	{
			if(M.GameScreen==M.GamePlay)
				M.GameScreen=M.GamePause;
			if(M.GameScreen==M.GameOver || M.GameScreen==M.GamePlay)
				M.mpEffect7.pause();
			Log.e("dad", bno0 + " " + bno1 + " " + bno2 + " " + bno3 + " " + bno4 + " " );			

			SharedPreferences prefs = mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
		      SharedPreferences.Editor editor = prefs.edit();
		       editor.putBoolean("showNextWorld",showNextWorld);
		       editor.putInt("noBall",noBall);
		       editor.putInt("bno0",bno0);
		       editor.putInt("bno1",bno1);
		       editor.putInt("bno2",bno2);
		       editor.putInt("bno3",bno3);
		       editor.putInt("bno4",bno4);
		       editor.putInt("TotalStars",TotalStars);
		       editor.putInt("TotalStars1",TotalStars1);
		       editor.putInt("TotalStars2",TotalStars2);
		       editor.putInt("rear", root.rear);
		       editor.putInt("currentSize", root.currentSize);
		       editor.putInt("HightlevelPlayed", HighestLevelPlayed);
		       editor.putInt("screen", M.GameScreen);
		       editor.putBoolean("setValue", M.setValue);
		       editor.putBoolean("BackValue", M.BackValue);
		       editor.putInt("WorldofLevels", M.WorldofLevels);
		       editor.putInt("M.incFillScorevalue", M.incFillScorevalue);
			   editor.putInt("root.Gettime", root.Gettime);
		       editor.putInt("root.TimerCounter", root.TimerCounter);
		       editor.putInt("mLevel", mLevel);
		       editor.putInt("Speed", M.Speed);
		       editor.putFloat("fillBar", fillBar);
		       editor.putInt("mScore", mScore);
		       editor.putInt("mHighScore", mHighScore);
		       editor.putInt("selectpathA", selectpathA);
		       editor.putInt("selectpathB", selectpathB);
		       // The three favourites arrays are parallel and share index i in their keys.
		       for(int i=0;i<root.favourarray.length;i++)
		       {
			       editor.putInt("favourarray" + i, root.favourarray[i]);
			       editor.putInt("favLevPathA" + i, root.favLevPathA[i]);
			       editor.putInt("favLevPathB" + i, root.favLevPathB[i]);
		       }
		       
		       // mBall1 is read with the same index, so both queues must stay the same length
		       // (200).
		       for(int i=0;i<mBall.length;i++)
		       {
		    	   editor.putInt("mBallno" + i, mBall[i].no);
		    	   editor.putInt("mBallclr" + i, mBall[i].clr);
		    	   editor.putInt("mBalltype" + i, mBall[i].type);
		    	   editor.putInt("mBall1no" + i, mBall1[i].no);
		    	   editor.putInt("mBall1clr" + i, mBall1[i].clr);
		    	   editor.putInt("mBall1type" + i, mBall1[i].type);
		       }
		    	   editor.putFloat("mCBx", mCB.x);
		    	   editor.putFloat("mCBy", mCB.y);
		    	   editor.putFloat("mCBvx", mCB.vx);
		    	   editor.putFloat("mCBvy", mCB.vy);
		    	   editor.putInt("mCBcl", mCB.clr);
		    	   editor.putInt("mCBco", mCB.cont);
		    	   editor.putInt("mCBpo", mCB.power);
		    	   editor.putInt("mCBsp", mCB.speedCounter);
		    	   editor.putInt("mCBOv", mCB.OverCounter);
		    	   editor.putInt("mCBtP", mCB.tPower);
			 
		    	   editor.putFloat("mZombiex", mZombie.x);
		    	   editor.putFloat("mZombiey", mZombie.y);
		    	   editor.putInt("mZombieresetCount", mZombie.resetCount);
		    	   editor.putInt("mZombiecollectStarts", mZombie.collectStars);
		    	   editor.putInt("mZombieshowStars", mZombie.showStars);
		    	   editor.putInt("mZombieSwichCount", mZombie.revealedStars);
		       // commit writes synchronously and returns only after the store is updated.
		       editor.commit();
	}

	
	/**
	 * Each read falls back to the current value, so a first launch with an empty store keeps the
	 * defaults built in init. mLevel is the exception and falls back to 1.
	 */
	void		resume()
	{
		M.resumeCounter=0;

	    SharedPreferences prefs = mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
	    noBall =prefs.getInt("noBall", noBall);
	    showNextWorld=prefs.getBoolean("showNextWorld", showNextWorld);
	    bno0 =(short) prefs.getInt("bno0", bno0);
	    bno1 =(short) prefs.getInt("bno1", bno1);
	    bno2 =(short) prefs.getInt("bno2", bno2);
	    bno3 =(short) prefs.getInt("bno3", bno3);
	    bno4 =(short) prefs.getInt("bno4", bno4);
	    TotalStars =prefs.getInt("TotalStars", TotalStars);
	    TotalStars1 =prefs.getInt("TotalStars1", TotalStars1);
	    TotalStars2 =prefs.getInt("TotalStars2", TotalStars2);
	    HighestLevelPlayed = prefs.getInt("HightlevelPlayed",HighestLevelPlayed);
	    root.rear= prefs.getInt("rear", root.rear);
	    root.currentSize=  prefs.getInt("currentSize", root.currentSize);
	    M.incFillScorevalue=  prefs.getInt("M.incFillScorevalue", M.incFillScorevalue);
	    root.Gettime=  prefs.getInt("root.Gettime", root.Gettime);
	    root.TimerCounter=  prefs.getInt("root.TimerCounter", root.TimerCounter);
	    // The screen and speed values are narrowed to byte after reading.
	    M.GameScreen = (byte) prefs.getInt("screen", M.GameScreen);
	    M.setValue=  prefs.getBoolean("setValue",M.setValue);
	    M.BackValue= prefs.getBoolean("BackValue",M.BackValue);
	    mLevel=  prefs.getInt("mLevel",1);
	    M.Speed = (byte)  prefs.getInt("Speed", M.Speed);
	    fillBar=  prefs.getFloat("fillBar",fillBar);
	    mScore=  prefs.getInt("mScore",mScore);
	    mHighScore=  prefs.getInt("mHighScore",mHighScore);
	    selectpathA=  prefs.getInt("selectpathA",selectpathA);
	    selectpathB=  prefs.getInt("selectpathB",selectpathB);
	    	 for(int i=0;i<root.favourarray.length;i++)
		    {
		    	root.favourarray[i]=  prefs.getInt("favourarray" + i,root.favourarray[i]);
			    root.favLevPathA[i]=  prefs.getInt("favLevPathA" + i,root.favLevPathA[i]);
			    root.favLevPathB[i]=  prefs.getInt("favLevPathB" + i,root.favLevPathB[i]);
		    }
	       for(int i=0;i<mBall.length;i++)
	       {
		   	   mBall[i].no=  prefs.getInt("mBallno" + i,mBall[i].no);
		   	   mBall[i].clr = (byte)  prefs.getInt("mBallclr" + i,mBall[i].clr);
		   	   mBall[i].type = (byte)  prefs.getInt("mBalltype" + i,mBall[i].type);
		   	   mBall1[i].no=  prefs.getInt("mBall1no" + i,mBall1[i].no);
		   	   mBall1[i].clr = (byte)  prefs.getInt("mBall1clr" + i,mBall1[i].clr);
		   	   mBall1[i].type = (byte)  prefs.getInt("mBall1type" + i,mBall1[i].type);
	       }
	    	   mCB.x=  prefs.getFloat("mCBx",mCB.x);
	    	   mCB.y=  prefs.getFloat("mCBy",mCB.y);
			   mCB.vx=  prefs.getFloat("mCBvx",mCB.vx);
			   mCB.vy=  prefs.getFloat("mCBvy",mCB.vy);
	    	   mCB.clr=(byte)  prefs.getInt("mCBcl",mCB.clr);
			   mCB.cont=(byte)  prefs.getInt("mCBco",mCB.cont);
			   mCB.power=(byte)  prefs.getInt("mCBpo",mCB.power);
			   mCB.speedCounter=  prefs.getInt("mCBsp",mCB.speedCounter);
	    	   mCB.OverCounter=  prefs.getInt("mCBOv",mCB.OverCounter);
			   mCB.tPower=  prefs.getInt("mCBtP",mCB.tPower);
	      
	    	   mZombie.x=  prefs.getFloat("mZombiex",mZombie.x);
	    	   mZombie.y=  prefs.getFloat("mZombiey",mZombie.y);
	    	   mZombie.resetCount=  prefs.getInt("mZombieresetCount",mZombie.resetCount);
	    	   mZombie.collectStars=  prefs.getInt("mZombiecollectStarts",mZombie.collectStars);
	    	   mZombie.showStars=  prefs.getInt("mZombieshowStars",mZombie.showStars);
	    	   mZombie.revealedStars=  prefs.getInt("mZombieSwichCount",mZombie.revealedStars);
			   // setPower runs after the reads, so noBall, mCB.tPower and M.incFill come from the
			   // restored mLevel, replacing the saved noBall and tPower.
			   setPower();
			   // Rebuilds both paths from the restored selectpathA and selectpathB and the current
			   // static worldSel.
			   getArr();
			getArr1();
	    	   // Background music resumes only on the start screen or during play.
	    	   if(M.GameScreen == M.GameStart || M.GameScreen == M.GamePlay )
	    	       M.play(mContext,R.drawable.bgsound);
	}
		
		
		
}
