/*
 * Runs the game's screens: draw picks a drawing routine from the current value of M.GameScreen,
 * and TouchEvent sends each touch to the handler for the same screen. Most handlers set
 * mGR.mMenuSel on every touch so the matching draw routine can highlight a button, act only on
 * ACTION_UP, and then clear the selection to 0. On the play screen, DrawGamePlay runs gameLogic,
 * which moves two ball chains (mBall over the mPixel points, mBall1 over mPixel1), resolves the
 * shot mCB against them, and ends the level through overComp. Screens change only by writing
 * M.GameScreen, so the next draw or touch sees the new screen. The frame counter count, the level
 * timer fields and the favourites ring are shared across these routines, and handlers reset some
 * of them as a side effect.
 */
package com.miretor.game.legendofjewels9giap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {

	/**
	 * Renderer that holds the textures, level records, ball arrays and the shot; every routine
	 * here reads and writes game state through it.
	 */
	GameRenderer mGR = null;
	/**
	 * Set to false when loading finishes; the favourites screen's back button returns to the level
	 * grid while it is true and to play once it is false.
	 */
	boolean fromLevelScreen = true;
	/**
	 * Frame counter shared by several screens. HandleLevel, HandleOver and overComp reset it to 0,
	 * so timing that reads it restarts after those calls.
	 */
	int count = 0;
	/**
	 * Animation frame index: loading advances it every 4th count and gameplay every 5th, and
	 * readers take it mod 3 or mod 5 to pick a texture.
	 */
	int count2 = 0;
	float scal = 1, scalS = 0.04f;
	/**
	 * Random colour slot drawn in resetNegativeBalls, in the range 0 to noBall-1.
	 */
	short val;
	final int Check = 100;
	int rot = 0, rotv = 1;
	/**
	 * Set when the shot touches a ball of mBall (Upblast) or mBall1 (Downblast); they decide which
	 * path's points the blast effects are drawn on, and both are cleared on every release during
	 * play.
	 */
	boolean Upblast = false, Downblast = false;
	/**
	 * Ring of up to ten favourite level numbers; 0 marks an empty slot, which DrawFavouriteLevels
	 * skips. favLevPathA and favLevPathB keep the path selections for the same slot index.
	 */
	int[] favourarray = new int[10];
	int[] favLevPathA = new int[10];
	int[] favLevPathB = new int[10];
	/**
	 * rear is the index of the last written slot and starts at -1, so the first favourite lands in
	 * slot 0; currentSize counts filled slots.
	 */
	int front = 0, rear = -1, currentSize = 0;
	/**
	 * Scratch count for the duplicate test in HandleOver: it reaches 10 only when no favourite
	 * slot holds the current level.
	 */
	int counter = 0;
	/**
	 * Becomes true in FavouriteLevel once all ten slots are filled; from then on new favourites
	 * are refused.
	 */
	boolean IsqueueFull = false;
	/**
	 * chosenFavourite, PathA and PathB are copied from a tapped favourite slot; favourlevel
	 * briefly holds the level being added or waiting to replace a slot.
	 */
	int favourlevel = 0, chosenFavourite = 0, PathA = 1, PathB = 1;
	/**
	 * TimerCounter counts play frames; every 20th frame Gettime drops by one and bartime rises by
	 * one. Gettime starts at 50, 60, 70 or 80 by world, and the level completes when it reaches 0.
	 */
	int TimerCounter = 0, Gettime = 50, bartime = 0;
	/**
	 * flameDelay paces the menu flame so flameFrame advances once every three draws; Gunend cycles
	 * 0 to 4 and picks the gun-end texture in gameplay.
	 */
	int flameDelay = 0, flameFrame = 0, Gunend = 0;
	public Group(GameRenderer _GameRenderer) {
		mGR = _GameRenderer;
	}

	/**
	 * GamePlay, GameStart, GamePause, GameOver and GameComp all go to DrawGamePlay, which adds the
	 * pause panel, result panel or tap-to-start overlay depending on the screen.
	 */
	public void draw(GL10 gl) {
		switch (M.GameScreen) {
		case M.GameMenu:
			DrawMenu(gl);
			break;
		case M.GameAbout:
			Drawabout(gl);
			break;
		case M.GameHelp:
			DrawHelp(gl);
			break;
		case M.GameLevel:
			DrawLevel(gl);
			break;
		case M.GamePlay:
		case M.GameStart:
		case M.GamePause:
		case M.GameOver:
		case M.GameComp:
			DrawGamePlay(gl);
			break;
		// Splash timing: frames 0 to 24 draw mTex_Splash, 25 to 49 mTex_Logo, 50 to 99
		// mTex_Splashh. Frame 100 switches to the menu and draws nothing.
		case M.GameLogo:
			if (count >= 25 && count < 50) {
				mGR.mTex_Logo.draw(gl);
			} else if (count >= 50 &&count <100) {
				mGR.mTex_Splashh.draw(gl);
			} else if (count==100){
				M.GameScreen=M.GameMenu;
			}else
				mGR.mTex_Splash.draw(gl);
			count++;
			break;
		// Loading screen: shows one of three spinner frames chosen by count2 mod 3, and once count
		// passes 50 switches to GameStart and calls M.play with the bgsound resource. count keeps
		// whatever value it had on entry, so the wait depends on who last reset it.
		case M.Gameloading:
			mGR.mTex_Splash1.draw(gl);
			mGR.mTex_Loading[count2 % 3].drawPos(gl, 0.5f, 0);
			if(count>50){
				// Clearing this makes the favourites screen's back button return to play instead
				// of the level grid.
				fromLevelScreen=false;
				M.GameScreen=M.GameStart;
				M.play(mGR.mContext, R.drawable.bgsound);
			}
			count++;
			if (count % 4 == 0)
				count2++;
			break;
		case M.GameFavouriteLevel:
			DrawFavouriteLevels(gl);
			break;
		case M.GameComp30:DrawComp30(gl);
			break;
		case M.GameWorld:DrawWorld(gl);
			break;
		case M.GameScore:DrawScore(gl);
			break;
		case M.GameCoin:
			DrawGameCoin(gl);
			break;
		}
	}
	
	/**
	 * Draws the coin screen; the back button uses texture 1 while mMenuSel is odd, which
	 * HandleGameCoin sets to 1 while the finger is over it.
	 */
	private void DrawGameCoin(GL10 gl) 
	{
		mGR.mTex_Splash1.draw(gl);
		mGR.mTex_coin.drawPos(gl, 0, 0);
		mGR.mTex_buy.drawPos(gl, 0, -0.5f);
		mGR.mTex_Back[mGR.mMenuSel % 2].drawPos(gl, 0.92f, -0.88f);
	}

	public boolean TouchEvent(MotionEvent event) 
	{
		switch (M.GameScreen) 
		{
		case M.GameMenu:
			HandleMenu(event);
			break;
		case M.GameAbout:
			HandleHelp(event);
			break;
		case M.GameHelp:
			HandleHelp(event);
			break;
		case M.GameLevel:
			HandleLevel(event);
			break;
		case M.GamePlay:
			HandlePlay(event);
			break;
		case M.GameStart:
			HandleStart(event);
			break;
		case M.GamePause:
			HandlePause(event);
			break;
		case M.GameOver:
		case M.GameComp:
			HandleOver(event);
			break;
		case M.GameFavouriteLevel:
			HandleFavouriteLevel(event);
			break;
		case M.GameComp30:HandleComp30(event);
			break;
		case M.GameWorld:handleWorld(event);
			break;
		case M.GameScore:HandleHelp(event);
			break;
		case M.GameCoin:
			HandleGameCoin(event);
			break;
		}
		return true;
	}

	/**
	 * The back hit circle uses the full width of the Play texture plus a 0.05 finger radius around
	 * (0.92, -0.88). The buy test on release is separate from mMenuSel, so a release over the buy
	 * rectangle calls btn_pay whatever the selection.
	 */
	private void HandleGameCoin(MotionEvent event) 
	{
		mGR.mMenuSel=0;
		if (CirCir(0.92, -0.88, mGR.mTex_Play.width(),
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 1;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			if(mGR.mMenuSel==1)
			{
				M.GameScreen=M.GameMenu;
			}
			// The buy button is tested as a rectangle centred at (0, -0.5) with half its texture
			// size as half extents, widened by 0.05 on each side.
			if (CircRectsOverlap(0, -0.5, mGR.mTex_buy.width() / 2.0f, mGR.mTex_buy.Height() / 2.0f,
			screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			{
				mGR.mStart.btn_pay();
				Log.e("BBBBBBBBBBBBBBBBB","CCCCCCCCCCCCCCCCCCCCCCCC");
			}
			mGR.mMenuSel = 0;
		}
	}

	/**
	 * Centres the high score: the first digit starts half the digit row's width left of 0.
	 * Example: score 1234 with digit width 0.05 starts at x = -4*0.05/2 = -0.1.
	 */
	public void DrawScore(GL10 gl) 
	{
		mGR.mTex_Splash1.draw(gl);
		mGR.mTex_HighScr.draw(gl);
		String str = "" + mGR.mHighScore;
		drawNumber1(gl, mGR.mHighScore, 0 - str.length() * mGR.mTex_Font1[0]
				.width() / 2 - 0, 0);
		mGR.mTex_Back[mGR.mMenuSel % 2].drawPos(gl, 0.92f, -0.88f);
	}
	
	
	/**
	 * Draws four world tiles at (±0.3, ±0.3). The top-left tile is always open; each other tile is
	 * shown open only when the previous world's star total (TotalStars, TotalStars1, TotalStars2)
	 * is at least 50. A pressed tile is drawn at 0.9 scale.
	 */
	void DrawWorld( GL10 gl )
	{
		mGR.mTex_Splash1.draw(gl);
		if(mGR.mMenuSel==1){
			mGR.mTex_levellock[1].drawScal(gl, 0.9f, 0.9f, -0.3f, 0.3f);	
		}
		else{
			mGR.mTex_levellock[1].drawPos(gl,  -0.3f, 0.3f);	
		}
		if(mGR.TotalStars<50){
			if(mGR.mMenuSel==2)
				mGR.mTex_levellock[0].drawScal(gl, 0.9f, 0.9f, 0.3f, 0.3f);
			else
				mGR.mTex_levellock[0].drawPos(gl, 0.3f, 0.3f);
		}else {
			if(mGR.mMenuSel==2)
				mGR.mTex_levellock[1].drawScal(gl, 0.9f, 0.9f, 0.3f, 0.3f);
			else
				mGR.mTex_levellock[1].drawPos(gl, 0.3f, 0.3f);
		}
		
		if(mGR.TotalStars1<50){
			if(mGR.mMenuSel==3)
				mGR.mTex_levellock[0].drawScal(gl, 0.9f, 0.9f, -0.3f, -0.3f);
			else
				mGR.mTex_levellock[0].drawPos(gl, -0.3f, -0.3f);
		}else {
			if(mGR.mMenuSel==3)
				mGR.mTex_levellock[1].drawScal(gl, 0.9f, 0.9f, -0.3f, -0.3f);
			else
				mGR.mTex_levellock[1].drawPos(gl, -0.3f, -0.3f);
		}
		
		if(mGR.TotalStars2<50){
			if(mGR.mMenuSel==4)
				mGR.mTex_levellock[0].drawScal(gl, 0.9f, 0.9f, 0.3f, -0.3f);
			else
				mGR.mTex_levellock[0].drawPos(gl, 0.3f, -0.3f);
		}else {
			if(mGR.mMenuSel==4)
				mGR.mTex_levellock[1].drawScal(gl, 0.9f, 0.9f, 0.3f, -0.3f);
			else
				mGR.mTex_levellock[1].drawPos(gl, 0.3f, -0.3f);
		}
		
	}
	/**
	 * On press, picks a world tile, sets worldSel and WorldofLevels 0 to 3, and loads the starting
	 * Gettime (50, 60, 70 or 80). On release, opens the level grid only if the finger is still
	 * inside the tile selected on press. The hit radius is a quarter of the tile width plus 0.05.
	 */
	boolean handleWorld(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;

			if (CirCir(-0.3f, 0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.05)) {
				mGR.mMenuSel = 1;
				GameRenderer.worldSel = 1;
				M.WorldofLevels = 0;
				Gettime=50;
			}
			// Locked tiles are never hit-tested, so a press on them leaves mMenuSel at 0 and
			// nothing happens on release.
			if (mGR.TotalStars >= 50) {
				if (CirCir(0.3f,0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05)) {
					mGR.mMenuSel = 2;
					GameRenderer.worldSel = 2;
					M.WorldofLevels = 1;
					Gettime=60;
				}
			}
			
			if (mGR.TotalStars1 >= 50) {
				if (CirCir(-0.3f, -0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05)) {
					mGR.mMenuSel = 3;
					GameRenderer.worldSel = 3;
					M.WorldofLevels = 2;
					Gettime=70;
				}
			}
			
			if (mGR.TotalStars2 >= 50) {
				if (CirCir(0.3f, -0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05)) {
					mGR.mMenuSel = 4;
					GameRenderer.worldSel = 4;
					M.WorldofLevels = 3;
					Gettime=80;
					// Only the fourth world resets bartime, the counter its timer bar is drawn
					// from.
					bartime=0;
				}
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (mGR.mMenuSel == 1 && CirCir(-0.3f, 0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.05)) {
				M.GameScreen = M.GameLevel;
			}
			if (mGR.TotalStars >= 50) {
				if (mGR.mMenuSel == 2 && CirCir(0.3f,0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05)) {
					M.GameScreen = M.GameLevel;
				}
			}
			
			if (mGR.TotalStars1 >= 50) {
				if (mGR.mMenuSel == 3 && CirCir(-0.3f, -0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05)) {
					M.GameScreen = M.GameLevel;
				}
			}
			
			if (mGR.TotalStars2 >= 50) {
				if (mGR.mMenuSel == 4 && CirCir(0.3f, -0.3f, mGR.mTex_levellock[1].width()/4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05)) {
					M.GameScreen = M.GameLevel;
				}
			}
			// Clearing the selection after every release keeps a later release from acting on an
			// old press.
			mGR.mMenuSel = 0;
		}
		return true;
	}
	
	/**
	 * Menu frame: rebuilds the star totals that DrawWorld and handleWorld use to unlock worlds,
	 * animates the star background and flames, and draws six buttons with the selected one
	 * overlaid in its highlight texture.
	 */
	void DrawMenu(GL10 gl)
	{
		// The totals are built with += below, so they must be zeroed every frame or they would
		// grow without bound.
		mGR.TotalStars=0;
		mGR.TotalStars1=0;
		mGR.TotalStars2=0;
		
		// Raises the last played level's record to its collected stars (at most 5) when more, then
		// re-sums the three 25-level worlds. This needs mLevel ≥ 1 and at least 75 entries in mLD.
		mGR.mLD[mGR.mLevel-1].stars=Math.max(mGR.mLD[mGR.mLevel-1].stars, Math.min(mGR.mZombie.collectStars, 5));
		
		// Worlds are fixed blocks of 25 records: 0 to 24, 25 to 49 and 50 to 74.
		for(int ii=0;ii<25;ii++)
		{
			mGR.TotalStars+=mGR.mLD[ii].stars;
			mGR.TotalStars1+=mGR.mLD[ii+25].stars;
			mGR.TotalStars2+=mGR.mLD[ii+50].stars;
		}
		Log.e("TotalStars",mGR.TotalStars+"   "+mGR.TotalStars1+"    "+mGR.TotalStars2);
		++flameDelay;
		// Keeps the play timer's frame count at 0 while the menu is shown.
		TimerCounter=0;
		mGR.mTex_mBG.draw(gl);
		// Each frame respawns one particle, at slot count mod the array length, at a random point
		// within (-1, 1) on each axis, starting at scale 0.01.
		mGR.mStarAni[count % mGR.mStarAni.length].set(
				mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
						: -mGR.mRand.nextFloat(),
				mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
						: -mGR.mRand.nextFloat(), 0.3f, 0.01f,
				mGR.mRand.nextInt() % 18);
		
		

		mGR.mStarAni[count % mGR.mStarAni.length].scal = 0.01f;
		
		// Only particles whose x and y lie within ±1.5 are drawn and advanced with forSplash;
		// those outside are left alone.
		for (int i = 0; i < mGR.mStarAni.length; i++) 
		{
			if (mGR.mStarAni[i].x < 1.5 && mGR.mStarAni[i].x > -1.5
					&& mGR.mStarAni[i].y < 1.5 && mGR.mStarAni[i].y > -1.5) {
				if (mGR.mStarAni[i].scal > 0)
					mGR.mTexStarBlast[mGR.mStarAni[i].star].drawScal(gl,
							mGR.mStarAni[i].scal, mGR.mStarAni[i].scal,
							mGR.mStarAni[i].x, mGR.mStarAni[i].y);
				mGR.mStarAni[i].forSplash();
			}
		}
		// flameDelay is incremented before this test, so flameFrame advances every third frame and
		// the flame texture cycles through 8 frames.
		if(flameDelay>2){
		
			
			flameDelay=0;
			flameFrame++;
		}
		mGR.mTex_Flame[flameFrame%8].drawPos(gl, 0.585f,-0.09f);
		mGR.mTex_Flame[flameFrame%8].drawPos(gl, -0.62f,-0.09f);
		mGR.mTex_Play.drawPos(gl, 0, 0.625f);
		mGR.mTex_About.drawPos(gl, 0, -0.125f);
		mGR.mTex_Help.drawPos(gl, 0, 0.125f);
		mGR.mTex_highScore.drawPos(gl, 0, 0.375f);
		
		// The sound button texture follows M.setValue; selection 6 draws the highlighted version
		// of the same state on top.
		if (!M.setValue) {
			mGR.mTex_SoundOff.drawPos(gl, 0, -0.375f);
		} else
		{
			mGR.mTex_SoundOn2.drawPos(gl, 0, -0.375f);
		}
		mGR.mTex_Exit.drawPos(gl, 0, -0.625f);
		switch (mGR.mMenuSel) {
		case 1:
			mGR.mTex_Exit1.drawPos(gl, 0, -0.625f);
			break;
		case 6:
			if (!M.setValue) {
				mGR.mTex_SoundOff1.drawPos(gl, 0, -0.375f);
			} else
			{
				mGR.mTex_SoundOn.drawPos(gl, 0, -0.375f);
			}
			break;
		case 2:
			mGR.mTex_Play1.drawPos(gl, 0, 0.625f);
			break;
		case 3:
			mGR.mTex_About1.drawPos(gl, 0, -0.125f);
			break;
		case 4:
			mGR.mTex_Help1.drawPos(gl, 0, 0.125f);
			break;
		case 5:
			mGR.mTex_highScore1.drawPos(gl, 0, 0.375f);
			break;
		}
		count++;
	}

	/**
	 * Hit-tests six buttons stacked at y = 0.625 (play), 0.375 (high score), 0.125 (help), -0.125
	 * (about), -0.375 (sound) and -0.625 (exit). All use the Play texture's half size plus 0.05 as
	 * the box, and a later match overrides an earlier one.
	 */
	boolean HandleMenu(MotionEvent event) {
		mGR.mMenuSel = 0;
		if (CircRectsOverlap(0, -0.625, mGR.mTex_Play.width() / 2.0f,
				mGR.mTex_Play.Height() / 2.0f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 1;
		}
		if (CircRectsOverlap(0, 0.625, mGR.mTex_Play.width() / 2.0f,
				mGR.mTex_Play.Height() / 2.0f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 2;
		}
		if (CircRectsOverlap(0, -0.125, mGR.mTex_Play.width() / 2.0f,
				mGR.mTex_Play.Height() / 2.0f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 3;
		}
		if (CircRectsOverlap(0, 0.125, mGR.mTex_Play.width() / 2.0f,
				mGR.mTex_Play.Height() / 2.0f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 4;
		}

		if (CircRectsOverlap(0, 0.375f, mGR.mTex_Play.width() / 2.0f,
				mGR.mTex_Play.Height() / 2.0f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 5;
		}
		if (CircRectsOverlap(0, -0.375f, mGR.mTex_Play.width() / 2.0f,
				mGR.mTex_Play.Height() / 2.0f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 6;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				mGR.mStart.showExitDialog();
				break;
			case 2:
				M.GameScreen = M.GameWorld;
				break;
			case 3:
				// The about and help images are loaded into mTex_HelpScr before switching, so the
				// next frame already has the picture.
				mGR.mTex_HelpScr=mGR.add("aboutus.jpg");
				M.GameScreen = M.GameAbout;
				break;
			case 4:
				mGR.mTex_HelpScr=mGR.add("helpscr.jpg");
				M.GameScreen = M.GameHelp;
				break;
			case 5:
				M.GameScreen=M.GameScore;
				break;
			case 6:

				M.setValue = !M.setValue;
				break;

			default:
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}
	
	/**
	 * Draws the 25 levels of the current world as a 5x5 grid: column c gives x = -1 + 2(c+1)/6 and
	 * row r gives y = 0.8 - 0.4r. Example: i = 7 is column 2, row 1, so x = 0 and y = 0.4. A level
	 * is open when clearLevel is at least world*25 + i, that is, when its number is at most
	 * clearLevel + 1.
	 */
	void DrawLevel(GL10 gl) 
	{
		TimerCounter=0;
		mGR.mTex_Splash1.draw(gl);
		for (int i = 0; i < 25; i++) 
		{
			if (mGR.clearLevel >= (M.WorldofLevels*25+i)) 
			{
				// mMenuSel holds the absolute level number, so the pressed open tile is drawn
				// slightly smaller (0.7 against 0.75).
				if (mGR.mMenuSel == i + 1+(M.WorldofLevels*25))
					mGR.mTex_levellock[1].drawScal(gl, 0.7f, 0.7f, -1
							+ 2 * ((i % 5 + 1) / 6f), 0.8f - 0.4f * (i / 5));
				else
					mGR.mTex_levellock[1].drawScal(gl, 0.75f, 0.75f, -1
							+ 2 * ((i % 5 + 1) / 6f), 0.8f - 0.4f * (i / 5));
			
				// Five star slots per open level: filled for each star stored in mLD for that
				// level, empty for the rest.
				for (int j = 0; j < 5; j++) {
					
					if(mGR.mLD[(M.WorldofLevels*25)+i].stars>j)
						mGR.mTex_LvlStar[0].drawPos(gl, -1.1f+ 2 * ((i % 5 + 1) / 6f) + j * 0.05f,
								0.65f - 0.4f * (i / 5) - 0.02f);		
					else
						mGR.mTex_LvlStar[1].drawPos(gl, -1.1f+ 2 * ((i % 5 + 1) / 6f) + j * 0.05f,
								0.65f - 0.4f * (i / 5) - 0.02f);
				}
				// All two-digit numbers share the -0.025 offset; only level 100, reached as the
				// last tile of the fourth world, shifts further left to fit three digits.
				if(i<9){
					drawNumber(gl, (M.WorldofLevels*25+i + 1), -1
							+ 2 * ((i % 5 + 1) / 6f) - 0.025f, 0.8f - 0.4f * (i / 5)
							- 0.04f);
				}
				else{
					
					if(M.WorldofLevels*25+i + 1==100){
						drawNumber(gl, (M.WorldofLevels*25+i + 1), -1
								+ 2 * ((i % 5 + 1) / 6f) - 0.045f, 0.8f - 0.4f * (i / 5)
								- 0.04f);
					}else{
						drawNumber(gl, (M.WorldofLevels*25+i + 1), -1
								+ 2 * ((i % 5 + 1) / 6f) - 0.025f, 0.8f - 0.4f * (i / 5)
								- 0.04f);
					}
				}
			} else {
				// Locked tiles draw their number higher, at y + 0.1, over the lock texture.
				drawNumber(gl, (M.WorldofLevels*25+i + 1), -1 + 2
						* ((i % 5 + 1) / 6f) - 0.015f, 0.9f - 0.4f * (i / 5));
				mGR.mTex_levellock[0].drawScal(gl, 0.75f, 0.75f, -1
						+ 2 * ((i % 5 + 1) / 6f), 0.8f - 0.4f * (i / 5));
			}
		}
		if (mGR.mMenuSel==500)
			mGR.mTex_Back[1].drawPos(gl, 0.92f, -0.88f);
		else
			mGR.mTex_Back[0].drawPos(gl, 0.92f, -0.88f);
	}

	/**
	 * Hit-tests the grid with a radius of a fifth of the lock width plus 0.05 and stores the
	 * absolute level number (i + 1 + world*25) in mMenuSel; back is 500. On release a level starts
	 * only when mMenuSel - 2 < clearLevel, the same rule as DrawLevel. Example: clearLevel 3 lets
	 * level 4 start (2 < 3) but not level 5 (3 < 3 fails).
	 */
	boolean HandleLevel(MotionEvent event) {
		mGR.mMenuSel = 0;
		// Resetting count here restarts any count-based timing, such as the loading wait, from 0.
		count = 0;
		for (int i = 0; i < 25; i++) {
			if (CirCir(-1 + 2 * ((i % 5 + 1) / 6f), 0.8f - 0.4f * (i / 5),
					mGR.mTex_levellock[0].width() / 5,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					0.05)) {
				mGR.mMenuSel = i + 1+M.WorldofLevels*25;
				
				Log.e("eeeeeeeeeeeavi", mGR.mMenuSel+"");
				break;
			}
		}

		if (CirCir(0.92, -0.88, mGR.mTex_Back[0].width() / 2.0f,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 500;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) 
			{
			case 500:
				M.GameScreen = M.GameMenu;
				break;
			default:
				break;
			}
			if (mGR.mMenuSel > 0 && mGR.mMenuSel <= 100 && mGR.mMenuSel-2 < mGR.clearLevel) {
				mGR.mLevel = mGR.mMenuSel;
				// After the reset, Gettime and bartime are reloaded for the current world so the
				// timer starts full.
				mGR.reset();
				if(M.WorldofLevels==3){
					Gettime=80;
					bartime=0;
				}else if(M.WorldofLevels==0){
					Gettime=50;
				}else if(M.WorldofLevels==1){
					Gettime=60;
				}else if(M.WorldofLevels==2){
					Gettime=70;
				}
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Slots 0 to 4 are drawn in a row at y = 0.35 and slots 5 to 9 at y = -0.35, sharing the level
	 * grid's column formula; empty slots (0) are skipped.
	 */
	private void DrawFavouriteLevels(GL10 gl) {
		mGR.mTex_Splash1.draw(gl);
		for (int i = 0; i < favourarray.length; i++) {
			if (favourarray[i] != 0) {
				mGR.mTex_levellock[1].drawPos(gl, -1
						+ 2 * ((i % 5 + 1) / 6f), i < 5 ? 0.35f : -0.35f);
				drawNumber(gl, favourarray[i], -1 + 2 * ((i % 5 + 1) / 6f)
						- 0.01f, i < 5 ? 0.3f + 0.03f : -0.4f + 0.03f);
			}
		}

		if (mGR.mMenuSel == 200)
			mGR.mTex_Back[1].drawPos(gl, 0.92f, -0.88f + 0.025f);
		else
			mGR.mTex_Back[0].drawPos(gl, 0.92f, -0.88f);
	}

	/**
	 * Back is tested at (0.92, -0.855), using the Play texture width as its radius. Only the first
	 * currentSize slots are hit-tested, at y = ±0.25. Any touch over a slot, not just a release,
	 * copies that slot's level and paths into chosenFavourite, PathA and PathB. A release over a
	 * slot (selections 1 to 10) opens the favourite dialog.
	 */
	boolean HandleFavouriteLevel(MotionEvent event) {
		mGR.mMenuSel = 0;

		if (CirCir(0.92, -0.88 + 0.025f, mGR.mTex_Play.width(),
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 200;
		}

		for (int i = 0; i < currentSize; i++) {
			if (CirCir(-1 + 2 * ((i % 5 + 1) / 6f), i < 5 ? 0.25f : -0.25f,

					mGR.mTex_Play.width(), screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.05)) {
				mGR.mMenuSel = i + 1;
				chosenFavourite = favourarray[i];
				PathA = favLevPathA[i];
				PathB = favLevPathB[i];
				break;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 200:
				// Entered from the level grid or from play, so back returns to whichever
				// fromLevelScreen indicates.
				if (fromLevelScreen){
					M.GameScreen = M.GameLevel;
				}else{
					M.GameScreen=M.GamePlay;}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				mGR.mStart.showFavouriteDialog();
			default:
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Fetches the help image through mGR.add on each draw and skips drawing it when that returns
	 * null; the back button uses texture 1 while mMenuSel is odd.
	 */
	void DrawHelp(GL10 gl) {
		mGR.mTex_Splash1.draw(gl);
		mGR.mTex_HelpScr=mGR.add("helpscr.jpg");
		
		if (mGR.mTex_HelpScr != null)
			mGR.mTex_HelpScr.drawPos(gl, 0, 0);
		mGR.mTex_Back[mGR.mMenuSel % 2].drawPos(gl, 0.92f, -0.88f);
	}
	
	/**
	 * Same as DrawHelp but with the about image.
	 */
	void Drawabout(GL10 gl) {
		mGR.mTex_Splash1.draw(gl);
		mGR.mTex_HelpScr=mGR.add("aboutus.jpg");
		
		if (mGR.mTex_HelpScr != null)
			mGR.mTex_HelpScr.drawPos(gl, 0, 0);
		mGR.mTex_Back[mGR.mMenuSel % 2].drawPos(gl, 0.92f, -0.88f);
	}
	/**
	 * Shared by the about, help and high score screens: a release over the back circle at (0.92,
	 * -0.88) returns to the menu. The region at (0, -0.8) only sets selection 2 on the help
	 * screen.
	 */
	boolean HandleHelp(MotionEvent event) {
		mGR.mMenuSel = 0;
		if (CirCir(0.92, -0.88, mGR.mTex_Play.width(),
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 1;

		}
		if (CirCir(0, -0.8, mGR.mTex_Play.width(), screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			if (M.GameScreen == M.GameHelp)
				mGR.mMenuSel = 2;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				M.GameScreen = M.GameMenu;
				break;
			default:
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Result panel for GameOver and GameComp. GameComp adds the next and favourite buttons. The
	 * panel raises mHighScore when the score beats it, reveals earned stars one by one with
	 * particle bursts, and advances the particles.
	 */
	void DrawOver(GL10 gl) {
		M.loopStopgameover();
		mGR.mTex_Over.drawPos(gl,
				1 - mGR.mTex_Over.width() / 2 - 0.03f, -0);
		if (M.GameScreen==M.GameComp) {
			mGR.mTex_Comp.drawPos(gl, 1 - mGR.mTex_Over.width() / 2 - 0.03f, -0);
			mGR.mTex_Button[8].drawPos(gl, 0.82f, -0.7f);
			mGR.mTex_Favourt.drawPos(gl, 0.54f, -0.7f);
		}
		String str1 = "" + mGR.mLD[mGR.mLevel - 1].highScore;
		String str = "" + mGR.mScore;
		String high = "" + mGR.mLD[mGR.mLevel - 1].highScore;
		// The high score is written through the "X" preferences editor opened below; the write is
		// committed only at the end of this method.
		if (mGR.mScore > mGR.mHighScore) {
			mGR.mHighScore = mGR.mScore;
		}
		drawNumber1(gl, mGR.mScore, 0.71f - str.length()
				* mGR.mTex_Font1[0].width() / 2 - 0, 0);
		
		SharedPreferences pref = mGR.mStart.getSharedPreferences("X", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("mHighScore", mGR.mHighScore);
		// Button layout matches HandleOver: (0.54, -0.3) is selection 1 (level grid), (0.82, -0.3)
		// is selection 3 (retry), (0.82, -0.7) is selection 2 (next) and (0.54, -0.7) is selection
		// 4 (favourite).
		mGR.mTex_Button[2].drawPos(gl, 0.54f, -0.3f);
		mGR.mTex_Button[1].drawPos(gl, 0.82f, -0.3f);
		// The ad-free button is shown, and HandleOver hit-tests it, only while
		// GameRenderer.showNextWorld is false.
		if(!GameRenderer.showNextWorld)
			mGR.mTex_AdFree.drawPos(gl, -(1-mGR.mTex_Over.width())/2, -0.8f);
	
		switch (mGR.mMenuSel) {
		case 1:
			mGR.mTex_Sel[2].drawPos(gl, 0.54f, -0.3f);
			break;
		case 2:
			mGR.mTex_Sel[3].drawPos(gl, 0.82f, -0.7f);
			break;
		case 3:
			mGR.mTex_Sel[1].drawPos(gl, 0.82f, -0.3f);
			break;
		case 4:
			if (M.GameScreen==M.GameComp)
				mGR.mTex_Favourt1.drawPos(gl, 0.54f, -0.7f);
			break;
		}
		// Every fifth frame one more earned star is revealed, up to five. overComp leaves
		// revealedStars at -2 and count at 0, so the first star appears at count 10, after steps to
		// -1 and 0.
		if (count % 5 == 0
				&& mGR.mZombie.revealedStars < mGR.mZombie.collectStars
				&& mGR.mZombie.revealedStars < 5) {
			mGR.mZombie.revealedStars++;
			// Each newly revealed star spawns a particle burst at its place on the panel, by its
			// number 1 to 5.
			switch (mGR.mZombie.revealedStars % 6) {
			case 1:
				StarReset(0.44f, 0.34f);
				break;
			case 2:
				StarReset(0.54f, 0.38f);
				break;
			case 3:
				StarReset(0.635f, 0.395f);
				break;
			case 4:
				StarReset(0.73f, 0.37f);
				break;
			case 5:
				StarReset(0.825f, 0.325f);
				break;
			default:
				break;
			}
		}
		// The cases fall through, so a value of 3 draws stars 3, 2 and 1. Values 0, -1 and -2
		// (Java's % keeps the sign, so -2 % 6 is -2) draw no stars.
		switch (mGR.mZombie.revealedStars % 6) {
		case 5:
			mGR.mTex_Star.drawScal(gl, 1, 1, 0.895f, 0.39f);
		case 4:
			mGR.mTex_Star.drawScal(gl, 1, 1, 0.7905f, 0.425f);
		case 3:
			mGR.mTex_Star.drawScal(gl, 1, 1, 0.6805f, 0.4605f);
		case 2:
			mGR.mTex_Star.drawScal(gl, 1, 1, 0.575f, 0.425f);
		case 1:
			mGR.mTex_Star.drawScal(gl, 1, 1, 0.4725f, 0.39f);
			break;
		}
		for (int i = 0; i < mGR.mStarAni.length; i++) {
			if (mGR.mStarAni[i].x < 1.5 && mGR.mStarAni[i].x > -1.5
					&& mGR.mStarAni[i].y < 1.5 && mGR.mStarAni[i].y > -1.5) {
				if (mGR.mStarAni[i].scal > 0)
					mGR.mTexStarBlast[mGR.mStarAni[i].star].drawScal(gl,
							mGR.mStarAni[i].scal, mGR.mStarAni[i].scal,
							mGR.mStarAni[i].x, mGR.mStarAni[i].y);
				mGR.mStarAni[i].Update();
			}
		}
		edit.commit();
	}

	/**
	 * On every touch, finds the button under the finger. Next (2) and favourite (4) are only
	 * hit-tested on GameComp, and the ad-free button (200) only while showNextWorld is false. Next
	 * and retry reload Gettime for the current world as soon as they are touched, before release.
	 */
	boolean HandleOver(MotionEvent event) {
		mGR.mMenuSel = 0;
		// Resetting count restarts the count mod 5 rhythm that DrawOver uses to reveal stars.
		count = 0;
		if(!GameRenderer.showNextWorld)
		if (CirCir(-(1-mGR.mTex_Over.width())/2, -0.8f, mGR.mTex_AdFree.width()/2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 200;
		}
		if (CirCir(0.54, -0.30, mGR.mTex_Sel[0].width() / 2.0f,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 1;
		}

		if (CirCir(0.82, -0.70, mGR.mTex_Sel[0].width() / 2.0f,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
			if (M.GameScreen==M.GameComp){
				mGR.mMenuSel = 2;
				if(M.WorldofLevels==3){
					Gettime=80;
					bartime=0;
				}else if(M.WorldofLevels==0){
					Gettime=50;
				}else if(M.WorldofLevels==1){
					Gettime=60;
				}else if(M.WorldofLevels==2){
					Gettime=70;
				}
			}
		}
		if (CirCir(0.82, -0.30, mGR.mTex_Sel[0].width() / 2.0f,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {

			mGR.mMenuSel = 3;
			if(M.WorldofLevels==3){
				Gettime=80;
				bartime=0;
			}else if(M.WorldofLevels==0){
				Gettime=50;
			}else if(M.WorldofLevels==1){
				Gettime=60;
			}else if(M.WorldofLevels==2){
				Gettime=70;
			}
		}
		if (M.GameScreen==M.GameComp){
			if (CirCir(0.54, -0.70, mGR.mTex_Sel[0].width() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					0.05)) {
				mGR.mMenuSel = 4;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				TimerCounter=0;
				M.incFillScorevalue = 0;
				M.GameScreen =  M.GameLevel;
				break;
			case 200:
				if(!GameRenderer.showNextWorld)
					mGR.mStart.btn_pay();
				break;
			// Next level: the last level of each of the first three worlds (25, 50, 75) stays
			// blocked until that world's star total reaches 50. Otherwise the level number rises
			// by one, is recorded as HighestLevelPlayed, and mGR.reset starts it.
			case 2:TimerCounter=0;M.incFillScorevalue = 0;count = 0; 
			
						if(mGR.TotalStars<50&&mGR.mLevel==25)
							Toast.makeText(mGR.mContext, "Please Collect 50 Stars First", 5).show();
						else
							if(mGR.TotalStars1<50&&mGR.mLevel==50)
								Toast.makeText(mGR.mContext, "Please Collect 50 Stars First", 5).show();
							else
								if(mGR.TotalStars2<50&&mGR.mLevel==75)
									Toast.makeText(mGR.mContext, "Please Collect 50 Stars First", 5).show();
								else
								{
									mGR.mLevel++;
									mGR.HighestLevelPlayed = mGR.mLevel;
									mGR.reset();
								}
				
				break;
			// Retry returns to the tap-to-start state for the same level after mGR.retry.
			case 3:TimerCounter=0;
				M.incFillScorevalue = 0;
				count = 0;
				M.GameScreen = M.GameStart;
				mGR.retry();
				break;
				
			case 4:TimerCounter=0;
			// counter grows for each slot that differs from the current level, so it reaches 10
			// only when the level is not yet a favourite.
			for(int i=0;i<favourarray.length;i++){
				
				if(mGR.mLevel!=favourarray[i]){
					counter++;
				}

			}
		if(counter==10){
			FavouriteLevel();
		}else{
			// The message goes to a Handler created with this object, so the toast is shown on the
			// thread whose looper that Handler uses, not inside this touch call.
			alreadyFavouriteHandler.sendEmptyMessage(1);
			counter = 0;
		}
		if(!GameRenderer.showNextWorld)
			mGR.mStart.btn_pay();
		
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}
	
	

	/**
	 * Draws the five pause buttons in a column at x = pauseX + 0.05 and y = 0.75 - 0.3i (0.75,
	 * 0.45, 0.15, -0.15, -0.45). Overlays show the sound-off state on button 3 and the
	 * BackValue-off state on button 4. Only the first three buttons get a selection highlight; the
	 * favourite button sits at y = -0.75 as selection 7.
	 */
	void DrawPause(GL10 gl) 
	{
		for (int i = 0; i < 5; i++) {
			mGR.mTex_Button[i].drawPos(gl, mGR.pauseX + 0.05f, 0.9f - i * 0.3f
					- 0.15f);

			if (!M.setValue) {
				if (i == 3)
					mGR.mTex_Button[6].drawPos(gl, mGR.pauseX + 0.05f, 0.9f
							- i * 0.3f - 0.15f);
			}
			if (!M.BackValue){
				if(i==4)
				mGR.mTex_Button[9].drawPos(gl, mGR.pauseX + 0.05f, 0.9f
						- i * 0.3f - 0.15f);
			}
			if (mGR.mMenuSel - 1 == i&&i<3)
				mGR.mTex_Sel[i].drawPos(gl, mGR.pauseX + 0.05f, 0.9f - i * 0.3f
						- 0.15f);
		}
		mGR.mTex_Favourt.drawPos(gl,mGR.pauseX + 0.05f,-0.75f );
		if (mGR.mMenuSel == 7) {
			mGR.mTex_Favourt1.drawPos(gl, mGR.pauseX + 0.05f, -0.75f);
		}
	}

	/**
	 * Resume sets pauseX to 0.81 with velocity +0.1, so DrawGamePlay slides the panel right each
	 * frame and returns to GamePlay once pauseX passes 1.5, after about seven frames (0.81 + 0.7 =
	 * 1.51). Restart reloads the world's timer and calls mGR.retry. The other buttons open the
	 * level grid, toggle M.setValue or M.BackValue, or open favourites.
	 */
	boolean HandlePause(MotionEvent event) {
		mGR.mMenuSel = 0;
		for (int i = 0; i < 5; i++) {
			if (CirCir(mGR.pauseX + 0.05f, 0.9f - i * 0.3f - 0.15f,
					mGR.mTex_Button[0].width() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					0.05)) {
				mGR.mMenuSel = i + 1;
			}
		}
		if (CirCir(mGR.pauseX + 0.05f,-0.75,  
				mGR.mTex_Favourt.width(), screen2worldX(event
								.getX()), screen2worldY(event.getY()), 0.05)) {
			mGR.mMenuSel = 7;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				mGR.pauseX = 0.81f;
				mGR.pauseVx = 0.1f;
				M.play(mGR.mContext, R.drawable.bgsound);
				break;
			case 2:
				TimerCounter=0;
				if(M.WorldofLevels==3){
					Gettime=80;
					bartime=0;
				}else if(M.WorldofLevels==0){
					Gettime=50;
				}else if(M.WorldofLevels==1){
					Gettime=60;
				}else if(M.WorldofLevels==2){
					Gettime=70;
				}
				mGR.retry();
				break;
			case 3:
				M.GameScreen = M.GameLevel;
				break;
			case 7:
				M.GameScreen = M.GameFavouriteLevel;
				break;
			case 4:
				M.setValue = !M.setValue;
				break;
				
			case 5:
				M.BackValue = !M.BackValue;
				break;
			
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * One play step, in order: star pickup, shot against mBall, shot against mBall1, advancing
	 * both chains, time-out and game-over checks, pulling back chain parts marked for retreat,
	 * moving the shot, and the star carrier's timers. The order matters: chain changes from a hit
	 * are made before the chains move this frame.
	 */
	void gameLogic() 
	{
		// Pickup when the shot's 0.05 circle meets half the carrier's width: one more star, a
		// particle burst at the carrier, the carrier and shot reset, the bar filled by 0.8 of
		// incFill, and 500 points.
		if (CirCir(mGR.mCB.x, mGR.mCB.y, 0.05f, mGR.mZombie.x, mGR.mZombie.y,
				mGR.mTex_Zombie[0].width() / 2)) 
		{
			mGR.mZombie.collectStars ++;
			StarCollectReset(mGR.mZombie.x, mGR.mZombie.y);
			mGR.mZombie.reset();
			mGR.mCB.ResetBall();
			mGR.fillBar += M.incFill * 0.8f;
			M.incFillScorevalue += 100;
			mGR.mScore += 500;
			M.sound5(mGR.mContext, R.drawable.star);
			
		}
		
		// The whole mBall test is skipped while M.Speed is OverSpeed, and a ball is tested only
		// when its no is a valid index into mPixel.
		for (int i = 0; i < mGR.mBall.length; i++) {
			if (M.Speed == M.OverSpeed)
				break;
			if (mGR.mBall[i].no > -1
					&& mGR.mBall[i].no < mGR.mPixel.length
					&& CirCir(mGR.mCB.x, mGR.mCB.y, 0.05f,
							mGR.mPixel[mGR.mBall[i].no].x,
							mGR.mPixel[mGR.mBall[i].no].y, 0.05f)) {
				Upblast = true;
				// First contact (cont below 1) only slows the shot to 20% of its vx and vy and
				// moves the hit ball and every ball after it back one point. The powered effect or
				// insertion happens on a later frame when the slowed shot still overlaps a ball.
				if (mGR.mCB.cont < 1) {
					Log.e("________________AAAAAAAAA",
							mGR.noBall + "____cccccooooooollllll______");
					mGR.mCB.vx -= mGR.mCB.vx * 0.8f;
					mGR.mCB.vy -= mGR.mCB.vy * 0.8f;
					
					
					mGR.mCB.cont++;
					for (int j = i; j < mGR.mBall.length; j++) 
					{
						mGR.mBall[j].no --;	
						
					}
					if(mGR.mCB.cont==1){
						M.sound6(mGR.mContext, R.drawable.ballinsert);
					}
					break;
				} else if (mGR.mCB.power == 8) // blast the whole chain
				{

					// Every ball's current point gets a blast effect (as far as mBlast has slots).
					// Then the whole chain is respawned at no = -mGap*j, before the path start,
					// with random colours from 0 to noBall-1.
					for (int j = 0; j < mGR.mBall.length
							&& j < mGR.mBlast.length; j++) {
						mGR.mBlast[j].set(mGR.mBall[j].no);
					}
					for (int j = 0; j < mGR.mBall.length; j++) {
						mGR.mBall[j].set(-mGR.mGap * j, Math.abs(mGR.mRand
								.nextInt()
								% mGR.noBall));
					}
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.6f * M.incFill;
					M.incFillScorevalue += 80;
					mGR.mScore += 555;
					M.sound1(mGR.mContext, R.drawable.blast);
					break;
				}
				else if(mGR.mCB.power == 7) // freeze
				{

					// Power shots 7, 6 and 5 set speedCounter to 100 and change M.Speed, which
					// both movement loops below read, and leave one blast effect at the hit ball.
					mGR.mCB.speedCounter = 100;
					M.Speed = M.Freeze;
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.5f * M.incFill;
					M.incFillScorevalue += 70;
					mGR.mScore += 567;
					mGR.mBlast[0].set(mGR.mBall[i].no);
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 6) // reverse
				{

					mGR.mCB.speedCounter = 100;
					M.Speed = M.ReverseSpeed;
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.4f * M.incFill;
					M.incFillScorevalue += 60;
					mGR.mScore += 123;
					mGR.mBlast[0].set(mGR.mBall[i].no);
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 5) // slow down
				{

					mGR.mCB.speedCounter = 100;
					M.Speed = M.SlowSpeed;
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 5432;
					mGR.mBlast[0].set(mGR.mBall[i].no);
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 4) // area blast
				{
					DeleteAreaOfball();
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 1234;
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 3) // remove all of one colour
				{
					DeleteSameColorball(mGR.mBall[i].clr);
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 1111;
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 2) // remove the hit ball
				{
					DeleteOneball(i);
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 6655;
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else {
					// Power 1 copies the hit ball's colour and is then inserted like a plain shot.
					if (mGR.mCB.power == 1) {
						mGR.mCB.clr = mGR.mBall[i].clr;
					}

					// index is the slot behind the hit ball, or the hit ball itself when it is the
					// last slot. no at index is restored from nn, so positions stay put. Only colours
					// from index onward move one slot back, the last colour drops off, and the shot's
					// colour goes in at index.
					int index = Math.min(i + 1, mGR.mBall.length - 1);
					int nn = mGR.mBall[index].no;
					mGR.mBall[index].no = mGR.mBall[i].no;
					byte cc = mGR.mBall[index].clr;

					// Example: colours A B C D with i = 1 give index 2 and cc = C; the loop moves
					// C into slot 3 and drops D; slot 2 then takes the shot colour X, giving A B X
					// C.
					for (int j = index + 1; j < mGR.mBall.length; j++) 
					{
						byte temp = mGR.mBall[j].clr;
						mGR.mBall[j].clr = cc;
						cc = temp;
					}
					mGR.mBall[index].no=nn;
					mGR.mBall[index].clr = mGR.mCB.clr;
					// Pushes the rear segment forward to make room, removes a run of three or more
					// around the new ball, then restores spacing and recolours balls not yet on
					// the path. Plain shots add a random 0 to 999 points.
					shortball();
					checkForblast(index);
					mGR.mCB.ResetBall();
					resetNegativeBalls();
					mGR.fillBar += 0.25f * M.incFill;
					mGR.mScore += Math.abs(mGR.mRand.nextInt() % 1000);
					break;
				}
				break;
			}
		}
		// Same resolution for mBall1, skipped while M.Speed1 is OverSpeed1. The speed powers here
		// still write M.Speed, the value both movement loops read.
		for(int i=0;i<mGR.mBall1.length ;i++)
		{
			if(M.Speed1==M.OverSpeed1)break;
			if(mGR.mBall1[i].no >-1 &&mGR.mBall1[i].no<mGR.mPixel1.length && CirCir(mGR.mCB.x,mGR.mCB.y,0.05f, mGR.mPixel1[mGR.mBall1[i].no].x, mGR.mPixel1[mGR.mBall1[i].no].y, 0.05f))
			{
				Downblast=true;
			if(mGR.mCB.cont<1)
			{
				mGR.mCB.vx -= mGR.mCB.vx * 0.8f;
				mGR.mCB.vy -= mGR.mCB.vy *0.8f;
				
				
					mGR.mCB.cont++;
				for(int j=i;j<mGR.mBall1.length;j++)
					mGR.mBall1[j].no--;
				
				
				
				if(mGR.mCB.cont==1){
					M.sound6(mGR.mContext, R.drawable.ballinsert);
				}
				break;
			}
			else if (mGR.mCB.power == 8) // blast the whole chain
			{
				
					for (int j = 0; j < mGR.mBall1.length
							&& j < mGR.mBlast.length; j++) {
						mGR.mBlast[j].set(mGR.mBall1[j].no);
					}
					for (int j = 0; j < mGR.mBall1.length; j++) {
						mGR.mBall1[j].set(-mGR.mGap * j, Math.abs(mGR.mRand
								.nextInt()
								% mGR.noBall));
					}
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.6f * M.incFill;
					M.incFillScorevalue += 80;
					mGR.mScore += 555;
					M.sound1(mGR.mContext, R.drawable.blast);
					break;
				}
				else if(mGR.mCB.power == 7) // freeze
				{

					mGR.mCB.speedCounter = 100;
					M.Speed = M.Freeze;
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.5f * M.incFill;
					M.incFillScorevalue += 70;
					mGR.mScore += 567;
					mGR.mBlast[0].set(mGR.mBall1[i].no);
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 6) // reverse
				{

					mGR.mCB.speedCounter = 100;
					M.Speed = M.ReverseSpeed;
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.4f * M.incFill;
					M.incFillScorevalue += 60;
					mGR.mScore += 123;
					mGR.mBlast[0].set(mGR.mBall1[i].no);
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 5) // slow down
				{

					mGR.mCB.speedCounter = 100;
					M.Speed = M.SlowSpeed;
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 5432;
					mGR.mBlast[0].set(mGR.mBall1[i].no);
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 4) // area blast
				{
					DeleteAreaOfball1();
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 1234;
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 3) // remove all of one colour
				{
					DeleteSameColorball1(mGR.mBall1[i].clr);
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 1111;
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else	if(mGR.mCB.power == 2) // remove the hit ball
				{
					DeleteOneball1(i);
					mGR.mCB.ResetBall();
					mGR.fillBar += 0.3f * M.incFill;
					M.incFillScorevalue += 50;
					mGR.mScore += 6655;
					M.sound1(mGR.mContext, R.drawable.blast);
				}
				else 
				{
					if(mGR.mCB.power==1)
					{
						mGR.mCB.clr=mGR.mBall1[i].clr;
					}
					
					int index = Math.min(i + 1, mGR.mBall1.length - 1);
					int nn = mGR.mBall1[index].no;
					mGR.mBall1[index].no = mGR.mBall1[i].no;
					byte cc = mGR.mBall1[index].clr;
					
					for(int j=index+1;j<mGR.mBall1.length;j++)
					{
						byte temp = mGR.mBall1[j].clr;
						mGR.mBall1[j].clr=cc;
						cc=temp;
					}
					mGR.mBall1[index].no = nn;
					mGR.mBall1[index].clr = mGR.mCB.clr;
					shortball1();
					checkForblast1(index);
					mGR.mCB.ResetBall();
					resetNegativeBalls1();
					mGR.fillBar += 0.25f * M.incFill;
					mGR.mScore += Math.abs(mGR.mRand.nextInt() % 1000);
					break;
				}
				break;
			}
		}
		// OverCounter is rebuilt every frame by both loops below, so it counts balls past the end
		// in this frame only.
		mGR.mCB.OverCounter=0;
		// Walks from the last slot toward slot 0. In NormalSpeed it stops at the first place where
		// ball i+1 is more than mGap behind ball i. So only the rear segment, up to the first gap,
		// advances, and balls ahead of a gap wait until the rear closes it.
		for(int i=mGR.mBall1.length-1;i>=0;i--)
		{
			if(i<mGR.mBall1.length-1)
			if(M.Speed==M.NormalSpeed)
			if(mGR.mBall1[i+1].no < mGR.mBall1[i].no-mGR.mGap)
			{
				break;
			}
			// Chains move on two frames out of three; count is advanced in DrawGamePlay after this
			// method returns.
			if(count%3!=0)
			mGR.mBall1[i].no += M.Speed;
			// The first ball to run off the end (while not yet OverSpeed) packs the balls with no
			// > 0 into the last array slots and parks the others just past the end, mGap apart. It
			// then switches M.Speed to OverSpeed, which stops shots and hit tests.
			if(mGR.mBall1[i].no>=mGR.mPixel1.length)
			{
				if(M.Speed!=M.OverSpeed)
				{
					int noOfBall = 0;
					int startNo = mGR.mPixel1.length;					
					for(int j=0;j<mGR.mBall1.length;j++)
					{
						if(mGR.mBall1[j].no>0)
						{
							noOfBall++;
						}
					}
					for(int k=noOfBall-1,j=mGR.mBall1.length-1;k>=0;k--,j--)
					{
						mGR.mBall1[j].no = mGR.mBall1[k].no;
						mGR.mBall1[j].clr = mGR.mBall1[k].clr;						
					}
					for(int j=mGR.mBall1.length-noOfBall-1;j>=0;j--)
					{
						mGR.mBall1[j].no = startNo;
						startNo += mGR.mGap;
					}
				}
				M.Speed=M.OverSpeed;
				mGR.mCB.OverCounter++;
			}
	}
		
		// Same advance and overflow handling for mBall over mPixel.
		for(int i=mGR.mBall.length-1;i>=0;i--)
		{
			if(i<mGR.mBall.length-1)
			if(M.Speed==M.NormalSpeed)
			if(mGR.mBall[i+1].no < mGR.mBall[i].no-mGR.mGap)
			{
				break;
			}
			if(count%3!=0)
			mGR.mBall[i].no += M.Speed;
			if(mGR.mBall[i].no>=mGR.mPixel.length)
			{
				if(M.Speed!=M.OverSpeed)
				{
					int noOfBall = 0;
					int startNo = mGR.mPixel.length;					
					for(int j=0;j<mGR.mBall.length;j++)
					{
						if(mGR.mBall[j].no>0)
						{
							noOfBall++;
						}
					}
					for(int k=noOfBall-1,j=mGR.mBall.length-1;k>=0;k--,j--)
					{
						mGR.mBall[j].no = mGR.mBall[k].no;
						mGR.mBall[j].clr = mGR.mBall[k].clr;						
					}
					for(int j=mGR.mBall.length-noOfBall-1;j>=0;j--)
					{
						mGR.mBall[j].no = startNo;
						startNo += mGR.mGap;
					}
				}
				M.Speed=M.OverSpeed;
				mGR.mCB.OverCounter++;
			}
	}
		// Gettime reaches 0 through DrawGamePlay's countdown; the level then counts as completed.
		// An interstitial ad is requested only when showNextWorld is false.
		if(Gettime==0)
		{
			M.sound9(mGR.mContext, R.drawable.levelcompleted);
			if(!GameRenderer.showNextWorld)
				mGR.mStart.interAD();
			M.GameScreen=M.GameComp;
			overComp();
		}
		
		
		
		// OverCounter sums both chains. With both arrays 30 long, the game ends once 29 balls in
		// total are past the end in the same frame.
		if(mGR.mCB.OverCounter>=mGR.mBall.length-1&&mGR.mCB.OverCounter>=mGR.mBall1.length-1)
		{
			M.sound7(mGR.mContext, R.drawable.gameover);
			if(!GameRenderer.showNextWorld)
				mGR.mStart.interAD();
			M.GameScreen=M.GameOver;
			overComp();
		}
		// A ball marked type 1 (set after a removal left matching colours on both sides of a gap)
		// makes it and every ball toward slot 0 move back by twice M.Speed per frame. Once the
		// ball behind catches up to within mGap, the mark is cleared and checkForblast tests for a
		// new run at that slot.
		boolean isgoBack=false;
		for(int i=mGR.mBall.length-1;i>=0;i--)
		{
			if(mGR.mBall[i].type==1)
			{
				isgoBack=true;
				if(mGR.mBall[i+1].no>mGR.mBall[i].no-mGR.mGap)
				{
					mGR.mBall[i].type=0;
					checkForblast(i);
					break;
				}
			}
			if(isgoBack)
				mGR.mBall[i].no-=M.Speed*2;
		}
		boolean isgoBack1=false;
		for(int i=mGR.mBall1.length-1;i>=0;i--)
		{
			if(mGR.mBall1[i].type==1)
			{
				isgoBack1=true;
				if(mGR.mBall1[i+1].no>mGR.mBall1[i].no-mGR.mGap)
				{
					mGR.mBall1[i].type=0;
					checkForblast1(i);
					break;
				}
			}
			if(isgoBack1)
				mGR.mBall1[i].no-=M.Speed*2;
		}
		// The star carrier appears again when resetCount counts down to 0. After that, while
		// resetCount is negative, it is set on every 200th count frame as long as showStars is
		// below 7.
		mGR.mCB.Update();
		if (mGR.mZombie.resetCount == 0) {
			mGR.mZombie.reset();
		}
		mGR.mZombie.resetCount--;
		if (mGR.mZombie.resetCount < 0 && count % 200 == 0
				&& mGR.mZombie.showStars < 7)
			mGR.mZombie.set();
		
	}
	
	/**
	 * Draws the play field for all in-game screens, but runs gameLogic only on GamePlay, so pause,
	 * start and result screens freeze the chains while still drawing them.
	 */
	void DrawGamePlay(GL10 gl) 
	{
		// Every fourth frame flags endChange and steps Gunend through 0 to 4.
		mGR.mGunEnd++;
		if(mGR.mGunEnd%4==0)
		{
			mGR.endChange=true;
			mGR.mGunEnd=0;
			Gunend++;
			if(Gunend>4)Gunend=0;
		}
		else	mGR.endChange=false;
		
		if(M.GameScreen==M.GamePlay)
		{
			gameLogic();
		}
		
		// For WorldofLevels 0, 1, 2, 3 and 5 the same background is drawn; any other value draws
		// none.
		switch (M.WorldofLevels) 
		{
		case 0: mGR.mTex_GameBG.draw(gl);
			break;
		case 3: mGR.mTex_GameBG.draw(gl);
			break;
		case 1: mGR.mTex_GameBG.draw(gl);
			break;
		case 5: mGR.mTex_GameBG.draw(gl);
			break;
		case 2: mGR.mTex_GameBG.draw(gl);
			break;
		
		}
		
		
		mGR.mTex_GameLevel[0].draw(gl);
		mGR.mTex_GunPoint.drawScal(gl, 0.9f, 0.9f, mGR.mPixel[0].x-0.08f, mGR.mPixel[0].y);
		mGR.mTex_GunPoint.drawScal(gl, 0.9f, 0.9f, mGR.mPixel1[0].x-0.08f, mGR.mPixel1[0].y);
		// A null final entry in mPixel or mPixel1 calls mGR.reset(), and the end marker is drawn
		// only if the entry exists after that.
		if(mGR.mPixel[mGR.mPixel.length-1]==null)
		{
			mGR.reset();
		}
		if(mGR.mPixel[mGR.mPixel.length-1]!=null)
			mGR.mTex_GunEnd[Gunend].drawScal(gl, 0.9f, 0.9f, mGR.mPixel[mGR.mPixel.length-1].x, mGR.mPixel[mGR.mPixel.length-1].y);
		if(mGR.mPixel1[mGR.mPixel1.length-1]==null)
		{
			mGR.reset();
		}
		if(mGR.mPixel1[mGR.mPixel1.length-1]!=null)
			mGR.mTex_GunEnd1[Gunend].drawScal(gl, 0.9f, 0.9f, mGR.mPixel1[mGR.mPixel1.length-1].x, mGR.mPixel1[mGR.mPixel1.length-1].y);
		count++;
		if (count % 5 == 0)
			count2++;
		// A ball is drawn only when its colour is 0 or more and its no lies inside the point
		// array; both loops are skipped while the screen is Gameloading.
		for(int i=0;i<mGR.mBall1.length&&M.GameScreen!=M.Gameloading;i++)
		{
			if(mGR.mBall1[i].clr>-1 && mGR.mBall1[i].no>-1)
			if(mGR.mBall1[i].no<mGR.mPixel1.length)
			mGR.mTex_Ball1[mGR.mBall1[i].clr][count2%5].drawScal(gl, 0.6f,0.6f, mGR.mPixel1[mGR.mBall1[i].no].x, mGR.mPixel1[mGR.mBall1[i].no].y);
		}
		
		for(int i=0;i<mGR.mBall.length&&M.GameScreen!=M.Gameloading;i++)
		{
			if(mGR.mBall[i].clr>-1 && mGR.mBall[i].no>-1)
			if(mGR.mBall[i].no<mGR.mPixel.length)
			mGR.mTex_Ball[mGR.mBall[i].clr][count2%5].drawScal(gl, 0.6f,0.6f, mGR.mPixel[mGR.mBall[i].no].x, mGR.mPixel[mGR.mBall[i].no].y);
		}
		// Each blast effect counts down once per frame while its count is 0 or more. It is drawn
		// on mPixel when Upblast is set and on mPixel1 when Downblast is set, so with both flags
		// set the same index is drawn on both paths.
		for (int i = 0; i < mGR.mBlast.length; i++) 
		{
			if (mGR.mBlast[i].count >= 0)
				mGR.mBlast[i].count--;
			
			if (mGR.mBlast[i].no >= 0 && mGR.mBlast[i].count >= 0 && mGR.mBlast[i].no < mGR.mPixel.length&&Upblast)
					mGR.mTex_Blast[count2 % 5].drawPos(gl,mGR.mPixel[mGR.mBlast[i].no].x, mGR.mPixel[mGR.mBlast[i].no].y);
			
			if (mGR.mBlast[i].no >= 0 && mGR.mBlast[i].count >= 0 && mGR.mBlast[i].no < mGR.mPixel1.length&&Downblast)
					mGR.mTex_Blast[count2 % 5].drawPos(gl,mGR.mPixel1[mGR.mBlast[i].no].x, mGR.mPixel1[mGR.mBlast[i].no].y);
		
		}
		// Worlds timed at 60, 70 and 80 show the rotating gun. Entering screen 5 clears rotatingGun until
		// the timer is above 58 again.
		if(Gettime>58){
			 rotatingGun=true;
		}
		
		// The power overlay spins opposite to the base gun and is drawn only while the shot
		// carries a power.
		if(rotatingGun)
		{
			if(mGR.mCB.power!=0){
				mGR.mTex_Gun[2].drawRot2(gl, -count % 360, 0, 0, 0.9f, 0.9f);
			}
			mGR.mTex_Gun[0].drawRot2(gl, count % 360, 0, 0, 0.9f, 0.9f);
			
		}
		else{
			mGR.mTex_Gun1[Gunend].drawScal(gl, 0.9f, 0.9f, 0, 0);
		}
		if(mGR.mCB.power==0)
		{
			mGR.mTex_Ball[mGR.mCB.clr][count2 % 5].drawScal(gl, 0.9f, 0.9f, mGR.mCB.x, mGR.mCB.y);
		}
		else
		{
			mGR.mTex_PowerBall[mGR.mCB.power][count2 % 5].drawPos(gl, mGR.mCB.x, mGR.mCB.y);
		}
		// Timer bar: one red segment per elapsed tick, laid out from x = -0.385 by segment width.
		// World 0 draws 50 - Gettime segments, world 1 draws 60 - Gettime and world 2 draws 70 -
		// Gettime. World 3 draws bartime segments until 56, then 56 segments plus 25 - Gettime of
		// a second texture from x = 0.17. Example: after 56 ticks in world 3, Gettime is 24, so 56
		// + 1 segments show.
		mGR.mTex_Time.drawPos(gl, 0,0.92f);
		mGR.mTex_GreenBar.drawPos(gl, -0.02f,0.92f);
		if(Gettime == 0){
			mGR.mTex_Red.drawPos(gl, -0.02f,0.92f);
		}
		else{
			if(M.WorldofLevels==0)
			{
				for(int ii=0;ii<50-Gettime;ii++){
					mGR.mTex_Redd6.drawPos(gl, -0.385f+ii*mGR.mTex_Redd6.width(), 0.92f);
				}
			}
			else 
			if(M.WorldofLevels==1)
			{
				for(int ii=0;ii<59-Gettime+1;ii++){
					mGR.mTex_Redd.drawPos(gl, -0.385f+ii*mGR.mTex_Redd.width(), 0.92f);
				}
			}
			else 
				if(M.WorldofLevels==2)
				{
					for(int ii=0;ii<70-Gettime;ii++){
						mGR.mTex_Redd4.drawPos(gl, -0.385f+ii*mGR.mTex_Redd4.width(), 0.92f);
					}
				}
				else 
					if(M.WorldofLevels==3)
				{
						if(bartime<56)
						{
							for(int ii=0;ii<bartime;ii++)
							mGR.mTex_Redd4.drawPos(gl, -0.385f+ii*mGR.mTex_Redd4.width(), 0.92f);
						}
						else
						{
							for(int ii=0;ii<=55;ii++)
							{
								mGR.mTex_Redd4.drawPos(gl, -0.385f+ii*mGR.mTex_Redd4.width(), 0.92f);
							}
							for(int ii=0;ii<25-Gettime;ii++)
							{
								mGR.mTex_Redd3.drawPos(gl, 0.17f+ii*mGR.mTex_Redd3.width(), 0.92f);
							}
						}
				}
		}
		mGR.mTex_LifeBar.drawPos(gl, -0.02f,0.92f);
		// Level 100 starts one digit width further left so its three digits fit.
		if (mGR.mLevel == 100)
			drawNumber1(gl, mGR.mLevel, -0.6f - mGR.mTex_Font1[0].width()
					+ 0.01f, 0.915f);
		else
			drawNumber1(gl, mGR.mLevel, -0.6f, 0.915f);
		
		if(M.GameScreen==M.GamePlay)
		{
			if(mGR.mMenuSel==1)mGR.mTex_PauseBtn2.drawScal(gl, 0.8f, 0.8f, 0.9f,0.92f);
			else mGR.mTex_PauseBtn.drawScal(gl, 0.8f, 0.8f, 0.9f,0.92f);
			// At 20 frames per tick, a Gettime of 50 lasts 1000 played frames; paused and other
			// screens do not advance it.
			TimerCounter++;	
			if(TimerCounter%20==0){
				Gettime--;bartime++;
			}
			
			
		}
			
		// The star carrier is drawn only while its x is strictly inside (-1, 1).
		if(mGR.mZombie.x>-1.0f && mGR.mZombie.x<1.0f){
			mGR.mTex_Zombie[count%mGR.mTex_Zombie.length].drawPos(gl, mGR.mZombie.x,mGR.mZombie.y);	
		}
			
		if(M.GameScreen==M.GamePause)
		{
			// Opening the pause panel starts pauseX at 1.4 with velocity -0.1, so it slides left
			// until it is no longer above 0.8 and then stops. Resume gives it a positive velocity,
			// and once past 1.5 play continues.
			if(mGR.pauseX>0.8f)
			{
				mGR.pauseX+=mGR.pauseVx;
			}
			if(mGR.pauseX>1.5f)
			{
				M.GameScreen=M.GamePlay;
			}

			mGR.mTex_Pause.drawPos(gl, mGR.pauseX + 0.05f, 0);
			DrawPause(gl);
		}
		
		if(M.GameScreen!=M.GameOver && M.GameScreen!=M.GameComp){
			for (int i = 0; i < mGR.mStarAni.length; i++) {
				if (mGR.mStarAni[i].x < 1.5 && mGR.mStarAni[i].x > -1.5
						&& mGR.mStarAni[i].y < 1.5 && mGR.mStarAni[i].y > -1.5) {
					// With a plain shot, particles are advanced and drawn at their own scale. With
					// a power shot they are drawn unscaled and moved by power(), and any particle
					// moving away from the centre (x and vx of the same sign) is parked at x =
					// 100, outside the ±1.5 window and free for StarReset.
					if(mGR.mCB.power==0){
						mGR.mStarAni[i].Update();
						if (mGR.mStarAni[i].scal > 0){
							
							mGR.mTexStarBlast[mGR.mStarAni[i].star].drawScal(gl,
								mGR.mStarAni[i].scal, mGR.mStarAni[i].scal,
								mGR.mStarAni[i].x, mGR.mStarAni[i].y);
						}
					}
					else{
						mGR.mTexStarBlast[mGR.mStarAni[i].star].drawPos(gl,
								mGR.mStarAni[i].x, mGR.mStarAni[i].y);
								mGR.mStarAni[i].power();
						if((mGR.mStarAni[i].x<0&&mGR.mStarAni[i].vx<0)||(mGR.mStarAni[i].x>0&&mGR.mStarAni[i].vx>0)){
							mGR.mStarAni[i].x=100;
						}
					}
				}
			}
		}else {
			DrawOver(gl);
		}
		// Tap-to-start overlay: rotatingGun is cleared here each frame until play begins, and both
		// path images are shown.
		if(M.GameScreen==M.GameStart)
		{
			rotatingGun=false;
			mGR.Path_B.drawPos(gl, 0.174f, 0);
			mGR.Path_A.drawPos(gl, 0.174f, 0);
			mGR.mTex_Taptostart.draw(gl);			
		}
		
		
	}
	
	/**
	 * Selects the rotating gun drawing; DrawGamePlay sets it while Gettime is above 58.
	 */
	boolean rotatingGun=false;

	/**
	 * Acts on release only and clears both blast flags first. A release on the pause button
	 * pauses. Otherwise, unless the chains have run out, a shot fires only when vx equals vy, as
	 * when both are 0. The angle from M.GetAngle is converted to radians, and sin feeds vx and cos
	 * feeds vy at speed 0.1. Example: 90 degrees gives vx = 0.1, vy = 0.
	 */
	boolean HandlePlay(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			Downblast=false;
			Upblast=false;
			mGR.mMenuSel = 0;
			if (CirCir(0.9f, 0.92f, mGR.mTex_PauseBtn.width(),
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					0.05)) {
				mGR.mMenuSel = 1;
				M.GameScreen = M.GamePause;
				mGR.pauseVx=-0.1f;
				mGR.pauseX=1.4f;
			
				M.playStop();
				break;
			}
			if (M.Speed == M.OverSpeed)
				break;
			
			if (mGR.mCB.vx == mGR.mCB.vy) 
			{
				M.sound4(mGR.mContext, R.drawable.shoot);
				double ang = M.GetAngle(screen2worldX(event.getX()),
						screen2worldY(event.getY()), mGR.mCB.x, mGR.mCB.y);

				ang = Math.toRadians(ang);
				double GAME_SPEED=0.1;
				mGR.mCB.vx = (float) (GAME_SPEED *Math.sin(ang));
				mGR.mCB.vy = (float) (GAME_SPEED *Math.cos(ang));
				
			}
			mGR.mMenuSel = 0;
			break;
		}
		return true;

	}

	/**
	 * A release within the Play texture width plus 0.2 of the screen centre starts play.
	 */
	boolean HandleStart(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (CirCir(0, 0, mGR.mTex_Play.width(),
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					0.2)) {
				M.GameScreen = M.GamePlay;

			}
			break;
		}
		return true;
	}
	

	/**
	 * Returns the index of the most negative no; n starts at 0, so if no ball is below 0 the
	 * result is 0. Example: no values 5, -3, -8 give index 2.
	 */
	int findLowest() {
		int n = 0;
		int index = 0;
		for (int i = 0; i < mGR.mBall.length; i++) {
			if (n > mGR.mBall[i].no) {
				n = mGR.mBall[i].no;
				index = i;
			}
		}
		return index;
	}

	/**
	 * Pushes the rear segment forward by 5 points using the same gap rule as the movement loop, so
	 * the inserted ball has room.
	 */
	void shortball() 
	{
		for (int i = mGR.mBall.length - 1; i >= 0; i--) 
		{
			if (i < mGR.mBall.length - 1)
				if (M.Speed == M.NormalSpeed)
					if (mGR.mBall[i + 1].no < mGR.mBall[i].no - mGR.mGap) 
					{
						break;
					}
			mGR.mBall[i].no += 5;
		}
	}
	void shortball1() 
	{
		for (int i = mGR.mBall1.length - 1; i >= 0; i--)
		{
			if (i < mGR.mBall1.length - 1)
				if (M.Speed == M.NormalSpeed)
					if (mGR.mBall1[i + 1].no < mGR.mBall1[i].no - mGR.mGap)
					{
						break;
					}
			mGR.mBall1[i].no += 5;
		}
	}
	
	/**
	 * Finds the run of same-coloured on-path balls around index. It steps back to just before the
	 * run, then counts forward, leaving pindx one past its end. Runs of three or more get blast
	 * effects, balls from pindx onward are copied into the removed slots with their own no (so a
	 * gap opens), and the ball before the gap is marked type 1 when its colour matches the first
	 * ball after the gap. Example: colours R G G G B with index 2 give blastCount 3 and pindx 4; B
	 * moves into slot 1, and R differs, so nothing is marked.
	 */
	void checkForblast(int index)
	{
		int blastCount = 0;
		int pindx = index;

		do // step back past the same-coloured balls before index
		{
			pindx--;
		} while (pindx < mGR.mBall.length && pindx >= 0
				&& mGR.mBall[pindx].no >= 0
				&& mGR.mBall[index].clr == mGR.mBall[pindx].clr);

		while (true) // count the run of same-coloured balls
		{
			pindx++;
			if (pindx >= mGR.mBall.length || pindx < 0
					|| mGR.mBall[pindx].no < 0
					|| mGR.mBall[index].clr != mGR.mBall[pindx].clr)
				break;
			blastCount++;
		}
		
		if (blastCount > 2) {
			M.incFillScorevalue += 40;
			M.sound1(mGR.mContext, R.drawable.blast);
			int blindx = pindx;
			pindx = 0;
			// Free blast slots (count below 0) are filled with the removed balls' points, from
			// blindx-1 backward, until blastCount effects are placed.
			for (int i = 0; i < mGR.mBall.length && i < mGR.mBlast.length; i++) {
				if (mGR.mBlast[i].count < 0) {
					pindx++;
					if(blindx-pindx>=0)
					mGR.mBlast[i].set(mGR.mBall[blindx - pindx].no);
					if (pindx == blastCount)
						break;
				}
			}
			pindx = blindx - blastCount;

			for (int i = blindx; i < mGR.mBall.length; i++) {
				mGR.mBall[i - blastCount].clr = mGR.mBall[i].clr;
				mGR.mBall[i - blastCount].no = mGR.mBall[i].no;
			}

			if (pindx > 0 && mGR.mBall[pindx].clr == mGR.mBall[pindx - 1].clr) {
				mGR.mBall[pindx - 1].type = 1;
			}
		}
	}
	/**
	 * Same run detection and removal as checkForblast, on mBall1.
	 */
	void checkForblast1(int index)
	{
		int blastCount = 0;
		int pindx = index;

		do // step back past the same-coloured balls before index
		{
			pindx--;
		}while (pindx < mGR.mBall1.length && pindx >= 0
				&& mGR.mBall1[pindx].no >= 0
				&& mGR.mBall1[index].clr == mGR.mBall1[pindx].clr
				);

		while (true) // count the run of same-coloured balls
		{
			pindx++;
			if (pindx >= mGR.mBall1.length || pindx < 0
					|| mGR.mBall1[pindx].no < 0
					|| mGR.mBall1[index].clr != mGR.mBall1[pindx].clr)
				break;
			blastCount++;
		}

		if (blastCount > 2) {
			M.incFillScorevalue += 40;
			M.sound1(mGR.mContext, R.drawable.blast);
			int blindx = pindx;

			pindx = 0;
			for (int i = 0; i < mGR.mBall1.length && i < mGR.mBlast.length; i++)
			{
				if (mGR.mBlast[i].count < 0) {
					pindx++;
					if(blindx-pindx>=0)
					mGR.mBlast[i].set(mGR.mBall1[blindx - pindx].no);
					if (pindx == blastCount)
						break;
				}
			}
			pindx = blindx - blastCount;

			for (int i = blindx; i < mGR.mBall1.length; i++) {
				mGR.mBall1[i - blastCount].clr = mGR.mBall1[i].clr;
				mGR.mBall1[i - blastCount].no = mGR.mBall1[i].no;
			}

			if (pindx > 0 && mGR.mBall1[pindx].clr == mGR.mBall1[pindx - 1].clr) {
				mGR.mBall1[pindx - 1].type = 1;
			}

		}

	}
	/**
	 * Puts a blast effect at ball n in the first free slot. For slots from n up to length-3, each
	 * takes the next slot's colour and no; the last two slots keep their colour and move back by
	 * mGap. The ball before n is marked type 1 for retreat when it matches the colour now at n.
	 */
	void DeleteOneball(int n){
		int i = 0;
		for (i = 0; i < mGR.mBall.length && i < mGR.mBlast.length; i++) {
			if (mGR.mBlast[i].count < 0) {
				mGR.mBlast[i].set(mGR.mBall[n].no);
				break;
			}
		}				
		for(i=n;n>=0&&i<mGR.mBall.length;i++)	{
						
		if(i<mGR.mBall.length-2)
		{
			mGR.mBall[i].clr=mGR.mBall[i+1].clr;
			mGR.mBall[i].no=mGR.mBall[i+1].no;
			}else{
				mGR.mBall[i].no -=mGR.mGap;
			}
		}
		if(n>0&&mGR.mBall[n].clr==mGR.mBall[n-1].clr){
			mGR.mBall[n-1].type=1;
		}
	
	}
	/**
	 * Same single removal as DeleteOneball, on mBall1.
	 */
	void DeleteOneball1(int n){
		int i = 0;
		for (i = 0; i < mGR.mBall1.length && i < mGR.mBlast.length; i++) {
			if (mGR.mBlast[i].count < 0) {
				mGR.mBlast[i].set(mGR.mBall1[n].no);
				break;
			}
		}				
		for(i=n;n>=0&&i<mGR.mBall1.length;i++)	{
						
		if(i<mGR.mBall1.length-2)
		{
			mGR.mBall1[i].clr=mGR.mBall1[i+1].clr;
			mGR.mBall1[i].no=mGR.mBall1[i+1].no;
			}else{
				mGR.mBall1[i].no -=mGR.mGap;
			}
		}
		if(n>0&&mGR.mBall1[n].clr==mGR.mBall1[n-1].clr){
			mGR.mBall1[n-1].type=1;
		}
	
	}
	
	/**
	 * Scans from the front and stops at the first ball with a negative no. A match is removed
	 * without advancing i, because the next ball has shifted into slot i. Off-path balls are then
	 * respaced and recoloured.
	 */
	void DeleteSameColorball(int clr){
		for(int i=0;i<mGR.mBall.length;)	{
			if(i<0) i=0;
			if(mGR.mBall[i].no < 0) break;
			if(mGR.mBall[i].clr==clr)
			{
				DeleteOneball(i);
			}else{i++;}
		}
		resetNegativeBalls();
	}
	/**
	 * Same colour removal as DeleteSameColorball, on mBall1.
	 */
	void DeleteSameColorball1(int clr){
		for(int i=0;i<mGR.mBall1.length;){
			if(i<0) i=0;
			if(mGR.mBall1[i].no < 0) break;
			if(mGR.mBall1[i].clr==clr){
				DeleteOneball1(i);
				
			}else{i++;}
		}
		resetNegativeBalls1();
	}
	
	/**
	 * Removes every on-path ball within 0.25 of the shot (0.2 plus 0.05), one at a time, with a
	 * blast effect each. Reaching the last two slots sets i to 0, so after the outer increment the
	 * scan restarts from index 1.
	 */
	void DeleteAreaOfball()
	{
		for(int i=0;i<mGR.mBall.length;i++)	{
			if(mGR.mBall[i].no >= 0 &&CirCir(mGR.mCB.x, mGR.mCB.y, 0.2f,
						mGR.mPixel[mGR.mBall[i].no].x,
						mGR.mPixel[mGR.mBall[i].no].y, 0.05))
			{
				int j = 0;
				for (j = 0; j < mGR.mBall.length && j < mGR.mBlast.length; j++) 
				{
					if (mGR.mBlast[j].count < 0) 
					{
						mGR.mBlast[j].set(mGR.mBall[i].no);
						break;
					}
				}				
				for( j=i;i>=0&&j<mGR.mBall.length;j++)	{
								
					if(j<mGR.mBall.length-2)
					{
						mGR.mBall[j].clr=mGR.mBall[j+1].clr;
						mGR.mBall[j].no=mGR.mBall[j+1].no;
					}
					else{
						mGR.mBall[j].no -=mGR.mGap;
						i=0;
					}
				}
			}
		}
	}
	
	/**
	 * Same area removal as DeleteAreaOfball, on mBall1 over mPixel1.
	 */
	void DeleteAreaOfball1()
	{
		for(int i=0;i<mGR.mBall1.length;i++)
		{
			if(mGR.mBall1[i].no >= 0 &&CirCir(mGR.mCB.x, mGR.mCB.y, 0.2f,
						mGR.mPixel1[mGR.mBall1[i].no].x,
						mGR.mPixel1[mGR.mBall1[i].no].y, 0.05))
			{
				int j = 0;
				for (j = 0; j < mGR.mBall1.length && j < mGR.mBlast.length; j++) 
				{
					if (mGR.mBlast[j].count < 0)
					{
						mGR.mBlast[j].set(mGR.mBall1[i].no);
						break;
					}
				}				
				for( j=i;i>=0&&j<mGR.mBall1.length;j++)	{
								
					if(j<mGR.mBall1.length-2)
					{
						mGR.mBall1[j].clr=mGR.mBall1[j+1].clr;
						mGR.mBall1[j].no=mGR.mBall1[j+1].no;
					}
					else{
						mGR.mBall1[j].no -=mGR.mGap;
						i=0;
					}
				}
			}
		}
	}
	
	/**
	 * Walks front to back, keeping each ball at least mGap behind the one before it. Example with
	 * mGap 10: no values 50, 45, 30 become 50, 40, 30. Balls with a negative no get a random
	 * colour, where val 0 to 4 picks bno0 to bno4; for any other val, bno7 keeps its previous
	 * value.
	 */
	void resetNegativeBalls() {
		for (int i = 0; i < mGR.mBall.length - 1; i++) {
			if (mGR.mBall[i + 1].no > mGR.mBall[i].no - mGR.mGap)
				mGR.mBall[i + 1].no = mGR.mBall[i].no - mGR.mGap;
			if (mGR.mBall[i].no < 0) {
				val = (byte) (Math.abs(mGR.mRand.nextInt() % mGR.noBall));
				if(val==0) mGR.bno7=mGR.bno0;
				if(val==1) mGR.bno7=mGR.bno1;
				if(val==2) mGR.bno7=mGR.bno2;
				if(val==3) mGR.bno7=mGR.bno3;
				if(val==4) mGR.bno7=mGR.bno4;
				
				mGR.mBall[i].clr = (byte)mGR.bno7;
			}
		}
	}
	
	/**
	 * Same spacing and recolouring as resetNegativeBalls, on mBall1.
	 */
	void resetNegativeBalls1() {
		for (int i = 0; i < mGR.mBall1.length - 1; i++) {
			if (mGR.mBall1[i + 1].no > mGR.mBall1[i].no - mGR.mGap)
				mGR.mBall1[i + 1].no = mGR.mBall1[i].no - mGR.mGap;
			if (mGR.mBall1[i].no < 0) {

				val = (byte) (Math.abs(mGR.mRand.nextInt() % mGR.noBall));

				if(val==0) mGR.bno7=mGR.bno0;
				if(val==1) mGR.bno7=mGR.bno1;
				if(val==2) mGR.bno7=mGR.bno2;
				if(val==3) mGR.bno7=mGR.bno3;
				if(val==4) mGR.bno7=mGR.bno4;

				mGR.mBall1[i].clr = (byte)mGR.bno7;
			}
		}
	}
	
	/**
	 * Treats the circle as a square: the point hits when it is within half-width plus radius on x
	 * and half-height plus radius on y. Example: a box at (0, 0.625) with half-width 0.3 accepts x
	 * = 0.34 with radius 0.05.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		return Math.abs(centerX - CRX) <= CRDX + radius
				&& Math.abs(centerY - CRY) <= CRDY + radius;
	}

	/**
	 * True only for strict overlap; circles whose centres are exactly r1 + r2 apart do not count.
	 */
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {
		float bVectMag = 0;
		bVectMag = (float) Math
				.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2) * (cy1 - cy2));

		if (bVectMag < r1 + r2) {
			return true;
		}
		return false;
	}

	/**
	 * Maps pixels to the range -1 to 1. Example: on an 800-pixel-wide screen, x = 600 gives (0.75
	 * - 0.5)*2 = 0.5.
	 */
	float screen2worldX(float a) {
		float c = (((a / M.ScreenWidth) - 0.5f) * 2f);
		return c;
	}

	/**
	 * y is flipped so up is positive. Example: on a 480-pixel-high screen, y = 120 gives (0.25 -
	 * 0.5)*-2 = 0.5.
	 */
	float screen2worldY(float a) {
		float c = (((a / M.ScreenHeight) - 0.5f) * -2f);
		return c;
	}

	/**
	 * Boxes given by corner and extent; boxes that only touch do not intersect.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		return ((ax + adx > bx) && (ay + ady > by) && (bx + bdx > ax) && (by
				+ bdy > ay));
	}

	/**
	 * Draws each character of n with the digit texture for char - '0', spaced by the width of
	 * digit 0. Characters outside the font, such as '-', are skipped but keep their slot. Example:
	 * -12 draws 1 at x + dx and 2 at x + 2dx.
	 */
	void drawNumber(GL10 gl, int n, float x, float y) {
		float dx = mGR.mTex_Font[0].width();
		String str = "" + n;
		for (int i = 0; i < str.length(); i++) {
			int k = str.charAt(i) - 48;
			if (k < 0 || k >= mGR.mTex_Font.length)
				continue;
			mGR.mTex_Font[k].drawPos(gl, i * dx + x, y);
		}
	}

	/**
	 * Same layout as drawNumber, using the mTex_Font1 digits.
	 */
	void drawNumber1(GL10 gl, int n, float x, float y) {
		float dx = mGR.mTex_Font1[0].width();
		String str = "" + n;
		for (int i = 0; i < str.length(); i++) {
			int k = str.charAt(i) - 48;
			if (k < 0 || k >= mGR.mTex_Font1.length)
				continue;
			mGR.mTex_Font1[k].drawPos(gl, i * dx + x, y);
		}
	}

	/**
	 * Reuses at most 20 particles that are off screen; StarCollectReset reuses up to 50.
	 */
	void StarReset(float x, float y) {
		int countX = 0;
		// A particle is free to reuse when its x or y lies outside ±1. It is given vx within ±0.05
		// and vy from 0 up to 0.4.
		for (int i = 0; i < mGR.mStarAni.length && countX < 20; i++) {
			if (mGR.mStarAni[i].x > 1 || mGR.mStarAni[i].x < -1
					|| mGR.mStarAni[i].y > 1 || mGR.mStarAni[i].y < -1) {
				countX++;
				mGR.mStarAni[i]
						.set(x,
								y,
								0.05f
										* (mGR.mRand.nextBoolean() ? mGR.mRand
												.nextFloat() : -mGR.mRand
												.nextFloat()),
								0.4f * mGR.mRand.nextFloat(), mGR.mRand
										.nextInt()
										% mGR.mTexStarBlast.length);
			}
		}
	}

	/**
	 * Same reuse rule as StarReset, but up to 50 particles for the pickup burst.
	 */
	void StarCollectReset(float x, float y) {
		int countX = 0;
		for (int i = 0; i < mGR.mStarAni.length && countX < 50; i++) {
			if (mGR.mStarAni[i].x > 1 || mGR.mStarAni[i].x < -1
					|| mGR.mStarAni[i].y > 1 || mGR.mStarAni[i].y < -1) {
				countX++;
				mGR.mStarAni[i]
						.set(x,
								y,
								0.05f
										* (mGR.mRand.nextBoolean() ? mGR.mRand
												.nextFloat() : -mGR.mRand
												.nextFloat()),
								0.4f * mGR.mRand.nextFloat(), mGR.mRand
										.nextInt()
										% mGR.mTexStarBlast.length);
			}
		}
	}

	

	/**
	 * Saves the level result to "levelDetail" and prepares the result panel. A better score is
	 * stored under "mHS" plus the level index, and more stars are stored under "mST" plus the
	 * index, capped at 5, with the world totals rebuilt. On completion it also raises clearLevel,
	 * sends blast effects to the on-path balls and parks both chains past the end.
	 */
	void overComp() {
		M.playStop();
		SharedPreferences pref = mGR.mContext.getSharedPreferences(
				"levelDetail", Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = pref.edit();
		if (mGR.mLD[mGR.mLevel - 1].highScore < mGR.mScore) {
			mGR.mLD[mGR.mLevel - 1].highScore = mGR.mScore;
			edit.putInt("mHS" + (mGR.mLevel - 1), mGR.mScore);
		}
		// Totals are rebuilt only when this run beat the stored stars; DrawMenu rebuilds them
		// again every menu frame.
		if (mGR.mLD[mGR.mLevel - 1].stars < mGR.mZombie.collectStars) 
		{
			mGR.TotalStars=0;
			mGR.TotalStars1=0;
			mGR.TotalStars2=0;
			
			mGR.mLD[mGR.mLevel - 1].stars = Math.min(mGR.mZombie.collectStars, 5);	
			for(int ii=0;ii<25;ii++)
			{
				mGR.TotalStars+=mGR.mLD[ii].stars;
				mGR.TotalStars1+=mGR.mLD[ii+25].stars;
				mGR.TotalStars2+=mGR.mLD[ii+50].stars;
			}
			// Both branches store the capped value, since stars was set to min(collectStars, 5)
			// just above.
			if(mGR.mZombie.collectStars<5){
				edit.putInt("mST" + (mGR.mLevel - 1), mGR.mLD[mGR.mLevel - 1].stars);
			}else{edit.putInt("mST" + (mGR.mLevel - 1), 5);}
		}
		Log.e("Starrrr", mGR.mLD[mGR.mLevel - 1].stars + "  Starrrr  " + mGR.TotalStars);
		mGR.mZombie.revealedStars = -2;
		
		if (M.GameScreen==M.GameComp) {
			// clearLevel only grows, so replaying an earlier level never locks later ones.
			if (mGR.clearLevel < mGR.mLevel) {
				mGR.clearLevel = mGR.mLevel;
				edit.putInt("clearLevel", mGR.mLevel);
				edit.putInt("HightlevelPlayed", mGR.mLevel);
			}
			
			// Blast slots whose count is 0 or less are reused for balls still on the path, at most
			// one per slot index.
			for (int j = 0; j < mGR.mBall.length && j < mGR.mBlast.length; j++)
			{
				if (mGR.mBlast[j].count <= 0 && mGR.mBall[j].no > 0) 
				{
					mGR.mBlast[j].set(mGR.mBall[j].no);
				}
			}
			// count serves as a running position here. Ball j of both chains is placed at
			// mPixel.length + (j+1)*mGap, then count goes back to 0, which restarts the star
			// reveal rhythm.
			count = mGR.mPixel.length;
			for (int j = 0; j < mGR.mBall.length; j++) 
			{
				count += mGR.mGap;
				mGR.mBall[j].no = count;
				mGR.mBall1[j].no = count;
			}
		}
		count = 0;
		edit.commit();
		// Completing level 100 goes to the final congratulations screen instead of the normal
		// result panel.
		if (mGR.mLevel > 99 && M.GameScreen==M.GameComp) {
			M.GameScreen = M.GameComp30;
		}
	}

	/**
	 * Sums the stored stars under keys "mST" + i for i from WorldofLevels*10 to WorldofLevels*10 +
	 * 9. Example: world 1 reads mST10 to mST19. Above 49, WorldofLevels becomes mLevel / 10 and
	 * the result is true; otherwise a toast is queued and the result is false.
	 */
	boolean getValue() 
	{
		boolean flag = true;
		SharedPreferences pref = mGR.mContext.getSharedPreferences(
				"levelDetail", Context.MODE_PRIVATE);
		int value = 0;
		for (int i = M.WorldofLevels * 10; i < M.WorldofLevels * 10 + 10 && i >= 0; i++)
			value += pref.getInt("mST" + i, 0);
		if (value > 49)
			M.WorldofLevels = (byte) (mGR.mLevel / 10);
		else {
			handler.sendEmptyMessage(1);
			flag = false;
		}
		return flag;
	}

	/**
	 * A Handler built with no looper argument belongs to the looper of the thread that constructs
	 * Group; sending it a message shows the toast there, and the message contents are ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Toast toast = Toast.makeText(mGR.mContext,
					"Please Collect 50 Starts from before Last World",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast
					.getYOffset() / 2);
			toast.show();
		}
	};

	/**
	 * Rebuilds the first length/2 + 30 particles, so mStarAni must hold at least 60 entries. The
	 * first quarter start on the top or bottom edge (dy = ±1) and the rest on the left or right
	 * edge. Each points toward the origin using GetAngle's bearing, with speed d = (nextFloat() %
	 * 0.3) + 0.1, between 0.1 and 0.4. Example: 0.75 gives 0.25.
	 */
	void setpower() {
		for (int i = 0; i < mGR.mStarAni.length / 2 + 30; i++) 
		{
			float dx = 0, dy = 0;
			if (mGR.mStarAni.length / 4 > i) 
			{
				dx = (mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
						: -mGR.mRand.nextFloat());
				dy = (mGR.mRand.nextBoolean() ? 1 : -1);
			} else {
				dx = (mGR.mRand.nextBoolean() ? 1 : -1);
				dy = (mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
						: -mGR.mRand.nextFloat());
			}
			double ang = GetAngle(0, 0, dx, dy);
			ang = Math.toRadians(ang);
			float d = mGR.mRand.nextFloat() % 0.3f + 0.1f;
			float vx = ((float) (Math.sin(ang))) * d;
			float vy = ((float) (Math.cos(ang))) * d;
			mGR.mStarAni[i].set(dx, dy, vx, vy, mGR.mRand.nextInt()
					% mGR.mTexStarBlast.length);
		}
	}

	/**
	 * Returns the bearing of (cx, cy) seen from (bx, by) in degrees, clockwise from +y, so sin
	 * gives the x part and cos the y part. Example: b at the origin and c at (1, 1) gives 45.
	 * Equal points give 0. A point directly left on the same y gives atan of infinity, 90, plus
	 * 180, which is 270.
	 */
	public double GetAngle(double cx, double cy, double bx, double by) {
		double angle = 0;
		double qx = cx > bx ? 1 : 0;
		double qy = cy > by ? 1 : 0;
		double a, b;
		if (qx == 1 && qy == 1) {
			a = cx - bx;
			b = by - cy;
			if(a<0) a=-a;
			if(b<0) b=-b;
																					
			if (b != 0)
				angle = Math.toDegrees(Math.atan(a / b));
		}
		else if(qx == 0 && qy == 1){
				a = by - cy;
				b = bx - cx;
				if(a<0) a=-a;
				if(b<0) b=-b;			
			if(b!=0)
				angle = Math.toDegrees(Math.atan(a / b))+270;
		}
		else if (qx == 0 && qy == 0){
				b = cy - by;
				a = bx - cx;
				if(a<0) a=-a;
				if(b<0) b=-b;
			if (b != 0 || a != 0)
				angle = Math.toDegrees(Math.atan(a / b))+180;
		}
		else if(qx == 1 && qy == 0)
		{
				b = cx - bx;
				a = cy - by;	
				if(a<0) a=-a;
				if(b<0) b=-b;
			if(b!=0)
				angle = Math.toDegrees(Math.atan(a / b))+90;
		}
		return angle;
	}
	
	
	/**
	 * Adds the current level and its path selections at the next slot while the ring has room, and
	 * marks it full once all ten slots hold levels. When full, it shows a toast, opens the
	 * favourites screen and keeps the level in favourlevel. counter is cleared first so the next
	 * duplicate test in HandleOver starts at 0.
	 */
	void FavouriteLevel(){
		
		counter = 0;
			if(currentSize==favourarray.length){
			IsqueueFull=true;
			}
			if(!IsqueueFull){
				
				favourlevel=mGR.mLevel;
				
				rear++;
				if(rear>=favourarray.length&&currentSize!=favourarray.length) rear=0;
				favourarray[rear]=favourlevel;
				favLevPathA[rear]=mGR.selectpathA;
				favLevPathB[rear]=mGR.selectpathB;
				currentSize++;
				favourlevel=0;
			}
			
			else
				{
				favouritesFullHandler.sendEmptyMessage(1);
				M.GameScreen=M.GameFavouriteLevel;
				favourlevel=mGR.mLevel;}

		}
			private Handler noFavouriteHandler = new Handler() {
				public void handleMessage(Message msg) 
				{
					Toast toast = Toast.makeText(mGR.mContext,"You did't select any favourite Level",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER,toast.getXOffset() / 2,toast.getYOffset() / 2);
					toast.show();
				}
			};
		/**
		 * Receives messages from HandleOver when the level is already a favourite and shows the
		 * toast on its own looper thread.
		 */
		private Handler alreadyFavouriteHandler = new Handler() {
			public void handleMessage(Message msg) {
				Toast toast = Toast.makeText(mGR.mContext,
						"Already Selected as favourite level",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast
						.getYOffset() / 2);
				toast.show();
			}
		};
		/**
		 * Receives messages from FavouriteLevel when all ten slots are taken.
		 */
		private Handler favouritesFullHandler = new Handler() {
			public void handleMessage(Message msg) {
				Toast toast = Toast
						.makeText(mGR.mContext,
								"You have first replace this with any favourite level",
								Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast
						.getYOffset() / 2);
				toast.show();
			}
		};
		/**
		 * Final screen after level 100: each frame reuses up to 20 off-screen particles at a
		 * random point within ±0.8 and draws and advances those inside ±1.5.
		 */
		void DrawComp30(GL10 gl) 
		{
			mGR.mTex_Splash1.draw(gl);
			mGR.mTex_Cong.draw(gl);
			if(mGR.mMenuSel==1)
			mGR.mTex_Back[1].drawPos(gl, 0.92f, -0.88f+0.025f);
			else
				mGR.mTex_Back[0].drawPos(gl, 0.92f, -0.88f);
			count++;
			StarReset(0.8f*(mGR.mRand.nextBoolean() ? mGR.mRand
							.nextFloat() : -mGR.mRand
							.nextFloat()), 0.8f*(mGR.mRand.nextBoolean() ? mGR.mRand
					.nextFloat() : -mGR.mRand
					.nextFloat()));
			for (int i = 0; i < mGR.mStarAni.length; i++) 
			{
				if (mGR.mStarAni[i].x < 1.5 && mGR.mStarAni[i].x > -1.5
						&& mGR.mStarAni[i].y < 1.5 && mGR.mStarAni[i].y > -1.5) {
					if (mGR.mStarAni[i].scal > 0)
						mGR.mTexStarBlast[mGR.mStarAni[i].star].drawScal(gl,
								mGR.mStarAni[i].scal, mGR.mStarAni[i].scal,
								mGR.mStarAni[i].x, mGR.mStarAni[i].y);
					mGR.mStarAni[i].Update();
				}
			}
		}
		/**
		 * A release over the back circle at (0.92, -0.88) returns to the menu; every other touch
		 * only clears the selection.
		 */
		boolean HandleComp30(MotionEvent event) 
		{
			mGR.mMenuSel = 0;
			if (CirCir(0.92, -0.88, mGR.mTex_Sel[0].width() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05)) {
				mGR.mMenuSel = 1;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (mGR.mMenuSel) {
				case 1:
					M.GameScreen = M.GameMenu;
					break;
				default:
					break;
				}
				mGR.mMenuSel = 0;
			}
			return true;
		}

}
