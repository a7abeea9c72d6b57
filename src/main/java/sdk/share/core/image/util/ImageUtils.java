/*
 * Helpers that turn images from files, resources, bitmaps or byte arrays into encoded bytes,
 * shrink those bytes under a size limit, and write bytes to temporary files. A static initializer
 * picks a cache directory on first use and hands it to AnalyticsHolder before any method runs.
 * compressToSize is the main entry: it measures the image with sizeOf, returns it unchanged when
 * small enough, and otherwise uses compressBytesToSize when the compress style is QUALITY, or
 * rescales the bitmap otherwise. Failures are logged through ErrorLogger and usually give null, an
 * empty array or a one-byte array instead of an exception.
 */
package sdk.share.core.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import sdk.share.base.io.AnalyticsHolder;
import sdk.share.core.image.cache.CacheConfig;
import sdk.share.core.image.cache.ImageFormatDetector;
import sdk.share.core.image.cache.TempFileCreator;
import sdk.share.core.media.ImageData;
import sdk.share.core.common.AppUtils;
import sdk.share.core.common.ErrorInfo;
import sdk.share.core.common.ErrorLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 图片缓存管理类.
 */

public class ImageUtils{

	static{
		// External storage counts as available only when its directory is non-null and has a
		// non-empty path; otherwise the cache goes under the data directory.
		boolean isSdCardAvail = Environment.getExternalStorageDirectory()!=null &&
			!TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath());
		CacheConfig.cachePath = isSdCardAvail ? (Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator) :
			(Environment.getDataDirectory().getPath()+ File.separator + "umeng_cache" + File.separator);
		File file = new File(CacheConfig.cachePath);
		// mkdir creates only the last directory level, so the parent storage directory must
		// already exist.
		if (!file.exists()) {
			file.mkdir();
		}
		try {
			AnalyticsHolder.initCacheDir(CacheConfig.cachePath);
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}
		
	/**
	 * For file-backed images (mediaType 1) the size comes from the open stream's available()
	 * count, and any failure leaves 0; other media types use the length of their byte array.
	 */
	public static int sizeOf(ImageData imgData) {
		int size = 0;
		if (imgData.mediaType == 1) {
			File file = imgData.getFile();
			if (file != null) {
				try {
					FileInputStream fis = null;
					fis = new FileInputStream(file);
					size = fis.available();
					fis.close();
				} catch (Throwable e) {
					ErrorLogger.logError(ErrorInfo.ErrorCode.FILE_SIZE_ERROR, e);
				}
			}
			return size;
		} else {
			byte[] fileBytes = imgData.getBytes();
			return fileBytes != null ? fileBytes.length : 0;
		}
	}

