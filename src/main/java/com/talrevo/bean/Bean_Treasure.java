/*
 * Holds one treasure item's data: display fields such as name, ID strings and a Bitmap, many stat
 * integers, and an unsealing countdown. Each constructor fills a different subset of fields and
 * leaves the rest at Java defaults (0, null, false), so callers should read only what their
 * constructor or a setter has set. The countdown runs in steps: timeInit turns a seconds value in
 * leftTime into whole hours or minutes, and Paint ticks it through Logic and timeLogic on each
 * frame while isKeepTime is true. endPaint draws a frame image once leftTime is exactly zero, and
 * del releases the item Bitmap. Plain getters and setters cover the rest, with setLeftTime
 * re-running timeInit.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.image.StateImage;

/**
 * Several fields have overlapping meanings but are independent: fightPower and zhandouli, baoJi
 * and treaCrit, pattact and xianGong, and the int wuxing and the String treaWuXing. Writing one
 * never updates its partner.
 */
public class Bean_Treasure {
	private int treaLevel;//宝物等级
	private String treaID;//宝物ID
	private String treaDis;//宝物描述
	private Bitmap treaImg;//宝物图片
	private String treaName;//宝物名称
	private int jattact;//魔攻
	private int pattact;//仙攻
	private int pdefense;//仙防
	
	private int zhandouli;//战斗力
	private int xianGong;//仙攻
	private int jdefense;//魔防
	private int fightPower;//战斗力
	private int lingLi;//灵力
	private int jiuHuo;//九火
	private int integral;
	/**
	 * Loaded in the field initializer, so every instance, whichever constructor builds it, fetches
	 * this image from the assets path before the constructor body runs. endPaint is its only
	 * reader, and del does not recycle it.
	 */
	private Bitmap jiefengxuanzhongkuang=StateImage.getImageFromAssetsFile("ui/baowujiefeng/jiefengxuanzhongkuang.png");
	private int rongLingValue;
	private int treaPrice;//宝物原价
	private int treaHp;//血气增加值
	private int pmingZhong;//仙命中
	private int treaplace;
	/**
	 * True only while a minute countdown is running. timeInit sets it in its minute branch and
	 * timeLogic clears it at zero, and Paint ticks the timer only while it holds. The hour branch
	 * never sets it, so hour values do not count down.
	 */
	private boolean isKeepTime;
	/**
	 * Unit label that Paint appends to leftTime. It starts as the hour label, and timeInit
	 * switches it to the minute label and never back.
	 */
	private String timeName="小时";
	private int shanghaitype1;//技能1伤害类型
	private int shanghaitype2;//技能2伤害类型
	private int jinengID1;//技能1ID
	private int jinengID2;//技能2ID
	private int jinengtype1;//技能1类型
	private int jinengtype2;//技能2类型
	private String jinengname1;//技能1名称
	private String jinengname2;//技能2名称
	private int jinengLV1;//技能1等级
	private int jinengLV2;//技能2等级
	private int baoJi;//暴击
	private int pshanBi;//仙闪避
	private int pfanJi;//仙反击
	private String treaWuXing;//五行
	private String treaNote;//宝物说明
	private int treaQquality;//宝物品质
	private int fivepro;//五行比例
	private int treaScore;//宝物评分
	private int treaCrit;//暴击
	private String sortID;//排序ID
	/**
	 * Millisecond timestamp from System.currentTimeMillis that marks the start of the current
	 * one-minute tick. timeInit sets it in its minute branch and timeLogic advances it.
	 */
	private long startTime;//开始时间
	private long currentTime;//当前时间
	/**
	 * Seconds when passed in. After timeInit it holds whole hours or whole minutes, and timeName
	 * says which.
	 */
	private int leftTime;//剩余时间
	private int totalTime;//总时间
	private String mingwenID1;//铭文1ID
	private String mingwenID2;//铭文2ID
	private String mingwenimg1;//铭文1图片
	private String mingwenimg2;//铭文2图片
	private int mingwennum;//铭文的个数
	/**
	 * Free text. The timer code writes only two literal values into it, the unsealed label and the
	 * unsealing label; every other value comes from a constructor or setState.
	 */
	private String state;//宝物状态
	private int ruiJin;//锐金
	private int xiMu;//戏木
	private int biShui;//避水
	private int houTu;//厚土
	private int treasure_level;
	private int treaNum;
	private int treaAttack;//攻击
	private int treaProtection;//防御
	private int treaValue;//宝物价值
	private int treaDodge;//身法
	private int endurance;//耐久度
	private int wuxing;//五行

