/*
 * Draws the home screen and turns touches on it into navigation. homepagedraw paints the
 * background, the play button on the right and a left column of more-apps, option and share
 * buttons, then menudraw writes the play label. homeTouch rebuilds the same button rectangles on
 * every event, so both methods must keep the same layout numbers. A press swaps in the pressed
 * image. The release point then starts level one, opens the default link, switches to options, or
 * shows a share chooser.
 */
package com.telsano.tap.frog.lite;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage {
	
	/**
	 * While false, homeTouch ignores every event; the option button clears it when handing input
	 * to Options.
	 */
	static boolean isHomeTouch = true;
	static boolean isOptionPage =false;
	int btnX,btnY;
	Rect optionRect;
	boolean isPlayBtnPressed = false; 
	boolean isMoreBtnPressed=false;
	boolean isOptionBtnPressed=false;
	boolean isShareBtnPressed = false;
	Rect playRect;
	Rect moreAppRect;
	Rect shareRect;
	int touchX;
	int touchY;
	Paint textPaint = new Paint(); 
	Paint highlightPaint = new Paint();
	int dist = 0;
	public void homepagedraw(Canvas canv) 
	{
		canv.drawBitmap(LoadImage.homebg, 0, 0, null);
		btnX = (int) (.77 * ApplicationView.displayW);
		btnY = (int) (.62 * ApplicationView.displayH);
		dist = 0;
		if(!isPlayBtnPressed)
			canv.drawBitmap(LoadImage.homeBtn, btnX, btnY + dist, null);
		else 
			canv.drawBitmap(LoadImage.homeBtn1, btnX, btnY + dist, null);
	//More application button
		btnX = (int) (.02    * ApplicationView.displayW);			
		btnY = (int) (.3  * ApplicationView.displayH);
		dist =  0;
		if(!isMoreBtnPressed)
			canv.drawBitmap(LoadImage.moreapps, btnX, btnY, null);
		else
			canv.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);
	//option button
		btnX = (int) (.02    * ApplicationView.displayW);			
		// The left column steps by the option height h: more-apps sits at 0.3H, option at 0.3H +
		// 1.5h, and share at 0.3H + 3h. Example: with H of 800 and h of 100, the tops are at 240,
		// 390 and 540.
		btnY = (int) (.3   * ApplicationView.displayH + LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2;
		if(!isOptionBtnPressed)
			canv.drawBitmap(LoadImage.option, btnX, btnY + dist, null);
		else
			canv.drawBitmap(LoadImage.option1, btnX, btnY + dist, null);
	//share button
		btnX = (int) (.02    * ApplicationView.displayW);			
		btnY = (int) (.3   * ApplicationView.displayH + LoadImage.option.getHeight() *2);
		dist = (LoadImage.option.getHeight() * 2)/2;
		if(!isShareBtnPressed)
			canv.drawBitmap(LoadImage.share, btnX, btnY + dist, null);
		else
			canv.drawBitmap(LoadImage.share1, btnX, btnY + dist, null);
	
	//menu
		menudraw(canv);
		
	}
	/**
	 * Always returns true, so each event counts as consumed even when isHomeTouch is false.
	 */
	public boolean  homeTouch(MotionEvent e) 
	{
		btnX = (int) (.77   * ApplicationView.displayW );
		btnY = (int) (.62   * ApplicationView.displayH);
		dist = 0;
		playRect = new Rect(btnX, btnY + dist, btnX + LoadImage.homeBtn.getWidth(), btnY + dist + LoadImage.homeBtn.getHeight());
	//more application button
		btnX = (int) (.02    * ApplicationView.displayW );
		btnY = (int) (.3   * ApplicationView.displayH );
		dist = 0;
		moreAppRect = new Rect(btnX, btnY + dist, btnX +LoadImage.moreapps.getWidth(), btnY + dist +LoadImage.moreapps.getHeight());
	//option button
		btnX = (int) (.02    * ApplicationView.displayW );
		btnY = (int) (.3   * ApplicationView.displayH + LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2;
		optionRect = new Rect(btnX, btnY + dist, btnX +LoadImage.option.getWidth(), btnY + dist +LoadImage.option.getHeight());
	//share button
		btnX = (int) (.02    * ApplicationView.displayW );
		btnY = (int) (.3   * ApplicationView.displayH + LoadImage.option.getHeight() * 2);
		dist = LoadImage.option.getHeight()/2 * 2;
		shareRect = new Rect(btnX, btnY + dist, btnX + LoadImage.share.getWidth(), btnY + dist + LoadImage.share.getHeight());

		if(isHomeTouch)
		{
			// A press only marks the first button whose rectangle holds the point.
			if(e.getAction() == MotionEvent.ACTION_DOWN)
			{
				touchX = (int) e.getX();
				touchY = (int) e.getY();
				if(playRect.contains(touchX,touchY))
				{
					isPlayBtnPressed = true;	
				}
				else if(moreAppRect.contains(touchX,touchY))
				{
					isMoreBtnPressed = true;
				}
				else if(optionRect.contains(touchX,touchY))
				{
					isOptionBtnPressed = true;
				}
				else if(shareRect.contains(touchX,touchY))
				{
					isShareBtnPressed = true;
				}
			}
			if(e.getAction() == MotionEvent.ACTION_UP)
			{
				touchX = (int) e.getX();
				touchY = (int) e.getY();
				// One press sets at most one flag, and this clears the first set flag.
				if(isPlayBtnPressed)
				{
					isPlayBtnPressed = false;
				}
				else if(isMoreBtnPressed)
				{
					isMoreBtnPressed=false;
				}
				else if(isOptionBtnPressed)
				{
					isOptionBtnPressed = false;
				}
				else if(isShareBtnPressed)
				{
					isShareBtnPressed = false;
				}
				
				// The release point alone picks the action, whatever was pressed; a release
				// outside all buttons does nothing.
				if(playRect.contains(touchX,touchY))
				{
					ApplicationView.ishomepage = false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.isPlayingMode =  true;
					ApplicationView.isPageLevel = true;
					ApplicationView.levelno = 1;
				}
				else if(moreAppRect.contains(touchX,touchY))
				{
					Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(in);				
				}
				else if(optionRect.contains(touchX,touchY))
				{
					// Stops this page from reacting until isHomeTouch is set true again.
					ApplicationView.isOptionPage = true;
					Options.isOptionTouch = true;
					isHomeTouch = false;
				}
				else if(shareRect.contains(touchX,touchY))
				{
					shareTextUrl();
				}
			}
		}
		return true;
	}
	private void shareTextUrl(){
		// Sends the rate link as plain text through the system chooser.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The share screen is cleared from the task when the task is reset, so a relaunch lands on
		// this app's own screen.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Play with more entertaining games :");
		share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);

		ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
		
	}
	public void menudraw(Canvas canvas) 
	{
		
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setStyle(Style.STROKE);
		textPaint.setStrokeWidth(2);
		highlightPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		highlightPaint.setAntiAlias(true);
		highlightPaint.setSubpixelText(true);
		// Text is drawn as a 2-pixel strokeColor outline, then filled white on top.
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		
		textPaint.setTypeface(AppActivity.text);
		highlightPaint.setTypeface(AppActivity.text);
		textPaint.setTextSize(ApplicationView.displayH/20);
		highlightPaint.setTextSize(ApplicationView.displayH/20);
	//play
		btnX = (int) (.77   * ApplicationView.displayW) + LoadImage.homeBtn.getWidth()/2;
		btnY = (int) (.62   * ApplicationView.displayH + LoadImage.homeBtn.getHeight() *.7);
		dist = 0;
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float)(btnX - textPaint.measureText(ApplicationView.ctx.getString(R.string.play))* .5), (float) (btnY + dist), textPaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float)(btnX - textPaint.measureText(ApplicationView.ctx.getString(R.string.play))* .5), (float) (btnY + dist), highlightPaint);
	
	}

}
