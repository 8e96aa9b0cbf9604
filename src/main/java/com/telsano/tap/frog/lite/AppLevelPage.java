/*
 * Draws the level-select screen one level card at a time and handles its touches. modeIndex (0 to
 * 4) picks the card, and the arrows step it with wrap-around. A card is drawn with its level image
 * and stars only when its index is below AppActivity.openMode; otherwise it is drawn as a lock.
 * Tapping an unlocked card sets ApplicationView.modeNumber to index + 1 and switches the view
 * flags to play with a reset. Level_Canvas must run before touches are handled, because Get_Level
 * hit-tests against the card size it records.
 */
package com.telsano.tap.frog.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class AppLevelPage {
	
	 /**
	  * width and height are the card bitmap size from the last Level_Canvas call, and lx and ly
	  * are the last touch-up point.
	  */
	 float  width,height,lx,ly;
	 boolean leftclick=false;
	 boolean rightclick=false;
	 boolean isLevelButton=false;
	 int cfn=0;
	 int cfb=0;
	 Paint withoutStroke = new Paint();
	 Rotate rotate=new Rotate();
	 /**
	  * Index of the card on screen, 0 to 4; the mode number is modeIndex + 1.
	  */
	 public static int modeIndex=0;
	 static int lcounter=0;
	 
	/**
	 * Raises AppActivity.openMode to the current modeNumber when that is higher, then sets up the
	 * title paint; it runs on every draw.
	 */
	public void getLevelNo(){
		if(ApplicationView.modeNumber >=(AppActivity.openMode)){
			AppActivity.openMode =ApplicationView.modeNumber;
		}
	
		// The text size scales with screen height: a 1080 px tall display gives about 49 px.
		withoutStroke.setTextSize(ApplicationView.displayH/22f);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(AppActivity.text);		
		withoutStroke.setColor(Color.WHITE);
    	
    }
	
	
	public void Level_Canvas(Canvas  canvas ){
		getLevelNo();
		// lcounter starts at the shown card's index and is compared with openMode to choose
		// between the level image and the lock.
		lcounter=modeIndex;
		canvas.drawBitmap(LoadImage.levelpage,0,0,null);
		width=LoadImage.level[0].getWidth();
		height=LoadImage.level[0].getHeight();
		// Centers the card horizontally at half the display width.
		float leftgap=ApplicationView.displayW*0.5f-width/2f;
	    float topgap=ApplicationView.displayH*0.5f-width/2f+height*0.1f;
			// Both loops run once, and the i and j terms vanish, so exactly one card is drawn at
			// (leftgap, topgap).
			for(int i=0;i<1;i++){
			 for(int j=0;j<1;j++){
				 float left=leftgap+width*j+j*width;
				 float top=(int)topgap+i*height+height*i;
				
				 // Example: openMode 2 shows level images for indexes 0 and 1 and the lock for 2
				 // to 4.
				 if(lcounter < AppActivity.openMode){
				 canvas.drawBitmap(LoadImage.level[lcounter],left,top,null);
				 drawStar(canvas,lcounter);
				 lcounter++;
				 }else{
					 canvas.drawBitmap(LoadImage.levellock,left,top,null);
				 }
				
			
			  }
			}
		
			// The title is the mode number, centered by subtracting half its measured width from
			// the screen center.
			canvas.drawText(String.valueOf(modeIndex+1),ApplicationView.displayW/2.0f-withoutStroke.measureText(String.valueOf(modeIndex+1))/2.0f,
					(float) (ApplicationView.displayH*0.1),withoutStroke);
			
			if(leftclick){
				
				// The left arrow is the right-arrow bitmap turned 180 degrees, placed 1% in from
				// the left edge and centered vertically.
				canvas.drawBitmap(rotate.getOrientedPhoto(LoadImage.right, 180),(int) (ApplicationView.displayW*0.01),(int) (ApplicationView.displayH*0.5f-(rotate.getOrientedPhoto(LoadImage.right, 180)).getHeight()/2),null);
				
				}
			else{
				canvas.drawBitmap(rotate.getOrientedPhoto(LoadImage.right, 180),(int) (ApplicationView.displayW*0.01),(int) (ApplicationView.displayH*0.5f-(rotate.getOrientedPhoto(LoadImage.right, 180)).getHeight()/2),null);
				
			}
		  if(rightclick){

			// The right arrow is placed so its right edge sits at 99% of the display width.
			canvas.drawBitmap(LoadImage.right,(int) (ApplicationView.displayW*0.99-LoadImage.right.getWidth()),(int) (ApplicationView.displayH*0.5f-LoadImage.right.getHeight()/2), null);	
		    
			}
		else{
			
			canvas.drawBitmap(LoadImage.right,(int) (ApplicationView.displayW*0.99-LoadImage.right.getWidth()),(int) (ApplicationView.displayH*0.5f-LoadImage.right.getHeight()/2), null);	
			
		}

		
		}
	/**
	 * Draws five empty stars in a row, then covers the first N with yellow ones, where N is
	 * AppActivity's star count for level lcounter + 1. Example: on a 1000 px wide display star i
	 * is at x = 310 + 80i, so star 2 is at 470, and all sit at 65% of the height.
	 */
	private void drawStar(Canvas canvas, int lcounter) {

    	if(lcounter+1==1){

    		 for(int i=0; i<5;i++)
         		canvas.drawBitmap(LoadImage.starblanksingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
        	for(int i=0; i<AppActivity.star1;i++)
        		canvas.drawBitmap(LoadImage.staryellowsingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);

    	}
    	else if(lcounter+1==2){
    		  for(int i=0; i<5;i++)
    	        	canvas.drawBitmap(LoadImage.starblanksingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	        for(int i=0; i<AppActivity.star2;i++)
    	        	canvas.drawBitmap(LoadImage.staryellowsingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	}
    	
    	else if(lcounter+1==5){
    		  for(int i=0; i<5;i++)
    	        	canvas.drawBitmap(LoadImage.starblanksingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	        for(int i=0; i<AppActivity.star5;i++)
    	        	canvas.drawBitmap(LoadImage.staryellowsingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	}
    	else if(lcounter+1==4){
    		  for(int i=0; i<5;i++)
    	        	canvas.drawBitmap(LoadImage.starblanksingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	        for(int i=0; i<AppActivity.star4;i++)
    	        	canvas.drawBitmap(LoadImage.staryellowsingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	}
    	else if(lcounter+1==3){
    		  for(int i=0; i<5;i++)
    	        	canvas.drawBitmap(LoadImage.starblanksingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	        for(int i=0; i<AppActivity.star3;i++)
    	        	canvas.drawBitmap(LoadImage.staryellowsingle,(int)(ApplicationView.displayW*0.31f)+(int)(ApplicationView.displayW*0.08f* i),ApplicationView.displayH*0.65f,null);
    	}
    	
		
	}


	Rect left,right;
    /**
     * Builds hit boxes at the positions where Level_Canvas draws the arrows; they are rebuilt on
     * each touch, so they follow the current display size.
     */
    public void rectangle(){
    	left=new Rect((int)(ApplicationView.displayW*0.01),(int) (ApplicationView.displayH*0.5f-(rotate.getOrientedPhoto(LoadImage.right, 180)).getHeight()/2),(int)(ApplicationView.displayW*0.01)+LoadImage.right.getWidth(),(int) (ApplicationView.displayH*0.5f-(rotate.getOrientedPhoto(LoadImage.right, 180)).getHeight()/2)+LoadImage.right.getHeight());
    	right=new Rect((int)(ApplicationView.displayW*0.99-LoadImage.right.getWidth()),(int) (ApplicationView.displayH*0.5f-LoadImage.right.getHeight()/2),(int)(ApplicationView.displayW*0.99-LoadImage.right.getWidth())+LoadImage.right.getWidth(),(int) (ApplicationView.displayH*0.5f-LoadImage.right.getHeight()/2)+LoadImage.right.getHeight());
    	
    }
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP does any work, and the method returns true for every event, so the
		// gesture is consumed.
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	break;
        case MotionEvent.ACTION_UP:
           lx=(int) event.getX();
          ly=(int) event.getY();
          if(isLevelButton){
        	  // Clears the flag left by an earlier card tap before this touch is tested.
        	  isLevelButton=false;
         }
          rectangle();
          // The card is tested first; on a hit, Get_Level zeroes lx and ly before the arrow tests
          // below.
          Get_Level();
            if (left.contains((int)lx,(int)ly)){
            	leftclick=true;    	
            	// Left wraps from the first card to the last: 0 becomes 4, and any other index
            	// drops by one.
            	if(modeIndex==0){
                  		modeIndex=4;
                  		System.out.println("Left Flag");	
            		}
            	else{
            		modeIndex=modeIndex-1;
            	
            		System.out.println("Else Left Flag");	
            	}
            	System.out.println("Left Click True");	
            	
           }       
            else if (right.contains((int)lx, (int)ly)){
            	rightclick=true;      	
            	// Right wraps from the last card to the first: 4 becomes 0, and any other index
            	// rises by one.
            	if(modeIndex==4){	            	
            	modeIndex=0;
            	System.out.println("Right Flag");
            	}
            	else{
                 modeIndex=modeIndex+1;
                 System.out.println(" Else Right Flag");
            	}
            	System.out.println("Right Click True");  
            }    
            	break;
      
        }
		 return true;
	}
	
	/**
	 * Hit-tests the touch against a square whose side is the card's width, at the drawing
	 * position. Example: modeIndex 2 gives levelcount 3, so with openMode 3 the tap starts mode 3,
	 * and with openMode 2 it is ignored. Before any draw, width is 0 and the box is a single
	 * point.
	 */
	private void Get_Level(){
		int levelcount=modeIndex+1;		
		float leftgap=ApplicationView.displayW*0.5f-width/2f;		
	    float topgap=ApplicationView.displayH*0.5f-width/2f+height*0.1f;
			for(int i=0;i<1;i++){
			 for(int j=0;j<1;j++){
				 float left=leftgap+width*j+j*width;
				 float top=(int)topgap+i*height+height*i;			    		
				if(lx >= left && lx<=width+left){
					 if(ly>= top && ly<=width+top){
						 // Locked levels cannot be selected
						 if(levelcount>AppActivity.openMode){
							 break;						 
						 }
						 // Switches from the level page to play and asks the view to reset the
						 // level for the chosen mode.
						 ApplicationView.modeNumber=levelcount;
						 ApplicationView.isPageLevel=false;
						 ApplicationView.isPlayingMode=true;
						 ApplicationView.resetGameLevel=true;
						 System.out.println("AppLevelPage.Get_Level "+ApplicationView.modeNumber);	
						 if(!isLevelButton){
			                  isLevelButton=true;						 
						 }
						 // After a hit, the touch point and both counters are cleared.
						 lx=0;
						 ly=0;
						 levelcount=0;
						 lcounter=0;
						 break;						 
					 }						
				  }			
				levelcount++;
				}
			 }
		
	   }	
}
