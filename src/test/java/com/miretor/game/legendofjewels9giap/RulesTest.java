/*
 * Checks the game's rules directly on the renderer's state instead of through play. shoot lays out
 * a chain on the upper route, puts the shot on ball 0 and runs root.gameLogic once, and chain
 * reads back the colours left on the route. The other tests set fields such as mLevel, GameScreen
 * or star totals and then tap. Each case leans on level tables and route bitmaps loaded by reset.
 */
package com.miretor.game.legendofjewels9giap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on. */
public class RulesTest extends GameCase
{
	/**
	 * Level 1 in play with balls of these colours on the upper route, 22 steps apart from ball 0
	 * on, and the shot already touching ball 0; then one step of the game's rules.
	 */
	void shoot(int power, int shot, int... colours)
	{
		game.mLevel = 1;
		game.reset();
		// Screen 3 and root.count 0 make gameLogic act on the upper chain.
		M.GameScreen = 3;
		root.count = 0;
		for (int i = 0; i < game.mBall.length; i++)
		{
			// With five colours, ball 0 stands at step 99 and ball 4 at 11. Ball 5 is at -11,
			// before the route, so only the given colours count in chain.
			game.mBall[i].no = 22 * (colours.length - i) - 11;
			game.mBall[i].type = 0;
			if (i < colours.length)
				game.mBall[i].clr = (byte) colours[i];
		}
		Pixel at = game.mPixel[game.mBall[0].no];
		game.mCB.x = at.x;
		game.mCB.y = at.y;
		game.mCB.cont = 1;
		game.mCB.power = (byte) power;
		game.mCB.clr = (byte) shot;
		// One step of the game's rules is enough for the touching shot to act.
		root.gameLogic();
	}

	/** The colours of the upper chain's balls that stand on the route. */
	String chain()
	{
		String s = "";
		for (Ball b : game.mBall)
			if (b.no >= 0 && b.no < game.mPixel.length)
				s += b.clr;
		return s;
	}

	@Test
	public void aShotInsertsItsBallAndOnlyARunOfThreeBlasts()
	{
		// Shot colour 2 goes in right after ball 0, and the last ball is pushed off the route:
		// 01010 gives 02101. Two 0s next to each other stay; three blast.
		shoot(0, 2, 0, 1, 0, 1, 0);
		assertEquals("02101", chain());
		shoot(0, 0, 0, 1, 1, 0, 1);
		assertEquals("00110", chain());
		shoot(0, 0, 0, 0, 1, 0, 1);
		assertEquals("10", chain());
		assertEquals(5, game.mBlast[0].count);
		game.reset();
		// root.count 1 moves to the lower chain, laid from the route's last pixel back in steps of
		// 22, so its rear ball sits near pixel 0, where the shot lands.
		root.count = 1;
		for (int i = 0; i < game.mBall1.length; i++)
			game.mBall1[i].set(game.mPixel1.length - 1 - 22 * i, 0);
		root.gameLogic();
		Ball rear = game.mBall1[game.mBall1.length - 1];
		game.mCB.x = game.mPixel1[0].x;
		game.mCB.y = game.mPixel1[0].y;
		game.mCB.cont = 1;
		game.mCB.power = 0;
		game.mCB.clr = 1;
		root.gameLogic();
		assertEquals(1, rear.clr);
	}

	@Test
	public void eachPowerBallDoesItsOwnThing()
	{
		// Power 1 blasts like a matching shot. Power 2 removes only ball 0. Power 3 removes every
		// ball of the touched colour 0. Power 4 removes at least one. Powers 5 to 7 set the speeds
		// in order. Power 8 records step 99 and moves ball j back to -22*j.
		shoot(1, 3, 0, 0, 1, 0, 1);
		assertEquals("10", chain());
		shoot(2, 3, 0, 1, 2, 3, 4);
		assertEquals("1234", chain());
		shoot(3, 3, 0, 1, 0, 1, 0);
		assertEquals("11", chain());
		shoot(4, 3, 0, 1, 2, 3, 4);
		assertTrue(chain().length() < 5);
		byte[] speeds = { M.SlowSpeed, M.ReverseSpeed, M.Freeze };
		for (int p = 5; p <= 7; p++)
		{
			shoot(p, 3, 0, 1, 2);
			assertEquals(speeds[p - 5], M.Speed);
		}
		shoot(8, 3, 0, 1, 2, 3, 4);
		assertEquals(99, game.mBlast[0].no);
		for (int j = 0; j < game.mBall.length; j++)
			assertEquals(-22 * j, game.mBall[j].no);
	}

