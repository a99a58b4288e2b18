package com.miretor.game.legendofjewels9giap;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import javax.microedition.khronos.opengles.GL10;

import glstub.StandInGL10;

/**
 * The host's part, as a device and GLSurfaceView's thread would do it: starts the real Start
 * activity, runs the renderer's callbacks, and hands touches and keys to the screen.
 */
class Host
{
	final GL10 gl = StandInGL10.create();
	ActivityController<Start> controller;
	Start start;
	GameRenderer game;
	boolean realTime = true;
	private int toasts;
	private AlertDialog dialog;

	Host()
	{
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		launch();
	}

	void launch()
	{
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		game = start.renderer;
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 800, 480);
		idle();
	}

	void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Without realTime the renderer's 20 frames a second cap is not waited for. */
	void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			if (!realTime)
				game.startTime = 0;
			game.onDrawFrame(gl);
			idle();
		}
	}

	void touch(float x, float y)
	{
		View view = start.findViewById(R.id.vortexview);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** A touch at a point of the 800x480 reference screen given in -1..1 units. */
	void tap(double x, double y)
	{
		touch((float) (x + 1) * 400, (float) (1 - y) * 240);
	}

	void back()
	{
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	void restart()
	{
		controller.pause().stop().destroy();
		launch();
	}

	void press(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** What a player sees after each step, and any toast or dialog that is new since the last. */
	String status()
	{
		Group root = game.root;
		String s = "screen=" + M.GameScreen + " level=" + game.mLevel + " score=" + game.mScore
				+ " high=" + game.mHighScore + " stars=" + game.mZombie.collectStars + " clearLevel="
				+ game.clearLevel + " time=" + root.Gettime + " balls=" + onRoute(game.mBall, game.mPixel)
				+ "/" + onRoute(game.mBall1, game.mPixel1) + " banner="
				+ (start.adView.getVisibility() == View.VISIBLE) + " adFree=" + GameRenderer.showNextWorld;
		if (ShadowToast.shownToastCount() != toasts)
		{
			toasts = ShadowToast.shownToastCount();
			s += " toast=\"" + ShadowToast.getTextOfLatestToast() + "\"";
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		if (latest != null && latest != dialog)
		{
			dialog = latest;
			s += " dialog=\"" + shadowOf(latest).getTitle() + "\"";
		}
		return s;
	}

	static int onRoute(Ball[] balls, Pixel[] route)
	{
		int n = 0;
		for (Ball b : balls)
			if (b.no >= 0 && b.no < route.length)
				n++;
		return n;
	}

	static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;
}
