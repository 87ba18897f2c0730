/*
 * Text box shape: typed characters go into buffer, and each draw wraps them to the box width and
 * grows the box downward. A new box starts in editing mode with a tinted background and the soft
 * keyboard shown. A double tap reopens editing, and deactivating closes it, dropping the history
 * entry if nothing changed and removing the box if it is blank. While editing, the box is pushed
 * up to stay inside the view, and lastRect remembers where it really belonged. Move and resize
 * work only outside editing.
 */
package com.lorvelia.picturecanvas.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本框
 *
 */
public class TextShape extends Shape{

	protected Paint backgroundPaint;
	private int minWidth = TPictureCompilerView.dpToPx(100);
	private int textSize = TPictureCompilerView.dpToPx(20);
	/**
	 * The box as it stood before being pushed up to fit the view height. It is restored at the
	 * start of the next draw while its width is positive.
	 */
	private RectF lastRect;
	protected boolean editing = true;
	private final List<String> lines=new ArrayList<String>();

	private StringBuilder buffer=new StringBuilder();
	protected Paint textPaint;
	/**
	 * Trimmed text captured when editing reopens, which onDeactivate compares against to detect an
	 * unchanged edit.
	 */
	private String committedText;
	private RectF box;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	@Override
	public Shape duplicate() {
		return copy();
	}

	public TextShape(TPictureCompilerView compilerView,PointF point) {
		super(compilerView);
		paint = new Paint();//文本的画笔
		backgroundPaint = new Paint();
		textPaint=new Paint();
		lastRect=new RectF();
		box = point == null ? new RectF(-1, -1, -1, -1) : new RectF(point.x, point.y, point.x + minWidth, -1);
		points = new PointF[]{new PointF()};
		paint.setColor(Color.RED);
		paint.setTextSize(textSize);//初始化时设置文字大小 否则后面无法测量
		paint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(10);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		backgroundPaint.setColor(Color.argb(0x2c,0,0,0));
		backgroundPaint.setAntiAlias(true);
	}

	@Override
	public boolean isValid(){
		return true;
	}

	@Override
	public void setPosition(float x, float y) {

	}

	@Override
	protected void drawShape(Canvas canvas) {
		lines.clear();
		String text=buffer.toString();
		int end;
		int lineStart=0;
		// Splits on newlines, keeping each '\n' in its line, then wraps each piece by width.
		// Example: "ab\ncd" yields "ab\n" then "cd", and "ab\n" yields "ab\n" plus an empty line.
		// Empty text still yields one empty line.
		do {
			end=text.indexOf("\n",lineStart)+1;
			String line=text.substring(lineStart,end>0?end:text.length());
			int start=0;
			do {
				int len=paint.breakText(line,start,line.length(),true,box.width(),null);
				lines.add(line.substring(start,start+len));
				start+=len;
			}while (start < line.length());
			lineStart=end;
		}while (end>0);

		if (lastRect.width()>0){
			box.set(lastRect);
		}
		// One row of height is left beyond the text, so an empty box is two text sizes tall.
		box.bottom=box.top+textSize*(lines.size()+1f);
		if (editing){//可编辑的时候实时监控底线是否超出
			if (box.bottom>view.getMeasuredHeight()){
				lastRect.set(box);
				box.bottom=view.getMeasuredHeight();
				box.top=box.bottom-(lines.size()+1f)*textSize;
			}
		}else {
			// A negative width here stops the remembered rect from being restored once editing
			// ends.
			lastRect.right=-1;
		}
		points[0].set(box.right,box.bottom);
		if (editing){
			canvas.drawRect(box,backgroundPaint);
		}
		for (int i = 0; i < lines.size(); i++) {
			if (!editing){//非编辑状态时先绘制白色描边
				// The 0.3 extra row lowers each baseline so the text sits inside its row.
				canvas.drawText(lines.get(i),box.left,box.top+textSize*(i+1.3f),textPaint);
			}
			canvas.drawText(lines.get(i),box.left,box.top+textSize*(i+1.3f),paint);
		}
	}

	@Override
	protected void drawHandles(Canvas canvas) {
		canvas.drawRect(box, outlinePaint);
		if (!editing){
			for (PointF point : points){
				handlePaint.setShader(new RadialGradient(point.x, point.y
						, handleRadius
						, new int[]{Color.WHITE,Color.rgb(0x87, 0xd7, 0xff)},
						new float[]{0.2f,  .8f},
						Shader.TileMode.MIRROR));
				canvas.drawCircle(point.x, point.y, handleRadius, handlePaint);
			}
		}
	}

	@Override
	protected void move(float dx, float dy) {
		if (!editing){
			box.offset(dx,dy);
		}
	}

	@Override
	protected void resize(float dx, float dy) {
		if (!editing){
			// Only the right edge moves, and the width never drops below 30 dp. Example: left 100
			// and right 200 with dx -90 gives max(110, 100 + 30 dp).
			box.right=Math.max(box.right+dx,box.left+TPictureCompilerView.dpToPx(30));
		}
	}

	@Override
	public boolean hitTest(float x, float y) {
		return box.contains(x,y);
	}

	@Override
	public RectF getBounds() {
		bounds.set(box);
		return bounds;
	}


	@Override
	public void notifyIfMoved(TouchTracker tracker){
		// A tap without movement that is a double tap reopens editing. Only recordHistory depends
		// on the blank check, and the next three statements run on every such double tap. A drag
		// that moved records no history here.
		if (!tracker.moved&&isDoubleTap()){
			if (!isBlank(buffer.toString()))
				view.recordHistory();
				editing=true;
				committedText=buffer.toString().trim();
				toggleKeyboard(true);
		}
		if (editing){

		}
	}

	@Override
	public void onDeactivate(){
		// Drops the entry made on reopening when the text equals the trimmed snapshot. Leading or
		// trailing spaces in buffer therefore keep the entry. The remaining lines always run, and
		// a blank box is removed from the view.
		if (!isBlank(committedText)&&buffer.toString().equals(committedText))
			view.dropLastHistory();
			editing=false;
			toggleKeyboard(false);
			if (isBlank(buffer.toString()))
				view.shapes.remove(this);
	}

	@Override
	public void onActivate(){
		view.onTextShapeActivated(this);
		if (editing)
			toggleKeyboard(true);
	}

	public void appendText(String paramString) {
		// Null or empty input acts as a backspace, removing the last character if there is one.
		if (!TextUtils.isEmpty(paramString)) {
			this.buffer.append(paramString);
		} else if (this.buffer.length() > 0) {
			this.buffer.deleteCharAt(this.buffer.length() - 1);
		}
		this.view.invalidate();
	}

	private void toggleKeyboard(boolean paramBoolean)
	{
		InputMethodManager localInputMethodManager = (InputMethodManager)this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (paramBoolean)
		{
			this.view.requestFocus();
			localInputMethodManager.showSoftInput(this.view, 16);
		}
		else
		{
			localInputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
		}
	}

	private boolean isBlank(String paramString)
	{
		return (paramString == null) || (paramString.trim().length() == 0);
	}

	public TextShape copy(){
		// The copy starts outside editing mode with this box's text, size and rectangle. Its text
		// and background paints keep the constructor's defaults.
		TextShape shape=new TextShape(view,new PointF());
		super.copyTo(shape);
		shape.editing=false;//复制出来的默认不可编辑
		shape.box=new RectF(box);
		shape.textSize=textSize;
		shape.buffer=new StringBuilder(buffer);
		return shape;
	}
}
