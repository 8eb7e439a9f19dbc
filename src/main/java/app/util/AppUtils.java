/*
 * Static helpers shared across the app. The main group scans and patches raw byte arrays:
 * findPatternMatches locates numbers stored next to a zero byte and returns ChunkRecord positions,
 * which writeOffsetValue, writeSumValue and writeAllOffsets later overwrite in place.
 * rebuildWithPadding replaces a byte pattern and resizes the run of zeros after it to eight-byte
 * sections, and findPaddedPatternPosition predicts that arithmetic without changing the data.
 * Other groups handle preferences in one private file, paths under a hidden streaming folder,
 * Glide image loading and header probing, JSON building and thread checks. The preference and path
 * helpers read FlurryContext.context, so it must be set before they are called.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.lanrivex.ff.tool.free.FragmentLifecycleAwareProperties;

import app.config.ChunkRecord;
import app.config.EncodedParts;
import app.state.FlurryContext;
import app.state.FlurryLogger;
import app.state.FlurryComponents;
import app.state.DocumentType;
import app.state.TypeKey;
import app.state.Variant;
import app.state.VariantItem;
import app.home.ViewIdFinder;
import app.session.TokenStore;
import app.navigation.GameController;
import app.premium.ui.UpgradeDialogFragment;

import kotlin.jvm.functions.Function0;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {

  /**
   * Public mutable flags; no method in this class reads or writes them.
   */
  public static boolean initialized = false;
  public static boolean enabled = false;

  /**
   * Only builds the path of the "fCompleted" entry in the streaming folder; no file is created or
   * checked here.
   */
  public static String getCompletedMarkerPath() {
    StringBuilder sbPath = new StringBuilder(getStreamingDirPath());
    sbPath.append(File.separator).append("fCompleted");
    return sbPath.toString();
  }

  /**
   * The result has no line breaks (NO_WRAP). A null or empty input gives null rather than an
   * empty string.
   */
  public static String base64Encode(String input) {
    if (TextUtils.isEmpty(input)) {
      return null;
    }
    // Stays empty if the UTF-8 conversion throws, so that case returns "" where empty input
    // returns null.
    String base64Encoded = "";
    try {
      base64Encoded = Base64.encodeToString(input.getBytes("UTF-8"), Base64.NO_WRAP);
    } catch (UnsupportedEncodingException ex) {
      ex.getMessage();
    }
    return base64Encoded;
  }

  /**
   * The key is stored with a prefix added by the format, so key "x" reads the stored name
   * "com.flurry.sdk.x"; every get and put helper below uses the same prefix.
   */
  public static String getFlurryStringPref(String key, String defaultValue) {
    return FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString(String.format(Locale.US, "com.flurry.sdk.%s", key), defaultValue);
  }

    /**
     * A forward match is a zero byte followed by pattern.length bytes that start with pattern[0].
     * A backward match is a zero byte preceded by pattern.length bytes that are read from the zero
     * downward, where the byte just before the zero equals pattern[0]. Each candidate is read as a
     * signed big-endian number by bytesToInt and kept when it lies within tolerance of the
     * pattern's own value.
     */
    public static List<ChunkRecord> findPatternMatches(byte[] data, byte[] pattern, int tolerance) {
      ArrayList<ChunkRecord> matches = new ArrayList<>();
      // For example, pattern {0x01, 0x2C} gives 300.
      int patternValue = bytesToInt(pattern);
      byte firstByte = pattern[0];
      // Both markers hold zero in the slot that is compared below, so each test looks for a zero
      // byte.
      byte[] forwardMarker = {0, firstByte};
      byte[] reversedMarker = {firstByte, 0};
      for (int i = 0; i < data.length; i++) {
        byte current = data[i];
        byte markerStart = forwardMarker[0];
        if (current == markerStart) {
          // This break ends the whole scan, not just the forward test. Once fewer than
          // pattern.length + 2 bytes remain from i, no later forward or backward match is
          // collected.
          if (pattern.length + i + 1 >= data.length) {
            break;
          }
          byte[] forwardBytes = new byte[pattern.length];
          if (data[i + 1] == pattern[0]) {
            for (int j = 0; j < pattern.length; j++) {
              int index = i + j + 1;
              if (index >= data.length) {
                break;
              }
              forwardBytes[j] = data[index];
            }
            int forwardValue = bytesToInt(forwardBytes);
            if (Math.abs(patternValue - forwardValue) <= tolerance && data[i] == 0) {
              // The offset is the first byte of the value. Example: pattern {0x01, 0x2C},
              // tolerance 5, data ... 0, 0x01, 0x2E at indices 4 to 6 gives value 302, which is 2
              // from 300, so the record is (5, 302, false).
              matches.add(new ChunkRecord(i + 1, forwardValue, false));
            }
          }
        }
        // A reversed value needs pattern.length bytes before the zero.
        if (i >= pattern.length && data[i] == reversedMarker[1]) {
          byte[] reversedBytes = new byte[pattern.length];
          if (data[i - 1] == pattern[0]) {
            for (int j = 0; j < pattern.length; j++) {
              // Byte j of the candidate comes from i - 1 - j, so the byte nearest the zero becomes
              // the most significant byte.
              reversedBytes[j] = data[(i - j) - 1];
            }
            int reversedValue = bytesToInt(reversedBytes);
            if (Math.abs(patternValue - reversedValue) <= tolerance) {
              // The offset is the lowest index of the stored bytes. When writeOffsetValue reverses
              // the big-endian bytes and writes them upward from there, they land back in the
              // stored order.
              matches.add(new ChunkRecord(i - pattern.length, reversedValue, true));
            }
          }
        }
      }
      return matches;
    }

  /**
   * A null or empty path gives false without touching the file system.
   */
  public static boolean fileExists(String path) {
      if (TextUtils.isEmpty(path))
          return false;
      else {
          File file = new File(path);
          if (!file.exists())
              return false;
          else
              return true;
      }
  }

  /**
   * Decodes each byte to one character; getWindows1252Bytes goes the other way.
   */
  public static String toWindows1252String(byte[] bytes) {
    return new String(bytes, Charset.forName("windows-1252"));
  }

  /**
   * Takes two hex digits per byte, so "0aFF" gives {0x0A, (byte) 0xFF}, and pairs above 7F wrap to
   * negative bytes through the cast. The input must have an even length, and a character that is
   * not a hex digit makes parseInt throw NumberFormatException.
   */
  public static byte[] hexStringToBytes(String asciiHexStr) {
    byte[] bytes = new byte[asciiHexStr.length() / 2];
    StringBuilder sb;
      for (int i = 0, j = 0; i < asciiHexStr.toCharArray().length; i += 2) {
              sb = new StringBuilder(2);
              sb.append(asciiHexStr.toCharArray()[i]);
              sb.append(asciiHexStr.toCharArray()[i + 1]);
              bytes[j++] = (byte) Integer.parseInt(sb.toString(), 16);
      }
    return bytes;
  }

  /**
   * Returns a new array and leaves the input unchanged; an empty input gives an empty array.
   */
  public static byte[] reverseBytes(byte[] bytes) {
    byte[] reversed = new byte[bytes.length];
    int length = bytes.length;
      for (byte b : bytes) {
          reversed[--length] = b;
      }
    return reversed;
  }

  /**
   * Finds the first occurrence of pattern and compares the zeros after it with paddingLength,
   * using the same arithmetic as rebuildWithPadding but without changing data. It returns {-1, -1}
   * when the pattern is absent.
   */
  public static int[] findPaddedPatternPosition(byte[] data, byte[] pattern, int paddingLength) {
    int foundpos = -1;
    for (int i = 0; i < data.length; i++) {
        // The length check ensures the inner loop never reads past the end of data.
        if (i + pattern.length <= data.length && data[i] == pattern[0]) {  //Match start byte in pattern
        boolean foundpattern = true;
        for (int j = 0; j < pattern.length; j++) {
            if (data[i + j] != pattern[j]) {
                foundpattern = false;
                break;
            }
        }
        if (foundpattern) {
            foundpos = i;
            break;
        }
     }
    }
    if (foundpos == -1) {
        return new int[] {-1, -1};
    }

    // Split the data into the parts before and after the pattern
    byte[] arrayBefore = new byte[foundpos];
    for (int j = 0; j < foundpos; j++) {
        arrayBefore[j] = data[j];
    }

    byte[] arrayAfter = new byte[data.length - foundpos - pattern.length];
    for (int j = 0; j < arrayAfter.length; j++) {
        arrayAfter[j] = data[foundpos + pattern.length  + j];
    }

    // Count the zero bytes that follow the pattern, less four
    int zeroCount = 0;
    for (int k = 0; k < arrayAfter.length; k++) {
        if (data[foundpos + pattern.length  + k] == 0) {
            zeroCount++;
        } else {
            break;
        }
    }
    // A run shorter than four zeros therefore gives a negative count.
    zeroCount-=4;

    int[] result = new int[]{-1, -1};
    // With enough zeros, result[0] is the surplus: zeroCount 12 and paddingLength 5 give {7, 12}.
    if (zeroCount >= paddingLength) {
        result[0] = zeroCount-paddingLength;
        result[1] = zeroCount;
    } else {
        // Otherwise result[0] is the number of bytes that rounds the shortfall up to a multiple of
        // eight. Example: zeroCount 2 and paddingLength 13 give delta 11, 11 % 8 = 3 and sections
        // 5, so the result is {5, 2}. A shortfall that is already a multiple of eight gives 0, not
        // 8.
        int delta = paddingLength-zeroCount;
        int sections = 8-delta%8;
        if (sections == 8) {
            sections = 0;
        }
        result[0] = sections;
        result[1] = zeroCount;
    }
    return result;
  }

  public static void checkArgument(boolean value, String error) {
  // Throws IllegalArgumentException with error as its message when the condition is false.
  if (!value) throw new IllegalArgumentException(error);
}

  /**
   * The path of "fInProgress", next to the completed marker in the same folder.
   */
  public static String getInProgressMarkerPath() {
  StringBuilder sbPath = new StringBuilder(getStreamingDirPath());
  sbPath.append(File.separator).append("fInProgress");
  return sbPath.toString();
}