	@Test
	public void theStarToCollectAddsAStarAndScore()
	{
		game.mZombie.x = 0.5f;
		game.mZombie.y = 0.5f;
		int score = game.mScore;
		// The star sits away from ball 0, so a shot there collects nothing. Placed on the star,
		// the shot collects one and adds at least 500.
		shoot(0, 3, 0);
		assertEquals(0, game.mZombie.collectStars);
		game.mCB.x = 0.5f;
		game.mCB.y = 0.5f;
		game.mZombie.x = 0.5f;
		game.mZombie.y = 0.5f;
		root.gameLogic();
		assertEquals(1, game.mZombie.collectStars);
		assertTrue(game.mScore >= score + 500);
	}

	@Test
	public void aRouteIsReadPixelByPixelByItsColours()
	{
		Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		int[][] walk = { { 0, 0, Color.BLUE }, { 0, 1, Color.BLACK }, { 1, 1, Color.BLACK }, { 2, 1, Color.RED },
				{ 3, 2, Color.MAGENTA }, { 2, 3, Color.CYAN }, { 2, 2, Color.YELLOW }, { 3, 1, Color.WHITE },
				{ 2, 0, Color.GREEN } };
		for (int[] p : walk)
			b.setPixel(p[0], p[1], p[2]);
		// The 4x4 bitmap has nine coloured pixels, and both readers count all nine.
		assertEquals(9, game.getPixel(b));
		assertEquals(9, game.getPixel1(b));
		game.mLevel = 5;
		game.reset();
		assertEquals(2352, game.mPixel.length);
		assertEquals(958, game.mPixel1.length);
		int y = 0;
		while (game.img1.getPixel(0, y) == 0)
			y++;
		// Level 5's lower route starts in column 0 at the first row with a non-zero pixel, shifted
		// 0.18 right.
		assertEquals(game.getX(0) + 0.18f, game.mPixel1[0].x, 1e-6);
		assertEquals(game.getY(y), game.mPixel1[0].y, 1e-6);
		Pixel last = game.mPixel1[957];
		assertTrue(last.x > 0.8f && last.x < 1);
	}

	@Test
	public void eachLevelHasItsRoutePairAndPowerTier()
	{
		// Rows are level, upper route and lower route; the loop ends on level 27, which has five
		// ball colours and nine powers.
		int[][] table = { { 1, 1, 1 }, { 5, 1, 5 }, { 6, 2, 1 }, { 13, 3, 3 }, { 25, 5, 5 }, { 27, 1, 2 } };
		for (int[] row : table)
		{
			game.mLevel = row[0];
			game.reset();
			assertEquals(row[1], game.selectpathA);
			assertEquals(row[2], game.selectpathB);
		}
		assertEquals(5, game.noBall);
		assertEquals(9, game.mCB.tPower);
		assertEquals(5, java.util.stream.IntStream.of(game.bno0, game.bno1, game.bno2, game.bno3, game.bno4).distinct().count());
		game.mLevel = 1;
		game.reset();
		assertEquals(2, game.noBall);
		assertEquals(3, game.mCB.tPower);
	}

	@Test
	public void worldsThreeAndFourOpenWithFiftyStarsInTheWorldBefore()
	{
		toMenu();
		tap(0, 0.625);
		tap(-0.3, -0.3);
		tap(0.3, -0.3);
		assertEquals(15, screen());
		// Levels 26 to 60 (indices 25 to 59) at five stars each open worlds 3 and 4, whose timers
		// are 70 and 80.
		for (int i = 25; i < 60; i++)
			game.mLD[i].stars = 5;
		tap(0.92, -0.88);
		host.back();
		frames(1);
		tap(0, 0.625);
		tap(-0.3, -0.3);
		assertEquals(2, screen());
		assertEquals(70, root.Gettime);
		host.back();
		tap(0, 0.625);
		tap(0.3, -0.3);
		assertEquals(2, screen());
		assertEquals(80, root.Gettime);
		assertEquals(4, GameRenderer.worldSel);
	}

