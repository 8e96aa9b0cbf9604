/*
 * Shows a quit confirmation as two buttons over a dimmed screen. Releasing on yes exits the
 * activity, and releasing on no clears ApplicationView.isexitpage. buttons() rebuilds both static
 * hit rectangles from the display size and is called before every draw and every touch, so drawing
 * and hit testing always use the same positions.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class QuitePage {

	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();
	Paint overlayPaint = new Paint();
	static Rect yes, no;
	boolean isYesBtnPressed = false, isNoBtnPressed = false;
	int px = 0, py = 0;

	private void buttons() {
		int top = (int) (ApplicationView.displayH * 0.5f);
		// Yes ends at 48% of the width and no starts at 52%. With displayW 1000 and a 300 px bar,
		// yes spans 180 to 480 and no spans 520 to 820.
		int yesLeft = (int) (ApplicationView.displayW * 0.48f) - LoadImage.menubar.getWidth();
		int noLeft = (int) (ApplicationView.displayW * 0.52f);
		yes = new Rect(yesLeft, top, yesLeft + LoadImage.menubar.getWidth(), top + LoadImage.menubar.getHeight());
		no = new Rect(noLeft, top, noLeft + LoadImage.menubar.getWidth(), top + LoadImage.menubar.getHeight());
	}

	public void drawexitbutton(Canvas can) {

		buttons();
		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), overlayPaint);
		can.drawBitmap(isYesBtnPressed ? LoadImage.menubar1 : LoadImage.menubar, yes.left, yes.top, null);
		can.drawBitmap(isNoBtnPressed ? LoadImage.menubar1 : LoadImage.menubar, no.left, no.top, null);

		outlinePaint.setTextSize(ApplicationView.displayH / 15f);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3.0f);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		outlinePaint.setTypeface(AppActivity.text);
		fillPaint.setTextSize(ApplicationView.displayH / 15f);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		fillPaint.setTypeface(AppActivity.text);

		drawText(can, ApplicationView.ctx.getString(R.string.quit), ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.35f);
		// Moving the baseline down a third of the text size roughly centres the label vertically.
		// At a text size of 60 it sits 20 px below the button's centre.
		drawText(can, ApplicationView.ctx.getString(R.string.yes), yes.exactCenterX(), yes.exactCenterY() + outlinePaint.getTextSize() / 3);
		drawText(can, ApplicationView.ctx.getString(R.string.no), no.exactCenterX(), no.exactCenterY() + outlinePaint.getTextSize() / 3);
	}

	private void drawText(Canvas canvas, String text, float centreX, float y) {
		// The stroke goes first and the fill on top, giving outlined text centred on centreX.
		canvas.drawText(text, centreX - outlinePaint.measureText(text) * 0.5f, y, outlinePaint);
		canvas.drawText(text, centreX - outlinePaint.measureText(text) * 0.5f, y, fillPaint);
	}

	public boolean exitTouch(MotionEvent event) {

		buttons();
		px = (int) event.getX();
		py = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isYesBtnPressed = yes.contains(px, py);
			isNoBtnPressed = no.contains(px, py);
		}
		// Release clears both highlights. A release outside both buttons does nothing more, so the
		// dialog stays open.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isYesBtnPressed = false;
			isNoBtnPressed = false;
			if (yes.contains(px, py)) {
				((AppActivity) ApplicationView.ctx).exit();
			}
			else if (no.contains(px, py)) {
				ApplicationView.isexitpage = false;
			}
		}
		return true;
	}
}