	/**
	 * Minimal constructor for name, image and quality; every other field keeps its default.
	 */
	public Bean_Treasure(String treaName,Bitmap treaImg,int treaQquality){
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treaQquality=treaQquality;
	}//构造方法
	
	public Bean_Treasure(String sortID,String treaName,Bitmap treaImg,
			String treaNote,int treaValue,int fivepro,int treaQquality,int treasure_level){
		this.sortID=sortID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treaNote=treaNote;
		this.treaValue=treaValue;
		this.fivepro=fivepro;
		this.treaQquality=treaQquality;
		this.treasure_level=treasure_level;
	}//构造方法
	
	/**
	 * Sets only the five element values. treaImg stays null, so del must not be called on such an
	 * instance.
	 */
	public Bean_Treasure(int ruiJin,int xiMu,int biShui,int jiuHuo,int houTu){
		this.ruiJin=ruiJin;
		this.xiMu=xiMu;
		this.biShui=biShui;
		this.jiuHuo=jiuHuo;
		this.houTu=houTu;
	}//命格构造方法
	
	/**
	 * Fills the element, combat and state fields and is the only constructor that sets lianJi.
	 * treaImg stays null here too.
	 */
	public Bean_Treasure(String state,int lingLi,int ruiJin,int xiMu,int biShui,int jiuHuo,int houTu,
			int rongLingValue,int pattact,int pdefense,int pmingZhong,int pfanJi,int jattact,int jdefense,
			int baoJi,int lianJi){
		this.state=state;
		this.lingLi=lingLi;
		this.ruiJin=ruiJin;
		this.xiMu=xiMu;
		this.biShui=biShui;
		this.jiuHuo=jiuHuo;
		this.houTu=houTu;
		this.rongLingValue=rongLingValue;
		this.pattact=pattact;
		this.pdefense=pdefense;
		this.pmingZhong=pmingZhong;
		this.pfanJi=pfanJi;
		this.jattact=jattact;
		this.jdefense=jdefense;
		this.baoJi=baoJi;
		this.lianJi=lianJi;
	}
	
	/**
	 * Stores the element as the int wuxing, not the String treaWuXing, along with the main stat
	 * bonuses.
	 */
	public Bean_Treasure(String treaName,Bitmap treaImg,int treasure_level,int treaQquality,int treaHp,
			int treaAttack,int treaProtection,int treaDodge,int treaScore,int endurance,int fightPower,
			int lingLi,int wuxing,String treaID){
		this.treaName=treaName;//宝物名称
		this.treaImg=treaImg;//宝物图像
		this.treasure_level=treasure_level;//宝物级别
		this.treaQquality=treaQquality;//宝物品质
		this.treaHp=treaHp;//气血增加值
		this.treaAttack=treaAttack;//攻击增加值
		this.treaProtection=treaProtection;//防御增加值
		this.treaDodge=treaDodge;//身法增加值
		this.treaScore=treaScore;//评分
		this.endurance=endurance;//耐久度
		this.fightPower=fightPower;//战斗力
		this.lingLi=lingLi;//灵力
		this.wuxing=wuxing;//五行
		this.treaID=treaID;
	}//构造方法
	public Bean_Treasure(String sortID,String treaID,Bitmap treaImg){
		this.sortID=sortID;
		this.treaID=treaID;
		this.treaImg=treaImg;
	}
	public Bean_Treasure(String treaID,String treaName,Bitmap treaImg,String treaDis){
		this.treaID=treaID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treaDis=treaDis;
	}
	
