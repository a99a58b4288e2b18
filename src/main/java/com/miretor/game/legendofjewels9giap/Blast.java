/*
 * Holds a number and a byte count; set resets the count to five.
 */
package com.miretor.game.legendofjewels9giap;

public class Blast
{
	int no;
	byte count;
	
	public Blast(int _no,int _clr)
	{
		no = _no;
		count = (byte)_clr;
		
	}
	public void set(int _no)
	{
		no = _no;
		count = 5;
	}
}
