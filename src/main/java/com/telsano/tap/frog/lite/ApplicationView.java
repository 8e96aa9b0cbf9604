/*
 * Runs a tap game with five mini-games on a SurfaceView. surfaceCreated starts a fresh AppThread
 * and surfaceDestroyed stops and joins it. onDraw shows the home page, the level page or play,
 * then any exit, option or setting overlay on top. Static flags shared with the page classes pick
 * the screen, and modeNumber picks which mini-game gamePlay draws and onTouchEvent handles.
 * Touches change board state (the arr grid, stoneList, fruitList, shadowList) that the next frame
 * renders, and per-frame counters pace the animations and timed marks. Finished rounds add seconds
 * to totaltimeforplay and move on through nextLevel, while timeReset puts the MyTimer fields back
 * for a new level.
 */
package com.telsano.tap.frog.lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set in surfaceCreated and used as the lock in cleanUp, so cleanUp needs the surface to have
	 * been created first.
	 */
	public static SurfaceHolder mSurfaceHolder;
	/**
	 * Only a placeholder until surfaceCreated replaces it; surfaceDestroyed stops and joins
	 * whichever thread is current.
	 */
	AppThread thread = new AppThread();
	LoadImage loadImage = new LoadImage();
	GameMatrix gameMatrix = new GameMatrix();
	MainPage homePage = new MainPage();
	AppLevelPage levelPage = new AppLevelPage();
	QuitePage exitPage = new QuitePage();
	SettingPage settingPage = new SettingPage();
	MyTimer myTime = new MyTimer();
	Rotate rotate = new Rotate();
	DrawString drawString = new DrawString();
	LevelCleared levelCleared;

	LevelFailed levelFailed;
	Options options;

	BackButtonPress backButtonPress;

	static Context ctx;

	/**
	 * Raised together with isTimeGap by timeReset and by the first press in mode 1.
	 */
	static boolean isTimeStart = true;

	static boolean isTimeGap = true;

	/**
	 * Screen size in pixels, read once in the constructor; nearly every layout position is a
	 * fraction of these two values.
	 */
	public static float displayW;

	public static float displayH;
	/**
	 * Square block side derived from the height: a 720-pixel-high screen gives 720/11, about 65.5
	 * pixels, for both blockW and blockH.
	 */
	public static float blockW;
	public static float blockH;

	/**
	 * Last press and release coordinates; after being handed to the level-failed page they are set
	 * to -1 so the same point is not reused.
	 */
	static int downX = 0;

	static int downY = 0;

	static int upX = 0;

	static int upY = 0;


	/**
	 * Grid size of arr; arr is allocated from these values when the class loads, so changing them
	 * later does not resize it.
	 */
	static int row_count = 4;



	static int col_count = 7;

	static int dY = 0;

	/**
	 * Restored to 20 by timeReset. Bonuses add 1 after a cleared board in modes 1 and 2, 2 after a
	 * full shadow set, and 3 after a stone set or the eleventh counted fruit tap.
	 */
	static int totaltimeforplay = 20;

    /**
     * Frogs banked from finished mode-2 rounds; the mode-2 star bar grows from this rather than
     * from tapFrog.
     */
    static  int totalFrog2=0;
	/**
	 * Raised while a failed, cleared or back-button overlay is drawn; it makes a release skip the
	 * round-completion checks.
	 */
	static boolean backmove = false;

	static boolean goToNextLevel = false;

	static boolean isexitpage = false;

	static boolean isSettingPage= false;

	static boolean isBackButtonPress=false;

	static boolean ishomepage = false;

	static boolean resetGameLevel = false;

	static boolean isPlayingMode =false;

	static boolean isPageLevel =false;

	static boolean islevelCleared;

	static boolean isLevelFailed;


	static boolean isNextBtnPressed;


	static boolean isMenuBtnPressed;


	static boolean isRetryBtnPressed;
	
	static boolean isOptionPage;


	static boolean isUpdate = true;

	static boolean isSoundOn=true;

	public static SoundPool soundpool;

	public static int popFrogSoundId;

	public static int popFrogStreamId;


	public static int eatSoundId;


	public static int helmetBreakSoundId;

	public static int paintSoundId;

	public static int rightSoundId;

	public static int wrongSoundId;

	public static int timeIncreaseSoundId;
	
	public static int levelEndSoundId;

	static int stoneCount = 5;

	/**
	 * Taps per star. It divides the star-bar width into progressSpeed and divides the tap count
	 * into MyTimer.levelpgStar.
	 */
	static int frogScore = 20;

	static int shadowCount = 2;
	
	/**
	 * Current level; gameLevel wraps anything above 20 back to 1 and loads only levels 1 through
	 * 20.
	 */
	static int levelno = 0;

	static int tapFrog = 0;

	static final int interval1 = 10;

	/**
	 * Board shared by modes 1 and 2, indexed [row][col]; cells with index 0 or -1 are neither
	 * drawn nor counted.
	 */
	public static PoptheFrog[][] arr = new PoptheFrog[row_count][col_count];

	Rect frog;

	Rect fruit;

	int xyz;

	static Random random = new Random();

	/**
	 * Frame counts of the horizontal sprite strips: one frame is the bitmap width divided by the
	 * count, and the source rectangle is shifted by framecount of those widths.
	 */
	static int totalFrameEat = 55;

	/**
	 * Starts at 1 and is put back to 1, so the eat pose lasts four frames before the counter
	 * reaches a multiple of 5.
	 */
	static int eatCounter = 1;

	/**
	 * One frame index shared by the main animation of every mode, so a new mode can start
	 * mid-strip.
	 */
	static int framecount = 0;

	static int count = 0;

	static int totalFramePaint = 15;
	
	static int totalFrameastro = 14;

	static int delayCount = 0;

	static int delayCount1 = 0;


	/**
	 * Gates all game touch handling; the back-button overlay clears it and resetGameLevel restores
	 * it.
	 */
	public static boolean isTouchEnable = true;


	/**
	 * While true in mode 4 the fruits slide each frame; a correct fruit tap sets it and the frog
	 * catching a fruit clears it.
	 */
	public static boolean isMovement  = false;


	/**
	 * Chooses the mini-game, 1 to 5; it also indexes gamebg as modeNumber-1.
	 */
	static int modeNumber = 1;
	
	/**
	 * Colour index of the mode-2 paint splash; -1 means no splash.
	 */
	static int matchSprite = -1;

	/**
	 * Frogs popped since the last CheckLastIndex; when totalFrogCount minus this equals 1, the
	 * tapped frog is the last one.
	 */
	static int removeFrog = 0;
	
	/**
	 * Counts every fruit-button tap in mode 4, right or wrong; levelup4 grants its bonus when this
	 * reads 11.
	 */
	static int timeFruit = 0;
	
	/**
	 * Frogs counted in the current mode-2 round through their isActive flag; added to totalFrog2
	 * when the round ends.
	 */
	static int levelFrog = 0;
		
	/**
	 * Current filled width of the star bar in pixels.
	 */
	static float rect_x = 1;
	
	static float progressSpeed = 0;

	/**
	 * Mode-4 fruit travel: speed1 is the leftward step of every fruit per frame and speed2 the
	 * extra diagonal step of the front fruit, each a tenth of its distance.
	 */
	static float distance1;

	static float speed1;

	static float distance2;

	static float speed2;

	/**
	 * Position of the last tapped frog; the mode-2 splash is drawn around it.
	 */
	float xDown;

	float yDown;

	/**
	 * One-shot pop and helmet-break effects laid over the mode-1 board; each is removed after its
	 * last frame.
	 */
	ArrayList<PoptheFrog> spriteList = new ArrayList<PoptheFrog>();

	boolean isWrongStone = false;


	/**
	 * Bitmaps must be loaded before progressSpeed and create(x, y) read their sizes, so loadBitmap
	 * runs early.
	 */
	public ApplicationView(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		ctx = context;

		// Registers for surface callbacks, so the render thread starts only once the surface
		// exists.
		getHolder().addCallback(this);


		setFocusable(true);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		displayW = dm.widthPixels;
		displayH = dm.heightPixels;
		xyposition.nextInt(3);
		ishomepage=true;
		blockW=ApplicationView.displayH/11;
		blockH=blockW;

		loadImage.loadBitmap(context);


		backButtonPress = new BackButtonPress();
		levelCleared=new LevelCleared();
		levelFailed=new LevelFailed();
		options=new Options();

		// A fifth of the star bar split into frogScore steps: a 500-pixel staryellow gives
		// 500/5/20 = 5 pixels per tap, so 20 taps fill one star.
		progressSpeed = LoadImage.staryellow.getWidth()/5f / frogScore;

		System.out.println(" Contstructor progressSpeed = "+progressSpeed);

        // Queues eight fruits of random kind, 150 pixels apart from 0.55 of the width at 0.2 of
        // the height; on a 1280-wide screen they start at x = 704, 854 and so on up to 1754,
        // mostly off screen.
        for(int i=0;i<8;i++){    create((int) (ApplicationView.displayW * 0.55f) + i*150,(int) (ApplicationView.displayH * 0.2f));
			
		}
        
        // At most seven sounds play at once; load returns each id at once while decoding continues
        // in the background.
        soundpool =new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		
		popFrogSoundId=soundpool.load(ctx, R.raw.popthefrog, 1);
		
		eatSoundId=soundpool.load(ctx, R.raw.eating, 1);
		
		helmetBreakSoundId=soundpool.load(ctx, R.raw.helmatbreak, 1);
		
		paintSoundId=soundpool.load(ctx, R.raw.paintfrog, 1);
		
		rightSoundId=soundpool.load(ctx, R.raw.rightselect, 1);
		
		wrongSoundId=soundpool.load(ctx, R.raw.wrongselect2, 1);

		timeIncreaseSoundId=soundpool.load(ctx, R.raw.timeincrease, 1);
		
		levelEndSoundId=soundpool.load(ctx, R.raw.f, 1);

	}


	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}


	/**
	 * A Java thread can be started only once, so each new surface gets a new AppThread.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceHolder = getHolder();
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}


	/**
	 * Exactly one of home, level or play is drawn, then any overlays; exceptions are printed so
	 * one bad frame does not propagate out of the draw.
	 */
	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		try{

		 if (ishomepage) {
		
			
			homePage.homepagedraw(c);

		}

		else if (isPageLevel) {
			
			levelPage.Level_Canvas(c);

		}

		 else if (isPlayingMode) {
			
				// The reset request is consumed on the draw path, so level setup happens just
				// before the first frame of play.
				if (resetGameLevel) {
					resetGameLevel = false;
					System.out.println("ApplicationView. reset game level");
					resetGameLevel();

				}
				
				gamePlay(c);
			

		}
		
		if (isexitpage) {
			
			exitPage.drawexitbutton(c);
		}
		
		if (isOptionPage) {
			
			options.drawOptionPage(c);
			
		}
		
		if (isSettingPage) {
			
			settingPage.settingpageDraw(c);

		}

		
		
	}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Bitmap getOrientedPhoto(Bitmap srcImage,int angle){
		     return rotate.getOrientedPhoto(srcImage, angle);
		    }

	/**
	 * Draws the shared play frame (background, watch, star bar, time), then the selected mode, the
	 * tap text and finally any failed, cleared or back-button overlay.
	 */
	public void gamePlay(Canvas c) {

		c.drawBitmap(LoadImage.gamebg[modeNumber-1], 0, 0, null);
		
		c.drawBitmap(LoadImage.watchbg, ApplicationView.displayW * 0.01f,
				ApplicationView.displayH * 0.17f, null);
		
		progressBar(c);
		
		myTime.drawTime(c);	
		
        
	  if (modeNumber ==1) {
		
		int left,top,right,bottom;
		

		// Cells with index 1 play the strip animation; other indices above 1 are drawn as still
		// bitmaps from popFrog.
		for (int i = 0; i < row_count; i++) {

			for (int j = 0; j < col_count; j++) {
				if (arr[i][j] != null)
					if (arr[i][j].index != 0
							&& arr[i][j].index != -1 && arr[i][j].index !=1) {
						c.drawBitmap(LoadImage.popFrog[arr[i][j].index],arr[i][j].x, arr[i][j].y, null);
					}
				if (arr[i][j].index == 1) {
					
					
				Bitmap bm=LoadImage.popFrog[arr[i][j].index];
				// Source slice of the 15-frame strip: a 1500-pixel strip gives 100-pixel frames,
				// so framecount 3 takes x 300 to 400 and draws it at the cell at the same size.
				int xs = framecount * (LoadImage.popFrog[arr[i][j].index].getWidth() / totalFramePaint);
				int ys = 0;
				int xf = ((framecount + 1) * (LoadImage.popFrog[arr[i][j].index].getWidth() / totalFramePaint));
				int yf = ys + LoadImage.popFrog[arr[i][j].index].getHeight();
				
				Rect frame = new Rect(xs, ys, xf, yf);
				 left=(int)arr[i][j].x;
				 top=(int)arr[i][j].y;
				 right=(int)arr[i][j].x+LoadImage.popFrog[arr[i][j].index].getWidth()/totalFramePaint;
				 bottom=(int)arr[i][j].y+LoadImage.popFrog[arr[i][j].index].getHeight();	
					c.drawBitmap(bm, frame,new Rect(left, top, right, bottom), null);
					// imageCount grows once per index-1 cell drawn, so with five such frogs the
					// shared frame advances every ten frames; after the last frame it rewinds and
					// clears the tap flags.
					imageCount++;
					if (imageCount % 50 == 0) {

						if (framecount < totalFramePaint -1 ) {
							framecount++;

						} else {
							imageCount = 0;
							framecount = 0;
							isOnClick = false;
							isPop=false;

						}
					}
				
								
				}
				
			}    /**** Inner for end******/
			
		}      /***** outer for end********/
		
		
		// Each effect keeps its own frame and counter and advances on every second draw.
		for (int i = 0; i < spriteList.size(); i++) {
			
			
			Bitmap bm=spriteList.get(i).img;
			int xs = spriteList.get(i).framecount * (spriteList.get(i).img.getWidth() / spriteList.get(i).totalframecount);
			int ys = 0;
			int xf = ((spriteList.get(i).framecount + 1) * (spriteList.get(i).img.getWidth() / spriteList.get(i).totalframecount));
			int yf = ys + spriteList.get(i).img.getHeight();
			
			Rect frame = new Rect(xs, ys, xf, yf);
			left=(int)spriteList.get(i).x_cor;
			top=(int)spriteList.get(i).y_cor;
			right=(int)spriteList.get(i).x_cor+spriteList.get(i).img.getWidth()/spriteList.get(i).totalframecount;
			bottom=(int)spriteList.get(i).y_cor+spriteList.get(i).img.getHeight();	
			c.drawBitmap(bm, frame,new Rect(left, top, right, bottom), null);
			spriteList.get(i).count++;
			
			if(spriteList.get(i).count%2==0){
				
				if(spriteList.get(i).framecount<spriteList.get(i).totalframecount-1){				
					spriteList.get(i).framecount++;
				}
				else{
					spriteList.get(i).framecount=0;
					spriteList.get(i).count=0;
					spriteList.remove(i);
				}
			}
			
			
		}
		
		
		// timeCount is not zeroed when the badge appears, so the badge lasts until the next
		// multiple of 30, between 1 and 30 frames.
		timeCount++;
		if (istime) {

			c.drawBitmap(LoadImage.addSecond[0], ApplicationView.displayW * 0.45f,
					ApplicationView.displayH * 0.3f, null);

			if (timeCount % 30 == 0) {
				
				istime = false;
				
				if (isSoundOn) {
				}
			}
		}
		

	  	}
		else if (modeNumber ==2) {
		

			int left,top,right,bottom;
		
			int xs ;
			int ys ;
			int xf;
			int yf ;

		for (int i = 0; i < row_count; i++) {

			// Every present frog is animated from paintfrog of its own colour with the shared
			// framecount, which advances every fifth frame and loops.
			for (int j = 0; j < col_count; j++) {
				if (arr[i][j] != null)
					if (arr[i][j].index != 0
							&& arr[i][j].index != -1) {
					
					Bitmap bm=LoadImage.paintfrog[arr[i][j].index];
					
					xs = framecount * (LoadImage.paintfrog[arr[i][j].index].getWidth() / totalFramePaint);
					ys = 0;
					xf = ((framecount + 1) * (LoadImage.paintfrog[arr[i][j].index].getWidth() / totalFramePaint));
					yf = ys + LoadImage.paintfrog[arr[i][j].index].getHeight();
					
					Rect frame = new Rect(xs, ys, xf, yf);
					left=(int)arr[i][j].x;
					top=(int)arr[i][j].y;
					right=(int)arr[i][j].x+LoadImage.paintfrog[arr[i][j].index].getWidth()/totalFramePaint;
					bottom=(int)arr[i][j].y+LoadImage.paintfrog[arr[i][j].index].getHeight();	
					c.drawBitmap(bm, frame,new Rect(left, top, right, bottom), null);
					
								
					}	
			}    /**** Inner for end******/
			
		}      /***** outer for end********/

		paintCount++;
		if (paintCount% 5 == 0) {

			if (framecount < totalFramePaint -1) {
				framecount++;

			} else {
				framecount = 0;

			}
		}
		
		timeCount++;
		if (istime) {

			c.drawBitmap(LoadImage.addSecond[0], ApplicationView.displayW * 0.45f,
					ApplicationView.displayH * 0.3f, null);
			System.out.println(" Level 2");

			if (timeCount % 30 == 0) {
				
				istime = false;
				
				if (isSoundOn) {
				}
			}
		}
		
		 // The splash is centred on the tapped frog using the size of paintfrog[0], and hidden
		 // once count reaches a multiple of 8.
		 if (isOnClick) {

			if (matchSprite!=-1) {							
				c.drawBitmap(LoadImage.paintsprite[matchSprite],
						xDown	+0.05f * LoadImage.paintfrog[0].getWidth()- LoadImage.paintfrog[0].getWidth() / 2,
						yDown + LoadImage.paintfrog[0].getWidth() * 0	- LoadImage.paintfrog[0].getHeight() / 2, null);
					count++;
				if (count % 8 == 0) {
					isOnClick = false;
				}
			}
		}

}
		
else if (modeNumber ==4) {
		

		int left,top,right,bottom;
		// The frog rectangle is rebuilt each frame at 0.17 of the width and 0.5 of the height, one
		// strip frame wide; the catch test below uses it.
		left = (int) (ApplicationView.displayW*0.17f);	
		top = (int) (ApplicationView.displayH*0.5f);
		 right = (int) (ApplicationView.displayW*0.17f) + LoadImage.frog.getWidth() / totalFrameEat;
		 bottom = (int) (ApplicationView.displayH*0.5f) + LoadImage.frog.getHeight();
		frog = new Rect(left, top,right, bottom);
		
		// While eating, the full animation is replaced by the fixed eat pose drawn further down.
		if (!isEat) {
			
		Bitmap bm=LoadImage.frog;
		int xs = framecount * (LoadImage.frog.getWidth() / totalFrameEat);
		int ys = 0;
		int xf = ((framecount + 1) * (LoadImage.frog.getWidth() / totalFrameEat));
		int yf = ys + LoadImage.frog.getHeight();
		
		Rect frame = new Rect(xs, ys, xf, yf);
		
		c.drawBitmap(bm, frame,frog, null);

		}
		
			// Advances the shared frame every fifth frame; at the end of the strip it wraps and
			// clears isOnClick.
			count++;
			
		if (count % 5 == 0) {

			if (framecount < totalFrameEat - 1) {
				framecount++;

			} else {
				framecount = 0;
               isOnClick=false;
			}
		}
		
					
		/*****Set Image of Fruit*******/
		
			
				c.drawBitmap(LoadImage.matchFruit[0], ApplicationView.displayW * 0.2f,
						ApplicationView.displayH * 0.8f, null);
				
				c.drawBitmap(LoadImage.matchFruit[1], ApplicationView.displayW * 0.35f,
						ApplicationView.displayH * 0.8f, null);
				
			
				c.drawBitmap(LoadImage.matchFruit[2], ApplicationView.displayW * 0.5f,
						ApplicationView.displayH * 0.8f, null);
				
				c.drawBitmap(LoadImage.matchFruit[3], ApplicationView.displayW * 0.65f,
						ApplicationView.displayH * 0.8f, null);
				
			
				c.drawBitmap(LoadImage.matchFruit[4], ApplicationView.displayW * 0.8f,
						ApplicationView.displayH * 0.8f, null);
				
				
			// The five matchFruit buttons drawn above sit 0.15 apart from 0.2 to 0.8 of the width
			// at 0.8 of the height, where onTouchEvent builds its hit rectangles; the queued
			// fruits follow at their own positions.
			for (int i = 0; i < fruitList.size(); i++) {
			
				c.drawBitmap(LoadImage.fruits[fruitList.get(i).index], fruitList.get(i).x, fruitList.get(i).y, null);
				
			} 
			
		
		
		// Every fruit moves left by speed1; once the front fruit is left of the middle it also
		// moves down and left by speed2, toward the frog.
		if (isMovement) {
			
			
			
			for (int i = 0; i < fruitList.size(); i++) {

				fruitList.get(i).x-= speed1;
					
				if(i==0 && fruitList.get(0).x < ApplicationView.displayW/2){

					fruitList.get(i).x-= speed2;
					fruitList.get(i).y+= speed2;
					

					}
				
			}
			
			
			// The hit box of every fruit uses the size of fruits[0].
			for (int i = 0; i < fruitList.size(); i++) {
				
					if (frog!=null) {
					if (fruitList.get(i).rect!=null) {					
					
					// the fruit moves up to 73 px a frame on a small screen: its corner can jump past the frog
					if (Rect.intersects(frog, new Rect((int)fruitList.get(i).x, (int)fruitList.get(i).y, (int)fruitList.get(i).x + LoadImage.fruits[0].getWidth(), (int)fruitList.get(i).y + LoadImage.fruits[0].getHeight()))) {
					
				
						// On a catch the front fruit is dropped, movement stops and a new fruit is
						// appended 150 pixels right of the last one, so the queue length stays the
						// same; the break ends the scan after one catch.
						fruitList.remove(fruitList.get(0));
						isMovement=false;
						create((int)(fruitList.get(fruitList.size()-1).x + 150), (int) (ApplicationView.displayH * 0.2f));			
						
						
						
						break;
						
					}
					
				}
					}
				
			}

				// The mode-4 bonus badge also releases the timer pause set by levelup4.
				timeCount3++;
				if (isTime3) {
					MyTimer.isPauseSecond=false;

					c.drawBitmap(LoadImage.addSecond[2], ApplicationView.displayW * 0.45f,
							ApplicationView.displayH * 0.3f, null);
					System.out.println(" Level 4 ");
					if (timeCount3 % 30 == 0) {
						isTime3 = false;

						if (isSoundOn) {
						}
					}
				}
			
			
			// Holds frame 11 of the 55-frame strip, so a 5500-pixel strip gives x 1100 to 1200.
			if (isEat) {
				Bitmap bm1=LoadImage.frog;
				int xs1 = LoadImage.frog.getWidth() / totalFrameEat*11;
				int ys1 = 0;
				int xf1 =  LoadImage.frog.getWidth() / totalFrameEat*12;
				int yf1 = ys1+ LoadImage.frog.getHeight();
				
				Rect frame = new Rect(xs1, ys1, xf1, yf1);
				c.drawBitmap(bm1, frame,frog, null);
				
			
				eatCounter++;
				if (eatCounter % 5==0) {
					
					isEat = false;
					eatCounter = 1;
					
					}
				}
		}
		

		
	}
	
else if (modeNumber ==5) {


	// The stone size is kept in fields so the numbers can be centred on each stone.
	width = LoadImage.stone.getWidth();
	height = LoadImage.stone.getHeight();
	
	Paint p = new Paint();
	
	p.setTextSize(ApplicationView.displayH/22);
		
	p.setAntiAlias(true);
	p.setSubpixelText(true);
	p.setTypeface(Typeface.DEFAULT_BOLD);
	p.setColor(Color.WHITE);
	

	// The astronaut frog animates at 0.5 of the width and 0.35 of the height, stepping every fifth
	// frame.
	Bitmap bm=LoadImage.astroFrog;
		int xs = framecount * (LoadImage.astroFrog.getWidth() / totalFrameastro);
		int ys = 0;
		int xf = ((framecount + 1) * (LoadImage.astroFrog.getWidth() / totalFrameastro));
		int yf = ys + LoadImage.astroFrog.getHeight();
		
		Rect frame = new Rect(xs, ys, xf, yf);
		int left=(int)(ApplicationView.displayW*0.5f);
		int top=(int)(ApplicationView.displayH*0.35f);
		int right=(int)(ApplicationView.displayW*0.5f)+LoadImage.astroFrog.getWidth()/totalFrameastro;
		int bottom=(int)(ApplicationView.displayH*0.35f)+LoadImage.astroFrog.getHeight();	
		c.drawBitmap(bm, frame,new Rect(left, top, right, bottom), null);
		
		astrocount++;
		if (astrocount% 5 == 0) {

			if (framecount < totalFrameastro - 1) {
				framecount++;

			} else {
				framecount = 0;


			}
		}
		
		
		
	for (int i = 0; i < stoneList.size(); i++) {			
		if (!stoneList.get(i).isVisible || isWrong) {
		} else {			
				
			c.drawBitmap(LoadImage.stone, stoneList.get(i).x,
					stoneList.get(i).y, null);

			// Each number is centred at 0.6 of the stone width, with its baseline at 0.6 of the
			// height.
			c.drawText(""+stoneList.get(i).number, (stoneList.get(i).x) + width*0.6f-p.measureText(""+stoneList.get(i).number)/2, 
				 	(stoneList.get(i).y)+height*0.6f, p);
		}
		
	}
	
	// delayCount is zeroed on a wrong tap, so the wrong mark stays 25 frames; then progress
	// returns to zero and a whole new set is laid out.
	delayCount++;
	if (isWrongStone) {	

		c.drawBitmap(LoadImage.wrong1, stoneList.get(tappedStone).x, stoneList.get(tappedStone).y, null);
		
			if (delayCount% 25 == 0) {
			
				nextStone = 0;
				isStop = false;
  			    createStones(stoneCount);
				overlapChecking5();
				
				isWrongStone = false;
		     }
	}
	
	
	
	// delayCount1 is zeroed on a right tap, so after 20 frames the stone vanishes and nextStone
	// moves to the next expected tens digit.
	delayCount1++;
	if (isRightStone) {	

		c.drawBitmap(LoadImage.right1, stoneList.get(tappedStone).x, stoneList.get(tappedStone).y, null);
		
			if (delayCount1% 20 == 0) {
		         nextStone++;
				stoneList.get(tappedStone).isVisible = false;

				isRightStone = false;
		     }
		
	 }
	
	
	// Every stone found: add 3 seconds, show the badge, lay out a new set and count the finished
	// set.
	if (nextStone == stoneCount) {	
		nextStone=0;
		isStop = false;
		totaltimeforplay += 3;
		MyTimer.isPauseSecond=true;
		istime=true;
		createStones(stoneCount);
		overlapChecking5();
		levelup++;

        }
	
	// Every second finished set adds a stone while stoneCount is at most 9, so sets grow to at
	// most 10 stones.
	if (levelup==2 && stoneCount <= 9) {      

		stoneCount = stoneCount + 1;
		levelup=0;
		nextStone = 0;
		isStop = false;
		createStones(stoneCount);
		overlapChecking5();

	}
	
		
	timeCount++;
	if (istime) {
		MyTimer.isPauseSecond=false;

		c.drawBitmap(LoadImage.addSecond[2], ApplicationView.displayW * 0.45f,
				ApplicationView.displayH * 0.3f, null);

		if (timeCount % 30 == 0) {
			if (isSoundOn) {
			}
			istime = false;
		}
	}
	
}
else if (modeNumber ==3) {
		
	// A paint frog animates at the lower left, stepping every fifth frame; its wrap clears
	// isOnClick.
	Bitmap bm1=LoadImage.paintfrog[2];
	int xs1 = framecount * (LoadImage.paintfrog[2].getWidth() / totalFramePaint);
	int ys1 = 0;
	int xf1 = ((framecount + 1) * (LoadImage.paintfrog[2].getWidth() / totalFramePaint));
	int yf1 = ys1 + LoadImage.paintfrog[2].getHeight();
	
	Rect frame = new Rect(xs1, ys1, xf1, yf1);
	int	left=(int)(ApplicationView.displayW*0.03f);
	int top=(int)(ApplicationView.displayH*0.65f);
	int right=(int)(ApplicationView.displayW*0.03f)+LoadImage.paintfrog[2].getWidth()/totalFramePaint;
	 int bottom=(int)(ApplicationView.displayH*0.65f)+LoadImage.paintfrog[2].getHeight();	
		c.drawBitmap(bm1, frame,new Rect(left, top, right, bottom), null);
		
		count++;
	if (count % 5 == 0) {

		if (framecount < totalFramePaint -1) {
			framecount++;

		} else {
			framecount = 0;
           isOnClick=false;
		}
	}
			
		
		delayCount++;

				// The image the player must find, matchimg_Index, is shown at 0.03 of the width
				// and 0.4 of the height.
				if (!isOriginal) {
					
					c.drawBitmap(LoadImage.orignalimg[matchimg_Index],
							ApplicationView.displayW * 0.03f, ApplicationView.displayH * 0.4f, null);
				
					
				} else if (isOriginal) {
					
					c.drawBitmap(LoadImage.orignalimg[matchimg_Index], ApplicationView.displayW * 0.03f,
							ApplicationView.displayH * 0.4f, null);
				 
									
				}
				
			
				// Shadows not yet found show their silhouette; found ones, with isVisible true,
				// show the full image.
				for (int i = 0; i < shadowList.size(); i++) {
					
					
						if (!shadowList.get(i).isVisible) {
						
							c.drawBitmap(LoadImage.shadow[shadowList.get(i).index],shadowList.get(i).x_cor, shadowList.get(i).y_cor , null);
							
						}
						
					else {
						
						c.drawBitmap(LoadImage.orignalimg[shadowList.get(i).index],shadowList.get(i).x_cor, shadowList.get(i).y_cor , null);

					}
						if (rectShadow!=null) {
						
						
					}
						
					// Cleared on each draw so the next create can run its overlap check again.
					isStopCheck = false;

					
				}
		

				timeCount++;
				if (istime) {
					MyTimer.isPauseSecond=false;

					c.drawBitmap(LoadImage.addSecond[1], ApplicationView.displayW * 0.6f,
							ApplicationView.displayH * 0.3f, null);
					System.out.println(" Level 5");

					if (timeCount % 30 == 0) {
						istime = false;
						if (isSoundOn) {
						}
					}
				}
				
				// delayCount is not zeroed in this mode, so the wrong mark stays until its next
				// multiple of 50, between 1 and 50 frames.
				if (isWrongShadow) {

	                c.drawBitmap(LoadImage.wrong1,shadowList.get(selectIndex).x_cor,shadowList.get(selectIndex).y_cor , null);

					
					if (delayCount%50 == 0) {

						isStop = false;
						isWrongShadow = false;
						
					}

				}
				

	}
		drawString.drawTapText(c);
	// Failed takes priority over cleared; either one sets backmove and clears isUpdate.
	if (isLevelFailed) {
		
		backmove = true;
		isUpdate=false;
		levelFailed.onlevelFailed(c);
		
	}
	
	else if (islevelCleared) {
		
		backmove = true;
		isUpdate=false;
		levelCleared.onlevelcompleted(c);
		
	}
	
	// The back-button overlay also switches off game touches until resetGameLevel.
	if (isBackButtonPress) {
		
		backmove= true;
		isTouchEnable=false;
		backButtonPress.drawbutton(c);

	}

}
	
	/**
	 * Raised by mode-2 taps to show the splash; the animation wraps in modes 1, 3 and 4 clear it.
	 */
	boolean isOnClick=false;
	static  Rect apple,guava,mango,orange, purple ;

	/**
	 * Rebuilds the five fruit-button rectangles from the bitmaps on every event so they match the
	 * spots where mode 4 draws them. The event then goes to one page handler, and the game logic
	 * runs when isTouchEnable is set; returning true keeps later events of the gesture coming
	 * here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        
		/*******For Apple,Guava,Mango Orange*********/
		
		apple = new Rect((int) (ApplicationView.displayW * 0.2f),
			(int) (ApplicationView.displayH * 0.8f),
			(int) (ApplicationView.displayW * 0.2f)
					+ LoadImage.matchFruit[0].getWidth(),
			(int) (ApplicationView.displayH * 0.8f)
					+ LoadImage.matchFruit[0].getHeight());
		
		guava = new Rect((int) (ApplicationView.displayW * 0.35f),
			(int) (ApplicationView.displayH * 0.8f),
			(int) (ApplicationView.displayW * 0.35f)
					+ LoadImage.matchFruit[1].getWidth(),
			(int) (ApplicationView.displayH * 0.8f)
					+ LoadImage.matchFruit[1].getHeight());
		
		 mango= new Rect((int) (ApplicationView.displayW * 0.5f),
			(int) (ApplicationView.displayH * 0.8f),
			(int) (ApplicationView.displayW * 0.5f)
					+ LoadImage.matchFruit[2].getWidth(),
			(int) (ApplicationView.displayH * 0.8f)
					+ LoadImage.matchFruit[2].getHeight());
		
		 orange = new Rect((int) (ApplicationView.displayW * 0.65f),
			(int) (ApplicationView.displayH * 0.8f),
			(int) (ApplicationView.displayW * 0.65f)
					+ LoadImage.matchFruit[3].getWidth(),
			(int) (ApplicationView.displayH * 0.8f)
					+ LoadImage.matchFruit[3].getHeight());
		
		 purple = new Rect((int) (ApplicationView.displayW * 0.8f),
			(int) (ApplicationView.displayH * 0.8f),
			(int) (ApplicationView.displayW * 0.8f)
					+ LoadImage.matchFruit[4].getWidth(),
			(int) (ApplicationView.displayH * 0.8f)
					+ LoadImage.matchFruit[4].getHeight());

			// Only the first matching page in this order gets the event; the game logic below
			// still runs unless isTouchEnable is off.
			if (isexitpage) {
				exitPage.exitTouch(event);
			}
			else if (isSettingPage) {
				settingPage.settingtouch(event);
			}
			else if (isOptionPage) {
				options.optionTouch(event);
			}
			else if (ishomepage) {
				homePage.homeTouch(event);
			}
			else if (isPageLevel) {
				
				levelPage.onTouchEvent(event);
				
			}
			else if (isBackButtonPress) {
				
				backButtonPress.backtouch(event);
			}


		if (isTouchEnable) {
		
			int eventAction = event.getAction();

		switch (eventAction) {
		case MotionEvent.ACTION_DOWN:
		
			downX = (int) event.getX();
			downY = (int) event.getY();
			
			if (ishomepage || isPageLevel) {
				
			}
			else{
				// The first press in mode 1 raises the timer start flags and unpauses the timer.
				if (modeNumber==1) {
					if (!isFirstTouch) {
						
						System.out.println("Is first Touch");
						isTimeStart=true;
						isTimeGap=true;
						MyTimer.isPauseSecond=false;
						isFirstTouch=true;
					}
					
					// Every cell whose rectangle holds the point reacts; there is no early exit.
					for (int i = 0; i < row_count; i++) {

						for (int j = 0; j < col_count; j++) {

							if (arr[i][j] != null) {
								if (arr[i][j].rect.contains(downX, downY)) {

									// These checks see the index before the tap changes it below.
									if (arr[i][j].index != 0) {
										xDown = arr[i][j].x;
										yDown = arr[i][j].y;
									}
							
									if (arr[i][j].index != 0) {
							
										// The last frog gets no pop effect; that tap pauses the
										// timer instead.
										if (arr[i][j].index == 1 ) {
											if (totalFrogCount-removeFrog!=1) {
								
												spriteList.add(new PoptheFrog(arr[i][j].x, arr[i][j].y,
														LoadImage.popSprite, 15, 0));

											}
								
											else if (totalFrogCount-removeFrog==1) {
									
												System.out.println("MyTimer.isPauseSecond = "+MyTimer.isPauseSecond);
												MyTimer.isPauseSecond=true;
											}

										}
									}
									// Each tap moves a frog one step: 1 pops to 0 and scores, 2
									// becomes 1, 3 becomes 4, and 4 loses its helmet to 1. A
									// type-3 frog therefore needs three taps: 3 to 4, 4 to 1, 1 to
									// 0.
									if (arr[i][j].index == 1) {
								
										removeFrog++;
									
										tapFrog++;
										arr[i][j].index = 0;
									
										if (isSoundOn) {
										
											// Stops the previous pop sound first so quick pops do
											// not stack; 1.5 is the playback rate.
											soundpool.stop(popFrogStreamId);
											popFrogStreamId = soundpool.play(popFrogSoundId, 1, 1, 0, 0, 1.5f);
										}
									
									} else if (arr[i][j].index == 2) {
										arr[i][j].index = 1;

										if (isSoundOn) {
									
											soundpool.play(paintSoundId, 1, 1, 0, 0, 1.5f);
										
										}
									
									} else if (arr[i][j].index == 3) {
										arr[i][j].index = 4;

										if (isSoundOn) {

											soundpool.play(paintSoundId, 1, 1, 0, 0, 1.5f);
										}

									} else if (arr[i][j].index == 4) {

										if( totalFrogCount-removeFrog!=1){
									
											spriteList.add(new PoptheFrog(arr[i][j].x, arr[i][j].y,
													LoadImage.helmetSprite, 14, 4));
								
											if (isSoundOn) {

												soundpool.play(helmetBreakSoundId, 1, 1, 0, 0, 1.5f);

											}
										} 
										else if (totalFrogCount-removeFrog==1) {
									
											System.out.println("MyTimer.isPauseSecond = "+MyTimer.isPauseSecond);
											MyTimer.isPauseSecond=true;
										}

										arr[i][j].index = 1;
									}
              
								}

							}
						}
					}
				
				}

			else  if (modeNumber==2) {
				
				// A tap swaps a frog between GameMatrix.firstFrogType and secondFrogType; isActive
				// lets each frog count toward levelFrog and tapFrog at most once.
				for (int i = 0; i < row_count; i++) {

					for (int j = 0; j < col_count; j++) {

						if (arr[i][j] != null) {
							if (arr[i][j].rect.contains(downX, downY))
									
	{
							int firstTap=arr[i][j].index;
							System.out.println("Index of:"+firstTap);
							
							if (arr[i][j].index == GameMatrix.firstFrogType) {
								
								if (firstTap == arr[i][j].index) {

								    if (arr[i][j].isActive) {
									
									arr[i][j].isActive=false;
									levelFrog++;
	         
									tapFrog++;
									  }
								}
								
								// matchSprite takes the new colour so the splash matches it.
								arr[i][j].index = GameMatrix.secondFrogType;
								matchSprite=arr[i][j].index;
							}
							
							else if(arr[i][j].index == GameMatrix.secondFrogType){
								
								if (firstTap == arr[i][j].index) {
									
									if (arr[i][j].isActive) {
									
									    arr[i][j].isActive=false;
									    levelFrog++;
									    
									    tapFrog++;
									  }
								}
								arr[i][j].index =GameMatrix.firstFrogType;
								
								matchSprite=arr[i][j].index;
								
							}				
							
							// Any non-empty cell starts the splash and sound at the frog's
							// position.
							if (arr[i][j].index!=0) {
								
							
							isOnClick=true;
							if (isSoundOn) {
								
								soundpool.play(paintSoundId, 1, 1, 0, 0, 1.5f);
							}
							
							xDown=(int)arr[i][j].x;
							yDown=(int)arr[i][j].y;
						}
								
							firstindex=arr[i][j].index;

													
							
     					}																	
         
					}
				}
				}
				
			}	
				
			else if (modeNumber==4) {
				
				// Any button tap counts in tapFrog and timeFruit, but only the button whose order
				// matches the front fruit's kind (0 apple, 1 guava, 2 mango, 3 orange, 4 purple)
				// starts a catch; for a kind-2 fruit only the button at 0.5 of the width works.
				if(apple.contains(downX, downY)){
					
					tapFrog++;	
					timeFruit++;
					
					if (fruitList.get(0).index==0) {
					
						isMovement=true;
						
						isEat=true;
						if (isSoundOn) {

							soundpool.play(eatSoundId, 1, 1, 0, 0, 1.5f);
						}	
						// The bonus check runs only after a correct tap.
						levelup4();
					}
				}
				
				else if(guava.contains(downX, downY)){
					
					tapFrog++;	
					timeFruit++;
					
					System.out.println(".....In blue............");
					
                    if (fruitList.get(0).index==1) {
					
						isMovement=true;
						isEat=true;
						if (isSoundOn) {

							soundpool.play(eatSoundId, 1, 1, 0, 0, 1.5f);
						}
						levelup4();
					}	
					
				}
				else if(mango.contains(downX, downY)){
	
					tapFrog++;
					timeFruit++;

					System.out.println(".....In green............");

					if (fruitList.get(0).index==2) {

						isMovement=true;
						isEat=true;
						if (isSoundOn) {

							soundpool.play(eatSoundId, 1, 1, 0, 0, 1.5f);
						}
						levelup4();
					}

				}
				else if(orange.contains(downX, downY)){
	
					tapFrog++;	
					timeFruit++;
	
					System.out.println(".....In orange............");

					if (fruitList.get(0).index==3) {

						isMovement=true;
						isEat=true;
						if (isSoundOn) {

							soundpool.play(eatSoundId, 1, 1, 0, 0, 1.5f);
						}
						levelup4();
					}

				}
				else if(purple.contains(downX, downY)){
	
					tapFrog++;	
					timeFruit++;
					System.out.println(".....In orange............");

					if (fruitList.get(0).index==4) {
						isMovement=true;
						isEat=true;
	
						if (isSoundOn) {

							soundpool.play(eatSoundId, 1, 1, 0, 0, 1.5f);
						}
						levelup4();
					}
	
				}
	
		
			}	

           else if (modeNumber==5) {
			
			for (int i = 0; i < stoneList.size(); i++) {
				
			    // Only visible stones react. A stone is right when its tens digit equals
			    // nextStone, so numbers 7, 13 and 25 must be tapped in that order.
			    if (stoneList.get(i).rectangle.contains((downX), (downY))) {
			    	   if (stoneList.get(i).isVisible) {
	           
				if (nextStone == stoneList.get(i).number/10) {
						
					tappedStone = i;
			        
				   tapFrog++;
	
					isRightStone = true;
			
			
				if (isSoundOn) {
					
					soundpool.play(rightSoundId, 1, 1, 0, 0, 1.5f);
				}
				
				// The stone stays visible until the right-mark delay in gamePlay hides it.
				stoneList.get(i).isVisible = true;

				delayCount1 = 0;

				System.out.println("Counter::" + nextStone);
			}

				else {
				// A wrong tap marks this stone and restarts the 25-frame delay after which the set
				// is rebuilt.
				tappedStone = i;
				isWrongStone = true;
			
				if (isSoundOn) {
					
					soundpool.play(wrongSoundId, 1, 1, 0, 0, 1.5f);
				}
				
				delayCount = 0;
			
				System.out.println("Restart");

			 }
				
				if (nextStone == 9) {

				System.out.println("Complete!!!");
			}

		}

	}
  }
}

    else if (modeNumber==3) {
    	
		for (int i = 0; i < shadowList.size(); i++) {
			
		    // A match reveals the shadow, picks a new target among the hidden ones and ends the
		    // scan.
		    if (shadowList.get(i).rect.contains((downX), (downY))) {

				if (matchimg_Index == shadowList
						.get(i).index) {
					
				    tapFrog++;
					shadowList.get(i).isVisible = true;
					
					isRightShadow=true;

				    if (isSoundOn) {
					
					soundpool.play(rightSoundId, 1, 1, 0, 0, 1.5f);
				}
				
		
				randomIndex();
										
		        System.out.println("Select arraylist index = "+shadowList.get(i).index);
		        break;
			} 

			 else if (matchimg_Index != shadowList.get(i).index) {

				 // A mismatch rebuilds the whole set at once with new images and slots, and flags
				 // the wrong mark for slot selectIndex of the new layout.
				 selectIndex=i;

				create(shadowCount);

				 isWrongShadow = true;

				if (isSoundOn) {
					soundpool.play(wrongSoundId, 1, 1, 0, 0, 1.5f);

				}
			} 
		  }
		}
		
       }
		}
		if (islevelCleared) {
			
			System.out.println("islevelCleared down application view = "+islevelCleared);
			// Stars come from integer division: 45 taps with frogScore 20 give 2.
			MyTimer.levelpgStar = tapFrog/frogScore;
			System.out.println("Application view MyTimer.levelpgStar = "+MyTimer.levelpgStar);
			levelCleared.onTouchDown(downX, downY);
		}
		
		if (isLevelFailed) {
			
			levelFailed.onTouchDown(downX, downY);
			downX = -1;
			downY = -1;
			
		}
			
		break;
/****************MotionEvent.ACTION_UP***********************************/

	case MotionEvent.ACTION_UP:
		upX = (int) event.getX();
		upY = (int) event.getY();
		
		// Round checks are skipped while an overlay is up or a menu page shows.
		if (backmove || ishomepage ||isPageLevel) {
		
				
			}
		else {

	       if (modeNumber==1) {
	   
			// levelUp1 is false once no cell has index 1 or more, meaning the board is cleared:
			// show the badge, load the next level, add a second and recount frogs.
			if (!levelUp1()) {
				
				istime=true;
				nextLevel();
				totaltimeforplay+=1;
                // Must follow nextLevel so totalFrogCount and removeFrog describe the level just
                // loaded.
                CheckLastIndex();
                MyTimer.isPauseSecond=false;
			  }
          }
			
			else if (modeNumber==2) {
				// levelUp2 is false when all remaining frogs share one colour; the round's frogs
				// are then banked into totalFrog2 and the next level loads.
				if (!levelUp2()) {
                  istime=true;

				backmove = false;
				totalFrog2=totalFrog2+levelFrog;                             
				levelFrog = 0;
				totaltimeforplay+=1;
				matchSprite = -1;                  
                nextLevel();
                islevelCleared=false;  
                MyTimer.isPauseSecond=false;
			}
			
			}

		}
		
		if (isLevelFailed) {
			
			levelFailed.onTouchUp(upX, upY);
			upX = -1;
			upY = -1;
		}
		
		if (islevelCleared) {
		
		levelCleared.onTouchUp(upX, upY);
		
		// goToNextLevel is consumed here, after levelCleared has handled the release.
		if (goToNextLevel) {
			goToNextLevel = false;
			nextLevel();
		 }
     }

		break;
	}

}
		return true;

	}
	
	/**
	 * Counts non-empty frog cells into totalFrogCount and resets removeFrog. With 12 frogs, after
	 * 11 pops 12 - 11 = 1 flags the next pop as the last.
	 */
	private void CheckLastIndex() {
		totalFrogCount = 0;
		removeFrog = 0;

		for (int i = 0; i < row_count; i++) {

			for (int j = 0; j < col_count; j++) {

				if (arr[i][j] != null) {
					if (arr[i][j].index != 0 && arr[i][j].index != -1) {
						totalFrogCount++;
					}

				}
			}
		}
	}
	
	/**
	 * Draws the empty bar at full width, then the yellow bar cut to rect_x from its left edge.
	 * rect_x is updated after drawing, so the bar lags one frame; with progressSpeed 5 and 30 taps
	 * it ends up 150 pixels wide.
	 */
	void progressBar(Canvas c) {

		c.drawBitmap(LoadImage.starblank,
				new Rect(0, 0, LoadImage.starblank.getWidth(),
						LoadImage.starblank.getHeight()),
				new Rect((int) (ApplicationView.displayW * 0.01f),
						(int) (ApplicationView.displayH * 0.12f),					
				(int) (ApplicationView.displayW * 0.01f+ LoadImage.starblank.getWidth()),
				(int)(ApplicationView.displayH * 0.12f)+LoadImage.starblank.getHeight()), null);
		
		
	
		c.drawBitmap(LoadImage.staryellow, new Rect(0, 0,(int) rect_x, LoadImage.staryellow
				.getHeight()), new Rect(
						(int) (ApplicationView.displayW * 0.01f),
						(int) (ApplicationView.displayH * 0.12f),
						(int) (ApplicationView.displayW * 0.01f + rect_x),
						(int) (ApplicationView.displayH * 0.12f)
								+ LoadImage.staryellow.getHeight()),
								null);
		
		
		if (modeNumber==2) {
			
			rect_x = totalFrog2 * progressSpeed;
		}
		
		else
		
		rect_x = tapFrog * progressSpeed;
	}
		

	
	/**
	 * Returns true at the first cell with index 1 or more; null cells are skipped, and a board
	 * with no such cell gives false.
	 */
	private boolean levelUp1() {              /*** For PopFrog*********/

		boolean isfirstindex1 = false;
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if (arr[i][j] != null) {
					
					if (arr[i][j].index >=1 ) {
						isfirstindex1 = true;
						break;

					} else {

						isfirstindex1 = false;
					}
				}
			}
			if (isfirstindex1) {

				break;
			}
		}
		return isfirstindex1;
	}
	
	/**
	 * Takes the latest non-zero index seen as the reference and scans the whole board for a
	 * different non-zero one, returning true at the first. Indices 2, 2, 3 give true, and an
	 * all-zero board gives false. On the 4 by 7 grid this is up to 784 inner checks.
	 */
	private boolean levelUp2() {                /*** For PaintTheFrog****/

		boolean isfirstindex2 = false;
		int a = -1;

		out: for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].index != 0)
						a = arr[i][j].index;
				}

				// every remaining frog must have the same colour as the last one seen
				for (int k = 0; k < row_count; k++) {
					for (int l = 0; l < col_count; l++) {

						if (arr[k][l] != null) {
							if (arr[k][l].index != 0)

							{
								if (arr[k][l].index != a) {
									isfirstindex2 = true;
									break out;

								} else {

									isfirstindex2 = false;
								}
							}
						}
					}
				}
			}
		}
		return isfirstindex2;
	}
	
	float xCord1;

	float yCord1;

	/**
	 * Mode-5 number stones; the list position of each stone is the tens digit of its number.
	 */
	ArrayList<Block> stoneList = new ArrayList<Block>();

	float xRandom;

	float yRandom;

	Random xyposition1 = new Random();

	int x;

	int y;

	int width, height;

	Rect stoneRect = new Rect(0, 0, 0, 0);
	
	boolean isWrong = false;

	boolean isRightStone = false;

	boolean isOriginal = false;

	/**
	 * Empties the list and lays out x stones around the astronaut frog. xaxis picks the right side
	 * (0 with a fresh xRandom, 1 reusing the last) or the left (2 and 3). yaxis picks below the
	 * centre (0 fresh, 2 reused) or the band from 0.17 of the height to above the frog (1 and 3).
	 * Stone i gets number i*10 plus 0 to 9, which fixes the tapping order.
	 */
	private void createStones(int x) {

		if (!stoneList.isEmpty()) {

			stoneList.removeAll(stoneList);
		}

		for (int i = 0; i < x; i++) {

			int xaxis = ran.nextInt(4);
			int yaxis = ran.nextInt(4);

			if (xaxis % 4 == 0) {

				// On a 1280-wide screen with a 140-pixel frog frame and a 100-pixel stone the
				// bound is 640 - 70 - 100 = 470, so right-side stones land at x 710 to 1179 and
				// still fit; nextInt needs this bound to be positive.
				xRandom = xyposition1.nextInt((int) ((ApplicationView.displayW) / 2
						- LoadImage.astroFrog.getWidth()/totalFrameastro/ 2 - LoadImage.stone
						.getWidth()));

				xCord1 = (int) (ApplicationView.displayW / 2
						+ LoadImage.astroFrog.getWidth()/totalFrameastro / 2 + xRandom);

			} else if (xaxis % 4 == 1) {

				xCord1 = (int) (ApplicationView.displayW / 2
						+ LoadImage.astroFrog.getWidth()/totalFrameastro / 2 + xRandom);

			} else if (xaxis % 4 == 2) {

				xCord1 = xyposition1.nextInt((int) (ApplicationView.displayW / 2
						- LoadImage.astroFrog.getWidth()/totalFrameastro / 2 - LoadImage.stone
						.getWidth()));

			} else if (xaxis % 4 == 3) {
				xCord1 = xyposition1.nextInt((int) (ApplicationView.displayW / 2
						- LoadImage.astroFrog.getWidth()/totalFrameastro / 2 - LoadImage.stone
						.getWidth()));
			}

			if (yaxis % 4 == 0) {
				yRandom = xyposition1.nextInt((int) ((ApplicationView.displayH) / 2
						- LoadImage.astroFrog.getHeight()/2 - LoadImage.stone
						.getHeight()));
				yCord1 = (int) (ApplicationView.displayH / 2
						+ LoadImage.astroFrog.getHeight()/2 + yRandom);
			}

			else if (yaxis % 4 == 1) {

				yCord1 = (ApplicationView.displayH*0.17f)+xyposition1.nextInt((int) ((ApplicationView.displayH) / 2
						- (ApplicationView.displayH*0.17f) -LoadImage.astroFrog.getHeight()/2));

			} else if (yaxis % 4 == 2) {

				yCord1 = (int) (ApplicationView.displayH / 2
						+ LoadImage.astroFrog.getHeight()/2 + yRandom);

			} else if (yaxis % 4 == 3) {

				yCord1 = (ApplicationView.displayH*0.17f)+xyposition1.nextInt((int) ((ApplicationView.displayH) / 2
						- (ApplicationView.displayH*0.17f)-LoadImage.astroFrog.getHeight()/2));
			}

			stoneRect = new Rect((int) xCord1, (int) yCord1, (int) xCord1
					+ LoadImage.stone.getWidth(), (int) yCord1
					+ LoadImage.stone.getHeight());

			stoneList
					.add(new Block(xCord1, yCord1, (i * 10) + xyposition.nextInt(10), stoneRect,	true));

		}
		// Callers that check again afterwards only re-verify a layout already free of overlaps.
		overlapChecking5();

	}
	
	
	Random ran = new Random();
	
	boolean isStop = false;

	// rebuilds the number blocks until none of them overlap
	private void overlapChecking5() {

		// isStop lets an outer call stop once a nested call has rebuilt the set.
		isStop = false;
		
		// Each pair is checked once, with j above i; any overlap rebuilds the whole set through
		// createStones, which checks again itself, so every retry nests one call deeper.
		out: for (int i = 0; i < stoneList.size(); i++) {

			if (isStop) {
				break;
			}

			for (int j = i + 1; j < stoneList.size(); j++) {

				if (i != j) {

					if (stoneList.get(i).rectangle.intersect(stoneList
							.get(j).rectangle)) {

						stoneList.remove(stoneList.get(i));
						createStones(stoneCount);
						overlapChecking5();
						testing();
						isStop = true;
						break out;
					}

				}

			}

		}

	}
	
	
	private void testing() {

		for (int i = 0; i < stoneList.size(); i++) {

		}

	}
	
	
	/**
	 * Queue of mode-4 fruits; index 0 is the front fruit the buttons must match.
	 */
	ArrayList<Block> fruitList = new ArrayList<Block>();
	
	Random ranIndex = new Random();
	
	boolean isEat = false;
	
	Random xyposition = new Random(); 
	
	int matchimg_Index;
	
	Rect rectShadow = new Rect();

	ArrayList<Sort> shadowList = new ArrayList<Sort>();

	/**
	 * Pool of unused shadow image indices, so no image appears twice in one set.
	 */
	ArrayList<Integer> indexlist = new ArrayList<Integer>();

	boolean isStopCheck = false;
	
	boolean isWrongShadow = false;

	boolean isRightShadow = false;
	
	/**
	 * Four column x positions; shadowY holds three row y positions, giving 12 slots.
	 */
	ArrayList<Integer> shadowX = new ArrayList<Integer>();

	ArrayList<Integer> shadowY = new ArrayList<Integer>();
	

	/**
	 * Rebuilds shadowList with shadowCount shadows, each in a random one of the 12 slots with a
	 * distinct image from indexlist, then picks the target from them. shadowX and shadowY must
	 * already be filled, and shadowCount may not exceed LoadImage.shadow.length.
	 */
	private void create(int shadowCount) {
		shadowList.removeAll(shadowList);
		indexlist.clear();
		xyz=ranIndex.nextInt(10);
		for (int i = 0; i < LoadImage.shadow.length; i++) {

			indexlist.add(i);

		}
		int s1;

		for (int i = 0; i < shadowCount; i++) {
                x = shadowX.get(random.nextInt(4));
				y = shadowY.get(random.nextInt(3));
			
			rectShadow = new Rect(x, y, x + LoadImage.shadow[0].getWidth(), y
					+ LoadImage.shadow[0].getHeight());

			if (xyz + i >= 10) {
				xyz = 0;
			}
			
			s1=random.nextInt((indexlist.size()));
			shadowList.add(new Sort(x, y, indexlist.get(s1), rectShadow));
			
			indexlist.remove(s1);
			// Reassigned on every pass, so the final target comes from the complete set.
			matchimg_Index = shadowList.get(random.nextInt(shadowList.size())).index;  

		}

		overlapChecking3();
	}
	
	int selectIndex = -1;


	int checkSize = 0;
	
	
	// rebuilds the shadow images until none of them overlap
	private void overlapChecking3() {

		// While isStopCheck is true this returns at once. An overlapping pair, such as two shadows
		// sharing a slot, rebuilds the set through create, which checks again itself; isStopCheck
		// then ends this outer call.
		out: for (int i = 0; i < shadowList.size(); i++) {

			if (isStopCheck) {
				break;
			}

			for (int j = 0; j < shadowList.size(); j++) {
	
				if (shadowList.get(i).rect != null) {
                 	
                 if (i != j) {

					if (shadowList.get(i).rect.intersect(shadowList.get(j).rect)) {

						shadowList.remove(shadowList.get(i));

						create(shadowCount);
						overlapChecking3();

						isStopCheck = true;

						break out;
					}
				  }
			   }
			}

		}
	     
	}
	
	
	/**
	 * Columns start at 0.2 of the width, 0.13 apart: a 1280-wide screen gives 256, 422, 588 and
	 * 755. Each call appends, and only the first four entries are read.
	 */
	private void xCordArray() {
		
		for (int i = 0; i < 4 ; i++) { 
		
			shadowX.add(   (int)(ApplicationView.displayW * 0.2f) + (int)(ApplicationView.displayW *0.13f*(i)) );
				
		}
		
	}
	
	/**
	 * Rows start at 0.26 of the height, 0.2 apart: a 720-high screen gives 187, 331 and 475.
	 */
	private void yCordArray() {
		
		for (int i = 0; i < 3 ; i++) {
			
			shadowY.add(    (int)(ApplicationView.displayH * .26f)+(int)(ApplicationView.displayH *0.2f*i) );
            
		}

	}
	
	/**
	 * Gathers the images of shadows not yet found and picks one at random as the next target; if
	 * all are found the target stays as it was. levelup3 then checks for a finished set.
	 */
	private void randomIndex() {
		
int[] arr=new int[shadowList.size()];
		
		int counter=0;
		for (int i = 0; i < shadowList.size(); i++) {

			if (!shadowList.get(i).isVisible) {

				arr[counter] = shadowList.get(i).index;

                counter++;

			}
		}

		if (counter > 0) {
			matchimg_Index = arr[random.nextInt(counter)];
		}
                 levelup3();
	}
	
	/**
	 * When every shadow is found it adds 2 seconds, pauses the timer until the badge shows and
	 * builds a new set. Every fourth finished set adds a shadow while shadowCount is at most 7, so
	 * sets reach 8 shadows within the 12 slots.
	 */
	private void levelup3() {
		
		int l = shadowList.size();
		int m = 0;

		for (int i = 0; i < shadowList.size(); i++) {

			if (shadowList.get(i).isVisible) {
				m++;
			}

		}

		if (l == m) {
									
			istime = true;
			totaltimeforplay += 2;
			MyTimer.isPauseSecond=true;

			checkSize++;                       
			create(shadowCount);
		}
	

		if (checkSize == 4) { 
			
			if (shadowCount <=7) {
				shadowCount = shadowCount + 1; 
			}
			checkSize=0;

		}

	}

	/**
	 * Clears the running flag and joins, retrying after interrupts, so it returns only once the
	 * thread has ended.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	
				boolean retry = true;
				thread.setRunning(false);
				while (retry) {
					try {
						thread.join();
						retry = false;
					} catch (InterruptedException e) {
						// we will try it again and again...
					}
				}

		

	}

	
	public void cleanUp() {

		synchronized (mSurfaceHolder) {

			isPlayingMode = false;
			ishomepage=true;
			
		}

	}
	
	

	/**
	 * Level numbers above 20 wrap to 1; zero or negative values load nothing.
	 */
	public void gameLevel() {

		if (levelno > 20) {
			levelno = 1;
		}

		if (levelno >= 1 && levelno <= 20) {
			gameMatrix.getLevel(levelno);
		}
	}
	
	/**
	 * Moves on one level and raises AppActivity.gameLevel when it is passed: from level 20 with
	 * gameLevel 20 both become 21, and gameLevel then wraps levelno back to 1.
	 */
	public void nextLevel() {

		
		levelno++;

		if (levelno > AppActivity.gameLevel) {

			AppActivity.gameLevel++;
		}

		gameLevel();
	}
	
	/**
	 * Runs from onDraw on request: loads the level, clears every overlay flag, re-enables touches
	 * and updates, recounts frogs, then does the setup for the current mode.
	 */
	private void resetGameLevel() {
		
		gameLevel();
		isBackButtonPress = false;
		isLevelFailed = false;
		islevelCleared = false;
		isUpdate = true;
		isTouchEnable=true;
		backmove = false;
		CheckLastIndex();	
		
	       if (modeNumber==1) {
		tapFrog=0;
		timeReset();
		  }   
			else if (modeNumber==2) {
				
				totalFrog2=0;
				tapFrog=0;
				timeReset();
			 }
			else if (modeNumber==5) {
			
			resetGameLevel5();
		  }
            
	   else if (modeNumber==4) {
			
		    resetGameLevel4();
		}
	   else if (modeNumber==3) {
			
		     resetGameLevel3();
       }
}
	
	
	/**
	 * Starts mode 5 with three stones and no progress.
	 */
	public void resetGameLevel5() {
		
		stoneCount = 3;
		levelup = 0;
		nextStone = 0;
		timeReset();
		createStones(stoneCount);
		overlapChecking5();
		testing();
		
	}
	
	/**
	 * speed1 = 300 / 10 = 30 pixels per frame. distance2 spans (0.55 W, 0.2 H) to (0.15 W, 0.81
	 * H); on 1280 by 720 that is the square root of 512 squared plus 439.2 squared, about 674.6,
	 * so speed2 is about 67.5.
	 */
	public static void resetGameLevel4() {

		tapFrog=0;
	
		distance1 = 300;
		speed1 = distance1 / 10;
		
		
		distance2 = (float) Math.sqrt(
				Math.pow((ApplicationView.displayW * 0.55f) - (ApplicationView.displayW * 0.15), 2)
						+ Math.pow((ApplicationView.displayH * 0.20f) - (ApplicationView.displayH * 0.81f),
								2));

		
		speed2 = distance2 / 10;
		timeFruit = 0;
		timeReset();
	} 
	
	/**
	 * xCordArray and yCordArray must run before create, which reads the slot lists.
	 */
	public void resetGameLevel3() {
	
		tapFrog=0;
		shadowCount = 2 ;
		timeReset();
		xCordArray();
		yCordArray();
		create(shadowCount);
		
	   }
    
	
	
	/**
	 * Zeroes the MyTimer counters, unpauses the timer and restores the budget of 20.
	 */
	public static void timeReset(){
		MyTimer.time = 0;
		MyTimer.hour = 0;
		MyTimer.minute = 0;
		MyTimer.total_time = 0;
		MyTimer.total_gap = 0;
		isTimeStart = true;
		isTimeGap = true;
		totaltimeforplay = 20;
		MyTimer.ispaused = false;
		MyTimer.isPauseSecond = false;
		System.out.println("totaltimeforplay = "+totaltimeforplay);
		System.out.println("MyTimer.time = "+MyTimer.time);
		
	}
	
	
	int firstindex=0;
    boolean isPop =false;
    /**
     * The tens digit the next correct stone must have.
     */
    int nextStone=0;

	/**
	 * Finished mode-5 sets since the stone count last grew.
	 */
	int levelup=0;



	/**
	 * Index of the stone last tapped, where the right or wrong mark is drawn.
	 */
	int tappedStone = -1;

	boolean isFirstTouch=false;
	private void levelup5() {

		int l = stoneList.size();
		int m = 0;

		for (int i = 0; i < stoneList.size(); i++) {

			if (stoneList.get(i).isVisible) {
				m++;
			}

		}

		if (l == m) {

			istime = true;
			totaltimeforplay += 10;
			MyTimer.isPauseSecond=true;

			checkSize++;
			create(shadowCount);
			System.out.println("checkSize  = "+checkSize);

		}
		

		if (checkSize == 3) { 

           
			if (stoneCount <=9) {
				stoneCount = stoneCount + 1; 
			}
			checkSize=0;
		}

	}

	/**
	 * Appends one fruit of random kind 0 to 4 at (x, y), with a rectangle the size of fruits[0].
	 */
	private void create(int x, int y) {

		int n = 0;

		fruit = new Rect(x, y, x + LoadImage.fruits[0].getWidth(),
				y + LoadImage.fruits[0].getHeight());

		n = ran.nextInt(5);

		fruitList.add(new Block(x, y, n, fruit));

	}

	/**
	 * The eleventh counted tap grants 3 seconds, pauses the timer until the badge shows and
	 * restarts the count.
	 */
	private void levelup4() {
		
		
		
		if (timeFruit==11) {
				
			totaltimeforplay += 3;		
			MyTimer.isPauseSecond=true;
			timeFruit=0;
			
			isTime3=true;  
                                 
		}

	}
	
	/**
	 * Frogs on the board as of the last CheckLastIndex.
	 */
	int totalFrogCount = 0;
	
	/**
	 * Shows the plus-time badge in modes 1, 2, 3 and 5 until timeCount reaches a multiple of 30;
	 * isTime3 does the same for mode 4 with timeCount3.
	 */
	boolean istime=false;

	boolean isTime3 = false;
	
	
	Paint p = new Paint();

	int astrocount=0;
	

	int paintCount=0;
	

	int imageCount=0;
	

	int timeCount=0;
	

	int timeCount3=0;

	}
