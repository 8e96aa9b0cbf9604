/*
 * Tracks a level's playing time and draws the seconds left each frame, using static state shared
 * with ApplicationView flags. Paused spans are summed in total_gap and left out of the count.
 * Reaching zero clears the level and sets a star count.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MyTimer {
	public static  long hour = 0;
	public static long minute = 0;
	public static long start_main =0;
	public static long start_paused_time =0;
	public static long total_time = 0;
	public static long total_gap = 0;
	public static long time = 0;
	static int levelpgStar=0;
	public static boolean ispaused =true;
	public static boolean isPauseSecond = false;
	Paint timePaint = new Paint(); 
	Paint timeShadowPaint = new Paint(); 
	
	public void drawTime(Canvas canvas){
//Time text
		timePaint.setTextSize(ApplicationView.displayH/15);
		timeShadowPaint.setTextSize(ApplicationView.displayH/15);
		timePaint.setStrokeWidth(0);
		timePaint.setColor(Color.WHITE);
		timeShadowPaint.setColor(Color.BLACK);
		timePaint.setTypeface(AppActivity.text);
		timeShadowPaint.setTypeface(AppActivity.text);
		if(ApplicationView.isTimeStart){
			start_main = System.currentTimeMillis()/1000;
			ApplicationView.isTimeStart = false;
		
			}
			
		if(!ApplicationView.islevelCleared && !ApplicationView.isLevelFailed && !ApplicationView.isBackButtonPress && !(AppActivity.isPausePress) && !isPauseSecond){
			long endMilli = System.currentTimeMillis()/1000;
			// add the time spent paused to the total gap
			if(ispaused){
				long gap = endMilli - start_paused_time;
				total_gap += gap;
				ispaused = false;
			}
	        // Example: 3725 seconds gives hour 1, minute 2 and total_time 5.
	        total_time=(endMilli-start_main-total_gap);

	        minute=total_time/60;
	        total_time-=minute*60;
	        hour=minute/60;
	        minute-=hour*60;
		}else{
			if(ApplicationView.isTimeGap){
				start_paused_time = System.currentTimeMillis()/1000;
				ApplicationView.isTimeGap = false;
				ispaused = true;
			}
		}
		// UTC keeps the local offset out. Example: 45 s allowed with 12 s used gives 33000 ms,
		// shown as 33:00.
		SimpleDateFormat outFormat = new SimpleDateFormat("ss:SS");
		outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		time = hour*60*60+minute*60+total_time;
		
		// remaining play time
		Date date = new Date(ApplicationView.totaltimeforplay * 1000 - time*1000);

		String res= outFormat.format(date);
		canvas.drawText(res, (int)(ApplicationView.displayW*0.08) - timePaint.measureText(res)/2, ApplicationView.displayH*0.24f, timePaint);
		canvas.drawText(res, (int)(ApplicationView.displayW*0.08) - timePaint.measureText(res)/2, ApplicationView.displayH*0.24f, timeShadowPaint);

		 // Setting islevelCleared stops the clock and prevents a second run; loop 1 plays the
		 // sound twice at 1.5 times speed.
		 if((ApplicationView.totaltimeforplay * 1000 - time*1000) == 0 && !ApplicationView.islevelCleared) {
			 ApplicationView.islevelCleared = true;
			 if(ApplicationView.isSoundOn)
			 {
				ApplicationView.soundpool.play(ApplicationView.levelEndSoundId, 1, 1, 0, 1, 1.5f);
			 }
		// Integer division gives the whole number of times frogScore fits into tapFrog.
		levelpgStar=ApplicationView.tapFrog/ApplicationView.frogScore;
			System.out.println("levelpgStar = "+levelpgStar);
		}
	}

}
