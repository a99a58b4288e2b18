package com.miretor.game.legendofjewels9giap;

/**
 * One splash animation piece: where it starts, where it goes and after how many frames.
 */
public class SplashAni
{
	float x, y, tx, ty;
	int delay;

	public void Set(float _x, float _y, float _tx, float _ty, int _delay)
	{
		x = _x;
		y = _y;
		tx = _tx;
		ty = _ty;
		delay = _delay;
	}
}
