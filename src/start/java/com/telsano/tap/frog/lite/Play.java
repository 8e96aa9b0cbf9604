/*
 * Drives the game on Robolectric's main looper with no drawing thread. launch builds the activity
 * and its surface. steps turns each step into touches, keys or frames. frames moves the looper
 * clock on and draws one frame per tick onto a bitmap kept in fields. After each step, show draws
 * a second of frames, writes the PNG and reads the page from the game's static flags. Tests reuse
 * launch, tap, tapAt, key and frames through a Play instance, so launch must run first: view,
 * activity and canvas are set only there.
 */
package com.telsano.tap.frog.lite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.internal.DoNotInstrument;

// Plays the host's part for the game: starts AppActivity on a landscape phone, creates its surface,
// plays the steps of -Dsteps ("tap:x,y" in fractions of the display, "back", "wait:seconds"),
// and after each step draws the frames into target/play/step-N.png and prints which page is up.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	/**
	 * One frame idles the looper for 1000 / 60 = 16 ms by integer division, so sixty frames move
	 * the clock 960 ms, not a full second.
	 */
	static final int framesPerSecond = 60;
	ActivityController<AppActivity> controller;
	AppActivity activity;
	ApplicationView view;
	/**
	 * Sized to the display as ApplicationView holds it after launch; canvas draws into it, and
	 * show compresses it to PNG.
	 */
	Bitmap screen;
	Canvas canvas;

	@Test
	@SuppressWarnings("removal")
	public void play() throws Exception {
		// System.exit ends the process on a device; here the host only notes it
		System.setSecurityManager(new HostExit());
		// The finally removes the manager even when a step throws, so a later exit of the JVM is
		// not turned into an exception.
		try {
			steps();
		} finally {
			System.setSecurityManager(null);
		}
	}

	/**
	 * Kept out of Robolectric's instrumentation so it acts as a plain SecurityManager.
	 */
	@DoNotInstrument
	static class HostExit extends SecurityManager {
		/**
		 * Allows every permission, so that exit is the only thing stopped.
		 */
		@Override
		public void checkPermission(java.security.Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// Turns System.exit into an exception that unwinds out of the game's code back to the
			// caller, while the process runs on.
			throw new SecurityException("exit " + status);
		}
	}

	// starts the game as the launcher does and creates its surface, which Robolectric never does
	void launch() {
		// The same lifecycle order a launcher gives; visible attaches the window so the views are
		// laid out.
		controller = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible();
		activity = controller.get();
		// Relies on the layout order: the content frame's first child is a group whose first child
		// is the game view.
		view = (ApplicationView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		view.surfaceCreated(view.getHolder());
		screen = Bitmap.createBitmap((int) ApplicationView.displayW, (int) ApplicationView.displayH, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	void steps() throws Exception {
		launch();
		new File("target/play").mkdirs();
		show(0, "start");
		// An empty or missing property splits to one empty string, which the loop skips but still
		// shows, so step-0 and step-1 images are both written.
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			String step = steps[i];
			if (step.startsWith("tap:")) {
				// "tap:0.5,0.25" gives xy = ["0.5", "0.25"]; a step without a comma fails on
				// xy[1].
				String[] xy = step.substring(4).split(",");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			else if (step.equals("back")) {
				key(KeyEvent.KEYCODE_BACK);
			}
			else if (step.startsWith("wait:")) {
				// "wait:1.5" becomes 1.5 * 60 = 90 frames.
				frames((int) (Double.parseDouble(step.substring(5)) * framesPerSecond));
			}
			else if (!step.isEmpty()) {
				throw new IllegalArgumentException("unknown step " + step + " (tap:x,y back wait:seconds)");
			}
			// Runs after every known step, adding another second of frames before the capture.
			show(i + 1, step);
		}
	}

	// a finger down and up at fractions of the display
	void tap(float fx, float fy) {
		// tap(0.5, 0.5) lands on the middle of the display.
		tapAt(fx * ApplicationView.displayW, fy * ApplicationView.displayH);
	}

	void tapAt(float x, float y) {
		long time = SystemClock.uptimeMillis();
		// Down and up share one down time; the five frames between them give the game 5 * 16 = 80
		// ms of clock with the finger held, matching the up event's time + 80.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(5);
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0));
	}

	void key(int keyCode) {
		// Down and up go straight to the activity with no frames between them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	// draws n frames, as the drawing thread would on a device, while the clock moves on
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Moves the paused main looper on by 16 ms and runs any task that falls due, so
			// SystemClock and posted work advance with each frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / framesPerSecond));
			// Draws while holding the holder's monitor, so code that synchronizes on the holder
			// does not run during a frame.
			synchronized (view.getHolder()) {
				view.onDraw(canvas);
			}
		}
	}

	void show(int number, String step) throws Exception {
		frames(framesPerSecond);
		File file = new File("target/play/step-" + number + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("step " + number + " " + step + ": " + page() + "  -> " + file);
	}

	/**
	 * The flags are checked in order and the first one set wins, so the quit question is reported
	 * even when the home flag is still set below it.
	 */
	String page() {
		if (activity.isFinishing()) return "game closed";
		if (ApplicationView.isexitpage) return "quit question";
		if (Options.isHelpPage) return "help page";
		if (Options.isAboutPage) return "about page";
		if (ApplicationView.isSettingPage) return "settings page";
		if (ApplicationView.isOptionPage) return "options page";
		if (ApplicationView.ishomepage) return "home page";
		// modeIndex counts from 0 and openMode from 1: modeIndex 2 with openMode 2 reads "mode 3
		// (locked)".
		if (ApplicationView.isPageLevel) return "mode select page, mode " + (AppLevelPage.modeIndex + 1)
				+ (AppLevelPage.modeIndex + 1 > AppActivity.openMode ? " (locked)" : "");
		String mode = "mode " + ApplicationView.modeNumber + ", taps " + ApplicationView.tapFrog;
		if (ApplicationView.islevelCleared) return "level cleared panel, " + mode + ", stars " + MyTimer.levelpgStar;
		if (ApplicationView.isBackButtonPress) return "pause menu, " + mode;
		return "playing " + mode + ", level " + ApplicationView.levelno + ", time " + MyTimer.time + " of " + ApplicationView.totaltimeforplay + " s";
	}
}
