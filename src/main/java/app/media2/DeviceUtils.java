/*
 * Static helpers for device-level details: reading the secure Android ID, building a display name
 * from the build manufacturer and model, turning an ISO-8601 UTC timestamp into a localized
 * elapsed-time string, and opening the battery-optimization settings screen. getDeviceName relies
 * on capitalize, and formatTimeAgo hands the elapsed span to TimeFormatter for wording. The
 * methods share no state.
 */
package app.media2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.profile.support.TimeFormatter;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceUtils
{

    @SuppressLint("HardwareIds")
    public static String getAndroidId(ContentResolver resolver)
    {
        // Reads the per-device secure ID by its raw key name, straight from the resolver on every
        // call with nothing cached.
        return Settings.Secure.getString(resolver, "android_id");
    }

    public static String capitalize(String text)
    {
        // Empty input returns "" at once; otherwise only the first character is uppercased, so
        // "pixel 7" becomes "Pixel 7" and the rest keeps its case.
        if(text.length() == 0)
            return "";
        char first = text.charAt(0);
        if(Character.isUpperCase(first))
        {
            return text;
        } else
        {
            StringBuilder builder = new StringBuilder();
            builder.append(Character.toUpperCase(first));
            String rest = text.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            builder.append(rest);
            return builder.toString();
        }
    }

    public static String formatTimeAgo(String targetDate, String language)
    {
        Intrinsics.checkNotNullParameter(targetDate, "targetDate");
        Intrinsics.checkNotNullParameter(language, "language");
        // The pattern needs millisecond precision and a literal Z, read as GMT; a timestamp
        // without the milliseconds part fails to parse and the method returns "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        TimeUnit unit;
        Date date;
        long elapsed;
        try
        {
            date = format.parse(targetDate);
            Intrinsics.checkNotNull(date);
            elapsed = (new Date(System.currentTimeMillis())).getTime() - date.getTime();
            unit = TimeUnit.MILLISECONDS;
            // Each argument is the total of the same span, not a component: 90 minutes elapsed
            // passes 1 hour, 90 minutes and 5400 seconds. A timestamp in the future gives negative
            // values.
            targetDate = TimeFormatter.formatElapsedLocalized(unit.toHours(elapsed), unit.toMinutes(elapsed), unit.toSeconds(elapsed), language);
        }
        catch(Exception exception)
        {
            // Any parse or formatting error yields an empty string instead of propagating.
            return "";
        }
        return targetDate;
    }

    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.checkNotNull(model);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        model = model.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(model, "toLowerCase(...)");
        Intrinsics.checkNotNull(manufacturer);
        manufacturer = manufacturer.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(manufacturer, "toLowerCase(...)");
        // avoid repeating the manufacturer when the model name already contains it
        if(StringsKt.contains(model, manufacturer, false))
            return capitalize(Build.MODEL);
        // The model keeps its original case here; manufacturer "google" with model "Pixel 7" gives
        // "Google Pixel 7".
        return capitalize(Build.MANUFACTURER) + " " + Build.MODEL;
    }

    public static void openBatteryOptimizationSettings(Context context)
    {
        Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
        // No handler check comes before the launch, so on a device without this settings screen
        // startActivity throws ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }
}
