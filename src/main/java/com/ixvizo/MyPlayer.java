/*
 * The local player character. A tap target becomes a grid path from PathAlgorithm, or from Ax when
 * that returns null, and the path is sent through NetSend. When neither finds a path, the player
 * stops in a standing pose that faces the tap side. logic runs after Animal's per-frame logic and,
 * while the player is stopped and a press is down, turns the press into a target cell. Gold is
 * also mirrored into CaChe.yuanbao.
 */
package com.ixvizo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Ax;
import com.cfg.CaChe;
import com.cfg.Constant;
import com.cfg.PathAlgorithm;
import com.map.MapManage;
import com.net.NetSend;
import com.ixvizo.sprite.Animal;

//用户游戏主角_我
public final class MyPlayer extends Animal {
	/**
	 * Field initialisers run after super() but before the rest of the constructor body, so
	 * setNameFontColor receives these values.
	 */
	private int backFontColor = 0xffffffff;
	private int nameFontColor = 0xff0000ff;
	private Ax ax = new Ax();
	private PathAlgorithm pa = new PathAlgorithm();
	
	private int Gold;
	private int Gold2;
	private int Sex;
	
	private boolean addLive;

	public MyPlayer(Bitmap b, int drawWidth, int drawHeight) {
		super(b, drawWidth, drawHeight);
		super.setNameFontColor(backFontColor,nameFontColor);
	}

	public MyPlayer(Bitmap b, int drawWidth, int drawHeight, boolean check_x,
			int boat) {
		super(b, drawWidth, drawHeight, check_x, boat);
		super.setNameFontColor(backFontColor,nameFontColor);
	}

	public MyPlayer(Bitmap[] b) {
		super(b);
		super.setNameFontColor(backFontColor,nameFontColor);
	}

	public MyPlayer(Bitmap[] b, boolean check_x, int boat) {
		super(b, check_x, boat);
		super.setNameFontColor(backFontColor,nameFontColor);
	}

	public void Paint(Canvas g, Paint p, int drawOffsetX) {
		super.Paint(g, p, drawOffsetX);
	}
	
	public void point(int x, int y, int drawOffsetX) {
		PathLogic(x, y, drawOffsetX, Constant.pointx);
	}
	
	/**
	 * A negative row is clamped to 0, and a target equal to the current cell returns before the
	 * facing or path change. The tap's screen x is compared with the sprite's on-screen centre
	 * (sprite x + half width + drawOffsetX): left sets facing 0, right sets 1, and equal leaves it
	 * unchanged.
	 */
	public void PathLogic(int x, int y, int drawOffsetX, int pointx) {
		
		if(y < 0){
			y = 0;
		}
		
		if ((x == getCeilx()) && (y == getCeily())) {
			return;
		}
		
		//方向
		if(pointx < getSpriteX() + getImgW()/2 + drawOffsetX) {
			this.setDrLeftAndRight(0);
		}else if(pointx > getSpriteX() + getImgW()/2 + drawOffsetX) {
			this.setDrLeftAndRight(1);
		}
		
		pathArray = pa.getPath(
				getCeilx(),
				getCeily(),
				x,
				y,
				MapManage.MapData);
		if (pathArray == null) {
			System.out.println("进入AX " + y);
			pathArray = ax.getAxPath(getCeilx(),
					getCeily(),
					x,
					y,
					MapManage.MapData);
		}

		pathIndex = 0;
		// No path from either algorithm: state 1 (stopped) and the standing frames for the current
		// facing.
		if (pathArray == null) {
			System.out.println("地砖的某个位置不可被移动到");
			pathIndex = 0;
			playerState = 1;
			if (DrLeftAndRight == 0) {
				this.setFormSequence(leftStill);
			} else {
				this.setFormSequence(rightStill);
			}
		} else {
			NetSend.send(NetSend.path(pathArray));
		}
	}
	
	public void logic(int drawOffsetX) {
		super.logic(drawOffsetX);
		if(playerState == 1){//停止
			getGameScene().getJtSprite().setHide(true);//点击到目标时关闭目标位置sprite
			// The target column is (press x - offset) / cell width; press 130 with offset -20 and
			// cells 50 wide gives 150/50 = 3. The row stays the current one unless press y is
			// between 0 and 279, which selects row 0.
			if (com.cfg.Constant.keyDown) {
				int x = (com.cfg.Constant.pointPressx - drawOffsetX)
						/ com.cfg.Constant.MapCeil;
					
				int y = getCeily();
				if (com.cfg.Constant.pointPressy < 280 && com.cfg.Constant.pointPressy > -1) {
					y = 0;
				}
				
				PathLogic(x, y, drawOffsetX, com.cfg.Constant.pointPressx);
			}
		}
		
	}
	
	public int getGold() {
		return Gold;
	}

	public int getGold2() {
		return Gold2;
	}

	public int getSex() {
		return Sex;
	}

    public void setSex(int sex) {
		this.Sex = sex;
	}

	/**
	 * setGold and setGold1 also write Gold into CaChe.yuanbao; setGold2 does not.
	 */
	public void setGold(int gold, int gold2) {
		this.Gold = gold;
		CaChe.yuanbao = gold;
		this.Gold2 = gold2;
	}
	
	public void setGold1(int gold) {
		this.Gold = gold;
		CaChe.yuanbao = gold;
	}


	public void setGold2(int gold2) {
		this.Gold2 = gold2;
	}

}
