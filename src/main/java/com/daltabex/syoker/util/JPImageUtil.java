/*
 * Moves images between the network, files under STAPP.imgPath and Base64 text. getBitmapFromUrl
 * downloads a Bitmap over Apache HttpClient, saveBitToSd writes it as PNG, and getBitmapFromLocal,
 * isExist and deleteImg find that same file again. All four map a URL to a file name through
 * convertUrlToFileName, so changing that mapping orphans files that are already saved.
 * bitmapToString decodes a local file and returns it as Base64 JPEG text. computeSampleSize
 * derives a BitmapFactory inSampleSize from the image's outWidth and outHeight.
 */
package com.daltabex.syoker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.daltabex.syoker.STAPP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
* 处理网络图片Util
*/

public class JPImageUtil {

	private static final String TAG = "JPImageUtil";
	
	/**
	 * Returns null for a null or empty path, an undecodable file, or an OutOfMemoryError, because
	 * getSmallBitmap decodes the file at full size without downsampling.
	 */
	public static String bitmapToString(String filePath) {

		Bitmap bm = getSmallBitmap(filePath);
		// 不是可解码的图片或内存不足时返回null
		if (bm == null) {
			return null;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Re-encodes as JPEG at quality 60 whatever the source format. Base64.DEFAULT wraps the
		// output with line breaks.
		bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

	}

	/**
	* 计算sampleSize
	*  
	* @param options
	*            解析图片的配置信息
	* @param minSideLength
	*            所要求的图片的最小边长
	* @param maxNumOfPixels
	*            要求的图片的像素数
	* @return
	*/
	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		// 保存图片原宽高值
		double w = options.outWidth;
		double h = options.outHeight;

		// 未限制像素数时下限为1，未限制最小边长时上限为120
		int lowerBound = 1;
		// A limit passed as -1 means "no limit". Without a pixel limit the lower bound stays 1,
		// and without a side limit the upper bound stays 120.
		int upperBound = 120;
		// For example, a 4000x3000 image with maxNumOfPixels 1,000,000 gives ceil(sqrt(12)) = 4.
		if (maxNumOfPixels != -1) {
			// 初始化压缩尺寸
			lowerBound = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		}
		if (minSideLength != -1) {
			// With minSideLength 500, the same image gives min(floor(8), floor(6)) = 6, the
			// largest factor that keeps both sides at least 500.
			upperBound = (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		}

		// 两个限制冲突时以像素数为准
		if (upperBound < lowerBound) {
			// When the side limit allows less shrinking than the pixel limit needs, the pixel
			// limit wins: for example, upper 2 and lower 4 returns 4.
			return lowerBound;
		}
		// With no limits the image is not shrunk. With only a pixel limit the lower bound is used.
		// With both limits compatible, the upper bound is returned, e.g. 6 in the example above.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			upperBound = 1;
		} else if (minSideLength == -1) {
			upperBound = lowerBound;
		}
		return upperBound;
	}

	/**
	* 计算sampleSize
	* 
	* @param options
	*            解析图片的配置信息
	* @param minSideLength
	*            所要求的图片的最小边长
	* @param maxNumOfPixels
	*            要求的图片的像素数
	* @return
	*/
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		// Small factors are rounded up to a power of two, e.g. 5 becomes 8. Larger ones are
		// rounded up to a multiple of 8, e.g. 13 gives (13+7)/8*8 = 16.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * 根据地址得到文件名称
	 * 
	 * @param url
	 *            地址
	 * @return
	 */
	public static String convertUrlToFileName(String url) {
		// A null or empty URL returns null.
		String fileName = null;

		if (url != null && url.length() != 0) {
			try {
				// If the last four characters contain a dot, they are cut off as an extension, so
				// ".../a/pic.jpg" gives "pic". ".../pic.jpeg" has no dot in "jpeg" and stays
				// "pic.jpeg".
				String last = url.substring(url.length() - 4);
				if (last.contains(".")) {
					fileName = url.substring(url.lastIndexOf("/") + 1, url.length() - 4).trim();
				} else {
					fileName = url.substring(url.lastIndexOf("/") + 1).trim();
				}

			} catch (StringIndexOutOfBoundsException e) {
				// A URL shorter than four characters makes substring throw. The name then becomes
				// the current thread's CPU time in milliseconds, so it differs between calls.
				fileName = Long.toString(SystemClock.currentThreadTimeMillis());
			}
		}
		return fileName;
	}

