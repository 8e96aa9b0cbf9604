/*
 * Draws the frog tap counter, made of the tap string, a colon and ApplicationView.tapFrog, as
 * outlined text near the top right of the screen.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawString {
	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();
	public float blockW;
	public float blockH;

	public void drawTapText(Canvas c) {

		// blockW and blockH are refreshed from ApplicationView on every call.
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;

		outlinePaint.setTypeface(AppActivity.text);
		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setColor(ApplicationView.ctx.getResources()
				.getColor(R.color.white));
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2.0f);
		// Text height is 1/24 of displayH, e.g. 50 px on a screen 1200 px tall.
		outlinePaint.setTextSize(ApplicationView.displayH / 24f);
		
		fillPaint.setTextSize(ApplicationView.displayH / 24f);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));

		// x centres the text on 95% of displayW. The outline pass is drawn first and the fill pass
		// over it at the same point; both are measured with outlinePaint, whose text size equals
		// fillPaint's.
		c.drawText(
				(ApplicationView.ctx.getString(R.string.tap) + ":" + ApplicationView.tapFrog),
				(int) ((ApplicationView.displayW * 0.95) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.tap) + ":"+ ApplicationView.tapFrog) * 0.5)),
				(float) ((ApplicationView.displayH * 0.19)), outlinePaint);
		c.drawText(
				(ApplicationView.ctx.getString(R.string.tap) + ":" + ApplicationView.tapFrog),
				(int) ((ApplicationView.displayW * 0.95) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.tap) + ":"+ ApplicationView.tapFrog) * 0.5)),
				(float) ((ApplicationView.displayH * 0.19)), fillPaint);

	}
}
