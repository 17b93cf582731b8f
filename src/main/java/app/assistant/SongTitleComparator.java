/*
 * Compares songs by title, ignoring case when sortMode is 0 and comparing exact characters for any
 * other mode.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;
import java.util.Locale;

public final class SongTitleComparator implements Comparator {
    public final int sortMode;

    public SongTitleComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object leftObj, Object rightObj) {
    Song first = (Song) leftObj;
    Song second = (Song) rightObj;
    switch (sortMode) {
        case 0: {
            // Locale.ROOT keeps the lowering independent of the device language, such as the
            // Turkish dotted-i rule; here "apple" sorts before "Banana".
            String leftLower = first.getTitle().toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(leftLower, "toLowerCase(...)");
            String rightLower = second.getTitle().toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rightLower, "toLowerCase(...)");
            return kotlin.comparisons.ComparisonsKt.compareValues(leftLower, rightLower);
        }
        default:
            // Case-sensitive: "Banana" comes before "apple" because 'B' (66) is below 'a' (97) in
            // String ordering.
            String leftTitle = first.getTitle();
            String rightTitle = second.getTitle();
            return kotlin.comparisons.ComparisonsKt.compareValues(leftTitle, rightTitle);
    }
}
}
