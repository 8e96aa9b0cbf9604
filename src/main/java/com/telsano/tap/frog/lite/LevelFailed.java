/*
 * Draws the level-failed panel over the game and handles its home and retry buttons. Each frame,
 * onlevelFailed dims the screen, offsets the panel by slideY, and draws the title, the level
 * number and the buttons. onTouchDown and onTouchUp build hit rectangles at that same slideY and
 * set the pressed flags shared through ApplicationView. A release on a button ends the slide-in
 * phase and starts a slide down off screen. When that slide ends, the same frame acts on the
 * stored release point and resets the panel for the next failure.
 */
package com.telsano.tap.frog.lite;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
	Paint overlayPaint = new Paint();
	Paint textPaint = new Paint();
	Paint shadowPaint = new Paint();
	RectF rectBack = new RectF();
	Paint dimPaint = new Paint();
	Paint strokePaint = new Paint();
	/**
	 * isFirstSliding covers sliding in and waiting for input, and isSecondSliding covers the slide
	 * out; both false means the button action is due.
	 */
	boolean isFirstSliding = true;
	boolean isSecondSliding;
	int failedCounter = 0;
	
	Rect retryRect;
	Rect homeRect;
	/**
	 * The last accepted touch point; onlevelFailed tests it against homeRect and retryRect once
	 * the slide out ends.
	 */
	int x;
	int y;
	int slideY ;
	Activity activityRef;
	
	public LevelFailed(){
		// Starts one image height plus a tenth of the screen above rest, so the drawn top is at
		// minus the image height and the panel begins fully off screen.
		slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
	}
	
	public LevelFailed(Activity activity) {
		this.activityRef = activity;
	}
	public void onlevelFailed(Canvas canvas){
		
			overlayPaint.setColor(Color.BLACK);
			overlayPaint.setAlpha(150);
			canvas.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), overlayPaint);
			
		
	
			overlayPaint.setColor(Color.WHITE);
			overlayPaint.setAlpha(150);
			strokePaint.setStyle(Style.STROKE);
			strokePaint.setStrokeWidth(3.0f);
			strokePaint.setColor(Color.BLUE);
				
			// slide the panel in
			if(isFirstSliding){
				// Moves 1/32 of the screen height per frame, truncated to int, and the last step
				// can overshoot. Example: a height of 800 gives a step of 25, so a start of 480
				// reaches 5 after 19 frames, then -20.
				if(slideY > 0)
			{
				slideY -=(ApplicationView.displayH * 0.03125f);
			}
			}
			// slide the panel out after a button was released
			if(isSecondSliding){
				// Lowering slideY moves the panel down. Once it passes one image height plus 1.5
				// blocks below rest, clearing isSecondSliding lets the action block below run in
				// this same frame.
				if(slideY > -(LoadImage.levelcomp.getHeight() + 1.5 * ApplicationView.blockH))
				{
					slideY -=(ApplicationView.displayH * 0.03125f);
				}
				else
				{
					if(isSecondSliding)
					{
						isSecondSliding = false;
					}
				}
			}
			dimPaint.setColor(Color.BLACK);
			dimPaint.setAlpha(150);
			canvas.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), dimPaint);
			canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * .2f , (float) (ApplicationView.displayH * 0.1 - slideY),null);
			textPaint.setTextSize(ApplicationView.displayH/15);
			textPaint.setAntiAlias(true);
			textPaint.setSubpixelText(true);
			textPaint.setStyle(Style.STROKE);
			textPaint.setStrokeWidth(2);
			textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
			
			shadowPaint.setTextSize(ApplicationView.displayH/15);
			shadowPaint.setAntiAlias(true);
			shadowPaint.setSubpixelText(true);
			shadowPaint.setColor(Color.BLACK);
			textPaint.setTextSize(ApplicationView.displayH/15);
			shadowPaint.setTextSize(ApplicationView.displayH/15);
			shadowPaint.setTypeface(AppActivity.text);
			textPaint.setTypeface(AppActivity.text);
			// Titles longer than 18 characters drop from a fifteenth to a twenty-fifth of the
			// screen height.
			if(ApplicationView.ctx.getString(R.string.LevelFailed).length() > 18)
			{
				
				textPaint.setTextSize(ApplicationView.displayH/25);
				shadowPaint.setTextSize(ApplicationView.displayH/25);
			}
			// Each text is drawn twice at one spot: first as a white stroke, then filled black
			// over it, centred by half its measured width.
			canvas.drawText(ApplicationView.ctx.getString(R.string.LevelFailed),(int) (ApplicationView.displayW  * .5 - textPaint.measureText(ApplicationView.ctx.getString(R.string.LevelFailed))* .5),(float) (ApplicationView.displayH  * 0.3-slideY),  textPaint);
			canvas.drawText(ApplicationView.ctx.getString(R.string.LevelFailed),(int) (ApplicationView.displayW * .5 - shadowPaint.measureText(ApplicationView.ctx.getString(R.string.LevelFailed))* .5),(float) (ApplicationView.displayH  * 0.3 -slideY),  shadowPaint);
			textPaint.setTextSize(ApplicationView.displayH/20);
			shadowPaint.setTextSize(ApplicationView.displayH/20);
			canvas.drawText(ApplicationView.ctx.getString(R.string.Level) +": "+ApplicationView.levelno,(int) (ApplicationView.displayW * .5 - textPaint.measureText(ApplicationView.ctx.getString(R.string.Level) +": "+ApplicationView.levelno)* .5),(float) (ApplicationView.displayH  * 0.45-slideY),  textPaint);
			canvas.drawText(ApplicationView.ctx.getString(R.string.Level) +": "+ApplicationView.levelno,(int) (ApplicationView.displayW * .5 - textPaint.measureText(ApplicationView.ctx.getString(R.string.Level) +": "+ApplicationView.levelno)* .5),(float) (ApplicationView.displayH  * 0.45-slideY),  shadowPaint);
					
			// The home image ends at 0.45 of the width and retry starts at 0.55; the pressed
			// images follow the shared flags.
			if(!ApplicationView.isMenuBtnPressed){
				canvas.drawBitmap(LoadImage.home, .45f *ApplicationView.displayW - LoadImage.home.getWidth(), (float) (ApplicationView.displayH * 0.6 -slideY), null);
			}
			else{
				canvas.drawBitmap(LoadImage.home1, .45f *ApplicationView.displayW - LoadImage.home.getWidth(), (float) (ApplicationView.displayH * 0.6 -slideY), null);
			}
			if(!ApplicationView.isRetryBtnPressed){
				canvas.drawBitmap(LoadImage.retry, .55f *ApplicationView.displayW , (float) (ApplicationView.displayH * 0.6 -slideY), null);
			}
			else{
				canvas.drawBitmap(LoadImage.retry1, .55f *ApplicationView.displayW , (float) (ApplicationView.displayH * 0.6 -slideY), null);
			}
			
			// once sliding is done, act on the button that was released
			if(!isSecondSliding && !isFirstSliding)
			{
				if(homeRect.contains(x, y)){
					
					ApplicationView.isLevelFailed =false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.isTouchEnable = true;
					ApplicationView.isPlayingMode = false;
					ApplicationView.ishomepage = true;
					ApplicationView.backmove = false;
					slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH* 0.1f);
					isFirstSliding = true;
					isSecondSliding = false;
				}			
				else if(retryRect.contains(x, y)){
					ApplicationView.isLevelFailed =false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.backmove = false;
					
					ApplicationView.isTouchEnable = true;
					slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH* 0.1f);
					isFirstSliding = true;
					isSecondSliding = false;
				}
			}
	}
	
	public void onTouchDown(int x_dn, int y_dn)
	{
		// Touches count only until a button is released, even while the panel is still sliding in.
		// The rectangles are rebuilt from the current slideY so they match where the buttons are
		// drawn.
		if(isFirstSliding && !isSecondSliding)
		{
			x = x_dn;
			y = y_dn;
			homeRect = new Rect((int) (.45f *ApplicationView.displayW - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 -slideY),(int) (.45f *ApplicationView.displayW), ((int) (ApplicationView.displayH * 0.6 -slideY) + LoadImage.home.getHeight()));
			retryRect = new Rect((int)(ApplicationView.displayW * 0.55f),(int) (ApplicationView.displayH * 0.6 -slideY), (int)(ApplicationView.displayW * 0.55f + LoadImage.retry.getWidth()), (int) (ApplicationView.displayH * 0.6 -slideY)+ LoadImage.retry.getHeight());
			if(homeRect.contains(x_dn, y_dn))
			{
				ApplicationView.isMenuBtnPressed = true;
			}
			else if(retryRect.contains(x_dn, y_dn))
			{
				ApplicationView.isRetryBtnPressed = true;
			}
		}
	}
	
	public void onTouchUp(int x_up, int y_up) 
	{
		if(isFirstSliding && !isSecondSliding)
		{
			x = x_up;
			y = y_up;
			homeRect = new Rect((int) (.45f *ApplicationView.displayW - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 -slideY),(int) (.45f *ApplicationView.displayW), ((int) (ApplicationView.displayH * 0.6 -slideY) + LoadImage.home.getHeight()));
			retryRect = new Rect((int)(ApplicationView.displayW * 0.55f),(int) (ApplicationView.displayH * 0.6 -slideY), (int)(ApplicationView.displayW * 0.55f + LoadImage.retry.getWidth()), (int) (ApplicationView.displayH * 0.6 -slideY)+ LoadImage.retry.getHeight());
			ApplicationView.backmove = true;
			
			// Only one pressed flag is cleared per release, with retry checked first.
			if(ApplicationView.isRetryBtnPressed)
			{
				ApplicationView.isRetryBtnPressed =false;
			}
			else if(ApplicationView.isMenuBtnPressed)
			{
				ApplicationView.isMenuBtnPressed =false;
			}
			
			// Only the release point picks the action, and a release outside both buttons leaves
			// the panel open. Any exception from the interstitial is swallowed so the slide out
			// still starts.
			if(homeRect.contains(x_up, y_up))
			{
				try
			{
				AppActivity.showInterstitial();
			}
			catch (Exception e) {
			}
				
				isFirstSliding = false;
				isSecondSliding = true;
			}			
			else if(retryRect.contains(x_up, y_up))
			{
				isFirstSliding = false;
				isSecondSliding = true;
			}
		
		}
	}
}
