/*
 * Pairs a level's high score with its star count.
 */
package com.miretor.game.legendofjewels9giap;

class LevelDetail
{
	int highScore;
	int stars;
}
