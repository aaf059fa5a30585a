/*
 * Collects the matches of a regular expression, compiling the pattern anew on each call.
 */
package garteto.regex;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtils {
    private RegexUtils() {
    }

    /**
     * The first group of each match of regex in text (the whole match when it has no group), in
     * order; null for a null text.
     */
    public static ArrayList<String> findMatches(String text, String regex) {
        if (text == null) {
            return null;
        }
        ArrayList<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            // With regex (\d+)px on "4px 16px" this gives 4 and 16; a group that took no part in a
            // match adds null.
            matches.add(matcher.group(matcher.groupCount() > 0 ? 1 : 0));
        }
        return matches;
    }
}
