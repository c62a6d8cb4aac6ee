/*
 * Runs the map scene of the game as a three-state machine (START, WAITTOACTION, ACTION), and
 * Logic, Paint and PointScreen each branch on gameSceneState. Updates arrive through setData as
 * lists whose first element is a command word. They fill the player, other players, NPCs, monsters
 * and ground items into Allelement, and they feed chat, announcements, rewards and achievements. A
 * battle starts when setData switches to WAITTOACTION with a ToActionEffect; the delToActionEffect
 * methods then build a battle scene and switch to ACTION, and delWinAction returns to START. Taps
 * arrive through the shared Constant.pointx, pointy and keyDown, which each handler sets to -1, -1
 * and false once it takes a tap.
 */
package com.bravotix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.data.ActionData_new;
import com.data.SkillAttData;
import com.garnobex.EffectManage;
import com.garnobex.yanhua.YanHua;
import com.calrizo.ImgGame;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.map.MapManage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.ixvizo.GroundElement;
import com.ixvizo.Monster;
import com.ixvizo.MyPlayer;
import com.ixvizo.Npc;
import com.ixvizo.OtherPlayer;
import com.ixvizo.sprite.Sprite;
import com.lanravex.Scene;
import com.bravotix.effect.ActionScene_new;
import com.bravotix.effect.ActionSence_MaltiSports;
import com.bravotix.effect.GameUi;
import com.bravotix.effect.GameUi2;
import com.bravotix.effect.ToActionEffect;
import com.bravotix.societyaction.SocietyActionScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Dialog;
import com.talrevo.bean.Bean_FightAward;
import com.talrevo.bean.Bean_MessageSns;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameScene implements Scene {
	/**
	 * Scene states read by Logic, Paint and PointScreen: START is the walkable map with its UI,
	 * WAITTOACTION plays the transition into a battle, and ACTION runs whichever battle scene is
	 * non-null.
	 */
	public static int START        = 0;
	public static int WAITTOACTION = 1;
	public static int ACTION       = 2;

	/**
	 * Set by the "nextbattle" command; while true, nextbattle() animates the continue-battle icon
	 * and isnextbattlePoint() accepts taps on it.
	 */
	public boolean isnextbattle;

	/**
	 * nextbattleindex_y is how far the continue-battle icon has fallen, and g is the step added to
	 * it each frame; isnextbattlePoint resets them to 0 and 3 so the next drop starts from the
	 * top.
	 */
	int nextbattleindex_y  = 0;
	int g                  = 3;
	private int chatCont   = 0;			// 聊天框关闭时长
	private boolean isShowUi      = true;
	private boolean isChatUiShow; 	// 是否显示聊天框
	/**
	 * Scene id sent with inToScene when the player taps the continue-battle icon; it comes from
	 * the "nextbattle" command.
	 */
	String isnextbattleindex;
	private int gameSceneState = START;

	/**
	 * The SceneManage that owns this scene; it supplies the shared view paint, the image holder,
	 * screen switching and name drawing.
	 */
	private SceneManage Scene;
	private MapManage map;
	private EffectManage effectManage; // 特效管理

	private MyPlayer player;
	/**
	 * Other players on the current map; each one is also held in Allelement so it is sorted and
	 * drawn with the other sprites.
	 */
	private ArrayList<OtherPlayer> otherPlayers;
	/**
	 * The NPC, ground-item and monster arrays are also entered into Allelement. When an entry is
	 * removed, its slot is nulled and the array is rebuilt one shorter, so loops that stop at the
	 * first null still see every entry that remains.
	 */
	private Npc[] npc;
	private GroundElement[] groundElement;
	private Monster[] monster;

	private Sprite JtSprite; // 箭头
	/**
	 * Every sprite drawn on the map; Order() re-sorts it each logic frame so gamePaint draws from
	 * back to front.
	 */
	private ArrayList<Sprite>   Allelement;
	/**
	 * Scratch array reused by Order(); it is reallocated only when the number of sprites changes.
	 */
	private Sprite[] SpriteCeilY;

	private ImgGame imgGame;
	private YanHua yanHua;
	private Paint paint;
	private boolean chatUiOpen   = false; // false 隐藏 true 显示
	private boolean xqDown;		// 心情按下
	private boolean jlDown;		// 聊天记录
	private boolean ltDown;		// 聊天框

	private String screenChat    = "";	// 屏幕聊天
	StaticLayout layout; // android规定的文本绘制布局

	/**
	 * Paint for the wrapped chat text drawn through layout: 21 px, gold-coloured, anti-aliased.
	 */
	TextPaint textPaint            = new TextPaint();
	/**
	 * Shared frame counter for the xqDown, jlDown and ltDown delays in senceUILogic; each press
	 * flag clears after two frames.
	 */
	private int chatHcont;
	private boolean isGongGao;

	private GameUi[] gameui;	// 存储游戏界面的UI

	/**
	 * Side icons drawn only while the UI is shown; their state is set to 2 when the icon bar is
	 * open and to 1 when it is closed.
	 */
	private GameUi2[] gameUi2;

	private ActionScene_new actionScene;
	private ToActionEffect toActionEffect;
	private int tiaodouCont;

	/**
	 * Horizontal scroll of the map in pixels, always between 800 minus the map width and 0, so it
	 * is zero or negative; world X equals screen X minus offsetX.
	 */
	private int offsetX;
	private boolean eliteSwitch;

	private ArrayList<Bean_Dialog> JLchatList;

	private boolean isTiaoDou;

	/**
	 * Screen position of the elite panel; isPointelite splits the panel's width into a left and a
	 * right hit area.
	 */
	private int[] eliteXY          = new int[]{350,70};

	/**
	 * Images shown by treaOpenPaint: index 1 is drawn at (250,150) and index 0 at (363,170); the
	 * field is nulled again after 51 frames.
	 */
	private Bitmap[] treaOpen;
	/**
	 * Frame counter for treaOpenPaint, reset to 0 when the display ends.
	 */
	private int count;
	/**
	 * Seven-frame society icon; it is used for side icon 7 whenever isHaveSocietyMessage is not
	 * -1.
	 */
	private Sprite sprite;

	private Sprite getTrea;

	/**
	 * Frame sequences for the achievement frame and the completion mark; they are built once in
	 * the constructor and reapplied on each "achievement" command.
	 */
	private int[] achievementarr1;
	private int[] achievementarr2;

	/**
	 * -1 makes the treasure icon send the open request; any other value makes it show the treasure
	 * box, and Paint then adds the treasureBox glow while the icon bar is open.
	 */
	private int isGetTreasure      = -1;
	private int actionFlg          = -1; // 最近一次进入的战斗：1 atticon  2 maltySportsFight
	private ActionSence_MaltiSports maltiSports;
	/**
	 * Rounds of a consecutive battle; the "maltySportsFight" branch reads the award from element 5
	 * of the last round and hands the whole list to ToActionEffect.
	 */
	private List<ArrayList> maltiSportsFightData;

	/**
	 * quickSwitch1 enables the skip-battle button in isquick; quickSwitch2 is set when that button
	 * is pressed and cleared again if gold is short.
	 */
	public boolean quickSwitch1;

	public boolean quickSwitch2;

	private Bitmap maltibg         = null;

	/**
	 * -1 selects the static society icon for side icon 7; any other value selects the animated
	 * sprite.
	 */
	private int isHaveSocietyMessage = -1;

	private Sprite nextbattleImg;

	/**
	 * Becomes true once the continue-battle icon has finished falling; isnextbattlePoint ignores
	 * taps until then.
	 */
	private boolean isdowned;

	private int achievementpoint;

	private boolean isGongGao2;
	/**
	 * mainSwitch and branchSwitch choose between the expanded and collapsed main and branch
	 * mission panels; openorclose is the open state of the side icon bar.
	 */
	private boolean mainSwitch            = true;
	private boolean branchSwitch          = true;
	private boolean openorclose           = true;
	/**
	 * UI shown in sub scenes (CaChe.isScene false): head, hide button, chat list and bar toggle, a
	 * subset of gameui.
	 */
	private GameUi[] childgameui;

	private Bitmap achievementfont;
	private int[] array;
	private boolean achievementSwitch     = false;

	/**
	 * Screen position of the achievement panel; the frame, number, description and completion mark
	 * are placed relative to it.
	 */
	private int[] achievementXY    = new int[]{208,300};

	private String name;
	private SocietyActionScene societyAction;
	private String[] arena_attName;
	private String[] arena_defName;
	//--------------------------------------------
	private int[] gonggao2XY       = new int[]{800,123};
	/**
	 * Pixels the scrolling announcement moves left each frame.
	 */
	private int gonggao2speed      = 8;
	/**
	 * Left, top, right and bottom of the announcement band; it is both the translucent background
	 * and the clip rectangle.
	 */
	private int[] gonggao2BG       = new int[]{100, 100, 700, 130};
	/**
	 * Queue of announcements to scroll; the head is drawn and removed once it has scrolled fully
	 * past.
	 */
	private ArrayList<String> gonggao2note;
	/**
	 * Distance the current announcement has scrolled; text X is gonggao2XY[0] minus this value.
	 */
	private int gonggao2moveW;
	//--------------------------------------------

	// 公告
	int gonggaocont                = 0;
	/**
	 * gonggaocont counts frames of the centred announcement, which hides once the counter passes
	 * 30.
	 */
	String gonggaoNote             = "";
	///////////////////////////////////////////////////////
	private Sprite treaBox;
	/**
	 * Blinking reward sprite that replaces gameui[5] on "jiangli" and is hidden on
	 * "lingjianguanbi".
	 */
	private Sprite jlSprite;

	private String achievementtext;

	/**
	 * Id of the shown achievement; it names the description image asset and is sent with the
	 * achievement list request when the panel is tapped.
	 */
	private String achievementid;
	/**
	 * Vertical base of the main and branch mission panels; both missionPaint and the hit
	 * rectangles in isautogo are offset from these values.
	 */
	private int missionMainY       = 20;
	private int missionBranchY     = -10;

	public GameScene(SceneManage sceneManage) {
		// 成就框动画帧序列：0~5 每帧停留两次，循环 9 遍
		achievementarr1 = new int[108];
		for (int i = 0; i < achievementarr1.length; i++) {
			// Example: i = 7 gives 7 % 12 = 7 and 7 / 2 = 3, while i = 13 gives 1 / 2 = 0, so each
			// of 108 / 12 = 9 passes runs 0,0,1,1,...,5,5.
			achievementarr1[i] = (i % 12) / 2;
		}
		// 成就完成动画帧序列：0、1 各停留两次，之后一直停在 2
		achievementarr2 = new int[146];
		// Indices 0 and 1 keep the default value 0.
		achievementarr2[2] = 1;
		achievementarr2[3] = 1;
		for (int i = 4; i < achievementarr2.length; i++) {
			achievementarr2[i] = 2;
		}
		array = new int[]{0,1,2,3,4,5,6};
		Bitmap societyImg = StateImage.getImageFromAssetsFile("ui/society/society.png");
		// The sheet is cut into a 7 by 1 grid, which matches the sequence 0..6 set from array.
		sprite = new Sprite(societyImg, 7, 1);
		sprite.setFormSequence(array);
		societyImg.recycle();

		Scene = sceneManage;
		// The paint is the view's shared instance, so text size and colour changed here carry over
		// to later drawing; methods here set size 20 back after they use other sizes.
		paint = Scene.getView().getPaint();
		imgGame = Scene.getImggame();

		textPaint.setARGB(255, 230, 202, 91);
		textPaint.setTextSize(21);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);

		if (JLchatList == null)
			JLchatList = new ArrayList<Bean_Dialog>();
		// Builds the treasure glow sprites that Paint and treaOpenPaint draw.
		treaBoxInit();
		maltibg = StateImage.getImageFromAssetsFile("ui/trealottery/bg.jpg");
	}

	/**
	 * 功能:对精灵集合中的对象按 Y 轴（精灵Y + 图片高度）从小到大排序
	 * 备注:Y 值大的排在后面，后画，这样前后遮挡关系才正确。
	 */
	private void Order(){
		// Reallocating only on a size change avoids a new array every frame.
		if ( SpriteCeilY == null|| SpriteCeilY.length != Allelement.size())// 如果为空或者长度不等
			{
			SpriteCeilY      = null; // 清空
			SpriteCeilY      = new Sprite[Allelement.size()]; // 新建精灵数组
		}
		for (int i = 0; i < Allelement.size(); i++) {
			SpriteCeilY [i] = Allelement.get(i);// 装入各精灵对象
		}
		for (int i = 0; i < SpriteCeilY .length; i++)// 遍历排序，按Y从小到大排
		{
			for (int j = (i + 1); j < SpriteCeilY .length; j++)// (i+1)去除与自身的比较
			{
				// Exchange sort on the foot line. Example: A at Y 100 with height 50 gives 150,
				// and B at Y 120 with height 20 gives 140, so B moves before A and A is drawn over
				// B. Equal values are not swapped because the test is strictly greater.
				if ((SpriteCeilY [i].getSpriteY() + SpriteCeilY [i].getImgH()) > (SpriteCeilY [j]
						.getSpriteY() + SpriteCeilY [j].getImgH()))// 精灵y轴+图片高度比较
																		// y坐标值大的后面排，小的就把它放到数组的前面
				{
					Sprite ca = SpriteCeilY [j];
					SpriteCeilY [j] = SpriteCeilY [i];
					SpriteCeilY [i] = ca;
				}
			}
		}
		// Allelement is refilled in sorted order because gamePaint draws it front to back by list
		// index.
		Allelement.clear();
		for (int i = 0; i < SpriteCeilY.length; i++)// 按排好的顺序重新装回集合
		{
			Allelement.add(SpriteCeilY[i]);
		}
	}

	/**
	 * 功能:用成就数字图逐位画出数字
	 * @param num 要画的数字
	 * @param x 起始 X
	 * @param y 屏幕 Y
	 */
	private void PaintNumber(Canvas canvas, Paint paint, String num, int x, int y) {
		char[] digits = num.toCharArray();
		for (int i = 0; i < digits.length; i++) {
			// The frame index is the digit minus one, so '3' selects frame 2; digits sit one image
			// width apart from x.
			imgGame.achievementnum.setIndexForm(Integer.parseInt(""+digits[i]) - 1);
			imgGame.achievementnum.setSpriteX(imgGame.achievementnum.getImgW() * i + x);
			// Sprite Y values in this class are screen Y minus 280, the same shift the tap tests
			// subtract.
			imgGame.achievementnum.setSpriteY(y - 280);
			imgGame.achievementnum.Paint(canvas, paint, 0);
		}
	}

	/**
	 * 功能:画状态头像（元宝、名字、头像、等级和经验条）
	 */
	private void TxUi(Canvas canvas, Paint paint) {
		paint.setTextSize(16);
		// Both gold amounts and the name are drawn at fixed positions next to the portrait at size
		// 16; size 20 is set again before the level is drawn.
		Scene.paintName(""+player.getGold(), canvas, paint, 0, 120, 63, Color.WHITE, Color.BLACK);
		Scene.paintName(""+player.getGold2(), canvas, paint, 0, 120, 82, Color.WHITE, Color.BLACK);
		Scene.paintName(CaChe.name, canvas, paint, 0, 95, 23, Color.WHITE, Color.BLACK);
		paint.setTextSize(20);
		// Sex 1 selects the male portrait; any other value selects the female one.
		if(player.getSex()==1){
			canvas.drawBitmap(imgGame.nanTx, 0, 0, paint);
		}else{
			canvas.drawBitmap(imgGame.nvTx, 0, 0, paint);
		}
		canvas.drawBitmap(imgGame.dj, 63, 61, paint);
		paint.setColor(Color.WHITE);
		// A two-digit level starts 8 px further left than a single digit so it stays inside the
		// level badge.
		if(player.getLv()>9){
			canvas.drawText(""+player.getLv(), 60, 80, paint);
		}else{
			canvas.drawText(""+player.getLv(), 68, 80, paint);
		}
		paint.setColor(Color.GREEN);
		// The experience bar is 140 px wide at full; the float cast avoids integer division, so Jy
		// 35 of Zjy 100 gives a 49 px bar instead of 0.
		canvas.drawRect(38, 95, 38 + 140 * ((float) player.getJy() / player.getZjy()), 101, paint);
	}

	/**
	 * 功能:领取成就界面绘制
	 * 实现:打开成就开关时画底图、成就框动画、点数、成就说明图和说明文字，
	 * 成就框动画播放到最后一帧后关闭开关。
	 * @param canvas 画布
	 * @param paint 画笔
	 */
	private void achievementPaint(Canvas canvas, Paint paint) {
		if(achievementSwitch){         //成就领取开关
			canvas.drawBitmap(imgGame.achievementbg, achievementXY[0], achievementXY[1], paint);	//画成就领取界面底图
			imgGame.achievementframe.Paint(canvas, paint,0);		//成就框动画
			// Compares the frame's position with the last position of achievementarr1 (107); the
			// panel is still drawn this frame and disappears from the next.
			if(imgGame.achievementframe.getIndexForm() >= achievementarr1.length -1) {
				imgGame.achievementframe.setHide(true);
				achievementSwitch = false;
			}

			// Points above 9 start 5 px further left so two digits stay centred in the same space
			// as one.
			PaintNumber(canvas, paint, achievementpoint+"",
					achievementpoint>9?(achievementXY[0]+25):(achievementXY[0]+30),
							achievementXY[1]+20);  //画领取的点数字样
			canvas.drawBitmap(achievementfont, achievementXY[0]+150, achievementXY[1]+5, paint);	//画成就说明的图

			paint.setTextSize(12);
			DraraRel.paintName(achievementtext, canvas, paint,
					achievementXY[0]+100, achievementXY[1]+40,
					Color.BLACK, 0xfffef200);  //画成就说明文字
			paint.setTextSize(20);

			imgGame.achievementcomplete.Paint(canvas, paint,0);		//成就完成动画

		}
	}

	/**
	 *功能：设置屏幕上显示的聊天内容
	 * @param chatMES 已拼好频道前缀的聊天内容
	 * 备注: 在chatPaint()中才将内容进行显示。
	 */
	private void addChat(String chatMES) {
		screenChat = chatMES;
		// Wraps the text at 580 px with normal line spacing; it is drawn at (110,405) inside the
		// 600 px chat box by textPaint().
		layout = new StaticLayout(screenChat, textPaint, 580,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
		isChatUiShow = true;			// 显示聊天信息
		// Resetting the counter restarts the 51-frame display even if a message is already
		// showing.
		chatCont     = 0;				// 聊天清零
	}

	/**
	 * 功能：领取奖励动画绘制
	 * 实现：开关打开、图片已加载且在主场景时播放，播到第 19 帧后关闭。
	 */
	private void awardPaint(Canvas canvas, Paint paint) {

		if(CaChe.awardSwitch&&imgGame.award!=null&&CaChe.isScene){
			imgGame.award.Paint(canvas, paint, 0);
			// Stops at position 19 of the sequence; the "award" command installs a 25-entry
			// sequence.
			if(imgGame.award.getIndexForm()==19){
				CaChe.awardSwitch  = false;
				imgGame.award.setHide(true);
			}
		}
	}

	/**
	 *功能:奖励箱子绘制
	 *实现:奖励开关打开时，根据 awardboxselect 画出对应的箱子
	 *@param canvas 画布
	 *@param paint 画笔
	 */
	private void awardboxPaint(Canvas canvas, Paint paint) {
		if(CaChe.awardboxSwitch){
			if(CaChe.awardboxselect==0){
				// Centres the box on the 800 px wide screen: a 300 px image gives x = 250.
				// Selection 1 is drawn 30 px higher.
				canvas.drawBitmap(imgGame.awardbox[0], (800-imgGame.awardbox[0].getWidth())/2, 320, paint);
			}else if(CaChe.awardboxselect==1){
				canvas.drawBitmap(imgGame.awardbox[1], (800-imgGame.awardbox[1].getWidth())/2, 290, paint);
			}
		}
	}

	/**
	 *功能:聊天和公告绘制
	 *实现:显示聊天时，若未关闭聊天开关则画半透明背景和聊天内容，显示一段时间后隐藏；
	 *有公告时画公告内容，显示一段时间后隐藏。
	 *@param canvas 画布
	 *@param paint 画笔
	 */
	private void chatPaint(Canvas canvas, Paint paint) {
		if(isChatUiShow){
			// The counter runs even when Constant.ChatSwitch suppresses drawing, so a hidden
			// message still expires after 51 frames.
			if(!Constant.ChatSwitch){
				paint.setColor(0x99000000);
				canvas.drawRect(100, 400, 700, 480, paint);
				textPaint(canvas, 110, 405); 	//画聊天信息
			}
			chatCont++;
			if(chatCont>50){
				chatCont = 0;
				isChatUiShow = false;
			}
		}
		if(isGongGao){
			// The counter is raised before the check, so the announcement is drawn for 31 frames,
			// including the frame on which it switches off.
			gonggaocont++;
			if (gonggaocont>30) {
				gonggaocont= 0;
				isGongGao = false;
			}
			paint.setColor(Color.YELLOW);
			paint.setTextSize(30);
			Scene.paintName(gonggaoNote, canvas, paint, 0, 200, 150,
					Color.BLACK, Color.YELLOW);  //画公告内容
			paint.setTextSize(20);
		}
	}

	private void chatUi(Canvas canvas, Paint paint) {
	}

	/**
	 * @Title: childgameUiPaint
	 * @Description: 绘制各个游戏界面的一部分
	 * @param canvas
	 * @param paint
	 * @return 无
	 */
	private void childgameUiPaint(Canvas canvas, Paint paint) {

		// init() builds every UI array that is still null, so one call fills childgameui as well
		// as gameui.
		if (childgameui == null) {
			init();
		}

		if (isShowUi) {

			for (int i = 0; i < childgameui.length; i++) {
				childgameui[i].paint(canvas,paint);
			}
			TxUi(canvas,paint);  //画状态头像
			achievementPaint(canvas,paint);	//领取成就界面绘制
			missionPaint(canvas,paint);	//任务绘制
			awardboxPaint(canvas,paint);	//奖励箱子绘制
			return;
		}
		// With the UI hidden, only childgameui[1] (index 1) is drawn, and getPointUi reacts only
		// to that index.
		childgameui[1].paint(canvas,paint);
	}

	/**
	 *功能:释放当前场景的战斗、地图、NPC、地表物体、怪物等资源，精灵集合中只保留主角
	 */
	private void delScene() {
		// Returning to START here means a scene rebuilt after this call never begins inside a
		// battle state.
		setGameSceneState(START);

		TalreVo.TALREVO.del();
		if(isnextbattle){
			isnextbattle = false;

		}

		// The battle scenes are released, but their references remain set; createOn and
		// delWinAction are where they are nulled.
		if (actionScene != null) {
			actionScene.del();
		}
		if (maltiSports != null) {
			maltiSports.del();
		}
		if(societyAction != null){
			societyAction.del();
		}
		if (map != null) {
			map.del();
			map = null;
		}
		if (otherPlayers != null) {
			otherPlayers.clear();
		}
		if (npc != null) {
			for (int i = 0; i < npc.length; i++) {
				// Every NPC slot is dereferenced without a null check; ground items and monsters
				// are checked slot by slot.
				npc[i].del();
				npc[i] = null;
			}
			npc = null;
		}
		if (groundElement != null) {
			for (int i = 0; i < groundElement.length; i++) {
				if (groundElement[i] != null) {
					groundElement[i].del();
					groundElement[i] = null;
				}
			}
			groundElement = null;
		}
		if (monster != null) {
			for (int i = 0; i < monster.length; i++) {
				if (monster[i] != null) {
					monster[i].del();
					monster[i] = null;
				}
			}
			monster = null;
		}
		// Only the player is kept, so the next scene's sprites are added next to the same MyPlayer
		// instance.
		if (Allelement != null) {
			Allelement.clear();
			if (player != null) {
				Allelement.add(player);
			}
		}
		System.gc();
	}

	/**
	 * @Description: 探索图标绘制
	 * @return void    返回类型
	 */
	private void explorePaint(Canvas canvas, Paint paint) {
		if(imgGame.explore!=null&&CaChe.isScene){
			imgGame.explore.Paint(canvas, paint, 0);
		}
	}

	/**
	 * 功能：游戏逻辑
	 * 实现:相关精灵对象逻辑
	 */
	private void gameLogic(){

		// Handles the delayed chat-button flags before any sprite moves.
		senceUILogic();

		// The player moves with the previous frame's offsetX; the new offset is computed below
		// from the updated position.
		player.logic(offsetX);
		if(monster!=null){
			for (int i = 0; i < monster.length; i++) {
				// Only the first adjacent monster is handled each frame. If it is not yet flagged,
				// the player stops facing right, the monster is flagged so the attack request goes
				// out once, and NetSend sends it; the loop breaks either way.
				if(monster[i]!=null&&monster[i].isBorderUpon1(player)){
					if(!monster[i].isNoPoint()){
						player.playerState = 1;
						player.setFormSequence(MyPlayer.rightStill);
						monster[i].setNoPoint(true);
						NetSend.send(NetSend.SendAtt(monster[i].getID()));
					}
					break;
				}
			}
		}

		if(otherPlayers != null){
			for (int i = 0; i < otherPlayers.size(); i++) {
				if(otherPlayers.get(i) != null)
					otherPlayers.get(i).logic(offsetX);
			}
		}
		if (npc != null) {
			for (int i = 0; i < npc.length; i++) {
				if(npc[i] != null){
					// An NPC that was tapped loses its selection and gets an exit notice once the
					// player is back in state 1; the scan stops at the first null slot.
					if(npc[i].isPoint() && player.getPlayerState() == 1){
						npc[i].setPoint(false);
						NetSend.send(NetSend.exiteNpc(npc[i].getID()));
					}
					npc[i].isBorderUpon(player);
				}else{
					break;
				}
			}
		}
		// Centres the player at screen X 400 and clamps to the map edges. With a 2000 px map the
		// lower limit is 800 - 2000 = -1200, and a player at X 1000 with width 60 gives 400 - 1030
		// = -630.
		offsetX = 400-(player.getSpriteX() + player.getImgW() / 2);
		if (offsetX > 0) {
			offsetX = 0;
		} else if (offsetX< 800-(Constant.MapCeil * Constant.MapCeilWnum)) {
			offsetX = 800-(Constant.MapCeil * Constant.MapCeilWnum);
		}
		if(effectManage!=null){
			effectManage.Logic();
		}

		/**用于调用进行各个精灵位置排序的方法*/
		Order();

		if (isTiaoDou) {
			tiaoDou();
		}

	}

	/**
	 * @Description: 游戏绘制
	 * @param canvas
	 * @param paint
	 * @return void    返回类型
	 */
	private void gamePaint(Canvas canvas, Paint paint) {
		if(map!=null){
			map.paintMap(canvas, paint, offsetX);
		}
		for (int i = 0; i < Allelement.size(); i++) {
			// Map sprites are shifted by offsetX, while the effects below are drawn with offset 0
			// in screen space.
			Allelement.get(i).Paint(canvas, paint, offsetX);
		}
		if(JtSprite!= null){
			JtSprite.Paint(canvas, paint, offsetX);
		}
		if(effectManage!=null){
			effectManage.Paint(canvas, paint, 0);
		}

		//画UI
		senceUi(canvas, paint);
	}

	/**
	 * 功能:游戏主界面UI绘制
	 * 实现:UI为空时先初始化。UI显示开关打开时画出各个UI、精英面板、
	 * 状态头像、任务、领取奖励、领取成就和探索；否则只画隐藏按钮。
	 * @param canvas 画布
	 * @param paint 画笔
	 */
	private void gameUiPaint(Canvas canvas, Paint paint) {
		if(gameui==null){
			init();
		}
		// Drawing order decides overlap: the UI icons come first, then the elite panel, portrait,
		// missions, award, achievement and explore icon on top.
		if (isShowUi) {
			for (int i = 0; i < gameui.length; i++) {
				gameui[i].paint(canvas,paint);
			}
			if(eliteSwitch){
				canvas.drawBitmap(imgGame.elite2, eliteXY[0], eliteXY[1], paint);
			}

			TxUi(canvas,paint);  //画状态头像
			missionPaint(canvas,paint);	//任务绘制
			awardPaint(canvas,paint);	//领取奖励绘制
			achievementPaint(canvas,paint);	//领取成就界面绘制
			explorePaint(canvas,paint);//探索绘制
		}else{
			gameui[1].paint(canvas,paint);
		}

	}

	/**
	 *功能:按宽度把文本拆成多行
	 *@param dialog 文本内容
	 *@param chatMax 每行最大宽度
	 */
	@SuppressWarnings("unused")
	private String[] getChat(String dialog, int chatMax) {
		// Greedy split: width is checked before each character is added, so a line may pass
		// chatMax by one character. With chatMax 10 and 4 px characters, a line breaks after 3
		// characters (12 px). An empty string gives an empty array. Widths come from the shared
		// paint at its current text size.
		char [] chrStr = dialog.toCharArray();	//将字符串转换成字符数组类型
		float chatW = 0;
		StringBuffer buffer = new StringBuffer();
		ArrayList<String> chat = new ArrayList<String>();
		for (int i = 0; i < chrStr.length; i++) {
			// 截取长度超过最大长度
			if(chatW>chatMax){
				chat.add(buffer.toString());
				buffer.setLength(0);
				chatW = 0;
			}
			buffer.append(chrStr[i]);
			chatW += paint.measureText(""+chrStr[i]);
		}
		if(buffer.length()>0){
			chat.add(buffer.toString());
		}
		String[] text = new String[chat.size()];
		for (int i = 0; i < text.length; i++) {
			text[i] = chat.get(i);
		}
		return text;
	}

	/**
	 * 功能：主界面UI触屏
	 * 实现:UI为空时先初始化，然后依次判断侧边UI、主场景UI或子场景UI是否被点中并执行相应操作。
	 * UI隐藏时只响应显示按钮。
	 * @return 是否点中了UI
	 */
	private boolean getPointUi() {
		boolean isPointUi = false;
		// Each check calls init(), which fills whichever arrays are missing.
		if(gameui==null){
			init();
		}
		if(childgameui==null){
			init();
		}
		if(gameUi2==null){
			init();
		}
		// Side icons are checked first and only while the UI is shown; a hit on one returns true
		// at once, so a UI icon underneath never sees the same tap.
		if (isShowUi) {
			for (int i = 0; i < gameUi2.length; i++) {
				if(gameUi2[i].isPoint(Constant.pointx, Constant.pointy)){
					switch (gameUi2[i].getIndex()) {
					case 0:// 公园
						NetSend.send(NetSend.SendOpenPark());
						break;
					case 1:  //任务
						Scene.getTalreVo().showMissionList(CaChe.mymissonmain, CaChe.mymissonbranch);
						break;
					case 2://遗宝
						if(isGetTreasure==-1){
							NetSend.send(NetSend.SendOpenBaoXia());//领取信息
						}else{
							TalreVo.TALREVO.showTreaBox();
						}
						break;
					case 3://剑星
						NetSend.send(NetSend.sendjianxing());
						break;
					case 4:// 社交
						NetSend.send(NetSend.getFriendsData(0));
						break;
					case 5:// 配置
						Scene.getTalreVo().showcfg(0);
						break;
					case 6:
						TalreVo.TALREVO.showResuit1();
						break;
					case 7:
						NetSend.send(NetSend.SendSecertSociety());
						break;
					default:
						break;
					}
					return true;
				}
			}
		}
		if(CaChe.isScene){
			for (int i = 0; i < gameui.length; i++) {
				if(gameui[i].isPoint(Constant.pointx, Constant.pointy)){
					// getIndex() is the id given to the GameUi constructor, not the array
					// position; for example gameui[7] carries id 9, the bar toggle.
					int index = gameui[i].getIndex();
					if (isShowUi) {
						switch (index) {
						case 0:// 成就
							NetSend.send(NetSend.SendAchievement1());
							break;
						case 1:// 隐藏
							isShowUi  = !isShowUi;
							break;
						case 3:
							NetSend.send(NetSend.getVIP());
							break;
						case 4:// 聊天列表
							Scene.getTalreVo().showDialog(JLchatList);
							break;
						case 5:// 竞技场
							NetSend.send(NetSend.SendArenaOpen());
							break;
						case 6:// 地图
							NetSend.send(NetSend.SendOpenMap());
							break;
						case 7:// 活动
							NetSend.send(NetSend.SendHD());
							break;
						case 8:// 挖宝
							NetSend.send(NetSend.sendwabao(0));
							break;
						case 9:
							// The toggle updates gameui[7] and childgameui[3] together so both
							// scenes show the same open or closed image, and sets every side icon
							// to state 2 (open) or 1 (closed).
							openorclose = !openorclose;
							if (openorclose) {
								gameui[7].setUiImg(imgGame.open);
								childgameui[3].setUiImg(imgGame.open);
								for (int i1 = 0; i1 < gameUi2.length; i1++) {
									gameUi2[i1].setState(2);
								}
							}else {
								childgameui[3].setUiImg(imgGame.close);
								gameui[7].setUiImg(imgGame.close);
								for (int i1 = 0; i1 < gameUi2.length; i1++) {
									gameUi2[i1].setState(1);
								}
							}
							break;
						case 10://精英
							eliteSwitch = !eliteSwitch;
							break;
						case 11:
							NetSend.send(NetSend.getTurntable());
							break;
						case 12:
							NetSend.send(NetSend.moneyAPP());
							break;
						case 13:
							NetSend.send(NetSend.gameaward());
							break;
						default:
							break;
						}
						isPointUi = true;
						break;
					}else{
						if (index==1) {
							isShowUi = true;
							isPointUi = true;
						}
						break;
					}
				}
			}
		}else{
			// Sub scenes offer only achievements, hide, the chat list and the bar toggle; the
			// toggle keeps gameui and the side icons in step so switching scenes shows the same
			// state.
			for (int i = 0; i < childgameui.length; i++) {
				if(childgameui[i].isPoint(Constant.pointx, Constant.pointy)){
					int index = childgameui[i].getIndex();
					if (isShowUi) {
						switch (index) {
						case 0:// 成就
							NetSend.send(NetSend.SendAchievement1());
							break;
						case 1:// 隐藏
							isShowUi  = !isShowUi;
							break;
						case 4:// 聊天列表
							Scene.getTalreVo().showDialog(JLchatList);
							break;
						case 9:
							openorclose = !openorclose;
							if (openorclose) {
								gameui[7].setUiImg(imgGame.open);
								childgameui[3].setUiImg(imgGame.open);
								for (int i1 = 0; i1 < gameUi2.length; i1++) {
									gameUi2[i1].setState(2);
								}
							}else {
								childgameui[3].setUiImg(imgGame.close);
								gameui[7].setUiImg(imgGame.close);
								for (int i1 = 0; i1 < gameUi2.length; i1++) {
									gameUi2[i1].setState(1);
								}
							}
							break;
						default:
							break;
						}
						isPointUi = true;
						break;
					}else{
						if (index==1) {
							isShowUi = true;
							isPointUi = true;
						}
						break;
					}
				}
			}
		}
		return isPointUi;
	}

	/**
	 *****************************************************************************
	 *功能:触屏选择领取奖励
	 *实现:如果CaChe中的awardboxSwitch为真且awardboxselect为0时，设置awardboxselect为1，
	 *接下来，send领取奖励协议，返回true。
	 *@return true 接受触点
	 */
	private boolean isPointAward() {
		// There is no hit rectangle: while the first box is shown, any tap switches to the second
		// box (drawn 30 px higher) and sends the claim once, because selection 1 no longer
		// matches.
		if(CaChe.awardboxSwitch&&CaChe.awardboxselect==0){
			CaChe.awardboxselect  = 1;
			NetSend.send(NetSend.Sendzoneaward());
			return true;
		}
		return false;
	}

	/**
	 * 功能：是否点中了新消息图标，点中则请求消息数据
	 * @return true 接受触点
	 */
	private boolean isPointMessage() {
		// The 50 by 50 area matches the message icon that Paint draws at (200,50); the flag is
		// cleared first so the icon disappears with the request.
		if(CaChe.isHaveMessage&&
				Constant.pointx>200&&Constant.pointy>50&&
				Constant.pointx<250&&Constant.pointy<100){
			CaChe.isHaveMessage = false;
			NetSend.send(NetSend.getFriendsData(1));
			return true;
		}
		return false;
	}

	/**
	 * 功能：是否点中了主角
	 * @return true 接受触点
	 */
	private boolean isPointMy() {
		if (player == null) {
			return false;
		}
		// Converts the tap to sprite coordinates: subtracting the zero-or-negative offsetX adds
		// the scroll, and subtracting 280 gives the same vertical shift the sprites use.
		return player.isPixPoint(Constant.pointx - offsetX, Constant.pointy-280);
	}

	/**
	 * 功能：是否点中了第 i 个NPC
	 * @return true 接受触点
	 */
	private boolean isPointNpc(int i) {
		// The guard only checks that the array is non-empty; pointNpc supplies an index below the
		// length whose slot is not null.
		if (npc != null&&npc.length!=0) {
			return npc[i].isPixPoint(Constant.pointx - offsetX
					, Constant.pointy-280);
		}
		return false;
	}

	/**
	 * 功能：是否点中了第 i 个其他玩家
	 * @return true 接受触点
	 */
	private boolean isPointOtherPlayer(int i) {
		if (otherPlayers != null&&otherPlayers.size()!=0) {
			return otherPlayers.get(i).isPixPoint(Constant.pointx - offsetX
					, Constant.pointy-280);
		}
		return false;
	}
	/**
	 * @Title: isPointelite
	 * @return 精英面板打开时接受触点
	 */
	private boolean isPointelite() {
		boolean isPoint = false;
		// While the panel is open, every tap is taken and closes it. With a 200 px wide image, X
		// 351..449 sends the elite request and X 451..549 shows the not-yet-open toast. The bounds
		// are strict, so X 450 does neither.
		if(eliteSwitch){
			isPoint = true;
			if(Constant.pointx>eliteXY[0]&&Constant.pointx<eliteXY[0]+imgGame.elite2.getWidth()/2
					&&Constant.pointy>eliteXY[1]&&Constant.pointy<eliteXY[1]+imgGame.elite2.getHeight()){
				NetSend.send(NetSend.sendelite());
			}else if(Constant.pointx>eliteXY[0]+imgGame.elite2.getWidth()/2&&Constant.pointx<eliteXY[0]+imgGame.elite2.getWidth()
					&&Constant.pointy>eliteXY[1]&&Constant.pointy<eliteXY[1]+imgGame.elite2.getHeight()){
				MainActivity.main.showToast("功能暂未开放，敬请期待！");
			}
			eliteSwitch = false;
		}
		return isPoint;
	}

	/**
	 * 功能：触屏UI
	 * 实现: 依次判断领取奖励、精英面板、界面UI；都没点中时，
	 * 判断右上角返回/地图按钮和成就界面。
	 * @return 是否接受触点
	 */
	private boolean isSceneUiPoint() {
		boolean isSceneUiPoint = false;

		// Taps go to the award box first, then the elite panel, then the UI icons; the top-right
		// corner and the achievement panel are checked only when none of these takes the tap.
		if(isPointAward()||isPointelite()||getPointUi()){
			return true;
		}else if(Constant.pointy<100&&Constant.pointx>700&&!CaChe.isScene){
			isSceneUiPoint = true;
			player.playerState = 1;
			player.setFormSequence(player.rightStill);
			Scene.setToScreen(3);
			del(false);
			CaChe.isScene = true;
			NetSend.send(NetSend.getScene());
		}else if(Constant.pointy<100&&Constant.pointx>700&&CaChe.isScene){
			isSceneUiPoint = true;
			player.playerState = 1;
			player.setFormSequence(player.rightStill);
			NetSend.send(NetSend.SendOpenMap());
		}else if(achievementSwitch&&Constant.pointx>achievementXY[0]&&Constant.pointx<achievementXY[0]+imgGame.achievementbg.getWidth()
				&&Constant.pointy>achievementXY[1]&&Constant.pointy<achievementXY[1]+imgGame.achievementbg.getHeight()){
			isSceneUiPoint = true;
			achievementSwitch = false;
			NetSend.send(NetSend.achievementlist(achievementid));
		}
		return isSceneUiPoint;
	}

	/**
	 *****************************************************************************
	 *功能:任务栏触屏
	 *实现:点中任务图标时切换任务栏的展开/收起；点中展开的任务栏时自动寻路：
	 *任务已完成则去找交任务的NPC（同场景直接走过去，否则切换场景），
	 *未完成且不在任务地图时发送寻路协议。
	 *@return 是否接受触点
	 */
	private boolean isautogo(){
		// Runs on every tap that reaches this method, even when it returns false.
		TalreVo.TALREVO.setDisplay(false);
		if(CaChe.mymissonmain!=null){
			// The main icon area is X 0..50 and Y missionMainY+150..+205, which is 170..225 with
			// the default base. The text to its right (X 50..175) starts auto-walking only while
			// the panel is expanded.
			if( Constant.pointx-0>0&&Constant.pointy-( missionMainY + 150)>0
					&&Constant.pointx-0<50&&Constant.pointy-(missionMainY + 205)<0){
				mainSwitch = !mainSwitch;
				return true;
			}else if(mainSwitch&&Constant.pointx-50>0&&Constant.pointy-( missionMainY + 150)>0
					&&Constant.pointx<175&&Constant.pointy-(missionMainY + 205)<0){
				CaChe.autotype = 1;
				// A finished mission walks to the hand-in NPC when it is on this map, otherwise
				// the screen switches and the NPC's map is requested. An unfinished mission sends
				// a path request only when the player is off the needed map, but the tap is taken
				// in both cases.
				if(CaChe.mymissonmain.getIsok()){
					if(CaChe.mymissonmain.getTnpcmapid().equals(CaChe.sceneId)){
						mission(CaChe.mymissonmain.getTnpcmapid(),CaChe.mymissonmain.getTnpcid());
					}else if(!CaChe.mymissonmain.getTnpcmapid().equals(CaChe.sceneId)){
						Scene.setToScreen(3);
						Scene.getGameScene().del(false);
						NetSend.send(NetSend.inToScene(CaChe.mymissonmain.getTnpcmapid(),0,3,CaChe.mymissonmain.getTnpcid()));
						CaChe.isScene = true;
					}
				}else{
					if(!CaChe.mymissonmain.getNeedmapid().equals(CaChe.sceneId)){
						NetSend.send(NetSend.noauto(CaChe.mymissonmain.getNeedmapid()));
					}
				}
				return true;
			}
		}
		if(CaChe.mymissonbranch!=null){
			// The branch areas use missionBranchY+235..+280, which is 225..270 with the default
			// base of -10, right below the main panel.
			if( Constant.pointx-0>0&&Constant.pointy-( missionBranchY + 235)>0
					&&Constant.pointx-0<50&&Constant.pointy-(missionBranchY + 280)<0){
				branchSwitch = !branchSwitch;
				return true;
			}else if(branchSwitch&&Constant.pointx-50>0&&Constant.pointy-( missionBranchY + 235)>0
					&&Constant.pointx<175&&Constant.pointy-(missionBranchY + 280)<0){
				CaChe.autotype = 2;
				if(CaChe.mymissonbranch.getIsok()){
					if(CaChe.mymissonbranch.getTnpcmapid().equals(CaChe.sceneId)){
						mission(CaChe.mymissonbranch.getTnpcmapid(),CaChe.mymissonbranch.getTnpcid());
					}else if(!CaChe.mymissonbranch.getTnpcmapid().equals(CaChe.sceneId)){
						Scene.setToScreen(3);
						Scene.getGameScene().del(false);
						NetSend.send(NetSend.inToScene(CaChe.mymissonbranch.getTnpcmapid(),0,3,CaChe.mymissonbranch.getTnpcid()));
						CaChe.isScene = true;
					}
				}else{
					if(!CaChe.mymissonbranch.getNeedmapid().equals(CaChe.sceneId)){
						NetSend.send(NetSend.noauto(CaChe.mymissonbranch.getNeedmapid()));
					}
				}
				return true;
			}
		}
		return false;
	}
	/**
	 *****************************************************************************
	 *函数名：isnextbattlePoint
	 *功能:nextbattle动画落下后，点击继续战斗图标，进入下一场战斗的场景
	 *@return true 接受触点
	 */
	private boolean isnextbattlePoint(){
		boolean isnextbattlepoint = false;
		if(isnextbattle){
			if(isdowned){
				Log.d(" isnextbattlePoint ", " Constant.pointx = " + Constant.pointx
						+ "Constant.pointy = " + Constant.pointy);
				// The button area is X 326..459 and Y 361..389, strict on both sides, inside the
				// icon drawn at X 325.
				if (Constant.pointy > 360 && Constant.pointy < 390 && Constant.pointx > 325 && Constant.pointx< 460
						) {
					player.playerState = 1;
					player.setFormSequence(player.rightStill);
					isnextbattle = false;
					isdowned     = false;
					// Resets the fall state so the next "nextbattle" drop starts from the top;
					// then the scene is released and the battle scene is requested as a sub scene.
					g = 3;
					nextbattleindex_y = 0;  //动画恢复至原点
					Scene.setToScreen(3);
					Scene.getGameScene().del(false);
					NetSend.send(NetSend.inToScene(isnextbattleindex,0,7,""));
					CaChe.isScene = false;
					isnextbattlepoint = true;
				}
			}
		}
		return isnextbattlepoint;
	}
	/**
	 *****************************************************************************
	 *函数名：isquick
	 *功能:战斗中点击跳过按钮：未开启免确认时弹出扣费提示，否则元宝足够则直接发送快速战斗协议
	 *@return true 接受触点
	 */
	private boolean isquick(){
		boolean boo = false;
		if(quickSwitch1 && Constant.pointx>343 && Constant.pointx<458
				&& Constant.pointy>400 && Constant.pointy<455){
			// 设置第二次开关
			quickSwitch2 = true;
			// Without the no-confirm setting, only a prompt is shown. With it, the skip is sent
			// only when gold is at least 5; otherwise quickSwitch2 is cleared again. The tap
			// counts as taken in every case.
			if(!Constant.paySwtich1){ // 点击框
				TalreVo.TALREVO.showpaytip("每次使用扣除5元宝" , "确定跳过战斗过程？",231);
			}else{
				if(player.getGold()>=5){
					NetSend.send(NetSend.sendquickpay());
				}else{
					quickSwitch2 = false;
					TalreVo.TALREVO.showtip2("元宝不足，快去充值吧！", 1, 1);
				}
			}
			boo = true;
		}
		return boo;
	}

	/**
	 *
	 *功能：显示任务
	 *实现：主线和支线任务不为空时，展开状态下画任务标题和按任务类型（1~3）画进度，
	 *收起状态下只画任务图标。
	 */
	private void missionPaint(Canvas canvas, Paint paint) {

		if(CaChe.mymissonmain!= null){
			if(mainSwitch){
				paint.setTextSize(13);
				paint.setColor(Color.BLACK);
				paint.setAlpha(130);
				paint.setAlpha(255);
				canvas.drawBitmap(imgGame.missionbg, 0, missionMainY +160, paint);
				canvas.drawBitmap(imgGame.main, 5, missionMainY +173, paint);
				Scene.paintName(CaChe.mymissonmain.getTitle(), canvas, paint, 0, 50, missionMainY + 180,
						Color.BLACK, Color.GREEN);
				// Kinds 1 and 3 show a done/needed count such as "name(2/5)", kind 2 shows whom to
				// talk to, and other kinds show only the title. The branch panel's kind 1 adds a
				// kill prefix.
				switch (CaChe.mymissonmain.getKind()) {
				case 1:
					Scene.paintName(CaChe.mymissonmain.getNeedname()+"("+CaChe.mymissonmain.getCompletenum()
							+"/"+CaChe.mymissonmain.getNeednum()+")", canvas, paint, 0, 50, missionMainY +198,
							Color.BLACK, Color.GREEN);
					break;
				case 2:
					Scene.paintName("和"+CaChe.mymissonmain.getTonpcname()+"谈谈", canvas, paint, 0, 50, missionMainY +198,
							Color.BLACK, Color.GREEN);
					break;
				case 3:
					Scene.paintName(CaChe.mymissonmain.getNeedname()+"("+CaChe.mymissonmain.getCompletenum()
							+"/"+CaChe.mymissonmain.getNeednum()+")", canvas, paint, 0, 50, missionMainY + 198,
							Color.BLACK, Color.GREEN);
					break;
				default:
					break;
				}
				paint.setTextSize(20);
			}else{
				// The collapsed panel keeps the icon at the same position so the icon hit area in
				// isautogo stays valid.
				canvas.drawBitmap(imgGame.missionring, 0, missionMainY +162, paint);
				canvas.drawBitmap(imgGame.main, 5, missionMainY +173, paint);
			}
		}
		if(CaChe.mymissonbranch != null){
			if(branchSwitch){
				paint.setTextSize(13);
				paint.setColor(Color.BLACK);
				paint.setAlpha(80);
				paint.setAlpha(255);
				canvas.drawBitmap(imgGame.missionbg, 0, missionBranchY +240, paint);
				canvas.drawBitmap(imgGame.huanpao, 5, missionBranchY +253, paint);
				Scene.paintName(CaChe.mymissonbranch.getTitle(), canvas, paint, 0, 50, missionBranchY +260,
						Color.BLACK, Color.GREEN);
				switch (CaChe.mymissonbranch.getKind()) {
				case 1:
					Scene.paintName("杀"+CaChe.mymissonbranch.getNeedname()+"("+CaChe.mymissonbranch.getCompletenum()
							+"/"+CaChe.mymissonbranch.getNeednum()+")", canvas, paint, 0, 50, missionBranchY +278,
							Color.BLACK, Color.GREEN);
					break;
				case 2:
					Scene.paintName("和"+CaChe.mymissonbranch.getTonpcname()+"谈谈", canvas, paint, 0, 50, missionBranchY +278,
							Color.BLACK, Color.GREEN);
					break;
				case 3:
					Scene.paintName(CaChe.mymissonbranch.getNeedname()+"("+CaChe.mymissonbranch.getCompletenum()
							+"/"+CaChe.mymissonbranch.getNeednum()+")", canvas, paint, 0, 50, missionBranchY +278,
							Color.BLACK, Color.GREEN);
					break;
				default:
					break;
				}
				paint.setTextSize(20);
			}else{
				canvas.drawBitmap(imgGame.missionring, 0, missionBranchY +242, paint);
				canvas.drawBitmap(imgGame.huanpao, 5, missionBranchY +253, paint);
			}
		}

	}

	/**
	 *****************************************************************************
	 *函数名：nextbattle
	 *@功能:继续战斗图标从上方加速落下的动画，落到位后循环播放
	 *@param canvas 画布
	 *@param paint 画笔
	 */
	private void nextbattle(Canvas canvas, Paint paint){
		if(isnextbattle){
			// The step g grows by 3 below Y 140, by 6 up to 179 and by 9 up to 249, and Y grows by
			// g. From g = 3 this gives Y 6, 15, 27, 42, 60, 81, 105, 132, 162, 198, 243, 297, so
			// the icon lands on the 13th frame.
			if(nextbattleindex_y<180){  //根据帧动画所处位置区分加速度
				if(nextbattleindex_y<140){
					g+= 3;
				}else{
					g+= 6;
				}
				nextbattleindex_y += g;
				int[] aCountArray = {0,0,0};
				nextbattleImg.setFormSequence(aCountArray); 	//序列帧数组
				// 显示动画
				Log.d("nextbattle", "nextbattleindex_y = " + nextbattleindex_y);
			} else if (nextbattleindex_y >=180 && nextbattleindex_y < 250) {
					g +=9;
					nextbattleindex_y += g;
			}else if(nextbattleindex_y>=250){
				// On the first frame past 250, isdowned is set and the landing sequence {0,1,1,1}
				// starts; from the next frame on, the loop {3,3,3,4,4,4} is set each frame.
				if(isdowned){
					int[] aCountArray1 = {3,3,3,4,4,4};
					nextbattleImg.setFormSequence(aCountArray1);
				}
				if(!isdowned){
					isdowned = true;
					int[] aCountArray = {0,1,1,1};
					nextbattleImg.setFormSequence(aCountArray);  //序列帧数组
				}
			}
			nextbattleImg.setSpriteX(325);
			// The fall distance is shifted by 220 on top of the sprite Y, so Y 297 places the
			// sprite at 77.
			nextbattleImg.setSpriteY(nextbattleindex_y-220);
			nextbattleImg.Paint(canvas, paint, 0);
		}
	}

	private void parse(String temp, int __i, Paint __paint,
			Canvas __canvas) {
		// Only the first colon splits the line: the head is drawn in one colour and the tail,
		// colon included, in another, starting where the head's measured width ends; line i sits
		// at Y 260 + 20 * i.
		int len          = temp.indexOf(":");
		if (len == -1) {
			__paint.setColor(-599040);
			__canvas.drawText(temp, 10, 260 + __i * 20, __paint);
		}else {
			String head  = temp.substring(0, len);
			String tail  = temp.substring(len);
			__paint.setColor(-16339220);
			__canvas.drawText(head, 10, 260 + __i * 20, __paint);
			__paint.setColor(-599040);
			__canvas.drawText(tail, 10 + (int) Scene.getView().getPaint()
					.measureText(head), 260 + __i * 20, __paint);
		}
	}

	/**
	 * 功能：点击地表物体
	 * 实现：点中会消失的物体时把它从集合中移除并重建数组。
	 * @return true 接受触点
	 */
	private boolean pointGroundElement() {
		boolean isPoint = false;
		if (groundElement != null) {
			for (int i = 0; i < groundElement.length; i++) {
				// The scan stops at the first null slot, which the compaction below keeps at the
				// end.
				if(groundElement[i]==null){
					break;
				}
				if (isPointGroundElement(i)) {
					// Only items marked 1 vanish: each is removed from Allelement, its slot
					// nulled, and the array rebuilt one shorter. Any hit returns true, yet
					// PointScreen still walks to the tapped cell afterwards.
					if(groundElement[i].getIsDisappear()==1){
						groundElement[i].getEffectsId(); // 效果ID
						groundElement[i].getFunctionId(); // 功能ID
						Allelement.remove(groundElement[i]);
						groundElement[i] = null;  //被清空
						GroundElement[] g = new GroundElement[groundElement.length - 1];
						int count         = 0;
						for (int j = 0; j < groundElement.length; j++) {
							if (groundElement[j] != null) {
								g[count] = groundElement[j];
								count++;
							}
						}
						groundElement = null;
						groundElement = g;
						Constant.keyDown = false;
						Constant.pointx  = -1;
						Constant.pointy  = -1;
					}
					return true;
				}
			}
		}
		return isPoint;
	}

	private boolean isPointGroundElement(int i) {
		if (groundElement == null||groundElement.length == 0) {
			return false;
		}
		if (groundElement[i] != null) {
			return groundElement[i].isPixPoint(Constant.pointx - offsetX,
					Constant.pointy-280);
		}
		return false;
	}

	private int pointNpc() {
		if (npc != null) {
			for (int i = 0; i < npc.length; i++) {
				if(npc[i] == null){
					break;
				}
				// Clears the selection of each NPC scanned before the hit, so the tapped NPC ends
				// up selected.
				npc[i].setPoint(false);
				if (isPointNpc(i)) {
					System.out.println("我点中了NPC "+npc[i].getName());
					Constant.keyDown = false;
					// Returns the row below the NPC, which PointScreen uses as the walk target, so
					// the player stops one row lower than the NPC; -1 means no NPC was hit.
					int ceilY = npc[i].getCeily() + 1;
					npc[i].setPoint(true);
					return ceilY;
				}
			}
		}
		return -1;
	}

	private boolean pointOtherPlayer() {
		boolean isPoint = false;
		// The same flag that hides other players in setHideOplayer also makes them ignore taps.
		if(Constant.PlayerSwitch) return false;
		if (otherPlayers != null) {
			for (int i = 0; i < otherPlayers.size(); i++) {
				// A null entry ends the scan with false.
				if(otherPlayers.get(i) == null){
					return false;
				}
				if (isPointOtherPlayer(i)) {
					String userId = otherPlayers.get(i).getID();
					String nickName = otherPlayers.get(i).getName();
					String leve = otherPlayers.get(i).getLv() + "";
					TalreVo.TALREVO.showOtherPlaySelect(userId, nickName, leve);
					Constant.keyDown = false;
					Constant.pointx  = -1;
					Constant.pointy  = -1;
					return true;
				}
			}
		}
		return isPoint;
	}

	private void senceUILogic() {
		if (chatUiOpen) {
			if(xqDown){
				chatHcont++;
				// chatHcont is raised once per frame per active flag and the flag clears when it
				// passes 1, so each press lasts two frames; the one counter is shared by all three
				// flags.
				if(chatHcont>1){
					chatHcont = 0;
					xqDown = false;
					System.out.println("打开心情");
				}
			}
			if(jlDown){
				chatHcont++;
				if(chatHcont>1){
					chatHcont = 0;
					jlDown = false;
					if(JLchatList==null){
						JLchatList = new ArrayList<Bean_Dialog>();
					}
				}
			}
			if(ltDown){
				chatHcont++;
				if(chatHcont>1){
					chatHcont = 0;
					ltDown = false;
					System.out.println("开启聊天输入框");
				}
			}
		}
	}
	private void senceUi(Canvas canvas, Paint paint) {
		chatUi(canvas,paint);
	}

	private void textPaint(Canvas canvas, int fX, int fY) {
		// save and restore undo the translation, so later drawing is not shifted by the chat
		// position.
		canvas.save();
		canvas.translate(fX, fY);
		layout.draw(canvas);
		canvas.restore();
	}

	private void tiaoDou() {
		tiaodouCont++;
		// The effect runs for 10 calls, then both offsets return to 0. The checks run in order
		// within one call, so from (0,0) the offsets (tiaox, tiaoy) step through (-10,0),
		// (-10,-10), (0,-10) and back to (-10,0), because (0,-10) becomes (0,0) and then (-10,0)
		// in the same call.
		if (tiaodouCont > 10) {
			isTiaoDou  = false;
			tiaodouCont= 0;
			Constant.tiaoy = 0;
			Constant.tiaox = 0;
		}else {
			if (Constant.tiaox == 0&&Constant.tiaoy == -10) {
				Constant.tiaoy = 0;
			}
			if (Constant.tiaox == -10&&Constant.tiaoy == -10) {
				Constant.tiaox = 0;
			}
			if (Constant.tiaox == -10&&Constant.tiaoy == 0) {
				Constant.tiaoy = -10;
			}
			if (Constant.tiaox == 0&&Constant.tiaoy == 0) {
				Constant.tiaox = -10;
			}
		}
	}
	@Override
	public void Logic() {
		// Only START runs map logic; during WAITTOACTION and ACTION the map sprites stay frozen.
		if (gameSceneState == START) {
			gameLogic();
		}else if (gameSceneState == WAITTOACTION) {
			if (toActionEffect!=null) {
				toActionEffect.logic();
			}
		}else if (gameSceneState == ACTION) {
			if (actionScene!=null) {
				actionScene.logic();
			}
			if (maltiSports!=null) {
				maltiSports.logic();
			}
			if (societyAction!=null) {
				societyAction.Logic();
			}
		}
	}

	/**
	 * 功能: 游戏场景绘制
	 * 实现: START：画场景和角色，显示UI时画侧边UI和宝箱光效；
	 * 子场景画子界面、返回按钮、地图名、聊天和继续战斗动画，主场景画主界面、聊天和新消息图标；
	 * 再画烟花和开宝箱效果。
	 * WAITTOACTION：画场景和进入战斗的过渡效果。
	 * ACTION：画战斗场景。
	 * 最后画滚动公告。
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		if (gameSceneState == START) {
			gamePaint(canvas, paint); // 画了角色
			if (isShowUi) {
				// Checking gameui is enough here because init() also creates gameUi2.
				if(gameui==null){
					init();
				}
				for (int i = 0; i < gameUi2.length; i++) {
					gameUi2[i].paint(canvas,paint);
				}

				if(isGetTreasure!=-1&&openorclose){
					treaBox.Paint(canvas, paint, 0);
				}
			}
			if(!CaChe.isScene){
				childgameUiPaint(canvas,paint);
				canvas.drawBitmap(imgGame.Fh, 700, 0, paint);
				paint.setTextSize(30);
				// Sub scenes show the map name and a back button at the top right, matching the
				// corner tapped in isSceneUiPoint.
				Scene.paintName(map.getName(), canvas, paint, 0, 390, 35,
						Color.WHITE, Color.BLACK);
				paint.setTextSize(20);
				chatPaint(canvas,paint);
				nextbattle(canvas,paint);
			}else{
				gameUiPaint(canvas, paint);
				chatPaint(canvas,paint);
				if(CaChe.isHaveMessage){
					canvas.drawBitmap(imgGame.xf, 200, 50, paint);
				}
			}
			if( yanHua != null){
				yanHua.Paint(canvas, paint);
				// The fireworks are dropped once getImg() returns 0.
				if(yanHua.getImg()==0){ //播放完毕
					yanHua = null;
				}
			}
			if(treaOpen!=null){
				treaOpenPaint(canvas, paint);
			}
		} else if (gameSceneState == WAITTOACTION) {
			gamePaint(canvas, paint);
			if (toActionEffect!=null) {
				toActionEffect.paint(canvas, paint);
			}
		}else if (gameSceneState == ACTION) {
			if (actionScene!=null) {
				// The map is drawn behind the single battle only; the other two battle scenes draw
				// their own screens.
				map.paintMap(canvas, paint, offsetX);
				actionScene.paint(canvas, paint);
			}
			if (maltiSports!=null) {
				maltiSports.paint(canvas, paint);
			}
			if (societyAction!=null) {
				societyAction.Paint(canvas, paint);
			}
		}

		// The scrolling announcement is drawn last in every state, so it stays on top of battles
		// as well.
		paintGongGao2(canvas, paint);

	}

	/**
	 * 功能: 触屏
	 * 实现:WAITTOACTION 时忽略触点；ACTION 时判断跳过战斗按钮；
	 * START 时依次判断新消息、继续战斗、界面UI、任务栏，都没点中则判断NPC、其他玩家、
	 * 主角和地表物体，最后让主角走到点中的格子。
	 */
	@Override
	public void PointScreen() {
		// Taps are thrown away during the transition so nothing can be started before the battle
		// begins.
		if (gameSceneState == WAITTOACTION) {
			Constant.keyDown = false;
			Constant.pointy  = -1;
			Constant.pointx  = -1;
		}else if (gameSceneState == ACTION) {
			// In a battle only the skip button is checked; other taps stay set.
			if(isquick()){
				Constant.keyDown = false;
				Constant.pointx  = -1;
				Constant.pointy  = -1;
				return;
			}
		}
		else if (gameSceneState == START) {
			 // Handlers run in priority order and each returns once it takes the tap, so one tap
			 // never triggers two of them.
			 if(isPointMessage()){
				 Constant.keyDown = false;
				 Constant.pointx  = -1;
				 Constant.pointy  = -1;
				return;
			}
			if(isnextbattlePoint()){
				Constant.keyDown = false;
				Constant.pointx  = -1;
				Constant.pointy  = -1;
				return;
			}
			if(isSceneUiPoint()){
				Constant.keyDown = false;
				Constant.pointx  = -1;
				Constant.pointy  = -1;
				return;
			}
			if(isautogo()){
				Constant.keyDown = false;
				Constant.pointx  = -1;
				Constant.pointy  = -1;
			}else{
				// Converts the tap into a map cell. With a 40 px cell and offsetX -400, a tap at X
				// 100 gives (100 + 400) / 40 = column 12. Java division truncates toward zero, so
				// the row is negative only when the tap is at least one row height above Y 280.
				int nextMapCeil = (Constant.pointx-offsetX)/(Constant.MapCeil);
				int nextMapCeily = (Constant.pointy-280)/(Constant.MapCeilh);

				int point = pointNpc();

				if(point != -1){
					// Walking to an NPC clears the auto-walk mission type and replaces only the
					// target row; the column stays the tapped one.
					CaChe.autotype = 0;
					nextMapCeily  = point ;
				}else if(pointOtherPlayer()){
					Constant.keyDown = false;
					Constant.pointx = -1;
					Constant.pointy = -1;
					return; // 防止多层触屏发生
				}else if(isPointMy()&&CaChe.isScene){
				 	Constant.keyDown  = false;
				 	Constant.pointx   = -1;
				 	Constant.pointy   = -1;
				 	return;
				}else{
					if(pointGroundElement()){
						System.out.println("点中地表物体 巨大的地表物体可能产生重叠的问题。无法确定点中的是哪一个物体");
					}
					// 点在地图上方时，取该列第一个可走的格子
					if(nextMapCeily < 0){
						// Scans the first 10 rows of the tapped column for a cell whose value is
						// 0.
						for (int row = 0; row < 10; row++) {
							if(MapManage.MapData[row][nextMapCeil]==0){
								nextMapCeily = row;
								break;
							}
						}
					}

	}

				// The arrow and the walk target use the same cell.
				JtSprite.setCeilx(nextMapCeil); // 游戏格里的位置
				JtSprite.setCeily( nextMapCeily);
				JtSprite.setHide(false);
				player.point(nextMapCeil, nextMapCeily,offsetX);
				Constant.keyDown = false;
				Constant.pointx = -1;
				Constant.pointy = -1;
			}
		}
	}

	/**
	 * @param name
	 * @Description: 添加公告
	 */
	public void addGonggao(String name) {
		// Replaces any announcement still showing and restarts its 31-frame display.
		isGongGao = true;
		gonggaocont = 0;
		gonggaoNote = name;
	}

	/**
	 * @Description: 添加滚动公告，同一条公告滚动三遍
	 */
	public void addGonggao2(String note) {
		if(gonggao2note==null){
			gonggao2note = new ArrayList<String>();
		}
		isGongGao2 = true;
		// Adding the note three times gives three scrolling passes, because paintGongGao2 removes
		// one copy per pass.
		gonggao2note.add(note);
		gonggao2note.add(note);
		gonggao2note.add(note);
	}

	@Override
	public void createOn() {
		System.out.println("GameScene createOn 执行");
		// Battle references are only dropped here, not released through del().
		actionScene=null;
		maltiSports=null;
		societyAction=null;
		setGameSceneState(START);
		achievementSwitch = false;
	}

	/**
	 * 功能: 释放资源
	 * 实现: 参数为真时释放主角、其他玩家、场景资源和UI；
	 * 否则只释放场景相关的资源。
	 */
	@Override
	public void del(boolean is) {
		// With true, the player is released before delScene, so delScene finds no player to keep
		// and Allelement ends empty before it is nulled. The UI arrays are nulled so the next
		// init() rebuilds them.
		if (is) {
			if (player != null) {
				player.del();
				player = null;
			}
			if(otherPlayers != null){
				otherPlayers.clear();
			}
			delScene();
			// 释放UI
			if (Allelement != null) {
				Allelement.clear();
				Allelement = null;
			}
			gameui = null;
			gameUi2 = null;
			childgameui = null;
		} else {
			System.out.println("释放游戏场景中的部分资源（&）");
			delScene();
		}
	}

	public void delLostAction() {
	}

	/**
	 * 进入单场战斗场景
	 */
	public void delToActionEffect(ActionData_new actiondata, Map<String, SkillAttData> skillMap) {
		// Replaces the transition with the single-battle scene and switches to ACTION, which
		// routes Logic and Paint to it.
		actionScene     = new ActionScene_new(imgGame, this, actiondata, skillMap);
		toActionEffect  = null;
		setGameSceneState(ACTION);
	}

	/**
	 * 进入连续战斗场景
	 */
	public void delToActionEffect1(ActionData_new actiondata, Map<String, SkillAttData> skillMap,List<ArrayList> maltiSportsFightData) {
		 if(maltiSports != null){
			 maltiSports = null;
		 }
		 // Same switch as delToActionEffect, but for the consecutive-battle scene with its list of
		 // rounds.
		 maltiSports = new ActionSence_MaltiSports(imgGame, this, actiondata, skillMap,maltiSportsFightData);
		 toActionEffect = null;
		 setGameSceneState(ACTION);
	}
	/**
	 * 进入社团战斗场景
	 */
	public void delToActionEffect2(ImgGame game, GameScene scene, List<List> actiondata
			, int defPlayerShenid, int playerShenid, String skillID) {
		if(societyAction != null){
			 societyAction = null;
		 }
		 // The society battle is built from the imgGame field and this scene.
		 societyAction = new SocietyActionScene(imgGame,this,actiondata,defPlayerShenid,playerShenid,skillID);
		 toActionEffect = null;
		 setGameSceneState(ACTION);
	}

	/**
	 * 结束战斗，回到场景
	 */
	public void delWinAction() {
		// The single battle is released first; the consecutive battle is released only when no
		// single battle exists. The society scene is dropped without del().
		if (actionScene!=null) {
			actionScene.del();
			actionScene = null;
		}else if(maltiSports != null){
			maltiSports.del();
			maltiSports = null;
		}
		if(societyAction!=null){
			societyAction = null;
		}
		setGameSceneState(START);
	}

	public String[] getArena_attName() {
		return arena_attName;
	}

	public String[] getArena_defName() {
		return arena_defName;
	}

	public int getGameSceneState() {
		return gameSceneState;
	}

	public int getIsGetTreasure() {
		return isGetTreasure;
	}

	public int getIsHaveSocietyMessage() {
		return isHaveSocietyMessage;
	}

	public Sprite getJtSprite() {
		return JtSprite;
	}

	public List<ArrayList> getMaltiSportsFightData() {
		return maltiSportsFightData;
	}

	public MapManage getMap() {
		return map;
	}
	public String getName() {
		return name;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public MyPlayer getPlayer() {
		return player;
	}

	public Bitmap[] getTreaOpen() {
		return treaOpen;
	}

	/**
	 *****************************************************************************
	 *函数名：init
	 *功能：初始化侧边UI、主场景UI和子场景UI
	 */
	public void init() {
		// Each block runs only for a missing array, so calling init() repeatedly keeps existing UI
		// and its state.
		if(gameUi2 == null){
			gameUi2 = new GameUi2[8];
			gameUi2[0] = new GameUi2(0, imgGame.parkUi,0);
			gameUi2[1] = new GameUi2(1, imgGame.taskUi,0);
			gameUi2[2] = new GameUi2(2, imgGame.antique,0);
			gameUi2[3] = new GameUi2(3, imgGame.jianxing,0);
			gameUi2[4] = new GameUi2(4, imgGame.socialUi,1);
			gameUi2[5] = new GameUi2(5, imgGame.cfgUi,1);
			gameUi2[6] = new GameUi2(6, imgGame.resuit,0);


		// Icon 7 depends on the society message flag at build time; setIsHaveSocietyMessage swaps
		// it afterwards.
		if(isHaveSocietyMessage==-1){
			gameUi2[7] = new GameUi2(7, imgGame.society,0);
		}else{
			gameUi2[7] = new GameUi2(7, sprite,0);
		}
	}

	if(gameui == null){
		// The first constructor argument is the id that getPointUi switches on: gameui[5] has id 7
		// (the slot the reward sprite replaces), gameui[7] has id 9 (the bar toggle), and id 2 is
		// not assigned.
		gameui = new GameUi[13];
		gameui[0] = new GameUi(0, 0, 0, imgGame.headUi);
		gameui[1] = new GameUi(1, 0, 412, imgGame.hideUi);
		gameui[2] = new GameUi(3, 200, 10, imgGame.payUi);
		gameui[3] = new GameUi(4, 0, 313, imgGame.chatUi);
		gameui[4] = new GameUi(5, 666, 5, imgGame.actionUi);
		gameui[5] = new GameUi(7, 599, 5, imgGame.helper);
		gameui[6] = new GameUi(8, 532, 5, imgGame.explore);
		gameui[7] = new GameUi(9, 730, 405, imgGame.open);
		gameui[8] = new GameUi(10, 465, 5, imgGame.elite1);
		gameui[9] = new GameUi(11, 398, 5, imgGame.turntable);
		gameui[10] = new GameUi(12, 331, 5, imgGame.moneyapp);
		gameui[11] = new GameUi(13, 264, 5, imgGame.gameaward);
		gameui[12] = new GameUi(6, 733, 5, imgGame.mapUi);
	}

	if(childgameui == null){
		// The sub-scene UI repeats ids 0, 1, 4 and 9 from gameui at the same positions, so both
		// scenes handle taps the same way.
		childgameui = new GameUi[4];
		childgameui[0] = new GameUi(0, 0, 0, imgGame.headUi);
		childgameui[1] = new GameUi(1, 0, 412, imgGame.hideUi);
		childgameui[2] = new GameUi(4, 0, 313, imgGame.chatUi);
		childgameui[3] = new GameUi(9, 730, 405, imgGame.open);
	}
	}

	public boolean isAction() {
		return (getGameSceneState()==ACTION);
	}

	public boolean isQuickSwitch1() {
		return quickSwitch1;
	}

	/**
	 *****************************************************************************
	 *函数名：mission
	 *@功能：在当前地图中寻找要去的NPC，找到则选中它，画上箭头并让主角走过去
	 *@param aSceneId 场景ID
	 *@param aNPCId NPCID
	 */
	@Override
	public void mission(String aSceneId, String aNPCId){
		// Acts only on the current scene. If no NPC id matches, the cell stays (0,0), and the
		// arrow and walk still go there.
		if(CaChe.sceneId != null && aSceneId.equals(CaChe.sceneId)){
			/**第一步：数据绑定，确定坐标*/
			int ceilx         = 0;
			int ceily         = 0;
			if(npc != null && npc.length > 0){
				for(int i = 0; i < npc.length; i++){
					if(aNPCId.equals(npc[i].getID())){
						ceilx   = npc[i].getCeilx();
						ceily   = npc[i].getCeily();
						npc[i].setPoint(true);  //选中NPC
						break;
					}
				}
				/**第二步：将箭头位置对应到NPC坐标*/
				JtSprite.setCeilx(ceilx);
				// The arrow sits three rows below the NPC's cell, while the player walks to the
				// NPC's cell itself.
				JtSprite.setCeily(ceily+3);
				JtSprite.setHide(false);
				player.point(ceilx, ceily, offsetX);
			}
		}else if(CaChe.sceneId != null && !aSceneId.equals(CaChe.sceneId)){
			System.out.println("发送协议去其它场景");
		}
	}

	/**
	 * 功能: 绘制滚动公告
	 * 实现: 画半透明背景并裁剪到公告区域，画出当前公告；公告完全滚出后移除，
	 * 全部滚完后关闭公告，最后恢复画笔设置。
	 */
	public void paintGongGao2(Canvas canvas, Paint paint){
		// The short-circuit keeps the list from being read before addGonggao2 creates it.
		if(isGongGao2&&gonggao2note.size()>0){
			canvas.save();
			paint.setColor(Color.BLACK);	//画布图，让画布的颜色黑色
			paint.setAlpha(100);
			canvas.drawRect(gonggao2BG[0], gonggao2BG[1], gonggao2BG[2],
					gonggao2BG[3],paint);
			// The clip is set after the background and undone by restore, so the text is cut to
			// the band and nothing else is.
			canvas.clipRect(gonggao2BG[0], gonggao2BG[1], gonggao2BG[2],gonggao2BG[3]);

			paint.setTextSize(25);
			Scene.paintName(gonggao2note.get(0), canvas, paint, 0,
                    (int) (gonggao2XY[0]-gonggao2moveW),
                     gonggao2XY[1], Color.BLACK, -16718354);
			canvas.restore();
			// The text is still measured at size 25. It leaves once it has moved its own width
			// plus 800: a 200 px note is removed when moveW reaches 1000, after 125 frames at 8
			// px.
			if(gonggao2moveW>=paint.measureText(gonggao2note.get(0))
					+gonggao2XY[0]){
				gonggao2moveW = 0;
				gonggao2note.remove(0);
				if(gonggao2note.isEmpty()){
					isGongGao2 = false;
				}
			}
			gonggao2moveW+=gonggao2speed;

			paint.setColor(Color.YELLOW);	//画布图，让画布的颜色黄色
			paint.setAlpha(255);
			paint.setTextSize(20);
		}
	}

	public void setArena_attName(String[] arena_attName) {
		this.arena_attName = arena_attName;
	}

	public void setArena_defName(String[] arena_defName) {
		this.arena_defName = arena_defName;
	}

	/**
	 * 功能: 关联游戏场景数据
	 */
	@Override
	public void setData(ArrayList obj) {
		// The arrow (4 frames, hidden) and the sprite list are created on first use, since any
		// command may arrive first.
		if(JtSprite == null){
			JtSprite = new Sprite(imgGame.jtImg, 4, 1);
			JtSprite.setHide(true);
		}
		if (Allelement == null) {
			Allelement = new ArrayList<Sprite>();
		}
		String word   = (String) obj.get(0);
		if( word.equals("tiaodoume")){
			String id = (String) obj.get(1);
			String gh = (String) obj.get(2);
			isTiaoDou = true;
			tiaodouCont = 0;
		}else if( word.equals("newplayer")){
			int typeid  = Integer.parseInt((String) obj.get(1));
			Bitmap[] bb = null;
			Sprite headress = null;
			// Type 1 picks the male sheets, anything else the female sheets; clothing and hair ids
			// outside 1..4 leave a null sheet or headdress.
			if(typeid==1){
				switch (CaChe.yfId) {
				case 1:
					bb = imgGame.nanplayerSprite1;
					break;
				case 2:
					bb = imgGame.nanplayerSprite2;
					break;
				case 3:
					bb = imgGame.nanplayerSprite3;
					break;
				case 4:
					bb = imgGame.nanplayerSprite4;
					break;
				default:
					break;
				}
				switch (CaChe.hair) {
				case 1:
					headress = new Sprite(imgGame.NanMz1);
					break;
				case 2:
					headress = new Sprite(imgGame.NanMz2);
					break;
				case 3:
					headress = new Sprite(imgGame.NanMz3);
					break;
				case 4:
					headress = new Sprite(imgGame.NanMz4);
					break;
				default:
					break;
				}
			}else{
				switch (CaChe.yfId) {
				case 1:
					bb = imgGame.nvplayerSprite1;
					break;
				case 2:
					bb = imgGame.nvplayerSprite2;
					break;
				case 3:
					bb = imgGame.nvplayerSprite3;
					break;
				case 4:
					bb = imgGame.nvplayerSprite4;
					break;
				default:
					break;
				}
				switch (CaChe.hair) {
				case 1:
					headress = new Sprite(imgGame.NvMz1);
					break;
				case 2:
					headress = new Sprite(imgGame.NvMz2);
					break;
				case 3:
					headress = new Sprite(imgGame.NvMz3);
					break;
				case 4:
					headress = new Sprite(imgGame.NvMz4);
					break;
				default:
					break;
				}
			}
			if (player != null) {
				player.setSpriteArrayImg(bb);
				player.setHeaddress(headress);
				// Applies the current frame sequence again to the new images.
				player.setFormSequence(player.getFormSequence());
			}
		}else if( word.equals("tiaodouot")){
			String id = (String) obj.get(1);
			String gh = (String) obj.get(2);
		}else if (word.equals("openmenu")) {
			isShowUi = true;
			// Opens the bar only when it is closed, updating both toggle images and every side
			// icon as getPointUi's case 9 does, and also expands both mission panels.
			if(!openorclose){
				openorclose = true;
				mainSwitch = true;
				branchSwitch = true;
				gameui[7].setUiImg(imgGame.open);
				childgameui[3].setUiImg(imgGame.open);
				for (int i = 0; i < gameUi2.length; i++) {
					gameUi2[i].setState(2);
				}
			}
		}else if (word.equals("player")) {
			player = (MyPlayer) obj.get(1);
			player.setGameScene(this);
			Allelement.add(player);
		}else if (word.equals("map")) {
			map = (MapManage) obj.get(1);
			effectManage = (EffectManage) obj.get(2);
			// The music path is "mid/" + id + ".ogg"; it is stored in CaChe.ThisMusic and started.
			String mapId = CaChe.ThisMusic= "mid/"+(String)obj.get(3)+".ogg";
			Scene.startMid(mapId);
		}else if (word.equals("playerxy")) {
			player.setCeilx(Integer.parseInt((String) obj.get(1)));
			player.setCeily(Integer.parseInt((String) obj.get(2)));
			if(otherPlayers != null){
				otherPlayers.clear();
			}
		}else if (word.equals("otherplayer")) {
			if(otherPlayers == null){
				otherPlayers = new ArrayList<OtherPlayer>();
			}
			OtherPlayer playerother  = (OtherPlayer) obj.get(1);
			for (int i = 0; i < otherPlayers.size(); i++) {
				// A player whose id is already listed is ignored; this early return also skips the
				// obj.clear() at the end.
				if(otherPlayers.get(i).getID().equals(playerother.getID())){
					System.out.println("有相同玩家！");
					return;
				}
			}
			otherPlayers.add(playerother);
			otherPlayers.get(otherPlayers.size()-1).setGameScene(this);
			Allelement.add(otherPlayers.get(otherPlayers.size()-1));

			System.out.println("添加其他玩家"+otherPlayers.size());
			// A newly added player takes the current hide setting at once.
			setHideOplayer();
		}else if (word.equals("otherplayerloading")) {
			if (otherPlayers != null&&otherPlayers.size()>0) {
				Bitmap[] bb = null;
				Sprite headress = null;
				// bb and headress are declared outside the loop, so a player with an unmatched id
				// keeps the images of the previous player in the loop.
				for (int i = 0; i < otherPlayers.size(); i++) {
					if (otherPlayers.get(i).getSex()==1) {
						switch (otherPlayers.get(i).getShenid()) {
						case 1:
							bb = imgGame.nanplayerSprite1;
							break;
						case 2:
							bb = imgGame.nanplayerSprite2;
							break;
						case 3:
							bb = imgGame.nanplayerSprite3;
							break;
						case 4:
							bb = imgGame.nanplayerSprite4;
							break;
						default:
							break;
						}
						switch (otherPlayers.get(i).getTouid()) {
						case 1:
							headress = new Sprite(imgGame.NanMz1);
							break;
						case 2:
							headress = new Sprite(imgGame.NanMz2);
							break;
						case 3:
							headress = new Sprite(imgGame.NanMz3);
							break;
						case 4:
							headress = new Sprite(imgGame.NanMz4);
							break;
						default:
							break;
						}
					}else {
						switch (otherPlayers.get(i).getShenid()) {
						case 1:
							bb = imgGame.nvplayerSprite1;
							break;
						case 2:
							bb = imgGame.nvplayerSprite2;
							break;
						case 3:
							bb = imgGame.nvplayerSprite3;
							break;
						case 4:
							bb = imgGame.nvplayerSprite4;
							break;
						default:
							break;
						}
						switch (otherPlayers.get(i).getTouid()) {
						case 1:
							headress = new Sprite(imgGame.NvMz1);
							break;
						case 2:
							headress = new Sprite(imgGame.NvMz2);
							break;
						case 3:
							headress = new Sprite(imgGame.NvMz3);
							break;
						case 4:
							headress = new Sprite(imgGame.NvMz4);
							break;
						default:
							break;
						}
					}
					otherPlayers.get(i).setSpriteArrayImg(bb);
					otherPlayers.get(i).setHeaddress(headress);
				}
			}
		}else if (word.equals("Leave")) {
			String leaveID  = (String) obj.get(1);
			if(otherPlayers != null && otherPlayers.size()>0){
				for (int i = 0; i < otherPlayers.size(); i++) {
					// Only the first match is removed, from both lists.
					if(otherPlayers.get(i).getID().equals(leaveID)){
						Allelement.remove(otherPlayers.get(i));
						otherPlayers.remove(i);
						break;
					}
				}
				System.out.println("删除后其他玩家数量------"+otherPlayers.size());
			}
		}else if(word.equals("Path")){
			String id  = (String) obj.get(1);
			int path[][] = (int[][])obj.get(2);
			if(otherPlayers != null){
				for (int i = 0; i < otherPlayers.size(); i++) {
					if(otherPlayers.get(i) != null){
						if(otherPlayers.get(i).getID().equals(id)){
							otherPlayers.get(i).setPathArray(path);
							System.out.println("玩家 "+otherPlayers.get(i).getName()+"  移动");
							break;
						}
					}
				}
			}
		}else if (word.equals("maphouse")) {
			int[] temp0 = (int[])obj.get(1);
			int[][] temp1 = (int[][])obj.get(2);
			int tempLen = Integer.parseInt((String)obj.get(3));
			Bitmap[] tempBitmaps = new Bitmap[tempLen];
			for (int i = 0; i < tempLen; i++) {
				tempBitmaps[i] = (Bitmap)obj.get( 4+i);
			}
		}else if (word.equals("mapitem")) {
			groundElement = (GroundElement[])obj.get(1);
			for (int i = 0; i < groundElement.length; i++) {
				Allelement.add(groundElement[i]);
			}
		}else if (word.equals("Npc")) {
			// Every element after the command word is an NPC, so the array holds obj.size() - 1
			// entries.
			npc = new Npc[obj.size() - 1];
			int count               = 0;
			for (int i = 1; i < obj.size(); i++) {
				npc[count] = (Npc) obj.get(i);
				Allelement.add(npc[count]);
				count++;
			}
		}else if(word.equals("userChat")){
			String type = (String)obj.get(1); //聊天类型
			System.out.println("聊天类型"+type);
			String fromid = (String)obj.get(2);
			String fromname = (String)obj.get(3);
			String toid = (String)obj.get(4);
			String toname = (String)obj.get(5);
			String content = (String)obj.get(6);
			String time = (String)obj.get(7);//时间
			String contents = "";
			// Type 3 is private, 1 world, 2 area, 5 fireworks and 4 tease. A private message
			// between two other users leaves the text empty.
			if (Integer.parseInt(type)==3) {
				if(fromid.equals(CaChe.userId)){
					contents  = "【私聊】【你】对"+"【"+toname+"】说："+content;
				}else if(toid.equals(CaChe.userId)){
					contents  = "【私聊】"+"【"+fromname+"】对【你】说："+content;
				}
			}else if (Integer.parseInt(type)==1) {
				contents = "【世界】【"+fromname+"】说："+content;
			}else if (Integer.parseInt(type)==2) {
				contents = "【区域】【"+fromname+"】说："+content;
			}else if (Integer.parseInt(type)==5) {
				contents = "【礼花】【"+fromname+"】："+content;
			}else if(Integer.parseInt(type)==4){
				if(fromid.equals(CaChe.userId)){
					contents  = "【挑逗】"+"【你】挑逗了"+"【"+toname+"】一小下下!!!";
				}else if(toid.equals(CaChe.userId)){
					contents  = "【挑逗】"+"【"+fromname+"】挑逗了"+"【你】一小下下!!!";
				}else{
					contents  = "【挑逗】"+"【"+fromname+"】挑逗了"+"【"+toname+"】一小下下!!!";
				}
			}
			addChat(contents); //显示在屏幕上
			Bean_Dialog talk = new Bean_Dialog(fromid, fromname, toid, toname, content, time,type);
			if(JLchatList == null){
				JLchatList = new ArrayList<Bean_Dialog>();
			}
			// Newest first, at most 50 entries: adding the 51st removes the oldest at the end.
			JLchatList.add(0, talk);
			if(JLchatList.size()>50){
				JLchatList.remove(JLchatList.size() - 1);
			}
		}else if(word.equals("moodeffect")){
			String id = (String) obj.get(1);
			int typeId = Integer.parseInt((String) obj.get(2));
			Bitmap immmg = StateImage.getImageFromAssetsFile("mood/"+typeId+".png");
			// Applies the mood image to this player, or else to the first other player whose id
			// matches.
			if(id.equals(player.getID())){
				player.setMoodEffect(true);
				player.setMoodimg(immmg,imgGame.chatk);
			}else if(otherPlayers != null && otherPlayers.size()>0){
				for (int i = 0; i < otherPlayers.size(); i++) {
					if(otherPlayers.get(i) != null &&id.equals(otherPlayers.get(i).getID())){
						otherPlayers.get(i).setMoodEffect(true);
						otherPlayers.get(i).setMoodimg(immmg,imgGame.chatk);
						break;
					}
				}
			}
		}else if(word.equals("message")){
			String context = (String) obj.get(1);
			int kind  = Integer.parseInt((String) obj.get(2));
			String id = (String) obj.get(3);
			int state = Integer.parseInt((String) obj.get(4));
			// Setting the flag makes Paint show the message icon, which isPointMessage then
			// handles.
			CaChe.isHaveMessage = true;
			Bean_MessageSns mess = new Bean_MessageSns(id, kind);
			mess.text  = context;
			mess.state = state;
			TalreVo.TALREVO.setMessage(mess);
		}else if (word.equals("monster")) {
			// Element 1 is the monster count; the monsters follow from element 2.
			int len = Integer.parseInt((String) obj.get(1));
			monster = new Monster[len];
			for (int i = 0; i < len; i++) {
				monster[i] = (Monster) obj.get(i + 2);
				Allelement.add(monster[i]);
			}
		}else if (word.equals("gold")) {
			int money = Integer.parseInt((String) obj.get(1));	//元宝
			int money1 = Integer.parseInt((String) obj.get(2));
			player.setGold(money,money1);
		}else if (word.equals("gold1")) {
			int gold = Integer.parseInt((String) obj.get(1));
			player.setGold1(gold);
		}else if (word.equals("gold2")) {
			int gold = Integer.parseInt((String) obj.get(1));
			player.setGold2(gold);
		}else if(word.equals("sell")){  //出售
			int money = Integer.parseInt((String) obj.get(1));
			// A sale keeps the first gold amount and replaces the second.
			player.setGold(player.getGold(),money);
		}else if (word.equals("yanhua")) {
			String sicon = (String)obj.get(1);
			String str = (String)obj.get(2);
			int type = Integer.parseInt((String)obj.get(3));
			// The string maps to true only for "true", case ignored.
			boolean hide = new Boolean((String)obj.get(4));
			yanHua=null;
			yanHua=new YanHua(imgGame, str,type,hide,sicon);
		}else if (word.equals("atticon")) {
			actionFlg  = 1;
			ActionData_new actiondata = (ActionData_new) obj.get(1);
			String id = (String) obj.get(2);
			int isWin = Integer.parseInt((String) obj.get(3));//1赢，0输
			actiondata.setText((Bean_FightAward) obj.get(4));
			actiondata.setMonsterId(id);
			actiondata.setIsWin(isWin);
			// Only a monster fight (PK flag 0) touches the map: the opponent images are loaded
			// from action/monster/<name>.png. A win removes the monster and rebuilds the array one
			// shorter; a loss clears its flag so contact can start a new attack.
			if (actiondata.getPkOrAtt() == 0&&monster != null) { // 是否PK
				for (int i = 0; i < monster.length; i++) {
					if(monster[i]!=null&&monster[i].getID().equals(id)){
						actiondata.setMonsterId(id);
						Bitmap[] mon = new Bitmap[actiondata.getOtherplayposition().length];
						for (int j = 0; j < mon.length; j++) {
							mon[j] = StateImage.getImageFromAssetsFile("action/monster/"
											+ actiondata.getOtherplayImg()[j]
											+ ".png");
						}
						actiondata.setMonsters(mon);
						if (isWin==1) { // 胜利才能在地图上消失
							System.out.println("怪物被打死了 ID "+id);
							Allelement.remove(monster[i]);
							monster[i] = null;
							break;
						}
						monster[i].setNoPoint(false);
						break;
					}
				}
				if(isWin==1){
					Monster[] m = new Monster[monster.length-1];
					int count   = 0;
					for (int i = 0; i < monster.length; i++) {
						if(monster[i]!=null){
							m[count] = monster[i];
							count++;
						}
					}
					monster = null;
					monster = m;
				}

			}
			Map<String, SkillAttData> skillMap = (Map<String, SkillAttData>) obj.get(5);
			System.out.println("准备进入战斗");
			TalreVo.TALREVO.del();
			// The battle begins with the transition: state WAITTOACTION and a ToActionEffect of
			// type 1 (2 for consecutive battles).
			gameSceneState = WAITTOACTION;
			toActionEffect = new ToActionEffect(this, actiondata, skillMap,1);
		}else if (word.equals("maltySportsFight")) {
			actionFlg = 2;
			ActionData_new actiondata = (ActionData_new)obj.get(1);
			String id = (String) obj.get(2);
			int isWin = Integer.parseInt( (String)obj.get(3) );
			// The award comes from element 5 of the last round when rounds exist, otherwise from
			// element 5 of this command. Here the skill map is element 4, while "atticon" uses
			// element 5.
			if(maltiSportsFightData.size()>0){
				ArrayList list = maltiSportsFightData.get(maltiSportsFightData.size()-1);
				if(list.size()>=6){
					actiondata.setText((Bean_FightAward)list.get(5));
				}
			}else{
				if(obj.size()>=6){
					actiondata.setText((Bean_FightAward)obj.get(5));
				}
			}
			actiondata.setMonsterId(id);
			actiondata.setIsWin(isWin);
			if (actiondata.getPkOrAtt() == 0&&monster != null) { // 是否PK
				for (int i = 0; i < monster.length; i++) {
					if(monster[i]!=null&&monster[i].getID().equals(id)){
						actiondata.setMonsterId(id);
						Bitmap[] mon = new Bitmap[actiondata.getOtherplayposition().length];
						for (int j = 0; j < mon.length; j++) {
							mon[j] = StateImage.getImageFromAssetsFile("action/monster/"
											+ actiondata.getOtherplayImg()[j]
											+ ".png");
						}
						actiondata.setMonsters(mon);
						if (isWin==1) { // 胜利才能在地图上消失
							System.out.println("怪物被打死了 ID "+id);
							Allelement.remove(monster[i]);
							monster[i] = null;
							break;
						}
						monster[i].setNoPoint(false);
						break;
					}
				}
				if(isWin==1){
					Monster[] m = new Monster[monster.length-1];
					int count   = 0;
					for (int i = 0; i < monster.length; i++) {
						if(monster[i]!=null){
							m[count] = monster[i];
							count++;
						}
					}
					monster = null;
					monster = m;
				}

			}

			Map<String, SkillAttData> skillMap = (Map<String, SkillAttData>) obj.get(4);
			System.out.println("准备进入战斗");
			TalreVo.TALREVO.del();
			gameSceneState = WAITTOACTION;
			toActionEffect = new ToActionEffect(this, actiondata, skillMap,2);
			System.out.println(" maltiSportsFightData>>>>>>>1 "+maltiSportsFightData.size());
			toActionEffect.setList(maltiSportsFightData);

		}else if (word.equals("societyAction")) {
			List actiondata = (List) obj.get(1);
			int defPlayerShenid = (Integer) obj.get(2);
			String skillID = (String) obj.get(3);
			int playerShenid = (Integer) obj.get(4);
			TalreVo.TALREVO.del();
			// Hands the two Shenid values to delToActionEffect2 in the order playerShenid,
			// defPlayerShenid.
			delToActionEffect2(imgGame,this, actiondata, playerShenid, defPlayerShenid, skillID);
		}else if (word.equals("atticonwin")) {
			delWinAction();
		}else if (word.equals("changeYf")) {
			String id = (String) obj.get(1);
			int kind  = Integer.parseInt((String) obj.get(2));
			int mz    = Integer.parseInt((String) obj.get(3));
			Bitmap[] bb = null;
			Sprite headress = null;
			if(id.equals(player.getID())){
				CaChe.yfId = kind;
				CaChe.hair = mz;
				// Clothing id -1 keeps bb and headress null, and those nulls are applied below.
				if (kind==-1) {
					System.out.println("换装结果  没穿衣服");
				}else {
					if(player.getSex()==1){
						switch (CaChe.yfId) {
						case 1:
							bb = imgGame.nanplayerSprite1;
							break;
						case 2:
							bb = imgGame.nanplayerSprite2;
							break;
						case 3:
							bb = imgGame.nanplayerSprite3;
							break;
						case 4:
							bb = imgGame.nanplayerSprite4;
							break;
						default:
							break;
						}
						switch (CaChe.hair) {
						case 1:
							headress = new Sprite(imgGame.NanMz1);
							break;
						case 2:
							headress = new Sprite(imgGame.NanMz2);
							break;
						case 3:
							headress = new Sprite(imgGame.NanMz3);
							break;
						case 4:
							headress = new Sprite(imgGame.NanMz4);
							break;
						default:
							break;
						}
					}else {
						switch (CaChe.yfId) {
						case 1:
							bb = imgGame.nvplayerSprite1;
							break;
						case 2:
							bb = imgGame.nvplayerSprite2;
							break;
						case 3:
							bb = imgGame.nvplayerSprite3;
							break;
						case 4:
							bb = imgGame.nvplayerSprite4;
							break;
						default:
							break;
						}
						switch (CaChe.hair) {
						case 1:
							headress = new Sprite(imgGame.NvMz1);
							break;
						case 2:
							headress = new Sprite(imgGame.NvMz2);
							break;
						case 3:
							headress = new Sprite(imgGame.NvMz3);
							break;
						case 4:
							headress = new Sprite(imgGame.NvMz4);
							break;
						default:
							break;
						}
					}
				}
				player.setSpriteArrayImg(bb);
				player.setHeaddress(headress);
				player.setFormSequence(player.getFormSequence());
			}else {
				for (int i = 0; i < otherPlayers.size(); i++) {
					if(otherPlayers.get(i)!=null&&id.equals(otherPlayers.get(i).getID())){
						if (kind==-1) {
							System.out.println("换装结果  没穿衣服");
						}else {
							if(otherPlayers.get(i).getSex()==1){
								switch (kind) {
								case 1:
									bb = imgGame.nanplayerSprite1;
									break;
								case 2:
									bb = imgGame.nanplayerSprite2;
									break;
								case 3:
									bb = imgGame.nanplayerSprite3;
									break;
								case 4:
									bb = imgGame.nanplayerSprite4;
									break;
								default:
									break;
								}
								switch (mz) {
								case 1:
									headress = new Sprite(imgGame.NanMz1);
									break;
								case 2:
									headress = new Sprite(imgGame.NanMz2);
									break;
								case 3:
									headress = new Sprite(imgGame.NanMz3);
									break;
								case 4:
									headress = new Sprite(imgGame.NanMz4);
									break;
								default:
									break;
								}
							}else {
								switch (kind) {
								case 1:
									bb = imgGame.nvplayerSprite1;
									break;
								case 2:
									bb = imgGame.nvplayerSprite2;
									break;
								case 3:
									bb = imgGame.nvplayerSprite3;
									break;
								case 4:
									bb = imgGame.nvplayerSprite4;
									break;
								default:
									break;
								}
								switch (mz) {
								case 1:
									headress = new Sprite(imgGame.NvMz1);
									break;
								case 2:
									headress = new Sprite(imgGame.NvMz2);
									break;
								case 3:
									headress = new Sprite(imgGame.NvMz3);
									break;
								case 4:
									headress = new Sprite(imgGame.NvMz4);
									break;
								default:
									break;
								}
							}
						}
						// Other players keep the new ids so that "otherplayerloading" can rebuild
						// their images later.
						otherPlayers.get(i).setTouid(mz);
						otherPlayers.get(i).setShenid(kind);
						otherPlayers.get(i).setSpriteArrayImg(bb);
						otherPlayers.get(i).setHeaddress(headress);
						otherPlayers.get(i).setFormSequence(player.getFormSequence());
					}
				}
			}
		}else if (word.equals("changeLive")) {
			int lv = Integer.parseInt((String) obj.get(1));
			int Jy = Integer.parseInt((String) obj.get(2));
			int ZJy = Integer.parseInt((String) obj.get(3));
			int Up  = Integer.parseInt((String) obj.get(4));//0 表示没有升级
			if ( Up==1) {
				player.setLiveBool(true);
			}
			player.setLv(lv);
			player.setJy(Jy);
			player.setZjy(ZJy);
		}else if (word.equals("missionimg")) {
			int len = Integer.parseInt((String) obj.get(1));
			// Pairs start at element 2: an id at each even index and its Byte kind right after it,
			// so len 6 gives the pairs (2,3) and (4,5). Kinds 1..3 select npcType 5..7, and kind 4
			// clears the marker.
			String[] id = new String[(len-2)/2];
			byte[] kind = new byte[(len-2)/2];
			for (int i = 2; i < len; i++) {
				if (i%2==0) {
					id[(i-2)/2] = (String) obj.get(i);
					kind[(i-2)/2] = (Byte) obj.get(i+1);
				}
			}
			if(npc!=null){
				for (int i = 0; i < npc.length; i++) {
					for (int j = 0; j < kind.length; j++) {
						if (npc[i].getID().equals(id[j])) {
							switch (kind[j]) {
							case 1:
								npc[i].setTypeImg(Scene.getImggame().npcType[5]);
								break;
							case 2:
								npc[i].setTypeImg(Scene.getImggame().npcType[6]);
								break;
							case 3:
								npc[i].setTypeImg(Scene.getImggame().npcType[7]);
								break;
							case 4:
								npc[i].setTypeImg(null);
								break;
							default:
								break;
							}
						}
					}
				}
			}
		}else if (word.equals("jiangli")) {
			if(jlSprite == null){
				// Two images, five frames each, make the helper slot blink; it replaces gameui[5],
				// the id-7 slot, until "lingjianguanbi" puts the helper image back.
				jlSprite = new Sprite(new Bitmap[]{imgGame.awardb,imgGame.awards});
				int[] aCountArray = {0,0,0,0,0,1,1,1,1,1};
				jlSprite.setFormSequence(aCountArray);
				jlSprite.setSpriteX(596);
				jlSprite.setSpriteY(-275);
			}
			jlSprite.setHide(false);
			if(gameui==null){
				init();
			}
			gameui[5] = new GameUi(7, 599, 5, jlSprite);
		}else if (word.equals("lingjianguanbi")) {
			jlSprite.setHide(true);
			gameui[5] = new GameUi(7, 599, 5, imgGame.helper);
		}else if (word.equals("award")) {
			// Five frames each of images 0..4 (25 entries); awardPaint hides the award at position
			// 19.
			int[] aCountArray = {0,0,0,0,0,1,1,1,1,1,2,2,2,2,2,3,3,3,3,3,4,4,4,4,4};
			imgGame.award.setFormSequence(aCountArray);
			imgGame.award.setSpriteX(260);
			imgGame.award.setSpriteY(-185);
			imgGame.award.setHide(false);
		}else if (word.equals("explore")) {
			int num   = Integer.parseInt((String) obj.get(1));
			if(imgGame.explore!=null){
				imgGame.explore.setSpriteX(532);
				imgGame.explore.setSpriteY(-275);
				imgGame.explore.setHide(false);
			}
			// 3 and 2 select blinking pairs (3/4 and 1/2); any other value shows a still frame 0.
			if(num==3){
				int[] aCountArray = {3,3,3,3,3,4,4,4,4,4};
				imgGame.explore.setFormSequence(aCountArray);
			}else if(num==2){
				int[] aCountArray = {1,1,1,1,1,2,2,2,2,2};
				imgGame.explore.setFormSequence(aCountArray);
			}else{
				int[] aCountArray = {0};
				imgGame.explore.setFormSequence(aCountArray); 	//序列帧数组
			}
		}else if(word.equals("achievement")){
			achievementid = (String) obj.get(1);
			achievementfont = StateImage.getImageFromAssetsFile("ui/achievementfont/"+achievementid+".png");
			achievementpoint = Integer.parseInt((String) obj.get(2));
			achievementtext = (String) obj.get(3);
			imgGame.achievementframe.setFormSequence(achievementarr1); 	//序列帧数组
			imgGame.achievementframe.setSpriteX(achievementXY[0]);
			// Both sprites are placed relative to achievementXY with the 280 shift and restart at
			// position 0, and the switch makes achievementPaint draw them.
			imgGame.achievementframe.setSpriteY(achievementXY[1]-280);
			imgGame.achievementframe.setIndexForm(0);
			imgGame.achievementframe.setHide(false);
			imgGame.achievementcomplete.setFormSequence(achievementarr2);
			imgGame.achievementcomplete.setSpriteX(achievementXY[0]+250);
			imgGame.achievementcomplete.setSpriteY(achievementXY[1]-30-280);
			imgGame.achievementcomplete.setIndexForm(0);
			imgGame.achievementcomplete.setHide(false);

			achievementSwitch = true;
		}else if (word.equals("nextbattle")) {
			// The icon sheet has 5 frames in one row; nextbattle() starts dropping it on the next
			// paint.
			nextbattleImg=new Sprite(imgGame.nextbattle,5,1);
			isnextbattle = true;
			isnextbattleindex = (String) obj.get(1);
		}
		// Empties the caller's list once the command has been handled.
		obj.clear();
	}

	public void setGameSceneState(int gameSceneState) {
		this.gameSceneState = gameSceneState;
	}
	/**
	 * 按显示开关隐藏或显示其他玩家
	 */
	public void setHideOplayer() {
		if(otherPlayers != null){
			for (int i = 0; i < otherPlayers.size(); i++) {
				if(otherPlayers.get(i) != null)
					otherPlayers.get(i).setHide(Constant.PlayerSwitch);
			}
		}else{
			return;
		}
	}

	/**
	 * @param isGetTreasure
	 *            void
	 */
	public void setIsGetTreasure(int isGetTreasure) {
		this.isGetTreasure = isGetTreasure;
	}

	public void setIsHaveSocietyMessage(int isHaveSocietyMessage) {
		this.isHaveSocietyMessage = isHaveSocietyMessage;
		// Swaps icon 7 only when the side icons exist; otherwise init() picks the icon from this
		// flag when it builds them.
		if(gameUi2!=null&&gameUi2[7]!=null){
			if(isHaveSocietyMessage==-1){
				gameUi2[7] = new GameUi2(7, imgGame.society,0);
			}else{
				gameUi2[7] = new GameUi2(7, sprite,0);
			}
		}
	}

	public void setJtSprite(Sprite jtSprite) {
		JtSprite = jtSprite;
	}

	public void setMaltiSportsFightData(List<ArrayList> maltiSportsFightData) {
		this.maltiSportsFightData = maltiSportsFightData;
	}

	public void setMap(MapManage map) {
		this.map = null;
		this.map = map;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setPlayer(MyPlayer player) {
		this.player = player;
	}

	public void setQuickSwitch1(boolean quickSwitch1) {
		this.quickSwitch1 = quickSwitch1;
	}

	public void setTreaOpen(Bitmap[] treaOpen) {
		this.treaOpen = treaOpen;
	}

	/**
	 * 初始化宝箱光效和开宝箱光效
	 */
	public void treaBoxInit() {
		int aCountArray1[] = {0,1,2,3,4,5,6,7,8,9,10,11,12,};
		Bitmap bb = StateImage.getImageFromAssetsFile("ui/baowujiefeng/guangxiao.png");
		// Glow over the treasure icon: 13 frames at (440,129).
		treaBox = new Sprite(bb,13,1);
		treaBox.setFormSequence(aCountArray1);
		treaBox.setSpriteX(440);
		treaBox.setSpriteY(129);

		aCountArray1 = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13};
		bb = StateImage.getImageFromAssetsFile("ui/baowujiefeng/guangxiao1.png");
		getTrea = new Sprite(bb,14,1);
		getTrea.setFormSequence(aCountArray1);
		getTrea.setSpriteX(363);
		// Y -110 is screen Y 170 under the 280 shift, so this glow lines up with treaOpen[0],
		// drawn at (363,170).
		getTrea.setSpriteY(-110);
	}

	/**
	 * @param canvas
	 * @param paint
	 *            void
	 */
	public void treaOpenPaint(Canvas canvas, Paint paint) {
		// count is checked before it is raised, so the opened treasure is drawn 51 times before it
		// clears.
		if(count>50){
			treaOpen  = null;
			count = 0;
		}else{
			paint.setTextSize(20);
			count++;
			canvas.drawBitmap(treaOpen[1], 250, 150, paint);
			canvas.drawBitmap(treaOpen[0], 363, 170, paint);
			getTrea.Paint(canvas, paint, 0);
			int twidth = (int) paint.measureText(name);
			// Centres the name in a 305 px area starting at X 250: a 105 px name starts at 350. It
			// is measured at size 20, the size it is drawn at.
			DraraRel.paintName(name, canvas, paint, (305-twidth)/2+250, 275,
					Color.BLACK, Color.YELLOW);
			paint.setTextSize(16);
		}
	}
}
