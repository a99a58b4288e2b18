/*
 * Moves a point by its velocity on each Update and, once it leaves the square from -1.1 to 1.1,
 * resets it to the origin with zero velocity. The reset takes its colour from the renderer's
 * bno0..bno4 slots, picked at random among the first noBall of them. Every powerper-th reset may
 * roll a power, which plays a sound on each roll and calls root.setpower when the power is
 * nonzero. Update also counts speedCounter down and then restores M.Speed to NormalSpeed unless it
 * equals OverSpeed.
 */
package com.miretor.game.legendofjewels9giap;

import android.util.Log;

public class CenterBall
{
	int OverCounter=0;
	float vy;
	float vx;
	float y;
	float x;
	byte clr;
	byte cont;
	byte power;
	byte val;
	GameRenderer mGR=null;
	int powerCounter=0,powerper=10,tPower;
	int speedCounter;
	
	public CenterBall(GameRenderer GR)
	{
		mGR=GR;
		vy=0.0f;
		vx=0.0f;
		y=0.0f;
		x=0.0f;
		clr =(byte)(System.currentTimeMillis()%4);
		Log.e("____________________----------------", clr + "____------______");
		cont=0;
		power=0;
		speedCounter=0;
	}
	
	public void ResetBall()
    {
        vy=0.0f;
	    vx=0.0f;
	    y=0.0f;
	    x=0.0f;    
	    
        // pick one of the active ball colours at random
        val =(byte)(Math.abs(mGR.mRand.nextInt() % mGR.noBall));
        
        if(val==0)
  	    mGR.bno7=mGR.bno0;
        if(val==1)
        mGR.bno7=mGR.bno1;
        if(val==2)
   	    mGR.bno7=mGR.bno2;
        if(val==3)
        mGR.bno7=mGR.bno3;
        if(val==4)
        mGR.bno7=mGR.bno4;
        
        clr = (byte)mGR.bno7;
               
		
		cont=0;
		
		powerCounter++;
		if(mGR.noBall == 2)
		  powerper = 10;
		if(mGR.noBall == 3)
		  powerper = 6;
		if(mGR.noBall == 4)
			  powerper = 3;
		if(mGR.noBall == 5)
			  powerper = 3;
		if(mGR.noBall == 6)
			  powerper = 3;
		
		Log.e("mGR.noBall============ "+mGR.noBall,"powerper============== "+powerper);
		// Example: noBall 3 sets powerper 6, so resets 6, 12 and 18 each roll a power from 0 to
		// tPower-1.
		if(powerCounter % powerper==0 && tPower > 0)
		{
			power = (byte)Math.abs(mGR.mRand.nextInt() % (tPower));
			M.sound8(mGR.mContext, R.drawable.power);
		}
		else
			power=0;
		if(power > tPower)
			power = 0;
		
		if(power!=0) { mGR.root.setpower(); }
    }
	
	
	public void Update()
	{
		if (speedCounter < 1 && M.Speed != M.OverSpeed)
		  M.Speed = M.NormalSpeed;
		else
			speedCounter--;
		x+= vx;
		y+= vy;
		if(x > 1.1 || x < -1.1f || y > 1.1f || y < -1.1f)
			ResetBall();
		
	}
	
	
	
	
}
