/*
 * Copies one file into a zip archive with a single entry, or extracts a zip archive into one plain
 * file, all inside the constructor. The mode argument selects one of three branches, and callers
 * read the public succeeded field afterwards. Any exception is printed and swallowed instead of
 * being thrown. A mode that matches no constant does no I/O and leaves succeeded false.
 */
package com.ixsalia.sync.backup;

import android.content.Context;
import android.util.Log;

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

public class DbArchiver {
	public File zipFile;
	/**
	 * Set true only once the chosen branch reaches its end, and reset to false by any exception,
	 * even one thrown after earlier progress.
	 */
	public boolean succeeded;
	public static int MODE_ZIP_FILE = 0;
	public static int MODE_UNZIP = 1;
	public static int MODE_ZIP_DB = 2;

	private static String DB_FILE_NAME = "ixsalia.db";
	
	public DbArchiver(Context context, String fileIn, String fileOut, int mode) {
		zipFile = null;
		succeeded = false;
		
		if (mode == MODE_ZIP_FILE) {
			FileInputStream fis = null;
			FileOutputStream fos = null;
			ZipOutputStream fozs = null;
			try {
				fis = new FileInputStream(fileIn);
				fos = new FileOutputStream(fileOut);
				fozs = new ZipOutputStream(new BufferedOutputStream(fos));
				
				byte[] bytes = new byte[8 * 1024];
				// The entry takes the text after the last slash, so "/sdcard/a/notes.db" gives
				// "notes.db"; a path without a slash gives lastIndexOf of -1, so the whole string
				// is used.
				String fileName = fileIn.substring(fileIn.lastIndexOf("/") + 1);
				fozs.putNextEntry(new ZipEntry(fileName));
				
				int bytesRead;
				// FileInputStream.read returns -1 at end of file and does not return 0 for a
				// non-empty buffer, so the loop stops only at the end of the input.
				while ((bytesRead = fis.read(bytes)) > 0) {
					fozs.write(bytes, 0, bytesRead);
				}
				fozs.closeEntry();

				// Closing here flushes the buffered stream and writes the zip directory, so
				// success is recorded only after the archive is complete.
				fozs.close();
				fis.close();
				succeeded = true;
			} catch (Exception ex) {
				succeeded = false;
				ex.printStackTrace();
			} finally {
				StreamCopier.closeQuietly(fozs);
				StreamCopier.closeQuietly(fos);
				StreamCopier.closeQuietly(fis);
			}
		}

		if (mode == MODE_UNZIP) {
			ZipInputStream zis = null;
			FileInputStream is = null;
			FileOutputStream os = null;
			try {
				is = new FileInputStream(fileIn);
				Log.d("compressionOperator", "file: " + fileIn + ", available: " + is.available());				
				zis = new ZipInputStream(new BufferedInputStream(is));
				// All entries are written one after another into the same output file
				os = new FileOutputStream(fileOut);
				ZipEntry ze;
				while ((ze = zis.getNextEntry()) != null) {
					ze.getName();
					byte[] buffer = new byte[8*1024];
					int bytesRead;
					// A read of 0 ends the entry as well as -1 does, and the outer loop then moves
					// on to the next entry.
					while ((bytesRead = zis.read(buffer)) != -1 &&
							bytesRead != 0) {
						os.write(buffer, 0, bytesRead);			
					}
					// An archive with no entries never reaches this line, so succeeded stays false
					// even though an empty output file is created.
					succeeded = true;
				}
			} catch (Exception e) {
				succeeded = false;
				e.printStackTrace();
			} finally {
				if (zis != null) {
					try {
						zis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (mode == MODE_ZIP_DB) {
			FileInputStream fis = null;
			FileOutputStream fos = null;
			ZipOutputStream fozs = null;
			try {
				fis = new FileInputStream(fileIn);
				fos = new FileOutputStream(fileOut);
				fozs = new ZipOutputStream(new BufferedOutputStream(fos));
				
				byte[] bytes = new byte[8 * 1024];
				// The entry is always named ixsalia.db, whatever the input file is called.
				fozs.putNextEntry(new ZipEntry(DB_FILE_NAME));
				
				int bytesRead;
				while ((bytesRead = fis.read(bytes)) > 0) {
					fozs.write(bytes, 0, bytesRead);
				}
				fozs.closeEntry();

				// As in the zip-file branch, success is recorded only after this close completes
				// the archive.
				fozs.close();
				fis.close();
				succeeded = true;
			} catch (Exception ex) {
				succeeded = false;
				ex.printStackTrace();
			} finally {
				StreamCopier.closeQuietly(fozs);
				StreamCopier.closeQuietly(fos);
				StreamCopier.closeQuietly(fis);
			}
		}

	}

}
