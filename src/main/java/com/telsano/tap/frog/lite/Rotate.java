package com.telsano.tap.frog.lite;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Rotate {

	// returns the bitmap turned by the given angle
	public Bitmap getOrientedPhoto(Bitmap srcImage,int angle){
		int w = srcImage.getWidth();
		int h = srcImage.getHeight();
		Matrix mtx = new Matrix();
		mtx.postRotate(angle);
		return Bitmap.createBitmap(srcImage, 0, 0, w, h, mtx, true);
	}
}
