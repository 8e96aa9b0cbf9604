package com.telsano.tap.frog.lite;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Each test starts the game as a fresh process would: the game's static fields at their first values,
// then AppActivity launched through the Play host on a landscape phone.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {

	/**
	 * Only these classes are reset; static fields of any other class keep their values from test
	 * to test.
	 */
	static final Class<?>[] gameClasses = { ApplicationView.class, AppActivity.class, MainPage.class, AppLevelPage.class, Options.class,
			MyTimer.class, LevelCleared.class, GameMatrix.class, BackButtonPress.class, SettingPage.class, QuitePage.class, LoadImage.class };
	static Map<Field, Object> firstValues;
	Play game = new Play();

	@Before
	public void freshProcess() throws Exception {
		// The first values are recorded once, before the first test launches anything.
		if (firstValues == null) {
			firstValues = new HashMap<>();
			for (Class<?> c : gameClasses) {
				for (Field f : c.getDeclaredFields()) {
					// Final fields cannot be set back. Names starting with __ are left out.
					if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getName().startsWith("__")) {
						f.setAccessible(true);
						// Stored as a copy, so the game's writes into an array never reach the
						// recorded value.
						firstValues.put(f, copy(f.get(null)));
					}
				}
			}
		}
		for (Map.Entry<Field, Object> e : firstValues.entrySet()) {
			e.getKey().set(null, copy(e.getValue()));
		}
	}

	// arrays are filled in place by the game, so each test gets its own
	static Object copy(Object value) {
		// Only arrays are copied, nested ones included; any other object is shared between tests.
		if (value == null || !value.getClass().isArray()) {
			return value;
		}
		Object c = Array.newInstance(value.getClass().getComponentType(), Array.getLength(value));
		for (int i = 0; i < Array.getLength(value); i++) {
			Array.set(c, i, copy(Array.get(value, i)));
		}
		return c;
	}

	@After
	public void destroySurface() {
		// view is null when a test never launched.
		if (game.view != null) {
			game.view.surfaceDestroyed(game.view.getHolder());
		}
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("AppActivity", Context.MODE_PRIVATE);
	}

	// launches with the highest open mode a player has reached before
	void launchWithOpenMode(int mode) {
		prefs().edit().putString("currentmode", String.valueOf(mode)).commit();
		game.launch();
	}

	// Play on the home page, arrows to the mode, then a tap on the mode
	void startMode(int mode) {
		game.tap(0.85f, 0.66f);
		// mode must be between 1 and 5, or the arrows never reach it and this loops forever.
		while (AppLevelPage.modeIndex != mode - 1) {
			game.tap(0.92f, 0.5f);
		}
		game.tap(0.5f, 0.5f);
		game.frames(1);
	}

	// the first frog of the grid that a tap still changes
	static PoptheFrog firstFrog() {
		for (int i = 0; i < ApplicationView.row_count; i++) {
			for (int j = 0; j < ApplicationView.col_count; j++) {
				// Gives null when no frog can still change, and tapFrog then throws.
				if (ApplicationView.arr[i][j].index > 0) {
					return ApplicationView.arr[i][j];
				}
			}
		}
		return null;
	}

	void tapFrog(PoptheFrog frog) {
		// One pixel in from the corner, so the tap lands inside the frog and not on its edge.
		game.tapAt(frog.x + 1, frog.y + 1);
	}

	// mode 1: pops plain frogs until the score is reached
	void popFrogs(int score) {
		// Never ends if taps stop scoring.
		while (ApplicationView.tapFrog < score) {
			tapFrog(firstFrog());
		}
	}

	// Back during play, then a button of the pause menu once it has slid in
	void pauseMenu(float buttonY) {
		game.key(KeyEvent.KEYCODE_BACK);
		game.frames(60);
		game.tap(0.5f, buttonY);
		game.frames(60);
	}

	void runOutTheClock() {
		// At most 3600 frames of 16 ms, or 57.6 s of clock.
		for (int frame = 0; frame < 60 * 60 && !ApplicationView.islevelCleared; frame++) {
			game.frames(1);
		}
		assertTrue(ApplicationView.islevelCleared);
		game.frames(60);
	}
}
