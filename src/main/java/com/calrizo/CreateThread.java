package com.calrizo;

/**
 * 加载图片多线程
 *
 */
public class CreateThread extends Thread {
	private boolean end;
	
	private int addState = -1;
	
	private SceneManage sceneManage;
	/**
	 * The thread starts here, so its first pass runs any request already set (or none) and waits until
	 * setLoadState sets a new request.
	 */
	public CreateThread(SceneManage parent) {
		sceneManage = parent;
		start();
	}

	@Override
	public void run() {
		while(!end) {
			int state;
			synchronized (this) {
				state = addState;
				// Cleared so that a later wake-up with no new request does not repeat the last switch.
				addState = -1;
			}
			switch (state) {
			case 1:
				sceneManage.getImggame().delGameImg();//删除游戏界面内存
				sceneManage.DelGameScene();
				//创建菜单内存
				sceneManage.getImgmenu().createImg();
				sceneManage.setGameImgIsCreate(false);
				break;
			case 2:
				sceneManage.DelAllScene(false);
				sceneManage.getImgmenu().delMenuImg();//删除菜单内存
				sceneManage.getImggame().createImg();//创建游戏界面
				sceneManage.setGameImgIsCreate(true);
				break;
			}
			//删除正在切换场景线程
			sceneManage.delCreateThread();
			synchronized (this) {
				try {
					while (addState == -1) {
						wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setLoadState(int s) {
		sceneManage.setSceneState(SceneManage.LOAD);
		synchronized (this) {
			addState = s;
			this.notify();
		}
	}
}
