/*
 * Draws a seven-point line chart on a custom View and lets the user drag a marker along the line
 * to read values. setData supplies labels, a range whose first and fifth entries are the min and
 * max, and seven value strings. onDraw then recomputes sizes from the view's current width and
 * height, maps each value to a point, and caches the points plus the slope and intercept of each
 * of the six segments. onTouchEvent reads those cached points and lines, so it depends on a prior
 * draw: a horizontal drag moves the marker along the line and reports the nearest point, and
 * release snaps to that point.
 */
package com.ixsalia.uimodule.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ChartView extends View{
	
	public int screenHeight;
	public int screenWidth;
	/**
	 * These starting values are overwritten by initDimensions on every draw, which puts the origin
	 * at the left edge, 60 pixels above the bottom.
	 */
	public float originX=40; //坐标系原点
	public float originY=260;
	public float columnWidth=55;
	public float scaleHeight=40;//Y轴刻度线高度
	public float chartWidth=380;
	/**
	 * Text shown in the bubble above the marker while dragging; set from the values array by
	 * setData, by moves and by release.
	 */
	private String value="0.00";
	public float baseOffset=240; //中间线偏移原点
	public float unitWidth;//刻度单位宽度
	public float unitHeight;//刻度单位高度
	public float columnSpacing;
	private String[] labels;
	/**
	 * Only entries 0 (min) and 4 (max) are read; a value equal to min lands on the axis, one equal
	 * to max lands four unit heights above it.
	 */
	private String[] range;
	private String[] values;
	
	//各线段的斜率与截距
	private float slope0;
	private float intercept0;//y轴截距
	/**
	 * Pair k describes the segment from point k to point k+1, in view coordinates where y grows
	 * downward.
	 */
	private float slope1;
	private float intercept1;
	private float slope2;
	private float intercept2;
	private float slope3;
	private float intercept3;
	private float slope4;
	private float intercept4;
	private float slope5;
	private float intercept5;
	
	/**
	 * Marker position in view pixels; 0 means nothing selected yet, which onDraw and setData treat
	 * as the last point. After release it equals one of pointX0..pointX6 exactly, which
	 * selectedIndex and setData rely on.
	 */
	private float selectedX;
	private float selectedY;
	
	/**
	 * Coordinates of the seven data points, recomputed on each draw; touch handling uses whatever
	 * the last draw left here.
	 */
	private float pointX0;
	private float pointX1;
	private float pointX2;
	private float pointX3;
	private float pointX4;
	private float pointX5;
	private float pointY0;
	private float pointX6;
	private float pointY1;
	private float pointY2;
	private float pointY3;
	private float pointY4;
	private float pointY5;
	private float pointY6;
	/**
	 * Press position, used during moves to decide whether the gesture is mostly horizontal.
	 */
	private float touchDownX;
	private float touchDownY;
	/**
	 * onDraw draws the marker highlight, guide line and value bubble only while this is true.
	 */
	private boolean isDragging;
	private Context context;
	
	private ValueChangeCallBack valueChangeCallBack;
	
    public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
    public ChartView(Context context, AttributeSet attrs,int defStyle){
    	super(context, attrs, defStyle);
    	this.context=context;
    }
    public ChartView(Context context){
    	super(context);
    	this.context=context;
    }
    
    /**
     * Stores the arrays and, when a point is already selected, refreshes that point's y and the
     * shown value so the marker follows new data. Needs at least seven labels and values and five
     * range entries; unparsable numbers throw NumberFormatException, and equal min and max make
     * the float division yield infinity or NaN. A selection between points, as mid-drag, matches
     * no branch, so value is left unchanged.
     */
    public void setData(String[] labels_,String[] range_,String[] values_){
    	this.labels=labels_;
    	this.range=range_;
    	this.values=values_;

		// Same mapping as onDraw: y = originY - 4*unitHeight + (max - v) * band / (max - min).
		// With originY 640, unitHeight 100, range 0..10 and v 5: 240 + 5*400/10 = 440.
		float chartRange=4*unitHeight;
		float max=Float.parseFloat(range[4]);
		float min=Float.parseFloat(range[0]);
		// Nothing selected yet: the last value becomes the default and onDraw fills in the
		// coordinates.
		if(selectedX==0){
			value=values[6];
			invalidate();
			return;
		}
		// Exact float equality only holds when selectedX was set to a point coordinate, by the
		// default or by snapping on release; unitHeight here is the one from the last draw.
		if(selectedX==pointX6){
			pointY6=(originY-unitHeight*4)+(max-Float.parseFloat(values[6]))*chartRange/(max-min);
			selectedY=pointY6;
			value=values[6];
		}
		if(selectedX==pointX5){
			pointY5=(originY-unitHeight*4)+(max-Float.parseFloat(values[5]))*chartRange/(max-min);
			selectedY=pointY5;
			value=values[5];
		}
		if(selectedX==pointX4){
			pointY4=(originY-unitHeight*4)+(max-Float.parseFloat(values[4]))*chartRange/(max-min);
			selectedY=pointY4;
			value=values[4];
		}
		if(selectedX==pointX3){
			pointY3=(originY-unitHeight*4)+(max-Float.parseFloat(values[3]))*chartRange/(max-min);
			selectedY=pointY3;
			value=values[3];
		}
		if(selectedX==pointX2){
			pointY2=(originY-unitHeight*4)+(max-Float.parseFloat(values[2]))*chartRange/(max-min);
			selectedY=pointY2;
			value=values[2];
		}
		if(selectedX==pointX1){
			pointY1=(originY-unitHeight*4)+(max-Float.parseFloat(values[1]))*chartRange/(max-min);
			selectedY=pointY1;
			value=values[1];
		}
		if(selectedX==pointX0){
			pointY0=(originY-unitHeight*4)+(max-Float.parseFloat(values[0]))*chartRange/(max-min);
			selectedY=pointY0;
			value=values[0];
		}
		invalidate();
    }
    
    public void setOnValueChangeCallBack(ValueChangeCallBack callBack){
    	this.valueChangeCallBack=callBack;
    }
    
    /**
     * Draws nothing until setData has supplied range. Each pass resizes from the current view
     * size, then redraws axis, labels, points and line, and refreshes the cached point and segment
     * values that touch handling reads.
     */
    protected void onDraw(Canvas canvas){
    	super.onDraw(canvas);
    	if(range!=null){
		    initDimensions();
			Paint p = new Paint();   
	        p.setStyle(Paint.Style.STROKE);   
	        p.setAntiAlias(true);
	        p.setColor(Color.GRAY);
	
	        Paint dataPentagonPaint=new Paint();
	        dataPentagonPaint.setStyle(Paint.Style.STROKE); 
	        dataPentagonPaint.setAntiAlias(true);
	        dataPentagonPaint.setColor(Color.RED);
	        // Stroke and text sizes scale with view width relative to 1080 pixels in integer
	        // arithmetic: width 1080 gives stroke 3 and text 30, width 540 gives 1 and 15.
	        dataPentagonPaint.setStrokeWidth(3*screenWidth/1080);
	        
			    
			int textSize=30*screenWidth/1080;
			p.setTextSize(textSize);
			canvas.drawLine(originX, originY, originX+chartWidth, originY, p);//横轴
			// Each label starts half a column left of its column's right edge, 40 pixels below the
			// axis; Paint's default left alignment makes this x the text's start.
			canvas.drawText(labels[0], originX+unitWidth-unitWidth/2, originY+40, p);
			canvas.drawText(labels[1], originX+unitWidth*2-unitWidth/2, originY+40, p);
			canvas.drawText(labels[2], originX+unitWidth*3-unitWidth/2, originY+40, p);
			canvas.drawText(labels[3], originX+unitWidth*4-unitWidth/2, originY+40, p);
			canvas.drawText(labels[4], originX+unitWidth*5-unitWidth/2, originY+40, p);
			canvas.drawText(labels[5], originX+unitWidth*6-unitWidth/2, originY+40, p);
			canvas.drawText(labels[6], originX+unitWidth*7-unitWidth/2, originY+40, p);
	        
	    	float chartRange=4*unitHeight;
			
			float max=Float.parseFloat(range[4]);
			float min=Float.parseFloat(range[0]);
			pointY0=(originY-unitHeight*4)+(max-Float.parseFloat(values[0]))*chartRange/(max-min)-0;
			pointY1=(originY-unitHeight*4)+(max-Float.parseFloat(values[1]))*chartRange/(max-min)-0;
			pointY2=(originY-unitHeight*4)+(max-Float.parseFloat(values[2]))*chartRange/(max-min)-0;
			pointY3=(originY-unitHeight*4)+(max-Float.parseFloat(values[3]))*chartRange/(max-min)-0;
			pointY4=(originY-unitHeight*4)+(max-Float.parseFloat(values[4]))*chartRange/(max-min)-0;
			pointY5=(originY-unitHeight*4)+(max-Float.parseFloat(values[5]))*chartRange/(max-min)-0;
			pointY6=(originY-unitHeight*4)+(max-Float.parseFloat(values[6]))*chartRange/(max-min)-0;
			
			// Points sit one sixth of a column left of each column's right edge; with unitWidth
			// 135 and originX 0, pointX0 is 112.5 and neighbours are 135 apart.
			pointX0=originX+unitWidth-unitWidth/6;
			pointX1=originX+unitWidth*2-unitWidth/6;
			pointX2=originX+unitWidth*3-unitWidth/6;
			pointX3=originX+unitWidth*4-unitWidth/6;
			pointX4=originX+unitWidth*5-unitWidth/6;
			pointX5=originX+unitWidth*6-unitWidth/6;
			pointX6=originX+unitWidth*7-unitWidth/6;
			canvas.drawPoint(pointX0, pointY0, dataPentagonPaint);
			canvas.drawPoint(pointX1, pointY1, dataPentagonPaint);
			canvas.drawPoint(pointX2, pointY2, dataPentagonPaint);
			canvas.drawPoint(pointX3, pointY3, dataPentagonPaint);
			canvas.drawPoint(pointX4, pointY4, dataPentagonPaint);
			canvas.drawPoint(pointX5, pointY5, dataPentagonPaint);
			canvas.drawPoint(pointX6, pointY6, dataPentagonPaint);
			
			if(selectedX==0){
				selectedX=pointX6;
			}
			if(selectedY==0){
				selectedY=pointY6;
			}
			dataPentagonPaint.setStyle(Paint.Style.FILL);
			
			int circleSmall=7*screenWidth/1080;
			int circleLarge=11*screenWidth/1080;
			
			canvas.drawCircle(pointX0, pointY0,circleSmall,dataPentagonPaint);
			canvas.drawCircle(pointX1, pointY1,circleSmall,dataPentagonPaint);
			canvas.drawCircle(pointX2, pointY2,circleSmall,dataPentagonPaint);
			canvas.drawCircle(pointX3, pointY3,circleSmall,dataPentagonPaint);
			canvas.drawCircle(pointX4, pointY4,circleSmall,dataPentagonPaint);
			canvas.drawCircle(pointX5, pointY5,circleSmall,dataPentagonPaint);
			canvas.drawCircle(pointX6, pointY6,circleSmall,dataPentagonPaint);
	        
			canvas.drawLine(pointX0, pointY0, pointX1, pointY1, dataPentagonPaint);
			canvas.drawLine(pointX1, pointY1, pointX2, pointY2, dataPentagonPaint);
			canvas.drawLine(pointX2, pointY2, pointX3, pointY3, dataPentagonPaint);
			canvas.drawLine(pointX3, pointY3, pointX4, pointY4, dataPentagonPaint);
			canvas.drawLine(pointX4, pointY4, pointX5, pointY5, dataPentagonPaint);
			canvas.drawLine(pointX5, pointY5, pointX6, pointY6, dataPentagonPaint);
			
			
			// Caching each segment's line lets a drag place the marker on the drawn line between
			// points; the divisor is unitWidth, which is zero only when the view is narrower than
			// 8 pixels.
			slope0=computeSlope(pointX0,pointX1,pointY0, pointY1);
			slope1=computeSlope(pointX1, pointX2, pointY1, pointY2);
			slope2=computeSlope(pointX2, pointX3, pointY2, pointY3);
			slope3=computeSlope(pointX3, pointX4, pointY3, pointY4);
			slope4=computeSlope(pointX4, pointX5, pointY4, pointY5);
			slope5=computeSlope(pointX5, pointX6, pointY5, pointY6);
			
			intercept0=computeIntercept(pointX0,pointY0, slope0);
			intercept1=computeIntercept(pointX1,pointY1, slope1);
			intercept2=computeIntercept(pointX2,pointY2, slope2);
			intercept3=computeIntercept(pointX3,pointY3, slope3);
			intercept4=computeIntercept(pointX4,pointY4, slope4);
			intercept5=computeIntercept(pointX5,pointY5, slope5);
			
	        
	        if(isDragging){
	        	canvas.drawCircle(selectedX, selectedY,circleLarge,dataPentagonPaint);
	        	// Vertical guide from the top of the view down to 20 pixels below the axis.
	        	canvas.drawLine(selectedX, 0, selectedX, originY+20, p);
	           	
	           	Paint textPentagonPaint=new Paint();
	        	textPentagonPaint.setStyle(Paint.Style.STROKE); 
	        	textPentagonPaint.setAntiAlias(true);
	        	textPentagonPaint.setColor(Color.WHITE);
	        	textPentagonPaint.setTextSize(textSize);
	        	
	        	Paint bgPaint = new Paint();  
	        	bgPaint.setStyle(Paint.Style.STROKE);   
	        	bgPaint.setAntiAlias(true);
	        	bgPaint.setColor(Color.GRAY);
	        	bgPaint.setStyle(Paint.Style.FILL);
	        	bgPaint.setTextSize(30);
	        	// Bubble is four text sizes wide, centred on the marker, spanning from 2.5 to 1
	        	// text size above it; with text size 30 that is 120 by 45 pixels.
	        	canvas.drawRect(selectedX-textSize*2, selectedY-(float)(textSize*2.5),selectedX+textSize*2, selectedY-textSize*1, bgPaint);
	        	if(value==null){
        			value=values[6];
        		}
        		// A bare "0" is shown as "0.0000"; other strings are drawn unchanged.
        		if("0".equals(value)){
        			value="0.0000";
        		}
	           	canvas.drawText(value, (float)(selectedX-textSize*1.5), selectedY-(float)(textSize*1.4), textPentagonPaint);
	        }
        }
    }
	
	/**
	 * Consumes every event, even before data is set. Down reports the current selection, move
	 * tracks horizontal drags, up snaps to the nearest point, cancel reports the last point.
	 */
	public boolean onTouchEvent(MotionEvent event){
		int action = event.getAction();   
		// Stays 6 unless a nearer point is found during a move; down and up take the selected point.
		int index = 6;
		if(labels==null){
			return true;
		}
		switch(action){
			case MotionEvent.ACTION_DOWN:
				isDragging = true;
				touchDownX = event.getX();    
				touchDownY = event.getY();    
				// Down does not redraw, so the highlight first appears on the next move.
				index=selectedIndex();
				if (this.valueChangeCallBack != null)  
					this.valueChangeCallBack.onValueDown(labels[index],values[index],index);
				break;  
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();    
				float y = event.getY();    
	            // Compares against the press position rather than the previous move, so a gesture
	            // that becomes more vertical than horizontal overall hides the marker, and moving
	            // back sideways shows it again.
	            if (Math.abs(x - touchDownX) > Math.abs(y - touchDownY))    
	                isDragging = true;    
	            else    
	                isDragging = false;    
		        if (isDragging){
		        	String label="";
		        	// Places the marker on the segment under the finger; an x outside pointX0 to
		        	// pointX6 leaves the marker where it was.
		        	if(x>pointX5 && x<=pointX6){
		        		selectedX=x;
		        		selectedY=evaluateLine(selectedX,slope5,intercept5);
		        	}
		        	else if(x>pointX4 && x<=pointX5){
		        		selectedX=x;
		        		selectedY=evaluateLine(selectedX,slope4,intercept4);
		        	}
		        	else if(x>pointX3 && x<=pointX4){
		        		selectedX=x;
		        		selectedY=evaluateLine(selectedX,slope3,intercept3);
		        	}
		        	else if(x>pointX2 && x<pointX3){
		        		selectedX=x;
		        		selectedY=evaluateLine(selectedX,slope2,intercept2);
		        	}
		        	else if(x>pointX1 && x<pointX2){
		        		selectedX=x;
		        		selectedY=evaluateLine(selectedX,slope1,intercept1);
		        	}
		        	else if(x>pointX0 && x<=pointX1){
		        		selectedX=x;
		        		selectedY=evaluateLine(selectedX,slope0,intercept0);
		        	}
		        	
		        	// 取离当前位置最近的数据点
		        	if(selectedX > pointX6-(pointX6-pointX5)/2){
	        			value=values[6];
	        			label=labels[6];
	        		}
	        		else if(selectedX<=pointX6-(pointX6-pointX5)/2 && selectedX>pointX5-(pointX5-pointX4)/2){
	        			value=values[5];
	        			label=labels[5];
	        			index=5;
	        		}
	        		else if(selectedX<=pointX5-(pointX5-pointX4)/2 && selectedX>pointX4-(pointX4-pointX3)/2){
	        			value=values[4];
	        			label=labels[4];
	        			index=4;
	        		}
	        		else if(selectedX<=pointX4-(pointX4-pointX3)/2 && selectedX>pointX3-(pointX3-pointX2)/2){
	        			value=values[3];
	        			label=labels[3];
	        			index=3;
	        		}
	        		else if(selectedX<=pointX3-(pointX3-pointX2)/2 && selectedX>pointX2-(pointX2-pointX1)/2){
	        			value=values[2];
	        			label=labels[2];
	        			index=2;
	        		}
	        		else if(selectedX<=pointX2-(pointX2-pointX1)/2 && selectedX>pointX1-(pointX1-pointX0)/2){
	        			value=values[1];
	        			label=labels[1];
	        			index=1;
	        		}
	        		else if(selectedX<=pointX1-(pointX1-pointX0)/2 && selectedX>=pointX0){
	        			value=values[0];
	        			label=labels[0];
	        			index=0;
	        		}
		        	if (this.valueChangeCallBack != null)  
						this.valueChangeCallBack.onValueChanged(label,value,index);
		        }
	            // Redraws even for a vertical move, which hides the highlight because isDragging
	            // is now false.
	            invalidate();
				break;
			case MotionEvent.ACTION_UP:
				isDragging = false;
				// 松手时吸附到最近的数据点
				if(selectedX > pointX6-(pointX6-pointX5)/2){
					selectedX=pointX6;
					selectedY=pointY6;
					value=""+values[6];
				}
				else if(selectedX<=pointX6-(pointX6-pointX5)/2 && selectedX>pointX5-(pointX5-pointX4)/2){
					selectedX=pointX5;
					selectedY=pointY5;
					value=""+values[5];
				}
				else if(selectedX<=pointX5-(pointX5-pointX4)/2 && selectedX>pointX4-(pointX4-pointX3)/2){
					selectedX=pointX4;
					selectedY=pointY4;
					value=""+values[4];
				}
				else if(selectedX<=pointX4-(pointX4-pointX3)/2 && selectedX>pointX3-(pointX3-pointX2)/2){
					selectedX=pointX3;
					selectedY=pointY3;
					value=""+values[3];
				}
				else if(selectedX<=pointX3-(pointX3-pointX2)/2 && selectedX>pointX2-(pointX2-pointX1)/2){
					selectedX=pointX2;
					selectedY=pointY2;
					value=""+values[2];
				}
				else if(selectedX<=pointX2-(pointX2-pointX1)/2 && selectedX>pointX1-(pointX1-pointX0)/2){
					selectedX=pointX1;
					selectedY=pointY1;
					value=""+values[1];
				}
				else if(selectedX<=pointX1-(pointX1-pointX0)/2 && selectedX>=pointX0){
					selectedX=pointX0;
					selectedY=pointY0;
					value=""+values[0];
				}
				invalidate();
				// The highlight is not drawn after release since isDragging is false, but the
				// snapped selection stays for the next drag or setData.
				index=selectedIndex();
				if (this.valueChangeCallBack != null)  
					this.valueChangeCallBack.onValueUp(labels[index],values[index],index);
				break;
			case MotionEvent.ACTION_CANCEL:
				isDragging = false;
				invalidate();
				if (this.valueChangeCallBack != null)  
					this.valueChangeCallBack.onValueUp(labels[6],values[6],6);
				break;
			default:
				break;
			}
        return true;
	}
	
	/**
	 * Derives the chart layout from the view's current size. The cast needs the parent to supply
	 * MarginLayoutParams, else ClassCastException; margins and padding are only logged, and the
	 * first prints show sizes from the previous pass.
	 */
	private void initDimensions(){
		DisplayMetrics display = this.getResources().getDisplayMetrics();
		System.out.println("screen_width="+screenWidth);
		System.out.println("screen_height="+screenHeight);
		int width = this.getWidth();
        int height = this.getHeight();
        System.out.println("width="+width);
		System.out.println("height="+height);
		ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) getLayoutParams();
        int leftMargin = params.leftMargin;
        int rightMargin = params.rightMargin;
        System.out.println("leftMargin="+leftMargin);
		System.out.println("rightMargin="+rightMargin);
		int paddingLeft=this.getPaddingLeft();
		int paddingRight=this.getPaddingRight();
		System.out.println("paddingLeft="+paddingLeft);
		System.out.println("paddingRight="+paddingRight);
		System.out.println("-------------");
		screenHeight=height;
		screenWidth=width;
		originX=0;
		// Leaves 60 pixels under the axis for the labels drawn 40 below it.
		originY=(height-60);
		chartWidth=width;
		baseOffset=0;
		
		// Integer divisions: height 700 gives unitHeight 100 and a data band from y 240 to 640;
		// width 1080 gives unitWidth 135, so the seven columns fill 7/8 of the width.
		unitHeight=height/7;
		unitWidth=width/8;
		scaleHeight=height*(height/display.heightPixels);
		columnWidth=width/7;
		columnSpacing=width/7;
	}
	
	/**
	 * Returns the index whose x equals selectedX exactly, searching from the last point, or 6 when
	 * none matches, as with no selection or mid-drag.
	 */
	private int selectedIndex(){
		float[] xs={pointX0,pointX1,pointX2,pointX3,pointX4,pointX5,pointX6};
		for(int i=6;i>=0;i--){
			if(selectedX==xs[i]){
				return i;
			}
		}
		return 6;
	}
	/**
	 * Point on y = slope*x + intercept, in view pixels.
	 */
	private float evaluateLine(float x,float slope,float intercept){
		return x*slope+intercept;
	}
	/**
	 * Solves y = slope*x + b for b through the given point.
	 */
	private float computeIntercept(float pointX,float pointY,float slope){
		return pointY-slope*pointX;
	}
	/**
	 * Rise over run; both x values come first in the argument order, then both y values.
	 */
	private float computeSlope(float beginX,float endX,float beginY,float endY){
		return (endY-beginY)/(endX-beginX);
	}
	
	/**
	 * Receives the label, value string and index 0 to 6: onValueDown on press with the current
	 * selection, onValueChanged on each horizontal move with the nearest point, onValueUp on
	 * release with the snapped point or on cancel with the last point.
	 */
	public interface ValueChangeCallBack{
		public void onValueDown(String label ,String value,int index);
		public void onValueChanged(String label ,String value,int index);
		public void onValueUp(String label ,String value,int index);
	}
	
}
