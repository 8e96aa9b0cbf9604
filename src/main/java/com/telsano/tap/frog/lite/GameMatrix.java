/*
 * Builds the frog grid for a level. getLevel picks a fixed table of cell values by mode and level
 * number and writes the grid size into ApplicationView.row_count and col_count. setLevelMatrix
 * then turns each cell into a PoptheFrog, positions it so the whole grid is centred on the screen,
 * and stores it in ApplicationView.arr. Mode 1 uses its table as it stands; mode 2 first copies
 * its table into the working array temp and swaps the two values named by firstFrogType and
 * secondFrogType. Grid size, placed frogs and the frog count live in static state shared with
 * ApplicationView, so the size must be set before any fill helper runs.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Rect;

import java.util.Random;

public class GameMatrix {

	int index;
	/**
	 * Copied from ApplicationView at the start of getLevel; setLevelMatrix reads ApplicationView's
	 * values directly rather than these copies.
	 */
	float displayW, displayH;
	int x, y;
	/**
	 * Replaced by a new Rect for every cell placed, so each PoptheFrog receives a distinct
	 * instance; the one built in the constructor lasts only until the first placement.
	 */
	Rect blockbgRect;
	/**
	 * Incremented once per placed cell in setLevelMatrix and never set back to zero in this class,
	 * so it keeps growing across successive levels.
	 */
	static int totalNoOfFrog = 0;
	static Random ran = new Random();
	// Pair of frog types that are swapped with each other in mode 2 levels
	static int firstFrogType, secondFrogType;
	Random random = new Random();
	/**
	 * Working grid for mode 2 levels, allocated fresh in each case at the current row_count by
	 * col_count so the swap in paintFrog never alters the shared level tables.
	 */
	int[][] temp;

	public GameMatrix() {
		blockbgRect = new Rect();
	}

	/**
	 * Each table holds one value per cell, row by row, and setLevelMatrix passes that value to
	 * PoptheFrog; the level_1_* tables are used unchanged in mode 1.
	 */
	public static final int[][] level_1_1 = { { 1, 1 },
			{ 1, 1 } };

	public static final int[][] level_1_2 = { { 1, 1, 1 },
			{ 1, 1, 1 } };
	
	public static final int[][] level_1_3 = { { 1, 1, 1, 1 },
			{ 1, 1, 1, 1 } };
	
	public static final int[][] level_1_4 = { { 1, 1, 1 },
		{ 1, 1, 1 },{ 1, 1, 1 }};
	
	public static final int[][] level_1_5 = { { 1, 2, 1, 2, 2 },
		{ 1, 1, 2, 1, 1 }};

	public static final int[][] level_1_6 = { { 1, 1, 2, 2 },
		{ 2, 1, 1, 1 },{ 1, 1, 1, 1}};
	
	public static final int[][] level_1_7 = { { 2, 1, 1, 1, 2, 1, 2},
		{ 2, 1, 2, 1, 1, 1, 1}};
	
	
	public static final int[][] level_1_8 = { { 2, 1 },
		{ 1, 2 },{ 2, 1 }, { 2, 2 }};
	
	/**
	 * getLevel sets col_count to 5 for this level, so only the first five of the seven values in
	 * the row are read.
	 */
	public static final int[][] level_1_9 = { { 1, 2, 2, 1, 3, 1, 1}};
	
	public static final int[][] level_1_10 = { { 2, 1, 3 },
		{ 1, 1, 3 }};
	
	public static final int[][] level_1_11 = { { 2, 1 },
		{ 1, 3 },{ 3, 3 }};
	
	public static final int[][] level_1_12 = { { 1, 2, 3, 1, 1},
		{ 1, 2, 3, 2, 1}};
	
	public static final int[][] level_1_13 = { { 2, 2, 2 },
		{ 3, 3, 3 },{ 1, 1, 1}};
	
	public static final int[][] level_1_14 = { { 1, 2, 1 },
		{ 2, 1, 3 },{ 1, 2, 1 },{ 3, 3, 1 }};
	
	public static final int[][] level_1_15 = { { 3, 1 },
		{ 1, 3 } };
	
	public static final int[][] level_1_16 = { { 2, 2, 1, 1, 1 },
		{ 1, 3, 3, 1, 1 },{ 1, 2, 1, 1, 1 } };

	public static final int[][] level_1_17 = { { 1, 3, 1, 2},
		{ 2, 1, 1, 1 },{ 1, 2, 1, 3},{ 3, 3, 1, 1}};
	
	public static final int[][] level_1_18 = { { 3, 3, 2, 1,},
		{ 3, 3, 1, 2 }};
	
	public static final int[][] level_1_19 = { { 3, 3 },
		{ 1, 3 }};
	
	public static final int[][] level_1_20 = { { 3, 3, 2, 1, 1, 3, 3},
		{ 3, 3, 1,2, 2, 3, 3 }};

	
	/**
	 * Mode 2 tables are copied into temp and have the level's two chosen values swapped before
	 * placement, so the grid shown differs from the table as written.
	 */
	public static final int[][] level_2_1 = { { 1, 2},
		{ 1, 2 }};
	
	public static final int[][] level_2_2 = { { 3, 2, 3},
		{ 3, 2, 3}};
	
	public static final int[][] level_2_3 = { { 1, 1, 1, 1},
		{ 1, 4, 1, 4 }};
	
	public static final int[][] level_2_4 = { { 3, 3},{ 4, 3},
		{ 3, 4},{ 3, 4 }};
	
	public static final int[][] level_2_5 = { { 4, 4, 4, 2, 2},
		{ 4, 4, 2, 4, 4}};
	
	public static final int[][] level_2_6 = { { 1, 1, 4, 4},
		{ 4, 1, 1, 1}, { 1, 1, 4, 4}};

	public static final int[][] level_2_7 = { { 2, 1, 1, 1, 2, 1, 2},
		{ 2, 1, 2, 1, 1, 1, 1}};
	
	public static final int[][] level_2_8 = { { 4, 1 },
		{ 1, 4 },{ 4, 1}, { 4, 4}};
	
	/**
	 * As with level_1_9, getLevel uses col_count 5 here, so the last two values are never read.
	 */
	public static final int[][] level_2_9 = { { 4,4,4,3,3,3,3}};
	
	public static final int[][] level_2_10 = { { 2,1,1},{1,1,2}};
	
	public static final int[][] level_2_11 = { { 1, 1},
		{1,3},{3,3}};
	
	public static final int[][] level_2_12 = { { 1, 4,4,1, 1},
		{  1,4,4,4,1}};
	
	public static final int[][] level_2_13 = { { 2, 2, 2},
		{  1,1,2},{1,1,1}};

	public static final int[][] level_2_14 = { { 1, 3,1},
		{  1,1,3},{1,3,3},{3,3,1}};
	
	public static final int[][] level_2_15 = { { 4, 1},
		{1,4}};

	public static final int[][] level_2_16 = { { 2, 2,2,2,3},
		{3,3,3,3,3},{2,2,2,3,3}};

	public static final int[][] level_2_17 = { { 4, 4,4,4},
		{ 2,4,4,4},{4,2,2,2},{2,2,2,2}};

	public static final int[][] level_2_18 = { { 3, 3,4,4},
		{ 3,3,4,4}};

	public static final int[][] level_2_19 = { { 2, 2},
		{ 1,2}};
	
	public static final int[][] level_2_20 = { { 3, 3,1,1,1,3,3},
		{ 3,3,1,1,1,3,1}};
	
	
	
	

	/**
	 * Sets up the level for the current ApplicationView.modeNumber; any other mode, or a levelno
	 * outside 1 to 20, changes only the two display fields, leaving the grid size and
	 * ApplicationView.arr as they were.
	 */
	public void getLevel(int levelno) {

		displayH = ApplicationView.displayH;
		displayW = ApplicationView.displayW;
		
		

		if (ApplicationView.modeNumber == 1) {
			System.out.println("ApplicationView.modeNumber = "+ApplicationView.modeNumber);
			switch (levelno) {
			case 1:
				// The counts set in each case bound every later loop over the table, so they must
				// not exceed its dimensions or the reads throw ArrayIndexOutOfBoundsException;
				// smaller counts simply leave the extra table cells unused.
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 2;
				
				
				setLevelMatrix(level_1_1);
				
				break;

			case 2:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 3;
				setLevelMatrix(level_1_2);

				break;
				
			case 3:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 4;
				setLevelMatrix(level_1_3);
				break;
				
			case 4:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 3;
				setLevelMatrix(level_1_4);
				break;
				
			case 5:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 5;
				setLevelMatrix(level_1_5);
				break;
				
			case 6:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 4;
				setLevelMatrix(level_1_6);
				break;
				
				
			case 7:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 7;
				setLevelMatrix(level_1_7);
				break;
				
			case 8:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 2;
				setLevelMatrix(level_1_8);
				break;
			
				
			case 9:
				ApplicationView.row_count = 1;
				ApplicationView.col_count = 5;
				setLevelMatrix(level_1_9);
				break;
				
				
			case 10:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 3;
				setLevelMatrix(level_1_10);
				break;
				
			case 11:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 2;
				setLevelMatrix(level_1_11);
				break;
				
				
			case 12:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 5;
				setLevelMatrix(level_1_12);
				break;
				
				
			case 13:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 3;
				setLevelMatrix(level_1_13);
				break;
				
				
			case 14:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 3;
				setLevelMatrix(level_1_14);
				break;
				
			case 15:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 2;
				setLevelMatrix(level_1_15);
				break;
				
			case 16:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 5;
				setLevelMatrix(level_1_16);
				break;
				
				
			case 17:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 4;
				setLevelMatrix(level_1_17);
				break;
				
				
			case 18:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 4;
				setLevelMatrix(level_1_18);
				break;
				
			case 19:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 2;
				setLevelMatrix(level_1_19);
				break;
				
			case 20:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 7;
				setLevelMatrix(level_1_20);
				break;

			default:
				break;
			}

		}
		else if (ApplicationView.modeNumber == 2) {
			System.out.println("ApplicationView.modeNumber 2= "+ApplicationView.modeNumber);
			switch (levelno) {
			case 1:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 2;
				
				// temp is rebuilt before resetMatrix because its size depends on the counts just
				// assigned; reusing an older, smaller array would overflow.
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_1);
				// The pair is set before paintFrog, which reads these statics. For example,
				// level_2_1 {{1,2},{1,2}} with 1 and 2 becomes {{2,1},{2,1}} wherever a frog cell
				// already exists.
				firstFrogType = 1;
				secondFrogType = 2;
				paintFrog();
					
				// Placement reads the swapped temp, so the frogs get the exchanged values rather
				// than those in level_2_1.
				setLevelMatrix(temp);
				break;

			case 2:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 3;
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_2);
				firstFrogType = 3;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 3:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 4;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_3);
				firstFrogType = 1;
				secondFrogType = 4;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 4:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 2;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_4);
				firstFrogType = 3;
				secondFrogType = 4;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 5:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 5;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_5);
				firstFrogType = 4;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 6:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 4;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_6);
				firstFrogType = 1;
				secondFrogType = 4;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 7:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 7;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_7);
			
				firstFrogType = 1;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 8:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 2;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_8);
			
				firstFrogType = 1;
				secondFrogType = 4;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 9:
				ApplicationView.row_count = 1;
				ApplicationView.col_count = 5;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_9);
				firstFrogType = 4;
				secondFrogType = 3;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 10:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 3;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_10);
			
				firstFrogType = 1;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 11:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 2;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_11);
			
				firstFrogType = 3;
				secondFrogType = 1;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 12:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 5;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_12);
			
				firstFrogType = 4;
				secondFrogType = 1;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 13:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 3;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_13);
			
				firstFrogType = 1;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 14:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 3;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_14);
			
				firstFrogType = 3;
				secondFrogType = 1;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 15:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 2;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_15);
			
				firstFrogType = 1;
				secondFrogType = 4;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
			case 16:
				ApplicationView.row_count = 3;
				ApplicationView.col_count = 5;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_16);
			
				firstFrogType = 3;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 17:
				ApplicationView.row_count = 4;
				ApplicationView.col_count = 4;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_17);
			
				firstFrogType = 4;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 18:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 4;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_18);
			
				firstFrogType = 3;
				secondFrogType = 4;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 19:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 2;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_19);
			
				firstFrogType = 1;
				secondFrogType = 2;
				paintFrog();
				setLevelMatrix(temp);
				break;
				
				
			case 20:
				ApplicationView.row_count = 2;
				ApplicationView.col_count = 7;
				
				temp = new int[ApplicationView.row_count][ApplicationView.col_count];
				resetMatrix();
				set(level_2_20);
			
				firstFrogType = 3;
				secondFrogType = 1;
				paintFrog();
				setLevelMatrix(temp);
				break;
				

			default:
				break;
			}

		}

	}
 
	/**
	 * Creates one PoptheFrog per grid cell, giving each its row, column, top-left position, cell
	 * value and bounding Rect. Every cell is the size of the first popFrog image, and the grid's
	 * offsets are chosen so its midpoint lands on the screen centre.
	 */
	private void setLevelMatrix(int[][] levelMatrix) {
		for (int row = 0; row < ApplicationView.row_count; row++) {
			for (int col = 0; col < ApplicationView.col_count; col++) {
				// Grid is centred on the screen
				float left = (ApplicationView.displayW / 2)
						+ (LoadImage.popFrog[0].getWidth() * col)
						- (ApplicationView.col_count
								* LoadImage.popFrog[0].getWidth() / 2);
				// The same centring applied vertically. With displayH 800, image height 100 and
				// row_count 3, row 0 gets 400 + 0 - 150 = 250 and row 2 gets 450, so the rows span
				// 250 to 550 around 400.
				float top = (ApplicationView.displayH / 2)
						+ (LoadImage.popFrog[0].getHeight() * row)
						- (ApplicationView.row_count
								* LoadImage.popFrog[0].getHeight() / 2);

				// Bounds run from the computed top-left corner by one image width and height; left
				// and top are truncated to int here, while PoptheFrog also receives the float
				// values.
				blockbgRect = new Rect((int) left, (int) top, (int) left
						+ LoadImage.popFrog[0].getWidth(), (int) top
						+ LoadImage.popFrog[0].getHeight());

				// Counts every cell placed, whatever its value, because no cell value is skipped
				// here.
				totalNoOfFrog++;

				// Overwrites whatever ApplicationView.arr held at this position, so cells inside
				// the new size are fully replaced; cells outside it are not touched.
				ApplicationView.arr[row][col] = new PoptheFrog(row, col, left, top,
						levelMatrix[row][col], blockbgRect, true);
			}
		}
		
	
		test();

	}
	
	/**
	 * Fills temp with -1 across the current grid size; set then overwrites every one of those
	 * cells, so -1 remains only if set is skipped.
	 */
	private void resetMatrix() {
		for (int i = 0; i < ApplicationView.row_count; i++) {
			for (int j = 0; j < ApplicationView.col_count; j++) {
				temp[i][j] = -1;
	}
		}
	}
	
	/**
	 * Copies the first row_count by col_count values of the level table into temp; the source
	 * table is never modified, so the swap in paintFrog stays local to temp.
	 */
	private void set(int[][] levelMatrix) {
		for (int i = 0; i < ApplicationView.row_count; i++) {
			for (int j = 0; j < ApplicationView.col_count; j++) {
				temp[i][j] = levelMatrix[i][j];
			}
		}
	}

	/**
	 * Exchanges firstFrogType and secondFrogType in temp, turning each of one into the other, and
	 * leaves every other value alone. Because both branches test the value as it was, a cell is
	 * swapped only once per call.
	 */
	private void paintFrog() {

		for (int i = 0; i < ApplicationView.row_count; i++) {
			for (int j = 0; j < ApplicationView.col_count; j++) {
				// The swap happens only where ApplicationView.arr already holds an object at that
				// position; a null cell keeps the value copied by set.
				if (ApplicationView.arr[i][j] != null) {
					if (temp[i][j] == firstFrogType) {
						temp[i][j] = secondFrogType;
					} else if (temp[i][j] == secondFrogType) {
						temp[i][j] = firstFrogType;
					}
					
						// Debug output of the value after any swap, one grid row per printed line;
						// cells that are null in arr print nothing.
						System.out.print(temp[i][j]+",");
					
				}
			}
			System.out.println();
		}

	}
	
	private void test(){
		for (int i = 0; i < ApplicationView.row_count; i++) {
			for (int j = 0; j < ApplicationView.col_count; j++) {
			}
		}
	}

}
