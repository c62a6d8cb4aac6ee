/*
 * Map sprite that holds interaction values given through setData. Its pixel position follows its
 * grid cell: setting either cell coordinate recomputes the position so the image's bottom edge
 * lines up with the bottom edge of that cell.
 */
package com.ixvizo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.ixvizo.sprite.Sprite;

/**
 *
 * @Description: <p>可互动元素类</p>
 */
public class GroundElement extends Sprite{

	/**
	 * These stay 0 until setData is called.
	 */
	byte isIndteract = 0;
	byte isDisappear = 0;
	byte effectsId = 0;
	int functionId = 0;
	int functionSum = 0;
	
	public GroundElement(Bitmap b) {
		super(b);
	}

	public GroundElement(Bitmap b, int drawWidth, int drawHeight) {
		super(b, drawWidth, drawHeight);
	}
	
	// 把格子坐标换算成像素坐标，图片底部对齐格子底边
	private void ceilToPixel(){
		// For cell row 3, cell height H and image height h, y = 3H - h + H = 4H - h, so the image
		// ends at 4H, the lower edge of row 3.
		GroundElement.super.setSpriteX(GroundElement.super.getCeilx() * Constant.MapCeil);
		GroundElement.super.setSpriteY((GroundElement.super.getCeily() * Constant.MapCeilh) - GroundElement.super.getImgH() + Constant.MapCeilh);
	}
	
	@Override
	public void Paint(Canvas g, Paint p, int drawOffsetX) {
		super.Paint(g, p, drawOffsetX);
	}

	public byte getEffectsId() {
		return effectsId;
	}

	public int getFunctionId() {
		return functionId;
	}

	public int getFunctionSum() {
		return functionSum;
	}

	public byte getIsDisappear() {
		return isDisappear;
	}

	public byte getIsIndteract() {
		return isIndteract;
	}

	/**
	 * Each setter recomputes the position from both current cell coordinates, so setting x or y
	 * alone still keeps the pixel position in step.
	 */
	@Override
	public void setCeilx(int ceilx) {
		super.setCeilx(ceilx);
		ceilToPixel();
	}

	@Override
	public void setCeily(int ceily) {
		super.setCeily(ceily);
		ceilToPixel();
	}
	
	public void setData(byte isIndteract, byte isDisappear, byte effectsId,
			int functionId, int functionSum) {
		this.isIndteract = isIndteract;
		this.isDisappear = isDisappear;
		this.effectsId = effectsId;
		this.functionId = functionId;
		this.functionSum = functionSum;
	}

	
}
