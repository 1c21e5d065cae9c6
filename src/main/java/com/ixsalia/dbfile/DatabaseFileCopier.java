/*
 * Compresses, extracts or renames-and-compresses one database file, doing all of the work inside
 * the constructor. The constructor first creates any missing parent directories of the target
 * path. It then runs the branch whose mode matches. MODE_COMPRESS writes the source as the single
 * zip entry, named after the source file. MODE_DECOMPRESS writes every zip entry that ends with
 * the given extension into the target file. MODE_COPY zips the source under the fixed name
 * ixsalia.db. Callers read the public succeeded flag afterwards, because each exception is caught
 * and printed rather than thrown.
 */
package com.ixsalia.dbfile;

import android.content.Context;

import com.ixsalia.io.StreamCopier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class DatabaseFileCopier {
	/** 压缩文件 **/
	public static int MODE_COMPRESS=0x00;
	/** 解压缩文件 **/
	public static int MODE_DECOMPRESS=0x01;
	/** 以默认数据库名压缩文件 **/
	public static int MODE_COPY=0x02;
	/**
	 * The zip entry name used only by MODE_COPY, whatever the source file is called.
	 */
	private static String DEFAULT_DB_NAME="ixsalia.db";

	public File targetFile=null;
	/**
	 * 开始处理文件
	 * @param context
	 * @param dataSource 数据
	 * @param targetFile 目标文件
	 * @param targetExtensionName 近支持单个文件的后缀名
	 * @param mode 目标模式
	 */
	public DatabaseFileCopier(Context context, String dataSource, String targetFile, String targetExtensionName, int mode) {
		// This runs before the mode is checked, so directories can be created even when a mode
		// matches no branch.
		createParentDirs(new File(targetFile));
		// The modes are tested one after another; a value matching none of them leaves succeeded
		// at its initial false.
		if(mode==MODE_COMPRESS){
			//===压缩文件
			FileInputStream fis1 = null;
			FileOutputStream fos2 = null;
			try {
				fis1 = new FileInputStream(dataSource);
				fos2 = new FileOutputStream(targetFile);
				ZipOutputStream zos2 = new ZipOutputStream(new BufferedOutputStream(fos2)); //压缩输出流
				String singleZipFileName=dataSource;
				// Keeps the text after the last '/'. For example, "/sdcard/a/ixsalia.db" becomes
				// "ixsalia.db", and a name with no '/' stays whole because -1 + 1 = 0.
				singleZipFileName=singleZipFileName.substring(singleZipFileName.lastIndexOf("/")+1);
				zos2.putNextEntry(new ZipEntry(singleZipFileName));//只放一个文件
				int bytes;
				byte[] buffer2=new byte[1024*8];
				while ((bytes = fis1.read(buffer2)) > 0) {
					zos2.write(buffer2, 0,bytes);
				}
				zos2.closeEntry();
				// Closing the zip stream writes the end of the archive and closes fos2 beneath it,
				// so the later closeQuietly on fos2 only repeats a close.
				zos2.close();
				fis1.close();
				// This is set only after the data is written and the streams are closed; an
				// exception before this point sets it false.
				succeeded=true;
			} catch (Exception e) {
				succeeded=false;
				e.printStackTrace();
			} finally{
				StreamCopier.closeQuietly(fos2);
				StreamCopier.closeQuietly(fis1);
			}
		}
		if(mode==MODE_DECOMPRESS){
			//解压缩文件
			FileInputStream fis1 = null;
			ZipInputStream zis2 = null;
			FileOutputStream fos2=null;
			try {
				File outDir=new File(targetFile);
				fis1 = new FileInputStream(dataSource);
				zis2=new ZipInputStream(new BufferedInputStream(fis1));
				// The target is opened once, before the loop, so it is created or emptied even if
				// no entry matches, and all matching entries are appended to it in archive order.
				fos2=new FileOutputStream(targetFile);
				
				int bytesCount;
				byte[] buff=new byte[1024*8];
				// 循环遍历压缩文件夹中的所有内容
				ZipEntry mZipEntry = null;
				while ((mZipEntry = zis2.getNextEntry()) != null) {
					String fileName = mZipEntry.getName();
					// For example, the extension "db" matches "dir/ixsalia.db" but not
					// "ixsalia.dbx"; an entry that does not match is skipped by the next
					// getNextEntry call.
					if(fileName.endsWith("."+targetExtensionName)){
						// At this point read returns -1 at the end of the current entry, not at
						// the end of the whole archive.
						while((bytesCount=zis2.read(buff))!=-1){
							fos2.write(buff, 0, bytesCount);
						}
						// This becomes true as soon as any entry matches, so an archive with no
						// matching entry leaves it false.
						succeeded=true;
					}
				}
			} catch (Exception e) {
				succeeded=false;
				e.printStackTrace();
			} finally{
				// Each close has its own try, so one failure does not stop the other streams from
				// closing; closing zis2 also closes fis1 underneath it.
				try{if(null!=zis2){
					zis2.close();
				}}catch(IOException e){
					e.printStackTrace();
				}
				try{if(null!=fos2){
					fos2.close();
				}}catch(IOException e){
					e.printStackTrace();
				}
				try{if(null!=fis1){
					fis1.close();
				}}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		if(mode==MODE_COPY){
			//===压缩文件
			FileInputStream fis1 = null;
			FileOutputStream fos2 = null;
			try {
				fis1 = new FileInputStream(dataSource);
				fos2 = new FileOutputStream(targetFile);
				ZipOutputStream zos2 = new ZipOutputStream(new BufferedOutputStream(fos2)); //压缩输出流
				String singleZipFileName=DEFAULT_DB_NAME;
				zos2.putNextEntry(new ZipEntry(singleZipFileName));//只放一个文件
				int bytes;
				byte[] buffer2=new byte[1024*8];
				while ((bytes = fis1.read(buffer2)) > 0) {
					zos2.write(buffer2, 0,bytes);
				}
				zos2.closeEntry();
				zos2.close();
				fis1.close();
				succeeded=true;
			} catch (Exception e) {
				succeeded=false;
				e.printStackTrace();
			} finally{
				StreamCopier.closeQuietly(fos2);
				StreamCopier.closeQuietly(fis1);
			}
		}
	}
	/**
	 * Field initializers run before the constructor body, so even though this is declared after
	 * the constructor, the values the constructor assigns are kept.
	 */
	public boolean succeeded=false;//整个过程是否成功执行
	
	/**
	 * 创建目标文件所缺的父目录
	 * @param file
	 */
	private void createParentDirs(File file){
		// Creates the directories from the topmost missing ancestor downward. For example, for
		// /a/b/c/f where only /a exists, the recursion stops at /a, then mkdir makes /a/b and then
		// /a/b/c. The result of mkdir is not checked.
		File parentFile = file.getParentFile();
		if (!parentFile.exists()) {
			createParentDirs(parentFile);
			parentFile.mkdir();
		}
	}
}
