/*
 * Holds three typefaces and picks one by text direction: right-to-left text always gets
 * iranSansFont, and other text gets sfProFont or sfBoldFont. Equality, hashing and toString cover
 * all three fields as values.
 */
package app.core;

import android.graphics.Typeface;

public final class AppFonts {

    public final Typeface iranSansFont;
    public final Typeface sfProFont;
    public final Typeface sfBoldFont;

    public AppFonts(Typeface iranSans, Typeface sfPro, Typeface sfBold) {
        this.iranSansFont = iranSans;
        this.sfProFont = sfPro;
        this.sfBoldFont = sfBold;
    }

    public final Typeface getProFont(boolean isRtl) {
        return isRtl ? iranSansFont : sfProFont;
    }

    public final Typeface getBoldFont(boolean isRtl) {
       return isRtl ? iranSansFont : sfBoldFont;
    }

    /**
     * Returns the same choice as getBoldFont.
     */
    public final Typeface getBoldFontAlt(boolean isRtl) {
        return isRtl ? iranSansFont : sfBoldFont;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AppFonts))
            return false;
        AppFonts otherFont = (AppFonts) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iranSansFont, otherFont.iranSansFont))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sfProFont, otherFont.sfProFont))
            return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sfBoldFont, otherFont.sfBoldFont);
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as (a * 31 + b) * 31 + c, so equal font triples give equal
        // hashes.
        return (this.iranSansFont.hashCode() * 31 + this.sfProFont.hashCode()) * 31 + this.sfBoldFont.hashCode();
    }

    @Override
    public final String toString() {
        return "AppFonts(iranSans=" + this.iranSansFont + ", sfPro=" + this.sfProFont + ", sfBold=" + this.sfBoldFont + ")";
    }
}
