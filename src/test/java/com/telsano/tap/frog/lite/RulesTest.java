/*
 * Checks the rules that play rests on: every level's grid contents for modes 1 and 2, scoring and
 * saving at a level's end on retry, and the order and layout of mode 5's stones and mode 3's
 * shadows.
 */
package com.telsano.tap.frog.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

// The rules that play rests on: the levels, the scoring at a level's end, the orders of modes 3 and 5.
public class RulesTest extends GameTestBase {

	@Test
	public void everyLevelFitsTheGridWithPopFrogKindsOrTwoPaintColours() {
		game.launch();
		for (int mode = 1; mode <= 2; mode++) {
			// getLevel fills the grid by the current mode, so the mode is set first.
			ApplicationView.modeNumber = mode;
			for (int level = 1; level <= 20; level++) {
				game.view.gameMatrix.getLevel(level);
				Set<Integer> kinds = new HashSet<>();
				for (int i = 0; i < ApplicationView.row_count; i++) {
					for (int j = 0; j < ApplicationView.col_count; j++) {
						kinds.add(ApplicationView.arr[i][j].index);
					}
				}
				if (mode == 1) {
					// A mode 1 grid holds at least one scoring frog of kind 1 and only kinds 1 to
					// 3.
					assertTrue("level " + level, kinds.contains(1) && new HashSet<>(Arrays.asList(1, 2, 3)).containsAll(kinds));
				}
				else {
					assertEquals("level " + level, new HashSet<>(Arrays.asList(GameMatrix.firstFrogType, GameMatrix.secondFrogType)), kinds);
				}
			}
		}
	}

	@Test
	public void retryKeepsTheBestScoreAndModesUnderSixtyTapsAndCapsStarsAtFive() {
		prefs().edit().putString("bestScore1", "50").commit();
		game.launch();
		startMode(1);
		popFrogs(10);
		runOutTheClock();
		assertEquals(0, MyTimer.levelpgStar);
		// Retry on the cleared panel; 10 taps is under both the best score of 50 and the 60 needed
		// to open mode 2.
		game.tap(0.79f, 0.66f);
		game.frames(60);
		assertFalse(ApplicationView.islevelCleared);
		assertEquals(0, ApplicationView.tapFrog);
		assertEquals(50, AppActivity.bestScore1);
		assertEquals(1, AppActivity.openMode);
		// 121 taps caps the stars at 5, beats the best score and opens mode 2.
		popFrogs(121);
		runOutTheClock();
		assertEquals(5, MyTimer.levelpgStar);
		game.tap(0.79f, 0.66f);
		assertEquals("5", prefs().getString("star1", null));
		assertEquals("121", prefs().getString("bestScore1", null));
		assertEquals(2, AppActivity.openMode);
	}

	/**
	 * Fails if any two rectangles overlap, checking each pair once.
	 */
	static void assertApart(List<Rect> rects) {
		for (int i = 0; i < rects.size(); i++) {
			for (int j = i + 1; j < rects.size(); j++) {
				assertFalse(Rect.intersects(rects.get(i), rects.get(j)));
			}
		}
	}

	@Test
	public void stonesAreNumberedInRisingOrderAndGiftShadowsAreDistinct() {
		launchWithOpenMode(5);
		startMode(5);
		for (int round = 0; round < 5; round++) {
			List<Block> stones = game.view.stoneList;
			for (int i = 0; i < stones.size(); i++) {
				// Stone numbers rise by tens with their position: 0 to 9 come first, 10 to 19
				// second.
				assertEquals(i, stones.get(i).number / 10);
			}
			assertApart(stones.stream().map(stone -> stone.rectangle).toList());
			Rect last = stones.get(stones.size() - 1).rectangle;
			// The last stone is never first in order, so the tap brings a new set.
			game.tapAt(last.centerX(), last.centerY());
			game.frames(30);
		}
		pauseMenu(0.525f);
		startMode(3);
		for (int round = 0; round < 5; round++) {
			List<Sort> shadows = game.view.shadowList;
			assertEquals(shadows.size(), shadows.stream().map(shadow -> shadow.index).distinct().count());
			assertTrue(shadows.stream().anyMatch(shadow -> shadow.index == game.view.matchimg_Index));
			assertApart(shadows.stream().map(shadow -> shadow.rect).toList());
			// A wrong tap in each round brings a fresh set of shadows to check.
			Sort wrong = shadows.get(0).index != game.view.matchimg_Index ? shadows.get(0) : shadows.get(1);
			game.tapAt(wrong.rect.centerX(), wrong.rect.centerY());
			game.frames(60);
		}
	}
}