	/**
	 * leftTime must be given in seconds, and the passed state survives only when leftTime is an
	 * hour or more. Example: 90 gives 90/60 = 1 minute, then 1 % 60 is nonzero so it becomes 2,
	 * the state becomes the unsealing label and the timer starts. 7300 gives 2 hours, keeps the
	 * state and does not tick. 0 sets the unsealed label.
	 */
	public Bean_Treasure(String state,String treaID,String treaName,Bitmap treaImg,int leftTime,int treaQquality){
		this.treaID=treaID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.leftTime=leftTime;
		this.state=state;
		this.treaQquality=treaQquality;
		// Must stay after the assignments above, since timeInit reads leftTime and overwrites
		// state.
		timeInit();
	}
	/**
	 * Same fields as the next constructor except the five element values, which stay 0.
	 */
	public Bean_Treasure(String sortID,String treaID,String treaName,Bitmap treaImg,int treasure_level,int treaLevel,int treaQquality,String state,int rongLingValue,String treaDis){
		this.sortID=sortID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treasure_level=treasure_level;
		this.treaLevel=treaLevel;
		this.treaQquality=treaQquality;
		this.state=state;
		this.rongLingValue=rongLingValue;
		this.treaID=treaID;
		this.treaDis=treaDis;
	}
	public Bean_Treasure(String sortID,String treaID,String treaName,Bitmap treaImg,int treasure_level,int treaLevel,int treaQquality,String state,int rongLingValue,String treaDis,int ruiJin
			,int xiMu,int biShui,int jiuHuo,int houTu){
		this.sortID=sortID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treasure_level=treasure_level;
		this.treaLevel=treaLevel;
		this.treaQquality=treaQquality;
		this.state=state;
		this.rongLingValue=rongLingValue;
		this.treaID=treaID;
		this.treaDis=treaDis;
		this.ruiJin=ruiJin;
		this.xiMu=xiMu;
		this.biShui=biShui;
		this.jiuHuo=jiuHuo;
		this.houTu=houTu;
	}
	/**
	 * Takes the element as the String treaWuXing instead of the int element values.
	 */
	public Bean_Treasure(String sortID,String treaID,String treaName,Bitmap treaImg,int treasure_level,int treaLevel,int treaQquality,String state,String treaWuXing,String treaDis){
		this.sortID=sortID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treasure_level=treasure_level;
		this.treaLevel=treaLevel;
		this.treaQquality=treaQquality;
		this.state=state;
		this.treaID=treaID;
		this.treaDis=treaDis;
		this.treaWuXing=treaWuXing;
	}
	
	public Bean_Treasure(String sortID,String treaID,String treaName,Bitmap treaImg,int treasure_level,String treaDis,int treaNum){
		this.sortID=sortID;
		this.treaID=treaID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treasure_level=treasure_level;
		this.treaDis=treaDis;
		this.treaNum=treaNum;
	}
	
	/**
	 * Differs from the one above by taking quality instead of treasure_level.
	 */
	public Bean_Treasure(String sortID,String treaID,String treaName,Bitmap treaImg,String treaDis,int treaNum,int treaQquality){
		this.sortID=sortID;
		this.treaID=treaID;
		this.treaName=treaName;
		this.treaImg=treaImg;
		this.treaDis=treaDis;
		this.treaNum=treaNum;
		this.treaQquality=treaQquality;
	}
	
