/*
 * Keeps a position and star counters. set places it at random within ±0.7 on each axis and counts
 * one more shown star; reset returns it to 100,100.
 */
package com.miretor.game.legendofjewels9giap;

public class Zombie {

	
	float x = 100, y = 100;
	int resetCount = 0;
	GameRenderer mGR;
	int showStars,collectStars,revealedStars;
	
	public Zombie(GameRenderer _GameRenderer){
		mGR = _GameRenderer;
		collectStars = 0;
	}

	/**
	 * Unlike reset, init also clears both star counters.
	 */
	void init(){
		x = 100;
		y = 100;
		resetCount = 0;
		collectStars = 0;
		showStars = 0;
	}
	
	void reset(){
		x = 100;
		y = 100;
		resetCount = 0;
	}
	
	void set(){
		float _x = mGR.mRand.nextFloat();
		x = _x * (mGR.mRand.nextBoolean() ? 0.7f : -0.7f);
		y = mGR.mRand.nextFloat() * (mGR.mRand.nextBoolean() ? 0.7f : -0.7f);
		resetCount = 100;
		showStars=showStars+1;
	}

}
