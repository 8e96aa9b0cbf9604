/*
 * Plain data holder for grid cells and positions. Each constructor fills a different subset of
 * fields, such as a float position with row, column, index and direction, or a position with a
 * rectangle and a visibility flag. Fields a constructor does not set keep Java defaults of zero,
 * null or false, so callers should read only the fields their constructor set.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Rect;

public class Block {
	
	float x, y;
	int number,row,col,index,direction,ii,jj,index_1, index1;
	int x1,y1;
	Rect rectangle,rect;
	boolean isVisible,isMove=false,isActive,temp;
	float x_cor,y_cor;
	
	public Block(float xm, float ym, int rows, int cols, int ind, int dir){
		this.x = xm;
		this.y = ym;
		this.row = rows;
		this.col = cols;
		this.index = ind;
		this.direction = dir;
	}
	
	public Block(float xm, float ym, int num, Rect rect, boolean isVis){
			this.x = xm;
			this.y = ym;
			this.rectangle = rect;
			this.number = num;
			this.isVisible = isVis;
		}
	
	public Block(int row_new, int col_new, float new_x, float new_y, int ind, Rect rect_new, boolean isAct){
			this.row = row_new;
			this.col = col_new;
			this.x_cor = new_x;
			this.y_cor = new_y;
			this.index = ind;
			this.rect = rect_new;
			this.isActive = isAct;
		}
	public Block(int i, int j, int ind){
		this.ii = i;
		this.jj = j;
		this.index_1 = ind;
	}

	/**
	 * Integer coordinates are widened into the float x and y fields.
	 */
	public Block(int i, int j, int ind, Rect rect_new){
		this.x = i;
		this.y = j;
		this.index = ind;
		this.rect = rect_new;
	}

	public Block(int ind, int new_x, int new_y, boolean isAct){
		this.index1 = ind;
		this.x = new_x;
		this.y = new_y;
		this.temp = isAct;
	}

	
}
