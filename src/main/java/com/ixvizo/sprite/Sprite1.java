/*
 * Wraps either one bitmap (ImgType 1, set only by the single-bitmap constructor) or an array of
 * frames (ImgType 0), plus an optional name label, speech text and shadow, all drawn at
 * spriteX/spriteY plus the setXY offset. Paint is also the frame clock: each visible call draws
 * formSequence[IndexForm], then advances the index. Grid cells (ceilx, ceily) are tracked apart
 * from pixel position.
 */
package com.ixvizo.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 精灵：可以是单张静态图片，也可以是多帧动画图片
 */
public class Sprite1 {

	private String ID;
	private String name = null;//名称
	private int nameX = 0;; // 名称左边 根据不同的名字发生改变
	private int offsetX, offsetY; // 偏移初始值
	private int ImgType = 0; // 0 动画 1 单张
	private int Sequence; // 序列
	private int spriteX; // 当前精灵X
	private int spriteY; // 当前精灵Y
	private int ceilx; // 网格X
	private int ceily; // 网格Y
	/**
	 * -1 means not yet set; setCeilx/setCeily store the first cell here and never overwrite it.
	 */
	private int jlCeilx = -1;
	private int jlCeily = -1;

	// 名字颜色
	private int backFontColor = 0xff000000;
	private int nameFontColor = 0xffffff00;

	// 当前帧索引
	private int IndexForm;
	// 单张图片
	private Bitmap SpriteImg;
	// 动画数组
	private Bitmap[] SpriteArrayImg;
	private int[] formSequence;
	private boolean isHide;
	private boolean nextForm = true; // 动画图片，是否循环

	private int ImgW;
	private int ImgH;
	private String zheli;
	private Bitmap yingzi;
	private String say = null;
	private int saycont;

	public Sprite1(Bitmap spriteImg) {
		this.SpriteImg = spriteImg;
		ImgType = 1; // 单张图
		ImgW = SpriteImg.getWidth();
		ImgH = SpriteImg.getHeight();

	}

