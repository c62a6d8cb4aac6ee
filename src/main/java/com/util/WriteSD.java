/*
 * Manages a folder named "xqwd" on external storage. The folder holds updata.txt, whose text is
 * parsed as an integer. readTxt creates the folder and writes "1" on the first run; on later runs
 * it reads the file back. createFolder just delegates to readTxt. Bitmaps are decoded from any
 * given path and saved as JPEG under the storage root.
 */
package com.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class WriteSD 
{
	// 用于存储的文件夹名字
	private String pathFolder="xqwd";
	
	public void createFolder()
	{
		this.readTxt();
	}

	// 创建保存最新记录的文件
	public void createTxt(File paths,String as)
	{
		try
		{
			FileOutputStream fout = new FileOutputStream(paths
						.getPath()
						+ "/"
						+ pathFolder
						+ "/"
						+ "updata.txt", false);
			// The text is written in gb2312; any exception is only recorded with fillInStackTrace
			// and is not reported to the caller.
			OutputStreamWriter output = new OutputStreamWriter(fout,"gb2312");
			output.write(as);
			output.flush();
			output.close();
			fout.close();

		} catch (Exception e)
		{
			e.fillInStackTrace();
		}

	}

	// 读取SD中的图片
	public Bitmap readSd(String filePath)
	{
		Bitmap bit=null;

		// Returns null when the file is missing or cannot be decoded.
		File file=new File(filePath);
		try{
			if(file.exists()){
				bit=BitmapFactory.decodeFile(filePath);
				return bit;
			}
		}catch (Exception e) {
			e.fillInStackTrace();
		}
		return null;
	}
	
	//读取SD里面的updata.txt
	public int readTxt()
	{
		String state = Environment.getExternalStorageState();
		int a;
		// Returns 0 when external storage is not mounted, or when reading or parsing fails.
		if(state.equals(Environment.MEDIA_MOUNTED))//检测SD 卡是否存在
		{
			File sdpath =Environment.getExternalStorageDirectory();
			
			
			{
				File file =new File(sdpath, pathFolder);
				if(!file.exists())
				{
					file.mkdir();
					createTxt(sdpath,"1");
					return 1;//文件夹不存在时创建并返回1
				}
				
			}
			
			BufferedReader bread=null;
			try 
			{
				FileInputStream in =new FileInputStream(sdpath.getCanonicalPath()+"/"+pathFolder+"/"+"updata.txt");
				bread=new BufferedReader(new InputStreamReader(in));
				StringBuilder str=new StringBuilder("");
				String data="";
				// Lines are joined with no separator, so a file holding "1" and "2" on separate
				// lines parses as 12.
				while ((data=bread.readLine())!=null) 
				{
					str.append(data);
					
				}
				System.out.println("读取的内容---"+str.toString());
				a=Integer.parseInt(str.toString());
				return a;
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			finally
			{
				if(bread!=null) try{bread.close();}catch(Exception e){}
			}
			
		}
		return 0;	
	}

	// 把文件写入SD中
	public void writeSd(Bitmap bit,String filename)
	{
		// filename is resolved against the external storage root; the JPEG is written at quality
		// 100.
		File sdpath = Environment.getExternalStorageDirectory();
		File file = new File(sdpath, filename);

		try{
			   FileOutputStream fout=new FileOutputStream(file);
			   if (fout !=null){
			    bit.compress(Bitmap.CompressFormat.JPEG, 100,fout);
			    fout.close();
			   }
			   System.out.println("写入SD完毕");
			  }catch (Exception e) {
			   e.printStackTrace();
			  }
		
		
	}
	
	
}
