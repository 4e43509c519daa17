/*
 * Collects file-system helpers: recursive delete and size, whole-file reads, and folder paths for
 * the app. Cache folders sit under a carpool folder on external storage, one subfolder per cache
 * type, and are created when their path is requested. getCacheFile returns a file only once that
 * folder exists.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件处理工具类;
 */
public class FileUtils {

	/**
	 * Returns false when nothing exists at the path. Otherwise a file is removed directly and a
	 * directory recursively.
	 */
	public static boolean delete(String filepath) {
		File file = new File(filepath);
		if(!file.exists()) {
			return false;
		}
		
		if(file.isFile()) {
			return deleteFile(filepath);
		} else {
			return deleteDirectory(filepath);
		}
	}
	
	private static boolean deleteDirectory(String filepath) {
		// A trailing separator is appended; new File normalises it away again, so the same
		// directory is targeted.
		if(!filepath.endsWith(File.separator)) {
			filepath = filepath + File.separator;
		}
		
		File file = new File(filepath);
		if(file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
           boolean flag = true;
			
			// Children are removed depth-first. The first failure stops the loop and leaves the
			// directory in place, while anything already removed stays gone. For an empty
			// directory the loop is skipped, flag stays true, and only the directory is deleted.
			for(int i = 0; i< files.length; i++) {
				if(files[i].isFile()) {
					flag = deleteFile(files[i].getAbsolutePath());
					if(!flag) {
						break;
					}
				} else {
					flag = deleteDirectory(files[i].getAbsolutePath());
					if(!flag) {
						break;
					}
				}
			}
			
			if(!flag) {
				return false;
			}
			
			if(file.delete()) {
				return true;
			} else {
				return false;
			}
			
		} else {
			return false;
		}
	}
	
	/**
	 * Returns false both when nothing exists and when the path is a directory, so no directory is
	 * removed here.
	 */
	public static boolean deleteFile(String filepath) {
		boolean flag = false;
		File file = new File(filepath);
		if(file.isFile() && file.exists()) {
			flag = file.delete();
		}
		return flag;
	}
	
	public static boolean exists(String filepath) {
		// The catch turns any exception from building or checking the File, such as a null path,
		// into false.
		try {
			File file = new File(filepath);
			if(!file.exists()) {
				return false;
			}
		} catch(Exception ex) {
			return false;
		}
		return true;
	}
	
