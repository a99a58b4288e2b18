package com.miretor.game.legendofjewels9giap;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The game's surface: GameRenderer draws on it and every touch goes to the screen on show.
 */
public class VortexView extends GLSurfaceView
{
	private GameRenderer renderer;

	public VortexView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void showRenderer(GameRenderer _renderer)
	{
		renderer = _renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return renderer != null ? renderer.root.TouchEvent(event) : super.onTouchEvent(event);
	}
}
