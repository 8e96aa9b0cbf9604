/*
 * Holds a frog's state in package-visible fields, filled by one of two constructors: one for an
 * animated sprite with its bitmap, frame total and audio, the other for a grid cell with row,
 * column, index, bounds and active flag.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class PoptheFrog {

	float x_cor;
	float y_cor;
	int row;
	int col;
	float x;
	float y;
	int index;
	Bitmap img;
	int totalframecount=0;
	int framecount=0;
	boolean isActive;
	int audio;
	Rect rect;

	int count=0;
	
	//Constructor
	public PoptheFrog(float x_cor, float y_cor,Bitmap img,int totalframecount, int audio)
	{
		this.x_cor = x_cor;
		this.y_cor = y_cor;
		this.img = img;
		this.totalframecount=totalframecount;
		this.audio=audio;
		// Both counters start at zero here, while fields set only by the other constructor keep
		// their Java defaults of null, false or 0.
		framecount=0;
		count=0;
	}		//END - Constructor
	
	//Another Constructor
	public PoptheFrog(int row, int col, float x, float y, int index, Rect rect,boolean isActive)
	{
		this.row = row;
		this.col = col;
		this.x = x;
		this.y = y;
		this.index = index;
		this.rect = rect;
		this.isActive = isActive;
	}		//END - Constructor
	
	
}
