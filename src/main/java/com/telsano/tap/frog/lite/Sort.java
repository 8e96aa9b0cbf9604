/*
 * Holds a position, an index and bounds for one item, starting hidden.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Rect;

public class Sort {

	int x_cor;
	int y_cor;
	int index;
	Rect rect;
	boolean isVisible;
	Sort(int x,int y,int i,Rect rect){
		x_cor = x;
		y_cor = y;
		index = i;
		this.rect = rect;
		isVisible = false;
	}
}
