/*
 * Mesh keeps the geometry of one mesh in direct, native-order buffers and draws it as indexed
 * triangles. A subclass fills these buffers once through setVertices, setTextureCoordinates and
 * setIndices, and all three must be set before the first draw. loadBitmap only stores the bitmap
 * and raises a flag. Each draw runs on the GL thread and uploads the texture once while that flag
 * is set. It then binds the texture, blends, draws, and switches the texture state off again.
 */
package com.miretor.game.legendofjewels9giap;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured triangle mesh drawn with OpenGL ES 1 client arrays. The texture is made from the
 * bitmap on the GL thread at the first draw, since bitmaps are loaded away from it.
 */
public class Mesh
{
	private FloatBuffer mVertices = null;
	private FloatBuffer mTextureCoords = null;
	private ShortBuffer mIndices = null;
	private int mNumOfIndices = -1;
	private Bitmap mBitmap;
	/**
	 * Set by loadBitmap and cleared after the upload in draw, so one bitmap is uploaded once; a
	 * later loadBitmap makes draw generate a new texture name.
	 */
	private boolean mLoadTexture = false;
	private final int[] mTextureId = new int[1];

	protected void setVertices(float[] vertices)
	{
		mVertices = floatBuffer(vertices);
	}

	protected void setTextureCoordinates(float[] textureCoords)
	{
		mTextureCoords = floatBuffer(textureCoords);
	}

	protected void setIndices(short[] indices)
	{
		// Two bytes per short, so six indices take 12 bytes; the direct native-order buffer is
		// what GL reads the indices from.
		ByteBuffer bb = ByteBuffer.allocateDirect(indices.length * 2);
		bb.order(ByteOrder.nativeOrder());
		mIndices = bb.asShortBuffer();
		mIndices.put(indices);
		// put leaves the position at the end, and GL reads from the current position, so it is
		// rewound to 0.
		mIndices.position(0);
		mNumOfIndices = indices.length;
	}

	public void loadBitmap(Bitmap bitmap)
	{
		mBitmap = bitmap;
		mLoadTexture = true;
	}

	public void draw(GL10 gl)
	{
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		if (mBitmap != null)
		{
			if (mLoadTexture)
			{
				loadGLTexture(gl);
				mLoadTexture = false;
			}
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureCoords);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[0]);
		}
		// The index count is taken from setIndices; for a quad of two triangles it is 6.
		gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices, GL10.GL_UNSIGNED_SHORT, mIndices);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// Turning the texture, its coordinate array and blending back off keeps a mesh drawn later
		// without a bitmap from inheriting them.
		if (mBitmap != null)
		{
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
	}

	/**
	 * GLUtils uploads the bitmap's premultiplied pixels, hence the GL_ONE blend above.
	 */
	private void loadGLTexture(GL10 gl)
	{
		gl.glGenTextures(1, mTextureId, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	private static FloatBuffer floatBuffer(float[] values)
	{
		// Four bytes per float, so a quad's twelve vertex floats take 48 bytes.
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(values);
		fb.position(0);
		return fb;
	}
}
