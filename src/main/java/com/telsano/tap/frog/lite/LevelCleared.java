/*
 * Shows a level-complete panel over the game and handles its home and retry buttons. The panel
 * content slides down into place over several frames. A press on a button turns the score into
 * stars, may open another mode, saves per-mode best scores and star counts, and resets the round
 * counters. Releasing over a button starts a slide-out; when that ends, onlevelcompleted applies
 * the chosen action through ApplicationView flags and rearms the slide for next time. All game
 * state is shared through static fields of ApplicationView, AppActivity, LoadImage and MyTimer.
 * The exit check reads rectangles that only the touch handlers create, so a touch must come before
 * it.
 */
package com.telsano.tap.frog.lite;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Keeps the slide offset, the two slide phases and the last touch point for one panel. All
 * positions are fractions of ApplicationView.displayW and displayH, so the layout scales with the
 * screen.
 */
public class LevelCleared {
	public float blockW, blockH;
	/**
	 * Last touch point from onTouchDown or onTouchUp. onlevelcompleted tests it against home and
	 * retry only after the slide-out ends, so the action follows where the finger was lifted.
	 */
	int x,y;
	Paint paint = new Paint();
	Paint textStrokePaint = new Paint();
	Paint textFillPaint = new Paint();
	RectF rectBack = new RectF();
	Paint overlayPaint = new Paint();
	Paint stpaint = new Paint();
	/**
	 * Hit rectangles built by the touch handlers from the same formulas the draw uses for the home
	 * and retry bitmaps, taken at the slideY of the touch. They stay null until the first touch;
	 * the exit check only runs after a touch-up has set them.
	 */
	Rect home, retry;
	/**
	 * Star count from the last button press: tapFrog divided by frogScore, capped at 5. It is
	 * static, so every instance shares it.
	 */
	static int star = 0;
	/**
	 * Two-phase slide state. The first phase is the slide-in and the only phase in which touches
	 * are taken. The second phase is the slide-out after a release. When both are false, the
	 * slide-out has finished and the next draw applies the chosen action.
	 */
	boolean isFirstSliding = true;
	boolean isSecondSliding;
	/**
	 * Counts retry releases so that every fourth one shows an interstitial; the count belongs to
	 * this instance.
	 */
	int failedCounter=0;

	/**
	 * Vertical offset subtracted from every sliding y position. A larger value lifts the content
	 * up, so decreasing it moves the panel downward.
	 */
	int slideY;

	/**
	 * Starts slideY at the levelcomp height plus a tenth of the screen height. For example, a 300
	 * px bitmap and displayH 800 give 380, so the content starts 380 px above its resting place.
	 */
	public LevelCleared() {
		slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
	}

	/**
	 * Only stores the activity; slideY stays 0, so the slide-in test at the top of
	 * onlevelcompleted never moves the panel.
	 */
	public LevelCleared(Activity act) {
		this.activityRef = act;
	}

	Activity activityRef;

