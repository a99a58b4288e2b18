package com.miretor.game.legendofjewels9giap;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad centred on its position. Sizes are half sizes in the -1..1 screen units of the
 * identity projection; u and v are how much of the texture it spans.
 */
public class SimplePlane extends Mesh
{
	private final float mHalfW, mHalfH;

	public SimplePlane(float u, float v, float halfW, float halfH)
	{
		mHalfW = halfW;
		mHalfH = halfH;
		setVertices(new float[] { -halfW, -halfH, 0, halfW, -halfH, 0, -halfW, halfH, 0, halfW, halfH, 0 });
		setTextureCoordinates(new float[] { 0, v, u, v, 0, 0, u, 0 });
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
	}

	public float width()
	{
		return mHalfW * 2;
	}

	public float Height()
	{
		return mHalfH * 2;
	}

	public void drawPos(GL10 gl, float x, float y)
	{
		drawRot2(gl, 0, x, y, 1, 1);
	}

	public void drawScal(GL10 gl, float sx, float sy, float x, float y)
	{
		drawRot2(gl, 0, x, y, sx, sy);
	}

	/**
	 * Turns the quad by angle degrees about its centre at (x, y), then scales it.
	 */
	public void drawRot2(GL10 gl, float angle, float x, float y, float sx, float sy)
	{
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(sx, sy, 1);
		super.draw(gl);
		gl.glPopMatrix();
	}

	@Override
	public void draw(GL10 gl)
	{
		drawPos(gl, 0, 0);
	}
}
