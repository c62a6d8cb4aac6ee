/*
 * Keeps game records in SharedPreferences files named "xqwd" plus a suffix, all under key "1", as
 * one string with '@' before each field. Each record has six fields, the newest record comes
 * first, and at most four records (24 fields) are kept. Saving removes any stored record whose
 * second field equals the new record's second field, then puts the new record in front. A separate
 * "lasttime" file holds a single five-field record. getList does all the parsing and drops empty
 * fields.
 */
package com.util;

import android.content.SharedPreferences;

import cn.mm.g300002776380.MainActivity;

import java.util.ArrayList;

public class Save
{
	public static String fileName="xqwd";
	/*************************************************************************
	 *                                         适合多主人公的xml 存档管理
	 * ***********************************************************************/

	/**
	 * 
	 * 
	 * @param filename
	 *            文件名
	 * 
	 * 
	 * @return
	 */
	public static SharedPreferences openShared(String filename)
	{
		// Mode 0 opens the file as private to the app.
		SharedPreferences pre = MainActivity.main.getSharedPreferences(fileName+filename,
				0);
		return pre;
	}

	/**
	 * @return 每6项为一条记录，以@分隔
	 */
	public static String[][] open(String filename)
	{
		SharedPreferences pre = openShared(filename);
		String str1 = pre.getString("1", "");

		// A missing or empty entry yields null.
		if (str1.length() == 0)
		{
			return null;
		}
		else
		// 当文件不存在，就返回null
		{
			ArrayList ar = getList(str1, '@');
			// Integer division drops a trailing partial record: 13 fields give two records, and
			// the 13th field is ignored.
			String[][] file = new String[ar.size() / 6][6];

			int s = 0;
			for (int i = 0; i < ar.size() / 6; i++)
			{
				for (int k = 0; k < 6; k++)
				{
					file[i][k] = ar.get(s).toString();
					s++;
				}

			}
			return file;
		}

	}


	public static String openfrist(String s)
	{
		SharedPreferences pre = openShared(s);
		String str = pre.getString("1", "");
		if (str.length() == 0)
		{
			// With no stored data, returns a fixed placeholder string; otherwise returns the first
			// field of the newest record.
			return "无";
		}
		else
		{
			ArrayList ar = getList(str, '@');
			String[][] name = new String[ar.size() / 6][6];

			int s1 = 0;
			for (int i = 0; i < ar.size() / 6; i++)
			{
				for (int k = 0; k < 6; k++)
				{
					name[i][k] = ar.get(s1).toString();
					s1++;
				}

			}
			return name[0][0];
		}
	}



	public static void save(String id, String filename)
	{
		SharedPreferences pre = openShared(filename);
		SharedPreferences.Editor e = pre.edit();

		String str1 = pre.getString("1", "");
		// deletesame reads the second field of id, so id must contain at least two '@'-separated
		// fields.
		str1 = deletesame(id, str1);

		String id1 = id + str1;

		ArrayList ar = getList(id1, '@');
		// Keeps only the first 24 fields: with five stored records (30 fields), the oldest record
		// is dropped.
		if (ar.size() > 24)
		{
			String[] chaozhidaohang = new String[24];
			String chaozhidaohang1 = "";
			for (int i = 0; i < 24; i++)
			{
				chaozhidaohang[i] = "@" + ar.get(i).toString();
				chaozhidaohang1 += chaozhidaohang[i];
			}
			e.putString("1", chaozhidaohang1);
		}
		else
		{
			e.putString("1", id1);
		}
		e.commit();

	}

	/**
	 * 删除
	 * 
	 * @param id
	 * @param filename
	 */
	public static void savedel(String id, String filename)
	{
		SharedPreferences pre = openShared(filename);
		SharedPreferences.Editor e = pre.edit();

		String str = pre.getString("1", "");
		str = deletesame(id, str);
		// After removing matching records, this also drops whichever record is now first, and
		// deletebegin needs at least six fields to remain. Then id is placed in front.
		str = deletebegin(str);
		id = id + str;

		ArrayList ar = getList(id, '@');
		if (ar.size() > 24)
		{
			String[] chaozhidaohang = new String[24];
			String chaozhidaohang1 = "";
			for (int i = 0; i < 24; i++)
			{
				chaozhidaohang[i] = "@" + ar.get(i).toString();
				chaozhidaohang1 += chaozhidaohang[i];
			}
			e.putString("1", chaozhidaohang1);
		}
		else
		{
			e.putString("1", id);
		}
		e.commit();

	}

