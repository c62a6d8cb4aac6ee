/*
 * Part of the stand-in game server (see GameServer): the VIP page, the payment messages, buying
 * stamina, and what two NPCs answer (the feedback question and the park ticket). It credits no
 * money for any payment message: it has no billing or card service to confirm a payment, so
 * every order stays unpaid and is only recorded.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Registers handlers on the GameServer for the VIP, payment, stamina, feedback and ticket
 * commands, and each answers through Session.send. The VIP reply is always the same, and the
 * payment channel sends the client's int straight back. Each account's data lives in Account.state
 * under pay.orders, pay.feedback and pay.ticket, and the lists are made on first use. Buying
 * stamina uses the client's row to index both tables, so row 1 costs 40 yuanbao and gives 50
 * stamina. The ticket picture draws eight bars for each character of the id, 4 pixels apart, each
 * 1 or 2 pixels wide according to its bit.
 */
public class Pay {
	/** Yuan paid in all to reach VIP1 (the table the VIP page explains). */
	static final int VIP1 = 10;
	/** The stamina rows: yuanbao each costs and stamina each gives. */
	static final int[] STAMINA_COST = { 20, 40, 70 }, STAMINA = { 20, 50, 100 };
	/** The NPCs that answer 1005 from this module. */
	public static final String QUESTION_NPC = "Y0071", TICKET_NPC = "Y0031";
	static final String UNPAID = "订单未支付，未获得元宝";

	static void register(final GameServer g) {
		// the VIP page: nothing is ever credited, so VIP 0 with nothing paid, VIP1 ahead
		g.on(1057, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(new Packet(4069).i(0).i(0).i(VIP1));
			}
		});
		// the payment channel: the client's channel is answered back
		g.on(3000, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(new Packet(6000).i(in.readInt()));
			}
		});
		// an order reported paid by the billing listener (11000) or an Alipay order (20000): no
		// payment service confirms it, so it is recorded as unpaid and nothing is credited
		GameServer.Handler unpaid = new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				orders(s.account).add(in.readInt());
				s.send(new Packet(4019).u(UNPAID).i(1));
			}
		};
		g.on(11000, unpaid);
		g.on(20000, unpaid);
		// buy stamina with yuanbao
		g.on(1076, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int row = in.readInt();
				if (a.gold < STAMINA_COST[row]) {
					s.send(new Packet(4019).u("元宝不足，快去充值吧！").i(1));
				} else {
					a.gold -= STAMINA_COST[row];
					a.energy += STAMINA[row];
					s.send(Arena.money(a));
					s.send(new Packet(4019).u("购买成功，体力+" + STAMINA[row] + "，现有体力" + a.energy).i(1));
				}
			}
		});
		// the feedback typed into the question box
		g.on(1060, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				feedback(s.account).add(in.readUTF());
				s.send(new Packet(4019).u("感谢您的反馈！").i(1));
			}
		});
		// claim the park ticket: its picture
		g.on(1026, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.account.state.put("pay.ticket", Boolean.TRUE);
				byte[] png = ticket(s.account);
				s.send(new Packet(4031).i(png.length).bytes(png));
			}
		});
	}

	/**
	 * What the question and ticket NPCs answer to 1005 (the NPC's function); false for any other
	 * NPC. The ticket NPC offers the ticket once, then says it was claimed.
	 */
	public static boolean npc(Session s, String npcId) throws IOException {
		if (QUESTION_NPC.equals(npcId)) {
			s.send(new Packet(4071).u("书生").u("少侠在江湖中可曾遇到什么难题？请写下来，我转告掌门。"));
		} else if (TICKET_NPC.equals(npcId)) {
			if (s.account.state.containsKey("pay.ticket")) {
				s.send(new Packet(4030).b(1).u("你已经领取过门票了。").u("园丁"));
			} else {
				s.send(new Packet(4030).b(2).u("芙蓉园今日开园，送你一张电子门票，点确定领取。").u("园丁"));
			}
		} else {
			return false;
		}
		return true;
	}

	/** The unpaid orders of an account (pay codes or amounts, as the client sent them). */
	@SuppressWarnings("unchecked")
	public static List<Integer> orders(Account a) {
		if (!a.state.containsKey("pay.orders")) {
			a.state.put("pay.orders", new ArrayList<Integer>());
		}
		return (List<Integer>) a.state.get("pay.orders");
	}

	/** The feedback an account has sent. */
	@SuppressWarnings("unchecked")
	public static List<String> feedback(Account a) {
		if (!a.state.containsKey("pay.feedback")) {
			a.state.put("pay.feedback", new ArrayList<String>());
		}
		return (List<String>) a.state.get("pay.feedback");
	}

	/** The ticket's picture: a card with a bar code made from the account id. */
	static byte[] ticket(Account a) throws IOException {
		BufferedImage img = new BufferedImage(350, 165, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xF4E3B5));
		g.fillRect(0, 0, 350, 165);
		g.setColor(new Color(0xB03A2E));
		g.fillRect(0, 0, 350, 40);
		g.setColor(Color.BLACK);
		int x = 30;
		for (char c : a.id.toCharArray()) {
			for (int bit = 0; bit < 8; bit++) {
				g.fillRect(x, 70, (c >> bit & 1) + 1, 60);
				x += 4;
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
