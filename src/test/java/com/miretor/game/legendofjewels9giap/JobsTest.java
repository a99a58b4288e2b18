/*
 * Plays the game end to end through the Host: real taps in -1..1 units, frames and the back key,
 * each test starting fresh from GameCase.launch. Screens are checked through M.GameScreen and
 * state through the renderer's fields. Coordinates such as (0.92, -0.88), the back button of each
 * sub-screen, and the pause panel's pauseX column recur across tests.
 */
package com.miretor.game.legendofjewels9giap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.ninegame.payment.sdk.SDKCore;
import com.ucweb.union.ads.mediation.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** One test for each thing the game offers a player, each from the game's start. */
public class JobsTest extends GameCase
{
	@Test
	public void launchLoadsTheGameAndTheSplashOpensTheMenu()
	{
		LinearLayout banner = host.start.findViewById(R.id.addgame);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertNotNull(game.mTex_Ball[7][4]);
		assertNotNull(game.mTexStarBlast[17]);
		// Level 1 uses route pair 1 and 1, so both routes read the same 2352 pixels.
		assertEquals(2352, game.mPixel.length);
		assertEquals(2352, game.mPixel1.length);
		// The splash lasts 100 frames and the 101st switches to the menu, which toMenu relies on.
		frames(100);
		assertEquals(0, screen());
		frames(1);
		assertEquals(1, screen());
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackReturns()
	{
		toMenu();
		double[] at = { -0.125, 0.125, 0.375 };
		int[] opens = { 4, 7, 16 };
		for (int i = 0; i < at.length; i++)
		{
			tap(0, at[i]);
			assertEquals(opens[i], screen());
			frames(1);
			tap(0.92, -0.88);
			assertEquals(1, screen());
		}
		tap(0, -0.375);
		// GameCase starts with M.setValue true, so the tap at -0.375 turns it off.
		assertFalse(M.setValue);
		tap(0, -0.625);
		assertEquals("Do you want to Exit ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		host.press(Host.NO);
		assertFalse(host.start.isFinishing());
		tap(0, -0.625);
		host.press(Host.YES);
		assertTrue(host.start.isFinishing());
	}

	@Test
	public void worldTwoOpensOnlyWithFiftyStarsInWorldOne()
	{
		toMenu();
		tap(0, 0.625);
		assertEquals(15, screen());
		tap(0.3, 0.3);
		assertEquals(15, screen());
		// Levels 1 to 10 with five stars each make 50. The back key and one frame then let the
		// menu run before world 2 is tried again.
		for (int i = 1; i <= 10; i++)
			game.mLD[i].stars = 5;
		tap(0.92, -0.88);
		host.back();
		frames(1);
		tap(0, 0.625);
		tap(0.3, 0.3);
		assertEquals(2, screen());
		// World 2's grid sets the timer to 60, while world 1's gives 50.
		assertEquals(60, root.Gettime);
		assertEquals(1, M.WorldofLevels);
		assertEquals(2, GameRenderer.worldSel);
	}

	@Test
	public void levelGridOpensOnlyUnlockedLevels()
	{
		toMenu();
		tap(0, 0.625);
		tap(-0.3, 0.3);
		assertEquals(2, screen());
		assertEquals(50, root.Gettime);
		// Only level 1 is open at first, so tapping level 2's lock leaves the grid showing.
		tapLock(2);
		assertEquals(2, screen());
		tap(0.92, -0.88);
		assertEquals(1, screen());
		tap(0, 0.625);
		tap(-0.3, 0.3);
		tapLock(1);
		assertEquals(10, screen());
		frames(52);
		assertEquals(5, screen());
		tap(0, 0);
		assertEquals(3, screen());
	}

	@Test
	public void aShotIntoTheChainBlastsARunOfItsColour()
	{
		play(1);
		frames(60);
		int onRoute = Host.onRoute(game.mBall, game.mPixel);
		assertTrue(onRoute > 3);
		for (Ball b : game.mBall)
			b.clr = 0;
		game.mCB.clr = 0;
		game.mCB.power = 0;
		Pixel head = game.mPixel[game.mBall[1].no];
		tap(head.x, head.y);
		for (int i = 0; i < 20 && game.mCB.cont == 0; i++)
			frames(1);
		frames(2);
		assertEquals(0, Host.onRoute(game.mBall, game.mPixel));
	}

	@Test
	public void theTimerRunningOutCompletesTheLevel()
	{
		play(1);
		game.mScore = 700;
		complete();
		SharedPreferences records = host.start.getSharedPreferences("levelDetail", 0);
		// Level 1's high score is kept under index 0, so 700 lands in mHS0.
		assertEquals(700, records.getInt("mHS0", 0));
		assertEquals(1, records.getInt("clearLevel", 0));
		assertEquals(1, game.clearLevel);
		tap(0.82, -0.7);
		assertEquals(2, game.mLevel);
		assertEquals(10, screen());
		// Level 2's lower route has 1559 pixels, unlike level 1's 2352.
		assertEquals(1559, game.mPixel1.length);
	}

	@Test
	public void aChainReachingTheEndOfItsRouteEndsTheLevel()
	{
		// Opening level 5 needs clearLevel 4. Its lower route has 958 pixels, short enough for the
		// chain to reach the end within 700 frames.
		game.clearLevel = 4;
		play(5);
		game.mScore = 1234;
		game.mZombie.showStars = 7;
		for (int i = 0; i < 700 && screen() == 3; i++)
			frames(1);
		assertEquals(8, screen());
		// One frame on screen 8 stores the score as the high score.
		frames(1);
		assertEquals(1234, game.mHighScore);
		tap(0.54, -0.3);
		assertEquals(2, screen());
	}

	@Test
	public void pausePanelTogglesSoundAndMusicAndResumes()
	{
		play(1);
		tap(0.9, 0.92);
		assertEquals(6, screen());
		// Eight frames let the pause panel settle at pauseX before its buttons are tapped.
		frames(8);
		tap(game.pauseX + 0.05, -0.15);
		assertFalse(M.setValue);
		tap(game.pauseX + 0.05, -0.45);
		assertFalse(M.BackValue);
		tap(game.pauseX + 0.05, 0.75);
		frames(8);
		assertEquals(3, screen());
	}

	@Test
	public void aFavouritePlayedFromTheListRunsOnItsOwnRoutes()
	{
		play(1);
		complete();
		// (0.54, -0.7) on the result adds the level to the favourites; a second tap gives the
		// toast instead.
		tap(0.54, -0.7);
		assertEquals(1, root.favourarray[0]);
		tap(0.54, -0.7);
		assertEquals("Already Selected as favourite level", ShadowToast.getTextOfLatestToast());
		tap(0.82, -0.7);
		frames(52);
		tap(0, 0);
		// Level 2 is played next with its own 1559-pixel lower route. Choosing favourite 1 from
		// the list then reloads level 1's 2352-pixel route.
		assertEquals(1559, game.mPixel1.length);
		tap(0.9, 0.92);
		frames(8);
		tap(game.pauseX + 0.05, -0.75);
		assertEquals(13, screen());
		tap(-2 / 3.0, 0.25);
		assertEquals("Want to :", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		host.press(Host.YES);
		assertEquals(1, game.mLevel);
		assertEquals(2352, game.mPixel1.length);
		assertEquals(10, screen());
	}

	@Test
	public void backKeyOnEachKindOfScreen()
	{
		host.back();
		assertTrue(host.start.isFinishing());
		toMenu();
		host.back();
		assertEquals("Do you want to Exit ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		host.press(Host.NO);
		tap(0, 0.625);
		host.back();
		assertEquals(1, screen());
		openLevel(1);
		host.back();
		assertEquals(2, screen());
		tapLock(1);
		frames(52);
		host.back();
		assertEquals(2, screen());
		tapLock(1);
		frames(52);
		tap(0, 0);
		// Back in play opens the pause panel, and a second back leaves it for the grid.
		host.back();
		assertEquals(6, screen());
		host.back();
		assertEquals(2, screen());
	}

	@Test
	public void aRestartKeepsTheLevelTheChainsAndTheRecords()
	{
		play(1);
		complete();
		tap(0.82, -0.7);
		frames(52);
		tap(0, 0);
		frames(60);
		game.mZombie.collectStars = 2;
		// Colours are kept as digit strings, so both the order and the colour of every ball must
		// match after the restart.
		byte[] upper = colours(game.mBall), lower = colours(game.mBall1);
		host.restart();
		game = host.game;
		// The new activity comes up paused on screen 6 with the level, clearLevel, stars and both
		// chains restored.
		assertEquals(6, screen());
		assertEquals(2, game.mLevel);
		assertEquals(1, game.clearLevel);
		assertEquals(2, game.mZombie.collectStars);
		assertEquals(new String(upper), new String(colours(game.mBall)));
		assertEquals(new String(lower), new String(colours(game.mBall1)));
		assertEquals(1559, game.mPixel1.length);
	}

	static byte[] colours(Ball[] balls)
	{
		byte[] c = new byte[balls.length];
		for (int i = 0; i < c.length; i++)
			c[i] = (byte) ('0' + balls[i].clr);
		return c;
	}

	@Test
	public void onlyAPaidAnswerMakesTheGameAdFree()
	{
		play(1);
		complete();
		// The payment stub answers unpaid, so the game stays on the result screen. Only after
		// setPaidForTests does the same tap set showNextWorld and go to the menu, and one frame
		// later the banner hides.
		tap(-0.175, -0.8);
		assertFalse(GameRenderer.showNextWorld);
		assertEquals(9, screen());
		SDKCore.setPaidForTests(true);
		tap(-0.175, -0.8);
		assertTrue(GameRenderer.showNextWorld);
		assertEquals(1, screen());
		frames(1);
		assertEquals(View.INVISIBLE, host.start.adView.getVisibility());
	}

	@Test
	public void bannerShowsOnMenuHidesInPlayAndALevelEndAsksForAnInterstitial()
	{
		toMenu();
		assertEquals(View.VISIBLE, host.start.adView.getVisibility());
		play(1);
		frames(1);
		assertEquals(View.INVISIBLE, host.start.adView.getVisibility());
		// Clearing the log first means only the level end's InterstitialAd line is counted.
		ShadowLog.clear();
		complete();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		frames(1);
		assertEquals(View.VISIBLE, host.start.adView.getVisibility());
	}

	@Test
	public void musicAndShotSoundFollowTheirToggles() throws Exception
	{
		openLevel(1);
		frames(52);
		assertTrue(player("mp").isPlaying());
		tap(0, 0);
		tap(0, 0.5);
		assertTrue(player("mpEffect4").isPlaying());
		tap(0.9, 0.92);
		frames(8);
		tap(game.pauseX + 0.05, -0.15);
		tap(game.pauseX + 0.05, -0.45);
		tap(game.pauseX + 0.05, 0.75);
		frames(8);
		// With music off, the player field mp is null rather than paused.
		assertNull(player("mp"));
		// Fifteen frames pass before the next shot; it is still fired, vy > 0, but the shot sound
		// stays silent.
		frames(15);
		tap(0, 0.5);
		assertTrue(game.mCB.vy > 0);
		assertFalse(player("mpEffect4").isPlaying());
	}
}
