/*
 * Holds a ball's number and byte colour; set overwrites both and leaves type untouched.
 */
package com.miretor.game.legendofjewels9giap;

public class Ball
{       
	int no;
	byte clr;	
	byte type;
	
	public Ball(int _no,int _clr)
	{
		no = _no;
		clr = (byte)_clr;	
		
	}
	public void set(int _no,int _clr)
	{
		no = _no;
		clr = (byte)_clr;
	}
}
