/*
 * Plays each action a player can take, starting from AppActivity through the Play host, often with
 * preferences seeded first. Taps name points as fractions of the display, and each test then
 * checks the game's static fields, the saved preferences, the intents started or pixels of the
 * drawn bitmap. Taps and frames run on the test thread, so an effect shows at once unless the game
 * animates it; in that case frames are drawn before the check.
 */
package com.telsano.tap.frog.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

// One test for each thing a player does in the game, played from AppActivity with taps and keys.
public class GameplayTest extends GameTestBase {

	@Test
	public void launchRestoresStateLoadsEverythingAndShowsHome() {
		// Values are stored as strings; launch must parse them into the int fields checked below.
		prefs().edit().putString("currentmode", "3").putString("bestScore1", "7").putString("star2", "3").commit();
		game.launch();
		assertEquals(3, AppActivity.openMode);
		assertEquals(7, AppActivity.bestScore1);
		assertEquals(3, AppActivity.star2);
		RelativeLayout banner = game.activity.findViewById(R.id.AdMobTop);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertNotNull(AppActivity.mInterstitialAd);
		assertNotNull(LoadImage.shadow[10]);
		assertTrue(ApplicationView.levelEndSoundId > 0);
		game.frames(1);
		assertTrue(ApplicationView.ishomepage);
		// The top-centre pixel matching the home background shows that the home page is what got
		// drawn.
		assertEquals(LoadImage.homebg.getPixel(0, 0), game.screen.getPixel(400, 5));
	}