	private static String deletesame(String id, String s)
	{
		ArrayList ar2 = getList(id, '@');
		ArrayList ar = getList(s, '@');
		// Visits indices 1, 7, 13 and so on, which is the second field of each six-field record.
		for (int i = 1; i < ar.size(); i = i + 6)
		{
			String fds = ar.get(i).toString();
			String ds = ar2.get(1).toString();
			if (fds.equals(ds))
			{
				ar.remove(i - 1);
				ar.remove(i - 1);
				ar.remove(i - 1);
				ar.remove(i - 1);
				ar.remove(i - 1);
				ar.remove(i - 1);
			}
		}
		// Rebuilds the string with '@' before every field, so [a, b] becomes "@a@b".
		String[] chaozhidaohang = new String[ar.size()];
		String chaozhidaohang1 = "";
		for (int i = 0; i < chaozhidaohang.length; i++)
		{
			chaozhidaohang[i] = "@" + ar.get(i).toString();
			chaozhidaohang1 += chaozhidaohang[i];
		}
		s = chaozhidaohang1;
		return s;
	}

	private static ArrayList<StringBuffer> getList(String str, char c)
	{
		if (str == null)
		{
			return null;
		}
		char[] a = str.toCharArray();
		ArrayList<StringBuffer> list = new ArrayList<StringBuffer>();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < a.length; i++)
		{
			if (a[i] == c)
			{
				StringBuffer sb1 = new StringBuffer(sb);
				if (sb1.length() > 0)
					list.add(sb1);
				sb.setLength(0);
			}
			else
			{
				sb.append(a[i]);
			}
			// The last piece has no separator after it, so it is added once the final character is
			// reached.
			if (i == a.length - 1)
			{
				StringBuffer sb1 = new StringBuffer(sb);
				if (sb1.length() > 0)
					list.add(sb1);
				sb.setLength(0);
			}
		}

		return list;
	}
	private static String deletebegin(String s)
	{
		ArrayList ar = getList(s, '@');
		// 去除第一条记录（前6项）
		ar.remove(0);
		ar.remove(0);
		ar.remove(0);
		ar.remove(0);
		ar.remove(0);
		ar.remove(0);
		String[] chaozhidaohang = new String[ar.size()];
		String chaozhidaohang1 = "";
		for (int i = 0; i < chaozhidaohang.length; i++)
		{
			chaozhidaohang[i] = "@" + ar.get(i).toString();
			chaozhidaohang1 += chaozhidaohang[i];
		}
		return chaozhidaohang1;

	}

	public static void savelastdata(String shuzi2,String shuzi,String jinbi,String xingming,int zuozhu)
	{
		SharedPreferences pre=openShared("lasttime");
		SharedPreferences.Editor e=pre.edit();
		// Because getList drops empty fields, an empty argument would shift every later field to a
		// lower index when the record is read back.
		String s=shuzi2+"@"+shuzi+"@"+jinbi+"@"+xingming+"@"+zuozhu;
		System.out.println("储存玩家默认服务器-----》"+s);
		e.putString("1", s);
		e.commit();
		
		
	}
	
	public static String[] openlastdata()
	{
		SharedPreferences pre=openShared("lasttime");
		String s=pre.getString("1", "");
		System.out.println("取出默认服务器内容"+s);
		if (s.length()==0)
		{
			return null;
		}
		else
		// 当文件不存在，就返回null
		{
			ArrayList ar = getList(s, '@');
			String[] file = new String[ar.size()];
			

			int s1 = 0;
			for (int i = 0; i < ar.size(); i++)
			{
			
					file[s1] = ar.get(s1).toString();					
					s1++;
				
			}
			
			
			
			return file;
		}	
		
	}
	
}