	/*
	 * 构造方法
	 * @param sortID 宝物的唯一ID
	 * @param treaID 宝物的资源ID
	 * @param treaName 宝物的名字
	 * @param treaImg  宝物的图片
	 * @param treaNote  宝物的说明
	 * @param fivepro 宝物的比例
	 * @param treasure_level 宝物的层级
	 * @param treaQquality 宝物的品质
	 * @param treaHp 宝物的气血值
	 * @param treaAttack 宝物的攻击力
	 * @param treaProtection 宝物的防御力
	 * @param treaDodge 宝物的身法值
	 * @param treaScore 宝物的评分
	 */
	public Bean_Treasure(String sortID,String treaID,String treaName,Bitmap treaImg,String treaNote,int fivepro,int treaplace, 
			int treasure_level,int treaLevel,int treaQquality,int treaHp,
			int treaAttack,int treaProtection,int treaDodge,int treaScore,int treaCrit){
		// Beyond the parameters listed above, treaplace, treaLevel and treaCrit are copied as
		// well.
		this.sortID=sortID;
		this.treaID=treaID;
		this.treaName=treaName;//宝物名称
		this.treaImg=treaImg;//宝物图像
		this.treaNote=treaNote;
		this.fivepro=fivepro;
		this.treaplace=treaplace;
		this.treasure_level=treasure_level;//宝物级别
		this.treaLevel=treaLevel;
		this.treaQquality=treaQquality;//宝物品质
		this.treaHp=treaHp;//气血增加值
		this.treaAttack=treaAttack;//攻击增加值
		this.treaProtection=treaProtection;//防御增加值
		this.treaDodge=treaDodge;//身法增加值
		this.treaScore=treaScore;//评分
		this.treaCrit=treaCrit;
	}
	/**
	 * Converts leftTime from seconds into a display unit and sets the state. Under one hour it
	 * keeps whole minutes, adds one when that count is not a multiple of 60, and starts the
	 * per-minute countdown. From one hour up it keeps whole hours and starts nothing. Each call
	 * divides again, so running it twice on the same field shrinks the value further.
	 */
	public void timeInit(){
		// Zero or negative input only sets the unsealed state and leaves leftTime as it is. A
		// negative value therefore stays negative, and endPaint, which tests for exactly 0, draws
		// nothing.
		if(leftTime<=0){
			state="已解封";
		}else{
			// Integer division to whole hours: 3599 gives 0, 3600 gives 1, 7300 gives 2.
			int min=leftTime/3600;
			if(min<=0){
				leftTime=leftTime/60;
				// The test uses the minute count, which is below 60 here, so any nonzero count
				// gets one added: 125 s gives 2, then 3. Under 60 s the count is 0 and stays 0.
				if(leftTime%60!=0){
					leftTime=leftTime+1;
				}
				if(leftTime!=0){
					this.state="解封中";
					startTime=System.currentTimeMillis();
					timeName="分钟";
					isKeepTime=true;
				}else{
					// Reached for inputs from 1 to 59 seconds, which round down to 0 minutes.
					state="已解封";
					isKeepTime=false;
				}
			}else{
				// timeName and isKeepTime are left as they were, so the label reads in hours only
				// if no earlier call switched it to minutes.
				leftTime=min;
			}
		}
	}
	/**
	 * Called on each frame through Paint. It does nothing until 60,000 ms have passed since
	 * startTime, then takes one minute off leftTime.
	 */
	public void timeLogic(){
		currentTime=System.currentTimeMillis();
		if(currentTime-startTime>=60*1000){
			// Restarting from now rather than adding 60,000 drops the time past the full minute,
			// so a frame that arrives 500 ms late delays every later tick by that much.
			startTime=currentTime;
			if(leftTime>0){
				leftTime--;
			}
			// Once zero is reached isKeepTime goes false, so Paint stops calling this and the
			// count stays at 0.
			if(leftTime<=0){
				state="已解封";
				isKeepTime=false;
			}
		}
	}
	/**
	 * Single entry point for per-frame updates; it only forwards to timeLogic.
	 */
	public void Logic(){
		timeLogic();
	}
	/**
	 * Ticks the timer first so the drawn text is current, then draws the number followed by its
	 * unit at (x, y), where Android takes y as the text baseline. Example: leftTime 3 with the
	 * minute label draws 3 followed by the minute word.
	 */
	public void Paint(Canvas canvas,Paint paint,int x,int y){
		if(isKeepTime==true){
			Logic();
		}
		canvas.drawText(leftTime+timeName, x, y, paint);
	}
	
