/*
 * Shows a points shop screen: a paged grid of goods on the left, the player's level and points
 * with the selected good's name and description on the right, and a buy button below. The
 * constructor stores the data and computes every layout position once. Paint then draws each frame
 * from those fields, and Point tests the touch in Constant.pointx/pointy against the same
 * positions to select a good, turn the page or send a buy request. currentPage and selectIndex are
 * shared by drawing and touch handling.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_IntegralGoods;

import java.util.List;

public class Ui_IntegralMarket extends UiBack implements Ui
{  
  private int bk_x=100,bk_y=80;
  private int bk_w= 600,bk_h=320;
  private int rect1_x,rect1_y;//左侧物品栏坐标
  private int rect2_x,rect2_y;//右侧介绍栏坐标
  private int pageNum;//物品显示页数
  private int goods_w=60,goods_h=60;//物品的显示宽度，高度
  private int myIntegal;//玩家拥有的积分
  private int myLevel;//玩家等级
  /**
   * Absolute index into itemData, or -1 for no selection; page turns reset it, so it always points
   * at a good on the current page.
   */
  private int selectIndex=-1;
  /**
   * 1-based, from 1 to pageNum.
   */
  private int currentPage=1;//当前页码
  private int[][] goods_xy;//物品显示位置
  private int[][] page_xy;//页码选择栏坐标
  private List<Bean_IntegralGoods> itemData;//物品数据
  private Paint textPaint;
   
  //贴图
  private Bitmap title,pgdn,pgup, pgbg;
  private Bitmap level,score;
  private Bitmap lrect,rrect;
  private Bitmap select;
  private Bitmap button_buy;
  
    
  /**
   * items must be non-null because size() is read during setup. goodsInit must run before
   * goodsIntroduceInit and pageInit, since both build on rect1_x and rect1_y.
   */
  public Ui_IntegralMarket(List<Bean_IntegralGoods> items,int level1,int integal1)
  {
     itemData = items;
     myLevel = level1;
     myIntegal = integal1;
     
     PaintInit();
	 bitmapInit();
	 goodsInit();
	 goodsIntroduceInit();	 
	 pageInit();
  }

  @Override
  public void Logic() {}
  @Override
  public void Paint(Canvas canvas, Paint paint) 
  {
	DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h, DraraRel.colour_base_bg, 6);
	DraraRel.RoundRectPaint(canvas, bk_x+15, bk_y+15, bk_w-30, bk_h-30, DraraRel.colour_area_bg, 6);
	DraraRel.TitleTabPaint(canvas, StateImage.title, title, bk_x+(bk_w-StateImage.title.getWidth())/2, bk_y-15, paint);
	
	goodsPaint(canvas,paint);
	goodsIntroducePaint(canvas,paint);
	turnPagePaint(canvas, paint);
	buttonPaint(canvas,paint);
	
	super.Paint(paint,canvas);
  }
  public void PaintInit(){
	  textPaint=new Paint();
	  textPaint.setAlpha(255);
	  textPaint.setStyle(Paint.Style.FILL);
	  textPaint.setAntiAlias(true);
	  textPaint.setColor(Color.BLACK);
  }
  
  
  
  @Override
  public void Point() 
  {
	 //返回按钮
     if(super.BackPoint())
     {
       // The rest of Point still runs for the same touch after the back request is sent.
       NetSend.send(NetSend.SendArenaOpen());
     }
     
     goodsPoint();
     pagePoint();
     buttonPoint();
  }
  
  public void bitmapInit(){
	  button_buy=StateImage.getImageFromAssetsFile("ui/integralMarket/buy.png");
	  score=StateImage.getImageFromAssetsFile("ui/integralMarket/integal.png");
	  level=StateImage.getImageFromAssetsFile("ui/integralMarket/level.png");
	  lrect=StateImage.getImageFromAssetsFile("ui/integralMarket/lrect.png");
	  rrect=StateImage.getImageFromAssetsFile("ui/integralMarket/rrect.png");
	  title=StateImage.getImageFromAssetsFile("ui/integralMarket/title.png");
	  pgdn = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
	  pgup = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
	  pgbg = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
	  Bitmap selectjm=StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
	  select=StateImage.getImageFromAssetsFile("ui/appraisal/select1.png");
	  selectjm.recycle();  
  }
  public void goodsInit(){
	  rect1_x=bk_x+15;rect1_y=bk_y+15;
	  // One slot per good, but only eight distinct positions exist: column i%4 steps 72 px and row
	  // i/4%2 alternates. For example, i=9 gives column 1, row 2%2=0, which is the same slot as
	  // i=1, so each page reuses the grid.
	  goods_xy=new int[itemData.size()][2];//指定可显示的商品的个数
	  for(int i=0;i<goods_xy.length;i++){
		  goods_xy[i][0]=rect1_x+30+(i%4)*(goods_w+12);//设置两排4列
		  goods_xy[i][1]=rect1_y+30+(i/4%2)*93;
	  }
  }
  public void goodsPaint(Canvas canvas,Paint paint){
	  canvas.drawBitmap(lrect, rect1_x, rect1_y, paint);
	  textPaint.setTextSize(16);
	  // Starts at the first index of the current page, and the check below caps it at eight. Page
	  // 2 draws indices 8 to 15.
	  for(int i=(currentPage-1)*8;i<itemData.size();i++){
		  if(i<currentPage*8){
			  canvas.drawBitmap(itemData.get(i).getGoodsPic(), goods_xy[i][0], goods_xy[i][1], paint);
			  
			  //显示每个产品的可购买数量
			  int a=(int) (textPaint.measureText(""+itemData.get(i).getGoodsNum()));//数量所占的长度
			  // Right-aligns the quantity so it ends 5 px inside the 60 px icon: x = slot x + 60 -
			  // text width - 5.
			  DraraRel.paintName((""+itemData.get(i).getGoodsNum()), canvas, textPaint, goods_xy[i][0]+60-a-5,
					  goods_xy[i][1]+60-5, Color.BLACK,Color.YELLOW);
			  
			  //显示每个产品的价格
			  DraraRel.PaintNumber(canvas, paint, itemData.get(i).getGoodsIntegral()+"", goods_xy[i][0],goods_xy[i][1]+60+10+(i/4%2)*3, 6, 10);
		  }
	  }
	  if(selectIndex!=-1){
	   	  canvas.drawBitmap(select, goods_xy[selectIndex][0], goods_xy[selectIndex][1], paint);
	   }
  }
  public void goodsPoint(){
	  int gow=60;//商品的像素
	  for(int i=(currentPage-1)*8;i<itemData.size();i++){
		  if(i<currentPage*8){
			  // Uses strict bounds, so a touch exactly on an edge misses. The first hit wins, and
			  // a touch outside every slot keeps the previous selection.
			  if(Constant.pointx>goods_xy[i][0]&&Constant.pointx<goods_xy[i][0]+gow){
				  if(Constant.pointy>goods_xy[i][1]&&Constant.pointy<goods_xy[i][1]+gow){
					  selectIndex=i;
					  break;
				  }
			  }
		  } 
	  }
  }
  public void goodsIntroduceInit(){
	     // The right panel sits 355 px right of the left panel and 41 px lower. The level and
	     // points labels are drawn 34 px above it.
	     rect2_x=rect1_x+15+340;
		 rect2_y=rect1_y+41;
  }
  public void goodsIntroducePaint(Canvas canvas,Paint paint){
	  canvas.drawBitmap(rrect, rect2_x,rect2_y, paint);
	  canvas.drawBitmap(level, rect2_x, rect2_y-24-10, paint);
	  canvas.drawBitmap(score, rect2_x+100, rect2_y-24-10, paint);
	  DraraRel.paintName((myLevel+""), canvas, paint, rect2_x+46+8, rect2_y-24-10+18, Color.BLACK,Color.YELLOW);
	  DraraRel.paintName((myIntegal+""), canvas, paint, rect2_x+100+46+8, rect2_y-24-10+18, Color.BLACK,Color.YELLOW);
	  if(selectIndex!=-1){//点点在goods上
		  DraraRel.paintName(itemData.get(selectIndex).getGoodsName()+"", canvas, textPaint, rect2_x+8, rect2_y+8+16,
				  Color.BLACK,Color.YELLOW);
		  DraraRel.PaintString(canvas, textPaint, itemData.get(selectIndex).getGoodsDis(), rect2_x+8, rect2_y+8+16+23,170, Color.BLACK,Color.YELLOW);//绘制商品的功能介绍
	  }
  }
  public void buttonPaint(Canvas canvas,Paint paint){
	  canvas.drawBitmap(button_buy, rect2_x+50, rect2_y+172, paint);
  }
  
  public void buttonPoint(){
	  // Hit box of 86x57 px at the buy image's position. Only a selected good sends request type 2
	  // with its id; the shown points change only through setMyIntegal.
	  if(Constant.pointx>rect2_x+50&&Constant.pointx<rect2_x+50+86){
		  if(Constant.pointy>rect2_y+172&&Constant.pointy<rect2_y+172+57)
		  {
			  if(selectIndex!=-1)
			  NetSend.send(NetSend.SendIntegralMarket(2, itemData.get(selectIndex).getGoodsId()));//buy
		  }
	  }
  }
  
  public void pageInit(){
	  page_xy=new int[][]{{rect1_x+60,rect1_y+235},{rect1_x+60+75,rect1_y+235},{rect1_x+60+75+95,rect1_y+235}};
	  // Ceiling division with a minimum of one. For example, 17 goods give 17/8=2, then 3 because
	  // the remainder is 1, and 0 goods still give 1 page.
	  pageNum=itemData.size()/8;//整表
	  if(itemData.size()%8!=0)pageNum++;  
	  if(pageNum==0)pageNum++;
  }
  
  public void pagePoint(){
	  // Three 65x50 zones: previous page, the page indicator, and next page. Only the outer two
	  // act.
	  for(int i=0;i<page_xy.length;i++){
		  if(Constant.pointx>page_xy[i][0]&&Constant.pointx<page_xy[i][0]+65){
			  if(Constant.pointy>page_xy[i][1]&&Constant.pointy<page_xy[i][1]+50){
				  switch(i){
				  case 0:
					  if(currentPage>1){
						  currentPage--;
						  selectIndex=-1;
					  }
					  break;
				  case 2:
					  // Stops at the last page, so currentPage never exceeds pageNum.
					  if(currentPage+1<=pageNum){
						  currentPage++;
						  selectIndex=-1;
					  }
					  break;
				  case 1:
				  default:
					  break;
				  }
			  }
		  }
	  }
  }
  public void turnPagePaint(Canvas canvas,Paint paint){
	  canvas.drawBitmap(pgup, page_xy[0][0], page_xy[0][1], paint);
	  canvas.drawBitmap(pgbg, page_xy[1][0], page_xy[1][1], paint);
	  canvas.drawBitmap(pgdn, page_xy[2][0], page_xy[2][1], paint);	 
	  int length=(int)textPaint.measureText(""+currentPage+"/"+pageNum);//页码文字的长度
	  // Centers the "current/total" text inside an 85 px wide area over the page background image.
	  DraraRel.paintName(""+currentPage+"/"+pageNum,canvas,textPaint, page_xy[1][0]+(85-length)/2, page_xy[1][1]+33, Color.BLACK,Color.YELLOW);
  }
  
  @Override
  public boolean getCancel() {
	// Both confirmation getters return false on this screen.
	return false;
  }
  @Override
  public boolean getSure() {
	  return false;
  }
public int getMyIntegal() {
	return myIntegal;
}
public void setMyIntegal(int integal){
	myIntegal=integal;
}
}
