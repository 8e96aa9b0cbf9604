/*
 * Draws a settings screen and handles its touches: the level background is dimmed by a translucent
 * black overlay, then home, reset and sound buttons are drawn in one row, with a title drawn
 * twice, outline then fill. On ACTION_DOWN the touch handler rebuilds the same layout as hit
 * rectangles and marks the pressed button, so the next draw shows its pressed bitmap. On ACTION_UP
 * it clears that mark and acts on whichever rectangle holds the release point, using the shared
 * static flags of the page views.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class SettingPage {

	Paint outlinePaint =new Paint();
	Paint linePaint = new Paint();
	Paint fillPaint =new Paint();
	int px = 0;
	int py = 0;
	/**
	 * Static and rebuilt on every ACTION_DOWN, then read on ACTION_UP.
	 */
	static Rect home, resetgame, sound;
	/**
	 * Pressed flags are set on press and cleared on release; the draw method reads them to pick
	 * the pressed or normal bitmap.
	 */
	boolean isResetGameBtnPressed = false;
	boolean isSoundBtnPressed = false;
	boolean isHomePageBtnPressed = false;
	  
    
    
	public void settingpageDraw(Canvas can) {
		
		outlinePaint.setColor(Color.BLUE);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(3f);
		linePaint.setColor(Color.WHITE);
		linePaint.setAlpha(100);
		
		// Example: displayW 800, retry width 100 gives left = 320 - 50 = 270; displayH 480 gives
		// top 153 and gap 32.
		int left = (int)((ApplicationView.displayW*0.4-(LoadImage.retry.getWidth()*0.5)));
		int top = (int)(0.32*ApplicationView.displayH);
		int buttonh = LoadImage.retry.getHeight();
		int gap = (int) (ApplicationView.displayH/15);
 
		can.drawBitmap(LoadImage.levelpage, 0, 0, null);

		
		Paint p = new Paint();		
		Paint stpaint = new Paint();		
		
		
		p.setColor(Color.BLACK);		
		p.setAlpha(150);
		can.drawRect(new Rect(0,0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), p);
		
		p.setColor(Color.WHITE);
		p.setAlpha(150);
		
		stpaint.setStyle(Style.STROKE);
		stpaint.setStrokeWidth(3f);
		stpaint.setColor(Color.BLUE);

		// All buttons share the row y = top + buttonh + gap, and each next button is shifted right
		// by buttonh + gap.
		if(isHomePageBtnPressed)
		can.drawBitmap(LoadImage.home1, left, (top+buttonh+gap), AppActivity.bitmapPaint);
		else
	    can.drawBitmap(LoadImage.home, left, (top+buttonh+gap), AppActivity.bitmapPaint);
		
		if(!isResetGameBtnPressed)
		can.drawBitmap(LoadImage.retry, left+buttonh+gap,top+buttonh+gap , AppActivity.bitmapPaint);		
		else
		can.drawBitmap(LoadImage.retry1, left+buttonh+gap,top+buttonh+gap , AppActivity.bitmapPaint);		

		// The muted state reuses the sound-on bitmap and marks it with a red diagonal.
		if(ApplicationView.isSoundOn)
		can.drawBitmap(LoadImage.soundon, left+(2*buttonh)+(2*gap),top+buttonh+gap , AppActivity.bitmapPaint);		
		else
		{
			can.drawBitmap(LoadImage.soundon, left+(2*buttonh)+(2*gap),top+buttonh+gap , AppActivity.bitmapPaint);	
			// strike through the sound icon when muted
			linePaint.setColor(Color.RED);
			linePaint.setStrokeWidth(3f);
			// The line runs from 25% to 75% of the icon on both axes, so it crosses the icon's
			// centre.
			can.drawLine(left+(2*buttonh)+(2*gap)+(0.25f*LoadImage.soundon.getWidth()),top+buttonh+gap+(0.25f*LoadImage.soundon.getHeight()), left+(2*buttonh)+(2*gap)+(0.75f*LoadImage.soundon.getWidth()),top+buttonh+gap+(0.75f*LoadImage.soundon.getHeight()), linePaint);
		}
		
		
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(2f);
		outlinePaint.setColor( ApplicationView.ctx.getResources().getColor(R.color.white));
		
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		outlinePaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);
		// The text is centred at half the width, using its measured width, with its baseline at
		// 40% of the height; the fill pass on the same spot covers the inner part of the outline.
		can.drawText(ApplicationView.ctx.getString(R.string.setting), (float)(ApplicationView.displayW*0.5-outlinePaint.measureText((ApplicationView.ctx.getString(R.string.setting)))*0.5), (float)(ApplicationView.displayH*0.4), outlinePaint);
		can.drawText(ApplicationView.ctx.getString(R.string.setting), (float)(ApplicationView.displayW*0.5-outlinePaint.measureText((ApplicationView.ctx.getString(R.string.setting)))*0.5), (float)(ApplicationView.displayH*0.4), fillPaint);
	}
	
	public boolean settingtouch(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{

			px = (int) event.getX();
			py = (int) event.getY();
			// Same formulas as the draw method, so the hit rectangles line up with the drawn
			// bitmaps.
			int left = (int)((ApplicationView.displayW*0.4-(LoadImage.retry.getWidth()*0.5)));
			int top = (int)(0.32*ApplicationView.displayH);
			int buttonw = LoadImage.retry.getWidth();
			int buttonh = LoadImage.retry.getHeight();
			int gap = (int) (ApplicationView.displayH/15);

			home = new Rect(left, (top+buttonh+gap), left+buttonw,top+buttonh+gap+buttonh);
			resetgame = new Rect((left+buttonh+gap), (top+buttonh+gap), left+buttonh+gap+buttonw, top+buttonh+gap+buttonh);
			sound = new Rect((left+(2*buttonh)+(2*gap)), (top+buttonh+gap), left+(2*buttonh)+(2*gap)+buttonw, top+buttonh+gap+buttonh);
			// Reset is tested before home, so only one pressed flag is set per press.
			if (resetgame.contains(px, py)) {
				isResetGameBtnPressed = true;
			}
			else if (home.contains(px, py)) {
				isHomePageBtnPressed = true;
			}
		}
			
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();
			// The pressed flag is cleared before any action, so the next draw shows the normal
			// bitmap.
			if(isResetGameBtnPressed)
				 isResetGameBtnPressed= false;
				else if(isHomePageBtnPressed){
				 isHomePageBtnPressed= false;
				}
				else if(isSoundBtnPressed){
				 isSoundBtnPressed= false;
				}
			// The action follows the release point, not the press point.
			if(resetgame.contains(px, py))
			{
				   
				     
				// The level goes back to 1 and is saved before the page flags switch to the level
				// page.
				AppActivity.gameLevel = 1;
				ApplicationView.levelno = 1;
				((AppActivity) ApplicationView.ctx).saveState();
				MainPage.isHomeTouch = true;
				ApplicationView.isSettingPage = false;
				ApplicationView.isOptionPage = false;
				ApplicationView.ishomepage = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isPageLevel = true;
				
				
			}
			else if(home.contains(px, py))
			{
				MainPage.isHomeTouch = true;
				ApplicationView.isOptionPage = false;
				ApplicationView.isSettingPage = false;
				
			}
			else if(sound.contains(px, py))
			{
				if(ApplicationView.isSoundOn)
					ApplicationView.isSoundOn = false;
				else
					ApplicationView.isSoundOn = true;
			}
		
		}	
		
		
		// True for every event, so the rest of the gesture keeps arriving here.
		return true;
	}
	    
	     
	    
}
