/*
 * NPC sprite whose frame sequence depends on the frame count: with 2 it holds frame 0 for four
 * ticks and frame 1 for two; with 4 it plays 0-1-2-3-2-1; any other count keeps the Sprite
 * default. Paint adds an optional type icon above the sprite.
 */
package com.ixvizo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvizo.sprite.Sprite;

public class Npc extends Sprite {
	
	//任务类型
	private byte type = 0;
	private Bitmap TypeImg; 
	private String chatNote = "";
	private boolean isPoint;//是否点击到npc


	public Npc(Bitmap b, int drawWidth, int drawHeight) {
		super(b, drawWidth, drawHeight);
		if(drawWidth == 2){
		    setFormSequence(new int[] {  0, 0, 0, 0, 1, 1});
		}else if(drawWidth == 4){
            setFormSequence(new int[] {  0, 1, 2, 3, 2, 1});
		}
	
	}
	
	public void Paint(Canvas g, Paint p, int drawOffsetX){
		super.Paint(g, p, drawOffsetX);
		// The icon is centred as if it were 60 px wide and drawn 80 px above the sprite's y, plus
		// the same 280 offset.
		if(TypeImg != null){
			g.drawBitmap(TypeImg, getSpriteX()+(getImgW()-60)/2 + drawOffsetX,
					 getSpriteY() -80 + 280, p);
		}
	}

	public String getChatNote() {
		return chatNote;
	}


	public byte getType() {
		return type;
	}
	
	public Bitmap getTypeImg() {
		return TypeImg;
	}

	public boolean isPoint() {
		return isPoint;
	}
	
	public void setChatNote(String chatNote) {
		this.chatNote = chatNote;
	}
	
	public void setPoint(boolean isPoint) {
		this.isPoint = isPoint;
	}
	
	public void setType(byte type) {
		this.type = type;
	}
	
	public void setTypeImg(Bitmap TypeImg) {
		this.TypeImg = TypeImg;
	}
}
