/*
 * Draws a pause menu over the game and handles its touches: a dimming overlay, a title and three
 * bars (continue, level, home) that slide down into view, then slide further down out of view
 * after a bar is released, before its action runs. backtouch records press and release points and
 * rebuilds the bar hit rectangles. drawbutton is called each frame: it moves slideY, draws
 * everything at offsets from it and, once both slide phases are over, applies the chosen bar by
 * changing ApplicationView's shared flags. Each action resets slideY and the phase flags so the
 * menu animates in again when reopened.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackButtonPress {

	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();  
	RectF rectBack;

	Paint  overlayPaint = new Paint();	

	Paint stpaint = new Paint();
	
	/**
	 * Hit rectangles of the three bars; null until backtouch first runs while the menu slides in,
	 * and drawbutton only tests them after a release on a bar, which needs them already built.
	 */
	static Rect resume,retry,home,level;
	/**
	 * Which bar is currently held; picks between the normal and the pressed bar bitmap.
	 */
	boolean isHomeBtnPressed = false, isResumeBtnPressed = false, isLevelBtnPressed = false;
	/**
	 * Last touch point from backtouch; a release point is kept and tested again in drawbutton once
	 * the slide-out ends.
	 */
	int px = 0, py = 0;
	/**
	 * Animation phases: the first slides the menu in, the second slides it out after a bar
	 * release; both false means the chosen action is due.
	 */
	boolean isFirstSliding  = true,isSecondSliding;
	/**
	 * Vertical offset subtracted from every menu y; it starts positive so the menu begins above
	 * its resting place.
	 */
	int slideY = (int)(LoadImage.levelcomp.getHeight() + ApplicationView.displayH*0.1f);

	public void drawbutton(Canvas can){
		
		
		// Phase one steps slideY down by 1/32 of displayH per frame until it is no longer
		// positive; e.g. displayH 800 gives steps of 25, so 280 goes 255, ..., 5, -20 and stops,
		// overshooting 0 by up to one step. isFirstSliding stays true here; only a release on a
		// bar in backtouch clears it.
		if(isFirstSliding )
		{
			if(slideY>0)
				slideY -= ApplicationView.displayH * 0.03125f;
		}
		if(isSecondSliding)
		{
			
			// Phase two keeps moving the menu down until slideY passes minus (levelcomp height
			// plus 1.5 blockH), then ends, which lets the action check below run in this same
			// frame.
			if(slideY>-(LoadImage.levelcomp.getHeight() + ApplicationView.blockH * 1.5))
				slideY -= ApplicationView.displayH * 0.03125f;
			else if(isSecondSliding)
			{
				isSecondSliding = false;
			}
		}
		
		// A semi-transparent black layer over the whole screen dims the game behind the menu.
		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), overlayPaint);
		
		// Each bar is centred horizontally using menubar's width, with menubar1 as the pressed
		// look; bars rest at 25%, 45% and 65% of displayH, shifted by slideY.
		if(!isResumeBtnPressed)
			can.drawBitmap(LoadImage.menubar, (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.25 - slideY), null);
		else
			can.drawBitmap(LoadImage.menubar1, (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.25 - slideY), null);
		
		if(!isLevelBtnPressed)
			can.drawBitmap(LoadImage.menubar, (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.45 - slideY), null);
		else
			can.drawBitmap(LoadImage.menubar1, (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.45 - slideY), null);
		
		
		if(!isHomeBtnPressed)
			can.drawBitmap(LoadImage.menubar, (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.65 - slideY), null);
		else
			can.drawBitmap(LoadImage.menubar1, (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.65 - slideY), null);
		// Text is drawn after the bars so the labels sit on top of them.
		backTextDraw(can);
		// Runs only after the slide-out has finished; px/py hold the release point that started
		// it, tested against rectangles built at that moment.
		if(!isSecondSliding && !isFirstSliding)
		{
			// Continue only hides the menu and re-enables touch and updates, keeping the current
			// level state.
			if(resume.contains(px, py))
			{
				ApplicationView.backmove = false;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isUpdate = true;
				// Restores the starting offset and phase so the menu slides in again when it is
				// next opened.
				slideY = (int)(LoadImage.levelcomp.getHeight() + ApplicationView.displayH*0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
			else if(home.contains(px, py))
			{
				// Home clears the level result flags, asks for the level to be reset, leaves
				// playing mode and shows the home page.
				ApplicationView.islevelCleared = false;
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel 	= true;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;

				ApplicationView.backmove = false;
				ApplicationView.isUpdate = true;
				slideY = (int)(LoadImage.levelcomp.getHeight() + ApplicationView.displayH*0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
			else if(level.contains(px, py))
			{
				// Level does the same reset as home but opens the level page with levelno set to 1
				// instead of the home page.
				ApplicationView.islevelCleared = false;
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel 	= true;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = false;
				ApplicationView.backmove = false;
				ApplicationView.isPageLevel = true;
				ApplicationView.levelno = 1;
				ApplicationView.isUpdate = true;
				slideY = (int)(LoadImage.levelcomp.getHeight() + ApplicationView.displayH*0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
		}
	}

	/**
	 * Draws each string twice at the same point, first with the stroked outline paint and then
	 * filled over it, giving outlined text. Settings are reapplied on every call because sizes and
	 * colours change part way through.
	 */
	private void backTextDraw(Canvas canvas){
		outlinePaint.setTextSize(ApplicationView.displayH / 15f);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3.0f);	
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

		fillPaint.setTextSize(ApplicationView.displayH / 15f);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		
		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);
		
		// The title's x centres its measured width on the screen midline; y is 19% of displayH
		// minus slideY, so it moves with the bars.
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause),(float) ((ApplicationView.displayW  * 0.5f) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5)), (float) ((ApplicationView.displayH  * 0.19 - slideY )) , outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause),(float) ((ApplicationView.displayW  * 0.5f) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5)), (float) ((ApplicationView.displayH  * 0.19 - slideY )) , fillPaint);
		
		// Button labels use smaller text and swap colours, a white fill with a strokeColor
		// outline, the reverse of the title; each baseline sits 9% of displayH below its bar's
		// top.
		fillPaint.setTextSize(ApplicationView.displayH / 22f);
		outlinePaint.setTextSize(ApplicationView.displayH / 22f);		
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),(float) ((ApplicationView.displayW  * 0.5f) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5)), (float) ((ApplicationView.displayH  * 0.34 - slideY )) , outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),(float) ((ApplicationView.displayW  * 0.5f) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5)), (float) ((ApplicationView.displayH  * 0.34 - slideY )) , fillPaint);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.Level),(float) ((ApplicationView.displayW  * 0.5f) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.Level)) * 0.5)), (float) ((ApplicationView.displayH  * 0.54 - slideY )) , outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.Level),(float) ((ApplicationView.displayW  * 0.5f) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.Level))  * 0.5)), (float) ((ApplicationView.displayH  * 0.54 - slideY )) , fillPaint);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.home),(float) ((ApplicationView.displayW  * 0.5f) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5)), (float) ((ApplicationView.displayH  * 0.74 - slideY )) , outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.home),(float) ((ApplicationView.displayW  * 0.5f) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5)), (float) ((ApplicationView.displayH  * 0.74 - slideY )) , fillPaint);
		
	}

	static boolean isBackResume=false;

	/**
	 * Always returns true, consuming the event. Touches are only handled during phase one; after a
	 * bar is released, further touches are ignored until the menu resets.
	 */
	public boolean backtouch(MotionEvent event) {

		if(isFirstSliding && !isSecondSliding)
		{
		// Rectangles match the bars' drawn bounds at the current slideY, so hits follow the
		// sliding bars.
		resume = new Rect((int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.25 - slideY), (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2))+LoadImage.menubar.getWidth(), (int) (ApplicationView.displayH*0.25 - slideY) + LoadImage.menubar.getHeight());
		level = new Rect((int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.45 - slideY), (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2))+LoadImage.menubar.getWidth(), (int) (ApplicationView.displayH*0.45 - slideY) + LoadImage.menubar.getHeight());
		home = new Rect((int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2)), (int) (ApplicationView.displayH*0.65 - slideY), (int) (ApplicationView.displayW*0.5f-(LoadImage.menubar.getWidth()/2))+LoadImage.menubar.getWidth(), (int) (ApplicationView.displayH*0.65 - slideY) + LoadImage.menubar.getHeight());
		// A press marks the bar under the finger as held; the checks are exclusive, in the order
		// resume, home, level.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int)event.getX();
			py = (int)event.getY();
			if(resume.contains(px, py))
			{
				isResumeBtnPressed = true;
			}
			else if(home.contains(px, py))
			{
				isHomeBtnPressed = true;
			}
			else if(level.contains(px, py))
			{
				isLevelBtnPressed = true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int)event.getX();
			py = (int)event.getY();
			// A release clears the held mark even if the finger has moved off the bar.
			if(isHomeBtnPressed)
				isHomeBtnPressed = false;
			else if(isResumeBtnPressed)
				isResumeBtnPressed = false;
			else if(isLevelBtnPressed)
				isLevelBtnPressed = false;
			// Releasing over any bar starts the slide-out, and drawbutton later picks the action
			// from px/py; a release outside every bar leaves the menu open.
			if(resume.contains(px, py))
			{
				isFirstSliding = false;
				isSecondSliding = true;
			}

			else if(home.contains(px, py))
			{
				isFirstSliding = false;
				isSecondSliding = true;
			}
			else if(level.contains(px, py))
			{
				isFirstSliding = false;
				isSecondSliding = true;
			}
		}
	}

		return true;
	}
}
