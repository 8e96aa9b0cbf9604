/*
 * Runs a drawing loop on its own thread. While the running flag is set, it locks the holder's
 * canvas, lets the view draw on it, posts it, then sleeps about 16 ms per pass.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class AppThread extends Thread {

	static final long frameTime = 16;
	SurfaceHolder surfaceHolder;
	ApplicationView appView;
	/**
	 * Volatile so that setRunning(false) called from another thread is seen here; the loop then
	 * stops after its current pass.
	 */
	volatile boolean isRunning = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder holder, ApplicationView view) {
		surfaceHolder = holder;
		appView = view;
	}

	public void setRunning(boolean run) {
		isRunning = run;
	}

	@Override
	public void run() {
		Canvas c;
		while (isRunning) {
			c = null;
			try {
				c = surfaceHolder.lockCanvas(null);
				// no surface yet: nothing to draw on
				if (c != null) {
					synchronized (surfaceHolder) {
						appView.onDraw(c);
					}
				}
			} finally {
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			try {
				sleep(frameTime);
			} catch (InterruptedException e) {
			}
		}
	}
}