	@Test
	public void homePageOpensMoreAppsShareOptionsAndPlay() {
		game.launch();
		// The home page's left column: more apps at 0.36, options at 0.55, share at 0.74, all at x
		// 0.06.
		game.tap(0.06f, 0.36f);
		// getNextStartedActivity removes the intent it returns, so the next call sees the share
		// chooser.
		Intent more = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Data.defaultUrl, more.getDataString());
		game.tap(0.06f, 0.74f);
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Data.RateUrl, send.getStringExtra(Intent.EXTRA_TEXT));
		game.tap(0.06f, 0.55f);
		assertTrue(ApplicationView.isOptionPage);
		// Back closes the options page, so Play at (0.85, 0.66) answers again.
		game.key(KeyEvent.KEYCODE_BACK);
		game.tap(0.85f, 0.66f);
		assertTrue(ApplicationView.isPageLevel);
		assertFalse(ApplicationView.ishomepage);
	}

	@Test
	public void modeSelectCyclesShowsLocksAndStarsAndStartsOpenModes() {
		prefs().edit().putString("star1", "2").commit();
		launchWithOpenMode(2);
		game.tap(0.85f, 0.66f);
		game.frames(1);
		// mode 1 with two of its five stars
		assertEquals(LoadImage.staryellowsingle.getPixel(22, 22), game.screen.getPixel(248 + 64 + 22, 334));
		// Stars are 64 px apart from x 248; with two stars, the second star is yellow and the
		// third is blank.
		assertEquals(LoadImage.starblanksingle.getPixel(22, 22), game.screen.getPixel(248 + 128 + 22, 334));
		// The left arrow from mode 1 wraps to index 4, the fifth and last mode.
		game.tap(0.08f, 0.5f);
		assertEquals(4, AppLevelPage.modeIndex);
		game.frames(1);
		// Mode 5 is above open mode 2, so the lock image covers the centre.
		assertEquals(LoadImage.levellock.getPixel(180, 212), game.screen.getPixel(400, 300));
		// Tapping a locked mode leaves the player on the mode page.
		game.tap(0.5f, 0.5f);
		assertTrue(ApplicationView.isPageLevel);
		// Two right arrows from index 4 wrap to 0 and then 1, which is mode 2.
		game.tap(0.92f, 0.5f);
		game.tap(0.92f, 0.5f);
		assertEquals(1, AppLevelPage.modeIndex);
		game.tap(0.5f, 0.5f);
		assertEquals(2, ApplicationView.modeNumber);
		assertTrue(ApplicationView.isPlayingMode);
		assertFalse(ApplicationView.isPageLevel);
	}

	@Test
	public void popTheFrogChangesFrogsAndEmptiedGridsLoadNextLevels() {
		game.launch();
		startMode(1);
		int firstLevel = ApplicationView.levelno;
		Set<String> changes = new HashSet<>();
		List<Integer> levels = new ArrayList<>(Arrays.asList(firstLevel));
		// through level 20, the last, and on to level 1 again
		while (levels.size() < 22 - firstLevel && !ApplicationView.islevelCleared) {
			PoptheFrog frog = firstFrog();
			int index = frog.index;
			int taps = ApplicationView.tapFrog;
			tapFrog(frog);
			changes.add(index + ">" + frog.index);
			// Only a frog of index 1 scores; the other kinds change without adding a tap.
			assertEquals(index == 1 ? taps + 1 : taps, ApplicationView.tapFrog);
			// A new level is noted only when levelno differs from the last one recorded.
			if (ApplicationView.levelno != levels.get(levels.size() - 1)) {
				levels.add(ApplicationView.levelno);
			}
		}
		List<Integer> expected = new ArrayList<>();
		for (int level = firstLevel; level <= 20; level++) {
			expected.add(level);
		}
		expected.add(1);
		assertEquals(expected, levels);
		assertEquals(new HashSet<>(Arrays.asList("1>0", "2>1", "3>4", "4>1")), changes);
		// Each of the 21 - firstLevel level changes adds a second to the 20: from level 1 that is
		// 20 + 20 = 40.
		assertEquals(20 + 21 - firstLevel, ApplicationView.totaltimeforplay);
	}

	@Test
	public void paintTheFrogSwapsColoursUntilOneColourIsLeft() {
		launchWithOpenMode(2);
		startMode(2);
		int level = ApplicationView.levelno;
		int first = GameMatrix.firstFrogType;
		int second = GameMatrix.secondFrogType;
		List<PoptheFrog> toPaint = new ArrayList<>();
		for (int i = 0; i < ApplicationView.row_count; i++) {
			for (int j = 0; j < ApplicationView.col_count; j++) {
				// The frogs that differ from the corner's colour; painting each one once leaves a
				// single colour.
				if (ApplicationView.arr[i][j].index != ApplicationView.arr[0][0].index) {
					toPaint.add(ApplicationView.arr[i][j]);
				}
			}
		}
		for (PoptheFrog frog : toPaint) {
			int colour = frog.index;
			assertEquals(level, ApplicationView.levelno);
			tapFrog(frog);
			// A tap swaps a frog between the two colours of the level.
			assertEquals(colour == first ? second : first, frog.index);
		}
		// Painting the last differing frog loads the next level.
		assertEquals(level + 1, ApplicationView.levelno);
		assertEquals(toPaint.size(), ApplicationView.tapFrog);
	}

	@Test
	public void giftsMatchShadowsForTimeAndEveryFourthSetOneMoreShadow() {
		launchWithOpenMode(3);
		startMode(3);
		// A copy, since a wrong tap swaps the list's contents for a new set.
		List<Sort> shown = new ArrayList<>(game.view.shadowList);
		// If the first shadow matches, the second cannot, because the shadows of a set have
		// distinct indexes.
		Sort wrong = shown.get(0).index != game.view.matchimg_Index ? shown.get(0) : shown.get(1);
		game.tapAt(wrong.rect.centerX(), wrong.rect.centerY());
		assertTrue(game.view.isWrongShadow);
		assertTrue(Collections.disjoint(shown, game.view.shadowList));
		// Matches the gift until the shadow count rises past 2; 200 taps is a cap against an
		// endless loop.
		for (int taps = 0; taps < 200 && ApplicationView.shadowCount == 2; taps++) {
			Sort gift = null;
			for (Sort s : game.view.shadowList) {
				// The matching shadow that is not shown yet.
				if (s.index == game.view.matchimg_Index && !s.isVisible) {
					gift = s;
				}
			}
			int score = ApplicationView.tapFrog;
			game.tapAt(gift.rect.centerX(), gift.rect.centerY());
			// A scoring tap that keeps the set leaves the matched shadow visible.
			if (ApplicationView.tapFrog > score && game.view.shadowList.contains(gift)) {
				assertTrue(gift.isVisible);
			}
		}
		assertEquals(3, ApplicationView.shadowCount);
		// The 20 starting seconds plus 2 for each of the four sets matched before the count rose.
		assertEquals(20 + 4 * 2, ApplicationView.totaltimeforplay);
	}

	@Test
	public void feedTheFrogEatsTheMatchingFruitAndElevenTapsAddTime() {
		launchWithOpenMode(4);
		startMode(4);
		// Fruit button x fractions by fruit index 0 to 4; each tap lands 30 px inside a button at
		// 0.8 of the height.
		float[] buttons = { 0.2f, 0.35f, 0.5f, 0.65f, 0.8f };
		Block second = game.view.fruitList.get(1);
		game.tapAt(buttons[game.view.fruitList.get(0).index] * ApplicationView.displayW + 30, ApplicationView.displayH * 0.8f + 30);
		game.frames(30);
		// Thirty frames finish the eating movement; the second fruit is then at the front of the
		// list of 8.
		assertFalse(ApplicationView.isMovement);
		assertSame(second, game.view.fruitList.get(0));
		assertEquals(8, game.view.fruitList.size());
		// Nine wrong taps, since (index + 1) % 5 never matches, leave the front fruit and the time
		// alone; with the first tap and the last, all eleven count: 1 + 9 + 1 = 11.
		for (int taps = 1; taps < 10; taps++) {
			game.tapAt(buttons[(second.index + 1) % 5] * ApplicationView.displayW + 30, ApplicationView.displayH * 0.8f + 30);
		}
		assertSame(second, game.view.fruitList.get(0));
		assertEquals(20, ApplicationView.totaltimeforplay);
		game.tapAt(buttons[second.index] * ApplicationView.displayW + 30, ApplicationView.displayH * 0.8f + 30);
		assertEquals(11, ApplicationView.tapFrog);
		// The eleventh tap adds 3 seconds: 20 becomes 23.
		assertEquals(23, ApplicationView.totaltimeforplay);
	}

	@Test
	public void asteroidsInRisingOrderAddTimeAndEverySecondSetOneMoreStone() {
		launchWithOpenMode(5);
		startMode(5);
		List<Block> stones = new ArrayList<>(game.view.stoneList);
		// Starting with the second stone breaks the rising order.
		game.tapAt(stones.get(1).rectangle.centerX(), stones.get(1).rectangle.centerY());
		assertTrue(game.view.isWrongStone);
		game.frames(30);
		assertTrue(Collections.disjoint(stones, game.view.stoneList));
		// Each set of three stones in order adds 3 seconds (20, 23, 26), and the second set brings
		// a fourth stone; 25 frames let each stone clear before the next tap.
		for (int set = 0; set < 2; set++) {
			assertEquals(20 + 3 * set, ApplicationView.totaltimeforplay);
			for (int i = 0; i < 3; i++) {
				Block stone = game.view.stoneList.get(i);
				game.tapAt(stone.rectangle.centerX(), stone.rectangle.centerY());
				game.frames(25);
			}
		}
		assertEquals(26, ApplicationView.totaltimeforplay);
		assertEquals(4, ApplicationView.stoneCount);
		assertEquals(4, game.view.stoneList.size());
		assertEquals(6, ApplicationView.tapFrog);
	}

	@Test
	public void countdownEndsTheLevelAndHomeSavesScoreStarsAndNextMode() {
		game.launch();
		startMode(1);
		popFrogs(61);
		runOutTheClock();
		assertEquals(ApplicationView.totaltimeforplay, MyTimer.time);
		// A score of 61 earns 3 stars.
		assertEquals(3, MyTimer.levelpgStar);
		// Home on the level cleared panel.
		game.tap(0.615f, 0.66f);
		game.frames(60);
		assertTrue(ApplicationView.ishomepage);
		assertEquals("61", prefs().getString("bestScore1", null));
		assertEquals("3", prefs().getString("star1", null));
		// Clearing mode 1 opens mode 2 and saves it.
		assertEquals(2, AppActivity.openMode);
		assertEquals("2", prefs().getString("currentmode", null));
	}

	@Test
	public void pauseMenuStopsTheClockAndLeadsOnToPlayModesOrHome() {
		game.launch();
		startMode(1);
		game.frames(60);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(ApplicationView.isBackButtonPress);
		long time = MyTimer.time;
		// About two seconds of frames with the clock held.
		game.frames(120);
		assertEquals(time, MyTimer.time);
		// The pause menu's buttons: resume at 0.325, modes at 0.525, home at 0.725.
		game.tap(0.5f, 0.325f);
		game.frames(60);
		assertFalse(ApplicationView.isBackButtonPress);
		assertTrue(MyTimer.time > time);
		pauseMenu(0.525f);
		assertTrue(ApplicationView.isPageLevel);
		// modeIndex is still 0, so this starts mode 1 again.
		game.tap(0.5f, 0.5f);
		game.frames(60);
		pauseMenu(0.725f);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}

	@Test
	public void optionsOpenSettingsHelpAndAboutAndBackWalksHome() {
		game.launch();
		game.tap(0.06f, 0.55f);
		// The options page: settings at 0.325, help at 0.525, about at 0.725.
		game.tap(0.5f, 0.325f);
		assertTrue(ApplicationView.isSettingPage);
		game.key(KeyEvent.KEYCODE_BACK);
		assertFalse(ApplicationView.isSettingPage);
		game.tap(0.5f, 0.525f);
		assertTrue(Options.isHelpPage);
		game.key(KeyEvent.KEYCODE_BACK);
		game.tap(0.5f, 0.725f);
		assertTrue(Options.isAboutPage);
		game.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Options.isAboutPage);
		assertTrue(ApplicationView.isOptionPage);
		// Back on the options page returns home.
		game.key(KeyEvent.KEYCODE_BACK);
		assertFalse(ApplicationView.isOptionPage);
		game.tap(0.85f, 0.66f);
		assertTrue(ApplicationView.isPageLevel);
	}

	@Test
	public void settingsSwitchSoundGoHomeAndResetTheGame() {
		game.launch();
		game.tap(0.06f, 0.55f);
		game.tap(0.5f, 0.325f);
		// The sound switch; once drawn, a red pixel at (504, 275) marks sound off.
		game.tap(0.63f, 0.57f);
		assertFalse(ApplicationView.isSoundOn);
		game.frames(1);
		assertEquals(Color.RED, game.screen.getPixel(504, 275));
		// Settings' home button at 0.4; reset at 0.515 sets the saved mode back to 1 and opens the
		// mode page.
		game.tap(0.4f, 0.57f);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isOptionPage);
		game.tap(0.06f, 0.55f);
		game.tap(0.5f, 0.325f);
		game.tap(0.515f, 0.57f);
		assertTrue(ApplicationView.isPageLevel);
		assertEquals("1", prefs().getString("currentmode", null));
		// a round of mode 1 left through the pause menu's Home: the home page answers again
		game.tap(0.5f, 0.5f);
		game.frames(60);
		pauseMenu(0.725f);
		game.tap(0.85f, 0.66f);
		assertTrue(ApplicationView.isPageLevel);
	}

	@Test
	@SuppressWarnings("removal")
	public void backOnHomeAsksToQuitNoReturnsYesSavesAndCloses() {
		game.launch();
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(ApplicationView.isexitpage);
		// No, at 0.645.
		game.tap(0.645f, 0.575f);
		assertFalse(ApplicationView.isexitpage);
		game.tap(0.85f, 0.66f);
		assertTrue(ApplicationView.isPageLevel);
		// The first Back leaves the mode page for home; the second asks to quit.
		game.key(KeyEvent.KEYCODE_BACK);
		game.key(KeyEvent.KEYCODE_BACK);
		// Yes calls System.exit, which HostExit turns into an exception.
		System.setSecurityManager(new Play.HostExit());
		try {
			game.tap(0.355f, 0.575f);
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(game.activity.isFinishing());
		assertEquals("1", prefs().getString("currentmode", null));
	}

	@Test
	public void volumeKeysPauseAndDestroy() {
		game.launch();
		// The activity's AudioManager; each volume key moves the music stream by one step.
		AudioManager audio = AppActivity.audio;
		int volume = 5;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		game.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		startMode(1);
		// Pausing the activity during play opens the pause menu.
		game.controller.pause();
		assertTrue(ApplicationView.isBackButtonPress);
		game.controller.resume();
		// Destroy saves the open mode and returns the game to home.
		game.controller.pause().stop().destroy();
		assertEquals("1", prefs().getString("currentmode", null));
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}
}