	/**
	 * Recycles the item Bitmap and drops the reference. treaImg must be non-null, so a second
	 * call, or a call on an instance built without an image, throws NullPointerException. Any
	 * other holder of the same Bitmap must stop drawing it.
	 */
	public void del(){
		treaImg.recycle();
		treaImg=null;
	}
	/**
	 * Draws the selection frame only when leftTime is exactly 0, whether it was counted down or
	 * set that way.
	 */
	public void endPaint(Canvas canvas,Paint paint,int x,int y){
		if(leftTime == 0){
			canvas.drawBitmap(jiefengxuanzhongkuang, x, y, paint);
		}
	}
	public int getJattact() {
		return jattact;
	}
	public void setJattact(int jattact) {
		this.jattact = jattact;
	}
	public int getPattact() {
		return pattact;
	}
	public void setPattact(int pattact) {
		this.pattact = pattact;
	}
	public int getXianGong() {
		return xianGong;
	}
	public void setXianGong(int xianGong) {
		this.xianGong = xianGong;
	}
	public int getPdefense() {
		return pdefense;
	}
	public void setPdefense(int pdefense) {
		this.pdefense = pdefense;
	}
	public int getJdefense() {
		return jdefense;
	}
	public void setJdefense(int jdefense) {
		this.jdefense = jdefense;
	}
	public int getFightPower() {
		return fightPower;
	}
	public void setFightPower(int fightPower) {
		this.fightPower = fightPower;
	}
	public int getLingLi() {
		return lingLi;
	}
	public void setLingLi(int lingLi) {
		this.lingLi = lingLi;
	}
	public int getJiuHuo() {
		return jiuHuo;
	}
	public void setJiuHuo(int jiuHuo) {
		this.jiuHuo = jiuHuo;
	}
	public int getRongLingValue() {
		return rongLingValue;
	}
	public void setRongLingValue(int rongLingValue) {
		this.rongLingValue = rongLingValue;
	}
	public int getTreaPrice() {
		return treaPrice;
	}
	public void setTreaPrice(int treaPrice) {
		this.treaPrice = treaPrice;
	}
	public int getTreaHp() {
		return treaHp;
	}
	public void setTreaHp(int treaHp) {
		this.treaHp = treaHp;
	}
	public int getFivepro() {
		return fivepro;
	}
	public void setFivepro(int fivepro) {
		this.fivepro = fivepro;
	}
	public int getPmingZhong() {
		return pmingZhong;
	}
	public void setPmingZhong(int pmingZhong) {
		this.pmingZhong = pmingZhong;
	}
	public int getPshanBi() {
		return pshanBi;
	}
	public void setPshanBi(int pshanBi) {
		this.pshanBi = pshanBi;
	}
	public int getPfanJi() {
		return pfanJi;
	}
	public void setPfanJi(int pfanJi) {
		this.pfanJi = pfanJi;
	}
	public String getTreaWuXing() {
		return treaWuXing;
	}
	public void setTreaWuXing(String treaWuXing) {
		this.treaWuXing = treaWuXing;
	}
	public String getTreaNote() {
		return treaNote;
	}
	public void setTreaNote(String treaNote) {
		this.treaNote = treaNote;
	}
	public int getTreaQquality() {
		return treaQquality;
	}
	public void setTreaQquality(int treaQquality) {
		this.treaQquality = treaQquality;
	}
	public int getTreaCrit() {
		return treaCrit;
	}
	public void setTreaCrit(int treaCrit) {
		this.treaCrit = treaCrit;
	}
	public int getTreaScore() {
		return treaScore;
	}
	public void setTreaScore(int treaScore) {
		this.treaScore = treaScore;
	}
	public String getSortID() {
		return sortID;
	}
	public void setSortID(String sortID) {
		this.sortID = sortID;
	}
	public int getLeftTime() {
		return leftTime;
	}
	public void setLeftTime(int leftTime) {
		this.leftTime = leftTime;
		// Expects seconds: the value is stored and converted at once, so getLeftTime then returns
		// hours or minutes. For example, setLeftTime(5400) reads back as 1. In the minute branch
		// this also restarts startTime.
		timeInit();
	}
	public int getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}
	public String getMingwenID1() {
		return mingwenID1;
	}
	public void setMingwenID1(String mingwenID1) {
		this.mingwenID1 = mingwenID1;
	}
	public String getMingwenID2() {
		return mingwenID2;
	}
	public void setMingwenID2(String mingwenID2) {
		this.mingwenID2 = mingwenID2;
	}
	public int getMingwennum() {
		return mingwennum;
	}
	public void setMingwennum(int mingwennum) {
		this.mingwennum = mingwennum;
	}
	public int getShanghaitype1() {
		return shanghaitype1;
	}
	public void setShanghaitype1(int shanghaitype1) {
		this.shanghaitype1 = shanghaitype1;
	}
	public int getShanghaitype2() {
		return shanghaitype2;
	}
	public void setShanghaitype2(int shanghaitype2) {
		this.shanghaitype2 = shanghaitype2;
	}
	public int getJinengID1() {
		return jinengID1;
	}
	public void setJinengID1(int jinengID1) {
		this.jinengID1 = jinengID1;
	}
	public int getJinengID2() {
		return jinengID2;
	}
	public void setJinengID2(int jinengID2) {
		this.jinengID2 = jinengID2;
	}
	public int getJinengtype1() {
		return jinengtype1;
	}
	public void setJinengtype1(int jinengtype1) {
		this.jinengtype1 = jinengtype1;
	}
	public int getJinengtype2() {
		return jinengtype2;
	}
	public void setJinengtype2(int jinengtype2) {
		this.jinengtype2 = jinengtype2;
	}
	public String getJinengname1() {
		return jinengname1;
	}
	public void setJinengname1(String jinengname1) {
		this.jinengname1 = jinengname1;
	}
	public String getJinengname2() {
		return jinengname2;
	}
	public void setJinengname2(String jinengname2) {
		this.jinengname2 = jinengname2;
	}
	public int getJinengLV1() {
		return jinengLV1;
	}
	public void setJinengLV1(int jinengLV1) {
		this.jinengLV1 = jinengLV1;
	}
	public int getJinengLV2() {
		return jinengLV2;
	}
	public void setJinengLV2(int jinengLV2) {
		this.jinengLV2 = jinengLV2;
	}
	public int getBaoJi() {
		return baoJi;
	}
	public void setBaoJi(int baoJi) {
		this.baoJi = baoJi;
	}
	public int getLianJi() {
		return lianJi;
	}
	public void setLianJi(int lianJi) {
		this.lianJi = lianJi;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public int getRuiJin() {
		return ruiJin;
	}
	public void setRuiJin(int ruiJin) {
		this.ruiJin = ruiJin;
	}
	public int getXiMu() {
		return xiMu;
	}
	public void setXiMu(int xiMu) {
		this.xiMu = xiMu;
	}
	public int getBiShui() {
		return biShui;
	}
	public void setBiShui(int biShui) {
		this.biShui = biShui;
	}
	public int getHouTu() {
		return houTu;
	}
	public void setHouTu(int houTu) {
		this.houTu = houTu;
	}
	/**
	 * Declared down here among the accessors but works like any other field. Only the
	 * sixteen-argument constructor and setLianJi write it.
	 */
	private int lianJi;//连击
	
	public Bitmap getTreaImg() {
		return treaImg;
	}
	public void setTreaImg(Bitmap treaImg) {
		this.treaImg = treaImg;
	}
	public String getTreaName() {
		return treaName;
	}
	public void setTreaName(String treaName) {
		this.treaName = treaName;
	}
	public int getTreasure_level() {
		return treasure_level;
	}
	public void setTreasure_level(int treasure_level) {
		this.treasure_level = treasure_level;
	}
	public int getTreaProtection() {
		return treaProtection;
	}
	public void setTreaProtection(int treaProtection) {
		this.treaProtection = treaProtection;
	}
	public int getTreaAttack() {
		return treaAttack;
	}
	public void setTreaAttack(int treaAttack) {
		this.treaAttack = treaAttack;
	}
	public int getTreaDodge() {
		return treaDodge;
	}
	public void setTreaDodge(int treaDodge) {
		this.treaDodge = treaDodge;
	}
	public int getEndurance() {
		return endurance;
	}
	public void setEndurance(int endurance) {
		this.endurance = endurance;
	}
	public int getWuxing() {
		return wuxing;
	}
	public void setWuxing(int wuxing) {
		this.wuxing = wuxing;
	}
	public String getTreaID() {
		return treaID;
	}
	public void setTreaID(String treaID) {
		this.treaID = treaID;
	}
	public int getTreaplace() {
		return treaplace;
	}
	public void setTreaplace(int treaplace) {
		this.treaplace = treaplace;
	}
	public String getTreaDis() {
		return treaDis;
	}
	public void setTreaDis(String treaDis) {
		this.treaDis = treaDis;
	}
	public int getZhandouli() {
		return zhandouli;
	}
	public void setZhandouli(int zhandouli) {
		this.zhandouli = zhandouli;
	}
	public String getMingwenimg1() {
		return mingwenimg1;
	}
	public void setMingwenimg1(String mingwenimg1) {
		this.mingwenimg1 = mingwenimg1;
	}
	public String getMingwenimg2() {
		return mingwenimg2;
	}
	public void setMingwenimg2(String mingwenimg2) {
		this.mingwenimg2 = mingwenimg2;
	}
	public int getTreaValue() {
		return treaValue;
	}
	public void setTreaValue(int treaValue) {
		this.treaValue = treaValue;
	}
	public int getTreaNum() {
		return treaNum;
	}
	public void setTreaNum(int treaNum) {
		this.treaNum = treaNum;
	}
	public int getTreaLevel() {
		return treaLevel;
	}
	public void setTreaLevel(int treaLevel) {
		this.treaLevel = treaLevel;
	}
	public float getItemImg() {
		return 0;
	}
	
	
}