	/**
	 * 根据URL删除图片
	 * 
	 * @param url
	 */
	public static void deleteImg(String url) {
		File file = new File(STAPP.imgPath + convertUrlToFileName(url));
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 根据url获取sd卡上的bitmap
	 * 
	 * @param url
	 *            图片地址
	 * @return
	 */
	public static Bitmap getBitmapFromLocal(String url) {
		Bitmap bitmap = null;
		if (url != null && !"".equals(url)) {
			String filePath = STAPP.imgPath + convertUrlToFileName(url);
			try {
				// decodeFile returns null for a missing or undecodable file. An OutOfMemoryError
				// is caught here and also leaves null.
				bitmap = BitmapFactory.decodeFile(filePath);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}

		return bitmap;

	}

	/**
	 * 根据URL获取网络图片
	 * 
	 * @param url
	 *            URL地址
	 * @return
	 */
	public static Bitmap getBitmapFromUrl(String url) {
		// A new client is created for each call and shut down in the outer finally, so its
		// connections are released on every path, including the early returns.
		DefaultHttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(url);
		Bitmap bitmap = null;
		InputStream inputStream = null;
		HttpEntity entity = null;

		try {
			HttpResponse response = client.execute(getRequest);

			final int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 returns null without reading the body.
			if (statusCode != HttpStatus.SC_OK) {
				Log.e(TAG, "Error " + statusCode + " while retrieving bitmap from " + url);
				return null;
			}

			// 实体为空时由下方的异常处理记录错误
			entity = response.getEntity();
			try {
				inputStream = entity.getContent();
				byte[] data = null;
				if (inputStream != null) {
					// The whole body is buffered in memory before decoding, starting from a
					// 4096-byte buffer.
					data = getBytes(inputStream, 4096);
				}
				try {
					// If the entity had no content stream, data stays null and data.length throws
					// a NullPointerException. The outer catch (Exception) logs it and the method
					// returns null. Undecodable bytes make decodeByteArray return null.
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				} catch (OutOfMemoryError oe) {
					oe.printStackTrace();
					return null;
				}
				return bitmap;
			} catch (OutOfMemoryError e) {
				return null;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				// consumeContent runs after the stream is closed so that the entity's connection
				// is released.
				entity.consumeContent();
			}
		} catch (IOException e) {
			// Aborting the request releases its connection after a failure.
			getRequest.abort();
			Log.e(TAG, "I/O error while retrieving bitmap from " + url, e);
		} catch (IllegalStateException e) {
			getRequest.abort();
			Log.e(TAG, "Incorrect URL: " + url);
		} catch (Exception e) {
			getRequest.abort();
			Log.e(TAG, "Error while retrieving bitmap from " + url, e);
		} finally {
			client.getConnectionManager().shutdown();
		}
		// Reached only after one of the catches. bitmap is non-null here only if decoding finished
		// and then closing the stream or consuming the entity threw.
		return bitmap;
	}

	/**
	 * 将输入流转换为字节数组
	 * 
	 * @param is
	 *            输入流
	 * @param initialSize
	 *            初始长度
	 * @return
	 * @throws IOException
	 */
	private static byte[] getBytes(InputStream is, int initialSize) throws IOException, NullPointerException {
		// Reads 1024-byte chunks until read returns -1, so the call blocks until the stream ends.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(initialSize);
		byte data[] = new byte[1024];
		for (;;) {
			int count = is.read(data, 0, data.length);
			if (count == -1)
				break;
			buffer.write(data, 0, count);
		}
		buffer.flush();
		return buffer.toByteArray();
	}

	/**
	 * Decodes the whole file with no sampling options, so a large photo can raise
	 * OutOfMemoryError, which is caught and turned into null.
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		Bitmap bitmap = null;
		if (filePath != null && !"".equals(filePath)) {
			try {
				bitmap = BitmapFactory.decodeFile(filePath);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 根据URL判断sd卡上是否存在
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isExist(String url) {
		if (url != null && "".equals(url)) {

		}
		// Checks the same path that saveBitToSd writes, built from STAPP.imgPath and the derived
		// file name.
		return new File(STAPP.imgPath + convertUrlToFileName(url)).exists();
	}

	/**
	 * 将下载图片文件存放到SD卡指定文件夹中
	 * 
	 * @param bm
	 * @param url
	 * @return 当保存成功时返回true，否则返回false
	 */
	public static boolean saveBitToSd(Bitmap bm, String url) {
		// 当前位图为空的时候返回false
		if (bm == null) {
			Log.w(TAG, " trying to savenull bitmap");
			return false;
		}
		// The name comes from the URL alone, so two URLs ending in the same file name overwrite
		// each other.
		String fileName = JPImageUtil.convertUrlToFileName(url);
		// 如果手机已插入sd卡，则创建存储目录
		if (STUtils.getInstance().hasSDCard()) {
			// 此为图片储存路径
			File pathFile = new File(STAPP.imgPath);
			if (!pathFile.exists()) {
				pathFile.mkdirs();
			}
		}

		// 图片路径
		File mPath = new File(STAPP.imgPath + fileName);

		// Deleting first means the new save replaces any earlier file under that name.
		if (mPath.exists()) {
			mPath.delete();
		}

		try {
			// 创建一个空文件
			mPath.createNewFile();
			// 创建文件输出流指向该文件和参数
			FileOutputStream fos = new FileOutputStream(mPath);
			// PNG is lossless, so the quality value 100 has no effect. Whatever the source format,
			// the file holds PNG data.
			try {
				// 将位图以PNG格式存放至文件流中
				bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
				// 刷新文件流到文件
				fos.flush();
			} finally {
				// The stream is closed even when compress or flush throws, and that exception then
				// reaches the catches below.
				fos.close();
			}
			Log.i(TAG, "Image saved tosd");
			return true;
		}
		// 下面是一些异常处理
		catch (FileNotFoundException e) {
			Log.w(TAG, "FileNotFoundException");
			return false;
		} catch (IOException e) {
			Log.w(TAG, "IOException");
			return false;
		}
	}
}