	public static byte[] readBytes(String filepath) {
		File file = new File(filepath);
		// Copies the file into memory in 1000-byte chunks, and try-with-resources closes the input
		// stream. A missing or unreadable file prints the stack trace and returns null instead of
		// throwing.
		try (FileInputStream fin = new FileInputStream(file)) {
			ByteArrayOutputStream bout = new ByteArrayOutputStream(1000);
			byte[] buffer = new byte[1000];
			
			int i =  0;
			while ((i = fin.read(buffer)) != -1) {
				bout.write(buffer, 0, i);
			}
			bout.close();
			
			return bout.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return null;
	}
	
	/**
	 * 获取相机拍照的照片路径
	 * 
	 * @return Uri
	 */
	public static Uri getCameraPhotoUri() {
		// A millisecond timestamp names the photo, so calls made in different milliseconds get
		// different files. Missing parent folders are created before the Uri is built.
		File tempFile = new File(Environment.getExternalStorageDirectory(), "carpool/cameraPhoto/" + System.currentTimeMillis() + ".jpg");
		if(!tempFile.getParentFile().exists()) {
			tempFile.getParentFile().mkdirs();
		}
		return Uri.fromFile(tempFile);
	}
	
	/**
	 * Cache type codes chosen in getCacheDirPath. Only the download-APK type is public.
	 */
	private static final int FILE_CACHE_TYPE_V1 = 1;
	private static final int FILE_CACHE_TYPE_VIDEO = 2;
	private static final int FILE_CACHE_TYPE_VOICE = 3;
	private static final int FILE_CACHE_TYPE_GENERIC = 4;
	private static final int FILE_CACHE_TYPE_PHOTOS = 5;
	private static final int FILE_CACHE_TYPE_IMAGE_EDIT = 6;
	public static final int FILE_CACHE_TYPE_DOWNLOAD_APK = 7;
	/**
	 * 10 * 1024 * 1024 = 10485760 bytes; the 20 MB limit is 20971520.
	 */
	private static final long SIZE_10_MB = 10 * 1024 * 1024;
	private static final long SIZE_20_MB = 20 * 1024 * 1024;


	/**
	 * 取得files目录
	 */
	public static String getFilesDirPath(Context context) {
		return context.getFilesDir().getPath();
	}

	/** 取得cache目录下的文件，目录不存在时返回null */
	public static File getCacheFile(Context context, int type, String fileName) {
		String path = getCacheDirPath(context, type);
		File cacheDir = new File(path);
		if(cacheDir.exists())
			return new File(cacheDir, fileName);
		else
			return null;
	}

	/**
	 * 取得cache目录
	 */
	public static String getCacheDirPath(Context context, int fileCacheType) {
		// Returns "" when StorageUtils reports no external storage. Otherwise it returns the
		// type's folder path, ending in a separator, and creates the folder if missing.
		if(StorageUtils.isExternalStorageAvailable()) {
			String baseCacheDirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "carpool" + File.separator;
			String cacheDirPath = baseCacheDirPath + "cache" + File.separator;

			// Codes without a case, including unknown ones, keep the default cache folder.
			// Example: FILE_CACHE_TYPE_DOWNLOAD_APK (7) gives <external storage>/carpool/apk/.
			switch(fileCacheType) {
				case FileUtils.FILE_CACHE_TYPE_VOICE:
					cacheDirPath = baseCacheDirPath + "voice" + File.separator;
					break;
				case FileUtils.FILE_CACHE_TYPE_VIDEO:
					cacheDirPath = baseCacheDirPath + "video" + File.separator;
					break;
				case FileUtils.FILE_CACHE_TYPE_GENERIC:
					cacheDirPath = baseCacheDirPath + "file" + File.separator;
					break;
				case FileUtils.FILE_CACHE_TYPE_PHOTOS:
					cacheDirPath = baseCacheDirPath + "photos" + File.separator;
					break;
				case FileUtils.FILE_CACHE_TYPE_IMAGE_EDIT:
					cacheDirPath = baseCacheDirPath + "imageEdit" + File.separator;
					break;
				case FileUtils.FILE_CACHE_TYPE_DOWNLOAD_APK:
					cacheDirPath = baseCacheDirPath + "apk" + File.separator;
					break;
				case FileUtils.FILE_CACHE_TYPE_V1:
					cacheDirPath = baseCacheDirPath + "cache1" + File.separator;
					break;
			}

			File cacheDir = new File(cacheDirPath);
			if(!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			return cacheDirPath;
		} else {
			return "";
		}

	}

	public static long getFileSize(File f) {
		long size = 0;
		// A missing path or a directory gives 0, not an error.
		if(f.exists() && f.isFile()) {
			return f.length();
		}
		return size;
	}

	/**
	 * Sums file lengths recursively through subfolders. A plain file gives its own length, and a
	 * missing path gives 0.
	 */
	public static long getPathSize(String path) {
		File f = new File(path);
		long size = 0;
		if(f.isDirectory()) {
			File flist[] = f.listFiles();
			for(int i = 0; i < flist.length; i++) {
				if(flist[i].isDirectory()) {
					size = size + getPathSize(flist[i].getAbsolutePath());
				} else {
					size = size + getFileSize(flist[i]);
				}
			}
		} else {
			size = getFileSize(f);
		}
		return size;
	}

	/** 文件大小是否不超过10MB */
	public static boolean isUnder10MB(long fileSize) {
		// The limit is inclusive: 10485760 bytes passes and 10485761 does not. isUnder20MB works
		// the same way with its own limit.
		return fileSize <= SIZE_10_MB;
	}

	/** 文件大小是否不超过20MB */
	public static boolean isUnder20MB(long fileSize) {
		return fileSize <= SIZE_20_MB;
	}

}
