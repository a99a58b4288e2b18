package com.miretor.game.legendofjewels9giap;

/**
 * One star particle. star picks its mTexStarBlast frame; scal is its drawn size, and a particle
 * with scal at or below 0 is not drawn.
 */
public class StarAnimation
{
	float x, y, vx, vy, scal;
	int star;

	public void set(float _x, float _y, float _vx, float _vy, int _star)
	{
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		// Callers pass nextInt() % length, which may be negative.
		star = Math.abs(_star);
		scal = 1;
	}

	/**
	 * A burst: thrown up at vy, it falls under gravity and shrinks until it leaves the screen.
	 */
	public void Update()
	{
		x += vx;
		y += vy;
		vy -= 0.05f;
		scal -= 0.03f;
	}

	/**
	 * A twinkle: vy is the growth per frame and vx the largest size; past it the star shrinks.
	 */
	public void forSplash()
	{
		scal += vy;
		if (scal > vx)
			vy = -vy;
	}

	/**
	 * A power particle flying straight at (vx, vy).
	 */
	public void power()
	{
		x += vx;
		y += vy;
	}
}