	/**
	 * Slices the sheet row by row into col*row frames of origW/col by origH/row pixels, dropping
	 * leftover pixels; e.g. a 600x100 sheet with col 6, row 1 gives six 100x100 frames indexed
	 * 0..5. Counts below 1 become 1, and a null bitmap is only logged, so getWidth then throws.
	 */
	public Sprite1(Bitmap orgSpriteImg, int col, int row) {
		// 检查合法性
		this.SpriteImg = orgSpriteImg;
		if (orgSpriteImg == null) {
			System.out.println("Sprite 中传入的bitmap图片是 NULL");
		}
		if (col < 1) {
			col = 1;
		}
		if (row < 1) {
			row = 1;
		}
		Sequence = col * row;
		if (Sequence == 0) {
			throw new IllegalArgumentException("SpriteImg.Sequence=0");
		}
		int origW = orgSpriteImg.getWidth();
		int origH = orgSpriteImg.getHeight();
		int partW = origW / col;
		int partH = origH / row;
		this.ImgW = partW;
		this.ImgH = partH;
		this.SpriteArrayImg = new Bitmap[Sequence];
		formSequence = new int[Sequence];
		int index = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				formSequence[index] = index;
				SpriteArrayImg[index] = Bitmap.createBitmap(orgSpriteImg, j
						* partW, i * partH, partW, partH);
				index++;
			}
		}
	}

	public Sprite1(Bitmap[] SpriteArrayImg) {
		this.setPic(SpriteArrayImg);
	}

	/**
	 * Takes the frame array that sprite returns, builds an identity sequence 0..n-1 and takes the
	 * size from frame 0, so an empty array throws.
	 */
	public Sprite1(Sprite sprite) {
		this.SpriteArrayImg = sprite.getSpriteArrayImg();
		this.formSequence=new int[SpriteArrayImg.length];
		this.ImgW = SpriteArrayImg[0].getWidth();
		this.ImgH = SpriteArrayImg[0].getHeight();
		int a = 0;
		for (int i = 0; i < formSequence.length; i++) {
			formSequence[i] = a++;
		}
	}

	private void ceilToPixel() {

	}

	/**
	 * Draws the name in backFontColor shifted one pixel left, right, up and down, then in
	 * nameFontColor on top, giving an outline; text size ends at 20.
	 */
	private void paintName(Canvas canvas, Paint paint) { // 画名字
		paint.setTextSize(16);
		paint.setColor(backFontColor);
		canvas.drawText(name, spriteX + offsetX + nameX + 1, spriteY + offsetY,
				paint);
		canvas.drawText(name, spriteX + nameX + offsetX - 1, spriteY + offsetY,
				paint);
		canvas.drawText(name, spriteX + nameX + offsetX, spriteY + offsetY + 1,
				paint);
		canvas.drawText(name, spriteX + nameX + offsetX, spriteY + offsetY - 1,
				paint);
		paint.setColor(nameFontColor);
		canvas.drawText(name, spriteX + nameX + offsetX, spriteY + offsetY,
				paint);
		paint.setTextSize(20);
	}

	public void Paint(Canvas canvas, Paint paint) {
		if (isHide) {
			return;
		}

		if (ImgType == 1) {
			if (SpriteImg != null) {
				// The shadow is drawn first, 10 pixels above the image's bottom and without the
				// setXY offset, so the sprite covers it.
				if (yingzi != null) {
					canvas.drawBitmap(yingzi, spriteX, spriteY + getImgH() - 10,
							paint);
				}
				canvas.drawBitmap(SpriteImg, spriteX + offsetX, spriteY
						+ offsetY, paint);
			}
		} else if (ImgType == 0 && SpriteArrayImg != null) {
			if (yingzi != null) {
				canvas.drawBitmap(yingzi, spriteX, spriteY + getImgH() - 10,
						paint);
			}
			// formSequence[IndexForm] 帧动画索引
			if (SpriteArrayImg != null
					&& SpriteArrayImg[formSequence[IndexForm]] != null) {
				canvas.drawBitmap(SpriteArrayImg[formSequence[IndexForm]],
						spriteX + offsetX, spriteY + offsetY, paint);
			}
			// Advancing here ties animation speed to the paint rate; e.g. with 4 entries and
			// nextForm false IndexForm goes 0,1,2,3,3,… while with nextForm true it returns to 0
			// after 3.
			IndexForm = IndexForm + 1;
			if (IndexForm > formSequence.length - 1) {
				if (nextForm) {
					IndexForm = 0;
				} else {
					IndexForm = formSequence.length - 1;
				}
			}

		}
		if (name != null) {
			paintName(canvas, paint);
		}
		// The speech text shows for 11 paints: saycont reaches 11 on the eleventh call, which
		// clears it after drawing.
		if (say != null) {
			saycont++;
			paint.setColor(0xff000000);
			paint.setTextSize(12);
			canvas.drawText(say, spriteX + offsetX + nameX + 1, spriteY
					+ offsetY, paint);
			paint.setTextSize(20);
			if (saycont > 10) {
				say = null;
				saycont = 0;
			}
		}
	}

	/**
	 * Recycles each bitmap not already recycled and nulls the references, so Paint then draws no
	 * image; del2 does the same for the frame array only.
	 */
	public void del() {
		if (SpriteImg != null) {
			if (!SpriteImg.isRecycled()) {
				SpriteImg.recycle();
			}
			SpriteImg = null;
		}
		if (SpriteArrayImg != null) {
			for (int i = 0; i < SpriteArrayImg.length; i++) {
				if (SpriteArrayImg[i] != null) {
					if (!SpriteArrayImg[i].isRecycled()) {
						SpriteArrayImg[i].recycle();
					}
					SpriteArrayImg[i] = null;
				}
			}
		}
	}

	public void del2() {
		if (SpriteArrayImg != null) {
			for (int i = 0; i < SpriteArrayImg.length; i++) {
				if (SpriteArrayImg[i] != null) {
					if (!SpriteArrayImg[i].isRecycled()) {
						SpriteArrayImg[i].recycle();
					}
					SpriteArrayImg[i] = null;
				}
			}
		}
	}

	public int getCeilx() {
		return ceilx;
	}

	public int getCeily() {
		return ceily;
	}

	public int[] getFormSequence() {
		return formSequence;
	}

	public String getID() {
		return ID;
	}

	public Bitmap getImg() {
		return SpriteImg;
	}

	public int getImgH() {
		return ImgH;
	}

	public int getImgW() {
		return ImgW;
	}

	public int getIndexForm() {
		return IndexForm;
	}

	public int getJlCeilx() {
		return jlCeilx;
	}

	public int getJlCeily() {
		return jlCeily;
	}

	public String getName() {
		return name;
	}
	
	public Bitmap[] getSpriteArrayImg() {
		return SpriteArrayImg;
	}

	public int getSpriteX() {
		return spriteX;
	}

	public int getSpriteY() {
		return spriteY;
	}

	/**
	 * True when s reports the same grid cell or one of the four cells sharing an edge with this
	 * one; a diagonal difference such as (1, 1) does not count.
	 */
	public boolean isBorderUpon(Sprite s) {

		return (s.getCeilx() == this.getCeilx() && s.getCeily() == this
				.getCeily())
				|| (s.getCeilx() - 1 == this.getCeilx() && s.getCeily() == this
						.getCeily()) // 左
				|| (s.getCeilx() + 1 == this.getCeilx() && s.getCeily() == this
						.getCeily()) // 右
				|| (s.getCeilx() == this.getCeilx() && s.getCeily() - 1 == this
						.getCeily()) // 下
				|| (s.getCeilx() == this.getCeilx() && s.getCeily() + 1 == this
						.getCeily());
	}

	public boolean isHide() {

		return isHide;
	}

	public boolean isNextForm() {
		return nextForm;
	}

	/**
	 * Strict bounds use spriteX/spriteY without the setXY offset; e.g. at spriteX 100 with ImgW
	 * 50, x must be 101 to 149.
	 */
	public boolean isPixPoint(int x, int y) {
		return (x > spriteX) && (x < spriteX + ImgW) && (y > spriteY)
				&& (y < spriteY + ImgH);
	}

	public boolean isPoint(int x, int y) {
		return x == ceilx && y == ceily;
	}

	public void setCeilx(int ceilx) {
		this.ceilx = ceilx;
		if (jlCeilx == -1) {
			this.jlCeilx = ceilx;
		}
		ceilToPixel();
	}

	public void setCeily(int ceily) {

		this.ceily = ceily;
		if (jlCeily == -1) {
			this.jlCeily = ceily;
		}
		ceilToPixel();
	}

	public void setFormSequence(int[] formSequence) {

		this.formSequence = formSequence;
		IndexForm = 0;
	}

	public void setHide(boolean isHide) {

		this.isHide = isHide;
	}

	public void setID(String id) {
		ID = id;
	}

	public void setIndexForm(int indexForm) {

		IndexForm = indexForm;
	}

	/**
	 * nameX centres text of width x over the image: with ImgW 80 and x 40 the name starts 20
	 * pixels right of the sprite.
	 */
	public void setName(String name, int x) {
		this.name = name;
		nameX = (ImgW - x) / 2;
	}

	public void setNameFontColor(int backFontColor, int nameFontColor) {
		this.backFontColor = backFontColor;
		this.nameFontColor = nameFontColor;
	}

	public void setNextForm(boolean nextForm) {
		this.nextForm = nextForm;
	}

	/**
	 * Switches to the given frames with an identity sequence and restarts at frame 0; ImgType is
	 * unchanged, and frame 0 sets the size, so an empty array throws.
	 */
	public void setPic(Bitmap[] SpriteArrayImg) {
		this.SpriteArrayImg = SpriteArrayImg;
		IndexForm = 0;
		this.formSequence=new int[SpriteArrayImg.length];
		this.ImgW = SpriteArrayImg[0].getWidth();
		this.ImgH = SpriteArrayImg[0].getHeight();
		int a = 0;
		for (int i = 0; i < formSequence.length; i++) {
			formSequence[i] = a++;
		}
	}

	public void setSay(String say) {
		this.say = say;
		this.saycont = 0;
	}

	/**
	 * Unlike setPic, keeps IndexForm, so an index beyond the new array's length fails in the next
	 * Paint.
	 */
	public void setSpriteArrayImg(Bitmap[] spriteArrayImg) {
		SpriteArrayImg = spriteArrayImg;
		this.formSequence=new int[SpriteArrayImg.length];
		for (int i = 0; i < formSequence.length; i++) {
			formSequence[i] = i;
		}
		this.ImgW = SpriteArrayImg[0].getWidth();
		this.ImgH = SpriteArrayImg[0].getHeight();
	}
	
	public void setSpriteX(int spriteX) {
		this.spriteX = spriteX;
	}

	public void setSpriteY(int spriteY) {
		this.spriteY = spriteY;
	}

	public void setTable(String zheli) {
		this.zheli = zheli;
	}

	/** 设置绘制的偏移位置*/
	public void setXY(int X, int Y) {
		this.offsetX = X;
		this.offsetY = Y;
	}

	public void setyingzi(Bitmap yingzi) {
		this.yingzi = yingzi;
	}
}
