/*
 * Draws a dimmed overlay showing either the help text, the about text, or an options menu of three
 * bars, and turns touches into page changes. Pressing a bar highlights it, and releasing on it
 * opens settings, help or about. After a page opens, isOptionTouch is cleared and later events are
 * ignored. Bar hit areas come from menubarRect, which copies drawMenubar's placement, so the touch
 * areas and the drawn bars stay matched.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Options {

	/**
	 * When false, optionTouch consumes events without acting on them. It is cleared as soon as one
	 * of the three pages is opened.
	 */
	static boolean isOptionTouch = false;
	static boolean isHelpPage = false;
	static boolean isAboutPage = false;
	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();
	Paint overlayPaint = new Paint();
	static Rect setting, help, about;
	boolean isSettingBtnPressed = false, isHelpBtnPressed = false, isAboutBtnPressed = false;
	int px = 0, py = 0;

	public void drawOptionPage(Canvas can) {

		overlayPaint.setColor(Color.BLACK);
		// An alpha of 150 out of 255 dims the scene behind instead of hiding it.
		overlayPaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), overlayPaint);
		setPaint(ApplicationView.displayH / 15f);

		if (isHelpPage) {
			drawCentredText(can, ApplicationView.ctx.getString(R.string.help), 0.19f);
			setPaint(ApplicationView.displayH / 22f);
			String[] lines = ApplicationView.ctx.getResources().getStringArray(R.array.helpText);
			for (int i = 0; i < lines.length; i++) {
				// Help lines start at 34% of the height and step down by 10% each, so the third
				// line (i = 2) sits at 0.54 of displayH.
				drawCentredText(can, lines[i], 0.34f + 0.1f * i);
			}
		}
		else if (isAboutPage) {
			drawCentredText(can, ApplicationView.ctx.getString(R.string.about), 0.19f);
			drawCentredText(can, ApplicationView.ctx.getString(R.string.app_name), 0.44f);
			setPaint(ApplicationView.displayH / 22f);
			drawCentredText(can, ApplicationView.ctx.getString(R.string.version), 0.54f);
		}
		else {
			drawCentredText(can, ApplicationView.ctx.getString(R.string.option), 0.19f);
			drawMenubar(can, isSettingBtnPressed, 0.25f);
			drawMenubar(can, isHelpBtnPressed, 0.45f);
			drawMenubar(can, isAboutBtnPressed, 0.65f);
			setPaint(ApplicationView.displayH / 22f);
			drawCentredText(can, ApplicationView.ctx.getString(R.string.setting), 0.34f);
			drawCentredText(can, ApplicationView.ctx.getString(R.string.help), 0.54f);
			drawCentredText(can, ApplicationView.ctx.getString(R.string.about), 0.74f);
		}
	}

	private void drawMenubar(Canvas can, boolean isPressed, float top) {
		// The bar is centred using the unpressed bitmap's width, even when the pressed bitmap is
		// drawn.
		can.drawBitmap(isPressed ? LoadImage.menubar1 : LoadImage.menubar, (int) (ApplicationView.displayW * 0.5f - (LoadImage.menubar.getWidth() / 2)),
				(int) (ApplicationView.displayH * top), null);
	}

	private void setPaint(float size) {
		outlinePaint.setTextSize(size);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3.0f);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		outlinePaint.setTypeface(AppActivity.text);
		fillPaint.setTextSize(size);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		fillPaint.setTypeface(AppActivity.text);
	}

	private void drawCentredText(Canvas canvas, String text, float y) {
		// Centres using the outline paint's width. For example, displayW 800 and a 200 px text
		// gives x = 400 - 100 = 300.
		float x = (ApplicationView.displayW * 0.5f) - (outlinePaint.measureText(text) * 0.5f);
		canvas.drawText(text, x, ApplicationView.displayH * y, outlinePaint);
		// The fill is drawn over the stroke, so the text gets a coloured border.
		canvas.drawText(text, x, ApplicationView.displayH * y, fillPaint);
	}

	private Rect menubarRect(float top) {
		int left = (int) (ApplicationView.displayW * 0.5f - (LoadImage.menubar.getWidth() / 2));
		// Uses the same left and top as drawMenubar, so each rectangle covers exactly the bar
		// drawn at that fraction.
		return new Rect(left, (int) (ApplicationView.displayH * top), left + LoadImage.menubar.getWidth(),
				(int) (ApplicationView.displayH * top) + LoadImage.menubar.getHeight());
	}

	public boolean optionTouch(MotionEvent event) {

		if (!isOptionTouch) {
			return true;
		}
		// The rectangles are rebuilt on every event, so they follow the current display size.
		setting = menubarRect(0.25f);
		help = menubarRect(0.45f);
		about = menubarRect(0.65f);
		px = (int) event.getX();
		py = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isSettingBtnPressed = setting.contains(px, py);
			isHelpBtnPressed = help.contains(px, py);
			isAboutBtnPressed = about.contains(px, py);
		}
		// Release clears every highlight, and a page opens only if the finger lifts inside a bar.
		// Sliding off before release cancels. Bars are tested in the order settings, help, about.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isSettingBtnPressed = false;
			isHelpBtnPressed = false;
			isAboutBtnPressed = false;
			if (setting.contains(px, py)) {
				ApplicationView.isSettingPage = true;
				isOptionTouch = false;
			}
			else if (help.contains(px, py)) {
				isHelpPage = true;
				isOptionTouch = false;
			}
			else if (about.contains(px, py)) {
				isAboutPage = true;
				isOptionTouch = false;
			}
		}
		return true;
	}
}
