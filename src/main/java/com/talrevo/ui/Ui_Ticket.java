/*
 * Shows a reward notice in one of two states held in ticket_state. In state 0 a framed box draws
 * the NPC name, the NPC text wrapped by a StaticLayout, and a confirm button. In state 1 a larger
 * panel draws the ticket bitmap, or a placeholder when it is null, with a fixed note below it.
 * setTicket stores the bitmap and switches to state 1, and Point tests the confirm button only in
 * state 0. A tap sets sure, and inputPaint clears it after drawing the pressed sprite, so getSure
 * must be read between Point and the next Paint.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

public class Ui_Ticket extends UiBack implements Ui{
	boolean sure = false;
	boolean cancel = false;
	private int ticket_x = 190;
	private int ticket_y = 135;
	private int ticket_w = 420;
	private int ticket_h = 210;
	private int ticketbitmap_x = 20;
	private int ticketbitmap_y = 40;
	private int ticketbitmap_w = 720;
	private int ticketbitmap_h = 400;
	/**
	 * The wrapped text starts at (215,180) and wraps at 380 px.
	 */
	private int textX = ticket_x+25;
	private int textY = ticket_y+45;
	private int textWidth= ticket_w-40;
	/**
	 * The confirm button corner is (490,287).
	 */
	private int sure_buttonXY[] = {ticket_x + 300,ticket_y+152};
	private String note = "恭喜您获得大唐芙蓉园电子门票。门票大图可在手机照片文件夹中查看.";
	private String npcname;
	private String npcsay;
	private TextPaint textPaint;
	private StaticLayout layout;
	private Bitmap ticket;
	private int ticket_state;
	public Ui_Ticket(String npcname,String npcsay) {
		this.npcname=npcname;
		this.npcsay=npcsay;
		// The layout is built once here, so the NPC text stays fixed after construction.
		textInit();
	}
	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		if(ticket_state==0){
			DraraRel.RoundRectPaint(canvas, ticket_x, ticket_y, ticket_w,ticket_h, DraraRel.colour_base_bg, 6);
			DraraRel.RoundRectPaint(canvas, ticket_x + 10, ticket_y + 15,ticket_w - 20,ticket_h-80, DraraRel.colour_area_bg, 5);
			this.bgPaint(canvas, paint);
			this.wordPaint(canvas, paint);
			this.inputPaint(canvas, paint);
		}else if(ticket_state==1){
			this.bitampPaint(canvas, paint);
			// The ticket is drawn at its own size from (30,55); without one, a 700x330 box fills
			// the same spot.
			if(ticket!=null)canvas.drawBitmap(ticket, ticketbitmap_x +10, ticketbitmap_y + 15, paint);
			else DraraRel.RoundRectPaint(canvas, ticketbitmap_x + 10, ticketbitmap_y + 15,700,330, DraraRel.colour_area_bg, 5);
			// Centres the note across the 720 px panel at 20 + (720 - measured)/2, measured with
			// the shared paint.
			DraraRel.paintName(note, canvas, paint,ticketbitmap_x +(ticketbitmap_w - (int)paint.measureText(note))/2, ticketbitmap_y+380, -16777216, -69120);
		}
	}
	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
		}else if (ticket_state==0){
			if(Constant.pointx > sure_buttonXY[0] && Constant.pointx < (sure_buttonXY[0]+StateImage.button.getWidth()) && Constant.pointy > sure_buttonXY[1] && Constant.pointy < (sure_buttonXY[1]+StateImage.button.getHeight())){
				sure = true;
			}
		}
	}

	private void textInit(){
		textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);// 字体颜色
		textPaint.setTextSize(15.0F);// 字体大小
		textPaint.setStyle(Paint.Style.FILL);// 画笔效果
		textPaint.setAntiAlias(true);
		// Wraps npcsay at textWidth with normal alignment, a line spacing multiplier of 1.0 and no
		// extra spacing.
		layout = new StaticLayout( npcsay ,textPaint, textWidth,Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}
	
	/**
	 * 绘制确定按钮
	 */
	private void inputPaint(Canvas canvas,Paint paint){
		if(sure==false)	canvas.drawBitmap( StateImage.button, sure_buttonXY[0] ,sure_buttonXY[1], paint);
		else {
			canvas.drawBitmap( StateImage.button_1 , sure_buttonXY[0] ,sure_buttonXY[1], paint);
			sure = false;
		}
		canvas.drawBitmap(StateImage.butQueding, sure_buttonXY[0]+(StateImage.button_1.getWidth()-StateImage.fangqi.getWidth())/2,sure_buttonXY[1]+15, paint);
	}
	
	/**
	 * 文字绘制
	 * @param canvas
	 * @param text
	 * @param x
	 * @param y
	 */
	private void textPaint(Canvas canvas,StaticLayout text,int x,int y){
		// Saving, translating and restoring lets the layout, which draws from its own origin, land
		// at x,y without shifting later drawing.
		canvas.save();
		canvas.translate(x,y);
		text.draw(canvas);
		canvas.restore();
	}
	/**
	 * 边框绘制
	 */
	private void bgPaint(Canvas canvas,Paint paint){
		canvas.drawBitmap(StateImage.title, ticket_x+(ticket_w - StateImage.title.getWidth()) / 2 , ticket_y-15, paint);
		canvas.drawBitmap(StateImage.ticket,ticket_x+(ticket_w - StateImage.ticket.getWidth()) / 2 , ticket_y-10,paint);
	}
	/**
	 * 内嵌背景
	 * @param canvas
	 * @param paint
	 */
	private void bitampPaint(Canvas canvas,Paint paint){
		DraraRel.RoundRectPaint(canvas, ticketbitmap_x, ticketbitmap_y, ticketbitmap_w,ticketbitmap_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.title, ticketbitmap_x + (ticketbitmap_w - StateImage.title.getWidth()) / 2, ticketbitmap_y-15, paint);
		canvas.drawBitmap(StateImage.ticket, ticketbitmap_x + (ticketbitmap_w - StateImage.ticket.getWidth()) / 2, ticketbitmap_y-10, paint);
	}
	private void wordPaint(Canvas canvas,Paint paint){
		DraraRel.paintName(this.npcname + ":", canvas, paint, ticket_x + 30,ticket_y + 40, -16777216, -69120);
		textPaint(canvas, layout, textX, textY);
	}
	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}
	
	/**
	 * Storing a bitmap also switches the view to the ticket panel.
	 */
	public void setTicket(Bitmap bitmap){
		this.ticket=bitmap;
		ticket_state=1;
	}
	
	/**
	 * Changes state without touching the bitmap; state 0 returns to the dialog view.
	 */
	public void setTicket_state(int state){
		this.ticket_state=state;
	}
}