	/**
	 * Called once per frame to advance the slide, draw the overlay, texts, stars, star thresholds
	 * and buttons, and finally apply a finished button action. Pressed-state bitmaps follow the
	 * flags that the touch handlers set and clear.
	 */
	public void onlevelcompleted(Canvas c) {
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;

		paint.setColor(Color.WHITE);
		paint.setAlpha(100);

		stpaint.setStyle(Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.BLUE);

		// Slide-in moves the panel down by displayH/32 each frame while slideY is positive, and
		// the last step can overshoot below zero. With the 380 example and displayH 800 (step 25),
		// the values run 380, 355, ..., 5, then -20, where it stops. isFirstSliding stays true
		// until a touch-up.
		if (isFirstSliding) {
			if (slideY > 0)
				slideY = (int) (slideY - 0.03125f * ApplicationView.displayH);
		}
		// Slide-out keeps the same step until slideY passes minus (levelcomp height plus 1.5
		// blocks), pushing the content down past its rest position. It then clears isSecondSliding
		// so the exit check at the end of this method can run.
		if (isSecondSliding) {
			if (slideY > -(LoadImage.levelcomp.getHeight() + 1.5 * ApplicationView.blockH)) {
				slideY = (int) (slideY - 0.03125f * ApplicationView.displayH);
			}
			else  if(isSecondSliding)
			{
				isSecondSliding=false;
			}
		}

		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setAlpha(150);

		// Dims the whole screen with black at alpha 150. The levelcomp bitmap is then drawn at the
		// fixed origin and does not slide.
		c.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), overlayPaint);

		c.drawBitmap(LoadImage.levelcomp, 0, 0, null);

		// Outlined text comes from drawing each string twice at the same point: first with the
		// blue stroke paint, then with the white fill paint on top.
		textStrokePaint.setTextSize(ApplicationView.displayH / 10);
		textStrokePaint.setAntiAlias(true);
		textStrokePaint.setSubpixelText(true);
		textStrokePaint.setStyle(Style.STROKE);
		textStrokePaint.setStrokeWidth(3);
		textStrokePaint.setColor(Color.BLUE);

		textFillPaint.setTextSize(ApplicationView.displayH / 10);
		textFillPaint.setAntiAlias(true);
		textFillPaint.setSubpixelText(true);// subpixel text rendering
		textFillPaint.setTypeface(AppActivity.text);
		textStrokePaint.setTypeface(AppActivity.text);
		textFillPaint.setColor(Color.WHITE);
		// Titles longer than 18 characters drop from displayH/10 to displayH/25 so they take less
		// width.
		if (ApplicationView.ctx.getString(R.string.LevelComplted).length() > 18) {
			textStrokePaint.setTextSize(ApplicationView.displayH / 25);
			textFillPaint.setTextSize(ApplicationView.displayH / 25);
		}
		// Centres the title by subtracting half its measured width from half the screen width. For
		// example, a 300 px string on a 720 px screen starts at x 210.
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),
				(int) (0.5 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)))),
				(float) (ApplicationView.displayH * 0.15 - slideY), textStrokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),
				(int) (0.5 * ApplicationView.displayW - 0.5 * (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)))),
				(float) (ApplicationView.displayH * 0.15 - slideY), textFillPaint);
		// draw scores........
		textStrokePaint.setTextSize(ApplicationView.displayH / 12);
		textFillPaint.setTextSize(ApplicationView.displayH / 12);
		// Labels and values are placed by subtracting half the width of a reference string from a
		// screen fraction. Here both passes measure with the stroke paint, so the outline and the
		// fill share one x.
		c.drawText((ApplicationView.ctx.getString(R.string.score) + ":"),
				(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.score)))),
				(float) (ApplicationView.displayH * 0.37 - slideY), textStrokePaint);

		c.drawText((ApplicationView.ctx.getString(R.string.score) + ":"),
				(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.score)))),
				(float) (ApplicationView.displayH * 0.37 - slideY), textFillPaint);
		// Each mode number from 1 to 5 picks its own best-score field and mode-name label, and in
		// every branch the current score shown is tapFrog. Any other mode number draws neither the
		// values nor the label. Mode 1 places its best score at 0.77 of the width, the others at
		// 0.8.
		if (ApplicationView.modeNumber == 1) {
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);

			c.drawText(String.valueOf(AppActivity.bestScore1), (int) (0.77 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(AppActivity.bestScore1), (int) (0.77 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);
			c.drawText((ApplicationView.ctx.getString(R.string.frog)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.frog)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textStrokePaint);

			c.drawText((ApplicationView.ctx.getString(R.string.frog)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.frog)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textFillPaint);

		} else if (ApplicationView.modeNumber == 2) {
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);

			c.drawText(String.valueOf(AppActivity.bestScore2), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(AppActivity.bestScore2), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);
			c.drawText((ApplicationView.ctx.getString(R.string.frog)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.frog)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textStrokePaint);

			c.drawText((ApplicationView.ctx.getString(R.string.frog)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.frog)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textFillPaint);

		} else if (ApplicationView.modeNumber == 5) {
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);

			c.drawText(String.valueOf(AppActivity.bestScore5), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(AppActivity.bestScore5), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);
			c.drawText((ApplicationView.ctx.getString(R.string.asteroids)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.asteroids)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textStrokePaint);

			c.drawText((ApplicationView.ctx.getString(R.string.asteroids)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.asteroids)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textFillPaint);

		} else if (ApplicationView.modeNumber == 4) {
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);

			c.drawText(String.valueOf(AppActivity.bestScore4), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(AppActivity.bestScore4), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);
			c.drawText((ApplicationView.ctx.getString(R.string.fruit)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.fruit)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textStrokePaint);

			c.drawText((ApplicationView.ctx.getString(R.string.fruit)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.fruit)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textFillPaint);

		} else if (ApplicationView.modeNumber == 3) {
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(ApplicationView.tapFrog), (int) (0.4 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);

			c.drawText(String.valueOf(AppActivity.bestScore3), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textStrokePaint);
			c.drawText(String.valueOf(AppActivity.bestScore3), (int) (0.8 * ApplicationView.displayW - 0.5
					* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))), (float) (ApplicationView.displayH * 0.47 - slideY),
					textFillPaint);
			c.drawText((ApplicationView.ctx.getString(R.string.gifts)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.gifts)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textStrokePaint);

			c.drawText((ApplicationView.ctx.getString(R.string.gifts)),
					(int) (0.3 * ApplicationView.displayW - 0.5 * (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.gifts)))),
					(float) (ApplicationView.displayH * 0.55 - slideY), textFillPaint);

		}

		c.drawText(ApplicationView.ctx.getString(R.string.bestScore) + ":",
				(int) (0.7 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))),
				(float) (ApplicationView.displayH * 0.37 - slideY), textStrokePaint);

		c.drawText(ApplicationView.ctx.getString(R.string.bestScore) + ":",
				(int) (0.7 * ApplicationView.displayW - 0.5 * (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.bestScore)))),
				(float) (ApplicationView.displayH * 0.37 - slideY), textFillPaint);


		// Five blank stars are drawn first, starting at 0.18 of the width and spaced 0.06 of the
		// width apart. Yellow stars then cover the first levelpgStar of them.
		for (int i = 0; i < 5; i++) {
			c.drawBitmap(LoadImage.starblanksingle, (int) (0.18f * ApplicationView.displayW) + (int) (0.06f * ApplicationView.displayW * i),
					0.59f * ApplicationView.displayH - slideY, null);
		}
		System.out.println("MyTimer.levelpgStar levelCleared = " + MyTimer.levelpgStar);
		// Caps the filled count at 5 so the yellow loop stays within the five blank slots. A zero
		// or negative count draws no yellow star.
		if (MyTimer.levelpgStar > 5) {
			MyTimer.levelpgStar = 5;
			System.out.println("levelpgStar In Star IFFFFF Home" + star);
		}
		for (int i = 0; i < MyTimer.levelpgStar; i++) {

			c.drawBitmap(LoadImage.staryellowsingle, (int) (0.18f * ApplicationView.displayW) + (int) (0.06f * ApplicationView.displayW * i),
					0.59f * ApplicationView.displayH - slideY, null);
		}

		textStrokePaint.setTextSize(ApplicationView.displayH / 25);
		textFillPaint.setTextSize(ApplicationView.displayH / 25);

		// The square row shows the score needed for each star, frogScore times 1 to 5. With
		// frogScore 10 the labels read 10, 20, 30, 40, 50, matching the tapFrog / frogScore rule
		// in onTouchDown. The row is hidden while the home button is held.
		if (!ApplicationView.isMenuBtnPressed) {

			for (int i = 0; i < 5; i++) {
				c.drawBitmap(LoadImage.square1, 0.18f * ApplicationView.displayW + 0.06f * ApplicationView.displayW * i, (float) (ApplicationView.displayH * 0.7
						- slideY), null);
			}

			for (int i = 0; i < 5; i++) {

				c.drawText(String.valueOf(ApplicationView.frogScore * i + ApplicationView.frogScore), (int) (0.215 * ApplicationView.displayW - 0.5
						* (textStrokePaint.measureText(ApplicationView.ctx.getString(R.string.frog))))
						+ 0.06f * ApplicationView.displayW * i, (float) (ApplicationView.displayH * 0.76 - slideY), textStrokePaint);

				c.drawText(String.valueOf(ApplicationView.frogScore * i + ApplicationView.frogScore), (int) (0.215 * ApplicationView.displayW - 0.5
						* (textFillPaint.measureText(ApplicationView.ctx.getString(R.string.frog))))
						+ 0.06f * ApplicationView.displayW * i, (float) (ApplicationView.displayH * 0.76 - slideY), textFillPaint);
			}
		}

		// The pressed flags set in onTouchDown swap in the home1 and retry1 bitmaps until
		// onTouchUp clears them.
		if (!ApplicationView.isMenuBtnPressed) {
			c.drawBitmap(LoadImage.home, (ApplicationView.displayW * 0.65f - (LoadImage.home.getWidth())), (float) (ApplicationView.displayH * 0.6 - slideY),
					null);
		} else
			c.drawBitmap(LoadImage.home1, (ApplicationView.displayW * 0.65f - (LoadImage.home.getWidth())), (float) (ApplicationView.displayH * 0.6 - slideY),
					null);

		if (!ApplicationView.isNextBtnPressed) {
			c.drawBitmap(LoadImage.retry, (ApplicationView.displayW * 0.75f), (float) (ApplicationView.displayH * 0.6 - slideY), null);
		} else
			c.drawBitmap(LoadImage.retry1, (ApplicationView.displayW * 0.75f), (float) (ApplicationView.displayH * 0.6 - slideY), null);
		// Runs only once the slide-out has ended, using the point and rectangles saved by
		// onTouchUp. Home leaves playing mode for the home page; retry only resets the level. Both
		// restore slideY and the slide phases so the panel slides in again next time. A press on
		// home released on retry records results through the home path but performs retry.
		if (!isSecondSliding && !isFirstSliding) {
			if (home.contains(x, y)) {

				ApplicationView.islevelCleared = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;
				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
				isFirstSliding = true;
				isSecondSliding = false;

			} else if (retry.contains(x, y)) {

				ApplicationView.backmove = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.resetGameLevel = true;
				ApplicationView.islevelCleared = false;
				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
				isFirstSliding = true;
				isSecondSliding = false;

			}
		}

	}

	/**
	 * Accepts a press only during the first phase. It saves the point and rebuilds both hit
	 * rectangles. On home or retry it computes stars, may open a mode, records per-mode bests and
	 * resets the round counters; a press elsewhere only updates the point and rectangles.
	 */
	public void onTouchDown(int x_dn, int y_dn) {

		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;
		if (isFirstSliding && !isSecondSliding) {
			x = x_dn;
			y = y_dn;

			// The rectangles copy the draw formulas: home's right edge sits at 0.65 of the width
			// and retry's left edge at 0.75. Both tops are at 0.6 of the height minus the current
			// slideY.
			home = new Rect((int) (ApplicationView.displayW * 0.65f - (LoadImage.home.getWidth())), (int) (ApplicationView.displayH * 0.6 - slideY),
					(int) (ApplicationView.displayW * 0.65f), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());

			retry = new Rect((int) (ApplicationView.displayW * 0.75f), (int) (ApplicationView.displayH * 0.6 - slideY),
					(int) (ApplicationView.displayW * 0.75f + (LoadImage.retry.getWidth())), (int) (ApplicationView.displayH * 0.6 - slideY)
							+ LoadImage.retry.getHeight());

			if (home.contains(x_dn, y_dn)) {
				ApplicationView.isMenuBtnPressed = true;

				// Integer division gives whole stars; for example, tapFrog 34 with frogScore 10
				// gives 3. A frogScore of 0 makes this division throw ArithmeticException.
				star = ApplicationView.tapFrog / ApplicationView.frogScore;
				AppActivity appref = (AppActivity) ApplicationView.ctx;

				System.out.println("star divided answer = " + star);
				if (star > 5) {
					star = 5;
					System.out.println("In Star IFFFFF Home" + star);
				}
				// Reaching three stars (tapFrog at least three times frogScore) raises openMode by
				// one. This happens only when modeNumber is at least openMode, so a lower mode
				// number leaves openMode unchanged.
				if (ApplicationView.tapFrog >= ApplicationView.frogScore * 3 && ApplicationView.modeNumber >= AppActivity.openMode) {
					AppActivity.openMode++;

				}
				// Best score and best star count are kept separately for each mode. Each
				// improvement is written with saveState and then read back with getState straight
				// away.
				if (ApplicationView.modeNumber == 1) {

					if (ApplicationView.tapFrog > AppActivity.bestScore1) {
						AppActivity.bestScore1 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star1) {
						AppActivity.star1 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 2) {

					if (ApplicationView.tapFrog > AppActivity.bestScore2) {
						AppActivity.bestScore2 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star2) {
						AppActivity.star2 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 5) {

					if (ApplicationView.tapFrog > AppActivity.bestScore5) {
						AppActivity.bestScore5 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star5) {
						AppActivity.star5 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 4) {

					if (ApplicationView.tapFrog > AppActivity.bestScore4) {
						AppActivity.bestScore4 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star4) {
						AppActivity.star4 = star;
						appref.saveState();
						appref.getState();
					}
					// Only the home path calls resetGameLevel4 for mode 4; the retry path does
					// not.
					ApplicationView.resetGameLevel4();

				} else if (ApplicationView.modeNumber == 3) {

					if (ApplicationView.tapFrog > AppActivity.bestScore3) {
						AppActivity.bestScore3 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star3) {
						AppActivity.star3 = star;
						appref.saveState();
						appref.getState();
					}

				}

				// Clears the round counters after the results are recorded, so the score must be
				// read before this point. The home path also resets rect_x.
				ApplicationView.levelno = 1;
				ApplicationView.tapFrog = 0;
				ApplicationView.rect_x = 1;
				ApplicationView.totalFrog2 = 0;

			}
			else if (retry.contains(x_dn, y_dn)) {

				ApplicationView.isNextBtnPressed = true;
				// Uses the same star rule as the home path; the >= 5 test here gives the same cap
				// as the > 5 test there.
				star = ApplicationView.tapFrog / ApplicationView.frogScore;
				if (star >= 5) {
					star = 5;
					System.out.println("In Star IFFFFF retry");
				}
				System.out.println("star retry = " + star);
				// Uses the same unlock rule as the home path, checked before the per-mode bests
				// are saved.
				if (ApplicationView.tapFrog >= ApplicationView.frogScore * 3 && ApplicationView.modeNumber >= AppActivity.openMode) {
					AppActivity.openMode++;

				}

				AppActivity appref = (AppActivity) ApplicationView.ctx;
				if (ApplicationView.modeNumber == 1) {

					if (ApplicationView.tapFrog > AppActivity.bestScore1) {
						AppActivity.bestScore1 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star1) {
						AppActivity.star1 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 2) {

					if (ApplicationView.tapFrog > AppActivity.bestScore2) {
						AppActivity.bestScore2 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star2) {
						AppActivity.star2 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 5) {

					if (ApplicationView.tapFrog > AppActivity.bestScore5) {
						AppActivity.bestScore5 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star5) {
						AppActivity.star5 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 4) {

					if (ApplicationView.tapFrog > AppActivity.bestScore4) {
						AppActivity.bestScore4 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star4) {
						AppActivity.star4 = star;
						appref.saveState();
						appref.getState();
					}

				} else if (ApplicationView.modeNumber == 3) {

					if (ApplicationView.tapFrog > AppActivity.bestScore3) {
						AppActivity.bestScore3 = ApplicationView.tapFrog;
						appref.saveState();
						appref.getState();

					}
					if (star > AppActivity.star3) {
						AppActivity.star3 = star;
						appref.saveState();
						appref.getState();
					}

				}

				// Retry resets the level number, score and totalFrog2, but unlike home it leaves
				// rect_x as it is.
				ApplicationView.levelno = 1;
				ApplicationView.tapFrog = 0;
				ApplicationView.totalFrog2 = 0;

			}
		}

	}

	/**
	 * Accepts a release only during the first phase, saving the point and rebuilding the
	 * rectangles at the current slideY. A release over a button starts the slide-out; the action
	 * itself waits for onlevelcompleted to see the slide finish.
	 */
	public void onTouchUp(int x_up, int y_up) {

		if (isFirstSliding && !isSecondSliding) {

			x = x_up;
			y = y_up;

			home = new Rect((int) (ApplicationView.displayW * 0.65f - (LoadImage.home.getWidth())), (int) (ApplicationView.displayH * 0.6 - slideY),
					(int) (ApplicationView.displayW * 0.65f), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());

			retry = new Rect((int) (ApplicationView.displayW * 0.75f), (int) (ApplicationView.displayH * 0.6 - slideY),
					(int) (ApplicationView.displayW * 0.75f + (LoadImage.retry.getWidth())), (int) (ApplicationView.displayH * 0.6 - slideY)
							+ LoadImage.retry.getHeight());
			// Sets backmove on every release in the first phase, before the hit tests. The exit
			// code in onlevelcompleted sets it back to false.
			ApplicationView.backmove = true;
			// Clears only one pressed flag per release, checking the retry flag first. A release
			// anywhere, even outside both buttons, clears it.
			if (ApplicationView.isNextBtnPressed) {
				ApplicationView.isNextBtnPressed = false;
			} else if (ApplicationView.isMenuBtnPressed) {
				ApplicationView.isMenuBtnPressed = false;
			}

			// A release over home tries to show an interstitial, ignoring any exception it throws,
			// and then starts the slide-out.
			if (home.contains(x_up, y_up)) {
				try {
					AppActivity.showInterstitial();
				} catch (Exception e) {
				}
				isFirstSliding = false;
				isSecondSliding = true;

				
			} else if (retry.contains(x_up, y_up)) {
				// Shows an interstitial on every fourth retry release: counts 1, 2 and 3 show
				// nothing, and count 4 shows one and resets to 0.
				failedCounter = failedCounter + 1;
				if (failedCounter == 4) {
					failedCounter = 0;
					try {
						AppActivity.showInterstitial();
					} catch (Exception e) {

					}}
				
				// Entering the second phase also blocks further presses until onlevelcompleted
				// restores isFirstSliding.
				isFirstSliding = false;
				isSecondSliding = true;
			}
		}
	

	}

}
