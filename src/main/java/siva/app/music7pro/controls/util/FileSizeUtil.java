/*
 * Formats byte counts as readable size strings and copies a bundled asset into a file. format2
 * picks one of four formatters by SizeUnit, and format2$default substitutes AUTO when bit 2 of the
 * caller's mask is set. The formatters share no state and can be called in any order.
 */
package siva.app.music7pro.controls.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Arrays;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import kotlin.jvm.internal.StringCompanionObject;
public final class FileSizeUtil {
    public static final FileSizeUtil INSTANCE = new FileSizeUtil();

    /**
     * Streams the asset into outputFile through a 1024-byte buffer, and FileOutputStream truncates
     * an existing file first. The output stream is closed before the input stream, and
     * closeFinally keeps an earlier failure as the primary exception. An IOException, such as a
     * missing asset, escapes unchecked through sneakyThrow.
     */
    public final void copyAsset(Context context, String assetFilePath, File outputFile) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(assetFilePath, "assetFilePath");
            Intrinsics.checkNotNullParameter(outputFile, "outputFile");
            InputStream input = context.getAssets().open(assetFilePath);
            Throwable inputError = null;
            try {
                FileOutputStream output = new FileOutputStream(outputFile);
                Throwable outputError = null;
                try {
                    Intrinsics.checkNotNullExpressionValue(input, "input");
                    ByteStreamsKt.copyTo(input, output, 1024);
                } catch (Throwable th) {
                    outputError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(output, outputError);
                }
            } catch (Throwable th) {
                inputError = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(input, inputError);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final String format2(long bytes, SizeUnit type) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case AUTO:
                return formatAuto(bytes);
            case KB:
                return formatKilobytes(bytes);
            case MB:
                return formatMegabytes(bytes);
            case GB:
                return formatGigabytes(bytes);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Default-argument bridge: bit 2 of the mask selects SizeUnit.AUTO.
    public static String format2$default(FileSizeUtil fileSizeUtil, long bytes, SizeUnit sizeUnit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sizeUnit = SizeUnit.AUTO;
        }
        return fileSizeUtil.format2(bytes, sizeUnit);
    }

    public final String formatGigabytes(long bytes) {
        // Divides by 1024^3 and rounds to one decimal. For example, 1,610,612,736 bytes gives 1.5,
        // roundToLong(15.0) is 15, so the result is "1.5 GB".
        double d = (double) bytes;
        double d2 = 1.073741824E9d;
        double d3 = d / d2;
        MathKt.roundToLong(d3 * 100.0d);
        return (((double) MathKt.roundToLong(d3 * 10.0d)) / 10.0d) + " GB";
    }

    public final String formatKilobytes(long bytes) {
        // Integer division truncates, so 1023 bytes gives "0  KB".
        return (bytes / 1024) + "  KB";
    }

    public final String formatMegabytes(long bytes) {
        // The divisor is 1024^2 and the division truncates, so 1,572,864 bytes (1.5 of these
        // units) gives "1 MB".
        return (bytes / 1048576) + " MB";
    }

    public final String formatAuto(long bytes) {
        // Values strictly between -1000 and 1000 are printed as whole bytes with no decimal and no
        // prefix.
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        CharacterIterator stringCharacterIterator = new StringCharacterIterator("kMGTPE");
        // Each pass divides by 1000 and moves the prefix from k to M, G and onward. The bound
        // 999950, rather than 1000000, promotes values that would otherwise print as 1000.0. For
        // example, 999,950 becomes 999 and prints "1.0 MB", while 999,949 stays and prints "999.9
        // kB".
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000;
            stringCharacterIterator.next();
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The remaining count is in units of the current prefix times 1000, hence the extra
        // division by 1000.0. For example, 1,500,000 leaves 1500 after one pass and prints "1.5
        // MB".
        Object[] objArr = new Object[]{Double.valueOf(((double) bytes) / 1000.0d), Character.valueOf(stringCharacterIterator.current())};
        String format = String.format("%.1f %cB", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum SizeUnit {
        AUTO,
        KB,
        MB,
        GB
    }
}
