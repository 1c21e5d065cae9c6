/*
 * Writes a file or a whole folder tree into a zip archive, recursing through directories and
 * naming entries by their path from the source's parent folder.
 */
package com.ixsalia.util;

import java.io.File;

public class ZipUtils {

 /**
 * 压缩文件或文件夹
 *
 * @param srcPathName
 * 要压缩的文件/文件夹名 如c://myFolder
 * @param zipFileName
 * 压缩完成的Zip路径 如:/sdcard/myFolder.zip
 * @throws Exception
 */
 public static void zip(String srcPathName, String zipFileName) throws Exception {
	 java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zipFileName));
	 try {
	 File file = new File(srcPathName);
	 // Splitting at the parent keeps the source's own name atop every entry path:
	 // "/sdcard/myFolder" gives root "/sdcard/" and entries such as "myFolder/a.txt".
	 zipEntry(file.getAbsoluteFile().getParent() + File.separator, file.getName(), out);
	 out.finish();
	 } finally {
	 // Closing in finally releases the file even when zipping throws.
	 out.close();
	 }
}

/**
 * 递归压缩文件夹
 *
 * @param srcRootDir 被压缩文件所在的根目录路径
 * @param file 当前递归压缩的文件或目录的相对路径
 * @param out 压缩文件存储对象
 * @throws Exception
 */
private static void zipEntry(String srcRootDir, String file, java.util.zip.ZipOutputStream out) throws Exception{
	if (out == null) {return;}
	java.io.File fileSec = new java.io.File(srcRootDir + file);
	java.io.InputStream in = null;
	if (fileSec.isFile()) {
		java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(file);
		in = new java.io.FileInputStream(fileSec);
		try {
		out.putNextEntry(entry);
		int len = 0;
		byte[] buffer = new byte[4096];
		// Copies in 4096-byte chunks until read returns -1 at end of file.
		while ((len = in.read(buffer)) != -1){
        	out.write(buffer, 0, len);
        }
		} finally {
		in.close();
		}
		out.closeEntry();
	} else {
		String files[] = fileSec.list();
		// An empty folder gets an entry ending in a separator, so it still appears in the archive.
		if (files.length <= 0) {
			java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(file+ File.separator);
			out.putNextEntry(entry);
			out.closeEntry();
		}
		for (int i = 0; i < files.length; i++) {
			zipEntry(srcRootDir, file + File.separator + files[i],out);
		}
	}
}
}
