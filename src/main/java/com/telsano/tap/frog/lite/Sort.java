package com.telsano.tap.frog.lite;

import android.graphics.Rect;

public class Sort {

	int x_cor;
	int y_cor;
	int index;
	Rect r;
	boolean isVisible1;
	Sort(int x,int y,int i,Rect rect){
		x_cor = x;
		y_cor = y;
		index = i;
		r = rect;
		isVisible1 = false;
	}
}
