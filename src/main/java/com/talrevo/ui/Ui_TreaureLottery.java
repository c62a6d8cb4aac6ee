/*
 * Lays out lottery cards over a background, shows the gold amount, and routes taps on each card's
 * button area to that card. flg gates the taps: once a card not in state 2 accepts a tap, later
 * taps on such cards are ignored until a state-2 card that reports isClick is tapped, which resets
 * flg to -1.
 */
package com.talrevo.ui;

import com.image.StateImage;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_treaLottery;

import java.util.List;

public class Ui_TreaureLottery extends UiBack implements Ui{
	private Bitmap bg;
	private List<Bean_treaLottery> cardData;
	private int card_xy[][];
	private int treaGold;//关数对应的金币
	private int select;//当前选中的牌ID
	
	private int flg = -1;//0玩家
	
	public Ui_TreaureLottery(List<Bean_treaLottery> cardData, int gold) {
		super();
		this.cardData = cardData;
		treaGold = gold;
		bitmapInit();
		cardInit();
	}
	
	public void Logic() {
		
	}
	public void Point() {
		// A back tap closes this UI and shows the result view, but the card loop below still runs
		// for the same tap.
		if (super.BackPoint()) {
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showResuit1();
		}
		for (int i = 0; i < cardData.size(); i++) {
			// Each card's button is a 105 by 50 box at offset (25, 260) from that card's stored
			// position.
			if ((Constant.pointx > card_xy[i][0] + 25 && Constant.pointx < card_xy[i][0] + 25 + 105)
					&& (Constant.pointy > card_xy[i][1] + 260 && Constant.pointy < card_xy[i][1] + 260 + 50)) {
				select = i;
				System.out.println("select>>>" + select);
				if (cardData.get(i).getCardState() != 2) {
					if (flg != 0) {
						cardData.get(i).point();
						flg = 0;
						return;
					}
				} else {
					if (cardData.get(i).isClick()) {
						cardData.get(i).point();
						flg = -1;
						return;
					}
				}
			}
		}
	}
	public void Paint(Canvas c, Paint p) {
		basePaint(c, p);
		DraraRel.PaintNumber(c, p, treaGold+"", 625, 30, 6, 10);
		super.Paint(p, c);
	}
	
	public void basePaint(Canvas c, Paint p) {
		c.drawBitmap(bg, 0, 0, p);
		for (int i = 0; i < cardData.size(); i++) {
			cardData.get(i).cardPaint(c, p);
		}
	}
	
	public void bitmapInit() {
		bg = StateImage.getImageFromAssetsFile("ui/trealottery/bg.jpg");
	}
	 public void cardInit() {
	        int sum = cardData.size();
	        card_xy = new int[sum][2];
	        for (int i = 0; i < sum; i++) {
	            // Columns repeat every three cards: i = 0, 1 and 2 give x = 83, 321 and 559, and i
	            // = 3 returns to 83, while every card shares y = 112.
	            card_xy[i][0] = ((i % 3) + 1) * 83 + ((i % 3) * 155);
	            card_xy[i][1] = 112;
	            cardData.get(i).setCard_x(card_xy[i][0]);
	            cardData.get(i).setCard_y(card_xy[i][1]);
	            System.out.println();
	        }
	    }
	
	
	public boolean getCancel() {
		return false;
	}
	public int getFlg() {
		return flg;
	}
	/**
	 * select stays 0 until a tap lands on a card, so before that this returns the first card.
	 */
	public Bean_treaLottery getSelectCard() {
		return cardData.get(select);
	}
	public boolean getSure() {
		return false;
	}
	public int getTreaGold() {
		return treaGold;
	}
	public void setFlg(int flg) {
		this.flg = flg;
	}
	public void setTreaGold(int treaGold) {
		this.treaGold = treaGold;
	}
}
