package com.miretor.game.legendofjewels9giap;

/**
 * One point of a ball route, in -1..1 screen units.
 */
public class Pixel
{
	float x, y;

	public Pixel(float _x, float _y)
	{
		x = _x;
		y = _y;
	}
}
