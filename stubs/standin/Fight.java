/*
 * Part of the stand-in game server (see GameServer): a fight with a monster of the scene (1034),
 * fought out here round by round from the player's level, skipping its playback for 5 gold (1090),
 * and its end (1035) with the exp, silver and level it brings, or the way back after a loss.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;

public class Fight {

	static void register(final GameServer g) {
		g.on(1034, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				in.readUTF();
				in.readInt();
				Account a = s.account;
				String[] m = monster(a.scene, id);
				if (m == null || World.defeated(a).contains(id)) {
					s.send(new Packet(4019).u("怪物已经不在了").i(0));
					return;
				}
				int hp = 100 + 20 * a.lv, attack = 10 + 5 * a.lv, enemy = Integer.parseInt(m[5]);
				Packet rounds = new Packet(0);
				int n = 0;
				while (hp > 0 && enemy > 0) {
					boolean ours = n % 2 == 0;
					int damage = ours ? attack : Integer.parseInt(m[6]);
					rounds.i(hp).i(0).i(enemy).i(0).i(ours ? 1 : 2).i(0).i(0).i(100).i(200).i(damage).i(1);
					if (ours) {
						enemy -= damage;
					} else {
						hp -= damage;
					}
					n++;
				}
				boolean won = enemy <= 0;
				a.state.put("fight.pending", won ? id : "");
				byte[] r = rounds.toBytes();
				s.send(new Packet(4045).i(0).z(Missions.lastFight(s)).u(id).i(1).i(1).u(id).u(m[2]).u(m[3]).i(0).i(1).i(1).u(a.id)
						.u(a.name).u("").i(0).i(0).i(0).i(won ? 1 : 0).i(n)
						.bytes(java.util.Arrays.copyOfRange(r, 4, r.length)).i(Integer.parseInt(m[7]))
						.i(Integer.parseInt(m[8])).i(0).i(0).z(false));
			}
		});
		// skip the playback: 5 gold
		g.on(1090, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				if (a.gold < 5) {
					s.send(new Packet(4019).u("元宝不足，快去充值吧！").i(1));
					return;
				}
				a.gold -= 5;
				s.send(new Packet(4100));
				s.send(Arena.money(a));
			}
		});
		// the fight's end: a win takes the reward, a loss goes back to the scene's entrance
		g.on(1035, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				boolean finished = in.readBoolean();
				in.readInt();
				String id = in.readUTF();
				Account a = s.account;
				Object pending = a.state.remove("fight.pending");
				if (!finished) {
					a.col = 2;
					World.enterScene(s);
					return;
				}
				s.send(new Packet(4046).i(0));
				String[] m = monster(a.scene, id);
				if (m == null || !id.equals(pending)) {
					return;
				}
				World.defeated(a).add(id);
				Missions.killed(s, id);
				a.exp += Integer.parseInt(m[7]);
				a.silver += Integer.parseInt(m[8]);
				boolean up = false;
				while (a.exp >= a.expNext) {
					a.exp -= a.expNext;
					a.lv++;
					a.expNext = a.lv * 100;
					up = true;
				}
				s.send(new Packet(4048).z(up).b(a.lv).i(a.exp).i(a.silver).i(a.expNext));
			}
		});
	}

	/** A monster of the scene, as World.MONSTERS lists it. */
	static String[] monster(String scene, String id) {
		for (String[] m : World.MONSTERS) {
			if (m[0].equals(scene) && m[1].equals(id)) {
				return m;
			}
		}
		return null;
	}
}
