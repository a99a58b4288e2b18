package com.miretor.game.legendofjewels9giap;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import com.ninegame.payment.sdk.SDKCore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the real Start activity for each test, as the start command does. M's fields are static
 * and outlive a test, so each test starts from the values a new process has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase
{
	Host host;
	GameRenderer game;
	Group root;

	@Before
	public void launch()
	{
		M.setValue = true;
		M.BackValue = true;
		M.WorldofLevels = 0;
		M.Speed = M.NormalSpeed;
		GameRenderer.worldSel = 1;
		GameRenderer.showNextWorld = false;
		SDKCore.setPaidForTests(false);
		host = new Host();
		host.realTime = false;
		game = host.game;
		root = game.root;
	}

	static int screen()
	{
		return M.GameScreen;
	}

	void tap(double x, double y)
	{
		host.tap(x, y);
	}

	void frames(int n)
	{
		host.frames(n);
	}

	void toMenu()
	{
		frames(101);
		assertEquals(1, screen());
	}

	/** Menu, Play, world 1, then the level's lock in the grid. */
	void openLevel(int level)
	{
		toMenu();
		tap(0, 0.625);
		tap(-0.3, 0.3);
		tapLock(level);
	}

	void tapLock(int level)
	{
		int i = (level - 1) % 25;
		tap(-1 + 2 * ((i % 5 + 1) / 6f), 0.8f - 0.4f * (i / 5));
	}

	/** Opens the level, waits out the loading screen and taps "tap to start". */
	void play(int level)
	{
		openLevel(level);
		frames(52);
		assertEquals(5, screen());
		tap(0, 0);
		assertEquals(3, screen());
	}

	/** Plays until the timer runs out. */
	void complete()
	{
		root.Gettime = 1;
		frames(21);
		assertEquals(9, screen());
	}

	static MediaPlayer player(String name) throws Exception
	{
		java.lang.reflect.Field f = M.class.getDeclaredField(name);
		f.setAccessible(true);
		return (MediaPlayer) f.get(null);
	}
}
