/*
 * Models one treasure lottery card: it draws the card, its draw or claim button and, once
 * revealed, the won treasure, and handles taps on that button. cardState drives it: -1 is
 * face-down, TURNNING plays the flip, TURNNED shows the result. A tap on a face-down card sends an
 * open request and sets isClick. A tap on a revealed card resets it to face-down. cardPaint calls
 * Logic on each frame, and Logic advances the flip only while cardState is not -1 and the public
 * isturn equals TURNNING.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;

public class Bean_treaLottery {
	private int cost;// 抽取花费
	private int id;
	/**
	 * -1 means face-down; TURNNING and TURNNED are set from outside through setCardState, or by
	 * turnningLogic.
	 */
	private int cardState = -1;
	private final int TURNNING = 0;
	private final int TURNNED = 2;

	private int card_w = 155;
	private int card_h = 255;

	private Bitmap element;
	private Bitmap backImage;
	private Bitmap faceImage;
	private Bitmap chouQu;
	private Bitmap lingQu;
	private Bitmap gx;

	private Sprite face;
	private Sprite back;
	private Sprite guangxiao;

	private int card_x;// 卡牌坐标X Y
	private int card_y;

	private int[] faceArray = { 0, 1, 2 };
	private int[] faceArrayBefore={0,0,0};
	private int[] backArray = { 0, 1, 2, 3};
	private int[] backArrayEnd={3,3,3,3};
	private int[] spriteArray={0,1,2,3,4,5,6,7,8,9,10,11,12};

	/**
	 * Frames since the flip began: turnningLogic raises it and cardPaint compares it with
	 * faceArray.length. It is reset to 0 only when a revealed card is claimed.
	 */
	private int count = 0;
	public int isturn = -1;
	private Bean_Treasure treaData;
	private boolean isClick;
	/**
	 * Shared by every card; it measures and draws the treasure name and grade at text size 18.
	 */
	public static Paint paint1 = new Paint();

	public Bean_treaLottery(Bitmap img, int id, int cost) {
		this.faceImage = img;
		this.id = id;
		this.cost = cost;
		// bitmapInit must run first, because spriteInit wraps backImage and gx, which bitmapInit
		// loads.
		bitmapInit();
		spriteInit();
	}
	static {
		paint1.setAlpha(225);
		paint1.setAntiAlias(true);
		paint1.setColor(Color.BLACK);
		paint1.setTextSize(18);
	}
	public void spriteInit() {
		face = new Sprite(faceImage, 3, 1);
		back = new Sprite(backImage, 4, 1);
		face.setFormSequence(faceArrayBefore);
		guangxiao=new Sprite(gx, 14, 1);
		guangxiao.setFormSequence(spriteArray);
	}

	public void Logic() {
		if (cardState != -1) {
			if (isturn == TURNNING) {
				turnningLogic();
			}
		}
	}

	/**
	 * 反面Paint
	 */
	public void beforeTurnPaint(Canvas canvas,Paint paint) {

		canvas.drawBitmap(element, card_x + 30, card_y + 215, paint);
	}

	public void bitmapInit() {
		backImage = StateImage
				.getImageFromAssetsFile("ui/trealottery/b1.png");
		element = StateImage
				.getImageFromAssetsFile("ui/trealottery/s"
						+ id + ".png");
		chouQu = StateImage
				.getImageFromAssetsFile("ui/trealottery/chouqu.png");
		gx=StateImage
				.getImageFromAssetsFile("ui/resuit/gx.png");
	}

	/**
	 * 按钮Paint 抽取 领取
	 */
	public void buttonPaint(Canvas canvas,Paint paint) {
			canvas.drawBitmap(
					StateImage.button_1,
					card_x + 25, card_y + 260, paint);
		// The label is the draw image until the card is revealed, then the claim image; both sit
		// 23,11 inside the button drawn at (card_x+25, card_y+260).
		if (cardState != TURNNED) {
			canvas.drawBitmap(chouQu, card_x + 25 + 23, card_y + 260
					+ 11, paint);
		} else {
			canvas.drawBitmap(StateImage.lingqu1, card_x + 25 + 23,
					card_y + 260 + 11, paint);

		}
	}

	public void cardPaint(Canvas canvas,Paint paint) {
		// Logic runs before drawing, so the state and count used below already include this
		// frame's step.
		Logic();
		switch (cardState) {
		case -1:
			face.setFormSequence(faceArrayBefore);
			face.Paint(canvas, paint, 0);
			beforeTurnPaint(canvas,paint);
			break;
		case TURNNING:
			// count is raised before this check, so with three face frames the face shows at
			// counts 1 and 2 and the back from count 3.
			if (count < faceArray.length) {
				face.Paint(canvas, paint, 0);
			} else {
				back.Paint(canvas, paint, 0);
			}
			break;
		case TURNNED:
			back.Paint(canvas, paint, 0);
			trunnedPaint(canvas,paint);
			break;
		default:
			break;
		}
		buttonPaint(canvas,paint);
	}

	/**
	 * 删除Bitmap
	 */
	public void delBitmap() {
		// This also recycles the face bitmap handed to the constructor, so neither the caller nor
		// cardPaint may use it afterwards.
		backImage.recycle();
		backImage = null;
		faceImage.recycle();
		faceImage = null;
	}

	public int getCardState() {
		return cardState;
	}

	public int getCard_x() {
		return card_x;
	}

	public int getCard_y() {
		return card_y;
	}

	public int getIsturn() {
		return isturn;
	}

	public Bean_Treasure getTreaData() {
		return treaData;
	}

	public boolean isClick() {
		return isClick;
	}

	public void point() {

		// The hit box is the 105 by 50 button area at (card_x+25, card_y+260), where buttonPaint
		// draws.
		if (Constant.pointx > card_x + 25
				&& Constant.pointx < card_x + 25 +105) {
			if (Constant.pointy > card_y + 260&&Constant.pointy<card_y+260+50) {
				if (cardState == TURNNED) {
					isturn = -1;
					// Claiming clears isturn, isClick and count as well, so the next draw replays
					// the flip from the start.
					cardState=-1;
					isClick=false;
					count=0;
					MainActivity.main.showToast("宝物领取成功！");
				} else if(cardState==-1) {
					// Only the request is sent and cardState stays -1; the flip starts once
					// setCardState and setIsturn are called.
					NetSend.send(NetSend.SendOpenTreaLottery(2, id));
					isClick=true;
				}
			}

		}
	}

	public void setCardState(int index) {
		this.cardState = index;
	}

	public void setCard_x(int cardX) {
		card_x = cardX;
		face.setSpriteX(cardX);
		back.setSpriteX(cardX);
	}

	public void setCard_y(int cardY) {
		card_y = cardY;
		// Sprites get a y 280 less than the card_y-based bitmap positions, the same offset
		// trunnedPaint gives guangxiao.
		face.setSpriteY(cardY-280);
		back.setSpriteY(cardY-280);
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public void setIsturn(int isturn) {
		this.isturn = isturn;
	}

	public void setTreaData(Bean_Treasure treaData) {
		this.treaData = treaData;
	}

	/**
	 * 翻开后Paint 品阶、名字、图标
	 */
	public void trunnedPaint(Canvas canvas,Paint paint) {
		if (treaData!=null) {
			guangxiao.setSpriteX(card_x+40);
			guangxiao.setSpriteY(card_y+50-280);
			String pin[] = { "匠制", "吏制", "御制", "将制", "帝制" };
			canvas.drawBitmap(treaData.getTreaImg(), card_x+40,
					card_y+50 , paint);
			guangxiao.Paint(canvas, paint, 0);
			/**
			 * 宝物名字
			 */
			int nameLength = (int) paint1.measureText(treaData
					.getTreaName());
			// Centres the name on the 155-wide card: a 55-pixel name starts at card_x + 50.
			DraraRel.paintName(treaData.getTreaName(), canvas, paint1, ((card_w - nameLength) / 2)
					+ card_x , card_y+190, Color.WHITE,Color.BLACK);
			/**
			 * 品阶
			 */
			int pinWidth = (int) paint1.measureText(pin[0]);
			// Quality must be 1 to 5 to index pin; the width of the first label centres every
			// label.
			DraraRel.paintName(pin[treaData.getTreaQquality()-1], canvas, paint1,  ((card_w - pinWidth) / 2)
					+ card_x , card_y+150, Color.WHITE,Color.BLACK);
		}

	}

	/**
	 * 翻转逻辑
	 */
	public void turnningLogic() {
		count++;
		switch (cardState) {
		case -1:
			face.setFormSequence(faceArrayBefore);
			break;
		case TURNNING:
			face.setFormSequence(faceArray);
			back.setFormSequence(backArray);
			// TURNNED is reached only after more than three frames, once the back sprite reports
			// index backArray[2], which is 2, one before its last frame.
			if (count > faceArray.length) {
				if (back.getIndexForm() == backArray[backArray.length-2]) {
					cardState = TURNNED;
				}
			}
			break;
		case TURNNED:
			back.setFormSequence(backArrayEnd);
			break;
		}
	}

}