	@Test
	public void theLastLevelOfAWorldNeedsFiftyStarsAndLevelHundredEndsTheGame()
	{
		int[] last = { 25, 50, 75 };
		for (int i = 0; i < last.length; i++)
		{
			game.mLevel = last[i];
			M.GameScreen = 9;
			tap(0.82, -0.7);
			// On the result screen, moving past the last level of a world is refused until all
			// three star totals reach 50.
			assertEquals("Please Collect 50 Stars First", ShadowToast.getTextOfLatestToast());
			assertEquals(last[i], game.mLevel);
			game.TotalStars = game.TotalStars1 = game.TotalStars2 = 50;
			tap(0.82, -0.7);
			assertEquals(last[i] + 1, game.mLevel);
			game.TotalStars = game.TotalStars1 = game.TotalStars2 = 0;
		}
		game.mLevel = 100;
		M.GameScreen = 3;
		// Level 100 with the timer at 0 ends the game on screen 11 instead of a result.
		root.Gettime = 0;
		frames(1);
		assertEquals(11, screen());
		frames(1);
		tap(0.92, -0.88);
		assertEquals(1, screen());
	}

	@Test
	public void theFavouritesHoldTenAndAFullListOffersAReplace()
	{
		root.fromLevelScreen = false;
		for (int level = 1; level <= 11; level++)
		{
			game.mLevel = level;
			M.GameScreen = 9;
			tap(0.54, -0.7);
		}
		// The eleventh favourite finds the ten slots full and opens the list. NO on the dialog
		// replaces the tapped entry with the current level, 11 and then 12.
		assertEquals("You have first replace this with any favourite level", ShadowToast.getTextOfLatestToast());
		assertEquals(13, screen());
		assertEquals(10, root.favourarray[9]);
		tap(-2 / 3.0, 0.25);
		host.press(Host.NO);
		assertEquals(11, root.favourarray[0]);
		game.mLevel = 12;
		tap(-2 / 3.0, 0.25);
		host.press(Host.NO);
		assertEquals(12, root.favourarray[0]);
	}

	@Test
	public void pauseAndResumeKeepEachChainAndTheStars()
	{
		play(1);
		frames(60);
		game.mZombie.collectStars = 3;
		game.TotalStars1 = 7;
		game.TotalStars2 = 9;
		String upper = new String(JobsTest.colours(game.mBall)), lower = new String(JobsTest.colours(game.mBall1));
		host.controller.pause();
		host.controller.resume();
		assertEquals(upper, new String(JobsTest.colours(game.mBall)));
		assertEquals(lower, new String(JobsTest.colours(game.mBall1)));
		assertEquals(3, game.mZombie.collectStars);
		assertEquals(7, game.TotalStars1);
		assertEquals(9, game.TotalStars2);
		// A pause and resume leave the game on the pause panel with both chains and all star
		// counts as they were.
		assertEquals(6, screen());
	}

	@Test
	public void retryAndLevelGridFromThePausePanelAndTheResult()
	{
		play(1);
		tap(0.9, 0.92);
		frames(8);
		tap(game.pauseX + 0.05, 0.15);
		assertEquals(2, screen());
		tapLock(1);
		frames(52);
		tap(0, 0);
		tap(0.9, 0.92);
		frames(8);
		root.Gettime = 20;
		// Retry from the pause panel resets the timer from 20 back to 50.
		tap(game.pauseX + 0.05, 0.45);
		assertEquals(10, screen());
		assertEquals(50, root.Gettime);
		frames(52);
		tap(0, 0);
		game.mZombie.collectStars = 7;
		complete();
		tap(0.82, -0.3);
		assertEquals(10, screen());
		assertEquals(1, game.mLevel);
		host.back();
		tap(0.92, -0.88);
		frames(1);
		// Seven collected stars are recorded as 5 for level 1.
		assertEquals(5, game.mLD[0].stars);
	}
}
