/*
 * Thin static wrappers over java.time day names, localized date patterns and date adjustments,
 * plus two Android helpers that set a Configuration's color mode and seek a MediaPlayer.
 */
package app.util.time;

import android.content.res.Configuration;
import android.media.MediaPlayer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class DateMediaUtils {

    /**
     * NARROW often gives one letter, e.g. MONDAY becomes "M" in English, so different days can
     * share a name.
     */
    public static String narrowDayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.NARROW, locale);
    }

    public static String fullDayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
    }

    public static String localizedShortPattern(Chronology chronology, Locale locale) {
        // Passing null for the time style asks for a date-only pattern.
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
    }

    public static LocalDate firstDayOfMonth(int year, int month) {
        // The month runs from 1 to 12. An invalid month throws DateTimeException.
        return LocalDate.of(year, month, 1);
    }

    public static ZoneId utcZone() {
        // Returns a region-based UTC zone, which is not equal to ZoneOffset.UTC under equals.
        return ZoneId.of("UTC");
    }

    /**
     * The time of day and zone stay unchanged; only the day field moves to 1.
     */
    public static ZonedDateTime withFirstDayOfMonth(ZonedDateTime zonedDateTime) {
        return zonedDateTime.withDayOfMonth(1);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long positionMs) {
        // SEEK_CLOSEST lands on the exact position rather than a nearby sync
        // frame. This overload needs API 26.
        mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST);
    }
}