	/**
	 * 
	 * 根据Drawable的id获取Bytes数组
	 */
	public static byte[] readResourceBytes(Context context, int drawableId,
			boolean fromRaw, CompressFormat format) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The non-raw path renders the drawable onto a new bitmap at its intrinsic size, using
		// ARGB_8888 when the drawable is not opaque so that transparency is kept, and RGB_565
		// otherwise.
		if (!fromRaw) {
			Drawable drawable = context.getResources().getDrawable(drawableId,
					null);
			int intrinsicWidth = drawable.getIntrinsicWidth();
			int intrinsicHeight = drawable.getIntrinsicHeight();

			Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
					drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
			drawable.draw(canvas);
			if (bitmap != null) {
				bitmap.compress(format, 100, baos);
			}

			return baos.toByteArray();
		} else {
			// Starts empty so that a decode Error, such as running out of memory, returns an empty
			// array instead of propagating.
			byte[] bytes = new byte[0];
			InputStream is = null;
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				is = context.getResources().openRawResource(drawableId);
				Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
				if (bitmap != null) {
					bitmap.compress(format, 100, baos);
				}
				bytes = baos.toByteArray();
			} catch (Error e) {
				ErrorLogger.logError(ErrorInfo.ErrorCode.RESOURCE_DECODE_ERROR, e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						ErrorLogger.logError(ErrorInfo.ErrorCode.STREAM_CLOSE_ERROR, e);
					}
				}
			}
			return bytes;
		}
	}

	/**
	 * Returns null for a missing or recycled bitmap and a one-byte array when compression throws.
	 */
	public static byte[] compressBitmap(Bitmap bitmap, CompressFormat format) {
		
		if (bitmap == null || bitmap.isRecycled()) {
		    return null;
		}
		
		ByteArrayOutputStream baos = null;
		byte[] bytes = null;
        
		try {
			baos = new ByteArrayOutputStream();

			int qulity = 100;
			
			// lower the quality for bitmaps larger than 3072 KB
			float size = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			// Quality drops in proportion to the excess, for example a 4096 KB pixel buffer gives
			// 3072 / 4096 * 100 = 75.
			if (size > 3072.0F) {
				qulity = (int) (3072.0F / size * 100);
			}
			bitmap.compress(format, qulity, baos);
			bytes = baos.toByteArray();
			
		} catch (Exception e) {
			ErrorLogger.logError(ErrorInfo.ErrorCode.BITMAP_COMPRESS_ERROR, e);
			bytes = new byte[1];
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {					
					ErrorLogger.logError(ErrorInfo.ErrorCode.STREAM_CLOSE_ERROR, e);
				}
			}
		}
		return bytes;
	}

	/**
	 * Reads the whole file into memory, then either returns those raw bytes or decodes a
	 * downsampled bitmap and re-encodes it at quality 100 in the requested format; it returns null
	 * if the file is null or absent.
	 */
	public static byte[] compressFileToBytes(File file, CompressFormat format) {
		byte[] data = null;
		byte[] result = null;
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		if (file != null && file.getAbsoluteFile().exists()) {
			// Constructs a TempFileCreator when none exists yet; the new object is not kept here.
			if (TempFileCreator.instance == null) {
				new TempFileCreator();
			}
			try {
				is = new FileInputStream(file);
				baos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int len = -1;
				while ((len = is.read(buf)) != -1) {
					baos.write(buf, 0, len);
				}
				data = baos.toByteArray();
			} catch (Throwable e) {
				ErrorLogger.logError(ErrorInfo.ErrorCode.FILE_READ_ERROR, e);
				// On a read failure data becomes a one-byte array, so the hasContent check below
				// decides whether decoding is still attempted.
				data = new byte[1];
			} finally {
				try {
					if (is != null) {
						is.close();
					}
					if (baos != null) {
						baos.close();
					}
				} catch (IOException e) {					
					ErrorLogger.logError(ErrorInfo.ErrorCode.STREAM_CLOSE_ERROR, e);
				}
			}
			if (AppUtils.hasContent(data)) {

				String format1 = ImageFormatDetector.detect(data);
				// Bytes detected as ImageFormatDetector.FORMATS[1] are returned as read, without
				// being decoded or re-encoded.
				if (ImageFormatDetector.FORMATS[1].equals(format1)) {
					return data;
				}
				Bitmap img = null;
				try {
					BitmapFactory.Options options = calculateSampleOptions(data);
					img = BitmapFactory.decodeByteArray(data,
							0, data.length, options);
					baos = new ByteArrayOutputStream();
					if (img != null) {
						img.compress(format, 100, baos);
						// Recycling right after encoding frees the bitmap's pixel memory before
						// the result array is copied out.
						img.recycle();
						img = null;
						System.gc();
					}
					result = baos.toByteArray();			
				} catch (Exception e) {
					ErrorLogger.logError(ErrorInfo.ErrorCode.FILE_COMPRESS_ERROR, e);
				} finally {
 
					if (baos != null) {
						try {
							baos.close();
						} catch (IOException e) {							
							ErrorLogger.logError(ErrorInfo.ErrorCode.STREAM_CLOSE_ERROR, e);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Creates a file through the shared TempFileCreator, or a fresh one if none exists, and fills
	 * it with writeBytesToFile; it returns null only when file creation throws.
	 */
	public static File writeToTempFile(byte[] imgData) {

		File file = null;
		try {
			TempFileCreator creator = TempFileCreator.instance;
			file = (creator == null ? new TempFileCreator() : creator).createFile();
			writeBytesToFile(imgData, file);

		} catch (IOException e) {
			ErrorLogger.logError(ErrorInfo.ErrorCode.TEMP_FILE_ERROR, e);
		} 

		return file;
	}

	/**
	 * Closing the buffered stream also flushes it and closes the underlying FileOutputStream. The
	 * file is returned even when writing failed.
	 */
	public static File writeBytesToFile(byte[] imgData, File file) {

		BufferedOutputStream bos = null;
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(imgData);
		} catch (Exception e) {
			ErrorLogger.logError(ErrorInfo.ErrorCode.FILE_WRITE_ERROR, e);
		} finally {

			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					ErrorLogger.logError(ErrorInfo.ErrorCode.STREAM_CLOSE_ERROR, e);
				}
			}
		}

		return file;
	}

	public static byte[] compressToSize(ImageData imgData, int maxSize) {

		if (imgData == null) {
			return new byte[1];
		}
		byte[] bytes = null;
		byte[] fileBytes = imgData.getBytes();
		if (fileBytes == null) {
			return imgData.getBytes();
		}
		// Images already under maxSize are returned unchanged, so the limit is exclusive.
		int size = sizeOf(imgData);
		if (size < maxSize) {
			return imgData.getBytes();
		}

		if (imgData.compressStyle == ImageData.ShareImageOption.QUALITY) {
			bytes = compressBytesToSize(imgData.getBytes(), maxSize,
					imgData.compressFormat);
			return bytes;
		}
        Bitmap img ;
		try {
			fileBytes = imgData.getBytes();
			if (fileBytes == null) {
				return new byte[1];
			}
			if (fileBytes.length <= 0) {
				bytes = imgData.getBytes();
			} else {
				img = BitmapFactory.decodeByteArray(fileBytes,
						0, fileBytes.length);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				baos.write(fileBytes, 0, fileBytes.length);
				double sqrt = 0;
				double scale = 1.0f;
				// shrink the bitmap until the encoded size fits
				while (baos.toByteArray().length > maxSize) {
					scale = (double) fileBytes.length / maxSize;
					sqrt = Math.sqrt(scale);
					img = Bitmap.createScaledBitmap(img,
							(int) (img.getWidth() / sqrt),
							(int) (img.getHeight() / sqrt), true);
					baos.reset();
					if (img != null) {
						img.compress(imgData.compressFormat, 100, baos);
						fileBytes = baos.toByteArray();
					}
				}

				int sourceSize = baos.toByteArray().length;
				if (sourceSize > maxSize) {
					bytes = null;
				} else {
					bytes = fileBytes;
				}

			}
		} catch (Throwable e) {
			ErrorLogger.logException(e);
			bytes = new byte[1];
		}
		return bytes;
	}

	/**
	 * Reading is delegated entirely to AnalyticsHolder.readBytes.
	 */
	public static byte[] loadBytes(String fileName) {

		return AnalyticsHolder.readBytes(fileName);
	}

	/**
	 * Inputs under maxSize, and null, are returned as given; larger inputs are decoded once and
	 * re-encoded at falling quality.
	 */
	public static byte[] compressBytesToSize(byte[] imgByte, int maxSize,
			CompressFormat format) {
		byte[] bytes = null;
		if (imgByte != null) {
			if (imgByte.length < maxSize) {
				bytes = imgByte;
			} else {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();

				int size = imgByte.length;
				int qulity = 100;
				boolean isSuccess = false;
				int i = 1;
				Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte,
						0, size);

				// lower the quality step by step, at most 10 times
				while (!isSuccess && i <= 10) {
					qulity = (int) ((Math.pow(0.8, i)) * 100);
					if (bitmap != null) {
						bitmap.compress(format, qulity, baos);
					}
					// A bitmap that failed to decode writes nothing, so an empty stream counts as
					// success here and is then logged as an empty result.
					if (baos.size() < maxSize) {
						isSuccess = true;
					} else {
						baos.reset();
						i++;
					}
				}
				bytes = baos.toByteArray();
				if (bitmap != null && !bitmap.isRecycled())
					bitmap.recycle();
				if (bytes != null && bytes.length <= 0) {
					ErrorLogger
							.logCode(ErrorInfo.ErrorCode.EMPTY_RESULT_ERROR);
				}
			}

		} else {
			bytes = imgByte;
		}
		return bytes;
	}

	public static String getImageFormat(byte[] bytes) {
		return ImageFormatDetector.detect(bytes);
	}

	/**
	 * The first decode reads only the dimensions; each sample factor is the dimension divided by
	 * 768 for width or 1024 for height.
	 */
	public static BitmapFactory.Options calculateSampleOptions(final byte[] bytes) {
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		
		final int maxWidth = 768;
		final int maxHeight = 1024;
	
		final int widthSample = (int) Math.ceil(options.outWidth / maxWidth);
		final int heightSample = (int) Math.ceil(options.outHeight / maxHeight);

		// When both factors exceed 1 the larger one wins, for example a 3072x2048 image gives
		// width 4 and height 2, so the sample size is 4.
		if (heightSample > 1 && widthSample > 1) {
			if (heightSample <= widthSample) {
				options.inSampleSize = widthSample;
			} else {
				options.inSampleSize = heightSample;
			}
		} else if (heightSample <= 2) {
			if (widthSample > 2) {
				options.inSampleSize = widthSample;
			}
		} else {
			options.inSampleSize = heightSample;
		}

		// Reset so that callers passing these options to a decode get real pixels, not just the
		// bounds.
		options.inJustDecodeBounds = false;

		return options;
	}	
	
}