/**
 * A polynomial hash with multiplier 31 over the characters, started from a fixed seed in a long;
 * overflow wraps silently. Null gives 0, while an empty string gives the seed itself.
 */
public static long hashString(String str) {
    if (str == null) {
        return 0;
    }

    long hash = 1125899906842597L;
    int length = str.length();
    for (int i = 0; i < length; i++) {
        hash = 31*hash + str.charAt(i);
    }
    return hash;
}

/**
 * The folder name starts with a dot inside getFilesDir(). The folder is not created here;
 * ensureStreamingDir does that.
 */
public static String getStreamingDirPath() {
  File filesDir = FlurryContext.context.getFilesDir();
  StringBuilder sbDir = new StringBuilder(filesDir.toString());
  sbDir.append(File.separator).append(".fstreaming");
  return sbDir.toString();
}

  public static final <T> FragmentLifecycleAwareProperties<T> lifecycleAwareProperty(
      Fragment fragment, Function0<? extends T> initializer) {
    return new FragmentLifecycleAwareProperties<>(fragment, initializer);
  }

  public static int getImageOrientation(
      List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool)
      throws IOException {
    // A null stream gives -1 without asking any parser.
    if (inputStream == null) {
      return -1;
    }
    // Glide's RecyclableBufferedInputStream buffers through arrayPool, which lets every parser be
    // rewound to the same starting point.
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
    }
    // Each parser reads from the mark and the stream is rewound after it
    inputStream.mark(5242880);
    // The anonymous reader can only capture a final variable, and inputStream was reassigned
    // above.
    final InputStream markedStream = inputStream;
    return runOrientationParsers(list, new OrientationReader() {
                @Override
                public int getOrientation(ImageHeaderParser imageParser) throws IOException {
                  try {
                    return imageParser.getOrientation(markedStream, arrayPool);
                  } finally {
                    // The reset happens in finally, so the stream is rewound even when a parser
                    // throws, though that exception still ends the search.
                    markedStream.reset();
                  }
                }
              });
  }

  /**
   * Lets runOrientationParsers try each parser without knowing how the stream is rewound.
   */
  interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
  }

  interface TypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the first result other than -1, in list order. An empty list, or a list where every
   * parser answers -1, gives -1.
   */
  public static int runOrientationParsers(
      List<ImageHeaderParser> list, OrientationReader orientationReader)
      throws IOException {
    int imageOrientation;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      imageOrientation = orientationReader.getOrientation(list.get(i));
      if (imageOrientation != -1) {
        return imageOrientation;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType getImageType(
      List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool)
      throws IOException {
    // A null stream gives UNKNOWN without asking any parser.
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
    }
    // Each parser reads from the mark and the stream is rewound after it
    inputStream.mark(5242880);
    final InputStream markedStream = inputStream;
    return runTypeParsers(list, new TypeReader() {
                @Override
                public ImageHeaderParser.ImageType getType(ImageHeaderParser imageParser) throws IOException {
                  try {
                    return imageParser.getType(markedStream);
                  } finally {
                    markedStream.reset();
                  }
                }
              });
  }

  /**
   * Returns the first type other than UNKNOWN, in list order; an IOException from any parser stops
   * the search and propagates.
   */
  public static ImageHeaderParser.ImageType runTypeParsers(
      List<ImageHeaderParser> list, TypeReader typeReader)
      throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType imageType = typeReader.getType(list.get(i));
      if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
        return imageType;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Returns the first index at or after start where the whole pattern matches, or -1. A pattern
   * longer than the remaining data returns -1 at once. An empty pattern throws on pattern[0], and
   * start must not be negative.
   */
  public static int indexOfPattern(byte[] data, byte[] pattern, int start) {
    int matched;
    byte first = pattern[0];
    // The last start checked leaves room for the whole pattern.
    for (int i = start; i <= data.length - pattern.length; i++) {
      if (data[i] == first) {
        matched = 1;
        for (int j = 0; j < pattern.length; j++) {
          if (data[i + j] != pattern[j]) {
            matched = 0;
            break;
          }
        }
        if (matched != 0) {
          return i;
        }
      }
    }
    return -1;
  }

  public static boolean isMediaStoreUri(Uri uri) {
    // Null or any other scheme or authority gives false.
    return uri != null
        && "content".equals(uri.getScheme())
        && "media".equals(uri.getAuthority());
  }

  /**
   * A null or empty url makes no request and clears the view's picture. The token is read again on
   * every call and sent as an Authorization header with each load.
   */
  public static final void loadAuthorizedImage(ImageView view, String url) {
    if (url == null || url.length() == 0) {
        Glide.with(view).clear(view);
        return;
    }
    LazyHeaders.Builder builder = new LazyHeaders.Builder();
    builder.addHeader("Accept", "application/vnd.github.v3.raw");
    // The token is concatenated as is, so a null token is sent as the text "null".
    builder.addHeader("Authorization", "token " + TokenStore.getToken());

    LazyHeaders headers = builder.build();
    // Glide builds the cache key of a GlideUrl from its url string, so a cached image can be
    // reused even after the token changes.
    GlideUrl glideUrl = new GlideUrl(url, headers);

    // Glide.with(view) binds the request to the lifecycle of the view's host, so the load stops
    // when that host is destroyed.
    Glide.with(view).load(glideUrl).into(view);
  }

  public static void showUpgradeDialogIfNeeded(AppCompatActivity context, GameController controller) {
      // The dialog shows only when the stored flag is true, which includes when it was never
      // written because the default is true, and the controller reports not enabled.
      if (context.getSharedPreferences("ACCESS_PREFRENCE_XML", Context.MODE_PRIVATE).getBoolean("PREF_UPGRADE_SUCCESS", true) && !controller.isEnabled()) {
          // The listener wraps controller::stop, and the dialog is added to the activity's
          // fragment manager under a fixed tag.
          UpgradeDialogFragment.UpgradeDialogListener listener = new UpgradePromptCallback(controller::stop);
          UpgradeDialogFragment dialog = new UpgradeDialogFragment();
          dialog.listener = listener;
          dialog.show(context.getSupportFragmentManager(), "UpgradePremiumDialogFragment");
      }
  }

  /**
   * Characters with no windows-1252 mapping are replaced by '?' in String.getBytes; null is
   * returned only if the charset is unsupported.
   */
  public static byte[] getWindows1252Bytes(String string) {
      byte[] bytes = null;
      try {
          bytes = string.getBytes("windows-1252");
      }
      catch(UnsupportedEncodingException e) {
          e.printStackTrace();
      }
      return bytes;
  }

  public static final <T extends View> ViewIdFinder<T> viewIdProperty(Fragment fragment, int id) {
    return new ViewIdFinder<T>(id);
  }

  /**
   * Gives the bytes needed to pad the span up to a multiple of eight: 13 bytes gives 8 - 5 = 3,
   * and 16 gives 0 rather than 8. If offsetEnd is below offset, Java's remainder is negative and
   * the result is more than eight.
   */
  public static int calculatePadding(int offset, int offsetEnd) {
    int sections = 8 - (offsetEnd - offset) % 8;
    if (sections == 8) {
        return 0;
    }
    return sections;
  }

  /**
   * Copies in 1 KB chunks until read returns -1 and returns the total byte count; neither stream
   * is flushed or closed here.
   */
  public static long copyStream(InputStream input, OutputStream output)
      throws IOException {
    byte[] buffer = new byte[1024];
    long result = 0;
    int numRead;
    while ((numRead = input.read(buffer)) >= 0) {
      output.write(buffer, 0, numRead);
      result += numRead;
    }
    return result;
  }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Fills the new MemoryInfo in place from the system service.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

  /**
   * Replaces each occurrence of pattern with replacement, then resizes the zero run that follows
   * so the padding matches paddingLength. padding, alignedPadding and zeroRight in the result come
   * from the last replacement made. With no match they stay 0 and the same data array is returned
   * unchanged.
   */
  public static EncodedParts rebuildWithPadding(byte[] data, byte[] pattern, byte[] replacement, int paddingLength) {

    int padding = 0;
    int alignedPadding = 0;
    int zeroRight = 0;
    // Every occurrence is replaced; the scan goes on over the rebuilt data
    for (int foundpos = 0; foundpos < data.length; foundpos++) {
      // If replacement holds a copy of pattern after its first byte, the scan meets that copy next
      // and replaces it too.
      if (foundpos + pattern.length <= data.length && data[foundpos] == pattern[0]) {  //Match start byte in pattern
        boolean foundpattern = true;
        for (int j = 0; j < pattern.length; j++) {
          if (data[foundpos + j] != pattern[j]) {
            foundpattern = false;
            break;
          }
        }
        if (foundpattern) {

          // Split the data into the parts before and after the pattern
          byte[] arrayBefore = new byte[foundpos];
          for (int j = 0; j < foundpos; j++) {
              arrayBefore[j] = data[j];
          }

          byte[] arrayAfter = new byte[data.length - foundpos - pattern.length];
          for (int j = 0; j < arrayAfter.length; j++) {
              arrayAfter[j] = data[foundpos + pattern.length  + j];
          }

          // Count the zero bytes that follow the pattern, less four
          int zeroCount = 0;
          for (int k = 0; k < arrayAfter.length; k++) {
              if (data[foundpos + pattern.length  + k] == 0) {
                  zeroCount++;
              } else {
                  break;
              }
          }
          zeroCount-=4;

          int delta;
          byte[] arrayBetween;
          // Worked case with too few zeros: 6 zeros after the pattern give zeroCount 2, and
          // paddingLength 13 gives delta 11, remainder 3 and sections 5. delta is cut to 8 and
          // alignedPadding becomes 8; since sections is at least 4, delta drops to 4. Because
          // sections 5 is more than zeroCount 2, zeroRight becomes 3, three zeros are inserted,
          // and padding ends as 4.
          if (zeroCount < paddingLength) {
              delta = paddingLength-zeroCount;
              int remainder = delta%8;
              int sections = 8-remainder;
              if (sections == 8) {
                  sections = 0;
              }
              if (delta > 0) {
                  if (remainder != 0) {
                      delta -= remainder;
                  }
                  // When sections is four or more, padding is reported four lower than
                  // alignedPadding.
                  if (sections < 4) {
                      alignedPadding = delta;
                  } else {
                      alignedPadding = delta;
                      delta -= 4;
                  }
              } else {
                  delta = 0;
                  alignedPadding = 0;
              }
              // Zeros are added in front of the tail so the run grows by sections - zeroCount
              // bytes.
              if (sections > zeroCount) {
                  zeroRight = sections-zeroCount;
                  byte[] zeroRight0 = new byte[zeroRight];
                  for (int z = 0; z < zeroRight0.length; z++) {
                      zeroRight0[z] = 0;
                  }
                  arrayBetween = new byte[arrayAfter.length + zeroRight];
                  System.arraycopy(zeroRight0, 0, arrayBetween, 0, zeroRight0.length);
                  System.arraycopy(arrayAfter, 0, arrayBetween, zeroRight, arrayAfter.length);
              } else {
                  // sections is at most zeroCount here, so zeroRight ends up zero or negative:
                  // zeroCount-sections zeros are dropped and the rest of the data is kept.
                  int betweenLength = arrayAfter.length-zeroCount+sections;
                  arrayBetween = new byte[betweenLength];
                  System.arraycopy(arrayAfter, zeroCount-sections, arrayBetween, 0, arrayBetween.length);
                  zeroRight = sections-zeroCount;
              }
          } else {
              // With enough zeros, the first paddingLength bytes of the tail are dropped. They are
              // all zeros, since the run holds at least paddingLength + 4 zeros. For example,
              // zeroCount 12 and paddingLength 5 remove 5 zeros and set zeroRight to -5.
              int betweenLength = arrayAfter.length - paddingLength;
              arrayBetween = new byte[betweenLength];
              System.arraycopy(arrayAfter, paddingLength, arrayBetween, 0, arrayBetween.length);
              alignedPadding = 0;
              zeroRight = -paddingLength;
              delta = 0;
          }

          // The new array is the bytes before the match, then replacement, then the adjusted tail.
          byte[] arrayResult = new byte[arrayBetween.length + foundpos + replacement.length];
          for (int j = 0; j < foundpos; j++) {
              arrayResult[j] = arrayBefore[j];
          }
          for (int j = 0; j < replacement.length; j++) {
              arrayResult[foundpos+j] = replacement[j];
          }
          for (int j = 0; j < arrayBetween.length; j++) {
              arrayResult[foundpos + replacement.length + j] = arrayBetween[j];
          }
          padding = delta;
          // Later iterations scan the rebuilt array, so its length and indices change after each
          // replacement.
          data = arrayResult;
        }
      }
    }

    EncodedParts encodingRules = new EncodedParts(data, padding, alignedPadding, zeroRight);
    return encodingRules;
  }

    public static String getAppPackageName(Context context) {
        PackageInfo packageInfo = null;
        if (context != null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                FlurryLogger.log(3, "ContextUtil", "Cannot find package info for package: " + context.getPackageName());
            }
        }
        // Returns an empty string when context is null, when the lookup fails (logged at level 3
        // under "ContextUtil"), or when packageName is null.
        return (packageInfo == null || packageInfo.packageName == null) ? "" : packageInfo.packageName;
    }

    public static String truncateTo255(String str) {
        if (str == null) {
            return "";
        }
        // Keeps the first 255 chars, which can split a surrogate pair at the cut.
        return str.length() <= 255 ? str : str.substring(0, 255);
    }

    /**
     * Returns null when there is no "variants" array, and skips entries that are not objects.
     * Missing "id" or "version" become 0 through optInt.
     */
    public static List<Variant> parseVariants(JSONObject json) {
        int i = 0;
        JSONArray variantsArray = json.optJSONArray("variants");
        if (variantsArray == null) {
            return null;
        }
        List<Variant> variants = new ArrayList<>();
        while (i < variantsArray.length()) {
            JSONObject variantJson = variantsArray.optJSONObject(i);
            if (variantJson != null) {
                int j;
                String document = variantJson.optString("document", DocumentType.defaultType.name);
                Map<String, DocumentType> registry = DocumentType.registry;
                // A document name that is not in DocumentType.registry gets a new DocumentType;
                // this method does not add it to the registry.
                Variant variant = new Variant(registry.containsKey(document) ? registry.get(document) : new DocumentType(document));
                variant.id = variantJson.optInt("id");
                variant.version = variantJson.optInt("version");
                variant.json = variantJson;
                JSONArray itemsArray = variantJson.optJSONArray("items");
                if (itemsArray != null) {
                    for (j = 0; j < itemsArray.length(); j++) {
                        JSONObject itemJson = itemsArray.optJSONObject(j);
                        if (itemJson != null) {
                            String itemName = itemJson.optString("name", null);
                            // Items without a "name" are skipped, and a repeated name replaces the
                            // earlier item in variant.items.
                            if (itemName != null) {
                                VariantItem variantItem = new VariantItem(itemJson);
                                variant.items.put(itemName, variantItem);
                            }
                        }
                    }
                }
                variants.add(variant);
            }
            i++;
        }
        return variants;
    }

    public static JSONArray buildTypeIdJson() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        String idKey = "id";
        String typeKey = "type";
        // Each map entry becomes an object with the value as "id" and the key's name as "type", in
        // the map's iteration order.
        for (Map.Entry<TypeKey, String> entry : FlurryComponents.getInstance().typeComponent.typeStore.typeMap.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(idKey, entry.getValue());
            jsonObject.put(typeKey, entry.getKey().name);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    public static JSONObject mapToJson(Map<String, String> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null map gives an empty object. In org.json, putting a null value removes that key, so
        // such entries do not appear.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        }
        return jsonObject;
    }

    public static void assertNotMainThread() {
        // Compares against the thread of the main looper, so this throws only when called on the
        // UI thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Must be called from a background thread!");
        }
    }

    public static void reportStreamingStatus(int statusCode, String message, String reportId, boolean streaming, boolean ignoredFlag) {
        // Long.MIN_VALUE means no session id was stored, so the last-session entry is added only
        // when a real value exists.
        long noSession = Long.MIN_VALUE;
        String sessionId = String.valueOf(FlurryComponents.getInstance().sessionComponent.sessionId.get());
        long lastSessionId = getLongPref("last_streaming_session_id", Long.MIN_VALUE);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("data.source", streaming ? "streaming" : "legacy");
        hashMap.put("status.code", String.valueOf(statusCode));
        hashMap.put("message", message);
        hashMap.put("report.identifier", reportId);
        hashMap.put("current.streaming.session.id", sessionId);
        if (lastSessionId != noSession) {
            hashMap.put("last.streaming.session.id", String.valueOf(lastSessionId));
        }
        Objects.requireNonNull(FlurryComponents.getInstance().reporter);
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and any Throwable thrown by close is caught here.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                Objects.requireNonNull(FlurryComponents.getInstance().reporter);
                Collections.emptyMap();
            }
        }
    }

    public static void removeFlurryPref(String key) {
        // Unlike the other preference helpers, this one uses key exactly as given, so a key passed
        // to putIntPref needs the "com.flurry.sdk." prefix added here to remove it.
        FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void putIntPref(String key, int value) {
        SharedPreferences.Editor edit = FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
        edit.putInt(String.format(Locale.US, "com.flurry.sdk.%s", new Object[]{key}), value);
        // apply() writes to disk asynchronously, but the value is visible to later reads in this
        // process at once.
        edit.apply();
    }

    public static void putLongPref(String key, long value) {
        SharedPreferences.Editor edit = FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
        edit.putLong(String.format(Locale.US, "com.flurry.sdk.%s", new Object[]{key}), value);
        edit.apply();
    }

    public static void putStringPref(String key, String value) {
        SharedPreferences.Editor edit = FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
        edit.putString(String.format(Locale.US, "com.flurry.sdk.%s", new Object[]{key}), value);
        edit.apply();
    }

    // Checks only the first two arguments
    public static boolean allNonNull(Object... objects) {
        // Passing fewer than two arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            if (objects[i] == null) {
                return false;
            }
        }
        return true;
    }

    // Checks only the first four arguments
    public static boolean allNotEmpty(String... strings) {
        // Passing fewer than four strings throws ArrayIndexOutOfBoundsException; null and "" both
        // count as empty.
        for (int i = 0; i < 4; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the shortest signed big-endian form, so the length varies: 300 gives {0x01, 0x2C}, 127
     * gives {0x7F}, 128 gives {0x00, 0x80}, and -1 gives {0xFF}.
     */
    public static byte[] intToBytes(int n) {
        BigInteger bigIntegerValue = BigInteger.valueOf(n);
        return bigIntegerValue.toByteArray();
    }

    /**
     * Adds value to the number stored in the record and writes the sum at its offset, in reverse
     * for backward records; array is changed in place and returned. The number of bytes written is
     * the length intToBytes returns, not the width of the stored field. For example, 300 plus -200
     * writes the single byte 0x64.
     */
    public static byte[] writeOffsetValue(byte[] array, ChunkRecord pattern, int value) {
        byte[] bytes = intToBytes(pattern.value+value);
        bytes = pattern.reversed ? reverseBytes(bytes) : bytes;
        for (int i = 0; i < bytes.length; i++) {
            array[pattern.offset + i] = bytes[i];
        }
        return array;
    }

    /**
     * Reads the bytes as a signed big-endian number and keeps only its low 32 bits. An empty array
     * makes the BigInteger constructor throw NumberFormatException.
     */
    public static int bytesToInt(byte[] array) {
        BigInteger bigInt = new BigInteger(array);
        return bigInt.intValue();
    }

    /**
     * Unlike writeOffsetValue, this ignores the stored value and writes value + summand, with the
     * same byte-length rule.
     */
    public static byte[] writeSumValue(byte[] array, ChunkRecord pattern, int value, int summand) {
        byte[] bytes  = intToBytes(value+summand);
        bytes = pattern.reversed ? reverseBytes(bytes) : bytes;
        for (int i = 0; i < bytes.length; i++) {
            array[pattern.offset + i] = bytes[i];
        }
        return array;
    }

    public static byte[] writeAllOffsets(byte[] array, List<ChunkRecord> patterns, int value) {
        // Applies the same delta to every record in list order, so a later record overwrites any
        // bytes it shares with an earlier one.
        for (int i = 0; i < patterns.size(); i++) {
            array = writeOffsetValue(array, patterns.get(i), value);
        }
        return array;
    }

    public static boolean ensureStreamingDir() {
        File dir = new File(AppUtils.getStreamingDirPath());
        // An existing path returns true without checking that it is a directory; otherwise the
        // result of mkdirs is returned.
        if (!dir.exists())
            return dir.mkdirs();
        else
            return true;
    }

    public static int getIntPref(String key, int defaultValue) {
        // Reads the same prefixed key that putIntPref writes.
        return FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).getInt(String.format(Locale.US, "com.flurry.sdk.%s", new Object[]{key}), defaultValue);
    }

    public static long getLongPref(String key, long defaultValue) {
        return FlurryContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).getLong(String.format(Locale.US, "com.flurry.sdk.%s", new Object[]{key}), defaultValue);
    }

    public static boolean isValidDimension(int width, int height) {
        // Returns false when either side is Integer.MIN_VALUE, when width is over 512, or when
        // height is over 384. Zero and other negative sizes pass.
        return (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) ? false : true;
    }
}
