/*
 * Static helpers for local file input and output: one deletes a named entry from a directory, one
 * reads a byte payload from a stream in one of two framings, and two write bytes to the path
 * formed by joining a directory string and a file name. Every method catches its own exceptions
 * and signals failure through its return value: false, or null for the reader. The read and
 * save-from-stream methods both accept a payload that starts with a 4-byte length.
 */
package com.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtile 
	{
	private final static int READ_FROM_LOCAL=1;
	
	/**
	 * 
	 * @param path 路径
	 * @param filename 文件名
	 */
	public static boolean deleteFile(String path,String filename)
	{
		// Returns the result of the last matching delete, or false when no entry has that name;
		// path must name a readable directory, because listFiles returns null otherwise.
		boolean b=false;
		File f1 = new File(path);
		File[] f = f1.listFiles();
		for (int i = 0; i < f.length; i++)
		{
			if (f[i].getName().equals(filename)) 
			{
				b=f[i].delete();
			}
		}
		return b;
	}
	
	/**
	 * 
	 * @param is
	 * @param type 为数据流的类型 为1 数据流不存前一个byte 如果是网络流 请输入其他的大于1的数
	 * @return 
	 */
	public static byte[] readFileContentFromInputStream(InputStream is,int type)
	{
		byte[] b =null;
		try 
		{
			switch(type)
			{
				case READ_FROM_LOCAL:
				{
					// Local framing: the first byte (0 to 255) gives how many header bytes to
					// skip, so a first byte of 4 discards the next four bytes; whatever
					// available() then reports is read as the payload.
					is.skip(is.read());
					b=new byte[is.available()];
					is.read(b);
					is.close();
				}
				break;
				default:
				{
					// Any type other than 1 requires a DataInputStream; any other stream class
					// throws ClassCastException, which is caught, and null is returned.
					DataInputStream dis=(DataInputStream)is;
					int len = dis.readInt();
					System.err.println("从网络上读取的数据长度："+len);
					if(len<0)
					{
						throw new IOException("invalid length: "+len);
					}
					// The initial buffer is capped at 1024 bytes so that a large declared length
					// does not allocate everything up front.
					ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(len, 1024));
					int readLen = 0;
					int l=0;
					while(readLen<len)
					{
						byte[] bt = new byte[1024];
						l = dis.read(bt, 0, Math.min(bt.length, len-readLen));
						System.err.println("每次读取长度："+l);
						// Each read asks only for the bytes still owed, so nothing past len is
						// consumed; a stream that ends early yields fewer than len bytes here.
						if(l==-1)
						{
							break;
						}
						bos.write(bt, 0, l);
						readLen+=l;
					}
					b = bos.toByteArray();
					System.err.println("读取完毕："+b[10]);
				}
				break;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		// Stays null if any step throws, including a negative length.
		return b;
	}
	
	/**
	 * 
	 * @param b
	 * @param f 路径
	 * @param filename 文件名
	 * @return
	 */
	public static boolean savaFileToLocalFromContent(byte[]b,String f,String filename)
	{
		boolean bool=false;
		
		try 
		{
			File fl=new File(f);
			File[] ff=fl.listFiles();
			// The directory and the name are joined with no separator, so f must end with one, for
			// example "/data/" + "a.bin".
			File file=new File(f+filename);
			// Deletes any existing entry with the same name first, so createNewFile starts from an
			// empty file.
			for (int i = 0; i < ff.length; i++)
			{
				if(ff[i].getName().equals(filename))
				{
					ff[i].delete();
				}
			}
			file.createNewFile();
			FileOutputStream fos=new FileOutputStream(file);
			fos.write(b);
			fos.flush();
			fos.close();
			bool=true;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
		
		return bool;
	}
	
	/**
	 * 
	 * @param dis
	 * @param f 路径
	 * @param filename 文件名
	 * @return
	 */
	public static boolean savaFileToLocalFromInputStream(DataInputStream dis,String f,String filename)
	{
		boolean bool=false;
		try 
		{
			// Reads a 4-byte big-endian count and then exactly that many bytes; readFully throws
			// EOFException if the stream ends early, and the method then returns false with no
			// file written. A count of 0 writes an empty file.
			int count=dis.readInt();
			System.err.println("数据长度："+count);
			if(count<0)
			{
				throw new IOException("invalid length: "+count);
			}
			ByteArrayOutputStream bos=new ByteArrayOutputStream(Math.min(count, 1024));
			byte[] buf=new byte[1024];
			int remaining=count;
			while(remaining>0)
			{
				int n=Math.min(remaining, buf.length);
				dis.readFully(buf, 0, n);
				bos.write(buf, 0, n);
				remaining-=n;
			}
			byte[] b=bos.toByteArray();
			File fi=new File(f+filename);
			
			if(fi.exists())
			{
				fi.delete();
				fi.createNewFile();
			}
			else
			{
				fi.createNewFile();
			}
			
			FileOutputStream fos=new FileOutputStream(fi);
			fos.write(b);
			fos.flush();
			fos.close();
			bool=true;
		} 
		catch (Exception e) 
		{
			bool=false;
			e.printStackTrace();
		}		
		
		return bool;
	}
}
